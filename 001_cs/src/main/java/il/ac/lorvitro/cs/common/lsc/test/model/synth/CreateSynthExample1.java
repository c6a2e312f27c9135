/*
 * Builds a synthesis test model named SynthEx1: one collaboration holding four live sequence
 * charts over a User lifeline and two system lifelines, classA and classB, each with a 16-bit
 * integer property that starts at "0". testCreateSynthEx1 first puts a new collaboration in the
 * shared field, then has each create method add one chart to it, and finally saves the inherited
 * model. Every chart declares its own lifelines and properties, so each getProperty lookup refers
 * to a property created earlier in the same method. main runs the build outside a test runner.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth;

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
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

public class CreateSynthExample1 extends LSCElementTest 
{
	/**
	 * Set by testCreateSynthEx1 before any create method runs; each of them dereferences it, so
	 * calling one of them first throws a NullPointerException.
	 */
	LSCCollaboration collaboration;

	/**
	 * Charts are added in the order default, LSC2, LSC3, LSC4, all after the collaboration exists.
	 */
	public void testCreateSynthEx1() 
	{
		model.setName("SynthEx1");
		
		collaboration = model.createLSCCollaboration();
		createdefault();
		createLSC2();
		createLSC3();
		createLSC4();
		
		save(model);
	}

	public void createdefault()
	{
		LSCInteraction lsc = collaboration.createLSC("default");

		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		// PA is declared on this lifeline so that the getProperty call below finds it by name.
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString(), "0");

		// The cold, monitored eA from the user is the event this chart watches for. The hot,
		// executed self message incPA that follows is the response, and it increments PA.
		lsc.createLSCMessage(userLifeline, classALifeline, "eA", Temperature.Cold, ExecutionKind.MONITORED);

		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA",
			Temperature.Hot, ExecutionKind.EXECUTE);
		incPA.setChangedProperty(classALifeline.getProperty("PA"));

		incPA.setActionOnProperty(LSCActionOnProperty.Increment);
	}

	public void createLSC2()
	{
		LSCInteraction lsc = collaboration.createLSC("LSC2");

		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);

		// Same shape as the default chart, with classB, PB, eB and incPB in place of classA, PA,
		// eA and incPA.
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString(), "0");

		lsc.createLSCMessage(userLifeline, classBLifeline, "eB",
			Temperature.Cold, ExecutionKind.MONITORED);

		LSCMessage incPB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incPB",
			Temperature.Hot, ExecutionKind.EXECUTE);

		incPB.setChangedProperty(classBLifeline.getProperty("PB"));

		incPB.setActionOnProperty(LSCActionOnProperty.Increment);
	}

	public void createLSC3()
	{
		LSCInteraction lsc = collaboration.createLSC("LSC3");

		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString(), "0");
		
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString(), "0");

		// In this chart both increments are cold and monitored, so they are observed rather than
		// carried out. The only executed step is the final hot decPA.
		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA",
			Temperature.Cold, ExecutionKind.MONITORED);

		incPA.setChangedProperty(classALifeline.getProperty("PA"));

		incPA.setActionOnProperty(LSCActionOnProperty.Increment);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);

		// An always-true cold condition that covers both lifelines, so it links classA and classB
		// at this point rather than testing a value.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);

		LSCMessage incPB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incPB",
			Temperature.Cold, ExecutionKind.MONITORED);
		
		incPB.setChangedProperty(classBLifeline.getProperty("PB"));

		incPB.setActionOnProperty(LSCActionOnProperty.Increment);

		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		// A second always-true condition over both lifelines, built from its own list, placed
		// between incPB and decPA.
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
		con2.setTemperature(Temperature.Cold);
        con2.setExecution(ExecutionKind.MONITORED);

		LSCMessage decPA = lsc.createLSCMessage(classALifeline, classALifeline, "decPA",
			Temperature.Hot, ExecutionKind.EXECUTE);

		decPA.setChangedProperty(classALifeline.getProperty("PA"));

		// Decrement on the same PA property that incPA increments.
		decPA.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
	public void createLSC4()
	{
		LSCInteraction lsc = collaboration.createLSC("LSC4");

		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString(), "0");
		
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString(), "0");

		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA",
			Temperature.Cold, ExecutionKind.MONITORED);

		incPA.setChangedProperty(classALifeline.getProperty("PA"));

		incPA.setActionOnProperty(LSCActionOnProperty.Increment);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);

		// Hot, executed and symbolic. The text PA!=6 || PB!=6 is given as both the name and the
		// expression, and it is also spelled out as structured constraints below.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("PA!=6 || PB!=6", coveredLifelines, "PA!=6 || PB!=6");
		cond.setTemperature(Temperature.Hot);
        cond.setExecution(ExecutionKind.EXECUTE);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		// Each constraint compares one lifeline property with the literal "6" using NotEqual and
		// carries Or, matching the || in the text. With PA=6 and PB=5 the text is true; only PA=6
		// together with PB=6 makes it false.
		LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, 
				"6", LSCOperator.NotEqual, classALifeline, classALifeline.getProperty("PA"), LSCLogicalOperator.Or);
		
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(expr);
		
		LSCConstraintExpr expr2 = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, 
				"6", LSCOperator.NotEqual, classBLifeline, classBLifeline.getProperty("PB"), LSCLogicalOperator.Or);
		constrExpressions.add(expr2);
	    
		cond.setConstrExpressions(constrExpressions);
	}


	/**
	 * System.exit(0) ends the JVM with status 0 even if non-daemon threads are still running.
	 */
	public static void main(String[] args)
	{
		new CreateSynthExample1().testCreateSynthEx1();

		System.exit(0);
	}

}
