/*
 * Builds and saves an LSC model named ATMSpec that describes an ATM as five scenarios in one
 * collaboration. testATMSpec creates the shared collaboration, and then each private create method
 * adds one LSC to it. Each LSC gets lifelines, a triggering user message, a condition spanning
 * every lifeline, and the controller's reply messages. Every LSC starts with a cold, MONITORED
 * message from the static User lifeline to the one DYNAMIC lifeline, and all the remaining
 * messages are hot and marked EXECUTE. The create methods read the collaboration field, so it must
 * be set before any of them runs.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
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

public class ATMSpec extends LSCElementTest {

    /**
     * Collaboration that holds all five LSCs; it stays null until testATMSpec assigns it, and each
     * create method calls createLSC on it.
     */
    LSCCollaboration atmCommonOperations;

    /**
     * Creates the ATM specification model with its LSCs.
     */
    public void testATMSpec() {
        model.setName("ATMSpec");
        // Must come before the create calls below, which would otherwise call createLSC on a null
        // field.
        atmCommonOperations = model.createLSCCollaboration();
        createGreetingLSC();
        createGreeting2LSC();
        createWithdrawMoneyLSC();
        createCancelOperationLSC();
        createNoCardInsideLSC();
        // Runs after every create call so that all five LSCs have been added when the model is
        // saved.
        save(model);
    }
    /**
     * Scenario for a click on the button while no card is inside: the condition checks the
     * negation of CardSlot.isCardInside(), and the controller then writes an exact prompt text to
     * the display.
     */
    private void createNoCardInsideLSC() {
        //Create the LSC
        LSCInteraction noCardInsideLSC = atmCommonOperations.createLSC("NoCardInside");

        //Create the lifelines
        LSCLifeline userLifeline = noCardInsideLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
        // The clicked button is the only DYNAMIC lifeline here; User, Controller, Display and
        // CardSlot are STATIC.
        LSCLifeline button = noCardInsideLSC.createLSCLifeline("Button", "PGTPushButton", LifelineType.SYSTEM, Binding.DYNAMIC);
        LSCLifeline controller = noCardInsideLSC.createLSCLifeline("Controller", "ControllerButton", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline display = noCardInsideLSC.createLSCLifeline("Display", "DisplayArea", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline cardSlot = noCardInsideLSC.createLSCLifeline("CardSlot", "CardSlotButton", LifelineType.SYSTEM, Binding.STATIC);

        //Create the Events
        noCardInsideLSC.createLSCMessage(userLifeline, button, "click", Temperature.Cold, ExecutionKind.MONITORED);

        //Create the Conditions
        List <LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
        // Lists all five lifelines, in creation order, as the lifelines the condition spans.
        lifelines.add(userLifeline);
        lifelines.add(button);
        lifelines.add(controller);
        lifelines.add(display);
        lifelines.add(cardSlot);
        LSCStateInvariant condition;
        // The same expression string is passed as both the first and the last argument; the
        // condition is cold and MONITORED, unlike the hot EXECUTE reply after it.
        condition =noCardInsideLSC.createLSCOpaqueCondition("(!CardSlot.isCardInside())",lifelines,"(!CardSlot.isCardInside())");
        condition.setTemperature(Temperature.Cold);
        condition.setExecution(ExecutionKind.MONITORED);

        List <MessageParameter> messageParameters = new ArrayList<MessageParameter>();
        // One String parameter named text, marked EXACT, carries the prompt shown on the display.
        messageParameters.add(new MessageParameter("text", "String", "Please Insert Card First", MessageArgType.EXACT));
        noCardInsideLSC.createLSCMessage(controller,display, "insertText", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);

    }
    /**
     * Scenario for a click on Cancel while a card is inside: after the CardSlot.isCardInside()
     * condition, the controller writes a goodbye text to the display and then sends ejectCard to
     * the card slot, in that order.
     */
    private void createCancelOperationLSC() {

        //Create the LSC
        LSCInteraction cancelOperationLSC = atmCommonOperations.createLSC("CancelOperation");

        //Create the lifelines
        LSCLifeline userLifeline = cancelOperationLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
        LSCLifeline cancel = cancelOperationLSC.createLSCLifeline("Cancel", "CancelButton", LifelineType.SYSTEM, Binding.DYNAMIC);
        LSCLifeline controller = cancelOperationLSC.createLSCLifeline("Controller", "ControllerButton", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline cardSlot = cancelOperationLSC.createLSCLifeline("CardSlot", "CardSlotButton", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline display = cancelOperationLSC.createLSCLifeline("Display", "DisplayArea", LifelineType.SYSTEM, Binding.STATIC);

        //create the events
        cancelOperationLSC.createLSCMessage(userLifeline, cancel, "click", Temperature.Cold, ExecutionKind.MONITORED);

        //create  the conditions
        List <LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
        lifelines.add(userLifeline);
        lifelines.add(cancel);
        lifelines.add(controller);
        lifelines.add(cardSlot);
        lifelines.add(display);
        LSCStateInvariant condition;
        condition = cancelOperationLSC.createLSCOpaqueCondition("CardSlot.isCardInside()",lifelines,"CardSlot.isCardInside()");
        condition.setTemperature(Temperature.Cold);
        condition.setExecution(ExecutionKind.MONITORED);

        List <MessageParameter> messageParameters = new ArrayList<MessageParameter>();
        messageParameters.add(new MessageParameter("text", "String", "Please Get Your Card. Goodbye", MessageArgType.EXACT));
        cancelOperationLSC.createLSCMessage(controller, display, "insertText",messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        // ejectCard takes no parameter list, so this uses the shorter createLSCMessage overload
        // without parameters or return type.
        cancelOperationLSC.createLSCMessage(controller, cardSlot, "ejectCard", Temperature.Hot, ExecutionKind.EXECUTE);
   }
    /**
     * Scenario for a click on Withdraw while a card is inside; the created LSC is named
     * WithdrawOperation, not after the method. It adds a CashManager lifeline, and the controller
     * sends withdrawMoney to it before writing to the display and ejecting the card.
     */
    private void createWithdrawMoneyLSC() {
        //Create the LSC
        LSCInteraction withdrawOperationLSC = atmCommonOperations.createLSC("WithdrawOperation");

        //Create the lifelines
        LSCLifeline userLifeline = withdrawOperationLSC.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
        LSCLifeline withdraw = withdrawOperationLSC.createLSCLifeline("Withdraw", "WithdrawButton", LifelineType.SYSTEM, Binding.DYNAMIC);
        LSCLifeline cashManager = withdrawOperationLSC.createLSCLifeline("CashManager", "CashManagerButton", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline cardSlot = withdrawOperationLSC.createLSCLifeline("CardSlot", "CardSlotButton", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline controller = withdrawOperationLSC.createLSCLifeline("Controller", "ControllerButton", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline display = withdrawOperationLSC.createLSCLifeline("Display", "DisplayArea", LifelineType.SYSTEM, Binding.STATIC);

        
        //Create the Event
        withdrawOperationLSC.createLSCMessage(userLifeline, withdraw, "click", Temperature.Cold, ExecutionKind.MONITORED);

        //Create the conditions
        List <LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
        lifelines.add(userLifeline);
        lifelines.add(withdraw);
        lifelines.add(cashManager);
        lifelines.add(cardSlot);
        lifelines.add(controller);
        lifelines.add(display);
        LSCStateInvariant condition;
        // Same card-inside condition as CancelOperation, here spanning six lifelines including
        // CashManager.
        condition = withdrawOperationLSC.createLSCOpaqueCondition("CardSlot.isCardInside()", lifelines, "CardSlot.isCardInside()");
        condition.setTemperature(Temperature.Cold);
        condition.setExecution(ExecutionKind.MONITORED);
        
        withdrawOperationLSC.createLSCMessage(controller, cashManager, "withdrawMoney", Temperature.Hot, ExecutionKind.EXECUTE);
        List <MessageParameter> messageParameters = new ArrayList<MessageParameter>();
        // The display text is identical to the one CancelOperation writes, so both scenarios end
        // with the same message followed by ejectCard.
        messageParameters.add(new MessageParameter("text", "String", "Please Get Your Card. Goodbye", MessageArgType.EXACT));
        withdrawOperationLSC.createLSCMessage(controller, display, "insertText",messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        withdrawOperationLSC.createLSCMessage(controller, cardSlot, "ejectCard", Temperature.Hot, ExecutionKind.EXECUTE);
    }
    /**
     * Scenario for inserting a card: the user's insertCard call carries one exact String argument,
     * a condition named sync follows, and the controller writes a personal greeting to the
     * display. The card slot is the DYNAMIC lifeline here because it receives the triggering
     * message.
     */
    private void createGreetingLSC() {
        //Create the LSC
        LSCInteraction greetingLsc = atmCommonOperations.createLSC("Greeting");

        //Create the lifelines
        LSCLifeline userLifeline = greetingLsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
        LSCLifeline cardSlot = greetingLsc.createLSCLifeline("CardSlot", "CardSlotButton", LifelineType.SYSTEM, Binding.DYNAMIC);
        LSCLifeline display = greetingLsc.createLSCLifeline("Display", "DisplayArea", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline controller = greetingLsc.createLSCLifeline("Controller", "ControllerButton", LifelineType.SYSTEM, Binding.STATIC);

        //Create the Event
        List <MessageParameter> messageParameters = new ArrayList<MessageParameter>();
        messageParameters.add(new MessageParameter("arg", "String", "Amex", MessageArgType.EXACT));
        // This overload also takes the parameter list and the return type void; the trigger is
        // cold and MONITORED.
        greetingLsc.createLSCMessage(userLifeline, cardSlot, "insertCard", messageParameters, "void", Temperature.Cold, ExecutionKind.MONITORED);

        List <LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
        lifelines.add(userLifeline);
        lifelines.add(cardSlot);
        lifelines.add(display);
        lifelines.add(controller);
        LSCStateInvariant condition;
        // The expression is the constant true, so this condition named sync always holds; it spans
        // all four lifelines.
        condition =greetingLsc.createLSCOpaqueCondition("sync",lifelines,"true");
        condition.setTemperature(Temperature.Cold);
        condition.setExecution(ExecutionKind.MONITORED);

        // The same list object is cleared and refilled for the display message instead of a new
        // list being created.
        messageParameters.clear();
        messageParameters.add(new MessageParameter("text", "String", "Hello Alex. Please Choose an Operation", MessageArgType.EXACT));
        greetingLsc.createLSCMessage(controller, display, "insertText", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);

     }
    /**
     * Same structure as Greeting, differing only in the LSC name, the exact card argument of
     * insertCard, and the greeting text.
     */
    private void createGreeting2LSC() {
        //Create the LSC
        LSCInteraction greeting2Lsc = atmCommonOperations.createLSC("Greeting2");

        //Create the lifelines
        LSCLifeline userLifeline = greeting2Lsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
        LSCLifeline cardSlot = greeting2Lsc.createLSCLifeline("CardSlot", "CardSlotButton", LifelineType.SYSTEM, Binding.DYNAMIC);
        LSCLifeline display = greeting2Lsc.createLSCLifeline("Display", "DisplayArea", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline controller = greeting2Lsc.createLSCLifeline("Controller", "ControllerButton", LifelineType.SYSTEM, Binding.STATIC);

        //Create the Event
        List <MessageParameter> messageParameters = new ArrayList<MessageParameter>();
        messageParameters.add(new MessageParameter("arg", "String", "Leumi", MessageArgType.EXACT));
        greeting2Lsc.createLSCMessage(userLifeline, cardSlot, "insertCard", messageParameters, "void", Temperature.Cold, ExecutionKind.MONITORED);

        List <LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
        lifelines.add(userLifeline);
        lifelines.add(cardSlot);
        lifelines.add(display);
        lifelines.add(controller);
        LSCStateInvariant condition;
        condition =greeting2Lsc.createLSCOpaqueCondition("sync",lifelines,"true");
        condition.setTemperature(Temperature.Cold);
        condition.setExecution(ExecutionKind.MONITORED);

        messageParameters.clear();
        // Exact greeting text for the second card; the lifelines and the sync condition match
        // Greeting.
        messageParameters.add(new MessageParameter("text", "String", "Hello Sam. Please Choose an Operation", MessageArgType.EXACT));
        greeting2Lsc.createLSCMessage(controller, display, "insertText", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
    }

}
