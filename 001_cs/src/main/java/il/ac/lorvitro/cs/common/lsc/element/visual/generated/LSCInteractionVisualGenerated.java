/*
 * Holds the visual state of an interaction as stereotype values reached through stereotypeHandler
 * rather than Java fields. Three boolean keys, IsMinimized, IsExitUponMinimized and
 * IsForbidMinimized, sit beside geometry stored under plain keys (X, Y, Width, Height) and
 * FL_-prefixed keys. Every accessor passes a key plus the visual package name, so a getter returns
 * what the setter with the same key last stored. Of the geometry setters, only X has an overload
 * taking a boolean flag.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCInteractionImpl;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionVisual;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

public abstract class LSCInteractionVisualGenerated extends LSCInteractionImpl implements LSCInteractionVisual {
	
	/**
	 * Bound to this object in a field initializer that runs after the LSCInteractionImpl
	 * constructor, so the handler is null during that constructor.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element.visual");
	private ListFilter filter;
	public LSCInteractionVisualGenerated() {}
	
	public void setIsExitUponMinimized(boolean value){stereotypeHandler.setValue("IsExitUponMinimized", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * Boolean getters cast and unbox the stored object, so a null return for an unset key throws
	 * NullPointerException.
	 */
	public boolean getIsExitUponMinimized(){return (Boolean)stereotypeHandler.getValue("IsExitUponMinimized", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setIsForbidMinimized(boolean value){stereotypeHandler.setValue("IsForbidMinimized", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public boolean getIsForbidMinimized(){return (Boolean)stereotypeHandler.getValue("IsForbidMinimized", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * Integer getters cast to Integer, so a value stored under the same key with another type
	 * throws ClassCastException here.
	 */
	public int getX(){return (Integer)stereotypeHandler.getValue("X", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setY(int value){stereotypeHandler.setValue("Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getWidth(){return (Integer)stereotypeHandler.getValue("Width", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getY(){return (Integer)stereotypeHandler.getValue("Y", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setWidth(int value){stereotypeHandler.setValue("Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_X(int value){stereotypeHandler.setValue("FL_X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Width(){return (Integer)stereotypeHandler.getValue("FL_Width", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Height(int value){stereotypeHandler.setValue("FL_Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Height(){return (Integer)stereotypeHandler.getValue("FL_Height", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * IsMinimized is stored independently of the other two minimized flags; setting it changes
	 * neither IsExitUponMinimized nor IsForbidMinimized.
	 */
	public void setIsMinimized(boolean value){stereotypeHandler.setValue("IsMinimized", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setHeight(int value){stereotypeHandler.setValue("Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Y(int value){stereotypeHandler.setValue("FL_Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Y(){return (Integer)stereotypeHandler.getValue("FL_Y", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Width(int value){stereotypeHandler.setValue("FL_Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public boolean getIsMinimized(){return (Boolean)stereotypeHandler.getValue("IsMinimized", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_X(){return (Integer)stereotypeHandler.getValue("FL_X", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getHeight(){return (Integer)stereotypeHandler.getValue("Height", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setX(int value){stereotypeHandler.setValue("X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * Writes the same X key and namespace as setX(int), so both overloads land on one stored
	 * value.
	 */
	public void setX(int value, boolean updateFLproperty){stereotypeHandler.setValue("X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

}
