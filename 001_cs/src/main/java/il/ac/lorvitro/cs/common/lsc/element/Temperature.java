/*
 * Two-valued temperature enum whose toString returns the label passed to each constant.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum Temperature {
	Cold("Cold"),
	Hot("Hot"),
	;

	private String displayString;

	Temperature(String displayString) {
		this.displayString = displayString;
	}

	public String toString() {
		return displayString;
	}
}
