package app;

/** A card of the chart "Flip"; the panel flips and blinks it. */
public class Card {
	public boolean faceUp;
	public int blinks;
	public int redraws;

	public void click() {
	}

	public void flipUp() {
		faceUp = true;
	}

	public void blink() {
		blinks++;
	}

	public void reDraw() {
		redraws++;
	}
}
