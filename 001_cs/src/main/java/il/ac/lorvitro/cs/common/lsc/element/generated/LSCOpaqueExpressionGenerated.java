/*
 * Adds a single Constraint string to the UML2 opaque expression. The value is kept in the
 * instance's StereotypeHandler under the key Constraint rather than in a field.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.LSCOpaqueExpression;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.OpaqueExpressionImpl;

public abstract class LSCOpaqueExpressionGenerated extends OpaqueExpressionImpl implements LSCOpaqueExpression {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");

	// ----------- Property Constraint -----------------
	public void setConstraint(String value) {
		stereotypeHandler.setValue("Constraint", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Constraint -----------------
	public String getConstraint() {
		// Cast from the handler's Object: a non-String stored under Constraint throws
		// ClassCastException, and a null passes through the cast unchanged.
		return (String) stereotypeHandler.getValue("Constraint", "il.ac.lorvitro.cs.common.lsc.element");
	}

	

	private ListFilter filter;
}
