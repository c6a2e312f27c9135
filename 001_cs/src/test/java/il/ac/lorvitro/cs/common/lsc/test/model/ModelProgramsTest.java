/*
 * Runs single test methods of three model programs and reloads the model file that each one saved.
 * Each reloaded model is compared with the one still in memory, chart by chart. The RSS program's
 * Blinking chart is also checked: its switchColor messages must sit inside the first operand of
 * the fragment named tick.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCModel;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.io.File;

import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.InteractionOperand;

/**
 * The model programs behind the example applications' scenarios write model files that load back
 * as LSC elements with the charts, lifelines and messages they built.
 */
public class ModelProgramsTest extends TestCase {

	public void testPacmanModel() {
		assertModelLoadsBack(CreatePacmanModel.class, "testCreatePacmanModel");
	}

	public void testMemoryGameModel() {
		assertModelLoadsBack(CreateMemoryGameModel.class, "testCreateMemoryGameModel");
	}

	public void testRSSApplicationModel() {
		LSCInteraction blinking = assertModelLoadsBack(CreateRSSApplicationModel.class, "testCreateRSSApplicationModel")
				.getInteractionByName("Blinking");
		// Each round of the tick loop switches the colour.
		InteractionOperand round = ((CombinedFragment) blinking.getFragment("tick")).getOperands().get(0);
		for (LSCMessage message : blinking.getLSCMessages())
			if (message.getName().equals("switchColor"))
				assertTrue(round.getFragments().contains(message.getSendEvent()));
	}

	/**
	 * TestSuite.createTest instantiates the program and names the test after testMethod, so run
	 * executes only that method. The built model is then taken from the instance, and its resource
	 * URI gives the file that was saved.
	 */
	private LSCModel assertModelLoadsBack(Class<? extends LSCElementTest> program, String testMethod) {
		LSCElementTest run = (LSCElementTest) TestSuite.createTest(program, testMethod);
		TestResult result = run.run();
		assertTrue(result.wasSuccessful());
		LSCModel built = run.getModel();
		File file = new File(built.eResource().getURI().toFileString());
		assertTrue(file.isFile());

		LSCModel loaded = Utils.loadModel(file.getPath());

		assertNotSame(built, loaded);
		// Guards against an empty model, for which the count comparison and the per-chart loop
		// would pass without checking anything.
		assertFalse(built.getAllInteractions().isEmpty());
		assertEquals(built.getAllInteractions().size(), loaded.getAllInteractions().size());
		for (LSCInteraction chart : built.getAllInteractions()) {
			LSCInteraction loadedChart = loaded.getInteractionByName(chart.getName());
			assertEquals(chart.getLSCLifelines().size(), loadedChart.getLSCLifelines().size());
			assertEquals(chart.getLSCMessages().size(), loadedChart.getLSCMessages().size());
			// Messages are paired by index, so their order must survive the save and the reload;
			// charts, in contrast, are paired by name.
			for (int i = 0; i < chart.getLSCMessages().size(); i++) {
				LSCMessage message = chart.getLSCMessages().get(i);
				LSCMessage loadedMessage = loadedChart.getLSCMessages().get(i);
				assertEquals(message.getName(), loadedMessage.getName());
				assertEquals(message.getTemperature(), loadedMessage.getTemperature());
				assertEquals(message.getExecution(), loadedMessage.getExecution());
			}
		}
		return built;
	}
}
