/*
 * Implements an LSC state-invariant element whose type selects what it is: an opaque condition, a
 * structured condition built from constraint expressions, a semantic-zoom placeholder, or an
 * assignment. Condition text lives in a UML Constraint held as the invariant, with its name and
 * opaque-expression body kept in step. Storing an opaque body clears the structured expressions,
 * and storing structured expressions empties the opaque body, so only one form is held at a time.
 * getDisplayName picks the text for whichever form is active, setWait adds or strips the wait
 * prefix, and the placement methods insert the element into the fragment list next to a
 * neighbouring fragment.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.annotations.NonEditable;
import il.ac.lorvitro.cs.common.lsc.element.ConstructType;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCStateInvariantGenerated;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.UMLFactory;

/**
 * Name of the State Invariant is used for Condition(eg x > 4) + wait: prefix
 * for the wait condition
 * 
 */
public class LSCStateInvariantImpl extends LSCStateInvariantGenerated
		implements LSCStateInvariant {

	/**
	 * Builds a new list by casting each covered lifeline, so every covered lifeline must be an
	 * LSCLifeline or a ClassCastException is thrown.
	 */
	@Override
	public List<LSCLifeline> getLSCCovereds() {
		List<LSCLifeline> lscLifelines = new ArrayList<LSCLifeline>();
		EList<Lifeline> lifelines = getCovereds();
		for (Lifeline lifeline : lifelines) {
			lscLifelines.add((LSCLifeline) lifeline);
		}
		return lscLifelines;
	}

	@Override
	public void setTemperature(Temperature temperature) {
		// An assignment ignores temperature changes and keeps the temperature it already has.
		if(isAssignment())
			return;
		super.setTemperature(temperature);
	}
	
	@Override
	public void initLSCOpaque(String label, String name,
			List<LSCLifeline> lifelines, String conditionStr) {
		// The condition type is set before the body; setOpaqueExpression then creates the
		// constraint if needed and clears any structured expressions.
		initCondition(label, name, lifelines);
		setOpaqueExpression(conditionStr);
		setIsForbidden(false);
	}

	/**
	 * Makes a constraint with an empty opaque expression as its specification and installs it as
	 * the invariant; callers use it only when no invariant exists yet.
	 */
	private Constraint createLSCConstraint() {
		Constraint constr = UMLFactory.eINSTANCE
				.createConstraint();
		OpaqueExpression opExpr = UMLFactory.eINSTANCE
				.createOpaqueExpression();
		constr.setSpecification(opExpr);
		this.setInvariant(constr);
		return constr;
	}

	/**
	 * A null lifeline list leaves coverage unchanged; otherwise the lifelines are appended without
	 * the name check that addCoveredLifeline makes.
	 */
	private void initCondition(String label, String name,
			List<LSCLifeline> lifelines) {
		setType(ConstructType.CONDITION);
		setName(name);
		if (lifelines != null)
			getCovereds().addAll(lifelines);
		setIsGlobal(false);
		setLabel(label);
		setIsForbidden(false);
	}

	@Override
	public void initLSCOpaque(String name, List<LSCLifeline> lifelines,
			String conditionStr) {
		initLSCOpaque("", name, lifelines, conditionStr);
	}

	@Override
	public void initLSCPlaceholder(String name, List<LSCLifeline> lifelines) {
		setType(ConstructType.SEMANTIC_ZOOM_PLACE_HOLDER);
		setName(name);
		
		if (lifelines != null)
			getCovereds().addAll(lifelines);
		setIsGlobal(false);
		setIsForbidden(false);
	}
	
	@Override
	public void initLSCAssignment(String argName, String argType,
			String argValue, MessageArgType argValueType,
			List<LSCLifeline> coveredLifelines) {
		setType(ConstructType.ASSIGNMENT);
		setArgumentName(argName);
		setArgumentType(argType);
		setArgumentValue(argValue);
		setArgumentValueType(argValueType);
		if (coveredLifelines != null)
			getCovereds().addAll(coveredLifelines);
		// The argument fields must be set first, because getDisplayName reads them; for example
		// argName "x" and argValue "5" give both the name and the opaque body "x = 5".
		setName(getDisplayName());
		setOpaqueExpression(getDisplayName());
		setIsGlobal(false);


		// Set the property
		Interaction ownerInter = (Interaction) Utils
				.getRequestedNamedElement(Interaction.class,
						(NamedElement) getOwner());

		// The interaction is looked up from this element's owner, so the property is created only
		// when the element already sits inside an interaction.
		if (ownerInter != null) {
			Utils.createInteractionProperty(ownerInter, argName, argType);
		}
		setIsForbidden(false);
	}
	
	@Override
	public void initLSCStructuredCondition(String name,
			List<LSCLifeline> lifelines, List<LSCConstraintExpr> condExpressions) {
		initLSCStructuredCondition("", name, lifelines, condExpressions);
	}

	public void initLSCStructuredCondition(String label, String name,
			List<LSCLifeline> lifelines, List<LSCConstraintExpr> condExpressions) {
		// The label and name are set before the expressions, because setConstrExpressions falls
		// back to the element name when the rendered text is empty.
		initCondition(label, name, lifelines);
		setConstrExpressions(condExpressions);
	}
	
	@Override
	public boolean isAssignment() {
		// Requires a non-null type, since equals is called on it.
		return getType().equals(ConstructType.ASSIGNMENT);
	}

	@Override
	public boolean isPlaceholder() {
		return getType().equals(ConstructType.SEMANTIC_ZOOM_PLACE_HOLDER);
	}
	
	@Override
	public void move(InteractionFragment relativeTo, boolean before) {
		Utils.moveFragment(this, relativeTo, before);
	}

	@Override
	public void addToOper(InteractionFragment aboveFrag,
			InteractionFragment belowFrag) {
		// With only belowFrag the element goes first in that fragment's list; with only aboveFrag
		// it goes last; with both it goes directly above belowFrag and aboveFrag is ignored.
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
		// Aligns the enclosing operand with the neighbour's, where null means the neighbour sits
		// at the top level of the interaction.
		if (getEnclosingOperand() != frag.getEnclosingOperand()) {
			setEnclosingOperand(frag.getEnclosingOperand());
		}
	}

	@Override
	public void addToOper(LSCInteractionOperand parentOper) {
		// The element is appended after any existing fragments of the operand.
		parentOper.getFragments().add(this);
		if (getEnclosingOperand() != parentOper) {
			setEnclosingOperand(parentOper);
		}
	}

	private void placeFirst(InteractionFragment frag) {
		EList<InteractionFragment> fragments = null;
		// Uses the operand's fragment list when the neighbour is inside an operand, otherwise the
		// interaction's list; index 0 puts the element first wherever the neighbour is.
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

	private void moveAbove(InteractionFragment frag) {
		EList<InteractionFragment> fragments = null;
		if (frag.getEnclosingOperand() == null)
			fragments = frag.getEnclosingInteraction().getFragments();
		else
			fragments = frag.getEnclosingOperand().getFragments();
		int index = fragments.indexOf(frag);
		// If frag is not in the list, indexOf returns -1 and nothing is inserted.
		if (index >= 0)
			fragments.add(index, this);
	}

	@Override
	public String getDisplayName() {
		// The checks run in order: assignment, then structured condition, then the invariant-based
		// text.
		if (isAssignment()) {
			return getArgumentName() + " = " + getArgumentValue();
		}

		if (isStructuredCondition()) {
			String conditionExpStr = LSCConstraintExpr.conditionExpToOpaqueExp(getConstrExpressions());
			// A structured condition whose rendered text is null or empty falls back to the
			// element name.
			if (conditionExpStr == null || conditionExpStr.isEmpty()) {
				conditionExpStr = name;
			}
			return conditionExpStr;
		}
		// Without an invariant constraint the element name is shown. Otherwise it shows the
		// specification's string value if there is one, otherwise the constraint name.
		if (getInvariant() == null)
			return name;
		if (getInvariant().getSpecification() != null)
			return getInvariant().getSpecification().stringValue();
		else
			return getInvariant().getName();
	}

	@Override
	public List<LSCConstraintExpr> getConstrExpressions() {
		String exprs = getConstrExpressionsStr();
		// Expressions are stored as one string; null means no structured form, and the list is
		// rebuilt from that string on each call.
		if (exprs == null)
			return null;
		return ConstrExpressionsUtils.getConstrExpressions(exprs, this);
	}

	@Override
	public void setConstrExpressions(List<LSCConstraintExpr> constrExpressions) {
		// Null clears only the stored string and returns without touching the opaque body, so
		// setOpaqueExpression can call this without recursing.
		if (constrExpressions == null) {
			setConstrExpressionsStr(null);
			return;
		}
		// Passing null to setOpaqueExpression only empties the existing bodies, leaving the
		// structured form as the only one held.
		setOpaqueExpression(null); // clear opaque expression
		String exprsStr = ConstrExpressionsUtils
				.getConstrExpressions(constrExpressions);
		setConstrExpressionsStr(exprsStr);
		
		// The constraint name comes from the expressions read back from storage, falling back to
		// the element name.
		String conditionExpStr = LSCConstraintExpr
				.conditionExpToOpaqueExp(getConstrExpressions());
		if (conditionExpStr == null || conditionExpStr.isEmpty()) {
			conditionExpStr = name;
		}

		Constraint constr;
		if (getInvariant() == null)
			constr = createLSCConstraint();
		else
			constr = getInvariant();
		constr.setName(conditionExpStr);
	}

	@Override
	public void addCoveredLifeline(LSCLifeline lifeline) {
		// Duplicates are detected by lifeline name, so a second lifeline with the same name is not
		// added.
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
	public boolean isStructuredCondition() {
		// True only when a stored expression string yields a non-empty list.
		if (getConstrExpressions() != null && !getConstrExpressions().isEmpty())
			return true;
		return false;
	}

	@Override
	public void setOpaqueExpression(String conditionStr) {
		// Null empties the bodies and returns, leaving the constraint name and structured
		// expressions as they are.
		if (conditionStr == null) {
			if (getInvariant() != null && getInvariant().getSpecification() != null && 
					getInvariant().getSpecification() instanceof OpaqueExpression) {
				((OpaqueExpression)getInvariant().getSpecification()).getBodies().clear();
			}
			return;
		}

		setConstrExpressions(null); // clear structured expression

		Constraint constr;
		if (getInvariant() == null)
			constr = createLSCConstraint();
		else
			constr = getInvariant();

		constr.setName(conditionStr);

		// The bodies are replaced only when the specification is an OpaqueExpression, which it
		// always is for a constraint made by createLSCConstraint.
		if (constr.getSpecification() instanceof OpaqueExpression) {
			((OpaqueExpression) constr.getSpecification()).getBodies().clear();
			((OpaqueExpression) constr.getSpecification()).getBodies().add(conditionStr);
		}
	}

	/**
	 * Returns the first body, or null when the invariant, its specification, an opaque
	 * specification or any body is missing.
	 */
	@Override
	public String getOpaqueExpressionStr() {
		OpaqueExpression oexpr;
		String body;

		if (getInvariant() == null)
			return null;

		if (getInvariant().getSpecification() == null)
			return null;

		if (getInvariant().getSpecification() instanceof OpaqueExpression) {
			oexpr = (OpaqueExpression) getInvariant().getSpecification();
		} else {
			return null;
		}

		EList<String> bodies = oexpr.getBodies();

		if (bodies == null || bodies.size() < 1)
			return null;

		body = bodies.get(0);

		return body;
	}

	@Override
	@NonEditable
	public String getLscId() {
		return super.getLscId();
	}

	@Override
	public String toString() {
		return getDisplayName();
	}

	/**
	 * Requires an invariant with a non-null name. The body is read before renaming, and
	 * setOpaqueExpression then sets the constraint name to the changed body and clears structured
	 * expressions. Example: name and body "x > 4" with isWait true become WAIT_PREFIX + "x > 4" on
	 * the constraint, the element and the body.
	 */
	@Override
	public void setWait(boolean isWait) {
		setIsWait(isWait);
		
		//update the name and expression
		Constraint constr = getInvariant();
		String opaqueStr = getOpaqueExpressionStr();
		
		if (isWait) {
			// Nothing changes when the name already has the prefix, even if the body lacks it.
			if (!constr.getName().startsWith(WAIT_PREFIX)) {
				//prepend prefix
				String newName = WAIT_PREFIX + constr.getName();
				constr.setName(newName);
				setName(newName);
				
				if (opaqueStr != null && !opaqueStr.startsWith(WAIT_PREFIX)) {
					setOpaqueExpression(WAIT_PREFIX+opaqueStr);					
				}
			}
		} else {
			// Nothing changes when the name lacks the prefix, even if the body has it.
			if (constr.getName().startsWith(WAIT_PREFIX)) {
				//drop the "wait: " prefix
				String newName = constr.getName().substring(WAIT_PREFIX.length());
				constr.setName(newName);
				setName(newName);
				
				if (opaqueStr != null && opaqueStr.startsWith(WAIT_PREFIX)) {
					newName = opaqueStr.substring(WAIT_PREFIX.length());					
					setOpaqueExpression(newName);					
				}
			}
		}
		
	}
}
