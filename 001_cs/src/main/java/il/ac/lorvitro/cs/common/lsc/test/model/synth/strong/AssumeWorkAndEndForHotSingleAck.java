/*
 * Builds and saves an LSC model of four charts for the strong synthesis tests. The test method
 * names the inherited model, creates one collaboration and stores it in spoCollaboration, then
 * calls createLSC1 through createLSC4 in turn, and each of these adds a chart with its own
 * lifelines to that collaboration. The charts are linked only through shared message and lifeline
 * names: LSC1 executes the ack that LSC2 monitors, while LSC3 and LSC4 follow start with a hot
 * condition whose expression is false.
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

public class AssumeWorkAndEndForHotSingleAck extends LSCElementTest {
	/**
	 * Shared by every createLSC method; it stays null until the test method assigns it, so calling
	 * a createLSC method on its own throws NullPointerException.
	 */
	LSCCollaboration spoCollaboration;

	public void testAssumeWorkAndEndForHotSingleAckLSC() {
		model.setName("AssumeWorkAndEndForHotSingleAck");
		spoCollaboration = model.createLSCCollaboration();
		// All four charts are added before save runs, so any new chart needs its createLSC call
		// placed before save as well.
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();

		save(model);
	}

	// {| start() |}env,classA (cold)
	// {| ack() |}classA,env (hot)
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("env", "env",
				LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		// start is only MONITORED, while ack is EXECUTE, so classA is the side that produces ack
		// once start has occurred.
		lsc1.createLSCMessage(userLifeline, classALifeline, "start",
				Temperature.Cold, ExecutionKind.MONITORED);
		lsc1.createLSCMessage(classALifeline, userLifeline, "ack",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}

	// {| ack() |}classA,env (cold)
	// {| work() |}env,classB (hot)
	// {| done() |}classB,classA (hot)
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("env", "env",
				LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc2.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);

		// This cold ack has the same name and the same classA-to-env direction as the ack that
		// LSC1 executes, which is what chains the two charts.
		lsc2.createLSCMessage(classALifeline, userLifeline, "ack",
				Temperature.Cold, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(userLifeline, classBLifeline, "work",
				Temperature.Hot, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(classBLifeline, classALifeline, "done",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}

	// {| start() |}env,classA (cold)
	// {| done() |}classB,classA (cold)
	// false condition on classA,classB (hot)
	// {| work() |}env,classB (cold)

	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("env", "env",
				LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc3.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc3.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(userLifeline, classALifeline, "start",
				Temperature.Cold, ExecutionKind.MONITORED);
		lsc3.createLSCMessage(classBLifeline, classALifeline, "done",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		// Collecting classA and classB lets a single condition span both lifelines; LSC4 instead
		// passes one lifeline to the single-lifeline overload.
		List<LSCLifeline> syncF = new LinkedList<LSCLifeline>();
		syncF.add(classALifeline);
		syncF.add(classBLifeline);
		LSCStateInvariant invariant = lsc3.createLSCOpaqueCondition("false",
				syncF, "false");
		// The factory call takes no temperature, so hot is set on the returned invariant
		// afterwards.
		invariant.setTemperature(Temperature.Hot);
		
		// work is created after the condition, which matches the order given in the chart comment
		// above.
		lsc3.createLSCMessage(userLifeline, classBLifeline, "work",
				Temperature.Cold, ExecutionKind.MONITORED);
	}

	// {| start() |}env,classA (cold)
	// false condition on classA (hot)

	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		LSCLifeline userLifeline = lsc4.createLSCLifeline("env", "env",
				LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc4.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		lsc4.createLSCMessage(userLifeline, classALifeline, "start",
				Temperature.Cold, ExecutionKind.MONITORED);
		// The single-lifeline overload places the false condition on classA alone, directly after
		// start.
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false",
				classALifeline, "false");
		invariant.setTemperature(Temperature.Hot);
	}
}
