/*
 * Builds and saves a one-chart model named Simple. A user click on a button lifeline is followed
 * by a condition named Sync that covers all three lifelines and holds the expression "true". The
 * chart ends with a hot, executed turn message from the display lifeline to itself, with the exact
 * argument "red". testCreateTell2 creates the collaboration before createLsc1 uses it.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

public class CreateSimpleButton extends LSCElementTest {

	/**
	 * createLsc1 is public but calls createLSC on this field, so it must run after testCreateTell2
	 * assigns it.
	 */
	private LSCCollaboration collaboration;

	public void testCreateTell2() {
		model.setName("Simple");
		collaboration = model.createLSCCollaboration();
		createLsc1();
		save(model);
	}

	public void createLsc1() {
		LSCInteraction lsc = collaboration.createLSC("");
		LSCLifeline user = lsc.createLSCLifeline("user","Cuser", LifelineType.USER, Binding.STATIC);
		LSCLifeline buttonLifeline = lsc.createLSCLifeline("button","CButton",LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline displayLifeline = lsc.createLSCLifeline("display","CDisplay", LifelineType.SYSTEM,Binding.STATIC);

		lsc.createLSCMessage(user, buttonLifeline, "click", Temperature.Cold,ExecutionKind.MONITORED);
		ArrayList<LSCLifeline> coveredLifelines=new ArrayList<LSCLifeline>();
		coveredLifelines.add(user);
		coveredLifelines.add(buttonLifeline);
		coveredLifelines.add(displayLifeline);
		// With "true" as its expression, this condition only serves as a point that all three
		// lifelines share after the click.
		lsc.createLSCOpaqueCondition("Sync", coveredLifelines, "true");
		ArrayList<MessageParameter> params= new ArrayList<MessageParameter>();
		MessageParameter param=new MessageParameter("red", "String", "red", MessageArgType.EXACT);
		params.add(param);
		lsc.createLSCMessage(displayLifeline, displayLifeline, "turn", params, "void", Temperature.Hot,ExecutionKind.EXECUTE);
	}
}
