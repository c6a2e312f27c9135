package il.ac.lorvitro.cs.s2a.compiler.lib;

import org.eclipse.uml2.uml.LiteralBoolean;
import org.eclipse.uml2.uml.LiteralInteger;
import org.eclipse.uml2.uml.LiteralReal;
import org.eclipse.uml2.uml.LiteralString;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * A message argument as a private variable of the chart. A symbolic argument ("symbolic_x") is
 * bound by the first message that carries it; an exact one ("exact_xN") starts out bound to its
 * literal value.
 */
public class MUSDArgument {

	private final String name;
	private final String type;
	private final boolean exact;
	private final String value;

	/**
	 * @param number a running number of the chart that keeps exact variables apart
	 */
	public MUSDArgument(ValueSpecification spec, int number) {
		String argName = spec.getName();
		type = spec.getType() == null ? "Object" : spec.getType().getName();
		if (spec instanceof LiteralInteger) {
			value = String.valueOf(((LiteralInteger) spec).getValue());
		} else if (spec instanceof LiteralBoolean) {
			value = String.valueOf(((LiteralBoolean) spec).isValue());
		} else if (spec instanceof LiteralReal) {
			value = String.valueOf(((LiteralReal) spec).getValue());
		} else if (spec instanceof LiteralString) {
			value = "\"" + escape(String.valueOf(((LiteralString) spec).getValue())) + "\"";
		} else if (spec instanceof OpaqueExpression && !((OpaqueExpression) spec).getBodies().isEmpty()) {
			value = ((OpaqueExpression) spec).getBodies().get(0);
		} else {
			value = null;
		}
		exact = value != null;
		name = exact ? "exact_" + argName + number : "symbolic_" + argName;
	}

	private static String escape(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == 0x7f) {
				sb.append(String.format("\\%03o", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public String getName() {
		return name;
	}

	public boolean isExact() {
		return exact;
	}

	/** The Java type named in the model, e.g. int or String. */
	public String getType() {
		return type;
	}

	/** The Java literal of an exact argument; null for a symbolic one. */
	public String getValue() {
		return value;
	}
}
