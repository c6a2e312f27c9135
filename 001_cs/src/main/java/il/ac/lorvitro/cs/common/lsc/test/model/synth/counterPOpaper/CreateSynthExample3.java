/*
 * Builds and saves a live sequence chart model named SynthEx3 with two charts added to one shared
 * collaboration. Each chart starts with a cold monitored user message as its trigger, then a sync
 * constraint over the user and every system lifeline in that chart, and then hot executed
 * self-messages on each system lifeline. Lsc1 spans four objects with two steps each, and Lsc2
 * spans two objects with three steps each.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.counterPOpaper;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

public class CreateSynthExample3 extends LSCElementTestNoJunit {

	private LSCCollaboration collaboration;

	public void testCreateSynthExample3() {
		// setUp has to run before this.model is touched, because the model comes from the
		// inherited test base.
		this.setUp();

		this.model.setName("SynthEx3");

		// Both createLsc methods add their charts through this field, so it has to be set first.
		collaboration = this.model.createLSCCollaboration();

		createLsc1();
		createLsc2();

		this.save(this.model);
	}

	public void createLsc1() {
		LSCInteraction lsc = this.collaboration.createLSC("Lsc1");

		// create lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		// None of the four system lifelines gets a property, so the messages below carry no
		// property actions.
		LSCLifeline objectALifeline = lsc.createLSCLifeline("objectA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectBLifeline = lsc.createLSCLifeline("objectB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectCLifeline = lsc.createLSCLifeline("objectC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectDLifeline = lsc.createLSCLifeline("objectD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);

		lsc.createLSCMessage(userLifeline, objectALifeline, "start1", Temperature.Cold, ExecutionKind.MONITORED);
		// The sync constraint is created after start1 and before the do messages, and it lists all
		// five lifelines, so every object's steps are placed after the same common point.
		lsc.createLSCSyncConstraint(userLifeline, objectALifeline, objectBLifeline, objectCLifeline, objectDLifeline);

		// Eight hot EXECUTE self-messages follow, two per object, each performed by the system
		// once the trigger has occurred.
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectALifeline, objectALifeline, "doA2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectBLifeline, objectBLifeline, "doB2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectCLifeline, objectCLifeline, "doC2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectDLifeline, objectDLifeline, "doD2", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	public void createLsc2() {
		LSCInteraction lsc = this.collaboration.createLSC("Lsc2");

		// create lifelines
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);

		LSCLifeline objectELifeline = lsc.createLSCLifeline("objectE", "ClassE", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline objectFLifeline = lsc.createLSCLifeline("objectF", "ClassF", LifelineType.SYSTEM, Binding.STATIC);

		lsc.createLSCMessage(userLifeline, objectELifeline, "start2", Temperature.Cold, ExecutionKind.MONITORED);
		// This chart syncs only the user, objectE and objectF, the three lifelines it creates.
		lsc.createLSCSyncConstraint(userLifeline, objectELifeline, objectFLifeline);

		// objectE and objectF each get three hot executed self-messages, six in all.
		lsc.createLSCMessage(objectELifeline, objectELifeline, "doE1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectELifeline, objectELifeline, "doE2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectELifeline, objectELifeline, "doE3", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF1", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF2", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(objectFLifeline, objectFLifeline, "doF3", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	public static void main(String[] args) {
		new CreateSynthExample3().testCreateSynthExample3();
		// System.exit(0) ends the JVM right after the model has been saved.
		System.exit(0);
	}
}
