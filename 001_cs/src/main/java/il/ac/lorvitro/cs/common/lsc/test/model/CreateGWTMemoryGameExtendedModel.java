/*
 * Builds a model named MemoryGameExtended with one collaboration holding three interactions
 * (MemoryGameMove, MemoryGameMatchMove and ForceSwitchTurns), then saves it.
 * testCreateMemoryGameExtendedModel sets the collaboration field before calling the builders,
 * which all read it. Each builder creates its lifelines, adds Cold monitored messages, then a sync
 * constraint over a lifeline list, followed by Hot executed messages. The first two builders also
 * reuse that same list for an opaque condition; ForceSwitchTurns has none.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

/**
 * This model presents the extended version of the memory game.
 * The extension adds a TurnsFlag object whose image is switched after a move
 * or when the turns are switched by force.
 */
public class CreateGWTMemoryGameExtendedModel extends LSCElementTest {

	/**
	 * This field is package-private and null until the test method assigns it. Every builder calls
	 * createLSC on it.
	 */
	LSCCollaboration memoryGameCollaboration;

	/**
	 * Creates the model.
	 */
	public void testCreateMemoryGameExtendedModel() {

		model.setName("MemoryGameExtended");
		
		memoryGameCollaboration = model.createLSCCollaboration();

		createMemoryGameMoveLSC();
		
		createMemoryGameMatchMoveLSC();
		
		createForceSwitchTurnsLSC();
		
		save(model);
	}

	/**
	 * Creates MemoryGameMove LSC.
	 */
	void createMemoryGameMoveLSC() {
		
		// The two MemoryCard lifelines, mc1 and mc2, are DYNAMIC, while the user, panel and
		// TurnsFlag lifelines are STATIC.
		LSCInteraction memoryGameMoveLSC = memoryGameCollaboration.createLSC("MemoryGameMove");

		/*  LIFELINES */
		
		LSCLifeline user = memoryGameMoveLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		
		LSCLifeline mc1Lifeline = memoryGameMoveLSC.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		LSCLifeline mc2Lifeline = memoryGameMoveLSC.createLSCLifeline("mc2", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSCLifeline memoryPanelLifeline = memoryGameMoveLSC.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);

		LSCLifeline turnsFlag = memoryGameMoveLSC.createLSCLifeline("TurnsFlag", "TurnsFlag", LifelineType.SYSTEM, Binding.STATIC);
		

		/* Monitored messages */
		
		memoryGameMoveLSC.createLSCMessage(user, mc1Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);
		
		memoryGameMoveLSC.createLSCMessage(user, mc2Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);

		/* Conditions */
		
		ArrayList<LSCLifeline> conditionLifelines = new ArrayList<LSCLifeline>();
		// One list of four lifelines, including TurnsFlag, feeds both the sync constraint and the
		// '!mc1.match(mc2)' condition, so both cover every system lifeline in this interaction.
		conditionLifelines.add(mc1Lifeline);
		conditionLifelines.add(mc2Lifeline);
		conditionLifelines.add(memoryPanelLifeline);
		conditionLifelines.add(turnsFlag);
		
		memoryGameMoveLSC.createLSCSyncConstraint(conditionLifelines);

		memoryGameMoveLSC.createLSCMessage(memoryPanelLifeline, memoryPanelLifeline, "beep", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// The condition's name and expression are the same string. It comes after the beep and
		// before the flipDown and switchImage messages.
		memoryGameMoveLSC.createLSCOpaqueCondition("!mc1.match(mc2)", conditionLifelines, "!mc1.match(mc2)");

		/* more messages */
		
		memoryGameMoveLSC.createLSCMessage(mc1Lifeline, mc1Lifeline, "flipDown", Temperature.Hot, ExecutionKind.EXECUTE);
		
		memoryGameMoveLSC.createLSCMessage(mc2Lifeline, mc2Lifeline, "flipDown", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// TurnsFlag sends switchImage to itself as the last Hot executed step, after both cards
		// are flipped down.
		memoryGameMoveLSC.createLSCMessage(turnsFlag, turnsFlag, "switchImage", Temperature.Hot, ExecutionKind.EXECUTE);

	}
	
	/**
	 * Creates MemoryGameMatchMove LSC.
	 */
	private void createMemoryGameMatchMoveLSC() {
		// This interaction has the same shape as MemoryGameMove, with three differences. It has no
		// TurnsFlag lifeline, its condition is 'mc1.match(mc2)' without negation, and a single
		// 'success' message replaces the flip-downs.
		LSCInteraction memoryGameMatchMoveLSC = memoryGameCollaboration.createLSC("MemoryGameMatchMove");

		/*  LIFELINES */
		
		LSCLifeline user = memoryGameMatchMoveLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		
		LSCLifeline mc1Lifeline = memoryGameMatchMoveLSC.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		LSCLifeline mc2Lifeline = memoryGameMatchMoveLSC.createLSCLifeline("mc2", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSCLifeline memoryPanelLifeline = memoryGameMatchMoveLSC.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);

		/* Monitored messages */
		
		memoryGameMatchMoveLSC.createLSCMessage(user, mc1Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);
		
		memoryGameMatchMoveLSC.createLSCMessage(user, mc2Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);

		/* Conditions */
		
		ArrayList<LSCLifeline> conditionLifelines = new ArrayList<LSCLifeline>();
		// Only three lifelines go in here, and this one list is shared by the sync constraint and
		// the condition.
		conditionLifelines.add(mc1Lifeline);
		conditionLifelines.add(mc2Lifeline);
		conditionLifelines.add(memoryPanelLifeline);

		memoryGameMatchMoveLSC.createLSCSyncConstraint(conditionLifelines);

		memoryGameMatchMoveLSC.createLSCMessage(memoryPanelLifeline, memoryPanelLifeline, "beep", Temperature.Hot, ExecutionKind.EXECUTE);
		
		memoryGameMatchMoveLSC.createLSCOpaqueCondition("mc1.match(mc2)", conditionLifelines, "mc1.match(mc2)");

		/* more messages */
		memoryGameMatchMoveLSC.createLSCMessage(memoryPanelLifeline, memoryPanelLifeline, "success", Temperature.Hot, ExecutionKind.EXECUTE);

	}
	
	/**
	 * Creates ForceSwitchTurns LSC.
	 */
	private void createForceSwitchTurnsLSC() {
		// Here the first message comes from a lifeline of LifelineType.ENVIRONMENT named Env, not
		// from a USER lifeline as in the other two interactions.
		LSCInteraction forceSwitchTurnsLSC = memoryGameCollaboration.createLSC("ForceSwitchTurns");
		
		/*  LIFELINES */
		
		LSCLifeline env = forceSwitchTurnsLSC.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);

		LSCLifeline memoryPanelLifeline = forceSwitchTurnsLSC.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
		
		LSCLifeline turnsFlag = forceSwitchTurnsLSC.createLSCLifeline("TurnsFlag", "TurnsFlag", LifelineType.SYSTEM, Binding.STATIC);
		
		/* Monitored messages */
		
		forceSwitchTurnsLSC.createLSCMessage(env, memoryPanelLifeline, "switchTurns", Temperature.Cold, ExecutionKind.MONITORED);
		
		/* Conditions */
		
		ArrayList<LSCLifeline> syncLifelines = new ArrayList<LSCLifeline>();
		// The Env lifeline joins the panel and TurnsFlag in the sync list, and no opaque condition
		// follows it.
		syncLifelines.add(env);
		syncLifelines.add(memoryPanelLifeline);
		syncLifelines.add(turnsFlag);
		
		forceSwitchTurnsLSC.createLSCSyncConstraint(syncLifelines);

		// Here the panel sends switchImage to TurnsFlag, unlike the self-message that ends
		// MemoryGameMove.
		forceSwitchTurnsLSC.createLSCMessage(memoryPanelLifeline, turnsFlag, "switchImage", Temperature.Hot, ExecutionKind.EXECUTE);

	}
}
