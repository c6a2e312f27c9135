/*
 * Builds and saves a two-chart LSC model. LSC1 drives a ClassA lifeline through property updates
 * and a three-way guarded alternative, then sends "done". LSC2 reacts to "done" with a testProp
 * check followed by a hot "false" condition. The single test method names the model, creates the
 * shared collaboration, builds LSC1 and then LSC2 into it, and saves through the inherited save.
 * Both builders rely on the collaboration field already being set.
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

public class SpoAltTest3 extends LSCElementTest {

	/**
	 * Shared by the test method and both builders. It stays null until testCreateHotViolationLSC
	 * assigns it, so calling createLSC1 or createLSC2 first throws a NullPointerException.
	 */
	LSCCollaboration spoCollaboration;
	
	/**
	 * The collaboration must exist before either builder runs, and save is called only after both
	 * charts have been added to the model.
	 */
	public void testCreateHotViolationLSC() {
		model.setName("SpoAltTest3");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		save(model);
	}
	
	/**
	 * Builds LSC1: a monitored cold "start" from the User lifeline, hot executed updates to two
	 * properties, an alternative with three counter-guarded operands, and a final "done" at chart
	 * level.
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","User",
				LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA",
		LifelineType.SYSTEM, Binding.DYNAMIC);
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold,
				ExecutionKind.MONITORED);
		// Both SPOInt16 properties are declared on this lifeline before any message refers to
		// them, because the getProperty calls below look them up by name.
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		classALifeline.createProperty("testProp", ArgumentType.SPOInt16.toString());
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("X","int","3",MessageArgType.EXACT));
		// setCounter carries the exact argument X=3 and is tied to counter with a Set action, so
		// this chart gives counter the value 3. setTestProp below does the same for testProp with
		// Y=2.
		LSCMessage setCounter = lsc1.createLSCMessage(classALifeline, classALifeline, "setCounter", params, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
		setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("Y","int","2",MessageArgType.EXACT));
		LSCMessage setTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "setTestProp", params, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		setTestProp.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc1.createLSCMessage(classALifeline, classALifeline, "doA", Temperature.Hot, ExecutionKind.EXECUTE);

		// The guard list for the first operand holds one PROPERTY_VALUE_EXPR comparing counter
		// with "1". The And operator would join it to further expressions, but the list holds only
		// this one.
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property counterProp = classALifeline.getProperty("counter");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "1", LSCOperator.Equal,
		classALifeline,counterProp,LSCLogicalOperator.And));
		// The alternative sits on the classA lifeline. Each createSpoOperand call adds one guarded
		// operand, and a message created with an operand argument goes inside that operand rather
		// than at chart level.
		LSCCombinedFragment alt = lsc1.createLSCAltFragment("altFrag", classALifeline,0);
		LSCInteractionOperand oper1 = alt.createSpoOperand("counter==1",constrExpressions);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doB", Temperature.Hot, ExecutionKind.EXECUTE,
				oper1);
		// Each incTestProp message is tied to testProp with an Increment action, so every operand
		// that contains one changes testProp.
		LSCMessage incTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", Temperature.Hot,
				ExecutionKind.EXECUTE, oper1);
		incTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp.setActionOnProperty(LSCActionOnProperty.Increment);
		
		// Every operand needs its own expression list. counterProp is reused because all three
		// guards test the same property.
		List<LSCConstraintExpr> constrExpressions2 = new ArrayList<LSCConstraintExpr>();
		constrExpressions2.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "2", LSCOperator.Equal,
		classALifeline,counterProp,LSCLogicalOperator.And));
		LSCInteractionOperand oper2 = alt.createSpoOperand("counter==2",constrExpressions2);
		incTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", Temperature.Hot,
				ExecutionKind.EXECUTE, oper2);
		incTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp.setActionOnProperty(LSCActionOnProperty.Increment);
		incTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", Temperature.Hot,
				ExecutionKind.EXECUTE, oper2);
		incTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp.setActionOnProperty(LSCActionOnProperty.Increment);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doBon", Temperature.Hot, ExecutionKind.EXECUTE,
				oper2);

		List<LSCConstraintExpr> constrExpressions3 = new ArrayList<LSCConstraintExpr>();
		constrExpressions3.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal,
		classALifeline,counterProp,LSCLogicalOperator.And));
		// With the values set above, counter is 3, so of the three guards only counter==3 holds.
		// In this operand, incTestProp takes testProp from 2 to 3 and decTestProp brings it back
		// to 2 before doBonBon.
		LSCInteractionOperand oper3 = alt.createSpoOperand("counter==3",constrExpressions3);
		incTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "incTestProp", Temperature.Hot,
				ExecutionKind.EXECUTE, oper3);
		incTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		incTestProp.setActionOnProperty(LSCActionOnProperty.Increment);
		LSCMessage decTestProp = lsc1.createLSCMessage(classALifeline, classALifeline, "decTestProp", Temperature.Hot,
				ExecutionKind.EXECUTE, oper3);
		decTestProp.setChangedProperty(classALifeline.getProperty("testProp"));
		decTestProp.setActionOnProperty(LSCActionOnProperty.Decrement);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doBonBon", Temperature.Hot, ExecutionKind.EXECUTE,
				oper3);

		// "done" is created with no operand argument, so it follows the alternative at chart
		// level. It is the message that LSC2 monitors.
		lsc1.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	
	}
	
	/**
	 * Builds LSC2 on a classA lifeline of its own, with no User lifeline. It is entered by a cold
	 * monitored "done" and then holds two conditions in sequence.
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");

		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA","ClassA",
				LifelineType.SYSTEM, Binding.DYNAMIC);
		lsc2.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Cold,
				ExecutionKind.MONITORED);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property testProp = classALifeline.getProperty("testProp");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.NotEqual,
		classALifeline,testProp,LSCLogicalOperator.And));
		// The structured condition compares testProp with "3" using NotEqual and is made Cold.
		// With the trace above, testProp is 2 when "done" is sent, so this comparison holds.
		LSCStateInvariant spoCond = lsc2.createStructuredCondition("testProp!=3", classALifeline,constrExpressions);
		spoCond.setTemperature(Temperature.Cold);
		// The opaque condition's expression is the literal "false", so it never holds when
		// evaluated. It is set Hot and EXECUTE, and it comes after the cold testProp!=3 condition.
		LSCStateInvariant viol = lsc2.createLSCOpaqueCondition("false", classALifeline,
		"false");
		viol.setTemperature(Temperature.Hot);
		viol.setExecution(ExecutionKind.EXECUTE);
	}
	
}
