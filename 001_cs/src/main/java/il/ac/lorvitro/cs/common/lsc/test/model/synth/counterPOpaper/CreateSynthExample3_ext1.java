/*
 * Builds and saves a model of five Live Sequence Charts in one collaboration. testCreateSynthEx3
 * prepares the inherited model, names it, stores a new collaboration in the collaboration field,
 * calls the five chart builders in turn and then saves the model; main runs that sequence without
 * a test framework. Lsc1 and Lsc2 are user-started charts whose main parts execute hot
 * self-messages on objects A to D and on E and F. Lsc3 to Lsc5 only monitor messages and end in a
 * hot false condition, so each forbids one pair of Lsc1's messages in a given order.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.counterPOpaper;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

import java.util.ArrayList;

public class CreateSynthExample3_ext1 extends LSCElementTestNoJunit
{

    /**
     * Assigned only in testCreateSynthEx3 and read by every createLscN, so calling one of those
     * public builders on its own leaves it null and throws a NullPointerException.
     */
    private LSCCollaboration collaboration;

    public void testCreateSynthEx3()
    {
        // Comes before every use of the inherited model field; everything the builders create is
        // written out by save( model ) at the end.
        setUp();


        model.setName( "SynthEx3_ext1" );

        collaboration = model.createLSCCollaboration();
        
        // Each builder creates its own lifelines, even where names such as objectA or objectC
        // repeat across charts, so the five calls do not depend on one another's objects.
        createLsc1();
        createLsc2();
        createLsc3();
        createLsc4();
        createLsc5();

        save( model );
    }

    public void createLsc1()
    {
        LSCInteraction lsc = collaboration.createLSC( "Lsc1" );

        LSCLifeline userLifeline = lsc.createLSCLifeline( "User", "User", LifelineType.USER, Binding.STATIC );
        LSCLifeline objectALifeline = lsc.createLSCLifeline( "objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectBLifeline = lsc.createLSCLifeline( "objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectCLifeline = lsc.createLSCLifeline( "objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectDLifeline = lsc.createLSCLifeline( "objectD", "ClassD", LifelineType.SYSTEM, Binding.STATIC );

        // Cold and monitored: the user's start1 is only observed, never produced by the system,
        // and opens the chart.
        lsc.createLSCMessage( userLifeline, objectALifeline, "start1", Temperature.Cold, ExecutionKind.MONITORED );


        // The condition covers all five lifelines, so it acts as a synchronization point: under
        // LSC partial-order semantics, no self-message below can occur before start1 and this
        // condition have passed.
        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( userLifeline );
        coveredLifelines.add( objectALifeline );
        coveredLifelines.add( objectBLifeline );
        coveredLifelines.add( objectCLifeline );
        coveredLifelines.add( objectDLifeline );
        // The opaque text "true" always holds, so the condition only orders events; cold and
        // monitored means it is checked rather than executed.
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setExecution( ExecutionKind.MONITORED );


        // Hot, executed self-messages are ones the system must perform. doA1 precedes doA2 because
        // both lie on objectA, but nothing orders objectA's messages against those of B, C or D,
        // so their interleaving is left open.
        lsc.createLSCMessage( objectALifeline, objectALifeline, "doA1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectALifeline, objectALifeline, "doA2", Temperature.Hot, ExecutionKind.EXECUTE );

        lsc.createLSCMessage( objectBLifeline, objectBLifeline, "doB1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectBLifeline, objectBLifeline, "doB2", Temperature.Hot, ExecutionKind.EXECUTE );

        lsc.createLSCMessage( objectCLifeline, objectCLifeline, "doC1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectCLifeline, objectCLifeline, "doC2", Temperature.Hot, ExecutionKind.EXECUTE );

        // With the pairs forbidden by Lsc3, Lsc4 and Lsc5, the only order of doA1, doB1, doC1 and
        // doD1 that avoids all three is doD1, then doC1, then doB1, then doA1.
        lsc.createLSCMessage( objectDLifeline, objectDLifeline, "doD1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectDLifeline, objectDLifeline, "doD2", Temperature.Hot, ExecutionKind.EXECUTE );
    }
    
    public void createLsc2()
    {
        LSCInteraction lsc = collaboration.createLSC( "Lsc2" );

        LSCLifeline userLifeline = lsc.createLSCLifeline( "User", "User", LifelineType.USER, Binding.STATIC );
        // Lsc2 has the same shape with objects E and F and three messages each; no other chart
        // here uses E or F, so its two groups are never constrained against each other.
        LSCLifeline objectELifeline = lsc.createLSCLifeline( "objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectFLifeline = lsc.createLSCLifeline( "objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC );

        lsc.createLSCMessage( userLifeline, objectELifeline, "start2", Temperature.Cold, ExecutionKind.MONITORED );


        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( userLifeline );
        coveredLifelines.add( objectELifeline );
        coveredLifelines.add( objectFLifeline );
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setExecution( ExecutionKind.MONITORED );


        lsc.createLSCMessage( objectELifeline, objectELifeline, "doE1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectELifeline, objectELifeline, "doE2", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectELifeline, objectELifeline, "doE3", Temperature.Hot, ExecutionKind.EXECUTE );

        lsc.createLSCMessage( objectFLifeline, objectFLifeline, "doF1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectFLifeline, objectFLifeline, "doF2", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectFLifeline, objectFLifeline, "doF3", Temperature.Hot, ExecutionKind.EXECUTE );
    }
    
    public void createLsc3()
    {
        LSCInteraction lsc = collaboration.createLSC( "Lsc3" );

        lsc.setDescription("when the objectA doA1 and the objectB doB1 then the objectC doC1");
        
        LSCLifeline objectALifeline = lsc.createLSCLifeline( "objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectBLifeline = lsc.createLSCLifeline( "objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC );

        // Monitored, cold doA1 is the first event the chart waits for; objectB gets no message
        // until the condition below has passed.
        lsc.createLSCMessage( objectALifeline, objectALifeline, "doA1", Temperature.Cold, ExecutionKind.MONITORED );


        // The cold "true" condition over both lifelines synchronizes them, so doB1 is matched only
        // after doA1.
        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectALifeline ); 
        coveredLifelines.add( objectBLifeline );
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setExecution( ExecutionKind.MONITORED );        
       
        lsc.createLSCMessage( objectBLifeline, objectBLifeline, "doB1", Temperature.Cold, ExecutionKind.MONITORED );
        
        coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectALifeline ); 
        coveredLifelines.add( objectBLifeline );
        // A hot condition whose text is "false" can never hold, so a run that reaches it after
        // doA1 and then doB1 violates the chart; this makes doA1 followed by doB1 a forbidden
        // scenario.
        LSCStateInvariant con2 = lsc.createLSCOpaqueCondition( "false", coveredLifelines, "false" );
        con2.setTemperature( Temperature.Hot );
        con2.setExecution( ExecutionKind.MONITORED ); 
    }
    
    public void createLsc4()
    {
        LSCInteraction lsc = collaboration.createLSC( "Lsc4" );

        lsc.setDescription("when the objectB doB1 and the objectC doC1 then the objectC doC1");
        
        LSCLifeline objectBLifeline = lsc.createLSCLifeline( "objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectCLifeline = lsc.createLSCLifeline( "objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC );

        // Same pattern as Lsc3 shifted one object along: here doB1 followed by doC1 reaches the
        // hot false condition and is forbidden.
        lsc.createLSCMessage( objectBLifeline, objectBLifeline, "doB1", Temperature.Cold, ExecutionKind.MONITORED );


        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectBLifeline ); 
        coveredLifelines.add( objectCLifeline );
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setExecution( ExecutionKind.MONITORED );        
       
        lsc.createLSCMessage( objectCLifeline, objectCLifeline, "doC1", Temperature.Cold, ExecutionKind.MONITORED );
        
        coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectBLifeline ); 
        coveredLifelines.add( objectCLifeline );
        LSCStateInvariant con2 = lsc.createLSCOpaqueCondition( "false", coveredLifelines, "false" );
        con2.setTemperature( Temperature.Hot );
        con2.setExecution( ExecutionKind.MONITORED ); 
    }
    
    public void createLsc5()
    {
        LSCInteraction lsc = collaboration.createLSC( "Lsc5" );
        lsc.setDescription("when the objectC doC1 and the objectD doD1 then the objectD doD1");
        
        LSCLifeline objectCLifeline = lsc.createLSCLifeline( "objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectDLifeline = lsc.createLSCLifeline( "objectD", "ClassD", LifelineType.SYSTEM, Binding.STATIC );

        // Same pattern again, forbidding doC1 followed by doD1; these are the last two of the four
        // chained pairs.
        lsc.createLSCMessage( objectCLifeline, objectCLifeline, "doC1", Temperature.Cold, ExecutionKind.MONITORED );


        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectCLifeline ); 
        coveredLifelines.add( objectDLifeline );
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setExecution( ExecutionKind.MONITORED );        
       
        lsc.createLSCMessage( objectDLifeline, objectDLifeline, "doD1", Temperature.Cold, ExecutionKind.MONITORED );
        
        coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectCLifeline ); 
        coveredLifelines.add( objectDLifeline );
        LSCStateInvariant con2 = lsc.createLSCOpaqueCondition( "false", coveredLifelines, "false" );
        con2.setTemperature( Temperature.Hot );
        con2.setExecution( ExecutionKind.MONITORED ); 
    }
    
    
    public static void main( String[] args )
    {
        CreateSynthExample3_ext1 o = new CreateSynthExample3_ext1();
        
        o.testCreateSynthEx3();
     
        // Ends the JVM with status 0 once save has returned, even if non-daemon threads are still
        // running.
        System.exit( 0 );
    }    
}
