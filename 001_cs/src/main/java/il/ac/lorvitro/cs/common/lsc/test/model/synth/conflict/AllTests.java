/*
 * Groups the vending-machine synthesis and conflict test classes from this package into one JUnit
 * 3 suite so they run together. The single static suite() method is the entry point a JUnit 3
 * runner looks for. Each class is registered with addTestSuite, which turns every test method of
 * that class into a test of the suite.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.conflict;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		// The suite takes its name from the package. Classes run in the order they are added
		// below, so moving a line changes the run order but not which tests run.
		TestSuite suite = new TestSuite("Test for il.ac.lorvitro.cs.common.lsc.test.model.synth.conflict");
		//$JUnit-BEGIN$

		suite.addTestSuite(PresentationVendingMachineConflictFix2.class);
		suite.addTestSuite(PresentationVendingMachineConflict.class);
		suite.addTestSuite(VendingMachineSynthesisGood5Conflict1Loop.class);		
		suite.addTestSuite(CreateVendingMachineConflictPartialFix2Workaround.class);
		suite.addTestSuite(CreateVendingMachineConflictWorkaround.class);		
		suite.addTestSuite(VendingMachineSynthesis.class);
		suite.addTestSuite(VendingMachineSynthesisGood5.class);
		suite.addTestSuite(VendingMachineSynthesisGood4Conflict2.class);
		suite.addTestSuite(VendingMachineSynthesisGood5Conflict3b.class);
		suite.addTestSuite(VendingMachineSynthesisGood5Conflict1.class);
		suite.addTestSuite(PresentationVendingMachineNaiveConflict.class);		
		suite.addTestSuite(VendingMachineSynthesisGood1.class);
		suite.addTestSuite(CreateVendingMachineConflictFixWorkaround.class);		
		suite.addTestSuite(VendingMachineSynthesisGood2.class);
		suite.addTestSuite(VendingMachineSynthesisGood3Conflict1.class);
		suite.addTestSuite(VendingMachineSynthesisGood5Conflict2.class);
		suite.addTestSuite(VendingMachineSynthesisGood4.class);
		suite.addTestSuite(CreateVendingMachineConflictPartialFix3Workaround.class);		
		suite.addTestSuite(CreateVendingMachineConflict.class);			
		suite.addTestSuite(VendingMachineSynthesisGood3Conflict2.class);
		suite.addTestSuite(CreateVendingMachineConflictPartialFix1Workaround.class);
		suite.addTestSuite(VendingMachineSynthesisGood4Conflict1.class);		
		suite.addTestSuite(VendingMachineSynthesisGood5Conflict3a.class);
		suite.addTestSuite(PresentationVendingMachineConflictFix1.class);
		suite.addTestSuite(VendingMachineSynthesisGood3.class);
		
		//$JUnit-END$
		return suite;
	}

}
