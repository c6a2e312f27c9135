/*
 * Collects the regression test classes of this package into one JUnit 3 suite, each added as a
 * whole class and in the order listed.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.regression;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	/**
	 * JUnit 3 runners look for this static suite() method and run the returned suite.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite(
			"Test for il.ac.lorvitro.cs.common.lsc.test.model.spo.regression");
		//$JUnit-BEGIN$
		suite.addTestSuite(InfiniteLoopWithBackgroundMsgsTest.class);
		suite.addTestSuite(SpoLoopTest1.class);
		suite.addTestSuite(HotViolationTest.class);
		suite.addTestSuite(CondTest.class);
		suite.addTestSuite(PropIncDecTest2.class);

		suite.addTestSuite(HotViolationWithBackgroundMsgsTest.class);
		suite.addTestSuite(VarAndPropTest.class);
		suite.addTestSuite(LongSPOLSCRun.class);
		suite.addTestSuite(IncDecWithParamTest.class);
		suite.addTestSuite(PropIncDecTest.class);
		suite.addTestSuite(PartialOrderInsideLSC.class);
		suite.addTestSuite(PropertiesTest.class);
		//$JUnit-END$
		return suite;
	}

}
