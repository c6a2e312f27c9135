/*
 * Extends a UML operation with the property it changes and the action taken on it, both kept
 * through @Profile accessors.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;

public interface LSCOperation extends Operation {
	@Profile
	void setActionOnProperty(LSCActionOnProperty actionOnProperty);
	@Profile
	LSCActionOnProperty getActionOnProperty();
	@Profile
	Property getChangedProperty();
	@Profile
	void setChangedProperty(Property changedProperty);
}
