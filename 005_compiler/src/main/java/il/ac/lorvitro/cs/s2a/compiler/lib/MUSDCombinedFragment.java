package il.ac.lorvitro.cs.s2a.compiler.lib;

import il.ac.lorvitro.cs.common.uml2.ModalProfileUtils;

import java.util.ArrayList;

import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.InteractionOperatorKind;
import org.eclipse.uml2.uml.LiteralInteger;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * An alternative, option or loop of a chart. Its operands are entered through their guards; a
 * loop (LOOP) goes back to its guard after each iteration.
 */
public class MUSDCombinedFragment extends MSDInteractionFragment {

	private final int type;
	private final ArrayList<MUSDInteractionGuard> guards = new ArrayList<MUSDInteractionGuard>();
	private final int loopLimit;

	MUSDCombinedFragment(CombinedFragment fragment, MSDInteraction interaction) {
		for (org.eclipse.uml2.uml.Lifeline line : fragment.getCovereds())
			lifelines.add(interaction.getLine(line));
		hot = temperature(fragment);
		boolean loop = fragment.getInteractionOperator() == InteractionOperatorKind.LOOP_LITERAL;
		type = loop ? LOOP : ALT;
		int limit = -1;
		if (loop && !fragment.getOperands().isEmpty() && fragment.getOperands().get(0).getGuard() != null) {
			ValueSpecification max = fragment.getOperands().get(0).getGuard().getMaxint();
			if (max instanceof LiteralInteger)
				limit = ((LiteralInteger) max).getValue();
		}
		loopLimit = limit;
	}

	/** Temperature of a fragment or operand; one without the modal stereotype counts as cold. */
	static boolean temperature(org.eclipse.uml2.uml.NamedElement element) {
		try {
			return ModalProfileUtils.getTemperatureBooleanValue(element);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	void addGuard(MUSDInteractionGuard guard) {
		guards.add(guard);
	}

	public static boolean isCombined(MSDInteractionFragment fragment) {
		return fragment instanceof MUSDCombinedFragment;
	}

	@Override
	public int getType() {
		return type;
	}

	/** The guards in operand order. */
	public ArrayList<MUSDInteractionGuard> getAllGuards() {
		return guards;
	}

	/** The iteration bound of a constant loop, -1 when unbounded. */
	public int getLoopLimit() {
		return loopLimit;
	}
}
