/*
 * Builds a vending-machine model of six live sequence charts in a single collaboration and saves
 * it. The test method names the inherited model, creates the collaboration, then calls createLSC1
 * to createLSC6 in order, each adding one chart to the shared spoCollaboration field, and finally
 * saves the model. The charts share the cashier's integer property coins and the panel's boolean
 * property enabled: createLSC1 is the only method that creates them with createProperty, and the
 * later charts fetch them by name through getProperty. Coins go up one per insertCoin, are tested
 * against 3 before tea is made, are decremented by 3 when tea is made, and are set back to 0 when
 * coins are retrieved.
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

public class VendingMachineSynthesisGood5Conflict2 extends LSCElementTest {
	/**
	 * Created at the start of the test method and read by every createLSC method, so those methods
	 * must run only after it is set.
	 */
	LSCCollaboration spoCollaboration;

	
	/**
	 * Runs the whole build. Creating the collaboration comes first because each createLSC method
	 * calls createLSC on it, and save comes last so that all six charts are in the model when it
	 * is written.
	 */
	public void testCreateVendingMachineConflictLSC() {		
		model.setName("VendingMachineSynthesisGood5Conflict2");
		
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();
		createLSC5();
		createLSC6();
		save(model);
	}
	
	/**
	 * The InsertCoins chart starts on the cold, monitored insertCoin message from the user. It
	 * answers with a hot, executed incCoins that increments coins. Because coins defaults to "0",
	 * three insertCoin events bring it from 0 through 1 and 2 to 3, which is the value the
	 * PrepareTeaOK chart tests for.
	 */
	public void createLSC1() {
		LSCInteraction lsc1 = spoCollaboration.createLSC("InsertCoins");
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline panelLifeline = lsc1.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc1.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc1.createLSCMessage(userLifeline, panelLifeline, "insertCoin", Temperature.Cold, ExecutionKind.MONITORED);
		
		// Both properties are declared here with their defaults. The later charts only look them
		// up by name, so they rely on this method having run first.
		Property coins =  coinValidatorLifeline.createProperty("coins", ArgumentType.SPOInt16.toString());
		coins.setDefault("0");
		
		Property enabled =  panelLifeline.createProperty("enabled", ArgumentType.BOOLEAN.toString());
		enabled.setDefault("true");
		
		LSCMessage inc = lsc1.createLSCMessage(panelLifeline, coinValidatorLifeline, "incCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		inc.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		inc.setActionOnProperty(LSCActionOnProperty.Increment);
	}
	
	
	/**
	 * PrepareTeaOK starts on prepareTea and goes on only when coins equals 3. It then heats
	 * through the environment lifeline, waits for reachMax, sets enabled to false, sends makeTea
	 * to the dispenser and sets enabled back to true. Enabled is therefore false from after
	 * reachMax until makeTea has been sent.
	 */
	public void createLSC2() {
		LSCInteraction lsc2 = spoCollaboration.createLSC("PrepareTeaOK");
		LSCLifeline userLifeline = lsc2.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc2.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc2.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc2.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline envLifeline = lsc2.createLSCLifeline("Heater", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);

		lsc2.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

		// Lists the lifelines that the condition below spans, so the cashier and the panel must
		// both reach it together.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Compares the cashier's coins property with the constant "3" using Equal. With only one
		// expression, the And operator has nothing else to join.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));
		
		LSCStateInvariant cond = lsc2.createStructuredCondition("coins==3", sync, constrExpressions);
		// The condition is cold and monitored. It picks this chart for the coins==3 case, and the
		// PrepareTeaFail chart, which starts on the same prepareTea message, takes the coins<3
		// case.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		lsc2.createLSCMessage(panelLifeline, envLifeline, "heat", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc2.createLSCMessage(envLifeline, panelLifeline, "reachMax", Temperature.Hot, ExecutionKind.MONITORED);
		List<MessageParameter> params1 = new ArrayList<MessageParameter>();
		// The exact boolean argument "false" is the value that the Set action below writes into
		// enabled.
		params1.add(new MessageParameter("parX2bool", ArgumentType.BOOLEAN, "false", MessageArgType.EXACT));
		LSCMessage setEnabled = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params1, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc2.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<MessageParameter> params3 = new ArrayList<MessageParameter>();
		// The second setEnabled passes "true" and so restores the default enabled value after
		// makeTea.
		params3.add(new MessageParameter("parX4bool", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT));
		LSCMessage setEnabled2 = lsc2.createLSCMessage(panelLifeline, panelLifeline, "setEnabled", params3, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setEnabled2.setChangedProperty(panelLifeline.getProperty("enabled"));
		setEnabled2.setActionOnProperty(LSCActionOnProperty.Set);
	}

	
	/**
	 * PrepareTeaFail starts on the same prepareTea message as PrepareTeaOK and uses the
	 * complementary test coins<3. When it holds, the cashier beeps and the panel prints an error.
	 * For example, after two insertCoin events coins is 2, so this chart's condition holds and
	 * PrepareTeaOK's equality test does not.
	 */
	public void createLSC3() {
		LSCInteraction lsc3 = spoCollaboration.createLSC("PrepareTeaFail");
		LSCLifeline userLifeline = lsc3.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc3.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc3.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);

		lsc3.createLSCMessage(userLifeline, panelLifeline, "prepareTea", Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Less, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		LSCStateInvariant cond = lsc3.createStructuredCondition("coins<3", sync, constrExpressions);
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);

		lsc3.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "beep", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc3.createLSCMessage(panelLifeline, panelLifeline, "printErrorMassage", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	
	/**
	 * MakeTea is triggered by the makeTea message that PrepareTeaOK sends. It serves tea, requires
	 * coins==3 across the cashier, dispenser and panel, and then decrements coins by the exact
	 * argument 3. For example, coins goes from 3 to 0.
	 */
	public void createLSC4() {
		LSCInteraction lsc4 = spoCollaboration.createLSC("MakeTea");
		LSCLifeline panelLifeline = lsc4.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc4.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc4.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
	
		lsc4.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc4.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);	
		sync.add(dispenserLifeline);
		sync.add(panelLifeline);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "3", LSCOperator.Equal, coinValidatorLifeline, coinValidatorLifeline.getProperty("coins"), LSCLogicalOperator.And));

		LSCStateInvariant cond = lsc4.createStructuredCondition("coins==3", sync, constrExpressions);
		// Unlike the cold conditions in the other charts, this one is hot, so here coins==3 is
		// required rather than used only to choose a case.
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The exact argument 3 is the amount that the Decrement action on coins subtracts.
		params2.add(new MessageParameter("coinsDec", "int", "3", MessageArgType.EXACT));
		LSCMessage decCoins = lsc4.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "decCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		decCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		decCoins.setActionOnProperty(LSCActionOnProperty.Decrement);
	}
	
	/**
	 * CleanDispenser waits for three makeTea/serveTea pairs in a row and then executes clean on
	 * the dispenser. Each makeTea is cold and monitored and each serveTea is hot and executed, so
	 * every third tea served leads to clean.
	 */
	public void createLSC5() {
		LSCInteraction lsc5 = spoCollaboration.createLSC("CleanDispenser");
		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
	
		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc5.createLSCMessage(panelLifeline, dispenserLifeline, "makeTea", Temperature.Cold, ExecutionKind.MONITORED);
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Hot, ExecutionKind.EXECUTE);

		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "clean", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * RetrieveCoins starts on retrieveCoins from the environment, and the rest of the chart
	 * follows only while the panel's enabled is true. A monitored serveTea is then followed by a
	 * hot opaque condition whose text is "false". After that the cashier hands coins back with
	 * takeCoins, sets coins to 0, and reaches a cold opaque "false" condition.
	 */
	public void createLSC6() {
		LSCInteraction lsc5 = spoCollaboration.createLSC("RetrieveCoins");
		LSCLifeline envLifeline = lsc5.createLSCLifeline("Env", "Env", LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline coinValidatorLifeline = lsc5.createLSCLifeline("cashier", "Cashier", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline panelLifeline = lsc5.createLSCLifeline("panel", "Panel", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline dispenserLifeline = lsc5.createLSCLifeline("dispenser", "Dispenser", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc5.createLSCMessage(envLifeline, coinValidatorLifeline, "retrieveCoins", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The enabled==true condition spans the cashier, the panel and the dispenser, so it
		// synchronizes all three system lifelines at that point.
		List<LSCLifeline> sync = new LinkedList<LSCLifeline>();
		sync.add(coinValidatorLifeline);
		sync.add(panelLifeline);
		sync.add(dispenserLifeline);
		
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		// Enabled is read from the panel lifeline. That property is the one PrepareTeaOK sets to
		// false during heating and back to true after makeTea.
		Property enabledProp = panelLifeline.getProperty("enabled");
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "true", LSCOperator.Equal, panelLifeline, enabledProp, LSCLogicalOperator.And));

		LSCStateInvariant cond = lsc5.createStructuredCondition("enabled==true", sync, constrExpressions);
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		lsc5.createLSCMessage(dispenserLifeline, dispenserLifeline, "serveTea", Temperature.Cold, ExecutionKind.MONITORED);
		// An opaque condition takes its expression as plain text, here "false", on the dispenser
		// alone. It is marked hot right after it is created.
		LSCStateInvariant invariant = lsc5.createLSCOpaqueCondition("false", dispenserLifeline, 
    	   "false");
		invariant.setTemperature(Temperature.Hot);
		
		lsc5.createLSCMessage(coinValidatorLifeline, envLifeline, "takeCoins", Temperature.Hot, ExecutionKind.EXECUTE);
		
		List<MessageParameter> params2 = new ArrayList<MessageParameter>();
		// The exact int argument "0" is the value that the Set action writes into coins. For
		// example, coins of 2 become 0 regardless of their earlier value.
		params2.add(new MessageParameter("parX3int", "int", "0", MessageArgType.EXACT));
		LSCMessage setCoins = lsc5.createLSCMessage(coinValidatorLifeline, coinValidatorLifeline, "setCoins", params2, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setCoins.setChangedProperty(coinValidatorLifeline.getProperty("coins"));
		setCoins.setActionOnProperty(LSCActionOnProperty.Set);
		
		// This second opaque "false" condition sits on the cashier after setCoins and is cold,
		// unlike the hot one on the dispenser.
		LSCStateInvariant invariant2 = lsc5.createLSCOpaqueCondition("false", coinValidatorLifeline, 
	    		   "false");
		invariant2.setTemperature(Temperature.Cold);
		
	}
}
