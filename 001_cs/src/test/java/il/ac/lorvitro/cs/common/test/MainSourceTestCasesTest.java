/*
 * Collects TestCase classes kept in the main source tree into one JUnit 3 suite. They are grouped
 * as the LSC element API tests, the model programs, the play-out and synthesis models, and last
 * the loading tests. TestSuite runs its tests in the order they are added, and the last group
 * depends on that: each loading test reads a model file that a saveAs test added just before it
 * writes. Only spo.regression contributes its own AllTests suite; the remaining classes are added
 * one by one through addTestSuite, besides the two saveAs runs.
 */
package il.ac.lorvitro.cs.common.test;

import il.ac.lorvitro.cs.common.log.LoggerTest;
import il.ac.lorvitro.cs.common.lsc.test.LoadModelAndReadOrderedMessagesTest;
import il.ac.lorvitro.cs.common.lsc.test.element.ALTexample;
import il.ac.lorvitro.cs.common.lsc.test.element.CreateIfThenElseTest;
import il.ac.lorvitro.cs.common.lsc.test.element.CreateInteractionUseTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCAltFragmentCreationTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCAssignmentTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCInteractionCreationTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCInteractionCreationTestExtended;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCLifelineCreationTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCLoopFragmentCreationTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCMessageCreationTest;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCStateInvariantTest;
import il.ac.lorvitro.cs.common.lsc.test.model.ATMDemo;
import il.ac.lorvitro.cs.common.lsc.test.model.ATMDemoIfs;
import il.ac.lorvitro.cs.common.lsc.test.model.ATMDemoInnerSubcharts;
import il.ac.lorvitro.cs.common.lsc.test.model.ATMModel;
import il.ac.lorvitro.cs.common.lsc.test.model.ATMSpec;
import il.ac.lorvitro.cs.common.lsc.test.model.ArrangeAllTest;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateAlarmModel;
import il.ac.lorvitro.cs.common.lsc.test.model.CreateConceptualExample;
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
import il.ac.lorvitro.cs.common.lsc.test.model.spo.AssignmentsTest;
import il.ac.lorvitro.cs.common.lsc.test.model.spo.ZoomOperandsTest;
import il.ac.lorvitro.cs.common.lsc.test.model.spo.alt.SpoAltTest1;
import il.ac.lorvitro.cs.common.lsc.test.model.spo.alt.SpoAltTest5;
import il.ac.lorvitro.cs.common.lsc.test.model.spo.messagesOnly.CreateDeadlockSPOtest;
import il.ac.lorvitro.cs.common.lsc.test.model.spo.regression.HotViolationTest;
import il.ac.lorvitro.cs.common.lsc.test.model.spo.regression.InfiniteLoopTest;
import il.ac.lorvitro.cs.common.lsc.test.model.spo.regression.SynthExpressionSolver;
import il.ac.lorvitro.cs.common.lsc.test.model.spo.regression.SynthStringPropertyTest;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.CreateLittleSmarterHotViolationTest;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.LittleSmarterHotViolationLsc1;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.LittleSmarterHotViolationLsc2;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.LittleSmarterHotViolationLsc3;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.LittleSmarterHotViolationLsc4;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.concretization.FMRIconcretizationTest;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.strong.AssumeWorkAndEndForHotSingleAck;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.strong.AssumeWorkAndEndForHotSingleAckFIX;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.strong.AssumeWorkForColdAcks;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.strong.AssumeWorkForColdAcksWrongDone;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.strong.AssumeWorkForColdSingleAck;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.strong.AssumeWorkForHotAcks;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.strong.AssumeWorkForHotOrderedAcks;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.strong.AssumeWorkForHotSingleAck;
import il.ac.lorvitro.cs.common.lsc.test.model.synth.strong.AssumeWorkForHotSingleAckSingleStart;

import java.io.File;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Runs the TestCases kept under src/main/java that run headless here, through their
 * package's own suite where all of it runs. The README names the TestCases left out and why.
 */
public class MainSourceTestCasesTest {

	/**
	 * Builds a new suite on each call. JUnit 3 runners find this class through its static suite
	 * method, since the class itself is not a TestCase.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite("TestCases of il.ac.lorvitro.cs.common under src/main/java");
		suite.addTestSuite(LoggerTest.class);

		// the LSC element API
		suite.addTestSuite(ALTexample.class);
		// addTestSuite makes one test per public test method of the class, each on a new instance,
		// so the methods within a class share no instance state.
		suite.addTestSuite(CreateIfThenElseTest.class);
		suite.addTestSuite(CreateInteractionUseTest.class);
		suite.addTestSuite(LSCAltFragmentCreationTest.class);
		suite.addTestSuite(LSCAssignmentTest.class);
		suite.addTestSuite(LSCInteractionCreationTest.class);
		suite.addTestSuite(LSCInteractionCreationTestExtended.class);
		suite.addTestSuite(LSCLifelineCreationTest.class);
		suite.addTestSuite(LSCLoopFragmentCreationTest.class);
		suite.addTestSuite(LSCMessageCreationTest.class);
		suite.addTestSuite(LSCStateInvariantTest.class);

		// the model programs
		suite.addTestSuite(ATMDemo.class);
		// Each model program is its own TestCase class, so a failure in one does not stop the
		// others in the group from running.
		suite.addTestSuite(ATMDemoIfs.class);
		suite.addTestSuite(ATMDemoInnerSubcharts.class);
		suite.addTestSuite(ATMModel.class);
		suite.addTestSuite(ATMSpec.class);
		suite.addTestSuite(ArrangeAllTest.class);
		suite.addTestSuite(CreateAlarmModel.class);
		suite.addTestSuite(CreateConceptualExample.class);
		suite.addTestSuite(CreateGWTMemoryGameExtendedModel.class);
		suite.addTestSuite(CreateGWTMemoryGameModel.class);
		suite.addTestSuite(CreateGWTMemoryGameModelwithAlt.class);
		suite.addTestSuite(CreateInteractionModel.class);
		suite.addTestSuite(CreateMemoryGameModel.class);
		// CreatePacmanModel, CreateMemoryGameModel and CreateRSSApplicationModel are also run
		// method by method in ModelProgramsTest, which reloads what they save.
		suite.addTestSuite(CreatePacmanModel.class);
		suite.addTestSuite(CreatePacmanModelInMultipleFiles.class);
		suite.addTestSuite(CreateRSSApplicationModel.class);
		suite.addTestSuite(CreateSimonSaysModel.class);
		suite.addTestSuite(MemoryGameModelFileA.class);
		suite.addTestSuite(MemoryGameModelFileB.class);
		suite.addTestSuite(MemoryGameModelFileC.class);

		// the scenario-based play-out (spo) and synthesis models; of the packages' own suites only
		// spo.regression's runs whole (see the README)
		suite.addTest(il.ac.lorvitro.cs.common.lsc.test.model.spo.regression.AllTests.suite());
		suite.addTestSuite(AssignmentsTest.class);
		suite.addTestSuite(ZoomOperandsTest.class);
		suite.addTestSuite(SpoAltTest1.class);
		suite.addTestSuite(SpoAltTest5.class);
		suite.addTestSuite(CreateDeadlockSPOtest.class);
		suite.addTestSuite(InfiniteLoopTest.class);
		suite.addTestSuite(SynthExpressionSolver.class);
		suite.addTestSuite(SynthStringPropertyTest.class);
		suite.addTestSuite(CreateLittleSmarterHotViolationTest.class);
		suite.addTestSuite(LittleSmarterHotViolationLsc1.class);
		suite.addTestSuite(LittleSmarterHotViolationLsc2.class);
		suite.addTestSuite(LittleSmarterHotViolationLsc3.class);
		suite.addTestSuite(LittleSmarterHotViolationLsc4.class);
		suite.addTestSuite(FMRIconcretizationTest.class);
		suite.addTestSuite(AssumeWorkForHotSingleAck.class);
		suite.addTestSuite(AssumeWorkForColdSingleAck.class);
		suite.addTestSuite(AssumeWorkAndEndForHotSingleAck.class);
		suite.addTestSuite(AssumeWorkForHotSingleAckSingleStart.class);
		suite.addTestSuite(AssumeWorkForColdAcks.class);
		suite.addTestSuite(AssumeWorkForColdAcksWrongDone.class);
		suite.addTestSuite(AssumeWorkForHotAcks.class);
		suite.addTestSuite(AssumeWorkForHotOrderedAcks.class);
		suite.addTestSuite(AssumeWorkAndEndForHotSingleAckFIX.class);

		// the loading TestCases read models that the model programs write in this run
		suite.addTest(saveAs(CreateMemoryGameModel.class, "testCreateMemoryGameModel", "CreateMemoryGameModel.uml"));
		suite.addTestSuite(LSCLoadModelTest.class);
		// The same pairing: hotViolation.uml is written here, so the file exists when
		// LoadModelAndReadOrderedMessagesTest on the next line loads it.
		suite.addTest(saveAs(HotViolationTest.class, "testCreateHotViolationLSC", "hotViolation.uml"));
		suite.addTestSuite(LoadModelAndReadOrderedMessagesTest.class);

		return suite;
	}

	/**
	 * Runs the model program's test method and saves its model also as fileName in the folder
	 * where it saves, where a loading TestCase reads it.
	 */
	private static Test saveAs(final Class<? extends LSCElementTest> program, final String testMethod,
			final String fileName) {
		// An anonymous TestCase whose name tells the program and the file, for example
		// CreateMemoryGameModel saved as CreateMemoryGameModel.uml. Only runTest is overridden, so
		// its own setUp and tearDown do nothing.
		return new TestCase(program.getSimpleName() + " saved as " + fileName) {
			protected void runTest() throws Exception {
				// The program is built through its no-argument constructor, and its setUp is
				// called by hand. This is needed because the program is driven here outside
				// JUnit's run, which would otherwise call setUp.
				LSCElementTest test = program.getDeclaredConstructor().newInstance();
				test.setUp();
				// The test method is looked up by name as a public no-argument method. An
				// exception thrown inside it arrives wrapped in InvocationTargetException and
				// fails this test.
				program.getMethod(testMethod).invoke(test);
				// Saving after invoke means the file holds the model as the test method left it.
				test.getModel().save(new File(test.getUmlFilePathByName(fileName)));
			}
		};
	}
}
