/*
 * Builds an LSC model named ExpSolver1 with four charts over ClassA lifelines and writes it out
 * through the inherited save. A run goes from main to testCreateSynthExpressionSolver, which calls
 * setUp, names the model, creates the collaboration held in the field, then calls createLSC1, 2, 5
 * and 6, each adding one chart. The charts are linked by message names. LSC1 ends by executing
 * cont, which LSC2 and LSC5 both monitor. LSC5 executes check, which LSC6 monitors on three ClassA
 * lifelines before an alt fragment chooses between executing pass and a hot false condition.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.conflict;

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
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

import java.util.ArrayList;

public class CreateSynthExpressionSolver extends LSCElementTestNoJunit {

	/**
	 * Set once in testCreateSynthExpressionSolver and read by every createLSC method, so calling
	 * any of them first fails on a null collaboration.
	 */
	private LSCCollaboration collaboration;
	
	/**
	 * The order of steps matters: setUp comes first because model is used right after it, and save
	 * runs last so that all four charts are in the saved model.
	 */
	public void testCreateSynthExpressionSolver() {
		
	   	setUp();
	   	model.setName("ExpSolver1");
		collaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC5();
		createLSC6();
			
		save(model);
	}

	/**
	 * Builds the chart a user starts. A cold, monitored start from the static User lifeline is
	 * followed by two hot, executed self-messages on classA.
	 */
	public void createLSC1() {
		LSCInteraction lsc = collaboration.createLSC("LSC1");
		
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);		
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		// The property is created straight after the lifeline so that the later getProperty("val")
		// lookup finds it. It is declared as SPOInt16 with the initial value "0".
		classALifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		
		lsc.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
	    // A single exact int argument "0". Together with the Set action below, setVal is recorded
	    // as setting val to that argument.
	    MessageParameter par = new MessageParameter("arg0", "int", "0", MessageArgType.EXACT);
	    params.add(par);
	    
	    LSCMessage setA = lsc.createLSCMessage(classALifeline, classALifeline, "setVal", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
	    setA.setChangedProperty(classALifeline.getProperty("val"));
	    setA.setActionOnProperty(LSCActionOnProperty.Set);
		
		// This executed cont is the message that LSC2 and LSC5 both start by monitoring.
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Hot, ExecutionKind.EXECUTE);

	}

	/**
	 * Once cont is seen, executes five incVal self-messages, each linked to val with the Increment
	 * action. From a start of 0 that is five increments on the same property. Each message gets
	 * its own variable only so that its property and action can be set.
	 */
	public void createLSC2() {
		LSCInteraction lsc = collaboration.createLSC("LSC2");
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		classALifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Cold, ExecutionKind.MONITORED);
		
	    LSCMessage incA = lsc.createLSCMessage(classALifeline, classALifeline, "incVal", Temperature.Hot, ExecutionKind.EXECUTE);
	    incA.setChangedProperty(classALifeline.getProperty("val"));
	    incA.setActionOnProperty(LSCActionOnProperty.Increment);
	    
		LSCMessage incA0 = lsc.createLSCMessage(classALifeline, classALifeline, "incVal", Temperature.Hot, ExecutionKind.EXECUTE);
	    incA0.setChangedProperty(classALifeline.getProperty("val"));
	    incA0.setActionOnProperty(LSCActionOnProperty.Increment);
	    
		LSCMessage incA1 = lsc.createLSCMessage(classALifeline, classALifeline, "incVal", Temperature.Hot, ExecutionKind.EXECUTE);
	    incA1.setChangedProperty(classALifeline.getProperty("val"));
	    incA1.setActionOnProperty(LSCActionOnProperty.Increment);
	    
		LSCMessage incA2 = lsc.createLSCMessage(classALifeline, classALifeline, "incVal", Temperature.Hot, ExecutionKind.EXECUTE);
	    incA2.setChangedProperty(classALifeline.getProperty("val"));
	    incA2.setActionOnProperty(LSCActionOnProperty.Increment);
	    
		LSCMessage incA3 = lsc.createLSCMessage(classALifeline, classALifeline, "incVal", Temperature.Hot, ExecutionKind.EXECUTE);
	    incA3.setChangedProperty(classALifeline.getProperty("val"));
	    incA3.setActionOnProperty(LSCActionOnProperty.Increment);
	    

	}


	
	/**
	 * Also opens with a cold, monitored cont, so the same cont starts this chart and LSC2. This
	 * chart then executes check.
	 */
	public void createLSC5() {
		LSCInteraction lsc = collaboration.createLSC("LSC5");
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		classALifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		
		lsc.createLSCMessage(classALifeline, classALifeline, "cont", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(classALifeline, classALifeline, "check", Temperature.Hot, ExecutionKind.EXECUTE);

	}
	
	/**
	 * Uses three static lifelines of the same class ClassA, each with its own val starting at "0".
	 * Each lifeline monitors check, then classA1 executes printPropValues before the alt fragment.
	 */
	public void createLSC6() {
		LSCInteraction lsc = collaboration.createLSC("LSC6");
		
		LSCLifeline classA1Lifeline = lsc.createLSCLifeline("classA1", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		LSCLifeline classA2Lifeline = lsc.createLSCLifeline("classA2", "ClassA", LifelineType.SYSTEM, Binding.STATIC);

		LSCLifeline classA3Lifeline = lsc.createLSCLifeline("classA3", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		classA3Lifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		classA1Lifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		classA2Lifeline.createProperty("val", ArgumentType.SPOInt16.toString(), "0");
		
		// The returned message is reassigned twice and never read. Only the creation of the three
		// monitored check messages has an effect.
		LSCMessage check = lsc.createLSCMessage(classA1Lifeline, classA1Lifeline, "check", Temperature.Cold, ExecutionKind.MONITORED);
		
		check = lsc.createLSCMessage(classA2Lifeline, classA2Lifeline, "check", Temperature.Cold, ExecutionKind.MONITORED);
	    
		check = lsc.createLSCMessage(classA3Lifeline, classA3Lifeline, "check", Temperature.Cold, ExecutionKind.MONITORED);
		
		lsc.createLSCMessage(classA1Lifeline, classA1Lifeline, "printPropValues", Temperature.Hot, ExecutionKind.EXECUTE);

		// The same three lifelines are passed to the alt fragment and to the false condition, so
		// both span all of them.
		ArrayList<LSCLifeline> covereds = new ArrayList<LSCLifeline>();
		covereds.add(classA1Lifeline);
		covereds.add(classA2Lifeline);
		covereds.add(classA3Lifeline);
			
		LSCCombinedFragment alt = lsc.createLSCAltFragment("altFrag", covereds, 0);
		
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		
		// Each expression compares one lifeline's val with a literal using Equal and joins to the
		// next with And. Across the three: classA1.val == 3, classA2.val == 4 and classA3.val ==
		// 0.
		LSCConstraintExpr expr1 =new LSCConstraintExpr( ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal, classA1Lifeline, classA1Lifeline.getProperty("val"), LSCLogicalOperator.And);
		constrExpressions.add(expr1);
	
		LSCConstraintExpr expr2 =new LSCConstraintExpr( ArgumentKind.PROPERTY_VALUE_EXPR, "4", LSCOperator.Equal, classA2Lifeline, classA2Lifeline.getProperty("val"), LSCLogicalOperator.And);
		constrExpressions.add(expr2);

		LSCConstraintExpr expr3 =new LSCConstraintExpr( ArgumentKind.PROPERTY_VALUE_EXPR, "0", LSCOperator.Equal, classA3Lifeline, classA3Lifeline.getProperty("val"), LSCLogicalOperator.And);
		constrExpressions.add(expr3);

	
		// The text repeats the three expressions above. Both are passed to createSpoOperand, and
		// nothing here ties them together, so a change to one needs a matching change to the
		// other.
		String cond1 ="classA1.val==3 && classA2.val==4 && classA3.val==0";
		LSCInteractionOperand oper1 = alt.createSpoOperand(cond1, constrExpressions);
		
		// The hot, executed pass message is placed inside the first operand, so it belongs to the
		// branch guarded by cond1.
		lsc.createLSCMessage(classA1Lifeline, classA1Lifeline, "pass", Temperature.Hot, ExecutionKind.EXECUTE,oper1);

			
		// This second operand is created with createSpoOperandTrue rather than from a condition
		// list. It holds only the condition below.
		LSCInteractionOperand oper2 = alt.createSpoOperandTrue();

		// An opaque condition whose text is "false", placed in the second operand and set to hot
		// and executed.
		LSCStateInvariant invar0  =  lsc.createLSCOpaqueCondition("false", covereds, "false", oper2);
		invar0.setTemperature(Temperature.Hot);
		invar0.setExecution(ExecutionKind.EXECUTE);

	}

	
   /**
    * Builds and saves the model outside any test runner. System.exit(0) then ends the JVM even if
    * threads started during the build are still running.
    */
   public static void main(String[] args) {
		CreateSynthExpressionSolver creator = new CreateSynthExpressionSolver();
		
		creator.testCreateSynthExpressionSolver();
		
		System.exit(0);
   }

}
