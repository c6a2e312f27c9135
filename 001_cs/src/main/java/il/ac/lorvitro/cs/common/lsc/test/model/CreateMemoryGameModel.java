/*
 * Builds three LSCs, "FlipUp", "ReDraw" and "Match", in one collaboration on the inherited model,
 * then passes the model to save. Each create method reads memoryGameCollaboration, so
 * testCreateMemoryGameModel assigns it first. Every LSC opens with Cold MONITORED messages, and
 * all its later messages are Hot EXECUTE. FlipUp and Match add an opaque condition between those
 * groups. Match expresses the no-match case as a plain condition, with no alt fragment.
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

public class CreateMemoryGameModel extends LSCElementTest {


	/**
	 * Null until testCreateMemoryGameModel assigns it; the three create methods all add their LSCs
	 * to it.
	 */
	LSCCollaboration memoryGameCollaboration;

	public void testCreateMemoryGameModel() {
		model.setName("MemoryGame");
		memoryGameCollaboration = model.createLSCCollaboration();

		// LSCs are added in this order: FlipUp, then ReDraw, then Match.
		createFlipUpLSC();
		createReDrawLSC();
		createMatchLSC();
		save(model);
	}

	void createFlipUpLSC(){
		LSCInteraction flipUplsc = memoryGameCollaboration.createLSC("FlipUp");

		//lifelines
		LSCLifeline userLifeline = flipUplsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		// mc1 uses DYNAMIC binding, while the user and memoryPanel lifelines use STATIC binding.
		LSCLifeline mc1Lifeline = flipUplsc.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline memoryPanelLifeline = flipUplsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);

		//umlMessages
		flipUplsc.createLSCMessage(userLifeline, mc1Lifeline, "mouseClicked", Temperature.Cold, ExecutionKind.MONITORED);
		//opaqueConditions
		flipUplsc.createLSCOpaqueCondition("!mc1.faceUp", mc1Lifeline, "!mc1.faceUp");

		//umlMessages
		flipUplsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipUp", Temperature.Hot, ExecutionKind.EXECUTE);
		// After the "!mc1.faceUp" condition, the panel flips mc1 up and mc1 sends itself reDraw,
		// both Hot and EXECUTE.
		flipUplsc.createLSCMessage(mc1Lifeline, mc1Lifeline, "reDraw", Temperature.Hot, ExecutionKind.EXECUTE);


	}


	/**
	 * Opens with the same mouseClicked message as FlipUp but has no condition and no flipUp, going
	 * straight to mc1's self reDraw.
	 */
	void createReDrawLSC(){
		LSCInteraction redrawLsc = memoryGameCollaboration.createLSC("ReDraw");
		LSCLifeline userLifeline = redrawLsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline mc1Lifeline = redrawLsc.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		redrawLsc.createLSCMessage(userLifeline, mc1Lifeline, "mouseClicked", Temperature.Cold, ExecutionKind.MONITORED);
		redrawLsc.createLSCMessage(mc1Lifeline, mc1Lifeline, "reDraw", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	void createMatchLSC(){
		LSCInteraction matchLsc = memoryGameCollaboration.createLSC("Match");
		LSCLifeline mc1Lifeline = matchLsc.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline mc2Lifeline = matchLsc.createLSCLifeline("mc2", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline memoryPanelLifeline = matchLsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
		// Here the panel, not the user, sends the two Cold flipUp messages, one to each card.
		matchLsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);
		matchLsc.createLSCMessage(memoryPanelLifeline, mc2Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);
		// soundBeep is created before the condition, so in this LSC it comes ahead of the match
		// check rather than depending on it.
		matchLsc.createLSCMessage(memoryPanelLifeline, memoryPanelLifeline, "soundBeep", Temperature.Hot, ExecutionKind.EXECUTE);
		ArrayList<LSCLifeline> conditionLifelines = new ArrayList<LSCLifeline>();
		conditionLifelines.add(mc1Lifeline);
		conditionLifelines.add(mc2Lifeline);
		conditionLifelines.add(memoryPanelLifeline);
		// Uses the list overload so the condition covers all three lifelines, whereas FlipUp's
		// condition covers only mc1 through the single-lifeline overload.
		matchLsc.createLSCOpaqueCondition("!mc1.match(mc2)", conditionLifelines, "!mc1.match(mc2)");
		// Both flipDown messages follow the condition and go from the panel to each card, unlike
		// the alt model, where each card sends flipDown to itself.
		matchLsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipDown", Temperature.Hot, ExecutionKind.EXECUTE);
		matchLsc.createLSCMessage(memoryPanelLifeline, mc2Lifeline, "flipDown", Temperature.Hot, ExecutionKind.EXECUTE);
	}

}
