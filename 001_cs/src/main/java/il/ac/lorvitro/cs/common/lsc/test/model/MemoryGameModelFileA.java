/*
 * Builds a model named MemoryGame holding one collaboration with a single FlipUp interaction, then
 * saves it. testCreateMemoryGameModel must create the collaboration first, since createFlipUpLSC
 * reads it from the field. FlipUp has a User lifeline, a dynamically bound mc1 and a static
 * memoryPanel. A Cold monitored mouseClicked from User comes first, then a condition on mc1 alone,
 * then two Hot executed messages.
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

/**
 * MemoryGame Model structure
 */
public class MemoryGameModelFileA extends LSCElementTest {
    LSCCollaboration memoryGameCollaboration;

	public void testCreateMemoryGameModel() {
		model.setName("MemoryGame");
		memoryGameCollaboration = model.createLSCCollaboration();
		createFlipUpLSC();
        this.save(model);
    }

	void createFlipUpLSC() {
		LSCInteraction flipUplsc = memoryGameCollaboration.createLSC("FlipUp");

		// create Lifelines
		LSCLifeline userLifeline = flipUplsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline mc1Lifeline = flipUplsc.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline memoryPanelLifeline = flipUplsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);

		flipUplsc.createLSCMessage(userLifeline, mc1Lifeline, "mouseClicked", Temperature.Cold, ExecutionKind.MONITORED);

		// The condition covers only mc1 through the single-lifeline overload; its name and body
		// are the same text.
		flipUplsc.createLSCOpaqueCondition("!mc1.faceUp", mc1Lifeline, "!mc1.faceUp");

		flipUplsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipUp", Temperature.Hot, ExecutionKind.EXECUTE);
		flipUplsc.createLSCMessage(mc1Lifeline, mc1Lifeline, "reDraw", Temperature.Hot, ExecutionKind.EXECUTE);
	}
}
