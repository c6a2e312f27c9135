/*
 * Builds a model named MemoryGame holding only the ReDraw interaction, then saves it. The test
 * method first creates the collaboration field, and createReDrawLSC then adds lifelines, messages
 * and one condition to it. ReDraw opens with a Cold monitored mouseClicked from User to mc1. It
 * ends with two Hot executed self-messages: soundBeep on memoryPanel and reDraw on mc1.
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
public class MemoryGameModelFileB extends LSCElementTest {
    LSCCollaboration memoryGameCollaboration;

	public void testCreateMemoryGameModel() {
		model.setName("MemoryGame");
		memoryGameCollaboration = model.createLSCCollaboration();
		createReDrawLSC();
        this.save(model);
    }

	void createReDrawLSC() {
		LSCInteraction redrawLsc = memoryGameCollaboration.createLSC("ReDraw");

		// create Lifelines
		LSCLifeline userLifeline = redrawLsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline mc1Lifeline = redrawLsc.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline memoryPanelLifeline = redrawLsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);

		redrawLsc.createLSCMessage(userLifeline, mc1Lifeline, "mouseClicked", Temperature.Cold, ExecutionKind.MONITORED);

		// The "true" condition spans mc1 and memoryPanel but not User; it sits between
		// mouseClicked and the two executed messages.
		ArrayList<LSCLifeline> conditionLifelines = new ArrayList<LSCLifeline>();
		conditionLifelines.add(mc1Lifeline);
		conditionLifelines.add(memoryPanelLifeline);
		redrawLsc.createLSCOpaqueCondition("true", conditionLifelines, "true");

		redrawLsc.createLSCMessage(memoryPanelLifeline, memoryPanelLifeline, "soundBeep", Temperature.Hot, ExecutionKind.EXECUTE);
		redrawLsc.createLSCMessage(mc1Lifeline, mc1Lifeline, "reDraw", Temperature.Hot, ExecutionKind.EXECUTE);
	}
}
