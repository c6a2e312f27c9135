/*
 * Builds a model named MemoryGame with one collaboration and a single interaction, MemoryGameMove,
 * then saves it. The test method must set memoryGameCollaboration before createMemoryGameMoveLSC
 * runs, because that builder creates its interaction from the field. The interaction adds, in this
 * order: lifelines, two Cold monitored flipUp messages, a sync constraint, a Hot beep, the
 * '!mc1.match(mc2)' condition and two Hot flipDown messages.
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
 * This model presents the basic version of the memory game. 
 * The user flips up two cards; the panel beeps and, if the cards don't match,
 * both cards are flipped down again.
 */
public class CreateGWTMemoryGameModel extends LSCElementTest {

	LSCCollaboration memoryGameCollaboration;

	/**
	 * Creates the model.
	 */
	public void testCreateMemoryGameModel() {

		model.setName("MemoryGame");
		
		memoryGameCollaboration = model.createLSCCollaboration();

		createMemoryGameMoveLSC();
		
		save(model);
	}

	/**
	 * Creates MemoryGameMove LSC.
	 */
	void createMemoryGameMoveLSC() {
		
		LSCInteraction memoryGameMoveLSC = memoryGameCollaboration.createLSC("MemoryGameMove");

		/*  LIFELINES */
		
		LSCLifeline user = memoryGameMoveLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		
		// mc1 and mc2 share the MemoryCard class and are DYNAMIC, while the user and panel
		// lifelines are STATIC.
		LSCLifeline mc1Lifeline = memoryGameMoveLSC.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		LSCLifeline mc2Lifeline = memoryGameMoveLSC.createLSCLifeline("mc2", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSCLifeline memoryPanelLifeline = memoryGameMoveLSC.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
		

		/* Monitored messages */
		
		memoryGameMoveLSC.createLSCMessage(user, mc1Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);
		
		memoryGameMoveLSC.createLSCMessage(user, mc2Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);

		/* Conditions */
		
		ArrayList<LSCLifeline> conditionLifelines = new ArrayList<LSCLifeline>();
		// One list of the two cards and the panel is passed to both the sync constraint and the
		// opaque condition.
		conditionLifelines.add(mc1Lifeline);
		conditionLifelines.add(mc2Lifeline);
		conditionLifelines.add(memoryPanelLifeline);
		
		memoryGameMoveLSC.createLSCSyncConstraint(conditionLifelines);

		memoryGameMoveLSC.createLSCMessage(memoryPanelLifeline, memoryPanelLifeline, "beep", Temperature.Hot, ExecutionKind.EXECUTE);
		
		memoryGameMoveLSC.createLSCOpaqueCondition("!mc1.match(mc2)", conditionLifelines, "!mc1.match(mc2)");

		/* more messages */
		
		memoryGameMoveLSC.createLSCMessage(mc1Lifeline, mc1Lifeline, "flipDown", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// Each card flips itself down with a self-message, mc1 first and then mc2, both after the
		// condition.
		memoryGameMoveLSC.createLSCMessage(mc2Lifeline, mc2Lifeline, "flipDown", Temperature.Hot, ExecutionKind.EXECUTE);
	}
}
