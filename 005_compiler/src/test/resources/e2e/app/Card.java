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

	/** A click on a new card, and what the scenarios did with it. */
	public static void main(String[] args) {
		Card card = new Card();
		card.click();
		System.out.println("faceUp=" + card.faceUp + " blinks=" + card.blinks + " redraws=" + card.redraws);
	}
}
