/*
 * Lists the two polymorphic scopes, flat and deep, each with a capitalized display name.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum PolymorphicScope {
	FLAT ("Flat"), DEEP("Deep");
	
	private String displayString;
	
	PolymorphicScope(String displayString) {
		this.displayString = displayString;
	}
	
	public String toString() {
		return displayString;
	}

}
