package il.ac.lorvitro.cs.common.lsc.test.model.synth.strong;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * All the tests for the model synthesis algorithm.
 */
public class AllTests {

    /**
     * Return a test suite containing all the tests for the model synthesis algorithm.
     * @return a complete test suite
     */
    public static Test suite() {
        // Only the classes added here run in this suite, in this order. A new test class in this
        // package is not picked up unless it gets its own addTestSuite call.
        TestSuite suite = new TestSuite("Test for il.ac.lorvitro.cs.common.lsc.test.model.synth.strong");
        suite.addTestSuite(AssumeWorkForHotSingleAck.class);
        suite.addTestSuite(AssumeWorkForColdSingleAck.class);
        suite.addTestSuite(AssumeWorkAndEndForHotSingleAck.class);
        suite.addTestSuite(AssumeWorkForHotSingleAckSingleStart.class);
        suite.addTestSuite(AssumeWorkForColdAcks.class);
        suite.addTestSuite(AssumeWorkForColdAcksWrongDone.class);
        suite.addTestSuite(AssumeWorkForHotAcks.class);
        suite.addTestSuite(AssumeWorkForHotOrderedAcks.class);
        suite.addTestSuite(AssumeWorkAndEndForHotSingleAckFIX.class);
        suite.addTestSuite(EnvironmentBlockTest.class);
        return suite;
    }
}
