/*
 * Extends the UML Transition with a profile-annotated Type property whose value is an EventType,
 * Monitor or Execute.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import org.eclipse.uml2.uml.Transition;

public interface LSCTransition extends Transition
{
	@Profile
	public void setType(EventType value);
	
	@Profile
	public EventType getType();
}
