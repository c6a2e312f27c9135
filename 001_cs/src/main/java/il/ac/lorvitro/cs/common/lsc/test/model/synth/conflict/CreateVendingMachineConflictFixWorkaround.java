/*
 * Builds and saves a live-sequence-chart model of a tea vending machine made of five charts in one
 * shared collaboration. The test method sets the model name, creates the collaboration in the
 * spoCollaboration field, calls createLSC0 to createLSC4 in order, then saves. Each chart makes
 * its own lifelines, then a monitored cold message that triggers it, then hot executed messages
 * and conditions. createLSC0 is the only method that calls createProperty, creating "coins" and
 * "enable"; the later charts fetch those properties by name with getProperty.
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

public class CreateVendingMachineConflictFixWorkaround extends LSCElementTest{

	 /**
	  * Collaboration shared by all five chart builders; it stays null until the test method
	  * assigns it, so calling any createLSCn method first throws a NullPointerException.
	  */
	 LSCCollaboration spoCollaboration;
	 
	

	 public void testCreateVendingMachineConflictLSC() {	

		model.setName("VendingMachineConflictFix");
		// Must precede the createLSCn calls, which all add their charts to this collaboration.
		spoCollaboration=model.createLSCCollaboration();
		
		
		// Runs first because it is the only builder that creates the coins and enable properties.
		createLSC0();//given condition: user presses "on" button
		createLSC1();//given condition: user inserts 3 coins
		createLSC2();//assumption: hot water is provided whenever heat action issued
		createLSC3();//<System>Panel.makeTea -> serveTea // hidden
		createLSC4();//<Init> user retrieves coins
		

		
		// Saves only after all five charts exist, so the stored model holds the full set.
		save(model);
	}
	 
	 
	 //Sync
		public void createLSC0(){
			// Chart for turning the machine on: turnMachineOn triggers a sync point, then coins is
			// reset to 0 and enable is set to true.
			LSCInteraction lsc0 = spoCollaboration.createLSC("LSC0");
			
			LSCLifeline userLifeline=lsc0.createLSCLifeline("User","User",LifelineType.USER, Binding.STATIC);
			LSCLifeline panelLifeline = lsc0.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
			LSCLifeline dispenserLifeline = lsc0.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,  Binding.STATIC);
			LSCLifeline coinValidatorLifeline = lsc0.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM,  Binding.STATIC);
			
			// The coins type is the string form of ArgumentType.SPOInt16, while enable uses the
			// BOOLEAN type; conditions in later charts compare coins with 3 and enable with true.
			coinValidatorLifeline.createProperty("coins",(ArgumentType.SPOInt16).toString());
			panelLifeline.createProperty("enable",(ArgumentType.BOOLEAN).toString());
			
			// Cold and monitored, so this user event is observed, not produced, and starts the
			// chart.
			lsc0.createLSCMessage(userLifeline, panelLifeline, "turnMachineOn", Temperature.Cold, ExecutionKind.MONITORED);
			
			List<LSCLifeline> lifelines1 = new ArrayList<LSCLifeline>();
			lifelines1.add(panelLifeline);
			lifelines1.add(coinValidatorLifeline);
			lifelines1.add(dispenserLifeline);
			
			// Opaque condition with the text "true" spanning panel, coin validator and dispenser,
			// so all three reach this point together before the hot messages run.
			lsc0.createLSCOpaqueCondition("Sync", lifelines1, "true"); 
			
			List<MessageParameter> params2 = new ArrayList<MessageParameter>();
			params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
			
			// Self-message carrying one exact int argument "0"; the two calls below tie it to
			// coins with a Set action, so after this chart coins reads 0.
			LSCMessage setCoins = lsc0.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void",	Temperature.Hot, ExecutionKind.EXECUTE);
			
			setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
			setCoins.setActionOnProperty(LSCActionOnProperty.Set);
			
			List<MessageParameter> params3 = new ArrayList<MessageParameter>();
			params3.add(new MessageParameter("parX4bool",ArgumentType.BOOLEAN,"true",MessageArgType.EXACT)); 
			
			// Sent from dispenser to panel with exact argument true and linked to enable with Set,
			// leaving the panel enabled.
			LSCMessage setEnable2 = lsc0.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params3, "void",	Temperature.Hot, ExecutionKind.EXECUTE);
			
			setEnable2.setChangedProperty(panelLifeline.getProperty("enable"));
			setEnable2.setActionOnProperty(LSCActionOnProperty.Set);
		}

	/**
	 * Chart for coin insertion: each insertCoin increments coins, and prepareTea follows only once
	 * coins reaches 3.
	 */
	public void createLSC1(){

		LSCInteraction lsc1=spoCollaboration.createLSC("LSC1");

		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM,  Binding.STATIC);		

		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		// Hot executed message bound to coins with Increment instead of Set, so each insertCoin
		// adds one to the current count.
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		// Condition on the coin validator alone; the text "coins>=3" is both its name and its
		// opaque body, and the constraint list set below gives its structured form.
		LSCStateInvariant cond = lsc1.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		// Cold, so in the usual LSC reading a false value ends the chart without error. From coins
		// 0, the first and second coins give 1 and 2 and stop here; the third gives 3 and passes
		// on to prepareTea.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();		
		// Single constraint: property coins on the coin validator lifeline, operator GreatEqual,
		// value "3", joined with And.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,coinValidatorLifeline,coinValidatorLifeline.getProperty("coins"),LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	
	/**
	 * Chart triggered by prepareTea: disables the panel, heats, waits for reachMax from the
	 * environment lifeline, makes tea and re-enables the panel.
	 */
	public void createLSC2(){
	
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		
		LSCLifeline coinValidatorLifeline=lsc2.createLSCLifeline("coinValidator","CoinValidator",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline thermostatLifeline = lsc2.createLSCLifeline("env", "env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,  Binding.STATIC);
		
		lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);
				
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool",ArgumentType.BOOLEAN,"false",MessageArgType.EXACT)); 

		
		// Argument false with a Set action on enable, so the panel is disabled while the drink is
		// prepared.
		LSCMessage setEnable = lsc2.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params1, "void",	Temperature.Hot, ExecutionKind.EXECUTE);
		
		setEnable.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable.setActionOnProperty(LSCActionOnProperty.Set);
		
		//hot water is provided whenever heat action issued
		lsc2.createLSCMessage(panelLifeline, thermostatLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		// Hot but monitored: the chart waits for the environment lifeline to send reachMax and
		// does not issue it, and makeTea follows only after it arrives.
		lsc2.createLSCMessage(thermostatLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool",ArgumentType.BOOLEAN,"true",MessageArgType.EXACT)); 
		
		// Second setEnable, argument true, reverses the false set earlier in this chart.
		LSCMessage setEnable2 = lsc2.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params3, "void",	Temperature.Hot, ExecutionKind.EXECUTE);
		
		setEnable2.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable2.setActionOnProperty(LSCActionOnProperty.Set);
		
		
	}
	

	/**
	 * Chart triggered by makeTea: serveTea follows, then a hot coins>=3 check across three
	 * lifelines, then coins is reset to 0.
	 */
	public void createLSC3(){
		
		LSCInteraction lsc3=spoCollaboration.createLSC("LSC3");
		
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc3.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,  Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);
		
		
		// The same makeTea that createLSC2 executes is monitored here, so that chart's output
		// triggers this one.
		lsc3.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		//hidden Event
		lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		// Uses the same name, text and constraint as the condition in createLSC1 but spans all
		// three lifelines.
		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		// Hot, unlike the cold check in createLSC1, so in the usual LSC reading coins must be at
		// least 3 when this point is reached.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);	
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual,coinValidatorLifeline,coinValidatorLifeline.getProperty("coins"),LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		
		// Same reset to 0 as in createLSC0, done after serving, so a new drink starts again from a
		// count of 0 inserted coins.
		LSCMessage setCoins = lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void",	Temperature.Hot, ExecutionKind.EXECUTE);
		
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
	}
	

	/**
	 * Chart triggered when the user retrieves coins while the panel is enabled; it covers
	 * serveTea, returning the coins and resetting the count.
	 */
	public void createLSC4(){
		
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		
		LSCLifeline userLifeline=lsc4.createLSCLifeline("User","User",LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM,  Binding.STATIC);
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "DrinkDispenser", LifelineType.SYSTEM,  Binding.STATIC);
		
		
		lsc4.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		// Cold condition across three lifelines on the enable property; when enable is not true,
		// the chart ends here under the usual LSC reading.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("enable==true", sync, "enable==true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();		
		Property enableProp=panelLifeline.getProperty("enable");		
		// Reads enable from the panel lifeline, unlike the coin checks, which read coins from the
		// coin validator.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,panelLifeline, enableProp, LSCLogicalOperator.And));		
		cond.setConstrExpressions(constrExpressions);
		// Cold and monitored, so serveTea is observed here, not executed.
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);
		//TeaJobDone cond
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", dispenserLifeline, "false");
		invariant.setTemperature(Temperature.Hot);	
		
		lsc4.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("X", "int", "0", MessageArgType.EXACT));

		// Same reset of coins to 0 as in the other charts; only the parameter name differs.
		LSCMessage setCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void",	Temperature.Hot, ExecutionKind.EXECUTE);
		
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);

	
		// Cold false condition on the coin validator; in the usual LSC reading a false cold
		// condition ends the chart without error.
		LSCStateInvariant invariant2 = lsc4.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
		invariant2.setTemperature(Temperature.Cold);
	}
	
	
	
}
