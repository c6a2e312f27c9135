/*
 * Visual interaction operand that reports its own changes to registered PropertyChangeListeners
 * and, for its two minimized flags, to its parent interaction as well. Every stereotype write
 * through setValue fires an event when the stored reference changes, with no way to suppress it.
 * getListeners hands out the same PropertyChangeSupport so other elements can fire events on this
 * operand's listeners.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.impl;

import il.ac.lorvitro.cs.common.lsc.annotations.NonEditable;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionOperandVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.generated.LSCInteractionOperandVisualGenerated;
import il.ac.lorvitro.cs.common.lsc.profile.ProfileNotFoundException;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.uml2.uml.Stereotype;

/**
 * It provides additional functionality to LSCInteractionOperandVisualImpl regarding
 * the following: <br>
 * 1. Providing a {@link PropertyChangeSupport} in order to
 * notify {@link PropertyChangeListener}s on model changes <br>
 */
public class LSCInteractionOperandVisualImpl extends LSCInteractionOperandVisualGenerated
		implements LSCInteractionOperandVisual
{
	private PropertyChangeSupport listeners = null;
	
	public LSCInteractionOperandVisualImpl()
	{
		listeners = new PropertyChangeSupport(this);
	}
	
	@Override
	public void setName(String newName)
	{
		String oldName = getName();
		if (oldName != newName)
		{
			super.setName(newName);
			listeners.firePropertyChange("Name", oldName, newName);
		}
	}
	
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		// avoid duplicates
		for (PropertyChangeListener curlistener : listeners.getPropertyChangeListeners())
		{
			if (curlistener.equals(listener))
			{
				return;
			}
		}
		
		listeners.addPropertyChangeListener(listener);
	}
	
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		listeners.removePropertyChangeListener(listener);
	}
	
	/**
	 * Returns the live field, so anything fired or registered through it reaches the same
	 * listeners as this class's own events.
	 */
	@Override
	public PropertyChangeSupport getListeners()
	{
		return listeners;
	}
	
	@Override
	public void setValue(Stereotype stereotype, String propertyName, Object newValue)
	{
		try
		{
			// Old and new are compared by reference. PropertyChangeSupport then drops the event if
			// they are equal and non-null.
			Object oldValue = getValue(stereotype, propertyName);
			if (oldValue != newValue)
			{
				super.setValue(stereotype, propertyName, newValue);
				listeners.firePropertyChange(propertyName, oldValue, newValue);
			}
		}
		catch (ProfileNotFoundException e)
		{
			e.printStackTrace();
		}
	}
	
	@NonEditable
	@Override
	public int getY()
	{
		return super.getY();
	}
	
	@NonEditable
	@Override
	public int getX()
	{
		return super.getX();
	}
	
	@NonEditable
	@Override
	public int getWidth()
	{
		return super.getWidth();
	}
	
	@NonEditable
	@Override
	public int getHeight()
	{
		return super.getHeight();
	}
	
	@NonEditable
	@Override
	public void setIsForbidMinimized(boolean isMinimized)
	{
		// Booleans compare by value here, so a repeated call with the same flag changes nothing
		// and fires nothing.
		boolean oldMinimized = getIsForbidMinimized();
		if (oldMinimized != isMinimized)
		{
			super.setIsForbidMinimized(isMinimized);
			listeners.firePropertyChange("IsForbidMinimized", oldMinimized, isMinimized);
			// The parent interaction gets the event with this operand as the old value and the new
			// flag as the new value, so its listeners can tell which operand changed. The parent
			// is reached through the first covered lifeline, which must exist.
			LSCInteractionVisual parentInteraction = (LSCInteractionVisual)getCovereds().get(0).getInteraction();
			parentInteraction.getListeners().firePropertyChange("IsForbidMinimized", this, isMinimized);
		}
	}
	
	@NonEditable
	@Override
	public void setIsExitUponMinimized(boolean isMinimized)
	{
		boolean oldMinimized = getIsExitUponMinimized();
		if (oldMinimized != isMinimized)
		{
			super.setIsExitUponMinimized(isMinimized);
			listeners.firePropertyChange("IsExitUponMinimized", oldMinimized, isMinimized);
			// This uses the same two-step notification as setIsForbidMinimized, under the property
			// name "IsExitUponMinimized".
			LSCInteractionVisual parentInteraction = (LSCInteractionVisual)getCovereds().get(0).getInteraction();
			parentInteraction.getListeners().firePropertyChange("IsExitUponMinimized", this, isMinimized);
		}
	}
}
