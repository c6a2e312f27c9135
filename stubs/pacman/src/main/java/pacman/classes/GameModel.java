// Stand-in for the Pac-Man game's model (the game is a host program not in the tree): its state,
// scores and the calls the scenarios name.
package pacman.classes;

public class GameModel {
	public static final int STATE_GAMEOVER = 2;
	public static final int STATE_BEGIN_PLAY = 3;
	public static final int STATE_LEVELCOMPLETE = 5;
	public static final int STATE_DEAD_PLAY = 6;

	public int m_state = STATE_BEGIN_PLAY;
	public int m_highScore = 250;
	private int level = 1;
	private int ghostScore = 200;

	/** The name the runtime's monitor shows for a bound lifeline. */
	public String getName() {
		return "gameModel";
	}

	public int getHighScore() {
		return m_highScore;
	}

	public void setHighScore(int score) {
		m_highScore = score;
	}

	public int getFruitScore() {
		return 100 * level;
	}

	public int getGhostScore() {
		return ghostScore;
	}

	public void doubleGhostScore() {
		ghostScore *= 2;
	}

	public void resetGhostPoints() {
		ghostScore = 200;
	}

	public void pacmanAtePowerup() {
	}

	public void enteringJail(Ghost ghost) {
	}

	public void leavingJail(Ghost ghost) {
	}

	public void pacmanWasEaten() {
		m_state = STATE_DEAD_PLAY;
	}

	public void setPausedGame(boolean paused) {
	}

	public void restartGame() {
		m_state = STATE_BEGIN_PLAY;
	}

	public void levelComplete() {
		m_state = STATE_LEVELCOMPLETE;
	}

	public void setVisibleThings(boolean visible) {
	}

	public void loadNextLevel() {
		level++;
		m_state = STATE_BEGIN_PLAY;
	}

	public void gameOver() {
		m_state = STATE_GAMEOVER;
	}
}
