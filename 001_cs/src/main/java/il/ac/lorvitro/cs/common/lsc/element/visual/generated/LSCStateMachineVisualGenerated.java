/*
 * Abstract base that exposes a state machine element's layout numbers (position, size and a second
 * FL_ box) as stereotype properties rather than fields. Every getter and setter forwards to the
 * shared stereotypeHandler with a property name and the same stereotype package string, so the
 * values live on the model element the handler is bound to. Getters cast the stored object to
 * Integer and unbox it, so a property with no stored value would throw NullPointerException. The
 * boolean overloads write exactly as the single-argument ones do, and notifyUpdate is not read
 * here.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCStateMachineImpl;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCStateMachineVisual;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

public abstract class LSCStateMachineVisualGenerated extends LSCStateMachineImpl implements LSCStateMachineVisual
{
	
	/**
	 * The handler is bound to this element at construction. The package string passed here is the
	 * same one every accessor below repeats, so changing it means changing all of them together.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(
			this, "il.ac.lorvitro.cs.common.lsc.element.visual");
	
	private ListFilter filter;
	
	@Override
	public int getX() {
		// Property names are case-sensitive strings. "X" here must match the name used by setX, or
		// reads and writes would reach different properties.
		return (Integer)stereotypeHandler.getValue("X", "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setY(int y) {
		stereotypeHandler.setValue("Y", y, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setY(int y, boolean notifyUpdate) {
		stereotypeHandler.setValue("Y", y, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public int getWidth() {
		return (Integer)stereotypeHandler.getValue("Width", "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public int getY() {
		return (Integer)stereotypeHandler.getValue("Y", "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setWidth(int width, boolean notifyUpdate) {
		stereotypeHandler.setValue("Width", width, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setWidth(int width) {
		stereotypeHandler.setValue("Width", width, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	/**
	 * FL_X, FL_Y, FL_Width and FL_Height form a group separate from X, Y, Width and Height, and
	 * they have only single-argument setters.
	 */
	@Override
	public void setFL_X(int fL_X) {
		stereotypeHandler.setValue("FL_X", fL_X, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public int getFL_Width() {
		return (Integer)stereotypeHandler.getValue("FL_Width", "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setFL_Height(int fL_Height) {
		stereotypeHandler.setValue("FL_Height", fL_Height, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public int getFL_Height() {
		return (Integer)stereotypeHandler.getValue("FL_Height", "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setHeight(int height, boolean notifyUpdate) {
		stereotypeHandler.setValue("Height", height, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setHeight(int height) {
		stereotypeHandler.setValue("Height", height, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setFL_Y(int fL_Y) {
		stereotypeHandler.setValue("FL_Y", fL_Y, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public int getFL_Y() {
		return (Integer)stereotypeHandler.getValue("FL_Y", "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setFL_Width(int fL_Width) {
		stereotypeHandler.setValue("FL_Width", fL_Width, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public int getFL_X() {
		return (Integer)stereotypeHandler.getValue("FL_X", "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public int getHeight() {
		return (Integer)stereotypeHandler.getValue("Height", "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setX(int x, boolean notifyUpdate) {
		stereotypeHandler.setValue("X", x, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}

	@Override
	public void setX(int x) {
		stereotypeHandler.setValue("X", x, "il.ac.lorvitro.cs.common.lsc.element.visual");
	}
	
}
