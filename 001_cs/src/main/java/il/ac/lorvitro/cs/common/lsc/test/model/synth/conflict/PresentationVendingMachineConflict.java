/*
 * Builds a vending-machine tea scenario as live sequence charts in one collaboration, then saves
 * the model. The test method creates the shared collaboration field first and then calls the chart
 * builders in a fixed order. Each builder adds one chart with its own lifelines named cashier,
 * panel, dispenser and so on. Among the builders called, only LSC1 creates the coins and enabled
 * properties, and later builders look these up by name. Charts link through shared message names:
 * prepareTea executed at the end of LSC1 is what LSC2 monitors, makeTea from LSC2 is what LSC3
 * monitors, and serveTea from LSC3 is what LSC4 monitors.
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

public class PresentationVendingMachineConflict extends LSCElementTest {

    /**
     * Set by the test method before any builder runs; the builders dereference it directly, so
     * calling one of them first fails with a NullPointerException.
     */
    LSCCollaboration spoCollaboration;

    public void testCreateVendingMachineConflictLSC() {
        model.setName("VendingMachine");


        spoCollaboration = model.createLSCCollaboration();

        // LSC1 runs first because, of the builders called, it is the only one that creates the
        // coins and enabled properties with their defaults of 0 and true.
        createLSC1();
        createLSC2();
        createLSC3();
        createLSC4();


        // Saving comes last so the written model holds all four charts.
        save(model);
    }

    public void createLSC0() {
        LSCInteraction lsc0 = spoCollaboration.createLSC("LSC0");
        LSCLifeline userLifeline = lsc0.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline panelLifeline = lsc0.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc0.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc0.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
        panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());

        lsc0.createLSCMessage(userLifeline, panelLifeline, "turnMachineOn", Temperature.Cold, ExecutionKind.MONITORED);

        List<LSCLifeline> lifelines1 = new ArrayList<LSCLifeline>();
        lifelines1.add(panelLifeline);
        lifelines1.add(coinValidatorLifeline);
        lifelines1.add(dispenserLifeline);

        lsc0.createLSCOpaqueCondition("Sync", lifelines1, "true");

        List<MessageParameter> params2 = new ArrayList<>();
        params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
        LSCMessage setCoins = lsc0.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        setCoins.setActionOnProperty(LSCActionOnProperty.Set);

        List<MessageParameter> params3 = new ArrayList<>();
        params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
        LSCMessage setEnabled = lsc0.createLSCMessage(dispenserLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled.setActionOnProperty(LSCActionOnProperty.Set);


    }

    /**
     * Counts coins: each user insertCoin makes the panel execute incCoins on the cashier's coins
     * property, and the chart goes on to execute prepareTea only when the cold condition coins==3
     * holds.
     */
    public void createLSC1() {
        LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
        LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

        // User insertCoin is cold and monitored, so it is the event that starts the chart and not
        // something the system performs.
        lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);

        // These defaults give the starting state, coins 0 and enabled true; from 0, the coins==3
        // check first holds once increments bring the value to 3.
        Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
        coins.setDefault("0");
        Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
        enabled.setDefault("true");

        LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
        inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        // Tags incCoins as an Increment of coins instead of a Set, so repeated runs change the
        // value step by step rather than overwriting it.
        inc.setActionOnProperty(LSCActionOnProperty.Increment);


        List<LSCLifeline> sync = new LinkedList<>();
        sync.add(coinValidatorLifeline);
        LSCStateInvariant cond = lsc1.createLSCOpaqueCondition("coins==3", sync, "coins==3");
        // Cold, so if coins is not 3 the chart is left without a violation and prepareTea does not
        // follow.
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);
        //----- create constraint expr in collaboration
        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        //coins
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal,
                coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
        // The structured expression repeats the opaque text coins==3 as the cashier's coins
        // property Equal to 3, so both forms must be kept in step if the threshold changes.
        cond.setConstrExpressions(constrExpressions);

        // Executed hot, so once coins==3 passes the cashier must send prepareTea; LSC2 monitors
        // this same message.
        lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Hot, ExecutionKind.EXECUTE);
    }


    /**
     * Brews tea once prepareTea is observed: the panel asks the environment to heat, waits for
     * reachMax from it, disables itself, has the dispenser make tea and then re-enables itself.
     */
    public void createLSC2() {
        LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
        LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        // Env is an ENVIRONMENT lifeline, so reachMax coming from it is monitored rather than
        // executed, and the system can only wait for it.
        LSCLifeline thermostatLifeline = lsc2.createLSCLifeline("env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);

        lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);
        lsc2.createLSCMessage(panelLifeline, thermostatLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
        lsc2.createLSCMessage(thermostatLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);

        List<MessageParameter> params1 = new ArrayList<>();
        params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
        // The panel's enabled flag is set to false from here until the second setEnabled after
        // makeTea.
        LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled.setActionOnProperty(LSCActionOnProperty.Set);

        // Executed makeTea is the message LSC3 monitors.
        lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);

        List<MessageParameter> params3 = new ArrayList<>();
        params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
        LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
    }

    /**
     * Serves and charges: after makeTea the dispenser executes serveTea, then a hot condition
     * requires coins==3 across cashier, dispenser and panel before decCoins with argument 3 lowers
     * the count.
     */
    public void createLSC3() {
        LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
        LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc3.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

        lsc3.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
        // This executed serveTea is the same message LSC4 monitors.
        lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

        List<LSCLifeline> sync = new LinkedList<>();
        sync.add(coinValidatorLifeline);
        sync.add(dispenserLifeline);
        sync.add(panelLifeline);

        LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins==3", sync, "coins==3");
        // Hot, unlike the cold check in LSC1, so a false coins==3 here is a violation rather than
        // an exit from the chart.
        cond.setTemperature(Temperature.Hot);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);
        //----- create constraint expr in collaboration
        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal,
                coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);

        List<MessageParameter> params2 = new ArrayList<>();
        // The exact argument 3 matches the threshold checked just above.
        params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
        LSCMessage decCoins = lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);

    }


    /**
     * Handles a refund: after the monitored retrieveCoins and a cold enabled==true check, an
     * observed serveTea reaches a hot false condition; otherwise the cashier executes takeCoins,
     * sets coins to 0, and a cold false ends the chart.
     */
    public void createLSC4() {

        LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
        LSCLifeline userLifeline = lsc4.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);

        lsc4.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);


        List<LSCLifeline> sync = new LinkedList<>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);
        sync.add(dispenserLifeline);


        LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);
        //----- create constraint expr in collaboration
        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        // Looks up the enabled property by name; the panel lifeline in this chart declares no
        // property of its own.
        Property enabledProp = panelLifeline.getProperty("enabled");
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,
                panelLifeline, enabledProp, LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);


        lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);

        // A hot condition whose text is false can never hold, so reaching this point on the
        // dispenser is a violation; in effect it forbids serveTea between retrieveCoins and the
        // refund.
        LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", dispenserLifeline, "false");
        invariant.setTemperature(Temperature.Hot);

        lsc4.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

        List<MessageParameter> params2 = new ArrayList<>();
        params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
        // Exact 0 with Set instead of Decrement clears whatever balance coins holds.
        LSCMessage setCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        setCoins.setActionOnProperty(LSCActionOnProperty.Set);

        // A cold false always fails, which exits the chart without a violation once the reset is
        // done.
        LSCStateInvariant invariant2 = lsc4.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
        invariant2.setTemperature(Temperature.Cold);

    }

}
