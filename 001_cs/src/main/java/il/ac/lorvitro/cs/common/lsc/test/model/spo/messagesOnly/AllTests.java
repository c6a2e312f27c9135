package il.ac.lorvitro.cs.common.lsc.test.model.spo.messagesOnly;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Test suit includes all tests that cover use cases of scenarios that contain SPO messages only.
 */
public class AllTests {

	/**
	 * Builds the suite from the five example classes. A new example class in this package runs
	 * here only if it is added below.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite("Test for il.ac.lorvitro.cs.common.lsc.test.model.spo.messagesOnly");
		//$JUnit-BEGIN$
		suite.addTestSuite(InfiniteLoopExample.class);
		suite.addTestSuite(InconsistentLSCsExample.class);
		suite.addTestSuite(SimpleSPOMessagesTest.class);
		suite.addTestSuite(CreateConcreteDeadlock.class);
		suite.addTestSuite(CreateDeadlockSPOtest.class);
		//$JUnit-END$
		return suite;
	}

}
