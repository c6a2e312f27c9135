package il.ac.lorvitro.cs.common.lsc.element;

import java.util.List;

/**
 * A base-interface for all the UML-elements that have a function called get/ConstrExpressions.
 * 
 */
public interface ConstrExpressions {

	/** The syntax for a cold-wait temperature expression.
	 * Used both for parsing and printing. */
    public static final String WAIT_PREFIX = "wait: ";
	
	/**
	 * List form of the constraint expressions. getConstrExpressionsStr gives the text form;
	 * cold-wait text uses WAIT_PREFIX, including its trailing space.
	 */
	public List<LSCConstraintExpr> getConstrExpressions();
	
	public void setConstrExpressions(List<LSCConstraintExpr> constrExpressions); 
			
	public void setConstrExpressionsStr(String constrExpressionsStr); 
	
	public String getConstrExpressionsStr();
	
}
