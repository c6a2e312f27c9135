/*
 * Builds and saves a live sequence chart model for a tea vending machine in which coins are
 * counted on a cashier lifeline and an enabled flag is kept on a panel lifeline. The test method
 * creates one collaboration, stores it in spoCollaboration and then calls the chart builders, so
 * each builder needs that field set before it runs. createLSC1 is the only builder that creates
 * the coins and enabled properties, and the later builders look them up by name through
 * getProperty. The charts are linked by these two properties: one chart raises coins, others read
 * them in conditions, lower them by 3 or reset them to 0, and enabled is cleared and restored
 * around heating.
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
 * Test for synthesis with Tea dispenser
 * 
 */

public class VendingMachineSynthesisGood4Conflict2 extends LSCElementTest {

	/**
	 * Collaboration that owns every chart built here; it stays null until
	 * testCreateVendingMachineConflictLSC assigns it, so calling a createLSC method on its own
	 * would fail on a null receiver.
	 */
	LSCCollaboration spoCollaboration;
	
	/**
	 * Runs createLSC1, createLSC2, createLSC4 and createLSC5 in that order, then saves the
	 * inherited model; createLSC1 has to come first because it creates the properties the others
	 * read.
	 */
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineSynthesis");
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC4();
		createLSC5();
		save(model);
	}

	/**
	 * Chart in which a cold, monitored insertCoin from the user leads to a hot, executed incCoins
	 * from panel to cashier.
	 */
	public void createLSC1() {
		// This LSC describe how insertCoin increase the value of coins filed
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");

		// Creating lifelines
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		
		// Create messages
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		
	    //Create properties 
	    Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
	    // Coins start at 0, so LSC2's coins>=3 condition fails until coins have been raised, for
	    // example by incCoins, to at least 3.
	    coins.setDefault("0"); 
	    Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
	    enabled.setDefault("true");
	    
	    // Adding Action on property to message  
	    LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
	    // Links incCoins to the coins property with an Increment action, so each executed incCoins
	    // updates that counter rather than only being drawn.
	    inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
	    inc.setActionOnProperty(LSCActionOnProperty.Increment); 	
	}

	/**
	 * Chart for prepareTea: when coins reach 3, heat is sent to the environment and reachMax is
	 * awaited, enabled is set to false, makeTea goes to the dispenser, and then enabled is set
	 * back to true.
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");

		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline envLifeline = lsc2.createLSCLifeline("Env", "Env",
				LifelineType.ENVIRONMENT, Binding.STATIC);

		lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		// create LSCOpaqueCondition with ornamental constraints 
		// These below constraint should mention in Opaque expression message box too
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		// The condition below spans both the cashier and the panel lifeline, so it is placed
		// across both of them.
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		
		// The condition is cold and monitored, so in LSC terms it is checked rather than enforced,
		// and a false value leaves the chart instead of causing a violation.
		LSCStateInvariant cond = lsc2.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
			cond.setTemperature(Temperature.Cold);
			cond.setExecution(ExecutionKind.MONITORED);
			cond.setArgumentValueType(MessageArgType.SYMBOLIC);
			
			// Create constraint expressions over LSCOpaqueCondition
			List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
			// Constraint read as coins >= 3 on the cashier's coins property; with coins at 2 it
			// fails and with coins at 3 it holds, which matches the opaque text.
			constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", 
					LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), 
					LSCLogicalOperator.And));
			cond.setConstrExpressions(constrExpressions);

		// Heating is an executed hot message to the environment, while the matching reachMax reply
		// is hot but only monitored, since the environment sends it.
		lsc2.createLSCMessage(panelLifeline, envLifeline, "heat",
				Temperature.Hot, ExecutionKind.EXECUTE);

		lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax",
				Temperature.Hot, ExecutionKind.MONITORED);
		
		// Setting the property of the enabled after received reachMax to false
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		// EXACT boolean argument "false" with a Set action on enabled, so after reachMax the flag
		// goes from its default true to false.
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
	    setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
	    
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",
				Temperature.Hot, ExecutionKind.EXECUTE);
		
	    // Setting the enabled field back to boolean value "true"
	    List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		// Second setEnabled with "true", placed after makeTea, so enabled is back at true once tea
		// is made.
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
	    LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
	    setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
	    setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);

	}

	/**
	 * Same trigger as LSC2 but with the opposite guard coins<3, in which case the panel executes
	 * printErrorMassage on itself.
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");

		LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(userLifeline, panelLifeline, "prepareTea",
				Temperature.Cold, ExecutionKind.MONITORED);

		// create LSCOpaqueCondition with ornamental constraints 
		// These below constraint should mention in Opaque expression message box too
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins<3", sync, "coins<3");
			cond.setTemperature(Temperature.Cold);
			cond.setExecution(ExecutionKind.MONITORED);
			cond.setArgumentValueType(MessageArgType.SYMBOLIC);
			
			// Create constraint expressions over LSCOpaqueCondition
			List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
			// Less with "3" gives coins < 3, so for example coins at 2 passes and coins at 3
			// fails, the opposite of LSC2's guard.
			constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", 
					LSCOperator.Less, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"),
					LSCLogicalOperator.And));
			cond.setConstrExpressions(constrExpressions);

	    lsc3.createLSCMessage(panelLifeline, panelLifeline, "printErrorMassage", Temperature.Hot,
				ExecutionKind.EXECUTE);

	}

	/**
	 * Chart in which a monitored makeTea to the dispenser makes serveTea required, followed by
	 * taking 3 coins off the cashier's count.
	 */
	public void createLSC4() {
		// The message meaning would be if the panel commands serving tea, then dispense is required. 
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");

		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",
				Temperature.Cold, ExecutionKind.MONITORED);
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		// Its text is the constant true, so it never fails; because it spans the cashier and
		// dispenser lifelines, it only places decCoins after serveTea.
		LSCStateInvariant invariant2 = lsc4.createLSCOpaqueCondition("true", sync, "true");
		invariant2.setTemperature(Temperature.Cold);
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The value 3 is the amount taken off coins by the Decrement action, for example 3 down to
		// 0 or 5 down to 2.
		params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
		LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}

	/**
	 * Chart for a coin return from the environment while enabled is true; it forbids serveTea at
	 * that point, then hands the coins back and resets the count to 0.
	 */
	public void createLSC5() {
		// This LSC describes how retrieveCoins returns the current coins
		LSCInteraction lsc5 = spoCollaboration.createLSC("LSC5");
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

		// create LSCOpaqueCondition with ornamental constraints 
		// These below constraint should mention in Opaque expression message box too
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		// Spans cashier, panel and dispenser; its constraint compares the panel's enabled property
		// with "true", so during heating, when LSC2 has set enabled to false, this chart does not
		// continue.
		LSCStateInvariant cond = lsc5.createLSCOpaqueCondition("enabled==true", sync, "enabled==true");
			cond.setTemperature(Temperature.Cold);
			cond.setExecution(ExecutionKind.MONITORED);
			cond.setArgumentValueType(MessageArgType.SYMBOLIC);
			
			// Create constraint expressions over LSCOpaqueCondition
			List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
			Property enabledProp = panelLifeline.getProperty("enabled");
			constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", 
					LSCOperator.Equal, panelLifeline, enabledProp,
					LSCLogicalOperator.And));
			cond.setConstrExpressions(constrExpressions);
		
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",
				Temperature.Cold, ExecutionKind.MONITORED);
		// A hot false condition on the dispenser, placed right after the monitored serveTea, means
		// reaching this point is a violation in LSC terms, so serveTea must not happen inside this
		// chart.
		LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false",
				dispenserLifeline, "false");
		invariant.setTemperature(Temperature.Hot);
		
		lsc5.createLSCMessage(coinValidatorLifeline, envLifeline, "takeCoins",
				Temperature.Hot, ExecutionKind.EXECUTE);
		
		// setting the coins filed to 0
	    List<MessageParameter> params2 = new ArrayList<MessageParameter>();
	    params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		// Set action with EXACT argument 0, so after takeCoins the counter goes back to its
		// default value, for example from 3 to 0.
		LSCMessage setCoins = lsc5.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		// A cold false condition on the cashier alone, which in LSC terms ends the chart after
		// setCoins without a violation.
		LSCStateInvariant cond2 = lsc5.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		cond2.setTemperature(Temperature.Cold);
		
	}
	
}
