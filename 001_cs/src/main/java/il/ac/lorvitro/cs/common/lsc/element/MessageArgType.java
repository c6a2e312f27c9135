/*
 * Lists how a message argument's value is read, each with a display name, and maps that name back
 * to a constant.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import java.util.EnumSet;

public enum MessageArgType {
	SYMBOLIC("Symbolic"), EXACT("Exact"), OPAQUE_EXPRESSION("JavaExpression");
	
	private String displayString;
	
	MessageArgType(String displayString) {
		this.displayString = displayString;
	}
	
	public String toString() {
		return displayString;
	}
	
	/**
	 * Match is exact and case-sensitive, so "JavaExpression" gives OPAQUE_EXPRESSION but
	 * "javaexpression" gives null.
	 */
	public static MessageArgType toEnum(String value) {
		MessageArgType returnValue = null;
		for (MessageArgType element : EnumSet.allOf(MessageArgType.class)) {
			if (element.toString().equals(value)) {
				returnValue = element; 
			}
		}
		return returnValue;
	}
}
