package il.ac.lorvitro.cs.common.lsc.test.model.synth;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

public class CreateLittleSmarterHotViolationTest extends LSCElementTest {

	public CreateLittleSmarterHotViolationTest() {
		super();
	}
	/**
	 * Shared by the createLSCn helpers and the subclasses. Assign it before any createLSCn call,
	 * or they fail on null.
	 */
	LSCCollaboration spoCollaboration;
	
	/**
	 * This test creates a simple Synthesis example.
	 * There are 4 LSC's :
	 * 1. LSC1 : PO Cold (start) Monitored; PO(Self)(ClassA)(MethodA) Hot 
	 * 2. LSC2 : PO Cold (start) Monitored; PO(Self)(ClassA)(MethodB)  Hot
	 * 3. LSC3 : PO Cold (end) Monitored; PO(Self)(ClassA)(MethodEnd)  Hot
	 * 4. LSC4 :(MethodA) Cold; (MethodB Cold); (MethodEnd Cold) 
	 *    Hot opaque condition "false" on ClassA
	 */
	public void testCreatePossibleHotViolationLSC() {

		model.setName("SimpleSynthExample");
		// The collaboration must exist before any LSC is added, and save comes only after all four
		// are built.
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		save(model);
	}

	/**
	 * LSC1 : PO Cold (start) Monitored; PO(Self)(ClassA)(MethodA) Hot
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline =
				lsc1.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline =
				lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		// The cold, monitored "start" only triggers this chart. After it, the hot methodA must be
		// executed.
		lsc1.createLSCMessage(userLifeline, classALifeline,
				"start", Temperature.Cold,
				ExecutionKind.MONITORED);
		lsc1.createLSCMessage(classALifeline, classALifeline,
				"methodA", Temperature.Hot,
				ExecutionKind.EXECUTE);

		
	}
	
	/**
	 * LSC2 : PO Cold (start) Monitored; PO(Self)(ClassA)(MethodB)  Hot
	 */
	public void createLSC2(){
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline userLifeline =
				lsc2.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline =
				lsc2.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		// The same "start" trigger as LSC1, so one start obliges both methodA and methodB.
		lsc2.createLSCMessage(userLifeline, classALifeline, "start", 
				Temperature.Cold,
				ExecutionKind.MONITORED);
		lsc2.createLSCMessage(classALifeline, classALifeline, 
				"methodB", Temperature.Hot, 
				ExecutionKind.EXECUTE);

		
	}
	
	/**
	 * LSC3 : PO Cold (end) Monitored; PO(Self)(ClassA)(MethodEnd)  Hot
	 */
	public void createLSC3(){
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline userLifeline =
				lsc3.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline =
				lsc3.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		// Triggered by "end" instead of "start", so methodEnd is required independently of methodA
		// and methodB.
		lsc3.createLSCMessage(userLifeline, classALifeline, "end", 
				Temperature.Cold, 
				ExecutionKind.MONITORED);
		lsc3.createLSCMessage(classALifeline, classALifeline, 
				"methodEnd", Temperature.Hot, 
				ExecutionKind.EXECUTE);
	}
	/**
	 *4. LSC4 :(MethodA) Cold; (MethodB Cold); (MethodEnd Cold)
	 *  Hot opaque condition "false" on ClassA
	 */
	public void createLSC4(){
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		LSCLifeline classALifeline =
				lsc4.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		// These cold, monitored messages only observe the calls LSC1 to LSC3 execute. If methodA,
		// methodB and methodEnd occur in this order, the hot condition below is reached. It always
		// fails, so the run is a hot violation.
		lsc4.createLSCMessage(classALifeline, classALifeline, "methodA", 
				Temperature.Cold, 
				ExecutionKind.MONITORED);
		lsc4.createLSCMessage(classALifeline, classALifeline, "methodB", 
				Temperature.Cold, 
				ExecutionKind.MONITORED);
		lsc4.createLSCMessage(classALifeline, classALifeline, "methodEnd", 
				Temperature.Cold, 
				ExecutionKind.MONITORED);
		//hot condition that always evaluates to false
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition(
				"false", classALifeline, 
				"false");
		// createLSCOpaqueCondition takes no temperature argument, so the condition is made hot
		// here.
		invariant.setTemperature(Temperature.Hot);
		
	}

}
