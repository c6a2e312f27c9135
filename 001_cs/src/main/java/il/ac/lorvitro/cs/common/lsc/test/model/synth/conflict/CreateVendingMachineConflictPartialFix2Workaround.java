/*
 * Builds a vending-machine model of five live sequence charts, LSC0 to LSC4, inside one
 * collaboration and saves it. The test method creates the collaboration, stores it in
 * spoCollaboration, and then calls the five chart builders in order. Each builder adds its own
 * lifelines, messages and conditions to that shared collaboration. The charts are chained by
 * message names: LSC1 ends by executing prepareTea, which LSC2 monitors; LSC2 executes makeTea,
 * which LSC3 monitors; and LSC3 executes serveTea, which LSC4 monitors. Two lifeline properties,
 * coins and enable, are set, incremented and tested across the charts.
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

public class CreateVendingMachineConflictPartialFix2Workaround extends LSCElementTest {
	/**
	 * The one collaboration all five charts are added to; it is null until
	 * testCreateVendingMachineConflictLSC assigns it, so calling any createLSC method before that
	 * throws NullPointerException.
	 */
	LSCCollaboration spoCollaboration;

	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineConflictPartialFix2");
		spoCollaboration = model.createLSCCollaboration();

		// createLSC0 goes first: it is the only builder that calls createProperty, declaring coins
		// on the coin validator and enable on the panel, while the later builders only look these
		// properties up by name.
		createLSC0();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		// Saving comes only after all five builders have run, so the stored model holds every
		// chart.
		save(model);
	}

	/**
	 * Start-up chart: a cold, monitored turnMachineOn from the user is followed by hot, executed
	 * steps that write coins to 0 and enable to true.
	 */
	public void createLSC0() {

		LSCInteraction lsc0 = spoCollaboration.createLSC("LSC0");
		LSCLifeline userLifeline = lsc0.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc0.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc0.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc0.createLSCLifeline("coinValidator", "CoinValidator",
				LifelineType.SYSTEM, Binding.STATIC);

		// The property type is passed as the enum's string form, not as the enum itself.
		coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		panelLifeline.createProperty("enable", ArgumentType.BOOLEAN.toString());

		lsc0.createLSCMessage(userLifeline, panelLifeline, "turnMachineOn", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> lifelines1 = new ArrayList<LSCLifeline>();
		lifelines1.add(panelLifeline);
		lifelines1.add(coinValidatorLifeline);
		lifelines1.add(dispenserLifeline);
		// This Sync condition's expression is the constant "true", so it tests nothing; it spans
		// the three system lifelines but not User.
		lsc0.createLSCOpaqueCondition("Sync",lifelines1, "true");

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		// setCoins is a self-message on the coin validator; its single exact argument "0",
		// together with the changed property and Set action below, ties the message to writing
		// coins = 0.
		LSCMessage setCoins = lsc0.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins",
				params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);

		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		// setEnable goes from the dispenser to the panel and, through the property link below,
		// sets the panel's enable to the exact argument "true".
		LSCMessage setEnable2 = lsc0.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable",
				params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnable2.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable2.setActionOnProperty(LSCActionOnProperty.Set);
	}

	/**
	 * Coin chart: a monitored insertCoin leads to a hot, executed incCoins, whose Increment action
	 * raises coins by one, then to a cold check that coins is at least 3, then to an executed
	 * prepareTea.
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("coinValidator", "CoinValidator",
				LifelineType.SYSTEM, Binding.STATIC);

		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot,
				ExecutionKind.EXECUTE);
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		// The condition is given twice: as the opaque text "coins>=3" and, below, as a structured
		// constraint comparing the coins property with GreatEqual to "3"; both must be edited
		// together. Starting from the 0 that LSC0 writes, coins reads 1, 2 and 3 after successive
		// insertions, so only the third insertion meets the check.
		LSCStateInvariant cond = lsc1.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		// here I'll wrap the constraints
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,
				coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		// prepareTea is hot and executed here; LSC2 monitors the same message as its trigger.
		lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Hot,
				ExecutionKind.EXECUTE);

	}

	/**
	 * Tea-making chart, triggered by a cold, monitored prepareTea: the panel executes heat towards
	 * the environment lifeline, then waits for the hot, monitored reachMax back from it, and then
	 * executes makeTea on the dispenser.
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("coinValidator", "CoinValidator",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline thermostatLifeline = lsc2.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,
				Binding.STATIC);

		lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Cold,
				ExecutionKind.MONITORED);
		lsc2.createLSCMessage(panelLifeline, thermostatLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		// reachMax is the only message in this chart that comes from the environment; being
		// monitored, it is awaited rather than sent by the system.
		lsc2.createLSCMessage(thermostatLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);

	}

	/**
	 * Serving chart, triggered by makeTea: it disables the panel, serves tea, checks that coins is
	 * at least 3, resets coins to 0 and re-enables the panel.
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc3.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("coinValidator", "CoinValidator",
				LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);

		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		// enable is false from this message until setEnable2 below writes true again, which is the
		// span in which LSC4's enable==true check cannot hold.
		LSCMessage setEnable = lsc3.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params1, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setEnable.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable.setActionOnProperty(LSCActionOnProperty.Set);

		lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		// Same opaque and structured coins>=3 test as in LSC1, but hot rather than cold, and
		// spanning all three lifelines rather than the coin validator alone.
		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,
				coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);


		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins",
				params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);

		List<LSCLifeline> lifelines2 = new ArrayList<LSCLifeline>();
		lifelines2.add(coinValidatorLifeline);
		lifelines2.add(dispenserLifeline);
		// This Sync spans only the coin validator and dispenser, not the panel, and comes before
		// the dispenser sends the final setEnable.
		lsc3.createLSCOpaqueCondition("Sync",lifelines2, "true");

		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		LSCMessage setEnable2 = lsc3.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable",
				params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnable2.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable2.setActionOnProperty(LSCActionOnProperty.Set);
	}

	/**
	 * Coin-return chart, triggered when the user sends retrieveCoins: if enable is true and
	 * serveTea is then observed, it reaches a hot condition that is always false. The coin return
	 * through takeCoins and setCoins comes after that condition.
	 */
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		LSCLifeline userLifeline = lsc4.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("coinValidator", "CoinValidator",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		lsc4.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold,
				ExecutionKind.MONITORED);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		// The opaque text "enable==true" is mirrored below by a structured constraint comparing
		// the panel's enable property with Equal to "true".
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("enable==true", sync, "enable==true");
		// here I'll wrap the constraints
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property enableProp = panelLifeline.getProperty("enable");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,
				panelLifeline, enableProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);

		// This overload takes a single lifeline instead of a list. Only the temperature is set, so
		// execution kind and argument value type stay as createLSCOpaqueCondition leaves them; the
		// expression "false" can never hold.
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", dispenserLifeline,"false");
		invariant.setTemperature(Temperature.Hot);

		lsc4.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The parameter here is named X, unlike the parX3int name used for the same setCoins reset
		// to 0 in LSC0 and LSC3.
		params2.add(new MessageParameter("X", "int", "0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins",
				params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
	}
}
