/*
 * Builds and saves a model named AltTest with one LSC holding two alt fragments, each with one
 * opaque operand. The lifelines are made with the generic createLifeline, cast to LSCLifeline, and
 * then given a type and binding through setters. altA is anchored on a single lifeline, while altB
 * uses the overload that takes a list and covers both lifelines.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;

import java.util.ArrayList;
import java.util.List;

public class LSCAltFragmentCreationTest extends LSCElementTest{

	public void testCreateAltFragment(){
		model.setName("AltTest");
		LSCCollaboration coll= model.createLSCCollaboration();
		LSCInteraction lsc= coll.createLSC("TestLSC");
		LSCLifeline lifelineA=(LSCLifeline)lsc.createLifeline("lifelineA");
		lifelineA.setType(LifelineType.ENVIRONMENT);
		lifelineA.setBinding(Binding.DYNAMIC);
		LSCLifeline lifelineB=(LSCLifeline)lsc.createLifeline("filelineB");	
		lifelineB.setType(LifelineType.SYSTEM);
		lifelineB.setBinding(Binding.STATIC);
		LSCCombinedFragment AltA=lsc.createLSCAltFragment("altA", lifelineA, 2);
		// The guards x==y and x!=z are stored as opaque strings; nothing here declares x, y or z.
		AltA.createOpaqueOperand("altAOperand", "x==y");
		List<LSCLifeline> AltLifelines= new ArrayList<LSCLifeline>();
		AltLifelines.add(lifelineA);
		AltLifelines.add(lifelineB);
		LSCCombinedFragment AltB=lsc.createLSCAltFragment("altB",AltLifelines , 3);
		AltB.createOpaqueOperand("AltBOperand", "x!=z");
		save(model);
	}
}
