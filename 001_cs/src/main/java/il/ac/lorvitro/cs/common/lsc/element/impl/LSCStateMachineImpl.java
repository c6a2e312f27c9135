/*
 * Implements lifeline coverage and placement for an LSC state-machine fragment. Coverage changes
 * are checked by lifeline name. The addToOper methods insert the element into the fragment list of
 * the neighbour's operand, or of its interaction when it has no operand, and then align the
 * element's enclosing operand with the neighbour's.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateMachine;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCStateMachineGenerated;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.InteractionFragment;

public class LSCStateMachineImpl extends LSCStateMachineGenerated implements
        LSCStateMachine {

	@Override
	public void addCoveredLifeline(LSCLifeline lifeline) {
		// A lifeline whose name is already covered is not added again.
		if (getCovered(lifeline.getName()) == null) {
			getCovereds().add(lifeline);
		}

	}

	@Override
	public void removeCoveredLifeline(LSCLifeline lifeline) {
		if (getCovered(lifeline.getName()) != null) {
			getCovereds().remove(lifeline);
		}
	}
	
	@Override
	public void move(InteractionFragment relativeTo, boolean before) {
		Utils.moveFragment(this, relativeTo, before);
	}
	
	@Override
	public void addToOper(InteractionFragment aboveFrag,
			InteractionFragment belowFrag) {
		// With only belowFrag the element goes first, with only aboveFrag it goes last, and with
		// both it goes directly above belowFrag.
		if (aboveFrag == null && belowFrag == null)
			return;
		InteractionFragment frag;
		if (aboveFrag == null) {
			placeFirst(belowFrag);
			frag = belowFrag;
		} else if (belowFrag == null) {
			placeLast(aboveFrag);
			frag = aboveFrag;
		} else {
			moveAbove(belowFrag);
			frag = belowFrag;
		}
		if (getEnclosingOperand() != frag.getEnclosingOperand()) {
			setEnclosingOperand(frag.getEnclosingOperand());
		}
	}

	private void moveAbove(InteractionFragment frag) {
		EList<InteractionFragment> fragments = null;
		if (frag.getEnclosingOperand() == null)
			fragments = frag.getEnclosingInteraction().getFragments();
		else
			fragments = frag.getEnclosingOperand().getFragments();
		int index = fragments.indexOf(frag);
		// Nothing is inserted when frag is absent from the list, because indexOf returns -1.
		if (index >= 0)
			fragments.add(index, this);
	}

	private void placeFirst(InteractionFragment frag) {
		EList<InteractionFragment> fragments = null;
		if (frag.getEnclosingOperand() == null)
			fragments = frag.getEnclosingInteraction().getFragments();
		else
			fragments = frag.getEnclosingOperand().getFragments();
		fragments.add(0, this);
	}

	private void placeLast(InteractionFragment frag) {
		EList<InteractionFragment> fragments = null;
		if (frag.getEnclosingOperand() == null)
			fragments = frag.getEnclosingInteraction().getFragments();
		else
			fragments = frag.getEnclosingOperand().getFragments();
		fragments.add(this);
	}

	@Override
	public void addToOper(LSCInteractionOperand parentOper) {
		// Appends to the operand's fragments and then sets the enclosing operand if it differs.
		parentOper.getFragments().add(this);
		if (getEnclosingOperand() != parentOper) {
			setEnclosingOperand(parentOper);
		}
	}
}
