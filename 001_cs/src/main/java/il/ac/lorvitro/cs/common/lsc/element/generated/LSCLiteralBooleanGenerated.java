/*
 * Abstract UML2 literal boolean implementation for LSCLiteralBoolean. It adds a Constraint string
 * stored in the stereotype handler, separate from the inherited boolean value.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralBoolean;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.LiteralBooleanImpl;

public abstract class LSCLiteralBooleanGenerated extends LiteralBooleanImpl implements LSCLiteralBoolean {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	private ListFilter filter;
	public void setConstraint(final String constraint) {
	stereotypeHandler.setValue("Constraint", constraint, "il.ac.lorvitro.cs.common.lsc.element");	}
	public String getConstraint() {
	// A null from the handler is returned unchanged, while a stored value that is not a String
	// makes the cast throw ClassCastException.
	return (String)stereotypeHandler.getValue("Constraint", "il.ac.lorvitro.cs.common.lsc.element");	}
}
