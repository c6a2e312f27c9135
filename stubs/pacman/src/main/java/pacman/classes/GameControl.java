// Stand-in for the Pac-Man game's control (the game is a host program not in the tree): the calls
// the scenarios name, and a main that plays one scripted round in which each scenario's messages
// are sent, one after another, by the objects its pointcuts expect.
package pacman.classes;

public class GameControl {
	final GameModel model = new GameModel();
	final GameUI ui = new GameUI();
	final Player player = new Player(this, model);
	final Ghost[] ghosts = { new Ghost("blinky", this, model), new Ghost("pinky", this, model),
			new Ghost("inky", this, model), new Ghost("clyde", this, model) };
	final Fruit fruit = new Fruit(model);

	/** The name the runtime's monitor shows for a bound lifeline. */
	public String getName() {
		return "gameControl";
	}

	public void fruitEaten() {
	}

	public void powerUpEaten() {
	}

	public void playerEaten() {
	}

	public void ghostSlowedDown(Ghost ghost) {
	}

	public void ghostStoppedFleeing(Ghost ghost) {
	}

	/** A fruit appears and Pac-Man eats it. */
	void fruitRound() {
		fruit.enterScreen();
		player.eatFruit(fruit);
		player.biteFruit(fruit);
		fruit.giveScore(player);
	}

	/** Pac-Man eats a power-up: the ghosts turn to flee. */
	void powerUpRound() {
		player.eatPowerUp();
		model.pacmanAtePowerup();
		model.resetGhostPoints();
		for (Ghost ghost : ghosts) {
			ghost.pacmanAtePowerup();
		}
	}

	/** Pac-Man meets a fleeing ghost and eats it. */
	void ghostEatenRound(Ghost ghost) {
		ghost.collidedWithPacman();
		player.eatGhost(ghost);
		player.biteGhost(ghost);
		ghost.returnToJail(player);
	}

	/** The power-up wears off. */
	void fleeingRound() {
		for (Ghost ghost : ghosts) {
			ghost.flee();
		}
	}

	/** A ghost meets Pac-Man and eats him; he loses a life and play restarts. */
	void pacmanEatenRound(Ghost ghost) {
		ghost.collidedWithPacman();
		ghost.eatPacman();
		ghost.catchPlayer(player);
		player.die();
		model.pacmanWasEaten();
		model.setPausedGame(true);
		model.restartGame();
		player.decreaseLivesNumber();
	}

	/** The level is cleared; without the redraw the screen keeps the old maze. */
	void levelRound(boolean redraw) {
		model.levelComplete();
		if (redraw) {
			ui.setRedraw(true);
		}
		model.setVisibleThings(false);
		model.loadNextLevel();
	}

	/** The game ends, and Pac-Man's score is the new high score. */
	void gameOverRound() {
		model.gameOver();
		player.checkHighScore();
		player.recordHighScore();
	}

	/**
	 * Plays the round. With the argument no-redraw the level ends without redrawing the screen,
	 * which breaks the LevelComplete scenario.
	 */
	public static void main(String[] args) {
		GameControl game = new GameControl();
		game.fruitRound();
		System.out.println("Pac-Man ate a fruit: score " + game.player.m_score);
		game.powerUpRound();
		game.ghostEatenRound(game.ghosts[0]);
		System.out.println("Pac-Man ate a power-up and a ghost: score " + game.player.m_score);
		game.fleeingRound();
		game.pacmanEatenRound(game.ghosts[1]);
		System.out.println("A ghost ate Pac-Man: " + game.player.livesNumber + " lives left");
		game.levelRound(!(args.length > 0 && args[0].equals("no-redraw")));
		System.out.println("Level complete");
		game.gameOverRound();
		System.out.println("Game over: high score " + game.model.m_highScore);
	}
}
