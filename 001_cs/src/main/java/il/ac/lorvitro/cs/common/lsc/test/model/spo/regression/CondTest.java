/*
 * Builds a one-chart LSC model named CondTest and saves it. A user start message reaches classA.
 * Hot executed messages then set classA's counter and call doA, a cold structured condition on
 * counter follows, and doB and done come last. The test method must create the collaboration in
 * the shared field before createLSC1 reads it, and it saves only after the chart is complete.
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

public class CondTest extends LSCElementTest {

	/**
	 * Set by the test method; createLSC1 adds its chart here, so calling createLSC1 before the
	 * field is assigned would dereference null.
	 */
	LSCCollaboration spoCollaboration;
		
	public void testCreateHotViolationLSC() {
		model.setName("CondTest");		
		spoCollaboration = model.createLSCCollaboration();
		
		createLSC1();		
		save(model);
	}
	
		
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1"); 
		LSCLifeline userLifeline =
			lsc1.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		
		LSCLifeline classALifeline =
			lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
			
		lsc1.createLSCMessage(userLifeline, classALifeline, 
				"start", Temperature.Cold, ExecutionKind.MONITORED);
		// Declared without the initial-value argument that the other regression models pass.
		// setCounter and the condition below both look it up by this name, so it must be created
		// before them.
		classALifeline.createProperty("counter", ArgumentType.SPOInt16.toString());
		
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// Exact argument 2: if the Set action stores it, counter becomes 2, and the later check
		// counter==1 does not hold.
		params.add(new MessageParameter("X", "int", "2", MessageArgType.EXACT));
		
		LSCMessage setCounter= lsc1.createLSCMessage(classALifeline, classALifeline,
                "setCounter", params, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		setCounter.setChangedProperty(classALifeline.getProperty("counter"));
        setCounter.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc1.createLSCMessage(classALifeline, classALifeline, 
				"doA", Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property counterProp = classALifeline.getProperty("counter");
		
		
		// One constraint compares classA's counter to the literal 1; with a single expression, the
		// And joiner has nothing else to combine with.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
			"1", LSCOperator.Equal, classALifeline, counterProp, LSCLogicalOperator.And));
		LSCStateInvariant spoCond = lsc1.createStructuredCondition("counter==1", classALifeline,
				constrExpressions);
		// Marked cold, unlike the hot messages before and after it, so the check on counter is a
		// cold condition between doA and doB.
		spoCond.setTemperature(Temperature.Cold);
				
		lsc1.createLSCMessage(classALifeline, classALifeline, 
				"doB", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc1.createLSCMessage(classALifeline, classALifeline, 
				"done", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	
}
