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
 * This example represents an infinite loop in a specification:<br>
 * LSCs are as follows:
 * 
 * LSC1: the user clicks on card 'mc1' (cold), then the memory panel must flip it up (hot).
 *
 * LSC2: whenever the memory panel flips card 'mc1' up (cold), the card must redraw itself (hot).
 *
 * LSC3: whenever card 'mc1' redraws itself (cold), the memory panel must flip it up (hot).
 *
 * LSC2 and LSC3 each work on their own, whereas their combination yields an infinite loop.
 *
 */
public class InfiniteLoopExample extends LSCElementTest {

	LSCCollaboration infiniteLoopCollaboration;
	
		/**
		 * All three LSCs go into one collaboration. The loop exists only while LSC2 and LSC3 are
		 * both present.
		 */
		public void testCreateMemoryGameModel(){
		model.setName("InfiniteLoopExample");
		infiniteLoopCollaboration = model.createLSCCollaboration();
		firstLSC();
		secondLSC();
		thirdLSC();
		save(model);
	}
	
	void firstLSC(){
		LSCInteraction firstLsc = infiniteLoopCollaboration.createLSC("LSC1");
	    LSCLifeline userLifeline = firstLsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
	    // mc1 and memoryPanel are declared identically in all three LSCs, so their flipUp and
	    // reDraw messages refer to the same pair of objects.
	    LSCLifeline mc1Lifeline = firstLsc.createLSCLifeline("mc1", "CardA", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline memoryPanelLifeline = firstLsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	
	    firstLsc.createLSCMessage(userLifeline, mc1Lifeline, "mouseClicked", Temperature.Cold, ExecutionKind.MONITORED);
	    // This hot, executed flipUp is what first activates LSC2 through its cold, monitored
	    // flipUp.
	    firstLsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);
    
	}
	
	void secondLSC(){
		LSCInteraction secondLsc = infiniteLoopCollaboration.createLSC("LSC2");
	    LSCLifeline mc1Lifeline = secondLsc.createLSCLifeline("mc1", "CardA", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline memoryPanelLifeline = secondLsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	   
	    secondLsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipUp", Temperature.Cold, ExecutionKind.MONITORED);
	    // The hot reDraw required here in turn triggers LSC3.
	    secondLsc.createLSCMessage(mc1Lifeline, mc1Lifeline, "reDraw", Temperature.Hot,ExecutionKind.EXECUTE);
    
	}
	void thirdLSC(){
		LSCInteraction thirdLsc = infiniteLoopCollaboration.createLSC("LSC3");
	    LSCLifeline mc1Lifeline = thirdLsc.createLSCLifeline("mc1", "CardA", LifelineType.SYSTEM, Binding.DYNAMIC);
	    LSCLifeline memoryPanelLifeline = thirdLsc.createLSCLifeline("memoryPanel", "MemoryPanel", LifelineType.SYSTEM, Binding.STATIC);
	    
	    thirdLsc.createLSCMessage(mc1Lifeline, mc1Lifeline, "reDraw", Temperature.Cold, ExecutionKind.MONITORED);
	    // This flipUp triggers LSC2 again, so the cycle flipUp, reDraw, flipUp never ends.
	    // Removing LSC2 or LSC3 breaks the cycle.
	    thirdLsc.createLSCMessage(memoryPanelLifeline, mc1Lifeline, "flipUp", Temperature.Hot,ExecutionKind.EXECUTE);
    
	}
	
}
