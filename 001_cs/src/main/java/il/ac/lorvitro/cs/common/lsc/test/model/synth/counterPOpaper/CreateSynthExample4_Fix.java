/*
 * Builds a model named SynthEx4_fixed that holds eight live sequence charts in one collaboration,
 * then writes it out through the inherited save. testCreateSynthEx4_fixed calls setUp, keeps the
 * new collaboration in a field, and calls createLSC1 to createLSC8 in order; each adds one chart
 * to the shared collaboration. The charts link user requests to counters a on objA and b on objB,
 * and a check on a to doProblem on objC. doProblem is answered with x, y and z in two orders. In
 * LSC8, an incB on objB leads to objA executing decA. main runs this once and exits.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.counterPOpaper;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentKind;
import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCLogicalOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

import java.util.ArrayList;

public class CreateSynthExample4_Fix extends LSCElementTestNoJunit {
     
	/**
	 * Assigned only in testCreateSynthEx4_fixed. Until then it is null, so any createLSCn called
	 * earlier throws NullPointerException.
	 */
	private LSCCollaboration collaboration;
	
	public void testCreateSynthEx4_fixed () {
		
		// Runs before model is named or used.
		setUp ();
		
		model.setName ("SynthEx4_fixed");
		collaboration = model.createLSCCollaboration ();
		
		createLSC1();
		createLSC2();
		createLSC3 ();
		createLSC4();
		createLSC5 ();
		createLSC6();
		createLSC7();
		createLSC8();
		
		// Called only after all eight charts are built; charts added after this are not part of
		// the saved model.
		save (model);
		
	}
	
	
	/**
	 * Chart LSC1: a cold, monitored aPlus2 from the user to objA is followed by a hot, executed
	 * incA that objA sends itself.
	 */
	public void createLSC1 () {
		
		LSCInteraction lsc = collaboration.createLSC ("LSC1");
		LSCLifeline userLifeline = lsc.createLSCLifeline ("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline objALifeline = lsc.createLSCLifeline ("objA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		// Declares a on this chart's objA lifeline. The getProperty("a") lookup below depends on
		// this call coming first and on the names matching.
		objALifeline.createProperty ("a", ArgumentType.SPOInt16.toString());
		
		lsc.createLSCMessage (userLifeline, objALifeline, "aPlus2", Temperature.Cold, ExecutionKind.MONITORED);
		LSCMessage incA = lsc.createLSCMessage (objALifeline, objALifeline, "incA", Temperature.Hot, ExecutionKind.EXECUTE);
		// These two setters together record the message's effect: an Increment applied to a.
		incA.setChangedProperty(objALifeline.getProperty("a"));
		incA.setActionOnProperty(LSCActionOnProperty.Increment);
	}
	
	
	
	/**
	 * Chart LSC2 mirrors LSC1 for aMinus1: objA must then execute decA, recorded as a Decrement of
	 * a.
	 */
	public void createLSC2 () {
		
		LSCInteraction lsc = collaboration.createLSC ("LSC2");
		LSCLifeline userLifeline = lsc.createLSCLifeline ("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline objALifeline = lsc.createLSCLifeline ("objA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		objALifeline.createProperty ("a", ArgumentType.SPOInt16.toString());
		
		lsc.createLSCMessage (userLifeline, objALifeline, "aMinus1", Temperature.Cold, ExecutionKind.MONITORED);
		LSCMessage decA = lsc.createLSCMessage (objALifeline, objALifeline, "decA", Temperature.Hot, ExecutionKind.EXECUTE);
		decA.setChangedProperty(objALifeline.getProperty("a"));
		decA.setActionOnProperty(LSCActionOnProperty.Decrement);
		
	}
	
	/**
	 * Chart LSC3 mirrors LSC1 on objB: bPlus1 from the user leads to a hot, executed incB that
	 * increments b.
	 */
	public void createLSC3 () {
		
		LSCInteraction lsc = collaboration.createLSC ("LSC3");
		LSCLifeline userLifeline = lsc.createLSCLifeline ("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline objBLifeline = lsc.createLSCLifeline ("objB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		objBLifeline.createProperty ("b", ArgumentType.SPOInt16.toString());
		
		lsc.createLSCMessage (userLifeline, objBLifeline, "bPlus1", Temperature.Cold, ExecutionKind.MONITORED);
		LSCMessage incB = lsc.createLSCMessage (objBLifeline, objBLifeline, "incB", Temperature.Hot, ExecutionKind.EXECUTE);
		incB.setChangedProperty(objBLifeline.getProperty("b"));
		incB.setActionOnProperty(LSCActionOnProperty.Increment);
		
	}
	
	/**
	 * Chart LSC4 starts with no user message. objA sends itself incA twice, both cold and
	 * monitored and each an Increment of a. Then come a cold sync condition over objA, objB and
	 * User, a hot condition with the text false on User, and finally incB. A hot false condition
	 * in LSC terms forbids the sequence that leads to it.
	 */
	public void createLSC4 () {
		
		LSCInteraction lsc = collaboration.createLSC ("LSC4");
		
		LSCLifeline objALifeline = lsc.createLSCLifeline ("objA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		objALifeline.createProperty ("a", ArgumentType.SPOInt16.toString());
		LSCLifeline objBLifeline = lsc.createLSCLifeline ("objB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		objBLifeline.createProperty ("b", ArgumentType.SPOInt16.toString());
		LSCLifeline userLifeline = lsc.createLSCLifeline ("User", "User", LifelineType.USER, Binding.STATIC);
		
		LSCMessage incA = lsc.createLSCMessage (objALifeline, objALifeline, "incA", Temperature.Cold, ExecutionKind.MONITORED);
		incA.setChangedProperty(objALifeline.getProperty("a"));
		incA.setActionOnProperty(LSCActionOnProperty.Increment);
		
		// A separate message object with the same name and effect, so two increments of a must be
		// seen before the conditions.
		LSCMessage inc2 = lsc.createLSCMessage (objALifeline, objALifeline, "incA", Temperature.Cold, ExecutionKind.MONITORED);
		inc2.setChangedProperty(objALifeline.getProperty("a"));
		inc2.setActionOnProperty(LSCActionOnProperty.Increment);
		
		// All three lifelines of the chart go into the list, so the sync condition covers every
		// one of them.
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(objALifeline);
		coveredLifelines.add(objBLifeline);
		coveredLifelines.add(userLifeline);
		
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// The single-lifeline overload places this condition on User only.
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", userLifeline, "false");
		con2.setTemperature(Temperature.Hot);
		con2.setExecution(ExecutionKind.MONITORED);

		LSCMessage incB = lsc.createLSCMessage (objBLifeline, objBLifeline, "incB", Temperature.Cold, ExecutionKind.MONITORED);
		incB.setChangedProperty(objBLifeline.getProperty("b"));
		incB.setActionOnProperty(LSCActionOnProperty.Increment);
	}

	/**
	 * Chart LSC5: a monitored incB on objB, then a cold condition over objB, objA and objC
	 * checking that a equals 5, then objC must execute doProblem.
	 */
	public void createLSC5 () {
		
		LSCInteraction lsc = collaboration.createLSC ("LSC5");
		
		LSCLifeline objBLifeline = lsc.createLSCLifeline ("objB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		objBLifeline.createProperty ("b", ArgumentType.SPOInt16.toString());
		LSCLifeline objALifeline = lsc.createLSCLifeline ("objA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		objALifeline.createProperty ("a", ArgumentType.SPOInt16.toString());
		LSCLifeline objCLifeline = lsc.createLSCLifeline ("objC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		
		LSCMessage incB = lsc.createLSCMessage (objBLifeline, objBLifeline, "incB", Temperature.Cold, ExecutionKind.MONITORED);
		incB.setChangedProperty(objBLifeline.getProperty("b"));
		incB.setActionOnProperty(LSCActionOnProperty.Increment);
		
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add (objBLifeline);
		coveredLifelines.add(objALifeline);
		coveredLifelines.add(objCLifeline);
		
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition ("a==5", coveredLifelines, "a==5");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		// Marks the condition's value as SYMBOLIC. The check is also given as a structured
		// constraint below, not only as the text a==5.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		// Compares property a of objA Equal to the string 5. The And operator has no second
		// expression to join, since the list below holds only this one.
		LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "5", LSCOperator.Equal, objALifeline, objALifeline.getProperty("a"), LSCLogicalOperator.And);
		
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(expr);
		cond.setConstrExpressions (constrExpressions);
			 
		// Hot and executed here. LSC6 and LSC7 take this same message as their cold, monitored
		// trigger.
		lsc.createLSCMessage (objCLifeline, objCLifeline, "doProblem", Temperature.Hot, ExecutionKind.EXECUTE);
	}
		
	
	
	/**
	 * Chart LSC6: after objC sends itself doProblem, it must execute x, then y, then z.
	 */
	public void createLSC6 () {
		
		LSCInteraction lsc = collaboration.createLSC ("LSC6");
		
		LSCLifeline objCLifeline = lsc.createLSCLifeline ("objC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage (objCLifeline, objCLifeline, "doProblem", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage (objCLifeline, objCLifeline, "x", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage (objCLifeline, objCLifeline, "y", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage (objCLifeline, objCLifeline, "z", Temperature.Hot, ExecutionKind.EXECUTE);
	}
		
	/**
	 * Chart LSC7 shares LSC6's trigger but requires x, z, y, so after x the two charts require y
	 * and z in opposite orders.
	 */
	public void createLSC7 () {
		
		LSCInteraction lsc = collaboration.createLSC ("LSC7");
		
		LSCLifeline objCLifeline = lsc.createLSCLifeline ("objC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage (objCLifeline, objCLifeline, "doProblem", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage (objCLifeline, objCLifeline, "x", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage (objCLifeline, objCLifeline, "z", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage (objCLifeline, objCLifeline, "y", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * Chart LSC8: a cold, monitored incB on objB, then a cold sync condition across objB and objA,
	 * then objA must execute decA, recorded as a Decrement of a. It opens with the same incB
	 * trigger as LSC5, so in this chart an increment of b is followed by a decrement of a.
	 */
	public void createLSC8 () {
		
		LSCInteraction lsc = collaboration.createLSC ("LSC8");
			
		LSCLifeline objBLifeline = lsc.createLSCLifeline ("objB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		objBLifeline.createProperty ("b", ArgumentType.SPOInt16.toString());
		LSCLifeline objALifeline = lsc.createLSCLifeline ("objA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		objALifeline.createProperty ("a", ArgumentType.SPOInt16.toString());
		
		LSCMessage incB = lsc.createLSCMessage (objBLifeline, objBLifeline, "incB", Temperature.Cold, ExecutionKind.MONITORED);
		incB.setChangedProperty(objBLifeline.getProperty("b"));
		incB.setActionOnProperty(LSCActionOnProperty.Increment);
		
		// Only objB and objA are covered; this chart declares no objC or User lifeline.
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add (objBLifeline);
		coveredLifelines.add (objALifeline);
		
		// The condition text is true, so it rejects no run. It gives both lifelines a shared point
		// that puts decA on objA after incB on objB.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition ("sync", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// Hot and EXECUTE, so once incB and the sync have been seen, objA has to carry out decA.
		LSCMessage decA = lsc.createLSCMessage (objALifeline, objALifeline, "decA", Temperature.Hot, ExecutionKind.EXECUTE);
		decA.setChangedProperty(objALifeline.getProperty("a"));
		decA.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
	
	/**
	 * Builds and saves the model, then System.exit(0) ends the JVM even if non-daemon threads are
	 * still running.
	 */
	public static void main (String[] args) {
		(new CreateSynthExample4_Fix()).testCreateSynthEx4_fixed();
		System.exit(0);
	}
}
