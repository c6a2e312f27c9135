/*
 * Builds and saves a vending-machine model of six live sequence charts, all added to one shared
 * collaboration, as input for a synthesis test. The single test method names the model, creates
 * the collaboration, calls the six chart builders in a fixed order and then saves. Each builder
 * makes its own lifelines. The coins property on the cashier and the enabled property on the panel
 * are declared only in the first chart, and later charts look them up by name. Every chart opens
 * with a cold, monitored message, and most of what follows is hot, executed messages, conditions
 * and property updates.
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

public class VendingMachineSynthesisGood5Conflict3a extends LSCElementTest {

	/**
	 * Shared by every chart builder and null until testCreateVendingMachineConflictLSC assigns it,
	 * so the createLSC methods cannot be called on their own before that.
	 */
	LSCCollaboration spoCollaboration;

	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineSynthesisGood5Conflict3a");
		// Must come before the builders, since each of them adds its chart to this collaboration.
		spoCollaboration = model.createLSCCollaboration();
		// createLSC1 runs first because it is the only builder that declares the coins and enabled
		// properties that later charts fetch with getProperty.
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		createLSC6();

		// Saves the model only once all six charts exist; save is inherited from LSCElementTest.
		save(model);
	}

	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("InsertCoins");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,
				Binding.STATIC);

		// The user's insertCoin is the monitored trigger, and the hot incCoins below is what the
		// system executes in response.
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		// coins starts at 0. It is raised only by incCoins here, lowered by decCoins in MakeTea
		// and reset to 0 by setCoins in RetrieveCoins.
		coins.setDefault("0");
		// panel's enabled property starts as true
		Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		enabled.setDefault("true");
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot,
				ExecutionKind.EXECUTE);
		// Binding incCoins to the coins property with Increment makes executing it change state,
		// not just pass a message.
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
	}

	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("PrepareTeaOK");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline envLifeline = lsc2.createLSCLifeline("Heater", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);

		lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

		// create data condition
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Compares coins on the cashier lifeline against the literal 3 with GreatEqual; this
		// expression is the only one in the list.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,
				coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		LSCStateInvariant cond = lsc2.createStructuredCondition("coins>=3", sync, constrExpressions);
		// This guard is the exact complement of the coins<3 guard in PrepareTeaFail. With coins at
		// 3 this chart's guard holds, and with coins at 2 the Fail chart's guard holds.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		// create chart message to heater
		lsc2.createLSCMessage(panelLifeline, envLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		// reachMax comes back from the environment lifeline and is only monitored, so the chart
		// waits for it before disabling the panel.
		lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
		List<MessageParameter> params1 = new ArrayList<>();
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		// Writes the exact argument false into panel.enabled through the Set action, disabling the
		// panel while tea is made.
		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);

		// This makeTea is the same message that MakeTea and CleanDispenser monitor as their
		// trigger, which links this chart to those two.
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);
		List<MessageParameter> params3 = new ArrayList<>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		// Restores enabled to true after makeTea, so the panel is disabled only between the two
		// setEnabled messages. RetrieveCoins tests for exactly that value.
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
	}

	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("PrepareTeaFail");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

		// create data condition
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Less against 3 is the counterpart of PrepareTeaOK's GreatEqual, so the same prepareTea
		// leads to one chart or the other depending on coins.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Less,
				coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		LSCStateInvariant cond = lsc3.createStructuredCondition("coins<3", sync, constrExpressions);
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		// report the failure
		lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "beep", Temperature.Hot,
				ExecutionKind.EXECUTE);
		lsc3.createLSCMessage(panelLifeline, panelLifeline, "printErrorMassage", Temperature.Hot,
				ExecutionKind.EXECUTE);

	}

	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("MakeTea");
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,
				Binding.STATIC);

		// send make tea
		lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		// serveTea is executed before the coins check below, so in this chart tea is served first
		// and paid for afterwards.
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot,
				ExecutionKind.EXECUTE);

		// create data condition
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,
				coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		LSCStateInvariant cond = lsc4.createStructuredCondition("coins>=3", sync, constrExpressions);
		// Unlike the cold guards in the prepare charts, this condition is made hot.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		List<MessageParameter> params2 = new ArrayList<>();
		// Passes 3 as the exact decCoins argument, the same threshold the guard checks. For
		// example, coins 5 becomes 2, after which PrepareTeaFail's coins<3 guard would hold.
		params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
		LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2,
				"void", Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}

	public void createLSC5() {
		LSCInteraction lsc5 = spoCollaboration.createLSC("CleanDispenser");
		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		// send make tea
		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot,
				ExecutionKind.EXECUTE);
		// The makeTea and serveTea pair repeats three times in a row, so clean comes only after
		// the third serving.
		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot,
				ExecutionKind.EXECUTE);
		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot,
				ExecutionKind.EXECUTE);
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "clean", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	public void createLSC6() {
		LSCInteraction lsc5 = spoCollaboration.createLSC("RetrieveCoins");
		LSCLifeline envLifeline = lsc5.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc5.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		// retrieveCoins arrives from a lifeline named Env. PrepareTeaOK gives the same Env class a
		// lifeline named Heater instead.
		lsc5.createLSCMessage(envLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold,
				ExecutionKind.MONITORED);
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property enabledProp = panelLifeline.getProperty("enabled");
		// Checks the panel's enabled against the literal true; by the setEnabled messages in
		// PrepareTeaOK it is false only between those two messages.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,
				panelLifeline, enabledProp, LSCLogicalOperator.And));
		LSCStateInvariant cond = lsc5.createStructuredCondition("enabled==true", sync, constrExpressions);
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		// This serveTea is cold and monitored, so the chart only observes it after the enabled
		// check.
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold,
				ExecutionKind.MONITORED);

		// A hot condition whose expression is the constant false can never hold. A run that
		// reaches it after serveTea cannot satisfy this chart.
		LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false", dispenserLifeline, "false");
		invariant.setTemperature(Temperature.Hot);
		// The hot takeCoins returns coins to the environment before the count is reset below.
		lsc5.createLSCMessage(coinValidatorLifeline, envLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params2 = new ArrayList<>();
		// Resets coins to the exact value 0 through Set, matching the default declared in
		// InsertCoins.
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc5.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2,
				"void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		// Ends the chart with a cold false condition on the cashier, unlike the hot false
		// condition placed on the dispenser above.
		LSCStateInvariant invariant2 = lsc5.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		invariant2.setTemperature(Temperature.Cold);
	}

}
