/*
 * Builds a model named MemoryGame holding only the Match interaction, then saves it. The test
 * method sets the collaboration field before calling createMatchLSC, which reads it. Match uses
 * two dynamically bound MemoryCard lifelines, mc1 and mc2, and a static memoryPanel. Two Cold
 * monitored flipUp messages from memoryPanel lead to a Hot soundBeep, then a condition over all
 * three lifelines, then two Hot flipDown messages. Its 3 lifelines, 5 messages and one condition
 * are the counts LSCLoadModelTest asserts for Match.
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
 * MemoryGame Model structure
 */
public class MemoryGameModelFileC extends LSCElementTest {
    LSCCollaboration memoryGameCollaboration;

	public void testCreateMemoryGameModel() {
		model.setName("MemoryGame");
		memoryGameCollaboration = model.createLSCCollaboration();
		createMatchLSC();
        this.save(model);
    }

	void createMatchLSC() {
		LSCInteraction matchLsc = memoryGameCollaboration.createLSC("Match");

		// create Lifelines
		LSCLifeline mc1Lifeline = matchLsc.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		// mc1 and mc2 share the MemoryCard class and both use dynamic binding, so they differ only
		// by name.
		LSCLifeline mc2Lifeline = matchLsc.createLSCLifeline("mc2", "MemoryCard", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline memoryPanelLifeline = matchLsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM,
				Binding.STATIC);

		matchLsc
				.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);
		matchLsc
				.createLSCMessage(memoryPanelLifeline, mc2Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);

		matchLsc.createLSCMessage(memoryPanelLifeline, memoryPanelLifeline, "soundBeep", Temperature.Hot,
				ExecutionKind.EXECUTE);

		ArrayList<LSCLifeline> conditionLifelines = new ArrayList<LSCLifeline>();
		conditionLifelines.add(mc1Lifeline);
		conditionLifelines.add(mc2Lifeline);
		conditionLifelines.add(memoryPanelLifeline);
		// Covers all three lifelines and comes after soundBeep, before the two flipDown messages.
		matchLsc.createLSCOpaqueCondition("!mc1.match(mc2)", conditionLifelines, "!mc1.match(mc2)");

		matchLsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipDown", Temperature.Hot, ExecutionKind.EXECUTE);
		matchLsc.createLSCMessage(memoryPanelLifeline, mc2Lifeline, "flipDown", Temperature.Hot, ExecutionKind.EXECUTE);
	}
}
