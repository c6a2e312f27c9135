/*
 * Creates one LSC with four lifelines, using both the generic createLifeline with setters and the
 * createLSCLifeline overloads, then saves the model.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;

public class LSCLifelineCreationTest extends LSCElementTest{
	
	public void testCreateLifeline(){
		LSCCollaboration coll= model.createLSCCollaboration();
		LSCInteraction lsc= coll.createLSC("TestLSC");
		// createLifeline returns a general lifeline, so the cast is needed to reach setType and
		// setBinding.
		LSCLifeline filelineA=(LSCLifeline)lsc.createLifeline("Env");
		filelineA.setType(LifelineType.ENVIRONMENT);
		filelineA.setBinding(Binding.STATIC);
		LSCLifeline filelineB=(LSCLifeline)lsc.createLifeline("Pannel");	
		filelineB.setType(LifelineType.SYSTEM);
		filelineB.setBinding(Binding.STATIC);
		// The overload without a class name is paired with setRepresentsInterface, while
		// pushButton is given its class PushButton directly.
		LSCLifeline iButton=lsc.createLSCLifeline("iButton", LifelineType.SYSTEM, Binding.DYNAMIC);
		iButton.setRepresentsInterface("IButton");
		lsc.createLSCLifeline("pushButton","PushButton", LifelineType.SYSTEM, Binding.DYNAMIC);
		save(model);
	}

}
