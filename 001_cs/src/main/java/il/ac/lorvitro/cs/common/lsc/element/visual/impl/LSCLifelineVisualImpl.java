package il.ac.lorvitro.cs.common.lsc.element.visual.impl;

import il.ac.lorvitro.cs.common.lsc.element.visual.LSCLifelineVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.generated.LSCLifelineVisualGenerated;
import il.ac.lorvitro.cs.common.lsc.profile.ProfileNotFoundException;
import il.ac.lorvitro.cs.common.runtime.LSCBinding;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.uml2.uml.Stereotype;

/**
 * It provides additional functionality to LSCLifelineVisualImpl regarding the
 * following: <br>
 * 1. Providing a {@link PropertyChangeSupport} in order to
 * notify {@link PropertyChangeListener}s on model changes <br>
 * 2. Passing the run-time binding of a live copy on to the listeners <br>
 */
public class LSCLifelineVisualImpl extends LSCLifelineVisualGenerated
		implements LSCLifelineVisual
{
	private PropertyChangeSupport listeners = null;
	/**
	 * One-shot switch: false suppresses the next change event from setValue and
	 * is then reset to true.
	 */
	private boolean notifyOnPropertyChange = true;
	
	public LSCLifelineVisualImpl()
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
	public void setLSCTraceBinding(LSCBinding lscTraceBinding)
	{
		listeners.firePropertyChange(PROPERTY_CHANGE_TRACE_BINDING_STATE, null, lscTraceBinding);
	}
	
	@Override
	public void setLSCTraceNameOfBoundedLifeline(String lscTraceNameOfBoundedLifeline)
	{
		listeners.firePropertyChange(PROPERTY_CHANGE_TRACE_NAME_OF_BOUNDED_LL, null, lscTraceNameOfBoundedLifeline);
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
	
	@Override
	public void setY(int y, boolean notifyUpdate)
	{
		try
		{
			notifyOnPropertyChange = notifyUpdate;
			setY(y);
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
	
	@Override
	public void setWidth(int width, boolean notifyUpdate)
	{
		try
		{
			notifyOnPropertyChange = notifyUpdate;
			setWidth(width);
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
	
	@Override
	public void setHeight(int height, boolean notifyUpdate)
	{
		try
		{
			notifyOnPropertyChange = notifyUpdate;
			setHeight(height);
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
	 * Every profile property (Type, Binding, X, ...) is set through here, so its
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
