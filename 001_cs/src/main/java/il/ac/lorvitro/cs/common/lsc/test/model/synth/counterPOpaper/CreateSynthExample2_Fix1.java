/*
 * Builds and saves a live sequence chart model named SynthEx2_Fix1 that holds four charts.
 * testCreateEx2 prepares the inherited model and creates one collaboration, which it keeps in a
 * field. Each createLsc method then adds one chart to that collaboration, and the model is saved
 * at the end. In each chart, cold monitored user messages act as the trigger, and hot steps or
 * conditions after them state what must then happen. Lsc1 and Lsc2 change ClassA and ClassB
 * properties after a shared condition, Lsc3 checks a property value, and Lsc4 orders user
 * messages.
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

public class CreateSynthExample2_Fix1 extends LSCElementTestNoJunit {

	private LSCCollaboration collaboration;

	public void testCreateEx2() {
		// setUp runs before any use of this.model, which comes from the inherited test base.
		this.setUp();

		this.model.setName("SynthEx2_Fix1");

		// Every createLsc method adds its chart through this field, so calling one of them before
		// this line would fail on a null collaboration.
		collaboration = this.model.createLSCCollaboration();

		// Charts are created in the order Lsc1 to Lsc4, and each method builds its own lifelines,
		// so no lifeline object is shared between charts.
		createLsc1();
		createLsc2();
		createLsc3();
		createLsc4();

		// Saving comes after all four createLsc calls, so the saved model includes every chart.
		this.save(this.model);
	}

	private void createLsc4() {
		LSCInteraction lsc = this.collaboration.createLSC("Lsc4");

		// create lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		// ClassA gets no property here because this chart only orders messages.
		LSCLifeline classALifeline = lsc.createLSCLifeline("ClassA", "CClassA", LifelineType.SYSTEM, Binding.STATIC);

		// assumption conditions
		lsc.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		// Two identical cold start messages form the trigger, so the hot stop message below is
		// required only after start has been seen twice in a row.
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
		// The property must exist before incA is built below, because incA looks it up by name
		// through getProperty("a").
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
		// SYNC0 covers all three lifelines with the expression true, which always holds, so it
		// only gives the start message and the hot steps after it a common point to be ordered
		// against.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("SYNC0", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);

		// incA is a hot self-message of EXECUTE kind on ClassA, so the system side performs it.
		// The property settings tie it to ClassA's a and mark that sending it increments a.
		LSCMessage incA = lsc.createLSCMessage(classALifeline, classALifeline, "incA", Temperature.Hot, ExecutionKind.EXECUTE);
		incA.setActionOnProperty(LSCActionOnProperty.Increment);
		incA.setChangedProperty(classALifeline.getProperty("a"));

		// incB does the same for ClassB and property b, and it also follows SYNC0.
		LSCMessage incB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incB", Temperature.Hot, ExecutionKind.EXECUTE);
		incB.setActionOnProperty(LSCActionOnProperty.Increment);
		incB.setChangedProperty(classBLifeline.getProperty("b"));
	}

	public void createLsc2() {
		LSCInteraction lsc = this.collaboration.createLSC("Lsc2");
		// Lsc2 has the same shape as Lsc1 but uses stop as the trigger and Decrement in place of
		// Increment, so start and stop move a and b in opposite directions.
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

		// getProperty("a") works here only because a was created above on this chart's own ClassA
		// lifeline.
		LSCMessage decA = lsc.createLSCMessage(classALifeline, classALifeline, "decA", Temperature.Hot, ExecutionKind.EXECUTE);
		decA.setActionOnProperty(LSCActionOnProperty.Decrement);
		decA.setChangedProperty(classALifeline.getProperty("a"));

		LSCMessage decB = lsc.createLSCMessage(classBLifeline, classBLifeline, "decB", Temperature.Hot, ExecutionKind.EXECUTE);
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
		// Being hot makes a!=7 a requirement once evalA is seen: a value of 7 violates the chart,
		// while 6 or 8 satisfy it.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		// SYMBOLIC marks the condition's values as symbolic, and the actual check is given by the
		// constraint expression list set below.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		// This expression compares ClassA's property a against the literal "7" with NotEqual,
		// which matches the condition text a!=7. The list holds only this one expression, so its
		// And operator has no second term to join.
		LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "7", LSCOperator.NotEqual, classALifeline, classALifeline.getProperty("a"),
				LSCLogicalOperator.And);
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(expr);
		cond.setConstrExpressions(constrExpressions);
	}

	public static void main(String[] args) {
		// System.exit(0) ends the JVM after the model is saved, even if threads started during the
		// build are still running.
		new CreateSynthExample2_Fix1().testCreateEx2();
		System.exit(0);
	}
}
