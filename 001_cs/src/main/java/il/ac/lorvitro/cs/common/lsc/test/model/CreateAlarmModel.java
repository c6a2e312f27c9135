/*
 * Builds an alarm model named AlarmModel in the inherited model object and saves it at the end. It
 * has five collaborations (Basic, Advanced, Buzzer, Self Test and Misc), and each holds named
 * interactions, some of them filled with lifelines and messages. testCreateAlarmModel drives
 * everything. It assigns each collaboration field just before the create methods that read it, so
 * those helpers must run only after their field is set. Inside each interaction, lifelines are
 * created first and the messages then refer to them, kept in the order they are added.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

public class CreateAlarmModel extends LSCElementTest {
	
	/**
	 * Each collaboration field stays null until testCreateAlarmModel assigns it. A helper run
	 * before that would throw a NullPointerException when it calls createLSC.
	 */
	LSCCollaboration collabBasic = null;
	LSCCollaboration collabAdvanced = null;
	LSCCollaboration collabBuzzer = null;
	LSCCollaboration collabSelfTest = null;
	LSCCollaboration collabMisc = null;
	
	public void testCreateAlarmModel() {
		model.setName("AlarmModel");
		
		// basic
		collabBasic = model.createLSCCollaboration();
		collabBasic.setName("Basic");
		
		// advanced
		collabAdvanced = model.createLSCCollaboration();
		collabAdvanced.setName("Advanced");
		
		// D1 and D3 go into Basic and D2 goes into Advanced, so both collaborations must exist
		// before these three calls.
		createD1();
		
		createD2();
		
		createD3();
		
		// buzzer
		collabBuzzer = model.createLSCCollaboration();
		collabBuzzer.setName("Buzzer");
		
		createD4();
		
		// self test
		collabSelfTest = model.createLSCCollaboration();
		collabSelfTest.setName("Self Test");
		
		// D5, D6 and D7 are added only as named interactions, with no lifelines or messages.
		createD5D6D7();
		
		// misc
		collabMisc = model.createLSCCollaboration();
		collabMisc.setName("Misc");
		
		createD8();
		
		createD9();
		
		// save everything
		save(model);
	}

	/*
	 * Storyboards D5 D6 and D7.
	 */
	private void createD5D6D7() {
		collabSelfTest.createLSC("D5");
		collabSelfTest.createLSC("D6");
		collabSelfTest.createLSC("D7");
	}

	private void createD9() {
		
		// D9
		LSCInteraction d6LSC = collabMisc.createLSC("D9");
		
		// The silent alarm activates the sensor, the sensor notifies it back, and then the alarm
		// sends 'flash' to the flash light. Only that last message is Hot.
		LSCLifeline flashLight = d6LSC.createLSCLifeline("b", "CFlashLight", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline silentAlarm = d6LSC.createLSCLifeline("a", "CSilentAlarm", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline sensor = d6LSC.createLSCLifeline("s", "ISensor", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		d6LSC.createLSCMessage(silentAlarm, sensor, "activate", Temperature.Cold, ExecutionKind.MONITORED);
		
		d6LSC.createLSCMessage(sensor, silentAlarm, "notifyAlarm", Temperature.Cold, ExecutionKind.MONITORED);
		
		d6LSC.createLSCMessage(silentAlarm, flashLight, "flash", Temperature.Hot, ExecutionKind.MONITORED);
	}

	private void createD8() {
		// D8
		collabMisc.createLSC("D8");
	}

	private void createD4() {
		// D4
		LSCInteraction d4LSC = collabBuzzer.createLSC("D4");
		
		// Both messages go from the alarm to the buzzer: 'start' is Cold and 'stop' is Hot.
		LSCLifeline alarm = d4LSC.createLSCLifeline("alarm", "CAlarm", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline buzzer = d4LSC.createLSCLifeline("buzzer", "CBuzzer", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		d4LSC.createLSCMessage(alarm, buzzer, "start", Temperature.Cold, ExecutionKind.MONITORED);
		d4LSC.createLSCMessage(alarm, buzzer, "stop", Temperature.Hot, ExecutionKind.MONITORED);
	}

	private void createD3() {
		// D3
		LSCInteraction d3LSC = collabBasic.createLSC("D3");
		
		LSCLifeline alarm = d3LSC.createLSCLifeline("a", "CAlarm", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline sensor = d3LSC.createLSCLifeline("s", "ISensor", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		// The sequence is activate, notifyAlarm, then activate again, all of them Cold, carried by
		// the same two lifelines.
		d3LSC.createLSCMessage(alarm, sensor, "activate", Temperature.Cold, ExecutionKind.MONITORED);
		
		d3LSC.createLSCMessage(sensor, alarm, "notifyAlarm", Temperature.Cold, ExecutionKind.MONITORED);
		
		d3LSC.createLSCMessage(alarm, sensor, "activate", Temperature.Cold, ExecutionKind.MONITORED);
	}

	private void createD2() {
		// D2
		LSCInteraction d2LSC = collabAdvanced.createLSC("D2");
		
		// D2 adds a third lifeline typed ILogger. The Cold 'notifyAlarm' from the sensor comes
		// before the Hot 'notifyLog' to the logger.
		LSCLifeline advAlarm = d2LSC.createLSCLifeline("a", "CAdvAlarm", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline sensor = d2LSC.createLSCLifeline("s", "ISensor", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline logger = d2LSC.createLSCLifeline("i", "ILogger", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		d2LSC.createLSCMessage(sensor, advAlarm, "notifyAlarm", Temperature.Cold, ExecutionKind.MONITORED);
		d2LSC.createLSCMessage(advAlarm, logger, "notifyLog", Temperature.Hot, ExecutionKind.MONITORED);
	}

	private void createD1() {
		// D1
		LSCInteraction d1LSC = collabBasic.createLSC("D1");
		
		// In this file only the buzzer lifeline here uses Binding.STATIC. The alarm and sensor are
		// DYNAMIC, like every lifeline in the other interactions.
		LSCLifeline buzzer = d1LSC.createLSCLifeline("b", "CBuzzer", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline alarm = d1LSC.createLSCLifeline("a", "CAlarm", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline sensor = d1LSC.createLSCLifeline("s", "ISensor", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		d1LSC.createLSCMessage(alarm, sensor, "activate", Temperature.Cold, ExecutionKind.MONITORED);
		
		d1LSC.createLSCMessage(sensor, alarm, "notifyAlarm", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The Hot 'start' to the buzzer follows the two Cold messages, so the exchange ends with
		// the buzzer being started.
		d1LSC.createLSCMessage(alarm, buzzer, "start", Temperature.Hot, ExecutionKind.MONITORED);
	}

}
