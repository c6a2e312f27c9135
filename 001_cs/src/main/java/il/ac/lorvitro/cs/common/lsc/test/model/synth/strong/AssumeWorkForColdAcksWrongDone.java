/*
 * Builds and saves an LSC model of five charts. The test method names the inherited model, creates
 * one collaboration in spoCollaboration and calls createLSC1 to createLSC5 in turn, and each adds
 * a chart with its own lifelines. LSC1 and LSC2 both react to start, one executing ack1 and the
 * other ack2. LSC3 monitors both acks and ends at a hot work message without executing anything.
 * LSC4 puts a hot false condition after start and done. LSC5 executes a hot done straight after
 * start.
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

public class AssumeWorkForColdAcksWrongDone extends LSCElementTest {
	/**
	 * Shared by every createLSC method; it is null until the test method assigns it, so a
	 * createLSC method called alone throws NullPointerException.
	 */
	LSCCollaboration spoCollaboration;

	public void testAssumeWorkForColdAcksWrongDoneLSC() {
		model.setName("AssumeWorkForColdAcksWrongDone");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		// LSC5 is the last chart created before save; a new chart must also come before save.
		createLSC5();

		save(model);
	}

	// {| start() |}env,classA (cold)
	// {| ack1() |}classA,env (cold)

	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		// ack1 is the message that LSC1 executes; LSC3 later monitors it.
		lsc1.createLSCMessage(classALifeline, userLifeline, "ack1", Temperature.Cold, ExecutionKind.EXECUTE);
	}

	// {| start() |}env,classA (cold)
	// {| ack2() |}classA,env (cold)

	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		lsc2.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		// Same cold start as LSC1, but this chart executes ack2 instead, so one start matches the
		// opening message of both charts.
		lsc2.createLSCMessage(classALifeline, userLifeline, "ack2", Temperature.Cold, ExecutionKind.EXECUTE);
	}

	// {| ack1() |}classA,env (cold)
	// {| ack2() |}classA,env (cold)
	// {| work() |}env,classB (hot)
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc3.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc3.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(classALifeline, userLifeline, "ack1", Temperature.Cold, ExecutionKind.MONITORED);
		lsc3.createLSCMessage(classALifeline, userLifeline, "ack2", Temperature.Cold, ExecutionKind.MONITORED);
		// The chart ends with this hot monitored work and has no EXECUTE message, so it only
		// observes the sequence ack1, ack2, work.
		lsc3.createLSCMessage(userLifeline, classBLifeline, "work", Temperature.Hot, ExecutionKind.MONITORED);
	}

	// {| start() |}env,classA (cold)
	// {| done() |}classB,classA (cold)
	// false condition on classA,classB (hot)
	// {| work() |}env,classB (cold)
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		LSCLifeline userLifeline = lsc4.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc4.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc4.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);

		lsc4.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		// done is cold and monitored here, while LSC5 executes the same classB-to-classA done as
		// hot.
		lsc4.createLSCMessage(classBLifeline, classALifeline, "done", Temperature.Cold, ExecutionKind.MONITORED);

		// Collecting both system lifelines lets the one condition span classA and classB.
		List<LSCLifeline> syncF = new LinkedList<LSCLifeline>();
		syncF.add(classALifeline);
		syncF.add(classBLifeline);
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", syncF, "false");
		// The factory takes no temperature, so hot is set on the returned invariant.
		invariant.setTemperature(Temperature.Hot);

		lsc4.createLSCMessage(userLifeline, classBLifeline, "work", Temperature.Cold, ExecutionKind.MONITORED);
	}

	// {| start() |}env,classA (cold)
	// {| done() |}classB,classA (hot)

	public void createLSC5() {
		LSCInteraction lsc5 = spoCollaboration.createLSC("LSC5");
		LSCLifeline userLifeline = lsc5.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc5.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc5.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);

		lsc5.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		// done is hot and EXECUTE, sent by classB to classA right after start with no work between
		// them; LSC4 follows that same start-then-done sequence with its hot false condition.
		lsc5.createLSCMessage(classBLifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	}
}
