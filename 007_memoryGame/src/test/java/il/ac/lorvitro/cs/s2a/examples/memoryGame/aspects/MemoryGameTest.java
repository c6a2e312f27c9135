/*
 * Shows the one shared board from MemoryPanel.getMemoryPanel in a frame, once. Each test then
 * clicks cards on the event thread and checks which events the coordinator ran during each click,
 * by message ID and target. The history is read straight from the coordinator aspect. All tests
 * share one board, so each uses its own cards, and the card states a test leaves behind stay in
 * place.
 */
package il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard;
import il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Clicks on the board's cards, played out by the memory game's scenarios. The board pairs card 0
 * with 7, 1 with 6, 2 with 9 and 3 with 8.
 */
public class MemoryGameTest {
	private static MemoryPanel panel;

	@BeforeClass
	public static void showBoard() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			panel = MemoryPanel.getMemoryPanel();
			JFrame frame = new JFrame("Memory");
			frame.setContentPane(panel);
			frame.pack();
			frame.setVisible(true);
		});
	}

	private static MemoryCard card(int index) {
		return (MemoryCard) panel.getComponent(index);
	}

	/** Clicks the card and returns the events the coordinator ran for the click. */
	private static List<MSDMethod> click(MemoryCard card) throws Exception {
		// The history only grows, so a click's events are the entries past its size before the
		// click. The coordinator's rounds run inside the click's dispatch, so they have finished
		// by the time invokeAndWait returns.
		int before = MSDCoordinatorAspect.aspectOf().history.size();
		SwingUtilities.invokeAndWait(() -> card.dispatchEvent(
				new MouseEvent(card, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 20, 20, 1, false)));
		List<MSDMethod> history = MSDCoordinatorAspect.aspectOf().history;
		// subList is a view onto the live history, so later clicks can change what it holds.
		return history.subList(before, history.size());
	}

	private static boolean ran(List<MSDMethod> events, int messageID, Object target) {
		for (MSDMethod event : events) {
			// Targets are compared by identity, so only the very card or panel object matches.
			if (event.messageID == messageID && event.targetInstance == target) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aMatchingPairFlipsUpAndStaysUp() throws Exception {
		List<MSDMethod> first = click(card(0));
		assertTrue(card(0).isFaceUp());
		assertTrue(ran(first, 4, card(0)));
		assertTrue(ran(first, 0, card(0)));
		List<MSDMethod> second = click(card(7));
		assertTrue(ran(second, 3, panel));
		// After 1.2 s both cards of the matching pair must still be face up.
		Thread.sleep(1200);
		assertTrue(card(0).isFaceUp());
		assertTrue(card(7).isFaceUp());
	}

	@Test
	public void aPairThatDoesNotMatchBeepsAndTurnsDown() throws Exception {
		click(card(1));
		List<MSDMethod> second = click(card(2));
		assertTrue(ran(second, 3, panel));
		// Card 1 pairs with 6, not 2, so the second click beeps and both cards are flipped down.
		// Card 1 still reads face up right after the click and is down only after the wait.
		assertTrue(ran(second, 1, card(1)));
		assertTrue(ran(second, 1, card(2)));
		assertTrue(card(1).isFaceUp());
		Thread.sleep(1200);
		assertFalse(card(1).isFaceUp());
		assertFalse(card(2).isFaceUp());
	}

	@Test
	public void aClickOnAFaceUpCardChangesNothing() throws Exception {
		click(card(3));
		List<MSDMethod> again = click(card(3));
		assertTrue(card(3).isFaceUp());
		// A second click on a face-up card may only redraw: every event it causes must have
		// message ID 0.
		for (MSDMethod event : again) {
			assertEquals(0, event.messageID);
		}
		// Card 8 is the pair of card 3, so this click leaves card 8 face up as well.
		click(card(8));
		assertTrue(card(8).isFaceUp());
	}
}
