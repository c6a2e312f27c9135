package il.ac.lorvitro.cs.s2a.compiler.lib;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The cut graph of an MSD: every cut reachable from the all-zero cut, where a fragment is enabled
 * when each lifeline it covers stands at the location before it.
 */
public class InteractionGraph {

	private final MSDInteraction interaction;
	private final HashMap<CutState, StateNode> nodes = new HashMap<CutState, StateNode>();
	private final ArrayDeque<StateNode> toExpand = new ArrayDeque<StateNode>();
	private final StateNode root;

	InteractionGraph(MSDInteraction interaction) {
		this.interaction = interaction;
		HashMap<String, Integer> start = new HashMap<String, Integer>();
		for (MSDLifeline line : interaction.getCoveredLines())
			start.put(line.getName(), 0);
		root = node(new CutState(start));
		while (!toExpand.isEmpty())
			expand(toExpand.poll());
	}

	private StateNode node(CutState cut) {
		StateNode node = nodes.get(cut);
		if (node == null) {
			node = new StateNode(cut);
			nodes.put(cut, node);
			toExpand.add(node);
		}
		return node;
	}

	private void expand(StateNode node) {
		CutState cut = node.getCutState();
		boolean hot = false;
		Boolean conditionHot = null;
		for (MSDInteraction.Step step : interaction.steps) {
			if (isAt(cut, step.pre)) {
				node.addChild(step.key, node(getNewCutState(cut, step.post)));
				hot |= step.key.isHot();
				if (conditionHot == null && step.fragment.getType() == MSDInteractionFragment.CONSTRAINT)
					conditionHot = step.key.isHot();
			}
		}
		// a condition is evaluated at once, so it alone decides whether its cut is hot
		node.setHot(conditionHot != null ? conditionHot : hot);
		for (MSDInteraction.Region region : interaction.regions) {
			if (isAt(cut, region.entry)) {
				StateNode next = node(getNewCutState(cut, region.exit));
				node.addCombined(region.combined, region.guardKeys, next);
				// passing the fragment by is an edge too, so every cut after it is reached
				node.addChild(region.key, next);
			}
		}
	}

	private static boolean isAt(CutState cut, HashMap<String, Integer> locations) {
		for (Map.Entry<String, Integer> location : locations.entrySet())
			if (cut.getLocation(location.getKey()) != location.getValue())
				return false;
		return true;
	}

	/** The cut after moving the given lifelines to the given locations. */
	CutState getNewCutState(CutState cut, HashMap<String, Integer> moves) {
		HashMap<String, Integer> locations = new HashMap<String, Integer>(cut.getLocations());
		for (Map.Entry<String, Integer> move : moves.entrySet()) {
			String line = move.getKey();
			if (line == null)
				throw new NullPointerException("a lifeline of " + interaction.getName() + " has no name");
			locations.put(line, interaction.resolve(line, move.getValue()));
		}
		return new CutState(locations);
	}

	public StateNode getRoot() {
		return root;
	}

	public Collection<StateNode> getNodes() {
		return nodes.values();
	}
}
