/*
 * Creates an LSC with an environment lifeline and a system lifeline, then adds four messages, each
 * through createMessage followed by init. Together they cover hot and cold temperatures, executed
 * and monitored kinds, both directions between the two lifelines and a message from a lifeline to
 * itself. Nothing is asserted; the test relies on no exception being thrown before the model is
 * saved.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;

/**
 * Tests messages creation.
 * 
 */
public class LSCMessageCreationTest extends LSCElementTest {
	/**
	 * Tests creating messages.
	 * 
	 */
	public void testCreateMessage() {
		LSCCollaboration coll = model.createLSCCollaboration();
		LSCInteraction lsc = coll.createLSC("TestLSC");
		// create lifelines
		LSCLifeline lifelineA = (LSCLifeline) lsc.createLifeline("LifelineA");
		lifelineA.setType(LifelineType.ENVIRONMENT);
		lifelineA.setBinding(Binding.DYNAMIC);
		LSCLifeline lifelineB = (LSCLifeline) lsc.createLifeline("LifelineB");
		lifelineB.setType(LifelineType.SYSTEM);
		lifelineB.setBinding(Binding.STATIC);
		lifelineB.setRepresents("myClass");
		
		LSCMessage messageAB = (LSCMessage) lsc.createMessage("MessageAB");
		// check init (hot)
		messageAB.init(lifelineA, lifelineB, "MessageAB",
				Temperature.Hot, ExecutionKind.EXECUTE);
		// Repeats the execution kind already passed to init on the line above.
		messageAB.setExecution(ExecutionKind.EXECUTE);
		messageAB.setIsSync(true); // should this be checked?
		// check init(cold)
		LSCMessage messageAB2 = (LSCMessage) lsc.createMessage("MessageAB2");
		messageAB2.init(lifelineA, lifelineB, "MessageAB2",
				Temperature.Cold, ExecutionKind.MONITORED);
		messageAB2.setExecution(ExecutionKind.MONITORED);
		messageAB2.setIsSync(false);
		// check two different lifelines
		LSCMessage messageBA = (LSCMessage) lsc.createMessage("MessageBA");
		// change lifelineA to be a system lifeline
		lifelineA.setType(LifelineType.SYSTEM);
		// This change is made before messageBA's init, so init sees lifelineA as a system lifeline
		// that represents myClass, the same as lifelineB.
		lifelineA.setRepresents("myClass");
		messageBA.init(lifelineB, lifelineA, "MessageBA",
				Temperature.Cold, ExecutionKind.MONITORED);
		// check same lifeline
		LSCMessage messageB = (LSCMessage) lsc.createMessage("MessageB");
		// Sender and receiver are the same lifeline here, which covers the self-message case.
		messageB.init(lifelineB, lifelineB, "MessageB",
				Temperature.Hot, ExecutionKind.EXECUTE);
		save(model);
	}
}
