/*
 * Builds a vending-machine specification of four live sequence charts in one collaboration on the
 * inherited model, then saves the model under the name VendingMachineFullyFixed. The charts chain
 * through shared message names. The executed prepareTea that ends LSC1 is the cold, monitored
 * first message of LSC2. The executed makeTea in LSC2 opens LSC4a, and the serveTea that LSC4a
 * executes is monitored in LSC4b. Lifelines and properties are looked up by the same names
 * ("panel", "cashier", "coins", "enabled") in every chart, so a rename has to be made in every
 * chart together.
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

public class PresentationVendingMachineConflictFix2 extends LSCElementTest {
	
	/**
	 * Collaboration that holds every chart; it is assigned in testCreateVendingMachineConflictLSC,
	 * and each create method dereferences it, so calling a create method before that assignment
	 * throws a NullPointerException.
	 */
	LSCCollaboration spoCollaboration;
	
	/**
	 * Creates the collaboration first, then adds the charts in order, and saves only after all of
	 * them are attached to the model.
	 */
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineFullyFixed");
		this.spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		save(model);
	}

	/**
	 * Builds a chart named LSC0 in which a cold, monitored turnMachineOn from the user is followed
	 * by a condition over three system lifelines, then hot executed messages that set coins to 0
	 * and enabled to true.
	 */
	public void createLSC0() {
		LSCInteraction lsc0 = spoCollaboration.createLSC("LSC0");

		LSCLifeline userLifeline = lsc0.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc0.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc0.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc0.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		// These properties are declared with no default value, unlike the ones in createLSC1.
		coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());

		lsc0.createLSCMessage(userLifeline, panelLifeline, "turnMachineOn", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(panelLifeline);
		lifelines.add(coinValidatorLifeline);
		lifelines.add(dispenserLifeline);
		// Opaque condition whose expression is the literal "true", spanning the panel, cashier and
		// dispenser lifelines in the order they were added.
		lsc0.createLSCOpaqueCondition("Sync", lifelines, "true");
		
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("parX3int","int", "0", MessageArgType.EXACT));
		// A self-message on the cashier that is marked as a Set of the coins property, with the
		// exact argument "0".
		LSCMessage setCoins = lsc0.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);


		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		LSCMessage setEnabled2 = lsc0.createLSCMessage(dispenserLifeline, panelLifeline, "setEnabled", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
	}
	
	/**
	 * Builds LSC1. A cold, monitored insertCoin from the user triggers the chart; the panel then
	 * increments the cashier's coins, and prepareTea is sent to the panel once the coins>=3
	 * condition is met.
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The properties are created after the trigger message but before any message or condition
		// that looks them up through getProperty, which the later lines depend on.
		Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		coins.setDefault("0");
		Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		enabled.setDefault("true");
		
		// Hot executed message that is tied to coins through an Increment action; unlike decCoins
		// in LSC4a, it carries no argument.
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		// Cold, monitored condition on the cashier alone; it is marked SYMBOLIC and its checkable
		// form is the constraint list set just below.
		LSCStateInvariant cond = lsc1.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// One constraint that mirrors the opaque text: it compares the cashier's coins property to
		// the literal "3" with GreatEqual, and joins it with And. That join has no effect while
		// the list holds a single entry.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		cond.setConstrExpressions(constrExpressions);

		// Sent from the cashier to the panel; this is the same message name and direction that
		// LSC2 monitors as its trigger.
		lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * Builds LSC2, which is triggered by prepareTea. The panel turns enabled off, asks the
	 * environment lifeline to heat, waits for the monitored reachMax reply, sends makeTea to the
	 * dispenser, and finally turns enabled back on.
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");

		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline thermostatLifeline = lsc2.createLSCLifeline("env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);

		// Trigger message; it matches the last message of LSC1 in name, sender and receiver.
		lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		// Sets enabled to the exact value "false" before heating starts; setEnabled2 at the end of
		// this chart restores it to "true".
		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);

		// heat is executed toward the environment lifeline, while reachMax comes back from it as a
		// hot but monitored message, so the chart waits for that reply rather than sending it.
		lsc2.createLSCMessage(panelLifeline, thermostatLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(thermostatLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		// Restores enabled to "true" only after makeTea has been sent; LSC4b checks this property
		// through its enabled==true condition.
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
	}
	
	/**
	 * Builds the chart named LSC4a. It is triggered by makeTea, executes serveTea on the
	 * dispenser, then passes a hot coins>=3 condition and deducts three coins.
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC4a");

		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc3.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		// Unlike the cold coins>=3 condition in LSC1, this one is hot, and it spans all three
		// system lifelines in the order cashier, dispenser, panel.
		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		cond.setConstrExpressions(constrExpressions);
		
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The exact argument "3" matches the threshold in the preceding condition, so a balance of
		// exactly 3 that passed the check would be left at 0 after the Decrement.
		params2.add(new MessageParameter("coinsDec","int", "3", MessageArgType.EXACT));
		LSCMessage decCoins = lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);

	}

	/**
	 * Builds the chart named LSC4b. It is triggered by a user retrieveCoins while enabled is true,
	 * and it watches for serveTea; the coin return to the user and the reset of coins to 0 follow
	 * after the condition on the dispenser.
	 */
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4b");

		LSCLifeline userLifeline = lsc4.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);

		lsc4.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		// Cold, monitored condition on the panel's enabled property, spanning the cashier, panel
		// and dispenser lifelines.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property enabledProp = panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enabledProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		// serveTea is only monitored here; it is the message that LSC4a executes.
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);

		// A hot condition on the dispenser whose expression is the literal "false". Because it is
		// created right after serveTea, it sits between serveTea and takeCoins.
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", dispenserLifeline, "false");
		invariant.setTemperature(Temperature.Hot);

		// Cashier returns coins to the user; it is executed only after the two conditions and
		// serveTea that come before it in creation order.
		lsc4.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("parX3int","int", "0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);

		// Closing condition on the cashier, again the literal "false" but cold, placed after coins
		// is set to 0.
		LSCStateInvariant invariant2 = lsc4.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		invariant2.setTemperature(Temperature.Cold);
	}
}
