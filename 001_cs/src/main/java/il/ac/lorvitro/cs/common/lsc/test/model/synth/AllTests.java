/*
 * Builds one JUnit 3 suite from this package's test classes, so a runner calling suite() runs them
 * all in the listed order.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Collects all the tests of the package il.ac.lorvitro.cs.common.lsc.test.model.synth
 */
public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite(
				"Test for il.ac.lorvitro.cs.common.lsc.test.model.synth");
		// $JUnit-BEGIN$
		suite.addTestSuite(LittleSmarterHotViolationLsc1.class);
		suite.addTestSuite(LittleSmarterHotViolationLsc2.class);
		suite.addTestSuite(LittleSmarterHotViolationLsc3.class);
		// This base class saves all four LSCs in one model, while its Lsc subclasses each save
		// only one.
		suite.addTestSuite(CreateLittleSmarterHotViolationTest.class);
		suite.addTestSuite(CreateSynthExample1.class);
		suite.addTestSuite(LittleSmarterHotViolationLsc4.class);
		suite.addTestSuite(VendingMachineSynthesisGood6.class);
		// $JUnit-END$
		return suite;
	}

}
