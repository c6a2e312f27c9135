/*
 * Builds a model named LongRun with four LSCs in one collaboration, then saves it. Each chart
 * opens with a cold monitored message and then executes three identical hot messages. Each later
 * chart monitors the message the chart before it executes: first classA a, then classA to classB
 * b, then classB to classC c. The first and last charts end with a cold executed opaque condition
 * whose name and expression are both false. The create methods read the shared collaboration
 * field, so they must run after the test method sets it.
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

public class LongSPOLSCRun extends LSCElementTest {
	/**
	 * Collaboration that receives every chart. It is null until testPartialOrderInsideLSC assigns
	 * it, so calling a create method first would throw a NullPointerException.
	 */
	LSCCollaboration spoCollaboration;
	
	public void testPartialOrderInsideLSC() {
		model.setName("LongRun");
		spoCollaboration = model.createLSCCollaboration();
		createLSCA();
		createLSCB();
		createLSCC();
		createLSCD();
		// Saving comes last so the saved model holds all four charts.
		save(model);
	}
	
	/*
	  use case:
	  LSC(createLSCA)
	  {
	   	User.start<<mon>>[cold] {
			classA a<<exe>>[hot] [x3]
			false<<exe>>[cold]; 
		}// of first Chart      
	}  
	 */
	public void createLSCA() {
		// Each chart creates its own lifeline objects. The same lifeline names recur in the other
		// charts, but each interaction gets fresh ones.
		LSCInteraction orderLSC = spoCollaboration.createLSC("createLSCA");

    	// create lifelines
    	LSCLifeline user = orderLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
    	// Only the User lifeline gets a deep polymorphic scope; the system lifelines keep whatever
    	// createLSCLifeline gives them.
    	user.setPolymorphicScope(PolymorphicScope.DEEP);

    	LSCLifeline classA = orderLSC.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);


    	// user start <<mon>>
    	orderLSC.createLSCMessage(user, classA, "start",
    			Temperature.Cold, ExecutionKind.MONITORED);

    	// The three a messages are created one by one as self-messages on classA, matching the
    	// [x3] in the use case. createLSCB monitors this same classA to classA a as its opening
    	// message.
    	orderLSC.createLSCMessage(classA, classA, "a",
    			Temperature.Hot, ExecutionKind.EXECUTE);

    	orderLSC.createLSCMessage(classA, classA, "a",
    			Temperature.Hot, ExecutionKind.EXECUTE);

    	orderLSC.createLSCMessage(classA, classA, "a",
    			Temperature.Hot, ExecutionKind.EXECUTE);

      	  	
    	// Opaque condition on classA alone, with expression false, marked executed and cold. It
    	// follows the third a.
    	LSCStateInvariant cond = orderLSC.createLSCOpaqueCondition("false", classA, "false");
    	cond.setExecution(ExecutionKind.EXECUTE);
    	cond.setTemperature(Temperature.Cold);

    } // of createLSCA
	
	
	/*
	  use case:
	  LSC(createLSCB)
	  {
	   	classA a<<mon>>[cold] {
			 
			classA b<<exe>>[hot] [x3]
		}// of first Chart      
	}  
	 */
	public void createLSCB() {
		LSCInteraction orderLSC = spoCollaboration.createLSC("createLSCB");

    	// create lifelines
    	LSCLifeline user = orderLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
    	user.setPolymorphicScope(PolymorphicScope.DEEP);

    	LSCLifeline classA = orderLSC.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classB = orderLSC.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);


    	// classA a <<mon>>
    	orderLSC.createLSCMessage(classA, classA, "a",
    			Temperature.Cold, ExecutionKind.MONITORED);

    	// Sender is classA and receiver is classB, the same pairing createLSCC monitors for b.
    	orderLSC.createLSCMessage(classA, classB, "b",
    			Temperature.Hot, ExecutionKind.EXECUTE);

    	orderLSC.createLSCMessage(classA, classB, "b",
    			Temperature.Hot, ExecutionKind.EXECUTE);

    	orderLSC.createLSCMessage(classA, classB, "b",
    			Temperature.Hot, ExecutionKind.EXECUTE);
   	 
 
    } // of createLSCB
	
    /*
	  use case:
	  LSC(createLSCC)
	  {
	   	classA b<<mon>>[cold] {
			 
			classB c<<exe>>[hot] [x3]
			
		}// of first Chart      
	}  
	 */
	public void createLSCC() {
		LSCInteraction orderLSC = spoCollaboration.createLSC("createLSCC");

    	// create lifelines
    
    	LSCLifeline classA = orderLSC.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classB = orderLSC.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classC = orderLSC.createLSCLifeline("classC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);


    	// classA b <<mon>>
    	orderLSC.createLSCMessage(classA, classB, "b",
    			Temperature.Cold, ExecutionKind.MONITORED);

    	// Three c messages go from classB to classC, the pair that createLSCD's opening message
    	// monitors.
    	orderLSC.createLSCMessage(classB, classC, "c",
    			Temperature.Hot, ExecutionKind.EXECUTE);

    	orderLSC.createLSCMessage(classB, classC, "c",
    			Temperature.Hot, ExecutionKind.EXECUTE);

    	orderLSC.createLSCMessage(classB, classC, "c",
    			Temperature.Hot, ExecutionKind.EXECUTE);
   	 
 
    } // of createLSCC
    
    
    /*
	  use case:
	  LSC(createLSCD)
	  {
	   	classB c<<mon>>[cold] {
			 
			classC d<<exe>>[hot] [x3]
			classC print<<exe>>[hot]
			false<<exe>>[cold];
			
		}// of first Chart      
	}  
	 */
	public void createLSCD() {
		LSCInteraction orderLSC = spoCollaboration.createLSC("createLSCD");

    	// create lifelines
    
    	LSCLifeline classB = orderLSC.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classC = orderLSC.createLSCLifeline("classC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classD = orderLSC.createLSCLifeline("classD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);


    	// classB c <<mon>>
    	orderLSC.createLSCMessage(classB, classC, "c",
    			Temperature.Cold, ExecutionKind.MONITORED);

    	// Three d messages, then one print message on the same classC to classD pair, come before
    	// the closing condition.
    	orderLSC.createLSCMessage(classC, classD, "d",
    			Temperature.Hot, ExecutionKind.EXECUTE);

    	orderLSC.createLSCMessage(classC, classD, "d",
    			Temperature.Hot, ExecutionKind.EXECUTE);

    	orderLSC.createLSCMessage(classC, classD, "d",
    			Temperature.Hot, ExecutionKind.EXECUTE);

    	orderLSC.createLSCMessage(classC, classD, "print",
    			Temperature.Hot, ExecutionKind.EXECUTE);
    	
    	// Unlike in createLSCA, the closing false condition here is placed on classD, not on the
    	// lifeline of the monitored message.
    	LSCStateInvariant cond = orderLSC.createLSCOpaqueCondition("false", classD, "false");
    	cond.setExecution(ExecutionKind.EXECUTE);
    	cond.setTemperature(Temperature.Cold);
 
    } // of createLSCD
	
	
}
