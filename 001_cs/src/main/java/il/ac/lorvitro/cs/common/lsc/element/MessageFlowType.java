/*
 * Lists message flow types; each displays as its own name.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum MessageFlowType {
	Regular("Regular"), End("End"), Exit("Exit"), Forbid("Forbid");
	
	private String displayString;
	
	MessageFlowType(String displayString) {
		this.displayString = displayString;
	}
	
	@Override
	public String toString() {
		return displayString;
	}
}
