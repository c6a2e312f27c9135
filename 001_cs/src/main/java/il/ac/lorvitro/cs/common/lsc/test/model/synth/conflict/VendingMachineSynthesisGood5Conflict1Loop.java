/*
 * Builds a tea vending machine as six LSC interactions in one collaboration and saves the model.
 * The test method fills the shared collaboration field, calls the six builders in a fixed order,
 * then saves. Each builder makes its own lifelines by name and class. createLSC1 is the only
 * builder that creates the cashier's coins and the panel's enabled properties, and it runs first;
 * the later builders fetch those properties by name with getProperty. Each interaction opens with
 * a cold, monitored message and goes on with hot messages, most of them marked EXECUTE.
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

public class VendingMachineSynthesisGood5Conflict1Loop extends LSCElementTest {

	/**
	 * Collaboration that every builder adds its interaction to. It is set only in the test method,
	 * so a builder called before that method would dereference null.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * The collaboration is created before any builder runs. The builders run in order 1 to 6, so
	 * coins and enabled exist before later interactions look them up, and save writes the finished
	 * model.
	 */
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineSynthesisGood5Conflict1AsLoop");

		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		createLSC6();
		save(model);
	}

	/**
	 * InsertCoins: a monitored insertCoin from the user to the panel triggers an executed incCoins
	 * from the panel to the cashier.
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("InsertCoins");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,
				Binding.STATIC);
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		// The defaults are passed as strings, coins "0" and enabled "true", and are the initial
		// values of the state that later interactions test and change.
		Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		coins.setDefault("0");
		Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		enabled.setDefault("true");
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot,
				ExecutionKind.EXECUTE);
		// Links incCoins to coins with Increment, so each executed incCoins counts as a change to
		// coins and not just a call.
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
	}

	/**
	 * PrepareTeaOK: after prepareTea, if coins equals 3, the panel heats, waits for reachMax from
	 * the environment, disables itself, orders makeTea, then re-enables itself.
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("PrepareTeaOK");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		// The environment lifeline is named Heater but typed Env, and it receives heat and answers
		// with reachMax.
		LSCLifeline envLifeline = lsc2.createLSCLifeline("Heater", "Env", LifelineType.ENVIRONMENT,
				Binding.STATIC);

		lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

		// The cashier and panel must both reach the condition together before it is evaluated.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// A single property-value constraint comparing the cashier's coins with the literal "3".
		// The And operator joins it to any further expressions, but here there are none.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal,
				coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		LSCStateInvariant cond = lsc2.createStructuredCondition("coins==3", sync, constrExpressions);
		// Cold and monitored: in LSC terms a false cold condition ends this scenario without
		// error, so with coins at 2 PrepareTeaOK stops here.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		lsc2.createLSCMessage(panelLifeline, envLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);

		// setEnabled with the exact value false marks the panel as disabled before makeTea. Set on
		// enabled records the change in the property.
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
		// This executed makeTea from the panel to the dispenser is the message that MakeTea and
		// CleanDispenser monitor as their trigger.
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);

		// A second setEnabled, with true, restores enabled once makeTea has been sent.
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);

	}

	/**
	 * PrepareTeaFail: the same trigger and synchronised lifelines as PrepareTeaOK, but the
	 * constraint uses Less in place of Equal and is labelled coins<3. When it holds, the cashier
	 * beeps and the panel prints an error.
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("PrepareTeaFail");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Less,
				coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		LSCStateInvariant cond = lsc3.createStructuredCondition("coins<3", sync, constrExpressions);

		// Cold as well, so when coins is 3 this scenario is dropped and PrepareTeaOK proceeds.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "beep", Temperature.Hot,
				ExecutionKind.EXECUTE);
		lsc3.createLSCMessage(panelLifeline, panelLifeline, "printErrorMassage", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * MakeTea: a monitored makeTea leads to clean then serveTea on the dispenser. A hot check that
	 * coins equals 3 follows, then the cashier deducts 3 coins.
	 */
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("MakeTea");
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,
				Binding.STATIC);
		lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);

		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "clean", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

		// All three system lifelines synchronise on the check, so it is evaluated only after
		// serveTea.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal,
				coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		LSCStateInvariant cond = lsc4.createStructuredCondition("coins==3", sync, constrExpressions);
		// Hot rather than cold: in LSC terms coins differing from 3 at this point is a violation,
		// not a silent exit.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The parameter type is given as the string "int" here, while other builders pass an
		// ArgumentType constant.
		params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
		LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2,
				"void", Temperature.Hot, ExecutionKind.EXECUTE);
		// Decrement on coins with the exact argument 3 means the deduction takes 3 away from
		// coins, for example 3 to 0.
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}

	/**
	 * CleanDispenser: three monitored makeTea/serveTea rounds, then clean. MakeTea orders clean
	 * before serveTea, while here clean comes only after the third serveTea.
	 */
	public void createLSC5() {
		LSCInteraction lsc5 = spoCollaboration.createLSC("CleanDispenser");
		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM,
				Binding.STATIC);
		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",Temperature.Cold, ExecutionKind.MONITORED);

		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",Temperature.Cold, ExecutionKind.MONITORED);

		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",Temperature.Cold, ExecutionKind.MONITORED);

		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "clean", Temperature.Hot, ExecutionKind.EXECUTE);

	}

	/**
	 * RetrieveCoins: the environment asks the cashier to return the coins. If the panel is
	 * enabled, the cashier hands the coins back and sets coins to 0.
	 */
	public void createLSC6() {
		LSCInteraction lsc5 = spoCollaboration.createLSC("RetrieveCoins");
		LSCLifeline envLifeline = lsc5.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc5.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,
				Binding.STATIC);
		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM,
				Binding.STATIC);

		lsc5.createLSCMessage(envLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// enabled is fetched from this interaction's panel lifeline, relying on the property that
		// createLSC1 defined.
		Property enabledProp =panelLifeline.getProperty("enabled");		
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,
				panelLifeline,enabledProp , LSCLogicalOperator.And));

		// Cold and monitored: if enabled is false at this point, the scenario ends quietly and no
		// coins are returned.
		LSCStateInvariant cond = lsc5.createStructuredCondition("enabled==true", sync, constrExpressions);
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		// A monitored serveTea followed by a hot condition labelled false. In LSC terms, reaching
		// a false hot condition is a violation, so serveTea may not occur here.
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",Temperature.Cold, ExecutionKind.MONITORED);
		LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false", dispenserLifeline, "false");
		invariant.setTemperature(Temperature.Hot);

		// takeCoins goes from the cashier back to the environment before coins is reset.
		lsc5.createLSCMessage(coinValidatorLifeline, envLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The exact argument "0" together with Set below makes setCoins overwrite coins with zero,
		// whatever its value was.
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc5.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2,
				"void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		// A cold condition labelled false on the cashier, placed after the reset. In LSC terms a
		// false cold condition ends the chart there.
		LSCStateInvariant invariant2 = lsc5.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		invariant2.setTemperature(Temperature.Cold);
	}

}
