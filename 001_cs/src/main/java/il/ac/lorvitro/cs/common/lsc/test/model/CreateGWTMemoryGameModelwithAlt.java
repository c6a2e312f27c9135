/*
 * Builds one LSC, "MemoryGameMove", in a new collaboration on the inherited model, then passes the
 * model to save. The test method must assign memoryGameCollaboration before calling
 * createMemoryGameMoveLSC, because that method reads the field. In the scenario the user flips up
 * two cards. An alt fragment over both cards and the panel then picks an operand: under
 * "!mc1.match(mc2)" each card sends itself flipDown, and under "else" the panel sends itself beep.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

public class CreateGWTMemoryGameModelwithAlt extends LSCElementTest {


	/**
	 * Null until testCreateMemoryGameModel assigns it, so createMemoryGameMoveLSC called on its
	 * own would fail.
	 */
	LSCCollaboration memoryGameCollaboration;

	public void testCreateMemoryGameModel() {
		model.setName("MemoryGame");
		memoryGameCollaboration = model.createLSCCollaboration();

		// Runs after the collaboration is created, since the LSC is added to that collaboration.
		createMemoryGameMoveLSC();
		save(model);
	}

	void createMemoryGameMoveLSC() {
		LSCInteraction memoryGameMoveLSC = memoryGameCollaboration.createLSC("MemoryGameMove");
		// Only the two cards use DYNAMIC binding; User and memoryPanel are STATIC.
		LSCLifeline user = memoryGameMoveLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline mc1Lifeline = memoryGameMoveLSC.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline mc2Lifeline = memoryGameMoveLSC.createLSCLifeline("mc2", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline memoryPanelLifeline = memoryGameMoveLSC.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
		// Both flipUp messages are Cold and MONITORED, while every message placed in an alt
		// operand is Hot and EXECUTE.
		memoryGameMoveLSC.createLSCMessage(user, mc1Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);
		memoryGameMoveLSC.createLSCMessage(user, mc2Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);
		//Alt
		ArrayList<LSCLifeline> conditionLifelines = new ArrayList<LSCLifeline>();
		// This same list of three lifelines is the alt's covered set and is also added to each
		// operand's covered lifelines.
		conditionLifelines.add(mc1Lifeline);
		conditionLifelines.add(mc2Lifeline);
		conditionLifelines.add(memoryPanelLifeline);

		LSCCombinedFragment alt = memoryGameMoveLSC.createLSCAltFragment("makeMove", conditionLifelines, 0);
		LSCInteractionOperand operand1 = alt.createOpaqueOperand("!mc1.match(mc2)", "!mc1.match(mc2)");
		operand1.getCovereds().addAll(conditionLifelines); //Be sure to add covered lifelines
		// The else operand is given an empty second argument where the first operand repeats its
		// guard text.
		LSCInteractionOperand operand2 = alt.createOpaqueOperand("else", "");
		operand2.getCovereds().addAll(conditionLifelines); //Be sure to add covered lifelines

		// The trailing operand argument places each message inside that operand. Beep is created
		// first but belongs to operand2 (else), and both flipDown messages belong to operand1.
		memoryGameMoveLSC.createLSCMessage(memoryPanelLifeline, memoryPanelLifeline, "beep", Temperature.Hot, ExecutionKind.EXECUTE, operand2);
		memoryGameMoveLSC.createLSCMessage(mc1Lifeline, mc1Lifeline, "flipDown", Temperature.Hot, ExecutionKind.EXECUTE, operand1);
		memoryGameMoveLSC.createLSCMessage(mc2Lifeline, mc2Lifeline, "flipDown", Temperature.Hot, ExecutionKind.EXECUTE, operand1);



	}


}
