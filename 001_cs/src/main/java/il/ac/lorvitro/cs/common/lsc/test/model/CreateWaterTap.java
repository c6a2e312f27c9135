/*
 * Builds a model named WaterTap with three LSCs in one collaboration, then saves it.
 * testCreateWaterTap runs in a fixed order: setUp, then naming the model, then creating the
 * collaboration, which the three create methods read from the field. Each of those methods makes
 * its own User, startButton and tap lifelines, a cold monitored start message, and a loop fragment
 * over the lifelines it names. The loop's messages and conditions go inside the operand looked up
 * by the loop's operand name. main runs the build outside a JUnit runner and ends the process.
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
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.InteractionOperand;

public class CreateWaterTap extends LSCElementTestNoJunit {

	private LSCCollaboration collaboration;
	
	public void testCreateWaterTap() {
		// Runs here rather than through a JUnit runner, since main calls this method directly;
		// model is only used after this call.
		setUp();
		model.setName("WaterTap");
		// Must come before the create methods, which call createLSC on this field and would throw
		// NullPointerException if it were still null.
		collaboration = model.createLSCCollaboration();
		createInterleave();
		createAddHotFiveTimes();
		createAddColdFiveTimes();
		
		save(model); 
	}
		
	/**
	 * The loop covers both taps. Inside it, a hot addHot, a cold sync condition over both taps,
	 * and a hot addCold are placed in that order.
	 */
	public void createInterleave() {
		LSCInteraction lsc = collaboration.createLSC("Interleave");
		LSCLifeline userLifeline = lsc.createLSCLifeline("User","Env",LifelineType.USER, Binding.STATIC);
		LSCLifeline startButtonLifeline = lsc.createLSCLifeline("startButton","ApplicationStartButton" , LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline hotWaterTapLifeline = lsc.createLSCLifeline("hotWaterTap","HotWaterTap", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coldWaterTapLifeline = lsc.createLSCLifeline("coldWaterTap","ColdWaterTap", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(userLifeline, startButtonLifeline, "start", Temperature.Cold,ExecutionKind.MONITORED);
		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(startButtonLifeline);
		coveredLifelines.add(hotWaterTapLifeline);
		coveredLifelines.add(coldWaterTapLifeline);
		// The sync condition covers startButton and both taps and sits before the loop; its
		// temperature and execution kind are set after it is created.
		LSCStateInvariant invar = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
		invar.setTemperature(Temperature.Cold);
		invar.setExecution(ExecutionKind.MONITORED);
		// A fresh list is built for each call instead of clearing the earlier one, so the list
		// already passed on stays as it was.
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(hotWaterTapLifeline);
		coveredLifelines.add(coldWaterTapLifeline);
		// This loop is given -1, while the two single-tap LSCs pass 5.
		LSCCombinedFragment loopFragment = lsc.createLSCLoopFragment("loopFragment", coveredLifelines, -1);
		// Anything created in the loop must name this operand; a message created without it lands
		// outside the loop.
		InteractionOperand loopFragmentOper= loopFragment.getOperand(loopFragment.getLSCLoopOperandName());
		lsc.createLSCMessage(hotWaterTapLifeline, hotWaterTapLifeline, "addHot", Temperature.Hot, ExecutionKind.MONITORED, loopFragmentOper);
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(hotWaterTapLifeline);
		coveredLifelines.add(coldWaterTapLifeline);
		// This sync condition sits inside the operand, between addHot and addCold, and covers both
		// taps.
		LSCStateInvariant invar0 = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true", loopFragmentOper);
		invar0.setTemperature(Temperature.Cold);
		invar0.setExecution(ExecutionKind.MONITORED);
		lsc.createLSCMessage(coldWaterTapLifeline, coldWaterTapLifeline, "addCold", Temperature.Hot, ExecutionKind.MONITORED, loopFragmentOper);
		
	}
	
	/**
	 * Covers startButton and hotWaterTap with a loop given 5, whose one message addHot is hot and
	 * EXECUTE rather than MONITORED as in Interleave.
	 */
	public void createAddHotFiveTimes() {
		LSCInteraction lsc = collaboration.createLSC("AddHotFiveTimes");
		LSCLifeline userLifeline = lsc.createLSCLifeline("User","Env",LifelineType.USER, Binding.STATIC);
		LSCLifeline startButtonLifeline = lsc.createLSCLifeline("startButton","ApplicationStartButton" , LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline hotWaterTapLifeline = lsc.createLSCLifeline("hotWaterTap","HotWaterTap", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(userLifeline, startButtonLifeline, "start", Temperature.Cold,ExecutionKind.MONITORED);
		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(startButtonLifeline);
		coveredLifelines.add(hotWaterTapLifeline);
		LSCCombinedFragment loopFragment = lsc.createLSCLoopFragment("loopFragment", coveredLifelines, 5);
		InteractionOperand loopFragmentOper= loopFragment.getOperand(loopFragment.getLSCLoopOperandName());
		lsc.createLSCMessage(hotWaterTapLifeline, hotWaterTapLifeline, "addHot", Temperature.Hot, ExecutionKind.EXECUTE, loopFragmentOper);
	}
	
	/**
	 * Mirrors createAddHotFiveTimes with coldWaterTap and addCold.
	 */
	public void createAddColdFiveTimes() {
		LSCInteraction lsc = collaboration.createLSC("AddColdFiveTimes");
		LSCLifeline userLifeline = lsc.createLSCLifeline("User","Env",LifelineType.USER, Binding.STATIC);
		LSCLifeline startButtonLifeline = lsc.createLSCLifeline("startButton","ApplicationStartButton" , LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline coldWaterTapLifeline = lsc.createLSCLifeline("coldWaterTap","ColdWaterTap", LifelineType.SYSTEM, Binding.STATIC);
		lsc.createLSCMessage(userLifeline, startButtonLifeline, "start", Temperature.Cold,ExecutionKind.MONITORED);
		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(startButtonLifeline);
		coveredLifelines.add(coldWaterTapLifeline);
		LSCCombinedFragment loopFragment = lsc.createLSCLoopFragment("loopFragment", coveredLifelines, 5);
		InteractionOperand loopFragmentOper= loopFragment.getOperand(loopFragment.getLSCLoopOperandName());
		lsc.createLSCMessage(coldWaterTapLifeline, coldWaterTapLifeline, "addCold", Temperature.Hot, ExecutionKind.EXECUTE, loopFragmentOper);
	}
	
	public static void main(String[] args) {
		new CreateWaterTap().testCreateWaterTap();
		// Ends the JVM even if other non-daemon threads are still running.
		System.exit(0);
	}
}
