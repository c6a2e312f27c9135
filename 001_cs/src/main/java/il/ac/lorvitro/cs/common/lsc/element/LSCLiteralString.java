/*
 * Extends the UML string literal with a constraint string, kept through @Profile accessors.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import org.eclipse.uml2.uml.LiteralString;

public interface LSCLiteralString extends LiteralString {
	@Profile void setConstraint(String constraint);
	@Profile String getConstraint();
}
