/*
 * Extends the UML integer literal with a constraint string, kept through @Profile accessors.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import org.eclipse.uml2.uml.LiteralInteger;

public interface LSCLiteralInteger extends LiteralInteger {
	@Profile void setConstraint(String constraint);
	@Profile String getConstraint();
}
