/*
 * Builds and saves a model of two charts in which a counter property chooses an alternative
 * fragment and the chosen operand changes a second property, testProp. LSC1 sets counter to 2 on
 * start and then enters an alt fragment with three operands guarded on counter==1, counter==2 and
 * counter==3. Each operand increments or decrements testProp, and done follows the fragment. LSC2
 * is triggered by done, checks testProp!=3 with a cold condition and ends in a hot false
 * condition.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.regression;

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

public class SpoLoopTest1 extends LSCElementTest {

	/**
	 * Set only by testCreateHotViolationLSC; the create methods use it and cannot be called before
	 * that.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * createLSC2 looks up testProp, which only createLSC1 creates, so the two must run in this
	 * order.
	 */
	public void testCreateHotViolationLSC() {

		model.setName("SpoLoopTest1");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();

		save(model);
	}

	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

		// === Classes===
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		// === Messages
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		// counter decides which guard matches, and testProp is the value the operands change and
		// that LSC2 checks.
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("testProp", ArgumentType.SPOInt16.toString());

		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// Exact value 2, so of the three guards below only counter==2 matches the value just set.
		params.add(new MessageParameter("X", "int", "2", MessageArgType.EXACT));

		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline, classALifeline, "setCounter", params, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// One counterProp reference serves all three guards, but each guard gets its own
		// expression list because each operand holds its own constraints.
		Property counterProp = classALifeline.getProperty("counter");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "1",
				LSCOperator.Equal, classALifeline, counterProp, LSCLogicalOperator.And));
		// The fragment is placed on the classA lifeline, and the operands below are added to it in
		// guard order 1, 2, 3.
		LSCCombinedFragment alt = lsc1.createLSCAltFragment("altFrag", classALifeline, 0);
		LSCInteractionOperand oper1 = alt.createSpoOperand("counter==1", constrExpressions);
		// Passing oper1 puts this message inside the counter==1 operand instead of at the chart's
		// top level.
		lsc1.createLSCMessage(classALifeline, classALifeline, "doB", Temperature.Hot, ExecutionKind.EXECUTE, oper1);
		// Operand counter==1 raises testProp by 1 in total.
		LSCMessage incTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", Temperature.Hot, ExecutionKind.EXECUTE, oper1);
		incTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp.setActionOnProperty(LSCActionOnProperty.Increment);
	
		List<LSCConstraintExpr> constrExpressions2 = new ArrayList<LSCConstraintExpr>();
		constrExpressions2.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "2",
				LSCOperator.Equal, classALifeline, counterProp, LSCLogicalOperator.And));
		LSCInteractionOperand oper2 = alt.createSpoOperand("counter==2", constrExpressions2);
		// The counter==2 operand increments testProp twice, so it rises by 2. If testProp were 1
		// on entry it would end at 3, the value LSC2 compares against.
		incTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", Temperature.Hot, ExecutionKind.EXECUTE, oper2);
		incTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp.setActionOnProperty(LSCActionOnProperty.Increment);
		incTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", Temperature.Hot, ExecutionKind.EXECUTE, oper2);
		incTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp.setActionOnProperty(LSCActionOnProperty.Increment);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doBon", Temperature.Hot, ExecutionKind.EXECUTE, oper2);
	
		List<LSCConstraintExpr> constrExpressions3 = new ArrayList<LSCConstraintExpr>();
		constrExpressions3.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3",
				LSCOperator.Equal, classALifeline, counterProp, LSCLogicalOperator.And));
		LSCInteractionOperand oper3 = alt.createSpoOperand("counter==3", constrExpressions3);
		// The counter==3 operand increments and then decrements testProp, for a net change of 0.
		incTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", Temperature.Hot, ExecutionKind.EXECUTE, oper3);
		incTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp.setActionOnProperty(LSCActionOnProperty.Increment);
		LSCMessage decTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "decTestProp", Temperature.Hot, ExecutionKind.EXECUTE, oper3);
		decTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		decTestProp.setActionOnProperty(LSCActionOnProperty.Decrement);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doBonBon", Temperature.Hot, ExecutionKind.EXECUTE, oper3);

		// No operand argument, so done lies after the alt fragment on the chart's top level; it is
		// the message LSC2 waits for.
		lsc1.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		// === Classes===
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		// === Messages
		lsc2.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// A fresh lookup of the testProp property that createLSC1 created; this chart creates no
		// properties of its own.
		Property testProp = classALifeline.getProperty("testProp");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3",
				LSCOperator.NotEqual, classALifeline, testProp, LSCLogicalOperator.And));
		// A structured condition with a single NotEqual expression comparing testProp with the
		// literal "3".
		LSCStateInvariant spoCond = lsc2.createStructuredCondition("testProp!=3", classALifeline, constrExpressions);
		spoCond.setTemperature(Temperature.Cold);

		// Placed after testProp!=3, this hot, executed condition with the constant text "false" is
		// reached only once that check has been passed.
		LSCStateInvariant viol = lsc2.createLSCOpaqueCondition("false", classALifeline, "false");
		viol.setTemperature(Temperature.Hot);
		viol.setExecution(ExecutionKind.EXECUTE);

	}
}
