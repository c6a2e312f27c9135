/*
 * Builds a model named hotViolation with three LSCs in one collaboration, then saves it. LSC1 and
 * LSC2 each begin with a cold monitored start from User, which has DEEP polymorphic scope, and
 * then execute methodA and methodB on classA. LSC3 has no User lifeline. It monitors methodA and
 * then methodB and ends in a condition whose name and expression are both the string false, made
 * hot after it is created. The only links between the LSCs are the repeated message names and
 * lifeline names.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.regression;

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

/**
 * Builds a model whose LSC3 ends in a hot false condition after methodA and
 * methodB are both seen.
 */
public class HotViolationTest extends LSCElementTest {

	LSCCollaboration spoCollaboration;
	
	public void testCreateHotViolationLSC() {
		// model comes from LSCElementTest; the three LSCs are built into one collaboration and
		// saved only after all of them exist.
		model.setName("hotViolation");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();		
		save(model); 
	}
	
	/**
	 *  ->
	 *  User --Cold: start--> classA
	 *  classA --Cold, EXECUTE : methodA --> classA
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");		
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","Env",LifelineType.USER, Binding.STATIC);
		// LSC1 and LSC2 set DEEP scope on User; LSC3 has no User lifeline.
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold,ExecutionKind.MONITORED);
		// methodA is the message LSC3 monitors first.
		lsc1.createLSCMessage(classALifeline, classALifeline, "methodA", Temperature.Cold, ExecutionKind.EXECUTE );
		
	}
	
	/**
	 *  -> 	User  --Cold: start--> classA
	 *  
	 *  classA  --Cold,EXECUTE: methodB--> classA
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");		
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User","Env",LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		lsc2.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold,ExecutionKind.MONITORED);
		// methodB is the message LSC3 monitors second.
		lsc2.createLSCMessage(classALifeline, classALifeline, "methodB", Temperature.Cold, ExecutionKind.EXECUTE);
	}
	

	/**
	 *  classA --Monitored: methodA --> classA
	 *  classA --Monitored: methodB --> classA
	 *  
	 *  [ classA is false ] - Hot Violation
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline classALifeline = lsc3.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		lsc3.createLSCMessage(classALifeline, classALifeline, "methodA", Temperature.Cold,ExecutionKind.MONITORED);
		lsc3.createLSCMessage(classALifeline, classALifeline, "methodB", Temperature.Cold, ExecutionKind.MONITORED);
		// The condition covers classA only; its temperature is changed to Hot after it is created.
		LSCStateInvariant invariant = lsc3.createLSCOpaqueCondition("false", classALifeline, "false");
		invariant.setTemperature(Temperature.Hot);
	}
	
	
}
