/*
 * Wraps the generated message element so that each change a view must redraw is announced as a
 * java.beans property change event. Name, validity, argument, stereotype value, trace signature
 * and forbidden level events go to this message's own listeners. Moves are announced on the
 * listener supports of the enclosing interaction and of the operand that holds the message's
 * invocation or execution specification. Overrides that change the model call the superclass first
 * and fire afterwards, so listeners that read the model already see the new state.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.impl;

import il.ac.lorvitro.cs.common.lsc.element.ForbiddenLevel;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperation;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionOperandVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCInteractionVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCMessageVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.generated.LSCMessageVisualGenerated;
import il.ac.lorvitro.cs.common.lsc.profile.ProfileNotFoundException;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Stereotype;

public class LSCMessageVisualImpl extends LSCMessageVisualGenerated implements LSCMessageVisual {

	/**
	 * Built in the constructor with this message as the source of every event fired through it.
	 */
	private PropertyChangeSupport listeners = null;

	public LSCMessageVisualImpl() {
		listeners = new PropertyChangeSupport(this);
	}

	@Override
	public void setName(String newName) {
		String oldName = this.getName();
		// Compares references, so an equal but distinct String still reaches the superclass;
		// PropertyChangeSupport itself drops the event when both values are equal and non-null.
		if (oldName != newName) {
			super.setName(newName);
			listeners.firePropertyChange("Name", oldName, newName);
		}
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// PropertyChangeSupport accepts the same listener more than once; this equals scan keeps
		// each one registered at most once, so a single remove call detaches it.
		for (PropertyChangeListener curlistener : listeners.getPropertyChangeListeners()) {
			if (curlistener.equals(listener)) {
				return;
			}
		}
		listeners.addPropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	public void move(InteractionFragment relativeTo, boolean before) {
		// The superclass reorders first. The event carries the direction flag as old value and
		// this message as new value, first to the interaction and then to the operand enclosing
		// the execution specification, if any.
		super.move(relativeTo, before);
		((LSCInteractionVisual) this.getInteraction()).getListeners().firePropertyChange("ChangeChildrenOrder", before,
				this);
		if (this.getExecutionSpecification().getEnclosingOperand() != null) {
			LSCInteractionOperandVisual operand = (LSCInteractionOperandVisual) this.getExecutionSpecification()
					.getEnclosingOperand();
			operand.getListeners().firePropertyChange("ChangeChildrenOrder", before, this);
		}
	}

	public void addToOper(InteractionFragment aboveFrag, InteractionFragment belowFrag) {
		// The old operand is read before the superclass moves the message, because afterwards the
		// enclosing operand already reflects the new parent. A null operand means the message sat
		// directly in the interaction, so the interaction receives MoveFromParent instead.
		LSCInteractionOperandVisual oldParentOperand = (LSCInteractionOperandVisual) this.getInvocationSpecification()
				.getEnclosingOperand();
		LSCInteractionVisual parentInteraction = (LSCInteractionVisual) this.getInteraction();
		super.addToOper(aboveFrag, belowFrag);
		if (oldParentOperand != null) {
			oldParentOperand.getListeners().firePropertyChange("MoveFromParent", this, null);
		} else {
			parentInteraction.getListeners().firePropertyChange("MoveFromParent", this, null);
		}
		// Re-read after the move: the new operand, or the interaction at top level, receives
		// MoveToParent, and ChangeChildrenOrder always follows on the interaction with true as old
		// value.
		LSCInteractionOperandVisual parentOperand = (LSCInteractionOperandVisual) this.getInvocationSpecification()
				.getEnclosingOperand();
		if (parentOperand != null) {
			parentOperand.getListeners().firePropertyChange("MoveToParent", null, this);
		} else {
			parentInteraction.getListeners().firePropertyChange("MoveToParent", null, this);
		}
		parentInteraction.getListeners().firePropertyChange("ChangeChildrenOrder", true, this);
	}

	public void addToOper(LSCInteractionOperand parentOper) {
		// Same event sequence as the overload above: MoveFromParent on the old container,
		// MoveToParent on the new one, then ChangeChildrenOrder on the interaction.
		LSCInteractionOperandVisual oldParentOperand = (LSCInteractionOperandVisual) this.getInvocationSpecification()
				.getEnclosingOperand();
		LSCInteractionVisual parentInteraction = (LSCInteractionVisual) this.getInteraction();
		super.addToOper(parentOper);
		if (oldParentOperand != null) {
			oldParentOperand.getListeners().firePropertyChange("MoveFromParent", this, null);
		} else {
			parentInteraction.getListeners().firePropertyChange("MoveFromParent", this, null);
		}
		LSCInteractionOperandVisual parentOperand = (LSCInteractionOperandVisual) this.getInvocationSpecification()
				.getEnclosingOperand();
		if (parentOperand != null) {
			parentOperand.getListeners().firePropertyChange("MoveToParent", null, this);
		} else {
			parentInteraction.getListeners().firePropertyChange("MoveToParent", null, this);
		}
		parentInteraction.getListeners().firePropertyChange("ChangeChildrenOrder", true, this);
	}

	@Override
	public LSCOperation createOperationAndArguments(List<MessageParameter> messageArguments, String returnTypeStr,
			Model model, LSCLifeline targetLifeline) {
		LSCOperation operation = super.createOperationAndArguments(messageArguments, returnTypeStr, model,
				targetLifeline);
		// A null old value is never suppressed by PropertyChangeSupport, so every call notifies
		// listeners.
		listeners.firePropertyChange("Arguments", null, operation);
		return operation;
	}

	public void setValue(Stereotype stereotype, String propertyName, Object newValue) {
		// ProfileNotFoundException from either call is printed and swallowed. In that case no
		// event fires, and the caller gets no sign of the failure.
		try {
			Object oldValue = getValue(stereotype, propertyName);
			if (oldValue != newValue) {
				super.setValue(stereotype, propertyName, newValue);
				listeners.firePropertyChange(propertyName, oldValue, newValue);
			}
		} catch (ProfileNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setValid(boolean isValid) {
		// The boolean overload of firePropertyChange would also skip equal values; this check
		// additionally keeps the superclass from being called when nothing changes.
		boolean oldValid = this.getValid();
		if (oldValid != isValid) {
			super.setValid(isValid);
			listeners.firePropertyChange("Valid", oldValid, isValid);
		}
	}
	
	@Override
	public void setLSCTraceMsgSignature(String signature, String signatureWithArgNames) {
		// Passes the plain signature as old value and the form with argument names as new value.
		// When both strings are equal and non-null, PropertyChangeSupport delivers nothing.
		listeners.firePropertyChange("ChangeTraceSignature", signature, signatureWithArgNames);	
	}

	@Override
	public void setForbiddenLevel(ForbiddenLevel forbiddenLevel) {
		// Events fire only when the level changes to ALL_MESSAGES; any other change is stored
		// without an event. The same event goes to this message, to the operand enclosing the
		// invocation specification when present, and to the interaction.
		ForbiddenLevel prevForbiddenLevel = getForbiddenLevel();
		super.setForbiddenLevel(forbiddenLevel);
		if (!prevForbiddenLevel.equals(forbiddenLevel) && forbiddenLevel.equals(ForbiddenLevel.ALL_MESSAGES)) {
			listeners.firePropertyChange("forbiddenLevel", this, forbiddenLevel);
			LSCInteractionOperandVisual parentOperand = (LSCInteractionOperandVisual) this.getInvocationSpecification()
					.getEnclosingOperand();
			if (parentOperand != null) {
				parentOperand.getListeners().firePropertyChange("forbiddenLevel", this, forbiddenLevel);
			}
			((LSCInteractionVisual) this.getInteraction()).getListeners().firePropertyChange("forbiddenLevel", this,
					forbiddenLevel);
		}
	}

}
