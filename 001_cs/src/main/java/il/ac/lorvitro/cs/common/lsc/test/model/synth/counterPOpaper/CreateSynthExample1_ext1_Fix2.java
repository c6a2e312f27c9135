/*
 * Builds and saves a model of five LSCs over a user lifeline and two system lifelines, classA
 * holding PA and classB holding PB. testCreateSynthEx1_ext1_fixed2 calls setUp, names the
 * inherited model, stores a new collaboration in the field, adds the charts one by one, and saves.
 * Every create method reads that field and builds its own lifelines and properties, so the methods
 * depend only on the field being set, not on each other. main drives the same sequence from the
 * command line and exits.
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

public class CreateSynthExample1_ext1_Fix2 extends LSCElementTestNoJunit {
/* testCreateSynthEx1_ext1_fixed2 : create a model corresponding to the fixed model of the first extension to Example 1 in the inc-synth paper.
 * Compared to CreateSynthExample1_ext1_Fix, the condition of LSC4 is hot, and LSC5 forbids
 * two eA messages from the user by a hot "false" condition, followed by eB.
 */ 
	
	private LSCCollaboration collaboration;
	
	/**
	 * The create methods all call through the collaboration field, so it must be assigned here
	 * first or they throw NullPointerException. save is the last step, after every chart has been
	 * added.
	 */
	public void testCreateSynthEx1_ext1_fixed2() {
		// Runs before the inherited model field is used below.
		setUp();		
		model.setName("SynthEx1_ext1_fixed2");
		collaboration = model.createLSCCollaboration();		
		createdefault();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();	 
		save(model);
	}

	public void createdefault(){
		LSCInteraction lsc = collaboration.createLSC("default");
		//lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",LifelineType.USER,Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",LifelineType.SYSTEM,Binding.STATIC);
		// Declared before getProperty looks PA up by name on this same lifeline. Each chart
		// repeats the declaration because its lifelines are new objects.
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
		//messages for default
		lsc.createLSCMessage(userLifeline, classALifeline, "eA", Temperature.Cold,ExecutionKind.MONITORED);
		// Hot and EXECUTE, so after eA the system is required to send incPA to classA itself.
		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Hot,ExecutionKind.EXECUTE);
		incPA.setChangedProperty(classALifeline.getProperty("PA"));
		// With Increment on PA, each handled eA adds one to PA, e.g. 2 becomes 3.
		incPA.setActionOnProperty(LSCActionOnProperty.Increment);
	}

	public void createLSC2(){
		LSCInteraction lsc = collaboration.createLSC("LSC2");
		//lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",LifelineType.USER,Binding.STATIC);
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM,Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
		//messages
		lsc.createLSCMessage(userLifeline, classBLifeline, "eB", Temperature.Cold,ExecutionKind.MONITORED);
		LSCMessage incPB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incPB", Temperature.Hot,ExecutionKind.EXECUTE);
		incPB.setChangedProperty(classBLifeline.getProperty("PB"));
		incPB.setActionOnProperty(LSCActionOnProperty.Increment);
	}
	
	public void createLSC3(){
		LSCInteraction lsc = collaboration.createLSC("LSC3");
		//lifelines
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",LifelineType.SYSTEM,Binding.STATIC);
		classALifeline.createProperty("PA",ArgumentType.SPOInt16.toString());
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM,Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
		//PA loop	
		//--------
		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Cold,ExecutionKind.MONITORED);
		incPA.setChangedProperty(classALifeline.getProperty("PA"));
		incPA.setActionOnProperty(LSCActionOnProperty.Increment);
		//condition for loop
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<>();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		// Always-true condition across both lifelines. Covering both makes it a sync point, so
		// incPA above must come before incPB below.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		//PB loop
		//--------
		LSCMessage incPB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incPB", Temperature.Cold,ExecutionKind.MONITORED);
		incPB.setChangedProperty(classBLifeline.getProperty("PB"));
		incPB.setActionOnProperty(LSCActionOnProperty.Increment);
		// condition on invariant
		coveredLifelines = new ArrayList<>();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		// Another always-true sync over both lifelines, ordering decPA after incPB.
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("sync",coveredLifelines,"true");
		con2.setTemperature(Temperature.Cold);
		con2.setExecution(ExecutionKind.MONITORED);
		//PA loop back
		//------------
		LSCMessage decPA = lsc.createLSCMessage(classALifeline, classALifeline, "decPA", Temperature.Hot, ExecutionKind.EXECUTE);
		decPA.setChangedProperty(classALifeline.getProperty("PA"));
		decPA.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
	/**
	* createLSC4: create an LSC with a hot symbolic condition that PA and PB are not both 6.
	*/
	public void createLSC4(){
		LSCInteraction lsc = collaboration.createLSC("LSC4");
		//lifelines
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",LifelineType.SYSTEM,Binding.STATIC);
		classALifeline.createProperty("PA",ArgumentType.SPOInt16.toString());
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM,Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
		//messages
		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Cold,ExecutionKind.MONITORED);
		incPA.setChangedProperty(classALifeline.getProperty("PA"));
		incPA.setActionOnProperty(LSCActionOnProperty.Increment);
		//condition for LSC4
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<>();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("PA!=6 || PB!=6",coveredLifelines,"PA!=6 || PB!=6");
		// Hot: a run in which PA and PB are both 6 at this point violates the chart instead of
		// merely leaving it.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.EXECUTE);
		// Values are treated as symbolic. The two constraint expressions attached below spell out
		// the condition term by term.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		//create a constraint expression to the cond
		LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "6", LSCOperator.NotEqual,classBLifeline, classBLifeline.getProperty("PB"), LSCLogicalOperator.Or);
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>(); 
		constrExpressions.add(expr);
		LSCConstraintExpr expr2 = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "6", LSCOperator.NotEqual,classALifeline, classALifeline.getProperty("PA"), LSCLogicalOperator.Or);
		constrExpressions.add(expr2);
		// Worked cases: PA=5, PB=6 gives true Or false, which is true, so it passes. PA=6 with
		// PB=6 gives false Or false, which is the only failing case.
		cond.setConstrExpressions(constrExpressions);
		
	}	
	
	/**
	* createLSC5: create an universal LSC with concrete messages and a condition.
	*/		
	public void createLSC5(){
		LSCInteraction lsc = collaboration.createLSC("LSC5");
		//lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User","User",LifelineType.USER,Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.STATIC);
		classALifeline.createProperty("PA",ArgumentType.SPOInt16.toString());		
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB","ClassB",LifelineType.SYSTEM,Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
		
		//eA msgs
		lsc.createLSCMessage(userLifeline, classALifeline, "eA", Temperature.Cold,ExecutionKind.MONITORED);		
		lsc.createLSCMessage(userLifeline, classALifeline, "eA", Temperature.Cold,ExecutionKind.MONITORED);			
		//hot condition "false" after the two eA msgs
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("false",userLifeline,"false");
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		
		//eB msg
		lsc.createLSCMessage(userLifeline, classBLifeline, "eB", Temperature.Cold,ExecutionKind.MONITORED);				

	}

	public static void main(String[] args) {
		// Builds and saves the model without a test runner, then System.exit(0) stops the JVM even
		// if non-daemon threads are still running.
		CreateSynthExample1_ext1_Fix2 cre = new CreateSynthExample1_ext1_Fix2();
		cre.testCreateSynthEx1_ext1_fixed2();
		System.exit(0);
	}	
}
