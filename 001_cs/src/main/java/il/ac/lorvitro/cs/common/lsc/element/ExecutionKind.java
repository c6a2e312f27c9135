/*
 * Message execution kinds, each with a display label that toString returns.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum ExecutionKind {
	
	MONITORED("Monitored"),	
	EXECUTE("Execute");
	
	private String displayString;
	 
    ExecutionKind(String displayString) {
        this.displayString = displayString;
	}

    @Override
    public String toString() {
        // Return the literal text for display
        return this.displayString;
    }
    
    /**
     * Compares value case-sensitively against each label; unmatched text returns null, while a
     * null value throws NullPointerException at value.equals.
     */
    public static ExecutionKind getExecutionKind(String value)
    {
    	ExecutionKind _executionKind = null;
    	if(value.equals(MONITORED.toString()))
    		_executionKind = MONITORED;
    	else if(value.equals(EXECUTE.toString()))
    		_executionKind = EXECUTE;
    	return _executionKind;
    }
}
