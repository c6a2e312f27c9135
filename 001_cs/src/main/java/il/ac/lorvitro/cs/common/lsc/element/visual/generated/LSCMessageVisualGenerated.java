/*
 * Keeps a message's FL_X, FL_Y, FL_Width and FL_Height values as stereotype entries, read and
 * written through stereotypeHandler under the visual package name. Only the FL_-prefixed keys have
 * accessors in this class. Each setter stores one key, and the matching getter reads it back.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCMessageImpl;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCMessageVisual;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

public abstract class LSCMessageVisualGenerated extends LSCMessageImpl implements LSCMessageVisual {
	
	/**
	 * Set by a field initializer that runs after the LSCMessageImpl constructor, so accessors
	 * called from that constructor find it null.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element.visual");
	private ListFilter filter;
	public LSCMessageVisualGenerated() {}
	
	public void setFL_X(int value){stereotypeHandler.setValue("FL_X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * Unboxing the Integer cast throws NullPointerException if the handler yields null for an
	 * unset key.
	 */
	public int getFL_Width(){return (Integer)stereotypeHandler.getValue("FL_Width", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Height(int value){stereotypeHandler.setValue("FL_Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Height(){return (Integer)stereotypeHandler.getValue("FL_Height", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Y(int value){stereotypeHandler.setValue("FL_Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Y(){return (Integer)stereotypeHandler.getValue("FL_Y", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Width(int value){stereotypeHandler.setValue("FL_Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_X(){return (Integer)stereotypeHandler.getValue("FL_X", "il.ac.lorvitro.cs.common.lsc.element.visual");}

}
