/*
 * Drives one running phone book application through its jobs in name order, so each test starts
 * from the state the one before it left. The application is started on the Swing event thread, and
 * every later read of the view and every action on it also runs there, through invokeAndWait.
 * Messages that come back after the database answers are not read once but polled for with
 * waitForMessage. The model states checked are 4 while idle, 5 while a search result is shown and
 * 7 after quitting.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PhoneBookExtendedGUIView;

import java.awt.Component;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The phone book's jobs, in the order a user does them, on one running application: its scenarios
 * drive every step through the coordinator (the database's answers take 3 s each).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PhoneBookJobsTest {

	/**
	 * The backslash is doubled for the Java literal, so the expected text holds a single
	 * backslash. It is only ever compared as a prefix of the message pane.
	 */
	private static final String IDLE = "Please type\\press your choice of action:";

	private static PhoneBookExtendedGUIView view;

	/**
	 * Once it returns, view is set for every test. job6 calls it again to get a new application
	 * after job5 has quit the first one.
	 */
	@BeforeClass
	public static void start() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view = PhoneBookMain.start();
			}
		});
	}

	@Test
	public void job1Start() throws Exception {
		assertTrue(message().startsWith(IDLE));
		assertEquals(4, view.getModel().getState());
		assertFalse(onEdt(() -> view.getInputPane().isEditable()));
	}

	@Test
	public void job2AddNameAndNumber() throws Exception {
		click("Add");
		assertEquals("Please enter the exact person name", message());
		// Each button is shown with + when enabled and - when disabled. While a name is awaited,
		// all four are disabled.
		assertEquals("[Add-, Search-, Quit-, Start-]", buttons());
		type("Alice");
		assertEquals("Please enter the phone number", message());
		type("555-1234");
		// The return to idle comes only after the database has answered, so the message is polled
		// rather than read straight away.
		waitForMessage(IDLE);
		assertEquals(4, view.getModel().getState());
		assertEquals("[Add+, Search+, Quit+, Start-]", buttons());
	}

	@Test
	public void job3SearchStoredName() throws Exception {
		click("Search");
		assertEquals("Please enter the exact person name.", message());
		type("Alice");
		// The result is read right after type returns, with no polling.
		assertEquals("Alice: 555-1234", result());
		assertEquals(5, view.getModel().getState());
		assertEquals("[Add-, Search-, Quit+, Start+]", buttons());
		// While the result is shown, only Quit and Start are enabled. Start leads back to the idle
		// message.
		click("Start");
		waitForMessage(IDLE);
	}

	@Test
	public void job4SearchNameNotStored() throws Exception {
		click("Search");
		type("Bob");
		assertEquals("No phone number found for Bob.", result());
		click("Start");
		waitForMessage(IDLE);
		// Leaving state 5 empties the result pane, because ResultPane.printResults clears itself
		// for any state but 5.
		assertEquals("", result());
	}

	@Test
	public void job5Quit() throws Exception {
		click("Quit");
		waitForMessage("Thanks for using the application.");
		assertEquals(7, view.getModel().getState());
		assertEquals("[Add-, Search-, Quit-, Start-]", buttons());
	}

	@Test
	public void job6QuitOnSearchResult() throws Exception {
		// job5 left the first application in state 7, so a new one is built the same way before
		// searching again.
		start();
		click("Search");
		type("Bob");
		assertEquals("No phone number found for Bob.", result());
		click("Quit");
		waitForMessage("Thanks for using the application.");
		assertEquals(7, view.getModel().getState());
	}

	/**
	 * Presses, with doClick on the event thread, every button of the part named ButtonPanel whose
	 * label equals text. Each child of that panel is cast to JButton, so the panel must hold only
	 * buttons.
	 */
	private static void click(final String text) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (Component c : ((JPanel) view.getPart("ButtonPanel")).getComponents()) {
					if (((JButton) c).getText().equals(text)) {
						((JButton) c).doClick();
					}
				}
			}
		});
	}

	// types into the input line and presses Enter
	private static void type(final String text) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.getInputPane().setText(text);
				// postActionEvent fires the field's action listeners, as Enter would.
				view.getInputPane().postActionEvent();
			}
		});
	}

	/**
	 * Example: with only Quit and Start enabled, this gives "[Add-, Search-, Quit+, Start+]". The
	 * separator is added once b holds more than the opening bracket.
	 */
	private static String buttons() throws Exception {
		return onEdt(() -> {
			StringBuilder b = new StringBuilder("[");
			for (Component c : ((JPanel) view.getPart("ButtonPanel")).getComponents()) {
				b.append(b.length() > 1 ? ", " : "").append(((JButton) c).getText()).append(c.isEnabled() ? "+" : "-");
			}
			return b.append("]").toString();
		});
	}

	private static String message() throws Exception {
		return onEdt(() -> view.getMessagePane().getText());
	}

	private static String result() throws Exception {
		return onEdt(() -> ((JTextArea) view.getPart("ResultPane")).getText());
	}

	/**
	 * Polls every 100 ms for up to 10 s. The final assert checks again, so a timeout fails with
	 * the actual message as its text.
	 */
	private static void waitForMessage(String start) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!message().startsWith(start) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertTrue(message(), message().startsWith(start));
	}

	/**
	 * Runs read on the event thread and passes its value back through an AtomicReference. A
	 * checked exception from read is wrapped in a RuntimeException, which invokeAndWait rethrows
	 * to the caller as an InvocationTargetException.
	 */
	private static <T> T onEdt(final Callable<T> read) throws Exception {
		final AtomicReference<T> value = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					value.set(read.call());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		return value.get();
	}
}
