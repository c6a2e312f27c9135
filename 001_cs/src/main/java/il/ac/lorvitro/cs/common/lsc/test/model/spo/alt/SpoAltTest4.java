/*
 * Builds and saves a four-chart LSC model. Three charts each set a ClassA counter to 1, 2 or 3 and
 * then send "done". A fourth chart, entered on "done", branches through a three-operand
 * alternative guarded on counter. The operands for 1 and 3 each hold a hot opaque "false"
 * condition, while the operand for 2 holds only a message. The test method creates the shared
 * collaboration, builds LSC1 to LSC4 in that order, and saves the model once all four exist.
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

public class SpoAltTest4 extends LSCElementTest {

	/**
	 * Shared by the test method and all four builders. It stays null until
	 * testCreateHotViolationLSC assigns it, so calling any createLSC method on its own first
	 * throws a NullPointerException.
	 */
	LSCCollaboration spoCollaboration;
	
	/**
	 * The collaboration is created before any chart, and save runs only after all four charts have
	 * been added.
	 */
	public void testCreateHotViolationLSC() {
		model.setName("SpoAltTest4");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		save(model);
	}
	
	/**
	 * LSC1, LSC2 and LSC3 are built the same way and differ only in the chart name and the value
	 * of X passed to setCounter.
	 */
	public void createLSC1() {
		// --------------------------------------------------------------
		// LSC1
		// L1 <classA, ClassA, "DYNAMIC", "SYSTEM">
		// M1: MC(lx: User, ly: L1, "start", Cold, MONITORED
		// M2: MC(lx: L1, ly: L1, "setCounter", Hot, EXECUTE, X=1
		// M3: MC(lx: L1, ly: L1, "done", Hot, EXECUTE
		// --------------------------------------------------------------
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		// The User lifeline is statically bound with DEEP polymorphic scope. It only sends the
		// cold monitored "start".
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","User",
				LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",
		LifelineType.SYSTEM, Binding.DYNAMIC);
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold,
				ExecutionKind.MONITORED);
		// The properties are declared before getProperty looks up counter by name for the Set
		// action below.
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("testProp", ArgumentType.SPOInt16.toString());
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// The exact argument "1" combined with the Set action on counter gives counter the value
		// 1. That matches the counter==1 guard in LSC4.
		params.add(new MessageParameter("X","int","1",MessageArgType.EXACT));
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline, classALifeline, "setCounter", params, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("Y","int","2",MessageArgType.EXACT));
		// The hot executed "done" has the same name as the message LSC4 monitors.
		lsc1.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * The local variable is named lsc1 but holds the LSC2 chart. Only the name and X differ from
	 * createLSC1.
	 */
	public void createLSC2() {
		// --------------------------------------------------------------
		// LSC2
		// L1 <classA, ClassA, "DYNAMIC", "SYSTEM">
		// M1: MC(lx: User, ly: L1, "start", Cold, MONITORED
		// M2: MC(lx: L1, ly: L1, "setCounter", Hot, EXECUTE, X=2
		// M3: MC(lx: L1, ly: L1, "done", Hot, EXECUTE
		// --------------------------------------------------------------
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","User",
				LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",
		LifelineType.SYSTEM, Binding.DYNAMIC);
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold,
				ExecutionKind.MONITORED);
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("testProp", ArgumentType.SPOInt16.toString());
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// X=2 sets counter to 2, so in LSC4 only the counter==2 operand guard holds, and that
		// operand contains doB and no condition.
		params.add(new MessageParameter("X","int","2",MessageArgType.EXACT));
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline, classALifeline, "setCounter", params, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("Y","int","2",MessageArgType.EXACT));
		lsc1.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * Same shape as createLSC1, with the name LSC3 and X=3.
	 */
	public void createLSC3() {
		// --------------------------------------------------------------
		// LSC3
		// L1 <classA, ClassA, "DYNAMIC", "SYSTEM">
		// --------------------------------------------------------------
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","User",
				LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",
		LifelineType.SYSTEM, Binding.DYNAMIC);
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold,
				ExecutionKind.MONITORED);
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("testProp", ArgumentType.SPOInt16.toString());
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// X=3 sets counter to 3, so in LSC4 only the counter==3 operand guard holds.
		params.add(new MessageParameter("X","int","3",MessageArgType.EXACT));
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline, classALifeline, "setCounter", params, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("Y","int","2",MessageArgType.EXACT));
		lsc1.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * Builds LSC4, which reads counter in three guards. Which operand's contents apply depends on
	 * which of LSC1 to LSC3 set the value.
	 */
	public void createLSC4() {
		// --------------------------------------------------------------
		// LSC4
		// L1 <classA, ClassA, "DYNAMIC", "SYSTEM">
		// M1: MC(lx: L1, ly: L1, "done", Cold, MONITORED
		// A1: counter==1
		// E1 false H
		// A2: counter==2
		// A3: counter==3
		// E2 false H
		// M2: MC(lx: L1, ly: L1, "doC", Hot, EXECUTE      (A3)
		// --------------------------------------------------------------

		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC4");

		// Unlike the other charts, this one has no User lifeline. It is entered through the cold
		// monitored "done" on classA.
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",
				LifelineType.SYSTEM, Binding.DYNAMIC);
		lsc1.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Cold,
				ExecutionKind.MONITORED);

		// counter is declared on this chart's own lifeline so that getProperty finds it. testProp
		// is not declared here because no guard uses it.
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property counterProp = classALifeline.getProperty("counter");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "1", LSCOperator.Equal,
		classALifeline,counterProp,LSCLogicalOperator.And));
		// The alternative sits on classA. Operands are added in the order counter==1, counter==2,
		// counter==3, each with its own single-expression list.
		LSCCombinedFragment alt = lsc1.createLSCAltFragment("altFrag", classALifeline,0);
		LSCInteractionOperand oper1 = alt.createSpoOperand("counter==1",constrExpressions);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doA", Temperature.Hot, ExecutionKind.EXECUTE,
				oper1);
		// Passing oper1 places the opaque "false" condition inside the first operand, after doA.
		// It is then made Hot and EXECUTE.
		LSCStateInvariant viol = lsc1.createLSCOpaqueCondition("false", classALifeline,
				"false", oper1);
		viol.setTemperature(Temperature.Hot);
		viol.setExecution(ExecutionKind.EXECUTE);


		List<LSCConstraintExpr> constrExpressions2 = new ArrayList<LSCConstraintExpr>();
		constrExpressions2.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "2", LSCOperator.Equal,
		classALifeline,counterProp,LSCLogicalOperator.And));
		LSCInteractionOperand oper2 = alt.createSpoOperand("counter==2",constrExpressions2);
		// The second operand contains only doB and no condition, so counter==2 is the only guarded
		// case without a "false" condition.
		lsc1.createLSCMessage(classALifeline, classALifeline, "doB", Temperature.Hot, ExecutionKind.EXECUTE,
				oper2);

		List<LSCConstraintExpr> constrExpressions3 = new ArrayList<LSCConstraintExpr>();
		constrExpressions3.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal,
		classALifeline,counterProp,LSCLogicalOperator.And));
		LSCInteractionOperand oper3 = alt.createSpoOperand("counter==3",constrExpressions3);
		// In the third operand the hot "false" condition is created before doC, whereas in the
		// first operand it follows doA.
		viol = lsc1.createLSCOpaqueCondition("false", classALifeline,
				"false", oper3);
		viol.setTemperature(Temperature.Hot);
		viol.setExecution(ExecutionKind.EXECUTE);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doC", Temperature.Hot, ExecutionKind.EXECUTE,
				oper3);

		// "finished" has no operand argument, so it sits after the alternative at chart level.
		lsc1.createLSCMessage(classALifeline, classALifeline, "finished", Temperature.Hot, ExecutionKind.EXECUTE);
	
	}

}
