package il.ac.lorvitro.cs.s2a.compiler;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import junit.framework.TestCase;

import org.aspectj.bridge.IMessage;
import org.aspectj.bridge.MessageHandler;

import pacman.classes.GameControl;

/**
 * The compiler's job as the user runs it: the Pac-Man model program writes its model,
 * MUSDCompilerApp compiles it in a working folder with its two settings files, ajc weaves the
 * written aspects into the Pac-Man stand-in against the runtime, and the stand-in's scripted
 * round, woven, completes the scenarios it plays.
 */
public class MUSDCompilerAppTest extends TestCase {

	private static final String LSC_REGISTRY = "-Dorg.eclipse.emf.ecore.EPackage.Registry.INSTANCE="
			+ "il.ac.lorvitro.cs.common.lsc.impl.CommonLSCUMLRegistry";

	/** The charts that the scripted round plays through (GhostEaten binds "eyes" to true and then sees false). */
	private static final String[] COMPLETED = { "PacmanEatsFruit", "PowerUpEaten", "PacmanEatsGhost", "GhostFleeing",
			"GhostStopsFleeing", "GhostEatsPacman", "LevelComplete", "HighScoresUpdate" };

	private File folder;

	/** Runs ajc on the given arguments with the test's class path, and fails on any error. */
	static void ajc(File classes, List<String> args) {
		List<String> all = new ArrayList<String>(Arrays.asList("-17", "-nowarn", "-d", classes.getPath(),
				"-classpath", System.getProperty("java.class.path")));
		all.addAll(args);
		MessageHandler handler = new MessageHandler();
		new org.aspectj.tools.ajc.Main().run(all.toArray(new String[0]), handler);
		for (IMessage error : handler.getErrors())
			System.err.println(error);
		assertEquals("ajc errors", 0, handler.getErrors().length);
	}

	/** A program in a child JVM in the given folder. */
	static ProcessBuilder java(File folder, String classPath, String... optionsAndMain) {
		List<String> command = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath));
		command.addAll(Arrays.asList(optionsAndMain));
		return new ProcessBuilder(command).directory(folder);
	}

	/** Starts a program in a child JVM in the test's folder, and fails unless it ends with status 0. */
	private void run(String classPath, String... optionsAndMain) throws Exception {
		ProcessBuilder java = java(folder, classPath, optionsAndMain);
		Process process = java.inheritIO().start();
		assertTrue(java.command() + " timed out", process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(java.command() + " exit status", 0, process.exitValue());
	}

	private void write(String name, String text) throws Exception {
		Files.writeString(new File(folder, name).toPath(), text);
	}

	@Override
	protected void setUp() throws Exception {
		folder = Files.createTempDirectory("s2aApp").toFile();
	}

	@Override
	protected void tearDown() throws Exception {
		try (Stream<java.nio.file.Path> files = Files.walk(folder.toPath())) {
			files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
		}
	}

	public void testPacmanModelCompilesToAspectsThatMonitorTheGame() throws Exception {
		String classPath = System.getProperty("java.class.path");

		// the model program as the README starts it, from a folder laid out like the checkout: it
		// saves beside commonSourceRoot (001_cs/src/main/java), in resources/test
		new File(folder, "001_cs/src/main/java").mkdirs();
		new File(folder, "001_cs/src/main/resources/test").mkdirs();
		run(classPath, LSC_REGISTRY, "junit.textui.TestRunner", "il.ac.lorvitro.cs.common.lsc.test.model.CreatePacmanModel");
		Files.copy(new File(folder, "001_cs/src/main/resources/test/Pacman.lsc").toPath(),
				new File(folder, "Pacman.uml").toPath());

		URL library = getClass().getClassLoader().getResource("libraries/UMLPrimitiveTypes.library.uml");
		String resourcesJar = library.toString().substring(0, library.toString().indexOf("!/") + 2);
		write("s2aCompiler.properties", "model=Pacman\nresourcesJar=" + resourcesJar
				+ "\nstrategy=CoordinatorStrategyNaiveImpl\n");
		write("musdmodel.properties", "output=out/\noutput.package=pacman.aspects\nimports=pacman.classes.*\n"
				+ "interactions=*\nclean=true\ncomposition=false\n");
		run(classPath, LSC_REGISTRY, "il.ac.lorvitro.cs.s2a.compiler.MUSDCompilerApp");

		List<String> expected = new ArrayList<String>(Arrays.asList("MSDMethods.java", "MSDCoordinatorAspect.aj",
				"MSDAspectGhostEaten.aj"));
		for (String chart : COMPLETED)
			expected.add("MSDAspect" + chart + ".aj");
		assertEquals(new HashSet<String>(expected), new HashSet<String>(Arrays.asList(new File(folder, "out").list())));

		// woven into the stand-in's classes
		File classes = new File(folder, "classes");
		List<String> args = new ArrayList<String>(Arrays.asList("-inpath",
				new File(GameControl.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()));
		for (String name : expected)
			args.add(new File(folder, "out/" + name).getPath());
		ajc(classes, args);

		// the woven round, from a folder holding the monitor's settings; a hot violation would abort it
		new File(folder, "resources").mkdirs();
		write("resources/musdmonitor.properties", "monitorLevel=1\nmonitorOutput=tracer.log\ninteractions=*\nappend=false\n");
		run(classes.getPath() + File.pathSeparator + classPath, "pacman.classes.GameControl");
		String tracer = Files.readString(new File(folder, "tracer.log").toPath());
		for (String chart : COMPLETED)
			assertTrue(chart, tracer.matches("(?s).*\nF: pacman\\.aspects\\.MSDAspect" + chart + "\\[\\d+\\] Completion\n.*"));
	}
}
