/*
 * Produces the coordinator aspect as text in pieces that the caller joins in order: the
 * declaration, wrappers, the pointcut head, the after advice, one getCutState block per scenario
 * aspect, the switch head, one case per message, and the closer. Braces left open by
 * generateCoordinatorAfter and generateCoordinatorAfterSwitch are closed only by
 * generateCoordinatorCloser. Messages sent by the environment get no wrapper and are called
 * directly on their target. The strategy setting decides both how the strategy is created and
 * whether TraceVis is notified.
 */
package il.ac.lorvitro.cs.s2a.compiler.stringutils;

import java.util.ArrayList;

/**
 * Text of MSDCoordinatorAspect.aj: after every scenario message it collects the enabled and
 * violating events of all scenarios, lets the strategy choose one, and runs it through a wrapper
 * declared on the sending class, so the call is made by the sender itself.
 */
public class CoordinatorStringGen {

	/**
	 * This sender type name marks environment messages, which skip wrappers and are called
	 * directly in the coordinator's cases.
	 */
	private static final String ENV = "env";

	private static final String RUNTIME_UTILS = "il.ac.lorvitro.cs.s2a.runtime.Utils.";

	/** Whether the coordinator takes its settings from resources/runtime.properties. */
	private static boolean readsRuntimeProperties(String implClass) {
		// Null, empty and whitespace-only names all count as reading the file; for example, "  "
		// gives true.
		return implClass == null || implClass.trim().length() == 0;
	}

	/**
	 * @param implClass the strategy class; when empty, StrategyFactory chooses it from the runtime
	 *            properties. The path of those is handed to the runtime first in either case
	 */
	public static String generateDeclaration(String implClass) {
		// The same test governs the TraceVis line in generateCoordinatorAfterSwitch, so the two
		// always agree.
		boolean reads = readsRuntimeProperties(implClass);
		String strategy = reads ? "StrategyFactory.createStrategy(AdditionalInfo.getRuntimePropertiesPath())"
				: "new " + implClass.trim() + "()";
		// a named strategy gets the path alone (the random one reads its seed there); the readers need the file
		String runtimeInfo = "\t{\n\t\tnew AdditionalInfo(" + (reads ? RUNTIME_UTILS + "getModelFilesPaths()" : "null") + ", null, null, "
				+ RUNTIME_UTILS + "getRuntimePropertiesPath(), " + (reads ? RUNTIME_UTILS + "isConcreteLSc()" : "false") + ");\n\t}\n\n";
		// The initializer block comes before the strategy field, and Java runs them in text order.
		// So AdditionalInfo is built before the strategy is created, and init runs right after
		// that.
		return "import il.ac.lorvitro.cs.s2a.runtime.lib.*;\n" + "import java.util.ArrayList;\n"
				+ "import java.util.Vector;\n\n" + "public aspect MSDCoordinatorAspect {\n\n"
				+ "\t// its after advice runs last, when every scenario has taken the event\n"
				+ "\tdeclare precedence: MSDCoordinatorAspect, *;\n\n" + runtimeInfo + "\tICoordinatorStrategy strategy = " + strategy + ";\n"
				+ "\tprivate boolean strategyReady = strategy.init();\n" + "\tprivate boolean lock = false;\n"
				+ "\tprivate int counter = 0;\n" + "\tprivate Vector<MSDMethod> history = new Vector<MSDMethod>();\n\n";
	}

	public static String generateWrapper(String thisType, String targetType, String methodName,
			ArrayList<String> argsNames, ArrayList<String> argsTypes, String returnType) {
		// An empty string adds nothing to the aspect for environment senders.
		if (ENV.equals(thisType))
			return "";
		// The wrapper is declared void, so any result of the target method is dropped.
		return wrapperHeader(thisType, targetType, methodName, argsNames, argsTypes) + "\t\ttarget." + methodName + "("
				+ String.join(", ", argsNames) + ");\n\t}\n\n";
	}

	public static String generateConstructorWrapper(String thisType, String targetType, String methodName,
			ArrayList<String> argsNames, ArrayList<String> argsTypes) {
		if (ENV.equals(thisType))
			return "";
		// Here methodName only names the wrapper, and the body constructs targetType from the
		// arguments.
		return wrapperHeader(thisType, targetType, methodName, argsNames, argsTypes) + "\t\tnew " + targetType + "("
				+ String.join(", ", argsNames) + ");\n\t}\n\n";
	}

	private static String wrapperHeader(String thisType, String targetType, String methodName,
			ArrayList<String> argsNames, ArrayList<String> argsTypes) {
		// For example, thisType Panel, targetType Card, methodName flipUp and no arguments give
		// "\tpublic void Panel.WrapperflipUp(Card target) {\n", an inter-type method on the
		// sender.
		StringBuilder str = new StringBuilder("\tpublic void " + thisType + ".Wrapper" + methodName + "(" + targetType + " target");
		// The loop is bounded by the names, so argsTypes must hold at least as many entries. Each
		// parameter is declared with its boxed type.
		for (int i = 0; i < argsNames.size(); i++)
			str.append(", ").append(MUSDAspectStringGen.boxedType(argsTypes.get(i))).append(' ').append(argsNames.get(i));
		return str.append(") {\n").toString();
	}

	public static String generateCoordinatorPointCutDecleration() {
		return "\tpointcut MSDMessage():";
	}

	public static String generateCoordinatorAfter() {
		// While a round runs, lock turns a nested event into a counter increment. The finally
		// block clears lock even when afterImpl throws, and then one extra round runs for each
		// event that was counted. The afterImpl body is left open for the getCutState blocks.
		return "\tafter(): MSDMessage() {\n" + "\t\tMSDAspect.handlingEvent(thisJoinPoint);\n" + "\t\tcoordinate();\n\t}\n\n"
				+ "\t// an event raised during a round waits for its own round\n" + "\tprivate void coordinate() {\n"
				+ "\t\tif (lock) {\n\t\t\tcounter++;\n\t\t\treturn;\n\t\t}\n" + "\t\tlock = true;\n" + "\t\ttry {\n"
				+ "\t\t\tafterImpl();\n\t\t} finally {\n\t\t\tlock = false;\n\t\t}\n" + "\t\tif (counter > 0) {\n"
				+ "\t\t\tcounter--;\n\t\t\tcoordinate();\n\t\t}\n\t}\n\n" + "\tprivate void afterImpl() {\n"
				+ "\t\tMSDMethodSet monitoringEnabled = new MSDMethodSet();\n"
				+ "\t\tMSDMethodSet executingEnabled = new MSDMethodSet();\n"
				+ "\t\tMSDMethodSet coldViolation = new MSDMethodSet();\n" + "\t\tMSDMethodSet hotViolation = new MSDMethodSet();\n"
				+ "\t\tArrayList<MSDAspect> aspects = new ArrayList<MSDAspect>();\n";
	}

	public static String generateCoordinatorGetCutState(String aspectName) {
		// Each scenario aspect's singleton adds its events into the four shared sets, and is kept
		// in aspects for the strategy.
		return "\t\t" + aspectName + ".aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);\n"
				+ "\t\taspects.add(" + aspectName + ".aspectOf());\n";
	}

	public static String generateCoordinatorAfterSwitch(String implClass) {
		String traceVis = readsRuntimeProperties(implClass)
				? "\t\t\tTraceVisHandler.getSingleton().notify(monitoringEnabled, executingEnabled, coldViolation, hotViolation, MSDm, null);\n"
				: "";
		// Every chosen message is added to history. wrapperCallPoint is set to it before the
		// switch dispatches, and the closer resets it to null.
		return "\t\tMSDMethod MSDm = strategy.chooseMethod(monitoringEnabled, executingEnabled, coldViolation, hotViolation, history, aspects);\n"
				+ "\t\tif (MSDm != null) {\n" + "\t\t\thistory.add(MSDm);\n" + traceVis + "\t\t\tMSDCoordinator.wrapperCallPoint(MSDm);\n"
				+ "\t\t\tswitch (MSDm.messageID) {\n";
	}

	public static String generateCoordinatorCase(String thisType, String targetType, String methodName,
			ArrayList<String> argsTypes) {
		StringBuilder args = new StringBuilder();
		// Each argument is cast from MSDm.args to its boxed type, with a separator before every
		// argument but the first.
		for (int i = 0; i < argsTypes.size(); i++)
			args.append(i > 0 ? ", " : "").append('(').append(MUSDAspectStringGen.boxedType(argsTypes.get(i)))
					.append(") MSDm.args.get(").append(i).append(')');
		String call;
		// A system sender calls its own wrapper on the source instance. From the environment,
		// "new" constructs the target and any other method is called directly on the target
		// instance. The empty-args check avoids a trailing comma after the target.
		if (!ENV.equals(thisType))
			call = "((" + thisType + ") MSDm.sourceInstance).Wrapper" + methodName + "((" + targetType
					+ ") MSDm.targetInstance" + (args.length() > 0 ? ", " : "") + args + ")";
		else if (methodName.equals("new"))
			call = "new " + targetType + "(" + args + ")";
		else
			call = "((" + targetType + ") MSDm.targetInstance)." + methodName + "(" + args + ")";
		// The label is the MSDMethods constant sender_receiver_method, for example
		// Panel_Card_flipUp.
		return "\t\t\tcase MSDMethods." + MethodsConstantsStringGen.generateMethodConstForMethodsClass(thisType, targetType, methodName)
				+ ":\n\t\t\t\t" + call + ";\n\t\t\t\tbreak;\n";
	}

	public static String generateCoordinatorCloser() {
		// This closes the switch and the if. wrapperCallPoint is reset whether or not a message
		// was chosen, and then afterImpl and the aspect are closed.
		return "\t\t\t}\n\t\t}\n\t\tMSDCoordinator.wrapperCallPoint(null);\n\t}\n}\n";
	}
}
