/*
 * Builds a vending-machine model of five LSC charts inside one collaboration and saves it through
 * the inherited test harness. The test method names the shared model, creates the collaboration
 * held in spoCollaboration, then calls the five builders in turn. Each builder adds one chart with
 * its own lifelines. The coins and enable properties are created only in LSC0, while later charts
 * look them up by name on their own lifelines. Most charts open with a cold monitored trigger
 * message and follow it with hot executed messages, conditions and property updates.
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

public class CreateVendingMachineConflictWorkaround extends LSCElementTest {

	/**
	 * Every builder adds its chart here. It is null until the test method assigns it, so calling a
	 * builder before that would throw a NullPointerException at createLSC.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * Charts are added in the order of the calls below, and save runs only after all five, so the
	 * saved model holds every chart.
	 */
	public void testCreateVendingMachineConflictLSC() {

		model.setName("VendingMachineConflict");

		// create SPO collaboration model
		spoCollaboration = model.createLSCCollaboration();
		
		// create LSCs
		createLSC0();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();


		// save the resulting model
		save(model);
	}

	/**
	 * Sets the start state: turning the machine on resets coins to 0 and sets enable to true.
	 */
	public void createLSC0() {
		/********************* create LSC0 **************************/
		LSCInteraction lsc0 = spoCollaboration.createLSC("LSC0");

		// create LSC0 lifelines
		LSCLifeline UserLifeline = lsc0.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline PanelLifeline = lsc0.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline DrinkDispenserLifeline = lsc0.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline CoinValidatorLifeline = lsc0.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);
		
		// create CoinValidator lifeline proeprty
		CoinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		// LSC3 and LSC4 later fetch this property with getProperty("enable"), and the setEnable
		// messages write it.
		PanelLifeline.createProperty("enable", ArgumentType.BOOLEAN.toString());

		// create lsc0 actions
		lsc0.createLSCMessage(UserLifeline, PanelLifeline, "turnMachineOn", Temperature.Cold, ExecutionKind.MONITORED );
		
		// A condition whose expression is the literal true never fails. Listing three lifelines
		// makes it a shared point that all of them pass before the reset messages below.
		List<LSCLifeline> lifelines1 = new ArrayList<LSCLifeline>();
		lifelines1.add(PanelLifeline);
		lifelines1.add(CoinValidatorLifeline);
		lifelines1.add(DrinkDispenserLifeline);
		lsc0.createLSCOpaqueCondition("Sync", lifelines1, "true");
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// This MessageParameter overload takes the type as a plain string, unlike params3, which
		// passes an ArgumentType constant.
		params2.add(new MessageParameter("parX3int",
				"int",
				"0",
				MessageArgType.EXACT));
		// The self-message carries the exact argument 0. setChangedProperty together with the Set
		// action records that this value is assigned to coins.
		LSCMessage msg2 = lsc0.createLSCMessage(CoinValidatorLifeline, CoinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		msg2.setChangedProperty(CoinValidatorLifeline.getProperty("coins"));
		msg2.setActionOnProperty(LSCActionOnProperty.Set);

		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool",
				ArgumentType.BOOLEAN,
				"true",
				MessageArgType.EXACT));
		// The exact argument true is written to the panel's enable property through the Set
		// action.
		LSCMessage msg3 = lsc0.createLSCMessage(DrinkDispenserLifeline, PanelLifeline, "setEnable", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		msg3.setChangedProperty(PanelLifeline.getProperty("enable"));
		msg3.setActionOnProperty(LSCActionOnProperty.Set);
	}

	
	/**
	 * Each insertCoin triggers a hot incCoins that increments coins. A cold condition then gates
	 * prepareTea. Starting from the 0 set in LSC0, the first two coins give 1 and 2, which fail
	 * the cold check and end the chart without a violation. The third coin gives 3, so prepareTea
	 * is sent.
	 */
	public void createLSC1() {
		/********************* create LSC1 **************************/
		LSCInteraction	lsc1 = spoCollaboration.createLSC("LSC1");
		// create LSC1 lifelines
		LSCLifeline UserLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline PanelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline CoinValidatorLifeline = lsc1.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);

		// create LSC1 actions
		lsc1.createLSCMessage(UserLifeline, PanelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		LSCMessage msg2 = lsc1.createLSCMessage(PanelLifeline, CoinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		msg2.setChangedProperty(CoinValidatorLifeline.getProperty("coins"));
		msg2.setActionOnProperty(LSCActionOnProperty.Increment);
		List<LSCLifeline>  sync = new LinkedList<LSCLifeline>();
		sync.add(CoinValidatorLifeline);
		// The string form only labels the condition. The constraint list built below holds the
		// checkable form: coins GreatEqual 3 on the validator lifeline.
		LSCStateInvariant cond1 = lsc1.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		cond1.setTemperature(Temperature.Cold);
		cond1.setExecution(ExecutionKind.MONITORED);
		// Marks the condition as evaluated symbolically against property values rather than
		// against fixed arguments.
		cond1.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions1 = new ArrayList<LSCConstraintExpr>();
		constrExpressions1.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,
				CoinValidatorLifeline, CoinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond1.setConstrExpressions(constrExpressions1);
		
		lsc1.createLSCMessage(CoinValidatorLifeline, PanelLifeline, "prepareTea", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * prepareTea, which LSC1 sends as hot, is the cold trigger here, so the two charts chain into
	 * each other.
	 */
	public void createLSC2() {
		/********************* create LSC2 **************************/
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		// create LSC2 lifelines
		LSCLifeline CoinValidatorLifeline = lsc2.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline PanelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		// Whatever the variable name says, this lifeline is the environment "env". That is why
		// reachMax is only monitored while heat is executed.
		LSCLifeline ThermostatLifeline = lsc2.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline DrinkDispenserLifeline = lsc2.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM, Binding.STATIC);

		// create LSC2 actions
		lsc2.createLSCMessage(CoinValidatorLifeline, PanelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(PanelLifeline, ThermostatLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(ThermostatLifeline, PanelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(PanelLifeline, DrinkDispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * Triggered by makeTea from LSC2, this chart serves the drink, disables the panel, checks the
	 * coin count, resets coins to 0, and enables the panel again.
	 */
	public void createLSC3() {
		/********************* create LSC3 **************************/
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		// create LSC3 lifelines
		LSCLifeline PanelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline DrinkDispenserLifeline = lsc3.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline CoinValidatorLifeline = lsc3.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);

		// create LSC3 actions
		lsc3.createLSCMessage(PanelLifeline, DrinkDispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc3.createLSCMessage(DrinkDispenserLifeline, DrinkDispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool",
				ArgumentType.BOOLEAN,
				"false",
				MessageArgType.EXACT));
		// setEnable(false) disables the panel before the coin check. The same message with true at
		// the end of the chart re-enables it.
		LSCMessage msg1 = lsc3.createLSCMessage(DrinkDispenserLifeline, PanelLifeline, "setEnable", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		msg1.setChangedProperty(PanelLifeline.getProperty("enable"));
		msg1.setActionOnProperty(LSCActionOnProperty.Set);

		List<LSCLifeline>  sync = new LinkedList<LSCLifeline>();
		sync.add(CoinValidatorLifeline);
		sync.add(DrinkDispenserLifeline);
		sync.add(PanelLifeline);
		LSCStateInvariant cond1 = lsc3.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		// Unlike the cold copy in LSC1, this condition is hot. Reaching it with coins below 3 is a
		// violation instead of a quiet exit.
		cond1.setTemperature(Temperature.Hot);
		cond1.setExecution(ExecutionKind.MONITORED);
		cond1.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions1 = new ArrayList<LSCConstraintExpr>();
		constrExpressions1.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,
				CoinValidatorLifeline, CoinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond1.setConstrExpressions(constrExpressions1);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int",
				"int",
				"0",
				MessageArgType.EXACT));
		// In a run where the check passed with coins at 3, the Set action brings coins back to 0,
		// so the next drink again needs three insertCoin events in LSC1.
		LSCMessage msg2 = lsc3.createLSCMessage(CoinValidatorLifeline, CoinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		msg2.setChangedProperty(CoinValidatorLifeline.getProperty("coins"));
		msg2.setActionOnProperty(LSCActionOnProperty.Set);
		
		List<LSCLifeline> lifelines1 = new ArrayList<LSCLifeline>();
		lifelines1.add(CoinValidatorLifeline);
		lifelines1.add(DrinkDispenserLifeline);
		// This Sync lists only the validator and the dispenser, so the panel is not held at this
		// point.
		lsc3.createLSCOpaqueCondition("Sync", lifelines1, "true");
		
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool",
				ArgumentType.BOOLEAN,
				"true",
				MessageArgType.EXACT));
		LSCMessage msg3 = lsc3.createLSCMessage(DrinkDispenserLifeline, PanelLifeline, "setEnable", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		msg3.setChangedProperty(PanelLifeline.getProperty("enable"));
		msg3.setActionOnProperty(LSCActionOnProperty.Set);
		
	}
	
	/**
	 * After retrieveCoins, the chart continues only if the panel's enable is true. It then forbids
	 * serveTea, hands the coins back and resets the count.
	 */
	public void createLSC4() {
		/********************* create LSC4 **************************/
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		// create LSC4 lifelines
		LSCLifeline UserLifeline = lsc4.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline CoinValidatorLifeline = lsc4.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline PanelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline DrinkDispenserLifeline = lsc4.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM, Binding.STATIC);

		// create LSC4 actions
		lsc4.createLSCMessage(UserLifeline, CoinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		List<LSCLifeline>  sync = new LinkedList<LSCLifeline>();
		sync.add(CoinValidatorLifeline);
		sync.add(PanelLifeline);
		sync.add(DrinkDispenserLifeline);
		// The condition is cold, so when enable is false the chart ends without a violation.
		LSCStateInvariant cond3 = lsc4.createLSCOpaqueCondition("enable==true", sync, "enable==true");
		cond3.setTemperature(Temperature.Cold);
		cond3.setExecution(ExecutionKind.MONITORED);
		cond3.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions2 = new ArrayList<LSCConstraintExpr>();
		// This is the enable property created on Panel in LSC0. Here it is compared with Equal
		// against the value "true".
		Property enableProp = PanelLifeline.getProperty("enable");
		constrExpressions2.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,
				PanelLifeline, enableProp, LSCLogicalOperator.And));
		cond3.setConstrExpressions(constrExpressions2);

		// serveTea is cold and monitored here, while LSC3 sends it as hot and executed.
		lsc4.createLSCMessage(DrinkDispenserLifeline, DrinkDispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);
		
		// This overload takes one lifeline instead of a list. A hot condition of false can never
		// hold, so reaching it after serveTea on the dispenser is a violation.
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", DrinkDispenserLifeline, "false");
		invariant.setTemperature(Temperature.Hot);

		// takeCoins is executed from the validator to the user before coins is reset.
		lsc4.createLSCMessage(CoinValidatorLifeline, UserLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The parameter is named X here, unlike parX3int in the other setCoins messages, but the
		// exact value is still 0.
		params2.add(new MessageParameter("X",
				"int",
				"0",
				MessageArgType.EXACT));
		// As in LSC0 and LSC3, the Set action assigns the argument 0 to coins.
		LSCMessage msg2 = lsc4.createLSCMessage(CoinValidatorLifeline, CoinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		msg2.setChangedProperty(CoinValidatorLifeline.getProperty("coins"));
		msg2.setActionOnProperty(LSCActionOnProperty.Set);
	}


}
