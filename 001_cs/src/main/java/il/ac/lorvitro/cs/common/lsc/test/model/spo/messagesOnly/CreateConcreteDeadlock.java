/*
 * Builds one model and saves it. testCreateDeadlockLSC names the inherited model, creates a
 * collaboration and stores it in spoCollaboration, then calls createLSC1, createLSC2 and
 * createLSC3. Each of these adds one LSC to that shared collaboration, and the model is saved only
 * after all three. The builders read spoCollaboration, so they work only after the test method has
 * assigned it; called first, they would dereference null and throw a NullPointerException.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.messagesOnly;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

/**
 * In this example there is a deadlock in an LSC specification:<br>
 * LSC1 makes 'classA' execute methA after the user's 'start' message.<br>
 * Both LSC2 and LSC3 are triggered by methA, but require methB and methC in opposite orders.
 *
 */
public class CreateConcreteDeadlock extends LSCElementTest {

	/**
	 * This is the shared target of every builder, and it stays null until testCreateDeadlockLSC
	 * assigns it.
	 */
	LSCCollaboration spoCollaboration;
	
	public void testCreateDeadlockLSC(){
		model.setName("concreteDeadlock");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		// Saving comes last so the model holds all three LSCs when save receives it.
		save(model);
	}
	
	public void createLSC1(){
		LSCInteraction redrawLsc = spoCollaboration.createLSC("LSC1");

	    // The user lifeline is STATIC with DEEP polymorphic scope, while classA is DYNAMIC and
	    // gets no scope.
	    LSCLifeline userLifeline = redrawLsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
	    userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
	    
	    LSCLifeline classALifeline = redrawLsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
	   
	    redrawLsc.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
	    // This is a self-message on the same classA lifeline, Hot and EXECUTE, unlike the Cold,
	    // MONITORED start before it.
	    redrawLsc.createLSCMessage(classALifeline, classALifeline, "methA", Temperature.Hot,ExecutionKind.EXECUTE);
    
	}
	
	public void createLSC2(){
		LSCInteraction redrawLsc = spoCollaboration.createLSC("LSC2");

	    LSCLifeline classALifeline = redrawLsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
	   
	    redrawLsc.createLSCMessage(classALifeline, classALifeline, "methA", Temperature.Cold, ExecutionKind.MONITORED);
	    // methB comes before methC here, while createLSC3 keeps the same Cold methA opening and
	    // reverses these two lines.
	    redrawLsc.createLSCMessage(classALifeline, classALifeline, "methB", Temperature.Hot,ExecutionKind.EXECUTE);
	    redrawLsc.createLSCMessage(classALifeline, classALifeline, "methC", Temperature.Hot,ExecutionKind.EXECUTE);
		
	}
	
	public void createLSC3(){
		LSCInteraction redrawLsc = spoCollaboration.createLSC("LSC3");

	    LSCLifeline classALifeline = redrawLsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
	   
	    redrawLsc.createLSCMessage(classALifeline, classALifeline, "methA", Temperature.Cold, ExecutionKind.MONITORED);
	   	// This is the reverse of createLSC2: methC first, then methB.
	   	redrawLsc.createLSCMessage(classALifeline, classALifeline, "methC", Temperature.Hot,ExecutionKind.EXECUTE);
	    redrawLsc.createLSCMessage(classALifeline, classALifeline, "methB", Temperature.Hot,ExecutionKind.EXECUTE);
	}
	
}
