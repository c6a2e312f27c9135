/*
 * Places an opaque condition covering two lifelines between two hot executed messages, then
 * removes it with removeLSCStateInvariant. The test asserts that the condition is gone from the
 * LSC's fragments and from each lifeline's coveredBys list.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests state invariant.
 * 
 */
public class LSCStateInvariantTest extends LSCElementTest {
	/**
	 * Tests creating and deleting a state invariant.
	 */
	public void testCreateAndDelete() {
		LSCCollaboration coll = model.createLSCCollaboration();
		LSCInteraction lsc = coll.createLSC("TestLSC");
		// create a set of lifelines
		LSCLifeline a = lsc.createLSCLifeline("a");
		a.setRepresents("A");
		LSCLifeline b = lsc.createLSCLifeline("b");
		b.setRepresents("B");
		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(a);
		lifelines.add(b);
		
		lsc.createLSCMessage(a, b, "aTob",
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		// Created between the two message calls; both its name and its expression are the string
		// true.
		LSCStateInvariant condition = lsc.createLSCOpaqueCondition("true", lifelines, "true");
		
		lsc.createLSCMessage(b, a, "bToa",
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		// test delete
		lsc.removeLSCStateInvariant(condition);
		
		// List.indexOf gives -1 only when no element equals condition, so each assertion checks
		// that the condition is entirely absent from that list.
		assertTrue(lsc.getFragments().indexOf(condition) == -1);
		// assert the lifeline coveredBys
		for(LSCLifeline lscLifeline : lifelines) {
			assertTrue(lscLifeline.getCoveredBys().indexOf(condition) == -1);
		}
	}
}
