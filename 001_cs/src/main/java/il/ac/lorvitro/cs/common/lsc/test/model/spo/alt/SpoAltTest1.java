/*
 * Builds and saves a model with two LSCs in one collaboration. In LSC1 ClassA sets counter to 2
 * and testProp to 1, then passes through an alt fragment whose operands, guarded by counter equal
 * to 1, 2 or 3, change testProp with Increment and Decrement messages before a final done message.
 * LSC2 waits for done on its own ClassA lifeline, then holds a Cold structured condition
 * testProp!=3 followed by a Hot opaque condition false. The collaboration must exist before either
 * builder runs, and save comes after both.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.alt;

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
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Property;

public class SpoAltTest1 extends LSCElementTest {

	/**
	 * Null until the test method assigns it; both builders read it, so neither can run before that
	 * assignment.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * LSC1 is built before LSC2, so they are added to the collaboration in that order, and save
	 * runs only once both are complete.
	 */
	public void testCreateHotViolationLSC() {
		model.setName("SpoAltTest1");
		spoCollaboration = model.createLSCCollaboration();

		createLSC1();
		createLSC2();

		save(model);
	}
	
	public void createLSC1() {
		// make the lsc
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");

		// create life lines
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "Env" , LifelineType.USER , Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA" , LifelineType.SYSTEM  ,  Binding.DYNAMIC );
		

		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		// add property
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		// Second SPOInt16 property, the one the operands modify and LSC2 checks; it is created
		// before any message looks it up by name.
		classALifeline.createProperty("testProp", ArgumentType.SPOInt16.toString());

		// add setCounter message
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// Exact argument 2 for counter; of the guards built below, only counter==2 equals it.
		params.add(new MessageParameter("X", "int", "2", MessageArgType.EXACT));
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline, classALifeline, "setCounter", 
				params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		// add setTestProp message
		params = new ArrayList<MessageParameter>();
		// Exact argument 1 is the starting value of testProp for the trace through the operands.
		params.add(new MessageParameter("Y", "int", "1", MessageArgType.EXACT));
		LSCMessage setTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "setTestProp", 
				params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		setTestProp.setActionOnProperty(LSCActionOnProperty.Set);
		
		// add doA message
		lsc1.createLSCMessage(classALifeline, classALifeline, "doA", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		// create expressions for spo operand condition
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property counterProp2 = classALifeline.getProperty("counter");
		// Guard for the first operand: counter's value Equal to the literal 1; counterProp2 is
		// reused by the other two guards.
		constrExpressions.add( new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "1", LSCOperator.Equal, classALifeline, counterProp2,LSCLogicalOperator.And));
		
		// create alt fragment
		LSCCombinedFragment alt = lsc1.createLSCAltFragment("altFrag", classALifeline,0);
		
		// add alt fragment operand
		LSCInteractionOperand oper1 = alt.createSpoOperand("counter==1", constrExpressions);
		// add doB message to operand
		lsc1.createLSCMessage(classALifeline, classALifeline, "doB", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper1);
		// The name incTestProp recurs across operands, but each call makes a separate message, so
		// each needs its own changed property and action set.
		LSCMessage incTestProp1 = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper1);
		incTestProp1.setChangedProperty(classALifeline.getProperty("testProp"));
		// If Increment and Decrement step by one, testProp ends at 2 after the counter==1 operand
		// (1+1), 3 after counter==2 (1+1+1) and 1 after counter==3 (1+1-1).
		incTestProp1.setActionOnProperty(LSCActionOnProperty.Increment);
		
		// create expressions for spo operand condition
		List<LSCConstraintExpr> constrExpressions2 = new ArrayList<LSCConstraintExpr>();
		constrExpressions2.add( new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "2", LSCOperator.Equal, classALifeline, counterProp2,LSCLogicalOperator.And));
		
		// add alt fragment operand
		LSCInteractionOperand oper2 = alt.createSpoOperand("counter==2", constrExpressions2);
		// add messages to operand
		LSCMessage incTestProp2 = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper2);
		incTestProp2.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp2.setActionOnProperty(LSCActionOnProperty.Increment);
		// Second Increment in this operand; with incTestProp2 it takes testProp from 1 to 3 when
		// the counter==2 operand, the one matching counter's set value, is taken.
		LSCMessage incTestProp3 = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper2);
		incTestProp3.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp3.setActionOnProperty(LSCActionOnProperty.Increment);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doBon", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper2);
		
		// create expressions for spo operand condition
		List<LSCConstraintExpr> constrExpressions3 = new ArrayList<LSCConstraintExpr>();
		constrExpressions3.add( new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal, classALifeline, counterProp2,LSCLogicalOperator.And));
		
		// add alt fragment operand
		LSCInteractionOperand oper3 = alt.createSpoOperand("counter==3", constrExpressions3);
		// add messages to operand
		LSCMessage incTestProp4 = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper3);
		incTestProp4.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp4.setActionOnProperty(LSCActionOnProperty.Increment);
		// Decrement on testProp cancels incTestProp4 inside the counter==3 operand, leaving
		// testProp at its set value 1 there.
		LSCMessage decTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "decTestProp", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper3);
		decTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		decTestProp.setActionOnProperty(LSCActionOnProperty.Decrement);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doBonBon", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper3);
		
		
		// Created after the fragment with no operand argument; LSC2 starts on a message with this
		// same name.
		lsc1.createLSCMessage(classALifeline, classALifeline, "done", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		
	}
	
	/**
	 * Builds the checking LSC, with its own ClassA lifeline and no user lifeline.
	 */
	public void createLSC2() {
		// make the lsc
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");

		
		// create life lines
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA", "ClassA" , LifelineType.SYSTEM  ,  Binding.DYNAMIC );
	
		// Cold, MONITORED self-message named done, matching the name of LSC1's last message, which
		// is Hot and EXECUTE there.
		lsc2.createLSCMessage(classALifeline, classALifeline, "done", 
				Temperature.Cold, ExecutionKind.MONITORED);
		
		// make a structured condition
		// create expressions for condition
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Looked up by name on this LSC's own ClassA lifeline, not on the lifeline of LSC1.
		Property testProp = classALifeline.getProperty("testProp");
		// NotEqual against the literal 3; on the counter==2 trace, where testProp reaches 3, this
		// expression is false.
		constrExpressions.add( new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.NotEqual, classALifeline, testProp,LSCLogicalOperator.And));
		// create condition
		LSCStateInvariant spoCond = lsc2.createStructuredCondition("testProp!=3", classALifeline, constrExpressions);
		// The structured condition is Cold, while the opaque condition created after it is Hot.
		spoCond.setTemperature(Temperature.Cold);
		// Opaque condition whose name and expression are both the text false; it is made Hot with
		// EXECUTE execution below.
		LSCStateInvariant viol = lsc2.createLSCOpaqueCondition("false", classALifeline,"false");
		viol.setTemperature(Temperature.Hot);
		viol.setExecution(ExecutionKind.EXECUTE);
	
	}


}
