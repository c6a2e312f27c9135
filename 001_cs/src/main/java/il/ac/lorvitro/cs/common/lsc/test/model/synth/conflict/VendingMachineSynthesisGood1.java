/*
 * Builds and saves a behavioral model of a tea vending machine as live sequence charts in one
 * collaboration. The test entry point names the model, creates the shared collaboration, adds four
 * charts in order and then saves. The charts link through message names. LSC1 reacts to insertCoin
 * and executes prepareTea, LSC2 monitors insertCoin and prepareTea and executes makeTea, and the
 * chart named LSC4a monitors makeTea. The coin count and the panel's enabled flag are properties
 * on the cashier and panel lifelines; set, increment and decrement messages change them, and
 * conditions read them.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.conflict;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentKind;
import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCLogicalOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.uml2.uml.Property;

/**
 * Builds the model through the inherited model field and save helper, and makes no assertions;
 * each create method adds one chart to spoCollaboration.
 */
public class VendingMachineSynthesisGood1 extends LSCElementTest {

    /**
     * Collaboration that every create method adds its chart to. It stays null until the test
     * method assigns it, so a create method called earlier fails on its first createLSC call.
     */
    LSCCollaboration spoCollaboration;

    /**
     * Order matters: the collaboration must exist before any chart is added, and save runs last so
     * the written model holds every chart created above.
     */
    public void testCreateVendingMachineConflictLSC() {
        model.setName("VendingMachineSynthesis");
        spoCollaboration = model.createLSCCollaboration();
        createLSC1();
        createLSC2();
        createLSC3();
        createLSC4();
        save(model);
    }

    /**
     * Chart LSC0: after a cold, monitored turnMachineOn from the user and a shared true condition,
     * the cashier resets coins to 0 and the dispenser sets the panel's enabled flag to true.
     */
    public void createLSC0()
    {
        LSCInteraction lsc0 = spoCollaboration.createLSC("LSC0");

        LSCLifeline userLifeline = lsc0.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline panelLifeline = lsc0.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc0.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc0.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

        // The properties are created before the messages below look them up by name with
        // getProperty; unlike createLSC1, no defaults are set here.
        coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
        panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());

        lsc0.createLSCMessage(userLifeline, panelLifeline, "turnMachineOn", Temperature.Cold, ExecutionKind.MONITORED);

        List<LSCLifeline> lifelines1 = new ArrayList<>();
        lifelines1.add(panelLifeline);
        lifelines1.add(coinValidatorLifeline);
        lifelines1.add(dispenserLifeline);
        // The expression is the literal true, so this condition always holds; it marks one shared
        // point across panel, cashier and dispenser.
        lsc0.createLSCOpaqueCondition("Sync", lifelines1, "true");

        List<MessageParameter> params2 = new ArrayList<>();
        params2.add(new MessageParameter("parX3int","int","0", MessageArgType.EXACT));
        // This self-message is executed, not only monitored. The Set action on coins with the
        // exact argument 0 ties its effect to the count.
        LSCMessage  setCoins = lsc0.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2 , "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        setCoins.setActionOnProperty(LSCActionOnProperty.Set);

        List<MessageParameter> params3 = new ArrayList<>();
        params3.add(new MessageParameter("parX4bool",ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
        LSCMessage  setEnabled2 = lsc0.createLSCMessage(dispenserLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
    }

    /**
     * Chart LSC1: an inserted coin makes the panel increment coins. Under a cold condition
     * coins>=3 the panel is disabled, prepareTea is sent, and the panel is re-enabled. After a
     * true condition, 3 coins are taken off.
     */
    public void createLSC1()
    {
        LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");

        LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

        lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);

        // Both properties must exist before incCoins and the constraint below fetch them with
        // getProperty. The defaults start the model at coins 0 and enabled true, so at first the
        // >=3 check below does not yet hold.
        Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
        coins.setDefault("0");

        Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
        enabled.setDefault("true");

        // This message takes no parameter list. Its changed property and Increment action make it
        // act on coins.
        LSCMessage  inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
        inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        inc.setActionOnProperty(LSCActionOnProperty.Increment);

        List<LSCLifeline> sync = new LinkedList<>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);
        // The condition carries its rule twice, as the opaque text coins>=3 and as the structured
        // expression set below. It spans cashier and panel through the sync list.
        LSCStateInvariant cond = lsc1.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);

        List<LSCConstraintExpr> constrExpressions = new ArrayList<>();
        // Reads as coins GreatEqual 3 on the cashier. With coins at 2 it is false; with coins at 3
        // or more it is true.
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);

        List<MessageParameter> params1 = new ArrayList<>();
        params1.add(new MessageParameter("parX2bool",ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
        // Sets enabled to false before prepareTea. The later setEnabled restores true, so enabled
        // is false only between these two messages. LSC4b checks enabled==true on the same
        // property name.
        LSCMessage  setEnabled = lsc1.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled.setActionOnProperty(LSCActionOnProperty.Set);

        // This message is hot and executed here. It matches the cold, monitored prepareTea from
        // cashier to panel in LSC2.
        lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Hot, ExecutionKind.EXECUTE);

        List<MessageParameter> params3 = new ArrayList<>();
        params3.add(new MessageParameter("parX4bool",ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
        LSCMessage setEnabled2 = lsc1.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);

        // A cold condition on the literal true again spans cashier and panel, before the
        // decrement.
        LSCStateInvariant cond2 = lsc1.createLSCOpaqueCondition("true", sync, "true");
        cond2.setTemperature(Temperature.Cold);

        List<MessageParameter> params = new ArrayList<>();
        // The exact argument 3 matches the threshold of the coins>=3 condition above.
        params.add(new MessageParameter("coinsDec","int", "3", MessageArgType.EXACT));
        LSCMessage  decCoins = lsc1.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
    }

    /**
     * Chart LSC2: after a cold, monitored insertCoin and prepareTea, the panel executes heat
     * toward the environment lifeline. It then waits for a hot, monitored reachMax from that
     * lifeline and executes makeTea to the dispenser.
     */
    public void createLSC2()
    {
        LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");

        LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        // This lifeline has the ENVIRONMENT type, and reachMax comes from it, so reachMax is
        // marked monitored rather than executed.
        LSCLifeline thermostatLifeline = lsc2.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);

        lsc2.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);

        lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

        lsc2.createLSCMessage(panelLifeline, thermostatLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);

        lsc2.createLSCMessage(thermostatLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);

        lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);
    }

    /**
     * Builds the chart named LSC4a: a cold, monitored makeTea, which LSC2 executes, leads to
     * serveTea on the dispenser. Then comes a hot coins>=3 condition across cashier, dispenser and
     * panel, and a decrement of 3.
     */
    public void createLSC3()
    {
        LSCInteraction lsc3 = spoCollaboration.createLSC("LSC4a");

        LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc3.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

        lsc3.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);

        lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

        List<LSCLifeline> sync = new LinkedList<>();
        sync.add(coinValidatorLifeline);
        sync.add(dispenserLifeline);
        sync.add(panelLifeline);
        LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
        // This condition is hot, unlike the cold coins>=3 in LSC1; the structured expression below
        // is the same GreatEqual 3 on coins.
        cond.setTemperature(Temperature.Hot);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);

        List<LSCConstraintExpr> constrExpressions = new ArrayList<>();
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);

        List<MessageParameter> params2 = new ArrayList<>();
        params2.add(new MessageParameter("coinsDec","int", "3", MessageArgType.EXACT));
        LSCMessage  decCoins = lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);

    }

    /**
     * Builds the chart named LSC4b: a cold, monitored retrieveCoins from the user, then a cold
     * enabled==true check and a monitored serveTea. A hot false condition follows, then takeCoins
     * and a reset of coins to 0.
     */
    public void createLSC4()
    {
        LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4b");

        LSCLifeline userLifeline = lsc4.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);

        lsc4.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);

        List<LSCLifeline> sync = new LinkedList<>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);
        sync.add(dispenserLifeline);
        // The sync list spans cashier, panel and dispenser. The expression below compares the
        // panel's enabled property to true, the same property LSC1 sets to false around
        // prepareTea.
        LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);

        List<LSCConstraintExpr> constrExpressions = new ArrayList<>();
        Property enabledProp = panelLifeline.getProperty("enabled");
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enabledProp, LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);

        lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);
        // This overload takes a single lifeline. A condition on the literal false can never hold,
        // and this one is hot.
        LSCStateInvariant cond2 = lsc4.createLSCOpaqueCondition("false", dispenserLifeline, "false");
        cond2.setTemperature(Temperature.Hot);

        // Hot and executed, from the cashier back to the user, after the hot false condition.
        lsc4.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

        List<MessageParameter> params2 = new ArrayList<>();
        params2.add(new MessageParameter("parX3int","int","0", MessageArgType.EXACT));
        // The same Set to the exact value 0 on coins as in LSC0.
        LSCMessage  setCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        setCoins.setActionOnProperty(LSCActionOnProperty.Set);

        // The chart ends with a cold condition on the literal false, on the cashier alone.
        LSCStateInvariant cond3 = lsc4.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
        cond3.setTemperature(Temperature.Cold);
    }
}
