/*
 * Builds and saves the model SynthEx1_ext1, which has the same default, LSC2, LSC3 and LSC4 charts
 * as SynthEx1 plus a fifth chart, LSC5, made of User events only. The entry method runs setUp,
 * names the model, and stores one collaboration in the collaboration field that every create
 * method reads. It then adds the five charts in a fixed order and saves the model only after the
 * last one. Within each chart, the lifelines and their PA or PB properties are declared before any
 * message refers to them, and property-changing messages fetch the property back by name from
 * their own lifeline.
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

public class CreateSynthExample1_ext1 extends LSCElementTestNoJunit{
	
	/**
	 * Shared by all create methods; it is null until testCreateSynthEx1 assigns it, so those
	 * methods must run only after that assignment.
	 */
	private LSCCollaboration collaboration;

	/**
	 * Test creation of an LSCCollaboration.
	 */
	public void testCreateSynthEx1_ext1() {
		
		//Generate name for model and collaboration
		setUp();
		model.setName("SynthEx1_ext1");
		collaboration = model.createLSCCollaboration();
		createdefault();
		createLSC2();
		createLSC3();
		createLSC4();
		// LSC5 is created last, after the four charts that also appear in SynthEx1; save follows
		// so the written model includes it.
		createLSC5();
		save(model);		
	}
	
	/**
	 * Chart default: User sends eA to classA as Cold and monitored, then classA sends itself a
	 * Hot, executed incPA that increments PA.
	 */
	public void createdefault(){
		
		LSCInteraction lsc = collaboration.createLSC("default");

		// User
		LSCLifeline userLifelineDef = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		// ClassA
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
		// eA()
		lsc.createLSCMessage(userLifelineDef, classALifeline, "eA", Temperature.Cold, ExecutionKind.MONITORED);
		// incPA()
		LSCMessage incPADef = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Hot, ExecutionKind.EXECUTE);
		// The name passed here must equal the one passed to createProperty on the same lifeline,
		// or the message would not point at that property.
		incPADef.setChangedProperty(classALifeline.getProperty("PA"));
		incPADef.setActionOnProperty(LSCActionOnProperty.Increment);
	}
	
	/**
	 * Chart LSC2 repeats that pattern on classB with eB and a Hot, executed incPB that increments
	 * PB.
	 */
	public void createLSC2(){
		
		LSCInteraction lsc = collaboration.createLSC("LSC2");

		// User
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		// ClassB
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
		// eB()
		lsc.createLSCMessage(userLifeline, classBLifeline, "eB", Temperature.Cold, ExecutionKind.MONITORED);

		// incPB()
		LSCMessage incPB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incPB", Temperature.Hot, ExecutionKind.EXECUTE);
		incPB.setChangedProperty(classBLifeline.getProperty("PB"));
		incPB.setActionOnProperty(LSCActionOnProperty.Increment);		
	}
	
/**
 * Chart LSC3 places Cold, monitored incPA and incPB messages between two Cold sync conditions over
 * both lifelines. It ends with a Hot, executed decPA that decrements PA.
 */
public void createLSC3(){
		
		LSCInteraction lsc = collaboration.createLSC("LSC3");

		//ClassA
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
		
		//ClassB
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
	
		// incPA()
		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Cold, ExecutionKind.MONITORED);
		incPA.setChangedProperty(classALifeline.getProperty("PA"));
		incPA.setActionOnProperty(LSCActionOnProperty.Increment);
		
		//condition {}
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline> ();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// incPB()
		LSCMessage incPB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incPB", Temperature.Cold, ExecutionKind.MONITORED);
		incPB.setChangedProperty(classBLifeline.getProperty("PB"));
		incPB.setActionOnProperty(LSCActionOnProperty.Increment);
		
		//condition {}
		coveredLifelines = new ArrayList<LSCLifeline> ();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
		con2.setTemperature(Temperature.Cold);
		con2.setExecution(ExecutionKind.MONITORED);
		
		// decPA()
		LSCMessage decPA = lsc.createLSCMessage(classALifeline, classALifeline, "decPA", Temperature.Hot, ExecutionKind.EXECUTE);
		decPA.setChangedProperty(classALifeline.getProperty("PA"));
		decPA.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
	/**
	 * Chart LSC4 puts a Cold, monitored incPA before a Hot, executed condition over both
	 * lifelines. That condition reads PA!=6 || PB!=6 as text and is also given as structured
	 * expressions.
	 */
	public void createLSC4(){
		
		LSCInteraction lsc = collaboration.createLSC("LSC4");

		//ClassA
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
		
		//ClassB
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
	
		// incPA()
		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Cold, ExecutionKind.MONITORED);
		incPA.setChangedProperty(classALifeline.getProperty("PA"));
		incPA.setActionOnProperty(LSCActionOnProperty.Increment);
		
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline> ();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("PA!=6 || PB!=6", coveredLifelines, "PA!=6 || PB!=6");
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.EXECUTE);
		
		// The structured list holds a NotEqual-6 test on PB and then one on PA, joined with Or.
		// For example, with PA=6 and PB=6 neither test is true, so the condition is false, while
		// any other value of either property makes it true.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "6", LSCOperator.NotEqual, classBLifeline, classBLifeline.getProperty("PB"), LSCLogicalOperator.Or);
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(expr);
		
		LSCConstraintExpr expr2 = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,	"6", LSCOperator.NotEqual,	classALifeline, classALifeline.getProperty("PA"),	LSCLogicalOperator.Or);
		constrExpressions.add(expr2);
		
		cond.setConstrExpressions(constrExpressions);

	}
	
	/**
	 * Chart LSC5 has a User lifeline and both system lifelines, each with its property declared,
	 * but no message changes a property. Its messages are two Cold, monitored eB sends to classB
	 * followed by a Hot, monitored eA to classA.
	 */
	public void createLSC5(){
		
		LSCInteraction lsc = collaboration.createLSC("LSC5");

		// User
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		// ClassB
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		// PA and PB are declared here, but no message in this chart reads or changes them.
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
		
		//ClassA
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
		
		// eB()
		lsc.createLSCMessage(userLifeline, classBLifeline, "eB", Temperature.Cold, ExecutionKind.MONITORED);
		// This repeats the previous call on purpose: each call adds its own eB message, so the
		// chart holds two eB messages in a row before eA.
		lsc.createLSCMessage(userLifeline, classBLifeline, "eB", Temperature.Cold, ExecutionKind.MONITORED);

		// eA()
		lsc.createLSCMessage(userLifeline, classALifeline, "eA", Temperature.Hot, ExecutionKind.MONITORED);
		
	}
	
	/**
	 * main method.
	 * 
	 * @param args no args
	 */	
	public static void main(String[] args) {			

		new CreateSynthExample1_ext1().testCreateSynthEx1_ext1();

		// Ends the JVM once the model is saved; an exception thrown while building or saving
		// leaves main before this call.
		System.exit(0);
   }
}
