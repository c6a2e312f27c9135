/*
 * Builds a model named PropIncDecTest with five LSCs in one collaboration, then saves it. The
 * charts exercise messages that act on a counter property of classB. Two charts start from a User
 * start, assign a fixed value to X (3, then 4), and execute setCounter(X) marked as setting
 * counter, then done. A third increments and then decrements counter. A fourth monitors done,
 * checks counter against 4 in a structured condition, and then executes doneWithFailure. A fifth
 * monitors doneWithFailure and ends with a hot executed false condition.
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

public class PropIncDecTest extends LSCElementTest {
	/**
	 * Collaboration that receives all five charts. It is null until testCreateDeadlockLSC assigns
	 * it, so the create methods depend on that call order.
	 */
	LSCCollaboration spoCollaboration;
	
	public void testCreateDeadlockLSC() {
		model.setName("PropIncDecTest");

		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		// Saving comes last so the saved model holds all five charts.
		save(model);
	}
	
	/*
	  specifies scenario which sets counter=3
	  use case:
	  User.start<<mon>>[cold]
       X = 3
       classB classB.setCounter(X)<<exe>>[hot]
       classB classB.done<<exe>>[hot]
	   
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");

    	// create lifelines
    	LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
    	userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

    	LSCLifeline classBLifeline = lsc1.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	// Declares counter on this lifeline, using the SPOInt16 type name as a string. Only this
    	// chart declares it; LSC2, LSC3 and LSC4 look counter up by the same name on their own
    	// classB lifelines.
    	classBLifeline.createProperty("counter", ArgumentType.SPOInt16.toString());

    	// user start <<mon>>
    	lsc1.createLSCMessage(userLifeline, classBLifeline,
    			"start", Temperature.Cold,
    			ExecutionKind.MONITORED);

    	
    	// X = 3

    	List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
    	// The assignment covers only classB, the lifeline that then receives setCounter.
    	coveredLifelines.add(classBLifeline);
        // Assigns the exact value 3 to a variable X of type SPOInt16.
        lsc1.createLSCAssignment("X", ArgumentType.SPOInt16, "3", 
        		             MessageArgType.EXACT, coveredLifelines);
    

    	// classB  classB.setCounter<<exe>>[hot]
    	List<MessageParameter> params = new ArrayList<MessageParameter>();
    	// Single parameter named X, the same name as the assignment variable, declared with type
    	// name int.
    	params.add(new MessageParameter("X", "int"));

    	// This overload also takes the parameter list and a void return type, unlike the short
    	// form used for start and done.
    	LSCMessage setCounter = lsc1.createLSCMessage(classBLifeline, classBLifeline, 
				                                   "setCounter", params, "void",
				                                    Temperature.Hot, ExecutionKind.EXECUTE);
        // Ties setCounter to the counter property found on classB, with Set as the action on it.
        setCounter.setChangedProperty(classBLifeline.getProperty("counter"));
        setCounter.setActionOnProperty(LSCActionOnProperty.Set);

        
    	// classB classB.done<<exe>>[hot]
    	lsc1.createLSCMessage(classBLifeline, classBLifeline,
    			"done", Temperature.Hot, ExecutionKind.EXECUTE);
    	
    	
    } // of createLSC1
    
	/*
	  specifies scenario which sets counter=4
	  use case:
	  User.start<<mon>>[cold]
       X = 4
       classB classB.setCounter(X)<<exe>>[hot]
       classB classB.done<<exe>>[hot]
	   
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");

    	// create lifelines
    	LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
    	userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
    	
    	LSCLifeline classBLifeline = lsc2.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	
    	// user start <<mon>>
    	lsc2.createLSCMessage(userLifeline, classBLifeline,
    			"start", Temperature.Cold,
    			ExecutionKind.MONITORED);

    	// X = 4
    	List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
    	coveredLifelines.add(classBLifeline);
        // Same as the assignment in LSC1 except that the exact value is 4.
        lsc2.createLSCAssignment("X", ArgumentType.SPOInt16, "4", 
        		             MessageArgType.EXACT, coveredLifelines);
    

    	// classB  classB.setCounter<<exe>>[hot]
    	List<MessageParameter> params = new ArrayList<MessageParameter>();
    	params.add(new MessageParameter("X", "int"));

    	LSCMessage setCounter = lsc2.createLSCMessage(classBLifeline, classBLifeline, 
				                                   "setCounter", params, "void",
				                                    Temperature.Hot, ExecutionKind.EXECUTE);
        setCounter.setChangedProperty(classBLifeline.getProperty("counter"));
        setCounter.setActionOnProperty(LSCActionOnProperty.Set);

    	// classB.done<<Exe>>
    	lsc2.createLSCMessage(classBLifeline, classBLifeline,
			"done", Temperature.Hot, ExecutionKind.EXECUTE);
		
    	
    } // of createLSC2
    
	/*
	  increments and then decrements counter
	  use case:
	  User.start<<mon>>[cold]
       classB classB.incCounter<<exe>>[hot]
       classB classB.decCounter<<exe>>[hot]
	   
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");

    	// create lifelines
    	LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
    	userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

    	LSCLifeline classBLifeline = lsc3.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	
    	// user start <<mon>>
    	lsc3.createLSCMessage(userLifeline, classBLifeline,
    			"start", Temperature.Cold,
    			ExecutionKind.MONITORED);

		// classB classB.incCounter<<exe>>[hot]
        LSCMessage inc = lsc3.createLSCMessage(classBLifeline, classBLifeline,
		                                       "incCounter", Temperature.Hot, ExecutionKind.EXECUTE);
        // incCounter takes no parameters; its effect on counter is given only by the Increment
        // action set below.
        inc.setChangedProperty(classBLifeline.getProperty("counter"));
        inc.setActionOnProperty(LSCActionOnProperty.Increment);

		// classB classB.decCounter<<exe>>[hot]
        LSCMessage dec = lsc3.createLSCMessage(classBLifeline, classBLifeline,
		                                         "decCounter", Temperature.Hot, ExecutionKind.EXECUTE);
        // Decrement on the same property follows. Taken in order, the two actions return counter
        // to its start, for example 4 to 5 and back to 4.
        dec.setChangedProperty(classBLifeline.getProperty("counter"));
        dec.setActionOnProperty(LSCActionOnProperty.Decrement);
		
    } // of createLSC3


	/*
	  checks whether counter=4
	  use case:
       classB classB.done<<mon>>[cold]
       counter==4?
       classB classB.doneWithFailure<<exe>>[hot]
	   
	 */
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");

    	// create lifelines
    	lsc4.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);

    	LSCLifeline classBLifeline = lsc4.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	
    	// classB classB.done<<mon>>[cold]
    	lsc4.createLSCMessage(classBLifeline, classBLifeline,
    			"done", Temperature.Cold, ExecutionKind.MONITORED);
    	
    	
		// Constraint list for the structured condition; its single entry forms the counter == 4
		// check.
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Looks counter up by name on this chart's own classB lifeline.
		Property counterProp = classBLifeline.getProperty("counter");
		
		// Compares counter's property value with "4" using Equal. The logical operator is And, but
		// the list holds no second expression.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "4", LSCOperator.Equal,
													classBLifeline, counterProp, LSCLogicalOperator.And));
		// The condition is placed on classB alone and named counter==4.
		LSCStateInvariant cond = lsc4.createStructuredCondition("counter==4", classBLifeline, constrExpressions);
		// Cold and monitored, with SYMBOLIC as the argument value type, where the assignments in
		// LSC1 and LSC2 use EXACT.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

    	// classB classB.doneWithFailure<<exe>>[hot]
    	lsc4.createLSCMessage(classBLifeline, classBLifeline,
			"doneWithFailure", Temperature.Hot, ExecutionKind.EXECUTE);
		
    } // of createLSC4

	/*
	  violation once doneWithFailure is sent
	  use case:
	  ==============
	  classB classB.doneWithFailure<<mon>>[cold]
	   false<<exe>>[hot]
	 */
	public void createLSC5() {
		LSCInteraction lsc5 = spoCollaboration.createLSC("LSC5");

    	// This chart has no User lifeline; only classB takes part.
    	LSCLifeline classBLifeline = lsc5.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	
    	// classB classB.doneWithFailure<<mon>>[cold]
    	lsc5.createLSCMessage(classBLifeline, classBLifeline,
    			"doneWithFailure", Temperature.Cold, ExecutionKind.MONITORED);
    	
    	// The false condition on classB follows the monitored doneWithFailure, the message that
    	// LSC4 executes.
    	LSCStateInvariant viol = lsc5.createLSCOpaqueCondition("false", classBLifeline, "false");
    	// Hot and executed, while the monitored doneWithFailure before it is cold.
    	viol.setTemperature(Temperature.Hot);
    	viol.setExecution(ExecutionKind.EXECUTE);
		
    } // of createLSC5


}
