/*
 * Builds the compiler's view of one UML message inside its interaction. It resolves the sending
 * and receiving lifelines, reads temperature and execution kind from the modal profile, derives
 * the called name and return type, and registers each argument as a chart variable. The lifelines
 * list it fills is what the message moves on the cut.
 */
package il.ac.lorvitro.cs.s2a.compiler.lib;

import il.ac.lorvitro.cs.common.uml2.ModalProfileUtils;

import java.util.ArrayList;

import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * One message occurrence of a chart: sender and receiver lifelines, the operation it calls, its
 * arguments, temperature and execution kind.
 */
public class MSDMessage extends MSDInteractionFragment {

	private final MSDLifeline sender;
	private final MSDLifeline reciever;
	private final String name;
	private final String returnType;
	private final boolean constructor;
	private final ArrayList<MUSDArgument> arguments = new ArrayList<MUSDArgument>();

	MSDMessage(Message message, MSDInteraction interaction) {
		// Each end is the first lifeline its occurrence covers. An end that is no occurrence, or
		// that covers none, gives null and the constructor throws.
		sender = interaction.getLine(coveredLine(message.getSendEvent()));
		reciever = interaction.getLine(coveredLine(message.getReceiveEvent()));
		if (sender == null || reciever == null)
			throw new IllegalArgumentException("Message " + message.getName() + " lacks a sending or a receiving lifeline.");
		lifelines.add(sender);
		// A self message adds its lifeline once, so it advances that lifeline by one location.
		if (reciever != sender)
			lifelines.add(reciever);
		hot = ModalProfileUtils.getTemperatureBooleanValue(message);
		execute = ModalProfileUtils.getExecutionBooleanValue(message);
		constructor = message.getMessageSort() == MessageSort.CREATE_MESSAGE_LITERAL;
		NamedElement signature = message.getSignature();
		// Create messages are named "new"; others use the signature's name, or the message's own
		// name when there is no signature.
		name = constructor ? "new" : signature != null ? signature.getName() : message.getName();
		if (signature instanceof Operation && ((Operation) signature).getType() != null)
			returnType = ((Operation) signature).getType().getName();
		else
			returnType = "void";
		for (ValueSpecification argument : message.getArguments())
			arguments.add(interaction.addVariable(new MUSDArgument(argument, interaction.getPrivateVariables().size())));
	}

	private static Lifeline coveredLine(Object event) {
		if (event instanceof MessageOccurrenceSpecification && !((MessageOccurrenceSpecification) event).getCovereds().isEmpty())
			return ((MessageOccurrenceSpecification) event).getCovereds().get(0);
		return null;
	}

	@Override
	public int getType() {
		return MESSAGE;
	}

	public MSDLifeline getSender() {
		return sender;
	}

	public MSDLifeline getReciever() {
		return reciever;
	}

	public String getName() {
		return name;
	}

	public String getReturnType() {
		return returnType;
	}

	public ArrayList<MUSDArgument> getArguments() {
		return arguments;
	}

	public boolean isConstructor() {
		return constructor;
	}
}
