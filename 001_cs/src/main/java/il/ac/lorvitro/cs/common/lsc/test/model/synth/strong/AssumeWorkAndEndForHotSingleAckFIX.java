/*
 * Builds and saves an LSC model of five charts. The test method names the inherited model, creates
 * one collaboration and keeps it in spoCollaboration, then calls createLSC1 through createLSC5 in
 * turn, and each adds a chart with its own lifelines. LSC1 executes the ack that LSC2 monitors
 * before the work and done messages. LSC3, LSC4 and LSC5 each follow start with a hot condition
 * whose expression is false. They differ in which messages come before that condition and in which
 * lifelines it covers: classA and classB together, classA alone, or env alone.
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

public class AssumeWorkAndEndForHotSingleAckFIX extends LSCElementTest {
	/**
	 * Shared by every createLSC method; it is null until the test method assigns it, so any
	 * createLSC method called on its own throws NullPointerException.
	 */
	LSCCollaboration spoCollaboration;

	public void testAssumeWorkAndEndForHotSingleAckFIXLSC() {
		model.setName("AssumeWorkAndEndForHotSingleAckFIX");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		// save runs only after all five charts exist, so a new chart must be created before this
		// call.
		save(model);
	}

	// {| start() |}env,classA (cold)
	// {| ack() |}classA,env (hot)
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("env", "env",
				LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		lsc1.createLSCMessage(userLifeline, classALifeline, "start",
				Temperature.Cold, ExecutionKind.MONITORED);
		// ack is EXECUTE while start is only MONITORED, so classA produces ack in reply to start.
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

		// Same name and same classA-to-env direction as the ack that LSC1 executes, which links
		// the two charts.
		lsc2.createLSCMessage(classALifeline, userLifeline, "ack",
				Temperature.Cold, ExecutionKind.MONITORED);
		// work is hot but MONITORED because env sends it; done is the only EXECUTE message in this
		// chart.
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
		
		// Putting both system lifelines in the list lets one condition cover classA and classB
		// together.
		List<LSCLifeline> syncF = new LinkedList<LSCLifeline>();
		syncF.add(classALifeline);
		syncF.add(classBLifeline);
		LSCStateInvariant invariant = lsc3.createLSCOpaqueCondition("false",
				syncF, "false");
		// The factory takes no temperature, so hot is applied to the returned invariant.
		invariant.setTemperature(Temperature.Hot);
		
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
		// The single-lifeline overload puts the false condition on classA only.
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false",
				classALifeline, "false");
		invariant.setTemperature(Temperature.Hot);
	}
	
	// {| start() |}env,classA (cold)
	// {| done() |}classB,classA (hot)
	// false condition on env (hot)

	public void createLSC5() {
		LSCInteraction lsc5 = spoCollaboration.createLSC("LSC5");
		LSCLifeline userLifeline = lsc5.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline classALifeline = lsc5.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);		
		LSCLifeline classBLifeline = lsc5.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);		

		lsc5.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		// Unlike in LSC3, done here is hot, and no work message follows it.
		lsc5.createLSCMessage(classBLifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.MONITORED);
		// The condition sits on env, the environment lifeline, whereas LSC3 and LSC4 place it on
		// system lifelines.
		LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false", userLifeline, "false");
		invariant.setTemperature(Temperature.Hot);
	}
}
