/*
 * Builds a vending-machine model of five live sequence charts inside one collaboration and saves
 * it, as a test that extends LSCElementTest. testCreateVendingMachineConflictLSC names the model
 * and creates the shared spoCollaboration. It then calls createLSC1 through createLSC5 in order,
 * and each adds one chart with its own lifelines such as panel, cashier, dispenser, User or Env.
 * The charts share state only through two properties, coins on cashier and enabled on panel, which
 * createLSC1 creates and the other charts read or change by name. Each chart opens with a cold
 * monitored message and goes on to hot execute messages, conditions and property updates.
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

public class VendingMachineSynthesisGood4 extends LSCElementTest {

    /**
     * Set by testCreateVendingMachineConflictLSC before any createLSC method runs. Each createLSC
     * method calls createLSC on this field, so calling one of them before the field is set
     * dereferences null.
     */
    LSCCollaboration spoCollaboration;

    public void testCreateVendingMachineConflictLSC() {
        model.setName("VendingMachineSynthesis");
        spoCollaboration = model.createLSCCollaboration();
        // createLSC1 runs first because it is the only method that calls createProperty. The coins
        // and enabled properties it creates are the ones that LSC2, LSC3, LSC4 and LSC5 look up
        // with getProperty.
        createLSC1();
        createLSC2();
        createLSC3();
        createLSC4();
        createLSC5();
        // Saving comes after all five charts are built, so the model passed to save holds every
        // chart.
        save(model);
    }

    // user insert coin
    public void createLSC1() {
        LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
        LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        // The opening message is cold and monitored, so the user's insertCoin is observed rather
        // than executed. The hot, executed incCoins below is the reaction to it.
        lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);

        // coins property
        Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
        // Defaults are given as strings. Here coins starts at "0"; it is raised by incCoins,
        // lowered by decCoins in LSC4 and reset by setCoins in LSC5.
        coins.setDefault("0");

        // enabled property
        Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
        // The panel starts enabled. LSC2 sets enabled to false while tea is made and back to true
        // afterwards, and LSC5 tests it.
        enabled.setDefault("true");

        // increment coin
        LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
        // Binding incCoins to the coins property with an Increment action ties executing this
        // message to a change of the cashier's coins.
        inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        inc.setActionOnProperty(LSCActionOnProperty.Increment);
    }

    // enough coins and make tea
    public void createLSC2() {
        LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
        LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline envLifeline = lsc2.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);

        lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);


        // State invariant Construction
        java.util.List<il.ac.lorvitro.cs.common.lsc.element.LSCLifeline> sync = new java.util.LinkedList<il.ac.lorvitro.cs.common.lsc.element.LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);
        // The condition spans both lifelines in sync, cashier and panel, and its name and text
        // both read coins>=3.
        LSCStateInvariant cond = lsc2.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);
        java.util.List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        // The constraint is coins on cashier GreatEqual "3". With coins at 3 it holds and the
        // chart goes on to setEnabled; with 2 it fails, and LSC3's coins<3 holds instead. The two
        // charts therefore split prepareTea on the same threshold.
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);


        // disable selection
        java.util.List<MessageParameter> params1 = new ArrayList<MessageParameter>();
        // This exact boolean argument false, recorded as a Set on enabled, disables the panel
        // before heating begins.
        MessageParameter parX2bool = new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT);
        params1.add(parX2bool);
        LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled.setActionOnProperty(LSCActionOnProperty.Set);

        // make tea
        lsc2.createLSCMessage(panelLifeline, envLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
        lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
        // This makeTea from panel to dispenser matches the cold trigger of LSC4, which serves tea
        // and deducts coins.
        lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);

        // enable selection
        java.util.List<MessageParameter> params3 = new ArrayList<MessageParameter>();
        MessageParameter parX4bool = new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT);
        params3.add(parX4bool);
        // The second setEnabled, with exact argument true, restores enabled after makeTea so that
        // the panel ends the chart as it started.
        LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);

    }


    // not enough coins
    public void createLSC3() {

        LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
        LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);

        lsc3.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);


        // State invariant Construction
        java.util.List<LSCLifeline> sync = new java.util.LinkedList<LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);
        // This condition is the complement of LSC2's, on the same property and the same threshold
        // of 3.
        LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins<3", sync, "coins<3");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);
        java.util.List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        // The constraint is coins Less "3". For example, coins at 2 passes here, while coins at 3
        // passes only LSC2's GreatEqual test.
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Less, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);

        // printErrorMassage is a self-message on panel. This chart changes neither coins nor
        // enabled, so the balance stays as it was.
        lsc3.createLSCMessage(panelLifeline, panelLifeline, "printErrorMassage", Temperature.Hot, ExecutionKind.EXECUTE);

    }


    // dec coins
    public void createLSC4() {
        LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");

        LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

        // The trigger is the makeTea that LSC2 sends from panel to dispenser, observed here as a
        // cold monitored message.
        lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
        lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);


        // State Invariant
        java.util.List<il.ac.lorvitro.cs.common.lsc.element.LSCLifeline> sync = new java.util.LinkedList<il.ac.lorvitro.cs.common.lsc.element.LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(dispenserLifeline);
        // A constant true condition spanning cashier and dispenser, placed between serveTea and
        // decCoins.
        LSCStateInvariant invariant2 = lsc4.createLSCOpaqueCondition("true", sync, "true");
        invariant2.setTemperature(Temperature.Cold);

        java.util.List<MessageParameter> params2 = new ArrayList<MessageParameter>();
        // The exact int argument 3 equals the threshold tested in LSC2 and LSC3. If Decrement
        // subtracts this argument, coins at 5 become 2 after one tea, and the next prepareTea
        // falls into LSC3.
        MessageParameter coinsDec = new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT);
        params2.add(coinsDec);
        LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        // A Decrement on coins, paired with the Increment in LSC1 and the Set in LSC5, covers
        // every way the charts change the cashier's count.
        decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
    }

    // retrieveCoins
    public void createLSC5() {
        LSCInteraction lsc5 = spoCollaboration.createLSC("LSC5");
        LSCLifeline envLifeline = lsc5.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);

        LSCLifeline coinValidatorLifeline = lsc5.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);


        // Env asks the cashier to return coins. The message is cold and monitored, like the first
        // message of every other chart.
        lsc5.createLSCMessage(envLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);

        // State Invariant
        java.util.List<il.ac.lorvitro.cs.common.lsc.element.LSCLifeline> sync = new java.util.LinkedList<il.ac.lorvitro.cs.common.lsc.element.LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);
        sync.add(dispenserLifeline);
        // The condition checks that enabled equals true over cashier, panel and dispenser. enabled
        // is false between LSC2's two setEnabled messages, that is, while tea is being made.
        LSCStateInvariant cond = lsc5.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);
        java.util.List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();

        // enabled is read from the panel lifeline, not the cashier, because createLSC1 created it
        // on panel.
        Property enabledProp = panelLifeline.getProperty("enabled");
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enabledProp, LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);

        // A cold monitored serveTea on dispenser, followed at once by a hot, always-false
        // condition.
        lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);

        // State Invariant
        LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false", dispenserLifeline, "false");
        invariant.setTemperature(Temperature.Hot);


        // Coins are handed to Env first, and only then is the count reset.
        lsc5.createLSCMessage(coinValidatorLifeline, envLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

        java.util.List<MessageParameter> params2 = new ArrayList<MessageParameter>();
        // The exact int argument 0, recorded as a Set on coins, brings the count back to the
        // default of 0 given in createLSC1.
        MessageParameter parX3int = new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT);
        params2.add(parX3int);
        LSCMessage setCoins = lsc5.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        setCoins.setActionOnProperty(LSCActionOnProperty.Set);

        // A cold, always-false condition on cashier alone, placed after setCoins as the last
        // element of the chart.
        LSCStateInvariant invariant2 = lsc5.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
        invariant2.setTemperature(Temperature.Cold);


    }

}
