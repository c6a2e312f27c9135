package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.annotations.NonEditable;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCInteractionOperandGenerated;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.uml2.uml.InteractionConstraint;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.InteractionOperatorKind;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.UMLFactory;

public class LSCInteractionOperandImpl extends LSCInteractionOperandGenerated implements LSCInteractionOperand {

	@Override
	public void setName(String newName) {
		super.setName(newName);
		if (getGuard() != null)
			getGuard().setName(newName + "Guard");
	}

	@Override
	public String getLabel() {
		InteractionOperatorKind kind = ((LSCCombinedFragment) getOwner()).getInteractionOperator();

		if (kind.equals(InteractionOperatorKind.LOOP_LITERAL)) {

			return getLSCLoopLabel();
		}
		return getLSCOperandLabel();
	}

	private String getLSCLoopLabel() {
		if (this.getGuard() == null)
			return null;

		int min = this.getGuard().getMinint().integerValue();
		int max = this.getGuard().getMaxint().integerValue();

		if ((min == -1) && (max == -1)) {
			return " * ";
		}

		return " " + min + " ";
	}

	private String getLSCOperandLabel() {
		return getName();
	}

	/**
	 * get string of operands constraint
	 */
	@Override
	public String getLSCOperandSpecification() {
		if (this.getGuard() == null)
			return null;

		if (this.getGuard().getSpecification() != null) {
			return this.getGuard().getSpecification().stringValue();
		}
		return null;
	}

	/**
	 * set operand constraint. This method must be used only in UNSPO case. In
	 * SPO case should use setConstrExpressions method.
	 * 
	 * @param opaqueExpression
	 */
	@Override
	public void setLSCOperandSpecification(String opaqueExpression) {
		if (opaqueExpression == null) {
			//clear
			if (this.getGuard() != null
					&& this.getGuard().getSpecification() != null
					&& this.getGuard().getSpecification() instanceof OpaqueExpression) {
				((OpaqueExpression) this.getGuard().getSpecification())
				.getBodies().clear();
			}
			return;
		}
		//if specified then reset constExpressions
		this.setConstrExpressions(null);

		InteractionConstraint constraint = null;
		if (this.getGuard() == null) {
			constraint = this.createLSCConstraint();
		} else {
			constraint = this.getGuard();
		}
		constraint.setName(name + "Guard");
		if (constraint.getSpecification() instanceof OpaqueExpression) {
			((OpaqueExpression) constraint.getSpecification()).getBodies()
			.clear();
			((OpaqueExpression) constraint.getSpecification()).getBodies()
			.add(opaqueExpression);
		}

	}

	@Override
	public List<InteractionFragment> getFragmentsRecursively() {

		List<InteractionFragment> allFragments = new ArrayList<InteractionFragment>();

		Iterator<InteractionFragment> directChildrenItr = getFragments()
				.iterator();
		while (directChildrenItr.hasNext()) {
			InteractionFragment next = directChildrenItr.next();
			allFragments.add(next);

			if (next instanceof LSCInteractionOperand) {
				allFragments.addAll(((LSCInteractionOperand) next)
						.getFragmentsRecursively());
			}

			// also add the operands of a fragment
			if (next instanceof LSCCombinedFragment) {
				Iterator<InteractionOperand> operands = ((LSCCombinedFragment) next)
						.getOperands().iterator();
				while (operands.hasNext()) {
					LSCInteractionOperand nextOperand = (LSCInteractionOperand) operands
							.next();
					allFragments.add(nextOperand);
					allFragments.addAll(nextOperand.getFragmentsRecursively());
				}

			}

		}

		return allFragments;
	}

	/* (non-Javadoc)
	 * 
	 * Add covered lifeline to the hierarchy from operand to the parent combined fragment
	 * 
	 * @see il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand#addCoveredLifeline(il.ac.lorvitro.cs.common.lsc.element.LSCLifeline)
	 */
	@Override
	public void addCoveredLifeline(LSCLifeline lifeline) {
		if (getOwner() != null && getOwner() instanceof LSCCombinedFragment) {
			LSCCombinedFragment fragment = (LSCCombinedFragment) getOwner();

			if (fragment.getCovered(lifeline.getName()) == null) {
				fragment.addCoveredLifeline(lifeline);
			}

		}
		if (this.getCovered(lifeline.getName()) == null) {
			this.getCovereds().add(lifeline);
		}
	}

	/**
	 * Get SPO constraints
	 */
	@Override
	public List<LSCConstraintExpr> getConstrExpressions() {
		String exprs = getConstrExpressionsStr();
		if (exprs == null)
			return null;
		return ConstrExpressionsUtils.getConstrExpressions(exprs, this);

	}

	/**
	 * set SPO constraints. If exists then UNSPO constraint will be reset.
	 * 
	 * @param constrExpressions
	 */
	@Override
	public void setConstrExpressions(List<LSCConstraintExpr> constrExpressions) {
		if (constrExpressions == null) {
			setConstrExpressionsStr(null);
			return;
		}
		// if specified then reset opaque expression of operand
		setLSCOperandSpecification(null);
		String exprsStr = ConstrExpressionsUtils
				.getConstrExpressions(constrExpressions);
		setConstrExpressionsStr(exprsStr);

	}

	/* (non-Javadoc)
	 * 
	 * Remove covered lifeline from the hierarchy from operand
	 * 
	 * @see il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand#removeCoveredLifeline(il.ac.lorvitro.cs.common.lsc.element.LSCLifeline)
	 */
	@Override
	public void removeCoveredLifeline(LSCLifeline lifeline) {
		// Remove from this operand only if the parent fragment allowed the removal
		boolean wasRemovedFromParent = true;
		if (getOwner() != null && getOwner() instanceof LSCCombinedFragment) {
			final LSCCombinedFragment fragment = (LSCCombinedFragment) getOwner();
			if (fragment.getCovered(lifeline.getName()) != null) {
				wasRemovedFromParent = fragment.removeCoveredLifeline(lifeline);
			}
		}
		if (wasRemovedFromParent && this.getCovered(lifeline.getName()) != null) {
			this.getCovereds().remove(lifeline);
		}
	}

	/**
	 * This operand is spo if it contains SPO constraints
	 * 
	 */
	@Override
	public boolean isSPO() {
		if (this.getConstrExpressions() != null
				&& !this.getConstrExpressions().isEmpty()) {
			return true;
		}
		return false;
	}

	private InteractionConstraint createLSCConstraint() {
		InteractionConstraint constr = createGuard(name + "Guard");
		OpaqueExpression opExpr = UMLFactory.eINSTANCE
				.createOpaqueExpression();
		constr.setSpecification(opExpr);
		return constr;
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

	@Override
	public boolean conainsProperty(String propertyName, String propertyType,
			String getterName) {
		// check the SPO constraints, or the opaque guard if there are none
		List<LSCConstraintExpr> constrExprs = this.getConstrExpressions();
		if (constrExprs == null || constrExprs.isEmpty()) {
			if (this.getGuard() == null) {
				return false;
			}
			if (this.getGuard() != null
					&& this.getGuard().getSpecification() == null) {
				this.setValid(false);
				return false;
			}
			String condition = this.getGuard().getSpecification().stringValue();
			if (condition == null) {
				return false;
			}

			if (condition != null && condition.contains(getterName)
					|| (propertyType.equalsIgnoreCase("boolean") && condition
					.contains(getterName.replaceFirst("^is", "get")))
					|| condition.contains("." + propertyName)) {
				return true;
			}
		} else {
			for (LSCConstraintExpr lscConstraintExpr : constrExprs) {
				if (lscConstraintExpr.getExprProperty() != null
						&& lscConstraintExpr.getExprProperty().getName()
						.equals(propertyName)) {
					return true;
				} else if (lscConstraintExpr.getExprRightProperty() != null
						&& lscConstraintExpr.getExprRightProperty().getName()
						.equals(propertyName)) {
					return true;
				}
			}
		}

		return false;
	}

}
