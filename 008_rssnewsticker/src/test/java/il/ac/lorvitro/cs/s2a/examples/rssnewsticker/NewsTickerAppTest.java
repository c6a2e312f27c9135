/*
 * Starts the news ticker once through NewsTickerApp.main, waits for the frame that MSDEnv holds to
 * show, and checks the ticker's jobs on that one frame. The jobs are scrolling, the timed feed
 * refresh with the blinker, the right-click menu, setting a feed and opening a headline's link.
 * Real mouse input comes from an AWT Robot aimed at the display's place on screen. Menus and
 * dialogs are found by walking the open windows, and private fields of RSSDisplayFrame are read by
 * reflection. A feed set by one test stays for the next, so the tests that need the second sample
 * set it themselves.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ticker's jobs, started from NewsTickerApp.main with the module's newsticker.properties and
 * driven by its scenarios (runs under Xvfb).
 */
public class NewsTickerAppTest {

	/**
	 * The sample feed's channel title, which the frame shows as its window title.
	 */
	private static final String FEED_TITLE = "Travel news (sample feed)";
	private static RSSDisplayFrame frame;
	private static Robot robot;
	private static String firstTitle;
	private static String firstCaption;

	@BeforeClass
	public static void start() throws Exception {
		NewsTickerApp.main(new String[0]);
		// Waits up to 10 s for the frame. The title and the first caption are saved right away,
		// before any test can change the feed.
		waitFor(() -> MSDEnv.rSSDisplayFrame != null && MSDEnv.rSSDisplayFrame.isShowing(), 10000);
		frame = MSDEnv.rSSDisplayFrame;
		firstTitle = frame.getTitle();
		firstCaption = frame.getRSSDisplay().captions[0];
		robot = new Robot();
	}

	@Test
	public void windowOpensWithTheHeadlinesScrolling() throws Exception {
		assertEquals(FEED_TITLE, firstTitle);
		assertEquals("Night trains return to the Alps this winter", firstCaption);
		RSSDisplay display = frame.getRSSDisplay();
		// xx is the display's scroll position. It must fall by more than 5 within 2 s.
		int position = display.xx;
		waitFor(() -> display.xx < position - 5, 2000);
	}

	@Test
	public void feedRefreshRereadsTheFeedAndBlinks() throws Exception {
		File feed = File.createTempFile("refreshed", ".rss.xml");
		String sample = new String(Files.readAllBytes(new File("resources/edition_travel.rss.xml").toPath()), "UTF-8");
		// A copy of the sample feed with its channel title replaced is written to a temporary
		// file. The static currentAddress is then pointed at that copy so the next timed refresh
		// reads it. The finally block puts the address back.
		Files.write(feed.toPath(), sample.replace(FEED_TITLE, "Refreshed feed").getBytes("UTF-8"));
		String address = RSSDisplayFrame.currentAddress;
		RSSDisplayFrame.currentAddress = feed.toURI().toString();
		try {
			// The feed timer fires every 10 s; the blinking starts with the fetch, whose result
			// shows 2 s later.
			long[] red = { 0 };
			// It never ends a wait by itself: it always returns false and only records the last
			// time the blinker was seen red. That lets it be polled alongside the real condition.
			Callable<Boolean> blinking = () -> {
				if (Color.red.equals(((Blinker) field("blinker")).getBackground())) {
					red[0] = System.currentTimeMillis();
				}
				return false;
			};
			// 14 s covers one 10 s timer period plus the 2 s before the fetched title shows.
			waitFor(() -> blinking.call() || "Refreshed feed".equals(frame.getTitle()), 14000);
			long shown = System.currentTimeMillis();
			// Passes if the blinker was red at most 2.5 s before the new title appeared, or turns
			// red within the next 1.5 s.
			waitFor(() -> blinking.call() || red[0] > shown - 2500, 1500);
			// The blinker must then go back to green within 3 s.
			waitFor(() -> Color.green.equals(((Blinker) field("blinker")).getBackground()), 3000);
		} finally {
			RSSDisplayFrame.currentAddress = address;
		}
	}

	@Test
	public void rightClickMenuSetsSpeedAndDirectionAndShowsAbout() throws Exception {
		setFeed("file:resources/science.rss.xml");
		waitFor(() -> "Science news (second sample feed)".equals(frame.getTitle()), 5000);
		JPopupMenu menu = openMenu();
		// Each menu label is paired with the timer delay in milliseconds it should set. The list
		// ends on Medium.
		String[][] speeds = { { "Slow", "50" }, { "Fast", "5" }, { "Medium", "20" } };
		for (String[] speed : speeds) {
			click(menu, speed[0]);
			// The delay may change only after the click returns, so the timer read by reflection
			// is polled.
			waitFor(() -> ((ScrollTickerTimer) field("scrollingTimer")).getDelay() == Integer.parseInt(speed[1]), 2000);
			assertTrue(((ScrollTickerTimer) field("scrollingTimer")).isRunning());
		}
		click(menu, "Vertical");
		// Changing direction replaces the display object, so getRSSDisplay is called again on
		// every poll.
		waitFor(() -> frame.getRSSDisplay() instanceof VerticalRSSDisplay, 2000);
		click(menu, "Horizontal");
		waitFor(() -> frame.getRSSDisplay() instanceof HorizontalRSSDisplay, 2000);
		assertTrue(((ScrollTickerTimer) field("scrollingTimer")).isRunning());
		// The new display shows the second feed, only the new blinker is shown, and one timer
		// moves the strip: a pixel a paint, a paint at most each 25 ms tick.
		assertEquals("A comet is visible to the naked eye next week", frame.getRSSDisplay().captions[0]);
		Container content = frame.getContentPane();
		assertEquals(2, content.getComponentCount());
		assertTrue(content.getComponent(1) == field("blinker"));
		// The pause lets the new display start before its position is sampled.
		Thread.sleep(300);
		RSSDisplay display = frame.getRSSDisplay();
		int position = display.xx;
		long begin = System.currentTimeMillis();
		Thread.sleep(2000);
		// Example: after about 2000 ms, (2000 / 25) * 1.25 allows a drop of at most 100 pixels. A
		// second timer also moving the strip would roughly double the drop.
		assertTrue(position - display.xx < (System.currentTimeMillis() - begin) / 25 * 1.25);

		// invokeLater lets the test thread go on to look for the About dialog without waiting for
		// the click to return.
		SwingUtilities.invokeLater(() -> item(menu, "About...").doClick());
		JDialog about = dialog("About RSS News Ticker");
		JOptionPane pane = (JOptionPane) find(about, JOptionPane.class);
		assertTrue(pane.getMessage().toString().startsWith("RSS News Ticker"));
		SwingUtilities.invokeAndWait(() -> about.dispose());
	}

	@Test
	public void setFeedShowsTheSecondSample() throws Exception {
		setFeed("file:resources/science.rss.xml");
		waitFor(() -> "Science news (second sample feed)".equals(frame.getTitle()), 5000);
		assertEquals("A comet is visible to the naked eye next week", frame.getRSSDisplay().captions[0]);
	}

	@Test
	public void setFeedThatDoesNotExistShowsWhyInTheTitle() throws Exception {
		setFeed("file:resources/no-such-feed.rss.xml");
		waitFor(() -> frame.getTitle().startsWith("Cannot read the RSS feed file:resources/no-such-feed.rss.xml"), 5000);
	}

	@Test
	public void clickingAHeadlineStartsTheBrowserWithItsLink() throws Exception {
		File opened = File.createTempFile("opened", ".txt");
		File browser = File.createTempFile("browser", ".sh");
		// The script writes its first argument to the opened file, so the file's contents are the
		// link the browser was started with.
		Files.write(browser.toPath(), ("#!/bin/sh\necho \"$1\" > " + opened + "\n").getBytes("UTF-8"));
		browser.setExecutable(true);
		RSSDisplay display = frame.getRSSDisplay();
		display.browserPath = browser.getPath();
		Point at = display.getLocationOnScreen();
		// The pointer moves 10 pixels in and 15 down over the display. selected leaves -1 once a
		// headline is under the pointer, and only then is the button pressed.
		robot.mouseMove(at.x + 10, at.y + 15);
		waitFor(() -> display.selected != -1, 2000);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		waitFor(() -> opened.length() > 0, 5000);
		assertTrue(new String(Files.readAllBytes(opened.toPath())).startsWith("https://example.org/"));
	}

	/**
	 * Right-clicks 200 pixels into the display. The popup is found by scanning every showing
	 * window for a JPopupMenu, keeping the last one found, and the wait ends once that popup is
	 * visible.
	 */
	private static JPopupMenu openMenu() throws Exception {
		Point at = frame.getRSSDisplay().getLocationOnScreen();
		robot.mouseMove(at.x + 200, at.y + 10);
		robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
		JPopupMenu[] menu = new JPopupMenu[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && find(window, JPopupMenu.class) != null) {
					menu[0] = (JPopupMenu) find(window, JPopupMenu.class);
				}
			}
			return menu[0] != null && menu[0].isVisible();
		}, 3000);
		return menu[0];
	}

	/**
	 * Opens "Set RSS Feed" from the menu. Filling the dialog's first text field and pressing OK
	 * happen in one event-thread step.
	 */
	private static void setFeed(String address) throws Exception {
		JPopupMenu menu = openMenu();
		SwingUtilities.invokeLater(() -> item(menu, "Set RSS Feed...").doClick());
		JDialog dialog = dialog("Set RSS Feed");
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) find(dialog, JTextField.class)).setText(address);
			item(dialog, "OK").doClick();
		});
	}

	private static void click(Container menu, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> item(menu, text).doClick());
	}

	/**
	 * Depth-first search for a button whose text matches exactly. A JMenu is itself checked as a
	 * button first; its items are then checked one level deep through getMenuComponents, because
	 * they are not among its children. Other containers are searched recursively. Returns null
	 * when nothing matches.
	 */
	private static AbstractButton item(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
				return (AbstractButton) component;
			}
			if (component instanceof javax.swing.JMenu) {
				for (Component sub : ((javax.swing.JMenu) component).getMenuComponents()) {
					if (sub instanceof AbstractButton && text.equals(((AbstractButton) sub).getText())) {
						return (AbstractButton) sub;
					}
				}
			} else if (component instanceof Container) {
				AbstractButton found = item((Container) component, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first component of the given type in depth-first order, or null if there is
	 * none.
	 */
	private static Component find(Container container, Class<?> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return component;
			}
			if (component instanceof Container) {
				Component found = find((Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Polls up to 3 s for a showing JDialog with exactly this title. If several match, the last
	 * one in Window.getWindows order is kept.
	 */
	private static JDialog dialog(String title) throws Exception {
		JDialog[] found = new JDialog[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
					found[0] = (JDialog) window;
				}
			}
			return found[0] != null;
		}, 3000);
		return found[0];
	}

	/**
	 * The name must be a field declared in RSSDisplayFrame itself, or getDeclaredField throws
	 * NoSuchFieldException.
	 */
	private static Object field(String name) throws Exception {
		Field field = RSSDisplayFrame.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(frame);
	}

	/**
	 * The condition is evaluated on the test thread every 20 ms. A timeout fails with "timed out",
	 * and an exception thrown by the condition ends the wait.
	 */
	private static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
