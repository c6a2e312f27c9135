/*
 * Builds a demonstration LSC model in code and saves it through the test base class. The test
 * method names the shared model, creates one collaboration in it, stores that in a field, and then
 * calls a builder that adds one named chart to the collaboration. Each builder follows the same
 * pattern: create the chart, create a static USER lifeline and one or more dynamic SYSTEM
 * lifelines, and send a cold monitored "start" from the user. It then adds self-messages and
 * opaque conditions one call after another. Builders differ in message names, temperatures (Cold
 * or Hot), execution kinds (MONITORED or EXECUTE), parameters, and whether elements are tied to a
 * loop fragment's operand.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

/**
 * TraceVis demo.
 * 
 */
public class CreateTraceVisExample extends LSCElementTest {

	/**
	 * Collaboration that every builder adds its chart to. It is set in the test method, so each
	 * builder must run after that assignment or its first collaboration.createLSC call throws
	 * NullPointerException.
	 */
	LSCCollaboration collaboration;

	/**
	 * Create the model programmatically and save it.
	 * 
	 * 
	 */
	public void testCreateTraceVisExampleModel() {
		model.setName("TraceVisExample");
		// The collaboration must exist before any builder runs, because builders read this field
		// rather than taking it as a parameter.
		collaboration = model.createLSCCollaboration();
		
// Only the LSC8 chart is built in this run; to include another chart, call its builder here, after
// the collaboration is assigned and before save.
createLSC8();
		// Saving comes last so the model written out already holds the chart added above.
		save(model);
	}
	
	/**
	 * LSC1 has lifelines a, b and c. After start, a sends itself a1 and a2 (cold) then a3 and a4
	 * (hot), all executed, while b1 on b and c1 on c are cold and monitored.
	 */
	void createLSC1(){
		LSCInteraction LSC = collaboration.createLSC("LSC1");
		// Every builder creates this static User lifeline first because the opening start message
		// is sent from it.
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		// System lifelines use DYNAMIC binding, while the User lifeline above is STATIC.
		LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSCLifeline bLifeline = LSC.createLSCLifeline("b", "B", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSCLifeline cLifeline = LSC.createLSCLifeline("c", "C", LifelineType.SYSTEM, Binding.DYNAMIC);

		// The start message goes from User to a and is cold and monitored, the same opening used
		// by every builder in this class.
		LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.EXECUTE);
		
		LSC.createLSCMessage(aLifeline, aLifeline, "a3", Temperature.Hot, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(aLifeline, aLifeline, "a4", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// b1 and c1 are self-messages and the only messages on their lifelines in this chart.
		LSC.createLSCMessage(bLifeline, bLifeline, "b1", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(cLifeline, cLifeline, "c1", Temperature.Cold, ExecutionKind.MONITORED);
	}
	
	/**
	 * LSC2 reuses LSC1's lifelines but keeps only a2 from a, as a cold executed message, and makes
	 * b1 and c1 hot instead of cold, still monitored.
	 */
	void createLSC2(){
		LSCInteraction LSC = collaboration.createLSC("LSC2");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSCLifeline bLifeline = LSC.createLSCLifeline("b", "B", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSCLifeline cLifeline = LSC.createLSCLifeline("c", "C", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(bLifeline, bLifeline, "b1", Temperature.Hot, ExecutionKind.MONITORED);

		LSC.createLSCMessage(cLifeline, cLifeline, "c1", Temperature.Hot, ExecutionKind.MONITORED);
	}
	
	/**
	 * LSC3 has a single system lifeline a. After start it executes a1 three times, each cold, so
	 * the chart holds four messages in all.
	 */
	void createLSC3(){
		LSCInteraction LSC = collaboration.createLSC("LSC3");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.EXECUTE);
	}
	
	/**
	 * LSC4 mirrors LSC3 with a2 in place of a1: start plus three cold executed a2 self-messages.
	 */
	void createLSC4(){
		LSCInteraction LSC = collaboration.createLSC("LSC4");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.EXECUTE);
	}
	
	/**
	 * LSC5 alternates a1 and a2 three times each after start, six hot monitored self-messages in
	 * total, with no EXECUTE kind used.
	 */
	void createLSC5(){
		LSCInteraction LSC = collaboration.createLSC("LSC5");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Hot, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Hot, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Hot, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Hot, ExecutionKind.MONITORED);
		
		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Hot, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Hot, ExecutionKind.MONITORED);
	}
	
	/**
	 * LSC3b repeats LSC3 message for message under a different chart name.
	 */
	void createLSC3b(){
		LSCInteraction LSC = collaboration.createLSC("LSC3b");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.EXECUTE);
	}
	
	/**
	 * LSC4b likewise repeats LSC4 under its own name.
	 */
	void createLSC4b(){
		LSCInteraction LSC = collaboration.createLSC("LSC4b");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.EXECUTE);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.EXECUTE);
	}
	
	/**
	 * LSC5b keeps LSC5's alternating a1, a2, a1, a2, a1, a2 sequence but makes every message cold
	 * rather than hot.
	 */
	void createLSC5b(){
		LSCInteraction LSC = collaboration.createLSC("LSC5b");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.MONITORED);
		
		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.MONITORED);
	}
	
	/**
	 * LSC6 sends two hot executed barg self-messages on b. Each has one String argument named arg0
	 * matched as EXACT, first with value "Jah", then "Bom", and each declares a void return type.
	 */
	void createLSC6(){
		LSCInteraction LSC = collaboration.createLSC("LSC6");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline bLifeline = LSC.createLSCLifeline("b", "B", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSC.createLSCMessage(userLifeline, bLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		// One list is built, cleared and refilled, so the second message is created from a list
		// holding only the "Bom" parameter rather than both.
		List<MessageParameter> messageParameters = new ArrayList<MessageParameter>();
		messageParameters.add(new MessageParameter("arg0", "String", "Jah", MessageArgType.EXACT));
		LSC.createLSCMessage(bLifeline, bLifeline, "barg", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);

		messageParameters.clear();
		messageParameters.add(new MessageParameter("arg0", "String", "Bom", MessageArgType.EXACT));
		LSC.createLSCMessage(bLifeline, bLifeline, "barg", messageParameters, "void", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * LSC7 has the same shape as LSC6, but both barg messages are monitored. The second message's
	 * arg0 parameter is built from name and type alone, with no value and no match kind given.
	 */
	void createLSC7(){
		LSCInteraction LSC = collaboration.createLSC("LSC7");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline bLifeline = LSC.createLSCLifeline("b", "B", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSC.createLSCMessage(userLifeline, bLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		List<MessageParameter> messageParameters = new ArrayList<MessageParameter>();
		messageParameters.add(new MessageParameter("arg0", "String", "Jah", MessageArgType.EXACT));
		LSC.createLSCMessage(bLifeline, bLifeline, "barg", messageParameters, "void", Temperature.Hot, ExecutionKind.MONITORED);

		messageParameters.clear();
		messageParameters.add(new MessageParameter("arg0", "String"));
		LSC.createLSCMessage(bLifeline, bLifeline, "barg", messageParameters, "void", Temperature.Hot, ExecutionKind.MONITORED);
	}
	
	/**
	 * LSC8 builds a chain on lifeline c. After start, five rounds each add a hot executed
	 * increment followed by a hot opaque condition, giving 1 + 5 + 5 = 11 created elements.
	 */
	void createLSC8(){
		LSCInteraction LSC = collaboration.createLSC("LSC8");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline cLifeline = LSC.createLSCLifeline("c", "C", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSC.createLSCMessage(userLifeline, cLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		LSCStateInvariant lscStateInvariant;
		// The loop bound 5 fixes how many increment/condition pairs appear; changing it changes
		// the chart's length, not its shape.
		for (int i = 0; i < 5; i++ ){
			LSC.createLSCMessage(cLifeline, cLifeline, "increment", Temperature.Hot, ExecutionKind.EXECUTE);	
			// The condition text is passed both as the condition's name and as its expression. The
			// returned invariant is kept only to set its temperature.
			lscStateInvariant = LSC.createLSCOpaqueCondition("c.getNumber() < 3", cLifeline, "c.getNumber() < 3");
			// Hot is set after creation because this factory call takes no temperature argument.
			// LSC9 omits this step, so its conditions keep whatever temperature the factory
			// assigns.
			lscStateInvariant.setTemperature(Temperature.Hot);
		}
	}
	
	/**
	 * LSC9 writes out the same five increment/condition pairs as LSC8 without a loop, but with
	 * cold messages and without setting condition temperatures.
	 */
	void createLSC9(){
		LSCInteraction LSC = collaboration.createLSC("LSC9");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline cLifeline = LSC.createLSCLifeline("c", "C", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSC.createLSCMessage(userLifeline, cLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		LSC.createLSCMessage(cLifeline, cLifeline, "increment", Temperature.Cold, ExecutionKind.EXECUTE);
		LSC.createLSCOpaqueCondition("c.getNumber() < 3", cLifeline, "c.getNumber() < 3");
		LSC.createLSCMessage(cLifeline, cLifeline, "increment", Temperature.Cold, ExecutionKind.EXECUTE);
		LSC.createLSCOpaqueCondition("c.getNumber() < 3", cLifeline, "c.getNumber() < 3");
		LSC.createLSCMessage(cLifeline, cLifeline, "increment", Temperature.Cold, ExecutionKind.EXECUTE);
		LSC.createLSCOpaqueCondition("c.getNumber() < 3", cLifeline, "c.getNumber() < 3");
		LSC.createLSCMessage(cLifeline, cLifeline, "increment", Temperature.Cold, ExecutionKind.EXECUTE);
		LSC.createLSCOpaqueCondition("c.getNumber() < 3", cLifeline, "c.getNumber() < 3");
		LSC.createLSCMessage(cLifeline, cLifeline, "increment", Temperature.Cold, ExecutionKind.EXECUTE);
		LSC.createLSCOpaqueCondition("c.getNumber() < 3", cLifeline, "c.getNumber() < 3");
	}
	/**
	 * LSC10 ties a single increment and condition on c to a loop fragment named loop1, created
	 * with 7 as its last argument, instead of repeating them in the chart body.
	 */
	void createLSC10(){
		LSCInteraction LSC = collaboration.createLSC("LSC10");
		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline cLifeline = LSC.createLSCLifeline("c", "C", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSC.createLSCMessage(userLifeline, cLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		LSCCombinedFragment LSCloop = LSC.createLSCLoopFragment("loop1", cLifeline, 7);
		// The operand is looked up by the fragment's own loop operand name on each call. Passing
		// it as the final argument is what ties the message to that operand, using the overload
		// that takes one.
		LSC.createLSCMessage(cLifeline, cLifeline, "increment", Temperature.Hot, ExecutionKind.EXECUTE, LSCloop.getOperand(LSCloop.getLSCLoopOperandName()));
		LSC.createLSCOpaqueCondition("c.getNumber() < 3", cLifeline, "c.getNumber() < 3", LSCloop.getOperand(LSCloop.getLSCLoopOperandName()));
	}
	
/**
 * LSC11 ties a2, a condition and a3 to a fragment named subchart on a, created with 1 as its last
 * argument. a1 is created before the fragment and a4 after it, and every message is cold and
 * executed.
 */
void createLSC11(){
		
		LSCInteraction LSC = collaboration.createLSC("LSC11");

		LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

		LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(aLifeline, aLifeline, "a1", Temperature.Cold, ExecutionKind.EXECUTE);

		LSCCombinedFragment LSCsubchart = LSC.createLSCLoopFragment("subchart", aLifeline, 1);

		LSC.createLSCMessage(aLifeline, aLifeline, "a2", Temperature.Cold, ExecutionKind.EXECUTE, LSCsubchart.getOperand(LSCsubchart.getLSCLoopOperandName()));
		// The expression compares two constants and is false as written, unlike the c.getNumber()
		// conditions elsewhere, which depend on lifeline state.
		LSC.createLSCOpaqueCondition("7 < 2", aLifeline, "7 < 2", LSCsubchart.getOperand(LSCsubchart.getLSCLoopOperandName()));
		LSC.createLSCMessage(aLifeline, aLifeline, "a3", Temperature.Cold, ExecutionKind.EXECUTE, LSCsubchart.getOperand(LSCsubchart.getLSCLoopOperandName()));

		// Like a1, a4 is created without an operand, so it is not attached to the subchart
		// fragment.
		LSC.createLSCMessage(aLifeline, aLifeline, "a4", Temperature.Cold, ExecutionKind.EXECUTE);
	}

/**
 * SayGoodMorning: after start, lifeline a executes three cold GoodMorning self-messages.
 */
void createSayGoodMorning(){
	LSCInteraction LSC = collaboration.createLSC("SayGoodMorning");
	LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

	LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

	LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodMorning", Temperature.Cold, ExecutionKind.EXECUTE);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodMorning", Temperature.Cold, ExecutionKind.EXECUTE);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodMorning", Temperature.Cold, ExecutionKind.EXECUTE);
}

/**
 * SayGoodEvening is the GoodEvening counterpart of SayGoodMorning, with the same three cold
 * executed self-messages.
 */
void createSayGoodEvening(){
	LSCInteraction LSC = collaboration.createLSC("SayGoodEvening");
	LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

	LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

	LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodEvening", Temperature.Cold, ExecutionKind.EXECUTE);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodEvening", Temperature.Cold, ExecutionKind.EXECUTE);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodEvening", Temperature.Cold, ExecutionKind.EXECUTE);
}

/**
 * Interleave alternates GoodMorning and GoodEvening three times each on a, all hot and monitored,
 * so the order of the six calls below defines the alternation.
 */
void createInterleave(){
	LSCInteraction LSC = collaboration.createLSC("Interleave");
	LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

	LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

	LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodMorning", Temperature.Hot, ExecutionKind.MONITORED);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodEvening", Temperature.Hot, ExecutionKind.MONITORED);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodMorning", Temperature.Hot, ExecutionKind.MONITORED);
	
	LSC.createLSCMessage(aLifeline, aLifeline, "GoodEvening", Temperature.Hot, ExecutionKind.MONITORED);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodMorning", Temperature.Hot, ExecutionKind.MONITORED);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodEvening", Temperature.Hot, ExecutionKind.MONITORED);
}

/**
 * DisplayEvents lists three hot monitored GoodMorning self-messages on a after start, with no
 * GoodEvening.
 */
void createDisplayEvents(){
	LSCInteraction LSC = collaboration.createLSC("DisplayEvents");
	LSCLifeline userLifeline = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

	LSCLifeline aLifeline = LSC.createLSCLifeline("a", "A", LifelineType.SYSTEM, Binding.DYNAMIC);

	LSC.createLSCMessage(userLifeline, aLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodMorning", Temperature.Hot, ExecutionKind.MONITORED);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodMorning", Temperature.Hot, ExecutionKind.MONITORED);

	LSC.createLSCMessage(aLifeline, aLifeline, "GoodMorning", Temperature.Hot, ExecutionKind.MONITORED);
}

}
