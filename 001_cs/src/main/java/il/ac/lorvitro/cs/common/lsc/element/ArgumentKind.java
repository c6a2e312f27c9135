/*
 * Enumerates argument expression kinds, each paired with the display text that toString returns.
 * toEnum maps that text back to its constant with an exact, case-sensitive match.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import java.util.EnumSet;

public enum ArgumentKind 
{
	PROPERTY_VALUE_EXPR("PropertyValue"),
	PROPERTY_PROPERTY_EXPR("PropertyProperty"),
	PROPERTY_VARIABLE_EXPR("PropertyVariable"),
	PROPERTY_OPAQUE_EXPR("PropertyOpaque"),
	
	/**
	 * The display text is "Variable", not "VariableValue", so toEnum("VariableValue") returns
	 * null.
	 */
	VARIABLE_VALUE_EXPR("Variable"),
	VARIABLE_PROPERTY_EXPR("VariableProperty"),
	VARIABLE_VARIABLE_EXPR("VariableVariable"),
	VARIABLE_OPAQUE_EXPR("VariableOpaque"),
	
	ARGUMENT_VALUE_EXPR("ArgumentValue"),
	ARGUMENT_PROPERTY_EXPR("ArgumentProperty"),
	ARGUMENT_VARIABLE_EXPR("ArgumentVariable"),
	ARGUMENT_OPAQUE_EXPR("ArgumentOpaque"),
	
	OPAQUE_VALUE_EXPR("OpaqueValue"),
	OPAQUE_PROPERTY_EXPR("OpaqueProperty"),
	OPAQUE_VARIABLE_EXPR("OpaqueVariable"),
	OPAQUE_OPAQUE_EXPR("OpaqueOpaque"),
	
	// Time
	TIME_VALUE_EXPR("Time");
	
    private String displayString;
	 
    ArgumentKind(String displayString) 
    {
        this.displayString = displayString;
	}

    @Override
    public String toString() {
        // Return the literal text for display
        return this.displayString;
    }
	
	/**
	 * Scans the constants in declaration order and returns the first one whose display text equals
	 * value, e.g. "Time" gives TIME_VALUE_EXPR; unmatched text or a null value returns null.
	 */
	public static ArgumentKind toEnum(String value)
	{
		for (ArgumentKind _elem : EnumSet.allOf(ArgumentKind.class))
        {
            //Taking the value of an enumType via its toString method and comparing it with the argument value
            if(_elem.toString().equals(value))
            {
                return _elem;
            }
        }
        return null;
	}
}
