/*
 * Builds a vending-machine tea scenario as live sequence charts inside one collaboration of the
 * inherited model, then saves the model. The test method names the model and creates the shared
 * collaboration. It then calls four builders, and each one adds a chart with its own lifelines,
 * messages and conditions. The charts connect only through shared message and property names:
 * prepareTea sent in LSC1 triggers LSC2, makeTea sent in LSC2 triggers LSC4a, and serveTea appears
 * in both LSC4a and LSC4b.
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
 * Uses the model field and save method inherited from LSCElementTest, and adds every chart to the
 * same collaboration.
 */
public class VendingMachineSynthesis extends LSCElementTest {
	
	/**
	 * Null until the test method sets it, and every builder calls createLSC on it, so a builder
	 * must not run before the collaboration exists.
	 */
	LSCCollaboration spoCollaboration;
	
	/**
	 * LSC1 runs first and is the only builder called here that creates the coins and enabled
	 * properties; the later builders only read them by name with getProperty.
	 */
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineSynthesis");
		spoCollaboration = model.createLSCCollaboration();
		
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		
		// Saved once, after all four charts have been added to the model.
		save(model);
	}
	
	/**
	 * Start-up chart: a monitored turnMachineOn from the user leads to a sync point across panel,
	 * cashier and dispenser. After it, two hot executed messages set coins to 0 and set enabled to
	 * true. It creates its own coins and enabled properties before the messages that refer to
	 * them.
	 */
	public void createLSC0(){
		LSCInteraction lsc0 = spoCollaboration.createLSC("LSC0");
		LSCLifeline userLifeline = lsc0.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc0.createLSCLifeline("panel","Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc0.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc0.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		
		coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());

		//create a user message with cold temperature and monitored execution
		lsc0.createLSCMessage(userLifeline, panelLifeline, "turnMachineOn",Temperature.Cold, ExecutionKind.MONITORED);
		
		List<LSCLifeline> lifelines1 = new ArrayList<LSCLifeline>();
		lifelines1.add(panelLifeline);
		lifelines1.add(coinValidatorLifeline);
		lifelines1.add(dispenserLifeline);
		
		// The expression is the literal "true", so the condition always holds and only makes the
		// three listed lifelines meet before the hot messages.
		lsc0.createLSCOpaqueCondition("Sync", lifelines1, "true");
		
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT)); //exact value binding
		LSCMessage setCoins = lsc0.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		// Binding the message to coins with action Set records that setCoins writes its exact
		// argument, 0, into that property.
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT)); //boolean value binding
		LSCMessage setEnabled = lsc0.createLSCMessage(dispenserLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
	}
	
	/**
	 * Coin chart: each monitored insertCoin increments the cashier's coins. When coins is then at
	 * least 3, the cashier sends prepareTea to the panel and deducts 3; for example, 4 becomes 1.
	 */
	public void createLSC1(){
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel","Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

		//create a user message with cold temperature and monitored execution
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);

		// Defaults are given as strings, "0" for coins and "true" for enabled; LSC2, LSC4a and
		// LSC4b fetch these two properties only by name.
		Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		coins.setDefault("0");
		Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		enabled.setDefault("true");
		
		
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins",Temperature.Hot, ExecutionKind.EXECUTE);
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		
		// Only the cashier is in the sync list, so that lifeline alone waits at this condition;
		// the opaque text coins>=3 is repeated in structured form below.
		LSCStateInvariant cond = lsc1.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		
		// Being cold and monitored, the condition is checked rather than forced; under LSC
		// semantics a false cold condition exits the chart, so prepareTea and decCoins follow only
		// when coins is at least 3.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// A single expression compares the cashier's coins with the literal "3" using GreatEqual;
		// the list holds no further expression for the And operator to join.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		
		
		

		// LSC2 monitors this same message name as its trigger, which chains the two charts.
		lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea",Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// The exact argument equals the condition's threshold, so with Decrement at least 0 coins
		// remain; for example, 3 becomes 0.
		params.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
		LSCMessage decCoins = lsc1.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
		
	}
	
	/**
	 * Tea-making chart triggered by prepareTea: the panel disables itself, asks the env lifeline
	 * to heat, waits for a monitored reachMax, sends makeTea to the dispenser, then re-enables
	 * itself.
	 */
	public void createLSC2(){
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel","Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline thermostatLifeline = lsc2.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);

		lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea",Temperature.Cold, ExecutionKind.MONITORED);
		
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		// The false here and the true in setEnabled2 bracket heating and makeTea, so enabled stays
		// false for the whole preparation; LSC4b's enabled==true check reads this value.
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline,panelLifeline, "setEnabled", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc2.createLSCMessage(panelLifeline, thermostatLifeline, "heat", Temperature.Hot,ExecutionKind.EXECUTE);
		// reachMax is the only monitored message after the trigger, so the environment lifeline,
		// not the system, decides when heating is over.
		lsc2.createLSCMessage(thermostatLifeline, panelLifeline, "reachMax", Temperature.Hot,ExecutionKind.MONITORED);
		
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",Temperature.Hot, ExecutionKind.EXECUTE);
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);

	}
	
	/**
	 * Creates the chart named LSC4a: the makeTea that LSC2 sends triggers serveTea, then a
	 * coins>=3 condition across cashier, dispenser and panel, then a 3-coin deduction.
	 */
	public void createLSC3(){
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC4a");
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel","Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc3.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc3.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
	
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		
		
		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		
		// Unlike in LSC1, this condition is hot: a false value is a violation rather than an exit.
		// If LSC1's decCoins has already taken coins from 3 to 0, the check here sees 0 and fails.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// A second deduction of 3 on the same property, so a cycle that runs both LSC1 and this
		// chart removes 6 in total; for example, 7 goes to 4 and then to 1.
		params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
		LSCMessage decCoins = lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
	
	/**
	 * Creates the chart named LSC4b, which starts when the user sends retrieveCoins to the
	 * cashier.
	 */
	public void createLSC4(){

		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4b");
		LSCLifeline userLifeline = lsc4.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel","Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
	
		
		lsc4.createLSCMessage(userLifeline, coinValidatorLifeline,"retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		
		// A cold check over cashier, panel and dispenser; while LSC2 holds enabled at false, the
		// check fails and the chart exits, so nothing below is required.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
		
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Fetched by name from this chart's panel lifeline; LSC1 is where it was created, with
		// default "true".
		Property enabledProp = panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enabledProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		// Only monitored here, so the chart waits to observe serveTea and never sends it.
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline,"serveTea",Temperature.Cold, ExecutionKind.MONITORED);
		
		// Hot and always false, this condition can never be passed, so a serveTea observed after
		// the enabled check violates the chart. This overload takes a single lifeline instead of a
		// list.
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", dispenserLifeline, "false");
		invariant.setTemperature(Temperature.Hot);
		
		// Only the cashier and user take part in takeCoins and the following setCoins, so these
		// steps do not wait on the dispenser.
		lsc4.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins",Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT)); //exact value binding
		LSCMessage setCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		// A cold, always-false condition on the cashier; under LSC semantics it exits the chart
		// once coins has been reset to 0.
		LSCStateInvariant invariant2 = lsc4.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		invariant2.setTemperature(Temperature.Cold);
		
	}
}
