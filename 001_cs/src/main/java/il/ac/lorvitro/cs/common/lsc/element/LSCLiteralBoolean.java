/*
 * Extends the UML boolean literal with a constraint string, kept through @Profile accessors.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import org.eclipse.uml2.uml.LiteralBoolean;

public interface LSCLiteralBoolean extends LiteralBoolean {
	@Profile void setConstraint(String constraint);
	@Profile String getConstraint();
}
