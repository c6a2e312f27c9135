/*
 * Builds, for one MSD interaction, the per-message records an aspect generator needs, by walking
 * the interaction's state graph depth first from its root. The map itself is keyed by each
 * message's coded name and holds the distinct MessageData records for that message. Side maps
 * collect hot cut states, final states and, for each source cut, the messages it enables. During
 * the walk, copies of lifeline and variable binding states flow down each branch, so each record
 * captures whether its sender, receiver, owners and arguments were already bound. For each
 * message, the chain of constraints and combined fragments that follows it immediately is gathered
 * into its record.
 */
package il.ac.lorvitro.cs.s2a.compiler.interaction2aspect;

import il.ac.lorvitro.cs.s2a.compiler.lib.CutState;
import il.ac.lorvitro.cs.s2a.compiler.lib.InteractionFragmentKey;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteraction;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteractionFragment;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDLifeline;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDMessage;
import il.ac.lorvitro.cs.s2a.compiler.lib.MUSDArgument;
import il.ac.lorvitro.cs.s2a.compiler.lib.MUSDCombinedFragment;
import il.ac.lorvitro.cs.s2a.compiler.lib.StateNode;
import il.ac.lorvitro.cs.s2a.compiler.stringutils.MUSDAspectStringGen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class MSDInteractionLogic extends HashMap<String,ArrayList<MessageData>>{
	
	private static final long serialVersionUID = 1L;
	static int i = 0;
	private MSDInteraction interaction;
	/**
	 * Holds the node that getFollowingImmidiateEvents entered last; createMessageRecords reads it
	 * right after that call to get the message's target state.
	 */
	private StateNode tempNode;
	private HashSet<CutState> hotCutStates;
	private HashMap<CutState,ArrayList<MessageData>> cutToEnabledMessages;
	private HashMap<String,String> lineNamesToInstancesConst;	
	private HashSet<CutState> finalStates;
	/**
	 * Shared by the whole walk, so each node is expanded once, with the bindings of the first path
	 * that reached it.
	 */
	private HashSet<StateNode> visited;
	
	
	/**
	 * The fields must be set before createMessageRecords runs, since the whole walk happens inside
	 * this constructor.
	 */
	MSDInteractionLogic(MSDInteraction inter,HashMap<String,String> lineNamesToInstancesConst) {
		interaction = inter;
		visited = new HashSet<StateNode>();
		finalStates = new HashSet<CutState>();
		this.lineNamesToInstancesConst = lineNamesToInstancesConst;
		hotCutStates = new HashSet<CutState>();
		cutToEnabledMessages = new HashMap<CutState,ArrayList<MessageData>>();
		StateNode root = inter.getGraph().getRoot();
		HashMap<String, Boolean> lifeLinesBindingState = initLifeLineBindings(); 
		HashMap<String, Boolean> variablesBindingState = initVariablesBindings();
		createMessageRecords(root,lifeLinesBindingState,variablesBindingState);
	}
	
	
	private void createMessageRecords(StateNode node,
			HashMap<String, Boolean> lifeLinesBindingState,
			HashMap<String, Boolean> variablesBindingState) {
		
		//avoid cycles
		if(visited.contains(node)) return;
		visited.add(node);
		
		//create next binding states
		InteractionFragmentKey constraintKey = null; 
		HashMap<String, Boolean> nextLifeLinesBindingState = new HashMap<String, Boolean>(lifeLinesBindingState);
		HashMap<String, Boolean> nextVariablesBindingState = new HashMap<String, Boolean>(variablesBindingState);
		
		if(node.isHot()) {
			hotCutStates.add(node.getCutState());
		}
	    
		
		// A node with a constraint child follows only that child, with unchanged bindings, and
		// makes no message records of its own.
		constraintKey = getConstraintChildren(node); 

		if(constraintKey != null) {
			createMessageRecords(node.getChild(constraintKey), nextLifeLinesBindingState, nextVariablesBindingState);
			return;
		}
		
		for(InteractionFragmentKey key : node.getChildren().keySet()) {
			
			// Each child branch starts from fresh copies of this node's bindings, so bindings set
			// on one sibling's path never leak into another's.
			nextLifeLinesBindingState = new HashMap<String, Boolean>(lifeLinesBindingState);
			nextVariablesBindingState = new HashMap<String, Boolean>(variablesBindingState);

			MSDInteractionFragment fragment = getFragment(key); 
			
			// A MESSAGE is handled as an MSDMessage. Other kinds of children are still walked but
			// produce no record.
			if(fragment.getType()==MSDInteractionFragment.MESSAGE) {
				MSDMessage mes = (MSDMessage) fragment; 
				StateNode nextNode = node.getChild(key);
				MessageData data = new MessageData(node.getCutState(),mes,key.isHot(),key.isExecute());
				setLifelineBindings(lifeLinesBindingState, data, mes,
						nextLifeLinesBindingState);
				setBindingsConstants(data, mes);
				handleMessageArgsBinding(data, mes, nextVariablesBindingState);
				// A new visited set per message keeps this lookahead separate from the walk's own
				// visited set.
				data.followingImmidiateEvents = getFollowingImmidiateEvents(data ,nextNode,new HashSet<StateNode>());
				data.newState = tempNode.getCutState();
				// A target state with no outgoing children is recorded as final.
				if(tempNode.getChildren().isEmpty()) {
					finalStates.add(tempNode.getCutState());
				}
				addToDataList(mes, data);
				addCutToMessagesCutMap(data.oldState, data);
			}
			createMessageRecords(node.getChild(key), nextLifeLinesBindingState, nextVariablesBindingState);
		}
	}
	
	
	/**
	 * Collects the constraints and combined fragments reached from node without passing a message.
	 * It records each fragment's before and after cuts in data. Guard subtrees are stored under
	 * their guard rather than appended here. For example, if node A has constraint c leading to
	 * node B with no combined fragments, the result is [c] and tempNode ends as B.
	 */
	private ArrayList<MSDInteractionFragment> getFollowingImmidiateEvents(MessageData data,StateNode node, HashSet<StateNode> localVisited) {
		ArrayList<MSDInteractionFragment> arr = new ArrayList<MSDInteractionFragment>();
		// localVisited holds only the current path; meeting a node again on it ends the chain with
		// nothing.
		if(localVisited.contains(node)) return arr;
		HashSet<StateNode> nextVisited = new HashSet<StateNode>(localVisited);
		nextVisited.add(node);
		tempNode = node;
		InteractionFragmentKey key = getConstraintChildren(node);
		if(key != null) {
			MSDInteractionFragment fragment = getFragment(key);
			arr.add(fragment);
			data.beforeImmidiateCuts.put(fragment, node.getCutState());
			data.afterImmidiateCuts.put(fragment, node.getChildrenState(key));
			arr.addAll(getFollowingImmidiateEvents(data,node.getChild(key),nextVisited));
			return arr;
		}
		if(node.getComb2guardList().isEmpty()) return arr;
		
		Iterator<MUSDCombinedFragment> it = node.getComb2guardList().keySet().iterator();
		while(it.hasNext()) {
			MUSDCombinedFragment combined = it.next();
			arr.add(combined);
			data.combinedToNextCut.put(combined, node.getCombinedNextCut());
			Iterator<InteractionFragmentKey> keyIt = node.getCombGuardList(combined).iterator();
			while(keyIt.hasNext()) {
				nextVisited = new HashSet<StateNode>(localVisited);
				nextVisited.add(node);
				InteractionFragmentKey guardKey = keyIt.next();
				MSDInteractionFragment fragment = getFragment(guardKey);
				data.beforeImmidiateCuts.put(fragment, node.getCutState());
				data.afterImmidiateCuts.put(fragment, node.getChildrenState(guardKey));
				data.guardsTofollowingImmidiateEvents.put(fragment, getFollowingImmidiateEvents(data,node.getChild(guardKey),nextVisited));
			}
			// For a LOOP the walk stops at the combined fragment. Other types go on to append the
			// events after its next node.
			if(combined.getType()!=MSDInteractionFragment.LOOP) {
				arr.addAll(getFollowingImmidiateEvents(data,node.getCombinedNextNode(),nextVisited));
			}
		}
		return arr;
	}


	/**
	 * Exact private variables start as bound, all others as unbound.
	 */
	private HashMap<String, Boolean> initVariablesBindings() {
		HashMap<String, Boolean> variablesBindingState = new HashMap<String, Boolean>();
		Iterator<MUSDArgument> argIt = interaction.getPrivateVariables().iterator();
		while(argIt.hasNext()) {
			MUSDArgument arg = argIt.next();
			if(arg.isExact()) {
				variablesBindingState.put(arg.getName(),true);
			} else {
				variablesBindingState.put(arg.getName(),false);
			}
		}
		return variablesBindingState;
	}

	
	/**
	 * Static and environment lifelines start as bound. A covered line's parent lifeline is also
	 * entered, bound by the same rule.
	 */
	private HashMap<String, Boolean> initLifeLineBindings() {
		HashMap<String, Boolean> lifeLinesBindingState = new HashMap<String, Boolean>();
		Iterator<MSDLifeline> it = interaction.getCoveredLines().iterator();
		while(it.hasNext()) {
			MSDLifeline line = it.next();
			if(line.isStatic() || line.isEnv()) {
				lifeLinesBindingState.put(line.getName(), true);
			} else {
				lifeLinesBindingState.put(line.getName(), false);
			}
			
			MSDLifeline parentLifeline = line.getParentLine();
			if(parentLifeline!=null) {
				boolean isBound =parentLifeline.isStatic() || parentLifeline.isEnv(); 
				lifeLinesBindingState.put(parentLifeline.getName(), isBound);
			}
		}
		return lifeLinesBindingState;
	}


	/**
	 * Returns the first constraint child in key iteration order, or null when no child is a
	 * constraint.
	 */
	private InteractionFragmentKey getConstraintChildren(StateNode node) {
		Iterator<InteractionFragmentKey> keyIt = node.getChildren().keySet().iterator();
		InteractionFragmentKey key = null;
		while( keyIt.hasNext()) {
			 key = keyIt.next();
			 MSDInteractionFragment fragment = getFragment(key);
			 if(fragment.getType()==MSDInteractionFragment.CONSTRAINT) return key;
		}
		return null;
	}


	/**
	 * Skips a record equal to one already listed under the message's coded name; otherwise it
	 * appends the record, creating the list on first use.
	 */
	private void addToDataList(MSDMessage mes,MessageData data) {
		ArrayList<MessageData> dataList = get(MUSDAspectStringGen.getMessageCoddedName(mes));
		if(dataList != null) {
			Iterator<MessageData> it = dataList.iterator();
			while(it.hasNext()) { 
				if(data.equals(it.next()))return;
			}
			dataList.add(data);
			return;
		}
		dataList = new ArrayList<MessageData>();
		this.put(MUSDAspectStringGen.getMessageCoddedName(mes), dataList);
		dataList.add(data);
	}

	/**
	 * Unlike addToDataList, this keeps duplicates; every record is appended to its source cut's
	 * list.
	 */
	private void addCutToMessagesCutMap(CutState state,MessageData data) {
		ArrayList<MessageData> arr = cutToEnabledMessages.get(state);
		if(arr==null) {
			arr = new ArrayList<MessageData>();
			cutToEnabledMessages.put(state, arr);
		}
		arr.add(data);
	}


	/**
	 * Records whether each argument was bound before this message, treating a missing name as
	 * unbound, and then marks it bound for the rest of the path. For example, a non-exact x first
	 * gives false, and a later message on the same path with x gives true.
	 */
	private void handleMessageArgsBinding(MessageData data, MSDMessage mes, HashMap<String, Boolean> bindingState) {
		String name = null;
		Iterator<MUSDArgument> it = mes.getArguments().iterator();

		while(it.hasNext()) {
			name = it.next().getName();

			boolean isBound = bindingState.get(name)==null ? false : bindingState.get(name);
			data.varNamesToBindingState.put(name, isBound);		
			bindingState.put(name, true);

		}
	}


	/**
	 * An environment lifeline gets the constant "env"; other lifelines are looked up by name.
	 * Owner constants are set only for IPart lifelines, from their parent line's name.
	 */
	private void setBindingsConstants(MessageData data, MSDMessage mes)  {
		
		if(mes.getSender().isEnv()) {
			data.senderBindingConstant = "env";
		}else {
			data.senderBindingConstant = lineNamesToInstancesConst.get(mes.getSender().getName());
		}
		
		if(mes.getReciever().isEnv()) {
			data.receiverBindingConstant = "env";
		}else {	
			data.receiverBindingConstant = lineNamesToInstancesConst.get(mes.getReciever().getName());
		}
		
		if(mes.getSender().isIPart()) {
			data.senderOwnerBindingConstant = lineNamesToInstancesConst.get(mes.getSender().getParentLine().getName());
		}

		if(mes.getReciever().isIPart()) {
			data.receiverOwnerBindingConstant = lineNamesToInstancesConst.get(mes.getReciever().getParentLine().getName());
		}
	}


	/**
	 * Reads bindings from the incoming state and writes "now bound" only into the next state, so
	 * siblings still see the incoming values.
	 */
	private void setLifelineBindings(
			HashMap<String, Boolean> lifeLinesBindingState, MessageData data,
			MSDMessage mes, HashMap<String, Boolean> nextLifeLinesBindingState) {
		
		data.isSenderBound = lifeLinesBindingState.get(mes.getSender().getName());
		data.isReceiverBound = lifeLinesBindingState.get(mes.getReciever().getName());
		
		nextLifeLinesBindingState.put(mes.getSender().getName(), true);
		nextLifeLinesBindingState.put(mes.getReciever().getName(), true);

		if(mes.getReciever().isIPart()) {
			String ownerName = mes.getReciever().getParentLine().getName();
			data.isReceiverOwnerBound = lifeLinesBindingState.get(ownerName);
			nextLifeLinesBindingState.put(ownerName, true);
		}

		if(mes.getSender().isIPart()) {
			String ownerName = mes.getSender().getParentLine().getName();
			data.isSenderOwnerBound = lifeLinesBindingState.get(ownerName);
			nextLifeLinesBindingState.put(ownerName, true);
		}
	}


	private MSDInteractionFragment getFragment(InteractionFragmentKey key) {
		return interaction.getInterKeyToInterFragments().get(key);

	}

	/**
	 * Cut states of hot nodes that the walk visited.
	 */
	public HashSet<CutState> getHotCutStates() {
		return hotCutStates;
	}


	public HashMap<CutState, ArrayList<MessageData>> getCutToEnabledMessages() {
		return cutToEnabledMessages;
	}


	/**
	 * Target states of messages whose immediate-event chain ends at a node without children.
	 */
	public HashSet<CutState> getFinalStates() {
		return finalStates;
	}


}
