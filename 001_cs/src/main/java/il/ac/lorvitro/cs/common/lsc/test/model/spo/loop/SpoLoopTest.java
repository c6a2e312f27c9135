/*
 * Builds and saves an LSC model named SpoLoopTest. The test method names the model and creates a
 * collaboration in the spoCollaboration field, then calls createLSC3 and createLSC4 before saving.
 * createLSC1, createLSC2 and createLSC3 share one shape: a Cold start from User to classA, a Hot
 * setCounter writing an exact value into counter, and a Hot done message. They differ only in the
 * LSC name and that value (1, 2 and 3). createLSC4 starts with a Cold monitored done on classA,
 * checks counter with a Hot structured condition, then sends finished.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.loop;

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
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Property;

public class SpoLoopTest extends LSCElementTest {
	/**
	 * Shared by the test method and the builders. It stays null until the test method assigns it,
	 * so a builder called earlier would throw a NullPointerException at createLSC.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * Order matters here: the collaboration is assigned before either builder runs, and save comes
	 * last so that both interactions are written.
	 */
	public void testCreateHotViolationLSC() {
		model.setName("SpoLoopTest");
		spoCollaboration = model.createLSCCollaboration();
		createLSC3();
		createLSC4();
		save(model);
	}


	/**
	 * Same shape as createLSC3 but writes 1 into counter. It also declares testProp, which no
	 * message here changes.
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","User",LifelineType.USER,Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.DYNAMIC);
		lsc1.createLSCMessage(userLifeline,classALifeline,"start",Temperature.Cold,ExecutionKind.MONITORED);
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("testProp", ArgumentType.SPOInt16.toString());
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("X","int","1",MessageArgType.EXACT));
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline,classALifeline,"setCounter",params,"void",Temperature.Hot,ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);

		params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("Y","int","2",MessageArgType.EXACT));
		LSCMessage done = lsc1.createLSCMessage(classALifeline,classALifeline,"done",Temperature.Hot,ExecutionKind.EXECUTE);
	}
	
	/**
	 * Same shape as createLSC3, writing 2 into counter instead of 3.
	 */
	public void createLSC2() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","User",LifelineType.USER,Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.DYNAMIC);
		lsc1.createLSCMessage(userLifeline,classALifeline,"start",Temperature.Cold,ExecutionKind.MONITORED);
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("testProp", ArgumentType.SPOInt16.toString());
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("X","int","2",MessageArgType.EXACT));
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline,classALifeline,"setCounter",params,"void",Temperature.Hot,ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);

		params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("Y","int","2",MessageArgType.EXACT));

		LSCMessage done = lsc1.createLSCMessage(classALifeline,classALifeline,"done",Temperature.Hot,ExecutionKind.EXECUTE);
	}

	/**
	 * Builds LSC3: a Cold monitored start from User to classA, then Hot executed setCounter and
	 * done self-messages on classA.
	 */
	public void createLSC3() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","User",LifelineType.USER,Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.DYNAMIC);
		lsc1.createLSCMessage(userLifeline,classALifeline,"start",Temperature.Cold,ExecutionKind.MONITORED);
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		// Both properties are declared before getProperty("counter") looks counter up for
		// setCounter.
		classALifeline.createProperty("testProp", ArgumentType.SPOInt16.toString());
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// The exact value 3 is what setCounter writes into counter through the Set action below.
		// It is above the bound of 1 that createLSC4 checks with counter<=1.
		params.add(new MessageParameter("X","int","3",MessageArgType.EXACT));
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline,classALifeline,"setCounter",params,"void",Temperature.Hot,ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		LSCMessage done = lsc1.createLSCMessage(classALifeline,classALifeline,"done",Temperature.Hot,ExecutionKind.EXECUTE);
	}

	/**
	 * Builds LSC4 with only the classA lifeline and no User lifeline. It holds a Cold monitored
	 * done message, a Hot structured condition on counter, then a Hot executed finished message.
	 */
	public void createLSC4() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC4");
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.DYNAMIC);
		LSCMessage done = lsc1.createLSCMessage(classALifeline,classALifeline,"done",Temperature.Cold,ExecutionKind.MONITORED);
		// Created after the done message but before getProperty below, which needs the property to
		// exist on this lifeline.
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property counterProp = classALifeline.getProperty("counter");
		// A single expression, counter LessEqual 1, joined with And. Of the values 1, 2 and 3 that
		// the other builders write, only 1 satisfies it (1<=1). For 2 or 3 it is false.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,"1",LSCOperator.LessEqual,classALifeline, counterProp, LSCLogicalOperator.And));
		// The temperature is set on the returned condition, because createStructuredCondition
		// itself takes no temperature argument.
		lsc1.createStructuredCondition("counter<=1", classALifeline, constrExpressions).setTemperature(Temperature.Hot);

		// Created after the structured condition, so finished is placed after the counter check in
		// this LSC.
		LSCMessage finished = lsc1.createLSCMessage(classALifeline, classALifeline, "finished", Temperature.Hot, ExecutionKind.EXECUTE);

	}

}
