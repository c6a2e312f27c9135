package il.ac.lorvitro.cs.s2a.compiler.stringutils;

/**
 * Text of MSDMethods.java: one numbered constant per sender type, receiver type and method.
 */
public class MethodsConstantsStringGen {

	public static String generateMUSDMethodsClass() {
		return "/**\n * Message ids shared by the scenario aspects and the coordinator.\n */\npublic class MSDMethods {\n\n";
	}

	public static String generateMethodConstForMethodsClass(String senderType, String receiverType, String methodName) {
		return senderType + "_" + receiverType + "_" + methodName;
	}

	public static String generateMethodForMethodsClass(String constant, int number) {
		return "\tfinal public static int " + constant + " = " + number + ";\n";
	}
}
