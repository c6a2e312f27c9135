/*
 * Builds an LSC model named ExpSolver2 and writes it out through the inherited save. A run goes
 * from main to testCreateSynthExpressionSolver, which calls setUp, names the model, stores a new
 * collaboration in the field and adds charts LSC1, 2, 5 and 6. The first three charts link start,
 * setVal, cont, incVal and check messages on a ClassA lifeline in the same way as in
 * CreateSynthExpressionSolver. LSC6 differs: after the three monitored checks and printPropValues,
 * it ends with one hot structured condition on classA1.val instead of an alt fragment.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.conflict;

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
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

import java.util.ArrayList;

public class CreateSynthExpressionSolver2 extends LSCElementTestNoJunit {

	/**
	 * Assigned in testCreateSynthExpressionSolver before any createLSC method runs. Each of those
	 * methods reads it, so none of them can be called on its own first.
	 */
	private LSCCollaboration collaboration;
	
	/**
	 * setUp must run before model is touched. save comes last so that all four charts are written.
	 */
	public void testCreateSynthExpressionSolver() {
		
	   	setUp();
	   	model.setName("ExpSolver2");
		collaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC5();
		createLSC6();
			
		save(model);
	}

	/**
	 * A cold, monitored start from the static User lifeline leads to the hot, executed setVal and
	 * cont self-messages on classA.
	 */
	public void createLSC1() {
		LSCInteraction lsc = collaboration.createLSC("LSC1");
		
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);		
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		// Created before getProperty("val") is called below, so that the lookup names an existing
		// SPOInt16 property whose initial value is "0".
		classALifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		
		lsc.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
	    // One exact int argument "0". With the Set action, setVal is recorded as setting val to
	    // it.
	    MessageParameter par = new MessageParameter("arg0", "int", "0", MessageArgType.EXACT);
	    params.add(par);
	    
	    LSCMessage setA = lsc.createLSCMessage(classALifeline, classALifeline, "setVal", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
	    setA.setChangedProperty(classALifeline.getProperty("val"));
	    setA.setActionOnProperty(LSCActionOnProperty.Set);
		
		// The executed cont here matches the cold, monitored cont that opens both LSC2 and LSC5.
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Hot, ExecutionKind.EXECUTE);

	}

	/**
	 * After the monitored cont, executes five incVal self-messages, each marked Increment on val.
	 * Five increments from 0 give 5.
	 */
	public void createLSC2() {
		LSCInteraction lsc = collaboration.createLSC("LSC2");
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		classALifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Cold, ExecutionKind.MONITORED);
		
	    LSCMessage incA = lsc.createLSCMessage(classALifeline, classALifeline, "incVal", Temperature.Hot, ExecutionKind.EXECUTE);
	    incA.setChangedProperty(classALifeline.getProperty("val"));
	    incA.setActionOnProperty(LSCActionOnProperty.Increment);
	    
		LSCMessage incA0 = lsc.createLSCMessage(classALifeline, classALifeline, "incVal", Temperature.Hot, ExecutionKind.EXECUTE);
	    incA0.setChangedProperty(classALifeline.getProperty("val"));
	    incA0.setActionOnProperty(LSCActionOnProperty.Increment);
	    
		LSCMessage incA1 = lsc.createLSCMessage(classALifeline, classALifeline, "incVal", Temperature.Hot, ExecutionKind.EXECUTE);
	    incA1.setChangedProperty(classALifeline.getProperty("val"));
	    incA1.setActionOnProperty(LSCActionOnProperty.Increment);
	    
		LSCMessage incA2 = lsc.createLSCMessage(classALifeline, classALifeline, "incVal", Temperature.Hot, ExecutionKind.EXECUTE);
	    incA2.setChangedProperty(classALifeline.getProperty("val"));
	    incA2.setActionOnProperty(LSCActionOnProperty.Increment);
	    
		LSCMessage incA3 = lsc.createLSCMessage(classALifeline, classALifeline, "incVal", Temperature.Hot, ExecutionKind.EXECUTE);
	    incA3.setChangedProperty(classALifeline.getProperty("val"));
	    incA3.setActionOnProperty(LSCActionOnProperty.Increment);
	    

	}


	
	/**
	 * Starts on the same cont as LSC2, then executes check, which LSC6 monitors.
	 */
	public void createLSC5() {
		LSCInteraction lsc = collaboration.createLSC("LSC5");
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		classALifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(classALifeline, classALifeline, "check", Temperature.Hot, ExecutionKind.EXECUTE);

	}
	
	/**
	 * Three static ClassA lifelines, each with its own val starting at "0", monitor check in turn
	 * before classA1 executes printPropValues.
	 */
	public void createLSC6() {
		LSCInteraction lsc = collaboration.createLSC("LSC6");
		
		LSCLifeline classA1Lifeline = lsc.createLSCLifeline("classA1", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		LSCLifeline classA2Lifeline = lsc.createLSCLifeline("classA2", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		LSCLifeline classA3Lifeline = lsc.createLSCLifeline("classA3", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		classA3Lifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		classA1Lifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		classA2Lifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		
		// The variable is overwritten by each later call and never read afterwards.
		LSCMessage check = lsc.createLSCMessage(classA1Lifeline, classA1Lifeline, "check", Temperature.Cold, ExecutionKind.MONITORED);
		
		check = lsc.createLSCMessage(classA2Lifeline, classA2Lifeline, "check", Temperature.Cold, ExecutionKind.MONITORED);
	    
		check = lsc.createLSCMessage(classA3Lifeline, classA3Lifeline, "check", Temperature.Cold, ExecutionKind.MONITORED);
		
		lsc.createLSCMessage(classA1Lifeline, classA1Lifeline, "printPropValues", Temperature.Hot, ExecutionKind.EXECUTE);

		ArrayList<LSCLifeline> covereds = new ArrayList<LSCLifeline>();
		covereds.add(classA1Lifeline);
		covereds.add(classA2Lifeline);
		covereds.add(classA3Lifeline);
					
		// A single expression, classA1.val Equal 3 joined with And. classA2 and classA3 are
		// covered by the condition but appear in no expression.
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		
		LSCConstraintExpr expr1 =new LSCConstraintExpr( ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal, classA1Lifeline, classA1Lifeline.getProperty("val"), LSCLogicalOperator.And);
		constrExpressions.add(expr1);
		
		// "A==3" is passed as separate text from the expression list, and nothing checks it
		// against that list. Only the temperature is set afterwards. Unlike the alt-fragment
		// condition in CreateSynthExpressionSolver, no execution kind is set.
		LSCStateInvariant cond  =  lsc.createStructuredCondition("A==3", covereds, constrExpressions);
		cond.setTemperature(Temperature.Hot);

	}

	
   /**
    * Builds and saves the model without a test runner, then System.exit(0) ends the JVM even if
    * other threads are still alive.
    */
   public static void main(String[] args) {
		CreateSynthExpressionSolver2 creator = new CreateSynthExpressionSolver2();
		
		creator.testCreateSynthExpressionSolver();
		
		System.exit(0);
   }

}
