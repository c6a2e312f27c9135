/*
 * Records one occurrence of a message as reached from one cut: the cut before it (oldState), the
 * cut it finally leads to (newState), the binding state of its lifelines, their owners and the
 * argument variables there, and the conditions and guards that run right after it with the cuts
 * around each. afterMessageState uses those following events to find the cut between the message
 * and the first of them. Two instances are equal only when the message identity, both cuts and the
 * variable binding map all match, so one message reached from one cut under different bindings
 * counts twice.
 */
package il.ac.lorvitro.cs.s2a.compiler.interaction2aspect;

import il.ac.lorvitro.cs.s2a.compiler.lib.CutState;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteractionFragment;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDMessage;
import il.ac.lorvitro.cs.s2a.compiler.lib.MUSDCombinedFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One occurrence of a message in one cut: the cut before it, the bindings its lifelines and
 * arguments have there, and the conditions and guards that run right after it.
 */
public class MessageData {

	CutState oldState;
	CutState newState;
	MSDMessage mes;
	boolean isHot;
	boolean isExecute;
	/**
	 * These are boxed so a state can stay unset; isTrue reads null as unbound.
	 */
	Boolean isSenderBound, isReceiverBound, isSenderOwnerBound, isReceiverOwnerBound;
	String senderBindingConstant, receiverBindingConstant, senderOwnerBindingConstant, receiverOwnerBindingConstant;
	HashMap<String, Boolean> varNamesToBindingState = new HashMap<String, Boolean>();
	ArrayList<MSDInteractionFragment> followingImmidiateEvents = new ArrayList<MSDInteractionFragment>();
	HashMap<MSDInteractionFragment, CutState> beforeImmidiateCuts = new HashMap<MSDInteractionFragment, CutState>();
	HashMap<MSDInteractionFragment, CutState> afterImmidiateCuts = new HashMap<MSDInteractionFragment, CutState>();
	HashMap<MUSDCombinedFragment, CutState> combinedToNextCut = new HashMap<MUSDCombinedFragment, CutState>();
	HashMap<MSDInteractionFragment, ArrayList<MSDInteractionFragment>> guardsTofollowingImmidiateEvents = new HashMap<MSDInteractionFragment, ArrayList<MSDInteractionFragment>>();

	MessageData(CutState oldState, MSDMessage mes, boolean isHot, boolean isExecute) {
		this.oldState = oldState;
		this.mes = mes;
		this.isHot = isHot;
		this.isExecute = isExecute;
	}

	/** The cut right after the message, before any condition or guard that follows it. */
	CutState afterMessageState() {
		// When nothing follows, the message's own end cut is the answer.
		if (followingImmidiateEvents.isEmpty())
			return newState;
		MSDInteractionFragment first = followingImmidiateEvents.get(0);
		// A combined fragment is entered through its guards, so the cut before its first guard is
		// used.
		if (MUSDCombinedFragment.isCombined(first))
			return beforeImmidiateCuts.get(((MUSDCombinedFragment) first).getAllGuards().get(0));
		return beforeImmidiateCuts.get(first);
	}

	static boolean isTrue(Boolean b) {
		return b != null && b;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MessageData))
			return false;
		MessageData other = (MessageData) obj;
		return other.mes == mes && other.oldState.equals(oldState) && other.newState.equals(newState)
				&& other.varNamesToBindingState.equals(varNamesToBindingState);
	}

	@Override
	public int hashCode() {
		// Only oldState is hashed; equal instances share oldState, so this agrees with equals.
		return oldState.hashCode();
	}
}
