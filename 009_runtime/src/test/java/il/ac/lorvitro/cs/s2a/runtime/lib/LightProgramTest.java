/*
 * Runs the Light program in a JVM of its own and checks its exit status, its console output and
 * the monitor's tracer log. workingFolder lays out the resources/ settings that the program reads
 * from its working directory. start launches the program there with the given event arguments, and
 * output drains its merged output before waiting for it to exit. Each test builds a fresh
 * temporary folder, so no settings or log carry over from one test to the next.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import il.ac.lorvitro.cs.s2a.runtime.lib.light.LightProgram;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Light program run as a user runs it, in a JVM of its own, from a working folder holding its
 * resources/ settings.
 */
public class LightProgramTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File workingFolder() throws Exception {
		// The coordinator strategy is CoordinatorStrategyNoneImpl, and the monitor traces the
		// Light interaction into tracer.log. That path is relative, so the log lands in the
		// working folder, which is where the first test reads it.
		File resources = folder.newFolder("resources");
		Files.write(new File(resources, "runtime.properties").toPath(),
				Arrays.asList("strategy=il.ac.lorvitro.cs.s2a.runtime.lib.CoordinatorStrategyNoneImpl"));
		Files.write(new File(resources, "musdmonitor.properties").toPath(),
				Arrays.asList("monitorLevel=1", "monitorOutput=tracer.log", "interactions=Light"));
		return folder.getRoot();
	}

	private Process start(File dir, String... args) throws Exception {
		// The child uses the running JVM's java binary, and the surefire.test.class.path property
		// when it is set, else java.class.path.
		List<String> command = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
				LightProgram.class.getName()));
		command.addAll(Arrays.asList(args));
		// Stderr is merged into stdout, so one reader sees everything and the child never waits on
		// an unread error pipe.
		return new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
	}

	private String output(Process process) throws Exception {
		StringBuilder out = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		// Reading to the end of the stream before waitFor keeps the child from stalling on a full
		// output pipe.
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			out.append(line).append('\n');
		}
		process.waitFor();
		return out.toString();
	}

	@Test
	public void aHotViolationEndsTheProgramWithStatusOneAfterTheTracerLogsIt() throws Exception {
		File dir = workingFolder();
		// The first three events run one Light copy to its end; press:5 then starts a second copy,
		// whose glow arrives before any turnOn.
		Process program = start(dir, "press:1000", "turnOn:1000", "glow", "press:5", "glow");
		String out = output(program);
		assertEquals(out, 1, program.exitValue());
		// The hot violation ends the program with status 1. press:5 must have run, but the closing
		// glow must not appear straight after it.
		assertTrue(out, out.contains("did press:5") && !out.contains("did glow\ndid press:5\ndid glow"));
		List<String> log = Files.readAllLines(new File(dir, "tracer.log").toPath());
		String light = "il.ac.lorvitro.cs.s2a.runtime.lib.light.MSDAspectLight";
		assertTrue(log.get(0), log.get(0).matches("E: \\d+ 1: void .*LampSwitch.press\\(int\\) 1000 "));
		assertTrue(log.get(1), log.get(1).matches("B: " + light + "\\[\\d+\\] lifeline 0 <- .*LampSwitch@.* name = switch"));
		assertTrue(log.toString(), log.get(8).matches("F: " + light + "\\[\\d+\\] Completion"));
		assertTrue(log.toString(), log.get(log.size() - 2).matches("E: \\d+ 5: void .*Lamp.glow\\(\\) "));
		assertTrue(log.toString(), log.get(log.size() - 1).matches("F: " + light + "\\[\\d+\\] Violation Hot"));
	}

	@Test
	public void aTracerLogThatCannotBeOpenedLeavesTheProgramRunningUntraced() throws Exception {
		File dir = workingFolder();
		// These monitor settings have no monitorOutput. The program must still run all three
		// events and exit with 0.
		Files.write(new File(dir, "resources/musdmonitor.properties").toPath(),
				Arrays.asList("monitorLevel=1", "interactions=Light"));
		Process program = start(dir, "press:1000", "turnOn:1000", "glow");
		String out = output(program);
		assertEquals(out, 0, program.exitValue());
		assertTrue(out, out.contains("did glow"));
	}
}
