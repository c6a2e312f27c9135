/*
 * Builds and saves a model with one chart in which a loop fragment on lifelines a and b is nested
 * inside the operand of another loop. The test method creates the collaboration before calling the
 * builder, which depends on spoCollaboration being set, and saves afterwards.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

public class ZoomOperandsTest extends LSCElementTest {

    LSCCollaboration spoCollaboration;

    public void testCreateHotViolationLSC() {
        model.setName("ZoomOperandsTest");

        spoCollaboration = model.createLSCCollaboration();
        createRedrawCardALSC();

        save(model);
    }


    /**
     * Messages are placed by operand: outerMes1 and outerMes2 go in the outer loop's operand, and
     * innerMes goes in the inner loop's operand.
     */
    public void createRedrawCardALSC() {
        LSCInteraction lsc1 = spoCollaboration.createLSC("lsc1");

        LSCLifeline lifelineA = lsc1.createLSCLifeline(
                "a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

        LSCLifeline lifelineB = lsc1.createLSCLifeline(
                "b", "B", LifelineType.SYSTEM, Binding.DYNAMIC);

        ArrayList<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
        lifelines.add(lifelineA);
        lifelines.add(lifelineB);

        // The outer loop covers both lifelines and is created with the value 3; the inner loop
        // below is created with 5.
        LSCCombinedFragment outerLoop = lsc1.createLSCLoopFragment("outerLoop", lifelines, 3);
        // Only the first operand is taken, and the cast relies on that operand being an
        // LSCInteractionOperand.
        LSCInteractionOperand outerLoopOper = (LSCInteractionOperand) outerLoop.getOperands().get(0);

        lsc1.createLSCMessage(lifelineA, lifelineB, "outerMes1", Temperature.Hot, ExecutionKind.EXECUTE, outerLoopOper);

        // Passing outerLoopOper nests this loop inside the outer loop's body instead of placing it
        // at the top level of the chart.
        LSCCombinedFragment innerLoop = lsc1.createLSCLoopFragment("innerLoop", lifelines, 5, outerLoopOper);
        LSCInteractionOperand innerLoopOper = (LSCInteractionOperand) innerLoop.getOperands().get(0);

        lsc1.createLSCMessage(lifelineB, lifelineA, "innerMes", Temperature.Hot, ExecutionKind.EXECUTE, innerLoopOper);

        // Because it is created after innerLoop in the same outer operand, outerMes2 follows the
        // inner loop within each outer pass.
        lsc1.createLSCMessage(lifelineB, lifelineA, "outerMes2", Temperature.Hot, ExecutionKind.EXECUTE, outerLoopOper);
    }
}
