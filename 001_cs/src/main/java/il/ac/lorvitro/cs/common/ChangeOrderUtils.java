/*
 * Keeps the fragment order of an LSC interaction or interaction operand consistent after an
 * element is added or changed. The public entry point finds the lifelines the element covers and
 * its scope, which is its enclosing operand or else the whole interaction. The private overload
 * then works in two phases: on each covered lifeline it puts the create message first and the
 * delete message last, and among the scope's direct children it keeps forbid and exit-upon
 * (non-regular) messages at the tail. Every change goes through a move call with an anchor
 * fragment and a flag: the helpers that place a message first pass true, and those that place it
 * last pass false. A separate public helper finds the fragment just before or just after a
 * message.
 */
package il.ac.lorvitro.cs.common;

import il.ac.lorvitro.cs.common.lsc.element.LSCBehaviorExecutionSpecification;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessageOccurrenceSpecification;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateMachine;
import il.ac.lorvitro.cs.common.lsc.element.MessageFlowType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.element.visual.impl.LSCMessageVisualImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.OccurrenceSpecification;

public class ChangeOrderUtils {

	/**
	 * Handles messages, state invariants, combined fragments and state machines only. For any
	 * other element the lifeline list stays empty and the scope stays null, so the overload
	 * returns without moving anything.
	 */
	public static void changeElementsOrderIfNeccessary(NamedElement newOrChangedElement)
	{
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		NamedElement scope = null;
		if (newOrChangedElement instanceof LSCMessage)
		{
			LSCMessage msg = (LSCMessage)newOrChangedElement;
			// A message with no source lifeline adds no lifelines, so the overload returns early.
			// A self message contributes only its source lifeline. The execution specification
			// must still be non-null, because the scope is read from it below.
			if (msg.getLSCSourceLifeline() != null)
			{
				coveredLifelines.add(msg.getLSCSourceLifeline());
				if (!msg.isSelfMessage())
					coveredLifelines.add(msg.getLSCTargetLifeline());
			}
			// The scope is the operand that encloses the message's execution specification, or the
			// message's interaction when it sits at top level.
			scope = msg.getExecutionSpecification().getEnclosingOperand();
			if (scope == null)
				scope = msg.getLSCInteraction();
		}
		else if (newOrChangedElement instanceof LSCStateInvariant)
		{
			LSCStateInvariant si = (LSCStateInvariant)newOrChangedElement;
			coveredLifelines.addAll(si.getLSCCovereds());
			scope = si.getEnclosingOperand();
			if (scope == null)
				scope = si.getLSCCovereds().get(0).getLSCInteraction();
		}
		else if (newOrChangedElement instanceof LSCCombinedFragment)
		{
			LSCCombinedFragment combinedFrag = (LSCCombinedFragment)newOrChangedElement;
			coveredLifelines.addAll(combinedFrag.getLSCCovereds());
			scope = combinedFrag.getEnclosingOperand();
			if (scope == null)
				scope = combinedFrag.getLSCCovereds().get(0).getLSCInteraction();
		}
		else if (newOrChangedElement instanceof LSCStateMachine)
		{
			LSCStateMachine stateChart = (LSCStateMachine)newOrChangedElement;
			coveredLifelines.addAll(stateChart.getLSCCovereds());
			scope = stateChart.getEnclosingOperand();
			if (scope == null)
				scope = stateChart.getLSCCovereds().get(0).getLSCInteraction();
		}

		changeElementsOrderIfNeccessary(coveredLifelines, scope, newOrChangedElement);
	}

	/**
	 * Does nothing without covered lifelines or a scope. The lifeline pass runs before the scope's
	 * children are listed, so the list and the indices below reflect any create or delete moves
	 * already made.
	 */
	private static void changeElementsOrderIfNeccessary(ArrayList<LSCLifeline> coveredLifelines, 
			NamedElement scope, NamedElement newOrChangedElement)
	{
		if (coveredLifelines == null || coveredLifelines.isEmpty() || scope == null)
			return;

		for (LSCLifeline coveredLL:coveredLifelines)
		{
			LSCMessage createMsg = getCreateMsgOnLifeline(coveredLL);
			LSCMessage deleteMsg = getDeleteMsgOnLifeline(coveredLL);

			// A create message counts as in place only when it is element 0 of the lifeline's
			// covered-by elements.
			if (createMsg != null && !createMsg.equals(coveredLL.getCoveredBysElements().get(0)))
				moveCreateMsgToTheBegining(createMsg);

			// A delete message counts as in place when it is the last element that is neither an
			// execution specification nor a non-regular message. This lets forbid and exit-upon
			// messages stay after it.
			if (deleteMsg != null && !deleteMsg.equals(getLastNonForbidElementOnLL(coveredLL)))
				moveDeleteMsgToTheEnd(deleteMsg);
		}

		ArrayList<NamedElement> childrenInScope;
		if (scope instanceof LSCInteraction)
			childrenInScope = getInteractionModelDirectChildren((LSCInteraction)scope);
		else
			childrenInScope = getInteractionOperandModelChildren((LSCInteractionOperand)scope);
		// This is -1 when the element is not a direct child of the scope.
		int newOrChangedElementIndex = childrenInScope.indexOf(newOrChangedElement);

		// Forbid case: other forbid messages are searched with this element excluded. Example: the
		// element is at index 2 and the first other forbid is at 5. Since 3 < 5, the element moves
		// to the end. If the first forbid were at 3, the element already sits next to the forbid
		// block and stays put. With no other forbid, indexOf(null) is -1, so the else branch never
		// moves anything.
		if (isMessageOfType(newOrChangedElement, MessageFlowType.Forbid))
		{
			LSCMessage firstForbidMsg = getFirstForbidMsg(childrenInScope, newOrChangedElement);

			if (firstForbidMsg == null && !isLastElementInLscOrOperand(newOrChangedElement))
			{		
				moveForbidOrExitUponMsgToTheEnd((LSCMessage)newOrChangedElement);
			}

			else
			{
				int firstForbidMsgIndex = childrenInScope.indexOf(firstForbidMsg);
				if ((newOrChangedElementIndex + 1) < firstForbidMsgIndex)
					moveForbidOrExitUponMsgToTheEnd((LSCMessage)newOrChangedElement);
			}
		}
		else if (isMessageOfType(newOrChangedElement, MessageFlowType.Exit))
		{
			// Exit-upon case. With no exit-upon or forbid elsewhere, the message goes to the end.
			// Example: the element is at 2 and the first other exit-upon is at 6; since 3 < 6 it
			// moves after the last exit-upon. If it sits after the first forbid, it moves before
			// that forbid. With forbids but no other exit-upon, a gap before the first forbid is
			// closed.
			LSCMessage firstExitUponMsg = getFirstMessageOfType(childrenInScope, newOrChangedElement, MessageFlowType.Exit);
			int firstExitUponMsgIndex = childrenInScope.indexOf(firstExitUponMsg);
			LSCMessage firstForbidMsg = getFirstForbidMsg(childrenInScope, null);
			int firstForbidMsgIndex = childrenInScope.indexOf(firstForbidMsg);

			if (firstExitUponMsg ==null && firstForbidMsg == null && !isLastElementInLscOrOperand(newOrChangedElement))
			{
				moveForbidOrExitUponMsgToTheEnd((LSCMessage)newOrChangedElement);
			}
			else if (firstExitUponMsgIndex != -1 && (newOrChangedElementIndex + 1) < firstExitUponMsgIndex)
			{
				LSCMessage lastExitUponMsg = getLastMessageOfType(childrenInScope, MessageFlowType.Exit);
				((LSCMessage)newOrChangedElement).move(lastExitUponMsg.getExecutionSpecification(), false);
			}
			else if (firstForbidMsgIndex != -1 && newOrChangedElementIndex > firstForbidMsgIndex)
			{
				((LSCMessage)newOrChangedElement).move(firstForbidMsg.getExecutionSpecification(), true);
			}
			else if (firstExitUponMsg == null && (newOrChangedElementIndex + 1) < firstForbidMsgIndex)
			{
				// The element just before the first forbid is the anchor. A message is anchored
				// through its execution specification; anything else is used as the fragment
				// itself.
				NamedElement lastBeforeForbid = childrenInScope.get(firstForbidMsgIndex - 1);
				((LSCMessage)newOrChangedElement).move(lastBeforeForbid instanceof LSCMessage
						? ((LSCMessage)lastBeforeForbid).getExecutionSpecification() : (InteractionFragment)lastBeforeForbid, false);
			}
		}
		else
		{
			// Other elements, regular messages included, must not come after the first non-regular
			// message. A message, state invariant or state machine found there is moved to just
			// before that message.
			LSCMessage firstForbidOrExitUponMsg = getFirstForbidOrExitUponMsg(childrenInScope);
			int firstForbidOrExitUponMsgIndex = childrenInScope.indexOf(firstForbidOrExitUponMsg);
			if (firstForbidOrExitUponMsgIndex != -1 && newOrChangedElementIndex > firstForbidOrExitUponMsgIndex)
			{
				if (newOrChangedElement instanceof LSCMessage)
					((LSCMessage)newOrChangedElement).move(firstForbidOrExitUponMsg.getExecutionSpecification(), true);
				else if (newOrChangedElement instanceof LSCStateInvariant)
					((LSCStateInvariant)newOrChangedElement).move(firstForbidOrExitUponMsg.getExecutionSpecification(), true);
				else if (newOrChangedElement instanceof LSCStateMachine)
					((LSCStateMachine)newOrChangedElement).move(firstForbidOrExitUponMsg.getExecutionSpecification(), true);

				else // other elements (e.g. combined fragments): move all exit-upon and forbidden msgs of the scope to the end
				{
					// Exit-upon messages are the cold non-regular ones and forbidden messages are
					// the hot ones. All exit-upon messages are moved to the end first, then all
					// forbidden ones, so the scope ends with the exit-upon messages followed by
					// the forbidden messages, each group in its list order.
					ArrayList<LSCMessage> exitUponMsgs = getExitUponMsgsInScope(scope);
					for (LSCMessage exitUponMsg:exitUponMsgs)
						moveForbidOrExitUponMsgToTheEnd(exitUponMsg);

					ArrayList<LSCMessage> forbiddenMsgs = getForbiddenMsgsInScope(scope);
					for (LSCMessage forbidMsg:forbiddenMsgs)
						moveForbidOrExitUponMsgToTheEnd(forbidMsg);
				}
			}
		}
	}

	/**
	 * Non-message objects always give false.
	 */
	private static boolean isMessageOfType(Object obj, MessageFlowType flowType)
	{
		if (!(obj instanceof LSCMessage))
			return false;

		LSCMessage mes = (LSCMessage)obj;
		if (mes.getFlowType() == flowType)
			return true;
		return false;
	}

	/**
	 * Returns the first non-regular message in list order, or null if there is none.
	 */
	private static LSCMessage getFirstForbidOrExitUponMsg(List<NamedElement> childrenInScope)
	{
		for (NamedElement curChild : childrenInScope)
		{
			if (isForbidOrExitMsg(curChild))
				return (LSCMessage)curChild;
		}
		return null;
	}

	/**
	 * Passing null as the element to ignore excludes nothing.
	 */
	private static LSCMessage getFirstForbidMsg(List<NamedElement> childrenInScope, NamedElement elementToIgnore)
	{
		// Iterate over all messages and check if they're forbid messages.
		LSCMessage lscMes = null;
		for (NamedElement curChild : childrenInScope)
		{
			if (!curChild.equals(elementToIgnore) && curChild instanceof LSCMessage)
			{
				lscMes = (LSCMessage)curChild;

				if (lscMes.getFlowType() == MessageFlowType.Forbid)
					return lscMes;
			}

		}

		return null;
	}

	private static LSCMessage getFirstMessageOfType(List<NamedElement> childrenInScope, NamedElement elementToIgnore, MessageFlowType type)
	{
		// Iterate over all children and return the first message of the given type.
		for (NamedElement curChild : childrenInScope)
		{
			if (!curChild.equals(elementToIgnore) && isMessageOfType(curChild, type))
			{
				return (LSCMessage)curChild;
			}
		}

		return null;
	}

	/**
	 * Scans from the end so the first match found is the last one in the list; returns null if
	 * there is none.
	 */
	private static LSCMessage getLastMessageOfType(List<NamedElement> childrenInScope, MessageFlowType type)
	{
		// Iterate over all children in reverse and return the last message of the given type.
		for (int i = childrenInScope.size()-1; i >= 0; i--)
		{
			Object curChild = childrenInScope.get(i);
			if (isMessageOfType(curChild, type))
			{
				return (LSCMessage)curChild;
			}
		}

		return null;
	}

	/**
	 * Walks back past trailing non-regular messages and execution specifications. Returns null if
	 * the lifeline is empty or holds only such messages.
	 */
	private static NamedElement getLastNonForbidElementOnLL(LSCLifeline ll)
	{
		ArrayList<NamedElement> elementsOnLL = ll.getCoveredBysElements();
		for (int i=elementsOnLL.size()-1; i>=0; i--)
		{
			// Execution specifications are skipped. A non-message element such as a state
			// invariant is returned as soon as it is reached.
			if (elementsOnLL.get(i) instanceof LSCBehaviorExecutionSpecification)
				continue;
			if (!(elementsOnLL.get(i) instanceof LSCMessage))
				return elementsOnLL.get(i);
			else if (((LSCMessage)(elementsOnLL.get(i))).isRegular())
				return elementsOnLL.get(i);
		}

		return null;
	}

	/**
	 * Returns the first message in the lifeline's ordered messages that is a create message
	 * targeting this lifeline. A null message list gives null.
	 */
	private static LSCMessage getCreateMsgOnLifeline(LSCLifeline ll)
	{
		ArrayList<LSCMessage> messages = ll.getOrderedMessages();
		if (messages == null)
			return null;
		for (LSCMessage msg : messages)
		{
			if (isCreateMsg(msg) && msg.getLSCTargetLifeline().equals(ll))
				return msg;
		}

		return null;
	}

	/**
	 * Like the create lookup, but for a delete message targeting this lifeline.
	 */
	private static LSCMessage getDeleteMsgOnLifeline(LSCLifeline ll)
	{
		ArrayList<LSCMessage> messages = ll.getOrderedMessages();
		if (messages == null)
			return null;

		for (LSCMessage msg : messages)
		{
			if (isDeleteMsg(msg) && msg.getLSCTargetLifeline().equals(ll))
				return msg;
		}

		return null;
	}

	/**
	 * The message's start occurrence is compared with the first fragment covering the created
	 * lifeline. For a self message the start comes from the invocation specification, otherwise
	 * from the execution specification.
	 */
	private static void moveCreateMsgToTheBegining(LSCMessage createMsg)
	{
		LSCLifeline createdLL = createMsg.getLSCTargetLifeline();
		InteractionFragment firstFragmentOnLL = createdLL.getCoveredBys().get(0);
		OccurrenceSpecification msgStart;
		if (createMsg.isSelfMessage())
			msgStart = createMsg.getInvocationSpecification().getStart();
		else
			msgStart = createMsg.getExecutionSpecification().getStart();

		if (firstFragmentOnLL.equals(msgStart))
			return;

		// When the first fragment is a message occurrence, the anchor is the execution
		// specification of the lifeline's first ordered message rather than the occurrence itself.
		if (firstFragmentOnLL instanceof LSCMessageOccurrenceSpecification)
		{
			LSCMessage firstMsg = createdLL.getOrderedMessages().get(0);
			((LSCMessageVisualImpl)createMsg).move(firstMsg.getExecutionSpecification(), true);
		}
		else
		{
			((LSCMessageVisualImpl)createMsg).move(firstFragmentOnLL, true);
		}
	}

	/**
	 * Returns without moving when the lifeline holds no element that counts as last, or when the
	 * delete message's execution specification already is that element.
	 */
	private static void moveDeleteMsgToTheEnd(LSCMessage deleteMsg)
	{
		LSCLifeline deletedLL = deleteMsg.getLSCTargetLifeline();
		NamedElement lastElementOnLL = getLastNonForbidElementOnLL(deletedLL);
		InteractionFragment lastFragmentOnLL;
		if (lastElementOnLL instanceof LSCMessage)
			lastFragmentOnLL = ((LSCMessage)lastElementOnLL).getExecutionSpecification();
		else
			lastFragmentOnLL = (InteractionFragment)lastElementOnLL;

		LSCBehaviorExecutionSpecification msgEnd = deleteMsg.getExecutionSpecification();

		if (lastFragmentOnLL == null || lastFragmentOnLL.equals(msgEnd))
			return;

		((LSCMessageVisualImpl)deleteMsg).move(lastFragmentOnLL, false);
	}

	/**
	 * The target is the last fragment of the enclosing operand, or of the interaction at top
	 * level, and the message is placed after it. Nothing happens if the message is already last.
	 */
	private static void moveForbidOrExitUponMsgToTheEnd(LSCMessage msg)
	{
		if (isLastElementInLscOrOperand(msg))
			return;

		InteractionFragment lastFragment;
		if (msg.getExecutionSpecification().getEnclosingOperand() == null)
			lastFragment = getLastFragmentInLSC(msg.getLSCInteraction());
		else
			lastFragment = getLastFragmentInOperand((LSCInteractionOperand)msg.getExecutionSpecification().getEnclosingOperand());

		((LSCMessageVisualImpl)msg).move(lastFragment, false);
	}

	/**
	 * Lists the interaction's direct children in fragment order, one entry per message. A message
	 * is reached through each of its occurrence specifications, so the contains check keeps only
	 * its first appearance. Fragment kinds not tested here, such as execution specifications, are
	 * left out.
	 */
	private static ArrayList<NamedElement> getInteractionModelDirectChildren(LSCInteraction interaction)
	{
		ArrayList<NamedElement> retVal = new ArrayList<NamedElement>();

		for (InteractionFragment fragment : interaction.getFragments())
		{
			if (fragment instanceof MessageOccurrenceSpecification)
			{
				MessageOccurrenceSpecification msgFragment = (MessageOccurrenceSpecification)fragment;
				LSCMessage message = (LSCMessage)msgFragment.getMessage();
				if (message != null && !retVal.contains(message))
					retVal.add(message);
			}
			else if (fragment instanceof LSCStateInvariant)
			{
				retVal.add((LSCStateInvariant)fragment);
			}
			else if (fragment instanceof LSCCombinedFragment)
			{
				retVal.add((LSCCombinedFragment)fragment);
			}
			else if (fragment instanceof LSCStateMachine)
			{
				retVal.add((LSCStateMachine)fragment);
			}
		}

		return retVal;
	}

	/**
	 * Same listing as for an interaction, but over the operand's own fragments.
	 */
	private static ArrayList<NamedElement> getInteractionOperandModelChildren(LSCInteractionOperand operand)
	{
		ArrayList<NamedElement> retVal = new ArrayList<NamedElement>();

		for (InteractionFragment fragment : operand.getFragments())
		{
			if (fragment instanceof MessageOccurrenceSpecification)
			{
				MessageOccurrenceSpecification msgFragment = (MessageOccurrenceSpecification)fragment;
				LSCMessage message = (LSCMessage)msgFragment.getMessage();

				if (message != null && !retVal.contains(message))
					retVal.add(message);
			}
			else if (fragment instanceof LSCStateInvariant)
			{
				retVal.add((LSCStateInvariant)fragment);
			}
			else if (fragment instanceof LSCCombinedFragment)
			{
				retVal.add((LSCCombinedFragment)fragment);
			}
			else if (fragment instanceof LSCStateMachine)
			{
				retVal.add((LSCStateMachine)fragment);
			}
		}

		return retVal;
	}

	/**
	 * In this class a non-regular message is a forbid or exit-upon message.
	 */
	private static boolean isForbidOrExitMsg(Object obj)
	{
		if (!(obj instanceof LSCMessage))
			return false;

		return !((LSCMessage)obj).isRegular();
	}

	private static ArrayList<LSCMessage> getExitUponMsgsInScope(NamedElement scope)
	{
		return getForbiddenMsgsInScope(scope, Temperature.Cold);
	}

	private static ArrayList<LSCMessage> getForbiddenMsgsInScope(NamedElement scope)
	{
		return getForbiddenMsgsInScope(scope, Temperature.Hot);
	}

	/**
	 * For an interaction, this takes the non-regular messages of the given temperature from the
	 * ordered message list. For an operand, it reaches messages through the operand's behavior
	 * execution specifications. Any other scope gives an empty list.
	 */
	private static ArrayList<LSCMessage> getForbiddenMsgsInScope(NamedElement scope, Temperature requiredTemperature)
	{
		ArrayList<LSCMessage> forbiddenMsgs = new ArrayList<LSCMessage>();
		if (scope instanceof LSCInteraction)
		{
			for (LSCMessage msg : ((LSCInteraction)scope).getOrderedLSCMessages())
			{
				if (!msg.isRegular() && msg.getTemperature().equals(requiredTemperature))
					forbiddenMsgs.add(msg);
			}
		}
		else if (scope instanceof LSCInteractionOperand)
		{
			for (InteractionFragment frag : ((LSCInteractionOperand)scope).getFragments())
			{
				if (frag instanceof LSCBehaviorExecutionSpecification)
				{
					LSCMessage msgInOperand = ((LSCBehaviorExecutionSpecification)frag).getMessage();
					if (!msgInOperand.isRegular() && msgInOperand.getTemperature().equals(requiredTemperature))
						forbiddenMsgs.add(msgInOperand);
				}
			}
		}

		return forbiddenMsgs;
	}

	/**
	 * True only when the message sort equals the CREATE_MESSAGE literal.
	 */
	private static boolean isCreateMsg(LSCMessage msg)
	{
		if (!msg.getMessageSort().equals(MessageSort.get(MessageSort.CREATE_MESSAGE)))
			return false;

		return true;
	}

	private static boolean isDeleteMsg(LSCMessage msg)
	{
		if (!msg.getMessageSort().equals(MessageSort.get(MessageSort.DELETE_MESSAGE)))
			return false;
		return true;
	}

	/**
	 * A message is judged by the position of its invocation specification's finish; state
	 * invariants and state machines by their own position. Other element types, combined fragments
	 * included, leave fragments null and give false.
	 */
	private static boolean isLastElementInLscOrOperand(Object element)
	{
		EList<InteractionFragment> fragments = null;
		int index = 0;
		if (element instanceof LSCMessage)
		{
			LSCMessage msg = (LSCMessage)element;
			OccurrenceSpecification msgEnd = msg.getInvocationSpecification().getFinish();
			if (msg.getInvocationSpecification().getEnclosingOperand() == null)
				fragments = msg.getInteraction().getFragments();
			else
				fragments = msg.getInvocationSpecification().getEnclosingOperand().getFragments();	

			index = fragments.indexOf(msgEnd);
		}
		else if (element instanceof LSCStateInvariant)
		{
			LSCStateInvariant stateInvariant = (LSCStateInvariant)element;
			if (stateInvariant.getEnclosingOperand() == null)
				fragments = stateInvariant.getEnclosingInteraction().getFragments();
			else
				fragments = stateInvariant.getEnclosingOperand().getFragments();	

			index = fragments.indexOf(stateInvariant);
		}
		else if (element instanceof LSCStateMachine)
		{
			LSCStateMachine stateChart = (LSCStateMachine)element;
			if (stateChart.getEnclosingOperand() == null)
				fragments = stateChart.getEnclosingInteraction().getFragments();
			else
				fragments = stateChart.getEnclosingOperand().getFragments();	

			index = fragments.indexOf(stateChart);
		}


		// Last fragment in the enclosing interaction or operand
		if (fragments != null && index == fragments.size() - 1)
			return true;

		return false;
	}

	/**
	 * Expects at least one fragment. The operand version instead returns null when the operand has
	 * none.
	 */
	private static InteractionFragment getLastFragmentInLSC(LSCInteraction interaction)
	{
		EList<InteractionFragment> fragments = interaction.getFragments();
		return fragments.get(fragments.size() - 1);
	}

	private static InteractionFragment getLastFragmentInOperand(LSCInteractionOperand operand)
	{
		EList<InteractionFragment> fragments = operand.getFragments();
		if (fragments != null && !fragments.isEmpty())
			return fragments.get(fragments.size() - 1);
		else 
			return null;
	}

	/**
	 * Returns the fragment before the message's start, or after its finish, within the enclosing
	 * operand or interaction. Returns null at either boundary or when the target index runs past
	 * the end.
	 */
	public static InteractionFragment getFragmentRelativeToMessage(LSCMessage msg, boolean getPrevFragment)
	{
		EList<InteractionFragment> fragments = null;
		int HALF_MESSAGE_SIZE = 3;

		if (msg.getInvocationSpecification().getEnclosingOperand() == null)
			fragments = msg.getInteraction().getFragments();
		else
			fragments = msg.getInvocationSpecification().getEnclosingOperand().getFragments();	

		InteractionFragment relativeFragment = null;
		int relativeIndex;


		if (getPrevFragment)
		{
			OccurrenceSpecification msgStart = msg.getInvocationSpecification().getStart();
			int startIndex = fragments.indexOf(msgStart);
			if (startIndex <=0)
				return null;

			relativeIndex = startIndex - 1;
			relativeFragment = fragments.get(relativeIndex);
			// When the neighbour is a message occurrence, the step becomes HALF_MESSAGE_SIZE (3).
			// Example: start at index 7 with a message occurrence at 6 gives index 4.
			if (relativeFragment instanceof LSCMessageOccurrenceSpecification)
				relativeIndex = startIndex - HALF_MESSAGE_SIZE;
		}
		else
		{
			OccurrenceSpecification msgEnd = msg.getInvocationSpecification().getFinish();
			int endIndex = fragments.indexOf(msgEnd);
			if (endIndex == fragments.size() - 1)
				return null;

			relativeIndex = endIndex + 1;
			relativeFragment = fragments.get(relativeIndex);
			// Going forward, a finish at 4 followed by a message occurrence gives index 7. That
			// index is returned only if it is within size.
			if (relativeFragment instanceof LSCMessageOccurrenceSpecification)
				relativeIndex = endIndex + HALF_MESSAGE_SIZE;
		}

		if (relativeIndex >= fragments.size())
			return null;

		relativeFragment = fragments.get(relativeIndex);
		return relativeFragment;
	}


}
