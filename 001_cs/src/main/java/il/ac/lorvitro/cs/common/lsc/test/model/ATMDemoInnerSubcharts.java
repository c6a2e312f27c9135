/*
 * Builds an ATM model holding one live sequence chart and saves it. In that chart, four sub-chart
 * fragments are nested inside the operand of another sub-chart. testATMDemo names the model,
 * creates the collaboration, then calls createATM1. createATM1 adds five lifelines, a cold
 * monitored trigger message, the Approval sub-chart with the four sub-charts placed in its
 * operand, and then hot executed messages. One parameter list is cleared and refilled for every
 * message that takes arguments.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

public class ATMDemoInnerSubcharts extends LSCElementTest {
	/**
	 * Collaboration that createATM1 adds its chart to. It stays null until testATMDemo assigns it,
	 * so createATM1 must run after that assignment or its createLSC call throws a
	 * NullPointerException.
	 */
	LSCCollaboration atmCollaboration;

	public void testATMDemo() {
		this.model.setName("ATM");

		atmCollaboration = this.model.createLSCCollaboration();
		atmCollaboration.setName("Use Case");

		createATM1();
		// Saving comes last so the stored model includes everything createATM1 added.
		save(model);
	}

	private void createATM1() {
		LSCInteraction atm1 = atmCollaboration.createLSC("Bank Respond - Approval");
		LSCLifeline bank = atm1.createLSCLifeline("Bank", "bank", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline atmLogic = atm1.createLSCLifeline("ATM Logic", "ATMLogic", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline display = atm1.createLSCLifeline("Display", "Display", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline cancel = atm1.createLSCLifeline("Cancel", "Button", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline clock = atm1.createLSCLifeline("Clock", "Clock", LifelineType.SYSTEM, Binding.STATIC);

		// Executing
		List<MessageParameter> messageParameters = new ArrayList<>();
		// EXECUTING
		messageParameters.add(new MessageParameter("status","String", "Operation Approved", MessageArgType.EXACT));
		// Unlike status, amount gets only a name and type, with no value or argument kind supplied
		// here.
		messageParameters.add(new MessageParameter("amount","int"));
		// Cold and MONITORED mark this bank-to-logic message as the observed trigger. Every later
		// message in the chart is Hot and EXECUTE.
		atm1.createLSCMessage(bank, atmLogic, "bankRespond", messageParameters, "void", Temperature.Cold,
				ExecutionKind.MONITORED);

		// CHART Bank Respond +
		List<LSCLifeline> lifelines = new ArrayList<>();
		// These four lifelines, all but Bank, are passed unchanged to Approval and to each of the
		// four sub-charts nested in it.
		lifelines.add(atmLogic);
		lifelines.add(display);
		lifelines.add(cancel);
		lifelines.add(clock);
		LSCCombinedFragment approval = atm1.createLSCSubChartFragment("Approval", lifelines);
		// Nested messages and sub-charts attach to the fragment's first operand. This assumes the
		// fragment has at least one operand of type LSCInteractionOperand; otherwise get(0) or the
		// cast throws.
		LSCInteractionOperand approvalOperand = (LSCInteractionOperand) approval.getOperands().get(0);
		LSCMessage show;
		LSCMessage tick;

		// EXECUTING
		messageParameters.clear();
		// The list is emptied before refilling, so this show call gets only the new status
		// argument and not the trigger's status and amount.
		messageParameters.add(new MessageParameter("status", "String", "Operation was approved by the bank", MessageArgType.EXACT));

		show = atm1.createLSCMessage(display, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, approvalOperand);
		// Two consecutive tick self-messages on the clock follow the display message inside
		// Approval.
		tick = atm1.createLSCMessage(clock, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE, approvalOperand );
		tick = atm1.createLSCMessage(clock, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE, approvalOperand );

		// TODO Add inner chart 1

		// CHART initiate bank respond +
		LSCCombinedFragment withdrawal = atm1.createLSCSubChartFragment("Withdrawal", lifelines, approvalOperand);
		// operand is reused for each nested sub-chart, reassigned to that sub-chart's first
		// operand before its messages are added.
		LSCInteractionOperand operand = (LSCInteractionOperand) withdrawal.getOperands().get(0);
		// TODO LOCAL / MONITORED
		atm1.createLSCAssignment("money","int","ATMLogic.Cash - amount",  MessageArgType.OPAQUE_EXPRESSION, atmLogic, operand);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("money","int"));
		atm1.createLSCMessage(atmLogic, atmLogic, "setCash", messageParameters, "void",  Temperature.Hot, ExecutionKind.EXECUTE, operand);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Take your money", MessageArgType.EXACT));
		// Within Withdrawal, setCash is followed by the take-money display, a beep and two ticks,
		// and the receipt display comes last.
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand);
		atm1.createLSCMessage(atmLogic, atmLogic, "beep", Temperature.Hot, ExecutionKind.EXECUTE, operand );
		tick = atm1.createLSCMessage(clock, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE, operand );
		tick = atm1.createLSCMessage(clock, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE, operand );
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Withdrawal was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void",  Temperature.Hot, ExecutionKind.EXECUTE, operand);

		// CHART initiate bank respond +
		LSCCombinedFragment deposit = atm1.createLSCSubChartFragment("Deposit", lifelines, approvalOperand);
		// Deposit, Transfer and Balance Inquiry each hold a single receipt message to the display.
		operand = (LSCInteractionOperand) deposit.getOperands().get(0);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Deposit was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void",  Temperature.Hot, ExecutionKind.EXECUTE, operand);

		// CHART initiate bank respond +
		LSCCombinedFragment transfer = atm1.createLSCSubChartFragment("Transfer", lifelines, approvalOperand);
		operand= (LSCInteractionOperand) transfer.getOperands().get(0);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Trasfer was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void",  Temperature.Hot, ExecutionKind.EXECUTE, operand);

		// CHART initiate bank respond +
		LSCCombinedFragment balanceInq = atm1.createLSCSubChartFragment("Balance Inquiry", lifelines, approvalOperand);
		operand= (LSCInteractionOperand) balanceInq.getOperands().get(0);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Balance Inquiry was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void",  Temperature.Hot, ExecutionKind.EXECUTE, operand);

		// Insert to end of chart Bank Respond + TODO
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Operation was not approved by the bank", MessageArgType.EXACT));
		// This message goes back into approvalOperand, after the nested sub-charts were created,
		// rather than into any of them.
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void",  Temperature.Hot, ExecutionKind.EXECUTE,approvalOperand);
		// From here on no operand argument is passed, unlike every call between the trigger and
		// this one.
		tick = atm1.createLSCMessage(clock, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE);

		tick = atm1.createLSCMessage(clock, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "boolean", "false", MessageArgType.EXACT));
		// setInAction receives status false, taken from the list just refilled.
		LSCMessage msg = atm1.createLSCMessage(atmLogic, atmLogic, "setInAction", messageParameters,  "void",  Temperature.Hot, ExecutionKind.EXECUTE);

		msg = atm1.createLSCMessage(atmLogic, atmLogic, "TProg", messageParameters,  "void",  Temperature.Hot, ExecutionKind.EXECUTE);
		// Parameter is the same
		messageParameters.clear();
		// The cleared list now holds status true for the Cancel button's setEnabled. showMenu, the
		// last message, takes no arguments.
		messageParameters.add(new MessageParameter("status", "boolean", "true", MessageArgType.EXACT));
		msg = atm1.createLSCMessage(cancel, cancel, "setEnabled", messageParameters, "void",  Temperature.Hot, ExecutionKind.EXECUTE);
		msg = atm1.createLSCMessage(atmLogic, atmLogic, "showMenu", Temperature.Hot, ExecutionKind.EXECUTE);

	}

}
