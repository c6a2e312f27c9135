package il.ac.lorvitro.cs.s2a.compiler.lib;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * One cut of the cut graph, with the fragments enabled there and the cut each leads to. A node
 * with no children is a final cut.
 */
public class StateNode {

	private final CutState cutState;
	private boolean hot;
	private final LinkedHashMap<InteractionFragmentKey, StateNode> children = new LinkedHashMap<InteractionFragmentKey, StateNode>();
	private final LinkedHashMap<MUSDCombinedFragment, ArrayList<InteractionFragmentKey>> comb2guardList = new LinkedHashMap<MUSDCombinedFragment, ArrayList<InteractionFragmentKey>>();
	private StateNode combinedNextNode;

	StateNode(CutState cutState) {
		this.cutState = cutState;
	}

	void addChild(InteractionFragmentKey key, StateNode child) {
		children.put(key, child);
	}

	void setHot(boolean hot) {
		this.hot = hot;
	}

	void addCombined(MUSDCombinedFragment combined, ArrayList<InteractionFragmentKey> guards, StateNode next) {
		comb2guardList.put(combined, guards);
		combinedNextNode = next;
	}

	/** A cut with a condition pending is hot when that condition is; any other when a hot fragment is enabled in it. */
	public boolean isHot() {
		return hot;
	}

	public CutState getCutState() {
		return cutState;
	}

	public HashMap<InteractionFragmentKey, StateNode> getChildren() {
		return children;
	}

	public StateNode getChild(InteractionFragmentKey key) {
		return children.get(key);
	}

	public CutState getChildrenState(InteractionFragmentKey key) {
		return children.get(key).getCutState();
	}

	public HashMap<MUSDCombinedFragment, ArrayList<InteractionFragmentKey>> getComb2guardList() {
		return comb2guardList;
	}

	public Collection<InteractionFragmentKey> getCombGuardList(MUSDCombinedFragment combined) {
		return comb2guardList.get(combined);
	}

	/** The node after the combined fragment that starts here, taken when none of its guards holds. */
	public StateNode getCombinedNextNode() {
		return combinedNextNode;
	}

	public CutState getCombinedNextCut() {
		return combinedNextNode == null ? null : combinedNextNode.getCutState();
	}
}
