/*
 * Generates the Java source of changeActiveMSDCutState for one chart, with one switch case per
 * coded message name, in sorted order. Each case first handles a constructor's return report. It
 * then tries each occurrence of the message: the guards match the event's objects and arguments
 * against the copy's slots, and inside the occurrence's old cut the code binds the free slots,
 * sets the new cut and writes the condition tree built by ImmidiateEventsTree. Paths that end in
 * break reach the violation check after the switch, and paths that end in return skip it.
 */
package il.ac.lorvitro.cs.s2a.compiler.interaction2aspect;

import static il.ac.lorvitro.cs.s2a.compiler.stringutils.ChangeCutStringGen.*;

import il.ac.lorvitro.cs.s2a.compiler.interaction2aspect.ImmidiateEventsTree.ImmidiateEventsTreeNode;
import il.ac.lorvitro.cs.s2a.compiler.lib.CutState;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes changeActiveMSDCutState: per message a case with one block per occurrence, which
 * unifies the event with the copy's lifelines and variables, advances the cut, and evaluates the
 * conditions and guards that follow. It numbers the conditions and guards for evaluateCondition.
 */
public class MUSDChangeCutStateBuilder {

	/**
	 * Condition texts by number. getConditions returns this map for the evaluateCondition switch.
	 * It is package-visible, and the builder passes itself to each ImmidiateEventsTree.
	 */
	HashMap<Integer, String> constraintsAndGuardsStringsMap = new HashMap<Integer, String>();
	HashMap<String, Integer> constraintReverseMap = new HashMap<String, Integer>();
	HashMap<String, Integer> lineToIndexes;
	/**
	 * Set from each tree's constraint number after that tree is built.
	 */
	int consNumber = 0;

	private final HashMap<String, String> varNamesToConsts;
	/**
	 * Final cuts as strings in the same lineToIndexes encoding that setCut writes, so a reached
	 * cut can be compared as text. It is filled before any case is written because addChildren
	 * reads it.
	 */
	private final HashSet<String> finalCuts = new HashSet<String>();
	private final StringBuilder code = new StringBuilder();

	MUSDChangeCutStateBuilder(MSDInteractionLogic logic, HashMap<String, Integer> lineToIndexes,
			HashMap<String, String> varNamesToConsts) {
		this.lineToIndexes = lineToIndexes;
		this.varNamesToConsts = varNamesToConsts;
		for (CutState cut : logic.getFinalStates())
			finalCuts.add(cut.getCutStateString(lineToIndexes));
		code.append("\tprotected void changeActiveMSDCutState(int MSDm, Object sourceObject, Object targetObject, MSDAspect.ActiveMSDAspect activeMSD, ArrayList args) {\n");
		code.append("\t\tboolean unification = false;\n\t\tswitch (MSDm) {\n");
		// The TreeMap sorts the cases by coded name, so the output does not depend on the order of
		// the logic map.
		for (Map.Entry<String, ArrayList<MessageData>> entry : new TreeMap<String, ArrayList<MessageData>>(logic).entrySet())
			addCase(entry.getKey(), entry.getValue());
		code.append("\t\t}\n").append(violationCheck()).append("\t}\n\n");
	}

	private void addCase(String codedName, ArrayList<MessageData> occurrences) {
		code.append("\t\tcase MSDMethods.").append(codedName).append(":\n");
		MessageData first = occurrences.get(0);
		// The constructor block comes first: a return-side report has a null target and must
		// return before the occurrence guards compare targetObject.
		if (first.mes.isConstructor())
			addConstructorCall(occurrences);
		for (MessageData data : occurrences)
			addOccurrence(data);
		ArrayList<String> bound = new ArrayList<String>();
		// The first occurrence's constants stand in for the whole case here. An env sender has no
		// slot, and a constructor's execution report has no source, so in those cases only the
		// target is compared.
		if (!"env".equals(first.senderBindingConstant) && !first.mes.isConstructor())
			bound.add(instancesEquals(first.senderBindingConstant, "sourceObject"));
		bound.add(instancesEquals(first.receiverBindingConstant, "targetObject"));
		// a repeat between objects the copy already holds is an event of this copy
		code.append("\t\t\tif (").append(String.join(" && ", bound)).append(")\n\t\t\t\tunification = true;\n");
		// A case that unified nothing returns without the violation check; a unified event breaks
		// to it.
		code.append("\t\t\tif (!unification)\n\t\t\t\treturn;\n\t\t\tbreak;\n");
	}

	/**
	 * A constructor is reported twice: where it executes, with the new object as target and no
	 * source, which moves the cut; then where its creator's call returns, with no target, which
	 * binds the creator in the cut right after it.
	 */
	private void addConstructorCall(ArrayList<MessageData> occurrences) {
		code.append("\t\t\tif (targetObject == null) {\n");
		for (MessageData data : occurrences) {
			// Only occurrences whose sender slot is still free need the return report.
			if ("env".equals(data.senderBindingConstant) || MessageData.isTrue(data.isSenderBound))
				continue;
			// Binds the creator only once the copy is past the constructor message and the sender
			// slot is still empty. The execution report moved the cut first, and this return
			// report then fills the sender.
			code.append("\t\t\t\tif (").append(isInCut(data.afterMessageState().getCutStateString(lineToIndexes)))
					.append(" && ").append(instancesEquals(data.senderBindingConstant, "null")).append(")\n\t\t\t\t\t")
					.append(setLineInstance(data.senderBindingConstant, "sourceObject"));
		}
		// A return-side report never advances the cut, whether or not it bound a sender.
		code.append("\t\t\t\treturn;\n\t\t\t}\n");
	}

	private void addOccurrence(MessageData data) {
		MSDMessage mes = data.mes;
		ArrayList<String> guard = new ArrayList<String>();
		StringBuilder binds = new StringBuilder();
		// When sender and receiver are the same lifeline, the receiver checks are skipped and the
		// sender's slot stands for both.
		boolean self = mes.getSender() == mes.getReciever();
		if (!"env".equals(data.senderBindingConstant) && !mes.isConstructor()) {
			// A bound slot must hold the event's object. A free slot must still be null, and it is
			// filled from the event only inside the old-cut check below.
			if (MessageData.isTrue(data.isSenderBound)) {
				guard.add(instancesEquals(data.senderBindingConstant, "sourceObject"));
			} else {
				guard.add(instancesEquals(data.senderBindingConstant, "null"));
				binds.append(setLineInstance(data.senderBindingConstant, "sourceObject"));
			}
		}
		if (!self) {
			if (MessageData.isTrue(data.isReceiverBound)) {
				guard.add(instancesEquals(data.receiverBindingConstant, "targetObject"));
			} else {
				guard.add(instancesEquals(data.receiverBindingConstant, "null"));
				binds.append(setLineInstance(data.receiverBindingConstant, "targetObject"));
			}
		}
		addOwner(guard, binds, data.receiverOwnerBindingConstant, data.isReceiverOwnerBound, "targetObject");
		addOwner(guard, binds, data.senderOwnerBindingConstant, data.isSenderOwnerBound, "sourceObject");
		// The message's argument i is the i-th value in args. A bound variable must equal it, and
		// a free variable takes it.
		for (int i = 0; i < mes.getArguments().size(); i++) {
			String var = mes.getArguments().get(i).getName();
			if (MessageData.isTrue(data.varNamesToBindingState.get(var)))
				guard.add(variableEquals(varNamesToConsts.get(var), i));
			else
				binds.append(setPrivateVariable(varNamesToConsts.get(var), i));
		}
		String indent = "\t\t\t\t\t";
		// With no guards the occurrence always unifies.
		code.append("\t\t\tif (").append(guard.isEmpty() ? "true" : String.join(" && ", guard)).append(") {\n");
		code.append("\t\t\t\tunification = true;\n");
		// unification is set even when the copy is not in this occurrence's old cut, so the event
		// is not rejected; the cut only advances from the right state.
		code.append("\t\t\t\tif (").append(isInCut(data.oldState.getCutStateString(lineToIndexes))).append(") {\n");
		// (?m)^ matches at the start of each line, so every bind line gets the block's
		// indentation.
		code.append(binds.toString().replaceAll("(?m)^", indent));
		String after = data.afterMessageState().getCutStateString(lineToIndexes);
		code.append(indent).append(setCut(after));
		ImmidiateEventsTree tree = new ImmidiateEventsTree(data, this);
		consNumber = tree.getConstraintNumber();
		addChildren(tree, tree.getRoot().getChildren(), tree.getRoot().getNextCut(), after, indent);
		code.append("\t\t\t\t}\n\t\t\t}\n");
	}

	/**
	 * A null owner constant means there is no owner to check. A bound owner is compared through
	 * ownerInstanceEqual. A free owner requires the object to be an IPart and binds the result of
	 * its getOwner.
	 */
	private void addOwner(ArrayList<String> guard, StringBuilder binds, String ownerConstant, Boolean bound, String object) {
		if (ownerConstant == null)
			return;
		if (MessageData.isTrue(bound)) {
			guard.add("activeMSD.ownerInstanceEqual(" + object + ", " + ownerConstant + ")");
		} else {
			guard.add("(" + object + " instanceof IPart)");
			binds.append(setLineInstance(ownerConstant, "((IPart) " + object + ").getOwner()"));
		}
	}

	/**
	 * The conditions and guards after a message. A condition that holds moves the cut on; one
	 * that fails leaves it before the condition for the violation check. Of a combined
	 * fragment's guards the first that holds enters its operand, and when none holds the cut
	 * moves past the fragment.
	 */
	private void addChildren(ImmidiateEventsTree tree, List<ImmidiateEventsTreeNode> children, String nextCut,
			String reachedCut, String indent) {
		if (children.isEmpty()) {
			// When no conditions remain, a final cut breaks to the violation check after the
			// switch, and any other cut returns.
			code.append(indent).append(finalCuts.contains(reachedCut) ? "break;\n" : "return;\n");
			return;
		}
		ImmidiateEventsTreeNode first = children.get(0);
		// A plain condition. When it holds, the cut moves past it and its own children follow.
		// When it fails, control reaches the break with the cut still before the condition.
		if (!first.isGuard()) {
			String after = tree.getAfterConstraintStates().get(first.getId());
			code.append(indent).append("if (").append(evaluateCondition(tree.getStringId(first.getId()))).append(") {\n");
			code.append(indent).append('\t').append(setCut(after));
			addChildren(tree, first.getChildren(), first.getNextCut(), after, indent + "\t");
			code.append(indent).append("}\n").append(indent).append("break;\n");
			return;
		}
		// Finds the guard that closes this fragment, or else the last child. For example, children
		// g1, g2 (the last guard) and c3 give last = 1. g1 and g2 become if and else if, and c3 is
		// written in the else branch after the cut moves to nextCut.
		int last = 0;
		while (last < children.size() - 1 && !children.get(last).isLastGuard())
			last++;
		for (int i = 0; i <= last; i++) {
			ImmidiateEventsTreeNode guard = children.get(i);
			String after = tree.getAfterConstraintStates().get(guard.getId());
			code.append(indent).append(i == 0 ? "if (" : "} else if (").append(evaluateCondition(tree.getStringId(guard.getId())))
					.append(") {\n");
			code.append(indent).append('\t').append(setCut(after));
			addChildren(tree, guard.getChildren(), guard.getNextCut(), after, indent + "\t");
		}
		code.append(indent).append("} else {\n");
		code.append(indent).append('\t').append(setCut(nextCut));
		// The nodes after the fragment start from nextCut, which serves as both their next cut and
		// their reached cut.
		addChildren(tree, children.subList(last + 1, children.size()), nextCut, nextCut, indent + "\t");
		code.append(indent).append("}\n");
	}

	String getCode() {
		return code.toString();
	}

	HashMap<Integer, String> getConditions() {
		return constraintsAndGuardsStringsMap;
	}
}
