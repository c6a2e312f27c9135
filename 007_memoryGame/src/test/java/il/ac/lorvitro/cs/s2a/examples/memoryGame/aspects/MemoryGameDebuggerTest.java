/*
 * Runs the memory game with the play-out debugger on as its own Java process, working from a
 * temporary folder. PrintingDebugServer runs as a second process with the same options and port.
 * The game process clicks the cards named by its arguments and then exits. The lines the server
 * printed are then read back and reduced to a string of events and bracketed coordinator rounds,
 * and that string is compared with the expected play-out. A second test starts the game with no
 * server and expects it to stop at its first event.
 */
package il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import il.ac.lorvitro.cs.playgo.runtime.standin.PrintingDebugServer;
import il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The memory game with the play-out debugger on, in a JVM of its own from a working folder holding
 * its monitor settings, against the stand-in debug server in another. Cards 0 and 7 are a pair.
 */
public class MemoryGameDebuggerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The game as a user plays it: MemoryPanel's main shows the board, then the given cards are clicked. */
	public static void main(String[] cards) throws Exception {
		// This main runs in the child process and takes card indices as its arguments. Each click
		// is dispatched on the event thread and waited for. System.exit ends the process even
		// though the board's window is still open.
		MemoryPanel.main(cards);
		for (String index : cards) {
			Component card = MemoryPanel.getMemoryPanel().getComponent(Integer.parseInt(index));
			// A MOUSE_CLICKED event at (20, 20) with a click count of 1 is dispatched straight to
			// the card, so no real mouse is needed.
			SwingUtilities.invokeAndWait(() -> card.dispatchEvent(
					new MouseEvent(card, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 20, 20, 1, false)));
		}
		// This line is printed only after every click has returned, so seeing it in the output
		// proves the whole run got through.
		System.out.println("clicked " + String.join(" ", cards));
		System.exit(0);
	}

	/**
	 * The settings file is copied to resources/musdmonitor.properties under the temporary folder,
	 * so that relative path also works from the child processes' working folder. Port 0 makes the
	 * system pick a free port, and the socket is closed before the port number is handed on.
	 */
	private List<String> debugOptions() throws Exception {
		Files.copy(new File("resources/musdmonitor.properties").toPath(),
				new File(folder.newFolder("resources"), "musdmonitor.properties").toPath());
		try (ServerSocket free = new ServerSocket(0)) {
			return Arrays.asList("-DlscDebug=true", "-Dport=" + free.getLocalPort());
		}
	}

	/**
	 * Starts a JVM from java.home in the temporary folder. It uses surefire's test class path when
	 * one is set and the current class path otherwise. Standard error is merged into standard
	 * output, so one stream carries everything.
	 */
	private Process start(List<String> options, Class<?> main, String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))));
		command.addAll(options);
		command.add(main.getName());
		command.addAll(Arrays.asList(args));
		return new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
	}

	/**
	 * Reads lines until the process closes its output, then waits for it to end, so exitValue can
	 * be called afterwards.
	 */
	private String output(Process process) throws Exception {
		StringBuilder out = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			out.append(line).append('\n');
		}
		process.waitFor();
		return out.toString();
	}

	@Test(timeout = 60000)
	public void theDebuggerReceivesWhatTheGameDid() throws Exception {
		List<String> options = debugOptions();
		Process server = start(options, PrintingDebugServer.class);
		try {
			BufferedReader calls = new BufferedReader(new InputStreamReader(server.getInputStream()));
			// Reading this first line blocks until the server reports that it is listening, so the
			// game starts only once the server is up.
			assertTrue(calls.readLine().startsWith("debugServer listening"));
			Process game = start(options, getClass(), "0", "7");
			String out = output(game);
			assertEquals(out, "clicked 0 7\n", out);
			// each call returns after the server printed it: all are in the pipe once the game ended
			List<String> received = new ArrayList<String>();
			StringBuilder rounds = new StringBuilder();
			while (calls.ready()) {
				String call = calls.readLine();
				received.add(call);
				if (call.startsWith("currentEvent(")) {
					// Only the method name is kept. For example, "currentEvent(void
					// il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.mouseClicked(MouseEvent),
					// 1, ..." becomes "mouseClicked ".
					rounds.append(call.replaceFirst("currentEvent\\(void [\\w.]+\\.(\\w+)\\(.*", "$1 "));
				} else if (call.endsWith("Superstep()") || call.startsWith("before")) {
					// A line starting with "before" opens a round with "[ ", and a line ending in
					// "Superstep()" closes it with "] ".
					rounds.append(call.charAt(0) == 'b' ? "[ " : "] ");
				}
			}
			String all = String.join("\n", received);
			// the clicks, and the coordinator's rounds that run the chosen events (flip up, redraw, beep)
			assertEquals(all, "mouseClicked [ flipUp ] [ reDraw ] mouseClicked [ flipUp ] [ reDraw ] [ soundBeep ] ",
					rounds.toString());
			String memoryGame = "il.ac.lorvitro.cs.s2a.examples.memoryGame.";
			// These checks match the exact text the server printed: the click event, the binding
			// of FlipUp's lifeline to a card, FlipUp's cut, and a FlipUp completion followed on
			// the very next line by ReDraw's cut.
			assertTrue(all, all.contains("currentEvent(void " + memoryGame + "classes.MemoryCard.mouseClicked(MouseEvent), 1, "));
			assertTrue(all, all.contains("currentBinding(0, 1, " + memoryGame + "aspects.MSDAspectFlipUp, true, " + memoryGame + "classes.MemoryCard["));
			assertTrue(all, all.contains("currentCut(" + memoryGame + "aspects.MSDAspectFlipUp, 1, true, [1, 3, 1], [MemoryCard, MemoryPanel], , FlipUp)"));
			assertTrue(all, all.contains("currentCompletion(1, " + memoryGame + "aspects.MSDAspectFlipUp, false, false, FlipUp)\n"
					+ "currentCut(" + memoryGame + "aspects.MSDAspectReDraw, 2, false"));
		} finally {
			// The server process is ended whether the assertions pass or fail.
			server.destroy();
		}
	}

	@Test
	public void withNoDebuggerListeningTheGameEndsAtItsFirstEvent() throws Exception {
		// Nothing is listening on the chosen port, so the game's first call to the debugger cannot
		// connect.
		Process game = start(debugOptions(), getClass(), "0", "7");
		String out = output(game);
		// The process still exits with 0. Its output holds a java.rmi.ConnectException but no
		// "clicked" line, so main never got through its clicks.
		assertEquals(out, 0, game.exitValue());
		assertTrue(out, out.contains("java.rmi.ConnectException") && !out.contains("clicked"));
	}
}
