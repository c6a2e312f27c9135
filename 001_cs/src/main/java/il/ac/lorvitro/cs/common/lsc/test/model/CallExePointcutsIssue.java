/*
 * Builds and saves a model named CallExe of small LSCs between a User lifeline and lifelines of
 * types ClassA and ClassB. Each create method adds one LSC to the shared collaboration, made of
 * one cold, MONITORED message followed by one hot message marked EXECUTE. testCreatedefault sets
 * the collaboration first, then adds lsc4 and lsc5 and saves.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

/*
* Test method invocations.
 */
public class CallExePointcutsIssue extends LSCElementTest {

    /**
     * Set by testCreatedefault; each create method calls createLSC on it, so it must be assigned
     * before any of them runs.
     */
    private   LSCCollaboration collaboration;


    public  void testCreatedefault(){
        model.setName("CallExe");
        collaboration = model.createLSCCollaboration();
        createlsc4();
        createlsc5();
        save(model);
    }

    /**
     * User sends start to classB, which then executes doA on classA; all three lifelines are
     * STATIC.
     */
    public void createdefault(){

        LSCInteraction lsc=collaboration.createLSC("default");

        LSCLifeline userLifeline   =lsc.createLSCLifeline("User","User",    LifelineType.USER,     Binding.STATIC);
        LSCLifeline classBLifeline =lsc.createLSCLifeline("classB","ClassB",  LifelineType.SYSTEM,   Binding.STATIC);
        LSCLifeline classALifeline_=lsc.createLSCLifeline("classA","ClassA",  LifelineType.SYSTEM,   Binding.STATIC);

        lsc.createLSCMessage(userLifeline,   classBLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
        lsc.createLSCMessage(classBLifeline, classALifeline_,"doA",    Temperature.Hot, ExecutionKind.EXECUTE);
    }

    /**
     * doA, which the default LSC executes, is the monitored trigger here, and classA then executes
     * done on itself; both lifelines are DYNAMIC.
     */
    public void createlsc2(){

        LSCInteraction lsc=collaboration.createLSC("lsc2");

        LSCLifeline classBLifeline =lsc.createLSCLifeline("classB","ClassB",  LifelineType.SYSTEM,   Binding.DYNAMIC);
        LSCLifeline classALifeline_=lsc.createLSCLifeline("classA","ClassA",  LifelineType.SYSTEM,   Binding.DYNAMIC);

        lsc.createLSCMessage(classBLifeline, classALifeline_,"doA",  Temperature.Cold, ExecutionKind.MONITORED);
        lsc.createLSCMessage(classALifeline_,classALifeline_,"done", Temperature.Hot, ExecutionKind.EXECUTE);

    }

    /**
     * Like lsc2 but with a single STATIC classA lifeline, so doA is a self message as well as
     * done.
     */
    public void createlsc3(){

        LSCInteraction lsc=collaboration.createLSC("lsc3");

        LSCLifeline classALifeline=lsc.createLSCLifeline("classA","ClassA",   LifelineType.SYSTEM,   Binding.STATIC);

        lsc.createLSCMessage(classALifeline,classALifeline,"doA",   Temperature.Cold, ExecutionKind.MONITORED);
        lsc.createLSCMessage(classALifeline,classALifeline,"done",  Temperature.Hot, ExecutionKind.EXECUTE);

    }


    /**
     * User's start goes straight to a DYNAMIC classA, which then executes doB on itself.
     */
    public void createlsc4(){

        LSCInteraction lsc=collaboration.createLSC("lsc4");

        LSCLifeline userLifeline   =lsc.createLSCLifeline("User","User",    LifelineType.USER,     Binding.STATIC);
        LSCLifeline classALifeline =lsc.createLSCLifeline("classA","ClassA",  LifelineType.SYSTEM,   Binding.DYNAMIC);

        lsc.createLSCMessage(userLifeline, classALifeline,"start", Temperature.Cold, ExecutionKind.MONITORED);
        lsc.createLSCMessage(classALifeline,classALifeline,"doB",   Temperature.Hot, ExecutionKind.EXECUTE);

   }

    /**
     * Same as lsc4 except that the user's trigger is doA rather than start, so doA here comes from
     * User, not from classB.
     */
    public void createlsc5(){

        LSCInteraction lsc=collaboration.createLSC("lsc5");

        LSCLifeline userLifeline   =lsc.createLSCLifeline("User","User",    LifelineType.USER,     Binding.STATIC);
        LSCLifeline classALifeline =lsc.createLSCLifeline("classA","ClassA",  LifelineType.SYSTEM,   Binding.DYNAMIC);

        lsc.createLSCMessage(userLifeline, classALifeline,"doA", Temperature.Cold, ExecutionKind.MONITORED);
        lsc.createLSCMessage(classALifeline,classALifeline,"doB",   Temperature.Hot, ExecutionKind.EXECUTE);

     }
}
