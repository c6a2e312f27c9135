/*
 * Lists lifeline binding choices, each with the display label that toString returns; no lookup
 * maps a label back to its constant.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum Binding 
{
	STATIC("Static"),
	
	DYNAMIC_UNIVERSAL("Dynamic (All)"),
	
	DYNAMIC("Dynamic (One)");
	
    private String displayString;
	 
    Binding(String displayString) 
    {
        this.displayString = displayString;
	}

    @Override
    public String toString() 
    {
        // Return the literal text for display
        return this.displayString;
    }
}
