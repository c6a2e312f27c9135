/*
 * Builds a model of six live sequence charts for a tea vending machine and saves it. The test
 * method names the model and creates the one collaboration that the six builder methods share. It
 * then runs the builders in order, and each adds one chart with its own lifelines. The "coins" and
 * "enabled" properties are created only in createLSC1; later charts read them by name through
 * getProperty, so createLSC1 must run before the others.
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

public class VendingMachineSynthesisGood5Conflict1 extends LSCElementTest {

    /**
     * Set by the test method before any builder runs; a builder called on its own before that
     * would dereference null.
     */
    LSCCollaboration spoCollaboration;

    public void testCreateVendingMachineConflictLSC() {

        model.setName("VendingMachineSynthesisGood5Conflict1");

        /*************************************************************************************
         *
         * SPOSpecification
         *
         ************************************************************************************/
        spoCollaboration = model.createLSCCollaboration();
        // create the specification

        createLSC1();

        createLSC2();

        createLSC3();

        createLSC4();

        createLSC5();

        createLSC6();

        // Runs after all six builders, so the saved model holds every chart.
        save(model);

    }


    /**
     * The cold, monitored insertCoin from User to panel activates the chart, and the system must
     * then execute the hot incCoins, which adds to the cashier's coins.
     */
    public void createLSC1()
    {
        LSCInteraction lsc1 = spoCollaboration.createLSC("InsertCoins");

        LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

        lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);

        // Defaults are given as strings, so coins starts at "0" and panel enabled starts at "true"
        // before any chart runs.
        Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
        coins.setDefault("0");

        Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
        enabled.setDefault("true");

        LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
        // Linking the message to coins with Increment tells the model which property this call
        // changes and how.
        inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        inc.setActionOnProperty(LSCActionOnProperty.Increment);
    }
    /**
     * prepareTea activates the chart, and the cold condition coins==3 picks this path; with coins
     * at 3 the panel heats, waits for reachMax, disables itself, orders tea, then re-enables.
     */
    public void createLSC2()
    {
        LSCInteraction lsc2 = spoCollaboration.createLSC("PrepareTeaOK");

        LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline envLifeline = lsc2.createLSCLifeline("Heater", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);

        lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

        // The condition is evaluated across these lifelines together, so both cashier and panel
        // take part in it.
        List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);

        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        // A single expression compares coins with "3"; the And operator would join it to any later
        // expression, but there is none here.
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

        LSCStateInvariant cond = lsc2.createStructuredCondition("coins==3", sync, constrExpressions);
        // A cold condition makes a false value end the chart instead of violating it, so with
        // coins not equal to 3 nothing below is required.
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);

        lsc2.createLSCMessage(panelLifeline, envLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
        // Heater is the environment, so reachMax is only monitored: the chart waits for it rather
        // than producing it.
        lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);

        List<MessageParameter> params1 = new ArrayList<MessageParameter>();
        // The exact false argument sets enabled from its default true to false before makeTea is
        // sent.
        params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
        LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled.setActionOnProperty(LSCActionOnProperty.Set);

        lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);

        List<MessageParameter> params3 = new ArrayList<MessageParameter>();
        // The exact true argument restores enabled after makeTea, so the panel is disabled only
        // while tea is being made.
        params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
        LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
    }

    /**
     * Same trigger as PrepareTeaOK but with coins<3; coins 2 leads here to beep and the error
     * message, coins 3 leads to PrepareTeaOK, and coins 4 meets neither condition.
     */
    public void createLSC3()
    {
        LSCInteraction lsc3 = spoCollaboration.createLSC("PrepareTeaFail");

        LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);

        lsc3.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

        List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);

        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        // Less against "3" is the only difference in the condition from PrepareTeaOK.
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Less, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

        LSCStateInvariant cond = lsc3.createStructuredCondition("coins<3", sync, constrExpressions);
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);

        lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "beep", Temperature.Hot, ExecutionKind.EXECUTE);

        lsc3.createLSCMessage(panelLifeline, panelLifeline, "printErrorMassage", Temperature.Hot, ExecutionKind.EXECUTE);
    }

    /**
     * makeTea from panel to dispenser activates the chart; the dispenser executes clean then
     * serveTea, after which coins must equal 3 and decCoins is executed.
     */
    public void createLSC4()
    {
        LSCInteraction lsc4 = spoCollaboration.createLSC("MakeTea");

        LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

        lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);

        lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "clean", Temperature.Hot, ExecutionKind.EXECUTE);
        lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

        // Here the condition spans all three lifelines, including dispenser, which the other coin
        // conditions do not.
        List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(dispenserLifeline);
        sync.add(panelLifeline);

        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));


        LSCStateInvariant cond = lsc4.createStructuredCondition("coins==3", sync, constrExpressions);
        // This condition is hot, unlike the cold ones elsewhere, so coins not equal to 3 at this
        // point counts as a violation rather than an exit.
        cond.setTemperature(Temperature.Hot);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);

        List<MessageParameter> params2 = new ArrayList<MessageParameter>();
        // The exact argument 3 is passed to decCoins, which is marked as a Decrement of coins.
        params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
        LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
    }

    /**
     * This chart starts on the same makeTea that activates MakeTea, which orders clean before
     * serveTea each time; this one asks for three makeTea and serveTea pairs and clean only after
     * the third.
     */
    public void createLSC5()
    {
        LSCInteraction lsc5 = spoCollaboration.createLSC("CleanDispenser");

        LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);

        lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);

        lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

        // Each later makeTea is cold and monitored, so the chart waits for the panel to send it
        // again before the next hot serveTea.
        lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
        lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
        lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
        lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
        lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "clean", Temperature.Hot, ExecutionKind.EXECUTE);

    }

    /**
     * retrieveCoins from the environment activates the chart; if the panel is enabled, serveTea
     * must not occur, the coins are handed back, and coins is set to 0.
     */
    public void createLSC6()
    {
        LSCInteraction lsc5 = spoCollaboration.createLSC("RetrieveCoins");

        LSCLifeline envLifeline = lsc5.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc5.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);

        lsc5.createLSCMessage(envLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);

        List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);
        sync.add(dispenserLifeline);

        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        // The property is looked up on this chart's panel lifeline by name; it was declared on the
        // panel lifeline in createLSC1.
        Property enabledProp = panelLifeline.getProperty("enabled");
        constrExpressions.add( new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enabledProp, LSCLogicalOperator.And) );



        LSCStateInvariant cond = lsc5.createStructuredCondition("enabled==true", sync, constrExpressions);
        // Cold, so when enabled is false the chart ends here and nothing below is required.
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);

        // Being cold and monitored, this serveTea is only watched for; it is not executed by the
        // chart.
        lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);

        // A hot condition with a constant false value cannot hold, so reaching it after serveTea
        // is a violation; this forbids serveTea between the enabled check and takeCoins.
        LSCStateInvariant  invariant = lsc5.createLSCOpaqueCondition("false", dispenserLifeline,"false");
        invariant.setTemperature(Temperature.Hot);

        // Hot and executed, so the cashier must send takeCoins to the environment once the chart
        // gets this far.
        lsc5.createLSCMessage(coinValidatorLifeline, envLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

        List<MessageParameter> params2 = new ArrayList<MessageParameter>();
        // The exact argument 0 makes setCoins reset coins, for example from 2 to 0, through the
        // Set action on the coins property.
        params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
        LSCMessage setCoins = lsc5.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        setCoins.setActionOnProperty(LSCActionOnProperty.Set);

        // A cold constant false at the end ends the chart rather than violating it, so the chart
        // closes once setCoins has run.
        LSCStateInvariant  invariant2 = lsc5.createLSCOpaqueCondition("false", coinValidatorLifeline,"false");
        invariant2.setTemperature(Temperature.Cold);
    }
}
