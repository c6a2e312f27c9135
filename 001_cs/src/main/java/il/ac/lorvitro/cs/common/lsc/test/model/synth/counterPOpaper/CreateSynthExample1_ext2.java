/*
 * Builds and saves an LSC model named "SynthEx1_ext2" with seven charts in one collaboration. User
 * events eA and eB trigger increments of the counters PA and PB on two system lifelines. Other
 * charts sync those increments, forbid both counters being 6, tie two eB events to a following eA,
 * and schedule the doC and doD actions on two more lifelines. testCreateSynthEx1_ext2 calls the
 * inherited setUp, names the inherited model, stores a new collaboration in a field, lets each
 * create method add one chart to it, then passes the model to save.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.counterPOpaper;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentKind;
import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCLogicalOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

import java.util.ArrayList;

public class CreateSynthExample1_ext2 extends LSCElementTestNoJunit
{
    /**
     * Shared by every create method and null until testCreateSynthEx1_ext2 assigns it, so calling
     * a create method on its own first throws a NullPointerException.
     */
    private LSCCollaboration collaboration;

    /**
     * The steps run in a fixed order: setUp before the model is touched, the collaboration before
     * any chart, and save last so the saved model holds all seven charts.
     */
    public void testCreateSynthEx1_ext2()
    {
        setUp();
 
        // Create LSC model
        model.setName("SynthEx1_ext2");

        collaboration = model.createLSCCollaboration();

        // Each call adds one chart with its own name: default, then LSC2 to LSC7.
        createdefault();
        createLSC2();
        createLSC3();
        createLSC4();
        createLSC5();
        createLSC6();
        createLSC7();
        save(model);
    }

    /**
     * Chart "default": a cold, monitored eA from User to classA is followed by a hot, executed
     * incPA self-message on classA that increments PA.
     */
    public void createdefault()
    {
        LSCInteraction lsc = collaboration.createLSC("default");

        LSCLifeline userLifeline  = lsc.createLSCLifeline("User", "User",LifelineType.USER,Binding.STATIC);
        LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",LifelineType.SYSTEM, Binding.STATIC);

        // PA must exist on the lifeline before getProperty("PA") below, so the message can be
        // bound to it.
        classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());

        // create message for event eA
        lsc.createLSCMessage(userLifeline,classALifeline, "eA", Temperature.Cold,ExecutionKind.MONITORED);

        // create message for action incPA that changes the value of property PA
        LSCMessage incPA = lsc.createLSCMessage(classALifeline,classALifeline, "incPA",  Temperature.Hot,ExecutionKind.EXECUTE);
        // Binds the message to PA and marks its effect as an increment, so the message both names
        // the action and states what it changes.
        incPA.setChangedProperty(classALifeline.getProperty("PA"));
        incPA.setActionOnProperty(LSCActionOnProperty.Increment);

    }

    /**
     * Same shape as createdefault, with classB, event eB and action incPB on property PB.
     */
    public void createLSC2()
    {
        LSCInteraction lsc = collaboration.createLSC("LSC2");

        LSCLifeline userLifeline  = lsc.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
        LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM, Binding.STATIC);

        classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());  

        // create message for event eB
        lsc.createLSCMessage(userLifeline,classBLifeline, "eB", Temperature.Cold,ExecutionKind.MONITORED);

        // create message for action incPB that changes the value of property PB
        LSCMessage incPB = lsc.createLSCMessage(classBLifeline,classBLifeline, "incPB",  Temperature.Hot,ExecutionKind.EXECUTE);
        incPB.setChangedProperty(classBLifeline.getProperty("PB"));
        incPB.setActionOnProperty(LSCActionOnProperty.Increment);
    }


    /**
     * Chart LSC3: once incPA and then incPB have been seen, a hot, executed decPA must decrement
     * PA. Each chart declares its own lifelines and properties, so PA and PB are created again
     * here.
     */
    public void createLSC3()
    {
        LSCInteraction lsc = collaboration.createLSC("LSC3");

        LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",LifelineType.SYSTEM, Binding.STATIC);
        classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
        LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM, Binding.STATIC);
        classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());

        //messages incPA & incPB 
        LSCMessage incPA = lsc.createLSCMessage(classALifeline,classALifeline, "incPA",  Temperature.Cold,ExecutionKind.MONITORED);
        incPA.setChangedProperty(classALifeline.getProperty("PA"));
        incPA.setActionOnProperty(LSCActionOnProperty.Increment);
  
        ArrayList coveredLifelines = new ArrayList();
        coveredLifelines.add(classALifeline);
        coveredLifelines.add(classBLifeline);
        
        // An opaque condition over classA and classB with body "true". It marks a point both
        // lifelines share, which puts incPA before incPB in the chart.
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);

        LSCMessage incPB = lsc.createLSCMessage(classBLifeline,classBLifeline, "incPB",  Temperature.Cold, ExecutionKind.MONITORED);
        incPB.setChangedProperty(classBLifeline.getProperty("PB"));
        incPB.setActionOnProperty(LSCActionOnProperty.Increment);

        coveredLifelines = new ArrayList();
        coveredLifelines.add(classALifeline);
        coveredLifelines.add(classBLifeline);

        // A second shared point, so decPA comes after incPB and not only after incPA.
        LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
        con2.setTemperature(Temperature.Cold);
        con2.setExecution(ExecutionKind.MONITORED);

        // The only hot, executed message in this chart, and a decrement where every other PA
        // action shown is an increment.
        LSCMessage decPA = lsc.createLSCMessage(classALifeline,classALifeline, "decPA",  Temperature.Hot,ExecutionKind.EXECUTE);
        decPA.setChangedProperty(classALifeline.getProperty("PA"));
        decPA.setActionOnProperty(LSCActionOnProperty.Decrement);
    }

    /**
     * Chart LSC4: after a monitored incPA, a hot, executed condition requires that PA and PB are
     * not both 6.
     */
    public void createLSC4()
    {
        LSCInteraction lsc = collaboration.createLSC("LSC4");

        LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",LifelineType.SYSTEM, Binding.STATIC);
        classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
        LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM, Binding.STATIC);
        classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());

        LSCMessage incPA = lsc.createLSCMessage(classALifeline,classALifeline, "incPA",  Temperature.Cold,ExecutionKind.MONITORED);
        incPA.setChangedProperty(classALifeline.getProperty("PA"));
        incPA.setActionOnProperty(LSCActionOnProperty.Increment);

        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add(classALifeline);
        coveredLifelines.add(classBLifeline);

        // The same text serves as the condition's name and its opaque body. The symbolic value
        // type goes with the structured constraint list set below.
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition("PA!=6 || PB!=6",coveredLifelines, "PA!=6 || PB!=6");
        cond.setTemperature(Temperature.Hot);
        cond.setExecution(ExecutionKind.EXECUTE);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);

        // The condition is also given as two expressions, PB != 6 and PA != 6, each tagged Or.
        // Reading the text "PA!=6 || PB!=6" with PA=6 and PB=5 gives true; with both at 6 it gives
        // false.
        LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,"6", LSCOperator.NotEqual, classBLifeline,classBLifeline.getProperty("PB"), LSCLogicalOperator.Or);
        ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        constrExpressions.add(expr);
        LSCConstraintExpr expr2 = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,"6", LSCOperator.NotEqual, classALifeline,classALifeline.getProperty("PA"), LSCLogicalOperator.Or);
        constrExpressions.add(expr2);

        // Attaches both expressions to the condition created above, after the list is complete.
        cond.setConstrExpressions(constrExpressions);
    }


     /**
      * Chart LSC5: two cold, monitored eB events from User to classB, then a hot, monitored eA to
      * classA. PA and PB are declared, but no message here changes them.
      */
     public void createLSC5()
    {
        LSCInteraction lsc = collaboration.createLSC("LSC5");

        LSCLifeline userLifeline  = lsc.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
        LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM, Binding.STATIC);
        classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
        LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",LifelineType.SYSTEM, Binding.STATIC);
        classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());        

        // eB appears twice, so the chart needs two eB occurrences before eA.
        lsc.createLSCMessage(userLifeline,classBLifeline, "eB",  Temperature.Cold,ExecutionKind.MONITORED);

        lsc.createLSCMessage(userLifeline,classBLifeline, "eB", Temperature.Cold,ExecutionKind.MONITORED);

        lsc.createLSCMessage(userLifeline,classALifeline, "eA", Temperature.Hot,ExecutionKind.MONITORED);
    }






    /**
     * Chart LSC6: after incPA, a sync over classA, classC and classD, then hot, executed doC and
     * doD. classC and classD get no properties.
     */
    public void createLSC6()
    {
        LSCInteraction lsc = collaboration.createLSC("LSC6");

        LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",LifelineType.SYSTEM, Binding.STATIC);
        classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
        LSCLifeline classCLifeline = lsc.createLSCLifeline("classC", "ClassC",LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline classDLifeline = lsc.createLSCLifeline("classD", "ClassD",LifelineType.SYSTEM, Binding.STATIC);

        LSCMessage incPA = lsc.createLSCMessage(classALifeline,classALifeline, "incPA",  Temperature.Cold,ExecutionKind.MONITORED);
        incPA.setChangedProperty(classALifeline.getProperty("PA"));
        incPA.setActionOnProperty(LSCActionOnProperty.Increment);

        ArrayList coveredLifelines = new ArrayList();

        coveredLifelines.add(classALifeline);
        coveredLifelines.add(classCLifeline);
        coveredLifelines.add(classDLifeline);

        // Covering classC and classD as well places doC and doD after incPA, though neither
        // lifeline takes part in incPA.
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync",coveredLifelines, "true");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);


        // doC is created before doD here; LSC7 creates them in the opposite order.
        lsc.createLSCMessage(classCLifeline,classCLifeline, "doC",  Temperature.Hot,ExecutionKind.EXECUTE);
        lsc.createLSCMessage(classDLifeline,classDLifeline, "doD",  Temperature.Hot,ExecutionKind.EXECUTE);

    }


    /**
     * Chart LSC7: incPB comes from User to classB rather than as a classB self-message as in LSC3,
     * then a sync over classB, classD and classC, then doD and doC.
     */
    public void createLSC7()
    {
        LSCInteraction lsc = collaboration.createLSC("LSC7");

        LSCLifeline userLifeline  = lsc.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
        LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB",LifelineType.SYSTEM, Binding.STATIC);
        classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
        LSCLifeline classDLifeline = lsc.createLSCLifeline("classD", "ClassD",LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline classCLifeline = lsc.createLSCLifeline("classC", "ClassC",LifelineType.SYSTEM, Binding.STATIC);


        LSCMessage incPB = lsc.createLSCMessage(userLifeline,classBLifeline, "incPB", Temperature.Cold,ExecutionKind.MONITORED);
        incPB.setChangedProperty(classBLifeline.getProperty("PB"));
        incPB.setActionOnProperty(LSCActionOnProperty.Increment);


 
        ArrayList coveredLifelines = new ArrayList();
        coveredLifelines.add(classBLifeline);
        coveredLifelines.add(classDLifeline);
        coveredLifelines.add(classCLifeline);
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync",coveredLifelines, "true");
        // Unlike the other sync conditions in this model, this one is hot while still monitored.
        cond.setTemperature(Temperature.Hot);
        cond.setExecution(ExecutionKind.MONITORED);

        lsc.createLSCMessage(classDLifeline,classDLifeline, "doD",  Temperature.Hot,ExecutionKind.EXECUTE);
        lsc.createLSCMessage(classCLifeline,classCLifeline, "doC",  Temperature.Hot,ExecutionKind.EXECUTE);
    }
 
    /**
     * Runs the build outside JUnit. System.exit(0) ends the JVM even if other threads remain.
     */
    public static void main(String[] args)
    {
        new CreateSynthExample1_ext2().testCreateSynthEx1_ext2();
        System.exit(0);
    }
}
