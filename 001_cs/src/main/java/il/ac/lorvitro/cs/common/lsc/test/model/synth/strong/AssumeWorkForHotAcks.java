/*
 * Builds and saves a model named AssumeWorkForHotAcks from four charts in one collaboration. The
 * test method creates the collaboration and keeps it in spoCollaboration, which every createLSC
 * method reads, so they must run after that assignment. LSC1 and LSC2 both react to the same
 * monitored start: one executes hot ack1 and the other executes hot ack2. LSC3 waits for both acks
 * before hot work and an executed done. LSC4 puts a hot false condition after start and done,
 * ahead of work.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.strong;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.LinkedList;
import java.util.List;

public class AssumeWorkForHotAcks extends LSCElementTest {

	/**
	 * Shared by the four chart builders and null until the test method assigns it.
	 */
	LSCCollaboration spoCollaboration;

	public void testAssumeWorkForHotAcksLSC() {

		model.setName("AssumeWorkForHotAcks");
		spoCollaboration = model.createLSCCollaboration();

		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();

		// Called after createLSC4, so all four charts are in the model when it is saved.
		save(model);

	}

	public void createLSC1() {

		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);

		lsc1.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		// Same trigger as LSC2 but a different reply; both replies are hot and executed.
		lsc1.createLSCMessage(classALifeline, userLifeline, "ack1",Temperature.Hot,ExecutionKind.EXECUTE);

	}

	public void createLSC2() {

		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);

		lsc2.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		// ack2 is the only difference from LSC1, so a single start leads both charts to reply.
		lsc2.createLSCMessage(classALifeline, userLifeline, "ack2",Temperature.Hot,ExecutionKind.EXECUTE);

	}

	
	public void createLSC3() {

		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc3.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc3.createLSCLifeline("classB","ClassB",LifelineType.SYSTEM, Binding.STATIC);

		// Both acks are cold and monitored, with ack1 created before ack2, and only after them
		// come the hot work and done.
		lsc3.createLSCMessage(classALifeline, userLifeline, "ack1",Temperature.Cold,ExecutionKind.MONITORED);
		lsc3.createLSCMessage(classALifeline, userLifeline, "ack2",Temperature.Cold,ExecutionKind.MONITORED);
		lsc3.createLSCMessage(userLifeline, classBLifeline, "work",Temperature.Hot,ExecutionKind.MONITORED);
		// done goes from classB back to classA and is the only executed message in this chart.
		lsc3.createLSCMessage(classBLifeline, classALifeline, "done",Temperature.Hot,ExecutionKind.EXECUTE);

	}

	
	public void createLSC4() {

		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		LSCLifeline userLifeline = lsc4.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc4.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc4.createLSCLifeline("classB","ClassB",LifelineType.SYSTEM, Binding.STATIC);

		lsc4.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		lsc4.createLSCMessage(classBLifeline, classALifeline, "done",Temperature.Cold,ExecutionKind.MONITORED);

		// syncF names the lifelines the condition spans: classA and classB, not env.
		List<LSCLifeline> syncF = new LinkedList<LSCLifeline>();
		syncF.add(classALifeline);
		syncF.add(classBLifeline);

		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", syncF,"false");
		// setTemperature makes the condition hot after it is created with the text false as both
		// expression and name.
		invariant.setTemperature(Temperature.Hot);

		// work is cold here, while LSC3 makes it hot.
		lsc4.createLSCMessage(userLifeline, classBLifeline, "work",Temperature.Cold,ExecutionKind.MONITORED);


	}

	

}
