/*
 * Extends the UML opaque expression with a structured comparison: left and right object and
 * attribute properties, an operator, a literal value and a logical operator, each held in a plain
 * field with a getter and setter. The constructor wraps an existing OpaqueExpression by taking its
 * bodies, languages and behavior. The textual form therefore comes from the source expression,
 * while the structured fields start null and are filled in by callers.
 */
package il.ac.lorvitro.cs.common;

import il.ac.lorvitro.cs.common.lsc.element.LSCLogicalOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperator;

import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.internal.impl.OpaqueExpressionImpl;

public class LSCOpaqueExpressionImpl extends OpaqueExpressionImpl implements
		OpaqueExpression
{
	/**
	 * No setter checks its argument, so any of these fields may be null and either side may be
	 * only partly set.
	 */
	private Property leftObject;
	private Property leftAttribute;
	private Property rightObject;
	private Property rightAttribute;
	private LSCOperator operator;
	private String value;
	private LSCLogicalOperator logicalOperator;

	public LSCOpaqueExpressionImpl(OpaqueExpression op)
	{
		// The superclass constructor builds an empty expression, and the three inherited protected
		// fields are then replaced with the source expression's values.
		super();
		this.bodies = op.getBodies();
		this.languages = op.getLanguages();
		this.behavior = op.getBehavior();
	}

	/**
	 * @uml.property name="value"
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * @uml.property name="value"
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * @uml.property name="operator"
	 */
	public LSCOperator getOperator()
	{
		return operator;
	}

	/**
	 * @uml.property name="operator"
	 */
	public void setOperator(LSCOperator operator)
	{
		this.operator = operator;
	}

	/**
	 * @uml.property name="logicalOperator"
	 */
	public LSCLogicalOperator getLogicalOperator()
	{
		return logicalOperator;
	}

	/**
	 * @uml.property name="logicalOperator"
	 */
	public void setLogicalOperator(LSCLogicalOperator logicalOperator)
	{
		this.logicalOperator = logicalOperator;
	}

	/**
	 * @uml.property name="leftObject"
	 */
	public Property getLeftObject()
	{
		return leftObject;
	}

	/**
	 * @uml.property name="leftObject"
	 */
	public void setLeftObject(Property leftObject)
	{
		this.leftObject = leftObject;
	}

	/**
	 * @uml.property name="leftAttribute"
	 */
	public Property getLeftAttribute()
	{
		return leftAttribute;
	}

	/**
	 * @uml.property name="leftAttribute"
	 */
	public void setLeftAttribute(Property leftAttribute)
	{
		this.leftAttribute = leftAttribute;
	}

	/**
	 * @uml.property name="rightObject"
	 */
	public Property getRightObject()
	{
		return rightObject;
	}

	/**
	 * @uml.property name="rightObject"
	 */
	public void setRightObject(Property rightObject)
	{
		this.rightObject = rightObject;
	}

	/**
	 * @uml.property name="rightAttribute"
	 */
	public Property getRightAttribute()
	{
		return rightAttribute;
	}

	/**
	 * @uml.property name="rightAttribute"
	 */
	public void setRightAttribute(Property rightAttribute)
	{
		this.rightAttribute = rightAttribute;
	}

}
