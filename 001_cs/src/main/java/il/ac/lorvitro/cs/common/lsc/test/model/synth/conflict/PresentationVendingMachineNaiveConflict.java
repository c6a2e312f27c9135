/*
 * Builds a three-chart vending-machine model named VendingMachineNaive and saves it. LSC1 sets the
 * panel's enabled property to true when the user turns the machine on. LSC2 and LSC3 share the
 * same trigger, a user retrieveCoins, and the same cold enabled==true condition. They then execute
 * the same two hot cashier messages, takeCoins and setCoins(0), in opposite orders. These two
 * charts therefore give different required orders for one scenario.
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

public class PresentationVendingMachineNaiveConflict extends LSCElementTest {
	
	/**
	 * Collaboration that holds all three charts; it stays null until
	 * testCreateVendingMachineConflictLSC assigns it, so the create methods must not run before
	 * that method does.
	 */
	LSCCollaboration spoCollaboration;
	
	/**
	 * The charts are added after the collaboration exists, and save runs last so that every chart
	 * is included.
	 */
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineNaive");
		this.spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		save(model);
	}

	/**
	 * Builds LSC1: a cold, monitored turnOn from the user, followed by a hot executed self-message
	 * that sets the panel's enabled property to "true".
	 */
	public void createLSC1() {
		LSCInteraction lsc0 = spoCollaboration.createLSC("LSC1");

		LSCLifeline userLifeline = lsc0.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc0.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());

		lsc0.createLSCMessage(userLifeline, panelLifeline, "turnOn", Temperature.Cold, ExecutionKind.MONITORED);

		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		// The exact argument "true" is the same value that the enabled==true conditions in LSC2
		// and LSC3 compare against.
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		LSCMessage setEnabled2 = lsc0.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
	}
	
	/**
	 * Builds LSC2: after retrieveCoins, and if enabled is true, the cashier first executes
	 * takeCoins to the user and then resets coins to 0.
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		
		// coins is declared only in this chart and has no default; LSC3 looks it up by the same
		// name on its own cashier lifeline.
		coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());

		lsc2.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		// Cold, monitored condition across the cashier and panel, marked SYMBOLIC; its single
		// constraint below tests the panel's enabled property for equality with "true".
		LSCStateInvariant cond = lsc2.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property enabledProp = panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enabledProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		// takeCoins is created before setCoins here; LSC3 creates the same two messages in the
		// reverse order.
		lsc2.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX3int","int", "0", MessageArgType.EXACT));
		// Hot executed Set of coins with the exact argument "0".
		LSCMessage setCoins = lsc2.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
	}
	
	/**
	 * Builds LSC3, which has the same trigger and condition as LSC2, but its cashier resets coins
	 * to 0 before executing takeCoins.
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");

		LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		
		// Same cold, monitored retrieveCoins trigger as in LSC2, so both charts start on the same
		// user event.
		lsc3.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property enabledProp = panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enabledProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		// Created ahead of takeCoins, which is the reverse of the order in LSC2.
		params1.add(new MessageParameter("parX3int","int", "0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);

		// Last executed message of this chart; in LSC2 this message comes before the coins reset.
		lsc3.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);
	}
}
