/*
 * Builds the same ATM example as ATMDemo: one LSC named Bank Respond in a single collaboration,
 * which is then saved. Here, though, the four operations are modelled as four separate alt
 * fragments with one guarded operand each, rather than one fragment with four operands.
 * testATMDemo must set atmCollaboration before createATM1 uses it, and the shared parameter list
 * is cleared and refilled before each message that takes parameters. Nothing is asserted; success
 * means no exception while building or saving.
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

/**
 * The ATM use case translated into several LSCs.
 *
 */
public class ATMDemoIfs extends LSCElementTest {
	/**
	 * Holds the collaboration created by testATMDemo; createATM1 reads it, so it is null if
	 * createATM1 runs first.
	 */
	LSCCollaboration atmCollaboration;
	
	/**
	 * Test the ATM demo.
	 * 
	 */
	public void testATMDemo() {
		model.setName("ATM");
		
		atmCollaboration = model.createLSCCollaboration();
		atmCollaboration.setName("Use Case");
		
		createATM1();
		
		// save the model
		save(model);
	}
	
	/**
	 * Create LSC ATM1 (approval = true).
	 * 
	 */
	private void createATM1() {
		LSCInteraction atm1 = atmCollaboration.createLSC("Bank Respond");
		LSCLifeline bank = atm1.createLSCLifeline("Bank", "bank", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline atmLogic = atm1.createLSCLifeline("ATM Logic", "ATMLogic", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline display = atm1.createLSCLifeline("Display", "Display", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline cancel = atm1.createLSCLifeline("Cancel", "Button", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline clock = atm1.createLSCLifeline("Clock", "Clock", LifelineType.SYSTEM, Binding.STATIC);
		
		// Status carries a fixed value checked with EXACT, while amount carries only a name and a
		// type.
		List<MessageParameter> messageParameters = new ArrayList<MessageParameter>();
		messageParameters.add(new MessageParameter("status", "String", "Operation Approved", MessageArgType.EXACT));
		messageParameters.add(new MessageParameter("amount", "int"));
		// The only cold, monitored message in this LSC; every later message is hot and executed.
		atm1.createLSCMessage(bank, atmLogic, "bankRespond", messageParameters, "void", Temperature.Cold, ExecutionKind.MONITORED);
		
		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(bank);
		lifelines.add(atmLogic);
		lifelines.add(display);
		lifelines.add(cancel);
		lifelines.add(clock);
		
		// Created while the list still holds all five lifelines, including bank.
		atm1.createLSCOpaqueCondition("approval = True", lifelines, "approval == true");

		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Operation Approved", MessageArgType.EXACT));
		LSCMessage show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		LSCMessage tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE);
		tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// All four alt fragments below are given this same list of four lifelines: atmLogic,
		// display, cancel and clock.
		lifelines.remove(bank); // trim the list of lifelines
		
		LSCCombinedFragment alt = atm1.createLSCAltFragment("Withdrawal", lifelines, 0);
		alt.createOpaqueOperand("Withdrawal", "operation == Withdrawal");
		// The result of createOpaqueOperand is not kept, so the operand is read back as entry 0 of
		// getOperands. This relies on the new operand being the first one in the new fragment.
		LSCInteractionOperand withdrawal = (LSCInteractionOperand) alt.getOperands().get(0);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("amount", "int"));
		atm1.createLSCMessage(display, atmLogic, "setCash", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, withdrawal);
		tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE, withdrawal);
		tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE, withdrawal);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Withdrawal was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, withdrawal);
		
		// Each remaining operation gets its own alt fragment built the same way: one opaque
		// operand, read back with get(0) and held in operand. That variable is reused by the
		// deposit, transfer and balance inquiry fragments.
		LSCCombinedFragment deposit = atm1.createLSCAltFragment("Deposit", lifelines, 0);
		deposit.createOpaqueOperand("Deposit", "operation == Deposit");
		LSCInteractionOperand operand =  (LSCInteractionOperand) deposit.getOperands().get(0);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Deposit was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand);
		
		LSCCombinedFragment transfer = atm1.createLSCAltFragment("Transfer", lifelines, 0);
		transfer.createOpaqueOperand("Transfer", "operation == Transfer");
		// operand now refers to the transfer fragment's operand, so the deposit operand can no
		// longer be reached through this variable.
		operand =  (LSCInteractionOperand) transfer.getOperands().get(0);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Trasfer was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand);
		
		LSCCombinedFragment balanceInq = atm1.createLSCAltFragment("Balance Inquiry", lifelines, 0);
		balanceInq.createOpaqueOperand("Balance Inquiry", "operation == Balance Inquiry");
		operand =  (LSCInteractionOperand) balanceInq.getOperands().get(0);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Balance Inquiry was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand);
		
		// From here on the messages pass no operand, unlike those in the four fragments above.
		tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE);
		tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "boolean", "false", MessageArgType.EXACT));
		// setInAction and TProg reuse the list holding status false; it is switched to true only
		// for the setEnabled call that follows.
		LSCMessage msg = atm1.createLSCMessage(atmLogic, atmLogic, "setInAction", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		msg = atm1.createLSCMessage(atmLogic, atmLogic, "TProg", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "boolean", "true", MessageArgType.EXACT));
		msg = atm1.createLSCMessage(atmLogic, cancel, "setEnabled", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		msg = atm1.createLSCMessage(atmLogic, atmLogic, "showMenu", Temperature.Hot, ExecutionKind.EXECUTE);
		
	}
}
