/*
 * Builds a model of twelve live sequence charts in one collaboration and saves it under the name
 * SynthExample3_ext4. testCreateSynthEx3 prepares the inherited model, creates the collaboration
 * held in a shared field, then calls the twelve chart builders in order and saves the result. Lsc1
 * and Lsc2 start with a user message and run a block of hot executed self-messages, ending in end1
 * or end2. Lsc3 to Lsc12 each watch for two self-messages on a pair of lifelines, place a hot
 * "false" condition after them, and finish through a helper that appends a cold monitored end1 or
 * end2 message. main runs the whole build without a test runner and then exits the JVM.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.counterPOpaper;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

import java.util.ArrayList;

/**
 * The inherited setUp, model and save provide the model being built and the way it is written out.
 * This class only adds the chart builders and a main entry point.
 */
public class CreateSynthExample3_ext4 extends LSCElementTestNoJunit {
	
	/**
	 * Assigned only in testCreateSynthEx3, and every createLscN method adds its chart through it.
	 * Calling a builder on its own, before that assignment, throws NullPointerException.
	 */
	private LSCCollaboration collaboration;

	/**
	 * Runs the complete build. Each call creates a new collaboration in the model prepared by
	 * setUp.
	 */
	public void testCreateSynthEx3() {
		
		// Called explicitly because main invokes this method directly. It must run before the
		// model is named or used.
		setUp();
		model.setName("SynthExample3_ext4");
		// Must exist before any builder runs, since every builder reads the collaboration field.
		collaboration = model.createLSCCollaboration();
				
		// Each builder adds one chart named Lsc1 to Lsc12. Lsc3 to Lsc8 reuse the message name
		// end1, which is the closing message of Lsc1. Lsc9 to Lsc12 reuse end2 from Lsc2.
		createLsc1();
		createLsc2();
		createLsc3();
		createLsc4();
		createLsc5();
		createLsc6();
		createLsc7();
		createLsc8();
		createLsc9();
		createLsc10();
		createLsc11();
		createLsc12();
		
	    // Saves once, after all twelve charts have been built.
	    save(model);
	}

	/**
	 * Builds Lsc1 over the user and objects A to D. The order is: a start1 message from the user,
	 * a monitored "true" condition across all five lifelines, eight hot executed self-messages
	 * (two per object), a global "true" condition, and a final hot executed end1 on objectA.
	 */
	public void createLsc1() {

		LSCInteraction lsc = collaboration.createLSC("Lsc1");
		// there is no LSCUniverse element in this example
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline objectALifeline = lsc.createLSCLifeline("objectA",
				"ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB",
				"ClassB", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC",
				"ClassC", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectDLifeline = lsc.createLSCLifeline("objectD",
				"ClassD", LifelineType.SYSTEM, Binding.STATIC);
		// The only message sent from the user lifeline. It is cold and monitored, while the
		// messages after the condition are hot and executed.
		lsc.createLSCMessage(userLifeline, objectALifeline, "start1",
				Temperature.Cold, ExecutionKind.MONITORED);

		// The list holds every lifeline of this chart, so the condition spans all five. The same
		// list object is passed again to the closing condition.
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		// Both string arguments are "true". The temperature and execution kind are set on the
		// returned object afterwards, not through this call.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		// This first condition is cold and monitored but is not marked global, unlike the closing
		// one.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);

		// The self-messages are created object by object: doA1, doA2, then B, C and D in the same
		// way. Moving a line changes where that message sits in the chart.
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA1",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA2",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB1",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB2",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC1",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC2",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD1",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD2",
				Temperature.Hot, ExecutionKind.EXECUTE);

		// Reuses the earlier lifeline list. Only the temperature and the global flag are set, so
		// the execution kind stays as createLSCOpaqueCondition left it.
		cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setIsGlobal(true);

		// Hot and executed here. Lsc3 to Lsc8 add a message with this same name through
		// createInteruptingEvent1, but cold and monitored.
		lsc.createLSCMessage(objectALifeline, objectALifeline, "end1",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * Same shape as Lsc1 over the user, objectE and objectF. Here each object has three hot
	 * executed self-messages, and start2 and end2 take the place of start1 and end1.
	 */
	public void createLsc2() {

		LSCInteraction lsc = collaboration.createLSC("Lsc2");
		// there is no LSCUniverse element in this example
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline objectELifeline = lsc.createLSCLifeline("objectE",
				"ClassE", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectFLifeline = lsc.createLSCLifeline("objectF",
				"ClassF", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(userLifeline, objectELifeline, "start2",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(objectELifeline);
		coveredLifelines.add(objectFLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);

		// Creates all three E messages first, then the three F messages.
		lsc.createLSCMessage(objectELifeline, objectELifeline, "doE1",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectELifeline, objectELifeline, "doE2",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectELifeline, objectELifeline, "doE3",
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF1",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF2",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF3",
				Temperature.Hot, ExecutionKind.EXECUTE);

		// As in Lsc1, the closing condition reuses the list and sets only the temperature and the
		// global flag.
		cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setIsGlobal(true);

		// This message name matches the one createInteruptingEvent2 adds to Lsc9 to Lsc12.
		lsc.createLSCMessage(objectELifeline, objectELifeline, "end2",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * Each of Lsc3 to Lsc12 follows this pattern. A cold monitored self-message comes first, then
	 * a global cold "true" condition, then a second cold monitored self-message, then a global hot
	 * "false" condition, and last a helper-added end message. Here the messages are doA1 on
	 * objectA and doB1 on objectB.
	 */
	public void createLsc3() {

		LSCInteraction lsc = collaboration.createLSC("Lsc3");
		// Stored as plain text on the chart. The chart's content comes only from the calls that
		// follow.
		lsc.setDescription("when the objectA doA1 and the objectB doB1 then the objectC doC1");
		// there is no LSCUniverse element in this example
		LSCLifeline objectALifeline = lsc.createLSCLifeline("objectA",
				"ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB",
				"ClassB", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA1",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		// Unlike the opening condition in Lsc1 and Lsc2, this one is marked global, which holds
		// for Lsc3 to Lsc12.
		cond.setIsGlobal(true);

		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB1",
				Temperature.Cold, ExecutionKind.MONITORED);

		// A new list with the same two lifelines is built for the second condition instead of
		// reusing the first list.
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		// Both string arguments are "false" and the condition is made hot. It is placed after the
		// second monitored message.
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false",
				coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);

		// objectA is already a lifeline of this chart, so the helper reuses it.
		createInteruptingEvent1(lsc);

	}

	/**
	 * Same pattern over objectB and objectC, with the messages doB1 and then doC1.
	 */
	public void createLsc4() {

		LSCInteraction lsc = collaboration.createLSC("Lsc4");
		lsc.setDescription("when the objectB doB1 and the objectC doC1 then the objectC doC1");
		// there is no LSCUniverse element in this example
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB",
				"ClassB", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC",
				"ClassC", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB1",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);

		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC1",
				Temperature.Cold, ExecutionKind.MONITORED);

		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false",
				coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);

		// This chart has no objectA lifeline, so the helper creates one before adding end1,
		// leaving the chart with three lifelines.
		createInteruptingEvent1(lsc);
	}

	/**
	 * Same pattern over objectC and objectD, with the messages doC1 and then doD1.
	 */
	public void createLsc5() {

		LSCInteraction lsc = collaboration.createLSC("Lsc5");
		lsc.setDescription("when the objectC doC1 and the objectD doD1 then the objectD doD1");
		// there is no LSCUniverse element in this example
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC",
				"ClassC", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectDLifeline = lsc.createLSCLifeline("objectD",
				"ClassD", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC1",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);

		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD1",
				Temperature.Cold, ExecutionKind.MONITORED);

		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false",
				coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);

		// objectA is created by the helper here as well.
		createInteruptingEvent1(lsc);
	}

	/**
	 * Same pattern as Lsc3 over objectA and objectB, but with the second message pair doA2 and
	 * doB2.
	 */
	public void createLsc6() {

		LSCInteraction lsc = collaboration.createLSC("Lsc6");
		// there is no LSCUniverse element in this example
		LSCLifeline objectALifeline = lsc.createLSCLifeline("objectA",
				"ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB",
				"ClassB", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA2",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);

		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB2",
				Temperature.Cold, ExecutionKind.MONITORED);

		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false",
				coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);

		// objectA already exists here, so it is reused.
		createInteruptingEvent1(lsc);
	}

	/**
	 * Same pattern over objectB and objectC, with the messages doB2 and then doC2. The helper adds
	 * objectA.
	 */
	public void createLsc7() {

		LSCInteraction lsc = collaboration.createLSC("Lsc7");
		// there is no LSCUniverse element in this example
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB",
				"ClassB", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC",
				"ClassC", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB2",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);

		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC2",
				Temperature.Cold, ExecutionKind.MONITORED);

		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false",
				coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);

		createInteruptingEvent1(lsc);
	}

	/**
	 * Same pattern over objectC and objectD, with the messages doC2 and then doD2. The helper adds
	 * objectA.
	 */
	public void createLsc8() {

		LSCInteraction lsc = collaboration.createLSC("Lsc8");
		// there is no LSCUniverse element in this example
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC",
				"ClassC", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectDLifeline = lsc.createLSCLifeline("objectD",
				"ClassD", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC2",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);

		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD2",
				Temperature.Cold, ExecutionKind.MONITORED);

		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false",
				coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);

		createInteruptingEvent1(lsc);
	}

	/**
	 * Same pattern on the E and F side. The local names objectALifeline and objectBLifeline hold
	 * the objectE and objectF lifelines. The messages are doE1 and then doF1.
	 */
	public void createLsc9() {

		LSCInteraction lsc = collaboration.createLSC("Lsc9");
		// there is no LSCUniverse element in this example
		LSCLifeline objectALifeline = lsc.createLSCLifeline("objectE",
				"ClassE", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectF",
				"ClassF", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doE1",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);

		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doF1",
				Temperature.Cold, ExecutionKind.MONITORED);

		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false",
				coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);

		// Uses the end2 helper. objectE is already a lifeline here, so it is reused.
		createInteruptingEvent2(lsc);
	}

	/**
	 * The local names objectBLifeline and objectCLifeline hold objectE and objectF. The messages
	 * are doE2 and then doF2.
	 */
	public void createLsc10() {

		LSCInteraction lsc = collaboration.createLSC("Lsc10");
		// there is no LSCUniverse element in this example
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectE",
				"ClassE", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectF",
				"ClassF", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doE2",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);

		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doF2",
				Temperature.Cold, ExecutionKind.MONITORED);

		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false",
				coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);

		createInteruptingEvent2(lsc);
	}

	/**
	 * The local names objectCLifeline and objectDLifeline hold objectE and objectF. The messages
	 * are doE3 and then doF3.
	 */
	public void createLsc11() {

		LSCInteraction lsc = collaboration.createLSC("Lsc11");
		// there is no LSCUniverse element in this example
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectE",
				"ClassE", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectDLifeline = lsc.createLSCLifeline("objectF",
				"ClassF", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doE3",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);

		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doF3",
				Temperature.Cold, ExecutionKind.MONITORED);

		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);

		createInteruptingEvent2(lsc);
	}

	/**
	 * The same lifelines as Lsc11, but the message order is reversed: doF1 on objectF comes first
	 * and doE3 on objectE second.
	 */
	public void createLsc12() {

		LSCInteraction lsc = collaboration.createLSC("Lsc12");
		// there is no LSCUniverse element in this example
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectE",
				"ClassE", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectDLifeline = lsc.createLSCLifeline("objectF",
				"ClassF", LifelineType.SYSTEM, Binding.STATIC);
		// Sent on objectF (held in objectDLifeline) before the condition. This is the only chart
		// in which the F message comes first.
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doF1",
				Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);

		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doE3",
				Temperature.Cold, ExecutionKind.MONITORED);

		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);

		// objectE exists, so the helper adds end2 on that lifeline.
		createInteruptingEvent2(lsc);
	}

	/**
	 * Adds end1 as a cold monitored self-message on objectA, after everything the calling builder
	 * has already created. Each builder calls it as its last step. If the chart has no lifeline
	 * named objectA, one is created with the same class, type and binding used elsewhere.
	 */
	private void createInteruptingEvent1(LSCInteraction lsc) {
		LSCLifeline objectALifeline = lsc.getLSCLifeline("objectA");
		// A null result means the chart has no lifeline with that name. Lsc4, Lsc5, Lsc7 and Lsc8
		// take this branch, while Lsc3 and Lsc6 do not.
		if(objectALifeline == null) {
			objectALifeline = lsc.createLSCLifeline("objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		}		
		lsc.createLSCMessage(objectALifeline, objectALifeline, "end1", Temperature.Cold, ExecutionKind.MONITORED);
	}
	/**
	 * The counterpart for the E and F charts. It finds or creates the objectE lifeline and appends
	 * a cold monitored end2 self-message as the chart's last element.
	 */
	private void createInteruptingEvent2(LSCInteraction lsc) {
		LSCLifeline objectELifeline = lsc.getLSCLifeline("objectE");
		// None of Lsc9 to Lsc12 reaches this branch, since each already declares objectE. It only
		// matters if another chart without objectE calls this helper.
		if(objectELifeline == null) {
			objectELifeline = lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);
		}		
		lsc.createLSCMessage(objectELifeline, objectELifeline, "end2", Temperature.Cold, ExecutionKind.MONITORED);
	}
	
	/**
	 * Runs the build directly, without a test framework. If anything throws, the exception leaves
	 * main before the exit call is reached.
	 */
	public static void main(String[] args) {
		new CreateSynthExample3_ext4().testCreateSynthEx3();
		// Ends the JVM with status 0 once saving has returned, even if other non-daemon threads
		// are still running.
		System.exit(0);
	}
}
