/*
 * Declares a UML message that also carries modal attributes through LSCModal, temperature,
 * execution and validity. It adds an operation, time tag, sync flag, typed source and target
 * lifelines, flow type and forbidden level. The init overloads set up a message from lifelines, a
 * signature name and optional arguments, while further methods create the backing UML operation,
 * move the message among fragments, place it in an operand and render its signature.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.annotations.RedirectMethod;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.ValueSpecification;

public interface LSCMessage extends Message, LSCModal {

  //messageType options
  public static final String CREATE_WITH_NAME = "createWithName";
  /**
   * The string constants name message types that callers compare against.
   */
  public static final String CREATE = "create";
  public static final String DELETE = "delete";
  public static final String ANY = "ANY";  
  /**
   * Prefix for time tag names.
   */
  public static final String TIME_TAG_PREFIX = "T";
  
  @Profile void setOperation(LSCOperation operation);
  @Profile LSCOperation getOperation();
  
  @Profile void setTimeTagName(String timeTagName);
  @Profile String getTimeTagName();
  
  /**
   * Reads and writes whether the message is synchronous.
   */
  boolean getIsSync();
  void setIsSync(boolean isSync);
  boolean isSelfMessage();
  /**
   * Tells whether the message has no fixed sender.
   */
  boolean isAnySourceMessage();
  LSCLifeline getLSCSourceLifeline();
  void setLSCSourceLifeline(LSCLifeline source);
  LSCLifeline getLSCTargetLifeline();
  void setLSCTargetLifeline(LSCLifeline target);
  
  /**
   * The init overloads differ in what they accept: with or without a source lifeline, argument
   * list and return name, enclosing operand, flow type and forbidden level, and the owning
   * interaction.
   */
  void init(LSCLifeline source, LSCLifeline target,
		  String signatureName, Temperature temperature, ExecutionKind execution);
  void init(LSCLifeline targetLifeline, String signatureName, Temperature temperature, ExecutionKind execution);
  void init(LSCLifeline source, LSCLifeline target,
		  String signatureName, List<MessageParameter> arguments, String returnName,
		  Temperature temperature, ExecutionKind execution);
  void init(LSCLifeline targetLifeline, String signatureName, List<MessageParameter> arguments, String returnName,
		  Temperature temperature, ExecutionKind execution);
  void init(LSCLifeline source, LSCLifeline target,
		  String signatureName, List<MessageParameter> arguments, String returnName,
		  Temperature temperature, ExecutionKind execution, InteractionOperand interactionOperand);
  void init(LSCLifeline source, LSCLifeline target,
		  String signatureName, List<MessageParameter> arguments, String returnName,
		  Temperature temperature, ExecutionKind execution, InteractionOperand interactionOperand,
		  MessageFlowType flowType, ForbiddenLevel forbiddenLevel);
  void init(LSCInteraction interaction, LSCLifeline source, LSCLifeline target,
		  String signatureName, List<MessageParameter> arguments, String returnName,
		  Temperature temperature, ExecutionKind execution, InteractionOperand interactionOperand,
		  MessageFlowType flowType, ForbiddenLevel forbiddenLevel);
  
  /**
   * Creates a UML Operation for the message
   */
  public Operation createOperation(LSCLifeline targetLifeline);
  /**
   * Builds an operation on the target from parallel lists, so argumentNames and argumentTypes must
   * match in length and order.
   */
  public Operation createOperationWithArgs(LSCLifeline target, EList<String> argumentNames, EList<Type> argumentTypes, Type returnType);
  
  /**
   * Takes MessageParameter arguments and a return name, resolving their types against the given
   * model.
   */
  public Operation createOperationAndArguments(List<MessageParameter> arguments, String returnName, Model model, LSCLifeline targetLifeline);
  
  /**
   * Two execution specifications: one on the sending side, one on the receiving side.
   */
  LSCBehaviorExecutionSpecification getInvocationSpecification();
  LSCBehaviorExecutionSpecification getExecutionSpecification();
  
  
    
  /**
   * Business logic on moving the interaction fragment
   * @param iFragment
   * @param after
   */
  public void move(InteractionFragment iFragment, boolean after);
  
  NamedElement getSignature();
  
  /**
   * Tagged with RedirectMethod naming getInteraction; the setter below names setInteraction.
   */
  @RedirectMethod(methodName = "getInteraction")
  LSCInteraction getLSCInteraction();
  
  @RedirectMethod(methodName = "setInteraction")
  void setLSCInteraction(LSCInteraction interaction);
  String signatureToString();
  
  /**
   * Get a short signature of the message.
   */
  String getShortSignature();
  
  String toString();
  
  String getTooltip();
  
  /**
   * The property the message changes and the action on it, matching the same pair on LSCOperation.
   */
  void setChangedProperty(Property property);
  Property getChangedProperty();
  
  void setActionOnProperty(LSCActionOnProperty actionOnProperty);
  LSCActionOnProperty getActionOnProperty();
  
  @Profile void setLscId(String lscId);
  @Profile String getLscId();
  
  /**
   * Stores a value specification for the given argument.
   */
  public void setArgValue(ValueSpecification valueSpecification, MessageParameter arg);
  
  /**
   * Places the message relative to baseFragment, or directly into an operand with the second
   * overload.
   */
  void addToOper(InteractionFragment interactionFragment, InteractionFragment baseFragment);
  void addToOper(LSCInteractionOperand interactionOperand);
  /**
   * Tells whether the message is of regular flow.
   */
  boolean isRegular();
  
  /**
   * Forbidden level and flow type are the last two values the longer init overloads take.
   */
  @Profile void setForbiddenLevel(ForbiddenLevel forbiddenLevel);
  @Profile ForbiddenLevel getForbiddenLevel();
  
  @Profile void setFlowType(MessageFlowType flowType);
  @Profile MessageFlowType getFlowType();
}
