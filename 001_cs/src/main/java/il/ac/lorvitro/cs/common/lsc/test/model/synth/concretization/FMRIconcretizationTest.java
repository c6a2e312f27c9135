/*
 * Builds one model of live sequence charts and passes it to save. The model holds a chart named
 * "default" and charts LSC1 to LSC10, all created through one shared collaboration.
 * testCreateTest_27 names the model, stores a new collaboration in the field and then calls each
 * builder in a fixed order, so every builder relies on that field being set first. Each numbered
 * chart has the same shape: lifelines with their properties, cold monitored messages sent from
 * subject, a cold "THEN" opaque condition across every lifeline, and an Alt fragment. The Alt
 * fragment's guarded operands hold hot, executed "activate" self-messages on BrainArea lifelines.
 * main runs the same build outside a test runner.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.concretization;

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
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

/**
 * Extends LSCElementTest, which supplies the model field and the save method used below. The only
 * state of its own is the collaboration field, which all builder methods share.
 */
public class FMRIconcretizationTest extends LSCElementTest {

	/**
	 * Set once in testCreateTest_27 and read by every builder. If a builder is called on a fresh
	 * instance before testCreateTest_27 runs, the field is still null, and collaboration.createLSC
	 * throws a NullPointerException.
	 */
	private LSCCollaboration collaboration;

	/**
	 * The order matters in two places. The collaboration must exist before any builder runs, and
	 * save is called only after the last builder. Moving save earlier would pass the model before
	 * the later charts had been created.
	 */
	public void testCreateTest_27() {
		model.setName("FMRIconcreteTest");
		// Every chart below is created through this collaboration, so the model ends up holding
		// all eleven charts under one collaboration.
		collaboration = model.createLSCCollaboration();
		// The default chart is built first, before the ten numbered charts, which are built in
		// ascending order.
		createdefault();
		createLSC1();
		createLSC2();
		createLSC3();
		createLSC4();		
		createLSC5();		
		createLSC6();		
		createLSC7();		
		createLSC8();		
		createLSC9();		
		createLSC10();
		save(model);
	}

	/**
	 * Builds the "default" chart. A user lifeline sends "start" to the application lifeline, a
	 * cold "SYNC" condition follows, and then hot executed self-messages assign literal values to
	 * the properties of two system lifelines. This is the only chart in the model with a USER
	 * lifeline. Every lifeline in the numbered charts is SYSTEM.
	 */
	public void createdefault(){
		LSCInteraction lsc;
		LSCLifeline user,stimulus,guess;
		LSCMessage imMsg;
		ArrayList<LSCLifeline> coveredList;

		// Several local variable names differ from the lifeline names they hold. stimulus holds
		// the lifeline "appl", guess holds "answer" of class "stimulus", and question holds
		// "decision" of class "MentalOperation". Go by the string arguments when matching this
		// chart to the others.
		lsc = collaboration.createLSC("default");
		user = lsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		stimulus = lsc.createLSCLifeline("appl", "Appl", LifelineType.SYSTEM, Binding.STATIC);
		// This lifeline is given the same two String properties, curiosity_level and value, that
		// every "stimulus"-class lifeline gets in the numbered charts.
		guess = lsc.createLSCLifeline("answer", "stimulus", LifelineType.SYSTEM, Binding.STATIC);		
		// The properties are created before any message refers to them. The later getProperty
		// calls look them up by these exact strings, so renaming one here means renaming it at
		// every matching getProperty call.
		guess.createProperty("curiosity_level",
				ArgumentType.String.toString());
		guess.createProperty("value",
				ArgumentType.String.toString());
		// This lifeline has the same two String properties, value and type, that the
		// "MentalOperation" lifelines guess and decision get in the numbered charts.
		LSCLifeline question = lsc.createLSCLifeline("decision", "MentalOperation", LifelineType.SYSTEM, Binding.STATIC);
		question.createProperty("value", ArgumentType.String.toString());
		question.createProperty("type", ArgumentType.String.toString());

		// The only message sent from the user lifeline. Like the trigger messages of the numbered
		// charts, it is cold and monitored, and it uses the overload without arguments or a return
		// type.
		lsc.createLSCMessage(user, stimulus, "start", Temperature.Cold, ExecutionKind.MONITORED);

		// add cold opaque condition "SYNC"
		coveredList = new ArrayList<LSCLifeline>();
		// The condition covers appl, answer and decision but not User, so the user lifeline takes
		// no part in the SYNC point.
		coveredList.add(stimulus);
		coveredList.add(guess);
		coveredList.add(question);
		// Temperature and execution kind are set on the returned invariant after creation, because
		// createLSCOpaqueCondition takes only the label, the covered lifelines and the condition
		// text. The numbered charts follow the same pattern for their "THEN" condition.
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("SYNC", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		ArrayList<MessageParameter> arguments;
		MessageParameter param;
		
		// A fresh list is built for every message, so each message's arguments stay separate.
		// Reusing one list would hand the same list object to more than one message.
		arguments = new ArrayList<MessageParameter>();
		// The parameter carries the literal value "high", marked EXACT. Parameter names arg0 to
		// arg3 are distinct within this chart.
		param = new MessageParameter("arg0","String","high",MessageArgType.EXACT);
		arguments.add(param);
		// A self-message on the answer lifeline, hot and executed, named after the property it
		// sets. The overload used here takes the argument list and the return type "void".
		imMsg = lsc.createLSCMessage(guess, guess, "setCuriosity_level", arguments, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		// The changed property is looked up on the same lifeline that receives the message, and
		// the action is Set. Together these tie the message to assigning "high" to
		// curiosity_level.
		imMsg.setChangedProperty(guess.getProperty("curiosity_level"));
		imMsg.setActionOnProperty(LSCActionOnProperty.Set);
		
		
		// Same pattern as the message above: value is assigned the literal "A" on the same
		// lifeline.
		arguments = new ArrayList<MessageParameter>();
		param = new MessageParameter("arg1","String","A",MessageArgType.EXACT);
		arguments.add(param);
		imMsg = lsc.createLSCMessage(guess, guess, "setValue", arguments, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		imMsg.setChangedProperty(guess.getProperty("value"));
		imMsg.setActionOnProperty(LSCActionOnProperty.Set);
		
		// Two setType messages follow one after the other on the decision lifeline. This first one
		// carries "real", and the next one carries "hypothetical". Both target the same type
		// property with the Set action.
		arguments = new ArrayList<MessageParameter>();
		param = new MessageParameter("arg2","String","real",MessageArgType.EXACT);
		arguments.add(param);
		imMsg = lsc.createLSCMessage(question, question, "setType", arguments, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		imMsg.setChangedProperty(question.getProperty("type"));
		imMsg.setActionOnProperty(LSCActionOnProperty.Set);
		
		// The second setType message, with argument name arg3 and value "hypothetical". It is
		// otherwise built exactly like the one before it.
		arguments = new ArrayList<MessageParameter>();
		param = new MessageParameter("arg3","String","hypothetical",MessageArgType.EXACT);
		arguments.add(param);
		imMsg = lsc.createLSCMessage(question, question, "setType", arguments, "void",
				Temperature.Hot, ExecutionKind.EXECUTE);
		imMsg.setChangedProperty(question.getProperty("type"));
		imMsg.setActionOnProperty(LSCActionOnProperty.Set);

	}

	/**
	 * Builds LSC1. After subject watches a dynamically bound stimulus, a single guarded operand
	 * checks that curiosity_level equals "high". Inside it, LeftCaudate, PFC, IFG and PHG each
	 * receive an "activate" self-message with the argument "more". LSC2 repeats this structure
	 * with "low" and "less", and LSC3 repeats it with other brain areas.
	 */
	public void createLSC1(){
		LSCInteraction lsc;
		LSCLifeline subject,stimulus, LeftCaudate, PFC, IFG , PHG;
		LSCMessage r8msg;
		ArrayList<LSCLifeline> coveredList;

		lsc = collaboration.createLSC("LSC1");
		lsc.setDescription("when the subject watches a stimulus, if the stimulus curiosity_level is high, the LeftCaudate activates more and the PFC activates more and the IFG activates more and the PHG activates more ");
		subject = lsc.createLSCLifeline("subject", "Csubject", LifelineType.SYSTEM, Binding.STATIC);
		// In LSC1 to LSC3 the stimulus lifeline is created with Binding.DYNAMIC. In every other
		// numbered chart, lifelines of class "stimulus" are STATIC.
		stimulus = lsc.createLSCLifeline("stimulus", "stimulus", LifelineType.SYSTEM, Binding.DYNAMIC);
		stimulus.createProperty("curiosity_level",
				ArgumentType.String.toString());
		stimulus.createProperty("value",
				ArgumentType.String.toString());
		LeftCaudate = lsc.createLSCLifeline("LeftCaudate", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		// Each BrainArea lifeline gets an activation_level of type SPOInt16 with the initial value
		// "0". This three-argument createProperty form, with a starting value, is used only for
		// activation_level. The String properties are created without one.
		LeftCaudate.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		PFC = lsc.createLSCLifeline("PFC", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		PFC.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		IFG = lsc.createLSCLifeline("IFG", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		IFG.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		PHG = lsc.createLSCLifeline("PHG", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		PHG.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		// The cold, monitored "watch" message from subject opens the chart. It is the observed
		// part that the hot messages inside the Alt fragment follow.
		lsc.createLSCMessage(subject, stimulus, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		

		// The "THEN" condition covers every lifeline created in this chart, subject included. Each
		// numbered chart keeps this rule, so a lifeline added to a chart should also be added to
		// its THEN list.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(subject);
		coveredList.add(stimulus);
		coveredList.add(LeftCaudate);
		coveredList.add(PFC);
		coveredList.add(IFG);
		coveredList.add(PHG);
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("THEN", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		// The Alt fragment covers the four brain areas plus stimulus, whose curiosity_level the
		// guard reads. subject is left out because the guard does not read it and no message
		// inside the fragment touches it. Every numbered chart keeps this rule: the list holds
		// each lifeline the guard reads and each lifeline that receives a message inside the
		// operands.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(LeftCaudate);
		coveredList.add(PFC);
		coveredList.add(IFG);
		coveredList.add(PHG);
		coveredList.add(stimulus);
		LSCCombinedFragment ch3 = lsc.createLSCAltFragment(
				"Alt1",
				coveredList, 0);
		
		 ArrayList<LSCConstraintExpr> constr8Expressions = new ArrayList<LSCConstraintExpr>();
		  // This constructor form compares a property with a literal. Its arguments are the kind
		  // PROPERTY_VALUE_EXPR, the literal "high", the operator Equal, the owning lifeline, and
		  // the property fetched from that same lifeline. The trailing And joins it to any further
		  // expressions in the list.
		  LSCConstraintExpr constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "high", LSCOperator.Equal, stimulus , stimulus.getProperty("curiosity_level"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  // The operand is built from a readable label and the structured expression list. The
		  // label is written by hand and is not derived from the list, so the two must be kept in
		  // step when the condition changes.
		  LSCInteractionOperand ch3op1 = ch3.createSpoOperand("<stimulus.curiosity_level == high>", constr8Expressions);
		  
		  
	
		  ArrayList<MessageParameter> arguments;
		  MessageParameter param;
		  arguments = new ArrayList<MessageParameter>();
		  // Argument names in this chart run from arg2 to arg5, one per message. Each argument
		  // carries the literal "more", marked EXACT.
		  param = new MessageParameter("arg2","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // Passing ch3op1 as the last argument places this hot, executed self-message inside the
		  // guarded operand instead of the main chart. For that reason every operand is created
		  // before the messages that belong to it.
		  r8msg = lsc.createLSCMessage(LeftCaudate, LeftCaudate, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  // The message is linked to the activation_level of the lifeline it is sent to. The
		  // action is set to Decrement, the same action every "activate" message in the model
		  // uses.
		  r8msg.setChangedProperty(LeftCaudate.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg3","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // Same as the LeftCaudate message, but on PFC with argument name arg3. Each brain area
		  // has its own lifeline, so each getProperty call returns that lifeline's
		  // activation_level.
		  r8msg = lsc.createLSCMessage(PFC, PFC, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(PFC.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg4","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // The IFG message, built with the same pattern.
		  r8msg = lsc.createLSCMessage(IFG, IFG, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(IFG.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg5","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // The PHG message, the last of the four in this operand.
		  r8msg = lsc.createLSCMessage(PHG, PHG, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(PHG.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		
	}
	
	
	/**
	 * Builds LSC2. It has the same lifelines, trigger and coverage as LSC1, but the operand tests
	 * for curiosity_level "low" and each brain-area message carries "less". It is the only chart
	 * whose operand is created as an opaque operand.
	 */
	public void createLSC2(){
		LSCInteraction lsc;
		LSCLifeline subject,stimulus, LeftCaudate, PFC, IFG , PHG;
		LSCMessage r8msg;
		ArrayList<LSCLifeline> coveredList;

		lsc = collaboration.createLSC("LSC2");
		lsc.setDescription("when the subject watches a stimulus, if the stimulus curiosity_level is low, the LeftCaudate activates less and the PFC activates less and the IFG activates less and the PHG activates less ");
		subject = lsc.createLSCLifeline("subject", "Csubject", LifelineType.SYSTEM, Binding.STATIC);
		// Dynamically bound, as in LSC1 and LSC3.
		stimulus = lsc.createLSCLifeline("stimulus", "stimulus", LifelineType.SYSTEM, Binding.DYNAMIC);
		stimulus.createProperty("curiosity_level",
				ArgumentType.String.toString());
		stimulus.createProperty("value",
				ArgumentType.String.toString());
		LeftCaudate = lsc.createLSCLifeline("LeftCaudate", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		LeftCaudate.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		PFC = lsc.createLSCLifeline("PFC", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		PFC.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		IFG = lsc.createLSCLifeline("IFG", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		IFG.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		PHG = lsc.createLSCLifeline("PHG", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		PHG.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		lsc.createLSCMessage(subject, stimulus, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		

		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(subject);
		coveredList.add(stimulus);
		coveredList.add(LeftCaudate);
		coveredList.add(PFC);
		coveredList.add(IFG);
		coveredList.add(PHG);
		// Covers all six lifelines, matching LSC1.
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("THEN", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(LeftCaudate);
		coveredList.add(PFC);
		coveredList.add(IFG);
		coveredList.add(PHG);
		coveredList.add(stimulus);
		// Same five covered lifelines as LSC1: the four brain areas plus stimulus.
		LSCCombinedFragment ch3 = lsc.createLSCAltFragment(
				"Alt1",
				coveredList, 0);

		// createOpaqueOperand takes the label and a textual condition that calls
		// getCuriosity_level() and compares it with "low". Unlike createSpoOperand, it takes no
		// expression list at creation.
		LSCInteractionOperand ch3op1 = ch3.createOpaqueOperand("<stimulus.curiosity_level == low>",
				"stimulus.getCuriosity_level().equals(\"low\")");
		
		 ArrayList<LSCConstraintExpr> constr8Expressions = new ArrayList<LSCConstraintExpr>();
		  LSCConstraintExpr constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "low", LSCOperator.Equal, stimulus , stimulus.getProperty("curiosity_level"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  // The structured expression list is attached afterwards through setConstrExpressions.
		  // The operand then carries both the text condition and an Equal "low" expression on the
		  // same property, and both must be edited together.
		  ch3op1.setConstrExpressions(constr8Expressions);
	
		  ArrayList<MessageParameter> arguments;
		  MessageParameter param;
		  arguments = new ArrayList<MessageParameter>();
		  // Each brain area in this operand receives the literal "less", with argument names arg2
		  // to arg5.
		  param = new MessageParameter("arg2","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // Placed inside ch3op1, the opaque operand created above.
		  r8msg = lsc.createLSCMessage(LeftCaudate, LeftCaudate, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(LeftCaudate.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg3","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  r8msg = lsc.createLSCMessage(PFC, PFC, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(PFC.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg4","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  r8msg = lsc.createLSCMessage(IFG, IFG, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(IFG.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg5","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // The last message of the operand, on PHG.
		  r8msg = lsc.createLSCMessage(PHG, PHG, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(PHG.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		
	}
	
	/**
	 * Builds LSC3. It has the same trigger and guard as LSC1, curiosity_level equal to "high", but
	 * the operand drives only Putamen and GlobusPallidus, each with the argument "less".
	 */
	public void createLSC3(){
		LSCInteraction lsc;
		LSCLifeline subject,stimulus, Putamen, GlobusPallidus;
		LSCMessage r8msg;
		ArrayList<LSCLifeline> coveredList;

		lsc = collaboration.createLSC("LSC3");
		lsc.setDescription("when the subject watches a stimulus, if the stimulus curiosity_level is high, the Putamen activates less and the GlobusPallidus activates less ");
		subject = lsc.createLSCLifeline("subject", "Csubject", LifelineType.SYSTEM, Binding.STATIC);
		// Dynamically bound, as in LSC1 and LSC2.
		stimulus = lsc.createLSCLifeline("stimulus", "stimulus", LifelineType.SYSTEM, Binding.DYNAMIC);
		stimulus.createProperty("curiosity_level",
				ArgumentType.String.toString());
		stimulus.createProperty("value",
				ArgumentType.String.toString());
		Putamen = lsc.createLSCLifeline("Putamen", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		Putamen.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		GlobusPallidus = lsc.createLSCLifeline("GlobusPallidus", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		GlobusPallidus.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		lsc.createLSCMessage(subject, stimulus, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		

		// The THEN condition covers all four lifelines of this chart.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(subject);
		coveredList.add(stimulus);
		coveredList.add(Putamen);
		coveredList.add(GlobusPallidus);
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("THEN", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		// Two brain areas plus stimulus, the only lifeline the guard reads.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(Putamen);
		coveredList.add(GlobusPallidus);
		coveredList.add(stimulus);
		LSCCombinedFragment ch3 = lsc.createLSCAltFragment(
				"Alt1",
				coveredList, 0);
		
		 // The expression is built the same way as in LSC1, so both charts guard on the identical
		 // condition.
		 ArrayList<LSCConstraintExpr> constr8Expressions = new ArrayList<LSCConstraintExpr>();
		  LSCConstraintExpr constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "high", LSCOperator.Equal, stimulus , stimulus.getProperty("curiosity_level"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  LSCInteractionOperand ch3op1 = ch3.createSpoOperand("<stimulus.curiosity_level == high>", constr8Expressions);
		  
		  
	
		  ArrayList<MessageParameter> arguments;
		  MessageParameter param;
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg2","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // Argument "less" with name arg2. The next message uses arg3.
		  r8msg = lsc.createLSCMessage(Putamen, Putamen, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(Putamen.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg3","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // The GlobusPallidus message completes the operand.
		  r8msg = lsc.createLSCMessage(GlobusPallidus, GlobusPallidus, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(GlobusPallidus.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		
	}
	
	/**
	 * Builds LSC4. Three cold trigger messages come first: subject watches question, makes guess,
	 * then watches answer. An operand guarded by guess.value equal to answer.value then sends
	 * "less" to Putamen and LeftIFG.
	 */
	public void createLSC4(){
		LSCInteraction lsc;
		LSCLifeline subject,question, guess, answer, Putamen, LeftIFG;
		LSCMessage r8msg;
		ArrayList<LSCLifeline> coveredList;

		lsc = collaboration.createLSC("LSC4");
		lsc.setDescription("when the subject watches the question and the subject makes the guess and the subject watches the answer, if the guess value equals the answer value, the Putamen activates less and the LeftIFG activates less ");
		subject = lsc.createLSCLifeline("subject", "Csubject", LifelineType.SYSTEM, Binding.STATIC);
		// question and answer are separate lifelines of the same class "stimulus", each with its
		// own curiosity_level and value. getProperty therefore has to be called on the lifeline
		// whose value is meant.
		question = lsc.createLSCLifeline("question", "stimulus", LifelineType.SYSTEM, Binding.STATIC);

		question.createProperty("curiosity_level",
				ArgumentType.String.toString());
		question.createProperty("value",
				ArgumentType.String.toString());
		// guess is of class "MentalOperation" and has the properties value and type, the same
		// property set as decision in LSC8 to LSC10.
		guess = lsc.createLSCLifeline("guess", "MentalOperation", LifelineType.SYSTEM, Binding.STATIC);
		guess.createProperty("value",
				ArgumentType.String.toString());
		guess.createProperty("type",
				ArgumentType.String.toString());
		
		answer = lsc.createLSCLifeline("answer", "stimulus", LifelineType.SYSTEM, Binding.STATIC);
		answer.createProperty("curiosity_level",
				ArgumentType.String.toString());
		answer.createProperty("value",
				ArgumentType.String.toString());
		
		Putamen = lsc.createLSCLifeline("Putamen", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		Putamen.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		LeftIFG = lsc.createLSCLifeline("LeftIFG", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		LeftIFG.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		
		// The three trigger messages are created in this order, question, then guess, then answer.
		// The order in which they are created here is the order in which they appear in the chart.
		lsc.createLSCMessage(subject, question, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(subject, guess, "make", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(subject, answer, "watch", Temperature.Cold, ExecutionKind.MONITORED);		

		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(subject);
		coveredList.add(question);
		coveredList.add(guess);
		coveredList.add(answer);
		coveredList.add(Putamen);
		coveredList.add(LeftIFG);
		// Covers all six lifelines, including question, which appears only in the trigger part.
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("THEN", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		// question is not in this list. The guard reads only guess.value and answer.value, and no
		// operand message goes to question.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(Putamen);
		coveredList.add(LeftIFG);
		coveredList.add(guess);
		coveredList.add(answer);
		LSCCombinedFragment ch3 = lsc.createLSCAltFragment(
				"Alt1",
				coveredList, 0);
		
		 ArrayList<LSCConstraintExpr> constr8Expressions = new ArrayList<LSCConstraintExpr>();
		 // This constructor form compares two properties instead of a property and a literal. Its
		 // arguments are the left lifeline and property, the right lifeline and property, the
		 // operator Equal, and the logical joiner And. Example: guess.value "A" and answer.value
		 // "A" match the label's condition, while "A" against "B" does not.
		 LSCConstraintExpr constr8Expr = new LSCConstraintExpr(guess , guess.getProperty("value"),answer,answer.getProperty("value"), LSCOperator.Equal ,LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  // The label states the same equality as the expression built just above.
		  LSCInteractionOperand ch3op1 = ch3.createSpoOperand("<guess.value == answer.value>", constr8Expressions);
		  
		  
	
		  ArrayList<MessageParameter> arguments;
		  MessageParameter param;
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg2","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // "less" to Putamen inside the equality operand.
		  r8msg = lsc.createLSCMessage(Putamen, Putamen, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(Putamen.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg3","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // "less" to LeftIFG, the second and last message of the operand.
		  r8msg = lsc.createLSCMessage(LeftIFG, LeftIFG, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(LeftIFG.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		
	}

	/**
	 * Builds LSC5. Its lifelines and trigger are identical to LSC4's, but the guard uses NotEqual
	 * between guess.value and answer.value and the two brain areas receive "more". For example,
	 * guess.value "A" with answer.value "B" satisfies this label's condition.
	 */
	public void createLSC5(){
		LSCInteraction lsc;
		LSCLifeline subject,question, guess, answer, Putamen, LeftIFG;
		LSCMessage r8msg;
		ArrayList<LSCLifeline> coveredList;

		lsc = collaboration.createLSC("LSC5");
		lsc.setDescription("when the subject watches the question and the subject makes the guess and the subject watches the answer, if the guess value is not equal the answer value, the Putamen activates more and the LeftIFG activates more ");
		subject = lsc.createLSCLifeline("subject", "Csubject", LifelineType.SYSTEM, Binding.STATIC);
		// question is created as in LSC4, with curiosity_level and value. This chart's guard reads
		// neither property.
		question = lsc.createLSCLifeline("question", "stimulus", LifelineType.SYSTEM, Binding.STATIC);

		question.createProperty("curiosity_level",
				ArgumentType.String.toString());
		question.createProperty("value",
				ArgumentType.String.toString());
		guess = lsc.createLSCLifeline("guess", "MentalOperation", LifelineType.SYSTEM, Binding.STATIC);
		guess.createProperty("value",
				ArgumentType.String.toString());
		guess.createProperty("type",
				ArgumentType.String.toString());
		
		answer = lsc.createLSCLifeline("answer", "stimulus", LifelineType.SYSTEM, Binding.STATIC);
		answer.createProperty("curiosity_level",
				ArgumentType.String.toString());
		answer.createProperty("value",
				ArgumentType.String.toString());
		
		Putamen = lsc.createLSCLifeline("Putamen", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		Putamen.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		LeftIFG = lsc.createLSCLifeline("LeftIFG", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		LeftIFG.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		
		lsc.createLSCMessage(subject, question, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(subject, guess, "make", Temperature.Cold, ExecutionKind.MONITORED);
		// The trigger order matches LSC4: question, guess, answer.
		lsc.createLSCMessage(subject, answer, "watch", Temperature.Cold, ExecutionKind.MONITORED);

		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(subject);
		coveredList.add(question);
		coveredList.add(guess);
		coveredList.add(answer);
		coveredList.add(Putamen);
		coveredList.add(LeftIFG);
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("THEN", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		// Same coverage as LSC4: the two brain areas plus the two lifelines compared by the guard.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(Putamen);
		coveredList.add(LeftIFG);
		coveredList.add(guess);
		coveredList.add(answer);
		LSCCombinedFragment ch3 = lsc.createLSCAltFragment(
				"Alt1",
				coveredList, 0);
		
		 ArrayList<LSCConstraintExpr> constr8Expressions = new ArrayList<LSCConstraintExpr>();
		 // The only difference from LSC4's expression is LSCOperator.NotEqual.
		 LSCConstraintExpr constr8Expr = new LSCConstraintExpr(guess , guess.getProperty("value"),answer,answer.getProperty("value"), LSCOperator.NotEqual ,LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  // The label is kept in step with the NotEqual operator.
		  LSCInteractionOperand ch3op1 = ch3.createSpoOperand("<guess.value != answer.value>", constr8Expressions);
		  
		  
	
		  ArrayList<MessageParameter> arguments;
		  MessageParameter param;
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg2","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // "more" for Putamen, arg2.
		  r8msg = lsc.createLSCMessage(Putamen, Putamen, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(Putamen.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg3","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // "more" for LeftIFG, arg3.
		  r8msg = lsc.createLSCMessage(LeftIFG, LeftIFG, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(LeftIFG.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		
	}	
	
	
	/**
	 * Builds LSC6. It has the trigger of LSC4, and its single operand is guarded by two
	 * expressions: guess.value not equal to answer.value, and question.curiosity_level equal to
	 * "high". Inside that operand, LeftPHG, LeftIFG, BilateralMidbrainRegions and Hippocampus each
	 * receive "more".
	 */
	public void createLSC6(){
		LSCInteraction lsc;
		LSCLifeline subject,question, guess, answer, LeftPHG, LeftIFG;
		// BMR and h hold the lifelines named "BilateralMidbrainRegions" and "Hippocampus". The
		// same pair appears in LSC7.
		LSCLifeline BMR,h;
		LSCMessage r8msg;
		ArrayList<LSCLifeline> coveredList;

		lsc = collaboration.createLSC("LSC6");
		lsc.setDescription("when the subject watches the question and the subject makes the guess and the subject watches the answer, if the guess value is not equal the answer value and the question curiosity_level is high, the LeftPHG activates more and the LeftIFG activates more and the BilateralMidbrainRegions activates more and the Hippocampus activates more ");
		subject = lsc.createLSCLifeline("subject", "Csubject", LifelineType.SYSTEM, Binding.STATIC);
		question = lsc.createLSCLifeline("question", "stimulus", LifelineType.SYSTEM, Binding.STATIC);

		question.createProperty("curiosity_level",
				ArgumentType.String.toString());
		question.createProperty("value",
				ArgumentType.String.toString());
		guess = lsc.createLSCLifeline("guess", "MentalOperation", LifelineType.SYSTEM, Binding.STATIC);
		guess.createProperty("value",
				ArgumentType.String.toString());
		guess.createProperty("type",
				ArgumentType.String.toString());
		
		answer = lsc.createLSCLifeline("answer", "stimulus", LifelineType.SYSTEM, Binding.STATIC);
		answer.createProperty("curiosity_level",
				ArgumentType.String.toString());
		answer.createProperty("value",
				ArgumentType.String.toString());
		
		LeftPHG = lsc.createLSCLifeline("LeftPHG", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		LeftPHG.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		
		LeftIFG = lsc.createLSCLifeline("LeftIFG", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		LeftIFG.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		// Both extra brain areas get the same SPOInt16 activation_level starting at "0" as every
		// other BrainArea lifeline.
		BMR = lsc.createLSCLifeline("BilateralMidbrainRegions", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		BMR.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		h = lsc.createLSCLifeline("Hippocampus", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		h.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");		
		
		lsc.createLSCMessage(subject, question, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(subject, guess, "make", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(subject, answer, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		

		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(subject);
		coveredList.add(question);
		coveredList.add(guess);
		coveredList.add(answer);
		coveredList.add(LeftPHG);
		coveredList.add(LeftIFG);
		coveredList.add(BMR);
		coveredList.add(h);
		// The THEN condition covers all eight lifelines of this chart.
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("THEN", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		// Unlike LSC4 and LSC5, question is covered here, because the second expression reads
		// question.curiosity_level.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(LeftPHG);
		coveredList.add(LeftIFG);
		coveredList.add(BMR);
		coveredList.add(h);
		coveredList.add(guess);
		coveredList.add(answer);
		coveredList.add(question);
		LSCCombinedFragment ch3 = lsc.createLSCAltFragment(
				"Alt1",
				coveredList, 0);
		
		 // The first expression repeats LSC5's NotEqual comparison of guess.value and
		 // answer.value.
		 ArrayList<LSCConstraintExpr> constr8Expressions = new ArrayList<LSCConstraintExpr>();
		 LSCConstraintExpr constr8Expr = new LSCConstraintExpr(guess , guess.getProperty("value"),answer,answer.getProperty("value"), LSCOperator.NotEqual ,LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  
		  // The variable is reassigned to a new expression object and appended to the same list.
		  // The first expression stays in the list, which now holds two entries, both marked And.
		  constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "high", LSCOperator.Equal, question , question.getProperty("curiosity_level"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  // The label joins both conditions with AND. For example, guess.value "A", answer.value
		  // "B" and curiosity_level "high" satisfy both parts, and changing curiosity_level to
		  // "low" fails the second.
		  LSCInteractionOperand ch3op1 = ch3.createSpoOperand(
				  "<guess.value != answer.value> AND <question.curiosity_level == high>",constr8Expressions);
		  
		  
	
		  ArrayList<MessageParameter> arguments;
		  MessageParameter param;
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg2","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // Four messages follow, arg2 to arg5, all "more" and all inside the two-expression
		  // operand.
		  r8msg = lsc.createLSCMessage(LeftPHG, LeftPHG, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(LeftPHG.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg3","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  r8msg = lsc.createLSCMessage(LeftIFG, LeftIFG, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(LeftIFG.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg4","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // The message to BilateralMidbrainRegions, held in the variable BMR.
		  r8msg = lsc.createLSCMessage(BMR, BMR, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(BMR.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg5","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // The message to Hippocampus, held in h. It completes the operand.
		  r8msg = lsc.createLSCMessage(h, h, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(h.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  	
	}
	
	/**
	 * Builds LSC7, a mirror of LSC6. The second guard expression checks curiosity_level "low", and
	 * the four brain areas receive "less".
	 */
	public void createLSC7(){
		LSCInteraction lsc;
		LSCLifeline subject,question, guess, answer, LeftPHG, LeftIFG;
		LSCLifeline BMR,h;
		LSCMessage r8msg;
		ArrayList<LSCLifeline> coveredList;

		// The lifelines are identical to LSC6's and are created in the same order.
		lsc = collaboration.createLSC("LSC7");
		lsc.setDescription("when the subject watches the question and the subject makes the guess and the subject watches the answer, if the guess value is not equal the answer value and the question curiosity_level is low, the LeftPHG activates less and the LeftIFG activates less and the BilateralMidbrainRegions activates less and the Hippocampus activates less  ");
		subject = lsc.createLSCLifeline("subject", "Csubject", LifelineType.SYSTEM, Binding.STATIC);
		question = lsc.createLSCLifeline("question", "stimulus", LifelineType.SYSTEM, Binding.STATIC);

		question.createProperty("curiosity_level",
				ArgumentType.String.toString());
		question.createProperty("value",
				ArgumentType.String.toString());
		guess = lsc.createLSCLifeline("guess", "MentalOperation", LifelineType.SYSTEM, Binding.STATIC);
		guess.createProperty("value",
				ArgumentType.String.toString());
		guess.createProperty("type",
				ArgumentType.String.toString());
		
		answer = lsc.createLSCLifeline("answer", "stimulus", LifelineType.SYSTEM, Binding.STATIC);
		answer.createProperty("curiosity_level",
				ArgumentType.String.toString());
		answer.createProperty("value",
				ArgumentType.String.toString());
		
		LeftPHG = lsc.createLSCLifeline("LeftPHG", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		LeftPHG.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		
		LeftIFG = lsc.createLSCLifeline("LeftIFG", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);		
		LeftIFG.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		BMR = lsc.createLSCLifeline("BilateralMidbrainRegions", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		BMR.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		h = lsc.createLSCLifeline("Hippocampus", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		h.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");		
		
		lsc.createLSCMessage(subject, question, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(subject, guess, "make", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(subject, answer, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		
		
		// All eight lifelines are covered, as in LSC6.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(subject);
		coveredList.add(question);
		coveredList.add(guess);
		coveredList.add(answer);
		coveredList.add(LeftPHG);
		coveredList.add(LeftIFG);
		coveredList.add(BMR);
		coveredList.add(h);
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("THEN", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		// question is kept in the Alt coverage because the second expression reads its
		// curiosity_level.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(LeftPHG);
		coveredList.add(LeftIFG);
		coveredList.add(BMR);
		coveredList.add(h);
		coveredList.add(guess);
		coveredList.add(answer);
		coveredList.add(question);
		LSCCombinedFragment ch3 = lsc.createLSCAltFragment(
				"Alt1",
				coveredList, 0);
		
		 ArrayList<LSCConstraintExpr> constr8Expressions = new ArrayList<LSCConstraintExpr>();
		 LSCConstraintExpr constr8Expr = new LSCConstraintExpr(guess , guess.getProperty("value"),answer,answer.getProperty("value"), LSCOperator.NotEqual ,LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  
		  // The only change from LSC6's second expression is the literal "low".
		  constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "low", LSCOperator.Equal, question , question.getProperty("curiosity_level"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  // The label's second clause must match that literal.
		  LSCInteractionOperand ch3op1 = ch3.createSpoOperand(
				  "<guess.value != answer.value> AND <question.curiosity_level == low>",constr8Expressions);
		  
		  
	
		  ArrayList<MessageParameter> arguments;
		  MessageParameter param;
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg2","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // "less" to LeftPHG, arg2.
		  r8msg = lsc.createLSCMessage(LeftPHG, LeftPHG, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(LeftPHG.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg3","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  r8msg = lsc.createLSCMessage(LeftIFG, LeftIFG, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(LeftIFG.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg4","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // "less" to BMR, arg4.
		  r8msg = lsc.createLSCMessage(BMR, BMR, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(BMR.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg5","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // "less" to h, arg5, the final message of the chart.
		  r8msg = lsc.createLSCMessage(h, h, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(h.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  	
	}

	/**
	 * Builds LSC8. subject watches product_image and makes a decision, and one Alt fragment then
	 * holds two operands. When decision.type is "real", mOFC and SubgenualCingulated receive
	 * "more". When it is "hypothetical", they receive "less". These are the two values the default
	 * chart assigns to its decision lifeline's type property.
	 */
	public void createLSC8(){
		LSCInteraction lsc;
		LSCLifeline subject,product_image, decision, mOFC, S;
		LSCMessage r8msg;
		ArrayList<LSCLifeline> coveredList;

		lsc = collaboration.createLSC("LSC8");
		lsc.setDescription("when the subject watches the product_image and the subject makes the decision, if the decision type is real, the mOFC activates more and the SubgenualCingulated activates more otherwise if the decision type is hypothetical, the mOFC activates less and the SubgenualCingulated activates less ");
		subject = lsc.createLSCLifeline("subject", "Csubject", LifelineType.SYSTEM, Binding.STATIC);
		// product_image is of class "stimulus" and STATIC. Only the decision lifeline's type is
		// read in this chart.
		product_image = lsc.createLSCLifeline("product_image", "stimulus", LifelineType.SYSTEM, Binding.STATIC);
		product_image.createProperty("curiosity_level",
				ArgumentType.String.toString());
		product_image.createProperty("value",
				ArgumentType.String.toString());
		decision = lsc.createLSCLifeline("decision", "MentalOperation", LifelineType.SYSTEM, Binding.STATIC);
		decision.createProperty("value",
				ArgumentType.String.toString());
		decision.createProperty("type",
				ArgumentType.String.toString());
		mOFC = lsc.createLSCLifeline("mOFC", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		mOFC.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		// S holds the lifeline named "SubgenualCingulated".
		S = lsc.createLSCLifeline("SubgenualCingulated", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		S.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		lsc.createLSCMessage(subject, product_image, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		// The trigger has two messages: watch, then make.
		lsc.createLSCMessage(subject, decision, "make", Temperature.Cold, ExecutionKind.MONITORED);
				

		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(subject);
		coveredList.add(product_image);
		coveredList.add(decision);
		coveredList.add(mOFC);
		coveredList.add(S);
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("THEN", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		// The guard reads only decision, so product_image is left out of the Alt coverage,
		// although it is in the THEN list.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(mOFC);
		coveredList.add(S);
		coveredList.add(decision);
		LSCCombinedFragment ch3 = lsc.createLSCAltFragment(
				"Alt1",
				coveredList, 0);
		
		 ArrayList<LSCConstraintExpr> constr8Expressions = new ArrayList<LSCConstraintExpr>();
		  // The first operand tests decision.type against the literal "real".
		  LSCConstraintExpr constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "real", LSCOperator.Equal, decision , decision.getProperty("type"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  LSCInteractionOperand ch3op1 = ch3.createSpoOperand("<decision.type == real>", constr8Expressions);
		  
		  
	
		  ArrayList<MessageParameter> arguments;
		  MessageParameter param;
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg2","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // These two messages pass ch3op1, so they belong to the first operand.
		  r8msg = lsc.createLSCMessage(mOFC, mOFC, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(mOFC.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg3","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  r8msg = lsc.createLSCMessage(S, S, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(S.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  // A new list is assigned instead of calling clear() on the existing one. The existing
		  // list is the object handed to ch3op1, and clearing it would strip the "real" expression
		  // from that list.
		  constr8Expressions = new ArrayList<LSCConstraintExpr>();
		  constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "hypothetical", LSCOperator.Equal, decision , decision.getProperty("type"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  // The second operand is created on the same fragment, ch3, after the first operand's
		  // messages. This chart's messages therefore go first operand's, then second operand's.
		  LSCInteractionOperand ch3op2 = ch3.createSpoOperand("<decision.type == hypothetical>", constr8Expressions);

		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg4","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // ch3op2 as the last argument places this message in the "hypothetical" operand.
		  // Argument names continue from arg4 instead of restarting.
		  r8msg = lsc.createLSCMessage(mOFC, mOFC, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op2);
		  r8msg.setChangedProperty(mOFC.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg5","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // The last message of the second operand, "less" to S with arg5.
		  r8msg = lsc.createLSCMessage(S, S, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op2);
		  r8msg.setChangedProperty(S.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
	}

	/**
	 * Builds LSC9. It has the same two-operand shape as LSC8, but both guards read
	 * product_image.value: "high" sends "more" and "low" sends "less" to mOFC and VStr.
	 */
	public void createLSC9(){
		LSCInteraction lsc;
		LSCLifeline subject,product_image, decision, mOFC, VStr;
		LSCMessage r8msg;
		ArrayList<LSCLifeline> coveredList;

		lsc = collaboration.createLSC("LSC9");
		lsc.setDescription("when the subject watches the product_image and the subject makes the decision, if the product_image value is high, the mOFC activates more and the VStr activates more otherwise if the product_image value is low, the mOFC activates less and the VStr activates less ");
		subject = lsc.createLSCLifeline("subject", "Csubject", LifelineType.SYSTEM, Binding.STATIC);
		product_image = lsc.createLSCLifeline("product_image", "stimulus", LifelineType.SYSTEM, Binding.STATIC);
		product_image.createProperty("curiosity_level",
				ArgumentType.String.toString());
		product_image.createProperty("value",
				ArgumentType.String.toString());
		decision = lsc.createLSCLifeline("decision", "MentalOperation", LifelineType.SYSTEM, Binding.STATIC);
		decision.createProperty("value",
				ArgumentType.String.toString());
		decision.createProperty("type",
				ArgumentType.String.toString());
		mOFC = lsc.createLSCLifeline("mOFC", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		mOFC.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		// VStr is the second BrainArea lifeline in this chart, in place of SubgenualCingulated in
		// LSC8.
		VStr = lsc.createLSCLifeline("VStr", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		VStr.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		lsc.createLSCMessage(subject, product_image, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(subject, decision, "make", Temperature.Cold, ExecutionKind.MONITORED);
				

		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(subject);
		coveredList.add(product_image);
		coveredList.add(decision);
		coveredList.add(mOFC);
		coveredList.add(VStr);
		// The THEN condition covers all five lifelines.
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("THEN", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		// product_image replaces decision in the coverage because both guards read
		// product_image.value. decision appears only in the trigger and the THEN condition.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(mOFC);
		coveredList.add(VStr);
		coveredList.add(product_image);
		LSCCombinedFragment ch3 = lsc.createLSCAltFragment(
				"Alt1",
				coveredList, 0);
		
		 ArrayList<LSCConstraintExpr> constr8Expressions = new ArrayList<LSCConstraintExpr>();
		  // Reads the value property, not curiosity_level. Both are String properties on the same
		  // lifeline.
		  LSCConstraintExpr constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "high", LSCOperator.Equal, product_image , product_image.getProperty("value"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  LSCInteractionOperand ch3op1 = ch3.createSpoOperand("<product_image.value == high>", constr8Expressions);
		  
		  
	
		  ArrayList<MessageParameter> arguments;
		  MessageParameter param;
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg2","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // First-operand messages carry "more" with arg2 and arg3.
		  r8msg = lsc.createLSCMessage(mOFC, mOFC, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(mOFC.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg3","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  r8msg = lsc.createLSCMessage(VStr, VStr, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(VStr.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  // A new list again, so ch3op1 keeps only its "high" expression.
		  constr8Expressions = new ArrayList<LSCConstraintExpr>();
		  constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "low", LSCOperator.Equal, product_image , product_image.getProperty("value"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  // The second operand tests the literal "low" on the same property.
		  LSCInteractionOperand ch3op2 = ch3.createSpoOperand("<product_image.value == low>", constr8Expressions);

		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg4","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // Second-operand messages carry "less" with arg4 and arg5.
		  r8msg = lsc.createLSCMessage(mOFC, mOFC, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op2);
		  r8msg.setChangedProperty(mOFC.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg5","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  r8msg = lsc.createLSCMessage(VStr, VStr, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op2);
		  r8msg.setChangedProperty(VStr.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
	}
	/**
	 * Builds LSC10. Two operands each join two expressions, and both require decision.type "real".
	 * The first adds product_image.value "high" and sends "more" to ACC, and the second adds value
	 * "low" and sends "less" to ACC.
	 */
	public void createLSC10(){
		LSCInteraction lsc;
		LSCLifeline subject,product_image, decision, ACC;
		LSCMessage r8msg;
		ArrayList<LSCLifeline> coveredList;

		lsc = collaboration.createLSC("LSC10");
		lsc.setDescription("when the subject watches the product_image and the subject makes the decision, if the decision type is real and the product_image value is high, the ACC activates more otherwise if the decision type is real and the product_image value is low, the ACC activates less ");
		subject = lsc.createLSCLifeline("subject", "Csubject", LifelineType.SYSTEM, Binding.STATIC);
		product_image = lsc.createLSCLifeline("product_image", "stimulus", LifelineType.SYSTEM, Binding.STATIC);
		product_image.createProperty("curiosity_level",
				ArgumentType.String.toString());
		product_image.createProperty("value",
				ArgumentType.String.toString());
		decision = lsc.createLSCLifeline("decision", "MentalOperation", LifelineType.SYSTEM, Binding.STATIC);
		decision.createProperty("value",
				ArgumentType.String.toString());
		decision.createProperty("type",
				ArgumentType.String.toString());
		// ACC is the only BrainArea lifeline in this chart, so each operand holds a single
		// message.
		ACC = lsc.createLSCLifeline("ACC", "BrainArea", LifelineType.SYSTEM, Binding.STATIC);
		ACC.createProperty("activation_level",
				ArgumentType.SPOInt16.toString(),"0");
		lsc.createLSCMessage(subject, product_image, "watch", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(subject, decision, "make", Temperature.Cold, ExecutionKind.MONITORED);
				

		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(subject);
		coveredList.add(product_image);
		coveredList.add(decision);
		coveredList.add(ACC);
		// The THEN condition covers subject, product_image, decision and ACC.
		LSCStateInvariant r = lsc.createLSCOpaqueCondition("THEN", coveredList, "true");
		r.setTemperature(Temperature.Cold);
		r.setExecution(ExecutionKind.MONITORED);

		
		// The guards read decision.type and product_image.value, so both lifelines are covered
		// alongside ACC.
		coveredList = new ArrayList<LSCLifeline>();
		coveredList.add(ACC);
		coveredList.add(decision);
		coveredList.add(product_image);
		LSCCombinedFragment ch3 = lsc.createLSCAltFragment(
				"Alt1",
				coveredList, 0);
		
		 ArrayList<LSCConstraintExpr> constr8Expressions = new ArrayList<LSCConstraintExpr>();
		  // The first of two expressions in the first operand's list, both marked And.
		  LSCConstraintExpr constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "real", LSCOperator.Equal, decision , decision.getProperty("type"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  // The second expression is appended to the same list. For example, type "real" with
		  // value "high" satisfies both expressions, while type "real" with value "low" fails this
		  // one.
		  constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "high", LSCOperator.Equal, product_image , product_image.getProperty("value"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  LSCInteractionOperand ch3op1 = ch3.createSpoOperand("<decision.type == real> AND <product_image.value == high>", constr8Expressions);
		  
		  
	
		  ArrayList<MessageParameter> arguments;
		  MessageParameter param;
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg2","String","more",MessageArgType.EXACT);
		  arguments.add(param);
		  // The only message in the first operand, argument "more", arg2.
		  r8msg = lsc.createLSCMessage(ACC, ACC, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op1);
		  r8msg.setChangedProperty(ACC.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  // A new list is built, so the first operand's two expressions are not changed.
		  constr8Expressions = new ArrayList<LSCConstraintExpr>();
		  // The "real" check is rebuilt as a separate expression object for the second operand,
		  // rather than sharing the one held by ch3op1.
		  constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "real", LSCOperator.Equal, decision , decision.getProperty("type"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  constr8Expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
				  "low", LSCOperator.Equal, product_image , product_image.getProperty("value"), LSCLogicalOperator.And);
		  constr8Expressions.add(constr8Expr);
		  
		  // The label repeats the shared "real" clause and differs from the first operand's label
		  // only in "low".
		  LSCInteractionOperand ch3op2 = ch3.createSpoOperand("<decision.type == real> AND <product_image.value == low>", constr8Expressions);

		  
		  arguments = new ArrayList<MessageParameter>();
		  param = new MessageParameter("arg3","String","less",MessageArgType.EXACT);
		  arguments.add(param);
		  // The only message in the second operand, argument "less", arg3.
		  r8msg = lsc.createLSCMessage(ACC, ACC, "activate", arguments,
					"void", Temperature.Hot, ExecutionKind.EXECUTE,ch3op2);
		  r8msg.setChangedProperty(ACC.getProperty("activation_level"));
		  r8msg.setActionOnProperty(LSCActionOnProperty.Decrement);
		  
		  
	}
	
	
	/**
	 * Runs the full build without a test runner on a new instance. Each run creates the
	 * collaboration again before any builder runs.
	 */
	public static void main(String[] args) {
		new FMRIconcretizationTest().testCreateTest_27();
		// Ends the JVM with status 0 once the build and save return. An exception thrown during
		// the build skips this call and propagates out of main.
		System.exit(0);
	}
}
