/*
 * Builds a vending-machine specification as five live sequence charts in one collaboration on the
 * inherited model, then saves that model. The test entry point creates the collaboration and
 * stores it in a field that every createLSC method reads, so those methods must run after it is
 * set; calling one on its own dereferences a null field. Each chart declares its own lifelines by
 * role and class name, while the coins and enable properties are created only in LSC0 and fetched
 * by name in the later charts. Charts begin with cold monitored messages and go on with hot
 * executed ones, and shared message names such as prepareTea and makeTea chain one chart's end to
 * another's start.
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
 * This class includes the LSCs of the vending machine after fixing some of the
 * conflicts
 */
public class CreateVendingMachineConflictPartialFix1Workaround extends LSCElementTest {

	// an LSC collection (specification) for the vending machine
	LSCCollaboration spoCollaboration;

	/**
	 * Creates the LSCs of the vending machine after the first fix we suggest
	 */
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineConflictPartialFix1");
		// The collaboration must be assigned here, before the chart builders run, because each of
		// them calls createLSC on this field.
		spoCollaboration = model.createLSCCollaboration();
		// LSC0 runs first and is the only builder that calls createProperty for coins and enable;
		// the other charts call getProperty for those names on their own lifelines.
		this.createLSC0();
		this.createLSC1();
		this.createLSC2();
		this.createLSC3();
		this.createLSC4();

		// Saving comes last so the written model holds all five charts.
		save(model);
	}

	/**
	 * LSC that specifies the behavior when a user turns on the vending machine
	 */
	public void createLSC0() {
		LSCInteraction lsc0 = spoCollaboration.createLSC("LSC0");
		LSCLifeline userLifeline = lsc0.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc0.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc0.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc0.createLSCLifeline("coinValidator", "CoinValidator",
				LifelineType.SYSTEM, Binding.STATIC);

		// create coins Property for the CoinValidator lifeline
		coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());

		// create enable Property for the Panel lifeline
		panelLifeline.createProperty("enable", ArgumentType.BOOLEAN.toString());

		// User -> Panel: turnMachineOn()
		lsc0.createLSCMessage(userLifeline, panelLifeline, "turnMachineOn", Temperature.Cold, ExecutionKind.MONITORED);
		// This shared condition spans the panel, coin validator and dispenser but not the user,
		// and it sits after the monitored turnMachineOn and before the hot setCoins and setEnable
		// messages.
		List<LSCLifeline> lifelines1 = new ArrayList<LSCLifeline>();
		lifelines1.add(panelLifeline);
		lifelines1.add(coinValidatorLifeline);
		lifelines1.add(dispenserLifeline);

		lsc0.createLSCOpaqueCondition("Sync", lifelines1, "true");

		// CoinValidator->CoinValidator: setCoins(0)
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// EXACT makes the argument the literal 0, so turning the machine on resets the coin count
		// before any coin is inserted.
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc0.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2,
				"void", Temperature.Hot, ExecutionKind.EXECUTE);
		// indicate that the message changes coins property
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));

		// indicate that the message sets value of coins property
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);

		// DrinkDispenser->Panel: setEnable(true)
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		// Unlike the coin parameter, this one passes ArgumentType.BOOLEAN rather than a type
		// string.
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		LSCMessage setEnable2 = lsc0.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params3, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		// indicate that the message sets value of enable property
		setEnable2.setChangedProperty(panelLifeline.getProperty("enable"));
		// setChangedProperty names which property the message touches and setActionOnProperty says
		// how; both are set for every property-changing message in this class.
		setEnable2.setActionOnProperty(LSCActionOnProperty.Set);
	}

	/**
	 * LSC that Specifies the behavior when coins are inserted
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("coinValidator", "CoinValidator",
				LifelineType.SYSTEM, Binding.STATIC);

		// User->Panel: insertCoin() cold
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);

		// Panel -> CoinValidator: incCoins()
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot,
				ExecutionKind.EXECUTE);
		// incCoins has no parameters, so the Increment action alone states the effect; from the
		// reset in LSC0, three insertCoin messages take coins 0 to 1 to 2 to 3.
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		// indicate that the message increase value of coins property
		inc.setActionOnProperty(LSCActionOnProperty.Increment);

		// Only the coin validator takes part in this condition, since the check concerns its coins
		// property alone.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		// The name and text are the opaque form of the check; the constraint list set below gives
		// the same check in structured form.
		LSCStateInvariant cond = lsc1.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		// In LSC semantics a false cold condition ends the chart without a violation, so with
		// coins at 1 or 2 the chart exits and prepareTea is not demanded; at 3 it continues.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		// SYMBOLIC marks the condition's value as evaluated from property values, not given as a
		// fixed literal.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// The arguments read as coins GreatEqual 3 on the coin validator; the And operator joins
		// this expression with any others in the list, and here there is just one.
		LSCConstraintExpr constr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3",
				LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"),
				LSCLogicalOperator.And);
		constrExpressions.add(constr);
		// The same one-expression pattern appears again in LSC3 and, with Equal, in LSC4.
		cond.setConstrExpressions(constrExpressions);

		// CoinValidator->Panel: prepareTea() hot
		lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Hot,
				ExecutionKind.EXECUTE);
	}

	/**
	 * LSC that specifies the heating of the tea
	 */
	public void createLSC2() {
		// This chart starts with a cold monitored prepareTea that matches the hot executed
		// prepareTea ending LSC1, so a completed LSC1 activates it.
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("coinValidator", "CoinValidator",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		// The lifeline is an environment one, so heat is sent outward and the hot monitored
		// reachMax makes the chart wait for the environment to answer before makeTea is executed.
		LSCLifeline thermostatLifeline = lsc2.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		// coinValidator -> Panel: PrepareTea()
		lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Cold,
				ExecutionKind.MONITORED);

		// Panel -> Env: Heat()
		lsc2.createLSCMessage(panelLifeline, thermostatLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		// Env -> Panel: ReachMax()
		lsc2.createLSCMessage(thermostatLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);

		// Panel -> DrinkDispenser: MakeTea()
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * LSC the specifies the behavior when tea is requested
	 */
	public void createLSC3() {
		// This chart is triggered by the makeTea that LSC2 executes last.
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc3.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("coinValidator", "CoinValidator",
				LifelineType.SYSTEM, Binding.STATIC);

		// Cold and monitored, this makeTea only observes the trigger rather than sending it.
		lsc3.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);

		// DrinkDispenser->DrinkDispenser: serveTea() hot
		lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

		// enable=false
		// DrinkDispenser->Panel: setEnable(false)
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		// Passing false disables the panel while tea is served; LSC4 relies on this value through
		// its enable==true check.
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		LSCMessage setEnable = lsc3.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params1, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		// indicate that the message sets value of enable property
		setEnable.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable.setActionOnProperty(LSCActionOnProperty.Set);

		// All three lifelines join this condition, so none of them can move past it before it is
		// evaluated.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		// Hot means a false result here is a violation, not an exit: tea may only be served when
		// coins is at least 3, as LSC1 required before prepareTea.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		LSCConstraintExpr constr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3",
				LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"),
				LSCLogicalOperator.And);
		constrExpressions.add(constr);
		cond.setConstrExpressions(constrExpressions);

		// CoinValidator->CoinValidator: setCoins(0)
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The reset comes after the coin check, so a following purchase needs three fresh coins,
		// for example 3 back to 0.
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2,
				"void", Temperature.Hot, ExecutionKind.EXECUTE);
		// indicate that the message changes coins property
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));

		// indicate that the message sets value of coins property
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);

		// This always-true sync joins the coin validator and the dispenser so the reset on one
		// finishes before the dispenser re-enables the panel.
		List<LSCLifeline> lifelines2 = new ArrayList<LSCLifeline>();
		lifelines2.add(coinValidatorLifeline);
		lifelines2.add(dispenserLifeline);

		lsc3.createLSCOpaqueCondition("Sync", lifelines2, "true");

		// DrinkDispenser->Panel: setEnable(true)
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		// Setting enable back to true closes the disabled window opened by the earlier
		// setEnable(false).
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		LSCMessage setEnable2 = lsc3.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params3, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		// indicate that the message sets value of enable property
		setEnable2.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable2.setActionOnProperty(LSCActionOnProperty.Set);

	}

	/**
	 * LSC specifies the behavior when the user wants to retrieve the coins
	 */
	public void createLSC4() {
		// This chart is triggered when the user asks for the coins back, observed as a cold
		// monitored retrieveCoins.
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		LSCLifeline userLifeline = lsc4.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("coinValidator", "CoinValidator",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,
				Binding.STATIC);

		// User->CoinValidator: retrieveCoins() cold
		lsc4.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold,
				ExecutionKind.MONITORED);

		// enable==true
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();

		// Three lifelines share the condition, so the check happens at one common point after the
		// trigger.
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);

		// Being cold, a false enable ends the chart quietly; while LSC3 has the panel disabled
		// during serving, a refund request therefore triggers nothing.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("enable==true", sync, "enable==true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property enableProp = panelLifeline.getProperty("enable");
		// The expression reads enable Equal true on the panel, using the property fetched just
		// above.
		LSCConstraintExpr constr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,
				panelLifeline, enableProp, LSCLogicalOperator.And);
		constrExpressions.add(constr);
		cond.setConstrExpressions(constrExpressions);

		// DrinkDispenser-> DrinkDispenser: serveTea
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold,
				ExecutionKind.MONITORED);

		// false
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", dispenserLifeline, "false");
		// This overload takes a single lifeline; a hot condition that is always false makes any
		// observed serveTea at this point a violation, so tea must not be served between the
		// refund request and its handling.
		invariant.setTemperature(Temperature.Hot);

		// CoinValidator-> User: takeCoins() hot
		lsc4.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot,
				ExecutionKind.EXECUTE);

		// CoinValidator->CoinValidator: setCoins(0)

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();

		// EXACT with the literal 0 empties the coin count after the coins are handed back.
		params2.add(new MessageParameter("X", "int", "0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2,
				"void", Temperature.Hot, ExecutionKind.EXECUTE);
		// indicate that the setCoins updates the state of 'coins' property
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));

		// indicate that the message sets value of 'coins' property
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);

		// false

		LSCStateInvariant invariant2 = lsc4.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		// A cold false condition always fails, so by LSC semantics the chart exits here without a
		// violation once setCoins has been done.
		invariant2.setTemperature(Temperature.Cold);
	}

}
