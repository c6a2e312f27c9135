/*
 * Builds a scenario model named SynthExpressionSolver and saves it. Every chart uses one ClassA
 * lifeline, and LSC1 gives it three SPOInt16 properties A, B and C. LSC1 starts from a cold
 * monitored "start" sent by the user, sets A, B and C to 0, then executes "cont". LSC2, LSC3 and
 * LSC4 are each triggered by "cont", and each executes five increments of one property. LSC5 is
 * also triggered by "cont" and executes "check". LSC6 is triggered by "check": it prints the
 * values, then branches on an alternative fragment whose first operand tests A, B and C.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.regression;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentKind;
import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCLogicalOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

public class SynthExpressionSolver extends LSCElementTest {
	
	/**
	 * Shared by all the createLSC methods, which read it without checking it, so the test method
	 * must assign it before calling any of them.
	 */
	LSCCollaboration collaboration;
	
	/**
	 * Builds the charts in a fixed order into one collaboration, then saves the whole model once
	 * at the end.
	 */
	public void testCreateSynthExpressionSolverLSC() {
		model.setName("SynthExpressionSolver");
		
		collaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		createLSC6();
		
		save(model);
	}
	
	public void createLSC1() {
		LSCInteraction lsc = collaboration.createLSC("LSC1"); 
		// A user-typed lifeline that appears only in this chart, as the sender of the opening
		// "start" message.
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		// The property names given here are the keys that getProperty looks up later, in this
		// chart and the others, so they must match exactly.
		classALifeline.createProperty("A", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("B", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("C", ArgumentType.SPOInt16.toString());
		
		lsc.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		
		// Raw list holding a single EXACT argument with value "0". A new list is built for each
		// set message rather than reusing the same one.
		ArrayList params = new ArrayList();
		MessageParameter par = new MessageParameter("arg0", "int", "0", MessageArgType.EXACT);
		params.add(par);
		
		LSCMessage setA = lsc.createLSCMessage(classALifeline, classALifeline, "setA", params, "void", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		// Marks the message as a Set action on A, so its one argument is the value assigned to
		// that property.
		setA.setActionOnProperty(LSCActionOnProperty.Set);
		setA.setChangedProperty(classALifeline.getProperty("A"));
		
		params = new ArrayList();
		par = new MessageParameter("arg1", "int", "0", MessageArgType.EXACT);
		params.add(par);
		
		LSCMessage setB = lsc.createLSCMessage(classALifeline, classALifeline, "setB", params, "void", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		setB.setActionOnProperty(LSCActionOnProperty.Set);
		setB.setChangedProperty(classALifeline.getProperty("B"));
		
		params = new ArrayList();
		par = new MessageParameter("arg2", "int", "0", MessageArgType.EXACT);
		params.add(par);
		
		LSCMessage setC = lsc.createLSCMessage(classALifeline, classALifeline, "setC", params, "void", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		setC.setActionOnProperty(LSCActionOnProperty.Set);
		setC.setChangedProperty(classALifeline.getProperty("C"));
		
		// The last step of the chart; the name "cont" is the trigger that LSC2 through LSC5
		// monitor.
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Hot, ExecutionKind.EXECUTE);		
	}
	
	public void createLSC2() {
		LSCInteraction lsc = collaboration.createLSC("LSC2"); 
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		// The cold monitored "cont" is the trigger that starts this chart when LSC1 emits it.
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Cold, ExecutionKind.MONITORED);
		
		// Five Increment messages on A follow, all identical; the separate variable names exist
		// only so each message can be configured.
		LSCMessage incA = lsc.createLSCMessage(classALifeline, classALifeline, "incA", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incA.setActionOnProperty(LSCActionOnProperty.Increment);
		incA.setChangedProperty(classALifeline.getProperty("A"));
		
		LSCMessage incA0 = lsc.createLSCMessage(classALifeline, classALifeline, "incA", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incA0.setActionOnProperty(LSCActionOnProperty.Increment);
		incA0.setChangedProperty(classALifeline.getProperty("A"));
		
		LSCMessage incA1 = lsc.createLSCMessage(classALifeline, classALifeline, "incA", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incA1.setActionOnProperty(LSCActionOnProperty.Increment);
		incA1.setChangedProperty(classALifeline.getProperty("A"));
		
		LSCMessage incA2 = lsc.createLSCMessage(classALifeline, classALifeline, "incA", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incA2.setActionOnProperty(LSCActionOnProperty.Increment);
		incA2.setChangedProperty(classALifeline.getProperty("A"));

		LSCMessage incA3 = lsc.createLSCMessage(classALifeline, classALifeline, "incA", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incA3.setActionOnProperty(LSCActionOnProperty.Increment);
		incA3.setChangedProperty(classALifeline.getProperty("A"));
		
	}
	
	public void createLSC3() {
		LSCInteraction lsc = collaboration.createLSC("LSC3"); 
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		// The same "cont" trigger as LSC2, so LSC2, LSC3, LSC4 and LSC5 all become active on that
		// one event.
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Cold, ExecutionKind.MONITORED);

		// Mirrors LSC2 but targets B: five hot executed Increment messages.
		LSCMessage incB = lsc.createLSCMessage(classALifeline, classALifeline, "incB", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incB.setActionOnProperty(LSCActionOnProperty.Increment);
		incB.setChangedProperty(classALifeline.getProperty("B"));
		
		LSCMessage incB0 = lsc.createLSCMessage(classALifeline, classALifeline, "incB", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incB0.setActionOnProperty(LSCActionOnProperty.Increment);
		incB0.setChangedProperty(classALifeline.getProperty("B"));
		
		LSCMessage incB1 = lsc.createLSCMessage(classALifeline, classALifeline, "incB", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incB1.setActionOnProperty(LSCActionOnProperty.Increment);
		incB1.setChangedProperty(classALifeline.getProperty("B"));
		
		LSCMessage incB2 = lsc.createLSCMessage(classALifeline, classALifeline, "incB", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incB2.setActionOnProperty(LSCActionOnProperty.Increment);
		incB2.setChangedProperty(classALifeline.getProperty("B"));

		LSCMessage incB3 = lsc.createLSCMessage(classALifeline, classALifeline, "incB", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incB3.setActionOnProperty(LSCActionOnProperty.Increment);
		incB3.setChangedProperty(classALifeline.getProperty("B"));
		
	}
	
	public void createLSC4() {
		LSCInteraction lsc = collaboration.createLSC("LSC4"); 
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Cold, ExecutionKind.MONITORED);

		// Mirrors LSC2 but targets C: five hot executed Increment messages.
		LSCMessage incC = lsc.createLSCMessage(classALifeline, classALifeline, "incC", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incC.setActionOnProperty(LSCActionOnProperty.Increment);
		incC.setChangedProperty(classALifeline.getProperty("C"));
		
		LSCMessage incC0 = lsc.createLSCMessage(classALifeline, classALifeline, "incC", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incC0.setActionOnProperty(LSCActionOnProperty.Increment);
		incC0.setChangedProperty(classALifeline.getProperty("C"));
		
		LSCMessage incC1 = lsc.createLSCMessage(classALifeline, classALifeline, "incC", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incC1.setActionOnProperty(LSCActionOnProperty.Increment);
		incC1.setChangedProperty(classALifeline.getProperty("C"));
		
		LSCMessage incC2 = lsc.createLSCMessage(classALifeline, classALifeline, "incC", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incC2.setActionOnProperty(LSCActionOnProperty.Increment);
		incC2.setChangedProperty(classALifeline.getProperty("C"));

		LSCMessage incC3 = lsc.createLSCMessage(classALifeline, classALifeline, "incC", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		incC3.setActionOnProperty(LSCActionOnProperty.Increment);
		incC3.setChangedProperty(classALifeline.getProperty("C"));
		
	}
	
	public void createLSC5() {
		LSCInteraction lsc = collaboration.createLSC("LSC5"); 
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Cold, ExecutionKind.MONITORED);

		// The executed "check" is the message that LSC6 monitors as its trigger.
		lsc.createLSCMessage(classALifeline, classALifeline, "check", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		
	}
		
	/**
	 * Builds a chart with a cold monitored "fail" trigger followed by a hot executed opaque
	 * condition whose text is "false".
	 */
	public void createLSC8() {
		LSCInteraction lsc = collaboration.createLSC("LSC8"); 
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(classALifeline, classALifeline, "fail", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The name and the expression text are both "false". Hot temperature and EXECUTE kind are
		// applied after creation.
		LSCStateInvariant invar0 = lsc.createLSCOpaqueCondition("false", classALifeline, "false");
		invar0.setTemperature(Temperature.Hot);
		invar0.setExecution(ExecutionKind.EXECUTE);
	}
	
	/**
	 * Runs after "check": it executes printPropValues, then opens an alt fragment on the lifeline.
	 * The fragment has a guarded "pass" branch and an always-true branch that holds a hot "false"
	 * condition.
	 */
	public void createLSC6() {
		LSCInteraction lsc = collaboration.createLSC("LSC6"); 
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(classALifeline, classALifeline, "check", Temperature.Cold, ExecutionKind.MONITORED);
		
		lsc.createLSCMessage(classALifeline, classALifeline, "printPropValues", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		// The fragment is created on classA; the trailing 0 is passed through as given.
		LSCCombinedFragment alt = lsc.createLSCAltFragment("altFrag", classALifeline, 0);
		
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Compares the value of A with the constant "3" for equality; And joins it to the next
		// expression.
		LSCConstraintExpr expr1 = 
			new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal, 
					classALifeline, classALifeline.getProperty("A"), LSCLogicalOperator.And);
		constrExpressions.add(expr1);
		
		// Compares one property with another, B Greater A, matching the "B>A" part of cond1.
		LSCConstraintExpr expr2 = 
			new LSCConstraintExpr(classALifeline, classALifeline.getProperty("B"), classALifeline, 
					classALifeline.getProperty("A"), LSCOperator.Greater, LSCLogicalOperator.And);
		constrExpressions.add(expr2);
		
		// C Less B, matching the "C<B" part of cond1. Example: with A=3, B=4 and C=2, all three
		// And-ed checks hold (3==3, 4>3, 2<4).
		LSCConstraintExpr expr3 = 
			new LSCConstraintExpr(classALifeline, classALifeline.getProperty("C"), classALifeline, 
					classALifeline.getProperty("B"), LSCOperator.Less, LSCLogicalOperator.And);
		constrExpressions.add(expr3);
		
		// The text form of the three expressions above. It is kept in step with them by hand, so
		// editing one without the other makes them disagree.
		String cond1 = "A==3 && B>A && C<B";
		// The guard passed here is both the text condition and its structured expressions; "pass"
		// is placed inside this operand by passing oper1.
		LSCInteractionOperand oper1 = alt.createSpoOperand(cond1, constrExpressions);
		lsc.createLSCMessage(classALifeline, classALifeline, "pass", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper1);
		
		// The fallback operand has a true guard. The hot executed "false" condition inside it
		// belongs to that branch, not to the chart body.
		LSCInteractionOperand oper2 = alt.createSpoOperandTrue();
		LSCStateInvariant invar0 = lsc.createLSCOpaqueCondition("false", classALifeline, "false", oper2);
		invar0.setTemperature(Temperature.Hot);
		invar0.setExecution(ExecutionKind.EXECUTE);
	}
	
}
