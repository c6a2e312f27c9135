// Stand-in for the Pac-Man game's ghost (the game is a host program not in the tree): the members
// the scenarios name, and the ghost's own steps in the scripted round, from which it sends its
// messages (the scenarios watch who sends them).
package pacman.classes;

public class Ghost extends Thing {
	public static final int EATEN = 0;
	static final int OUT = 1;
	public static final int JAIL = 2;
	static final int FLEEING = 3;

	public int state = OUT;

	private final String name;
	private final GameControl control;
	private final GameModel model;

	Ghost(String name, GameControl control, GameModel model) {
		this.name = name;
		this.control = control;
		this.model = model;
	}

	/** The name the runtime's monitor shows for a bound lifeline. */
	public String getName() {
		return name;
	}

	/** Whether Pac-Man, meeting this ghost, eats it. */
	public boolean isEaten() {
		return state == FLEEING;
	}

	/** Whether this ghost, meeting Pac-Man, eats him. */
	public boolean isEatingPacman() {
		return state == OUT;
	}

	public void collidedWithPacman() {
	}

	public void eatPacman() {
	}

	public void pacmanAtePowerup() {
		if (state == OUT) {
			state = FLEEING;
		}
	}

	public void eatenByPacman(Player player) {
		state = EATEN;
	}

	public void setEyesOnly(boolean eyes) {
	}

	public void goToJail() {
		state = JAIL;
	}

	public void leaveJail() {
		state = OUT;
	}

	public void slowDown() {
	}

	public void stopFleeing() {
		if (state == FLEEING) {
			state = OUT;
		}
	}

	public void speedUp() {
	}

	public void setNormalShape(boolean normal) {
	}

	/** Eaten, the ghost scores, runs home as eyes, and comes out of jail again. */
	void returnToJail(Player player) {
		player.increaseScore(model.getGhostScore());
		model.doubleGhostScore();
		setEyesOnly(true);
		goToJail();
		model.enteringJail(this);
		setEyesOnly(false);
		leaveJail();
		model.leavingJail(this);
	}

	/** The power-up makes the ghost flee until it wears off. */
	void flee() {
		slowDown();
		control.ghostSlowedDown(this);
		stopFleeing();
		speedUp();
		control.ghostStoppedFleeing(this);
		setNormalShape(true);
	}

	void catchPlayer(Player player) {
		player.eatenByGhost(this);
	}
}
