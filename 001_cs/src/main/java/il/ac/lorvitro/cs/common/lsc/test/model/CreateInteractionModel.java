/*
 * Builds a model whose single collaboration holds two LSCs, where "L1" embeds "L2" through an
 * interaction use placed between L1's two messages. createL2 runs before createL1, so L2 already
 * exists in the collaboration when L1's interaction use names it. L2 alone is flagged as a
 * reference. All four messages are Cold and MONITORED, and the model is passed to the inherited
 * save.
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
import java.util.List;

public class CreateInteractionModel extends LSCElementTest {
	LSCCollaboration collaboration1 = null;
	/**
	 * Assigned only by createL2; the test method never reads it after that.
	 */
	LSCInteraction l2LSC ;
	public void testCreateAlarmModel() {
		
		model.setName("Interaction Use Model");
		
		// The collaboration and the model get the same name.
		collaboration1 = model.createLSCCollaboration();
		collaboration1.setName("Interaction Use Model");
		createL2();
		createL1();
	
		save(model);
	}
	
	private void createL1(){
		LSCInteraction l1LSC = collaboration1.createLSC("L1");
		LSCLifeline client = l1LSC.createLSCLifeline("c", "Client", LifelineType.SYSTEM, Binding.DYNAMIC);
		// Lifeline "s" of class Server appears in both L1 and L2, which is the lifeline the two
		// LSCs share across the interaction use.
		LSCLifeline server = l1LSC.createLSCLifeline("s", "Server", LifelineType.SYSTEM, Binding.DYNAMIC);
		List<LSCLifeline> lifelines = new ArrayList<>(); 
		lifelines.add(client);
		lifelines.add(server);
		l1LSC.createLSCMessage(client, server, "clientCallServer", Temperature.Cold, ExecutionKind.MONITORED);
		// Refers to L2 by the string "L2", which must match the name given in createL2. The use
		// covers both c and s and sits between the two messages because of call order.
		l1LSC.createLSCInteractionUse("InteractionUse1", lifelines, "L2");
		l1LSC.createLSCMessage(server, client, "serverCallClient", Temperature.Cold, ExecutionKind.MONITORED);
	}
	
	private void createL2(){
		l2LSC = collaboration1.createLSC("L2");
		LSCLifeline server = l2LSC.createLSCLifeline("s", "Server", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline remote = l2LSC.createLSCLifeline("r", "Remote", LifelineType.SYSTEM, Binding.DYNAMIC);
		List<LSCLifeline> lifelines = new ArrayList<>(); 
		lifelines.add(remote);
		lifelines.add(server);		
		l2LSC.createLSCMessage(server, remote, "serverCallRemote", Temperature.Cold, ExecutionKind.MONITORED);
		l2LSC.createLSCMessage(remote, server, "remoteCallServer", Temperature.Cold, ExecutionKind.MONITORED);
		// Only L2 is marked as a reference; L1 keeps the default.
		l2LSC.setIsReference(true);
	}
}
