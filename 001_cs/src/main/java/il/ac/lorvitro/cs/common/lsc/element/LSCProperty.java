/*
 * Extends a UML property with an argument type and an optional enumeration, both through @Profile
 * accessors.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.Property;

public interface LSCProperty extends Property {
	
	@Profile void setPropertyType(ArgumentType argumentType);
	@Profile ArgumentType getPropertyType();
	
	/**
	 * Takes the argument type as text rather than as the enum.
	 */
	void setPropertyType(String argumentType);
	
	@Profile void setEnum(Enumeration enumeration);
	@Profile Enumeration getEnum();
}
