/*
 * Builds a live-sequence-chart model of a tea vending machine with five charts in one
 * collaboration, then saves it. testCreateVendingMachineConflictLSC names the inherited model and
 * creates the collaboration in the shared field. It then calls the five chart builders in order,
 * and each one adds its own lifelines, messages and conditions to that collaboration. The charts
 * share state only through properties found by name on the coinValidator and panel lifelines.
 * coins is created in LSC0 and looked up in LSC1, LSC3 and LSC4, while enable is set in LSC0 and
 * LSC3 and tested in LSC4, so the call order must create a property before a later chart reads it.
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
 * Runs as a test through LSCElementTest, which supplies the model and save used below, since
 * neither is declared in this class.
 */
public class CreateVendingMachineConflict extends LSCElementTest {

    /**
     * Set only by testCreateVendingMachineConflictLSC, and every createLSCn method dereferences
     * it, so calling a builder on its own before that point would throw a NullPointerException.
     */
    LSCCollaboration spoCollaboration;

	public void testCreateVendingMachineConflictLSC() {
		model.setName("VendingMachineConflict");
		
		spoCollaboration = model.createLSCCollaboration();
		createLSC0();
		createLSC1();
		// LSC0 creates the enable property; LSC3's createProperty returns that one and sets its
		// default, and LSC4 looks it up.
		createLSC2();
		createLSC3();
		createLSC4();
		
		// Saves only after all five charts exist, so the written model holds the whole set.
		save(model);
	}
	
	// LSC0
	public void createLSC0() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC0");
		
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel","Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);
		
		// The only monitored message in this chart; every message after it is hot and executed.
		lsc1.createLSCMessage(userLifeline, panelLifeline, "turnMachineOn", Temperature.Cold, ExecutionKind.MONITORED);
		
		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(coinValidatorLifeline);
		lifelines.add(panelLifeline);
		// A condition whose text is always true and which spans coinValidator and panel, so both
		// lifelines meet here before their property updates.
		lsc1.createLSCOpaqueCondition("Sync", lifelines, "true");
		
		// Set the coins field of coinValidator to 0
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("parX1int", "int", "0", MessageArgType.EXACT));
		// coins is created here on the coinValidator lifeline with default "0"; the later charts
		// never create it and only look it up by name.
		Property coins = coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		coins.setDefault("0");
		// A self-message on coinValidator; setChangedProperty and the Set action tie its exact
		// argument 0 to the coins property.
		LSCMessage setCoins = lsc1.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coins);
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		// Set the enable field of panel to true
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		LSCMessage setEnable = lsc1.createLSCMessage(panelLifeline, panelLifeline, "setEnable", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		// enable is created inline here rather than kept in a local, and the Set action with
		// argument true links setEnable to it.
		setEnable.setChangedProperty(panelLifeline.createProperty("enable", ArgumentType.BOOLEAN.toString()));
		setEnable.setActionOnProperty(LSCActionOnProperty.Set);

	}
	
	// LSC1
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("LSC1");
		
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User","User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel","Panel", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc1.createLSCMessage(userLifeline, coinValidatorLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
				
		List<MessageParameter> incCoinsParams = new ArrayList<MessageParameter>();
		incCoinsParams.add(new MessageParameter("incCoinsPar", "int", "1", MessageArgType.EXACT));
		// Increments coins by the exact argument 1, so starting from 0, three insertCoin runs give
		// 1, 2, then 3.
		LSCMessage inc = lsc1.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "incCoins", incCoinsParams, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		// Cold, so while coins is below 3 the chart ends here without prepareTea; on the third
		// coin the condition holds and prepareTea is sent. The opaque text and the constraint
		// expression below both state coins >= 3.
		LSCStateInvariant cond = lsc1.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Compares coins on coinValidator with the literal 3 using GreatEqual, and the list holds
		// only this one expression.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		// Hot and executed, so this prepareTea from coinValidator to panel is the message LSC2
		// then monitors.
		lsc1.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Hot, ExecutionKind.EXECUTE);
		
	}
	
	// LSC2
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("LSC2");
		
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel","Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline termostatLifeline = lsc2.createLSCLifeline("Env","Env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser","DrinkDispenser", LifelineType.SYSTEM, Binding.STATIC);
		
		// Monitors the prepareTea that LSC1 sends, which links the two charts.
		lsc2.createLSCMessage(coinValidatorLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);
		
		// heat goes to the Env environment lifeline, and the hot monitored reachMax reply below
		// must arrive before makeTea is executed.
		lsc2.createLSCMessage(panelLifeline, termostatLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);

		lsc2.createLSCMessage(termostatLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
		
		// This makeTea is the trigger that LSC3 monitors.
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	// LSC3
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("LSC3");
		
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel","Panel", LifelineType.SYSTEM, Binding.STATIC); // Panel
        Property enable = panelLifeline.createProperty("enable", ArgumentType.BOOLEAN.toString());
        enable.setDefault("0");
		
		LSCLifeline dispenserLifeline = lsc3.createLSCLifeline("dispenser","DrinkDispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);
		
		// Monitors the makeTea sent at the end of LSC2.
		lsc3.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		
		lsc3.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
		
		
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		// The first setEnable sets enable to false on panel, before the coins check and reset.
		LSCMessage setEnable = lsc3.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnable.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable.setActionOnProperty(LSCActionOnProperty.Set);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		// Hot, unlike the cold coins check in LSC1, so reaching this point with coins below 3 is a
		// violation rather than an exit; the condition spans all three lifelines.
		LSCStateInvariant cond = lsc3.createLSCOpaqueCondition("coins>=3", sync, "coins>=3");
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.GreatEqual, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);
		
		
		// Set the coins field of coinValidator to 0
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		// coins goes back to 0, so after one tea the count has to climb to 3 again through LSC1's
		// increments.
		LSCMessage setCoins = lsc3.createLSCMessage(dispenserLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		// Set the enable field of panel to true
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		// The second setEnable restores enable to true, so the last value LSC3 leaves on panel
		// matches the one LSC0 sets.
		LSCMessage setEnable2 = lsc3.createLSCMessage(dispenserLifeline, panelLifeline, "setEnable", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnable2.setChangedProperty(panelLifeline.getProperty("enable"));
		setEnable2.setActionOnProperty(LSCActionOnProperty.Set);

	}
	
	// LSC4
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("LSC4");
		
		LSCLifeline userLifeline = lsc4.createLSCLifeline("User","User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("coinValidator", "CoinValidator", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel","Panel", LifelineType.SYSTEM, Binding.STATIC);
		
		// retrieveCoins from the user is the monitored trigger of this chart.
		lsc4.createLSCMessage(userLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		// Cold, so retrieveCoins while enable is false, for example between the two setEnable
		// messages of LSC3, ends this chart without returning coins.
		LSCStateInvariant cond = lsc4.createLSCOpaqueCondition("enable==true", sync, "enable==true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// enable is looked up by name on this chart's panel lifeline, because the constraint needs
		// the Property object and not just the opaque text.
		Property enableProp = panelLifeline.getProperty("enable");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enableProp, LSCLogicalOperator.And));
		cond.setConstrExpressions(constrExpressions);

		lsc4.createLSCMessage(coinValidatorLifeline, userLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);

		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
		// Decrements coins by the exact argument 3, so with coins at 3 this brings it to 0, the
		// same value LSC3's setCoins writes.
		LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
}
