// Stand-in for the Pac-Man game's player (the game is a host program not in the tree): the members
// the scenarios name, and Pac-Man's own steps in the scripted round, from which he sends his
// messages (the scenarios watch who sends them).
package pacman.classes;

public class Player extends Thing {
	static final int LEFT = 3;

	public int livesNumber = 3;
	public int m_direction = LEFT;
	public int m_score = 0;

	private final GameControl control;
	private final GameModel model;

	Player(GameControl control, GameModel model) {
		this.control = control;
		this.model = model;
	}

	/** The name the runtime's monitor shows for a bound lifeline. */
	public String getName() {
		return "player";
	}

	public void eatFruit(Fruit fruit) {
	}

	public void eatGhost(Ghost ghost) {
	}

	public void increaseScore(int score) {
		m_score += score;
	}

	public void eatenByGhost(Ghost ghost) {
		m_direction = STILL;
	}

	public void decreaseLivesNumber() {
		livesNumber--;
	}

	public void checkHighScore() {
	}

	void biteFruit(Fruit fruit) {
		fruit.eatenByPacman();
		control.fruitEaten();
	}

	void eatPowerUp() {
		control.powerUpEaten();
	}

	void biteGhost(Ghost ghost) {
		ghost.eatenByPacman(this);
	}

	void die() {
		control.playerEaten();
	}

	void recordHighScore() {
		if (m_score > model.getHighScore()) {
			model.setHighScore(m_score);
		}
	}
}
