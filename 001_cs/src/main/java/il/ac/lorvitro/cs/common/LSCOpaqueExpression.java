/*
 * Wraps an existing UML opaque expression and adds a structured comparison on top of it. The
 * constructor takes the given expression's bodies, languages and behavior into the inherited
 * fields. The left and right object and attribute properties, the comparison operator, the literal
 * value and the logical operator are all held here and change only through the setters. Until a
 * setter is called, each of these extra parts is null.
 */
package il.ac.lorvitro.cs.common;

import il.ac.lorvitro.cs.common.lsc.element.LSCLogicalOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperator;

import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.internal.impl.OpaqueExpressionImpl;

public class LSCOpaqueExpression extends OpaqueExpressionImpl implements
		OpaqueExpression {

    private Property leftObject;
    private Property leftAttribute;
    private Property rightObject;
    private Property rightAttribute;
    private LSCOperator operator;
    private String value;    
    private LSCLogicalOperator logicalOperator;
	
	/**
	 * Takes the three inherited fields from the given expression's getters, so a null argument
	 * throws before anything is set; the seven structured fields stay null here.
	 */
	public LSCOpaqueExpression(OpaqueExpression op) {
		bodies = op.getBodies();
		languages = op.getLanguages();
		behavior = op.getBehavior();
	}

	public String getValue() {
		return value;
	}



	public void setValue(String value) {
		this.value = value;
	}



	public LSCOperator getOperator() {
		return operator;
	}



	public void setOperator(LSCOperator operator) {
		this.operator = operator;
	}



	public LSCLogicalOperator getLogicalOperator() {
		return logicalOperator;
	}



	public void setLogicalOperator(LSCLogicalOperator logicalOperator) {
		this.logicalOperator = logicalOperator;
	}



	public Property getLeftObject() {
		return leftObject;
	}



	public void setLeftObject(Property leftObject) {
		this.leftObject = leftObject;
	}



	public Property getLeftAttribute() {
		return leftAttribute;
	}



	public void setLeftAttribute(Property leftAttribute) {
		this.leftAttribute = leftAttribute;
	}



	public Property getRightObject() {
		return rightObject;
	}



	public void setRightObject(Property rightObject) {
		this.rightObject = rightObject;
	}



	public Property getRightAttribute() {
		return rightAttribute;
	}



	public void setRightAttribute(Property rightAttribute) {
		this.rightAttribute = rightAttribute;
	}

}
