/*
 * Visual collaboration that wraps the inherited add, remove, rename and copy operations so each
 * change is also announced to registered PropertyChangeListeners. Structural changes are reported
 * as "AddChild" with the new interaction as the new value, or as "RemoveChild" with the removed
 * interaction's id as the old value. Renames are reported as "Name". Listeners register through
 * addPropertyChangeListener, which skips any listener equal to one already registered.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCCollaborationVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.generated.LSCCollaborationVisualGenerated;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * It provides additional functionality to LSCCollaborationVisualImpl regarding
 * the following: <br>
 * 1. Providing a {@link PropertyChangeSupport} in order to
 * notify {@link PropertyChangeListener}s on model changes <br>
 */
public class LSCCollaborationVisualImpl extends LSCCollaborationVisualGenerated
		implements LSCCollaborationVisual
{
	private PropertyChangeSupport listeners = null;
	
	public LSCCollaborationVisualImpl()
	{
		listeners = new PropertyChangeSupport(this);
	}
	
	@Override
	public void setName(String newName)
	{
		String oldName = getName();
		// This compares references, not string contents. PropertyChangeSupport then drops the
		// event itself if old and new are equal and non-null, so an equal but distinct name is
		// stored without a notification.
		if (oldName != newName)
		{
			super.setName(newName);
			listeners.firePropertyChange("Name", oldName, newName);
		}
	}
	
	@Override
	public void removeLSC(LSCInteraction lsc)
	{
		// The id is read before super.removeLSC so it is still available for the event after the
		// interaction is gone.
		String deletedLscId = lsc.getLscId();
		super.removeLSC(lsc);
		listeners.firePropertyChange("RemoveChild", deletedLscId, null);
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
	public LSCInteractionVisual createSuch(LSCInteraction inputLsc,
			boolean copyVisualProperties)
	{
		// Only width, X and Y are copied, and height keeps whatever createSuch produced. With
		// copyVisualProperties true, inputLsc must itself be an LSCInteractionVisual, or the cast
		// throws ClassCastException.
		LSCInteractionVisual lsc = (LSCInteractionVisual)super
				.createSuch(inputLsc);
		if (copyVisualProperties)
		{
			lsc
					.setWidth(((LSCInteractionVisual)inputLsc).getWidth());
			lsc
					.setX(((LSCInteractionVisual)inputLsc).getX());
			lsc
					.setY(((LSCInteractionVisual)inputLsc).getY());
		}
		return lsc;
	}
	
	@Override
	public LSCInteraction createLSC(final String interactionName, final int index)
	{
		// call the super method
		LSCInteraction interaction = super.createLSC(interactionName, index);
		
		// notify the listeners
		listeners.firePropertyChange("AddChild", null, interaction);
		
		return interaction;
	}
}
