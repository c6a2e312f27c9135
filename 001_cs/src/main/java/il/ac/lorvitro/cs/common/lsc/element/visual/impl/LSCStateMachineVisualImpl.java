/*
 * Gives the generated state machine element property change notification and a way to update
 * geometry quietly. Name and stereotype value changes are fired on this element's own listener
 * support. Reordering, operand changes and covered lifeline changes are fired on the interaction
 * reached through the first covered lifeline, and on the old and new operands. Each two-argument
 * geometry setter lowers the shared notifyOnPropertyChange flag so that setValue stores without
 * firing, then restores it in a finally block.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionOperandVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCStateMachineVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.generated.LSCStateMachineVisualGenerated;
import il.ac.lorvitro.cs.common.lsc.profile.ProfileNotFoundException;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Stereotype;

public class LSCStateMachineVisualImpl extends LSCStateMachineVisualGenerated implements LSCStateMachineVisual {

	private PropertyChangeSupport listeners = null;
	// cleared by the set*(value, false) methods to skip one property change event
	private boolean notifyOnPropertyChange = true;

	public LSCStateMachineVisualImpl() {
		listeners = new PropertyChangeSupport(this);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// Registers a listener at most once, since PropertyChangeSupport would otherwise keep
		// duplicates and deliver each event to it repeatedly.
		for (PropertyChangeListener curlistener : listeners.getPropertyChangeListeners()) {
			if (curlistener.equals(listener)) {
				return;
			}
		}
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	public void setX(int x, boolean notifyUpdate) {
		try {
			// Silences at most the next event; the finally block raises the flag again even when
			// setX throws.
			notifyOnPropertyChange = notifyUpdate;
			setX(x);
		} catch (ProfileNotFoundException e) {
			e.printStackTrace();
		} finally {
			notifyOnPropertyChange = true;
		}
	}

	/**
	 * Same pattern as setX(int, boolean), for the vertical position.
	 */
	public void setY(int y, boolean notifyUpdate) {
		try {
			notifyOnPropertyChange = notifyUpdate;
			setY(y);
		} catch (ProfileNotFoundException e) {
			e.printStackTrace();
		} finally {
			notifyOnPropertyChange = true;
		}
	}

	/**
	 * Same pattern as setX(int, boolean), for the width.
	 */
	public void setWidth(int width, boolean notifyUpdate) {
		try {
			notifyOnPropertyChange = notifyUpdate;
			setWidth(width);
		} catch (ProfileNotFoundException e) {
			e.printStackTrace();
		} finally {
			notifyOnPropertyChange = true;
		}
	}

	/**
	 * Same pattern as setX(int, boolean), for the height.
	 */
	public void setHeight(int height, boolean notifyUpdate) {
		try {
			notifyOnPropertyChange = notifyUpdate;
			setHeight(height);
		} catch (ProfileNotFoundException e) {
			e.printStackTrace();
		} finally {
			notifyOnPropertyChange = true;
		}
	}

	public void setValue(Stereotype stereotype, String propertyName, Object newValue) {
		try {
			Object oldValue = getValue(stereotype, propertyName);
			// Reference comparison: only a different object is written. A silenced write raises
			// the flag immediately, so a second change within the same call would fire normally.
			if (oldValue != newValue) {
				super.setValue(stereotype, propertyName, newValue);
				if (notifyOnPropertyChange) {
					listeners.firePropertyChange(propertyName, oldValue, newValue);
				} else {
					notifyOnPropertyChange = true;
				}
			}
		} catch (ProfileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void addCoveredLifeline(LSCLifeline lifeline) {
		super.addCoveredLifeline(lifeline);
		// After the add, the first covered lifeline leads to the interaction; the event carries
		// the lifeline as old value and this element as new value.
		LSCInteractionVisual interaction = (LSCInteractionVisual) this.getCovereds().get(0).getInteraction();
		interaction.getListeners().firePropertyChange("addedCoveredLifeline", lifeline, this);
	}

	public void removeCoveredLifeline(LSCLifeline lifeline) {
		super.removeCoveredLifeline(lifeline);
		// Taken from the removed lifeline, which stays in the interaction when it was the last covered one.
		LSCInteractionVisual interaction = (LSCInteractionVisual) lifeline.getInteraction();
		interaction.getListeners().firePropertyChange("removedCoveredLifeline", lifeline, this);
	}

	@Override
	public void setName(String newName) {
		String oldName = this.getName();
		// Events fire only when the reference changes; PropertyChangeSupport also drops them when
		// both names are equal and non-null.
		if (oldName != newName) {
			super.setName(newName);
			listeners.firePropertyChange("Name", oldName, newName);
		}
	}

	@Override
	public void move(InteractionFragment relativeTo, boolean before) {
		super.move(relativeTo, before);
		// Requires at least one covered lifeline, because get(0) throws on an empty list.
		LSCInteractionVisual interaction = (LSCInteractionVisual) this.getCovereds().get(0).getInteraction();
		interaction.getListeners().firePropertyChange("ChangeChildrenOrder", before, this);
	}

	@Override
	public void addToOper(InteractionFragment aboveFrag, InteractionFragment belowFrag) {
		// Captured before the superclass moves the element, because the enclosing operand changes
		// during the move. Without an old operand, the interaction receives MoveFromParent.
		LSCInteractionOperandVisual oldParentOperand = (LSCInteractionOperandVisual) this.getEnclosingOperand();
		LSCInteractionVisual parentInteraction = (LSCInteractionVisual) this.getCovereds().get(0).getInteraction();
		super.addToOper(aboveFrag, belowFrag);
		if (oldParentOperand != null) {
			oldParentOperand.getListeners().firePropertyChange("MoveFromParent", this, null);
		} else {
			parentInteraction.getListeners().firePropertyChange("MoveFromParent", this, null);
		}
		// Re-read after the move. If the element now sits at top level, the interaction gets
		// MoveToParent, and ChangeChildrenOrder with true always follows.
		if (this.getEnclosingOperand() != null) {
			LSCInteractionOperandVisual parentOperand = (LSCInteractionOperandVisual) this.getEnclosingOperand();
			parentOperand.getListeners().firePropertyChange("MoveToParent", null, this);
		} else {
			parentInteraction.getListeners().firePropertyChange("MoveToParent", null, this);
		}
		parentInteraction.getListeners().firePropertyChange("ChangeChildrenOrder", true, this);
	}

	@Override
	public void addToOper(LSCInteractionOperand parentOper) {
		// Same capture order as the other overload. MoveToParent, however, goes directly to
		// parentOper cast to its visual type.
		LSCInteractionOperandVisual oldParentOperand = (LSCInteractionOperandVisual) this.getEnclosingOperand();
		LSCInteractionVisual parentInteraction = (LSCInteractionVisual) this.getCovereds().get(0).getInteraction();
		super.addToOper(parentOper);
		if (oldParentOperand != null) {
			oldParentOperand.getListeners().firePropertyChange("MoveFromParent", this, null);
		} else {
			parentInteraction.getListeners().firePropertyChange("MoveFromParent", this, null);
		}
		((LSCInteractionOperandVisual) parentOper).getListeners().firePropertyChange("MoveToParent", null, this);
		parentInteraction.getListeners().firePropertyChange("ChangeChildrenOrder", true, this);
	}

}
