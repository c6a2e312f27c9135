/*
 * Builds one model named "hotViolation" whose single collaboration holds six LSCs, then saves it.
 * Two of them share a user-click, flipUp, reDraw pattern for cardA and cardB. The other four use a
 * Panel lifeline and the two cards to combine cold monitored flip messages with hot executed ones.
 * The LSC named "HotViolation" also holds a hot opaque condition. Each helper adds one LSC to the
 * shared spoCollaboration field, so the field must be set before any of them runs.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

public class CreateHotViolationSPOtest extends LSCElementTest {

	LSCCollaboration spoCollaboration;

	/**
	 * The helpers run in a fixed order, and each call to createLSC gives a distinct name. Save is
	 * called once, after all six LSCs are built.
	 */
	public void testCreateHotViolationLSC() {
		model.setName("hotViolation");
		spoCollaboration = model.createLSCCollaboration();
		createRedrawCardALSC();
		createRedrawCardBLSC();
		createHotViolationFirstPartLSC();
		createHotViolationSecondPartLSC();
		createHotViolationLSC();
		createNoViolationLSC();
		save(model);
	}

	/**
	 * User clicks cardA (cold, monitored); then Panel sends flipUp to cardA and cardA sends itself
	 * reDraw, both hot and executed.
	 */
	public void createRedrawCardALSC() {
		LSCInteraction redrawLsc = spoCollaboration.createLSC("ReDrawA");
		LSCLifeline userLifeline = redrawLsc.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline cardALifeline = redrawLsc.createLSCLifeline("cardA",
				"CardA", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline panelLifeline = redrawLsc.createLSCLifeline("Panel",
				"MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
		panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

		redrawLsc.createLSCMessage(userLifeline, cardALifeline, "mouseClicked",
				Temperature.Cold, ExecutionKind.MONITORED);
		redrawLsc.createLSCMessage(panelLifeline, cardALifeline, "flipUp",
				Temperature.Hot, ExecutionKind.EXECUTE);
		redrawLsc.createLSCMessage(cardALifeline, cardALifeline, "reDraw",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * Identical to createRedrawCardALSC except that the card lifeline is cardB of class CardB and
	 * the LSC is named "ReDrawB".
	 */
	public void createRedrawCardBLSC() {
		LSCInteraction redrawLsc = spoCollaboration.createLSC("ReDrawB");
		LSCLifeline userLifeline = redrawLsc.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline cardBLifeline = redrawLsc.createLSCLifeline("cardB",
				"CardB", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline panelLifeline = redrawLsc.createLSCLifeline("Panel",
				"MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
		panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

		redrawLsc.createLSCMessage(userLifeline, cardBLifeline, "mouseClicked",
				Temperature.Cold, ExecutionKind.MONITORED);
		redrawLsc.createLSCMessage(panelLifeline, cardBLifeline, "flipUp",
				Temperature.Hot, ExecutionKind.EXECUTE);
		redrawLsc.createLSCMessage(cardBLifeline, cardBLifeline, "reDraw",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * Both flipUp messages are cold and monitored. The hot executed flipDown here goes to cardA.
	 */
	private void createHotViolationFirstPartLSC() {
		LSCInteraction hotViolationLSC = spoCollaboration
				.createLSC("HotViolationFirstPart");

		LSCLifeline panelLifeline = hotViolationLSC.createLSCLifeline("Panel",
				"MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
		panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

		LSCLifeline cardA = hotViolationLSC.createLSCLifeline("cardA", "CardA",
				LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline cardB = hotViolationLSC.createLSCLifeline("cardB", "CardB",
				LifelineType.SYSTEM, Binding.DYNAMIC);

		// Panel is static with DEEP scope, while the cards bind dynamically, as in the redraw
		// LSCs.
		hotViolationLSC.createLSCMessage(panelLifeline, cardA, "flipUp",
				Temperature.Cold, ExecutionKind.MONITORED);
		hotViolationLSC.createLSCMessage(panelLifeline, cardB, "flipUp",
				Temperature.Cold, ExecutionKind.MONITORED);

		hotViolationLSC.createLSCMessage(panelLifeline, cardA, "flipDown",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * Same as HotViolationFirstPart except that the final hot flipDown goes to cardB instead of
	 * cardA.
	 */
	private void createHotViolationSecondPartLSC() {
		LSCInteraction hotViolationLSC = spoCollaboration
				.createLSC("HotViolationSecondPart");

		LSCLifeline panelLifeline = hotViolationLSC.createLSCLifeline("Panel",
				"MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
		panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

		LSCLifeline cardA = hotViolationLSC.createLSCLifeline("cardA", "CardA",
				LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline cardB = hotViolationLSC.createLSCLifeline("cardB", "CardB",
				LifelineType.SYSTEM, Binding.DYNAMIC);

		hotViolationLSC.createLSCMessage(panelLifeline, cardA, "flipUp",
				Temperature.Cold, ExecutionKind.MONITORED);
		hotViolationLSC.createLSCMessage(panelLifeline, cardB, "flipUp",
				Temperature.Cold, ExecutionKind.MONITORED);

		hotViolationLSC.createLSCMessage(panelLifeline, cardB, "flipDown",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * Monitors cold flipDown to cardB and then to cardA, places a hot opaque condition on Panel,
	 * and then executes a hot soundBeep.
	 */
	private void createHotViolationLSC() {
		LSCInteraction hotViolationLSC = spoCollaboration
				.createLSC("HotViolation");

		LSCLifeline panelLifeline = hotViolationLSC.createLSCLifeline("Panel",
				"MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
		panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

		LSCLifeline cardA = hotViolationLSC.createLSCLifeline("cardA", "CardA",
				LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline cardB = hotViolationLSC.createLSCLifeline("cardB", "CardB",
				LifelineType.SYSTEM, Binding.DYNAMIC);

		// The order here is cardB then cardA, the reverse of NoViolation.
		hotViolationLSC.createLSCMessage(panelLifeline, cardB, "flipDown",
				Temperature.Cold, ExecutionKind.MONITORED);
		hotViolationLSC.createLSCMessage(panelLifeline, cardA, "flipDown",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		// Both string arguments are the literal "false". The condition sits between the monitored
		// flips and the beep.
		LSCStateInvariant invariant = hotViolationLSC
				.createLSCOpaqueCondition("false", panelLifeline, "false");
		// The condition is raised to Hot after creation; createLSCOpaqueCondition takes no
		// temperature argument.
		invariant.setTemperature(Temperature.Hot);

		hotViolationLSC.createLSCMessage(panelLifeline, panelLifeline,
				"soundBeep", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * Monitors cold flipDown to cardA and then to cardB, then executes soundBeep twice. It has no
	 * condition, unlike HotViolation.
	 */
	private void createNoViolationLSC() {
		LSCInteraction noViolationLSC = spoCollaboration
				.createLSC("NoViolation");

		LSCLifeline panelLifeline = noViolationLSC.createLSCLifeline("Panel",
				"MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
		panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

		LSCLifeline cardA = noViolationLSC.createLSCLifeline("cardA", "CardA",
				LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline cardB = noViolationLSC.createLSCLifeline("cardB", "CardB",
				LifelineType.SYSTEM, Binding.DYNAMIC);

		noViolationLSC.createLSCMessage(panelLifeline, cardA, "flipDown",
				Temperature.Cold, ExecutionKind.MONITORED);
		noViolationLSC.createLSCMessage(panelLifeline, cardB, "flipDown",
				Temperature.Cold, ExecutionKind.MONITORED);

		noViolationLSC.createLSCMessage(panelLifeline, panelLifeline,
				"soundBeep", Temperature.Hot, ExecutionKind.EXECUTE);

		// A second soundBeep identical to the one above; both are kept as separate messages.
		noViolationLSC.createLSCMessage(panelLifeline, panelLifeline,
				"soundBeep", Temperature.Hot, ExecutionKind.EXECUTE);
	}

}
