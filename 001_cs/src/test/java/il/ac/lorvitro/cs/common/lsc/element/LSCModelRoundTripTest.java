/*
 * Tests of the LSC element layer on top of its UML2 storage. Most tests build a chart through
 * LSCInteraction's create methods. saveAndLoad writes the model to disk and reads it back, so
 * assertions on the loaded copy check what the file holds, not the objects still in memory. Other
 * tests check the event order after ChangeOrderUtils and addToOper, the listener events of the
 * visual classes, how structured conditions read back, and the errors for an unwritable path and a
 * missing model.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.ChangeOrderUtils;
import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.LSCAdvancedOperations;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCModelVisual;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;

/**
 * A model built through the LSC element API is saved and loaded back as LSC elements with the
 * same values.
 */
public class LSCModelRoundTripTest extends TestCase {

	public void testSavedModelLoadsBackWithItsValues() throws Exception {
		LSCModel model = Utils.createModel("RoundTrip");
		model.setName("RoundTrip");
		LSCInteraction lsc = model.createLSCCollaboration().createLSC("Play");
		LSCLifeline user = lsc.createLSCLifeline("user", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline panel = lsc.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.DYNAMIC);
		lsc.createLSCMessage(user, panel, "click", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(panel, user, "show", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCOpaqueCondition("ready", panel, "count > 0");
		lsc.createLSCAltFragment("choice", panel, 2);

		LSCInteraction loaded = saveAndLoad(model).getInteractionByName("Play");

		// A separate instance shows the values below come from the file, not from the chart built
		// above.
		assertNotSame(lsc, loaded);
		assertEquals(Temperature.Cold, loaded.getLSCMessage("click").getTemperature());
		assertEquals(ExecutionKind.MONITORED, loaded.getLSCMessage("click").getExecution());
		assertEquals(Temperature.Hot, loaded.getLSCMessage("show").getTemperature());
		assertEquals(ExecutionKind.EXECUTE, loaded.getLSCMessage("show").getExecution());
		assertEquals("panel", loaded.getLSCMessage("show").getLSCSourceLifeline().getName());
		assertEquals(LifelineType.SYSTEM, loaded.getLSCLifeline("panel").getType());
		assertEquals(Binding.DYNAMIC, loaded.getLSCLifeline("panel").getBinding());
		// No lifeline named Env is created in this test; the assertion expects the loaded chart to
		// hold one of type ENVIRONMENT.
		assertEquals(LifelineType.ENVIRONMENT, loaded.getLSCLifeline("Env").getType());
		// Only invariants of type CONDITION are counted, so other kinds of state invariant cannot
		// change the expected count of one.
		int conditions = 0;
		for (LSCStateInvariant invariant : loaded.getLSCStateInvariants()) {
			if (invariant.getType() == ConstructType.CONDITION) {
				conditions++;
			}
		}
		assertEquals(1, conditions);
		// If no fragment is named choice, alt stays null and the size check below throws
		// NullPointerException.
		LSCCombinedFragment alt = null;
		for (LSCCombinedFragment fragment : loaded.getLSCCombinedFragments()) {
			if ("choice".equals(fragment.getName())) {
				alt = fragment;
			}
		}
		assertEquals(2, alt.getLSCOperands().size());
	}

	public void testVisualModelKeepsLayoutAndTellsListeners() throws Exception {
		LSCModelVisual model = LSCAdvancedOperations.createLSCModel("Screen");
		LSCInteractionVisual lsc = (LSCInteractionVisual) model.createLSCCollaboration().createLSC("Layout");
		final List<String> changes = new ArrayList<String>();
		lsc.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				changes.add(event.getPropertyName());
			}
		});
		lsc.setX(40);
		// With notifyUpdate false the one-shot switch is off during the set, so no X event is
		// recorded whether or not 40 counts as a change. The finally block then turns the switch
		// back on.
		lsc.setX(40, false);
		lsc.setIsMinimized(true);
		lsc.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		// 41 differs from 40, so the value is stored but no event fires; the load below reads 41,
		// which shows the silenced change still reached the model.
		lsc.setX(41, false);

		// Three events: X from the first setX, the minimised flag, then AddChild from
		// createLSCLifeline. Neither setX call with false adds one.
		assertEquals(List.of("X", LSCInteractionVisual.PROPERTY_IS_MINIMIZED, "AddChild"), changes);
		LSCInteractionVisual loaded = (LSCInteractionVisual) saveAndLoad(model).getInteractionByName("Layout");
		assertEquals(41, loaded.getX());
		assertTrue(loaded.getIsMinimized());
	}

	public void testRemovingTheOnlyCoveredLifelineTellsTheChart() {
		LSCInteractionVisual lsc = (LSCInteractionVisual) LSCAdvancedOperations.createLSCModel("Screen")
				.createLSCCollaboration().createLSC("Cover");
		LSCLifeline panel = lsc.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCStateInvariant condition = lsc.createLSCOpaqueCondition("ready", panel, "count > 0");
		LSCStateMachine machine = lsc.createLSCStateMachine("states", panel, Temperature.Cold);
		final List<Object> removed = new ArrayList<Object>();
		lsc.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				// Only removedCoveredLifeline events are kept, so other events the chart fires
				// cannot affect the expected list.
				if ("removedCoveredLifeline".equals(event.getPropertyName()))
					removed.add(event.getNewValue());
			}
		});
		condition.removeCoveredLifeline(panel);
		machine.removeCoveredLifeline(panel);
		// The chart hears both removals in call order, each with the condition or state machine as
		// the event's new value.
		assertEquals(List.of(condition, machine), removed);
	}

	public void testSavingWhereNoFileCanBeWrittenFails() throws Exception {
		File folder = Files.createTempDirectory("lscModel").toFile();
		try {
			// The target is a directory, which cannot be written as a file, so save must throw.
			Utils.createModel("Lost").save(folder);
			fail();
		} catch (RuntimeException e) {
			// The message must name the folder exactly as the File prints it.
			assertEquals("Cannot save " + folder, e.getMessage());
		}
	}

	public void testExitUponMessageGoesAfterRegularMessagesAndBeforeForbiddenOnes() {
		LSCInteraction lsc = Utils.createModel("Order").createLSCCollaboration().createLSC("Order");
		LSCLifeline a = lsc.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline b = lsc.createLSCLifeline("b", "B", LifelineType.SYSTEM, Binding.STATIC);
		LSCMessage quit = message(lsc, a, b, "quit", Temperature.Cold, MessageFlowType.Exit);
		message(lsc, a, b, "click", Temperature.Cold, MessageFlowType.Regular);
		message(lsc, a, b, "show", Temperature.Cold, MessageFlowType.Regular);
		message(lsc, a, b, "crash", Temperature.Hot, MessageFlowType.Forbid);

		// quit was created first; after this call its events must sit behind click and show and
		// ahead of crash, the forbidden message.
		ChangeOrderUtils.changeElementsOrderIfNeccessary(quit);

		List<String> order = new ArrayList<String>();
		// Only occurrence specifications with a message are collected. Each message has a send and
		// a receive event, so each name appears twice.
		for (InteractionFragment fragment : lsc.getFragments())
			if (fragment instanceof MessageOccurrenceSpecification && ((MessageOccurrenceSpecification) fragment).getMessage() != null)
				order.add(((MessageOccurrenceSpecification) fragment).getMessage().getName());
		assertEquals(List.of("click", "click", "show", "show", "quit", "quit", "crash", "crash"), order);
	}

	public void testMessagePlacedInOperandKeepsItsEventOrder() {
		LSCInteraction lsc = Utils.createModel("Order").createLSCCollaboration().createLSC("Order");
		LSCLifeline user = lsc.createLSCLifeline("user", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline panel = lsc.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCInteractionOperand operand = lsc.createLSCAltFragment("choice", user, 1).getLSCOperands().get(0);
		LSCMessage first = lsc.createLSCMessage(user, panel, "first", Temperature.Cold, ExecutionKind.MONITORED, operand);
		LSCMessage placed = lsc.createLSCMessage(user, panel, "placed", Temperature.Cold, ExecutionKind.MONITORED);
		// addToOper gets first's start event as its anchor inside the operand.
		placed.addToOper(null, first.getInvocationSpecification().getStart());
		List<InteractionFragment> fragments = operand.getFragments();
		// placed's start is expected first in the operand and its finish at index 5, with four
		// fragments between them.
		assertEquals(0, fragments.indexOf(placed.getInvocationSpecification().getStart()));
		assertEquals(5, fragments.indexOf(placed.getInvocationSpecification().getFinish()));
	}

	public void testStructuredConditionReadsBackEmptyFields() {
		LSCInteraction lsc = Utils.createModel("Conditions").createLSCCollaboration().createLSC("Check");
		LSCLifeline panel = lsc.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		List<LSCConstraintExpr> exprs = new ArrayList<LSCConstraintExpr>();
		exprs.add(new LSCConstraintExpr("x", "", "", MessageArgType.EXACT, "5", LSCOperator.Equal, LSCLogicalOperator.And));
		// The expression is read back from the created condition, not taken from the list passed
		// in, so this checks what the model stores.
		LSCConstraintExpr read = lsc.createStructuredCondition("check x", panel, exprs).getConstrExpressions().get(0);
		assertEquals("5", read.getValue());
		assertEquals(LSCOperator.Equal, read.getOperator());
		assertEquals(LSCLogicalOperator.And, read.getLogicalOperator());
	}

	private static LSCMessage message(LSCInteraction lsc, LSCLifeline from, LSCLifeline to, String name,
			Temperature temperature, MessageFlowType flowType) {
		// Every message made here has no parameters, a void return, MONITORED execution and
		// SPECIFIED_MESSAGE_ONLY; only name, ends, temperature and flow type vary.
		return lsc.createLSCMessage(from, to, name, new ArrayList<MessageParameter>(), "void", temperature,
				ExecutionKind.MONITORED, null, flowType, ForbiddenLevel.SPECIFIED_MESSAGE_ONLY);
	}

	public void testLoadingAMissingModelFails() {
		try {
			Utils.loadModel("no/such/model.lsc");
			fail();
		} catch (IllegalArgumentException e) {
			// The exception must carry the path exactly as passed in.
			assertEquals("Failed loading model: no/such/model.lsc", e.getMessage());
		}
	}

	private static LSCModel saveAndLoad(LSCModel model) throws Exception {
		// Each call makes a fresh temp directory, so saved files never clash across calls. The
		// .lsc extension is one UML2BasicOperations maps to the UML resource factory.
		File file = new File(Files.createTempDirectory("lscModel").toFile(), model.getName() + ".lsc");
		model.save(file);
		return Utils.loadModel(file.getPath());
	}
}
