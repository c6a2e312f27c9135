/*
 * Declares an interaction use with modal attributes, an id, typed covered lifelines, and methods
 * to move it, change its lifelines and place it in an operand.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.annotations.RedirectMethod;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionUse;

public interface LSCStateMachine extends InteractionUse, LSCModal {
	/**
	 * Tagged with RedirectMethod naming getCovereds, the inherited list this typed getter pairs
	 * with.
	 */
	@RedirectMethod(methodName="getCovereds")
	EList<LSCLifeline> getLSCCovereds();
	
	@Profile void setLscId(String id);
	@Profile String getLscId();
	
	void move(InteractionFragment iFragment, boolean after);
	void addCoveredLifeline(LSCLifeline lifeline);
	void removeCoveredLifeline(LSCLifeline lifeline);
	
	void addToOper(InteractionFragment f1, InteractionFragment f2);
	void addToOper(LSCInteractionOperand interactionOperand);
}
