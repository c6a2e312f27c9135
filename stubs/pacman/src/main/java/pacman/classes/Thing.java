// Stand-in for the Pac-Man game's thing (the game is a host program not in the tree): what Player
// and Ghost are, holding the direction a scenario's condition names.
package pacman.classes;

public class Thing {
	public static final int STILL = 0;
}
