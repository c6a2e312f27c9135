/*
 * Builds and saves a model named AssumeWorkForColdSingleAck that holds three charts in one
 * collaboration. The test method creates the collaboration first and stores it in
 * spoCollaboration. Each createLSC method then adds one chart to it, so those methods need that
 * field set before they run. LSC1 answers start with an executed cold ack. LSC2 follows a
 * monitored ack with hot work and an executed done. LSC3 puts a hot false condition after start
 * and done, ahead of work.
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

public class AssumeWorkForColdSingleAck extends LSCElementTest {

	/**
	 * Stays null until the test method assigns it, so calling a createLSC method on its own throws
	 * NullPointerException.
	 */
	LSCCollaboration spoCollaboration;

	public void testAssumeWorkForColdSingleAckLSC() {

		model.setName("AssumeWorkForColdSingleAck");
		spoCollaboration = model.createLSCCollaboration();

		createLSC1();
		createLSC2();
		createLSC3();

		// Runs only after all three charts are added, so the saved model holds each of them.
		save(model);

	}

	public void createLSC1() {

		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);

		lsc1.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		// This reply is cold and EXECUTE, while the Hot models in this package make the same ack
		// hot.
		lsc1.createLSCMessage(classALifeline, userLifeline, "ack",Temperature.Cold,ExecutionKind.EXECUTE);

	}

	public void createLSC2() {

		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc2.createLSCLifeline("classB","ClassB",LifelineType.SYSTEM, Binding.STATIC);

		// The chart opens with the ack that LSC1 executes, monitored here, so LSC2 picks up from
		// LSC1's output.
		lsc2.createLSCMessage(classALifeline, userLifeline, "ack",Temperature.Cold,ExecutionKind.MONITORED);
		lsc2.createLSCMessage(userLifeline, classBLifeline, "work",Temperature.Hot,ExecutionKind.MONITORED);
		lsc2.createLSCMessage(classBLifeline, classALifeline, "done",Temperature.Hot,ExecutionKind.EXECUTE);


	}

	
	public void createLSC3() {

		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc3.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc3.createLSCLifeline("classB","ClassB",LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		lsc3.createLSCMessage(classBLifeline, classALifeline, "done",Temperature.Cold,ExecutionKind.MONITORED);

		List<LSCLifeline> syncF = new LinkedList<LSCLifeline>();
		syncF.add(classALifeline);
		syncF.add(classBLifeline);

		// The condition spans both classA and classB through syncF, and its expression and name
		// arguments are both the text false.
		LSCStateInvariant invariant = lsc3.createLSCOpaqueCondition("false", syncF,"false");
		// The temperature is set after creation, so the condition is hot whatever it started with.
		invariant.setTemperature(Temperature.Hot);

		// work is created after the condition, so in this chart it comes after start, done and the
		// hot false condition.
		lsc3.createLSCMessage(userLifeline, classBLifeline, "work",Temperature.Cold,ExecutionKind.MONITORED);


	}

	

}
