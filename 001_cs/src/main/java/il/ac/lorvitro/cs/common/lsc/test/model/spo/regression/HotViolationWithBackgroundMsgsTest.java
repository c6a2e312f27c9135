/*
 * Builds a model named hotViolationBkgMsgs with nine LSCs in one collaboration, then saves it.
 * LSC1 starts on User's start and executes a1 to a4. LSC1b monitors a3 and executes d1 to d3 to
 * classD. LSC1c monitors d2 and executes e1, e2 and after to classE. LSC2 starts on start and
 * executes aaa1 to aaa3. LSC2b executes before after monitoring aaa3, and LSC2c executes middle
 * after monitoring aaa2. LSC3, LSC3b and LSC3c each monitor two of after, before and middle and
 * end in a hot condition on classA whose expression is false. Executed messages these three never
 * name show up alongside the ones they monitor.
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

import java.util.ArrayList;
import java.util.List;

public class HotViolationWithBackgroundMsgsTest extends LSCElementTest {

	LSCCollaboration spoCollaboration;
	
	/**
	 * Each create method builds its own lifeline objects, so the order of these calls does not
	 * depend on shared lifelines; all nine LSCs exist before save.
	 */
	public void testCreateHotViolationLSC() {
		model.setName("hotViolationBkgMsgs");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC1b();
		createLSC1c();
		createLSC2();
		createLSC2b();
		createLSC2c();
		createLSC3();	
		createLSC3b();
		createLSC3c();
		
		save(model); 
	}
	
	/**
	 *  ->
	 *  User --Cold: start--> classA
	 *  classA --Hot, Execute : a1 --> classA
	 *  classA --Hot, Execute : a2 --> classA
	 *  classA --Hot, Execute : a3 --> classA
	 *  classA --Hot, Execute : a4 --> classA
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");		
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","Env",LifelineType.USER, Binding.STATIC);
		// Only LSC1 and LSC2, the two LSCs that begin with User's start, set DEEP scope.
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold,ExecutionKind.MONITORED);
		lsc1.createLSCMessage(classALifeline, classALifeline, "a1", Temperature.Hot, ExecutionKind.EXECUTE );
		lsc1.createLSCMessage(classALifeline, classALifeline, "a2", Temperature.Hot, ExecutionKind.EXECUTE );
		// a3 is the message LSC1b monitors; a1, a2 and a4 are named by no other LSC here.
		lsc1.createLSCMessage(classALifeline, classALifeline, "a3", Temperature.Hot, ExecutionKind.EXECUTE );
		lsc1.createLSCMessage(classALifeline, classALifeline, "a4", Temperature.Hot, ExecutionKind.EXECUTE );
	}

	/**
	 *  ->
	 *  classA --Cold: a3--> classA
	 *  classA --Hot, Execute : d1 --> classD
	 *  classA --Hot, Execute : d2 --> classD
	 *  classA --Hot, Execute : d3 --> classD
	 */
	public void createLSC1b() {
		LSCInteraction lsc1b = spoCollaboration.createLSC("LSC1b");
		LSCLifeline classALifeline = lsc1b.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classDLifeline = lsc1b.createLSCLifeline("classD","ClassD" , LifelineType.SYSTEM, Binding.STATIC);
		// LSC1b has no User lifeline; it begins by monitoring a3, which LSC1 executes third.
		lsc1b.createLSCMessage(classALifeline, classALifeline, "a3", Temperature.Cold,ExecutionKind.MONITORED);
		lsc1b.createLSCMessage(classALifeline, classDLifeline, "d1", Temperature.Hot, ExecutionKind.EXECUTE );
		// d2 is the message LSC1c monitors; d1 and d3 are named by no other LSC.
		lsc1b.createLSCMessage(classALifeline, classDLifeline, "d2", Temperature.Hot, ExecutionKind.EXECUTE );
		lsc1b.createLSCMessage(classALifeline, classDLifeline, "d3", Temperature.Hot, ExecutionKind.EXECUTE );
		
	}
	
	/**
	 *  ->
	 *  classA --Cold: d2--> classD
	 *  classD --Hot, Execute : e1 --> classE
	 *  classD --Hot, Execute : e2 --> classE
	 *  classD --Hot, Execute : after --> classE
	 */
	public void createLSC1c(){
		LSCInteraction lsc1c = spoCollaboration.createLSC("LSC1c");
		LSCLifeline classALifeline = lsc1c.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classDLifeline = lsc1c.createLSCLifeline("classD","ClassD" , LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classELifeline = lsc1c.createLSCLifeline("classE","ClassE" , LifelineType.SYSTEM, Binding.STATIC);
		// LSC1c begins by monitoring d2 from classA to classD, the middle of LSC1b's three
		// executed messages.
		lsc1c.createLSCMessage(classALifeline, classDLifeline, "d2", Temperature.Cold,ExecutionKind.MONITORED);
		lsc1c.createLSCMessage(classDLifeline, classELifeline, "e1", Temperature.Hot, ExecutionKind.EXECUTE );
		lsc1c.createLSCMessage(classDLifeline, classELifeline, "e2", Temperature.Hot, ExecutionKind.EXECUTE );
		// after is the first message monitored by both LSC3 and LSC3c; e1 and e2 are named by no
		// other LSC.
		lsc1c.createLSCMessage(classDLifeline, classELifeline, "after", Temperature.Hot, ExecutionKind.EXECUTE );
	}
	
	/**
	 *  -> 	User  --Cold: start--> classA
	 *  
	 *  classA  --Hot,EXECUTE: aaa1--> classA
	 *  classA  --Hot,EXECUTE: aaa2--> classA
	 *  classA  --Hot,EXECUTE: aaa3--> classA
	 *  
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");		
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User","Env",LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc2.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		lsc2.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold,ExecutionKind.MONITORED);
		// aaa2 starts LSC2c and aaa3 starts LSC2b; aaa1 is named by no other LSC.
		lsc2.createLSCMessage(classALifeline, classALifeline, "aaa1", Temperature.Hot, ExecutionKind.EXECUTE );
		lsc2.createLSCMessage(classALifeline, classALifeline, "aaa2", Temperature.Hot, ExecutionKind.EXECUTE );
		lsc2.createLSCMessage(classALifeline, classALifeline, "aaa3", Temperature.Hot, ExecutionKind.EXECUTE );

	}
	
	/**
	 *  ->
	 *  classA --Cold: aaa3--> classA
	 *  classA --Hot, Execute : before --> classA
	 */
	public void createLSC2b() {
		LSCInteraction lsc2b = spoCollaboration.createLSC("LSC2b");
		LSCLifeline classALifeline = lsc2b.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		lsc2b.createLSCMessage(classALifeline, classALifeline, "aaa3", Temperature.Cold,ExecutionKind.MONITORED);
		// before is monitored by LSC3 and LSC3b.
		lsc2b.createLSCMessage(classALifeline, classALifeline, "before", Temperature.Hot, ExecutionKind.EXECUTE );

	}
	
	
	/**
	 *  ->
	 *  classA --Cold: aaa2--> classA
	 *  classA --Hot, Execute : middle --> classA
	 */
	public void createLSC2c() {
		LSCInteraction lsc2c = spoCollaboration.createLSC("LSC2c");
		LSCLifeline classALifeline = lsc2c.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		lsc2c.createLSCMessage(classALifeline, classALifeline, "aaa2", Temperature.Cold,ExecutionKind.MONITORED);
		// middle is monitored by LSC3b and LSC3c.
		lsc2c.createLSCMessage(classALifeline, classALifeline, "middle", Temperature.Hot, ExecutionKind.EXECUTE );
		
	}
	
	/**
	 *  classD --Cold, MONITORED: after --> classE
	 *  [Sync: true] over classA, classD, classE
	 *  classA --Cold, MONITORED: before --> classA
	 *  [classA is false] - Hot Violation
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline classALifeline = lsc3.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classDLifeline = lsc3.createLSCLifeline("classD","ClassD" , LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classELifeline = lsc3.createLSCLifeline("classE","ClassE" , LifelineType.SYSTEM, Binding.STATIC);
		// LSC3 links the two chains: after comes from the LSC1, LSC1b, LSC1c chain and before from
		// the LSC2, LSC2b chain.
		lsc3.createLSCMessage(classDLifeline, classELifeline, "after", Temperature.Cold,ExecutionKind.MONITORED);
		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(classALifeline);
		lifelines.add(classDLifeline);
		lifelines.add(classELifeline);
		// This Sync condition covers all three lifelines and keeps its default temperature, since
		// its return value is not kept; only the false condition is made hot.
		lsc3.createLSCOpaqueCondition("Sync",lifelines,"true");
		lsc3.createLSCMessage(classALifeline, classALifeline, "before", Temperature.Cold, ExecutionKind.MONITORED);
		// The false condition covers classA alone and becomes hot only through the setter call
		// that follows.
		LSCStateInvariant invariant1 = lsc3.createLSCOpaqueCondition("false", classALifeline, "false");
		invariant1.setTemperature(Temperature.Hot);
	}
	

	/**
	 *  classA --Cold, MONITORED: middle --> classA
	 *  classA --Cold, MONITORED: before --> classA
	 *  
	 *  [classA is false] - Hot Violation
	 */
	public void createLSC3b() {
		LSCInteraction lsc3b = spoCollaboration.createLSC("LSC3b");
		LSCLifeline classALifeline = lsc3b.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		// Both monitored messages come from the LSC2 chain: middle from LSC2c after aaa2, and
		// before from LSC2b after aaa3.
		lsc3b.createLSCMessage(classALifeline, classALifeline, "middle", Temperature.Cold,ExecutionKind.MONITORED);
		lsc3b.createLSCMessage(classALifeline, classALifeline, "before", Temperature.Cold, ExecutionKind.MONITORED);
		LSCStateInvariant invariant = lsc3b.createLSCOpaqueCondition("false", classALifeline, "false");
		invariant.setTemperature(Temperature.Hot);
	}
	
	/**
	 *  classD --Cold, MONITORED: after --> classE
	 *  [Sync: true] over classA, classD, classE
	 *  classA --Cold, MONITORED: middle --> classA
	 *  [classA is false] - Hot Violation
	 */
	public void createLSC3c() {
		LSCInteraction lsc3c = spoCollaboration.createLSC("LSC3c");
		LSCLifeline classALifeline = lsc3c.createLSCLifeline("classA","ClassA" , LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classDLifeline = lsc3c.createLSCLifeline("classD","ClassD" , LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classELifeline = lsc3c.createLSCLifeline("classE","ClassE" , LifelineType.SYSTEM, Binding.STATIC);
		// Same layout as LSC3, except that middle, from LSC2c, is the message monitored after the
		// sync condition.
		lsc3c.createLSCMessage(classDLifeline, classELifeline, "after", Temperature.Cold,ExecutionKind.MONITORED);
		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(classALifeline);
		lifelines.add(classDLifeline);
		lifelines.add(classELifeline);
		// As in LSC3, the Sync condition's return value is dropped, so its temperature is left
		// unset.
		lsc3c.createLSCOpaqueCondition("Sync",lifelines,"true");
		lsc3c.createLSCMessage(classALifeline, classALifeline, "middle", Temperature.Cold, ExecutionKind.MONITORED);
		LSCStateInvariant invariant1 = lsc3c.createLSCOpaqueCondition("false", classALifeline, "false");
		invariant1.setTemperature(Temperature.Hot);
	}
	
	
}
