/*
 * Builds one LSC scenario with seven lifelines inside a new collaboration of the model, then saves
 * the model. testCreateTell2 names the model and stores a fresh collaboration in the field before
 * calling createLsc1, which creates its LSC in that field; calling createLsc1 first would
 * dereference a null field. Messages, an opaque condition and an assignment are added at top
 * level, then a loop fragment holds two more messages and a condition.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

import org.eclipse.uml2.uml.InteractionOperand;

public class CreateQuickDialModel extends LSCElementTest {

	/**
	 * Null until testCreateTell2 assigns it; createLsc1 reads it without a check.
	 */
	private LSCCollaboration collaboration;

	public void testCreateTell2() {
		model.setName("QuickDialFeature");

		// create the scenarios list as a collaboration
		collaboration = model.createLSCCollaboration();
		createLsc1();
		save(model);
	}

	public void createLsc1() {
		// create the LSC
		LSCInteraction lsc = collaboration.createLSC("");

		// create the lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("user", "Cuser",
				LifelineType.USER, Binding.STATIC);
		// Only user is a USER lifeline and only Env is ENVIRONMENT; the other five are SYSTEM, and
		// all seven are statically bound.
		LSCLifeline starLifeline = lsc.createLSCLifeline("*", "CStar",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline keyLifeline = lsc.createLSCLifeline("key", "CKey",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline sendLifeline = lsc.createLSCLifeline("SEND", "CSend",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline chipLifeline = lsc.createLSCLifeline("Chip", "CChip",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline memoryLifeline = lsc.createLSCLifeline("Memory", "CMemory",
				LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline envLifeline = lsc.createLSCLifeline("Env", "CEnv",
				LifelineType.ENVIRONMENT, Binding.STATIC);

		// create the messages
		lsc.createLSCMessage(userLifeline, starLifeline, "click",
				Temperature.Cold, ExecutionKind.MONITORED);
		// This list, holding one symbolic X2 parameter, is passed to both the key click message
		// and the later RetrieveNumber message.
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
		MessageParameter param = new MessageParameter("X2", "String", "2",
				MessageArgType.SYMBOLIC);
		params.add(param);
		lsc.createLSCMessage(userLifeline, keyLifeline, "click", params,
				"void", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(userLifeline, sendLifeline, "click",
				Temperature.Cold, ExecutionKind.MONITORED);

		// add an opaque condition
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		// Six lifelines are covered, every one except Env, so the Sync condition spans the whole
		// system side.
		coveredLifelines.add(userLifeline);
		coveredLifelines.add(starLifeline);
		coveredLifelines.add(keyLifeline);
		coveredLifelines.add(sendLifeline);
		coveredLifelines.add(chipLifeline);
		coveredLifelines.add(memoryLifeline);
		// The condition is named Sync and its expression is the constant "true".
		lsc.createLSCOpaqueCondition("Sync", coveredLifelines, "true");

		// add a message from Chip to Memory
		lsc.createLSCMessage(chipLifeline, memoryLifeline, "RetrieveNumber",
				params, "void", Temperature.Hot, ExecutionKind.EXECUTE);

		// add an assignment
		coveredLifelines = new ArrayList<LSCLifeline>();
		// A new list is built here, so the assignment covers only Chip and Memory and the list
		// given to Sync gains no entries.
		coveredLifelines.add(chipLifeline);
		coveredLifelines.add(memoryLifeline);
		lsc.createLSCAssignment("Num = Memory.Number", "String",
				"Num = Memory.Number", MessageArgType.OPAQUE_EXPRESSION,
				coveredLifelines);

		// create the loop
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(chipLifeline);
		coveredLifelines.add(envLifeline);
		LSCCombinedFragment loop = lsc.createLSCLoopFragment("Loop",
				coveredLifelines, 3);
		// Passing this first operand to the calls below places those elements inside the loop
		// instead of at the top level of the LSC.
		InteractionOperand loopOperand = loop
				.getOperands().get(0);

		// create all the messages within the loop
		lsc
				.createLSCMessage(chipLifeline, envLifeline, "send",
						Temperature.Hot, ExecutionKind.EXECUTE, loopOperand);
		// A new list is built, so adding the signal parameter does not change the list already
		// passed to the two earlier messages.
		params = new ArrayList<MessageParameter>();
		param = new MessageParameter("signal", "String", "signal",
				MessageArgType.EXACT);
		params.add(param);
		lsc.createLSCMessage(envLifeline, chipLifeline, "recieve", params,
				"void", Temperature.Hot, ExecutionKind.EXECUTE, loopOperand);

		// create an opaque condition inside the loop
		lsc.createLSCOpaqueCondition("Signal=BUSY", coveredLifelines,
				"Signal=BUSY", loopOperand);
	}
}
