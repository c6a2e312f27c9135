/*
 * Builds a vending-machine LSC model as a test. It creates one collaboration on the inherited
 * model, and four scenario methods each add one interaction with its lifelines, messages,
 * conditions and property actions before the model is saved. The scenarios share the
 * spoCollaboration field, so the collaboration must exist before any createLSC method runs.
 * Lifelines named cashier, panel, dispenser and User recur across interactions with the same names
 * and classes. The coins and enabled properties are looked up by name through getProperty.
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
 * Gets the model field and the save method from LSCElementTest, since neither is declared here.
 */
public class VendingMachineSynthesisGood2 extends LSCElementTest {

	/**
	 * Set by testCreateVendingMachineConflictLSC. Every createLSC method calls createLSC on it, so
	 * calling one of them before the test method has set it throws a NullPointerException.
	 */
	LSCCollaboration spoCollaboration;

	/**
	 * The four calls fix the order in which the interactions are added to the collaboration. save
	 * comes after them, so it sees the finished model.
	 */
	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineSynthesis");

		spoCollaboration = model.createLSCCollaboration();

		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();

		save(model);

	}

	/**
	 * Builds interaction LSC0. User turns the machine on, then the cashier's coins is set to 0 and
	 * the panel's enabled is set to true. The properties are created here without default values,
	 * unlike in createLSC1.
	 */
	public void createLSC0() {
		LSCInteraction lsc0 = spoCollaboration.createLSC("LSC0");

		LSCLifeline userLifeline = lsc0.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc0.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc0.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc0.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);

		// Both properties must exist before the getProperty calls further down, which pass them to
		// setChangedProperty.
		coinValidatorLifeline.createProperty("coins",
				ArgumentType.SPOInt16.toString());

		panelLifeline.createProperty("enabled",
				ArgumentType.BOOLEAN.toString());

		// User sends the turnMachineOn message to start the collaboration

		lsc0.createLSCMessage(userLifeline, panelLifeline, "turnMachineOn",
				Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> lifelines1 = new ArrayList<LSCLifeline>();
		lifelines1.add(panelLifeline);
		lifelines1.add(coinValidatorLifeline);
		lifelines1.add(dispenserLifeline);
		

		// A constant-true condition spanning panel, cashier and dispenser, created between
		// turnMachineOn and the setCoins message.
		lsc0.createLSCOpaqueCondition("Sync", lifelines1,
				"true");
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		
		// Exact argument 0 is paired with the Set action on coins below.
		params2.add(new MessageParameter("parX3int", "int", "0",
				MessageArgType.EXACT));
		LSCMessage setCoins = lsc0.createLSCMessage(coinValidatorLifeline,
				coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);

		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN,
				"true", MessageArgType.EXACT));
		// Sent from dispenser to panel, with exact argument true and a Set action on the panel's
		// enabled.
		LSCMessage setEnabled2 = lsc0.createLSCMessage(dispenserLifeline,
				panelLifeline, "setEnabled", params3, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
	}

	/**
	 * Builds LSC1. After insertCoin, panel sends incCoins to the cashier. A cold condition then
	 * checks coins>=3, followed by prepareTea and decCoins with argument 3.
	 */
	public void createLSC1() {

		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");

		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);

		// User sends the insertCoin message to start the collaboration
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin",
				Temperature.Cold, ExecutionKind.MONITORED);

		// Object-initialization section
		Property property = coinValidatorLifeline.createProperty("coins",
				ArgumentType.SPOInt16.toString());
		// Default 0 gives coins a starting value. The same variable is then reused for the enabled
		// property, whose default is true.
		property.setDefault("0");		
		property = panelLifeline.createProperty("enabled",
				ArgumentType.BOOLEAN.toString());
		property.setDefault("true");
		
		// An Increment on coins with no argument, attached to incCoins from panel to cashier.
		// Example: starting from the default 0, the count has to reach 3 before coins>=3 can hold
		// and prepareTea can follow.
		LSCMessage setEnabled1 = lsc1.createLSCMessage(panelLifeline,
				coinValidatorLifeline, "incCoins", Temperature.Hot,
				ExecutionKind.EXECUTE);

		setEnabled1.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setEnabled1.setActionOnProperty(LSCActionOnProperty.Increment);
		
		List<LSCLifeline> sync1 = new LinkedList<LSCLifeline>();
		sync1.add(coinValidatorLifeline);

		// The condition text and the structured expression below both state coins>=3 on the
		// cashier, so keep them in step when changing the threshold. It is Cold and MONITORED,
		// like the opening message.
		LSCStateInvariant cond = lsc1.createLSCOpaqueCondition("coins>=3", sync1,
				"coins>=3");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		
		// Value 3, GreatEqual and the coins property reproduce the text coins>=3. The And operator
		// joins this term to any further terms in the list.
		constrExpressions
				.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
						"3", LSCOperator.GreatEqual, coinValidatorLifeline,
						coinValidatorLifeline.getProperty("coins"),
						LSCLogicalOperator.And));

		cond.setConstrExpressions(constrExpressions);

		// Cashier sends prepareTea to Panel

		lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline,
				"prepareTea", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params = new ArrayList<MessageParameter>();
		// Exact 3 matches the threshold just checked. With coins at 3, a Decrement by 3 takes it
		// to 0.
		params.add(new MessageParameter("coinsDec", "int", "3",
				MessageArgType.EXACT));

		LSCMessage decCoins = lsc1.createLSCMessage(coinValidatorLifeline,
				coinValidatorLifeline, "decCoins", params, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}

	// LSC2 serve tea
	public void createLSC2() {
		// insertCoin and prepareTea are Cold and MONITORED; the rest are Hot. After prepareTea,
		// the panel disables itself, heats, has tea made and re-enables itself.
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");

		// The collaboration has five participating objects
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		// The variable named thermostatLifeline is the environment lifeline env, which receives
		// heat and sends reachMax back.
		LSCLifeline thermostatLifeline = lsc2.createLSCLifeline("env", "env",
				LifelineType.ENVIRONMENT, Binding.STATIC);

		// User sends the insertCoin message to start the collaboration
		lsc2.createLSCMessage(userLifeline, panelLifeline, "insertCoin",
				Temperature.Cold, ExecutionKind.MONITORED);

		// Cashier sends the prepareTea message
		lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline,
				"prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN,
				"false", MessageArgType.EXACT));
		// Panel sends setEnabled to itself with false. The Set action makes enabled false between
		// prepareTea and the final setEnabled true.
		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline,
				panelLifeline, "setEnabled", params1, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);

		// turn burner on

		lsc2.createLSCMessage(panelLifeline, thermostatLifeline, "heat",
				Temperature.Hot, ExecutionKind.EXECUTE);

		// reachMax comes from the environment, so it is MONITORED rather than EXECUTE while still
		// being Hot.
		lsc2.createLSCMessage(thermostatLifeline, panelLifeline, "reachMax",
				Temperature.Hot, ExecutionKind.MONITORED);

		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",
				Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN,
				"true", MessageArgType.EXACT));
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline,
				panelLifeline, "setEnabled", params3, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
	}

	/**
	 * Creates the interaction named LSC4a. After a monitored makeTea, the dispenser executes
	 * serveTea. A Hot condition coins>=3 then spans cashier, dispenser and panel, and coins is
	 * decremented with argument 3.
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC4a");

		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc3.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea",
				Temperature.Cold, ExecutionKind.MONITORED);

		lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea",
				Temperature.Hot, ExecutionKind.EXECUTE);


		List<LSCLifeline> lifelines1 = new LinkedList<LSCLifeline>();
		lifelines1.add(coinValidatorLifeline);
		lifelines1.add(dispenserLifeline);
		lifelines1.add(panelLifeline);

		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins>=3", lifelines1,
				"coins>=3");
		// Hot here, whereas LSC1 uses Cold for the same check. The expression below is built the
		// same way as in LSC1.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<>();
		
		constrExpressions
				.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
						"3", LSCOperator.GreatEqual, coinValidatorLifeline,
						coinValidatorLifeline.getProperty("coins"),
						LSCLogicalOperator.And));

		cond.setConstrExpressions(constrExpressions);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("coinsDec", "int", "3",
				MessageArgType.EXACT));
		LSCMessage decCoins = lsc3.createLSCMessage(coinValidatorLifeline,
				coinValidatorLifeline, "decCoins", params2, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}

	/**
	 * Creates LSC4b. User's retrieveCoins is followed by a Cold condition that panel's enabled is
	 * true, then a monitored serveTea and a Hot false condition on the dispenser. After that the
	 * cashier sends takeCoins to User, sets coins to 0, and ends with a Cold false condition on
	 * itself.
	 */
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4b");

		LSCLifeline userLifeline = lsc4.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier",
				"Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser",
				"Dispenser", LifelineType.SYSTEM, Binding.STATIC);

		lsc4.createLSCMessage(userLifeline, coinValidatorLifeline,
				"retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> lifelines1 = new LinkedList<LSCLifeline>();
		lifelines1.add(coinValidatorLifeline);
		lifelines1.add(panelLifeline);
		lifelines1.add(dispenserLifeline);

		// Spans cashier, panel and dispenser, though the expression reads only the panel's
		// enabled. The text and the expression both state enabled==true.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("enabled==true", lifelines1,
				"enabled==true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		Property enabledProp = panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(
				ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal,
				panelLifeline, enabledProp, LSCLogicalOperator.And));

		cond.setConstrExpressions(constrExpressions);

		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline,
				"serveTea", Temperature.Cold, ExecutionKind.MONITORED);
		
		// Uses the overload that takes one lifeline, so this constant-false Hot condition covers
		// only the dispenser, right after serveTea.
		LSCStateInvariant invariant = lsc4.createLSCOpaqueCondition("false", dispenserLifeline,
				"false");
		invariant.setTemperature(Temperature.Hot);

		lsc4.createLSCMessage(coinValidatorLifeline,
				userLifeline, "takeCoins", Temperature.Hot,
				ExecutionKind.EXECUTE);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", "int", "0",
				MessageArgType.EXACT));
		// Same exact 0 and Set on coins as in createLSC0.
		LSCMessage setCoins = lsc4.createLSCMessage(coinValidatorLifeline,
				coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		// Constant-false condition on the cashier alone, Cold unlike the dispenser condition
		// above.
		LSCStateInvariant invariant2 = lsc4.createLSCOpaqueCondition("false", coinValidatorLifeline,
				"false");

		invariant2.setTemperature(Temperature.Cold);
	}
	
}
