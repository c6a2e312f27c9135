/*
 * Builds and saves a vending-machine scenario model named "VendingM" made of five live sequence
 * charts held in one shared collaboration. Inserting a coin increments the cashier's coins, and a
 * tea request branches into two charts on the complementary conditions coins>=3 and coins<3.
 * Serving tea requires coins>=3 and decrements coins by a parameter of 3, while retrieving coins
 * works only when the panel is enabled. The test method must create the collaboration before the
 * five builders run, because each builder adds its chart to that field, and it saves the model
 * once at the end.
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

public class VendingMachineSynthesisGood3Conflict2 extends LSCElementTest {
	/**
	 * Set only by the test method; calling a createLSC method before it would dereference a null
	 * field and throw a NullPointerException.
	 */
	LSCCollaboration spoCollaboration;
	
	/**
	 * Every chart builder adds to the collaboration created here, so save runs last to write the
	 * model with all five charts.
	 */
	public void testCreateVendingMachineConflictLSC(){
		model.setName("VendingM");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		
		save(model);
	}
	
	/**
	 * Chart "InsertCoins": a cold, monitored insertCoin from the user starts the chart, and the
	 * system then must execute incCoins.
	 */
	public void createLSC1(){
		LSCInteraction lsc1 = spoCollaboration.createLSC("InsertCoins");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		// The property is declared on this chart's cashier lifeline with its type given as the
		// SPOInt16 name string, starting at "0" so counting begins from zero.
		Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		coins.setDefault("0");
		
		// Later charts look this property up by the exact name "enabled" on their own panel
		// lifelines, so renaming it here means changing those lookups too.
		Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		enabled.setDefault("true");
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		// Tying incCoins to coins with Increment records that each executed incCoins raises the
		// counter.
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
	}
	
	/**
	 * Chart "PrepareTeaOK": a prepareTea request followed by a cold coins>=3 check, then heating,
	 * disabling the panel, dispensing and re-enabling.
	 */
	public void createLSC2(){
		LSCInteraction lsc2 = spoCollaboration.createLSC("PrepareTeaOK");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline envLifeline = lsc2.createLSCLifeline("Heater", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);
		
		lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The condition is synchronised across both lifelines listed here, so it is evaluated at
		// one common point for cashier and panel.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		// The opaque text and the structured constraint below express the same test: cashier.coins
		// GreatEqual "3", joined with And. Being cold, a false result exits the chart rather than
		// violating it.
		LSCStateInvariant cond =  lsc2.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,"3",LSCOperator.GreatEqual,coinValidatorLifeline,coinValidatorLifeline.getProperty("coins"),LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		// Heating goes from the system to the environment lifeline, and the hot, monitored
		// reachMax waits for the environment's reply before continuing.
		lsc2.createLSCMessage(panelLifeline, envLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
		// The exact boolean argument "false" combined with Set on "enabled" disables the panel
		// while tea is being made.
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool",ArgumentType.BOOLEAN,"false", MessageArgType.EXACT));
		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
		// This executed makeTea is the same message that activates the MakeTea chart, so running
		// this step triggers that chart's scenario.
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool",ArgumentType.BOOLEAN,"true", MessageArgType.EXACT));
		// A second Set with "true" re-enables the panel after dispensing, restoring the default
		// from InsertCoins.
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
	}
	
	/**
	 * Chart "PrepareTeaFail": the same prepareTea trigger as PrepareTeaOK but guarded by coins<3.
	 * With coins = 2 this chart continues while PrepareTeaOK's cold coins>=3 check fails, and with
	 * coins = 3 the reverse happens.
	 */
	public void createLSC3(){
		LSCInteraction lsc3 = spoCollaboration.createLSC("PrepareTeaFail");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc3.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		LSCStateInvariant cond =  lsc3.createLSCOpaqueCondition("coins<3", sync, "coins<3");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Less,coinValidatorLifeline,coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		// Both error actions are self-messages, executed on the cashier and panel lifelines
		// respectively.
		lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "beep", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc3.createLSCMessage(panelLifeline, panelLifeline, "printErrorMassage", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * Chart "MakeTea": activated by a monitored makeTea from panel to dispenser, after which the
	 * dispenser must serve tea.
	 */
	public void createLSC4(){
		LSCInteraction lsc4 = spoCollaboration.createLSC("MakeTea");
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// This condition spans three lifelines, including the dispenser, so it is checked after
		// serveTea on all of them.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		LSCStateInvariant cond =  lsc4.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		// Hot here, unlike the cold guards in the tea-request charts: once reached, coins>=3 must
		// hold or the run violates this chart.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,coinValidatorLifeline,coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The parameter type is given as the plain string "int" rather than through ArgumentType.
		// The exact value "3" is the argument of the Decrement action on coins.
		params2.add(new MessageParameter("coinsDec","int","3", MessageArgType.EXACT));
		LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
	/**
	 * Chart "RetrieveCoins": an environment-sent retrieveCoins starts it, and coins are returned
	 * only if the panel is enabled.
	 */
	public void createLSC5(){
		LSCInteraction lsc5 = spoCollaboration.createLSC("RetrieveCoins");
		LSCLifeline envLifeline = lsc5.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc5.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);

		lsc5.createLSCMessage(envLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		
		// A cold enabled==true check across cashier, panel and dispenser. While PrepareTeaOK has
		// set enabled to false, this check fails and the chart exits.
		LSCStateInvariant cond =  lsc5.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// The property is looked up on this chart's own panel lifeline by the name declared in
		// InsertCoins.
		Property enabledProp = panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,panelLifeline,enabledProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);
		// A hot condition whose text is "false" can never hold, so a monitored serveTea at this
		// point marks the run as a violation of this chart. This overload takes a single lifeline
		// instead of a list.
		LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false",dispenserLifeline,"false");
		invariant.setTemperature(Temperature.Hot);

		// Coins go back to the environment, and then setCoins with the exact value "0" sets the
		// counter to zero.
		lsc5.createLSCMessage(coinValidatorLifeline, envLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int","int","0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc5.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		// A cold "false" condition on the cashier always fails, which exits the chart at this
		// point rather than violating it.
		LSCStateInvariant invariant2 = lsc5.createLSCOpaqueCondition("false",coinValidatorLifeline,"false");
		invariant2.setTemperature(Temperature.Cold);
	}
}
