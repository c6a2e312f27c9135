/*
 * Extends the UML opaque expression with a constraint string, kept through @Profile accessors.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import org.eclipse.uml2.uml.OpaqueExpression;

public interface LSCOpaqueExpression extends OpaqueExpression {
	@Profile void setConstraint(String constraint);
	@Profile String getConstraint();
}
