/*
 * Lists the two logical connectives, each shown as its Java-style symbol, with lookup from that
 * symbol and a list of all symbols.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import java.util.ArrayList;
import java.util.EnumSet;

public enum LSCLogicalOperator {
	And ("&&"),Or("||");

	private String displayString;
	
	LSCLogicalOperator(String displayString) {
		this.displayString = displayString;
	}
	
	public String toString() {
		return displayString;
	}
	
	/**
	 * Compares the input with each constant's display string, so "&&" gives And; any other text,
	 * including null, gives null.
	 */
	public static LSCLogicalOperator toEnum(String value) {
		LSCLogicalOperator returnValue = null;
		for (LSCLogicalOperator element : EnumSet.allOf(LSCLogicalOperator.class)) {
			if (element.toString().equals(value)) {
				returnValue = element; 
			}
		}
		return returnValue;
	}
	
	/**
	 * Returns the display strings in declaration order: "&&" then "||".
	 */
	public static String[] stringValues() {
		ArrayList<String> strValues = new ArrayList<String>();
		for (LSCLogicalOperator val : LSCLogicalOperator.values()) {
			strValues.add(val.displayString);
		}
		String[] strArray = new String[strValues.size()];
		strValues.toArray(strArray);
		return strArray;
	}
}
