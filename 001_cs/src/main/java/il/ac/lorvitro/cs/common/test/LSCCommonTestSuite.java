/*
 * Builds the JUnit 3 suite that runs this module's tests: it first points EMF's global package
 * registry at a project class through a JVM system property, then adds each test class in a fixed
 * order and returns the suite for a runner to execute.
 */
package il.ac.lorvitro.cs.common.test;

import il.ac.lorvitro.cs.common.log.LoggerTest;
import il.ac.lorvitro.cs.common.lsc.test.ProfileChangeTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCAltFragmentCreationTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCAssignmentTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCInteractionCreationTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCInteractionCreationTestExtended;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCLifelineCreationTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCLoopFragmentCreationTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCMessageCreationTest;
import il.ac.lorvitro.cs.common.lsc.test.generator.GenerateImplTest;
import il.ac.lorvitro.cs.common.lsc.test.generator.GenerateProfileTest;
import il.ac.lorvitro.cs.common.lsc.test.model.ATMDemo;
import il.ac.lorvitro.cs.common.lsc.test.model.ATMModel;
import il.ac.lorvitro.cs.common.lsc.test.model.ATMSpec;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateAlarmModel;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateBabyMonitor;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateGWTMemoryGameExtendedModel;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateGWTMemoryGameModel;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateGWTMemoryGameModelwithAlt;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateInteractionModel;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateMemoryGameModel;
import il.ac.lorvitro.cs.common.lsc.test.model.CreatePacmanModel;
import il.ac.lorvitro.cs.common.lsc.test.model.CreatePacmanModelInMultipleFiles;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateRSSApplicationModel;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateSimonSaysModel;
import il.ac.lorvitro.cs.common.lsc.test.model.LSCLoadModelTest;
import il.ac.lorvitro.cs.common.lsc.test.model.MemoryGameModelFileA;
import il.ac.lorvitro.cs.common.lsc.test.model.MemoryGameModelFileB;
import il.ac.lorvitro.cs.common.lsc.test.model.MemoryGameModelFileC;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 
 * This class can be used to run all test cases defined by project controller.
 */
public class LSCCommonTestSuite
{
    /**
     * JUnit 3 runners find this public static no-argument method by reflection, so its name and
     * signature must stay as they are for the suite to be picked up.
     */
    public static Test suite()
    {
        // Prepare registry:
        System.setProperty("org.eclipse.emf.ecore.EPackage.Registry.INSTANCE",
                "il.ac.lorvitro.cs.common.lsc.impl.CommonLSCUMLRegistry");
        
        // The name given here is the label runners show for the whole suite in their reports.
        TestSuite suite = new TestSuite("Tests for il.ac.lorvitro.cs.common");

        // addTestSuite wraps every public test method of the class as a test, and the suite runs
        // its entries in the order they are added, so logging tests come before generator, element
        // and model tests.
        suite.addTestSuite(LoggerTest.class);           
        suite.addTestSuite(GenerateImplTest.class);
        suite.addTestSuite(GenerateProfileTest.class);
        suite.addTestSuite(LSCInteractionCreationTest.class);
        suite.addTestSuite(LSCInteractionCreationTestExtended.class);
        suite.addTestSuite(LSCLifelineCreationTest.class);
        suite.addTestSuite(LSCMessageCreationTest.class);
        suite.addTestSuite(LSCAltFragmentCreationTest.class);
        suite.addTestSuite(LSCAssignmentTest.class);
        suite.addTestSuite(LSCLoopFragmentCreationTest.class);
        // No duplicate check is made: a class listed twice would have all its tests run twice, and
        // a class left off this list is not run by this suite at all.
        suite.addTestSuite(ATMDemo.class);
        suite.addTestSuite(ATMModel.class);
        suite.addTestSuite(ATMSpec.class);
        suite.addTestSuite(CreateAlarmModel.class);
        suite.addTestSuite(CreateBabyMonitor.class);
        suite.addTestSuite(CreateGWTMemoryGameModel.class);
        suite.addTestSuite(CreateGWTMemoryGameExtendedModel.class);
        suite.addTestSuite(CreateGWTMemoryGameModelwithAlt.class);
        suite.addTestSuite(CreateInteractionModel.class);
        suite.addTestSuite(CreateMemoryGameModel.class);
        suite.addTestSuite(CreatePacmanModel.class);
        suite.addTestSuite(CreatePacmanModelInMultipleFiles.class);
        suite.addTestSuite(CreateRSSApplicationModel.class);
        suite.addTestSuite(CreateSimonSaysModel.class);
        suite.addTestSuite(LSCLoadModelTest.class);
        suite.addTestSuite(MemoryGameModelFileA.class);
        suite.addTestSuite(MemoryGameModelFileB.class);
        suite.addTestSuite(MemoryGameModelFileC.class);  
        // ProfileChangeTest is added last, so it runs only after every model and loading test
        // above has finished in the same JVM.
        suite.addTestSuite(ProfileChangeTest.class);
        
        // The property set above stays in force for the whole JVM, so every later test sees the
        // same registry class, not only the ones in this suite.
        return suite;
    }
}
