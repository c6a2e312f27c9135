/*
 * Plays GameControl's scripted rounds with the scenarios woven in and checks which scenario copies
 * each round ends, and how, as read from the monitor's trace file. traceToFile points the monitor
 * at a temporary settings file before the tests run. endings counts the trace's lines before a
 * round, then keeps only the new lines starting with "F: ", trimmed to the scenario name and its
 * ending. Within a test, the rounds depend on their order, because ghost states, scores and lives
 * carry over from one round to the next.
 */
package pacman.classes;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rounds of the Pac-Man stand-in, woven with the scenarios, as the runtime's monitor traces them:
 * each scenario copy that a round ends, completed or violated.
 */
public class PacmanScenariosTest {
	/**
	 * One trace file serves every test. endings reads only what a round adds, so lines written by
	 * earlier rounds or tests do not count.
	 */
	private static File tracer;

	@BeforeClass
	public static void traceToFile() throws IOException {
		tracer = File.createTempFile("tracer", ".log");
		tracer.deleteOnExit();
		File settings = File.createTempFile("musdmonitor", ".properties");
		settings.deleteOnExit();
		Files.writeString(settings.toPath(),
				"monitorLevel=1\nmonitorOutput=" + tracer.getPath() + "\ninteractions=*\nappend=false\n");
		// This is set in @BeforeClass, so the property is in place before any test plays a round.
		System.setProperty("musdmonitor.properties.file", settings.getPath());
	}

	/** The copies the round ends, as "Scenario Completion" or "Scenario Violation Hot/Cold". */
	private static List<String> endings(Runnable round) throws IOException {
		int before = Files.readAllLines(tracer.toPath()).size();
		round.run();
		List<String> endings = new ArrayList<String>();
		List<String> lines = Files.readAllLines(tracer.toPath());
		for (String line : lines.subList(before, lines.size())) {
			if (line.startsWith("F: ")) {
				// Example: "F: pacman.aspects.MSDAspectPowerUpEaten[0] Completion" becomes
				// "PowerUpEaten Completion".
				endings.add(line.replaceFirst("F: pacman\\.aspects\\.MSDAspect(\\w+)\\[\\d+\\] ", "$1 "));
			}
		}
		return endings;
	}

	@Test
	public void eating() throws IOException {
		GameControl game = new GameControl();
		assertEquals(asList("PacmanEatsFruit Violation Cold", "PacmanEatsFruit Completion"), endings(game::fruitRound));
		assertEquals(asList("PowerUpEaten Completion"), endings(game::powerUpRound));
		assertEquals(asList("GhostEatsPacman Violation Cold", "GhostEaten Completion", "PacmanEatsGhost Completion"),
				endings(() -> game.ghostEatenRound(game.ghosts[0])));
		// This round is played without checking its endings so that ghosts[1] goes from FLEEING
		// back to OUT, the state isEatingPacman needs. ghosts[0] is already OUT after being jailed
		// and released.
		game.fleeingRound();
		assertEquals(asList("PacmanEatsGhost Violation Cold", "GhostEatsPacman Completion"),
				endings(() -> game.pacmanEatenRound(game.ghosts[1])));
		// The player starts with 3 lives, and pacmanEatenRound takes one.
		assertEquals(2, game.player.livesNumber);
	}

	@Test
	public void ghosts() throws IOException {
		GameControl game = new GameControl();
		game.powerUpRound();
		List<String> endings = endings(game::fleeingRound);
		// powerUpRound left all four ghosts FLEEING, and each flee ends two copies, ghost by ghost
		// in array order.
		assertEquals(8, endings.size());
		for (int ghost = 0; ghost < 4; ghost++) {
			assertEquals(asList("GhostFleeing Completion", "GhostStopsFleeing Completion"),
					endings.subList(2 * ghost, 2 * ghost + 2));
		}
	}

	@Test
	public void levelAndHighScore() throws IOException {
		GameControl game = new GameControl();
		assertEquals(asList("LevelComplete Completion"), endings(() -> game.levelRound(true)));
		// The model's high score starts at 250. Since 300 > 250, recordHighScore stores 300.
		game.player.m_score = 300;
		assertEquals(asList("HighScoresUpdate Completion"), endings(game::gameOverRound));
		assertEquals(300, game.model.m_highScore);
	}
}
