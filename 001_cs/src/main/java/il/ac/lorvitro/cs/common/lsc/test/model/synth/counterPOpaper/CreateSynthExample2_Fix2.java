/*
 * Builds and saves a live sequence chart model named SynthEx2_Fix2 that holds four charts, all
 * added to one collaboration kept in a field. testCreateEx2 runs setUp, creates the collaboration,
 * calls createLsc1 through createLsc4 in order, and then saves the model. In each chart, a cold
 * monitored user message is the trigger and hot steps follow. In Lsc2, the decrement messages on
 * ClassA and ClassB also carry a parameter, decBy, fixed at 2, and Lsc3 holds a hot check that
 * property a is not 7.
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
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

import java.util.ArrayList;
import java.util.List;

public class CreateSynthExample2_Fix2 extends LSCElementTestNoJunit {

	private LSCCollaboration collaboration;

	public void testCreateEx2() {
		// this.model is inherited and used only after setUp has run.
		this.setUp();

		this.model.setName("SynthEx2_Fix2");

		// The createLsc methods below all read this field, so it must be assigned before any of
		// them is called.
		collaboration = this.model.createLSCCollaboration();

		createLsc1();
		createLsc2();
		createLsc3();
		createLsc4();

		// The save comes last so that all four charts are in the written model.
		this.save(this.model);
	}

	private void createLsc4() {
		LSCInteraction lsc = this.collaboration.createLSC("Lsc4");

		// create lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("ClassA", "CClassA", LifelineType.SYSTEM, Binding.STATIC);

		// assumption conditions
		lsc.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		// The repeated cold start message makes the trigger two starts in sequence, and only then
		// does the hot stop below become required.
		lsc.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		// assertions
		lsc.createLSCMessage(userLifeline, classALifeline, "stop", Temperature.Hot, ExecutionKind.MONITORED);
	}

	public void createLsc1() {
		LSCInteraction lsc = this.collaboration.createLSC("Lsc1");
		lsc.setDescription("when the user starts the ClassA, the ClassA incA and the ClassB incB \r\n");

		// create lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("ClassA", "CClassA", LifelineType.SYSTEM, Binding.STATIC);
		// The property is created before the lookup by name in incA's setChangedProperty further
		// down.
		classALifeline.createProperty("a", ArgumentType.SPOInt16.toString());
		LSCLifeline classBLifeline = lsc.createLSCLifeline("ClassB", "CClassB", LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("b", ArgumentType.SPOInt16.toString());

		// assumption conditions
		lsc.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		// assertions
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		// SYNC0 spans the user, ClassA and ClassB with the expression true, so it never fails. It
		// only sets a common point after the start trigger from which the hot steps follow.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("SYNC0", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);

		// This is a hot EXECUTE self-message whose property action increments ClassA's a, so the
		// system side must perform it once the trigger has occurred.
		LSCMessage incA = lsc.createLSCMessage(classALifeline, classALifeline, "incA", Temperature.Hot, ExecutionKind.EXECUTE);
		incA.setActionOnProperty(LSCActionOnProperty.Increment);
		incA.setChangedProperty(classALifeline.getProperty("a"));

		// The same pattern applies to ClassB, with the increment applied to property b.
		LSCMessage incB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incB", Temperature.Hot, ExecutionKind.EXECUTE);
		incB.setActionOnProperty(LSCActionOnProperty.Increment);
		incB.setChangedProperty(classBLifeline.getProperty("b"));
	}

	public void createLsc2() {
		LSCInteraction lsc = this.collaboration.createLSC("Lsc2");
		// This chart is triggered by stop and lowers both properties, the reverse of Lsc1's
		// increments.
		lsc.setDescription("when the user stops the ClassA, the ClassA decA and the ClassB decB\r\n");

		// create lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("ClassA", "CClassA", LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("a", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("a", ArgumentType.SPOInt16.toString());
		LSCLifeline classBLifeline = lsc.createLSCLifeline("ClassB", "CClassB", LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("b", ArgumentType.SPOInt16.toString());

		// assumption conditions
		lsc.createLSCMessage(userLifeline, classALifeline, "stop", Temperature.Cold, ExecutionKind.MONITORED);

		// assertions
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("SYNC0", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);

		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// The decBy parameter is typed int with the value "2" and the EXACT kind, so the message
		// carries the concrete value 2 rather than a symbolic one.
		params.add(new MessageParameter("decBy", "int", "2", MessageArgType.EXACT));

		// This overload also takes the parameter list and the return type "void", so decA is sent
		// with decBy equal to 2.
		LSCMessage decA = lsc.createLSCMessage(classALifeline, classALifeline, "decA", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		decA.setActionOnProperty(LSCActionOnProperty.Decrement);
		decA.setChangedProperty(classALifeline.getProperty("a"));

		// decB receives the same params list instance as decA, so both decrement messages carry
		// decBy equal to 2.
		LSCMessage decB = lsc.createLSCMessage(classBLifeline, classBLifeline, "decB", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		decB.setActionOnProperty(LSCActionOnProperty.Decrement);
		decB.setChangedProperty(classBLifeline.getProperty("b"));
	}

	public void createLsc3() {
		LSCInteraction lsc = this.collaboration.createLSC("Lsc3");

		// create lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("ClassA", "CClassA", LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("a", ArgumentType.SPOInt16.toString());

		// assumption conditions
		lsc.createLSCMessage(userLifeline, classALifeline, "evalA", Temperature.Cold, ExecutionKind.MONITORED);

		// assertions
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("a!=7", classALifeline, "a!=7");
		// Hot means a!=7 must hold once evalA has been seen: a equal to 7 violates the chart, and
		// a equal to 5 passes.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		// SYMBOLIC marks the condition's values as symbolic, and the check itself is given by the
		// constraint expression list below.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		// The expression tests ClassA's a NotEqual to "7", which matches the condition text. With
		// only this one expression in the list, its And operator joins nothing.
		LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "7", LSCOperator.NotEqual, classALifeline, classALifeline.getProperty("a"),
				LSCLogicalOperator.And);
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(expr);
		cond.setConstrExpressions(constrExpressions);
	}

	public static void main(String[] args) {
		new CreateSynthExample2_Fix2().testCreateEx2();
		// System.exit(0) ends the JVM after saving, whatever threads are still running.
		System.exit(0);
	}
}
