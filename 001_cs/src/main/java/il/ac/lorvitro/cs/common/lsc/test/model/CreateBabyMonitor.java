/*
 * Builds an LSC model of a baby monitor and saves it, using the model and save method inherited
 * from LSCElementTest. testCreateBabyMonitor names the model, creates one shared collaboration,
 * calls one builder per chart in a fixed order, then saves; every builder writes into the
 * collaboration field, so that field must be set before any builder runs. Most builders have the
 * same shape: create a chart with a text description, declare its lifelines, add a cold monitored
 * trigger message, add a condition spanning the covered lifelines, then add executed responses,
 * sometimes inside alt or loop fragments. Message arguments are passed as MessageParameter lists
 * whose MessageArgType marks the value as an exact literal, a symbolic name or an opaque Java
 * expression over lifeline objects.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentKind;
import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCLogicalOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.internal.impl.UMLFactoryImpl;

/**
 * Test fixture whose single test method assembles the whole model; the public builder methods rely
 * on the collaboration field that the test method assigns first.
 */
public class CreateBabyMonitor extends LSCElementTest {
	/**
	 * Shared target of every createLSC call; it is null until testCreateBabyMonitor assigns it, so
	 * a builder called on its own would throw NullPointerException at its first line.
	 */
	private LSCCollaboration collaboration; 
	
	/**
	 * The call order fixes the order in which charts are added to the collaboration, and save
	 * comes last so the saved model holds all of them. For charts 13 and 14 the _SPO builders are
	 * the ones called; they also declare the Position enumeration and the antenna's position
	 * property.
	 */
	public void testCreateBabyMonitor() {
	
		model.setName("BabyMonitor");
		// Created once and reused by every builder, so all charts end up in the same
		// collaboration.
		collaboration = model.createLSCCollaboration();
		createLsc1();
		createLsc2();
		createLsc3();
		createLsc4();
		createLsc5();
		createLsc6();
		createLsc7();
		createLsc8();
		createLsc9();
		createLsc10();
		createLsc11();
		createLsc12();
		// Both _SPO builders create their charts under the plain names Lsc13 and Lsc14.
		createLsc13_SPO();
		createLsc14_SPO();
		
		// Runs after every builder, so the saved model includes each chart built above.
		save(model);
	}
	
	/**
	 * User click on the increase button, created Cold and MONITORED, is the trigger; the response
	 * is a Hot, EXECUTE increase self-message on the threshold lifeline, separated from the
	 * trigger by a condition spanning all three lifelines.
	 */
	public void createLsc1(){
		LSCInteraction lsc = collaboration.createLSC("Lsc1");
		lsc.setDescription("when the user clicks the increase_temperature_button, the temperature_threshold increases");

		LSCLifeline userLifeline = lsc.createLSCLifeline("user","Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline increase_temperature_buttonLifeline = lsc.createLSCLifeline("increase_temperature_button","TempIncrease", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline temperature_thresholdLifeline = lsc.createLSCLifeline("temperature_threshold","TemperatureThreshold", LifelineType.SYSTEM, Binding.STATIC);
	
		// Sender is the user lifeline and receiver the button lifeline, so this message crosses
		// lifelines, unlike the self-message response below.
		lsc.createLSCMessage(userLifeline, increase_temperature_buttonLifeline, "click", Temperature.Cold, ExecutionKind.MONITORED);
	
		// add state invariant start
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(increase_temperature_buttonLifeline);
		coveredLifelines.add(temperature_thresholdLifeline);

		// The returned condition is not kept, so unlike Lsc2 its temperature and execution kind
		// are not set here; its expression "true" always holds, so it acts only as a boundary
		// between trigger and response.
		lsc.createLSCOpaqueCondition("Mainchart Start", coveredLifelines, "true");
				
		// A self-message (sender and receiver are the same lifeline); Hot with EXECUTE makes it
		// the chart's required response to the click.
		lsc.createLSCMessage(temperature_thresholdLifeline, temperature_thresholdLifeline, "increase", Temperature.Hot, ExecutionKind.EXECUTE);

	}
	
	/**
	 * Mirror of Lsc1 for the decrease button and the decrease message; the only structural
	 * difference is that the start condition is explicitly made Cold and MONITORED.
	 */
	public void createLsc2(){
		LSCInteraction lsc = collaboration.createLSC("Lsc2");
		lsc.setDescription("when the user clicks the decrease_temperature_button, the temperature_threshold decreases");

		LSCLifeline userLifeline = lsc.createLSCLifeline("user","Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline decrease_temperature_buttonLifeline = lsc.createLSCLifeline("decrease_temperature_button","TempDecrease", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline temperature_thresholdLifeline = lsc.createLSCLifeline("temperature_threshold","TemperatureThreshold", LifelineType.SYSTEM, Binding.STATIC);

		lsc.createLSCMessage(userLifeline, decrease_temperature_buttonLifeline, "click", Temperature.Cold, ExecutionKind.MONITORED);
		
		// add state invariant start
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(decrease_temperature_buttonLifeline);
		coveredLifelines.add(temperature_thresholdLifeline);
		
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("Mainchart Start",coveredLifelines, "true");
		// These two setters overwrite whatever temperature and execution kind the condition
		// received when it was created.
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
				
		lsc.createLSCMessage(temperature_thresholdLifeline, temperature_thresholdLifeline, "decrease", Temperature.Hot, ExecutionKind.EXECUTE);

	}
	
	/**
	 * Builds a chart named Lsc3: any setTemperature on baby_unit is followed by an alt fragment
	 * over the light and threshold lifelines, whose one guarded operand holds a hot
	 * light.setState("on").
	 */
	public void createLsc3Old(){
		LSCInteraction lsc = collaboration.createLSC("Lsc3");
		
		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline lightLifeline = lsc.createLSCLifeline("light","Light", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline temperature_thresholdLifeline = lsc.createLSCLifeline("temperature_threshold","TemperatureThreshold", LifelineType.SYSTEM, Binding.STATIC);
				
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
		// A symbolic parameter named ANY with a null value, so the trigger is written without any
		// fixed temperature argument.
		MessageParameter param = new MessageParameter("ANY", "String", null, MessageArgType.SYMBOLIC);
		params.add(param);
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "setTemperature", params, "void", Temperature.Cold, ExecutionKind.MONITORED);
		
		// add state invariant start
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(lightLifeline);
		
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("Mainchart Start", coveredLifelines, "true");
		
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		coveredLifelines.clear();
		coveredLifelines.add(lightLifeline);
		coveredLifelines.add(temperature_thresholdLifeline);
		// The alt fragment covers light and threshold only; baby_unit is not in this list even
		// though the guard reads its temperature.
		LSCCombinedFragment alt = lsc.createLSCAltFragment("setState", coveredLifelines, 0);
		
		// Worked guard: if getTemperature() returns "30" and getValue() returns "25", 30 > 25 is
		// true and the operand's message applies; equal values such as "25" and "25" give false.
		// Both getters must return strings that Integer.parseInt accepts, otherwise it throws
		// NumberFormatException.
		LSCInteractionOperand operand = alt.createOpaqueOperand("baby_unit temperature > temperature_threshold", "Integer.parseInt(baby_unit.getTemperature()) > Integer.parseInt(temperature_threshold.getValue())");
		
		params.clear();
		// EXACT kind with value "on": the argument is that literal string rather than a symbol or
		// expression.
		param = new MessageParameter("state", "String", "on", MessageArgType.EXACT );
		params.add(param);
		// Passing operand as the last argument places the message inside the guarded alt operand
		// instead of on the chart's main sequence.
		lsc.createLSCMessage(lightLifeline, lightLifeline, "setState", params, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand);

	}

	
	/**
	 * Same shape as createLsc3Old with mobile_unit in place of light: when the temperature guard
	 * holds, mobile_unit performs a hot executed beep.
	 */
	public void createLsc4Old(){
		LSCInteraction lsc = collaboration.createLSC("Lsc4");
		
		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline mobile_unitLifeline = lsc.createLSCLifeline("mobile_unit","MobileUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline temperature_thresholdLifeline = lsc.createLSCLifeline("temperature_threshold","TemperatureThreshold", LifelineType.SYSTEM, Binding.STATIC);
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
		MessageParameter param = new MessageParameter("ANY", "String", null, MessageArgType.SYMBOLIC);
		params.add(param);
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "setTemperature", params, "void", Temperature.Cold, ExecutionKind.MONITORED);
		
		// add state invariant start
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(mobile_unitLifeline);
		
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("Mainchart Start", coveredLifelines, "true");
		
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		coveredLifelines.clear();
		coveredLifelines.add(mobile_unitLifeline);
		coveredLifelines.add(temperature_thresholdLifeline);
		// Alt fragment over mobile_unit and threshold, built from the same list after clear() and
		// refill.
		LSCCombinedFragment alt = lsc.createLSCAltFragment("setState", coveredLifelines, 0);
		
		LSCInteractionOperand operand = alt.createOpaqueOperand("baby_unit temperature > temperature_threshold", "Integer.parseInt(baby_unit.getTemperature()) > Integer.parseInt(temperature_threshold.getValue())");
		
		// The beep is given null instead of a parameter list, with return type void, and is
		// attached to the guarded operand.
		lsc.createLSCMessage(mobile_unitLifeline, mobile_unitLifeline, "beep", null, "void", Temperature.Hot, ExecutionKind.EXECUTE, operand);
	}

	
	/**
	 * On any setTemperature, stores baby_unit's temperature in a chart variable temp through an
	 * assignment, then displays temp and sets the display colour to green, both hot and executed.
	 */
	public void createLsc5Old(){
		LSCInteraction lsc = collaboration.createLSC("Lsc5");
		
		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline temperature_displayLifeline = lsc.createLSCLifeline("temperature_display","Temperature", LifelineType.SYSTEM, Binding.STATIC);
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
		MessageParameter param = new MessageParameter("ANY", "String", null, MessageArgType.SYMBOLIC);
		params.add(param);
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "setTemperature", params, "void", Temperature.Cold, ExecutionKind.MONITORED);

		// add state invariant start
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(temperature_displayLifeline);
		
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("Mainchart Start", coveredLifelines, "true");
		
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		// Declares variable temp of type String whose value is the opaque expression
		// baby_unit.getTemperature(), covering the two lifelines; the display message below refers
		// to it by the name temp.
		lsc.createLSCAssignment("temp", "String", "baby_unit.getTemperature()", MessageArgType.OPAQUE_EXPRESSION, coveredLifelines);
		params.clear();
		// Null value with SYMBOLIC kind: the argument is the variable temp declared by the
		// assignment, not a literal.
		param = new MessageParameter("temp", "String", null, MessageArgType.SYMBOLIC);
		params.add(param);
		// display is created before setColor, so within the chart the display update precedes the
		// colour change.
		lsc.createLSCMessage(temperature_displayLifeline, temperature_displayLifeline, "display", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);

		params.clear();
		// EXACT literal "green", the same colour value Lsc4 and Lsc12 use in their setColor
		// messages.
		param = new MessageParameter("green", "String", "green", MessageArgType.EXACT);
		params.add(param);
		lsc.createLSCMessage(temperature_displayLifeline, temperature_displayLifeline, "setColor", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	
	
	/**
	 * A click on a TempChange lifeline triggers two hot executed display messages: set the colour
	 * to yellow, then display the current threshold value.
	 */
	public void createLsc3(){
		LSCInteraction lsc = collaboration.createLSC("Lsc3");
		lsc.setDescription("when the user clicks a change_temperature_button, the temperature_display color changes to yellow (symbolic instances)");

		LSCLifeline userLifeline = lsc.createLSCLifeline("user","Env", LifelineType.USER, Binding.STATIC);
		// The only DYNAMIC binding in this file; the chart description calls this symbolic
		// instances.
		LSCLifeline change_temperatureLifeline = lsc.createLSCLifeline("change_temperature","TempChange", LifelineType.SYSTEM, Binding.DYNAMIC);
		// The threshold lifeline's handle is not kept and it is left out of the start condition's
		// covered list; only the opaque expression in the display argument below refers to
		// temperature_threshold.
		lsc.createLSCLifeline("temperature_threshold","TemperatureThreshold", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline temperature_displayLifeline = lsc.createLSCLifeline("temperature_display","Temperature", LifelineType.SYSTEM, Binding.STATIC);

		lsc.createLSCMessage(userLifeline, change_temperatureLifeline, "click", Temperature.Cold, ExecutionKind.MONITORED);
		
		// add state invariant start
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(change_temperatureLifeline);
		coveredLifelines.add(temperature_displayLifeline);

		// Start condition covers user, change_temperature and display, with the always-true
		// expression "true".
		lsc.createLSCOpaqueCondition("Mainchart Start", coveredLifelines, "true");
	
		//add set Color message
        ArrayList params = new ArrayList();
        // Raw ArrayList reused for parameters; it is replaced with a new list before the second
        // message rather than cleared.
        MessageParameter par = new MessageParameter("yellow", "String", "yellow", MessageArgType.EXACT);
        params.add(par);
        lsc.createLSCMessage(temperature_displayLifeline, temperature_displayLifeline, "setColor", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		
		params = new ArrayList();
		// OPAQUE_EXPRESSION kind: the value string temperature_threshold.getValue() is an
		// expression over the threshold lifeline's object, in contrast to the EXACT "yellow"
		// literal above.
		par = new MessageParameter("temp", "String", "temperature_threshold.getValue()", MessageArgType.OPAQUE_EXPRESSION);
		params.add(par);
		lsc.createLSCMessage(temperature_displayLifeline, temperature_displayLifeline, "display", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		
	}
	
	/**
	 * On any setTemperature, the display is given baby_unit's temperature directly as an opaque
	 * expression argument, with no intermediate assignment variable, and is then set to green.
	 */
	public void createLsc4(){
		LSCInteraction lsc = collaboration.createLSC("Lsc4");
		lsc.setDescription("when the baby_unit temperature changes, the temperature_display displays  the baby_unit temperature and the temperature_display color changes to green (symbolic variable)");
		
		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline temperature_displayLifeline = lsc.createLSCLifeline("temperature_display","Temperature", LifelineType.SYSTEM, Binding.STATIC);
		ArrayList params = new ArrayList();
		// Here the symbolic ANY parameter has the string "null" as its value, not a null reference
		// as in the *Old builders.
		MessageParameter par = new MessageParameter("ANY", "String", "null", MessageArgType.SYMBOLIC);
		params.add(par);
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "setTemperature", params, "void", Temperature.Cold, ExecutionKind.MONITORED);
		
		// add state invariant start
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(temperature_displayLifeline);
		
		// The condition is named SYNC here; like the Mainchart Start conditions its expression is
		// "true", and it is explicitly made Cold and MONITORED below.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("SYNC", coveredLifelines, "true");
		
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		params = new ArrayList();
		// The argument text reads baby_unit.getTemperature(), so the displayed value comes from
		// baby_unit's object rather than from the trigger's symbolic ANY argument.
		par = new MessageParameter("value", "String", "baby_unit.getTemperature()", MessageArgType.OPAQUE_EXPRESSION);
		params.add(par);
		lsc.createLSCMessage(temperature_displayLifeline, temperature_displayLifeline, "display", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		
		params = new ArrayList();
		par = new MessageParameter("green", "String", "green", MessageArgType.EXACT);
		params.add(par);
		lsc.createLSCMessage(temperature_displayLifeline, temperature_displayLifeline, "setColor", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * Instead of an alt fragment, the numeric comparison is the chart's start condition itself,
	 * placed between the monitored setTemperature and the hot setState("blinking") response.
	 */
	public void createLsc5(){
		LSCInteraction lsc = collaboration.createLSC("Lsc5");
		lsc.setDescription("when the baby_unit temperature changes, if the baby_unit temperature is greater than temperature_threshold, the alert_light state changes to blinking");

		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline alert_lightLifeline = lsc.createLSCLifeline("alert_light","Light", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline temperature_thresholdLifeline = lsc.createLSCLifeline("temperature_threshold","TemperatureThreshold", LifelineType.SYSTEM, Binding.STATIC);
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
		MessageParameter par = new MessageParameter("ANY", "String", "null", MessageArgType.SYMBOLIC);
		params.add(par);
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "setTemperature", params, "void", Temperature.Cold, ExecutionKind.MONITORED);
		
		// add state invariant start
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(alert_lightLifeline);
		coveredLifelines.add(temperature_thresholdLifeline);
		
		// Worked example: temperature "40" against threshold "38" gives 40 > 38, true, and the
		// blinking response follows; "37" against "38" gives false. Non-numeric strings make
		// Integer.parseInt throw NumberFormatException.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("baby_unit.temperature > temperature_threshold.value", coveredLifelines, "Integer.parseInt(baby_unit.getTemperature()) > Integer.parseInt(temperature_threshold.getValue())");

		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		params = new ArrayList<MessageParameter>();
		// The EXACT literal "blinking" on an alert_light setState matches the monitored trigger of
		// Lsc7, which starts the on/off loop.
		par = new MessageParameter("stateBlinking", "String", "blinking", MessageArgType.EXACT);
		params.add(par);
		lsc.createLSCMessage(alert_lightLifeline, alert_lightLifeline, "setState", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	
	/**
	 * Same trigger and guard condition as Lsc5, but the hot executed response is a parameterless
	 * beep on mobile_unit.
	 */
	public void createLsc6(){
		LSCInteraction lsc = collaboration.createLSC("Lsc6");
		lsc.setDescription("when the baby_unit temperature changes, if the baby_unit temperature is greater than temperature_threshold, the mobile_unit beeps");

		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline mobile_unitLifeline = lsc.createLSCLifeline("mobile_unit","MobileUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline temperature_thresholdLifeline = lsc.createLSCLifeline("temperature_threshold","TemperatureThreshold", LifelineType.SYSTEM, Binding.STATIC);
		
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
		MessageParameter par = new MessageParameter("ANY", "String", "null", MessageArgType.SYMBOLIC);
		params.add(par);
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "setTemperature", params, "void", Temperature.Cold, ExecutionKind.MONITORED);		
		
		// add state invariant start
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(mobile_unitLifeline);
		coveredLifelines.add(temperature_thresholdLifeline);
		// Identical comparison text to Lsc5, here spanning baby_unit, mobile_unit and the
		// threshold lifeline.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("baby_unit.temperature > temperature_threshold.value", coveredLifelines, "Integer.parseInt(baby_unit.getTemperature()) > Integer.parseInt(temperature_threshold.getValue())");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		// Uses the short createLSCMessage overload that takes no parameter list or return type.
		lsc.createLSCMessage(mobile_unitLifeline, mobile_unitLifeline, "beep", Temperature.Hot, ExecutionKind.EXECUTE);
		
		
	}
	
	
	/**
	 * On alert_light.setState("blinking"), an unbounded loop checks that mobile_unit is on, sets
	 * the light on, starts a 1000 ms timer and waits for its tick, sets the light off, then
	 * repeats with 2000 ms; a user click on reset_alert_button followed by a Forbidden "false"
	 * condition is added after the loop.
	 */
	public void createLsc7(){
		LSCInteraction lsc = collaboration.createLSC("Lsc7");
		lsc.setDescription("when the alert_light state changes to blinking, as long as the mobile_unit state is on and the user does not press the reset_alert_button, the alert_light state changes to on and one second elapses and the alert_light state changes to off and two seconds elapse");

		LSCLifeline userLifeline = lsc.createLSCLifeline("user","Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline reset_alert_buttonLifeline = lsc.createLSCLifeline("reset_alert_button","ResetAlert", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline alert_lightLifeline = lsc.createLSCLifeline("alert_light","Light", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline mobile_unitLifeline = lsc.createLSCLifeline("mobile_unit","MobileUnit", LifelineType.SYSTEM, Binding.STATIC);
		// Each timed chart declares its own timer class: Timer1 here, Timer2 in Lsc10 and Timer3
		// in Lsc11.
		LSCLifeline lscTimerLifeline = lsc.createLSCLifeline("timerLsc7","Timer1", LifelineType.SYSTEM, Binding.STATIC);
		
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
		MessageParameter par = new MessageParameter("stateBlinking", "String", "blinking", MessageArgType.EXACT);
		params.add(par);
		// The trigger is Cold and MONITORED, while every setState inside the loop below is
		// EXECUTE.
		lsc.createLSCMessage(alert_lightLifeline, alert_lightLifeline, "setState", params, "void", Temperature.Cold, ExecutionKind.MONITORED);
		
		
		//add loop
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(reset_alert_buttonLifeline);
		coveredLifelines.add(alert_lightLifeline);
		coveredLifelines.add(mobile_unitLifeline);
		coveredLifelines.add(lscTimerLifeline);
		// The loop covers the button, light, mobile_unit and timer lifelines; the user lifeline is
		// not in this list when the loop is created.
		LSCCombinedFragment loop = lsc.createLSCLoopFragment("loop", coveredLifelines, -1); //loop forever
		// Loop contents are attached by passing loopOper to each create call; the operand is
		// looked up by the name getLSCLoopOperandName returns.
		InteractionOperand loopOper = loop.getOperand(loop.getLSCLoopOperandName());
		//state invariant
		lsc.createLSCOpaqueCondition("mobile_unit.state == on",coveredLifelines , "mobile_unit.getState().equals(\"on\")", loopOper);
		//message: alert light state on
		params = new ArrayList<MessageParameter>();
		par = new MessageParameter("stateOn", "String", "on", MessageArgType.EXACT);
		params.add(par);
		lsc.createLSCMessage(alert_lightLifeline, alert_lightLifeline, "setState", params, "void", Temperature.Cold, ExecutionKind.EXECUTE, loopOper);
		//state invariant
		lsc.createLSCOpaqueCondition("SYNC", coveredLifelines , "true", loopOper);
		//1 second
		params = new ArrayList<MessageParameter>();
		// EXACT "1000" is the timer duration in milliseconds, one second in the chart description.
		par = new MessageParameter("ms1000", "String", "1000", MessageArgType.EXACT);
		params.add(par);
		// start is EXECUTE while the following tick is only MONITORED, so the loop proceeds past
		// this point only once the timer reports its tick.
		lsc.createLSCMessage(lscTimerLifeline, lscTimerLifeline, "start", params, "void", Temperature.Cold, ExecutionKind.EXECUTE, loopOper);
		//tick
		lsc.createLSCMessage(lscTimerLifeline, lscTimerLifeline, "tick", Temperature.Cold, ExecutionKind.MONITORED, loopOper);

		//state invariants
		lsc.createLSCOpaqueCondition("SYNC", coveredLifelines , "true", loopOper);
		
		//alert light state changes to off
		params = new ArrayList<MessageParameter>();
		par = new MessageParameter("stateOff", "String", "off", MessageArgType.EXACT);
		params.add(par);
		// Same setState message as above with the EXACT literal "off"; it sits between two SYNC
		// conditions.
		lsc.createLSCMessage(alert_lightLifeline, alert_lightLifeline, "setState", params, "void", Temperature.Cold, ExecutionKind.EXECUTE, loopOper);
		
		lsc.createLSCOpaqueCondition("SYNC", coveredLifelines , "true", loopOper);
		
		//2 seconds
		params = new ArrayList<MessageParameter>();
		// EXACT "2000", two seconds, before the next iteration re-checks the mobile_unit guard.
		par = new MessageParameter("ms2000", "String", "2000", MessageArgType.EXACT);
		params.add(par);
		lsc.createLSCMessage(lscTimerLifeline, lscTimerLifeline, "start", params, "void", Temperature.Cold, ExecutionKind.EXECUTE, loopOper);	
		//tick
		lsc.createLSCMessage(lscTimerLifeline, lscTimerLifeline, "tick", Temperature.Cold, ExecutionKind.MONITORED, loopOper);
		
		//user can not reset alert button
		lsc.createLSCMessage(userLifeline,reset_alert_buttonLifeline,"click", Temperature.Cold, ExecutionKind.MONITORED);
		// userLifeline is added only now, after every loop element has been created, so the
		// Forbidden condition spans the four loop lifelines plus the user.
		coveredLifelines.add(userLifeline);
		// The expression "false" never holds; paired with the click above it states the
		// description's clause that the user does not press the reset button.
		lsc.createLSCOpaqueCondition("Forbidden", coveredLifelines , "false");
		
	}
	
	/**
	 * User click on the power button triggers a SYNC condition and then a hot executed
	 * baby_unit.setState("on").
	 */
	public void createLsc8(){
		LSCInteraction lsc = collaboration.createLSC("Lsc8");
		lsc.setDescription("when the user clicks the baby_unit_power_button, the baby_unit state changes to on");
		
		LSCLifeline userLifeline = lsc.createLSCLifeline("user","Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline baby_unit_power_buttonLifeline = lsc.createLSCLifeline("baby_unit_power_button","BabyUnitPower", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(userLifeline,baby_unit_power_buttonLifeline,"click", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(baby_unit_power_buttonLifeline);
		coveredLifelines.add(baby_unitLifeline);
		
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition("SYNC", coveredLifelines, "true");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        
        ArrayList params = new ArrayList();
		MessageParameter par = new MessageParameter("on", "String", "on", MessageArgType.EXACT);
        params.add(par);
        // This setState("on") on baby_unit is the monitored trigger of Lsc11.
        lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "setState", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);

	}
	
	/**
	 * A click on the power button toggles mobile_unit; there is no start condition, and the alt
	 * fragment follows the click directly.
	 */
	public void createLsc9(){
		LSCInteraction lsc = collaboration.createLSC("Lsc9");
		lsc.setDescription("when the user clicks the mobile_unit_power_button, if the mobile_unit state is off, "
				+ "the mobile_unit state changes to on, if the mobile_unit state is on, the mobile_unit state changes to off");
		
		LSCLifeline userLifeline = lsc.createLSCLifeline("user","Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline mobile_unit_power_buttonLifeline = lsc.createLSCLifeline("mobile_unit_power_button","MobileUnitPower", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline mobile_unitLifeline = lsc.createLSCLifeline("mobile_unit","MobileUnit", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(userLifeline,mobile_unit_power_buttonLifeline,"click", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(mobile_unit_power_buttonLifeline);
		coveredLifelines.add(mobile_unitLifeline);

		// The alt fragment covers the button and mobile_unit lifelines; each operand created below
		// gets its own guarded message by being passed to createLSCMessage.
		LSCCombinedFragment alt = lsc.createLSCAltFragment("PowerOnOff", coveredLifelines, 0);
		
		// Worked example: state "off" satisfies this guard and leads to setState("on"); state "on"
		// satisfies the second guard and leads to setState("off"); any other string, such as
		// "standby", satisfies neither.
		LSCInteractionOperand stateOff = alt.createOpaqueOperand("mobile_unit.state == off", "mobile_unit.getState().equals(\"off\")");
		ArrayList params = new ArrayList();
		MessageParameter par = new MessageParameter("stateOn", "String", "on", MessageArgType.EXACT);
        params.add(par);
        lsc.createLSCMessage(mobile_unitLifeline, mobile_unitLifeline, "setState", params, "void", Temperature.Hot, ExecutionKind.EXECUTE, stateOff);
		
        // The second operand is created on the same alt fragment after the first operand's
        // message, so the messages are built in operand order.
        LSCInteractionOperand stateOn = alt.createOpaqueOperand("mobile_unit.state == on", "mobile_unit.getState().equals(\"on\")");
        params = new ArrayList();
		par = new MessageParameter("stateOff", "String", "off", MessageArgType.EXACT );
        params.add(par);
        lsc.createLSCMessage(mobile_unitLifeline, mobile_unitLifeline, "setState", params, "void", Temperature.Hot, ExecutionKind.EXECUTE, stateOn);
        
	}
	
	/**
	 * When mobile_unit turns on, an unbounded loop checks it is still on, starts a 2000 ms timer,
	 * waits for its tick and sets connection_light red; a monitored baby_unit connect followed by
	 * a Forbidden "false" condition is placed after the loop.
	 */
	public void createLsc10(){
		LSCInteraction lsc = collaboration.createLSC("Lsc10");
		lsc.setDescription("when the mobile_unit state changes to on, as long as the mobile_unit state equals on "
				+ "if two seconds have elapsed and the baby_unit does NOT send connect to the mobile_unit, the connection_light color turns to red");
		
		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline mobile_unitLifeline = lsc.createLSCLifeline("mobile_unit","MobileUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline connection_lightLifeline = lsc.createLSCLifeline("connection_light","ConnectionLight", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline lscTimerLifeline = lsc.createLSCLifeline("timerLsc10","Timer2", LifelineType.SYSTEM, Binding.STATIC);
		
		ArrayList params = new ArrayList();
		MessageParameter par = new MessageParameter("on", "String", "on", MessageArgType.EXACT);
        params.add(par);
        // Trigger is the EXACT setState("on") on mobile_unit, the same message Lsc9's first
        // operand executes.
        lsc.createLSCMessage(mobile_unitLifeline, mobile_unitLifeline, "setState", params, "void", Temperature.Cold, ExecutionKind.MONITORED);

		//add loop
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(mobile_unitLifeline);
		coveredLifelines.add(connection_lightLifeline);
		coveredLifelines.add(lscTimerLifeline);
		// The baby_unit lifeline is not covered by this loop; it is added to the list only after
		// the loop body is complete.
		LSCCombinedFragment loop = lsc.createLSCLoopFragment("loop", coveredLifelines, -1); //loop forever
		InteractionOperand loopOper = loop.getOperand(loop.getLSCLoopOperandName());
		//condition
		lsc.createLSCOpaqueCondition("mobile_unit.state == on",coveredLifelines , "mobile_unit.getState().equals(\"on\")", loopOper);
		params = new ArrayList();
		par = new MessageParameter("stateOn", "String", "on", MessageArgType.EXACT);
        params.add(par);
		lsc.createLSCOpaqueCondition("SYNC", coveredLifelines , "true", loopOper);
		params = new ArrayList();
		par = new MessageParameter("ms2000", "String", "2000", MessageArgType.EXACT);
		params.add(par);
		// EXACT "2000" milliseconds, executed each iteration; the monitored tick on the next line
		// is what the loop waits for.
		lsc.createLSCMessage(lscTimerLifeline, lscTimerLifeline, "start", params, "void", Temperature.Cold, ExecutionKind.EXECUTE, loopOper);
		lsc.createLSCMessage(lscTimerLifeline, lscTimerLifeline, "tick", Temperature.Cold, ExecutionKind.MONITORED, loopOper);
		lsc.createLSCOpaqueCondition("SYNC", coveredLifelines , "true", loopOper);
		params = new ArrayList();
		par = new MessageParameter("lightRed", "String", "red", MessageArgType.EXACT);
		params.add(par);
		// Cold and EXECUTE inside the loop, after the timer's tick and a SYNC point.
		lsc.createLSCMessage(connection_lightLifeline, connection_lightLifeline, "setColor", params, "void", Temperature.Cold, ExecutionKind.EXECUTE, loopOper);

		//baby_unit does NOT send connect to the mobile_unit
		lsc.createLSCMessage(baby_unitLifeline,mobile_unitLifeline,"connect", Temperature.Cold, ExecutionKind.MONITORED);
		coveredLifelines.add(baby_unitLifeline);
		// Spans mobile_unit, connection_light, the timer and now baby_unit; the expression "false"
		// never holds, which pairs with the connect above to state the description's does NOT send
		// clause.
		lsc.createLSCOpaqueCondition("Forbidden", coveredLifelines , "false");

	}
	
	/**
	 * When baby_unit turns on, a SYNC condition precedes an unbounded loop that, while mobile_unit
	 * is on, sends a hot connect from baby_unit to mobile_unit and then waits on a 2000 ms timer.
	 */
	public void createLsc11(){
		LSCInteraction lsc = collaboration.createLSC("Lsc11");

		lsc.setDescription("when the baby_unit state changes to on, as long as the mobile_unit state is on, the baby_unit sends connect to the mobile_unit and two seconds elapse");
		
		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline mobile_unitLifeline = lsc.createLSCLifeline("mobile_unit","MobileUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline lscTimerLifeline = lsc.createLSCLifeline("timerLsc11","Timer3", LifelineType.SYSTEM, Binding.STATIC);
		
		ArrayList params = new ArrayList();
		MessageParameter par = new MessageParameter("on", "String", "on", MessageArgType.EXACT);
        params.add(par);
        lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "setState", params, "void", Temperature.Cold, ExecutionKind.MONITORED);

		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(mobile_unitLifeline);
		coveredLifelines.add(lscTimerLifeline);
		// This SYNC is on the main sequence before the loop and uses the same three lifelines the
		// loop then covers.
		lsc.createLSCOpaqueCondition("SYNC", coveredLifelines , "true");
		
		//add loop
		LSCCombinedFragment loop = lsc.createLSCLoopFragment("loop", coveredLifelines, -1);
		InteractionOperand loopOper = loop.getOperand(loop.getLSCLoopOperandName());
		//condition
		lsc.createLSCOpaqueCondition("mobile_unit.state == on",coveredLifelines , "mobile_unit.getState().equals(\"on\")", loopOper);
		
		// Hot EXECUTE connect from baby_unit to mobile_unit inside the loop; Lsc12 monitors this
		// same message as its trigger.
		lsc.createLSCMessage(baby_unitLifeline, mobile_unitLifeline, "connect", Temperature.Hot, ExecutionKind.EXECUTE, loopOper);
		
		lsc.createLSCOpaqueCondition("SYNC", coveredLifelines , "true", loopOper);
		
		params = new ArrayList();
		par = new MessageParameter("ms2000", "String", "2000", MessageArgType.EXACT);
		params.add(par);
		// Unlike the timers in Lsc7 and Lsc10, both start and tick here are Hot.
		lsc.createLSCMessage(lscTimerLifeline, lscTimerLifeline, "start", params, "void", Temperature.Hot, ExecutionKind.EXECUTE, loopOper);
		lsc.createLSCMessage(lscTimerLifeline, lscTimerLifeline, "tick", Temperature.Hot, ExecutionKind.MONITORED, loopOper);
		
		lsc.createLSCOpaqueCondition("SYNC", coveredLifelines , "true", loopOper);

	}
	
	/**
	 * A monitored connect from baby_unit to mobile_unit triggers a SYNC condition and then a hot
	 * executed setColor("green") on connection_light.
	 */
	public void createLsc12(){
		LSCInteraction lsc = collaboration.createLSC("Lsc12");
		lsc.setDescription("when the baby_unit sends connect to the mobile_unit, "
				+ "the connection_light color changes to green");

		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline mobile_unitLifeline = lsc.createLSCLifeline("mobile_unit","MobileUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline connection_lightLifeline = lsc.createLSCLifeline("connection_light","ConnectionLight", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(baby_unitLifeline, mobile_unitLifeline, "connect", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(mobile_unitLifeline);
		coveredLifelines.add(connection_lightLifeline);
		lsc.createLSCOpaqueCondition("SYNC", coveredLifelines , "true");
		
		
        ArrayList params = new ArrayList();
        MessageParameter par = new MessageParameter("green", "String", "green", MessageArgType.EXACT);
        params.add(par);
        // EXACT "green", the value that replaces the red set by Lsc10's loop on the same
        // ConnectionLight class.
        lsc.createLSCMessage(connection_lightLifeline, connection_lightLifeline, "setColor", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	/**
	 * User click on the reset button triggers hot executed messages in order: baby_unit reset,
	 * antenna setPosition to Position.Close, antenna init, and antenna setPosition to
	 * Position.Open.
	 */
	public void createLsc13(){
		LSCInteraction lsc = collaboration.createLSC("Lsc13");
		lsc.setDescription("when the user clicks the reset_connection_button, "
				+ "the baby_unit resets, "
				+ "the antenna position changes to close, "
				+ "the antenna inits, "
				+ "the antenna position changes to open");

		LSCLifeline userLifeline = lsc.createLSCLifeline("user","Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline resetLifeline = lsc.createLSCLifeline("reset_button","Reset", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline antennaLifeline = lsc.createLSCLifeline("antenna","Antenna", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(userLifeline, resetLifeline, "click", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(resetLifeline);
		coveredLifelines.add(antennaLifeline);
		lsc.createLSCOpaqueCondition("Mainchart Start", coveredLifelines, "true");
		
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "reset", Temperature.Hot, ExecutionKind.EXECUTE);
		
		//antenna position must be "close"
		ArrayList messageParameters = new ArrayList();
		// OPAQUE_EXPRESSION of type Position; the value text Position.Close names an enumeration
		// literal rather than a plain string.
		MessageParameter param = new MessageParameter("position", "Position", "Position.Close", MessageArgType.OPAQUE_EXPRESSION);
		messageParameters.add(param);
		LSCMessage setPositionMsg = lsc.createLSCMessage(antennaLifeline, antennaLifeline,"setPosition", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		// Links this setPosition message to the antenna lifeline's position property and marks the
		// action on it as Set.
		setPositionMsg.setChangedProperty(antennaLifeline.getProperty("position"));
		setPositionMsg.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc.createLSCMessage(antennaLifeline, antennaLifeline,"init", Temperature.Hot, ExecutionKind.EXECUTE);
		
		//antenna position must be "open"
		messageParameters = new ArrayList();
		param = new MessageParameter("position", "Position", "Position.Open", MessageArgType.OPAQUE_EXPRESSION );
		messageParameters.add(param);
		setPositionMsg = lsc.createLSCMessage(antennaLifeline, antennaLifeline,"setPosition", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * After a monitored baby_unit reset, a hot executed set self-message on baby_unit is followed
	 * by a condition that antenna.getPosition() equals Position.Open.
	 */
	public void createLsc14(){
		LSCInteraction lsc = collaboration.createLSC("Lsc14");
		lsc.setDescription("when the baby_unit resets, "
				+ "the baby_unit sends connect to the mobile_unit, the antenna position must be open");

		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline antennaLifeline = lsc.createLSCLifeline("antenna","Antenna", LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "reset", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(antennaLifeline);
		lsc.createLSCOpaqueCondition("Mainchart Start", coveredLifelines, "true");
		//invariant: position must be "open"
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "set", Temperature.Hot, ExecutionKind.EXECUTE);
		// The condition is made Hot; its expression compares the antenna's position with the
		// Position.Open literal using equals.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("position == \"open\"", coveredLifelines, "antenna.getPosition().equals(Position.Open)");
		cond.setTemperature(Temperature.Hot);
		
	}
	
	/**
	 * Same chart as createLsc13 plus the model types its expressions refer to: a Position
	 * enumeration with literals Open and Close, and a position property of that type on the
	 * antenna lifeline; both setPosition messages are linked to that property with Set.
	 */
	public void createLsc13_SPO(){
		LSCInteraction lsc = collaboration.createLSC("Lsc13");
		lsc.setDescription("when the user clicks the reset_connection_button, "
				+ "the baby_unit resets, "
				+ "the antenna position changes to close, "
				+ "the antenna inits, "
				+ "the antenna position changes to open");

		LSCLifeline userLifeline = lsc.createLSCLifeline("user","Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline resetLifeline = lsc.createLSCLifeline("reset_button","Reset", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline antennaLifeline = lsc.createLSCLifeline("antenna","Antenna", LifelineType.SYSTEM, Binding.STATIC);

		// The throwaway Enumeration from the UML factory is only used for its EClass, which tells
		// createOwnedType to build an Enumeration named Position in the model; the result is cast
		// back to Enumeration.
		Enumeration positionEnum = (Enumeration)model.createOwnedType("Position", UMLFactoryImpl.eINSTANCE.createEnumeration().eClass());
		positionEnum.createOwnedLiteral("Open");
		positionEnum.createOwnedLiteral("Close");

		// The position property must exist on the antenna lifeline before the setPosition messages
		// below, which look it up by name through getProperty.
		LSCProperty positionProp = (LSCProperty)antennaLifeline.createProperty("position","Position");
		positionProp.setPropertyType(ArgumentType.ENUM);
		// setPropertyType records the ENUM argument kind, while setType attaches the actual
		// Position enumeration created above.
		positionProp.setType(positionEnum);

		lsc.createLSCMessage(userLifeline, resetLifeline, "click", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(resetLifeline);
		coveredLifelines.add(antennaLifeline);
		lsc.createLSCOpaqueCondition("Mainchart Start", coveredLifelines, "true");
		
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "reset", Temperature.Hot, ExecutionKind.EXECUTE);
		
		//antenna position must be "close"
		ArrayList messageParameters = new ArrayList();
		// Position.Close refers to the Close literal added to the enumeration above.
		MessageParameter param = new MessageParameter("position", "Position", "Position.Close", MessageArgType.OPAQUE_EXPRESSION );
		messageParameters.add(param);
		LSCMessage setPositionMsg = lsc.createLSCMessage(antennaLifeline, antennaLifeline,"setPosition", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		setPositionMsg.setChangedProperty(antennaLifeline.getProperty("position"));
		setPositionMsg.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc.createLSCMessage(antennaLifeline, antennaLifeline,"init", Temperature.Hot, ExecutionKind.EXECUTE);
		
		//antenna position must be "open"
		messageParameters = new ArrayList();
		param = new MessageParameter("position", "Position", "Position.Open", MessageArgType.OPAQUE_EXPRESSION );
		messageParameters.add(param);
		setPositionMsg = lsc.createLSCMessage(antennaLifeline, antennaLifeline,"setPosition", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
		// Unlike createLsc13, the second setPosition to Position.Open is also linked to the
		// position property with a Set action.
		setPositionMsg.setChangedProperty(antennaLifeline.getProperty("position"));
		setPositionMsg.setActionOnProperty(LSCActionOnProperty.Set);

	}
	
	/**
	 * Like createLsc14, but the final invariant is given both as opaque text and as a structured
	 * constraint list: the antenna's position property Equal to "Open", joined with And. It
	 * declares its own Position enumeration and position property on this chart's antenna
	 * lifeline.
	 */
	public void createLsc14_SPO(){
		LSCInteraction lsc = collaboration.createLSC("Lsc14");
		lsc.setDescription("when the baby_unit resets, "
				+ "the baby_unit sends connect to the mobile_unit, the antenna position must be open");

		LSCLifeline baby_unitLifeline = lsc.createLSCLifeline("baby_unit","BabyUnit", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline antennaLifeline = lsc.createLSCLifeline("antenna","Antenna", LifelineType.SYSTEM, Binding.STATIC);
		Enumeration positionEnum = (Enumeration)model.createOwnedType("Position", UMLFactoryImpl.eINSTANCE.createEnumeration().eClass());
		positionEnum.createOwnedLiteral("Open");
		positionEnum.createOwnedLiteral("Close");

		LSCProperty positionProp = (LSCProperty)antennaLifeline.createProperty("position","Position");
		positionProp.setPropertyType(ArgumentType.ENUM);
		positionProp.setType(positionEnum);

		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "reset", Temperature.Cold, ExecutionKind.MONITORED);
		
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(baby_unitLifeline);
		coveredLifelines.add(antennaLifeline);
		lsc.createLSCOpaqueCondition("Mainchart Start", coveredLifelines, "true");
		//invariant: position must be "open"
		lsc.createLSCMessage(baby_unitLifeline, baby_unitLifeline, "set", Temperature.Hot, ExecutionKind.EXECUTE);
		// Opaque text position==Position.Open refers to the property by name, unlike createLsc14's
		// antenna.getPosition() call.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("position == \"open\"", coveredLifelines, "position==Position.Open");
		cond.setTemperature(Temperature.Hot);
		cond.setExecution(ExecutionKind.MONITORED);
		// Marks the condition's argument value type as SYMBOLIC, alongside the structured
		// expressions attached below.
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		List<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		antennaLifeline.getProperty("position");
		// One PROPERTY_VALUE_EXPR: the antenna lifeline's position property compared with Equal to
		// the literal name "Open", with And as the logical operator joining it to any further
		// expression.
		constrExpressions.add(new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR, "Open", LSCOperator.Equal, antennaLifeline, positionProp, LSCLogicalOperator.And));
		// Attaches the list with its single expression to the Hot, MONITORED condition created
		// above.
		cond.setConstrExpressions(constrExpressions);
	}
}
