package il.ac.lorvitro.cs.common.lsc.element;

import java.util.EnumSet;

public enum ArgumentType 
{
	BOOLEAN("boolean"),
	SPOInt4("SPOInt4"),
	SPOInt16("SPOInt16"),
	ENUM("Enum"),
	String("String"),
	Integer("Integer"),
	Float("float"),
	Int("int"),
	Long("long");
	
    private String displayString;
	 
    ArgumentType(String displayString) 
    {
        this.displayString = displayString;
	}

    @Override
    public String toString() {
        // Return the literal text for display
        return this.displayString;
    }
	
    /**
     * Exact, case-sensitive match on the display string: "float" gives Float, but "Float" gives
     * null. The loop does not stop at the first hit, so with duplicate texts the last one would
     * win.
     */
    public static ArgumentType toEnum(String value)
    {
        ArgumentType _returnValue = null;
        for (ArgumentType _elem : EnumSet.allOf(ArgumentType.class))
        {
            //Taking the value of an enumType via its toString method and comparing it with the argument value
            if(_elem.toString().equals(value))
            {
                _returnValue = _elem;
            }
        }
        return _returnValue;
    }
}
