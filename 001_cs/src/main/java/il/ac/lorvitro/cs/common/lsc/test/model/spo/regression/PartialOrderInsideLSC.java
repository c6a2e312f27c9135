/*
 * Builds a model named PartialOrderInsideLSC with five LSCs in one collaboration, then saves it.
 * One chart opens with a cold monitored start from the User. It places a Sync condition over
 * classA to classD, then executes b1 to b4 from classA to classB and d1 to d4 from classC to
 * classD. Each of the other four charts monitors one b and one d message with the same index,
 * separated by the same Sync condition. The order alternates: b comes before d for indices 1 and
 * 3, and d before b for 2 and 4. Each ends with a hot executed false condition covering all four
 * system lifelines.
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

public class PartialOrderInsideLSC extends LSCElementTest {
	/**
	 * Collaboration shared by all five create methods. It is null until testPartialOrderInsideLSC
	 * assigns it, so the create methods must not run before that.
	 */
	LSCCollaboration spoCollaboration;
	
	public void testPartialOrderInsideLSC() {
		model.setName("PartialOrderInsideLSC");
		spoCollaboration = model.createLSCCollaboration();
		createExecuteOrderLSC();
		createMonitorOrderLSC1();
		createMonitorOrderLSC2();
		createMonitorOrderLSC3();
		createMonitorOrderLSC4();
		// Saving comes last so the saved model holds all five charts.
		save(model);
	}
	
	/*
	  use case:
	  LSC(ExecuteOrderLSC)
	  {
		User u
		u.start <<mon>>
		// sync on lifelines
         A b1..b4<<exe>>[hot]
         C d1..d4<<exe>>[hot]
	  }
	 */
	public void createExecuteOrderLSC() {
		// Chart that executes the eight b and d messages which the monitor charts below observe.
		LSCInteraction orderLSC = spoCollaboration.createLSC("ExecuteOrderLSC");

    	// create lifelines
    	LSCLifeline user = orderLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
    	// Only the User lifeline gets a deep polymorphic scope; the four system lifelines keep
    	// whatever createLSCLifeline gives them.
    	user.setPolymorphicScope(PolymorphicScope.DEEP);

    	LSCLifeline classA = orderLSC.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classB = orderLSC.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classC = orderLSC.createLSCLifeline("classC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classD = orderLSC.createLSCLifeline("classD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);

    	// user start <<mon>>
    	orderLSC.createLSCMessage(user, classA, "start",
    			Temperature.Cold, ExecutionKind.MONITORED);

    	// sync
    	List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
    	// This list fixes which lifelines the Sync condition covers. User is left out, so only
    	// classA to classD are spanned.
    	lifelines.add(classA);
		lifelines.add(classB);
		lifelines.add(classC);
		lifelines.add(classD);
        // Opaque condition named Sync with expression true across the four system lifelines. It
        // sits after the monitored start and before every executed message.
        orderLSC.createLSCOpaqueCondition("Sync",lifelines,"true"); // synch of lifelines
    	
    	// messages <<Exe>>
        // classA -> classB: b1 .. b4
    	int i;
        // i runs from 1 to 4, giving names b1, b2, b3, b4, and the loop exits when i reaches 5.
        // The same variable is reset to 1 for the d loop, giving d1 to d4 on the classC to classD
        // pair.
        for(i=1; i<5; i++)
        	createLSCMessage(orderLSC, classA, classB, "b"+i,
        				 Temperature.Hot, ExecutionKind.EXECUTE);
        // classC -> classD: d1 .. d4
        for(i=1; i<5; i++)
        	createLSCMessage(orderLSC, classC, classD, "d"+i,
       				 Temperature.Hot, ExecutionKind.EXECUTE);
    	

    } // of createExecuteOrderLSC
    
    /**
     * Passes its arguments unchanged to lsc.createLSCMessage and drops the returned message. It
     * only shortens the loop bodies above.
     */
    private void createLSCMessage(LSCInteraction lsc, LSCLifeline srcLL, LSCLifeline tgtLL, String msgName, Temperature tmpr, ExecutionKind exek){
    	lsc.createLSCMessage(srcLL, tgtLL, msgName, tmpr, exek);
    }
     
    
	/*
	  use case:
	  LSC(MonitorOrderLSC1)
    {
		lifelines = User, A, B, C, D
		User u
		A b1<<mon>>[cold]
		// sync on lifelines
        C d1<<mon>>[cold]
        false<<exe>>[hot]
	}
	 */
	public void createMonitorOrderLSC1() {
		// Monitors b1 and then d1, the first message ExecuteOrderLSC executes on each of its two
		// lifeline pairs.
		LSCInteraction orderLSC = spoCollaboration.createLSC("MonitorOrderLSC1");

    	// create lifelines
    	LSCLifeline user = orderLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
    	user.setPolymorphicScope(PolymorphicScope.DEEP);

    	LSCLifeline classA = orderLSC.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classB = orderLSC.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classC = orderLSC.createLSCLifeline("classC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classD = orderLSC.createLSCLifeline("classD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);

    	// A b1<<mon>>[cold]
    	orderLSC.createLSCMessage(classA, classB, "b1",
    			Temperature.Cold, ExecutionKind.MONITORED);

    	
    	// sync on lifelines
    	List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
    	// Same four lifelines as the Sync in ExecuteOrderLSC. The list is reused below for the
    	// closing false condition.
    	lifelines.add(classA);
		lifelines.add(classB);
		lifelines.add(classC);
		lifelines.add(classD);
        // The Sync condition places the monitored b1 above it and the monitored d1 below it,
        // spanning both lifeline pairs.
        orderLSC.createLSCOpaqueCondition("Sync",lifelines,"true");
    	
        // C d1<<mon>>[cold]
    	orderLSC.createLSCMessage(classC, classD, "d1",
    			Temperature.Cold, ExecutionKind.MONITORED);
        
    	// Because the lifelines list is reused, the false condition covers classA to classD. It is
    	// set executed and hot, while both monitored messages are cold.
    	LSCStateInvariant cond = orderLSC.createLSCOpaqueCondition("false", lifelines, "false");
    	cond.setExecution(ExecutionKind.EXECUTE);
    	cond.setTemperature(Temperature.Hot);
    	

    } // of createMonitorOrderLSC1


	/*
	  use case:
	  LSC(MonitorOrderLSC2)
    {
		lifelines = User, A, B, C, D
		User u
		C d2<<mon>>[cold]
		// sync on lifelines
        A b2<<mon>>[cold]
        false<<exe>>[hot]
	}
	 */
	public void createMonitorOrderLSC2() {
		// Mirror of MonitorOrderLSC1 with index 2 and the two messages swapped: d2 comes before
		// the Sync and b2 after it.
		LSCInteraction orderLSC = spoCollaboration.createLSC("MonitorOrderLSC2");

    	// create lifelines
    	LSCLifeline user = orderLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
    	user.setPolymorphicScope(PolymorphicScope.DEEP);

    	LSCLifeline classA = orderLSC.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classB = orderLSC.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classC = orderLSC.createLSCLifeline("classC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classD = orderLSC.createLSCLifeline("classD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);

    	// C d2<<mon>>[cold]
    	orderLSC.createLSCMessage(classC, classD, "d2",
    			Temperature.Cold, ExecutionKind.MONITORED);
    	
    	// sync on lifelines
    	List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
    	lifelines.add(classA);
		lifelines.add(classB);
		lifelines.add(classC);
		lifelines.add(classD);
        orderLSC.createLSCOpaqueCondition("Sync",lifelines,"true");
    	
        // A b2<<mon>>[cold]
    	orderLSC.createLSCMessage(classA, classB, "b2",
    			Temperature.Cold, ExecutionKind.MONITORED);
         
    	// Same closing condition as in MonitorOrderLSC1: false over all four system lifelines,
    	// executed and hot.
    	LSCStateInvariant cond = orderLSC.createLSCOpaqueCondition("false", lifelines, "false");
    	cond.setExecution(ExecutionKind.EXECUTE);
    	cond.setTemperature(Temperature.Hot);
    	

    } // of createMonitorOrderLSC2


    /*
	  use case:
	  LSC(MonitorOrderLSC3)
  {
		lifelines = User, A, B, C, D
		User u
		A b3<<mon>>[cold]
		// sync on lifelines
      C d3<<mon>>[cold]
      false<<exe>>[hot]
	}
	 */
	public void createMonitorOrderLSC3() {
		// Same layout as MonitorOrderLSC1 with index 3: b3 comes before the Sync and d3 after it.
		LSCInteraction orderLSC = spoCollaboration.createLSC("MonitorOrderLSC3");

    	// create lifelines
    	LSCLifeline user = orderLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
    	user.setPolymorphicScope(PolymorphicScope.DEEP);

    	LSCLifeline classA = orderLSC.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classB = orderLSC.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classC = orderLSC.createLSCLifeline("classC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classD = orderLSC.createLSCLifeline("classD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);

    	// A b3<<mon>>[cold]
    	orderLSC.createLSCMessage(classA, classB, "b3",
    			Temperature.Cold, ExecutionKind.MONITORED);
    	
    	// sync on lifelines
    	List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
    	lifelines.add(classA);
		lifelines.add(classB);
		lifelines.add(classC);
		lifelines.add(classD);
        orderLSC.createLSCOpaqueCondition("Sync",lifelines,"true");
    	
        // C d3<<mon>>[cold]
    	orderLSC.createLSCMessage(classC, classD, "d3",
    			Temperature.Cold, ExecutionKind.MONITORED);
         
    	LSCStateInvariant cond = orderLSC.createLSCOpaqueCondition("false", lifelines, "false");
    	cond.setExecution(ExecutionKind.EXECUTE);
    	cond.setTemperature(Temperature.Hot);
    	

    } // of createMonitorOrderLSC3

    
    /*
	  use case:
	  LSC(MonitorOrderLSC4)
  {
		lifelines = User, A, B, C, D
		User u
		C d4<<mon>>[cold]
		// sync on lifelines
      A b4<<mon>>[cold]
      false<<exe>>[hot]
	}
	 */
	public void createMonitorOrderLSC4() {
		// Same layout as MonitorOrderLSC2 with index 4: d4 comes before the Sync and b4 after it.
		LSCInteraction orderLSC = spoCollaboration.createLSC("MonitorOrderLSC4");

    	// create lifelines
    	LSCLifeline user = orderLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
    	user.setPolymorphicScope(PolymorphicScope.DEEP);

    	LSCLifeline classA = orderLSC.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classB = orderLSC.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classC = orderLSC.createLSCLifeline("classC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
    	LSCLifeline classD = orderLSC.createLSCLifeline("classD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);

    	// C d4<<mon>>[cold]
    	orderLSC.createLSCMessage(classC, classD, "d4",
    			Temperature.Cold, ExecutionKind.MONITORED);

    	// sync on lifelines
    	List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
    	lifelines.add(classA);
		lifelines.add(classB);
		lifelines.add(classC);
		lifelines.add(classD);
        orderLSC.createLSCOpaqueCondition("Sync",lifelines,"true");
    	
        // A b4<<mon>>[cold]
    	orderLSC.createLSCMessage(classA, classB, "b4",
    			Temperature.Cold, ExecutionKind.MONITORED);
         
    	// Hot executed false condition over classA to classD, as in the other three monitor
    	// charts.
    	LSCStateInvariant cond = orderLSC.createLSCOpaqueCondition("false", lifelines, "false");
    	cond.setExecution(ExecutionKind.EXECUTE);
    	cond.setTemperature(Temperature.Hot);
    	

    } // of createMonitorOrderLSC4

  
}
