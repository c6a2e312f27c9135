/*
 * Builds and saves a small LSC model named SpoAltTest5. The test method names the model and
 * creates one collaboration, storing it in the spoCollaboration field. Only then does it call the
 * two builders, and each adds one interaction to that collaboration. The first builder writes
 * counter through a setCounter message. The second guards a three-way alt fragment on counter and
 * ends with a finished message. save(model) runs last, so everything the builders add is part of
 * the saved model.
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

//Check all alts

public class SpoAltTest5 extends LSCElementTest {
	/**
	 * Shared by the test method and both builders. It stays null until the test method assigns it,
	 * so calling a builder first would throw a NullPointerException at createLSC.
	 */
	LSCCollaboration spoCollaboration;

	public void testCreateHotViolationLSC() {
		model.setName("SpoAltTest5");
		spoCollaboration = model.createLSCCollaboration();
		createLSC2();
		createLSC4();
		save(model);
	}


	/**
	 * Builds LSC2: a Cold monitored start message from the User lifeline to classA, then Hot
	 * executed setCounter and done self-messages on classA.
	 */
	public void createLSC2() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","Env",LifelineType.USER,Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.DYNAMIC);
		lsc1.createLSCMessage(userLifeline,classALifeline,"start",Temperature.Cold,ExecutionKind.MONITORED);
		// The property must exist before getProperty("counter") below looks it up to attach it to
		// setCounter.
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// One exact parameter with value 2, the value this message writes into counter through the
		// Set action configured next.
		params.add(new MessageParameter("X","int","2",MessageArgType.EXACT));
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline,classALifeline,"setCounter",params,"void",Temperature.Hot,ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		lsc1.createLSCMessage(classALifeline,classALifeline,"done",Temperature.Hot,ExecutionKind.EXECUTE);
	}

	/**
	 * Builds LSC4: a Cold monitored done message on classA and setCounter writing 2 into counter.
	 * An alt fragment follows, whose three operands are guarded by counter equal to 1, 2 and 3. A
	 * Hot finished message comes last, outside the fragment.
	 */
	public void createLSC4() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC4");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","Env",LifelineType.USER,Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.DYNAMIC);
		lsc1.createLSCMessage(classALifeline,classALifeline,"done",Temperature.Cold,ExecutionKind.MONITORED);
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());

		//Set counter to 2
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("X","int","2",MessageArgType.EXACT));
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline,classALifeline,"setCounter",params,"void",Temperature.Hot,ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);

		params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("Y","int","2",MessageArgType.EXACT));

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Fetched once and reused by all three guard expressions, so every guard compares the same
		// property of classA.
		Property counterProp = classALifeline.getProperty("counter");
		// Guard of the first operand: counter Equal to the constant 1, joined with And. Each guard
		// list in this method holds just this one expression.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,"1",LSCOperator.Equal, classALifeline, counterProp,LSCLogicalOperator.And));
		// The fragment is placed on classA, the lifeline that owns counter. Its operands are
		// created on it in the order one, two, three.
		LSCCombinedFragment alt = lsc1.createLSCAltFragment("altFrag",classALifeline,0);
		LSCInteractionOperand oper1 = alt.createSpoOperand("counter==1",constrExpressions);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doA", Temperature.Hot, ExecutionKind.EXECUTE, oper1);
		// Opaque condition with text false inside the first operand, created after doA and then
		// made Hot and executed.
		LSCStateInvariant viol = lsc1.createLSCOpaqueCondition("false",classALifeline,"false",oper1);
		viol.setTemperature(Temperature.Hot);
		viol.setExecution(ExecutionKind.EXECUTE);

		// A new list for each operand, so the second operand's guard is built from the counter
		// equal to 2 expression alone.
		constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,"2",LSCOperator.Equal, classALifeline, counterProp,LSCLogicalOperator.And));
		// With 2 written into counter by setCounter above, this is the only one of the three guard
		// constants (1, 2, 3) equal to that value.
		LSCInteractionOperand oper2 = alt.createSpoOperand("counter==2",constrExpressions);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doB", Temperature.Hot, ExecutionKind.EXECUTE, oper2);

		constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal, classALifeline, counterProp, LSCLogicalOperator.And));
		LSCInteractionOperand oper3 = alt.createSpoOperand("counter==3", constrExpressions);
		// Here the false condition is created before doC, the reverse of the first operand, where
		// it follows doA.
		viol = lsc1.createLSCOpaqueCondition("false",classALifeline,"false",oper3);
		viol.setTemperature(Temperature.Hot);
		viol.setExecution(ExecutionKind.EXECUTE);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doC", Temperature.Hot, ExecutionKind.EXECUTE, oper3);

		// Passed no operand, unlike doA, doB and doC, so it is not added to any branch of the alt
		// fragment.
		lsc1.createLSCMessage(classALifeline, classALifeline, "finished", Temperature.Hot, ExecutionKind.EXECUTE);
	}

}
