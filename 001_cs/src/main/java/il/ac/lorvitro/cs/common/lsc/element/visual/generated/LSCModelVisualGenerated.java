/*
 * Gives the model element a StereotypeHandler bound to this object under the visual package name,
 * available to subclasses through the protected field; no accessors are declared here.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCModelImpl;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCModelVisual;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

public abstract class LSCModelVisualGenerated extends LSCModelImpl implements LSCModelVisual {
	
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element.visual");
	private ListFilter filter;
	public LSCModelVisualGenerated() {}
	
}
