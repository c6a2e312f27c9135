/*
 * Gathers the seven model-building test classes of this package into one JUnit 3 suite, so a
 * runner can call suite() and run them together in the order they are added.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite(
				"Test for il.ac.lorvitro.cs.common.lsc.test.model.spo");
		//$JUnit-BEGIN$
		suite.addTestSuite(CreateHotViolationSPOtest.class);
		suite.addTestSuite(EnumAssignmentTest.class);
		suite.addTestSuite(BooleanAssignmentTest.class);
		suite.addTestSuite(ZoomOperandsTest.class);
		suite.addTestSuite(SpoEnumTest.class);
		suite.addTestSuite(CreatePropertyTest.class);
		suite.addTestSuite(AssignmentsTest.class);
		//$JUnit-END$
		return suite;
	}

}
