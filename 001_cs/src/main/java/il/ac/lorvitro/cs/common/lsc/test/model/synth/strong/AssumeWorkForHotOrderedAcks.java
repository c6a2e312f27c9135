/*
 * Builds and saves a model named AssumeWorkForHotOrderedAcks from five charts in one
 * collaboration. The test method sets spoCollaboration first, and each createLSC method adds one
 * chart to it, so those methods depend on that order. LSC1 and LSC2 each answer the monitored
 * start with a hot executed reply, ack1 and ack2 respectively. LSC3 adds a hot, monitored ordering
 * of ack1 before ack2, which the AssumeWorkForHotAcks model lacks. LSC4 waits for both acks before
 * hot work and an executed done. LSC5 puts a hot false condition after start and done, before
 * work.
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

public class AssumeWorkForHotOrderedAcks extends LSCElementTest {

	/**
	 * Null until the test method assigns it, so a chart builder called on its own throws
	 * NullPointerException.
	 */
	LSCCollaboration spoCollaboration;

	public void testAssumeWorkForHotOrderedAcksLSC() {

		model.setName("AssumeWorkForHotOrderedAcks");
		spoCollaboration = model.createLSCCollaboration();

		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();

		// Runs after createLSC5, so the saved model carries all five charts.
		save(model);

	}

	public void createLSC1() {

		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);

		lsc1.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		// ack1 is hot and executed, and LSC2 gives ack2 the same settings for the same start.
		lsc1.createLSCMessage(classALifeline, userLifeline, "ack1",Temperature.Hot,ExecutionKind.EXECUTE);

	}

	public void createLSC2() {

		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);

		lsc2.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		lsc2.createLSCMessage(classALifeline, userLifeline, "ack2",Temperature.Hot,ExecutionKind.EXECUTE);

	}

	
	public void createLSC3() {

		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc3.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);

		// LSC3 has no classB lifeline and only monitors; both acks are hot, with ack1 created
		// first and ack2 second.
		lsc3.createLSCMessage(classALifeline, userLifeline, "ack1",Temperature.Hot,ExecutionKind.MONITORED);
		lsc3.createLSCMessage(classALifeline, userLifeline, "ack2",Temperature.Hot,ExecutionKind.MONITORED);

	}


	public void createLSC4() {

		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		LSCLifeline userLifeline = lsc4.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc4.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc4.createLSCLifeline("classB","ClassB",LifelineType.SYSTEM, Binding.STATIC);

		// Cold here, unlike in LSC3, so these two acks only open the chart before the hot work.
		lsc4.createLSCMessage(classALifeline, userLifeline, "ack1",Temperature.Cold,ExecutionKind.MONITORED);
		lsc4.createLSCMessage(classALifeline, userLifeline, "ack2",Temperature.Cold,ExecutionKind.MONITORED);
		lsc4.createLSCMessage(userLifeline, classBLifeline, "work",Temperature.Hot,ExecutionKind.MONITORED);
		// The only executed message in LSC4, sent by classB back to classA.
		lsc4.createLSCMessage(classBLifeline, classALifeline, "done",Temperature.Hot,ExecutionKind.EXECUTE);

	}

	public void createLSC5() {

		LSCInteraction lsc5 = spoCollaboration.createLSC("LSC5");
		LSCLifeline userLifeline = lsc5.createLSCLifeline("env","env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc5.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc5.createLSCLifeline("classB","ClassB",LifelineType.SYSTEM, Binding.STATIC);

		lsc5.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold,ExecutionKind.MONITORED);
		lsc5.createLSCMessage(classBLifeline, classALifeline, "done",Temperature.Cold,ExecutionKind.MONITORED);

		// syncF lists classA, then classB, as the lifelines the condition covers.
		List<LSCLifeline> syncF = new LinkedList<LSCLifeline>();
		syncF.add(classALifeline);
		syncF.add(classBLifeline);
		LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false", syncF,"false");
		// Only this call, made after the condition is built, makes it hot.
		invariant.setTemperature(Temperature.Hot);
		// work follows the condition and is cold.
		lsc5.createLSCMessage(userLifeline, classBLifeline, "work",Temperature.Cold,ExecutionKind.MONITORED);

	}

}
