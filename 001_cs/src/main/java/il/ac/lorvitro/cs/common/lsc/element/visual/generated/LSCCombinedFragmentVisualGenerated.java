/*
 * Stores the on-screen geometry of a combined fragment as stereotype values instead of Java
 * fields. Every getter and setter delegates to the shared stereotypeHandler, passing a property
 * key and the same visual package name, so a value written by setX is the one later read by getX.
 * There are two parallel sets of keys: X, Y, Width and Height, and FL_X, FL_Y, FL_Width and
 * FL_Height. Each accessor touches only its own key. Each plain key also has a setter overload
 * that takes a boolean flag.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCCombinedFragmentImpl;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCCombinedFragmentVisual;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

public abstract class LSCCombinedFragmentVisualGenerated extends LSCCombinedFragmentImpl implements LSCCombinedFragmentVisual {
	
	/**
	 * The field initializer assigns this after the LSCCombinedFragmentImpl constructor returns, so
	 * any accessor reached from that constructor would find the field still null.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element.visual");
	private ListFilter filter;
	public LSCCombinedFragmentVisualGenerated() {}
	
	public void setX(int value){stereotypeHandler.setValue("X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_X(int value){stereotypeHandler.setValue("FL_X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setWidth(int value){stereotypeHandler.setValue("Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Height(int value){stereotypeHandler.setValue("FL_Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setY(int value){stereotypeHandler.setValue("Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * The stored value is cast to Integer and unboxed. If the handler returns null for an unset
	 * key, this throws NullPointerException, and a non-Integer value throws ClassCastException.
	 */
	public int getFL_Height(){return (Integer)stereotypeHandler.getValue("FL_Height", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Y(int value){stereotypeHandler.setValue("FL_Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Y(){return (Integer)stereotypeHandler.getValue("FL_Y", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getWidth(){return (Integer)stereotypeHandler.getValue("Width", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getY(){return (Integer)stereotypeHandler.getValue("Y", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * Writes the same Width key and namespace as setWidth(int), so both overloads update one
	 * stored value.
	 */
	public void setWidth(int value, boolean updateFLproperty){stereotypeHandler.setValue("Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setY(int value, boolean updateFLproperty){stereotypeHandler.setValue("Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_X(){return (Integer)stereotypeHandler.getValue("FL_X", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getFL_Width(){return (Integer)stereotypeHandler.getValue("FL_Width", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setFL_Width(int value){stereotypeHandler.setValue("FL_Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setHeight(int value){stereotypeHandler.setValue("Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getHeight(){return (Integer)stereotypeHandler.getValue("Height", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getX(){return (Integer)stereotypeHandler.getValue("X", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setX(int value, boolean updateFLproperty){stereotypeHandler.setValue("X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setHeight(int value, boolean updateFLproperty){stereotypeHandler.setValue("Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

}
