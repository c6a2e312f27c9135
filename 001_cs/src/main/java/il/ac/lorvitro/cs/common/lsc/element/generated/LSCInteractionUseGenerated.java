/*
 * Abstract UML2 interaction use implementation for LSCInteractionUse. It adds only a protected
 * stereotype handler, bound to this element and the element package name, for subclasses.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionUse;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.InteractionUseImpl;

public abstract class LSCInteractionUseGenerated extends InteractionUseImpl implements LSCInteractionUse {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	private ListFilter filter;
}
