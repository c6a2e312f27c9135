/*
 * Generates the AspectJ source of one chart's aspect, all within the constructor, by appending to
 * one buffer in a fixed order. It first gives the lifelines and private variables slot constants.
 * It then writes the instance initializer, one pointcut with its after advice for each distinct
 * message, the cut transition text from MUSDChangeCutStateBuilder, the evaluateCondition switch
 * built from that builder's numbered conditions, doBindings and getActiveMSDCutState. The slot
 * maps and lineToIndexes are filled before anything is written, because every part reads them.
 * Callers read the finished text, the pointcut cores, the final range and the variable types
 * through the getters.
 */
package il.ac.lorvitro.cs.s2a.compiler.interaction2aspect;

import il.ac.lorvitro.cs.s2a.compiler.lib.CutState;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteraction;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDLifeline;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDMessage;
import il.ac.lorvitro.cs.s2a.compiler.lib.MUSDArgument;
import il.ac.lorvitro.cs.s2a.compiler.lib.MUSDCombinedFragment;
import il.ac.lorvitro.cs.s2a.compiler.lib.StateNode;
import il.ac.lorvitro.cs.s2a.compiler.stringutils.ChangeCutStringGen;
import il.ac.lorvitro.cs.s2a.compiler.stringutils.MUSDAspectStringGen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes the aspect MSDAspect&lt;Name&gt; of one interaction: the instance and variable slots, the
 * constructor (minimal events, hot and last cuts, constant loops), one pointcut and advice per
 * message, and the cut transition, condition, binding and enabled-events methods that the
 * runtime's MSDAspect calls.
 */
public class MUSDInteraction2Aspect {

	private final MSDInteraction inter;
	private final boolean compositionSupport;
	private final StringBuilder code = new StringBuilder(5000);
	/**
	 * The core join point expression of each pointcut, without its bindings.
	 */
	private final HashSet<String> pointCutCores = new HashSet<String>();
	private final HashMap<String, String> varNamesToVarTypes = new HashMap<String, String>();
	/**
	 * Linked, so the slot numbers that addConstants writes follow the chart's variable order.
	 */
	private final HashMap<String, String> varNamesToConsts = new LinkedHashMap<String, String>();
	/**
	 * One entry per non-env lifeline, linked for the same reason; env lifelines get no instance
	 * slot.
	 */
	private final HashMap<String, String> lineNamesToInstancesConst = new LinkedHashMap<String, String>();
	/**
	 * Index of every covered lifeline, env included, used to write cut states as strings.
	 */
	private final HashMap<String, Integer> lineToIndexes = new HashMap<String, Integer>();
	/**
	 * The first number of the MSDm locals written by getActiveMSDCutState.
	 */
	private final int range;
	private final int finalRange;

	public MUSDInteraction2Aspect(MSDInteraction inter, int range, ArrayList<String> imports, String targetPackage,
			boolean compositionSupport) {
		this.inter = inter;
		this.range = range;
		this.compositionSupport = compositionSupport;
		// The last MSDm number used. With range 10 and 4 messages, the locals are MSDm10 to MSDm13
		// and finalRange is 13.
		finalRange = range + inter.getOrderedMessages().size() - 1;
		ArrayList<MSDLifeline> lines = inter.getCoveredLines();
		for (int i = 0; i < lines.size(); i++) {
			lineToIndexes.put(lines.get(i).getName(), i);
			if (!lines.get(i).isEnv())
				lineNamesToInstancesConst.put(lines.get(i).getName(), lines.get(i).getRepresentsType() + "_INST_" + lines.get(i).getName());
		}
		for (MUSDArgument var : inter.getPrivateVariables()) {
			// Likewise, a variable n of type int gets int_arg_n.
			varNamesToConsts.put(var.getName(), var.getType() + "_arg_" + var.getName());
			varNamesToVarTypes.put(var.getName(), var.getType());
		}
		// Built after the maps are filled, because it receives the instance constants.
		MSDInteractionLogic logic = new MSDInteractionLogic(inter, lineNamesToInstancesConst);

		code.append(MUSDAspectStringGen.generateAspectLicenceWarnning());
		code.append(MUSDAspectStringGen.generatePackageDeclaration(targetPackage));
		for (String imp : imports)
			code.append(MUSDAspectStringGen.generateImport(imp));
		code.append(MUSDAspectStringGen.generateImport("il.ac.lorvitro.cs.s2a.runtime.lib.*"));
		code.append(MUSDAspectStringGen.generateImport("java.util.ArrayList")).append('\n');
		code.append("public aspect ").append(getAspectName()).append(" extends MSDAspect {\n\n");
		addConstants();
		addConstructor(logic);
		for (MSDMessage mes : distinctMessages().values())
			addPointcut(mes);
		// The builder numbers the conditions while it writes the cut transitions, so
		// evaluateCondition can only be written after it.
		MUSDChangeCutStateBuilder builder = new MUSDChangeCutStateBuilder(logic, lineToIndexes, varNamesToConsts);
		code.append(builder.getCode());
		addEvaluateCondition(builder.getConditions());
		addDoBindings();
		addGetActiveMSDCutState(logic);
		code.append("}\n");
	}

	/** The first occurrence of each coded message name, in chart order. */
	private LinkedHashMap<String, MSDMessage> distinctMessages() {
		LinkedHashMap<String, MSDMessage> distinct = new LinkedHashMap<String, MSDMessage>();
		for (MSDMessage mes : inter.getOrderedMessages())
			distinct.putIfAbsent(MUSDAspectStringGen.getMessageCoddedName(mes), mes);
		return distinct;
	}

	private void addConstants() {
		// Instance slots and variable slots are each numbered from 0, because they are read
		// through getLineInstance and getPrivateVariable respectively.
		int slot = 0;
		for (String constant : lineNamesToInstancesConst.values())
			code.append("\tstatic final int ").append(constant).append(" = ").append(slot++).append(";\n");
		slot = 0;
		for (String constant : varNamesToConsts.values())
			code.append("\tstatic final int ").append(constant).append(" = ").append(slot++).append(";\n");
		code.append('\n');
	}

	private void addConstructor(MSDInteractionLogic logic) {
		// This block is an instance initializer of the aspect.
		code.append("\t{\n");
		CutState root = inter.getGraph().getRoot().getCutState();
		HashSet<String> minimal = new HashSet<String>();
		for (Map.Entry<String, ArrayList<MessageData>> entry : new TreeMap<String, ArrayList<MessageData>>(logic).entrySet())
			for (MessageData data : entry.getValue())
				if (data.oldState.equals(root) && minimal.add(entry.getKey()))
					code.append("\t\taddMinimalEvent(MSDMethods.").append(entry.getKey()).append(");\n");
		for (CutState cut : logic.getHotCutStates())
			code.append("\t\tsetHotCut(").append(cut.getCutStateString(lineToIndexes)).append(");\n");
		for (CutState cut : logic.getFinalStates())
			code.append("\t\tsetLastCut(").append(cut.getCutStateString(lineToIndexes)).append(");\n");
		for (MUSDCombinedFragment loop : inter.getConstantLoops())
			code.append("\t\taddConstantLoop(").append(loop.getLoopLimit()).append(");\n");
		for (StateNode node : inter.getGraph().getNodes()) {
			int loopId = inter.getConstantLoopId(node.getCutState());
			// -1 means the cut lies in no constant loop.
			if (loopId != -1)
				code.append("\t\taddExpressionForCut(\"LOOP ID ").append(loopId).append("\", ")
						.append(node.getCutState().getCutStateString(lineToIndexes)).append(");\n");
		}
		// numberOfLifeLines counts env lifelines too; numberOfInstances does not.
		code.append("\t\tnumberOfLifeLines = ").append(lineToIndexes.size()).append(";\n");
		code.append("\t\tnumberOfInstances = ").append(lineNamesToInstancesConst.size()).append(";\n");
		code.append("\t\tnumberOfVariables = ").append(varNamesToConsts.size()).append(";\n\t}\n\n");
	}

	/**
	 * A message from the environment or to the sender itself is taken where it executes; any
	 * other where the sender calls it. A constructor is reported where it executes, and again to
	 * the copies when its creator's call returns.
	 */
	private void addPointcut(MSDMessage mes) {
		String codedName = MUSDAspectStringGen.getMessageCoddedName(mes);
		String senderType = mes.getSender().getRepresentsType();
		String receiverType = mes.getReciever().getRepresentsType();
		boolean env = mes.getSender().isEnv();
		boolean self = mes.getSender() == mes.getReciever();
		ArrayList<String> formals = new ArrayList<String>();
		ArrayList<String> argNames = new ArrayList<String>();
		for (int i = 0; i < mes.getArguments().size(); i++) {
			formals.add("Object a" + i);
			argNames.add("a" + i);
		}
		String args = argNames.isEmpty() ? "" : " && args(" + String.join(", ", argNames) + ")";
		String argsList = argNames.isEmpty() ? "null" : "getArgsList(" + String.join(", ", argNames) + ")";
		// With composition support the advice accepts any types and any declaring type, and
		// getUnifiable maps the runtime objects to the chart types further down.
		String sourceType = compositionSupport ? "Object" : senderType;
		String targetType = compositionSupport ? "Object" : receiverType;
		String declaringType = compositionSupport ? "*" : receiverType;
		String core;
		String pointcut;
		ArrayList<String> params = new ArrayList<String>();
		// A constructor is taken where it executes, so only the new object is bound, as target,
		// and its type is used even with composition support.
		if (mes.isConstructor()) {
			core = "execution(" + receiverType + ".new(..))";
			pointcut = core + " && target(target)" + args;
			params.add(receiverType + " target");
		} else if (env || self) {
			// For example, a message open returning void to Door gives execution(void
			// Door.open(..)).
			core = "execution(" + (compositionSupport ? "*" : mes.getReturnType()) + " " + declaringType + "." + mes.getName() + "(..))";
			pointcut = core + " && target(target)" + args;
			params.add(targetType + " target");
		} else {
			// From another lifeline, the call join point also binds the caller as source through
			// this(source).
			core = "call(" + (compositionSupport ? "*" : mes.getReturnType()) + " " + declaringType + "." + mes.getName() + "(..))";
			pointcut = core + " && this(source) && target(target)" + args;
			params.add(sourceType + " source");
			params.add(targetType + " target");
		}
		pointCutCores.add(core);
		params.addAll(formals);
		ArrayList<String> actuals = new ArrayList<String>();
		// Turns each parameter declaration into its name, so "Door target" becomes "target", for
		// the pointcut reference in the advice header.
		for (String param : params)
			actuals.add(param.substring(param.indexOf(' ') + 1));
		// Env and constructor execution reports carry no source. A self message uses the target,
		// which is also its sender.
		String source = mes.isConstructor() || env ? "null" : self ? "target" : "source";
		String target = "target";
		code.append("\tpointcut ").append(codedName).append("(").append(String.join(", ", params)).append("): ").append(pointcut).append(";\n\n");
		code.append("\tafter(").append(String.join(", ", params)).append("): ").append(codedName).append("(").append(String.join(", ", actuals)).append(") {\n");
		if (compositionSupport && !mes.isConstructor()) {
			if (!source.equals("null"))
				source = "getUnifiable(" + source + ", " + senderType + ".class)";
			code.append("\t\tObject unifiedTarget = getUnifiable(target, ").append(receiverType).append(".class);\n");
			// The trailing tab indents the changeCutState line under this if, so the call is
			// skipped when the target has no unifiable counterpart.
			code.append("\t\tif (unifiedTarget != null)\n\t");
			target = "unifiedTarget";
		}
		code.append("\t\tchangeCutState(MSDMethods.").append(codedName).append(", ").append(source).append(", ").append(target).append(", ").append(argsList).append(");\n\t}\n\n");
		// The second advice reports the creator when its new call returns: source bound, and
		// target and arguments null.
		if (mes.isConstructor() && !env) {
			code.append("\tafter(").append(senderType).append(" source): call(").append(receiverType).append(".new(..)) && this(source) {\n");
			code.append("\t\tchangeCutStateConstructor(MSDMethods.").append(codedName).append(", source, null, null);\n\t}\n\n");
		}
	}

	/** Locals named like the chart's lifelines and variables, for conditions to read. */
	private void addLocals(String varPrefix) {
		// Each non-env lifeline becomes a local of its type, named after the lifeline and cast
		// from its instance slot.
		for (MSDLifeline line : inter.getCoveredLines()) {
			if (line.isEnv())
				continue;
			String type = line.getRepresentsType();
			code.append("\t\t").append(type).append(' ').append(line.getName()).append(" = (").append(type)
					.append(") activeMSD.getLineInstance(").append(lineNamesToInstancesConst.get(line.getName())).append(");\n");
		}
		for (MUSDArgument var : inter.getPrivateVariables()) {
			// Boxed types can hold a null slot without unboxing.
			String type = MUSDAspectStringGen.boxedType(var.getType());
			code.append("\t\t").append(type).append(' ').append(varPrefix).append(var.getName()).append(" = (").append(type)
					.append(") activeMSD.getPrivateVariable(").append(varNamesToConsts.get(var.getName())).append(");\n");
		}
	}

	private void addEvaluateCondition(HashMap<Integer, String> conditions) {
		code.append("\tprivate boolean evaluateCondition(int conditionNumber, MSDAspect.ActiveMSDAspect activeMSD) {\n");
		// Conditions refer to lifelines and variables by their plain names, so no prefix is used
		// here.
		addLocals("");
		code.append("\t\tswitch (conditionNumber) {\n");
		for (Map.Entry<Integer, String> condition : new TreeMap<Integer, String>(conditions).entrySet())
			code.append(ChangeCutStringGen.conditionCase(condition.getKey(), condition.getValue()));
		// Any number without a case evaluates to false.
		code.append("\t\tdefault:\n\t\t\treturn false;\n\t\t}\n\t}\n\n");
	}

	/** Static lifelines are taken from the application's MSDEnv; exact variables get their values. */
	private void addDoBindings() {
		code.append("\tprotected void doBindings(MSDAspect.ActiveMSDAspect activeMSD) {\n");
		for (MSDLifeline line : inter.getCoveredLines())
			if (line.isStatic())
				code.append("\t\t").append(ChangeCutStringGen.setLineInstance(lineNamesToInstancesConst.get(line.getName()),
						"MSDEnv.getLifeLineInstance(\"" + line.getRepresentsType() + "\")"));
		for (MUSDArgument var : inter.getPrivateVariables())
			if (var.isExact())
				code.append("\t\tactiveMSD.setPrivateVariable(").append(varNamesToConsts.get(var.getName())).append(", ")
						.append(var.getValue()).append(");\n");
		code.append("\t}\n\n");
	}

	/**
	 * In each cut where messages are enabled, the executed ones go to EE and the monitored ones
	 * to ME; every other message of the chart violates it, hot (HV) or cold (CV).
	 */
	private void addGetActiveMSDCutState(MSDInteractionLogic logic) {
		code.append("\tprotected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV, MSDAspect.ActiveMSDAspect activeMSD) {\n");
		// Here variables get the VAR_ prefix, and the argument lists below refer to them by that
		// name.
		addLocals("VAR_");
		ArrayList<MSDMessage> messages = inter.getOrderedMessages();
		for (int i = 0; i < messages.size(); i++) {
			MSDMessage mes = messages.get(i);
			ArrayList<String> vars = new ArrayList<String>();
			for (MUSDArgument arg : mes.getArguments())
				vars.add("VAR_" + arg.getName());
			// The MSDm locals are numbered from range in chart order. Env ends become null, and
			// the last argument has the form SenderType:ReceiverType:name.
			code.append("\t\tMSDMethod MSDm").append(range + i).append(" = new MSDMethod(")
					.append(mes.getSender().isEnv() ? "null" : mes.getSender().getName()).append(", ")
					.append(mes.getReciever().isEnv() ? "null" : mes.getReciever().getName()).append(", MSDMethods.")
					.append(MUSDAspectStringGen.getMessageCoddedName(mes)).append(", ")
					.append(vars.isEmpty() ? "null" : "getArgsList(" + String.join(", ", vars) + ")").append(", \"")
					.append(mes.getSender().getRepresentsType()).append(':').append(mes.getReciever().getRepresentsType())
					.append(':').append(mes.getName()).append("\");\n");
		}
		TreeMap<String, ArrayList<MessageData>> cuts = new TreeMap<String, ArrayList<MessageData>>();
		HashSet<String> hotCuts = new HashSet<String>();
		for (Map.Entry<CutState, ArrayList<MessageData>> entry : logic.getCutToEnabledMessages().entrySet())
			cuts.put(entry.getKey().getCutStateString(lineToIndexes), entry.getValue());
		for (CutState cut : logic.getHotCutStates())
			hotCuts.add(cut.getCutStateString(lineToIndexes));
		for (Map.Entry<String, ArrayList<MessageData>> cut : cuts.entrySet()) {
			code.append("\t\tif (activeMSD.isInCut(").append(cut.getKey()).append(")) {\n");
			HashSet<Integer> enabled = new HashSet<Integer>();
			for (MessageData data : cut.getValue()) {
				// indexOf gives the first equal message in chart order. The set adds each message
				// once, even when several of its occurrences are enabled.
				int index = messages.indexOf(data.mes);
				if (enabled.add(index))
					code.append("\t\t\t").append(data.isExecute ? "EE" : "ME").append(".add(MSDm").append(range + index).append(");\n");
			}
			for (int i = 0; i < messages.size(); i++)
				if (!enabled.contains(i))
					code.append("\t\t\t").append(hotCuts.contains(cut.getKey()) ? "HV" : "CV").append(".add(MSDm").append(range + i).append(");\n");
			// Only the first cut the copy is in fills the sets.
			code.append("\t\t\treturn;\n\t\t}\n");
		}
		code.append("\t}\n");
	}

	public String getAspectCode() {
		return code.toString();
	}

	public HashSet<String> getPointCutCores() {
		return pointCutCores;
	}

	public String getAspectName() {
		return "MSDAspect" + inter.getName();
	}

	/**
	 * The highest MSDm number this aspect uses.
	 */
	public int getFinalRange() {
		return finalRange;
	}

	public HashMap<String, String> getVarNamesToVarTypes() {
		return varNamesToVarTypes;
	}
}
