package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

/**
 * Holds the object instances representing life lines, so that they can be
 * accessed from within the aspects.
 */
public class MSDEnv {
	static RSSDisplay display = null;
	static RSSDisplayFrame rSSDisplayFrame = null;

	static void setDisplay(RSSDisplay display) {
		MSDEnv.display = display;
	}

	static void setDisplayFrame(RSSDisplayFrame rSSDisplayFrame) {
		MSDEnv.rSSDisplayFrame = rSSDisplayFrame;
	}

	/**
	 * This returns null for any other name, or before the matching setter has run; a null name
	 * throws.
	 */
	public static Object getLifeLineInstance(String aLifeLine) {
		if (aLifeLine.equals("RSSDisplay"))
			return display;
		if (aLifeLine.equals("RSSDisplayFrame"))
			return rSSDisplayFrame;
		return null;
	}
}
