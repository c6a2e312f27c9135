/*
 * Lists the comparison operators, each shown as its Java symbol, with lookup from that symbol and
 * the method name used to compare values that are not primitives.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import java.util.EnumSet;

public enum LSCOperator {
	Equal ("=="),GreatEqual(">="),Greater(">"),LessEqual("<="),
	Less("<"), NotEqual("!=");

	private String displayString;
	
	LSCOperator(String displayString) {
		this.displayString = displayString;
	}
	
	public String toString() {
		return displayString;
	}
	
	/**
	 * Compares the input with each display string, so ">=" gives GreatEqual; other text, including
	 * null, gives null.
	 */
	public static LSCOperator toEnum(String value) {
		LSCOperator returnValue = null;
		for (LSCOperator element : EnumSet.allOf(LSCOperator.class)) {
			if (element.toString().equals(value)) {
				returnValue = element; 
			}
		}
		return returnValue;
	}
	
	/**
	 * Only Equal and NotEqual give "equals"; every other operator throws a RuntimeException, so
	 * callers must check before comparing values that are not primitives.
	 */
	public String getMethodName() {
		String methodName = null;
		if (equals(Equal) || equals(NotEqual))
			methodName = "equals";
		else
			throw new RuntimeException("Operator is not applicable for non-primitive types");
		return methodName;
	}
}
