/*
 * Drives a PlayableSystemModelObject for the Door object frontDoor through real mouse and keyboard
 * events and through direct play-out calls, and checks what it reports to its container. The
 * container is a dynamic proxy that turns each call into one string of the method name and its
 * arguments. Setup builds the model, shows the panel in a frame, and then empties the record, so
 * each test checks only the reports its own actions cause.
 */
package il.ac.lorvitro.cs.playgo.playableComponents.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableContainer;
import il.ac.lorvitro.cs.systemmodel.MethodKind;
import il.ac.lorvitro.cs.systemmodel.SystemModelClass;
import il.ac.lorvitro.cs.systemmodel.SystemModelObject;
import il.ac.lorvitro.cs.systemmodel.impl.SystemModelImpl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * frontDoor:Door (color, width, user event open) drawn by PlayableSystemModelObject, reporting to
 * a toolkit that records every call but add. Needs a display (xvfb-run).
 */
public class PlayableSystemModelObjectTest {

	/**
	 * Synchronized because the reports come from Swing event handling, while the assertions read
	 * the list on the test thread.
	 */
	private final List<String> received = Collections.synchronizedList(new ArrayList<String>());
	private PlayableSystemModelObject panel;
	private JFrame frame;

	@Before
	public void showDoor() throws Exception {
		final SystemModelImpl sm = new SystemModelImpl(null);
		SystemModelClass door = sm.createClass("Door", null, false, false);
		door.createProperty("color", "String", "brown").setCanBeChagedByUser(true);
		door.createProperty("width", "int", "80").setCanBeChagedByUser(true);
		door.createMethod("open", new ArrayList<String>(), "void").setMethodKind(MethodKind.USER_EVENT);
		final SystemModelObject frontDoor = sm.createObject("frontDoor", "Door");
		final IPlayableContainer toolkit = (IPlayableContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPlayableContainer.class }, (proxy, method, args) -> {
					// add is skipped before the copy because its first argument is a component,
					// not a String, so copying the arguments into a String[] would throw an
					// ArrayStoreException.
					if (!method.getName().equals("add"))
						received.add(method.getName() + " " + String.join(" ", (String[]) java.util.Arrays.copyOf(args, args.length, String[].class)));
					return null;
				});
		// The components are built and shown on the event thread, and invokeAndWait makes setup
		// finish before any test starts.
		SwingUtilities.invokeAndWait(() -> {
			panel = new PlayableSystemModelObject("frontDoor", "Door", toolkit);
			panel.init(frontDoor, sm);
			frame = new JFrame();
			frame.setUndecorated(true);
			frame.getContentPane().setLayout(null);
			frame.getContentPane().add(panel);
			frame.setBounds(0, 0, 200, 150);
			frame.setVisible(true);
		});
		// Drops every report made while the panel was initialized and shown.
		received.clear();
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	@Test
	public void typingInPropertyFieldReachesContainerAsPropertyChange() throws Exception {
		// The click focuses the width field, which holds 80. End puts the caret after that text,
		// so the typed 5 makes 805, the value the expected report carries with the Env User
		// source.
		Robot robot = click(find(panel, PlayableText.class, "width"));
		robot.keyPress(KeyEvent.VK_END);
		robot.keyRelease(KeyEvent.VK_END);
		robot.keyPress(KeyEvent.VK_5);
		robot.keyRelease(KeyEvent.VK_5);
		robot.keyPress(KeyEvent.VK_ENTER);
		robot.keyRelease(KeyEvent.VK_ENTER);
		robot.waitForIdle();

		assertEquals("[objectPropertyChanged Env User Door frontDoor width 805]", received.toString());
	}

	@Test
	public void clickingMethodButtonReachesContainerAsMethod() throws Exception {
		click(find(panel, PlayableButton.class, "open"));

		assertEquals("[objectMethodCalled Env User Door frontDoor open]", received.toString());
	}

	@Test
	public void playOutFromContainerReachesComponents() throws Exception {
		final AtomicInteger clicks = new AtomicInteger();
		// Counts action events, so the test can see that activateMethod pressed the button.
		find(panel, PlayableButton.class, "open").addActionListener(e -> clicks.incrementAndGet());
		// Both play-out calls run on the event thread and have finished before the checks below.
		SwingUtilities.invokeAndWait(() -> {
			panel.setPropertyValue("color", "blue");
			panel.activateMethod("open");
		});

		assertEquals("blue", find(panel, PlayableText.class, "color").getText());
		assertEquals("blue", panel.getPropertyValue("color"));
		assertEquals(1, clicks.get());
		// Play-out comes back as a change with no source, and activating the method reports no
		// method call.
		assertTrue(received.contains("objectPropertyChanged Door frontDoor color blue"));
		assertFalse(received.toString().contains("objectMethodCalled"));
	}

	/**
	 * Waits for pending events before reading the screen location, then presses the left button at
	 * the component's centre. The same Robot is returned, so the caller can keep typing with its
	 * 30 ms auto delay.
	 */
	private Robot click(Component comp) throws Exception {
		Robot robot = new Robot();
		robot.setAutoDelay(30);
		robot.waitForIdle();
		Point p = comp.getLocationOnScreen();
		robot.mouseMove(p.x + comp.getWidth() / 2, p.y + comp.getHeight() / 2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
		return robot;
	}

	/**
	 * Depth-first search of the component tree by type and Component name; it returns the first
	 * match, or null. Every Swing component is a Container, so the search also enters nested
	 * panels.
	 */
	private static <T extends Component> T find(Container parent, Class<T> type, String name) {
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c) && name.equals(c.getName()))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
