/*
 * Builds and saves a model named AssumeWorkForHotSingleAck from three charts in one collaboration.
 * The test method assigns spoCollaboration before calling createLSC1 to createLSC3, and each of
 * those adds one chart to it. LSC1 answers start with a hot executed ack. LSC2 follows a monitored
 * ack with hot work and an executed done. LSC3 puts a hot false condition after start and done,
 * before work.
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

public class AssumeWorkForHotSingleAck extends LSCElementTest {

	/**
	 * Holds the collaboration the test method creates and is null before that.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * single ack
	 */
	
	public void testAssumeWorkForHotSingleAckLSC() {

		model.setName("AssumeWorkForHotSingleAck");
		spoCollaboration = model.createLSCCollaboration();
		
		createLSC1();
		createLSC2();
		createLSC3();

		// Called last, so all three charts are in the saved model.
		save(model);

	}

	public void createLSC1() {

		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		// The environment lifeline's second argument is Env here, while the other models in this
		// package pass env.
		LSCLifeline userLifeline = lsc1.createLSCLifeline("env","Env", LifelineType.ENVIRONMENT,Binding.STATIC);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA", LifelineType.SYSTEM,Binding.STATIC);

		lsc1.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		// Hot and EXECUTE, where AssumeWorkForColdSingleAck makes the same ack cold.
		lsc1.createLSCMessage(classALifeline, userLifeline, "ack",Temperature.Hot,ExecutionKind.EXECUTE);

	}

	public void createLSC2() {

		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("env","Env", LifelineType.ENVIRONMENT,Binding.STATIC);
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA","ClassA", LifelineType.SYSTEM,Binding.STATIC);
		LSCLifeline classBLifeline = lsc2.createLSCLifeline("classB","ClassB", LifelineType.SYSTEM,Binding.STATIC);

		// LSC2 begins with the ack that LSC1 produces, here monitored and cold.
		lsc2.createLSCMessage(classALifeline, userLifeline, "ack",Temperature.Cold,ExecutionKind.MONITORED);
		lsc2.createLSCMessage(userLifeline, classBLifeline, "work",Temperature.Hot,ExecutionKind.MONITORED);
		lsc2.createLSCMessage(classBLifeline, classALifeline, "done",Temperature.Hot,ExecutionKind.EXECUTE);


	}

	
	public void createLSC3() {

		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("env","Env", LifelineType.ENVIRONMENT,Binding.STATIC);
		LSCLifeline classALifeline = lsc3.createLSCLifeline("classA","ClassA", LifelineType.SYSTEM,Binding.STATIC);
		LSCLifeline classBLifeline = lsc3.createLSCLifeline("classB","ClassB", LifelineType.SYSTEM,Binding.STATIC);

		lsc3.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		lsc3.createLSCMessage(classBLifeline, classALifeline, "done",Temperature.Cold,ExecutionKind.MONITORED);

		List<LSCLifeline> syncF = new LinkedList<LSCLifeline>();
		syncF.add(classALifeline);
		syncF.add(classBLifeline);

		// Covers classA and classB through syncF, with the text false as both expression and name.
		LSCStateInvariant invariant = lsc3.createLSCOpaqueCondition("false", syncF, "false");
		// The condition is made hot only after it is created.
		invariant.setTemperature(Temperature.Hot);

		// Cold work comes after the condition.
		lsc3.createLSCMessage(userLifeline, classBLifeline, "work",Temperature.Cold,ExecutionKind.MONITORED);

	}

	

}
