// Stand-in for the Pac-Man game's screen (the game is a host program not in the tree): only what
// the LevelComplete scenario reads and calls.
package pacman.classes;

public class GameUI {
	public boolean m_bRedrawAll = false;

	/** The name the runtime's monitor shows for a bound lifeline. */
	public String getName() {
		return "gameUI";
	}

	public void setRedraw(boolean redraw) {
		m_bRedrawAll = redraw;
	}
}
