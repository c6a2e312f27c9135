/*
 * Abstract UML2 collaboration implementation for LSCCollaboration whose one extra property, LscId,
 * is kept in a stereotype handler rather than a Java field.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.CollaborationImpl;

public abstract class LSCCollaborationGenerated extends CollaborationImpl implements LSCCollaboration {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	private ListFilter filter;
	public String getLscId() {
	// A null from the handler passes through unchanged, but a stored value that is not a String
	// makes the cast throw ClassCastException.
	return (String)stereotypeHandler.getValue("LscId", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setLscId(final String lscId) {
	stereotypeHandler.setValue("LscId", lscId, "il.ac.lorvitro.cs.common.lsc.element");	}
}
