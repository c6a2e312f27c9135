/*
 * Holds one message argument as plain data: name, type name, value text, how the value is read,
 * and an optional constraint. valueOf builds one from a UML value specification, choosing value
 * and kind by the concrete literal or expression class. isEmpty counts an argument without a name
 * as empty.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.ValueSpecification;

public class MessageParameter {
	private String name;
	private String type;
	private String value;
	private MessageArgType argType;
	private String constraint;
	
	/**
	 * Defaults to no value and SYMBOLIC, so the argument is only named and typed.
	 */
	public MessageParameter(String name, String type) {
		this(name, type, null, MessageArgType.SYMBOLIC);
	}
	
	public MessageParameter(String name, String type, String value, MessageArgType argType) {
		this.name = name;
		this.type = type;
		this.value = value;
		this.argType = argType;
	}
	
	/**
	 * Only this constructor sets the constraint; the others leave it null.
	 */
	public MessageParameter(String name, String type, String value, MessageArgType argType, String constraint) {
		this.name = name;
		this.type = type;
		this.value = value;
		this.argType = argType;
		this.constraint = constraint;
	}
	
	/**
	 * Stores the type's toString, so type must not be null.
	 */
	public MessageParameter(String name, ArgumentType type, String value, MessageArgType argType) {
		this.name = name;
		this.type = type.toString();
		this.value = value;
		this.argType = argType;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public MessageArgType getArgType() {
		return argType;
	}
	
	public void setArgType(MessageArgType argType) {
		this.argType = argType;
	}
	
	/**
	 * Matches case-insensitively, so "exact" sets EXACT; unknown text leaves argType unchanged,
	 * and null throws a NullPointerException.
	 */
	public void setArgType(String argTypeName) {
		if (argTypeName.equalsIgnoreCase(MessageArgType.SYMBOLIC.toString()))
			setArgType(MessageArgType.SYMBOLIC);
		else if (argTypeName.equalsIgnoreCase(MessageArgType.EXACT.toString()))
			setArgType(MessageArgType.EXACT);
		else if (argTypeName.equalsIgnoreCase(MessageArgType.OPAQUE_EXPRESSION.toString()))
			setArgType(MessageArgType.OPAQUE_EXPRESSION);
	}
	
	/**
	 * Empty means name is null or "", whatever the other fields hold.
	 */
	public boolean isEmpty() {
		if (name == null || name.isEmpty())
			return true;
		return false;
	}
	
	/**
	 * value and its type must not be null. Opaque expressions are checked first and take their
	 * first body as value; for an integer literal of 5 the value becomes "5" and the kind EXACT.
	 */
	public static MessageParameter valueOf(ValueSpecification value) {
		MessageParameter argument = new MessageParameter(value.getName(), value.getType().getName());
		if (value instanceof LSCOpaqueExpression) {
			argument.setValue(MessageParameter.getStringRepresentation(
					((LSCOpaqueExpression) value).getBodies()));
			argument.setConstraint(((LSCOpaqueExpression) value).getConstraint());
			argument.setArgType(MessageArgType.OPAQUE_EXPRESSION);
		} else if (value instanceof LSCLiteralBoolean) {
			argument.setValue(String.valueOf(((LSCLiteralBoolean) value).booleanValue()));
			argument.setConstraint(((LSCLiteralBoolean) value).getConstraint());
			argument.setArgType(MessageArgType.EXACT);
		} else if (value instanceof LSCLiteralInteger) {
			argument.setValue(String.valueOf(((LSCLiteralInteger) value).integerValue()));
			argument.setConstraint(((LSCLiteralInteger) value).getConstraint());
			argument.setArgType(MessageArgType.EXACT);
		} else if (value instanceof LSCLiteralString) {
			argument.setValue(((LSCLiteralString) value).stringValue());
			argument.setConstraint(((LSCLiteralString) value).getConstraint());
			argument.setArgType(MessageArgType.EXACT);
		} else if (value instanceof LSCInstanceValue) {
			argument.setConstraint(((LSCInstanceValue) value).getConstraint());
		}
		
		return argument;
	}
	
	/**
	 * Gives the first element, or null when the list is null, empty or starts with null.
	 */
	private static String getStringRepresentation(EList<String> list) {
		if ((list != null) && (list.size() > 0)) {
			if (list.get(0) != null)
				return list.get(0).toString();
		}
		return null;
	}

	public String getConstraint() {
		return constraint;
	}

	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}
}
