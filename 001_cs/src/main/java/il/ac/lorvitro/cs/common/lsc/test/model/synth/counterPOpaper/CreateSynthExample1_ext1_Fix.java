/*
 * Builds and saves a model of five LSCs over a user lifeline and two system lifelines, classA with
 * property PA and classB with property PB. testCreateSynthEx1_ext1 runs the steps in a fixed
 * order: setUp, naming the inherited model, creating the collaboration stored in the field, one
 * method per LSC, then save. Each create method adds one named LSC to that shared collaboration
 * and builds its own lifelines and properties, so none of them reads objects made by another. main
 * runs the whole sequence once outside a test runner and then ends the JVM.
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

public class CreateSynthExample1_ext1_Fix extends LSCElementTestNoJunit {
/* testCreateSynthEx1_ext1 : create a model corresponding to the first extension to Example 1 in the inc-synth paper.
 * Description of the extension:
 * -----------------------------
 * we add in LSC5 a universal LSC (note the double monitored), that eB is sent as the first message from the user.  
 * LSC4 is also added that uses either PA or PB that cannot be both 6.
 */ 
	
	private LSCCollaboration collaboration;
	
	/**
	 * Every create method dereferences the collaboration field, so calling one before this method
	 * assigns it throws NullPointerException. save comes last so that all five LSCs are in the
	 * model when it is written.
	 */
	public void testCreateSynthEx1_ext1() {
		// Called before the inherited model field is used below.
		setUp();		
		model.setName("SynthEx1_ext1_fixed");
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
		// PA is declared on this LSC's own classA lifeline before getProperty reads it back by
		// name. The declaration is repeated in each LSC that touches PA because each one builds
		// fresh lifelines.
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
		//messages for default
		lsc.createLSCMessage(userLifeline, classALifeline, "eA", Temperature.Cold,ExecutionKind.MONITORED);
		// Hot and EXECUTE: once eA has been seen, the system must itself send incPA from classA to
		// classA.
		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Hot,ExecutionKind.EXECUTE);
		incPA.setChangedProperty(classALifeline.getProperty("PA"));
		// Increment ties the message to PA, so each eA handled here raises PA by one, e.g. from 3
		// to 4.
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
		// The text is true, so the condition always holds. Because it covers both lifelines, it
		// acts as a sync point that orders the incPA above before the incPB below.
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
		// A second always-true sync over both lifelines, placing decPA after incPB.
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
	* createLSC4: create an LSC with a symbolic condition that PA and PB are not both 6.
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
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.EXECUTE);
		// SYMBOLIC marks the condition's values as symbolic. The constraint expressions set below
		// then describe it term by term.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		//create a constraint expression to the cond
		LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "6", LSCOperator.NotEqual,classBLifeline, classBLifeline.getProperty("PB"), LSCLogicalOperator.Or);
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>(); 
		constrExpressions.add(expr);
		LSCConstraintExpr expr2 = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "6", LSCOperator.NotEqual,classALifeline, classALifeline.getProperty("PA"), LSCLogicalOperator.Or);
		constrExpressions.add(expr2);
		// Worked cases: PA=6, PB=5 gives false Or true, which is true, so the condition holds.
		// Only PA=6 with PB=6 makes both terms false.
		cond.setConstrExpressions(constrExpressions);		
	}	
	
	/**
	* createLSC5: create an universal LSC with concrete messages.
	*/		
	public void createLSC5(){
		LSCInteraction lsc = collaboration.createLSC("LSC5");
		//lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User","User",LifelineType.USER,Binding.STATIC);
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB","ClassB",LifelineType.SYSTEM,Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.STATIC);
		classALifeline.createProperty("PA",ArgumentType.SPOInt16.toString());
		
		// Two identical cold monitored eB messages from the user to classB come first, and the
		// chart only watches for them.
		lsc.createLSCMessage(userLifeline, classBLifeline, "eB", Temperature.Cold, ExecutionKind.MONITORED);	
		lsc.createLSCMessage(userLifeline, classBLifeline, "eB", Temperature.Cold,ExecutionKind.MONITORED);				
		// eA is hot though still monitored: after the two eB messages have been seen, an eA from
		// the user must follow.
		lsc.createLSCMessage(userLifeline, classALifeline, "eA", Temperature.Hot,ExecutionKind.MONITORED);
		
	}

	public static void main(String[] args) {
		// Runs the build without a test runner. System.exit(0) then ends the JVM even if
		// non-daemon threads started during the build are still alive.
		CreateSynthExample1_ext1_Fix cre = new CreateSynthExample1_ext1_Fix();
		cre.testCreateSynthEx1_ext1();
		System.exit(0);
	}	
}
