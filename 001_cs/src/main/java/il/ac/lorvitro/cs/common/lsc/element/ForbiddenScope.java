/*
 * Chart regions a forbidden rule may cover, each with a display label from toString. PRECHART,
 * MAINCHART and SUBCHART use the same labels as CombinedFragmentType.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum ForbiddenScope 
{	
	WHOLE_CHART("Whole Chart"),
	
	PRECHART("Prechart"),
	
	MAINCHART("Mainchart"),
	
	SUBCHART("Subchart");

    private String displayString;
 
    ForbiddenScope(String displayString) {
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
