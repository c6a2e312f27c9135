/*
 * Builds a tea vending machine model as five live sequence charts in one shared collaboration and
 * then saves the model through the inherited save call. The test method names the model, stores
 * the collaboration in the field and then calls each chart builder in turn. Only createLSC1
 * creates the coins and enabled properties. The later charts only look those properties up by name
 * with getProperty, so the call order keeps their creation ahead of every lookup. Conditions in
 * the charts test those two properties, and hot executed messages change them.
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

public class VendingMachineSynthesisGood3Conflict1 extends LSCElementTest {

	/**
	 * Holds every chart built here. The test method assigns it before any createLSC call, so
	 * calling a builder on its own first would dereference null.
	 */
	LSCCollaboration spoCollaboration;

	// Vending Machine
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingM");
		
		spoCollaboration = model.createLSCCollaboration();

		// The order matters: createLSC1 must run first, because it creates the properties that the
		// later charts read and change.
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();

		createLSC5();

		// Saving comes after all five builders, so the saved model holds every chart.
		save(model);
	}

	public void createLSC1() {

		// The user's insertCoin is cold and monitored, so the system only observes it; the hot,
		// executed incCoins that follows is what the system must do in response.
		LSCInteraction lsc1 = spoCollaboration.createLSC("InsertCoins");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCMessage insertCoins = lsc1.createLSCMessage(userLifeline,
				panelLifeline, "insertCoin",
				Temperature.Cold, ExecutionKind.MONITORED);

		// Defaults are given as strings: coins starts at "0" and enabled starts at "true".
		// PrepareTeaOK, MakeTea and RetrieveCoins compare against these properties.
		Property coins = coinValidatorLifeline.createProperty("coins",
				ArgumentType.SPOInt16.toString());
		coins.setDefault("0");
		Property enabled = panelLifeline.createProperty("enabled",
				ArgumentType.BOOLEAN.toString());
		enabled.setDefault("true");

		LSCMessage inc = lsc1.createLSCMessage(panelLifeline,
				coinValidatorLifeline, "incCoins", Temperature.Hot,
				ExecutionKind.EXECUTE);
		// Binding incCoins to coins with Increment makes this message the step that raises the
		// count the later coins conditions test.
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
	}

	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("PrepareTeaOK");

		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);

		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline envLifeline = lsc2.createLSCLifeline("Heater", "Env",
				LifelineType.ENVIRONMENT, Binding.STATIC);

		LSCMessage prepareTea = lsc2.createLSCMessage(userLifeline,
				panelLifeline, "prepareTea", Temperature.Cold,
				ExecutionKind.MONITORED);

		// Listing both lifelines makes the condition span the cashier, which owns coins, and the
		// panel, which received the trigger.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);

		// The condition is stated twice: as opaque text and as a structured expression saying that
		// property coins of the cashier lifeline Equals "3".
		LSCStateInvariant cond = lsc2.createLSCOpaqueCondition("coins==3", sync, "coins==3");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal,
				coinValidatorLifeline,
				coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		// The panel executes heat, but reachMax comes from the environment lifeline, which the
		// system cannot drive, so reachMax is only monitored.
		LSCMessage heat = lsc2.createLSCMessage(panelLifeline, envLifeline,
				"heat", Temperature.Hot, ExecutionKind.EXECUTE);

		LSCMessage reachMax = lsc2.createLSCMessage(envLifeline, panelLifeline,
				"reachMax", Temperature.Hot, ExecutionKind.MONITORED);

		// The panel sets enabled to false before makeTea and back to true after it, so enabled is
		// false only while tea is being made in this chart.
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN,
				"false", MessageArgType.EXACT));
		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline,
				panelLifeline, "setEnabled", params1, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);

		LSCMessage makeTea = lsc2.createLSCMessage(panelLifeline,
				dispenserLifeline, "makeTea", Temperature.Hot,
				ExecutionKind.EXECUTE);

		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN,
				"true", MessageArgType.EXACT));
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline,
				panelLifeline, "setEnabled", params3, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);

	}

	/**
	 * This chart's coins<3 condition and PrepareTeaOK's coins==3 are exclusive. With coins 2 only
	 * this chart proceeds, with 3 only PrepareTeaOK does, and with 4 neither does.
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("PrepareTeaFail");
		
		LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);

		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);

		LSCMessage prepareTea = lsc3.createLSCMessage(userLifeline,
				panelLifeline, "prepareTea", Temperature.Cold,
				ExecutionKind.MONITORED);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);

		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins<3", sync, "coins<3");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Less,
				coinValidatorLifeline,
				coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		// Both failure responses are self messages with no parameters and no property change, so
		// coins and enabled keep their values.
		lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline,
				"beep", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc3.createLSCMessage(panelLifeline, panelLifeline, "printErrorMassage", 
				Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * Its trigger is the same panel-to-dispenser makeTea that PrepareTeaOK executes, so running
	 * that chart feeds this one.
	 */
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("MakeTea");

		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);

		LSCMessage makeTea = lsc4.createLSCMessage(panelLifeline,
				dispenserLifeline, "makeTea", Temperature.Cold,
				ExecutionKind.MONITORED);
		lsc4.createLSCMessage(dispenserLifeline,
				dispenserLifeline, "serveTea", Temperature.Hot,
				ExecutionKind.EXECUTE);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);

		// This repeats the coins==3 test from PrepareTeaOK but marks it hot, and it also spans the
		// dispenser lifeline.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("coins==3", sync, "coins==3");
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal,
				coinValidatorLifeline,
				coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		// The parameter type is passed as the string "int" rather than an ArgumentType constant.
		// Its exact value 3 matches the amount the coins==3 condition requires.
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
		LSCMessage sub = lsc4.createLSCMessage(coinValidatorLifeline,
				coinValidatorLifeline, "decCoins", params2, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		// Decrement on coins is the counterpart of the Increment in InsertCoins. It is the only
		// step in these charts that lowers coins other than the reset in RetrieveCoins.
		sub.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		sub.setActionOnProperty(LSCActionOnProperty.Decrement);
	}

	/**
	 * Triggered by an environment retrieveCoins sent to the cashier; this chart goes on only while
	 * the panel is enabled.
	 */
	public void createLSC5() {
		LSCInteraction lsc5 = spoCollaboration.createLSC("RetrieveCoins");
		LSCLifeline envLifeline = lsc5.createLSCLifeline("Env", "Env",
				LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc5.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);

		LSCMessage retrieveCoins = lsc5.createLSCMessage(envLifeline,
				coinValidatorLifeline, "retrieveCoins", Temperature.Cold,
				ExecutionKind.MONITORED);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);

		LSCStateInvariant cond = lsc5.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// The property is fetched from the panel lifeline, because only the panel owns enabled.
		Property enabledProp = panelLifeline.getProperty("enabled");
		// The expected value "true" is the same string given as enabled's default in InsertCoins.
		constrExpressions.add(new LSCConstraintExpr(
				ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,
				panelLifeline, enabledProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		// serveTea is only monitored here. The hot "false" condition that follows on the dispenser
		// marks reaching that point, a tea served during this scenario, as a violation in usual
		// LSC reading.
		LSCMessage serveTea = lsc5.createLSCMessage(dispenserLifeline,
				dispenserLifeline, "serveTea",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false", dispenserLifeline, "false");
		invariant.setTemperature(Temperature.Hot);

		// The cashier hands the coins to the environment and then resets the count with setCoins.
		// Its exact argument is "0", applied with Set rather than Decrement.
		LSCMessage takeCoins = lsc5.createLSCMessage(coinValidatorLifeline,
				envLifeline, "takeCoins", Temperature.Hot,
				ExecutionKind.EXECUTE);
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		
		LSCMessage setCoins = lsc5.createLSCMessage(coinValidatorLifeline,
				coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		// A cold "false" condition after the reset closes the chart, and in usual LSC reading a
		// false cold condition exits the chart rather than counting as a violation.
		LSCStateInvariant invariant2 = lsc5.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		invariant2.setTemperature(Temperature.Cold);

	}

}
