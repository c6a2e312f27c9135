/*
 * Abstract UML2 instance value implementation for LSCInstanceValue. It keeps a single string
 * property, Constraint, in the stereotype handler under that key and the element package name,
 * with no Java field behind it.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.LSCInstanceValue;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.InstanceValueImpl;

public abstract class LSCInstanceValueGenerated extends InstanceValueImpl implements LSCInstanceValue {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	private ListFilter filter;
	public void setConstraint(final String constraint) {
	stereotypeHandler.setValue("Constraint", constraint, "il.ac.lorvitro.cs.common.lsc.element");	}
	public String getConstraint() {
	// A stored value that is not a String makes this cast throw ClassCastException.
	return (String)stereotypeHandler.getValue("Constraint", "il.ac.lorvitro.cs.common.lsc.element");	}
}
