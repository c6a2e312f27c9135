/*
 * Builds one LSC with an environment lifeline that is dynamically bound and a system lifeline that
 * is statically bound. It then adds a loop fragment over one lifeline and another over both, and
 * saves the inherited model. Nothing is asserted, so the test passes when no exception is thrown.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests loop fragment creation.
 * 
 */
public class LSCLoopFragmentCreationTest extends LSCElementTest {
	/**
	 * Tests creating the loop fragment.
	 */
	public void testCreateLoopFragment() {
		LSCCollaboration coll = model.createLSCCollaboration();
		LSCInteraction lsc = coll.createLSC("TestLSC");
		// create lifelines
		LSCLifeline lifelineA = (LSCLifeline) lsc.createLifeline("lifelineA");
		lifelineA.setType(LifelineType.ENVIRONMENT);
		lifelineA.setBinding(Binding.DYNAMIC);
		LSCLifeline lifelineB = (LSCLifeline) lsc.createLifeline("filelineB");
		lifelineB.setType(LifelineType.SYSTEM);
		lifelineB.setBinding(Binding.STATIC);
		// test single-covered loop fragment
		lsc.createLSCLoopFragment("loopA", lifelineA, 4);
		
		// test multi-covered loop fragment
		List<LSCLifeline> loopLifelines = new ArrayList<LSCLifeline>();
		loopLifelines.add(lifelineA);
		loopLifelines.add(lifelineB);
		// The list overload covers both lifelines, and its last argument is -1 here against 4
		// above, so both values go through the creator.
		lsc.createLSCLoopFragment("loopAB", loopLifelines, -1);
		save(model);
	}
}
