/*
 * Builds and saves the IncDecWithParam model, three charts that each put an SPOInt16 counter on a
 * ClassB lifeline. LSC1 reacts to a user start message by setting counter to the exact argument 4
 * and sending cont. LSC2 is entered on cont, increments counter twice by 5, decrements it by 10
 * and sends done. LSC3 is entered on done and places a cold counter==4 condition, then a hot false
 * condition. The charts are linked only by these message names, and the test method must create
 * the collaboration before any createLSC method runs.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.regression;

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
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

public class IncDecWithParamTest extends LSCElementTest {
	LSCCollaboration spoCollaboration;
	/**
	 * Holds the collaboration that all three charts are added to; it is assigned by the test
	 * method, so each createLSC method depends on that call order.
	 */
	private LSCCollaboration collaboration;
	
	public void testCreateIncDecWithParam() {
		model.setName("IncDecWithParam");		
		collaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();		
		createLSC3();
		save(model);
    }
	
	public void createLSC1() {
		// ------------------- LSC1 ---------------------------
		LSCInteraction lsc = collaboration.createLSC("LSC1");
		
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "Env",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",
				LifelineType.SYSTEM, Binding.STATIC);
		
		// Each chart declares counter again on its own classB lifeline with initial value 0, and
		// the getProperty lookups below resolve against that lifeline.
		classBLifeline.createProperty("counter", ArgumentType.SPOInt16.toString(), "0");
		
		lsc.createLSCMessage(userLifeline, classBLifeline, "start",
				Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
		MessageParameter par = new MessageParameter("X", "int", "4",
				MessageArgType.EXACT);
		params.add(par);
		// Set with the exact argument 4 gives counter its starting value for the increments and
		// decrement in LSC2.
		LSCMessage setCounter = lsc.createLSCMessage(classBLifeline,
				classBLifeline, "setCounter", params, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classBLifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		
		// cont is the message LSC2 monitors, so this hot send is what carries the run into the
		// next chart.
		lsc.createLSCMessage(classBLifeline, classBLifeline, "cont",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createLSC2() {
		// ------------------- LSC2 ---------------------------
		LSCInteraction lsc = collaboration.createLSC("LSC2");
		
		lsc.createLSCLifeline("User", "Env",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",
				LifelineType.SYSTEM, Binding.STATIC);
		
		classBLifeline.createProperty("counter", ArgumentType.SPOInt16.toString(), "0");

		lsc.createLSCMessage(classBLifeline, classBLifeline, "cont",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
		MessageParameter par = new MessageParameter("incParA", "int", "5",
				MessageArgType.EXACT);
		params.add(par);
		LSCMessage incCounter = lsc.createLSCMessage(classBLifeline,
				classBLifeline, "incCounter", params, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		incCounter.setChangedProperty(classBLifeline.getProperty("counter"));	
		incCounter.setActionOnProperty(LSCActionOnProperty.Increment);
		
		
        // A fresh list for each message, so each message carries only its own parameter instead of
        // also collecting the earlier ones.
        params = new ArrayList<MessageParameter>();
        
        par = new MessageParameter("incParB", "int", "5",
				MessageArgType.EXACT);
        params.add(par);
		LSCMessage incCounter2 = lsc.createLSCMessage(classBLifeline,
				classBLifeline, "incCounter", params, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		incCounter2.setChangedProperty(classBLifeline.getProperty("counter"));
		incCounter2.setActionOnProperty(LSCActionOnProperty.Increment);
		
		params = new ArrayList<MessageParameter>();
        par = new MessageParameter("dec", "int", "10",
                MessageArgType.EXACT);
        params.add(par);
		// Worked trace, assuming each Increment adds its exact argument and the Decrement
		// subtracts its own: counter goes 4, 9, 14, then 4, the value LSC3 checks for.
		LSCMessage decCounter = lsc.createLSCMessage(classBLifeline,
				classBLifeline, "decCounter", params, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		decCounter.setChangedProperty(classBLifeline.getProperty("counter"));
		decCounter.setActionOnProperty(LSCActionOnProperty.Decrement);
		
		// done is the message LSC3 monitors.
		lsc.createLSCMessage(classBLifeline, classBLifeline, "done",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createLSC3() {
		// ------------------- LSC3 --------------
		// classB->done() --> [counter == 4]; [false]
		// message cold , conditions cold and hot
		
		LSCInteraction lsc = collaboration.createLSC("LSC3");
		
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",
				LifelineType.SYSTEM, Binding.STATIC);
		
		classBLifeline.createProperty("counter", ArgumentType.SPOInt16.toString(), "0");

		lsc.createLSCMessage(classBLifeline, classBLifeline, "done",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		// Opaque condition whose text is counter==4. Its structured constraint is attached
		// separately below through setConstrExpressions, instead of being passed at creation as
		// CondTest's structured condition is.
		LSCStateInvariant invar = lsc.createLSCOpaqueCondition(
				"counter==4", classBLifeline, "counter==4");
		invar.setTemperature(Temperature.Cold);
		invar.setExecution(ExecutionKind.MONITORED);
		
        ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
            		"4", LSCOperator.Equal, classBLifeline, classBLifeline.getProperty("counter"), 
                    LSCLogicalOperator.And);
        constrExpressions.add(expr);
        invar.setConstrExpressions(constrExpressions);
		
		
		// A hot condition whose expression is the literal false, with no constraint expressions,
		// placed right after the cold counter check on the same lifeline.
		invar = lsc.createLSCOpaqueCondition(
				"false", classBLifeline, "false");
		invar.setTemperature(Temperature.Hot);
		invar.setExecution(ExecutionKind.MONITORED);
	}
	
	
	/**
	 * Runs the model generation without a test runner and ends the JVM with status 0 once save
	 * returns.
	 */
	public static void main (String[] args) {
		new IncDecWithParamTest().testCreateIncDecWithParam();
		System.exit(0);
	}
}
