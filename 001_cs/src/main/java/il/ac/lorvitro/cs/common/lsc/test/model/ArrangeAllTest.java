/*
 * Builds and saves a model named violation with one LSC over lifelines a, b and c. In it, a cold
 * message msg1 precedes a four-branch alt fragment on a and b, which is followed by msg8 from a to
 * c; every message is cold and MONITORED.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;


public class ArrangeAllTest extends LSCElementTest {

    /**
     * Collaboration that createLSC1 adds its LSC to; it must be set before createLSC1 runs.
     */
    LSCCollaboration spoCollaboration;
    /**
     * Creates an LSC with a deadlock
     */
    public void testCreateDeadlockLSC() {
        model.setName("violation");
        spoCollaboration = model.createLSCCollaboration();
        createLSC1();
        save(model);
    }
    /*
    * Creates an LSC with a four-branch alt fragment between a and b.
     */
    public void createLSC1() {
        LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
        LSCLifeline lifelineA = lsc1.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);
        LSCLifeline lifelineB = lsc1.createLSCLifeline("b", "B", LifelineType.SYSTEM, Binding.DYNAMIC);
        LSCLifeline lifelineC = lsc1.createLSCLifeline("c", "C", LifelineType.SYSTEM, Binding.DYNAMIC);

        lsc1.createLSCMessage(lifelineA, lifelineB, "msg1", Temperature.Cold, ExecutionKind.MONITORED);

        ArrayList<LSCLifeline> abLifelines=new ArrayList<LSCLifeline>();
        abLifelines.add(lifelineA);
        abLifelines.add(lifelineB);

        // The operand count 4 matches the indices 0 to 3 passed to get below, and each message
        // created with an operand goes into that branch. The fragment spans only a and b, so c
        // takes no part in it.
        LSCCombinedFragment altFragment = lsc1.createLSCAltFragment("alt",abLifelines, 4);

        //Alternative branch1
        lsc1.createLSCMessage(lifelineA, lifelineB,"msg2", Temperature.Cold,  ExecutionKind.MONITORED,altFragment.getOperands().get(0));

        //Alternative branch2
        lsc1.createLSCMessage(lifelineB, lifelineA,"msg3", Temperature.Cold,  ExecutionKind.MONITORED,altFragment.getOperands().get(1));
        lsc1.createLSCMessage(lifelineA, lifelineB,"msg4", Temperature.Cold,  ExecutionKind.MONITORED,altFragment.getOperands().get(1));


        //Alternative branch3
        lsc1.createLSCMessage(lifelineA, lifelineB,"msg5", Temperature.Cold,  ExecutionKind.MONITORED,altFragment.getOperands().get(2));
        // A self message on b: sender and receiver are the same lifeline.
        lsc1.createLSCMessage(lifelineB, lifelineB,"msg6", Temperature.Cold,  ExecutionKind.MONITORED,altFragment.getOperands().get(2));

        //Alternative branch4
        lsc1.createLSCMessage(lifelineA, lifelineB,"msg7", Temperature.Cold,  ExecutionKind.MONITORED,altFragment.getOperands().get(3));

        // Created without an operand, so it comes after the alt fragment; it is the only message
        // on c.
        lsc1.createLSCMessage(lifelineA, lifelineC,"msg8", Temperature.Cold,  ExecutionKind.MONITORED);

    }

}
