/*
 * Builds a vending-machine model named VendingM as six live sequence charts in one collaboration:
 * inserting coins, preparing tea once three coins are in, locking the panel, making tea, banning
 * coin insertion before tea is served, and retrieving coins. The test method creates the shared
 * collaboration, calls the six create methods in order and saves the inherited model. The coins
 * property on the Cashier lifeline and the enabled property on the Panel lifeline are declared
 * only in createLSC1. Later charts look them up by name on their own lifelines. Messages marked
 * EXECUTE are the steps a chart carries out; MONITORED ones are events it watches for.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth;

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

public class VendingMachineSynthesisGood6 extends LSCElementTest 
{
	/**
	 * Set by the test method before any create method runs; each of them dereferences it, so
	 * calling one of them first throws a NullPointerException.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * createLSC1 runs first, and it is the only method here that declares coins and enabled, which
	 * the later methods fetch with getProperty.
	 */
	public void testCreateVendingMachineConflictLSC() 
	{
		model.setName("VendingM");
		
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		createLSC6();
		
		save(model);	
	}
	
	public void createLSC1()
	{
		LSCInteraction lsc1 = spoCollaboration.createLSC("InsertCoins");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		// Named coinValidatorLifeline in code but created as "cashier" of type Cashier, the same
		// pairing used in every chart that has this lifeline.
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

		
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin",
			Temperature.Cold, ExecutionKind.MONITORED);

		// coins gets the default "0" and enabled gets "true", both through setDefault on the
		// Property that was returned.
		Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		coins.setDefault("0");
		
		Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		enabled.setDefault("true");

		// The hot, executed incCoins from panel to cashier is the response to each insertCoin, and
		// it increments coins.
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins",
			Temperature.Hot, ExecutionKind.EXECUTE);
		
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
	}
	
	public void createLSC2()
	{
		LSCInteraction lsc2 = spoCollaboration.createLSC("PrepareTeaOK");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline envLifeline = lsc2.createLSCLifeline("Heater", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);

		lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea",
			Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		
		// A cold, monitored guard coins==3, written both as opaque text and as one structured
		// Equal constraint on the cashier's coins. It covers cashier and panel: coins lives on the
		// first, and the messages that follow are sent by the second. The literal 3 matches the
		// exact value that decCoins carries in MakeTea.
		LSCStateInvariant cond = lsc2.createLSCOpaqueCondition("coins==3", sync, "coins==3");
		cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", 
				LSCOperator.Equal, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		cond.setConstrExpressions(constrExpressions);
		
		// Once the guard holds, the panel locks itself, tells the Heater environment lifeline to
		// heat, waits for the monitored reachMax reply, and only then sends makeTea, the message
		// that opens MakeTea.
		lsc2.createLSCMessage(panelLifeline, panelLifeline, "lockPanel", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(panelLifeline, envLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createLSC3()
	{
		LSCInteraction lsc3 = spoCollaboration.createLSC("LockPanel");
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		
		// The monitored lockPanel self message opens this chart; it is the same message that
		// PrepareTeaOK executes.
		lsc3.createLSCMessage(panelLifeline, panelLifeline, "lockPanel",
			Temperature.Cold, ExecutionKind.MONITORED);
	
		// Each setEnabled carries an exact boolean argument and is recorded as a Set on enabled.
		// The first sets false and the second sets true, so the panel ends enabled again.
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool", 
				ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		
		LSCMessage setEnabled = lsc3.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void", 
			Temperature.Hot, ExecutionKind.EXECUTE);
	
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
			
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", 
				ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		
		LSCMessage setEnabled2 = lsc3.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", 
			Temperature.Hot, ExecutionKind.EXECUTE);

		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
	}
	
	
	public void createLSC4()
	{
		LSCInteraction lsc4 = spoCollaboration.createLSC("MakeTea");
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

		
		// Opens on makeTea, and the hot, executed serveTea is the response.
		lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",
			Temperature.Cold, ExecutionKind.MONITORED);

		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",
			Temperature.Hot, ExecutionKind.EXECUTE);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		
		// A hot condition: coins==3 is required here, across cashier, dispenser and panel, before
		// the coins are charged.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("coins==3", sync, "coins==3");
		cond.setTemperature(Temperature.Hot);
        cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", 
				LSCOperator.Equal, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		cond.setConstrExpressions(constrExpressions);
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The type is given as the string "int" rather than an ArgumentType constant. The exact
		// value 3 matches the coins==3 condition above, and the message is recorded as a Decrement
		// of coins.
		params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
		
		LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", 
			Temperature.Hot, ExecutionKind.EXECUTE);

		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
	
	
	
	
	public void createLSC5()
	{
		LSCInteraction lsc5 = spoCollaboration.createLSC("NoInsertCoinUntilServeTea");
		LSCLifeline userLifeline = lsc5.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		
		// prepareTea followed by insertCoin is the sequence this chart rules out.
		lsc5.createLSCMessage(userLifeline, panelLifeline, "prepareTea",
			Temperature.Cold, ExecutionKind.MONITORED);

		lsc5.createLSCMessage(userLifeline, panelLifeline, "insertCoin",
			Temperature.Cold, ExecutionKind.MONITORED);

		// A hot condition that is always false marks the sequence before it as forbidden. This
		// form takes a single lifeline instead of a list.
		LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false", userLifeline, "false");
		invariant.setTemperature(Temperature.Hot);

		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",
			Temperature.Cold, ExecutionKind.MONITORED);

		// After serveTea, a cold false condition ends the chart instead, so the ban lasts only
		// until tea is served.
		LSCStateInvariant invariant2 = lsc5.createLSCOpaqueCondition("false", dispenserLifeline, "false");
		invariant2.setTemperature(Temperature.Cold);
	}
	
	public void createLSC6()
	{
		LSCInteraction lsc6 = spoCollaboration.createLSC("RetrieveCoins");
		// Named Env here, whereas PrepareTeaOK names its environment lifeline Heater; both have
		// type Env.
		LSCLifeline envLifeline = lsc6.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc6.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc6.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc6.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);

		lsc6.createLSCMessage(envLifeline, coinValidatorLifeline, "retrieveCoins",
			Temperature.Cold, ExecutionKind.MONITORED);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		
		// Cold monitored guard: the chart continues only while enabled is true, which is checked
		// through one Equal constraint on the panel's property.
		LSCStateInvariant cond = lsc6.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
		cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property enabledProp = panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", 
				LSCOperator.Equal, panelLifeline, enabledProp, LSCLogicalOperator.And));

		cond.setConstrExpressions(constrExpressions);
		
		lsc6.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",
			Temperature.Cold, ExecutionKind.MONITORED);
		
		// If serveTea is seen after the guard, the hot false condition that follows makes that run
		// forbidden.
		LSCStateInvariant invariant = lsc6.createLSCOpaqueCondition("false", dispenserLifeline, "false");
		invariant.setTemperature(Temperature.Hot);
		
		// The cashier hands the coins to the environment with takeCoins, then sets coins to the
		// exact value 0 with setCoins.
		lsc6.createLSCMessage(coinValidatorLifeline, envLifeline, "takeCoins",
			Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", 
				"int", "0", MessageArgType.EXACT));
		
		LSCMessage setCoins = lsc6.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins",  params2, "void", 
			Temperature.Hot, ExecutionKind.EXECUTE);

		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
				
		// A cold false condition closes the chart after coins is reset.
		LSCStateInvariant invariant2 = lsc6.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		invariant2.setTemperature(Temperature.Cold);
	}
	
}
