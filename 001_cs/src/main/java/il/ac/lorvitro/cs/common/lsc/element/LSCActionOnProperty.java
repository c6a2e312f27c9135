/*
 * Actions a message can apply to a property, plus None. Each label equals its constant's name, so
 * toString and name() return the same text.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum LSCActionOnProperty 
{	
	Set("Set"),
	
	Increment("Increment"),
	
	Decrement("Decrement"),
	
	None("None");

    private String displayString;
	 
    LSCActionOnProperty(String displayString) {
        this.displayString = displayString;
	}

    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    @Override
    public String toString() {
        // Return the literal text for display
        return this.displayString;
    }
}
