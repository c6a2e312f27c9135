/*
 * Builds one LSC model in code and writes it out through save. testCreateSynthEx3 names the model,
 * stores a single collaboration in the collaboration field, and then calls eleven builder methods
 * that each add one chart to that collaboration. createLsc1 and createLsc2 are scenario charts: a
 * cold monitored User message is followed by hot executed self-messages on the system objects.
 * createLsc3 to createLsc11 are anti-charts, each made of two cold monitored self-messages on two
 * lifelines and a closing hot condition fixed to false. Every builder reads the collaboration
 * field, so they work only after testCreateSynthEx3 has set it.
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
 * Builds and saves the SynthExample3_ext3 model: two charts in which the user
 * starts objects A-D and E-F, and anti-charts that forbid certain pairs of
 * operations from following one another.
 */
public class CreateSynthExample3_ext3 extends LSCElementTestNoJunit {
	
	
	/**
	 * The one collaboration that every chart is added to. It stays null until testCreateSynthEx3
	 * assigns it, so any createLscN method has to be called after that assignment.
	 */
	private LSCCollaboration collaboration;
	

	/**
	 * Runs the full build in a fixed order: setUp before model is first used, then the
	 * collaboration, then the eleven charts Lsc1 to Lsc11, and save only after the last chart is
	 * added.
	 */
	public void testCreateSynthEx3() {
		setUp();
		model.setName("SynthExample3_ext3");
		// This must run before the createLscN calls, since each of them creates its chart through
		// this field.
		collaboration = model.createLSCCollaboration();
		// Each call adds one chart under its own name, Lsc1 through Lsc11, in numeric order.
		createLsc1();
		createLsc2();
		// Lsc3 to Lsc11 each forbid one ordered pair of self-messages. The pairs are doA1 then
		// doB1, doB1 then doC1, and doC1 then doD1; the same chain over doA2, doB2, doC2 and doD2;
		// and doEk then doFk for k equal to 1, 2 and 3.
		createLsc3();
		createLsc4();
		createLsc5();
		createLsc6();
		createLsc7();
		createLsc8();
		createLsc9();
		createLsc10();
		createLsc11();
		
		save(model);
	}
		
		
	// LSC to start objects A to D
	public void createLsc1() {
		
		// The chart gets five lifelines, all with static binding: the User, plus objectA to
		// objectD of ClassA to ClassD.
		LSCInteraction lsc = collaboration.createLSC("Lsc1");
		
		// User
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		
		// objectA
		LSCLifeline objectALifeline = lsc.createLSCLifeline("objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectB
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectC
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
	
		// objectD
		LSCLifeline objectDLifeline = lsc.createLSCLifeline("objectD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);

		// Chart
		lsc.createLSCMessage(userLifeline, objectALifeline, "start1", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The list holds all five lifelines, so the cold true condition below spans the whole
		// chart. It stands between the monitored start1 and the executed self-messages that follow
		// it.
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		
		// Its expression is the constant true, so this condition never fails; what it contributes
		// is the set of lifelines it covers.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// Unlike the cold monitored start1, these eight self-messages are hot and EXECUTE. They
		// come in pairs per object, doA1 and doA2 on objectA through doD1 and doD2 on objectD, and
		// these are the messages that Lsc3 to Lsc8 order against each other.
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD2", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	// LSC to start objects E and F
	public void createLsc2() {
		
		// This chart has the same shape as Lsc1, with three lifelines (User, objectE and objectF)
		// and start2 as the monitored trigger.
		LSCInteraction lsc = collaboration.createLSC("Lsc2");
		
		// User
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		
		// objectE
		LSCLifeline objectELifeline = lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectF
		LSCLifeline objectFLifeline = lsc.createLSCLifeline("objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC);
		

		// Chart
		lsc.createLSCMessage(userLifeline, objectELifeline, "start2", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The condition covers all three lifelines of this chart, in the same way the Lsc1
		// condition covers all five of its lifelines.
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(objectELifeline);
		coveredLifelines.add(objectFLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// Each object gets three hot executed operations: doE1 to doE3 on objectE, then doF1 to
		// doF3 on objectF. Lsc9 to Lsc11 pair these by index.
		lsc.createLSCMessage(objectELifeline, objectELifeline, "doE1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectELifeline, objectELifeline, "doE2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectELifeline, objectELifeline, "doE3", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF3", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	// LSC forbidding doB1 after doA1
	public void createLsc3() {
		
		// This anti-chart sets the layout repeated through Lsc11: only two system lifelines and no
		// User, since every message in it is a self-message on one of them.
		LSCInteraction lsc = collaboration.createLSC("Lsc3");
		lsc.setDescription("when the objectA doA1 and the objectB doB1 then the objectC doC1");
		
		// objectA
		LSCLifeline objectALifeline = lsc.createLSCLifeline("objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectB
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		
		// Anti-Chart
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA1", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The cold true condition spans both lifelines, which places doA1 on objectA ahead of doB1
		// on objectB even though the two messages are on different lifelines.
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// This message is cold and monitored like doA1, so the chart only observes both messages
		// and executes neither.
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB1", Temperature.Cold, ExecutionKind.MONITORED);
		
		// A new list with the same two lifelines is built for the closing condition.
		coveredLifelines = new ArrayList();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		// This condition is hot and fixed to false, so it can never hold, and it is the only hot
		// element in the chart. Reaching it after doA1 and doB1 is what turns the observed pair
		// into a forbidden sequence.
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
	}
	
	
	// LSC forbidding doC1 after doB1
	public void createLsc4() {
		
		// Same layout as Lsc3, shifted one object along: objectB and objectC, with doB1 then doC1.
		LSCInteraction lsc = collaboration.createLSC("Lsc4");
		lsc.setDescription("when the objectB doB1 and the objectC doC1 then the objectC doC1");
		
		// objectB
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectC
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		
		// Anti-Chart
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB1", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The true condition spans objectB and objectC, which orders doB1 on one lifeline before
		// doC1 on the other.
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC1", Temperature.Cold, ExecutionKind.MONITORED);
		
		coveredLifelines = new ArrayList();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		// This hot false condition is again the only hot element, and it closes the doB1 then doC1
		// sequence.
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
	}
	
	// LSC forbidding doD1 after doC1
	public void createLsc5() {
			
		// Last link of the first chain, doC1 on objectC then doD1 on objectD. Together with Lsc3
		// and Lsc4 it covers every adjacent pair of the doA1, doB1, doC1, doD1 sequence.
		LSCInteraction lsc = collaboration.createLSC("Lsc5");
		lsc.setDescription("when the objectC doC1 and the objectD doD1 then the objectD doD1");
			
		// objectC
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectD
		LSCLifeline objectDLifeline = lsc.createLSCLifeline("objectD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);
		
		// Anti-Chart
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC1", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// Cold and monitored, this message matches the doD1 that Lsc1 executes on objectD.
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD1", Temperature.Cold, ExecutionKind.MONITORED);
		
		coveredLifelines = new ArrayList();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
	}
	
	/**
	 * Forbids doB2 after doA2 on objectA and objectB, using the Lsc3 layout on the second
	 * operation of each object from Lsc1.
	 */
	public void createLsc6() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc6");
		
		// objectA
		LSCLifeline objectALifeline = lsc.createLSCLifeline("objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectB
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		
		// Anti-Chart
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA2", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB2", Temperature.Cold, ExecutionKind.MONITORED);
		
		coveredLifelines = new ArrayList();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		// As in every anti-chart here, the hot false condition comes last, after both monitored
		// messages.
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
	}
	
	
	
	/**
	 * Forbids doC2 after doB2 on objectB and objectC, the middle link of the second chain.
	 */
	public void createLsc7() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc7");
		
		// objectB
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectC
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		
		// Anti-Chart
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB2", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC2", Temperature.Cold, ExecutionKind.MONITORED);
		
		coveredLifelines = new ArrayList();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
	}
	
	/**
	 * Forbids doD2 after doC2 on objectC and objectD, which completes the chain doA2, doB2, doC2,
	 * doD2.
	 */
	public void createLsc8() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc8");
		
		// objectC
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectD
		LSCLifeline objectDLifeline = lsc.createLSCLifeline("objectD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);
		
		// Anti-Chart
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC2", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD2", Temperature.Cold, ExecutionKind.MONITORED);
		
		coveredLifelines = new ArrayList();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
	}
	
	
	/**
	 * Forbids doF1 after doE1. The locals keep the names objectALifeline and objectBLifeline but
	 * hold the objectE and objectF lifelines; the lifeline names passed to createLSCLifeline
	 * determine which objects the chart refers to.
	 */
	public void createLsc9() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc9");
		
		// objectE
		LSCLifeline objectALifeline = lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectF
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC);
		
		// Anti-Chart
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doE1", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// The closing message runs on the objectF lifeline, here held in objectBLifeline.
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doF1", Temperature.Cold, ExecutionKind.MONITORED);
		
		coveredLifelines = new ArrayList();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
	}
	
	
	/**
	 * Forbids doF2 after doE2. Here objectBLifeline holds objectE and objectCLifeline holds
	 * objectF.
	 */
	public void createLsc10() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc10");
		
		// objectE
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectF
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC);
		
		// Anti-Chart
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doE2", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
			
		// doF2 is observed on objectF, following doE2 on objectE across the true condition.
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doF2", Temperature.Cold, ExecutionKind.MONITORED);
		
		coveredLifelines = new ArrayList();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
	}
	
	/**
	 * Forbids doF3 after doE3, the last of the three E-to-F pairs. Here objectCLifeline holds
	 * objectE and objectDLifeline holds objectF.
	 */
	public void createLsc11() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc11");
		
		// objectE
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);
		
		// objectF
		LSCLifeline objectDLifeline = lsc.createLSCLifeline("objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC);
		
		// Anti-Chart
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doE3", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// doF3 is the closing message, matching the third executed operation on objectF in Lsc2.
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doF3", Temperature.Cold, ExecutionKind.MONITORED);
		
		coveredLifelines = new ArrayList();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
	}
	
	

	
	/**
	 * Runs the build from the command line. System.exit(0) then ends the JVM with status 0, even
	 * if non-daemon threads are still running.
	 */
	public static void main(String[] args) {
		CreateSynthExample3_ext3 test = new CreateSynthExample3_ext3();
		test.testCreateSynthEx3();
		System.exit(0);
	}
}
