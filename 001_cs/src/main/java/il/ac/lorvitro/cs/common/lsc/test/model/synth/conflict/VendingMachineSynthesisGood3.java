/*
 * Builds a vending-machine model named "VendingM" out of five live sequence charts and saves it,
 * as a test case for synthesis where charts conflict. testCreateVendingMachineConflictLSC creates
 * one shared collaboration and then fills it through createLSC1 to createLSC5 in that order.
 * createLSC1 is the only method that creates the "coins" and "enabled" properties; later charts
 * fetch them by name with getProperty. PrepareTeaOK and PrepareTeaFail share the same trigger with
 * complementary guards. MakeTea and RetrieveCoins read and write the same coin and panel state.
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

/*
 * Synthesis - conflict between charts
 * 
 */

public class VendingMachineSynthesisGood3 extends LSCElementTest {

	/**
	 * Set by the test method before any createLSC method runs; each createLSC method dereferences
	 * it, so calling one on its own first would fail with a null collaboration.
	 */
	LSCCollaboration spoCollaboration;
	
	/**
	 * createLSC1 must come first because it creates the properties that the later charts look up
	 * and attach to their messages and conditions.
	 */
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingM");

		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		// Saved only once all five charts have been added, so the stored model holds the full set
		// of charts.
		save(model);
	}

	/**
	 * InsertCoins
	 */
	public void createLSC1() {
		// A cold monitored insertCoin from the user starts the chart, and a hot executed incCoins
		// then follows each time.
		LSCInteraction lsc1 = spoCollaboration.createLSC("InsertCoins");

		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);

		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin",
				Temperature.Cold, ExecutionKind.MONITORED);

		// "coins" starts at 0, so three insertCoin events raise it to 3 (0, 1, 2, 3), which is the
		// threshold that the tea charts test.
		Property coins=coinValidatorLifeline.createProperty("coins",ArgumentType.SPOInt16.toString());
		coins.setDefault("0");
		// "enabled" starts true, so RetrieveCoins' enabled==true guard holds until PrepareTeaOK
		// switches the panel off.
		Property enabled=panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		enabled.setDefault("true");
		
		LSCMessage inc =lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins",
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		// Links incCoins to the coins property with Increment, so executing it adds one to the
		// count.
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);

	}

	/**
	 * PrepareTeaOK
	 */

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
		
		// prepareTea [User,Panel,cold,mon]
		lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		// The condition below spans both listed lifelines, so cashier and panel are evaluated
		// together at that point in the chart.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		
		
		// The opaque text is paired with a structured constraint (coins GreatEqual 3). Because the
		// condition is cold, a false result ends this chart quietly instead of violating it. With
		// coins=2 the run continues only in PrepareTeaFail.
		LSCStateInvariant cond = lsc2.createLSCOpaqueCondition("coins>=3", sync,
				"coins>=3");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();

		constrExpressions.add(new LSCConstraintExpr(
				ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,coinValidatorLifeline,coinValidatorLifeline.getProperty("coins"),LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		// Panel.setEnabled(false)
		params1.add(new MessageParameter("parX2bool",ArgumentType.BOOLEAN, "false",	MessageArgType.EXACT));
		// The panel disables itself with setEnabled(false) before heating and re-enables itself at
		// the end, so "enabled" is false only while tea is being made.
		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled",
				params1,"void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
		
		// Panel -> Env.heat [Panel,Heater,hot,unmon]
		lsc2.createLSCMessage(panelLifeline, envLifeline, "heat",Temperature.Hot, ExecutionKind.EXECUTE);

		// Env.reachMax -> Panel [Heater,Panel,hot,mon]
		lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax",Temperature.Hot, ExecutionKind.MONITORED);

		// Panel.makeTea [Panel,Dispenser,hot,unmon]
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		// Panel.setEnabled(true)
		params3.add(new MessageParameter("parX4bool",ArgumentType.BOOLEAN, "true",	MessageArgType.EXACT));
		// Restores enabled to true after makeTea, so a later retrieveCoins passes its guard again.
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled",
				params3,"void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
		
	}

	/**
	 * PrepareTeaFail
	 */
	public void createLSC3() {
		// Shares the cold prepareTea trigger with PrepareTeaOK; the guards coins>=3 and coins<3
		// are complementary, so for any coin count exactly one of the two charts continues past
		// its condition.
		LSCInteraction lsc3 = spoCollaboration.createLSC("PrepareTeaFail");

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
		
		// With coins=2, 2<3 holds and the chart goes on to beep and print the error; with coins=3
		// it exits here.
		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins<3", sync,
				"coins<3");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();

		constrExpressions.add(new LSCConstraintExpr(
				ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Less,coinValidatorLifeline,coinValidatorLifeline.getProperty("coins"),LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		
		// Both failure reactions are hot executed self-messages, so once the guard passes, the
		// system must carry them out.
		lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline,
				"beep", Temperature.Hot, ExecutionKind.EXECUTE);

		lsc3.createLSCMessage(panelLifeline, panelLifeline,
				"printErrorMassage", Temperature.Hot, ExecutionKind.EXECUTE);

	}

	/**
	 * MakeTea
	 */
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("MakeTea");

		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);

		// makeTea is the hot executed message that PrepareTeaOK sends, so this chart is activated
		// by every successful tea request.
		lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",
				Temperature.Cold, ExecutionKind.MONITORED);

		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		
		// This coins>=3 condition is hot, unlike the cold guards in the tea charts: reaching it
		// with fewer than three coins is a violation, not a quiet exit. It also synchronizes all
		// three lifelines.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("coins>=3", sync,
				"coins>=3");
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();

		constrExpressions.add(new LSCConstraintExpr(
				ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,coinValidatorLifeline,coinValidatorLifeline.getProperty("coins"),LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// Cashier.decCoins(3)
		params2.add(new MessageParameter("coinsDec","int",
				"3", MessageArgType.EXACT));

		// Decrement with the exact argument 3 takes one tea's price off the count; for example,
		// coins=4 leaves 1, so a second prepareTea then fails the coins>=3 guard.
		LSCMessage decCoins=lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2,"void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);

	}

	/**
	 * RetrieveCoins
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

		// The environment triggers this chart. Because the guard below is cold, coins are refunded
		// only while the panel is enabled, not in the middle of a PrepareTeaOK run.
		lsc5.createLSCMessage(envLifeline, coinValidatorLifeline,
				"retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		
		// The guard tests the panel lifeline's "enabled" property, but it synchronizes cashier,
		// panel and dispenser.
		LSCStateInvariant cond = lsc5.createLSCOpaqueCondition("enabled==true", sync,
				"enabled==true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();

		Property enabledProp=panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(
				ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,panelLifeline,enabledProp,LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		// A cold monitored serveTea followed by a hot condition that is always false: if serveTea
		// is observed at this point in the chart, it leads straight to a hot violation, so tea may
		// not be served between retrieveCoins and takeCoins.
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",
				Temperature.Cold, ExecutionKind.MONITORED);
		 // This condition overload takes a single lifeline, so the false condition sits on the
		 // dispenser only.
		 LSCStateInvariant invariant=lsc5.createLSCOpaqueCondition("false", dispenserLifeline, "false");
			invariant.setTemperature(Temperature.Hot);

		lsc5.createLSCMessage(coinValidatorLifeline, envLifeline,
				"takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// Cashier.setCoins(0)
		params2.add(new MessageParameter("parX3int","int",
				"0", MessageArgType.EXACT));

		// Set with the exact argument 0 clears the count after takeCoins, so coins goes back to
		// its starting value of 0.
		LSCMessage setCoins=lsc5.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins",
				params2,"void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		// This final false condition is cold, so reaching it exits the chart without a violation
		// once the refund is done.
		LSCStateInvariant invariant2=lsc5.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		invariant2.setTemperature(Temperature.Cold);

	}

}
