/*
 * Builds and saves a model named VarAndPropTest with two charts on a ClassB lifeline that has an
 * SPOInt16 property, counter. LSC1 starts from a user "start" and assigns the variable X the value
 * 3. It passes X to setCounter, then increments, decrements and increments counter before
 * executing "done". LSC2 is triggered by "done". It checks counter==4 with a cold monitored
 * condition and follows it with a hot executed "false" condition.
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
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Property;

public class VarAndPropTest extends LSCElementTest {

	/**
	 * Read by both chart builders, so the test method assigns it before calling them.
	 */
	LSCCollaboration spoCollaboration;

	public void testCreateDeadlockLSC() {
		model.setName("VarAndPropTest");

		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();

		save(model);
	}

	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "Env",
				LifelineType.USER, Binding.STATIC);
		// Only the user lifeline gets DEEP polymorphic scope; the classB lifeline keeps whatever
		// default the library gives it.
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classBLifeline = lsc1.createLSCLifeline("classB", "ClassB",
				LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("counter",
				ArgumentType.SPOInt16.toString());
		lsc1.createLSCMessage(userLifeline, classBLifeline,
				"start", Temperature.Cold, ExecutionKind.MONITORED);
		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classBLifeline);
		// Creates the assignment X = 3 as an EXACT SPOInt16 value, placed on the lifelines in
		// coveredLifelines, here only classB.
		lsc1.createLSCAssignment("X", ArgumentType.SPOInt16,
				"3", MessageArgType.EXACT, coveredLifelines);
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// The parameter is named X with no value, and only the shared name ties it to the
		// assignment above, so rename both together.
		params.add(new MessageParameter("X", "int"));
		LSCMessage setCounter = lsc1.createLSCMessage(classBLifeline,
				classBLifeline, "setCounter", params, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classBLifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		// The sequence after setCounter is +1, -1, +1. Starting from X = 3 and taking one per
		// step, counter goes 3, 4, 3, 4, the value LSC2 checks.
		LSCMessage inc = lsc1.createLSCMessage(classBLifeline, classBLifeline,
				"incCounter", Temperature.Hot, ExecutionKind.EXECUTE);
		inc.setChangedProperty(classBLifeline.getProperty("counter"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
		LSCMessage dec = lsc1.createLSCMessage(classBLifeline, classBLifeline,
				"decCounter", Temperature.Hot, ExecutionKind.EXECUTE);
		dec.setChangedProperty(classBLifeline.getProperty("counter"));
		dec.setActionOnProperty(LSCActionOnProperty.Decrement);
		LSCMessage inc2 = lsc1.createLSCMessage(classBLifeline, classBLifeline,
				"incCounter", Temperature.Hot, ExecutionKind.EXECUTE);
		inc2.setChangedProperty(classBLifeline.getProperty("counter"));
		inc2.setActionOnProperty(LSCActionOnProperty.Increment);
		lsc1.createLSCMessage(classBLifeline, classBLifeline,
				"done", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline classBLifeline = lsc2.createLSCLifeline("classB", "ClassB",
				LifelineType.SYSTEM, Binding.STATIC);
		// "done" is the last message of LSC1; monitoring it here makes this chart start when LSC1
		// finishes.
		lsc2.createLSCMessage(classBLifeline, classBLifeline,
				"done", Temperature.Cold, ExecutionKind.MONITORED);
		LSCStateInvariant cond = lsc2.createLSCOpaqueCondition("counter==4",
				classBLifeline, "counter==4");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		// Marked SYMBOLIC, and given the structured expression below in addition to its text
		// "counter==4". The two must stay in agreement.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property counterProp = classBLifeline.getProperty("counter");
		// Compares the value of counter with the constant "4" for equality, using the Property
		// object looked up just above.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "4" , LSCOperator.Equal,
				classBLifeline, counterProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		// Placed after the cold condition. Under the usual LSC reading, a false cold condition
		// ends the chart, so this hot "false" is reached only when counter==4 held.
		LSCStateInvariant viol = lsc2.createLSCOpaqueCondition("false",
				classBLifeline, "false");
		viol.setTemperature(Temperature.Hot);
		viol.setExecution(ExecutionKind.EXECUTE);
	}

}
