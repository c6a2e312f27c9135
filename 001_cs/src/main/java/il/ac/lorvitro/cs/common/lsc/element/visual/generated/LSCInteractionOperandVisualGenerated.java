/*
 * Keeps the visual state of an interaction operand in stereotype values held by stereotypeHandler.
 * These are two boolean flags, IsExitUponMinimized and IsForbidMinimized, plus position and size
 * under both plain keys (X, Y, Width, Height) and FL_ keys. Each setter writes one key under the
 * visual package name, and the matching getter reads it back. No value is cached in a field of
 * this class. Only one-argument setters are declared here.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCInteractionOperandImpl;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionOperandVisual;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

public abstract class LSCInteractionOperandVisualGenerated extends LSCInteractionOperandImpl implements LSCInteractionOperandVisual {
	
	/**
	 * Created during field initialization, after the LSCInteractionOperandImpl constructor has
	 * run, so it is still null if that constructor calls any of these accessors.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element.visual");
	private ListFilter filter;
	public LSCInteractionOperandVisualGenerated() {}
	
	public void setIsExitUponMinimized(boolean value){stereotypeHandler.setValue("IsExitUponMinimized", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * Casts the stored object to Boolean before unboxing. If the handler returns null for an unset
	 * key, the unboxing throws NullPointerException.
	 */
	public boolean getIsExitUponMinimized(){return (Boolean)stereotypeHandler.getValue("IsExitUponMinimized", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setIsForbidMinimized(boolean value){stereotypeHandler.setValue("IsForbidMinimized", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public boolean getIsForbidMinimized(){return (Boolean)stereotypeHandler.getValue("IsForbidMinimized", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * Integer getters unbox the same way, so an unset or non-Integer value for X fails with an
	 * exception rather than yielding 0.
	 */
	public int getX(){return (Integer)stereotypeHandler.getValue("X", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setY(int value){stereotypeHandler.setValue("Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getWidth(){return (Integer)stereotypeHandler.getValue("Width", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getY(){return (Integer)stereotypeHandler.getValue("Y", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setWidth(int value){stereotypeHandler.setValue("Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * FL_X is a separate key from X, so setting one leaves the other as stored.
	 */
	public void setFL_X(int value){stereotypeHandler.setValue("FL_X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Width(){return (Integer)stereotypeHandler.getValue("FL_Width", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Height(int value){stereotypeHandler.setValue("FL_Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Height(){return (Integer)stereotypeHandler.getValue("FL_Height", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setHeight(int value){stereotypeHandler.setValue("Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Y(int value){stereotypeHandler.setValue("FL_Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Y(){return (Integer)stereotypeHandler.getValue("FL_Y", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Width(int value){stereotypeHandler.setValue("FL_Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_X(){return (Integer)stereotypeHandler.getValue("FL_X", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getHeight(){return (Integer)stereotypeHandler.getValue("Height", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setX(int value){stereotypeHandler.setValue("X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

}
