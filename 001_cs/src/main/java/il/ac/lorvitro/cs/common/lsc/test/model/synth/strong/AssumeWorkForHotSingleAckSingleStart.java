/*
 * Builds and saves a model named AssumeWorkForHotSingleAckSingleStart from four charts in one
 * collaboration. Its first three charts repeat AssumeWorkForHotSingleAck: a hot executed ack after
 * start, hot work with an executed done after ack, and a hot false condition after start and done.
 * LSC4 sends start twice, then places a hot false condition on the env lifeline alone, then sends
 * work. The test method must assign spoCollaboration before the chart builders run, since each of
 * them adds its chart there.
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

public class AssumeWorkForHotSingleAckSingleStart extends LSCElementTest {

	/**
	 * Null until the test method assigns it.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * The method name matches the one in AssumeWorkForHotSingleAck, but the model name set below
	 * differs.
	 */
	public void testAssumeWorkForHotSingleAckLSC() {

		model.setName("AssumeWorkForHotSingleAckSingleStart");
		spoCollaboration = model.createLSCCollaboration();
		
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();

		// Runs after createLSC4, so the saved model has all four charts.
		save(model);

	}

	public void createLSC1() {

		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);

		lsc1.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		// Hot and executed, so this chart makes classA reply to start.
		lsc1.createLSCMessage(classALifeline, userLifeline, "ack",Temperature.Hot,ExecutionKind.EXECUTE);

	}

	public void createLSC2() {

		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc2.createLSCLifeline("classB","ClassB",LifelineType.SYSTEM, Binding.STATIC);

		// Opens with the ack that LSC1 executes.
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

		// syncF puts classA and classB under the condition, with false as both expression and
		// name.
		LSCStateInvariant invariant = lsc3.createLSCOpaqueCondition("false", syncF,"false");
		// The condition is hot only after this call.
		invariant.setTemperature(Temperature.Hot);

		lsc3.createLSCMessage(userLifeline, classBLifeline, "work",Temperature.Cold,ExecutionKind.MONITORED);


	}


	public void createLSC4() {

		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		LSCLifeline userLifeline = lsc4.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc4.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc4.createLSCLifeline("classB","ClassB",LifelineType.SYSTEM, Binding.STATIC);

		// start is created twice in a row with the same lifelines, temperature and kind, so the
		// chart holds two start messages, not one.
		lsc4.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		lsc4.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);

		// This overload takes the single lifeline userLifeline instead of a list, so classA and
		// classB are not covered.
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", userLifeline,"false");
		// Set hot after creation, like the condition in LSC3.
		invariant.setTemperature(Temperature.Hot);

		// work to classB is cold and comes after the condition, and classB has no earlier message
		// in this chart.
		lsc4.createLSCMessage(userLifeline, classBLifeline, "work",Temperature.Cold,ExecutionKind.MONITORED);


	}

}
