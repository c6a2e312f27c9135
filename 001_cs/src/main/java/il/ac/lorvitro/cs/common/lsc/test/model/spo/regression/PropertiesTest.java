/*
 * Builds and saves a model of three charts that change a ClassA counter property and then test it.
 * LSC1 and LSC2 both react to start by setting counter, to 2 and to 3, and then send done. LSC3 is
 * triggered by done, applies two increments and one decrement, checks counter==4 with a cold
 * structured condition, and ends in a hot false condition. testCreateDeadlockLSC assigns the
 * shared collaboration, calls the three creators in order and saves.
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

public class PropertiesTest extends LSCElementTest {

	/**
	 * Assigned only in testCreateDeadlockLSC; every createLSC method dereferences it, so it must
	 * be set before they run.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * createLSC3 only looks up counter, which createLSC1 and createLSC2 create, so it must be
	 * called last.
	 */
	public void testCreateDeadlockLSC() {

		model.setName("PropertiesTest");
		spoCollaboration = model.createLSCCollaboration();

		createLSC1();
		createLSC2();
		createLSC3();
		
		save(model);
	}

	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

		// === Classes===
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		
		// Here the property is created before setCounter, whereas LSC2 creates it after; either
		// order works because setChangedProperty is called only once both exist.
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// The exact value 2 starts LSC3 at 2, giving 2+1+1-1 = 3, so counter==4 does not hold.
		params.add(new MessageParameter("X", "int", "2", MessageArgType.EXACT));
		
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline, classALifeline, "setCounter", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc1.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

		// === Classes===
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc2.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// The exact value 3 gives 3+1+1-1 = 4 in LSC3, the only start value shown that satisfies
		// counter==4.
		params.add(new MessageParameter("X", "int", "3", MessageArgType.EXACT));
		
		LSCMessage setCounter = lsc2.createLSCMessage(classALifeline, classALifeline, "setCounter", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc2.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline classALifeline = lsc3.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		// Cold and monitored: the done sent by LSC1 or LSC2 is what starts this chart.
		lsc3.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The next three messages change counter by +1, +1 and -1, for a net change of +1 before
		// the condition is checked.
		LSCMessage inc = lsc3.createLSCMessage(classALifeline, classALifeline, "incCounter", Temperature.Hot, ExecutionKind.EXECUTE);
		inc.setChangedProperty(classALifeline.getProperty("counter"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
		
		LSCMessage inc2 = lsc3.createLSCMessage(classALifeline, classALifeline, "incCounter", Temperature.Hot, ExecutionKind.EXECUTE);
		inc2.setChangedProperty(classALifeline.getProperty("counter"));
		inc2.setActionOnProperty(LSCActionOnProperty.Increment);
		
		LSCMessage dec = lsc3.createLSCMessage(classALifeline, classALifeline, "decCounter", Temperature.Hot, ExecutionKind.EXECUTE);
		dec.setChangedProperty(classALifeline.getProperty("counter"));
		dec.setActionOnProperty(LSCActionOnProperty.Decrement);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property counterProp = classALifeline.getProperty("counter");
		// One expression compares counter with the literal "4" using Equal, linked by And; this
		// chart uses Equal where PropIncDecTest2 uses NotEqual.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "4",
				LSCOperator.Equal, classALifeline, counterProp, LSCLogicalOperator.And));
		// Unlike the opaque conditions, this one is built from the constraint list instead of a
		// text expression, and the name string is just its label.
		LSCStateInvariant cond = lsc3.createStructuredCondition("counter==4", classALifeline, constrExpressions);
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);

		// Coming after counter==4, this hot, executed condition with the constant text "false" is
		// reached only once that check has been passed.
		LSCStateInvariant viol = lsc3.createLSCOpaqueCondition("false", classALifeline, "false");
		viol.setTemperature(Temperature.Hot);
		viol.setExecution(ExecutionKind.EXECUTE);

	}
			
}
