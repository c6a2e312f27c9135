/*
 * Builds and saves a model named "SynthEx2" with three live sequence charts. The test method names
 * the inherited model, creates a collaboration stored in a field, fills it through three create
 * methods, and saves it. The first two charts react to a User event and then, after a sync point,
 * change property a on ClassA and property b on ClassB in the same direction. The third chart
 * checks a symbolic condition on a after an evaluation event.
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

public class CreateSynthExample2 extends LSCElementTestNoJunit {

	/**
	 * The create methods dereference this field, so they must run only after the test method has
	 * assigned it.
	 */
	private LSCCollaboration collaboration;

	public void testCreateEx2() {

		setUp();

		
		
		
		model.setName("SynthEx2");

		this.collaboration = model.createLSCCollaboration();

			    createLsc1();
				createLsc2();
				createLsc3();
		

		// The model is saved only after all three charts exist.
		save(this.model);
	}

	public void createLsc1() {

		LSCInteraction lsc = collaboration.createLSC("Lsc1");
		// The description ends in a carriage return and line feed.
		lsc
				.setDescription("when the user starts the ClassA, the ClassA incA and the ClassB incB \r\n");

		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("ClassA", "CClassA",
				LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("a", ArgumentType.SPOInt16.toString());
		LSCLifeline classBLifeline = lsc.createLSCLifeline("ClassB", "CClassB",
				LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("b", ArgumentType.SPOInt16.toString());
		
		lsc.createLSCMessage(userLifeline, classALifeline, "start",
				 Temperature.Cold ,ExecutionKind.MONITORED);
		
		// create synch condition
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		// SYNC0 covers the User lifeline as well as both system lifelines; its "true" expression
		// never fails, so it only aligns them after start.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("SYNC0",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);

		// incA and incB are Hot and EXECUTE; each pairs an Increment action with the property it
		// changes, for example a going from 3 to 4.
		LSCMessage incA = lsc.createLSCMessage(classALifeline, classALifeline, "incA",  Temperature.Hot ,ExecutionKind.EXECUTE);
		
		incA.setActionOnProperty(LSCActionOnProperty.Increment);
		incA.setChangedProperty(classALifeline.getProperty("a"));
		
		LSCMessage incB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incB", Temperature.Hot ,ExecutionKind.EXECUTE);
		 
		 incB.setActionOnProperty(LSCActionOnProperty.Increment);
		 incB.setChangedProperty(classBLifeline.getProperty("b"));
		
		
	
}
	public void createLsc2() {

		LSCInteraction lsc = collaboration.createLSC("Lsc2");
		lsc
				.setDescription("when the user stops the ClassA, the ClassA decA and the ClassB decB\r\n");

		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("ClassA", "CClassA",
				LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("a", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("a", ArgumentType.SPOInt16.toString());
		
		LSCLifeline classBLifeline = lsc.createLSCLifeline("ClassB", "CClassB",
				LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("b", ArgumentType.SPOInt16.toString());
		
		// On stop, the chart performs decA and decB, the Decrement counterparts of Lsc1's actions.
		lsc.createLSCMessage(userLifeline, classALifeline, "stop",
				 Temperature.Cold ,ExecutionKind.MONITORED);
		
		// create synch condition
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("SYNC0",
				coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		LSCMessage decA= lsc.createLSCMessage(classALifeline, classALifeline, "decA",  Temperature.Hot ,ExecutionKind.EXECUTE);
		decA.setActionOnProperty(LSCActionOnProperty.Decrement);
		decA.setChangedProperty(classALifeline.getProperty("a"));
		
		LSCMessage decB = lsc.createLSCMessage(classBLifeline, classBLifeline, "decB", Temperature.Hot ,ExecutionKind.EXECUTE);
		decB.setActionOnProperty(LSCActionOnProperty.Decrement);
		decB.setChangedProperty(classBLifeline.getProperty("b"));
		
		
		
	
}
	public void createLsc3() {

		LSCInteraction lsc = collaboration.createLSC("Lsc3");
		

		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("ClassA", "CClassA",
				LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("a", ArgumentType.SPOInt16.toString());
		
		
		lsc.createLSCMessage(userLifeline, classALifeline, "evalA",
				 Temperature.Cold ,ExecutionKind.MONITORED);
		
		// This overload takes a single lifeline, so the condition covers only ClassA.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("a!=7",
				classALifeline, "a!=7");
		// Hot and MONITORED: the condition is only checked, but it must hold.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);

		// One symbolic constraint, a != 7, backs the opaque text; with a single expression the And
		// joiner has nothing else to combine. For a=3 the condition holds, and for a=7 it fails.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "7",
				LSCOperator.NotEqual,classALifeline,classALifeline.getProperty("a"),LSCLogicalOperator.And);
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(expr);
		cond.setConstrExpressions(constrExpressions);
	
}
	
	
	
	public static void main(String[] args) {
		new CreateSynthExample2().testCreateEx2();
		// Exits with status 0 after the save; an exception thrown by the test would escape before
		// this call.
		System.exit(0);
	}

}
