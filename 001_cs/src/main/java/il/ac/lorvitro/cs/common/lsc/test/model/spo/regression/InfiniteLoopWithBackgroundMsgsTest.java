/*
 * Builds and saves the infiniteLoopBkgMsgs model, four charts on ClassA and ClassB lifelines
 * linked by message names. LSC1 reacts to the user's start by executing a1 to a4. LSC1b monitors
 * a4 and sends b1 to b3 from classA to classB. LSC1c monitors b3 and executes b10, b11, loopMeth
 * and b12 on classB. LSC2 monitors loopMeth and executes a3, a4 and a5. Because LSC2 executes a4,
 * which LSC1b monitors, the cycle a4, b3, loopMeth, a4 repeats, with the other messages executed
 * around it on each pass.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.regression;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

public class InfiniteLoopWithBackgroundMsgsTest extends LSCElementTest {

	/**
	 * Set by the test method before the four create methods run, since each of them adds its chart
	 * to it.
	 */
	LSCCollaboration spoCollaboration;
	
	
	public void testCreateHotViolationLSC() {
		model.setName("infiniteLoopBkgMsgs");		
		spoCollaboration = model.createLSCCollaboration();
		
		createLSC1();
		createLSC1b();
		createLSC1c();
		createLSC2();
		
		save(model);
	}
	
		
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1"); 
		LSCLifeline userLifeline =
			lsc1.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		// Deep polymorphic scope on the user lifeline, as in CondTest; LSC1 is the only chart here
		// with a user lifeline.
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
			
		LSCLifeline classALifeline =
			lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
			
		lsc1.createLSCMessage(userLifeline, classALifeline, 
				"start", Temperature.Cold, ExecutionKind.MONITORED);
	
		// a1 to a4 run in order, and only a4 is monitored by another chart, LSC1b.
		lsc1.createLSCMessage(classALifeline, classALifeline, 
				"a1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc1.createLSCMessage(classALifeline, classALifeline, 
				"a2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc1.createLSCMessage(classALifeline, classALifeline, 
				"a3", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc1.createLSCMessage(classALifeline, classALifeline, 
				"a4", Temperature.Hot, ExecutionKind.EXECUTE);
	
	}
	
	public void createLSC1b() {
		LSCInteraction lsc1b = spoCollaboration.createLSC("LSC1b"); 
			
		LSCLifeline classALifeline =
			lsc1b.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		LSCLifeline classBLifeline =
			lsc1b.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);

		lsc1b.createLSCMessage(classALifeline, classALifeline, 
				"a4", Temperature.Cold, ExecutionKind.MONITORED);
		lsc1b.createLSCMessage(classALifeline, classBLifeline, 
				"b1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc1b.createLSCMessage(classALifeline, classBLifeline, 
				"b2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc1b.createLSCMessage(classALifeline, classBLifeline, 
				"b3", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createLSC1c() {
		LSCInteraction lsc1c = spoCollaboration.createLSC("LSC1c"); 
					
		LSCLifeline classALifeline =
			lsc1c.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		LSCLifeline classBLifeline =
			lsc1c.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);

		// b3 is the last message LSC1b sends, so this chart is entered only after b1 and b2 have
		// gone out.
		lsc1c.createLSCMessage(classALifeline, classBLifeline, 
				"b3", Temperature.Cold, ExecutionKind.MONITORED);
		
		lsc1c.createLSCMessage(classBLifeline, classBLifeline, 
				"b10", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc1c.createLSCMessage(classBLifeline, classBLifeline, 
				"b11", Temperature.Hot, ExecutionKind.EXECUTE);
		// loopMeth sits between b11 and b12 and is the message LSC2 monitors, so b12 follows only
		// after LSC2 has been triggered.
		lsc1c.createLSCMessage(classBLifeline, classBLifeline, 
				"loopMeth", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc1c.createLSCMessage(classBLifeline, classBLifeline, 
				"b12", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		
		LSCLifeline classBLifeline =
			lsc2.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline classALifeline =
			lsc2.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc2.createLSCMessage(classBLifeline, classBLifeline,
				"loopMeth", Temperature.Cold, ExecutionKind.MONITORED);
		
		
		// The only message in this model sent from classB to classA. a3 also appears in LSC1, but
		// no chart monitors it, whereas the following a4 re-enters LSC1b and closes the cycle.
		lsc2.createLSCMessage(classBLifeline, classALifeline, 
						"a3", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(classALifeline, classALifeline, 
				"a4", Temperature.Hot, ExecutionKind.EXECUTE);
		// a5 appears nowhere else in the model, so it ends this pass without triggering another
		// chart.
		lsc2.createLSCMessage(classALifeline, classALifeline, 
				"a5", Temperature.Hot, ExecutionKind.EXECUTE);
	}
}
