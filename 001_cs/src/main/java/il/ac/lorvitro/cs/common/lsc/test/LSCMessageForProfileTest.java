/*
 * Declares a message type for tests that widens LSCMessage with profile-marked properties. Each
 * property comes as a getter and setter pair under @Profile, and ForbiddenLevel redeclares
 * inherited accessors to add that marking. The other members restate LSCMessage methods with
 * @Override and no profile marking. Two of them carry @RedirectMethod, which names the UML
 * accessor they map to.
 */
package il.ac.lorvitro.cs.common.lsc.test;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.annotations.RedirectMethod;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.ForbiddenLevel;
import il.ac.lorvitro.cs.common.lsc.element.ForbiddenScope;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Type;

public interface LSCMessageForProfileTest extends LSCMessage {

	@Profile
	public void setStam(String val);

	@Profile
	public String getStam();
	
	/**
	 * Boolean properties use primitive boolean, so their getters cannot report an unset value as
	 * null.
	 */
	@Profile
	public void setIsSymbolic(boolean value);

	@Profile
	public boolean getIsSymbolic();

	@Profile
	public void setIsForbidden(boolean value);

	@Profile
	public boolean getIsForbidden();
	
	@Profile
	@Override
	public void setForbiddenLevel(ForbiddenLevel forbiddenLevel);
	
	@Profile
	@Override
	public ForbiddenLevel getForbiddenLevel();
	
	@Profile
	public void setForbiddenScope(ForbiddenScope forbiddenScope);
	
	@Profile
	public ForbiddenScope getForbiddenScope();

	@Override
	public boolean getIsSync();

	@Override
	public void setIsSync(boolean value);

	@Override
	public boolean isSelfMessage();

	@Override
	public LSCLifeline getLSCSourceLifeline();

	@Override
	public void setLSCSourceLifeline(LSCLifeline sourceLifeline);

	@Override
	public LSCLifeline getLSCTargetLifeline();

	@Override
	public void setLSCTargetLifeline(LSCLifeline targetLifeline);

	/**
	 * The init overloads differ in what they take. Some take both a source and a target lifeline
	 * and some only a target. Some add a parameter list and return type. The last also takes an
	 * interaction operand.
	 */
	@Override
	public void init(LSCLifeline sourceLifeline,
			LSCLifeline targetLifeline,
			String operationName, Temperature temperature,
			ExecutionKind executionKind);

	@Override
	public void init(LSCLifeline targetLifeline,
			String operationName,
			Temperature temperature,
			ExecutionKind executionKind);

	@Override
	public void init(LSCLifeline sourceLifeline,
			LSCLifeline targetLifeline,
			String operationName,
			List<MessageParameter> parameters, String returnType, Temperature temperature,
			ExecutionKind executionKind);

	@Override
	public void init(LSCLifeline targetLifeline,
			String operationName, List<MessageParameter> parameters, String returnType,
			Temperature temperature, ExecutionKind executionKind);

	/**
	 * This is the only overload that takes an InteractionOperand, in addition to everything the
	 * other source-and-target overload takes.
	 */
	@Override
	public void init(LSCLifeline sourceLifeline, LSCLifeline targetLifeline,
			String operationName, List<MessageParameter> parameters, String returnType, Temperature temperature,
			ExecutionKind executionKind, InteractionOperand interactionOperand);

	/**
	 * There are three ways to build an Operation. One uses the target lifeline only. One takes
	 * argument names and types as parallel ELists plus a return Type. One builds from
	 * MessageParameter entries with a return name and a target Model.
	 */
	@Override
	public Operation createOperation(LSCLifeline targetLifeline);

	@Override
	public Operation createOperationWithArgs(LSCLifeline targetLifeline,
			EList<String> argumentNames, EList<Type> argumentTypes,
			Type returnType);

	@Override
	public Operation createOperationAndArguments(
			List<MessageParameter> parameters, String returnName, Model targetModel,
			LSCLifeline targetLifeline);

	@Override
	public NamedElement getSignature();

	/**
	 * The annotation value names getInteraction as the UML accessor that this LSC-typed getter
	 * maps to.
	 */
	@RedirectMethod(methodName = "getInteraction")
	@Override
	public LSCInteraction getLSCInteraction();

	/**
	 * The matching setter is mapped in the same way, to setInteraction.
	 */
	@RedirectMethod(methodName = "setInteraction")
	@Override
	public void setLSCInteraction(LSCInteraction lscInteraction);

	@Override
	public String signatureToString();

	@Override
	public String toString();

}
