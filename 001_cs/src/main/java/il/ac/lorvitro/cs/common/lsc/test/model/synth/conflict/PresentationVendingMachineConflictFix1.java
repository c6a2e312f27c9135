/*
 * Builds a tea vending machine specification as a set of live sequence charts, written as a test
 * that saves the resulting model. The test method names the inherited model, stores a new
 * collaboration in the shared field, and then calls the LSC builders one to four before saving, so
 * every builder depends on that field already being set. Each builder creates its own lifelines
 * and messages. Each chart after the first opens with a cold monitored message whose name matches
 * a hot message of an earlier chart: prepareTea, then makeTea, then serveTea. The coins and
 * enabled properties are created only in LSC0 and LSC1, and the other charts look them up by name
 * on their own lifelines.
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
 * Test case that relies on the inherited model and save from LSCElementTest.
 */
public class PresentationVendingMachineConflictFix1 extends LSCElementTest {

	/**
	 * The collaboration that owns every chart; it stays null until the test method assigns it, so
	 * calling a createLSC method first would fail on this field.
	 */
	LSCCollaboration	spoCollaboration;

	/**
	 * Calls the builders in a fixed order and saves only after all four have run, so the saved
	 * model holds LSC1 to LSC4. LSC0 is never called here and is not part of what is saved.
	 */
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineFixed");
		spoCollaboration = model.createLSCCollaboration();

		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		save(model);
	}
	
	
	/**
	 * Builds a machine-on chart in which a monitored turnMachineOn is followed by a Sync condition
	 * and then a hot setEnabled(true). Unlike LSC1, it creates the coins and enabled properties
	 * without default values.
	 */
	public void createLSC0(){
		LSCInteraction lsc0 = spoCollaboration.createLSC("LSC0");
		LSCLifeline userLifeline        = lsc0.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline       = lsc0.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline   = lsc0.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc0.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		
		//LSC0.1: Machine On
		lsc0.createLSCMessage(userLifeline, panelLifeline , "turnMachineOn", Temperature.Cold, ExecutionKind.MONITORED);
		// Lists the lifelines that the Sync condition spans: every system lifeline in this chart,
		// but not the user.
		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(panelLifeline);
		lifelines.add(coinValidatorLifeline);
		lifelines.add(dispenserLifeline);
		lsc0.createLSCOpaqueCondition("Sync", lifelines, "true");
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		// The dispenser sends setEnabled to the panel with the exact boolean true. The two calls
		// that follow tie this message to a Set of the panel's enabled property.
		LSCMessage setEnabled2 = lsc0.createLSCMessage(dispenserLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);

	}
	
	/**
	 * Builds the coin chart: a monitored insertCoin, a hot executed incCoins, a cold check that
	 * coins is at least 3, and then prepareTea, which triggers LSC2.
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1"); 
		LSCLifeline userLifeline        = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline       = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
			
		//LSC1.1: User inserts coin - MONITORED
		lsc1.createLSCMessage(userLifeline, panelLifeline , "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		//LSC1.2: Panel Increments Coin Value - EXECUTE
		// adding properties
		Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());// default value "0"
		// The counter starts at zero, so three runs of this chart (three incCoins increments) are
		// needed before the coins>=3 condition holds: 0 to 1 to 2 to 3.
		coins.setDefault("0");
		// panel is enabled by default
		Property enabled = panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		// The panel starts enabled, which LSC4's enabled==true check reads.
		enabled.setDefault("true");
		// Marking incCoins with the coins property and the Increment action states that this
		// message changes the counter, not merely sends a signal.
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
		
		//LSC1.3: Machine is ready at 3 coins: MONITORED
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		// The opaque condition carries the same text as both its name and its expression, and only
		// the cashier lifeline synchronizes on it.
		LSCStateInvariant cond = lsc1.createLSCOpaqueCondition("coins>=3",sync,"coins>=3");
	    // A cold, monitored condition rather than a hot one, so this check observes the state and
	    // does not demand it.
	    cond.setTemperature(Temperature.Cold);
	    cond.setExecution(ExecutionKind.MONITORED);
	    cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		// Gives the same test in structured form: the cashier's coins property compared with the
		// value 3 through GreatEqual. It is a single expression, so the And operator joins nothing
		// else here.
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		//LSC1.4: Panel Prepares tea (EXECUTE)
		lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * Builds the tea preparation chart, triggered by the prepareTea message that LSC1 sends.
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2"); 
		
        LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM,Binding.STATIC);
        LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
        LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM,Binding.STATIC);
        // An environment lifeline: the panel executes heat toward it and only monitors the
        // reachMax that comes back.
        LSCLifeline thermostatLifeline = lsc2.createLSCLifeline("env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);
        
		//LSC2.1: Prepare Tea
		lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);
		//LSC2.2: Heat
		lsc2.createLSCMessage(panelLifeline, thermostatLifeline,"heat",Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(thermostatLifeline, panelLifeline,"reachMax",Temperature.Hot, ExecutionKind.MONITORED);
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		// A self message that sets enabled to false after heating. Between the two setEnabled
		// calls the panel is disabled while makeTea is sent.
		LSCMessage  setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline,"setEnabled",params1,"void",Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
		
		//LSC2.4: Panel Prepares tea
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",Temperature.Hot, ExecutionKind.EXECUTE);
		
		//LSC2.5: Enable machine
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		// Sets enabled back to true after makeTea, so the panel is enabled again when this chart
		// ends.
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);

	}
	
	/**
	 * Builds the serving chart: a monitored makeTea, an executed serveTea, a hot coins>=3
	 * condition, and then a decrement of the coins counter.
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3"); 
		
		LSCLifeline panelLifeline       = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline   = lsc3.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		
		//LSC3.1: Machine Makes Tea: MONITORED
		lsc3.createLSCMessage(panelLifeline, dispenserLifeline , "makeTea", Temperature.Cold, ExecutionKind.MONITORED);		
		
		//LSC3.2: Dispenser Serves Tea (EXECUTE)
		lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// LSC3.2 Annotation - Synchronization
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
	    sync.add(dispenserLifeline);
	    sync.add(panelLifeline);
	    // Unlike LSC1's cold condition on a single lifeline, this one is hot and synchronizes the
	    // cashier, dispenser and panel lifelines.
	    LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins>=3",sync,"coins>=3");
	    cond.setTemperature(Temperature.Hot);
	    cond.setExecution(ExecutionKind.MONITORED);
	    cond.setArgumentValueType(MessageArgType.SYMBOLIC);

	    List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// The structured form of the condition, the same coins GreatEqual 3 test that LSC1 uses.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		//LSC3.4 Serve tea action => decrease coins counter
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The parameter type is given as the plain string "int", not an ArgumentType. The exact
		// value 3 matches the threshold checked just before it.
		params2.add(new MessageParameter("coinsDec","int","3", MessageArgType.EXACT));
		// A self message on the cashier. The two calls that follow bind it to a Decrement of
		// coins.
		LSCMessage decCoins=lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins",params2,"void", Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
	/**
	 * Builds the coin-return chart, in which a user's retrieveCoins leads, through conditions, to
	 * takeCoins and a reset of the counter.
	 */
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4"); 
		
		LSCLifeline userLifeline        = lsc4.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);

		LSCLifeline panelLifeline       = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline   = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		
		
		//LSC4.1: Retrieve Coins  to reset balance MONITORED
		lsc4.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		
		//LSC4.1 Annotation CONDITION- enabled==true; Temp=Cold
		// annotating state invariant
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		// A cold, symbolic condition that enabled is true, spanning all three system lifelines.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("enabled==true",sync,"enabled==true");
	    cond.setTemperature(Temperature.Cold);
	    cond.setExecution(ExecutionKind.MONITORED);
	    cond.setArgumentValueType(MessageArgType.SYMBOLIC);

	    List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
	    // The property is looked up on this chart's own panel lifeline, by the same name that LSC1
	    // created it under.
	    Property enabledProp = panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enabledProp , LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		//LSC4.2 - Dispenser marks as processed.
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);
		// This overload takes a single lifeline, not a list.
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false",dispenserLifeline,"false");
		// Hot, so the constant false cannot be passed the way a cold check can.
		invariant.setTemperature(Temperature.Hot);
		
		//LSC4.3 - Return Coins (hot) 
		lsc4.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		// An exact 0 passed to setCoins, which the Set action writes into coins, resetting the
		// counter however many coins were inserted.
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		LSCMessage setCoins=lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins",params2,"void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		//LSC4.4 Annotation- Temperature=Cold
		LSCStateInvariant invariant2 = lsc4.createLSCOpaqueCondition("false",coinValidatorLifeline,"false");
		// Made cold, unlike the hot false condition on the dispenser above.
		invariant2.setTemperature(Temperature.Cold);		
		
	}

}
