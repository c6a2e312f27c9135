/*
 * Builds a Simon Says LSC model with two charts, GameMove and Victory, and saves it through the
 * inherited save. testCreateSimonSaysModel names the inherited model and creates one collaboration
 * into the shared simonSaysCollaboration field. It then fills that collaboration with both charts,
 * so the field must be set before either builder runs. Each builder declares its lifelines first,
 * then adds messages, sync constraints and conditions in chart order.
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
import java.util.List;

public class CreateSimonSaysModel extends LSCElementTest {

	/**
	 * Set only by testCreateSimonSaysModel and read by both chart builders, which therefore depend
	 * on it running first.
	 */
	LSCCollaboration simonSaysCollaboration;

	public void testCreateSimonSaysModel() {
		model.setName("SimonSays");
		simonSaysCollaboration = model.createLSCCollaboration();
		createGameMoveLSC();
		createVictoryLSC();
		save(model);
	}

	/**
	 * Victory chart: a cold, monitored announceVictory from the environment to the static TextArea
	 * lifeline is followed by a hot, executed setText on that same lifeline.
	 */
	private void createVictoryLSC() {

		LSCInteraction victoryLSC = simonSaysCollaboration.createLSC("Victory");

		LSCLifeline env = victoryLSC.createLSCLifeline("env",
				LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline textArea = victoryLSC.createLSCLifeline("TextArea",
				"MainTextBox", LifelineType.SYSTEM, Binding.STATIC);

		victoryLSC.createLSCMessage(env, textArea, "announceVictory",
				Temperature.Cold, ExecutionKind.MONITORED);

		List<MessageParameter> messageParameters = new ArrayList<MessageParameter>();
		// EXACT passes the string as a literal value, unlike the OPAQUE_EXPRESSION argument built
		// in GameMove.
		messageParameters.add(new MessageParameter("arg", "String",
				"Kol Hakavod!!!", MessageArgType.EXACT));
		victoryLSC.createLSCMessage(textArea, textArea, "setText",
				messageParameters, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);

	}

	/**
	 * GameMove chart: a user click on Command_0 clears the text and has Label_0 choose and show a
	 * color, and a later click on Button_3 is checked against that color.
	 */
	private void createGameMoveLSC() {
		LSCInteraction gameMoveLSC = simonSaysCollaboration.createLSC("GameMove");

		LSCLifeline user = gameMoveLSC.createLSCLifeline("user",
				LifelineType.ENVIRONMENT, Binding.STATIC);
		LSCLifeline command0 = gameMoveLSC.createLSCLifeline("Command_0",
				"CommandButton", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline label0 = gameMoveLSC.createLSCLifeline("Label_0",
				"SimpleLabel", LifelineType.SYSTEM, Binding.DYNAMIC);
		// Label_0 is dynamically bound, so this expression names how the lifeline is looked up by
		// its label name.
		label0.setBindingExpression("SimpleLabel.getLabel(\"Label_0\")");
		LSCLifeline button3 = gameMoveLSC.createLSCLifeline("Button_3",
				"SimpleButton", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline textArea = gameMoveLSC.createLSCLifeline("TextArea",
				"MainTextBox", LifelineType.SYSTEM, Binding.STATIC);

		gameMoveLSC.createLSCMessage(user, command0, "click",
				Temperature.Cold, ExecutionKind.MONITORED);

		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(command0);
		lifelines.add(label0);
		lifelines.add(button3);
		lifelines.add(textArea);
		// Synchronizes all four system lifelines right after the first click.
		gameMoveLSC.createLSCSyncConstraint(lifelines);

		List<MessageParameter> messageParameters = new ArrayList<MessageParameter>();
		messageParameters.add(new MessageParameter("arg", "String", "",
				MessageArgType.EXACT));
		gameMoveLSC.createLSCMessage(textArea, textArea, "setText",
				messageParameters, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		gameMoveLSC.createLSCMessage(label0, label0, "chooseColor",
				Temperature.Hot, ExecutionKind.EXECUTE);

		// One parameter list is cleared and refilled before each message that takes arguments.
		messageParameters.clear();
		messageParameters
				.add(new MessageParameter("arg", "String",
						"\"-->\" + Label_0.getColor()",
						MessageArgType.OPAQUE_EXPRESSION));

		gameMoveLSC.createLSCMessage(label0, label0, "setCaption",
				messageParameters, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);

		// lifelines still holds the same four system lifelines here, because the list is not
		// changed until after Button_3's click.
		gameMoveLSC.createLSCSyncConstraint(lifelines);

		gameMoveLSC.createLSCMessage(user, button3, "click",
				Temperature.Cold, ExecutionKind.MONITORED);

		messageParameters.clear();
		messageParameters.add(new MessageParameter("arg1", "String", "",
				MessageArgType.EXACT));
		// Button_3 sets Label_0's caption to an empty string.
		gameMoveLSC.createLSCMessage(button3, label0, "setCaption",
				messageParameters, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);

		lifelines.clear();
		lifelines.add(button3);
		lifelines.add(textArea);
		// Condition over Button_3 and TextArea comparing the two colors; the same expression text
		// is given as both the first and last argument.
		gameMoveLSC
				.createLSCOpaqueCondition(
						"Button_3.getColor().equals(Label_0.getColor())",
						lifelines,
						"Button_3.getColor().equals(Label_0.getColor())");

		messageParameters.clear();
		messageParameters.add(new MessageParameter("arg", "String", "Correct!",
				MessageArgType.EXACT));
		// The Correct! text and the success message follow the color condition, on TextArea only.
		gameMoveLSC.createLSCMessage(textArea, textArea, "setText",
				messageParameters, "void", Temperature.Hot,
				ExecutionKind.EXECUTE);
		gameMoveLSC.createLSCMessage(textArea, textArea, "success",
				Temperature.Hot, ExecutionKind.EXECUTE);

	}

}
