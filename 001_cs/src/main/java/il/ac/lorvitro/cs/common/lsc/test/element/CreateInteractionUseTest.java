/*
 * Builds and saves a model named InteractionUse in which LSC L1 embeds LSC L2 through an
 * interaction use. createL2 runs first and stores L2 in the l2LSC field, which createL1 then
 * passes as the referenced interaction; swapping the two calls would pass null to
 * createLSCInteractionUse. L2 is marked as a reference and has a server lifeline and a remote
 * lifeline exchanging two cold monitored messages. L1 places the use between a client-to-server
 * message and a server-to-client message.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;

import java.util.ArrayList;
import java.util.List;

public class CreateInteractionUseTest extends LSCElementTest {
	private LSCCollaboration lscCollaboration;
	/**
	 * Holds the referenced LSC between createL2 and createL1; it stays null until createL2 runs.
	 */
	private LSCInteraction l2LSC = null;

	public void testCreateInteractionUse() {
		model.setName("InteractionUse");
		lscCollaboration = model.createLSCCollaboration();
		createL2();
		createL1();
		save(model);
	}

	private void createL1() {
		LSCInteraction l1LSC = lscCollaboration.createLSC("L1");
		LSCLifeline client = l1LSC
				.createLSCLifeline("c", "Client", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline server = l1LSC
				.createLSCLifeline("s", "Server", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		List<LSCLifeline> lifelines= new ArrayList<LSCLifeline>();
		lifelines.add(client);
		lifelines.add(server);
		l1LSC.createLSCMessage(client, server,"clientCallServer" ,Temperature.Cold,ExecutionKind.MONITORED);
		// The use covers both L1 lifelines, client and server, and is created between the two
		// messages.
		l1LSC.createLSCInteractionUse("InteractionUse1", lifelines, l2LSC);
		l1LSC.createLSCMessage(server, client,"serverCallClient" ,Temperature.Cold,ExecutionKind.MONITORED);
	}

	private void createL2() {
		l2LSC = lscCollaboration.createLSC("L2");
		LSCLifeline server = l2LSC
				.createLSCLifeline("s", "Server", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline remote = l2LSC
				.createLSCLifeline("r", "Remote", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		List<LSCLifeline> lifelines= new ArrayList<LSCLifeline>();
		lifelines.add(remote);
		lifelines.add(server);
		l2LSC.createLSCMessage(server,remote ,"serverCallRemote" ,Temperature.Cold,ExecutionKind.MONITORED);
		l2LSC.createLSCMessage(remote,server ,"remoteCallServer" ,Temperature.Cold,ExecutionKind.MONITORED);
		l2LSC.setIsReference(true);
	}

}
