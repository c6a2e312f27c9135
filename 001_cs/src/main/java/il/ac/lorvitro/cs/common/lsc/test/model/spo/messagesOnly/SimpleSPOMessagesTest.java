/*
 * Builds a one-LSC model and saves it. testCreateModel names the inherited model, creates a
 * collaboration into the collaboration field, calls simpleLSC to add the single interaction, and
 * then passes the model to save.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.messagesOnly;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

/**
 * In this example the 'LSC' contains only SPO messages.<br>
 * A user click on a card is followed by the panel flipping the card up and the card redrawing itself.
 *
 */
public class SimpleSPOMessagesTest extends LSCElementTest {

	/**
	 * This field is assigned by testCreateModel and read by simpleLSC, so simpleLSC must not run
	 * before it.
	 */
	LSCCollaboration collaboration;
	
	public void testCreateModel(){
		model.setName("SimpleSPOMessagesTest");
		collaboration = model.createLSCCollaboration();
		simpleLSC();
		save(model);
	}
	
	void simpleLSC(){
		LSCInteraction flipUplsc = collaboration.createLSC("simpleInteraction");
	    LSCLifeline userLifeline = flipUplsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
	    // mc1 is DYNAMIC while User and memoryPanel are STATIC, and no polymorphic scope is set on
	    // any lifeline here.
	    LSCLifeline mc1Lifeline = flipUplsc.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline memoryPanelLifeline = flipUplsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	    
	    // Only this opening mouseClicked is Cold and MONITORED. The two messages after it are Hot
	    // and EXECUTE, in creation order: flipUp, then reDraw.
	    flipUplsc.createLSCMessage(userLifeline, mc1Lifeline, "mouseClicked", Temperature.Cold, ExecutionKind.MONITORED);
	    flipUplsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);
	    flipUplsc.createLSCMessage(mc1Lifeline, mc1Lifeline, "reDraw", Temperature.Hot,ExecutionKind.EXECUTE);
    
	}
	
	
	
}
