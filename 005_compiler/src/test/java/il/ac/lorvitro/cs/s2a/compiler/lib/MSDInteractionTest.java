/*
 * Builds the Flip chart with the LSC API, wraps it in MSDInteraction and walks its cut graph one
 * node at a time. At each node it checks the cut's per-lifeline positions, whether it is hot, the
 * loop's guard and exit node, and the final cut. A second chart checks hotness when a cold
 * condition is pending beside a hot message. A third checks that a nameless lifeline stops graph
 * building while the model compiler still produces the valid chart. Helpers map lifeline names to
 * indexes in covered-line order and pick a node's child by fragment type.
 */
package il.ac.lorvitro.cs.s2a.compiler.lib;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;
import il.ac.lorvitro.cs.s2a.compiler.MSDModelCompiler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The cut graph of a chart built with the project's LSC API: a cold monitored click from the
 * environment, a cold condition, a hot executed flipUp, a loop of two hot blinks and a cold
 * executed reDraw of the card itself.
 */
public class MSDInteractionTest extends LSCElementTest {

	/** Builds the chart "Flip" in a new collaboration of the model. */
	public static LSCInteraction createFlip(LSCCollaboration collaboration) {
		LSCInteraction flip = collaboration.createLSC("Flip");
		// The test later expects this static user lifeline to appear as type "env" at covered
		// index 0.
		LSCLifeline user = flip.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline card = flip.createLSCLifeline("card", "Card", LifelineType.SYSTEM, Binding.DYNAMIC);
		// This lifeline is static and sits at covered index 2, the one the test checks with
		// isStatic.
		LSCLifeline panel = flip.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		// The click is only monitored, so it is not among the executable messages.
		flip.createLSCMessage(user, card, "click", Temperature.Cold, ExecutionKind.MONITORED);
		// The condition sits on the card alone, right after the click.
		LSCStateInvariant condition = flip.createLSCOpaqueCondition("faceDown", card, "!card.faceUp");
		condition.setTemperature(Temperature.Cold);
		flip.createLSCMessage(panel, card, "flipUp", Temperature.Hot, ExecutionKind.EXECUTE);
		List<LSCLifeline> covered = new ArrayList<LSCLifeline>();
		covered.add(card);
		covered.add(panel);
		// The loop covers card and panel, with a bound of two iterations.
		LSCCombinedFragment loop = flip.createLSCLoopFragment("blinks", covered, 2);
		// Passing the loop's operand places blink inside the loop body.
		flip.createLSCMessage(panel, card, "blink", Temperature.Hot, ExecutionKind.EXECUTE,
				loop.getOperand(loop.getLSCLoopOperandName()));
		// This self message comes after the loop, on the card only.
		flip.createLSCMessage(card, card, "reDraw", Temperature.Cold, ExecutionKind.EXECUTE);
		return flip;
	}

	/**
	 * Indexes follow the order of the covered lines, so names User, card and panel get 0, 1 and 2.
	 */
	private HashMap<String, Integer> lineToIndexes(MSDInteraction inter) {
		HashMap<String, Integer> indexes = new HashMap<String, Integer>();
		for (MSDLifeline line : inter.getCoveredLines())
			indexes.put(line.getName(), indexes.size());
		return indexes;
	}

	private String cut(StateNode node, MSDInteraction inter) {
		// The cut is rendered as positions in index order, for example "1,3,1".
		return node.getCutState().getCutStateString(lineToIndexes(inter));
	}

	/** The one child of a node whose fragment has the given type. */
	private StateNode next(StateNode node, MSDInteraction inter, int type) {
		// Children are visited in insertion order, and the first match wins.
		for (InteractionFragmentKey key : node.getChildren().keySet())
			if (inter.getInterKeyToInterFragments().get(key).getType() == type)
				return node.getChild(key);
		fail("no fragment of type " + type + " is enabled in " + cut(node, inter));
		// fail throws, so this return only satisfies the compiler.
		return null;
	}

	public void testCutGraphFollowsThePartialOrder() {
		model.setName("FlipModel");
		MSDInteraction inter = new MSDInteraction(createFlip(model.createLSCCollaboration()));

		assertEquals("env", inter.getCoveredLines().get(0).getRepresentsType());
		assertTrue(inter.getCoveredLines().get(2).isStatic());
		HashSet<String> executable = new HashSet<String>();
		for (MSDMessage mes : inter.getExecutableMessages())
			executable.add(mes.getName());
		assertEquals(new HashSet<String>(java.util.Arrays.asList("flipUp", "blink", "reDraw")), executable);

		StateNode root = inter.getGraph().getRoot();
		// Every lifeline starts at position 0.
		assertEquals("0,0,0", cut(root, inter));
		assertEquals(1, root.getChildren().size());
		assertFalse(root.isHot());

		StateNode clicked = next(root, inter, MSDInteractionFragment.MESSAGE);
		// The click advances both User and card by one, and leaves panel at 0.
		assertEquals("1,1,0", cut(clicked, inter));
		assertFalse("a cold condition is pending", clicked.isHot());

		StateNode faceDown = next(clicked, inter, MSDInteractionFragment.CONSTRAINT);
		// The condition advances only the card, from 1 to 2.
		assertEquals("1,2,0", cut(faceDown, inter));
		assertTrue("the hot flipUp is pending", faceDown.isHot());

		StateNode loopEntry = next(faceDown, inter, MSDInteractionFragment.MESSAGE);
		// flipUp moves the card to 3 and the panel to 1, which lands on the loop's entry cut.
		assertEquals("1,3,1", cut(loopEntry, inter));
		// This node holds the loop's combined fragment and its guards through addCombined.
		MUSDCombinedFragment loop = loopEntry.getComb2guardList().keySet().iterator().next();
		assertEquals(MSDInteractionFragment.LOOP, loop.getType());
		assertEquals(2, loop.getLoopLimit());
		assertEquals(0, inter.getLoopFragmentId(loop));
		assertTrue(loop.getAllGuards().get(0).isConstantLoopGuard());

		// The guard child enters the body, moving card and panel on by one each.
		StateNode inBody = next(loopEntry, inter, MSDInteractionFragment.GUARD);
		assertEquals("1,4,2", cut(inBody, inter));
		// The blink leads back to the same node object, so the graph has a cycle. The iteration
		// count lives in countLoop at run time, not in the graph.
		assertSame("after a blink the loop's guard is chosen again", loopEntry,
				next(inBody, inter, MSDInteractionFragment.MESSAGE));

		StateNode afterLoop = loopEntry.getCombinedNextNode();
		// This cut is three positions past the loop entry on both covered lines, and it is the
		// node taken when the guard fails.
		assertEquals("1,6,4", cut(afterLoop, inter));
		assertFalse("only the cold reDraw is pending", afterLoop.isHot());
		StateNode last = next(afterLoop, inter, MSDInteractionFragment.MESSAGE);
		// reDraw moves only the card, from 6 to 7, and a node without children is a final cut.
		assertEquals("1,7,4", cut(last, inter));
		assertTrue(last.getChildren().isEmpty());
	}

	public void testPendingConditionDecidesWhetherItsCutIsHot() {
		model.setName("ConditionModel");
		LSCInteraction chart = model.createLSCCollaboration().createLSC("Eaten");
		LSCLifeline control = chart.createLSCLifeline("control", "GameControl", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline ghost = chart.createLSCLifeline("ghost", "Ghost", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline player = chart.createLSCLifeline("player", "Player", LifelineType.SYSTEM, Binding.DYNAMIC);
		chart.createLSCMessage(control, ghost, "collided", Temperature.Cold, ExecutionKind.MONITORED);
		chart.createLSCOpaqueCondition("eaten", ghost, "ghost.isEaten()").setTemperature(Temperature.Cold);
		chart.createLSCMessage(control, player, "eatGhost", Temperature.Hot, ExecutionKind.MONITORED);
		MSDInteraction inter = new MSDInteraction(chart);

		StateNode collided = next(inter.getGraph().getRoot(), inter, MSDInteractionFragment.MESSAGE);
		// The positions are control 1, ghost 1 and player 0.
		assertEquals("1,1,0", cut(collided, inter));
		// The condition covers only ghost, so eatGhost on control and player is not ordered after
		// it.
		assertEquals("the hot eatGhost is enabled beside the condition", 2, collided.getChildren().size());
		assertFalse("a failing cold condition exits the chart", collided.isHot());
	}

	public void testLifelineWithoutNameIsReportedAndSkipped() {
		model.setName("BrokenModel");
		LSCCollaboration collaboration = model.createLSCCollaboration();
		createFlip(collaboration);
		LSCInteraction broken = collaboration.createLSC("Broken");
		LSCLifeline a = broken.createLSCLifeline("a", "Card", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline b = broken.createLSCLifeline("b", "Panel", LifelineType.SYSTEM, Binding.DYNAMIC);
		broken.createLSCMessage(a, b, "done", Temperature.Cold, ExecutionKind.MONITORED);
		// The name is cleared after the message exists, so the chart is already fully built.
		b.setName(null);

		try {
			new MSDInteraction(broken);
			fail("a lifeline without a name makes no cut");
		} catch (NullPointerException e) {
			// The top stack frame must be InteractionGraph.getNewCutState.
			assertEquals(InteractionGraph.class.getName(), e.getStackTrace()[0].getClassName());
			assertEquals("getNewCutState", e.getStackTrace()[0].getMethodName());
		}

		MSDModelCompiler compiler = new MSDModelCompiler(model);
		// With an empty array of interaction patterns, Broken leaves no aspect while Flip still
		// compiles.
		compiler.compileModel("CoordinatorStrategyNaiveImpl", new String[0], "gen", false);
		assertEquals(java.util.Collections.singleton("MSDAspectFlip"), compiler.getInteractionsAspects().keySet());
	}
}
