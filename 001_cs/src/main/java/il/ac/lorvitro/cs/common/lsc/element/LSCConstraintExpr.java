/*
 * Models one comparison term of a condition and renders it as expression text. Each public
 * constructor derives the kind from the pair of operands it receives (lifeline property, variable,
 * message argument, raw opaque text or literal value) and fills only the fields that pair uses,
 * leaving the rest null. toString switches on the kind to a private renderer that writes a
 * property as lifeline name + ".get" + capitalised property name + "()". The renderer chooses
 * between the operator's own text and a call named by the operator, depending on whether Utils
 * counts the governing type as primitive. The static conditionExpToOpaqueExp joins a list of terms
 * into one string using each term's logical operator.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.Utils;

import java.util.List;

import org.eclipse.uml2.uml.Property;

public class LSCConstraintExpr {
	/**
	 * Chooses the renderer in toString, so it has to agree with which operand fields were filled;
	 * most renderers dereference the fields of their kind without a null check.
	 */
	protected ArgumentKind kind;
	/**
	 * Left operand when it is a variable or argument. Only the name and the type take part in
	 * rendering: the type picks primitive versus call form and, when it is exactly "String",
	 * quoting of a literal right side.
	 */
	protected String exprLeftVarArgName;
	protected String exprLeftVarArgType;
	protected String exprLeftVarArgValue;
	protected MessageArgType exprLeftVarArgValueType;
	/**
	 * Right operand when it is a variable; only the name reaches the output, and the type is
	 * compared with the left opaque return type for OPAQUE_VARIABLE_EXPR.
	 */
	protected String exprRightVarArgName;
	protected String exprRightVarArgType;
	protected String exprRightVarArgValue;
	protected MessageArgType exprRightVarArgValueType;

	/**
	 * Left property operand: the lifeline supplies the name in front of the getter, and the
	 * property supplies the getter suffix and, after a cast to LSCProperty, its type.
	 */
	private LSCLifeline exprLifeline;
	private Property exprProperty;
	/**
	 * Right property operand, rendered the same way as the left one.
	 */
	private LSCLifeline exprRightLifeline;
	private Property exprRightProperty;
	/**
	 * Written between the operands through its toString in primitive form; in call form Equal and
	 * NotEqual use its getMethodName instead.
	 */
	protected LSCOperator operator;
	/**
	 * Emitted after this term by conditionExpToOpaqueExp, but only when another non-empty term
	 * follows.
	 */
	protected LSCLogicalOperator logicalOperator;

	/**
	 * Left raw expression text, copied into the output unchanged.
	 */
	protected String exprLeftOpaque;
	/**
	 * Shared right slot holding either a literal value or raw right-hand text, depending on the
	 * kind; getValue and getExprRightOpaque both read it.
	 */
	protected String exprRightOpaqueOrValue;
	/**
	 * Return type names of the opaque sides; in the opaque renderers the left one decides the form
	 * and whether a literal is quoted.
	 */
	protected String exprLeftOpaqueReturnType;
	protected String exprRightOpaqueReturnType;

	/**
	 * Leaves every field null, including kind, so toString throws NullPointerException at the
	 * switch until a subclass or setType assigns a kind.
	 */
	protected LSCConstraintExpr(){
		kind = null;
		exprLeftVarArgName = null;
		exprLeftVarArgType = null;
		exprLeftVarArgValue = null;
		exprLeftVarArgValueType = null;

		exprRightVarArgName = null;
		exprRightVarArgType = null;
		exprRightVarArgValue = null;
		exprRightVarArgValueType = null;

		exprLeftOpaque = null;
		exprRightOpaqueOrValue = null;

		exprLeftOpaqueReturnType = null;
		exprRightOpaqueReturnType = null;

		exprLifeline = null;
		exprProperty = null;

		exprRightLifeline = null;
		exprRightProperty = null;

		operator = null;
		logicalOperator = null;
	}

	@Deprecated
	public LSCConstraintExpr(ArgumentKind type, String value, LSCOperator operator, LSCLifeline exprLifeline, Property exprProperty
			, LSCLogicalOperator logicalOperator){
		// The caller's kind is taken as given rather than derived, and no variable fields are set,
		// so only kinds whose renderer needs just lifeline, property and value render from this
		// state.
		kind = type;
		exprRightOpaqueOrValue = value;
		this.operator = operator;
		this.exprLifeline = exprLifeline;
		this.exprProperty = exprProperty;
		this.logicalOperator = logicalOperator;

	}


	@Deprecated
	public LSCConstraintExpr(LSCLifeline exprLifeline, Property exprProperty, String value, LSCOperator operator
			, LSCLogicalOperator logicalOperator, boolean isOpaque) {
		// isOpaque selects PROPERTY_OPAQUE_EXPR, where the value is raw text and is never quoted,
		// or PROPERTY_VALUE_EXPR, where a String-typed property gets its value quoted in call
		// form.
		if(isOpaque)
		{
			kind = ArgumentKind.PROPERTY_OPAQUE_EXPR;
			exprRightOpaqueReturnType = "";  //Needs to be set to an empty String
		}
		else
			kind = ArgumentKind.PROPERTY_VALUE_EXPR;

		this.exprLifeline = exprLifeline;
		this.exprProperty = exprProperty;
		exprRightOpaqueOrValue = value;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}

	public LSCConstraintExpr(LSCLifeline exprLifeline, Property exprProperty, String value, LSCOperator operator
			, LSCLogicalOperator logicalOperator) {
		// Property against literal; for example, lifeline door, property state and value OPEN
		// render in primitive form as door.getState() + operator text + OPEN.
		kind = ArgumentKind.PROPERTY_VALUE_EXPR;

		this.exprLifeline = exprLifeline;
		this.exprProperty = exprProperty;
		exprRightOpaqueOrValue = value;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}

	public LSCConstraintExpr(String exprLeftVarArgName, String value, LSCOperator operator, LSCLogicalOperator logicalOperator){
		// Argument against literal. The rendered text begins with the fixed word Arg, and the
		// argument name stored here does not appear in it.
		kind = ArgumentKind.ARGUMENT_VALUE_EXPR;
		this.exprLeftVarArgName = exprLeftVarArgName;
		this.exprRightOpaqueOrValue = value;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}

	public LSCConstraintExpr(LSCLifeline exprLifeline, Property exprProperty, String opaque, String opaqueReturnType
			, LSCOperator operator	, LSCLogicalOperator logicalOperator){
		// Property against raw text; the return type is stored, but toStringPropValExp decides the
		// form from the property's own type only.
		kind = ArgumentKind.PROPERTY_OPAQUE_EXPR;

		this.exprLifeline = exprLifeline;
		this.exprProperty = exprProperty;
		this.exprRightOpaqueOrValue = opaque;
		this.exprRightOpaqueReturnType = opaqueReturnType;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}

	public LSCConstraintExpr(String exprLeftVarArgName, LSCOperator operator, String opaque, String opaqueReturnType, LSCLogicalOperator logicalOperator){
		// Argument against raw text; rendering goes through the same path as ARGUMENT_VALUE_EXPR
		// and gives "Arg " + operator + " " + text.
		kind = ArgumentKind.ARGUMENT_OPAQUE_EXPR;
		this.exprLeftVarArgName = exprLeftVarArgName;
		this.exprRightOpaqueOrValue = opaque;
		this.exprRightOpaqueReturnType = opaqueReturnType;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}

	public LSCConstraintExpr(LSCLifeline exprLifeline, Property exprProperty, LSCLifeline exprRightLifeline, Property exprRightProperty, LSCOperator operator
			, LSCLogicalOperator logicalOperator){
		// Both sides are lifeline properties; the right property's type alone decides the rendered
		// form.
		kind = ArgumentKind.PROPERTY_PROPERTY_EXPR;

		this.exprLifeline = exprLifeline;
		this.exprProperty = exprProperty;
		this.exprRightLifeline = exprRightLifeline;
		this.exprRightProperty = exprRightProperty;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}

	public LSCConstraintExpr(String exprLeftVarArgName, LSCLifeline exprRightLifeline, Property exprRightProperty, LSCOperator operator
			, LSCLogicalOperator logicalOperator) {

		// The argument name stored on the left is not written; the output starts with the fixed
		// word Arg, followed by the right lifeline and property joined by a plain dot.
		kind = ArgumentKind.ARGUMENT_PROPERTY_EXPR;
		this.exprLeftVarArgName = exprLeftVarArgName;

		this.exprRightLifeline = exprRightLifeline;
		this.exprRightProperty = exprRightProperty;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}


	@Deprecated
	public LSCConstraintExpr(String exprVarArgName, String exprVarArgType, String exprVarArgValue, MessageArgType exprVarArgValueType
			, String value, LSCOperator operator, LSCLogicalOperator logicalOperator, boolean isOpaque) {

		// isOpaque selects VARIABLE_OPAQUE_EXPR, which never quotes the right text, or
		// VARIABLE_VALUE_EXPR, which quotes it when the left type is exactly "String".
		if(isOpaque)
		{
			kind = ArgumentKind.VARIABLE_OPAQUE_EXPR;
			exprRightOpaqueReturnType = "";
		}
		else
			kind = ArgumentKind.VARIABLE_VALUE_EXPR;

		this.exprLeftVarArgName = exprVarArgName;
		this.exprLeftVarArgType = exprVarArgType;
		this.exprLeftVarArgValue = exprVarArgValue;
		this.exprLeftVarArgValueType =  exprVarArgValueType;
		exprRightOpaqueOrValue = value;
		this.operator = operator;
		this.logicalOperator = logicalOperator;

	}

	public LSCConstraintExpr(String exprVarArgName, String exprVarArgType, String exprVarArgValue, MessageArgType exprVarArgValueType
			, String value, LSCOperator operator, LSCLogicalOperator logicalOperator) {


		// The left type has to be non-null here, because toStringVarValueExp calls equals on it
		// before anything else.
		kind = ArgumentKind.VARIABLE_VALUE_EXPR;

		this.exprLeftVarArgName = exprVarArgName;
		this.exprLeftVarArgType = exprVarArgType;
		this.exprLeftVarArgValue = exprVarArgValue;
		this.exprLeftVarArgValueType =  exprVarArgValueType;
		exprRightOpaqueOrValue = value;
		this.operator = operator;
		this.logicalOperator = logicalOperator;

	}




	public LSCConstraintExpr(String exprVarArgName, String exprVarArgType, String exprVarArgValue, MessageArgType exprVarArgValueType
			, String opaque, String opaqueReturnType, LSCOperator operator, LSCLogicalOperator logicalOperator) {

		// Variable against raw text; the right text is written exactly as given, even for a
		// String-typed variable.
		kind = ArgumentKind.VARIABLE_OPAQUE_EXPR;

		this.exprLeftVarArgName = exprVarArgName;
		this.exprLeftVarArgType = exprVarArgType;
		this.exprLeftVarArgValue = exprVarArgValue;
		this.exprLeftVarArgValueType =  exprVarArgValueType;
		this.exprRightOpaqueOrValue = opaque;
		this.exprRightOpaqueReturnType = opaqueReturnType;
		this.operator = operator;
		this.logicalOperator = logicalOperator;

	}


	public LSCConstraintExpr(String exprLeftVarArgName, String exprLeftVarArgType, String exprLeftVarArgValue, MessageArgType exprLeftVarArgValueType
			, String exprRightVarArgName, String exprRightVarArgType, String exprRightVarArgValue, MessageArgType exprRightVarArgValueType
			, LSCOperator operator, LSCLogicalOperator logicalOperator) {
		// Variable against variable; only the left type decides primitive versus call form, and
		// the right type is stored but not consulted.
		kind = ArgumentKind.VARIABLE_VARIABLE_EXPR;

		this.exprLeftVarArgName = exprLeftVarArgName;
		this.exprLeftVarArgType = exprLeftVarArgType;
		this.exprLeftVarArgValue = exprLeftVarArgValue;
		this.exprLeftVarArgValueType =  exprLeftVarArgValueType;
		this.exprRightVarArgName = exprRightVarArgName;
		this.exprRightVarArgType = exprRightVarArgType;
		this.exprRightVarArgValue = exprRightVarArgValue;
		this.exprRightVarArgValueType = exprRightVarArgValueType;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}

	public LSCConstraintExpr(String exprLeftVarArgName, String exprLeftVarArgType, String exprLeftVarArgValue, MessageArgType exprLeftVarArgValueType
			, LSCLifeline exprRightLifeline, Property exprRightProperty, LSCOperator operator, LSCLogicalOperator logicalOperator) {
		// Variable against property; the right lifeline must be non-null to render, as its name is
		// read before the property check.
		kind = ArgumentKind.VARIABLE_PROPERTY_EXPR;

		this.exprLeftVarArgName = exprLeftVarArgName;
		this.exprLeftVarArgType = exprLeftVarArgType;
		this.exprLeftVarArgValue = exprLeftVarArgValue;
		this.exprLeftVarArgValueType =  exprLeftVarArgValueType;
		this.exprRightLifeline = exprRightLifeline;
		this.exprRightProperty = exprRightProperty;
		this.operator = operator;
		this.logicalOperator = logicalOperator;

	}

	public LSCConstraintExpr(LSCLifeline exprLeftLifeline, Property exprLeftProperty,
							 String exprRightVarArgName, String exprRightVarArgType, String exprRightVarArgValue, MessageArgType exprRightVarArgValueType
			, LSCOperator operator, LSCLogicalOperator logicalOperator) {
		// Property against variable; the left lifeline and property fill the same fields the
		// property-value constructors use.
		kind = ArgumentKind.PROPERTY_VARIABLE_EXPR;

		exprLifeline = exprLeftLifeline;
		exprProperty = exprLeftProperty;
		this.exprRightVarArgName = exprRightVarArgName;
		this.exprRightVarArgType = exprRightVarArgType;
		this.exprRightVarArgValue = exprRightVarArgValue;
		this.exprRightVarArgValueType = exprRightVarArgValueType;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}


	public LSCConstraintExpr(String exprLeftVarArgName, String exprRightVarArgName, String exprRightVarArgType, String exprRightVarArgValue
			, MessageArgType exprRightVarArgValueType, LSCOperator operator, LSCLogicalOperator logicalOperator) {

		// Argument against variable; the rendered text holds only the fixed word Arg, the operator
		// and the right variable name.
		kind = ArgumentKind.ARGUMENT_VARIABLE_EXPR;

		this.exprLeftVarArgName = exprLeftVarArgName;
		this.exprRightVarArgName = exprRightVarArgName;
		this.exprRightVarArgType = exprRightVarArgType;
		this.exprRightVarArgValue = exprRightVarArgValue;
		this.exprRightVarArgValueType = exprRightVarArgValueType;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}



	//   Opaque
	public LSCConstraintExpr(String opaque, String opaqueReturnType, LSCLifeline exprLifeline, Property exprProperty
			, LSCOperator operator, LSCLogicalOperator logicalOperator) {

		// The lifeline and property given here go into the right-side fields, because the opaque
		// text is the left operand.
		kind = ArgumentKind.OPAQUE_PROPERTY_EXPR;
		this.exprLeftOpaque = opaque;
		this.exprLeftOpaqueReturnType = opaqueReturnType;
		this.exprRightLifeline = exprLifeline;
		this.exprRightProperty = exprProperty;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}



	public LSCConstraintExpr(String opaque, String opaqueReturnType, String exprVarArgName, String exprVarArgType
			, String exprVarArgValue, MessageArgType exprVarArgValueType, LSCOperator operator, LSCLogicalOperator logicalOperator) {

		// Opaque against variable; at render time the left return type has to equal the right
		// variable type exactly, or toString throws.
		kind = ArgumentKind.OPAQUE_VARIABLE_EXPR;

		this.exprLeftOpaque = opaque;
		this.exprLeftOpaqueReturnType = opaqueReturnType;
		this.exprRightVarArgName = exprVarArgName;
		this.exprRightVarArgType = exprVarArgType;
		this.exprRightVarArgValue = exprVarArgValue;
		this.exprRightVarArgValueType = exprVarArgValueType;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}



	public LSCConstraintExpr(String opaque, String opaqueReurnType, String value, LSCOperator operator, LSCLogicalOperator logicalOperator) {

		// Opaque against literal; the literal is quoted whenever the return type is exactly
		// "String", and a null return type makes rendering throw at equals.
		kind = ArgumentKind.OPAQUE_VALUE_EXPR;
		this.exprLeftOpaque = opaque;
		this.exprLeftOpaqueReturnType = opaqueReurnType;
		this.exprRightOpaqueOrValue = value;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}

	public LSCConstraintExpr(String leftOpaque, String leftOpaqueReturnType
			, String rightOpaque, String rightOpaqueReturnType, LSCOperator operator, LSCLogicalOperator logicalOperator) {

		// Opaque against opaque; the right text shares the literal slot, and a null left return
		// type leads to the call form.
		kind = ArgumentKind.OPAQUE_OPAQUE_EXPR;
		this.exprLeftOpaque = leftOpaque;
		this.exprLeftOpaqueReturnType = leftOpaqueReturnType;
		this.exprRightOpaqueOrValue = rightOpaque;
		this.exprRightOpaqueReturnType = rightOpaqueReturnType;
		this.operator = operator;
		this.logicalOperator = logicalOperator;
	}

	/**
	 * Returns exactly the toString rendering, so a null kind or an unsupported operator fails here
	 * the same way.
	 */
	public String getSpoConstrAsOpaque(){
		return toString();
	}


	@Override
	public String toString()
	{
		// Two pairs share renderers: the opaque variants of property and variable pass true to
		// suppress quoting, and ARGUMENT_OPAQUE_EXPR reuses the argument-value renderer.
		switch (kind)
		{
			case PROPERTY_VALUE_EXPR:
			{
				return toStringPropValExp(false);
			}
			case PROPERTY_PROPERTY_EXPR:
				return toStringPropPropExp();
			case PROPERTY_VARIABLE_EXPR:
				return toStringPropertyVarExp();
			case PROPERTY_OPAQUE_EXPR:
				return toStringPropValExp(true);
			case VARIABLE_VALUE_EXPR:
				return toStringVarValueExp(false);
			case VARIABLE_PROPERTY_EXPR:
				return toStringVarPropertyExp();
			case VARIABLE_VARIABLE_EXPR:
				return toStringVarVarExp();
			case VARIABLE_OPAQUE_EXPR:
				return toStringVarValueExp(true);
			case ARGUMENT_VALUE_EXPR:
				return toStringArgValExp();
			case ARGUMENT_PROPERTY_EXPR:
				return toStringArgPropertyExp();
			case ARGUMENT_VARIABLE_EXPR:
				return toStringArgVarExp();
			case ARGUMENT_OPAQUE_EXPR:
				return toStringArgValExp();
			case OPAQUE_VALUE_EXPR:
				return toStringOpaqueValueExp();
			case OPAQUE_PROPERTY_EXPR:
				return toStringOpaquePropExp();
			case OPAQUE_VARIABLE_EXPR:
				return toStringOpaqueVarExp();
			case OPAQUE_OPAQUE_EXPR:
				return toStringOpaqueOpaqueExp();
			default:
				// Kinds not listed above land here: the time-value kind throws, and any other
				// yields null, which conditionExpToOpaqueExp drops from a joined condition.
				if(kind.equals(ArgumentKind.TIME_VALUE_EXPR))
					throw new RuntimeException("LSCConstraintExpt: time value expression is not implemented.");
				return null;
		}

	}

	private String toStringArgPropertyExp() {
		// A missing right lifeline or property gives null so the term drops out of a joined list;
		// otherwise lifeline door and property state give "Arg " + operator + " door.state", with
		// a plain dot and no getter.
		if(exprRightLifeline == null || exprRightProperty == null)
			return null;
		String className = exprRightLifeline.getName();
		String propertyName = exprRightProperty.getName();
		return "Arg " + operator + " " + className + "." + propertyName ;
	}

	private String toStringArgVarExp() {
		// A null variable name appears as the text null through string concatenation.
		return "Arg " + operator + " " + exprRightVarArgName;
	}

	private String toStringArgValExp() {
		return "Arg " + operator + " " + exprRightOpaqueOrValue;
	}

	private String toStringPropertyVarExp() {
		// The lifeline name is read before the property null check, so a null lifeline throws even
		// when the property is null.
		String className = exprLifeline.getName();
		if(exprProperty == null)
			return null;
		// The cast requires an LSCProperty; any other Property implementation throws
		// ClassCastException, and the type text comes from getPropertyType().toString().
		String classType = ((LSCProperty) exprProperty).getPropertyType().toString();
		// Getter names uppercase only the first character, so lifeline car and property speed give
		// car.getSpeed() followed directly by the operator text and variable; an empty property
		// name throws StringIndexOutOfBoundsException at substring.
		if(Utils.isPrimitive(classType) || Utils.isSPOPrimitive(classType))
			return className  + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + operator + exprRightVarArgName;
		else{
			// In call form Equal gives car.getOwner().m(x), where m is the operator's
			// getMethodName; NotEqual prefixes the same call with !, ordering operators fall back
			// to the operator's text, and any other operator throws.
			if(operator.equals(LSCOperator.Equal))
				return className  + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + "." + operator.getMethodName() + "(" + exprRightVarArgName + ")";
			else if (operator.equals(LSCOperator.NotEqual))
				return "!" + className + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + "." + operator.getMethodName() + "(" + exprRightVarArgName + ")";
			else if (operator.equals(LSCOperator.Greater) || operator.equals(LSCOperator.GreatEqual) || operator.equals(LSCOperator.Less) || operator.equals(LSCOperator.LessEqual))
				return className  + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + operator.toString()  + exprRightVarArgName;
			else
				throw new RuntimeException("Failed to create expression.");
		}

	}

	private String toStringVarPropertyExp() {
		String className;

		// An empty string comes back only when both lifelines are null; if only the right lifeline
		// is null, getName throws. conditionExpToOpaqueExp skips an empty result just like null.
		if(exprLifeline == null && exprRightLifeline == null)
			return "";
		else
			className = exprRightLifeline.getName();
		if(exprRightProperty == null)
			return null;

		// The right property's type picks the form; the left variable's type is not consulted
		// here.
		String classType = ((LSCProperty) exprRightProperty).getPropertyType().toString();
		if(Utils.isPrimitive(classType) || Utils.isSPOPrimitive(classType))
			return exprLeftVarArgName + operator  + className + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1) + "()";
		else{
			if(operator.equals(LSCOperator.Equal))
				return exprLeftVarArgName + "." + operator.getMethodName() + "(" + className + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1) + "()" + ")";
			else if (operator.equals(LSCOperator.NotEqual))
				return "!" + exprLeftVarArgName + "." + operator.getMethodName() + "(" + className + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1) + "()" + ")";
			else if (operator.equals(LSCOperator.Greater) || operator.equals(LSCOperator.GreatEqual) || operator.equals(LSCOperator.Less) || operator.equals(LSCOperator.LessEqual))
				return exprLeftVarArgName + operator.toString() + className + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1) + "()";
			else
				throw new RuntimeException("Failed to create expression.");
		}

	}

	private String toStringVarVarExp() {
		// With a primitive left type, variables a and b give a + operator text + b; otherwise
		// Equal gives a.m(b) and NotEqual gives !a.m(b).
		if(Utils.isPrimitive(exprLeftVarArgType) || Utils.isSPOPrimitive(exprLeftVarArgType))
			return exprLeftVarArgName + operator  + exprRightVarArgName;
		else{
			if(operator.equals(LSCOperator.Equal))
				return exprLeftVarArgName + "." + operator.getMethodName() + "(" + exprRightVarArgName + ")";
			else if (operator.equals(LSCOperator.NotEqual))
				return "!" + exprLeftVarArgName + "." + operator.getMethodName() + "(" + exprRightVarArgName + ")";
			else if (operator.equals(LSCOperator.Greater) || operator.equals(LSCOperator.GreatEqual) || operator.equals(LSCOperator.Less) || operator.equals(LSCOperator.LessEqual))
				return exprLeftVarArgName + operator.toString() + exprRightVarArgName;
			else
				throw new RuntimeException("Failed to create expression.");
		}
	}

	private String toStringVarValueExp(boolean isOpaque) {
		String argVal = exprRightOpaqueOrValue;
		// Quoting is decided before the form: a left type of exactly "String" with a non-opaque
		// right side turns value Bob into "Bob", so the output is name.m("Bob") in call form or
		// name + operator text + "Bob" in primitive form.
		if(exprLeftVarArgType.equals("String") && !isOpaque)
			argVal = "\"" + exprRightOpaqueOrValue + "\"";

		if(Utils.isPrimitive(exprLeftVarArgType) || Utils.isSPOPrimitive(exprLeftVarArgType))
			return exprLeftVarArgName + operator  + argVal;
		else{
			if(operator.equals(LSCOperator.Equal))
				return exprLeftVarArgName + "." + operator.getMethodName() + "(" + argVal + ")";
			else if (operator.equals(LSCOperator.NotEqual))
				return "!" + exprLeftVarArgName + "." + operator.getMethodName() + "(" + argVal + ")";
			else if (operator.equals(LSCOperator.Greater) || operator.equals(LSCOperator.GreatEqual) || operator.equals(LSCOperator.Less) || operator.equals(LSCOperator.LessEqual))
				return exprLeftVarArgName + operator.toString() + argVal;
			else
				throw new RuntimeException("Failed to create expression.");
		}

	}

	public static String conditionExpToOpaqueExp(List<LSCConstraintExpr> condition)
	{
		String conditionExpStr = "";

		// Null and empty lists both give the empty string rather than null.
		if(condition == null || condition.isEmpty())
			return conditionExpStr;

		String pendingLogicalOperator = "";
		for(LSCConstraintExpr lscConstraintExpr: condition)
		{
			// Each term is rendered once, and a term whose text is null or empty is skipped
			// together with its own logical operator.
			String currentonstraintExpStr = lscConstraintExpr.toString();
			// equals is not overridden in this class, so this compares against the final element
			// by identity. A term rendering to empty at the end leaves no trailing operator,
			// because pending text is only written in front of a following written term.
			boolean isLastConstraint = condition.get(condition.size() - 1).equals(lscConstraintExpr);
			// An empty or null rendered expression adds nothing to the result. A logical operator
			// is written only when non-empty text follows it.
			if(currentonstraintExpStr != null && !currentonstraintExpStr.isEmpty())
			{
				conditionExpStr += pendingLogicalOperator + currentonstraintExpStr;
				// Example: A with and, B rendering null with or, then C gives A + and + C, so B's
				// operator is lost. A written term that is not last needs a non-null logical
				// operator, or toString throws NullPointerException; the last term may leave it
				// null.
				pendingLogicalOperator = isLastConstraint ? "" : lscConstraintExpr.getLogicalOperator().toString();
			}
		}

		return conditionExpStr;
	}

	private String toStringPropValExp(boolean isOpaque) {
		// Serves both PROPERTY_VALUE_EXPR and PROPERTY_OPAQUE_EXPR, and reads the lifeline name
		// before the property null check.
		String className = exprLifeline.getName();
		if(exprProperty == null)
			return null;

		String classType = ((LSCProperty) exprProperty).getPropertyType().toString();
		// In primitive form the value is appended raw, with no quoting and no spaces beyond what
		// the operator text carries.
		if(Utils.isPrimitive(classType) || Utils.isSPOPrimitive(classType))
			return className  + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + operator + exprRightOpaqueOrValue;
		else{

			String argVal = exprRightOpaqueOrValue;
			// Quoting needs the property type text to be exactly String and a literal right side;
			// for example, door.state against OPEN gives door.getState().m("OPEN").
			if(classType.equals("String") && !isOpaque)
				argVal = "\"" + exprRightOpaqueOrValue + "\"";

			if(operator.equals(LSCOperator.Equal))
				return className  + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + "." + operator.getMethodName() + "(" + argVal + ")";
			else if (operator.equals(LSCOperator.NotEqual))
				return "!" + className + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + "." + operator.getMethodName() + "(" + argVal + ")";
			else if (operator.equals(LSCOperator.Greater) || operator.equals(LSCOperator.GreatEqual) || operator.equals(LSCOperator.Less) || operator.equals(LSCOperator.LessEqual))
				return className  + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + operator + exprRightOpaqueOrValue;
			else
				throw new RuntimeException("Failed to create expression.");
		}

	}

	//Cross - property Expessions
	private String toStringPropPropExp() {
		// The left lifeline, the right lifeline and the right property are dereferenced before any
		// check, so all three have to be non-null.
		String className = exprLifeline.getName();
		String classType = ((LSCProperty) exprRightProperty).getPropertyType().toString();
		String rightClassName = exprRightLifeline.getName();
		String propName = null;
		String rightPropName = null;
		// These null guards serve only the primitive branch; the call-form branch calls getName on
		// both properties directly.
		if (exprProperty != null) {
			propName = exprProperty.getName();
		}
		if (exprRightProperty != null) {
			rightPropName = exprRightProperty.getName();
		}

		if(!Utils.isPrimitive(classType) && !Utils.isSPOPrimitive(classType)){
			if(operator.equals(LSCOperator.Equal))
				return className  + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + "." + operator.getMethodName() + "(" + rightClassName  + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1)+ "()" + ")";
			else if (operator.equals(LSCOperator.NotEqual))
				return "!" + className + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + "." + operator.getMethodName() + "(" + rightClassName  + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1)+ "()" + ")";
			else if (operator.equals(LSCOperator.Greater) || operator.equals(LSCOperator.GreatEqual) || operator.equals(LSCOperator.Less) || operator.equals(LSCOperator.LessEqual))
				return className  + ".get" + exprProperty.getName().substring(0,1).toUpperCase() + exprProperty.getName().substring(1) + "()" + operator  + rightClassName  + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1)+ "()" ;
			else
				throw new RuntimeException("Failed to create expression.");
		}else{
			// The primitive branch builds the text piecewise, so an empty or null left name yields
			// a bare .get(), and a one-character name is uppercased whole: a.x against b.speed
			// gives a.getX() + operator text + b.getSpeed().
			String returnStr = className + ".get";

			if ( propName != null && !propName.isEmpty())
			{
				returnStr += propName.substring(0, 1).toUpperCase();
				if (propName.length() > 1)
					returnStr += propName.substring(1);
			}
			returnStr += "()" + operator + rightClassName + ".get";
				
			// When the right name is empty or null, no parentheses follow the right .get, while
			// the left getter always gets ().
			if ( rightPropName != null && !rightPropName.isEmpty() )
			{
				returnStr += rightPropName.substring(0,1).toUpperCase();
				if (rightPropName.length() > 1)
					returnStr += rightPropName.substring(1);
				returnStr += "()";
			}
			return returnStr;
		}

	}

	private String toStringOpaquePropExp() {
		// The right lifeline is read before the property null check, so a null lifeline throws
		// even when the property is null.
		String className = exprRightLifeline.getName();
		if(exprRightProperty == null)
			return null;
		String classType = ((LSCProperty) exprRightProperty).getPropertyType().toString();
		// In call form the opaque text is the receiver, as in t.m(car.getSpeed()); in primitive
		// form it is followed directly by the operator text and the getter.
		if(!Utils.isPrimitive(classType) && !Utils.isSPOPrimitive(classType)){
			if(operator.equals(LSCOperator.Equal))
				return exprLeftOpaque  + "." + operator.getMethodName() + "(" + className + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1) + "()" + ")";
			else if (operator.equals(LSCOperator.NotEqual))
				return "!" + exprLeftOpaque + "." + operator.getMethodName() + "(" + className + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1) + "()" + ")";
			else if (operator.equals(LSCOperator.Greater) || operator.equals(LSCOperator.GreatEqual) || operator.equals(LSCOperator.Less) || operator.equals(LSCOperator.LessEqual))
				return exprLeftOpaque  + operator + className + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1) + "()" ;
			else
				throw new RuntimeException("Failed to create expression.");
		}
		else{
			return exprLeftOpaque  + operator  + className + ".get" + exprRightProperty.getName().substring(0,1).toUpperCase() + exprRightProperty.getName().substring(1) + "()";
		}
	}

	private String toStringOpaqueVarExp() {
		// A null left return type throws NullPointerException here, and a non-matching right type
		// throws RuntimeException before any text is built.
		if (!exprLeftOpaqueReturnType.equals(exprRightVarArgType))
			throw new RuntimeException("Failed to create expression.");

		if(Utils.isPrimitive(exprLeftOpaqueReturnType) || Utils.isSPOPrimitive(exprLeftOpaqueReturnType)){
			return exprLeftOpaque  + operator  + exprRightVarArgName;
		}
		else{
			if(operator.equals(LSCOperator.Equal))
				return exprLeftOpaque  + "." + operator.getMethodName() + "(" + exprRightVarArgName + ")";
			else if (operator.equals(LSCOperator.NotEqual))
				return "!" + exprLeftOpaque + "." + operator.getMethodName() + "(" + exprRightVarArgName + ")";
			else if (operator.equals(LSCOperator.Greater) || operator.equals(LSCOperator.GreatEqual) || operator.equals(LSCOperator.Less) || operator.equals(LSCOperator.LessEqual))
				return exprLeftOpaque  + operator.toString() + exprRightVarArgName;
			else
				throw new RuntimeException("Failed to create expression.");
		}
	}

	private String toStringOpaqueValueExp() {

		String argVal = exprRightOpaqueOrValue;
		// Unlike the variable renderer, quoting here depends only on the return type being exactly
		// "String", whatever Utils says about primitives.
		if(exprLeftOpaqueReturnType.equals("String"))
			argVal = "\"" + exprRightOpaqueOrValue + "\"";

		if(Utils.isPrimitive(exprLeftOpaqueReturnType) || Utils.isSPOPrimitive(exprLeftOpaqueReturnType)){
			return exprLeftOpaque  + operator  + argVal;
		}
		else{
			if(operator.equals(LSCOperator.Equal))
				return exprLeftOpaque  + "." + operator.getMethodName() + "(" + argVal + ")";
			else if (operator.equals(LSCOperator.NotEqual))
				return "!" + exprLeftOpaque + "." + operator.getMethodName() + "(" + argVal + ")";
			else if (operator.equals(LSCOperator.Greater) || operator.equals(LSCOperator.GreatEqual) || operator.equals(LSCOperator.Less) || operator.equals(LSCOperator.LessEqual))
				return exprLeftOpaque  + operator.toString() + argVal;
			else
				throw new RuntimeException("Failed to create expression.");
		}
	}

	private String toStringOpaqueOpaqueExp(){
		// A null left return type counts as non-primitive and leads to the call form; the right
		// text is never quoted.
		boolean isPrimitive = (exprLeftOpaqueReturnType != null && Utils.isPrimitive(exprLeftOpaqueReturnType)
															|| exprLeftOpaqueReturnType != null && Utils.isSPOPrimitive(exprLeftOpaqueReturnType));
		if(isPrimitive){
			return exprLeftOpaque  +  operator  + exprRightOpaqueOrValue;
		}
		else{
			if(operator.equals(LSCOperator.Equal))
				return exprLeftOpaque  + "." + operator.getMethodName() + "(" + exprRightOpaqueOrValue + ")";
			else if (operator.equals(LSCOperator.NotEqual))
				return "!" + exprLeftOpaque + "." + operator.getMethodName() + "(" + exprRightOpaqueOrValue + ")";
			else if (operator.equals(LSCOperator.Greater) || operator.equals(LSCOperator.GreatEqual) || operator.equals(LSCOperator.Less) || operator.equals(LSCOperator.LessEqual))
				return exprLeftOpaque  + operator.toString() + exprRightOpaqueOrValue;
			else
				throw new RuntimeException("Failed to create expression.");
		}
	}




	public ArgumentKind getKind() {
		return kind;
	}

	/**
	 * Only the kind changes; operand fields set by the constructor stay as they were, so the new
	 * kind has to match the filled fields for toString to render.
	 */
	public void setType(ArgumentKind kind) {
		this.kind = kind;
	}

	/**
	 * Reads the shared right slot, which holds raw text for the opaque kinds as well as literals.
	 */
	public String getValue() {
		return exprRightOpaqueOrValue;
	}

	/**
	 * Also replaces the raw right text of opaque kinds, since both share one field.
	 */
	public void setValue(String value) {
		this.exprRightOpaqueOrValue = value;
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

	public LSCLifeline getExprLifeline() {
		return exprLifeline;
	}

	public void setExprLifeline(LSCLifeline lifeline) {
		this.exprLifeline = lifeline;
	}

	public Property getExprProperty() {
		return exprProperty;
	}

	public void setExprProperty(Property property) {
		this.exprProperty = property;
	}

	public LSCLifeline getExprRightLifeline() {
		return exprRightLifeline;
	}

	public void setExprRightLifeline(LSCLifeline rightLifeline) {
		this.exprRightLifeline = rightLifeline;
	}

	public Property getExprRightProperty() {
		return exprRightProperty;
	}

	public void setExprRightProperty(Property rightProperty) {
		this.exprRightProperty = rightProperty;
	}

	public String getExprLeftVarArgName() {
		return exprLeftVarArgName;
	}

	public void setExprLeftVarArgName(String exprVarArgName) {
		this.exprLeftVarArgName = exprVarArgName;
	}

	public String getExprLeftVarArgType() {
		return exprLeftVarArgType;
	}

	public void setExprLeftVarArgType(String exprVarArgType) {
		this.exprLeftVarArgType = exprVarArgType;
	}

	public String getExprLeftVarArgValue() {
		return exprLeftVarArgValue;
	}

	public void setExprLeftVarArgValue(String exprVarArgValue) {
		this.exprLeftVarArgValue = exprVarArgValue;
	}

	public MessageArgType getExprLeftVarArgValueType() {
		return exprLeftVarArgValueType;
	}

	public void setExprLeftVarArgValueType(MessageArgType exprVarArgValueType) {
		this.exprLeftVarArgValueType = exprVarArgValueType;
	}

	public String getExprRightVarArgName() {
		return exprRightVarArgName;
	}

	public void setExprRightVarArgName(String rightVarArgName) {
		this.exprRightVarArgName = rightVarArgName;
	}

	public String getExprRightVarArgType() {
		return exprRightVarArgType;
	}

	public void setExprRightVarArgType(String rightVarArgType) {
		this.exprRightVarArgType = rightVarArgType;
	}

	public String getExprRightVarArgValue() {
		return exprRightVarArgValue;
	}

	public void setExprRightVarArgValue(String rightVarArgValue) {
		this.exprRightVarArgValue = rightVarArgValue;
	}

	public MessageArgType getExprRightVarArgValueType() {
		return exprRightVarArgValueType;
	}

	public void setExprRightVarArgValueType(MessageArgType rightVarArgValueType) {
		this.exprRightVarArgValueType = rightVarArgValueType;
	}

	public String getExprLeftOpaque() {
		return exprLeftOpaque;
	}

	/**
	 * Reads the same field as getValue.
	 */
	public String getExprRightOpaque() {
		return exprRightOpaqueOrValue;
	}

	public String getExprLeftOpaqueReturnType() {
		return exprLeftOpaqueReturnType;
	}

	/**
	 * Empty string after the deprecated opaque constructors, otherwise the value given or null.
	 */
	public String getExprRightOpaqueReturnType() {
		return exprRightOpaqueReturnType;
	}
}
