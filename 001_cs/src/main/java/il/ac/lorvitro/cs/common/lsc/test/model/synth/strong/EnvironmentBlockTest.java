/*
 * Builds a model named environmentBlock with one collaboration holding four LSCs, then saves it,
 * using the model field and save method inherited from LSCElementTest. Every LSC has the same two
 * lifelines, User and classA, and opens with a cold, monitored start message from User to classA.
 * They differ only in what comes next. LSC1 and LSC3 end with a hot message. LSC2 and LSC4 make
 * that message cold and add a hot opaque condition with the text false, placed on classA in LSC2
 * and on User in LSC4.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.strong;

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

public class EnvironmentBlockTest extends LSCElementTest 
{
	
/**
 * Assigned by testCreatePossibleHotViolationLSC and read by every createLSCn method, so those
 * methods need it set first; until then it is null.
 */
LSCCollaboration spoCollaboration;


public void testCreatePossibleHotViolationLSC() {
	
	model.setName("environmentBlock");

	spoCollaboration=model.createLSCCollaboration();
	
	// Each builder adds one named LSC to the shared collaboration.
	createLSC1();
	createLSC2();
	createLSC3();
	createLSC4();
	
	// Called after all four builders so the saved model contains every LSC.
	save(model);
}

 public void createLSC1() 
{
	LSCInteraction  lsc1 = spoCollaboration.createLSC("LSC1");
	
	LSCLifeline userLifeline=lsc1.createLSCLifeline("User","User",LifelineType.USER,Binding.STATIC);
	userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
	
	LSCLifeline classALifeline=lsc1.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.DYNAMIC);
	lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);


	// A self-message: sender and receiver are both classA, and it is hot and EXECUTE, unlike the
	// cold monitored start.
	lsc1.createLSCMessage(classALifeline, classALifeline, "methodA",Temperature.Hot, ExecutionKind.EXECUTE );

 }


 public void createLSC2() 
{
	LSCInteraction  lsc2=spoCollaboration.createLSC("LSC2");
	
	LSCLifeline userLifeline=lsc2.createLSCLifeline("User","User",LifelineType.USER,Binding.STATIC);
	userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
	
	LSCLifeline classALifeline=lsc2.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.DYNAMIC);
	lsc2.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

	lsc2.createLSCMessage(classALifeline, classALifeline, "methodA",Temperature.Cold, ExecutionKind.EXECUTE );
	// Added after methodA and made hot in a separate call, because createLSCOpaqueCondition takes
	// no temperature argument.
	LSCStateInvariant invariant = lsc2.createLSCOpaqueCondition("false",classALifeline,"false");
	invariant.setTemperature(Temperature.Hot);

}

 public void createLSC3() 
{
	LSCInteraction  lsc3=spoCollaboration.createLSC("LSC3");
	
	LSCLifeline userLifeline=lsc3.createLSCLifeline("User","User",LifelineType.USER,Binding.STATIC);
	userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
	
	LSCLifeline classALifeline=lsc3.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.DYNAMIC);
	lsc3.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
	
	// Sent from User like start, so both messages in LSC3 are monitored, and only the second is
	// hot.
	lsc3.createLSCMessage(userLifeline, classALifeline, "start2", Temperature.Hot, ExecutionKind.MONITORED);

 }

 public void createLSC4() 
{
	LSCInteraction  lsc4=spoCollaboration.createLSC("LSC4");
	
	LSCLifeline userLifeline=lsc4.createLSCLifeline("User","User",LifelineType.USER,Binding.STATIC);
	userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
	
	LSCLifeline classALifeline=lsc4.createLSCLifeline("classA","ClassA",LifelineType.SYSTEM,Binding.DYNAMIC);
	lsc4.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
	
	lsc4.createLSCMessage(userLifeline, classALifeline, "start2", Temperature.Cold, ExecutionKind.MONITORED);
	// Follows the LSC2 pattern, but the hot condition sits on the User lifeline instead of classA.
	LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", userLifeline,"false");
	invariant.setTemperature(Temperature.Hot);

 }

}
