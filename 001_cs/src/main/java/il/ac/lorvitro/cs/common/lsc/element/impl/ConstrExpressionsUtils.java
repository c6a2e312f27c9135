/*
 * Converts constraint expressions between a flat text form and LSCConstraintExpr objects, in both
 * directions. The text holds records separated by ";", each a comma-separated list whose first
 * field is the ArgumentKind name and whose last is the logical operator. The fields in between,
 * and their order, depend on the kind, and the writer getConstrExpressions(List) and the parser
 * getConstrExpressions(String, Element) must keep the same order for each kind. The parser and
 * getArgConstrStr read fields through getNextToken, which uses isPartialExpression and
 * countOccurrences to rejoin fields that hold commas inside parentheses. Lifeline and property
 * names are resolved through getLifeline and getProperty against the interaction found from the
 * constraint element, and a lifeline name that is not found marks that element invalid.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.element.ArgumentKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCLogicalOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperator;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;

/**
 * Holds only static methods and no fields, so calls share no state apart from the model objects
 * passed in and the validity flags they set.
 */
public class ConstrExpressionsUtils {

	/**
	 * Turns one ARGUMENT_* record into readable text of the form "name operator right-side",
	 * reading fields in the order the writer emits them. The logical operator field after the
	 * right side is never read. Null or empty input gives "", and so does any kind other than the
	 * four ARGUMENT_* kinds.
	 */
	public static String getArgConstrStr(String argExpr, boolean toBeDisplayed) {
		if ((argExpr==null) || argExpr.isEmpty())
			return "";
		
		// Delimiters are returned as tokens because getNextToken needs to see a "," where a field
		// should start in order to report an empty field.
		StringTokenizer st2 = new StringTokenizer(argExpr, ",", true);
		
		// Every ARGUMENT_* layout starts with the kind and then the argument name, so both are
		// read before branching. The kind is non-null here because the input is non-empty.
		String kind = getNextToken(st2);
		String argName = getNextToken(st2);
		
		// The kind is matched by the enum's toString text, which is the same text the writer
		// produces when it appends the enum.
		if (kind.equals(ArgumentKind.ARGUMENT_VALUE_EXPR.toString())) {
			String operator = getNextToken(st2);
			String value = getNextToken(st2);
			
			return argName+" "+ operator + " " + value;
		}
		else if (kind.equals(ArgumentKind.ARGUMENT_PROPERTY_EXPR.toString())) {
			String operator = getNextToken(st2);
			String exprRightLifeline = getNextToken(st2);
			String exprRightProperty = getNextToken(st2);
			
			String res = argName+" "+ operator + " " + exprRightLifeline + ".";
			// The display form keeps the property name as written, while the code form turns it
			// into a getter call. For example, lifeline "car" and property "speed" give "x op
			// car.speed" for display and "x op car.getSpeed()" otherwise.
			if (toBeDisplayed) {
				res += exprRightProperty;
			}
			else if (!exprRightProperty.isEmpty()) {
				// The isEmpty check guards substring(0, 1), which throws on an empty string. With
				// an empty property name the code form therefore ends in "car." with no getter.
				res += "get"+exprRightProperty.substring(0, 1).toUpperCase()+exprRightProperty.substring(1)+"()";
			}
			return res;

		}
		else if (kind.equals(ArgumentKind.ARGUMENT_VARIABLE_EXPR.toString())) {
			// Only the variable name is shown. The type, value and value-type fields that the
			// writer puts after it are left unread.
			String operator = getNextToken(st2);
			String exprVarName = getNextToken(st2);
			
			return argName+" "+ operator + " " + exprVarName;
		}
		else if (kind.equals(ArgumentKind.ARGUMENT_OPAQUE_EXPR.toString())) {
			String operator = getNextToken(st2);
			String exprRightOpaque = getNextToken(st2);
			// skip the return type of the opaque expression
			getNextToken(st2);
			
			return argName+" "+ operator + " " + exprRightOpaque;
		}

		else {
			// Non-argument kinds such as PROPERTY_VALUE_EXPR also land here, so callers get "" for
			// them.
			return "";
		}
		

	}
	
	/**
	 * Parses the text form into a list of expressions, one per record, kept in record order.
	 * Lifeline and property names are resolved against the interaction containing constrElement,
	 * and that same element is flagged invalid when a lifeline name is not found.
	 */
	public static List<LSCConstraintExpr> getConstrExpressions(String exprs, Element constrElement) {
		List<LSCConstraintExpr> result = new ArrayList<LSCConstraintExpr>();
		
		// Because delimiters are not returned here, empty records from ";;" or a trailing ";"
		// yield no token. The split ignores parentheses, so a ";" inside any field, even an opaque
		// expression, cuts that record in two.
		StringTokenizer st1 = new StringTokenizer(exprs, ";");
		while (st1.hasMoreTokens()) {
			String nextToken = st1.nextToken();
			
			// A fresh tokenizer per record keeps each record's reads inside that record. A record
			// with too few fields yields null for the missing ones rather than reading into the
			// next record.
			StringTokenizer st2 = new StringTokenizer(nextToken, ",", true);
			
			String kind = getNextToken(st2);
			
			// Each branch reads exactly the fields its kind has in the writer, ending with the
			// logical operator. Reading one field too many or too few shifts every later field of
			// that record.
			if (kind.equals(ArgumentKind.ARGUMENT_VALUE_EXPR.toString())) {
				String argName = getNextToken(st2);
				String operator = getNextToken(st2);
				String value = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				// The operator and logical operator texts are converted through the enums' toEnum
				// methods, while the value stays as raw text.
				result.add(new LSCConstraintExpr(argName, value, LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));
				
			}
			else if (kind.equals(ArgumentKind.ARGUMENT_PROPERTY_EXPR.toString())) {
				String argName = getNextToken(st2);
				String operator = getNextToken(st2);
				String exprRightLifeline = getNextToken(st2);
				String exprRightProperty = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				// The lifeline is looked up twice, once directly and once inside getProperty. On
				// an unknown lifeline name the expression is still added, with a null lifeline and
				// a null property, and getProperty has already marked constrElement invalid.
				result.add(new LSCConstraintExpr(argName, getLifeline(exprRightLifeline,constrElement), getProperty(exprRightLifeline,exprRightProperty,constrElement), 
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));

			}
			else if (kind.equals(ArgumentKind.ARGUMENT_VARIABLE_EXPR.toString())) {
				String argName = getNextToken(st2);
				String operator = getNextToken(st2);
				String exprVarName = getNextToken(st2);
				String exprVarType = getNextToken(st2);
				String exprVarValue = getNextToken(st2);
				String exprVarValueType = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				// The variable side carries four fields (name, type, value and value type), and
				// the value type is converted by MessageArgType.toEnum.
				result.add(new LSCConstraintExpr(argName, exprVarName,exprVarType,exprVarValue, MessageArgType.toEnum(exprVarValueType), 
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));
				
			}
			else if (kind.equals(ArgumentKind.ARGUMENT_OPAQUE_EXPR.toString())) {
				String argName = getNextToken(st2);
				String operator = getNextToken(st2);
				String exprRightOpaque = getNextToken(st2);
				String exprRightOpaqueReturnType = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(argName, LSCOperator.toEnum(operator), exprRightOpaque, exprRightOpaqueReturnType, LSCLogicalOperator.toEnum(logicalOperator)));
				
			}

			else if (kind.equals(ArgumentKind.PROPERTY_VALUE_EXPR.toString())) {
				String exprLifeline = getNextToken(st2);
				String exprProperty = getNextToken(st2);
				String operator = getNextToken(st2);
				String value = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(getLifeline(exprLifeline,constrElement), getProperty(exprLifeline,exprProperty,constrElement), value, 
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));				

			}
			else if (kind.equals(ArgumentKind.PROPERTY_OPAQUE_EXPR.toString())) {
				String exprLifeline = getNextToken(st2);
				String exprProperty = getNextToken(st2);
				String operator = getNextToken(st2);
				String exprRightOpaque = getNextToken(st2);
				String exprRightOpaqueReturnType = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(getLifeline(exprLifeline,constrElement), getProperty(exprLifeline,exprProperty,constrElement), exprRightOpaque, exprRightOpaqueReturnType,
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));				

			}
			else if (kind.equals(ArgumentKind.PROPERTY_PROPERTY_EXPR.toString())) {
				String exprLifeline = getNextToken(st2);
				String exprProperty = getNextToken(st2);
				String operator = getNextToken(st2);
				String exprRightLifeline = getNextToken(st2);
				String exprRightProperty = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				// Both sides are resolved independently. Either lifeline may come back null, and
				// each miss flags constrElement.
				result.add(new LSCConstraintExpr(getLifeline(exprLifeline,constrElement), getProperty(exprLifeline,exprProperty,constrElement), 
						getLifeline(exprRightLifeline, constrElement), getProperty(exprRightLifeline,exprRightProperty,constrElement),
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));
	

			}
			else if (kind.equals(ArgumentKind.VARIABLE_VALUE_EXPR.toString())) {
				String exprVarName = getNextToken(st2);
				String exprVarType = getNextToken(st2);
				String exprVarValue = getNextToken(st2);
				String exprVarValueType = getNextToken(st2);
				String operator = getNextToken(st2);
				String value = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				// VARIABLE_* kinds put the operator after all four left variable fields.
				result.add(new LSCConstraintExpr(exprVarName, exprVarType, exprVarValue, MessageArgType.toEnum(exprVarValueType),
						value, LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));
				

			}
			else if (kind.equals(ArgumentKind.VARIABLE_OPAQUE_EXPR.toString())) {
				String exprVarName = getNextToken(st2);
				String exprVarType = getNextToken(st2);
				String exprVarValue = getNextToken(st2);
				String exprVarValueType = getNextToken(st2);
				String operator = getNextToken(st2);
				String exprRightOpaque = getNextToken(st2);
				String exprRightOpaqueReturnType = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(exprVarName, exprVarType, exprVarValue, MessageArgType.toEnum(exprVarValueType),
						exprRightOpaque, exprRightOpaqueReturnType,
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));
				

			}
			else if (kind.equals(ArgumentKind.VARIABLE_VARIABLE_EXPR.toString())) {
				// This is the longest layout, eleven fields in all: the kind, four left variable
				// fields, the operator, four right variable fields and the logical operator.
				String exprVarName = getNextToken(st2);
				String exprVarType = getNextToken(st2);
				String exprVarValue = getNextToken(st2);
				String exprVarValueType = getNextToken(st2);
				String operator = getNextToken(st2);
				String exprRightVarName = getNextToken(st2);
				String exprRightVarType = getNextToken(st2);
				String exprRightVarValue = getNextToken(st2);
				String exprRightVarValueType = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(exprVarName, exprVarType, exprVarValue, MessageArgType.toEnum(exprVarValueType),
						exprRightVarName, exprRightVarType, exprRightVarValue, MessageArgType.toEnum(exprRightVarValueType),
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));
			}
			else if (kind.equals(ArgumentKind.VARIABLE_PROPERTY_EXPR.toString())) {
				String exprVarName = getNextToken(st2);
				String exprVarType = getNextToken(st2);
				String exprVarValue = getNextToken(st2);
				String exprVarValueType = getNextToken(st2);
				String operator = getNextToken(st2);
				String exprRightLifeline = getNextToken(st2);
				String exprRightProperty = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(exprVarName, exprVarType, exprVarValue, MessageArgType.toEnum(exprVarValueType),
						getLifeline(exprRightLifeline,constrElement), getProperty(exprRightLifeline,exprRightProperty,constrElement),  
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));

			}
			else if (kind.equals(ArgumentKind.PROPERTY_VARIABLE_EXPR.toString())) {
				String exprLifeline = getNextToken(st2);
				String exprProperty = getNextToken(st2);
				String operator = getNextToken(st2);
				String exprVarName = getNextToken(st2);
				String exprVarType = getNextToken(st2);
				String exprVarValue = getNextToken(st2);
				String exprVarValueType = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(getLifeline(exprLifeline,constrElement), getProperty(exprLifeline,exprProperty,constrElement), 
						exprVarName, exprVarType, exprVarValue, MessageArgType.toEnum(exprVarValueType),
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));
				

			}
			else if (kind.equals(ArgumentKind.OPAQUE_PROPERTY_EXPR.toString())) {
				// OPAQUE_* kinds start with the expression text and its return type. The text may
				// contain commas inside parentheses, which getNextToken rejoins into one field.
				String exprLeftOpaque = getNextToken(st2);
				String exprLeftOpaqueReturnType = getNextToken(st2);

				String operator = getNextToken(st2);
				String exprRightLifeline = getNextToken(st2);
				String exprRightProperty = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(exprLeftOpaque, exprLeftOpaqueReturnType, 
						getLifeline(exprRightLifeline, constrElement), getProperty(exprRightLifeline,exprRightProperty,constrElement),
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));

			}
			else if (kind.equals(ArgumentKind.OPAQUE_VARIABLE_EXPR.toString())) {
				String exprLeftOpaque = getNextToken(st2);
				String exprLeftOpaqueReturnType = getNextToken(st2);
				
				String operator = getNextToken(st2);
				String exprRightVarName = getNextToken(st2);
				String exprRightVarType = getNextToken(st2);
				String exprRightVarValue = getNextToken(st2);
				String exprRightVarValueType = getNextToken(st2);
				
				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(exprLeftOpaque, exprLeftOpaqueReturnType,
						exprRightVarName, exprRightVarType, exprRightVarValue, MessageArgType.toEnum(exprRightVarValueType),
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));

			}
			else if (kind.equals(ArgumentKind.OPAQUE_VALUE_EXPR.toString())) {
				String exprLeftOpaque = getNextToken(st2);
				String exprLeftOpaqueReturnType = getNextToken(st2);
				String operator = getNextToken(st2);
				String value = getNextToken(st2);
 				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(exprLeftOpaque, exprLeftOpaqueReturnType, value, 
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));				

			}
			else if (kind.equals(ArgumentKind.OPAQUE_OPAQUE_EXPR.toString())) {
				String exprLeftOpaque = getNextToken(st2);
				String exprLeftOpaqueReturnType = getNextToken(st2);

				String operator = getNextToken(st2);
				String exprRightOpaque = getNextToken(st2);
				String exprRightOpaqueReturnType = getNextToken(st2);
				String logicalOperator = getNextToken(st2);
				
				result.add(new LSCConstraintExpr(exprLeftOpaque, exprLeftOpaqueReturnType, 
						exprRightOpaque, exprRightOpaqueReturnType,
						LSCOperator.toEnum(operator), LSCLogicalOperator.toEnum(logicalOperator)));
				
			}
		}
		// Records whose kind matches no branch are dropped without notice, so the list can be
		// shorter than the number of records. The list itself is never null.
		return result;
	}


	/**
	 * Writes the list back to text, one ";"-terminated record per expression, in the field order
	 * the parser reads. A null or empty list gives "". An expression that lacks a lifeline or
	 * property it needs makes the result "" or null, as described at those branches, so callers
	 * must handle all three outcomes.
	 */
	public static String getConstrExpressions(List<LSCConstraintExpr> constrExpressions) {
		StringBuffer exprSb = new StringBuffer();
		
		if ((constrExpressions!=null) && (constrExpressions.size()>0)) {
			for (LSCConstraintExpr expr:constrExpressions) {
				if (expr.getKind()==ArgumentKind.ARGUMENT_VALUE_EXPR) {
					// append(Object) writes an enum by its toString, which matches the parser's
					// comparison. A null field is written as the text "null", and the parser reads
					// it back as that string.
					exprSb.append(expr.getKind()).append(",");
					exprSb.append(expr.getExprLeftVarArgName()).append(",");
					exprSb.append(expr.getOperator()).append(",");
					exprSb.append(expr.getValue()).append(",");
					exprSb.append(expr.getLogicalOperator()).append(";");
				}
				else if (expr.getKind()==ArgumentKind.ARGUMENT_PROPERTY_EXPR) {
					exprSb.append(expr.getKind()).append(",");
					exprSb.append(expr.getExprLeftVarArgName()).append(",");
					exprSb.append(expr.getOperator()).append(",");
					// A missing lifeline or property is written as an empty field, which the
					// parser reads as "" and then looks up under that name.
					exprSb.append((expr.getExprRightLifeline()!=null?expr.getExprRightLifeline().getName():"")).append(",");
					exprSb.append((expr.getExprRightProperty()!=null?expr.getExprRightProperty().getName():"")).append(",");
					exprSb.append(expr.getLogicalOperator()).append(";");
				}
				else if (expr.getKind()==ArgumentKind.ARGUMENT_VARIABLE_EXPR) {
					exprSb.append(expr.getKind()).append(",");
					exprSb.append(expr.getExprLeftVarArgName()).append(",");
					exprSb.append(expr.getOperator()).append(",");
					exprSb.append(expr.getExprRightVarArgName()).append(",");
					exprSb.append(expr.getExprRightVarArgType()).append(",");
					exprSb.append(expr.getExprRightVarArgValue()).append(",");
					exprSb.append(expr.getExprRightVarArgValueType()).append(",");
					exprSb.append(expr.getLogicalOperator()).append(";");
				}
				else if (expr.getKind()==ArgumentKind.ARGUMENT_OPAQUE_EXPR) {
					exprSb.append(expr.getKind()).append(",");
					exprSb.append(expr.getExprLeftVarArgName()).append(",");
					exprSb.append(expr.getOperator()).append(",");
					exprSb.append(expr.getExprRightOpaque()).append(",");
					exprSb.append(expr.getExprRightOpaqueReturnType()).append(",");
					exprSb.append(expr.getLogicalOperator()).append(";");
				}
				else if (expr.getKind()==ArgumentKind.PROPERTY_VALUE_EXPR) {
					
					// The guard passes when either lifeline is set. When neither is set, the
					// method returns "" for the whole list, discarding records already appended
					// for earlier expressions.
					if (expr.getExprLifeline()!=null || expr.getExprRightLifeline()!=null) {
						exprSb.append(expr.getKind()).append(",");
						exprSb.append(expr.getExprLifeline().getName()).append(",");
						if (expr.getExprProperty()!=null)
							exprSb.append(expr.getExprProperty().getName()).append(",");
						else {
							// A set lifeline without a property flags that lifeline invalid and
							// returns null instead of a partial string. This lets the caller tell
							// this case apart from the case with no lifeline at all.
							expr.getExprLifeline().setValid(false);
							return null;
						}
						exprSb.append(expr.getOperator()).append(",");
						exprSb.append(expr.getValue()).append(",");
						exprSb.append(expr.getLogicalOperator()).append(";");
					}
					else
						return "";
				}
				else if (expr.getKind()==ArgumentKind.PROPERTY_OPAQUE_EXPR) {
					
					if (expr.getExprLifeline()!=null || expr.getExprRightLifeline()!=null) {
						exprSb.append(expr.getKind()).append(",");
						exprSb.append(expr.getExprLifeline().getName()).append(",");
						if (expr.getExprProperty()!=null)
							exprSb.append(expr.getExprProperty().getName()).append(",");
						else {
							expr.getExprLifeline().setValid(false);
							return null;
						}
						exprSb.append(expr.getOperator()).append(",");
						exprSb.append(expr.getExprRightOpaque()).append(",");
						exprSb.append(expr.getExprRightOpaqueReturnType()).append(",");
						exprSb.append(expr.getLogicalOperator()).append(";");
					}
					else
						return "";
				}
				else if (expr.getKind()==ArgumentKind.PROPERTY_PROPERTY_EXPR) {
					
					// Unlike the other property kinds, this one requires both lifelines. A missing
					// property on either side is written as an empty field.
					if (expr.getExprLifeline()!=null && expr.getExprRightLifeline()!=null) {
						exprSb.append(expr.getKind()).append(",");
						exprSb.append(expr.getExprLifeline().getName()).append(",");
						exprSb.append((expr.getExprProperty()!=null?expr.getExprProperty().getName():"")).append(",");
						exprSb.append(expr.getOperator()).append(",");
						exprSb.append(expr.getExprRightLifeline().getName()).append(",");
						exprSb.append((expr.getExprRightProperty()!=null?expr.getExprRightProperty().getName():"")).append(",");
						exprSb.append(expr.getLogicalOperator()).append(";");
					}
					else
						return "";
					
				}
				else if (expr.getKind()==ArgumentKind.VARIABLE_VALUE_EXPR) {
					exprSb.append(expr.getKind()).append(",");
					exprSb.append(expr.getExprLeftVarArgName()).append(",");
					exprSb.append(expr.getExprLeftVarArgType()).append(",");
					exprSb.append(expr.getExprLeftVarArgValue()).append(",");
					exprSb.append(expr.getExprLeftVarArgValueType()).append(",");
					exprSb.append(expr.getOperator()).append(",");
					exprSb.append(expr.getValue()).append(",");
					exprSb.append(expr.getLogicalOperator()).append(";");
				}
				else if (expr.getKind()==ArgumentKind.VARIABLE_OPAQUE_EXPR) {
					exprSb.append(expr.getKind()).append(",");
					exprSb.append(expr.getExprLeftVarArgName()).append(",");
					exprSb.append(expr.getExprLeftVarArgType()).append(",");
					exprSb.append(expr.getExprLeftVarArgValue()).append(",");
					exprSb.append(expr.getExprLeftVarArgValueType()).append(",");
					exprSb.append(expr.getOperator()).append(",");
					exprSb.append(expr.getExprRightOpaque()).append(",");
					exprSb.append(expr.getExprRightOpaqueReturnType()).append(",");
					exprSb.append(expr.getLogicalOperator()).append(";");
				}
				else if (expr.getKind()==ArgumentKind.VARIABLE_VARIABLE_EXPR) {
					exprSb.append(expr.getKind()).append(",");
					exprSb.append(expr.getExprLeftVarArgName()).append(",");
					exprSb.append(expr.getExprLeftVarArgType()).append(",");
					exprSb.append(expr.getExprLeftVarArgValue()).append(",");
					exprSb.append(expr.getExprLeftVarArgValueType()).append(",");
					exprSb.append(expr.getOperator()).append(",");
					exprSb.append(expr.getExprRightVarArgName()).append(",");
					exprSb.append(expr.getExprRightVarArgType()).append(",");
					exprSb.append(expr.getExprRightVarArgValue()).append(",");
					exprSb.append(expr.getExprRightVarArgValueType()).append(",");
					exprSb.append(expr.getLogicalOperator()).append(";");
				}
				else if (expr.getKind()==ArgumentKind.VARIABLE_PROPERTY_EXPR) {
					
					// The guard accepts either lifeline, but the record names only the right-hand
					// lifeline.
					if (expr.getExprLifeline()!=null || expr.getExprRightLifeline()!=null) {
						exprSb.append(expr.getKind()).append(",");
						exprSb.append(expr.getExprLeftVarArgName()).append(",");
						exprSb.append(expr.getExprLeftVarArgType()).append(",");
						exprSb.append(expr.getExprLeftVarArgValue()).append(",");
						exprSb.append(expr.getExprLeftVarArgValueType()).append(",");
						exprSb.append(expr.getOperator()).append(",");
						exprSb.append(expr.getExprRightLifeline().getName()).append(",");
						exprSb.append((expr.getExprRightProperty()!=null?expr.getExprRightProperty().getName():"")).append(",");
						exprSb.append(expr.getLogicalOperator()).append(";");
					}
					else
						return "";
				}
				else if (expr.getKind()==ArgumentKind.PROPERTY_VARIABLE_EXPR) {
					
					if (expr.getExprLifeline()!=null || expr.getExprRightLifeline()!=null) {
						exprSb.append(expr.getKind()).append(",");
						exprSb.append(expr.getExprLifeline().getName()).append(",");
						exprSb.append((expr.getExprProperty()!=null?expr.getExprProperty().getName():"")).append(",");
						exprSb.append(expr.getOperator()).append(",");
						exprSb.append(expr.getExprRightVarArgName()).append(",");
						exprSb.append(expr.getExprRightVarArgType()).append(",");
						exprSb.append(expr.getExprRightVarArgValue()).append(",");
						exprSb.append(expr.getExprRightVarArgValueType()).append(",");
						exprSb.append(expr.getLogicalOperator()).append(";");
					}
					else
						return "";
				}
				else if (expr.getKind()==ArgumentKind.OPAQUE_PROPERTY_EXPR) {
					// Only the right-hand lifeline is checked, since the left side is opaque text.
					if (expr.getExprRightLifeline()!=null) {
						exprSb.append(expr.getKind()).append(",");
						exprSb.append(expr.getExprLeftOpaque()).append(",");
						exprSb.append(expr.getExprLeftOpaqueReturnType()).append(",");
						exprSb.append(expr.getOperator()).append(",");
						exprSb.append(expr.getExprRightLifeline().getName()).append(",");
						exprSb.append((expr.getExprRightProperty()!=null?expr.getExprRightProperty().getName():"")).append(",");
						exprSb.append(expr.getLogicalOperator()).append(";");
					}
					else
						return "";
				}
				else if (expr.getKind()==ArgumentKind.OPAQUE_VARIABLE_EXPR) {
					exprSb.append(expr.getKind()).append(",");
					exprSb.append(expr.getExprLeftOpaque()).append(",");
					exprSb.append(expr.getExprLeftOpaqueReturnType()).append(",");
					exprSb.append(expr.getOperator()).append(",");
					exprSb.append(expr.getExprRightVarArgName()).append(",");
					exprSb.append(expr.getExprRightVarArgType()).append(",");
					exprSb.append(expr.getExprRightVarArgValue()).append(",");
					exprSb.append(expr.getExprRightVarArgValueType()).append(",");
					exprSb.append(expr.getLogicalOperator()).append(";");
				}
				else if (expr.getKind()==ArgumentKind.OPAQUE_VALUE_EXPR) {
					exprSb.append(expr.getKind()).append(",");
					exprSb.append(expr.getExprLeftOpaque()).append(",");
					exprSb.append(expr.getExprLeftOpaqueReturnType()).append(",");
					exprSb.append(expr.getOperator()).append(",");
					exprSb.append(expr.getValue()).append(",");
					exprSb.append(expr.getLogicalOperator()).append(";");
				}
				else if (expr.getKind()==ArgumentKind.OPAQUE_OPAQUE_EXPR) {
					exprSb.append(expr.getKind()).append(",");
					exprSb.append(expr.getExprLeftOpaque()).append(",");
					exprSb.append(expr.getExprLeftOpaqueReturnType()).append(",");
					exprSb.append(expr.getOperator()).append(",");
					exprSb.append(expr.getExprRightOpaque()).append(",");
					exprSb.append(expr.getExprRightOpaqueReturnType()).append(",");
					exprSb.append(expr.getLogicalOperator()).append(";");
				}
			}
		}
		// Records are joined with no separator beyond their own ";", so a two-expression list
		// yields two ";"-terminated records back to back.
		return exprSb.toString();
	}

	/**
	 * Reads one field from a tokenizer built with returnDelims=true, so the stream alternates
	 * field text and "," delimiters. Each call reads one field and then consumes the "," that
	 * ends it, so the next call starts on a field token. Returns null once the tokenizer is
	 * exhausted, so a caller that reads past the end of a shorter record gets null fields, not an
	 * exception.
	 */
	public static String getNextToken(StringTokenizer st) {
		if (!st.hasMoreTokens())
			return null;
		
		String curToken = st.nextToken();
		// A delimiter where a field should start means an empty field. Only that comma is
		// consumed and "" is returned, so the next call starts on a field token. For "a,,b" the
		// calls return "a", "", "b".
		if (curToken.equalsIgnoreCase(","))
			return "";
		
		// rejoin tokens split at commas inside parentheses
		while (isPartialExpression(curToken) && st.hasMoreTokens()) {
			// For "kind,f(a,b),T" the field starts as "f(a", which is partial, so "," and then
			// "b)" are appended, giving "f(a,b)" with balanced parentheses. The loop also stops
			// when tokens run out, so a field that never balances takes in the rest of the record.
			curToken += st.nextToken();
		}
		// consume the comma that ends this field
		if (st.hasMoreTokens())
			st.nextToken();

		return curToken;
		
		
	}

	/**
	 * A text is partial when it has at least one "(" and the counts of "(" and ")" differ. Only
	 * counts are compared, so ")(" counts as complete, and "a)" with no "(" is never partial.
	 */
	private static boolean isPartialExpression(String expression) {
		if (!expression.contains("("))
			return false;
		
		if (expression.contains("(") && !expression.contains(")"))
			return true;
		
		// For example, "g(h(1)" has two "(" and one ")", so it is partial and joining continues.
		if (countOccurrences("(",expression)!=countOccurrences(")",expression))
			return true;
		
		return false;
	}

	/**
	 * Counts matches of stringToFind by repeated indexOf, starting each search one character after
	 * the previous match. For example, "(" in "f(g(x))" is found at indexes 1 and 3, giving 2.
	 */
	private static int countOccurrences(String stringToFind, String entireString) {
		int count=0;
		int indexOf=entireString.indexOf(stringToFind);

		while (indexOf>-1) {
			count++;
			indexOf = entireString.indexOf(stringToFind, indexOf+1);
		}

		return count;
	}

	
	/**
	 * Finds the interaction for constrElement through Utils.findLSC and returns its lifeline with
	 * this name. getProperty treats a null result as an unknown name.
	 */
	public static LSCLifeline getLifeline(String lifelineName, Element constrElement) {
		LSCInteraction inter = Utils.findLSC(constrElement);
		return inter.getLSCLifeline(lifelineName);
	}

	/**
	 * Resolves the lifeline by name again and asks it for the property. When the lifeline is null,
	 * it flags constrElement invalid and returns null, so an unknown lifeline both yields a null
	 * property and marks the element the parser is building expressions for.
	 */
	public static Property getProperty(String lifelineName, String propertyName, Element constrElement) {
		LSCLifeline lifeline = getLifeline(lifelineName, constrElement);
		if (lifeline!=null)
			return lifeline.getProperty(propertyName);
		else {
			markInvalid(lifelineName, constrElement);
			return null;
		}
	}	

	/**
	 * Only interaction operands and state invariants have their flag set. Any other element passes
	 * through unchanged, so an unresolved name inside it goes unmarked.
	 */
	private static void markInvalid(String lifelineName, Element constrElement) {
		if (constrElement instanceof LSCInteractionOperandImpl)
			((LSCInteractionOperandImpl)constrElement).setValid(false);
		else if (constrElement instanceof LSCStateInvariantImpl)
			((LSCStateInvariantImpl)constrElement).setValid(false);
	}
}
