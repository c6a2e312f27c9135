package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.annotations.NonEditable;
import il.ac.lorvitro.cs.common.lsc.element.CombinedFragmentType;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCCombinedFragmentGenerated;

import java.util.Iterator;
import java.util.List;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InteractionConstraint;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.InteractionOperatorKind;
import org.eclipse.uml2.uml.LiteralInteger;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

public class LSCCombinedFragmentImpl extends LSCCombinedFragmentGenerated implements LSCCombinedFragment {

	boolean semanticZoomShow = true;


	@Override
	public InteractionOperand initLSCLoopFragment(
			final String name, final List<LSCLifeline> lifelines,
			final int numOfIterations) {
		return initLSCLoopFragment(name, lifelines, numOfIterations, numOfIterations);
	}


	public InteractionOperand initLSCLoopFragment(
			final String name, final List<LSCLifeline> lifelines,
			final int minNumOfIterations, final int maxNumOfIterations) {
		setType(CombinedFragmentType.SUBCHART);
		setName(name);
		getCovereds().addAll(lifelines);
		this.setInteractionOperator(InteractionOperatorKind.LOOP_LITERAL);

		final LSCInteractionOperand operand = (LSCInteractionOperand) createOperand(getLSCLoopOperandName());
		operand.setLscId(Utils.createUniqueID());
		operand.getCovereds().addAll(lifelines);

		InteractionConstraint constraint = operand.createGuard(name + "Guard");
		LiteralInteger minint = (LiteralInteger) constraint.createMinint("",
				null, UMLPackage.eINSTANCE.getLiteralInteger());
		minint.setValue(minNumOfIterations);
		LiteralInteger maxint = (LiteralInteger) constraint.createMaxint("",
				null, UMLPackage.eINSTANCE.getLiteralInteger());
		maxint.setValue(maxNumOfIterations);

		return operand;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment#initLSCSubChartFragment(java.lang.String, java.util.List)
	 */
	@Override
	public InteractionOperand initLSCSubChartFragment(
			final String name, final List<LSCLifeline> lifelines) {
		setType(CombinedFragmentType.SUBCHART);
		setName(name);
		getCovereds().addAll(lifelines);

		this.setInteractionOperator(InteractionOperatorKind.CONSIDER_LITERAL);

		final LSCInteractionOperand operand = createOpaqueOperand(name, "true");

		return operand;
	}

	@Override
	public void initLSCAltFragment(
			final String name, final List<LSCLifeline> lifelines,
			final int numOfOperands) {
		setType(CombinedFragmentType.SUBCHART);
		setName(name);
		getCovereds().addAll(lifelines);

		this.setInteractionOperator(InteractionOperatorKind.ALT_LITERAL);
		for (int i = 0; i < numOfOperands; i++) {
			createOpaqueOperand(name + "Oper" + i, "");
		}
	}

	@Override
	public LSCInteractionOperand createOpaqueOperand(final String name,
			final String opaqueExpression) {

		final LSCInteractionOperand operand = createBasicOperand(name);

		if (opaqueExpression != null
				&& operand.getGuard() != null
				&& operand.getGuard().getSpecification() != null
				&& operand.getGuard().getSpecification() instanceof OpaqueExpression) {
			((OpaqueExpression) operand.getGuard().getSpecification())
			.getBodies().add(opaqueExpression);
		}

		return operand;
	}

	private LSCInteractionOperand createBasicOperand(final String name){
		final LSCInteractionOperand operand = createLSCOperand(name);
		operand.setLscId(Utils.createUniqueID());
		operand.getCovereds().addAll(this.getCovereds());

		final InteractionConstraint constraint = operand
				.createGuard(name + "Guard");

		final OpaqueExpression opExpr = UMLFactory.eINSTANCE
				.createOpaqueExpression();
		constraint.setSpecification(opExpr);

		return operand;
	}

	/**
	 * Create Operand with SPO constraints
	 */
	@Override
	public LSCInteractionOperand createSpoOperand(String name,List<LSCConstraintExpr> constrExpressions){
		final LSCInteractionOperand operand = createBasicOperand(name);
		if (constrExpressions != null && constrExpressions.size() > 0){
			operand.setConstrExpressions(constrExpressions);
		}
		return operand;
	}

	@Override
	public boolean removeOperand(final InteractionOperand operand) {
		final boolean removed = getOperands().remove(operand);
		operand.destroy();

		return removed;
	}

	@Override
	public String getLSCLoopOperandName() {
		return getName() + "Oper";
	}

	/* (non-Javadoc)
	 *
	 * Add covered lifeline to the hierarchy from the combined fragment down to leaf operands
	 * @see il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment#addCoveredLifeline(il.ac.lorvitro.cs.common.lsc.element.LSCLifeline)
	 */
	@Override
	public void addCoveredLifeline(final LSCLifeline lifeline) {
		if (getOwner() != null && getOwner() instanceof LSCInteractionOperand) {
			final LSCInteractionOperand parentOper = (LSCInteractionOperand) getOwner();
			if (parentOper.getCovered(lifeline.getName()) == null) {
				parentOper.addCoveredLifeline(lifeline);
			}
		}

		if (getCovered(lifeline.getName()) == null) {
			getCovereds().add(lifeline);
		}

		if (getOwnedElements() == null){
			return;
		}

		for (Element owned : getOwnedElements()) {
			if (owned instanceof LSCInteractionOperand) {
				final LSCInteractionOperand childOper = (LSCInteractionOperand) owned;
				if (childOper.getCovered(lifeline.getName()) == null) {
					childOper.addCoveredLifeline(lifeline);
				}
			}
		}
	}

	/**
	 * Create operand named "true" with the opaque guard "true"
	 */
	@Override
	public LSCInteractionOperand createSpoOperandTrue() {
		return createOpaqueOperand("true", "true");
	}

	/* (non-Javadoc)
	 * Remove covered lifeline from hierarchy from combined fragment down to leaf operands
	 *
	 * @see il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment#removeCoveredLifeline(il.ac.lorvitro.cs.common.lsc.element.LSCLifeline)
	 */
	@Override
	public boolean removeCoveredLifeline(final LSCLifeline lifeline) {
		if (!canRemoveLifelineFromCovereds(lifeline))
			return false;

		if (getCovered(lifeline.getName()) != null) {
			getCovereds().remove(lifeline);
		}

		if (getOwnedElements() == null){
			return true;
		}

		for (Element owned : getOwnedElements()) {
			if (owned instanceof LSCInteractionOperand) {
				final LSCInteractionOperand childOper = (LSCInteractionOperand) owned;
				if (childOper.getCovered(lifeline.getName()) != null) {
					childOper.removeCoveredLifeline(lifeline);
				}
			}
		}
		return true;
	}

	/**
	 *
	 * Lifeline can be removed if it is not used in the fragment
	 *
	 * @param lifeline - lifeline to remove from fragment
	 * @return true if lifeline can be removed
	 */
	private boolean canRemoveLifelineFromCovereds(LSCLifeline lifeline) {

		if (getCovereds().size() == 1)
			return false;

		for (Object owned : this.getLSCOperands()) {
			LSCInteractionOperand operand = (LSCInteractionOperand) owned;
			for (InteractionFragment frag : operand.getFragmentsRecursively()) {
				if (lifeline.getCoveredBys().contains(frag)) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public void setLoopIterations(final int iterations) {
		if (!this.getInteractionOperator().equals(InteractionOperatorKind.LOOP_LITERAL)) {
			return;
		}

		LSCInteractionOperand loopOperand = (LSCInteractionOperand) this.getLSCOperands().get(0);
		((LiteralInteger) loopOperand.getGuard().getMinint()).setValue(iterations);
		((LiteralInteger) loopOperand.getGuard().getMaxint()).setValue(iterations);
	}


	/**
	 * The LscId value is read only.
	 * 
	 * @generated NOT
	 */
	@Override
	@NonEditable
	public String getLscId() {
		return super.getLscId();
	}


}
