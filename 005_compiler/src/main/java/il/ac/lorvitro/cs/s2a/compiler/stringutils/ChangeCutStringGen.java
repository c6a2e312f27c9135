/*
 * Builds short pieces of Java source text that call methods on a variable named activeMSD, for a
 * caller to splice into generated cut-change and condition code. Statement builders end their text
 * with ";\n" and expression builders return it bare, so the caller decides where each one goes.
 */
package il.ac.lorvitro.cs.s2a.compiler.stringutils;

/**
 * Statements of changeActiveMSDCutState and evaluateCondition.
 */
public class ChangeCutStringGen {

	/** The guard of constant loop loopId: true while the loop has iterations left. */
	public static String getLoopEvaluation(int loopId) {
		return "activeMSD.countLoop(" + loopId + ")";
	}

	public static String isInCut(String cut) {
		return "activeMSD.isInCut(" + cut + ")";
	}

	public static String setCut(String cut) {
		return "activeMSD.setCut(" + cut + ");\n";
	}

	public static String instancesEquals(String constant, String object) {
		return "activeMSD.instancesEquals(" + constant + ", " + object + ")";
	}

	/**
	 * The argument is read by position from a list named args in the generated scope; for example,
	 * variableEquals("X", 1) yields "activeMSD.variableEquals(X, args.get(1))".
	 */
	public static String variableEquals(String constant, int argIndex) {
		return "activeMSD.variableEquals(" + constant + ", args.get(" + argIndex + "))";
	}

	public static String setLineInstance(String constant, String object) {
		return "activeMSD.setLineInstance(" + constant + ", " + object + ");\n";
	}

	public static String setPrivateVariable(String constant, int argIndex) {
		return "activeMSD.setPrivateVariable(" + constant + ", args.get(" + argIndex + "));\n";
	}

	public static String evaluateCondition(int conditionNumber) {
		return "evaluateCondition(" + conditionNumber + ", activeMSD)";
	}

	/**
	 * For example, conditionCase(3, "!card.faceUp") gives a case indented by two tabs that returns
	 * "(!card.faceUp)". It answers a generated call evaluateCondition(3, activeMSD).
	 */
	public static String conditionCase(int conditionNumber, String expression) {
		return "\t\tcase " + conditionNumber + ":\n\t\t\treturn (" + expression + ");\n";
	}

	/**
	 * The generated check calls completion only when checkViolation returns true.
	 */
	public static String violationCheck() {
		return "\t\tif (activeMSD.checkViolation())\n\t\t\tactiveMSD.completion();\n";
	}
}
