package il.ac.lorvitro.cs.common.lsc.element;

/**
 * Shares three display texts with ForbiddenScope, but the two enums are separate types.
 */
public enum CombinedFragmentType 
{	
	PRECHART("Prechart"),
	
	MAINCHART("Mainchart"),
	
	SUBCHART("Subchart");

    private String displayString;
 
    CombinedFragmentType(String displayString) {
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
