/*
 * Builds and saves a test model of six live sequence charts for a tea vending machine, all created
 * in one shared collaboration. The test method names the model, creates the collaboration, calls
 * the six builders in order and then saves. The coins and enabled properties are created only in
 * createLSC1, on its cashier and panel lifelines. Later builders fetch them by name with
 * getProperty on their own lifelines of the same classes, so createLSC1 runs before them. Charts
 * pair up through shared message names and conditions on those properties: coins is tested against
 * 3 in three charts and enabled in one.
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
 * The model field and save method are not declared here, so they come from LSCElementTest.
 */
public class VendingMachineSynthesisGood5 extends LSCElementTest
{

	/**
	 * Every builder reads this field, and it stays null until the test method assigns it, so
	 * calling a builder on its own would throw a NullPointerException.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * Runs the whole build as one test: name the model, create the collaboration, build charts one
	 * to six, save.
	 */
	public void testCreateVendingMachineConflictLSC()
	{
		model.setName("VendingMachineSynthesisGood5");

		// Must precede every createLSCn call, because each builder calls createLSC on this field.
		spoCollaboration = model.createLSCCollaboration();

		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		createLSC6();
		// Saving comes last so the stored model holds all six charts.
		save(model);
	}

	/**
	 * InsertCoins chart: a cold, monitored insertCoin from the user is answered by a hot, executed
	 * incCoins from panel to cashier that increments coins.
	 */
	public void createLSC1()
	{
		// Create the InsertCoins LSC
		LSCInteraction lsc1 = spoCollaboration.createLSC("InsertCoins");

		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);

		lsc1.createLSCMessage(userLifeline,
				panelLifeline, "insertCoin", Temperature.Cold,
				ExecutionKind.MONITORED);
		
		// With a default of 0, coins<3 holds before any coin is inserted, so PrepareTeaFail's
		// condition applies and PrepareTeaOK's coins>=3 does not.
		Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		coins.setDefault("0");

		// The panel starts enabled; PrepareTeaOK sets it to false and back to true, and
		// RetrieveCoins tests it.
		Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		enabled.setDefault("true");

		LSCMessage inc = lsc1.createLSCMessage(panelLifeline,
				coinValidatorLifeline, "incCoins", Temperature.Hot,
				ExecutionKind.EXECUTE);
		// Tying the message to coins and choosing Increment records how incCoins changes the
		// cashier's state.
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);

	}

	/**
	 * PrepareTeaOK chart: after prepareTea, a condition on coins gates a sequence that disables
	 * the panel, heats via the environment, makes tea and re-enables the panel.
	 */
	public void createLSC2()
	{
		// Create the PrepareTeaOK LSC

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

		lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea",
				Temperature.Cold, ExecutionKind.MONITORED);

		// The lifelines the condition spans: cashier, which owns coins, and panel, which receives
		// prepareTea.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();

		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		
		// A single expression reading coins >= 3 on the cashier's coins property; the And operator
		// would join further expressions, but this list holds only one.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				"3",
				LSCOperator.GreatEqual,
				coinValidatorLifeline,
				coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		
		LSCStateInvariant cond = lsc2.createStructuredCondition("coins>=3", sync, constrExpressions);
		// Cold and monitored: under the usual LSC reading, a false cold condition ends the chart
		// rather than signalling a violation, so with coins below 3 the rest is skipped.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		
		// The exact argument false disables the panel for the length of the tea preparation.
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false",
				MessageArgType.EXACT));

		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline,
				"setEnabled", params1, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
		

		// heat is executed toward the environment lifeline, while the reply reachMax comes from
		// the environment and so is only monitored.
		lsc2.createLSCMessage(panelLifeline, envLifeline, "heat",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax",
				Temperature.Hot, ExecutionKind.MONITORED);
		// A hot, executed makeTea here matches the cold, monitored makeTea that starts MakeTea and
		// CleanDispenser.
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		// The exact argument true re-enables the panel after makeTea, restoring the value that
		// RetrieveCoins checks.
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true",
				MessageArgType.EXACT));
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline,
				"setEnabled", params3, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);

	}

	
	
	
	/**
	 * PrepareTeaFail chart: the same prepareTea trigger, gated by the opposite condition, answered
	 * by a beep and an error message.
	 */
	public void createLSC3()
	{
		// Create the PrepareTeaFail LSC

		LSCInteraction lsc3 = spoCollaboration
				.createLSC("PrepareTeaFail");

		LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(userLifeline, panelLifeline, "prepareTea",
				Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Less with 3 gives coins<3, the complement of coins>=3 in PrepareTeaOK, so for any coins
		// value only one of the two charts proceeds past its condition.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				"3",
				LSCOperator.Less,
				coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		LSCStateInvariant cond = lsc3.createStructuredCondition("coins<3", sync, constrExpressions);
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		
		// beep and printErrorMassage are self-messages, so no state change or other lifeline is
		// involved.
		lsc3.createLSCMessage(coinValidatorLifeline,
				coinValidatorLifeline, "beep", Temperature.Hot,
				ExecutionKind.EXECUTE);

		lsc3.createLSCMessage(panelLifeline, panelLifeline,
				"printErrorMassage", Temperature.Hot, ExecutionKind.EXECUTE);

	}
	
	/**
	 * MakeTea chart: an observed makeTea requires serveTea, then a hot coins>=3 check, then a
	 * decrement of coins.
	 */
	public void createLSC4()
	{
		// Create the MakeTea LSC

		LSCInteraction lsc4 = spoCollaboration.createLSC("MakeTea");

		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);

		lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		// The dispenser is in this sync set as well, unlike PrepareTeaOK, because it sends
		// serveTea just before the condition.
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				"3",
				LSCOperator.GreatEqual,
				coinValidatorLifeline, 
				coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		LSCStateInvariant cond = lsc4.createStructuredCondition("coins>=3", sync, constrExpressions);
		// Hot rather than cold: under the usual LSC reading, a false hot condition is a violation,
		// so reaching this point with coins below 3 must not happen.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The exact argument 3 matches the threshold tested just above, so the decrement pairs
		// with the coins>=3 requirement.
		params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
		
		LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline,
				coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);

	}
	
	/**
	 * CleanDispenser chart: three monitored makeTea messages, each answered by serveTea, are
	 * followed by an executed clean.
	 */
	public void createLSC5()
	{
		// Create the CleanDispenser LSC

		LSCInteraction lsc5 = spoCollaboration.createLSC("CleanDispenser");

		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);

		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",
				Temperature.Cold, ExecutionKind.MONITORED);
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",
				Temperature.Cold, ExecutionKind.MONITORED);
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",
				Temperature.Hot, ExecutionKind.EXECUTE);
		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",
				Temperature.Cold, ExecutionKind.MONITORED);
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",
				Temperature.Hot, ExecutionKind.EXECUTE);
		// clean comes only after the third makeTea and serveTea pair, which is the point of
		// repeating those messages.
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "clean",
				Temperature.Hot, ExecutionKind.EXECUTE);

	}

	/**
	 * RetrieveCoins chart: the local variable reuses the name lsc5, but it holds a separate
	 * interaction.
	 */
	public void createLSC6()
	{
		// Create the RetrieveCoins LSC

		LSCInteraction lsc5 = spoCollaboration
				.createLSC("RetrieveCoins");

		// This environment lifeline is named Env, unlike the one called Heater in PrepareTeaOK.
		LSCLifeline envLifeline = lsc5.createLSCLifeline("Env", "Env",
				LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc5.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);

		lsc5.createLSCMessage(envLifeline, coinValidatorLifeline,
				"retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// enabled is looked up on this chart's panel lifeline; it was created only in createLSC1.
		Property enabledProp = panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				"true",
				LSCOperator.Equal,
				panelLifeline, enabledProp, LSCLogicalOperator.And));

		
		// Cold: if the panel is not enabled, for example between the two setEnabled calls in
		// PrepareTeaOK, the chart ends here.
		LSCStateInvariant cond = lsc5.createStructuredCondition("enabled==true", sync, constrExpressions);
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		// A monitored serveTea followed by a hot condition fixed to false: under the usual LSC
		// reading, reaching that condition is a violation, so serveTea may not occur at this
		// point.
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);
		LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false", dispenserLifeline, "false");
		invariant.setTemperature(Temperature.Hot);
		
		
		
		// Coins go back to the environment first, then the exact argument 0 resets coins through a
		// Set action.
		lsc5.createLSCMessage(coinValidatorLifeline, envLifeline,
				"takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		
		LSCMessage setCoins = lsc5.createLSCMessage(coinValidatorLifeline,
				coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		// A cold false condition at the end: under the usual LSC reading, reaching it simply ends
		// the chart.
		LSCStateInvariant invariant2 = lsc5.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		invariant2.setTemperature(Temperature.Cold);

	}

}
