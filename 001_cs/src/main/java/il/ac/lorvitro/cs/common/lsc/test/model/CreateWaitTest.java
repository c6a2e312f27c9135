/*
 * Builds an LSC model named waitTest with four interactions, lsc2, lsc3, ksc4 and lsc5, and then
 * saves it. Each interaction mixes messages with opaque conditions whose text starts with "wait:".
 * testCreatewaitTest drives the run: it calls setUp, names the model and creates the one
 * collaboration kept in the field. Only then does it call the four builders, since each of them
 * calls createLSC on that field. The builders share nothing else, so their order only decides the
 * order in which the interactions are created.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

import java.util.ArrayList;

import org.eclipse.uml2.uml.InteractionOperand;

public class CreateWaitTest extends LSCElementTestNoJunit {
	/**
	 * Set once in testCreatewaitTest and read by every create method, so calling any of them first
	 * fails on a null field.
	 */
	private LSCCollaboration collaboration;

	public void testCreatewaitTest() {
		// Called explicitly here, before model is first touched, rather than left to a test
		// runner.
		setUp();
		model.setName("waitTest");
		collaboration = model.createLSCCollaboration();
		this.createlsc2();
		this.createlsc3();
		this.createksc4();
		this.createlsc5();

		save(model);
	}

	public void createlsc2() {
		LSCInteraction lsc = collaboration.createLSC("lsc2");

		LSCLifeline clockLifeline = lsc.createLSCLifeline("Clock", "Clock", LifelineType.CLOCK,Binding.STATIC);
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM, Binding.STATIC);

		lsc.createLSCMessage(clockLifeline, clockLifeline, "tick",Temperature.Cold, ExecutionKind.MONITORED);

		// Clock and classB are both covered, so this one condition spans two lifelines, unlike the
		// single-lifeline conditions in lsc3.
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(clockLifeline);
		coveredLifelines.add(classBLifeline);
		LSCStateInvariant invar = lsc.createLSCOpaqueCondition("wait: classB.getZProp() > 2",
				coveredLifelines, "wait: classB.getZProp() > 2");
		// Temperature and execution are set on the returned invariant afterwards, because this
		// createLSCOpaqueCondition overload takes neither.
		invar.setTemperature(Temperature.Cold);
		invar.setExecution(ExecutionKind.MONITORED);

		lsc.createLSCMessage(classBLifeline, classBLifeline, "incY",Temperature.Hot, ExecutionKind.EXECUTE);
	}

	public void createlsc3() {
		LSCInteraction lsc = collaboration.createLSC("lsc3");

		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",LifelineType.SYSTEM, Binding.STATIC);

		lsc.createLSCMessage(userLifeline, classBLifeline, "checkX",Temperature.Cold, ExecutionKind.MONITORED);

		// Two conditions follow each other on classB alone, the first Hot and the second Cold,
		// both MONITORED, ahead of the Hot done message to classA.
		LSCStateInvariant invar = lsc.createLSCOpaqueCondition("wait: classB.getYProp() > 5",
				classBLifeline, "wait: classB.getYProp() > 5");
		invar.setTemperature(Temperature.Hot);
		invar.setExecution(ExecutionKind.MONITORED);

		LSCStateInvariant invar0 = lsc.createLSCOpaqueCondition("wait: classB.getXProp() > 5",
				classBLifeline, "wait: classB.getXProp() > 5");
		invar0.setTemperature(Temperature.Cold);
		invar0.setExecution(ExecutionKind.MONITORED);


		lsc.createLSCMessage(classBLifeline, classALifeline, "done",Temperature.Hot, ExecutionKind.EXECUTE);

	}

	public void createksc4() {
		LSCInteraction lsc = collaboration.createLSC("ksc4");

		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM, Binding.STATIC);

		lsc.createLSCMessage(userLifeline, classALifeline, "start",Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
        // Loop fragment over classA and classB, with 6 as its last argument; the message,
        // condition and message below are placed in it through its operand.
        LSCCombinedFragment loopFragment = lsc.createLSCLoopFragment("loopFragment",coveredLifelines,6);
        // The operand is fetched by the name the fragment reports from getLSCLoopOperandName, and
        // each of the three calls below passes it as its last argument.
        InteractionOperand loopFragmentOper = loopFragment.getOperand(loopFragment.getLSCLoopOperandName());

			lsc.createLSCMessage(classALifeline, classBLifeline, "doA",Temperature.Hot, ExecutionKind.EXECUTE,loopFragmentOper);

			// A fresh list holding the same two lifelines is built for the condition instead of
			// reusing the one handed to the loop fragment.
			coveredLifelines = new ArrayList();
			coveredLifelines.add(classALifeline);
			coveredLifelines.add(classBLifeline);

			LSCStateInvariant invar = lsc.createLSCOpaqueCondition("wait: classB.getYProp() >3", coveredLifelines,
					"wait: classB.getYProp() >3", loopFragmentOper);
			invar.setTemperature(Temperature.Cold);
			invar.setExecution(ExecutionKind.MONITORED);

			lsc.createLSCMessage(classALifeline, classBLifeline, "incX",Temperature.Hot, ExecutionKind.EXECUTE,loopFragmentOper);
	}

	public void createlsc5() {
		LSCInteraction lsc = collaboration.createLSC("lsc5");

		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB","ClassB", LifelineType.SYSTEM, Binding.STATIC);

		lsc.createLSCMessage(userLifeline, classBLifeline, "incZ",Temperature.Cold, ExecutionKind.MONITORED);

        // Alt fragment on classB with 0 as its last argument; three guarded operands are added
        // below, each holding a Hot EXECUTE incZ.
        LSCCombinedFragment altFragment = lsc.createLSCAltFragment("altFragment",classBLifeline,0);

	        // The guards test distinct values of classB.getZProp(), namely 0, 1 and 2, so for any
	        // one value at most one of the three guard texts can hold.
	        InteractionOperand altFragmentOper1 = altFragment.createOpaqueOperand("classB.getZProp()==0",
					"classB.getZProp()==0");

	        lsc.createLSCMessage(classBLifeline, classBLifeline, "incZ",Temperature.Hot, ExecutionKind.EXECUTE,altFragmentOper1);


	        InteractionOperand altFragmentOper2 = altFragment.createOpaqueOperand("classB.getZProp()==1",
					"classB.getZProp()==1");

	        lsc.createLSCMessage(classBLifeline, classBLifeline, "incZ",Temperature.Hot, ExecutionKind.EXECUTE,altFragmentOper2);


	        InteractionOperand altFragmentOper3 = altFragment.createOpaqueOperand("classB.getZProp()==2",
					"classB.getZProp()==2");

			// Only the third operand gets a condition, placed ahead of its incZ by passing
			// altFragmentOper3; it is Hot and MONITORED.
			LSCStateInvariant invar = lsc.createLSCOpaqueCondition("wait: classB.getXProp() > 0",
					classBLifeline, "wait: classB.getXProp() > 0 ", altFragmentOper3);
			invar.setTemperature(Temperature.Hot);
			invar.setExecution(ExecutionKind.MONITORED);

	        lsc.createLSCMessage(classBLifeline, classBLifeline, "incZ",Temperature.Hot, ExecutionKind.EXECUTE,altFragmentOper3);
	}

	public static void main(String[] args) {
		// Runs the same build outside a test runner, then exits with status 0.
		new CreateWaitTest().testCreatewaitTest();
		System.exit(0);
	}
}
