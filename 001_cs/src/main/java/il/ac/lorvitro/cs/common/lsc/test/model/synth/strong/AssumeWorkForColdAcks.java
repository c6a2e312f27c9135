/*
 * Builds and saves an LSC model of four charts in which two charts answer the same start with
 * different acks. The test method names the inherited model, creates one collaboration in
 * spoCollaboration and calls createLSC1 to createLSC4, and each adds a chart with its own
 * lifelines. LSC1 executes ack1 after start, and LSC2 executes ack2 after start. LSC3 monitors
 * both acks and then work before it executes done. LSC4 places a hot false condition after start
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

public class AssumeWorkForColdAcks extends LSCElementTest {
	/**
	 * Shared by every createLSC method; it remains null until the test method sets it, so a
	 * createLSC method called directly throws NullPointerException.
	 */
	LSCCollaboration spoCollaboration;

	public void testAssumeWorkForColdAcksLSC() {
		model.setName("AssumeWorkForColdAcks");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();

		// All four charts are created before save, so a new chart must be added above this line.
		save(model);
	}

	// {| start() |}env,classA (cold)
	// {| ack1() |}classA,env (cold)

	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		// LSC1 and LSC2 both open with the same cold monitored start, so a single start matches
		// the first message of each chart.
		lsc1.createLSCMessage(classALifeline, userLifeline, "ack1", Temperature.Cold, ExecutionKind.EXECUTE);
	}

	// {| start() |}env,classA (cold)
	// {| ack2() |}classA,env (cold)

	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		lsc2.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(classALifeline, userLifeline, "ack2", Temperature.Cold, ExecutionKind.EXECUTE);
	}

	// {| ack1() |}classA,env (cold)
	// {| ack2() |}classA,env (cold)
	// {| work() |}env,classB (hot)
	// {| done() |}classB,classA (hot)
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc3.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc3.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);

		// ack1 is created before ack2, so this chart lists ack1 first, then ack2, and only then
		// work.
		lsc3.createLSCMessage(classALifeline, userLifeline, "ack1", Temperature.Cold, ExecutionKind.MONITORED);
		lsc3.createLSCMessage(classALifeline, userLifeline, "ack2", Temperature.Cold, ExecutionKind.MONITORED);
		lsc3.createLSCMessage(userLifeline, classBLifeline, "work", Temperature.Hot, ExecutionKind.MONITORED);
		// done is the only EXECUTE message in this chart; the three messages before it are
		// monitored.
		lsc3.createLSCMessage(classBLifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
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
		lsc4.createLSCMessage(classBLifeline, classALifeline, "done", Temperature.Cold, ExecutionKind.MONITORED);

		// Adding classA and classB lets one condition cover both system lifelines.
		List<LSCLifeline> syncF = new LinkedList<LSCLifeline>();
		syncF.add(classALifeline);
		syncF.add(classBLifeline);
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", syncF, "false");
		// The factory call takes no temperature, so hot is set on the invariant it returns.
		invariant.setTemperature(Temperature.Hot);

		lsc4.createLSCMessage(userLifeline, classBLifeline, "work", Temperature.Cold, ExecutionKind.MONITORED);
	}
}
