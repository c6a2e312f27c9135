/*
 * Stores a state invariant's geometry as stereotype values under plain keys (X, Y, Width, Height)
 * and FL_-prefixed keys, all reached through stereotypeHandler with the visual package name. Every
 * plain-key property has a one-argument setter and a setter that also takes a boolean flag, and
 * both write the same key. FL_ properties have only the one-argument form. Getters read back
 * whatever the matching key last stored, since no field in this class caches a value.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCStateInvariantImpl;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCStateInvariantVisual;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

public abstract class LSCStateInvariantVisualGenerated extends LSCStateInvariantImpl implements LSCStateInvariantVisual {
	
	/**
	 * Assigned after the LSCStateInvariantImpl constructor finishes, because field initializers
	 * run then, so it is null if that constructor reaches these accessors.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element.visual");
	private ListFilter filter;
	public LSCStateInvariantVisualGenerated() {}
	
	/**
	 * The cast to Integer and unboxing throw NullPointerException when the handler returns null
	 * for an unset key, and ClassCastException when another type was stored.
	 */
	public int getX(){return (Integer)stereotypeHandler.getValue("X", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setY(int value){stereotypeHandler.setValue("Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getWidth(){return (Integer)stereotypeHandler.getValue("Width", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getY(){return (Integer)stereotypeHandler.getValue("Y", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setWidth(int value){stereotypeHandler.setValue("Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * Targets the same Width entry as setWidth(int), so a later getWidth returns the value from
	 * whichever overload wrote last.
	 */
	public void setWidth(int value, boolean updateFLproperty){stereotypeHandler.setValue("Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * FL_X is its own key: writing it leaves X unchanged, and writing X leaves FL_X unchanged.
	 */
	public void setFL_X(int value){stereotypeHandler.setValue("FL_X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Width(){return (Integer)stereotypeHandler.getValue("FL_Width", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Height(int value){stereotypeHandler.setValue("FL_Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Height(){return (Integer)stereotypeHandler.getValue("FL_Height", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setHeight(int value){stereotypeHandler.setValue("Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setHeight(int value, boolean updateFLproperty){stereotypeHandler.setValue("Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Y(int value){stereotypeHandler.setValue("FL_Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Y(){return (Integer)stereotypeHandler.getValue("FL_Y", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Width(int value){stereotypeHandler.setValue("FL_Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_X(){return (Integer)stereotypeHandler.getValue("FL_X", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getHeight(){return (Integer)stereotypeHandler.getValue("Height", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setX(int value){stereotypeHandler.setValue("X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setX(int value, boolean updateFLproperty){stereotypeHandler.setValue("X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setY(int value, boolean updateFLproperty){stereotypeHandler.setValue("Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

}
