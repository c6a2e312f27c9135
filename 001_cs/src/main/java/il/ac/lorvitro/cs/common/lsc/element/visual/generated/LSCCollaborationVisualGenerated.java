/*
 * Adds a visual layer to the collaboration element: it creates a StereotypeHandler bound to this
 * object and the visual package name, but declares no accessors of its own.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCCollaborationImpl;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCCollaborationVisual;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

public abstract class LSCCollaborationVisualGenerated extends LSCCollaborationImpl implements LSCCollaborationVisual {
	
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element.visual");
	private ListFilter filter;
	public LSCCollaborationVisualGenerated() {}
	
}
