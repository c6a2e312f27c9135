/*
 * Builds a six-LSC model named "deadlock" and saves it. testCreateDeadlockLSC creates the
 * collaboration into spoCollaboration, then calls the builders in three pairs before the save. The
 * LSCs are linked only through message names. The Hot flipUp that each ReDraw LSC requires is the
 * Cold, MONITORED flipUp that both part LSCs wait for. The Hot flipDown messages of the parts are
 * the Cold prefix of DeadlockA and DeadlockB. Each builder creates its own Panel and card
 * lifelines inside its own LSC, so a lifeline change must be repeated in every builder.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.messagesOnly;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

/**
 * In the example:<br>
 * There are two ReDraw LSCs (ReDrawA and ReDrawB): after a cold 'mouseClicked' from the user on a card,
 * the panel must send a hot 'flipUp' to that card.<br>
 * DeadlockFirstPart and DeadlockSecondPart: after both cards are flipped up, the panel must flip
 * card A (first part) or card B (second part) down.<br>
 * DeadlockA and DeadlockB: after both cards are flipped down, the panel must flip both cards up,
 * in opposite orders.
 *
 */
public class CreateDeadlockSPOtest extends LSCElementTest {

	/**
	 * This field stays null until testCreateDeadlockLSC assigns it, and every builder dereferences
	 * it.
	 */
	LSCCollaboration spoCollaboration;
	
	public void testCreateDeadlockLSC(){
		model.setName("deadlock");
		spoCollaboration = model.createLSCCollaboration();
		createRedrawCardALSC();
		createRedrawCardBLSC();
		
		// The two part LSCs react to the same pair of flipUp messages, one requiring cardA down
		// and the other cardB down, so together they give both flipDown messages that DeadlockA
		// and DeadlockB start from.
		createDeadlockFirstPartLSC();
		createDeadlockSecondPartLSC();
		
		// DeadlockA and DeadlockB share the Cold prefix, flipDown of cardB then cardA. They differ
		// only in the order of their two Hot flipUp messages.
		createDeadlockALSC();
		createDeadlockBLSC();
		save(model);
	}
	
	public void createRedrawCardALSC(){
		LSCInteraction redrawLsc = spoCollaboration.createLSC("ReDrawA");

	    // Here the user lifeline uses class Env, while the other builders in this document use
	    // User.
	    LSCLifeline userLifeline = redrawLsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
	    userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
	    
	    LSCLifeline cardALifeline = redrawLsc.createLSCLifeline("cardA", "CardA", LifelineType.SYSTEM, Binding.DYNAMIC);
	    // As in every LSC of this class, Panel is STATIC with DEEP polymorphic scope; the card
	    // lifelines are DYNAMIC and get no scope.
	    LSCLifeline panelLifeline = redrawLsc.createLSCLifeline("Panel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	    panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

	    redrawLsc.createLSCMessage(userLifeline, cardALifeline, "mouseClicked", Temperature.Cold, ExecutionKind.MONITORED);
	    // This Hot, EXECUTE panel-to-cardA flipUp is the same message that both part LSCs list as
	    // their Cold, MONITORED first step.
	    redrawLsc.createLSCMessage(panelLifeline, cardALifeline, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);
    
	}
	
	/**
	 * This mirrors createRedrawCardALSC with cardB and CardB in place of cardA and CardA. The two
	 * builders must stay in step, since the part LSCs wait for flipUp on both cards.
	 */
	public void createRedrawCardBLSC(){
		LSCInteraction redrawLsc = spoCollaboration.createLSC("ReDrawB");

	    LSCLifeline userLifeline = redrawLsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
	    userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

	    LSCLifeline cardBLifeline = redrawLsc.createLSCLifeline("cardB", "CardB", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline panelLifeline = redrawLsc.createLSCLifeline("Panel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	    panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

	    redrawLsc.createLSCMessage(userLifeline, cardBLifeline, "mouseClicked", Temperature.Cold, ExecutionKind.MONITORED);
	    redrawLsc.createLSCMessage(panelLifeline, cardBLifeline, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);
	    
	}
	
	/**
	 * This LSC waits for flipUp on cardA and then cardB, both Cold and MONITORED, and then
	 * requires a Hot flipDown on cardA. createDeadlockSecondPartLSC differs only in the card of
	 * that last message.
	 */
	private void createDeadlockFirstPartLSC(){
		LSCInteraction deadlockLSC = spoCollaboration.createLSC("DeadlockFirstPart");
	    LSCLifeline panelLifeline = deadlockLSC.createLSCLifeline("Panel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	    panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

	    LSCLifeline cardA = deadlockLSC.createLSCLifeline("cardA", "CardA", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline cardB = deadlockLSC.createLSCLifeline("cardB", "CardB", LifelineType.SYSTEM, Binding.DYNAMIC);

	    deadlockLSC.createLSCMessage(panelLifeline, cardA, "flipUp", Temperature.Cold,ExecutionKind.MONITORED);
	    deadlockLSC.createLSCMessage(panelLifeline, cardB, "flipUp", Temperature.Cold,ExecutionKind.MONITORED);
	    deadlockLSC.createLSCMessage(panelLifeline, cardA, "flipDown", Temperature.Hot,ExecutionKind.EXECUTE);	    
	}
	private void createDeadlockSecondPartLSC(){
		LSCInteraction deadlockLSC = spoCollaboration.createLSC("DeadlockSecondPart");
	    LSCLifeline panelLifeline = deadlockLSC.createLSCLifeline("Panel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	    panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

	    LSCLifeline cardA = deadlockLSC.createLSCLifeline("cardA", "CardA", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline cardB = deadlockLSC.createLSCLifeline("cardB", "CardB", LifelineType.SYSTEM, Binding.DYNAMIC);

	    deadlockLSC.createLSCMessage(panelLifeline, cardA, "flipUp", Temperature.Cold,ExecutionKind.MONITORED);
	    deadlockLSC.createLSCMessage(panelLifeline, cardB, "flipUp", Temperature.Cold,ExecutionKind.MONITORED);
	    // Only this target differs from the first part: cardB instead of cardA.
	    deadlockLSC.createLSCMessage(panelLifeline, cardB, "flipDown", Temperature.Hot,ExecutionKind.EXECUTE);
	}
	
	private void createDeadlockALSC(){
		LSCInteraction deadlockLSC = spoCollaboration.createLSC("DeadlockA");
	    LSCLifeline panelLifeline = deadlockLSC.createLSCLifeline("Panel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	    panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

	    LSCLifeline cardA = deadlockLSC.createLSCLifeline("cardA", "CardA", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline cardB = deadlockLSC.createLSCLifeline("cardB", "CardB", LifelineType.SYSTEM, Binding.DYNAMIC);

	    // The Cold prefix lists cardB before cardA, the reverse of the flipUp order in the part
	    // LSCs.
	    deadlockLSC.createLSCMessage(panelLifeline, cardB, "flipDown", Temperature.Cold,ExecutionKind.MONITORED);
	    deadlockLSC.createLSCMessage(panelLifeline, cardA, "flipDown", Temperature.Cold,ExecutionKind.MONITORED);
	    
	    // cardB is flipped up before cardA here, and createDeadlockBLSC uses the opposite order.
	    deadlockLSC.createLSCMessage(panelLifeline, cardB, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);
	    deadlockLSC.createLSCMessage(panelLifeline, cardA, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);
	    
	    
	}
	private void createDeadlockBLSC(){
		LSCInteraction deadlockLSC = spoCollaboration.createLSC("DeadlockB");
	    LSCLifeline panelLifeline = deadlockLSC.createLSCLifeline("Panel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	    panelLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

	    LSCLifeline cardA = deadlockLSC.createLSCLifeline("cardA", "CardA", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline cardB = deadlockLSC.createLSCLifeline("cardB", "CardB", LifelineType.SYSTEM, Binding.DYNAMIC);

	    deadlockLSC.createLSCMessage(panelLifeline, cardB, "flipDown", Temperature.Cold,ExecutionKind.MONITORED);
	    deadlockLSC.createLSCMessage(panelLifeline, cardA, "flipDown", Temperature.Cold,ExecutionKind.MONITORED);
	    
	    // This is the reverse of DeadlockA's Hot order: cardA first, then cardB.
	    deadlockLSC.createLSCMessage(panelLifeline, cardA, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);
	    deadlockLSC.createLSCMessage(panelLifeline, cardB, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);

	}
}
