/*
 * Builds a tree of the constraints and guards to evaluate right after one message, starting from
 * the fragment list in MessageData. A constraint node gets the rest of the list as its only
 * subtree. A combined fragment gets one child per guard, built from that guard's own following
 * events, and the fragments after it become further children of the same node. Each constraint or
 * guard node takes a fresh number from constraintNumber, which starts at the builder's count, and
 * records its before and after cut strings under that number. Condition texts are deduplicated
 * through maps shared with the builder, which this class fills in.
 */
package il.ac.lorvitro.cs.s2a.compiler.interaction2aspect;

import il.ac.lorvitro.cs.s2a.compiler.lib.MSDConstraint;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteraction;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteractionFragment;
import il.ac.lorvitro.cs.s2a.compiler.lib.MUSDCombinedFragment;
import il.ac.lorvitro.cs.s2a.compiler.lib.MUSDInteractionGuard;
import il.ac.lorvitro.cs.s2a.compiler.stringutils.ChangeCutStringGen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ImmidiateEventsTree {

	private ImmidiateEventsTreeNode root;
	private int constraintNumber;
	private MessageData data;
	private HashMap<Integer, String> beforeConstraintStates = new HashMap<Integer, String>();
	private HashMap<Integer, String> afterConstraintStates = new HashMap<Integer, String>();
	/**
	 * These maps are the builder's own instances, so entries added here are visible to the builder
	 * and to any later tree built from it.
	 */
	private HashMap<Integer,String> constraintsAndGuardsStringsMap;
	private HashMap<String,Integer> lineToIndexes;
	private HashMap<String,Integer> constraintReverseMap;
	private HashMap<Integer,Integer> idToStringId;
	
	{
		idToStringId = new HashMap<Integer,Integer>();
	}
	/**
	 * The maps and counter must be read from the builder before the root is created, because
	 * creating the root builds the whole tree, and that uses them.
	 */
	public ImmidiateEventsTree(MessageData data, MUSDChangeCutStateBuilder builder) {
		constraintsAndGuardsStringsMap = builder.constraintsAndGuardsStringsMap;
		constraintReverseMap = builder.constraintReverseMap;
		lineToIndexes = builder.lineToIndexes;
		this.data = data;
		this.constraintNumber = builder.consNumber;
		// The root is a placeholder with id -1 and no condition; creating it also advances
		// constraintNumber by one.
		root = new ImmidiateEventsTreeNode(-1, data.followingImmidiateEvents,this,false,false);
	}
	
	
	public HashMap<Integer, String> getAfterConstraintStates() {
		return afterConstraintStates;
	}
	
	public HashMap<Integer, String> getBeforeConstraintStates() {
		return beforeConstraintStates;
	}


	/**
	 * Maps a node number to the number of the first node with the same condition text; unknown
	 * numbers, such as the root's -1, give -1.
	 */
	public int getStringId(int id) {
		Integer res = idToStringId.get(id);
		return res != null? res : -1;  
	}
	
	/**
	 * True when the following events are empty or start with neither a constraint nor a combined
	 * fragment.
	 */
	public boolean isEmpty() {
		return !root.hasChildren();
	}
	
	
	public int getConstraintNumber() {
		return constraintNumber;
	}
	
	
	public class ImmidiateEventsTreeNode {
		
		private ArrayList<ImmidiateEventsTreeNode> children;
		private int id;
		private String nextCut;
		private ImmidiateEventsTree tree;
		private boolean isGuard;
		private boolean isLastGuard;
		
		public ImmidiateEventsTreeNode(int id,ArrayList<MSDInteractionFragment> list,ImmidiateEventsTree t,boolean isGuard,boolean isLastGuard) {
			this.id=id;
			this.tree = t;
			children = new ArrayList<ImmidiateEventsTreeNode>();
			this.isGuard = isGuard;
			this.isLastGuard = isLastGuard;
			// This is the enclosing tree's counter; incrementing it before setChildren gives each
			// child below a different number. For example, with a start of 3 the root makes it 4,
			// and a first constraint child gets id 4 and makes it 5.
			constraintNumber++;
			setChildren(list);
		}
		
		
		public void setChildren(ArrayList<MSDInteractionFragment> list) {
			if(list==null || list.isEmpty())return;
			MSDInteractionFragment fragment = list.get(0);
			ArrayList<MSDInteractionFragment> nextList = new ArrayList<MSDInteractionFragment>(list);
			// A CONSTRAINT is handled as an MSDConstraint. It becomes a single child whose subtree is
			// the rest of the list.
			if(fragment.getType()==MSDInteractionFragment.CONSTRAINT) {
				nextList.remove(0);
				String constraintString = ((MSDConstraint)fragment).toString();
				// The first node with a given condition text fixes its string id, and later nodes
				// with the same text reuse it. For example, guards numbered 5 and 8 with equal
				// text both map to 5, and only key 5 is stored in constraintsAndGuardsStringsMap.
				Integer i = constraintReverseMap.get(constraintString);
				if( i == null ) {
					 i = constraintNumber;
					 constraintReverseMap.put(constraintString, i);
				}
				idToStringId.put(constraintNumber, i);
				String beforeCut = data.beforeImmidiateCuts.get(fragment).getCutStateString(lineToIndexes);
				String afterCut = data.afterImmidiateCuts.get(fragment).getCutStateString(lineToIndexes);
				beforeConstraintStates.put(constraintNumber, beforeCut);
				afterConstraintStates.put(constraintNumber, afterCut);
				constraintsAndGuardsStringsMap.put(i,constraintString);
				children.add(new ImmidiateEventsTreeNode(constraintNumber, nextList,tree,false,false));
			} 
			if(MUSDCombinedFragment.isCombined(fragment)) {
				MUSDCombinedFragment combined = (MUSDCombinedFragment) fragment;
				// The cut reached after the combined fragment is kept on this parent node, not on
				// the guard children.
				nextCut = data.combinedToNextCut.get(combined).getCutStateString(lineToIndexes);
				Iterator<MUSDInteractionGuard> it = combined.getAllGuards().iterator();
				boolean isLastGuard = false;
				while(it.hasNext()) {
					MUSDInteractionGuard guard = it.next();
					nextList = data.guardsTofollowingImmidiateEvents.get(guard);
					String beforeCut = data.beforeImmidiateCuts.get(guard).getCutStateString(lineToIndexes);		
					String afterCut = data.afterImmidiateCuts.get(guard).getCutStateString(lineToIndexes);
					String constraintString = getGuardString(guard);
					Integer i = constraintReverseMap.get(constraintString);
					if( i == null ) {
						 i = constraintNumber;
						 constraintReverseMap.put(constraintString, i);
					}
					idToStringId.put(constraintNumber, i);
					beforeConstraintStates.put(constraintNumber, beforeCut);
					afterConstraintStates.put(constraintNumber, afterCut);
					constraintsAndGuardsStringsMap.put(i,constraintString);
					// Only the final guard of the combined fragment is flagged as last.
					if(!it.hasNext())isLastGuard = true;
					children.add(new ImmidiateEventsTreeNode(constraintNumber, nextList,tree,true,isLastGuard));
				}
				// Fragments after the combined one are added as more children of this same node,
				// not under any guard.
				nextList = new ArrayList<MSDInteractionFragment>(list);
				nextList.remove(0);
				setChildren(nextList);
			}
		}
		
		/**
		 * A constant loop guard is identified by its loop fragment's id within its interaction, so
		 * all such guards of one loop give the same text and share one string id.
		 */
		private String getGuardString(MUSDInteractionGuard guard) {
		  if(guard.isConstantLoopGuard()) {
			MSDInteraction inter = guard.getEnclosingInteraction();
			MUSDCombinedFragment combined = guard.getEnclosingCombinedFragment();
			int id = inter.getLoopFragmentId(combined);
			return ChangeCutStringGen.getLoopEvaluation(id);
		  }
		  return guard.toString();  
		}
		
		
		public ArrayList<ImmidiateEventsTreeNode> getChildren() {
			return children;
		}
		public int getId() {
			return id;
		}
		public boolean hasChildren() {
			return !children.isEmpty();
		}

		public String getNextCut() {
			return nextCut;
		}

		public ImmidiateEventsTree getTree() {
			return tree;
		}


		public boolean isGuard() {
			return isGuard;
		}


		public boolean isLastGuard() {
			return isLastGuard;
		}
		
		
	}

	public ImmidiateEventsTreeNode getRoot() {
		return root;
	}

}
