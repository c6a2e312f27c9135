/*
 * Builds a synthesis example model named SynthEx1 out of four charts and saves it, using the model
 * object and the save method inherited from LSCElementTestNoJunit. The entry method calls setUp,
 * names the model, stores a new collaboration in the collaboration field, fills it chart by chart,
 * and saves it last. Each chart-building method reads that field, so none of them may run before
 * it is assigned. Each chart declares its own lifelines and their PA or PB properties, and each
 * message that changes a property points at the property object fetched back by name from the same
 * lifeline.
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

public class CreateSynthExample1 extends LSCElementTestNoJunit{
	
	/**
	 * Collaboration that every chart is added to; it stays null until testCreateSynthEx1 assigns
	 * it, so calling a create method first would throw a NullPointerException.
	 */
	private LSCCollaboration collaboration;

	/**
	 * Test creation of an LSCCollaboration.
	 */
	public void testCreateSynthEx1() {
		
		//Generate name for model and collaboration
		setUp();
		model.setName("SynthEx1");
		collaboration = model.createLSCCollaboration();
		// The charts are added to the one collaboration in this order, and save comes after all of
		// them so the written model contains each chart.
		createdefault();
		createLSC2();
		createLSC3();
		createLSC4();
		save(model);		
	}
	
	/**
	 * Builds the chart named default: a User lifeline sends eA to classA as a Cold, monitored
	 * message, then classA sends itself incPA as a Hot, executed message that increments its PA
	 * property.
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
		// The property is looked up on this lifeline by the same name given to createProperty
		// above, so the two strings must match.
		incPADef.setChangedProperty(classALifeline.getProperty("PA"));
		incPADef.setActionOnProperty(LSCActionOnProperty.Increment);
	}
	
	/**
	 * Builds LSC2 the same way for classB: User sends eB as Cold and monitored, then classB sends
	 * itself a Hot, executed incPB that increments PB.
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
 * Builds LSC3 with no User lifeline. Cold, monitored incPA and incPB messages alternate with two
 * Cold sync conditions over both lifelines, and the chart ends with a Hot, executed decPA that
 * decrements PA.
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
		// The condition covers classA and classB, and its expression text is simply true.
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
	 * Builds LSC4: a Cold, monitored incPA is followed by a Hot, executed condition over both
	 * lifelines. The condition is given both as the text PA!=6 || PB!=6 and as a list of
	 * structured expressions.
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
		
		// SYMBOLIC is set together with the structured expression list below. The PB test is added
		// to the list first and the PA test second, the reverse of their order in the text.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		// Each expression names the lifeline and the property object it reads, with 6 given as a
		// string; for example, PA=6 and PB=5 makes the PB test true, so the Or of the two holds.
		LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "6", LSCOperator.NotEqual, classBLifeline, classBLifeline.getProperty("PB"), LSCLogicalOperator.Or);
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(expr);
		
		LSCConstraintExpr expr2 = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,	"6", LSCOperator.NotEqual,	classALifeline, classALifeline.getProperty("PA"),	LSCLogicalOperator.Or);
		constrExpressions.add(expr2);
		
		cond.setConstrExpressions(constrExpressions);

	}
	
	/**
	 * main method.
	 * 
	 * @param args no args
	 */	
	public static void main(String[] args) {			

		new CreateSynthExample1().testCreateSynthEx1();

		// Ends the JVM after the model is saved; if testCreateSynthEx1 throws, the exception
		// leaves main before this line is reached.
		System.exit(0);
   }
}
