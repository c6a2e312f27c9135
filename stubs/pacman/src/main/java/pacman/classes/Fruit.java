// Stand-in for the Pac-Man game's bonus fruit (the game is a host program not in the tree): the
// members the scenarios name, and the fruit's own step in the scripted round.
package pacman.classes;

public class Fruit {
	public int score = 0;
	public boolean m_bVisible = false;

	private final GameModel model;

	Fruit(GameModel model) {
		this.model = model;
	}

	/** The name the runtime's monitor shows for a bound lifeline. */
	public String getName() {
		return "fruit";
	}

	public void enterScreen() {
		m_bVisible = true;
	}

	public void eatenByPacman() {
		m_bVisible = false;
	}

	/** The eaten fruit's score goes to Pac-Man. */
	void giveScore(Player player) {
		score = model.getFruitScore();
		player.increaseScore(score);
	}
}
