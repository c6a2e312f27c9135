/*
 * Builds and saves a model named "SynthExample3_ext2" of five Live Sequence Charts in one
 * collaboration, marking every condition global with setIsGlobal(true). testCreateSynthEx3
 * prepares the inherited model, stores a new collaboration in the collaboration field, runs the
 * five builders in order and saves; main drives it without a test framework. Lsc1 and Lsc2 start
 * on a user message, execute hot self-messages between two cold "true" conditions, then execute
 * end1 or end2. Lsc3 to Lsc5 each forbid one ordered pair of Lsc1's messages with a hot false
 * condition, then call createInteruptingEvent to add a monitored end1 on objectA.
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

public class CreateSynthExample3_ext2 extends LSCElementTestNoJunit
{

    /**
     * Set only by testCreateSynthEx3 and read by every createLscN, so the public builders depend
     * on that method having run first or they throw a NullPointerException on a null
     * collaboration.
     */
    private LSCCollaboration collaboration;

    public void testCreateSynthEx3()
    {
        // Comes before any use of the inherited model field; the model is saved only after all
        // five builders have run.
        setUp();


        model.setName( "SynthExample3_ext2" );

        collaboration = model.createLSCCollaboration();
        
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

        // Cold, monitored start1 from the user is observed rather than produced and opens the
        // chart.
        lsc.createLSCMessage( userLifeline, objectALifeline, "start1", Temperature.Cold, ExecutionKind.MONITORED );


        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( userLifeline );
        coveredLifelines.add( objectALifeline );
        coveredLifelines.add( objectBLifeline );
        coveredLifelines.add( objectCLifeline );
        coveredLifelines.add( objectDLifeline );
        // The condition spans all five lifelines, so none of the hot self-messages below can occur
        // before start1 and this condition have passed.
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setExecution( ExecutionKind.MONITORED );
        // Marked global here and on every other condition in this class.
        cond.setIsGlobal( true );


        // Hot, executed self-messages: each object's two messages are ordered on its own lifeline,
        // but the interleaving across A, B, C and D is left open.
        lsc.createLSCMessage( objectALifeline, objectALifeline, "doA1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectALifeline, objectALifeline, "doA2", Temperature.Hot, ExecutionKind.EXECUTE );

        lsc.createLSCMessage( objectBLifeline, objectBLifeline, "doB1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectBLifeline, objectBLifeline, "doB2", Temperature.Hot, ExecutionKind.EXECUTE );

        lsc.createLSCMessage( objectCLifeline, objectCLifeline, "doC1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectCLifeline, objectCLifeline, "doC2", Temperature.Hot, ExecutionKind.EXECUTE );

        lsc.createLSCMessage( objectDLifeline, objectDLifeline, "doD1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectDLifeline, objectDLifeline, "doD2", Temperature.Hot, ExecutionKind.EXECUTE );

        // Reuses the same five-lifeline list, so this second condition also spans every lifeline;
        // end1 therefore can come only after all eight doX messages. Unlike the first condition,
        // it gets no setExecution call.
        cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setIsGlobal( true );

        // end1 is the message name that createInteruptingEvent adds, in cold monitored form, to
        // Lsc3, Lsc4 and Lsc5.
        lsc.createLSCMessage( objectALifeline, objectALifeline, "end1", Temperature.Hot, ExecutionKind.EXECUTE );


    }
    
    public void createLsc2()
    {
        LSCInteraction lsc = collaboration.createLSC( "Lsc2" );

        LSCLifeline userLifeline = lsc.createLSCLifeline( "User", "User", LifelineType.USER, Binding.STATIC );
        LSCLifeline objectELifeline = lsc.createLSCLifeline( "objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectFLifeline = lsc.createLSCLifeline( "objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC );

        lsc.createLSCMessage( userLifeline, objectELifeline, "start2", Temperature.Cold, ExecutionKind.MONITORED );


        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( userLifeline );
        coveredLifelines.add( objectELifeline );
        coveredLifelines.add( objectFLifeline );
        // Spans User, objectE and objectF, so the six E and F messages wait for start2 and this
        // condition.
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setExecution( ExecutionKind.MONITORED );
        cond.setIsGlobal( true );

        lsc.createLSCMessage( objectELifeline, objectELifeline, "doE1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectELifeline, objectELifeline, "doE2", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectELifeline, objectELifeline, "doE3", Temperature.Hot, ExecutionKind.EXECUTE );

        lsc.createLSCMessage( objectFLifeline, objectFLifeline, "doF1", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectFLifeline, objectFLifeline, "doF2", Temperature.Hot, ExecutionKind.EXECUTE );
        lsc.createLSCMessage( objectFLifeline, objectFLifeline, "doF3", Temperature.Hot, ExecutionKind.EXECUTE );

        // Same list again, so all six doE and doF messages must finish before end2.
        cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setIsGlobal( true );

        lsc.createLSCMessage( objectELifeline, objectELifeline, "end2", Temperature.Hot, ExecutionKind.EXECUTE );
        
    }
    
    /**
     * Appends a cold, monitored end1 self-message on objectA to the given chart. It looks up
     * objectA by name and creates it only when the lookup returns null, so Lsc3 reuses its
     * existing lifeline while Lsc4 and Lsc5, which have none, get a new one. In Lsc3 the end1
     * follows the hot false condition, which covers objectA; in Lsc4 and Lsc5 the new lifeline is
     * covered by no condition, so end1 there is not ordered against the chart's other events.
     */
    private void createInteruptingEvent(LSCInteraction lsc){
        
        LSCLifeline objectALifeline = lsc.getLSCLifeline("objectA");
        
        if (objectALifeline == null)
            objectALifeline = lsc.createLSCLifeline( "objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC );

        lsc.createLSCMessage( objectALifeline, objectALifeline, "end1", Temperature.Cold, ExecutionKind.MONITORED );
    }
    
    public void createLsc3()
    {
        LSCInteraction lsc = collaboration.createLSC( "Lsc3" );

        lsc.setDescription("when the objectA doA1 and the objectB doB1 then the objectC doC1");
        
        LSCLifeline objectALifeline = lsc.createLSCLifeline( "objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectBLifeline = lsc.createLSCLifeline( "objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC );

        // Only monitored, cold events precede the hot condition, so this chart never drives
        // objectA or objectB and only watches them.
        lsc.createLSCMessage( objectALifeline, objectALifeline, "doA1", Temperature.Cold, ExecutionKind.MONITORED );


        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectALifeline ); 
        coveredLifelines.add( objectBLifeline );
        // The global cold "true" condition synchronizes objectA and objectB, so doB1 is matched
        // only after doA1.
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setExecution( ExecutionKind.MONITORED );  
        cond.setIsGlobal( true );
       
        lsc.createLSCMessage( objectBLifeline, objectBLifeline, "doB1", Temperature.Cold, ExecutionKind.MONITORED );
        
        coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectALifeline ); 
        coveredLifelines.add( objectBLifeline );
        // A hot condition whose text is "false" can never hold, so doA1 followed by doB1 is
        // forbidden. With Lsc4 and Lsc5, the only order of doA1, doB1, doC1 and doD1 in Lsc1 that
        // avoids all three pairs is doD1, doC1, doB1, doA1.
        LSCStateInvariant con2 = lsc.createLSCOpaqueCondition( "false", coveredLifelines, "false" );
        con2.setTemperature( Temperature.Hot );
        con2.setExecution( ExecutionKind.MONITORED );
        con2.setIsGlobal( true );
        
        // Runs after the conditions, so end1 is the last message created in this chart.
        createInteruptingEvent(lsc);
    }
    
    public void createLsc4()
    {
        LSCInteraction lsc = collaboration.createLSC( "Lsc4" );

        lsc.setDescription("when the objectB doB1 and the objectC doC1 then the objectC doC1");
        
        LSCLifeline objectBLifeline = lsc.createLSCLifeline( "objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectCLifeline = lsc.createLSCLifeline( "objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC );

        // Same pattern shifted one object: doB1 followed by doC1 is the forbidden pair.
        lsc.createLSCMessage( objectBLifeline, objectBLifeline, "doB1", Temperature.Cold, ExecutionKind.MONITORED );


        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectBLifeline ); 
        coveredLifelines.add( objectCLifeline );
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setExecution( ExecutionKind.MONITORED );   
        cond.setIsGlobal( true );
       
        lsc.createLSCMessage( objectCLifeline, objectCLifeline, "doC1", Temperature.Cold, ExecutionKind.MONITORED );
        
        coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectBLifeline ); 
        coveredLifelines.add( objectCLifeline );
        LSCStateInvariant con2 = lsc.createLSCOpaqueCondition( "false", coveredLifelines, "false" );
        con2.setTemperature( Temperature.Hot );
        con2.setExecution( ExecutionKind.MONITORED ); 
        con2.setIsGlobal( true );
        
        // objectA is not yet in this chart, so this call creates its lifeline.
        createInteruptingEvent(lsc);
    }
    
    public void createLsc5()
    {
        LSCInteraction lsc = collaboration.createLSC( "Lsc5" );
        lsc.setDescription("when the objectC doC1 and the objectD doD1 then the objectD doD1");
        
        LSCLifeline objectCLifeline = lsc.createLSCLifeline( "objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC );
        LSCLifeline objectDLifeline = lsc.createLSCLifeline( "objectD", "ClassD", LifelineType.SYSTEM, Binding.STATIC );

        // Same pattern again, forbidding doC1 followed by doD1.
        lsc.createLSCMessage( objectCLifeline, objectCLifeline, "doC1", Temperature.Cold, ExecutionKind.MONITORED );


        ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectCLifeline ); 
        coveredLifelines.add( objectDLifeline );
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition( "true", coveredLifelines, "true" );
        cond.setTemperature( Temperature.Cold );
        cond.setExecution( ExecutionKind.MONITORED );   
        cond.setIsGlobal( true );
       
        lsc.createLSCMessage( objectDLifeline, objectDLifeline, "doD1", Temperature.Cold, ExecutionKind.MONITORED );
        
        coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add( objectCLifeline ); 
        coveredLifelines.add( objectDLifeline );
        LSCStateInvariant con2 = lsc.createLSCOpaqueCondition( "false", coveredLifelines, "false" );
        con2.setTemperature( Temperature.Hot );
        con2.setExecution( ExecutionKind.MONITORED ); 
        con2.setIsGlobal( true );
        
        // As in Lsc4, this call creates objectA here, since only objectC and objectD exist in this
        // chart.
        createInteruptingEvent(lsc);        
    }
    
    
    public static void main( String[] args )
    {
        CreateSynthExample3_ext2 o = new CreateSynthExample3_ext2();
        
        o.testCreateSynthEx3();
     
        // Ends the JVM with status 0 after save has returned, even if non-daemon threads remain.
        System.exit( 0 );
    }    
}
