/*
 * Builds a two-LSC model named "inconsistentExample" and saves it. testCreateMemoryGameModel
 * creates the collaboration into inconsistentCollaboration, then calls firstLSC and secondLSC,
 * which add one LSC each, and saves the model last. The two builders declare identical lifelines
 * and the same Cold, MONITORED mouseClicked. They differ only in the order of their two Hot,
 * EXECUTE messages, so a change to lifelines or trigger must be made in both.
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
 * This example is of an inconsistent specification: <br>
 * The LSCs are consistent alone.
 * Both the 'first' and the 'second' LSC are triggered by a 'mouseClicked' on the card,
 * but 'first' requires 'flipUp!' before 'reDraw!', while 'second' requires 'reDraw!' before 'flipUp!'.
 *
 */
public class InconsistentLSCsExample extends LSCElementTest {

	/**
	 * This field stays null until the test method assigns it. firstLSC and secondLSC dereference
	 * it, so they must run after that assignment.
	 */
	LSCCollaboration inconsistentCollaboration;
	
	public void testCreateMemoryGameModel(){	
		model.setName("inconsistentExample");
		inconsistentCollaboration = model.createLSCCollaboration();
		firstLSC();
		secondLSC();
		save(model);
	}
	
	void firstLSC(){
		LSCInteraction flipUplsc = inconsistentCollaboration.createLSC("first");
	    LSCLifeline userLifeline = flipUplsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
	    // mc1 is DYNAMIC while User and memoryPanel are STATIC, and no polymorphic scope is set.
	    LSCLifeline mc1Lifeline = flipUplsc.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline memoryPanelLifeline = flipUplsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	    
	    flipUplsc.createLSCMessage(userLifeline, mc1Lifeline, "mouseClicked", Temperature.Cold, ExecutionKind.MONITORED);
	    // flipUp comes before reDraw here, and secondLSC swaps these two lines.
	    flipUplsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);
	    flipUplsc.createLSCMessage(mc1Lifeline, mc1Lifeline, "reDraw", Temperature.Hot,ExecutionKind.EXECUTE);
    
	}
	
	void secondLSC(){
		LSCInteraction flipUplsc = inconsistentCollaboration.createLSC("second");
	    LSCLifeline userLifeline = flipUplsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
	    LSCLifeline mc1Lifeline = flipUplsc.createLSCLifeline("mc1", "MemoryCard", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline memoryPanelLifeline = flipUplsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	   
	    flipUplsc.createLSCMessage(userLifeline, mc1Lifeline, "mouseClicked", Temperature.Cold, ExecutionKind.MONITORED);
	    // reDraw comes first here, behind the same lifelines and mouseClicked trigger as in
	    // firstLSC.
	    flipUplsc.createLSCMessage(mc1Lifeline, mc1Lifeline, "reDraw", Temperature.Hot,ExecutionKind.EXECUTE);
	    flipUplsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);
    
	}
	
}
