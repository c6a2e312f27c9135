/*
 * Extends the UML2 property with PropertyType and Enum values, both read and written through a
 * per-instance StereotypeHandler using the property name and the package string. The getters cast
 * the handler's Object to ArgumentType and to a UML2 Enumeration.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.LSCProperty;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.internal.impl.PropertyImpl;

public abstract class LSCPropertyGenerated extends PropertyImpl implements LSCProperty {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");

	// ----------- Property PropertyType -----------------
	public ArgumentType getPropertyType() {
		return (ArgumentType) stereotypeHandler.getValue("PropertyType", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property PropertyType -----------------
	public void setPropertyType(ArgumentType value) {
		stereotypeHandler.setValue("PropertyType", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	
	// ----------- Property Enum -----------------
	public Enumeration getEnum() {
		// The enumeration comes from the handler under the key Enum and is separate from the type
		// that the inherited UML2 property holds. A stored value that is not an Enumeration throws
		// ClassCastException here.
		return (Enumeration) stereotypeHandler.getValue("Enum", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Enum -----------------
	public void setEnum(Enumeration value) {
		stereotypeHandler.setValue("Enum", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	

	private ListFilter filter;
}
