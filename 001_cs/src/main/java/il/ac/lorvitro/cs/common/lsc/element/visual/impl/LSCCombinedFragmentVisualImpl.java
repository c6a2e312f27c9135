/*
 * Visual combined fragment that forwards model edits to the inherited implementation and reports
 * them as property change events. Operand creation is announced twice: on this fragment's
 * listeners and on the listeners of the interaction reached through the first covered lifeline.
 * Covered-lifeline changes go only to that interaction. The two-argument coordinate setters route
 * through the single-argument setters and use the notifyOnPropertyChange flag to let setValue
 * store a value without firing an event. Each catch of ProfileNotFoundException prints the stack
 * trace and carries on.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.impl;

import il.ac.lorvitro.cs.common.lsc.annotations.NonEditable;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCCombinedFragmentVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.generated.LSCCombinedFragmentVisualGenerated;
import il.ac.lorvitro.cs.common.lsc.profile.ProfileNotFoundException;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.Stereotype;

/**
 * It provides additional functionality to LSCCombinedFragmentVisualImpl
 * regarding the following: <br>
 * 1. Providing a {@link PropertyChangeSupport} in order to
 * notify {@link PropertyChangeListener}s on model changes <br>
 */
public class LSCCombinedFragmentVisualImpl extends LSCCombinedFragmentVisualGenerated
		implements LSCCombinedFragmentVisual
{
	private PropertyChangeSupport listeners = null;
	/**
	 * One-shot switch: false suppresses the next change event from setValue and is then reset to
	 * true. The coordinate setters also reset it to true after their call.
	 */
	private boolean notifyOnPropertyChange = true;
	
	public LSCCombinedFragmentVisualImpl()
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
	public LSCInteractionOperand createOpaqueOperand(String name, String opaqueExpression)
	{
		LSCInteractionOperand operand = super.createOpaqueOperand(name, opaqueExpression);
		
		listeners.firePropertyChange("AddChild", null, operand);
		// The parent interaction is found through the first covered lifeline, so at least one
		// lifeline must be covered before an operand is created; otherwise get(0) throws
		// IndexOutOfBoundsException.
		LSCInteractionVisual interaction = (LSCInteractionVisualImpl)((LSCLifeline)getLSCCovereds().get(0)).getLSCInteraction();
		interaction.getListeners().firePropertyChange("AddChild", null, operand);
		
		return operand;
	}
	
	@Override
	public boolean removeOperand(InteractionOperand operand)
	{
		// The id is taken before removal, and "RemoveChild" fires whether or not
		// super.removeOperand actually removed anything.
		String deletedOperandId = ((LSCInteractionOperand)operand).getLscId();
		boolean removed = super.removeOperand(operand);
		listeners.firePropertyChange("RemoveChild", deletedOperandId, null);
		return removed;
	}
	
	@Override
	public LSCInteractionOperand createSpoOperand(String name, List<LSCConstraintExpr> condition)
	{
		LSCInteractionOperand operand = super.createSpoOperand(name, condition);
		
		listeners.firePropertyChange("AddChild", null, operand);
		LSCInteractionVisual interaction = (LSCInteractionVisualImpl)((LSCLifeline)getLSCCovereds().get(0)).getLSCInteraction();
		interaction.getListeners().firePropertyChange("AddChild", null, operand);
		
		return operand;
	}
	
	@Override
	public void addCoveredLifeline(LSCLifeline lifeline)
	{
		super.addCoveredLifeline(lifeline);
		// After super.addCoveredLifeline the covered list is non-empty, so get(0) yields a
		// lifeline whose interaction receives the event, with the lifeline as the old value and
		// this fragment as the new value.
		LSCInteractionVisual interaction = (LSCInteractionVisual)getCovereds().get(0).getInteraction();
		interaction.getListeners().firePropertyChange("addedCoveredLifeline", lifeline, this);
	}
	
	@Override
	public boolean removeCoveredLifeline(LSCLifeline lifeline)
	{
		boolean removed = super.removeCoveredLifeline(lifeline);
		LSCInteractionVisual interaction;
		// The event fires only on an actual removal. It then reads the interaction from a lifeline
		// that is still covered, so at least one must remain.
		if (removed)
		{
			interaction = (LSCInteractionVisual)getCovereds().get(0).getInteraction();
			interaction.getListeners().firePropertyChange("removedCoveredLifeline", lifeline, this);
		}
		return removed;
	}
	
	@Override
	public void setX(int x, boolean notifyUpdate)
	{
		try
		{
			// The flag is set before the call so the setValue reached through setX(x) sees it. The
			// finally block restores true because setValue resets the flag only when the stored
			// reference changes. For setX(10, false) with X already holding that same Integer
			// object, setValue skips the write and the flag stays false until this finally runs.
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
	public void setLoopIterations(int iterations)
	{
		try
		{
			// The previous count is read from the first operand's guard maxint before the change,
			// so the fragment must have an operand with a guard. PropertyChangeSupport skips the
			// event when old and new counts are equal, for example setting 3 over 3.
			int prevIterations = ((LSCInteractionOperand)getLSCOperands().get(0)).getGuard().getMaxint().integerValue();
			super.setLoopIterations(iterations);
			listeners.firePropertyChange(
				"LoopIterations",
				prevIterations,
				iterations
			);
		}
		catch (ProfileNotFoundException e)
		{
			e.printStackTrace();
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
	
	@Override
	public void setValue(Stereotype stereotype, String propertyName, Object newValue)
	{
		try
		{
			Object oldValue = getValue(stereotype, propertyName);
			// References are compared, so a boxed value equal to but distinct from the stored one
			// still counts as a change and is written. PropertyChangeSupport then drops the event
			// when old equals new.
			if (oldValue != newValue)
			{
				super.setValue(stereotype, propertyName, newValue);
				if (notifyOnPropertyChange)
				{
					listeners.firePropertyChange(propertyName, oldValue, newValue);
				}
				else
				{
					// Suppression lasts for one changed write. Turning the flag back on here means
					// only the first change after a call such as setX(x, false) is silent.
					notifyOnPropertyChange = true;
				}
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
	public int getHeight()
	{
		return super.getHeight();
	}
}
