/*
 * Declares a UML state invariant that works as several kinds of condition: an opaque expression,
 * an assignment of a value to an argument, a structured condition built from constraint
 * expressions, or a labelled placeholder. Each kind has its own init method taking the lifelines
 * it covers, and the is-methods tell which kind an instance holds. Modal attributes come from
 * LSCModal and constraint expressions from ConstrExpressions; further flags mark it as global,
 * waiting or forbidden.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import java.util.List;

import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.StateInvariant;

public interface LSCStateInvariant extends StateInvariant, ConstrExpressions, LSCModal {

	@Profile void setIsGlobal(boolean isGlobal);
	@Profile boolean getIsGlobal();
	
	@Profile void setIsWait(boolean isWait);
	@Profile boolean getIsWait();
	
	void setWait(boolean isWait);
	
	@Profile void setType(ConstructType constructType);
	@Profile ConstructType getType();
	
	@Profile void setLabel(String label);
	@Profile String getLabel();
	
	@Profile void setArgumentName(String argumentName);
	@Profile String getArgumentName();
	
	@Profile void setArgumentType(String argumentType);
	@Profile String getArgumentType();
	
	@Profile void setArgumentValue(String argumentValue);
	@Profile String getArgumentValue();
	
	@Profile MessageArgType getArgumentValueType();
	@Profile void setArgumentValueType(MessageArgType argumentValueType);
	
	/**
	 * Keeps the constraint expressions as one string, next to the list setter below.
	 */
	@Profile void setConstrExpressionsStr(String constExpressionsString);
	@Profile String getConstrExpressionsStr();
	
	@Profile void setLscId(String id);
	@Profile String getLscId();
	
	void setName(String name);
	void setOpaqueExpression(String expressionBody);
	void setConstrExpressions(List<LSCConstraintExpr> constExpressions);
	String getOpaqueExpressionStr();
	
	void initLSCOpaque(String name, List<LSCLifeline> coveredLifelines, String expressionBody);
	/**
	 * The shorter overload omits the expression language.
	 */
	void initLSCOpaque(String name, String expressionLanguage, List<LSCLifeline> coveredLifelines, String expressionBody);
	/**
	 * argumentValueType tells how argumentValue is read: symbolic, exact or as a Java expression.
	 */
	void initLSCAssignment(String name, String argumentName, String argumentValue,
			MessageArgType argumentValueType, List<LSCLifeline> coveredLifelines);
	void initLSCStructuredCondition(String name, List<LSCLifeline> coveredLifelines, List<LSCConstraintExpr> constExpressions);
	
	/**
	 * Each check answers for one of the kinds the init methods create.
	 */
	boolean isStructuredCondition();
	boolean isAssignment();
	boolean isPlaceholder();
	
	String getDisplayName();
	
	void initLSCPlaceholder(String label, List<LSCLifeline> coveredLifelines);
	
	/**
	 * The covered lifelines, typed as LSC lifelines.
	 */
	List<LSCLifeline> getLSCCovereds();
	
	/**
	 * When after is true the invariant goes after iFragment, otherwise before it.
	 */
	void move(InteractionFragment iFragment, boolean after);
	void addCoveredLifeline(LSCLifeline lifeline);
	void removeCoveredLifeline(LSCLifeline lifeline);
	void addToOper(InteractionFragment f1, InteractionFragment f2);
	void addToOper(LSCInteractionOperand interactionOperand);
	
	@Profile void setIsForbidden(boolean isForbidden);
	@Profile boolean getIsForbidden();
	
	@Profile void setFlowType(ConditionFlowType conditionFlowType);
	@Profile ConditionFlowType getFlowType();
}
