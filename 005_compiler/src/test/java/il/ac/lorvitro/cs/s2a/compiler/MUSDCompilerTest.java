package il.ac.lorvitro.cs.s2a.compiler;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;
import il.ac.lorvitro.cs.playgo.runtime.standin.PrintingDebugServer;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteractionTest;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Compiles the chart "Flip" (see MSDInteractionTest) and a test chart "Probe" into aspect files,
 * and those with ajc against the runtime and a small application, whose run takes the executed
 * messages that the coordinator chooses (the Pac-Man model, see MUSDCompilerAppTest, only monitors).
 */
public class MUSDCompilerTest extends LSCElementTest {

	private File out;

	@Override
	public void setUp() throws Exception {
		super.setUp();
		out = Files.createTempDirectory("s2a").toFile();
		model.setName("FlipModel");
		LSCCollaboration collaboration = model.createLSCCollaboration();
		MSDInteractionTest.createFlip(collaboration);
		LSCInteraction probe = collaboration.createLSC("Probe");
		probe.setIsTest(true);
		LSCLifeline card = probe.createLSCLifeline("card", "Card", LifelineType.SYSTEM, Binding.DYNAMIC);
		probe.createLSCMessage(card, card, "reDraw", Temperature.Cold, ExecutionKind.MONITORED);
		MSDModelCompiler compiler = new MSDModelCompiler(model);
		compiler.compileModel("CoordinatorStrategyNaiveImpl", new String[] { "app.*" }, "gen", false);
		// an output folder given without its trailing separator
		FilesWriter.writeAll(compiler, out.getPath() + "/gen");
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(out, "gen/" + name).toPath()));
	}

	/** Compiles the model with the given strategy setting and weaves it into the application. */
	private void weave(String strategy) throws Exception {
		MSDModelCompiler compiler = new MSDModelCompiler(model);
		compiler.compileModel(strategy, new String[] { "app.*" }, "gen", false);
		FilesWriter.writeAll(compiler, out.getPath() + "/gen/");
		ArrayList<String> args = new ArrayList<String>();
		new File(out, "app").mkdirs();
		for (String name : new String[] { "Card", "Panel", "MSDEnv" }) {
			File source = new File(out, "app/" + name + ".java");
			try (InputStream in = getClass().getResourceAsStream("/e2e/app/" + name + ".java")) {
				Files.copy(in, source.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			args.add(source.getPath());
		}
		for (File generated : new File(out, "gen").listFiles())
			args.add(generated.getPath());
		MUSDCompilerAppTest.ajc(new File(out, "classes"), args);
	}

	/** Starts a class in a JVM of its own in the output folder, beside the woven classes. */
	private Process start(String... optionsAndMain) throws Exception {
		return MUSDCompilerAppTest.java(out, new File(out, "classes") + File.pathSeparator + System.getProperty("java.class.path"),
				optionsAndMain).redirectErrorStream(true).start();
	}

	/** Runs the woven application with the given resources/runtime.properties; its output. */
	private String runCard(String runtimeProperties, String... options) throws Exception {
		new File(out, "resources").mkdirs();
		Files.writeString(new File(out, "resources/runtime.properties").toPath(), runtimeProperties);
		ArrayList<String> command = new ArrayList<String>(Arrays.asList(options));
		command.add("app.Card");
		Process card = start(command.toArray(new String[0]));
		String output = new String(card.getInputStream().readAllBytes());
		assertEquals(output, 0, card.waitFor());
		return output;
	}

	public void testModelCompilesToAspectsThatDriveTheApplication() throws Exception {
		weave("CoordinatorStrategyNaiveImpl");
		// a click on a face-down card: the coordinator runs flipUp, two blinks and reDraw
		try (URLClassLoader loader = new URLClassLoader(new URL[] { new File(out, "classes").toURI().toURL() },
				getClass().getClassLoader())) {
			Class<?> cardClass = loader.loadClass("app.Card");
			Object card = cardClass.getConstructor().newInstance();
			cardClass.getMethod("click").invoke(card);
			assertEquals(true, cardClass.getField("faceUp").get(card));
			assertEquals(2, cardClass.getField("blinks").get(card));
			assertEquals(1, cardClass.getField("redraws").get(card));
		}
	}

	/** Left empty, the strategy setting leaves the strategy and the TraceVis trace to the runtime's settings; named random, its seed. */
	public void testRuntimePropertiesChooseTheStrategyAndTheTrace() throws Exception {
		weave("");
		String lib = "strategy=il.ac.lorvitro.cs.s2a.runtime.lib.";
		assertTrue(runCard(lib + "CoordinatorStrategyNoneImpl\n").endsWith("faceUp=false blinks=0 redraws=0\n"));
		assertTrue(runCard(lib + "CoordinatorStrategyNaiveImpl\nruntimeTraceVisEnabled=true\nruntimeTraceVisXMLFile=trace.xml\n")
				.endsWith("faceUp=true blinks=2 redraws=1\n"));
		Matcher chosen = Pattern.compile("<syncpoint number=\"\\d+\">\\s*<event class=\"(\\w+)\"")
				.matcher(new String(Files.readAllBytes(new File(out, "trace.xml").toPath())));
		StringBuilder events = new StringBuilder();
		while (chosen.find())
			events.append(chosen.group(1)).append(' ');
		assertEquals("flipUp blink blink reDraw ", events.toString());

		// a named random strategy reads its seed there too, and writes a generated one back
		weave("CoordinatorStrategyRandomImpl");
		assertTrue(runCard("seedIsAutoGenerated=false\nrandomSeed=7\n").endsWith("faceUp=true blinks=2 redraws=1\n"));
		runCard("seedIsAutoGenerated=true\n");
		assertTrue(Files.readString(new File(out, "resources/runtime.properties").toPath()).matches("(?s).*randomSeed=\\d+.*"));
	}

	public void testACutInsideALoopShowsItsIterationToTheDebugger() throws Exception {
		weave("");
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Process server = start("-Dport=" + port, PrintingDebugServer.class.getName());
		try {
			BufferedReader calls = new BufferedReader(new InputStreamReader(server.getInputStream()));
			assertTrue(calls.readLine().startsWith("debugServer listening"));
			runCard("strategy=il.ac.lorvitro.cs.s2a.runtime.lib.CoordinatorStrategyNaiveImpl\n", "-DlscDebug=true", "-Dport=" + port);
			// each call returns after the server printed it: all are in the pipe once the card's run ended
			StringBuilder cuts = new StringBuilder(), all = new StringBuilder();
			while (calls.ready()) {
				String call = calls.readLine();
				all.append(call).append('\n');
				if (call.startsWith("currentCut(gen.MSDAspectFlip, "))
					cuts.append(call.replaceFirst(".*\\], (.*), Flip\\)", "[$1]"));
			}
			// the blink's cut in each of the loop's two rounds; the guard's cut is the loop's entry
			assertEquals(all.toString(), "[][][][loop 1 of 2][][loop 2 of 2][][][]", cuts.toString());
		} finally {
			server.destroy();
		}
	}

	public void testTextRules() throws Exception {
		String flip = read("MSDAspectFlip.aj");
		// hot cuts: flipUp and blink pending; the cold reDraw's cut is not hot
		assertTrue(flip.contains("setHotCut(1,2,0);"));
		assertTrue(flip.contains("setHotCut(1,4,2);"));
		assertFalse(flip.contains("setHotCut(1,6,4);"));
		assertTrue(flip.contains("setLastCut(1,7,4);"));
		// the condition right after the click, and its failure left to the violation check
		assertTrue(flip.matches("(?s).*activeMSD.setCut\\(1,1,0\\);\\s*if \\(evaluateCondition\\((\\d+), activeMSD\\)\\) \\{"
				+ "\\s*activeMSD.setCut\\(1,2,0\\);\\s*return;\\s*\\}\\s*break;.*case \\1:\\s*return \\(!card.faceUp\\);.*"));
		// the loop: registered with its bound, guarded by its counter, left for reDraw
		assertTrue(flip.contains("addConstantLoop(2);"));
		assertTrue(flip.contains("return (activeMSD.countLoop(0));"));
		assertTrue(flip.matches("(?s).*else \\{\\s*activeMSD.setCut\\(1,6,4\\);.*"));
		// the environment's click is taken where it executes, with no sender
		assertTrue(flip.contains("pointcut env_Card_click(Card target): execution(void Card.click(..)) && target(target);"));
		assertTrue(flip.contains("changeCutState(MSDMethods.env_Card_click, null, target, null);"));
		assertTrue(flip.contains("addMinimalEvent(MSDMethods.env_Card_click);"));
		assertTrue(flip.contains("activeMSD.setLineInstance(Panel_INST_panel, MSDEnv.getLifeLineInstance(\"Panel\"));"));

		// the test chart is compiled but the coordinator leaves it out
		assertTrue(read("MSDAspectProbe.aj").contains("public aspect MSDAspectProbe extends MSDAspect"));
		String coordinator = read("MSDCoordinatorAspect.aj");
		assertTrue(coordinator.contains("MSDAspectFlip.aspectOf().getCutState("));
		assertFalse(coordinator.contains("MSDAspectProbe"));
		assertFalse(coordinator.contains("env.Wrapper"));
		assertTrue(coordinator.contains("((Panel) MSDm.sourceInstance).WrapperflipUp((Card) MSDm.targetInstance);"));
		assertTrue(read("MSDMethods.java").contains("final public static int env_Card_click = "));
	}
}
