/*
 * Builds an ATM example model as a test. testATMDemo names the inherited model, creates the
 * collaboration held in atmCollaboration, lets createATM1 fill it with one LSC and then saves the
 * model. The LSC opens with a cold monitored bankRespond, an approval condition over all five
 * lifelines and a few hot executed messages. It continues with an alt fragment whose four guarded
 * operands each carry their own messages, and it ends with hot executed messages that pass no
 * operand. Nothing is asserted.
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
public class ATMDemo extends LSCElementTest {
	/**
	 * Shared between the two methods; it stays null until testATMDemo assigns it.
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
		
		// Must come after the assignment above, because createATM1 creates its LSC through
		// atmCollaboration.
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
		// Each of the five lifelines is created as a static system lifeline in a single call,
		// rather than through separate setType and setBinding calls as in the element tests.
		LSCLifeline bank = atm1.createLSCLifeline("Bank", "bank", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline atmLogic = atm1.createLSCLifeline("ATM Logic", "ATMLogic", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline display = atm1.createLSCLifeline("Display", "Display", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline cancel = atm1.createLSCLifeline("Cancel", "Button", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline clock = atm1.createLSCLifeline("Clock", "Clock", LifelineType.SYSTEM, Binding.STATIC);
		
		// One parameter list serves every message that has parameters and is cleared and refilled
		// before each such call. The status entry gives a fixed value with EXACT, while amount
		// gives only a name and a type.
		List<MessageParameter> messageParameters = new ArrayList<MessageParameter>();
		messageParameters.add(new MessageParameter("status", "String", "Operation Approved", MessageArgType.EXACT));
		messageParameters.add(new MessageParameter("amount", "int"));
		atm1.createLSCMessage(bank, atmLogic, "bankRespond", messageParameters, "void", Temperature.Cold, ExecutionKind.MONITORED);
		
		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(bank);
		lifelines.add(atmLogic);
		lifelines.add(display);
		lifelines.add(cancel);
		lifelines.add(clock);
		
		// The condition covers all five lifelines, so it must be created before bank is taken out
		// of the list below.
		atm1.createLSCOpaqueCondition("approval = True", lifelines, "approval == true");

		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Operation Approved", MessageArgType.EXACT));
		LSCMessage show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		LSCMessage tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE);
		tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// From here on the list holds four lifelines: atmLogic, display, cancel and clock.
		lifelines.remove(bank); // trim the list of lifelines
		
		// The alt fragment covers these four lifelines. Each operand created from it gets a name
		// and an opaque guard string, and the messages that belong to an operand receive it as
		// their final argument.
		LSCCombinedFragment alt = atm1.createLSCAltFragment("Operations", lifelines, 0);
		LSCInteractionOperand withdrawal = alt.createOpaqueOperand("Withdrawal", "operation == Withdrawal");
		
		messageParameters.clear();
		messageParameters.add(new MessageParameter("amount", "int"));
		atm1.createLSCMessage(atmLogic, atmLogic, "setCash", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, withdrawal);
		tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE, withdrawal);
		tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE, withdrawal);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Withdrawal was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, withdrawal);
		
		LSCInteractionOperand deposit = alt.createOpaqueOperand("Deposit", "operation == Deposit");
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Deposit was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, deposit);
		
		LSCInteractionOperand transfer = alt.createOpaqueOperand("Transfer", "operation == Transfer");
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Trasfer was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, transfer);
		
		LSCInteractionOperand balanceInq = alt.createOpaqueOperand("Balance Inquiry", "operation == Balance Inquiry");
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "String", "Receipt: Balance Inquiry was made", MessageArgType.EXACT));
		show = atm1.createLSCMessage(atmLogic, display, "show", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, balanceInq);
		
		// These calls pass no operand, unlike the messages in the branches above.
		tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE);
		tick = atm1.createLSCMessage(atmLogic, clock, "tick", Temperature.Hot, ExecutionKind.EXECUTE);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "boolean", "false", MessageArgType.EXACT));
		// setInAction and TProg are both created from the list holding status false; it is
		// refilled with true only afterwards, for setEnabled.
		LSCMessage msg = atm1.createLSCMessage(atmLogic, atmLogic, "setInAction", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		msg = atm1.createLSCMessage(atmLogic, atmLogic, "TProg", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("status", "boolean", "true", MessageArgType.EXACT));
		msg = atm1.createLSCMessage(atmLogic, cancel, "setEnabled", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		msg = atm1.createLSCMessage(atmLogic, atmLogic, "showMenu", Temperature.Hot, ExecutionKind.EXECUTE);
		
	}
}
