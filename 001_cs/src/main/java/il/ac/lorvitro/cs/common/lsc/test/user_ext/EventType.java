/*
 * Two event kinds, Monitor and Execute, whose toString returns the display string instead of the
 * constant name.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext;

public enum EventType {
	MONITOR("Monitor"), 
	EXECUTE("Execute");
	
	private String displayString;
	
	private EventType(String displayString) {
		this.displayString = displayString;
	}
	
	public String toString() {
		return displayString;
	}
	
}
