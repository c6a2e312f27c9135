/*
 * Builds one LSC with two lifelines, a cold monitored message between them, a cold opaque
 * condition and two assignments to a, then saves the model. The first assignment gives a the exact
 * int value 5 on lifelineA. The second covers both lifelines and gives a the opaque expression
 * getTime().
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;

import java.util.ArrayList;
import java.util.List;

public class LSCAssignmentTest extends LSCElementTest{

	public void testAssignmentTest(){
		LSCCollaboration coll= model.createLSCCollaboration();
		LSCInteraction lsc= coll.createLSC("TestAssignment");
		LSCLifeline lifelineA=(LSCLifeline)lsc.createLifeline("lifelineA");
		lifelineA.setType(LifelineType.SYSTEM);
		lifelineA.setBinding(Binding.DYNAMIC);
		lifelineA.setRepresents("ClassA");
		LSCLifeline lifelineB=(LSCLifeline)lsc.createLifeline("lifelineB");	
		lifelineB.setType(LifelineType.SYSTEM);
		lifelineB.setBinding(Binding.STATIC);
		lifelineB.setRepresents("ClassB");
		// The message is created with the generic createMessage and cast, then filled in by init,
		// rather than built with createLSCMessage as the other tests do.
		LSCMessage message=(LSCMessage)lsc.createMessage("Message");
		message.init(lifelineA, lifelineB, "Message",Temperature.Cold,ExecutionKind.MONITORED);
		LSCStateInvariant condition = lsc.createLSCOpaqueCondition("a < 5", lifelineA, "a < 5");
		condition.setTemperature(Temperature.Cold);
		LSCStateInvariant assignment = lsc.createLSCAssignment("a","int","5",MessageArgType.EXACT,lifelineA);
		// Each assignment is renamed after creation: this one from getDisplayName, the second from
		// toString.
		assignment.setName(assignment.getDisplayName());
		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(lifelineA);
		coveredLifelines.add(lifelineB);
		LSCStateInvariant assignmentB = lsc.createLSCAssignment("a","int","getTime()",MessageArgType.OPAQUE_EXPRESSION,coveredLifelines);
		assignmentB.setName(assignmentB.toString());
		assignmentB.setTemperature(Temperature.Cold);
		save(model);
	}
}
