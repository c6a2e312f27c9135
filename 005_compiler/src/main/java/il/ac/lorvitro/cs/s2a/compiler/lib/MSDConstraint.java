package il.ac.lorvitro.cs.s2a.compiler.lib;

import il.ac.lorvitro.cs.common.uml2.ModalProfileUtils;

import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.StateInvariant;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * A condition of a chart: a Java boolean expression over the lifelines and variables, hot
 * (violated when false) or cold (the chart exits when false).
 */
public class MSDConstraint extends MSDInteractionFragment {

	private final String expression;

	MSDConstraint(StateInvariant invariant, MSDInteraction interaction) {
		for (org.eclipse.uml2.uml.Lifeline line : invariant.getCovereds())
			lifelines.add(interaction.getLine(line));
		hot = ModalProfileUtils.getTemperatureBooleanValue(invariant);
		execute = ModalProfileUtils.getExecutionBooleanValue(invariant);
		ValueSpecification spec = invariant.getInvariant() == null ? null : invariant.getInvariant().getSpecification();
		expression = expressionText(spec);
	}

	/** The text of an expression; an empty one reads "true". */
	static String expressionText(ValueSpecification spec) {
		String text = null;
		if (spec instanceof OpaqueExpression) {
			if (!((OpaqueExpression) spec).getBodies().isEmpty())
				text = ((OpaqueExpression) spec).getBodies().get(0);
		} else if (spec != null) {
			text = spec.stringValue();
		}
		return text == null || text.trim().length() == 0 ? "true" : text;
	}

	@Override
	public int getType() {
		return CONSTRAINT;
	}

	@Override
	public String toString() {
		return expression;
	}
}
