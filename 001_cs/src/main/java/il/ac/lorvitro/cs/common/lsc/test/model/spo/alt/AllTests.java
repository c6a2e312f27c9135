/*
 * Collects the six alt test classes of this package into one JUnit 3 suite named after the
 * package, which a runner obtains through the static suite() method and runs class by class.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.alt;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

    public static Test suite() {
        TestSuite suite = new TestSuite(
                "Test for il.ac.lorvitro.cs.common.lsc.test.model.spo.alt");
        // $JUnit-BEGIN$
		suite.addTestSuite(SpoAltTest4.class);
		suite.addTestSuite(AltTest.class);
		suite.addTestSuite(SpoAltTest2.class);
		suite.addTestSuite(SpoAltTest3.class);
		suite.addTestSuite(SpoAltTest5.class);
		suite.addTestSuite(SpoAltTest1.class);
        // $JUnit-END$
        return suite;
    }

}
