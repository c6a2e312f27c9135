package il.ac.lorvitro.cs.common.lsc.element;

/**
 * Every display string equals its constant name. So toString and name() return the same text, for
 * example "Forbid".
 */
public enum ConditionFlowType 
{
	Check("Check"),
	
	/** [1..1] The current chart's execution ends. */
	End("End"),
	
	/** [0..1] The current chart is exited instantly (valid only for initial locations). */
	Exit("Exit"),
	
	/** [0..n] When reached, all message flow between the objects must be forbidden. */
	Forbid("Forbid");
	
    private String displayString;
	 
    ConditionFlowType(String displayString) {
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
