/*
 * Builds and saves a model of five charts around a ClassB counter property. testCreateDeadlockLSC
 * names the model and creates the collaboration held in spoCollaboration. It then calls createLSC1
 * to createLSC5 in order, each adding one chart, and saves the model. LSC1 and LSC2 both react to
 * start by setting counter, to 3 and to 2. LSC3 increments and then decrements it. LSC4 watches
 * done, checks counter against 4 and then sends doneWithFailure, which LSC5 picks up before
 * reaching a hot false condition.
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

public class PropIncDecTest2 extends LSCElementTest{
	
	/**
	 * Shared by every createLSC method but assigned only in testCreateDeadlockLSC, so calling a
	 * create method on its own dereferences null and throws NullPointerException.
	 */
	LSCCollaboration spoCollaboration;
	
	/**
	 * The call order matters: only createLSC1 and createLSC2 create the counter property, while
	 * createLSC3 and createLSC4 just look it up, so those two must run afterwards.
	 */
	public void testCreateDeadlockLSC() {
		
		model.setName("PropIncDecTest2");
		spoCollaboration = model.createLSCCollaboration();
		
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		
		save(model);
	}
	
	public void createLSC1(){
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
			
		// === Classes===
		LSCLifeline classBLifeline = lsc1.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		// === Messages
		lsc1.createLSCMessage(userLifeline, classBLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classBLifeline);

		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// The exact literal 3 is the only start value from which LSC3's increment lifts counter to
		// 4.
		params.add(new MessageParameter("arg0", "int", "3", MessageArgType.EXACT));
		
		// Both ends are the ClassB lifeline, so this is a self-message with one int argument and a
		// void return, and it is hot and executed.
		LSCMessage setCounter = lsc1.createLSCMessage(classBLifeline, classBLifeline, "setCounter", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// The property must exist before getProperty on the next line can return it for
		// setChangedProperty.
		classBLifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		setCounter.setChangedProperty(classBLifeline.getProperty("counter"));
		// With action Set, setCounter is recorded as the message that writes counter, unlike the
		// Increment and Decrement actions in LSC3.
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc1.createLSCMessage(classBLifeline, classBLifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createLSC2(){
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
			
		// === Classes===
		LSCLifeline classBLifeline = lsc2.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		// === Messages
		lsc2.createLSCMessage(userLifeline, classBLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classBLifeline);

		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// Same shape as LSC1 but with the value 2, so LSC3's increment would give 3 here rather
		// than 4.
		params.add(new MessageParameter("arg0", "int", "2", MessageArgType.EXACT));
		
		LSCMessage setCounter = lsc2.createLSCMessage(classBLifeline, classBLifeline, "setCounter", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		
		classBLifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		setCounter.setChangedProperty(classBLifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc2.createLSCMessage(classBLifeline, classBLifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createLSC3(){
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
			
		// === Classes===
		LSCLifeline classBLifeline = lsc3.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		// === Messages
		lsc3.createLSCMessage(userLifeline, classBLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		// Both messages name the same counter property, so a full pass leaves it unchanged: 3 → 4
		// → 3, or 2 → 3 → 2. Counter can equal 4 only between the two messages, and only when it
		// started at 3.
		LSCMessage inc = lsc3.createLSCMessage(classBLifeline, classBLifeline, "incCounter", Temperature.Hot, ExecutionKind.EXECUTE);
		inc.setChangedProperty(classBLifeline.getProperty("counter"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
		
		LSCMessage dec = lsc3.createLSCMessage(classBLifeline, classBLifeline, "decCounter", Temperature.Hot, ExecutionKind.EXECUTE);
		dec.setChangedProperty(classBLifeline.getProperty("counter"));
		dec.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
	public void createLSC4(){
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		
		// === Classes===
		lsc4.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline classBLifeline = lsc4.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		// === Messages
		lsc4.createLSCMessage(classBLifeline, classBLifeline, "done", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The condition carries both the opaque text "counter!=4" and, set below, a structured
		// constraint list that says the same thing.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("counter!=4", classBLifeline, "counter!=4");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		// Marked SYMBOLIC, unlike the EXACT message arguments elsewhere in this model.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property counterProp = classBLifeline.getProperty("counter");
		// A single expression compares counter with the literal "4" using NotEqual; the And
		// operator has no second expression to join here.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "4",
				LSCOperator.NotEqual, classBLifeline, counterProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		// Placed after the condition, so doneWithFailure comes only on a path through counter!=4.
		// It is also the message LSC5 waits for.
		lsc4.createLSCMessage(classBLifeline, classBLifeline, "doneWithFailure", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createLSC5(){
		LSCInteraction lsc5 = spoCollaboration.createLSC("LSC5");

		// === Classes===
		LSCLifeline classBLifeline = lsc5.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		// === Messages
		lsc5.createLSCMessage(classBLifeline, classBLifeline, "doneWithFailure", Temperature.Cold, ExecutionKind.MONITORED);
		
		// A hot, executed condition whose text is the constant "false", so it can never hold once
		// the chart reaches it.
		LSCStateInvariant viol = lsc5.createLSCOpaqueCondition("false", classBLifeline, "false");
		viol.setTemperature(Temperature.Hot);
		viol.setExecution(ExecutionKind.EXECUTE);
	}	
}
