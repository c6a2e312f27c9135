/*
 * Represents entering one operand of an alt, opt or loop. The guard covers every lifeline of its
 * combined fragment, so taking it advances all of them together, and it keeps the operand's guard
 * expression.
 */
package il.ac.lorvitro.cs.s2a.compiler.lib;

import org.eclipse.uml2.uml.InteractionOperand;

/**
 * The guard of one operand of a combined fragment; taking it enters the operand.
 */
public class MUSDInteractionGuard extends MSDInteractionFragment {

	private final MSDInteraction interaction;
	private final MUSDCombinedFragment combined;
	private final String expression;
	private final boolean constantLoopGuard;

	MUSDInteractionGuard(InteractionOperand operand, MUSDCombinedFragment combined, MSDInteraction interaction) {
		this.interaction = interaction;
		this.combined = combined;
		lifelines.addAll(combined.getLifelines());
		// A guard is hot when its operand or its whole fragment is hot.
		hot = MUSDCombinedFragment.temperature(operand) || combined.isHot();
		boolean hasSpecification = operand.getGuard() != null && operand.getGuard().getSpecification() != null;
		expression = MSDConstraint.expressionText(hasSpecification ? operand.getGuard().getSpecification() : null);
		// A loop guard with no expression reads "true" and so marks a constant loop; the text must
		// be exactly "true".
		constantLoopGuard = combined.getType() == LOOP && expression.equals("true");
	}

	@Override
	public int getType() {
		return GUARD;
	}

	public boolean isConstantLoopGuard() {
		return constantLoopGuard;
	}

	public MSDInteraction getEnclosingInteraction() {
		return interaction;
	}

	public MUSDCombinedFragment getEnclosingCombinedFragment() {
		return combined;
	}

	@Override
	public String toString() {
		return expression;
	}
}
