/*
 * Builds a vending-machine specification as live sequence charts inside one collaboration, then
 * saves the model. The test method names the model, creates the shared collaboration and fills it
 * with charts LSC1, LSC2, LSC4 and LSC5 in that order before saving. Each chart method declares
 * its own lifelines by name and class, a triggering monitored message, optional conditions, and
 * executed messages that change the cashier's coins or the panel's enabled property. Only
 * createLSC1 creates those two properties; the other methods look them up by name on their own
 * lifelines.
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

public class VendingMachineSynthesisGood4Conflict1 extends LSCElementTest {
    /**
     * Shared by every chart method and assigned only in the test method, so calling a createLSC
     * method before the test has run would dereference a null field.
     */
    LSCCollaboration spoCollaboration;

    public void testCreateVendingMachineConflictLSC() {
        // The name and collaboration must be set before any chart is added, because every chart
        // method starts from spoCollaboration.
        model.setName("VendingMachineSynthesis");
        spoCollaboration = model.createLSCCollaboration();

        createLSC1();
        createLSC2();
        createLSC4();
        createLSC5();

        // Saving comes last, so the stored model holds all four charts built above.
        save(model);
    }

    /**
     * Inserting a coin is a cold, monitored message, so it only watches for the user's action; the
     * hot, executed incCoins is the system's required response.
     */
    public void createLSC1(){
        //LSC1
        //the user can always insert coins
        LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
        //lifelines
        LSCLifeline userLifeline =  lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline =
            lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        //messages
        lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
        // The type is passed as the string form of the enum constant, and the default is also a
        // string, here "0", so the counter starts empty.
        Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
        coins.setDefault("0");
        // The panel starts enabled; LSC2 toggles this value and LSC5 tests it.
        Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
        enabled.setDefault("true");
        LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
        // Tying the message to coins with the Increment action marks incCoins as a state change
        // and not only a call; it has no parameter, so no amount is given here.
        inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        inc.setActionOnProperty(LSCActionOnProperty.Increment);
    }

    /**
     * Triggered by prepareTea; the cold coins==3 condition restricts the rest of the chart to that
     * case, and in chart semantics a failing cold condition ends the chart without a violation.
     */
    public void createLSC2(){
        //LSC2
        //when the user asks for tea and 3 coins are in, the panel heats, disables itself, makes tea and enables itself again
        LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
        //lifelines
        LSCLifeline userLifeline =  lsc2.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline coinValidatorLifeline =
            lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline envLifeline = lsc2.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);
        //messages
        lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);
        // The condition spans both the cashier, which owns coins, and the panel, which goes on to
        // act, so it orders events on both lifelines.
        List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);
        LSCStateInvariant cond =
            lsc2.createLSCOpaqueCondition("coins==3", sync, "coins==3");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        // SYMBOLIC marks the condition as evaluated against property values, not fixed message
        // arguments.
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);
        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        // Structured equivalent of the text: the cashier's coins property compared with Equal to
        // the value "3", joined to any further expressions with And; with a single entry the And
        // has nothing to combine.
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
            "3", LSCOperator.Equal, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"),
            LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);
        // heat is executed towards the environment, but reachMax is monitored, so the chart waits
        // for the environment before disabling the panel.
        lsc2.createLSCMessage(panelLifeline, envLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
        lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
        List<MessageParameter> params1 = new ArrayList<MessageParameter>();
        // The EXACT value "false", together with the Set action on enabled below, describes
        // setEnabled as writing false into the panel's property.
        params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
        LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
        // This hot, executed makeTea is the monitored trigger of LSC4, which links the two charts.
        lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);
        List<MessageParameter> params3 = new ArrayList<MessageParameter>();
        // Second setEnabled uses the EXACT value "true", so the panel is enabled again only after
        // makeTea.
        params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
        LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
        setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
    }

    /**
     * Same trigger and lifelines as LSC2, but the constraint uses LSC_Operator Less instead of
     * Equal and the only response is the panel's own error message.
     */
    public void createLSC3(){
        //LSC3
        //when not enough coins an error message is printed
        LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
        //lifelines
        LSCLifeline userLifeline =  lsc3.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
        LSCLifeline coinValidatorLifeline =
            lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        //messages
        lsc3.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);
        List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);
        LSCStateInvariant cond =
            lsc3.createLSCOpaqueCondition("coins<3", sync, "coins<3");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);
        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
            "3", LSCOperator.Less, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"),
            LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);
        lsc3.createLSCMessage(panelLifeline, panelLifeline, "printErrorMassage", Temperature.Hot,  ExecutionKind.EXECUTE);
    }

    /**
     * Triggered by the monitored makeTea that LSC2 executes, so every tea prepared there is
     * followed by serving and a decrement.
     */
    public void createLSC4(){
        //LSC4
        //after making tea, the tea is served and the cashier decrements coins by 3
        LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
        //lifelines
        LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline =
            lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline coinValidatorLifeline =
            lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        //messages
        lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
        lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
        // The always-true condition on cashier and dispenser orders events: decCoins on the
        // cashier can come only after serveTea on the dispenser.
        List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(dispenserLifeline);
        LSCStateInvariant invariant2 =
            lsc4.createLSCOpaqueCondition("true", sync, "true");
        invariant2.setTemperature(Temperature.Cold);
        List<MessageParameter> params2 = new ArrayList<MessageParameter>();
        // The type is given as the plain string "int", not through ArgumentType; the EXACT value 3
        // is the amount that the Decrement action below removes.
        params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
        LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
    }

    /**
     * Triggered by the environment retrieving coins; the cold enabled==true condition limits the
     * rest to the case where the panel is enabled, that is, outside LSC2's disabled phase.
     */
    public void createLSC5(){
        //LSC5
        //when coins are retrieved while the panel is enabled, no tea is served and the cashier returns the coins and resets them to 0
        LSCInteraction lsc5 = spoCollaboration.createLSC("LSC5");
        //lifelines
        LSCLifeline envLifeline = lsc5.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);
        LSCLifeline coinValidatorLifeline =
            lsc5.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline =
            lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
        //messages
        lsc5.createLSCMessage(envLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
        // Synchronising three lifelines means the condition is checked before any later event on
        // the cashier, panel or dispenser.
        List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
        sync.add(coinValidatorLifeline);
        sync.add(panelLifeline);
        sync.add(dispenserLifeline);
        LSCStateInvariant cond =
            lsc5.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);
        List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
        // The property is fetched from this chart's panel lifeline and used as the subject of the
        // Equal "true" constraint.
        Property enabledProp = panelLifeline.getProperty("enabled");
        constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
            "true", LSCOperator.Equal, panelLifeline, enabledProp,
            LSCLogicalOperator.And));
        cond.setConstrExpressions(constrExpressions);
        // serveTea is only monitored here; the hot false condition straight after it on the
        // dispenser can never hold, so reaching it is a violation, and the chart forbids serving
        // tea in this case.
        lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);
        LSCStateInvariant invariant =
            lsc5.createLSCOpaqueCondition("false", dispenserLifeline, "false");
        invariant.setTemperature(Temperature.Hot);

        lsc5.createLSCMessage(coinValidatorLifeline, envLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);
        List<MessageParameter> params2 = new ArrayList<MessageParameter>();
        // The EXACT value "0" with the Set action below describes setCoins as resetting the
        // counter after takeCoins hands the coins to the environment.
        params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
        LSCMessage setCoins = lsc5.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
        setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
        setCoins.setActionOnProperty(LSCActionOnProperty.Set);
        // A cold false condition on the cashier can never hold, so reaching it closes the chart
        // without a violation.
        LSCStateInvariant invariant2 =
            lsc5.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
        invariant2.setTemperature(Temperature.Cold);
    }


}
