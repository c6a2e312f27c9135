/*
 * Builds a live sequence chart model named SynthExample3_ext3_Fix1 with eleven charts in one
 * collaboration, then hands it to the inherited save call. testCreateSynthEx3 calls the inherited
 * setUp and creates the collaboration into the shared field. It then runs createLsc1 through
 * createLsc11 in order, each adding one chart. Lsc1 and Lsc2 start from a user message and then
 * execute hot self-messages on objectA to objectD and on objectE and objectF. Lsc3 to Lsc11 each
 * monitor a pair of those self-messages and follow it with a hot condition on false. Each of those
 * charts then gets a cold monitored end1 or end2 from one of two shared helpers, and main runs the
 * same sequence standalone and exits.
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

/*
 * Extension of SynthEx3 + Fix1
 */
public class CreateSynthExample3_ext3_Fix1 extends LSCElementTestNoJunit {
	
	/**
	 * Shared by every createLscN method and assigned only in testCreateSynthEx3, so calling a
	 * createLscN method before that throws NullPointerException on collaboration.createLSC.
	 */
	private LSCCollaboration collaboration;
	
	/**
	 * The order matters: setUp runs before model is used, collaboration is assigned before any
	 * chart is created, and save comes last so all eleven charts exist in the model when it is
	 * called.
	 */
	public void testCreateSynthEx3() {
		setUp();
		
		model.setName("SynthExample3_ext3_Fix1");
		
		collaboration = model.createLSCCollaboration();
		// Lsc3 to Lsc11 reuse the object, class and message names introduced by Lsc1 and Lsc2, so
		// renaming one of them here means renaming it in the later charts too.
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
		// Reached only after all eleven createLscN calls have returned.
		save(model);
	}

	/**
	 * Builds Lsc1: a cold monitored start1 from the user lifeline to objectA, a cold monitored
	 * condition over all five lifelines, and eight hot executed self-messages, two on each of
	 * objectA to objectD. A cold global condition over the same lifelines follows, and the chart
	 * ends with a hot executed end1 on objectA.
	 */
	public void createLsc1() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc1");
		
		// The user lifeline is the only one of type USER and appears only in Lsc1 and Lsc2, where
		// it sends the first message.
		LSCLifeline userLifeline = 
			lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline objectALifeline =			
			lsc.createLSCLifeline("objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectBLifeline = 
			lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectCLifeline = 
			lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectDLifeline = 
			lsc.createLSCLifeline("objectD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);
		
		// start1
		lsc.createLSCMessage(userLifeline, objectALifeline, "start1", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The same list object is passed to both conditions below and is not changed in between,
		// so both conditions cover all five lifelines, the user included.
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		// Both string arguments are the literal true; this condition is cold and monitored, unlike
		// the hot executed messages that follow it.
		LSCStateInvariant cond = 
			lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// doA1, doA2, doB1, doB2, doC1, doC2, doD1, doD2
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA2", Temperature.Hot, ExecutionKind.EXECUTE);  
		
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB2", Temperature.Hot, ExecutionKind.EXECUTE);
		
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC2", Temperature.Hot, ExecutionKind.EXECUTE);
		
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD2", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// Unlike the first condition, this one is marked global and gets no setExecution call, so
		// its execution kind is whatever createLSCOpaqueCondition leaves it at.
		cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setIsGlobal(true);
				
		// end1
		lsc.createLSCMessage(objectALifeline, objectALifeline, "end1", Temperature.Hot, ExecutionKind.EXECUTE);
		
	}
	
	/**
	 * Builds Lsc2 on Lsc1's pattern for objectE and objectF: a cold monitored start2 from the user
	 * to objectE, then a cold monitored true condition over all three lifelines. Three hot
	 * executed self-messages follow on each object, then a cold global true condition, and finally
	 * a hot executed end2 on objectE.
	 */
	public void createLsc2() {
			
			LSCInteraction lsc = collaboration.createLSC("Lsc2");
			
			LSCLifeline userLifeline = 
				lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
			LSCLifeline objectELifeline =			
				lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);
			LSCLifeline objectFLifeline = 
				lsc.createLSCLifeline("objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC);
			
			// start2
			lsc.createLSCMessage(userLifeline, objectELifeline, "start2", Temperature.Cold, ExecutionKind.MONITORED);
	
			ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
			coveredLifelines.add(userLifeline);
			coveredLifelines.add(objectELifeline);
			coveredLifelines.add(objectFLifeline);
			LSCStateInvariant cond = 
				lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
			cond.setTemperature(Temperature.Cold);
			cond.setExecution(ExecutionKind.MONITORED);
			
			// doE1, doE2, doE3, doF1, doF2, doF3
			lsc.createLSCMessage(objectELifeline, objectELifeline, "doE1", Temperature.Hot, ExecutionKind.EXECUTE);
			lsc.createLSCMessage(objectELifeline, objectELifeline, "doE2", Temperature.Hot, ExecutionKind.EXECUTE);
			lsc.createLSCMessage(objectELifeline, objectELifeline, "doE3", Temperature.Hot, ExecutionKind.EXECUTE);

			lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF1", Temperature.Hot, ExecutionKind.EXECUTE);
			lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF2", Temperature.Hot, ExecutionKind.EXECUTE);
			lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF3", Temperature.Hot, ExecutionKind.EXECUTE);
	
			// As in Lsc1, the closing condition is global but has no explicit execution kind.
			cond = lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
			cond.setTemperature(Temperature.Cold);
			cond.setIsGlobal(true);
					
			// end2
			lsc.createLSCMessage(objectELifeline, objectELifeline, "end2", Temperature.Hot, ExecutionKind.EXECUTE);
			
		}
	
	/**
	 * Builds Lsc3 from two lifelines: a cold monitored doA1 on objectA, then a cold monitored
	 * global true condition over both lifelines. Next come a cold monitored doB1 on objectB and a
	 * hot monitored global condition on false over both. createInteruptingEvent1 then appends end1
	 * using the objectA lifeline created here. Lsc4 to Lsc8 repeat this shape with other message
	 * pairs.
	 */
	public void createLsc3() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc3");
		lsc.setDescription("when the objectA doA1 and the objectB doB1 then the objectC doC1");

		LSCLifeline objectALifeline =			
			lsc.createLSCLifeline("objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectBLifeline =			
			lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
				
		// doA1: 1, E
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA1", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant cond = 
			lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);
		
		// doB1: 2,E		
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB1", Temperature.Cold, ExecutionKind.MONITORED);
		// A fresh list is built for the second condition, holding the same two lifelines as the
		// first.
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		// Both string arguments are the literal false and the temperature is Hot, so any run of
		// this chart that gets past doA1 and doB1 reaches a hot condition that cannot be met.
		LSCStateInvariant con2 = 
			lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);
		
		// Called after the hot condition, so end1 is the last element created in Lsc3.
		createInteruptingEvent1(lsc);
		
	}
		
	/**
	 * Same shape as Lsc3, with doB1 on objectB followed by doC1 on objectC. This chart has no
	 * objectA lifeline, so createInteruptingEvent1 adds one to carry end1.
	 */
	public void createLsc4() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc4");
		lsc.setDescription("when the objectB doB1 and the objectC doC1 then the objectC doC1");

		LSCLifeline objectBLifeline =			
			lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectCLifeline =			
			lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
				
		// doB1: 1, E
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB1", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant cond = 
			lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);
		
		// doC1: 2,E		
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC1", Temperature.Cold, ExecutionKind.MONITORED);
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant con2 = 
			lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);
		
		createInteruptingEvent1(lsc);
		
	}
	
	/**
	 * Same shape shifted one object along: doC1 on objectC, then doD1 on objectD.
	 * createInteruptingEvent1 again has to create the objectA lifeline.
	 */
	public void createLsc5() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc5");
		lsc.setDescription("when the objectC doC1 and the objectD doD1 then the objectD doD1");

		LSCLifeline objectCLifeline =			
			lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectDLifeline =			
			lsc.createLSCLifeline("objectD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);
				
		// doC1: 1, E
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC1", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant cond = 
			lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);
		
		// doD1: 2,E		
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD1", Temperature.Cold, ExecutionKind.MONITORED);
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant con2 = 
			lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);
		
		createInteruptingEvent1(lsc);
		
	}
	
	/**
	 * Counterpart of Lsc3 for the second messages: doA2 on objectA, then doB2 on objectB. objectA
	 * already exists, so the helper reuses it for end1.
	 */
	public void createLsc6() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc6");

		LSCLifeline objectALifeline =			
			lsc.createLSCLifeline("objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectBLifeline =			
			lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
				
		// doA2: 1, E
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA2", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant cond = 
			lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);
		
		// doB2: 2,E		
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB2", Temperature.Cold, ExecutionKind.MONITORED);
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant con2 = 
			lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);
		
		createInteruptingEvent1(lsc);
		
	}
	
	/**
	 * doB2 on objectB, then doC2 on objectC; the helper adds objectA as a third lifeline for end1.
	 */
	public void createLsc7() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc7");

		LSCLifeline objectBLifeline =			
			lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectCLifeline =			
			lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
				
		// doB2: 1, E
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB2", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant cond = 
			lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);
		
		// doC2: 2,E		
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC2", Temperature.Cold, ExecutionKind.MONITORED);
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant con2 = 
			lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);
		
		createInteruptingEvent1(lsc);
		
	}
	
	/**
	 * doC2 on objectC, then doD2 on objectD; as in Lsc7, end1 goes on a newly created objectA
	 * lifeline.
	 */
	public void createLsc8() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc8");

		LSCLifeline objectCLifeline =			
			lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectDLifeline =			
			lsc.createLSCLifeline("objectD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);
				
		// doC2: 1, E
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC2", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant cond = 
			lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);
		
		// doD2: 2,E		
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD2", Temperature.Cold, ExecutionKind.MONITORED);
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant con2 = 
			lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);
		
		createInteruptingEvent1(lsc);
		
	}
	
	/**
	 * Applies the Lsc3 shape to Lsc2's objects: doE1 on objectE, then doF1 on objectF, closed by
	 * createInteruptingEvent2 with end2 instead of end1.
	 */
	public void createLsc9() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc9");

		// Despite the local variable names, these lifelines are objectE of ClassE and objectF of
		// ClassF, and the messages below use them that way.
		LSCLifeline objectALifeline =			
			lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectBLifeline =			
			lsc.createLSCLifeline("objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC);
				
		// doE1: 1, E
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doE1", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant cond = 
			lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);
		
		// doF1: 2,E		
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doF1", Temperature.Cold, ExecutionKind.MONITORED);
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectALifeline);
		coveredLifelines.add(objectBLifeline);
		LSCStateInvariant con2 = 
			lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);
		
		// objectE exists in this chart, so the helper finds it by name and adds no lifeline.
		createInteruptingEvent2(lsc);
		
	}
			
	/**
	 * doE2 then doF2, again on lifelines for objectE and objectF whatever the variable names say.
	 */
	public void createLsc10() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc10");

		LSCLifeline objectBLifeline =			
			lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectCLifeline =			
			lsc.createLSCLifeline("objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC);
				
		// doE2: 1, E
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doE2", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant cond = 
			lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);
		
		// doF2: 2,E		
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doF2", Temperature.Cold, ExecutionKind.MONITORED);
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectBLifeline);
		coveredLifelines.add(objectCLifeline);
		LSCStateInvariant con2 = 
			lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);
		
		createInteruptingEvent2(lsc);
	}
	
	/**
	 * doE3 then doF3 on objectE and objectF, covering the last of the three E and F pairs executed
	 * in Lsc2.
	 */
	public void createLsc11() {
		
		LSCInteraction lsc = collaboration.createLSC("Lsc11");

		LSCLifeline objectCLifeline =			
			lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectDLifeline =			
			lsc.createLSCLifeline("objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC);
				
		// doE3: 1, E
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doE3", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant cond = 
			lsc.createLSCOpaqueCondition("true", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setIsGlobal(true);
		
		// doF3: 2,E		
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doF3", Temperature.Cold, ExecutionKind.MONITORED);
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objectCLifeline);
		coveredLifelines.add(objectDLifeline);
		LSCStateInvariant con2 = 
			lsc.createLSCOpaqueCondition("false", coveredLifelines, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);
		con2.setIsGlobal(true);
		
		// As in Lsc9 and Lsc10, the existing objectE lifeline carries end2.
		createInteruptingEvent2(lsc);
	}
	
	/**
	 * Appends a cold monitored end1 self-message on objectA to the given chart, whereas Lsc1
	 * executes end1 hot. It looks the lifeline up by name first and creates one only when the
	 * lookup returns null, so a chart that already has objectA gets no second one. Lsc3 and Lsc6
	 * reuse their own objectA, while Lsc4, Lsc5, Lsc7 and Lsc8 gain a new ClassA lifeline.
	 */
	private void createInteruptingEvent1(LSCInteraction lsc) {
		
		//Make sure we use objectA and not an additional object
		LSCLifeline objectALifeline = lsc.getLSCLifeline("objectA");
		// A created lifeline matches Lsc1's objectA: same name, ClassA, SYSTEM type and static
		// binding.
		if (objectALifeline == null) {
			objectALifeline = 
				lsc.createLSCLifeline("objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);			
		}
		// end1
		lsc.createLSCMessage(objectALifeline, objectALifeline, "end1", Temperature.Cold, ExecutionKind.MONITORED);

		
	}
	
	/**
	 * Same lookup-or-create step as createInteruptingEvent1, for objectE and end2. All three
	 * callers, Lsc9 to Lsc11, create objectE themselves, so for them the creation branch below is
	 * not expected to run.
	 */
	private void createInteruptingEvent2(LSCInteraction lsc) {

		// Make sure we use objectE and not an additional object
		LSCLifeline objectELifeline = lsc.getLSCLifeline("objectE");
		if (objectELifeline == null) {
			objectELifeline = 
				lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);			
		}
		
		// end2
		lsc.createLSCMessage(objectELifeline, objectELifeline, "end2", Temperature.Cold, ExecutionKind.MONITORED);
		
	}
	
	/**
	 * Standalone entry point that runs the whole build and save on a new instance.
	 */
	public static void main(String[] args) {
		new CreateSynthExample3_ext3_Fix1().testCreateSynthEx3();
		// Ends the JVM with status 0 once the build returns, even if other non-daemon threads are
		// still running; an exception thrown by the build skips this call.
		System.exit(0);
	}
}
