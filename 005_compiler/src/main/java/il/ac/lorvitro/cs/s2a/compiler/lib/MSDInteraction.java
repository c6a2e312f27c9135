package il.ac.lorvitro.cs.s2a.compiler.lib;

import il.ac.lorvitro.cs.common.uml2.ModalProfileUtils;
import il.ac.lorvitro.cs.s2a.compiler.errors.MSDErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.InteractionOperatorKind;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.StateInvariant;

/**
 * An MSD read from a UML2 interaction: its lifelines, messages, conditions and combined
 * fragments, laid out as locations on each lifeline, and the cut graph they unfold into.
 * <p>
 * Each message, condition and operand guard moves every lifeline it covers from one location to
 * the next. The end of an operand leads on to the location after its combined fragment, or for a
 * loop back to the loop's guards.
 */
public class MSDInteraction {

	/** One fragment with the locations it needs (pre) and the locations it leads to (post). */
	static class Step {
		MSDInteractionFragment fragment;
		InteractionFragmentKey key;
		HashMap<String, Integer> pre = new HashMap<String, Integer>();
		HashMap<String, Integer> post = new HashMap<String, Integer>();
	}

	/** A combined fragment: the locations where its guards are chosen and the ones after it. */
	static class Region {
		MUSDCombinedFragment combined;
		InteractionFragmentKey key;
		HashMap<String, Integer> entry = new HashMap<String, Integer>();
		HashMap<String, Integer> exit = new HashMap<String, Integer>();
		ArrayList<InteractionFragmentKey> guardKeys = new ArrayList<InteractionFragmentKey>();
	}

	private final String name;
	private final boolean test;
	private final LinkedHashMap<Lifeline, MSDLifeline> lines = new LinkedHashMap<Lifeline, MSDLifeline>();
	private final ArrayList<MSDLifeline> coveredLines = new ArrayList<MSDLifeline>();
	private final HashSet<MSDMessage> messages = new HashSet<MSDMessage>();
	private final ArrayList<MSDMessage> orderedMessages = new ArrayList<MSDMessage>();
	private final HashSet<MSDMessage> executableMessages = new HashSet<MSDMessage>();
	private final ArrayList<MUSDArgument> privateVariables = new ArrayList<MUSDArgument>();
	private final HashMap<InteractionFragmentKey, MSDInteractionFragment> keyToFragments = new HashMap<InteractionFragmentKey, MSDInteractionFragment>();
	private final ArrayList<MUSDCombinedFragment> constantLoops = new ArrayList<MUSDCombinedFragment>();
	final ArrayList<Step> steps = new ArrayList<Step>();
	final ArrayList<Region> regions = new ArrayList<Region>();
	private final HashMap<String, Integer> counters = new HashMap<String, Integer>();
	private final HashMap<String, HashMap<Integer, Integer>> alias = new HashMap<String, HashMap<Integer, Integer>>();
	private final InteractionGraph graph;

	public MSDInteraction(Interaction inter) {
		name = inter.getName();
		test = ModalProfileUtils.isTest(inter);
		for (Lifeline line : inter.getLifelines()) {
			MSDLifeline msdLine = new MSDLifeline(line);
			lines.put(line, msdLine);
			coveredLines.add(msdLine);
		}
		for (MSDLifeline line : coveredLines)
			counters.put(line.getName(), 0);
		for (Lifeline line : inter.getLifelines())
			lines.get(line).resolveParent(this, lines);
		layout(inter.getFragments(), new HashMap<String, Integer>(counters));
		graph = new InteractionGraph(this);
	}

	private void layout(List<InteractionFragment> fragments, HashMap<String, Integer> current) {
		for (InteractionFragment fragment : fragments) {
			if (fragment instanceof CombinedFragment) {
				layoutCombined((CombinedFragment) fragment, current);
				continue;
			}
			try {
				if (fragment instanceof MessageOccurrenceSpecification) {
					Message message = ((MessageOccurrenceSpecification) fragment).getMessage();
					boolean first = message != null && (message.getSendEvent() == fragment
							|| (message.getSendEvent() == null && message.getReceiveEvent() == fragment));
					if (first) {
						MSDMessage msdMessage = new MSDMessage(message, this);
						messages.add(msdMessage);
						orderedMessages.add(msdMessage);
						if (msdMessage.isExecute())
							executableMessages.add(msdMessage);
						addStep(msdMessage, current);
					}
				} else if (fragment instanceof StateInvariant) {
					addStep(new MSDConstraint((StateInvariant) fragment, this), current);
				}
			} catch (RuntimeException e) {
				MSDErrorHandler.printErrorInAddingFragment(this, fragment, e);
				throw e;
			}
		}
	}

	private void layoutCombined(CombinedFragment fragment, HashMap<String, Integer> current) {
		InteractionOperatorKind operator = fragment.getInteractionOperator();
		if (operator != InteractionOperatorKind.ALT_LITERAL && operator != InteractionOperatorKind.OPT_LITERAL
				&& operator != InteractionOperatorKind.LOOP_LITERAL) {
			// prechart, mainchart, subchart, seq ...: the operands follow one another
			for (InteractionOperand operand : fragment.getOperands())
				layout(operand.getFragments(), current);
			return;
		}
		MUSDCombinedFragment combined = new MUSDCombinedFragment(fragment, this);
		boolean loop = combined.getType() == MSDInteractionFragment.LOOP;
		Region region = new Region();
		region.combined = combined;
		region.key = new InteractionFragmentKey(keyToFragments.size(), combined.isHot(), combined.isExecute());
		keyToFragments.put(region.key, combined);
		for (MSDLifeline line : combined.getLifelines())
			region.entry.put(line.getName(), current.get(line.getName()));
		ArrayList<HashMap<String, Integer>> ends = new ArrayList<HashMap<String, Integer>>();
		for (InteractionOperand operand : fragment.getOperands()) {
			MUSDInteractionGuard guard = new MUSDInteractionGuard(operand, combined, this);
			combined.addGuard(guard);
			region.guardKeys.add(addStep(guard, current));
			layout(operand.getFragments(), current);
			HashMap<String, Integer> end = new HashMap<String, Integer>();
			for (MSDLifeline line : combined.getLifelines()) {
				end.put(line.getName(), current.get(line.getName()));
				current.put(line.getName(), region.entry.get(line.getName()));
			}
			ends.add(end);
		}
		for (MSDLifeline line : combined.getLifelines())
			region.exit.put(line.getName(), next(line.getName(), current));
		for (HashMap<String, Integer> end : ends) {
			for (Map.Entry<String, Integer> location : end.entrySet()) {
				HashMap<Integer, Integer> lineAlias = alias.get(location.getKey());
				if (lineAlias == null)
					alias.put(location.getKey(), lineAlias = new HashMap<Integer, Integer>());
				lineAlias.put(location.getValue(), (loop ? region.entry : region.exit).get(location.getKey()));
			}
		}
		if (loop && combined.getAllGuards().size() > 0 && combined.getAllGuards().get(0).isConstantLoopGuard())
			constantLoops.add(combined);
		regions.add(region);
	}

	private InteractionFragmentKey addStep(MSDInteractionFragment fragment, HashMap<String, Integer> current) {
		Step step = new Step();
		step.fragment = fragment;
		step.key = new InteractionFragmentKey(keyToFragments.size(), fragment.isHot(), fragment.isExecute());
		keyToFragments.put(step.key, fragment);
		for (MSDLifeline line : fragment.getLifelines()) {
			step.pre.put(line.getName(), current.get(line.getName()));
			step.post.put(line.getName(), next(line.getName(), current));
		}
		steps.add(step);
		return step.key;
	}

	/** Takes the next free location of a lifeline and makes it the current one. */
	private int next(String line, HashMap<String, Integer> current) {
		int location = counters.get(line) + 1;
		counters.put(line, location);
		current.put(line, location);
		return location;
	}

	/** The location a lifeline actually rests at when a fragment leaves it at the given one. */
	int resolve(String line, int location) {
		HashMap<Integer, Integer> lineAlias = alias.get(line);
		while (lineAlias != null && lineAlias.containsKey(location))
			location = lineAlias.get(location);
		return location;
	}

	MSDLifeline getLine(Lifeline line) {
		return lines.get(line);
	}

	/** Symbolic arguments of the same name are one variable. */
	MUSDArgument addVariable(MUSDArgument argument) {
		for (MUSDArgument variable : privateVariables)
			if (variable.getName().equals(argument.getName()))
				return variable;
		privateVariables.add(argument);
		return argument;
	}

	public String getName() {
		return name;
	}

	public boolean isTest() {
		return test;
	}

	public HashSet<MSDMessage> getMessages() {
		return messages;
	}

	/** The messages in chart order. */
	public ArrayList<MSDMessage> getOrderedMessages() {
		return orderedMessages;
	}

	public HashSet<MSDMessage> getExecutableMessages() {
		return executableMessages;
	}

	public InteractionGraph getGraph() {
		return graph;
	}

	public ArrayList<MUSDArgument> getPrivateVariables() {
		return privateVariables;
	}

	public ArrayList<MSDLifeline> getCoveredLines() {
		return coveredLines;
	}

	public HashMap<InteractionFragmentKey, MSDInteractionFragment> getInterKeyToInterFragments() {
		return keyToFragments;
	}

	/** The constant loops, in the order their ids are given. */
	public ArrayList<MUSDCombinedFragment> getConstantLoops() {
		return constantLoops;
	}

	public int getLoopFragmentId(MUSDCombinedFragment loop) {
		return constantLoops.indexOf(loop);
	}

	/** The id of the innermost constant loop that the cut lies inside, -1 when none. */
	public int getConstantLoopId(CutState cut) {
		// an inner loop's region is closed, and listed, before the loop around it
		for (Region region : regions) {
			int id = constantLoops.indexOf(region.combined);
			for (Map.Entry<String, Integer> entry : region.entry.entrySet()) {
				int location = cut.getLocation(entry.getKey());
				if (id != -1 && location > entry.getValue() && location < region.exit.get(entry.getKey()))
					return id;
			}
		}
		return -1;
	}
}
