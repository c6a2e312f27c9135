/*
 * Models one LSC message as UML2 interaction content and keeps it consistent while it is built,
 * moved and shown. The main init overload creates six fragments for the message: an invocation
 * occurrence pair and behavior execution on the source lifeline, and an execution pair and
 * behavior execution on the target. It adds them to the interaction in a fixed order, then finds
 * or creates an Operation on the target lifeline's classifier, with one argument per
 * MessageParameter. The lookups, the reordering in move and addToOper, and the text built by
 * getString and signatureToString all assume that six-fragment block and its order.
 * Property-related getters and setters delegate to the stored LSCOperation.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.annotations.NonEditable;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.ForbiddenLevel;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCBehaviorExecutionSpecification;
import il.ac.lorvitro.cs.common.lsc.element.LSCInstanceValue;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralBoolean;
import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralInteger;
import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralReal;
import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralString;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessageOccurrenceSpecification;
import il.ac.lorvitro.cs.common.lsc.element.LSCOpaqueExpression;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperation;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageFlowType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCMessageGenerated;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.ExecutionSpecification;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.LiteralBoolean;
import org.eclipse.uml2.uml.LiteralInteger;
import org.eclipse.uml2.uml.LiteralReal;
import org.eclipse.uml2.uml.LiteralString;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.OccurrenceSpecification;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.ValueSpecification;
import org.eclipse.uml2.uml.internal.impl.OperationImpl;

/**
 * Overrides of the generated base class that keep the send and receive events, the signature and
 * the operation in step with each other.
 */
public class LSCMessageImpl extends LSCMessageGenerated implements LSCMessage {
	
	/**
	 * Also copies the temperature onto both events, so both must already be set and be
	 * LSCMessageOccurrenceSpecification instances; init calls this only after setSendEvent and
	 * setReceiveEvent for that reason.
	 */
	@Override
	public void setTemperature(Temperature temperature) {
		super.setTemperature(temperature);
		
		((LSCMessageOccurrenceSpecification)getSendEvent()).setTemperature(temperature);
		((LSCMessageOccurrenceSpecification)getReceiveEvent()).setTemperature(temperature);
	}

	/**
	 * Returns the first lifeline covered by the send event, or null when there is no send event or
	 * it covers nothing. An init with a null source takes the second path, and isAnySourceMessage
	 * relies on that null.
	 */
	@Override
	public LSCLifeline getLSCSourceLifeline() {
		if((LSCMessageOccurrenceSpecification)getSendEvent() == null)
			return null;
		
		if(((LSCMessageOccurrenceSpecification)getSendEvent()).getCovereds().isEmpty())
			return null;
		
		return (LSCLifeline) ((LSCMessageOccurrenceSpecification)getSendEvent()).getCovereds().get(0);
	}
	
	/**
	 * Mirror of getLSCSourceLifeline for the receive event: null when there is no receive event or
	 * it covers no lifeline.
	 */
	@Override
	public LSCLifeline getLSCTargetLifeline() {
		if((LSCMessageOccurrenceSpecification)getReceiveEvent() == null)
			return null;
		
		if(((LSCMessageOccurrenceSpecification)getReceiveEvent()).getCovereds().isEmpty())
			return null;
		
		return (LSCLifeline) ((LSCMessageOccurrenceSpecification)getReceiveEvent()).getCovereds().get(0);
	}

	/**
	 * Replaces the send event with a new occurrence that covers only source. Unlike in init, the
	 * occurrence is not added to any fragments list here and is not linked back to this message.
	 */
	@Override
	public void setLSCSourceLifeline(LSCLifeline source) {
		LSCMessageOccurrenceSpecification mos = (LSCMessageOccurrenceSpecification) UMLFactory.eINSTANCE.createMessageOccurrenceSpecification();
		mos.setName("aaa");
		mos.setVisibility(VISIBILITY_EDEFAULT);
		mos.getCovereds().add(source);
		setSendEvent(mos);
	}
	
	/**
	 * Same as setLSCSourceLifeline, but the new occurrence covering target becomes the receive
	 * event.
	 */
	@Override
	public void setLSCTargetLifeline(LSCLifeline target) {
		LSCMessageOccurrenceSpecification mos = (LSCMessageOccurrenceSpecification) UMLFactory.eINSTANCE.createMessageOccurrenceSpecification();
		mos.setName("bbb");
		mos.setVisibility(VISIBILITY_EDEFAULT);
		mos.getCovereds().add(target);
		setReceiveEvent(mos);
	}

	/**
	 * Self-message form: the one lifeline is passed as both source and target, so isSelfMessage
	 * later returns true.
	 */
	@Override
	public void init(LSCLifeline self, String messageName, Temperature temperature,
			ExecutionKind executionKind) {
		init(self, self, messageName, temperature, executionKind);
	}
	
	/**
	 * No parameters and no return type. The null list skips the prefix loop and argument creation,
	 * and the null return type produces an operation without a result type.
	 */
	@Override
	public void init(LSCLifeline source, LSCLifeline target, String messageName,
			Temperature temperature, ExecutionKind executionKind) {
		init(source, target, messageName, null, null, temperature, executionKind);
	}
	
	@Override
	public void init(LSCLifeline self, String messageName, List<MessageParameter> messageParameters,
			String returnType, Temperature temperature, ExecutionKind executionKind) {
		init(self, self, messageName, messageParameters, returnType, temperature, executionKind);
	}
	
	@Override
	public void init(LSCLifeline source, LSCLifeline target, String messageName, 
			List<MessageParameter> messageParameters, String returnTypeStr, Temperature temperature, ExecutionKind executionKind) {
		init(source, target, messageName, messageParameters, returnTypeStr, temperature, executionKind, null);
	}
	
	/**
	 * Supplies the defaults Regular flow and SPECIFIED_MESSAGE_ONLY forbidden level.
	 */
	@Override
	public void init(LSCLifeline source, LSCLifeline target, String messageName,
			List<MessageParameter> messageParameters, String returnTypeStr, Temperature temperature,
			ExecutionKind executionKind, InteractionOperand operand) {
		init(source, target, messageName, messageParameters, returnTypeStr, temperature, executionKind, operand, MessageFlowType.Regular, ForbiddenLevel.SPECIFIED_MESSAGE_ONLY);
	}
	
	/**
	 * Takes the interaction from source, so this overload needs a non-null source. Only the full
	 * overload below accepts a null source.
	 */
	@Override
	public void init(LSCLifeline source, LSCLifeline target, String messageName,
			List<MessageParameter> messageParameters, String returnTypeStr, Temperature temperature,
			ExecutionKind executionKind, InteractionOperand operand, MessageFlowType flowType, ForbiddenLevel forbiddenLevel) {
		init(source.getLSCInteraction(), source, target, messageName, messageParameters, returnTypeStr, temperature, executionKind, operand, flowType, forbiddenLevel);
	}
	
	/**
	 * Builds the whole message. It picks the message sort, strips type prefixes from the
	 * parameters, creates and wires the six fragments, sets the events, temperature and execution
	 * kind, then creates the operation and arguments. It finishes by moving the fragments into the
	 * operand, if any, and setting the flow type and forbidden level.
	 */
	@Override
	public void init(LSCInteraction interaction, LSCLifeline source, LSCLifeline target, String messageName,
			List<MessageParameter> messageParameters, String returnTypeStr, Temperature temperature,
			ExecutionKind executionKind, InteractionOperand operand, MessageFlowType flowType, ForbiddenLevel forbiddenLevel) {
		String type = null;
		// The name alone picks the sort. "create" or "createWithName" gives a create message,
		// "delete" gives a delete message, and any other name gives a synchronous call.
		// messageName must therefore be non-null.
		if (messageName.equals("createWithName") || messageName.equals("create")) {
			setMessageSort(MessageSort.CREATE_MESSAGE_LITERAL);
		} else if (messageName.equals("delete")) {
			setMessageSort(MessageSort.DELETE_MESSAGE_LITERAL);
		} else {
			setIsSync(true);
		}

		// Valid starts as true. createOperationAndArguments sets it back to false when an argument
		// value cannot be parsed.
		setValid(true);
		setInteraction(interaction);
		// Strips a leading "ENUM:", "OPAQUE:" or "VAR:" from each parameter type, changing the
		// caller's MessageParameter objects in place. For example, "OPAQUE:Foo" becomes type "Foo"
		// with arg type OPAQUE_EXPRESSION. The other two prefixes leave the arg type unchanged.
		// Because startsWith has already matched, indexOf returns 0, so substring removes exactly
		// the prefix.
		if(messageParameters != null && messageParameters.size() > 0) {
			for (MessageParameter param : messageParameters) {
				type = param.getType();
				if(type.startsWith("ENUM:")){
					int index = type.indexOf("ENUM:");
					param.setType(type.substring(index + "ENUM:".length()));
				} else if(type.startsWith("OPAQUE:")){
					int index = type.indexOf("OPAQUE:");
					param.setType(type.substring(index + "OPAQUE:".length()));
					param.setArgType(MessageArgType.OPAQUE_EXPRESSION);
				} else if(type.startsWith("VAR:")){
					int index = type.indexOf("VAR:");
					param.setType(type.substring(index + "VAR:".length()));
				}
			}
		}
		
		// Only the two start occurrences get setMessage, and they become the send and receive
		// events further down.
		LSCMessageOccurrenceSpecification invocationStart = (LSCMessageOccurrenceSpecification) UMLFactory.eINSTANCE.createMessageOccurrenceSpecification();
		invocationStart.setName(messageName + "-InvocationStart");
		invocationStart.setMessage(this);
		
		LSCMessageOccurrenceSpecification executionStart  = (LSCMessageOccurrenceSpecification) UMLFactory.eINSTANCE.createMessageOccurrenceSpecification();
		executionStart.setName(messageName + "-ExecutionStart");
		executionStart.setMessage(this);
		
		// The invocation body spans the source side and the execution body spans the target side;
		// each is tied to its occurrences below.
		ExecutionSpecification invocation = UMLFactory.eINSTANCE.createBehaviorExecutionSpecification(); 
		invocation.setName(messageName + "-invocationBody");

		ExecutionSpecification execution = UMLFactory.eINSTANCE.createBehaviorExecutionSpecification();
		execution.setName(messageName + "-executionBody");
		
		LSCMessageOccurrenceSpecification executionEnd = (LSCMessageOccurrenceSpecification) UMLFactory.eINSTANCE.createMessageOccurrenceSpecification();
		executionEnd.setName(messageName + "-ExecutionFinish");
		
		LSCMessageOccurrenceSpecification invocationEnd  = (LSCMessageOccurrenceSpecification) UMLFactory.eINSTANCE.createMessageOccurrenceSpecification();
		invocationEnd.setName(messageName + "-InvocationFinish");

		execution.setStart(executionStart);
		execution.setFinish(executionEnd);
		invocation.setStart(invocationStart);
		invocation.setFinish(invocationEnd);

		// This insertion order is relied on elsewhere: invocation start, execution start,
		// invocation, execution, execution finish, invocation finish. getNewIndexInInteraction
		// adds 5 to reach the block's end, and both move and addMessageToFragments rebuild the
		// block in the same order.
		interaction.getFragments().add(invocationStart);
		interaction.getFragments().add(executionStart);
		interaction.getFragments().add(invocation);
		interaction.getFragments().add(execution);
		interaction.getFragments().add(executionEnd);
		interaction.getFragments().add(invocationEnd);
		
		// With a null source, the source-side fragments cover no lifeline, so getLSCSourceLifeline
		// returns null and the message counts as any-source.
		if(source != null) {
			invocationStart.getCovereds().add(source);
			invocationEnd.getCovereds().add(source);
			invocation.getCovereds().add(source);
		}
		
		// With a null target, the execution side covers no lifeline, and getExecutionSpecification
		// then searches the whole interaction instead.
		if (target != null) {
			executionStart.getCovereds().add(target);
			executionEnd.getCovereds().add(target);
			execution.getCovereds().add(target);
		}

		// The events must be set before setTemperature, which casts them and writes the
		// temperature onto both.
		setSendEvent(invocationStart);
		setReceiveEvent(executionStart);
		setTemperature(temperature);
		setExecution(executionKind);
		LSCOperation oper = null;
        // Finds the Model that encloses this message's owner, which setInteraction has just set.
        // The model is then used to find or create the parameter and return classes.
        Model model = (Model) Utils.getRequestedNamedElement(Model.class, (NamedElement)getOwner());
        
		// The operation goes on the target's classifier. With no target, the interaction's first
		// lifeline is used instead, so the interaction needs at least one lifeline or get(0)
		// throws.
		if(target != null){
			oper = createOperationAndArguments(messageParameters, returnTypeStr, model, target);
		}else{
			LSCLifeline lifeline = interaction.getLSCLifelines().get(0);
			oper = createOperationAndArguments(messageParameters, returnTypeStr, model, lifeline);
		}
		
		// A fragment has a single container, so setting the enclosing operand takes all six
		// fragments out of the interaction's own list and into the operand.
		if(operand != null) {
			invocationStart.setEnclosingOperand(operand);
			executionStart.setEnclosingOperand(operand);
			invocation.setEnclosingOperand(operand);
			execution.setEnclosingOperand(operand);
			executionEnd.setEnclosingOperand(operand);
			invocationEnd.setEnclosingOperand(operand);
		}
		
		setFlowType(flowType);
		setForbiddenLevel(forbiddenLevel);
		
		// oper is null when the target classifier is neither a Class nor an Interface, and then no
		// signature is set here.
		if(oper != null) {
			oper.setActionOnProperty(LSCActionOnProperty.None);
			setSignature(oper);			
		}
	}

	/**
	 * Finds or creates an operation named after the message with no parameters and no return type.
	 */
	@Override
	public Operation createOperation(LSCLifeline targetLifeline) {
		return createOperationWithArgs(targetLifeline, null, null, null);
	}
	
	/**
	 * Chooses the UML metaclass for an argument value. OPAQUE_EXPRESSION always gives
	 * OpaqueExpression, and any arg type other than EXACT gives InstanceValue. For EXACT, "int",
	 * "integer" and "long" give LiteralInteger, "float" and "double" give LiteralReal, and boolean
	 * and string get their own literals, all ignoring case. Any other type gives LiteralString
	 * when the value starts with the type name plus "._" (for example type "Color" with value
	 * "Color._RED"), and OpaqueExpression otherwise.
	 */
	private EClass typeToEClass(String type, MessageArgType argType, MessageParameter param){
		boolean isEnum = false;
		if(param != null && param.getValue() != null && param.getValue().startsWith(type+ "._"))
			isEnum = true;
		if(argType == MessageArgType.OPAQUE_EXPRESSION){
			return UMLPackage.eINSTANCE.getOpaqueExpression();
		} else if (argType.equals(MessageArgType.EXACT)){
			if(type.equalsIgnoreCase("boolean"))
				return UMLPackage.eINSTANCE.getLiteralBoolean();
			else if(type.equalsIgnoreCase("int") || type.equalsIgnoreCase("integer"))
				return UMLPackage.eINSTANCE.getLiteralInteger();
			else if(type.equalsIgnoreCase("long"))
				return UMLPackage.eINSTANCE.getLiteralInteger();
			else if(type.equalsIgnoreCase("string"))
				return UMLPackage.eINSTANCE.getLiteralString();
			else if(type.equalsIgnoreCase("float") || type.equalsIgnoreCase("double"))
				return UMLPackage.eINSTANCE.getLiteralReal();
			else{
				if(isEnum)
					return UMLPackage.eINSTANCE.getLiteralString();
				return UMLPackage.eINSTANCE.getOpaqueExpression();
			}
		} else
			return UMLPackage.eINSTANCE.getInstanceValue();
	}
	
	//Lifelines represent are classifiers
	@Override
	public LSCOperation createOperationAndArguments(
			List<MessageParameter> messageArguments, String returnTypeStr, Model model, LSCLifeline targetLifeline) {
		// Removes and destroys the arguments from any earlier build so the message never collects
		// duplicates. The arguments are first copied to a separate list because removing while
		// iterating over getArguments itself would change the list during the loop.
		if(this.getArguments() != null && !this.getArguments().isEmpty()){
			ArrayList<ValueSpecification> argsToRemove = new ArrayList<ValueSpecification>();
			for(ValueSpecification arg : this.getArguments()){
				argsToRemove.add(arg);
			}
			if(!argsToRemove.isEmpty()){
				for(ValueSpecification arg : argsToRemove){
					this.getArguments().remove(arg);
					arg.destroy();
				}
			}
		}
		
		// Both lists stay null when there are no parameters; createOperationForCalssifier then
		// substitutes an empty type list.
		EList<String> parameterNamesElist = null;
		EList<Type> types = null;
		if(messageArguments != null && messageArguments.size() > 0) {
			PackageableElement 		type;
			parameterNamesElist = new BasicEList<String>();
			types = new BasicEList<Type>();
			for (MessageParameter param : messageArguments) {
				// Empty parameters add no name, no type and no argument, so the operation's
				// parameter count can be lower than the size of messageArguments.
				if(param.isEmpty()){
					continue;
				}
				parameterNamesElist.add(param.getName());
				// Looks up a Class with exactly this name in the model and, because createOnDemand
				// is true, creates it when it is missing. A type such as "int" therefore becomes a
				// Class named "int".
				type = model.getPackagedElement(param.getType(), false, UMLPackage.eINSTANCE.getClass_(), true);
				types.add((org.eclipse.uml2.uml.Class) type);
				EClass eclassType = typeToEClass(param.getType(), param.getArgType(), param);
				if(eclassType != null){
					// setArgValue parses the text value. A NumberFormatException is an
					// IllegalArgumentException, so a value "abc" for type "int" is caught here:
					// the stack trace is printed, the message is marked invalid and the loop moves
					// on to the next parameter.
					ValueSpecification arg = this.getValueSpecification(param.getName(), (org.eclipse.uml2.uml.Class) type, eclassType);
					try{
						setArgValue(arg, param);
					}catch(IllegalArgumentException e){
						e.printStackTrace();
						setValid(false);
					}
				}
			}			
		}

		// A null, blank or "void" return type leaves returnType null; any other name is found or
		// created as a Class in the model, like the parameter types.
		Type returnType = null;
		if (returnTypeStr != null && returnTypeStr.trim().length() > 0 && !returnTypeStr.equals("void")) {
			try{
				returnType = (org.eclipse.uml2.uml.Class) model.getPackagedElement(returnTypeStr, false, UMLPackage.eINSTANCE.getClass_(), true);
			}catch(IllegalArgumentException e){
				returnType = (org.eclipse.uml2.uml.Class) model.getPackagedElement(returnTypeStr, false, UMLPackage.eINSTANCE.getClass_(), true);
			}
		}
		
		return createOperationWithArgs(targetLifeline, parameterNamesElist, types, returnType);
	}

	/**
	 * Thin wrapper that delegates to createArgument with the argument's name, type class and
	 * chosen metaclass.
	 */
	private ValueSpecification getValueSpecification(String name, org.eclipse.uml2.uml.Class type, EClass eclassType) {
		return createArgument(name, type, eclassType);
	}
	
	/**
	 * The operation takes the message's name and lives on the classifier typing the Property that
	 * the target lifeline represents. A lifeline with no represents value throws a
	 * RuntimeException with a hint. The result is stored through setOperation, which also sets the
	 * signature, and may be null.
	 */
	@Override
	public LSCOperation createOperationWithArgs(
			LSCLifeline targetLifeline, EList<String> parameterNamesElist, EList<Type> types, Type returnType) {
		String operationName = getName();
		Property targetProperty = (Property)targetLifeline.getRepresents();
		if(targetProperty == null)
			throw new RuntimeException("Lifeline " + targetLifeline.getName() + " is not valid. You may need to set its 'represents' property.");
		
		Classifier targetClassifier = (Classifier)targetProperty.getType();
		
		LSCOperation oper = createOperationForCalssifier(targetClassifier, operationName, parameterNamesElist, types, returnType);
		setOperation(oper);
		return oper;
	}

	/**
	 * Keeps the signature equal to the operation on every set, so getString and signatureToString
	 * read the same operation.
	 */
	@Override
	public void setOperation(LSCOperation operation) {
		super.setOperation(operation);
		setSignature(operation);
	}

	/**
	 * Reuses a matching owned operation when getOperation finds one and creates it otherwise; a
	 * return type named "void" creates the operation without a result type. A classifier that is
	 * neither a Class nor an Interface yields null.
	 */
	private LSCOperation createOperationForCalssifier(
			Classifier targetClassifier, String operationName,
			EList<String> parameterNamesElist, EList<Type> types, Type returnType) {
		org.eclipse.uml2.uml.Class targetClass = null;
		Interface targetInterface = null;
		LSCOperation oper = null;
		
		if(types == null)
			types = new BasicEList<Type>(0);
		
		if(targetClassifier instanceof org.eclipse.uml2.uml.Class) {
			targetClass = (org.eclipse.uml2.uml.Class)targetClassifier;
			oper = (LSCOperation)getOperation(targetClass, operationName, types, returnType);
			if (oper == null){
				if(returnType != null && returnType.getName().equalsIgnoreCase("void"))
					oper =(LSCOperation) targetClass.createOwnedOperation(operationName, null, types);
				else
					oper =(LSCOperation) targetClass.createOwnedOperation(operationName, null, types, returnType);
			}	
		} else if (targetClassifier instanceof Interface) {
			targetInterface = (Interface)targetClassifier;
			oper = (LSCOperation)getOperation(targetInterface, operationName, types, returnType);
			if (oper == null){
				if(returnType != null && returnType.getName().equalsIgnoreCase("void"))
					oper = (LSCOperation)targetInterface.createOwnedOperation(operationName, null, types);
				else
					oper = (LSCOperation)targetInterface.createOwnedOperation(operationName, null, types, returnType);
			}
		}		

		return oper;
	}
	
	/**
	 * Matches on name, parameter count, and each parameter type compared in order with equals. A
	 * null returnType matches any result type. For example, with types [int], an existing foo(int)
	 * matches while foo(String) does not. Any owner that is not a Class is cast to Interface.
	 */
	private Operation getOperation(Object owner, String operationName, EList<Type> types, Type returnType) {
		EList<Operation> ownedOperations;
		
		if(owner instanceof org.eclipse.uml2.uml.Class) {
			ownedOperations =  ((org.eclipse.uml2.uml.Class)owner).getOwnedOperations();
		} else {
			ownedOperations =  ((Interface)owner).getOwnedOperations();
		}

		for (Operation ownedOperation : ownedOperations) {
			boolean operationFound = true;
			if (ownedOperation.getName().equals(operationName) && ownedOperation.getOwnedParameters().size() == types.size()) {
				//Check if the parameters are matching
				if (ownedOperation.getOwnedParameters().size() == 0 && types.size() == 0) {
					if(returnType == null || returnType.equals(ownedOperation.getType())) {
						return (LSCOperation)ownedOperation;
					}
				} else 	{
					{
						if(returnType == null || returnType.equals(ownedOperation.getType())) {
							for (int i = 0; i < ownedOperation.getOwnedParameters().size(); i++) {
								if(!ownedOperation.getOwnedParameters().get(i).getType().equals(types.get(i))) {
									operationFound = false;
									break;
								}
							}
							if(operationFound)
								return ownedOperation;
						}
					}
				}	
			}
		}
		return null;
	}

	/**
	 * Does nothing when the parameter has neither a value nor a constraint. Otherwise it fills the
	 * argument according to its metaclass and always copies the constraint onto it.
	 */
	@Override
	public void setArgValue(ValueSpecification arg, MessageParameter param) {
		if (param.getValue() == null && param.getConstraint() == null)
			return;
		
		// For an EXACT opaque argument, an "ENUM:" type loses its prefix and the raw value becomes
		// the body. Any other EXACT value is wrapped in an AppObjects.getObject lookup expression
		// built from the value and type; for example, value lamp1 with type Lamp gives
		// getObject("lamp1","Lamp"). Non-EXACT opaque arguments use the raw value as their body.
		if(arg instanceof LSCOpaqueExpression) {
			if(param.getArgType().equals(MessageArgType.EXACT)){
				if(param.getType().startsWith("ENUM:")){
					int index = param.getType().indexOf("ENUM:");
					param.setType(param.getType().substring(index + "ENUM:".length()));
					((LSCOpaqueExpression) arg).getBodies().add(param.getValue());
				}
				else
					((LSCOpaqueExpression) arg).getBodies().add("il.ac.lorvitro.cs.playgo.playtoolkit.AppObjects.getObject(\""+param.getValue()+"\",\""+param.getType()+"\")");
			}else
				((LSCOpaqueExpression) arg).getBodies().add(param.getValue());
			((LSCOpaqueExpression) arg).setConstraint(param.getConstraint());
		}else if(arg instanceof LSCLiteralBoolean) {
			// Boolean.parseBoolean never throws: only "true", in any case, gives true, and every
			// other text gives false.
			if(param.getValue() != null)
				((LSCLiteralBoolean) arg).setValue(Boolean.parseBoolean(param.getValue()));
			((LSCLiteralBoolean) arg).setConstraint(param.getConstraint());
		} else if(arg instanceof LSCLiteralInteger) {
			// Integer.parseInt throws NumberFormatException on text such as "1.5" or values beyond
			// the int range; the caller catches it.
			if(param.getValue() != null)
				((LSCLiteralInteger) arg).setValue(Integer.parseInt(param.getValue()));
			((LSCLiteralInteger) arg).setConstraint(param.getConstraint());
		} else if(arg instanceof LSCLiteralString) {
			if(param.getValue() != null)
				((LSCLiteralString) arg).setValue(param.getValue());
			((LSCLiteralString) arg).setConstraint(param.getConstraint());
		} else if(arg instanceof LSCLiteralReal) {
			// Double.parseDouble can also throw NumberFormatException, which
			// createOperationAndArguments handles like the integer case.
			if(param.getValue() != null)
				((LSCLiteralReal) arg).setValue(Double.parseDouble(param.getValue()));
			((LSCLiteralReal) arg).setConstraint(param.getConstraint());
		} else {
			// An InstanceValue carries only the constraint, never a value.
			if (arg instanceof LSCInstanceValue) {
				((LSCInstanceValue) arg).setConstraint(param.getConstraint());
			}
		}
	}

	/**
	 * True only for the synchronous-call sort, so create and delete messages report false.
	 */
	@Override
	public boolean getIsSync() {
		if (this.getMessageSort().getValue() == MessageSort.SYNCH_CALL)
			return true;
		else 
			return false;
	}

	/**
	 * Passing false chooses an asynchronous call. Either way this overwrites a create or delete
	 * sort set earlier.
	 */
	@Override
	public void setIsSync(boolean isSync) {
		if (isSync)
			this.setMessageSort(MessageSort.SYNCH_CALL_LITERAL);
		else
			this.setMessageSort(MessageSort.ASYNCH_CALL_LITERAL);
	}

	/**
	 * Compares the lifelines by identity. A null source always gives false, even when the target
	 * is also null.
	 */
	@Override
	public boolean isSelfMessage() {
		if (this.getLSCSourceLifeline() != null)
			if (this.getLSCSourceLifeline() == this.getLSCTargetLifeline())
				return true;
			else
				return false;
		else
			return false;
	}

	/**
	 * Falls back to the stored operation while the base signature is unset.
	 */
	@Override
	public NamedElement getSignature() {
		NamedElement signature = super.getSignature();
		if(signature != null) {
			return signature;
		} 
		return getOperation();
	}
	
	@Override
	public String toString() {
		return getString(false);
	}
	
	@Override
	public String getTooltip() {
		return getString(true);
	}
	
	/**
	 * Builds text such as foo(5,"hi"):Ret. Without a signature, the message name is used and no
	 * arguments gives "name()". With a signature and no arguments, signatureToString is returned.
	 * The signature is cast to OperationImpl to read its name.
	 */
	public String getString(boolean forTooltip) {
		String res = "";
		String returnType = null; 
		String operationStr;
		boolean firstArg = true;
		if (super.getSignature() == null) {
			operationStr = getName();
			if (getArguments().size() == 0)
				return operationStr + "()";
		} else {
			if (getArguments().size() == 0) {
				return signatureToString();
			}
			operationStr = ((OperationImpl)super.getSignature()).getName();
		}
		
		res += operationStr;

		res = res + "(";
		
		EList<ValueSpecification> params = getArguments();
		for(ValueSpecification param: params)
		{
			String value = null;
			
			// An argument without a name is treated as carrying the return type; its type name is
			// appended after ")" instead of being listed.
			if(param.getName() == null){
				returnType = param.getType().getName();
				continue;
			}
			
			// A LiteralString whose type is named "String" is quoted, while other string literals,
			// such as enum values, are printed bare. A null string value leaves value null, so the
			// name or constraint is printed instead.
			if(param instanceof LiteralString) {
				if(param.getType().getName().equals("String")){
					if(((LiteralString) param).getValue()!=null)
						value = "\"" + param.stringValue() + "\"";
				}else
					value = param.stringValue();
			} else if(param instanceof LiteralBoolean || 
					param instanceof LiteralInteger ||
					param instanceof OpaqueExpression ||
					param instanceof LiteralReal)
					value = param.stringValue();
			
			if(firstArg)
				firstArg = false;
			else res += ",";
			
			// Arguments with no rendered value, such as InstanceValue, show their name. In
			// tooltips they show the constraint, formatted by ConstrExpressionsUtils, when one
			// exists.
			if(value != null)
				res += value;
			else {
				if(forTooltip) {
					String constraint = getConstraint(param);
					if(constraint != null)
						res += ConstrExpressionsUtils.getArgConstrStr(constraint, true);
					else
						res += param.getName(); 
				} else
					res += param.getName();
			}
		}
		
		res += ")";
		if(returnType!= null)
			res += ":" + returnType;
		return res;
	}
	
	/**
	 * Reads the constraint from whichever LSC argument subtype arg is, and returns null for any
	 * other kind.
	 */
	private String getConstraint(ValueSpecification arg) {
		
		if (arg instanceof LSCInstanceValue) {
			return ((LSCInstanceValue) arg).getConstraint();
		}
		if (arg instanceof LSCLiteralBoolean) {
			return ((LSCLiteralBoolean) arg).getConstraint();
		}
		if(arg instanceof LSCLiteralInteger) {
			return ((LSCLiteralInteger) arg).getConstraint();
		}
		if(arg instanceof LSCLiteralReal) {
			return ((LSCLiteralReal) arg).getConstraint();
		}
		if(arg instanceof LSCLiteralString) {
			return ((LSCLiteralString) arg).getConstraint();
		}
		if (arg instanceof LSCOpaqueExpression) {
			return ((LSCOpaqueExpression) arg).getConstraint();
		}
		return null;
	}

	/**
	 * Renders name:type pairs from the arguments, for example foo(x:int,s:String):Ret. A nameless
	 * argument supplies the ":Ret" part. Without a signature it falls back to the base toString.
	 */
	@Override
	public String signatureToString() {
		String res = "";
		String returnType = null; 
		boolean firstParam = true;
		if (super.getSignature() == null)
			return super.toString();
		
		res += ((OperationImpl)super.getSignature()).getName();
		
		res = res + "(";
		
		EList<ValueSpecification> params = getArguments();
		for(ValueSpecification param: params)
		{
			if(param.getName() == null){
				returnType = param.getType().getName();
				continue;
			}
			if(firstParam) {
				res += param.getName() + ":" + param.getType().getName();
				firstParam = false;
			} else
				res += "," + param.getName() + ":" + param.getType().getName();
		}
		res += ")";
		if(returnType!= null)
			res += ":" + returnType;
		return res;
	}

	/**
	 * Returns the first behavior execution spec tied to this message, searching the source
	 * lifeline's covered fragments, or every fragment of the interaction when there is no source.
	 * Returns null if none matches.
	 */
	@Override
	public LSCBehaviorExecutionSpecification getInvocationSpecification() {
		List<InteractionFragment> fragments;
		LSCLifeline source = getLSCSourceLifeline();
		if(source != null)
			fragments = source.getCoveredBys();
		else
			fragments = getLSCInteraction().getFragmentsRecursively();
		for (InteractionFragment interactionFragment : fragments) {
			if(interactionFragment instanceof LSCBehaviorExecutionSpecification) {
				LSCBehaviorExecutionSpecification behavior = (LSCBehaviorExecutionSpecification)interactionFragment;
				if(behavior.getMessage().equals(this)) {
					return behavior;
				}
			}
		}
		return null;
	}
	
	/**
	 * For a self message, or when searching the whole interaction, both specs of this message are
	 * in the list. The first match is skipped and the second returned, because init puts the
	 * invocation ahead of the execution in both the lifeline's list and the interaction's list.
	 */
	@Override
	public LSCBehaviorExecutionSpecification getExecutionSpecification() {
		boolean msgIsOnIneraction = false;
		boolean found = false;
		List<InteractionFragment> fragments;
		LSCLifeline target = getLSCTargetLifeline();
		if(target != null)
			fragments = target.getCoveredBys();
		else {
			msgIsOnIneraction = true;
			fragments = getLSCInteraction().getFragmentsRecursively();
		}
		for (InteractionFragment interactionFragment : fragments) {
			if(interactionFragment instanceof LSCBehaviorExecutionSpecification) {
				LSCBehaviorExecutionSpecification behavior = (LSCBehaviorExecutionSpecification)interactionFragment;
				if(behavior.getMessage().equals(this)) {
					if((isSelfMessage() || msgIsOnIneraction) && !found){
						found = true;
						continue;
					}
					return behavior;
				}
			}
		}
		return null;
	}
	
	/**
	 * Every index is computed before anything moves, because each move shifts positions. A
	 * relativeTo that is not in the parent list gives -1 and nothing moves. A self message has one
	 * lifeline list holding all six fragments, so it is moved once as a single block.
	 */
	@Override
	public void move(InteractionFragment relativeTo, boolean before) {
		EList<InteractionFragment> fragments = getAllParentFragments();
		int index = getNewIndexInInteraction(fragments, relativeTo, before);
		
		if(index == -1)
			return;
		
		LSCLifeline source = getLSCSourceLifeline();
		LSCLifeline target = getLSCTargetLifeline();
		
		int sourceIndex = -1, targetIndex =-1;
		if(source == null)
			sourceIndex = -1;
		else
			sourceIndex = Utils.getNewIndexOnLifeline(source, relativeTo, before, getAllParentFragments());
		targetIndex = Utils.getNewIndexOnLifeline(target, relativeTo, before, getAllParentFragments());
				
		moveFragmentInInteraction(fragments, index, before);
		
		if(this.isSelfMessage())
		{
			if(sourceIndex > -1)
				moveFragmentOnLifelineForSelfMessage(source.getCoveredBys(), sourceIndex, before);
		} else {
			if (sourceIndex > -1)
				moveFragmentOnSourceLifeline(source.getCoveredBys(), sourceIndex, before);
			
			if (targetIndex > -1)
				moveFragmentOnTargetLifeline(target.getCoveredBys(), targetIndex, before);
		}
	}

	/**
	 * When relativeTo is another message's spec, that message's invocation start is the anchor.
	 * Adding 5 for "after" reaches the last fragment of its six-fragment block; for example, a
	 * block at 3 to 8 gives 8.
	 */
	private int getNewIndexInInteraction(EList<InteractionFragment> fragments, InteractionFragment relativeTo, boolean before) {
		int index;
		if(relativeTo instanceof LSCBehaviorExecutionSpecification) {
			LSCMessage relativeMsg = ((LSCBehaviorExecutionSpecification)relativeTo).getMessage();
			OccurrenceSpecification msgStart = relativeMsg.getInvocationSpecification().getStart();
			index = fragments.indexOf(msgStart);
			
			if(index > -1 && !before) {
				index += 5;
			}
		} else {
			index = fragments.indexOf(relativeTo);
		}
		
		return index;
	}

	/**
	 * The list that holds the message: the enclosing operand's fragments when the invocation spec
	 * sits in an operand, otherwise the interaction's.
	 */
	private EList<InteractionFragment> getAllParentFragments() {
		if (this.getInvocationSpecification().getEnclosingOperand() == null)
			return getInteraction().getFragments();
		else
			return this.getInvocationSpecification().getEnclosingOperand().getFragments(); 
	}

	/**
	 * Moves the six fragments in init order. When placing before, the index advances after each
	 * move, so the block stays in order ahead of relativeTo; for example, [X,A,B] moving A and B
	 * before X gives [A,X,B], then [A,B,X]. When placing after, the index stays fixed. The size
	 * check keeps the index inside the list.
	 */
	private void moveFragmentInInteraction(EList<InteractionFragment> fragments, int index, boolean before) {
		LSCBehaviorExecutionSpecification invocationSpec = this.getInvocationSpecification();
		LSCBehaviorExecutionSpecification executionSpec = this.getExecutionSpecification();
		
		fragments.move(index, invocationSpec.getStart());
		if(before && index < (fragments.size() -1)) index++;

		fragments.move(index, executionSpec.getStart());
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, invocationSpec);
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, executionSpec);
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, executionSpec.getFinish());
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, invocationSpec.getFinish());
	}

	/**
	 * Uses the order in which init adds the source's covered fragments: invocation start,
	 * invocation finish, then the invocation spec.
	 */
	private void moveFragmentOnSourceLifeline(EList<InteractionFragment> fragments, int index, boolean before) {
		LSCBehaviorExecutionSpecification invocationSpec = this.getInvocationSpecification();
		
		fragments.move(index, invocationSpec.getStart());
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, invocationSpec.getFinish());
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, invocationSpec);
		if(before && index < (fragments.size() -1)) index++;
	}

	/**
	 * Target counterpart using the execution side, in the same order as init adds the target's
	 * covered fragments.
	 */
	private void moveFragmentOnTargetLifeline(EList<InteractionFragment> fragments,	int index, boolean before) {
		LSCBehaviorExecutionSpecification executionSpec = this.getExecutionSpecification();
		
		fragments.move(index, executionSpec.getStart());
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, executionSpec.getFinish());
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, executionSpec);
	}

	/**
	 * On a self message's single lifeline, the three invocation fragments are followed by the
	 * three execution fragments.
	 */
	private void moveFragmentOnLifelineForSelfMessage(EList<InteractionFragment> fragments, int index, boolean before) {
		LSCBehaviorExecutionSpecification invocationSpec = this.getInvocationSpecification();
		LSCBehaviorExecutionSpecification executionSpec = this.getExecutionSpecification();
		
		fragments.move(index, invocationSpec.getStart());
		if(before && index < (fragments.size() -1)) index++;

		fragments.move(index, invocationSpec.getFinish());
		if(before && index < (fragments.size() -1)) index++;

		fragments.move(index, invocationSpec);
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, executionSpec.getStart());
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, executionSpec.getFinish());
		if(before && index < (fragments.size() -1)) index++;
		
		fragments.move(index, executionSpec);
	}

	private void addMessageToFragments(EList<InteractionFragment> fragments, int index) {
		// The index advances after each insert, so the six keep the listed init order, with the
		// invocation start first.
		fragments.add(index++, getInvocationSpecification().getStart());
		fragments.add(index++, getExecutionSpecification().getStart());
		fragments.add(index++, getInvocationSpecification());
		fragments.add(index++, getExecutionSpecification());
		fragments.add(index++, getExecutionSpecification().getFinish());
		fragments.add(index, getInvocationSpecification().getFinish());
	}
	
	/**
	 * Appends the six fragments at the end of the list, in init order.
	 */
	private void addMessageToFragments(EList<InteractionFragment> fragments) {
		fragments.add(getInvocationSpecification().getStart());
		fragments.add(getExecutionSpecification().getStart());
		fragments.add(getInvocationSpecification());
		fragments.add(getExecutionSpecification());
		fragments.add(getExecutionSpecification().getFinish());
		fragments.add(getInvocationSpecification().getFinish());
	}

	/**
	 * Only the invocation spec's operand is compared; the other five fragments are assumed to
	 * share it and are updated along with it.
	 */
	private void updateEnclosingOperand(InteractionOperand oper) {
		LSCBehaviorExecutionSpecification inv = getInvocationSpecification();
		OccurrenceSpecification invStart = inv.getStart();
		OccurrenceSpecification invFinish = inv.getFinish();
		
		LSCBehaviorExecutionSpecification exe = getExecutionSpecification();
		OccurrenceSpecification exeStart = exe.getStart();
		OccurrenceSpecification exeFinish = exe.getFinish();
		
		if(inv.getEnclosingOperand() != oper) {
			inv.setEnclosingOperand(oper);
			invStart.setEnclosingOperand(oper);
			invFinish.setEnclosingOperand(oper);
			exe.setEnclosingOperand(oper);
			exeStart.setEnclosingOperand(oper);
			exeFinish.setEnclosingOperand(oper);
		}
	}

	/**
	 * With only belowFrag, the message goes first in belowFrag's list. With only aboveFrag, it
	 * goes last in aboveFrag's list. With both, it is inserted directly before belowFrag. The
	 * operand of the reference fragment is then applied to all six fragments.
	 */
	@Override
	public void addToOper(InteractionFragment aboveFrag, InteractionFragment belowFrag) {
		if(aboveFrag == null && belowFrag == null)
			return;

		InteractionFragment frag;
		if(aboveFrag == null) {
			placeFirst(belowFrag);
			frag = belowFrag;
		} else {
			if(belowFrag == null) {
				placeLast(aboveFrag);
				frag = aboveFrag;
			} else { //Between 2 fragments
				moveAbove(belowFrag);
				frag = belowFrag;
			}
		}
		
		updateEnclosingOperand(frag.getEnclosingOperand());
	}

	/**
	 * Appends the six-fragment block to parentOper's list, then sets parentOper as the enclosing
	 * operand of each fragment.
	 */
	@Override
	public void addToOper(LSCInteractionOperand parentOper) {
		addMessageToFragments(parentOper.getFragments());
		updateEnclosingOperand(parentOper);
	}

	/**
	 * Inserts the block at position 0 of the list holding frag, which is its operand's list or
	 * else its interaction's list.
	 */
	private void placeFirst(InteractionFragment frag) {
		EList<InteractionFragment> fragments = null;
		if(frag.getEnclosingOperand() == null)
			fragments = frag.getEnclosingInteraction().getFragments();
		else
			fragments = frag.getEnclosingOperand().getFragments();
		addMessageToFragments(fragments, 0);
	}

	/**
	 * Appends the block to the end of the list that holds frag.
	 */
	private void placeLast(InteractionFragment frag) {
		EList<InteractionFragment> fragments = null;
		if(frag.getEnclosingOperand() == null)
			fragments = frag.getEnclosingInteraction().getFragments();
		else
			fragments = frag.getEnclosingOperand().getFragments();
		
		addMessageToFragments(fragments);
	}

	/**
	 * Inserts the block at frag's position, pushing frag down; does nothing if frag is not in the
	 * list.
	 */
	private void moveAbove(InteractionFragment frag) {
		EList<InteractionFragment> fragments = null;
		if(frag.getEnclosingOperand() == null)
			fragments = frag.getEnclosingInteraction().getFragments();
		else
			fragments = frag.getEnclosingOperand().getFragments();
		
		int index = fragments.indexOf(frag);
		if(index >= 0)
			addMessageToFragments(fragments, index);
	}
	
	/**
	 * Lists only type names, for example foo(int,String). Unlike getString, a nameless return
	 * argument is included as if it were a parameter.
	 */
	@Override
	public String getShortSignature() {
		boolean firstParam = true;
		String res = getName() + "(";
		
		for(ValueSpecification param: getArguments()) {
			if(firstParam) {
				res += param.getType().getName();
				firstParam = false;
			} else
				res += "," + param.getType().getName();
		}
		
		res += ")";
		return res;
	}

	/**
	 * Requires an operation to be set; setChangedProperty below has the same requirement.
	 */
	@Override
	public void setActionOnProperty(LSCActionOnProperty actionOnProperty){
		LSCOperation oper = this.getOperation();
		oper.setActionOnProperty(actionOnProperty);
	}

	@Override
	public void setChangedProperty(Property changedProperty){
		LSCOperation oper = this.getOperation();
		oper.setChangedProperty(changedProperty);
	}

	/**
	 * Returns null when there is no operation, and getChangedProperty does the same.
	 */
	@Override
	public LSCActionOnProperty getActionOnProperty() {
		LSCOperation oper = this.getOperation();
		if(oper == null)
			return null;
		
		return oper.getActionOnProperty();
	}

	@Override
	public Property getChangedProperty() {
		LSCOperation oper = this.getOperation();
		if(oper == null)
			return null;
		
		return oper.getChangedProperty();
	}
	
	@Override
	@NonEditable
	public String getLscId() {
		return super.getLscId();
	}
	
	@Override
	@NonEditable
	public String getName() {
		return super.getName();
	}

	/**
	 * True when the send event is missing or covers no lifeline, for example after an init with a
	 * null source.
	 */
	@Override
	public boolean isAnySourceMessage() {
		if (getLSCSourceLifeline() == null)
			return true;
		else
			return false;
	}

	/**
	 * True only for the Regular flow type, which the shorter init overloads set by default.
	 */
	@Override
	public boolean isRegular() {
		if(getFlowType() == MessageFlowType.Regular)
			return true;
		else
			return false;
	}

}
