package il.ac.lorvitro.cs.common.lsc.element.visual.impl;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCLifelineVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.generated.LSCInteractionVisualGenerated;
import il.ac.lorvitro.cs.common.lsc.profile.ProfileNotFoundException;
import il.ac.lorvitro.cs.common.runtime.LSCCompletion;
import il.ac.lorvitro.cs.common.runtime.LSCCut;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.uml2.uml.Stereotype;

/**
 * It provides additional functionality to LSCInteractionVisualImpl regarding
 * the following: <br>
 * 1. Providing a {@link PropertyChangeSupport} in order to
 * notify {@link PropertyChangeListener}s on model changes, including those of
 * the interaction's fragments <br>
 * 2. Passing the run-time state of a live copy (cut, completion) on to the
 * listeners <br>
 */
public class LSCInteractionVisualImpl extends LSCInteractionVisualGenerated
		implements LSCInteractionVisual
{
	private PropertyChangeSupport listeners = null;
	/**
	 * One-shot switch, as in LSCCombinedFragmentVisualImpl: false suppresses the
	 * next change event from setValue and is then reset to true.
	 */
	private boolean notifyOnPropertyChange = true;
	
	public LSCInteractionVisualImpl()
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
	
	@Override
	public PropertyChangeSupport getListeners()
	{
		return listeners;
	}
	
	@Override
	public void setLSCCut(LSCCut lscCut)
	{
		listeners.firePropertyChange(PROPERTY_CHANGE_CUT_STATE, null, lscCut);
	}
	
	@Override
	public void setLSCTraceCut(LSCCut lscTraceCut)
	{
		listeners.firePropertyChange(PROPERTY_CHANGE_TRACE_CUT_STATE, null, lscTraceCut);
	}
	
	@Override
	public void setLSCCompletion(LSCCompletion lscCompletion)
	{
		listeners.firePropertyChange(PROPERTY_CHANGE_COMPLETION_STATE, null, lscCompletion);
	}
	
	@Override
	public void setLSCTraceCompletion(LSCCompletion lscTraceCompletion)
	{
		listeners.firePropertyChange(PROPERTY_CHANGE_TRACE_COMPLETION_STATE, null, lscTraceCompletion);
	}
	
	@Override
	public void setLSCTraceNameOfLiveCopy(String lscMainChartName)
	{
		listeners.firePropertyChange(PROPERTY_CHANGE_TRACE_NAME_OF_LIVE_COPY, null, lscMainChartName);
	}
	
	/**
	 * AddChild is fired after the lifeline is initialised, with null as old value
	 * and the new lifeline as new value.
	 */
	@Override
	public LSCLifeline createLSCLifeline(String name, String represents, LifelineType type, Binding binding)
	{
		LSCLifeline lifeline = super.createLSCLifeline(name, represents, type, binding);
		listeners.firePropertyChange("AddChild", null, lifeline);
		return lifeline;
	}
	
	@Override
	public LSCLifeline createLSCLifeline(String name, LifelineType type, Binding binding)
	{
		LSCLifeline lifeline = super.createLSCLifeline(name, type, binding);
		listeners.firePropertyChange("AddChild", null, lifeline);
		return lifeline;
	}
	
	@Override
	public boolean removeLSCLifeline(LSCLifeline lifeline)
	{
		String deletedLifelineId = lifeline.getLscId();
		boolean removed = super.removeLSCLifeline(lifeline);
		listeners.firePropertyChange("RemoveChild", deletedLifelineId, null);
		return removed;
	}
	
	@Override
	public LSCLifelineVisual createSuch(LSCLifeline inputLifeline, boolean copyVisualProperties)
	{
		// Both lifelines must be LSCLifelineVisual, or the casts throw
		// ClassCastException.
		LSCLifelineVisual lifeline = (LSCLifelineVisual)super.createSuch(inputLifeline);
		if (copyVisualProperties)
		{
			LSCLifelineVisual input = (LSCLifelineVisual)inputLifeline;
			lifeline.setX(input.getX());
			lifeline.setY(input.getY());
			lifeline.setWidth(input.getWidth());
			lifeline.setHeight(input.getHeight());
		}
		return lifeline;
	}
	
	@Override
	public void setX(int x, boolean notifyUpdate)
	{
		try
		{
			notifyOnPropertyChange = notifyUpdate;
			setX(x);
		}
		catch (ProfileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			notifyOnPropertyChange = true;
		}
	}
	
	/**
	 * Every profile property (X, IsMinimized, ...) is set through here, so its
	 * change reaches the listeners under the property's name.
	 */
	@Override
	public void setValue(Stereotype stereotype, String propertyName, Object newValue)
	{
		try
		{
			Object oldValue = getValue(stereotype, propertyName);
			if (oldValue != newValue)
			{
				super.setValue(stereotype, propertyName, newValue);
				if (notifyOnPropertyChange)
				{
					listeners.firePropertyChange(propertyName, oldValue, newValue);
				}
				else
				{
					notifyOnPropertyChange = true;
				}
			}
		}
		catch (ProfileNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
