/*
 * Builds and saves a vending-machine model made of five live sequence charts, LSC0 to LSC4, inside
 * one collaboration. The test method names the inherited model, creates the collaboration into the
 * shared field, then calls each chart builder in turn before saving. Each builder creates its own
 * lifelines, a cold monitored trigger message, hot executed reactions, and conditions whose
 * symbolic constraint expressions read the coins and enable properties. Only LSC0 declares those
 * two properties; the later charts look them up by name on their own lifelines, so the names must
 * stay matching.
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
 * 
 * Version with constraint expressions for property set.
 *
 */
public class CreateVendingMachineConflictPartialFix3Workaround extends LSCElementTest {
	/**
	 * Set by the test method before any builder runs; each createLSC method dereferences it, so
	 * calling a builder on its own first throws a NullPointerException.
	 */
	LSCCollaboration spoCollaboration; 
	
	/**
	 * The builders run in chart order 0 to 4, and save comes last so the written model already
	 * holds every chart built here.
	 */
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineConflictPartialFix3");

		spoCollaboration = model.createLSCCollaboration();
		
		createLSC0();
		createLSC1();
		createLSC2();

    	createLSC3();
    	createLSC4();
		
		save(model);
	}

	/**
	 * Start-up chart: a cold monitored turnMachineOn from the user triggers it, a Sync condition
	 * lines up panel, coin validator and dispenser, and then the system resets coins to 0 and
	 * enables the panel.
	 */
	public void createLSC0(){		
		LSCInteraction lsc0=spoCollaboration.createLSC("LSC0");
		LSCLifeline userLifeline=lsc0.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline=lsc0.createLSCLifeline("panel", "Panel",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline=lsc0.createLSCLifeline("dispenser", "DrinkDispenser",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline=lsc0.createLSCLifeline("coinValidator", "CoinValidator",LifelineType.SYSTEM, Binding.STATIC);
		
		// Coins is typed by the toString name of SPOInt16 and enable by that of BOOLEAN; these are
		// the only createProperty calls in the model, so every later getProperty lookup depends on
		// these two names.
		coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		panelLifeline.createProperty("enable", ArgumentType.BOOLEAN.toString());
		
		lsc0.createLSCMessage(userLifeline, panelLifeline, "turnMachineOn", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> lifelines1 = new ArrayList<LSCLifeline>();
		lifelines1.add(panelLifeline);
		lifelines1.add(coinValidatorLifeline);
		lifelines1.add(dispenserLifeline);
		
		// An opaque condition with text true over three lifelines serves as a synchronisation
		// point, so the hot executions below come after all three reach it.
		lsc0.createLSCOpaqueCondition("Sync", lifelines1, "true");

        //Set coins to zero
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The value 0 is EXACT, so the argument is fixed rather than symbolic; its type is the
		// plain string int, unlike the SPOInt16 type of the property it sets.
		params2.add(new MessageParameter("parX3int","int","0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc0.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		// Linking the message to coins with action Set records that executing setCoins assigns its
		// argument to coins, the value the coins>=3 conditions in LSC1 and LSC3 read.
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		//enable the panel
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool",ArgumentType.BOOLEAN,"true", MessageArgType.EXACT));
		// setEnable goes from the dispenser to the panel with true; this is the value the
		// enable==true condition in LSC4 tests.
		LSCMessage setEnable2 = lsc0.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnable2.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable2.setActionOnProperty(LSCActionOnProperty.Set);
	}

	// correct direction of coins increase (coins++ for insertCoin)
	public void createLSC1(){		
		LSCInteraction lsc1=spoCollaboration.createLSC("LSC1");
		LSCLifeline userLifeline=lsc1.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline=lsc1.createLSCLifeline("panel", "Panel",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline=lsc1.createLSCLifeline("coinValidator", "CoinValidator",LifelineType.SYSTEM, Binding.STATIC);
		
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		// Hot and executed, so once insertCoin is observed the system must send incCoins; the
		// Increment action below ties it to the coins property.
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		//stating explicitly that property 'coins' should change on system coinvalidator
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		// Besides the opaque text, the condition gets a structured form below: a constraint
		// expression comparing coins with 3 through GreatEqual.
		LSCStateInvariant cond=lsc1.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
			// Cold and monitored: with coins still below 3, e.g. 2, the chart is left without
			// violation and prepareTea is not required; at 3 or more the hot prepareTea must
			// follow.
			cond.setTemperature(Temperature.Cold);
			cond.setExecution(ExecutionKind.MONITORED);
			cond.setArgumentValueType(MessageArgType.SYMBOLIC);
			List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
			// Arguments are the kind PROPERTY_VALUE_EXPR, the bound 3, the operator, the lifeline
			// and property whose value is compared, and And as the logical connective.
			constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"),  LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		// prepareTea executed here is the cold monitored trigger of LSC2, chaining the two charts.
		lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	public void createLSC2(){		
		// Heating chart: prepareTea triggers it, the panel sends heat to an environment lifeline,
		// waits for the monitored reachMax, then executes makeTea, which triggers LSC3.
		LSCInteraction lsc2=spoCollaboration.createLSC("LSC2");
		LSCLifeline coinValidatorLifeline=lsc2.createLSCLifeline("coinValidator", "CoinValidator",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline=lsc2.createLSCLifeline("panel", "Panel",LifelineType.SYSTEM, Binding.STATIC);
		// Named thermostatLifeline but created as env of type ENVIRONMENT, so heat leaves the
		// system and reachMax is an event the system only observes.
		LSCLifeline thermostatLifeline=lsc2.createLSCLifeline("env", "env",LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline dispenserLifeline=lsc2.createLSCLifeline("dispenser", "DrinkDispenser",LifelineType.SYSTEM, Binding.STATIC);
		
		lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(panelLifeline, thermostatLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(thermostatLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
    public void createLSC3(){		
		// Serving chart triggered by makeTea: disable the panel, serve tea, check coins>=3 across
		// three lifelines, reset coins to 0, sync, and enable the panel again.
		LSCInteraction lsc3=spoCollaboration.createLSC("LSC3");
		LSCLifeline panelLifeline=lsc3.createLSCLifeline("panel", "Panel",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline=lsc3.createLSCLifeline("dispenser", "DrinkDispenser",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline=lsc3.createLSCLifeline("coinValidator", "CoinValidator",LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool",ArgumentType.BOOLEAN,"false", MessageArgType.EXACT));
		// Sending false sets enable, so it stays false until setEnable2 at the end of this chart
		// sets it back to true.
		LSCMessage setEnable = lsc3.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnable.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable.setActionOnProperty(LSCActionOnProperty.Set);
		
		//Dispense tea
		lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		LSCStateInvariant cond=lsc3.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
			// Hot here, unlike the cold condition of the same text in LSC1: reaching it with coins
			// below 3 is a violation rather than an exit from the chart.
			cond.setTemperature(Temperature.Hot);
			cond.setExecution(ExecutionKind.MONITORED);
			cond.setArgumentValueType(MessageArgType.SYMBOLIC);
			List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
			constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		//Set coins to zero
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int","int","0", MessageArgType.EXACT));
		// The reset comes after the check, so the next round starts collecting coins again from 0.
		LSCMessage setCoins = lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
       List<LSCLifeline> lifelines2 = new ArrayList<LSCLifeline>();
		lifelines2.add(coinValidatorLifeline);
		lifelines2.add(dispenserLifeline);
		// This Sync spans only the coin validator and dispenser and comes between the coins reset
		// and the final setEnable.
		lsc3.createLSCOpaqueCondition("Sync", lifelines2, "true");

		//enable the panel
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool",ArgumentType.BOOLEAN,"true", MessageArgType.EXACT));
		LSCMessage setEnable2 = lsc3.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnable2.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable2.setActionOnProperty(LSCActionOnProperty.Set);
	}
    
    public void createLSC4(){		
		// Coin-return chart: retrieveCoins from the user triggers it, and a cold enable==true
		// condition over three lifelines limits it to an enabled panel.
		LSCInteraction lsc4=spoCollaboration.createLSC("LSC4");
		LSCLifeline userLifeline=lsc4.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline=lsc4.createLSCLifeline("coinValidator", "CoinValidator",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline=lsc4.createLSCLifeline("panel", "Panel",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline=lsc4.createLSCLifeline("dispenser", "DrinkDispenser",LifelineType.SYSTEM, Binding.STATIC);

		lsc4.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		LSCStateInvariant cond=lsc4.createLSCOpaqueCondition("enable==true", sync, "enable==true");
			cond.setTemperature(Temperature.Cold);
			cond.setExecution(ExecutionKind.MONITORED);
			cond.setArgumentValueType(MessageArgType.SYMBOLIC);
			List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
			// Fetched into a local so the same Property goes into the constraint, which compares
			// it with true through Equal.
			Property enableProp =panelLifeline.getProperty("enable");
			constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enableProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		// A monitored serveTea followed by a hot false condition makes serving tea at this point a
		// violation, so after retrieveCoins with the panel enabled the dispenser must not serve.
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);
		LSCStateInvariant invariant=lsc4.createLSCOpaqueCondition("false", dispenserLifeline, "false");
			invariant.setTemperature(Temperature.Hot);
		// takeCoins returns the coins to the user, and setCoins then sets coins to 0 through its
		// EXACT parameter X.
		lsc4.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("X","int","0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		// A cold false condition at the end: reaching it leaves the chart without a violation.
		LSCStateInvariant invariant2=lsc4.createLSCOpaqueCondition("false", coinValidatorLifeline, "false");
			invariant2.setTemperature(Temperature.Cold);
	}
    

}
