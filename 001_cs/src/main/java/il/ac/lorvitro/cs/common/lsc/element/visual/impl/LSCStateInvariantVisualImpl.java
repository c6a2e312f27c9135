/*
 * Adds property change notification to the generated state invariant element and lets its position
 * and size change without an event. Name and stereotype value changes go to this element's own
 * listeners, which getListeners exposes. Moves, operand changes and covered lifeline changes are
 * announced on the enclosing interaction, reached through the first covered lifeline, and on the
 * operands involved. The notifyOnPropertyChange flag links the two-argument geometry setters to
 * setValue: each setter lowers it for one call and always restores it.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.impl;

import il.ac.lorvitro.cs.common.lsc.annotations.NonEditable;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionOperandVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCStateInvariantVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.generated.LSCStateInvariantVisualGenerated;
import il.ac.lorvitro.cs.common.lsc.profile.ProfileNotFoundException;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Stereotype;

public class LSCStateInvariantVisualImpl extends LSCStateInvariantVisualGenerated implements LSCStateInvariantVisual {

	private PropertyChangeSupport listeners = null;
	// cleared by the set*(value, false) methods to skip one property change event
	private boolean notifyOnPropertyChange = true;

	public LSCStateInvariantVisualImpl() {
		listeners = new PropertyChangeSupport(this);
	}

	public void setName(String newName) {
		String oldName = this.getName();
		if (oldName != newName) {
			super.setName(newName);
			listeners.firePropertyChange("Name", oldName, newName);
		}
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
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

	public PropertyChangeSupport getListeners() {
		return this.listeners;
	}

	public void move(InteractionFragment relativeTo, boolean before) {
		super.move(relativeTo, before);
		// Reaches the interaction through the first covered lifeline, so at least one lifeline
		// must be covered; get(0) on an empty list throws.
		LSCInteractionVisual interaction = (LSCInteractionVisual) this.getLSCCovereds().get(0).getLSCInteraction();
		interaction.getListeners().firePropertyChange("ChangeChildrenOrder", before, this);
	}

	public void addToOper(InteractionFragment aboveFrag, InteractionFragment belowFrag) {
		// Old operand and interaction are captured before the superclass moves the element. A null
		// operand means top level, so the interaction receives MoveFromParent.
		LSCInteractionOperandVisual oldParentOperand = (LSCInteractionOperandVisual) this.getEnclosingOperand();
		LSCInteractionVisual parentInteraction = (LSCInteractionVisual) this.getCovereds().get(0).getInteraction();
		super.addToOper(aboveFrag, belowFrag);
		if (oldParentOperand != null) {
			oldParentOperand.getListeners().firePropertyChange("MoveFromParent", this, null);
		} else {
			parentInteraction.getListeners().firePropertyChange("MoveFromParent", this, null);
		}
		// The enclosing operand is re-read after the move; without one, the interaction counts as
		// the new parent.
		if (this.getEnclosingOperand() != null) {
			LSCInteractionOperandVisual parentOperand = (LSCInteractionOperandVisual) this.getEnclosingOperand();
			parentOperand.getListeners().firePropertyChange("MoveToParent", null, this);
		} else {
			parentInteraction.getListeners().firePropertyChange("MoveToParent", null, this);
		}
		parentInteraction.getListeners().firePropertyChange("ChangeChildrenOrder", true, this);
	}

	public void addToOper(LSCInteractionOperand parentOper) {
		LSCInteractionOperandVisual oldParentOperand = (LSCInteractionOperandVisual) this.getEnclosingOperand();
		LSCInteractionVisual parentInteraction = (LSCInteractionVisual) this.getCovereds().get(0).getInteraction();
		// Unlike the other overload, MoveToParent below goes straight to parentOper cast to its
		// visual type, not to a re-read enclosing operand.
		super.addToOper(parentOper);
		if (oldParentOperand != null) {
			oldParentOperand.getListeners().firePropertyChange("MoveFromParent", this, null);
		} else {
			parentInteraction.getListeners().firePropertyChange("MoveFromParent", this, null);
		}
		((LSCInteractionOperandVisual) parentOper).getListeners().firePropertyChange("MoveToParent", null, this);
		parentInteraction.getListeners().firePropertyChange("ChangeChildrenOrder", true, this);
	}

	public void addCoveredLifeline(LSCLifeline lifeline) {
		super.addCoveredLifeline(lifeline);
		// Read after the add, so the covered list is not empty. The event names the lifeline as
		// old value and this invariant as new value.
		LSCInteractionVisual interaction = (LSCInteractionVisual) this.getCovereds().get(0).getInteraction();
		interaction.getListeners().firePropertyChange("addedCoveredLifeline", lifeline, this);
	}

	public void removeCoveredLifeline(LSCLifeline lifeline) {
		super.removeCoveredLifeline(lifeline);
		// Taken from the removed lifeline, which stays in the interaction when it was the last covered one.
		LSCInteractionVisual interaction = (LSCInteractionVisual) lifeline.getInteraction();
		interaction.getListeners().firePropertyChange("removedCoveredLifeline", lifeline, this);
	}

	public void setX(int x, boolean notifyUpdate) {
		try {
			// The flag is lowered only for this call. The finally block restores true even when
			// setX throws, so a skipped event never carries over to a later setter.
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
			// With the flag down, the value is stored silently and the flag is raised at once, so
			// a lowering silences at most one change. If the value is unchanged, the flag stays
			// down until the caller's finally block restores it.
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

	@Override
	@NonEditable
	public int getY() {
		return super.getY();
	}

	@Override
	@NonEditable
	public int getX() {
		return super.getX();
	}

}
