/*
 * Builds an ATM model of three live sequence charts in one collaboration and saves it.
 * testATMModel creates the collaboration that the three builder methods share, then calls them in
 * turn. Each chart opens with a cold monitored trigger message. LSC3 and LSC7 then add a cold SYNC
 * condition whose expression is true, while LSC10 checks the controller state instead. Hot
 * executed messages, conditions and assignments follow. LSC7 and LSC10 each split on a cold
 * monitored alt fragment whose two opaque operands carry a guard and its negation, and parameter
 * and lifeline lists are reused between calls.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.InteractionOperand;

public class ATMModel extends LSCElementTest {
	/**
	 * Collaboration shared by the three create methods. It is null until testATMModel assigns it,
	 * so those methods must run after that assignment or createLSC throws a NullPointerException.
	 */
	LSCCollaboration atmCollaboration;

	public void testATMModel() {
		this.model.setName("ATM");

		atmCollaboration = this.model.createLSCCollaboration();
		atmCollaboration.setName("Use Case");

		createLSC3();
		createLSC7();
		createLSC10();
		// save is called once, after all three charts are built.
		save(model);
	}

	private void createLSC3() {
		LSCInteraction lsc3 = atmCollaboration.createLSC("LSC3");
		LSCLifeline user = lsc3.createLSCLifeline("user");
		// user is created with only a name and then typed as USER, whereas the system lifelines
		// get class, type and binding in one call.
		user.setType(LifelineType.USER);
		LSCLifeline cardSlot = lsc3.createLSCLifeline("cardSlot", "CardSlot", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline controller = lsc3.createLSCLifeline("controller", "Controller", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline screen = lsc3.createLSCLifeline("screen", "Screen", LifelineType.SYSTEM, Binding.STATIC);

		List<MessageParameter> messageParameters = new ArrayList<>();
		messageParameters.add(new MessageParameter("varCard","Card"));
		lsc3.createLSCMessage(user, cardSlot, "insert", messageParameters, "void", Temperature.Cold, ExecutionKind.MONITORED);

		// LSC3 for controller condition
		ArrayList<LSCLifeline> lifelines = new ArrayList<>();
		lifelines.add(user);
		lifelines.add(cardSlot);
		lifelines.add(controller);
		lifelines.add(screen);
		// The SYNC condition spans all four lifelines right after the trigger. Its temperature is
		// set separately on the returned invariant.
		LSCStateInvariant condition = lsc3.createLSCOpaqueCondition("SYNC", lifelines,"true");
		condition.setTemperature(Temperature.Cold);

		messageParameters.clear();
		messageParameters.add(new MessageParameter("state","String", "enter-code", MessageArgType.EXACT));
		// The controller's self-message passes the exact string enter-code, the same literal that
		// LSC10's first condition compares controller.state against.
		lsc3.createLSCMessage(controller, controller, "state", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE );
		// LSC3 for controller condition
		condition = lsc3.createLSCOpaqueCondition("cardSlot.status == valid", lifelines,"cardSlot.status.equals(\"valid\")");

		// The condition just above keeps a readable name alongside a Java-style expression, and
		// unlike SYNC its temperature is not set here.
		messageParameters.clear();
		messageParameters.add(new MessageParameter("displayMsg", "String", "enter code message", MessageArgType.EXACT));

		lsc3.createLSCMessage(controller, screen, "display", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE );
	}

	private void createLSC7() {
		LSCInteraction lsc7 = atmCollaboration.createLSC("LSC7");

		LSCLifeline controller = lsc7.createLSCLifeline("controller", "Controller", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline bank = lsc7.createLSCLifeline("bank", "Bank", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline cashManager = lsc7.createLSCLifeline("cashManager", "CashManager", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline screen = lsc7.createLSCLifeline("screen", "Screen", LifelineType.SYSTEM, Binding.STATIC);

		List<MessageParameter> messageParameters = new ArrayList<MessageParameter>();
		// varAmount is declared by the monitored validate trigger. The list is not cleared
		// afterwards, so eject and reduce below receive this same parameter.
		messageParameters.add(new MessageParameter("varAmount","int"));
		lsc7.createLSCMessage(controller, controller, "validate", messageParameters, "void", Temperature.Cold, ExecutionKind.MONITORED);
		// LSC7 for controller condition
		ArrayList<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(controller);
		lifelines.add(bank);
		lifelines.add(cashManager);
		lifelines.add(screen);
		LSCStateInvariant condition = lsc7.createLSCOpaqueCondition("SYNC", lifelines, "true");
		condition.setTemperature(Temperature.Cold);

		// LSC7 for bank
		lsc7.createLSCMessage(controller, bank, "dial", Temperature.Hot, ExecutionKind.EXECUTE);

		// The alt covers the same four lifelines and is made cold and monitored. Its two operands
		// are added afterwards by createOpaqueOperand.
		LSCCombinedFragment alt = lsc7.createLSCAltFragment("Amount Available", lifelines, 0);
		alt.setTemperature(Temperature.Cold);
		alt.setExecution(ExecutionKind.MONITORED);
		// The second guard is the negation of the first, so exactly one holds. With bank.useravail
		// 300, cashManager.availabl 200 and varAmount 250, the first fails because 200 > 250 is
		// false, and the NOT Available branch applies.
		InteractionOperand operand1 = alt.createOpaqueOperand("Amount Available", "bank.useravail>varAmount && cashManager.availabl>varAmount");
		InteractionOperand operand2 = alt.createOpaqueOperand("Amount NOT Available", "!(bank.useravail>varAmount && cashManager.availabl>varAmount)");

		// LSC7  Amount Available +
		lsc7.createLSCMessage(controller, cashManager, "eject", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand1); //TODO Temperature?
		// Like eject above, reduce gets the list still holding varAmount from validate.
		lsc7.createLSCMessage(controller, bank, "reduce", messageParameters, "void", Temperature.Hot,ExecutionKind.EXECUTE, operand1); //TODO Temperature?
		lsc7.createLSCMessage(controller, controller, "initialize",  Temperature.Hot, ExecutionKind.EXECUTE, operand1);

		// LSC7 Amount Not Available +
		messageParameters = new ArrayList<MessageParameter>();
		// A fresh list replaces the one holding varAmount, so display gets only the error message.
		messageParameters.add(new MessageParameter("displayMsg","String", "error-message", MessageArgType.EXACT));
		lsc7.createLSCMessage(controller, screen, "display", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand2); //TODO Temperature?
		// X47 records System.getTime() on the controller so the hot condition below can compare
		// against it. With X47 at 1000, that condition holds only once the time exceeds 1060.
		lsc7.createLSCAssignment("X47","int", "System.getTime()", MessageArgType.OPAQUE_EXPRESSION, controller, operand2);
		// The lifeline list, also passed to the alt fragment earlier, is narrowed to controller
		// and screen for the two conditions in this branch.
		lifelines.clear();
		lifelines.add(controller);
		lifelines.add(screen);
		condition = lsc7.createLSCOpaqueCondition("System.getTime() > X47+60",lifelines, "System.getTime() > X47+60", operand2);
		condition.setTemperature(Temperature.Hot);

		// A cold SYNC over controller and screen comes before initialize, which also ends the
		// Amount Available branch.
		condition = lsc7.createLSCOpaqueCondition("SYNC", lifelines, "true", operand2);
		condition.setTemperature(Temperature.Cold);

		lsc7.createLSCMessage(controller, controller, "initialize",  Temperature.Hot, ExecutionKind.EXECUTE, operand2);
	}

	private void createLSC10() {
		LSCInteraction lsc10 = atmCollaboration.createLSC("LSC10");
		LSCLifeline user = lsc10.createLSCLifeline("user");
		// As in LSC3, the user lifeline is typed as USER after creation.
		user.setType(LifelineType.USER);
		LSCLifeline enterButton = lsc10.createLSCLifeline("enterButton", "Button", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline controller = lsc10.createLSCLifeline("controller", "Controller", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline bank = lsc10.createLSCLifeline("bank", "Bank", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline cardSlot = lsc10.createLSCLifeline("cardSlot", "CardSlot", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline screen = lsc10.createLSCLifeline("screen", "Screen", LifelineType.SYSTEM, Binding.STATIC);
		// LSC10 for user
		lsc10.createLSCMessage(user, enterButton, "click",  Temperature.Cold, ExecutionKind.MONITORED);

		// LSC10 for controller condition
		ArrayList<LSCLifeline> lifelines = new ArrayList<>();
		lifelines.add(user);
		lifelines.add(enterButton);
		lifelines.add(controller);
		lifelines.add(bank);
		lifelines.add(cardSlot);
		lifelines.add(screen);
		// The condition spans all six lifelines and compares controller.state with the literal
		// passed by LSC3's state message. Its name and expression differ only in form.
		lsc10.createLSCOpaqueCondition("controller.state==enter-code", lifelines,"controller.state.equals(\"enter-code\")");

		// Only controller and bank take part in the symbolic pin-code assignment, which takes its
		// value from controller.number.
		lifelines.clear();
		lifelines.add(controller);
		lifelines.add(bank);
		lsc10.createLSCAssignment("pin-code","int", "controller.number", MessageArgType.SYMBOLIC, lifelines);

		// LSC10 for bank
		lsc10.createLSCMessage(controller, bank, "dial",  Temperature.Hot, ExecutionKind.EXECUTE);
		// LSC10 for cardSlot
		List<MessageParameter> messageParameters = new ArrayList<MessageParameter>();
		// cardId is given a name and type but no value.
		messageParameters.add(new MessageParameter("cardId","String"));
		lsc10.createLSCMessage(bank, cardSlot, "get", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);


		messageParameters = new ArrayList<MessageParameter>();
		// The parameter carries the same name as the pin-code variable assigned above.
		messageParameters.add(new MessageParameter("pin-code","int"));
		lsc10.createLSCMessage(controller, bank, "validate", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);

		// The list is rebuilt with all six lifelines for the BankState alt, after being narrowed
		// for the assignment.
		lifelines.clear();
		lifelines.add(user);
		lifelines.add(enterButton);
		lifelines.add(controller);
		lifelines.add(bank);
		lifelines.add(cardSlot);
		lifelines.add(screen);

		// LSC10 Alt bank.state
		LSCCombinedFragment alt = lsc10.createLSCAltFragment("BankState", lifelines, 0);
		alt.setTemperature(Temperature.Cold);
		alt.setExecution(ExecutionKind.MONITORED);
		// The two guards negate each other: a bank.state equal to valid selects operand2, and any
		// other state string selects operand1.
		InteractionOperand operand1 = alt.createOpaqueOperand("not valid", "!bank.state.equals(\"valid\")");
		InteractionOperand operand2 = alt.createOpaqueOperand("valid", "bank.state.equals(\"valid\")");

		// LSC10 Bank state not valid +
		messageParameters = new ArrayList<>();
		// A fresh list carries the card for eject. It is then cleared and reused for the error
		// display.
		messageParameters.add(new MessageParameter("card","Card"));
		lsc10.createLSCMessage(controller, cardSlot, "eject", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand1);
		messageParameters.clear();
		messageParameters.add(new MessageParameter("displayMsg","String", "error-card-message", MessageArgType.EXACT));
		lsc10.createLSCMessage(controller, screen, "display", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand1);

		// LSC10 Bank state valid +
		messageParameters = new ArrayList<>();
		// accept is the valid branch's only message, a controller self-message taking varCard, the
		// parameter name LSC3's insert trigger used.
		messageParameters.add(new MessageParameter("varCard","Card"));
		lsc10.createLSCMessage(controller, controller, "accept", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand2);
	}

}
