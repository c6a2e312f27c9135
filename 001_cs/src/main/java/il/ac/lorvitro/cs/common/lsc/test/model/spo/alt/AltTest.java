/*
 * Builds and saves a model whose one collaboration holds a single LSC: a user lifeline sends start
 * to a ClassA lifeline, ClassA sets its counter property, then an alt fragment offers three
 * operands guarded by counter equal to 1, 2 or 3, each holding one message, and a plain done
 * message closes the chart. The test makes no assertions, so it fails only if a builder call or
 * the save throws.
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
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Property;

public class AltTest  extends LSCElementTest {

	/**
	 * Stays null until the test method assigns it, and createLSC1 reads it, so the collaboration
	 * must be created before the builder runs.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * Names the inherited model, creates the collaboration, fills it, and saves last, so the
	 * written model holds the finished LSC.
	 */
	public void testCreateHotViolationLSC() {
		model.setName("AltTest");
		spoCollaboration = model.createLSCCollaboration();

		createLSC1();

		save(model);
	}

	
	public void createLSC1() {
		// make the lsc
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");

		// create life lines
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User" , LifelineType.USER , Binding.STATIC);
		// DEEP polymorphic scope is set only on the user lifeline; the ClassA lifeline keeps
		// whatever the builder gives it.
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA" , LifelineType.SYSTEM  ,  Binding.DYNAMIC );
		

		// Only this opening message is Cold and MONITORED; every later message in this LSC is Hot
		// and EXECUTE.
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		// add property
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());

		// add setCounter message
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// Single exact int argument 2; if the Set action below stores this value in counter, then
		// of the three guards only counter==2 matches, which selects the operand holding doBon.
		params.add(new MessageParameter("X", "int", "2", MessageArgType.EXACT));
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline, classALifeline, "setCounter", 
				params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		// Links the message to the counter property created just above; the lookup is by name, so
		// the property is created first.
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		
		// add doA message
		lsc1.createLSCMessage(classALifeline, classALifeline, "doA", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		// create expressions for spo operand condition
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Looked up once and reused by all three guard expressions, so each guard compares the
		// same counter property.
		Property counterProp2 = classALifeline.getProperty("counter");
		// Compares counter's value with the literal 1 using Equal; And is the logical operator
		// passed for joining expressions, though each guard list holds only this one expression.
		constrExpressions.add( new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "1", LSCOperator.Equal, classALifeline, counterProp2,LSCLogicalOperator.And));
		
		// create alt fragment
		LSCCombinedFragment alt = lsc1.createLSCAltFragment("altFrag", classALifeline,0);
		
		// add alt fragment operand
		LSCInteractionOperand oper1 = alt.createSpoOperand("counter==1", constrExpressions);
		// add doB message to operand
		lsc1.createLSCMessage(classALifeline, classALifeline, "doB", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper1);
		
		// create expressions for spo operand condition
		List<LSCConstraintExpr> constrExpressions2 = new ArrayList<LSCConstraintExpr>();
		// Same shape as the first guard with the literal 2; the label passed to createSpoOperand
		// repeats the test only as text.
		constrExpressions2.add( new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "2", LSCOperator.Equal, classALifeline, counterProp2,LSCLogicalOperator.And));
		
		// add alt fragment operand
		LSCInteractionOperand oper2 = alt.createSpoOperand("counter==2", constrExpressions2);
		// add doBon message to operand
		lsc1.createLSCMessage(classALifeline, classALifeline, "doBon", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper2);
		
		// create expressions for spo operand condition
		List<LSCConstraintExpr> constrExpressions3 = new ArrayList<LSCConstraintExpr>();
		constrExpressions3.add( new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal, classALifeline, counterProp2,LSCLogicalOperator.And));
		
		// add alt fragment operand
		LSCInteractionOperand oper3 = alt.createSpoOperand("counter==3", constrExpressions3);
		// add doBonBon message to operand
		lsc1.createLSCMessage(classALifeline, classALifeline, "doBonBon", 
				Temperature.Hot, ExecutionKind.EXECUTE, oper3);
		
		
		// Created after all three operands and without an operand argument, so done is a plain
		// message of the LSC rather than part of any alternative.
		lsc1.createLSCMessage(classALifeline, classALifeline, "done", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		
	}

}
