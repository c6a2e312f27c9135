/*
 * Extends the UML2 operation with two stereotype-backed properties, ChangedProperty (a UML2
 * Property) and ActionOnProperty, both held by a per-instance StereotypeHandler. Getters cast the
 * Object from getValue to the declared type. Setters store through setValue under the same key and
 * package string.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperation;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.internal.impl.OperationImpl;

public abstract class LSCOperationGenerated extends OperationImpl implements
		LSCOperation {	
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");

	// ----------- Property ChangedProperty -----------------
	public Property getChangedProperty() {
		// Read from the handler rather than from the operation's own UML2 features, then cast;
		// anything other than a Property under this key throws ClassCastException.
		return (Property) stereotypeHandler.getValue("ChangedProperty", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ActionOnProperty -----------------
	public LSCActionOnProperty getActionOnProperty() {
		return (LSCActionOnProperty) stereotypeHandler.getValue("ActionOnProperty", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ChangedProperty -----------------
	public void setChangedProperty(Property value) {
		stereotypeHandler.setValue("ChangedProperty", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ActionOnProperty -----------------
	public void setActionOnProperty(LSCActionOnProperty value) {
		stereotypeHandler.setValue("ActionOnProperty", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	
	private ListFilter filter;
}
