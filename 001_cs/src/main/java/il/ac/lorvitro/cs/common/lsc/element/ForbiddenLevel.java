/*
 * Levels of a forbidden-message rule, from a single specified message up to all messages, each
 * with the display label that toString returns.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum ForbiddenLevel 
{	
	SPECIFIED_MESSAGE_ONLY("Specified Message Only"),
	
	ALL_MESSAGES_BETWEEN_OBJECTS("All Messages Between Objects"),
	
	ALL_MESSAGES("All Messages");

    private String displayString;
 
    ForbiddenLevel(String displayString) {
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
