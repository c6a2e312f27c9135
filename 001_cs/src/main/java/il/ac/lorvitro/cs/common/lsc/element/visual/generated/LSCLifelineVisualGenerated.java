/*
 * Stores a lifeline's position and size as stereotype values through stereotypeHandler. It uses
 * only the plain keys X, Y, Width and Height under the visual package name. Each property has a
 * getter, a one-argument setter and a setter that also takes a boolean flag. Both setters of a
 * property write the same key, so either one changes what the getter returns.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCLifelineImpl;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCLifelineVisual;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

public abstract class LSCLifelineVisualGenerated extends LSCLifelineImpl implements LSCLifelineVisual {
	
	/**
	 * Initialized after the LSCLifelineImpl constructor completes, so it is null inside that
	 * constructor.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element.visual");
	private ListFilter filter;
	public LSCLifelineVisualGenerated() {}
	
	/**
	 * Casts to Integer and unboxes, so an unset key returned as null throws NullPointerException
	 * rather than giving 0.
	 */
	public int getX(){return (Integer)stereotypeHandler.getValue("X", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setY(int value){stereotypeHandler.setValue("Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getWidth(){return (Integer)stereotypeHandler.getValue("Width", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getY(){return (Integer)stereotypeHandler.getValue("Y", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	/**
	 * Same Width key as setWidth(int).
	 */
	public void setWidth(int value, boolean updateFLproperty){stereotypeHandler.setValue("Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setWidth(int value){stereotypeHandler.setValue("Width", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setHeight(int value, boolean updateFLproperty){stereotypeHandler.setValue("Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setHeight(int value){stereotypeHandler.setValue("Height", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public int getHeight(){return (Integer)stereotypeHandler.getValue("Height", "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setY(int value, boolean updateFLproperty){stereotypeHandler.setValue("Y", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setX(int value){stereotypeHandler.setValue("X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

	public void setX(int value, boolean updateFLproperty){stereotypeHandler.setValue("X", value, "il.ac.lorvitro.cs.common.lsc.element.visual");}

}
