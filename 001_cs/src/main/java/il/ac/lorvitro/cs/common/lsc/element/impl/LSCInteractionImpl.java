/*
 * Builds, edits, copies and queries an LSC interaction held as a UML2 interaction: lifelines,
 * messages, conditions, assignments, combined fragments, interaction uses and state machines. Most
 * creators first call addMissingCoveredsOperand so that the combined fragments enclosing the
 * target operand also cover the new lifelines. They then create the fragment, assign a unique id
 * and move it into the operand. Removal cascades: removeLSCLifeline uses the message, invariant
 * and fragment removers, and removeLSCFragment and removeLSCOperand recurse through
 * removeLSCInteractionFragment. The createSuch methods copy elements from another interaction,
 * resolving lifelines by name and copying missing ones first.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.annotations.NonEditable;
import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.CombinedFragmentType;
import il.ac.lorvitro.cs.common.lsc.element.ConstructType;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.ForbiddenLevel;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCBehaviorExecutionSpecification;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInstanceValue;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionUse;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralBoolean;
import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralInteger;
import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralReal;
import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralString;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCModel;
import il.ac.lorvitro.cs.common.lsc.element.LSCOpaqueExpression;
import il.ac.lorvitro.cs.common.lsc.element.LSCProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateMachine;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageFlowType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCInteractionGenerated;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Gate;
import org.eclipse.uml2.uml.InstanceValue;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.InteractionOperatorKind;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.LiteralSpecification;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.ValueSpecification;
import org.eclipse.uml2.uml.internal.operations.ElementOperations;

/**
 * Lifelines, messages and fragments come from the superclass factory methods and are cast to their
 * LSC interfaces, so every such cast throws ClassCastException if a factory yields a non-LSC
 * object.
 */
public class LSCInteractionImpl extends LSCInteractionGenerated implements LSCInteraction {
	
	@Override
	public String getID() {
		return Utils.getID(this);
	}
	
	// Fragments:
	// ================
	
	@Override
	public LSCCombinedFragment createLSCPrechart() {
		// The name passed here is this interaction's own inherited name field, so the prechart
		// carries the interaction's name; unlike most fragment creators in this class, no lscId is
		// assigned.
		LSCCombinedFragment fragment = (LSCCombinedFragment) super.createFragment(name, UMLPackage.eINSTANCE.getCombinedFragment());
		fragment.setType(CombinedFragmentType.PRECHART);
		// Only lifelines that exist now are covered; addToPrechartMainchart adds lifelines created
		// later.
		fragment.getCovereds().addAll(getLifelines());
		return fragment;
	}

	@Override
	public LSCCombinedFragment createLSCMainchart() {
		// Built exactly like the prechart apart from the type, so getChart tells the two apart
		// only by that type value.
		LSCCombinedFragment fragment = (LSCCombinedFragment) super.createFragment(name, UMLPackage.eINSTANCE.getCombinedFragment());
		fragment.setType(CombinedFragmentType.MAINCHART);
		fragment.getCovereds().addAll(getLifelines());
		return fragment;
	}
	
	// =========
	// Lifelines
	// =========

	/**
	 * 	Adds or removes the lifeline from all global coveredlists
	 * 
	 * @param lifeline The (new) lifeline added
	 * 
	 * @return List of the updated global fragments
	 */
	@Override
	public List<LSCStateInvariant> updateGlobalFragments(Lifeline lifeline, boolean add) {
		// Every global state invariant found is returned, even when its covered list already held,
		// or never held, the lifeline.
		List<LSCStateInvariant> updatedFragments = new ArrayList<>();
		
		// The recursive list includes fragments nested in combined fragment operands, so global
		// invariants at any depth are updated, not only top-level ones.
		Iterator<InteractionFragment> fragments =  getFragmentsRecursively().iterator();
		while (fragments.hasNext()) {
			InteractionFragment next = fragments.next();
			if (next instanceof LSCStateInvariant && ((LSCStateInvariant) next).getIsGlobal()) {
				if (add) {
					next.getCovereds().add(lifeline);
				} else {
					next.getCovereds().remove(lifeline);
				}
				updatedFragments.add((LSCStateInvariant) next);
			}
		}
		
		return updatedFragments;
	}
	
	/**
	 * Creates a new LSC Lifeline
	 * 
	 * @param name - Lifeline name
	 * @param represents - Class name that the lifeline represents
	 * @param type - Environment lifeline or Clock lifeline
	 * @param binding - Static or dynamic lifeline binding
	 * @return The new LSC lifeline
	 */
	@Override
	public LSCLifeline createLSCLifeline(String name, String represents, LifelineType type, Binding binding) {
		
		// Names act as keys: getLSCLifeline and the createSuch methods resolve lifelines by name,
		// so a duplicate is rejected with a RuntimeException before anything is created.
		if (this.getLSCLifeline(name) != null) {
			throw new RuntimeException("Fail to create lifeline \"" + name + "\". Lifeline with the same name already exists.");
		}

		// The one-argument overload creates the lifeline and assigns its lscId; init then gets
		// true and the represented class name, where the three-argument overload passes false and
		// null.
		LSCLifeline lifeline = createLSCLifeline(name);
		lifeline.init(true, represents, type, binding);
		
		// Global state invariants must keep covering every lifeline, so the new one is added to
		// them at once; the prechart and mainchart are not touched here.
		updateGlobalFragments(lifeline, true);
		
		return lifeline;
	}
	
	/**
	 * Creates a new LSC Lifeline
	 * 
	 * @param name - Lifeline name
	 * @param type - Environment lifeline or Clock lifeline
	 * @param binding - Static or dynamic lifeline binding
	 * @return The new LSC lifeline
	 */
	@Override
	public LSCLifeline createLSCLifeline(String name, LifelineType type, Binding binding) {
		
		// Clock and environment lifelines get fixed names and the caller's name is ignored:
		// createLSCLifeline("timer", CLOCK, b) creates a lifeline named Clock, and a second CLOCK
		// call then fails the uniqueness check below. Any other type keeps the given name.
		String lifelineName = name;
		if (type == LifelineType.CLOCK) {
			lifelineName = "Clock";
		}
		else if (type == LifelineType.ENVIRONMENT) {
			lifelineName = "Env";
		}

		if (this.getLSCLifeline(lifelineName) != null) {
			throw new RuntimeException("Fail to create lifeline \"" + lifelineName + "\". Lifeline with the same name already exists.");
		}

		LSCLifeline lifeline = createLSCLifeline(lifelineName);
		// No represented class is passed; init receives false where the four-argument overload
		// passes true.
		lifeline.init(false, null, type, binding);
		
		updateGlobalFragments(lifeline, true);
		
		return lifeline;
	}

	@Override
	public LSCLifeline createLSCLifeline(String name) {
		// The superclass creates the lifeline and adds it to this interaction's lifelines; the
		// cast requires it to be an LSCLifeline.
		LSCLifeline lifeline = (LSCLifeline) super.createLifeline(name);
		// Each lifeline gets a fresh lscId, which getLSCLifelineById later matches
		// case-insensitively.
		lifeline.setLscId(Utils.createUniqueID());
		return lifeline;
	}
	
	/**
	 * Remove lifeline from this interaction All fragments covered by the lifeline
	 * are removed as well
	 * 
	 * @param lifeline
	 * @return <code>true</code> if the lifeline is successfully removed
	 * <code>false</code> otherwise
	 */
	@Override
	public boolean removeLSCLifeline(LSCLifeline lifeline) {
		boolean removed = true;
		// Dependents are gathered into these lists and removed afterwards, because the removers
		// detach fragments from this lifeline's coveredBys list, which would change the list while
		// the loop below iterates it.
		ArrayList<LSCMessage> msgsToRemove = new ArrayList<LSCMessage>();
		ArrayList<LSCStateInvariant> stateInvariantsToRemove = new ArrayList<LSCStateInvariant>();
		ArrayList<LSCCombinedFragment> combinedFragsToRemove = new ArrayList<LSCCombinedFragment>();
		LSCMessage msg;
		LSCCombinedFragment combinedFrag;
		LSCStateInvariant si;
		
		// removing messages that are belong to those to delete lifeline
		for (InteractionFragment fragment : lifeline.getCoveredBys()) {
			// An execution specification on this lifeline means its whole message goes, whichever
			// end the lifeline is on.
			if (fragment instanceof LSCBehaviorExecutionSpecification) {
				msg = ((LSCBehaviorExecutionSpecification) fragment).getMessage();
				msgsToRemove.add(msg);
			}
			else if (fragment instanceof LSCStateInvariant){
				si = (LSCStateInvariant)fragment;
				// Only a single-lifeline invariant is deleted; one that also covers other
				// lifelines stays and just loses this lifeline in the coverage pass below.
				if (si.getLSCCovereds().size()==1){
					stateInvariantsToRemove.add((LSCStateInvariant)fragment);
				}
			}
			else if (fragment instanceof LSCCombinedFragment){
				combinedFrag = (LSCCombinedFragment) fragment;
				// Same rule as for invariants: a combined fragment spanning other lifelines
				// survives with reduced coverage.
				if (combinedFrag.getLSCCovereds().size()==1){
					combinedFragsToRemove.add((LSCCombinedFragment)fragment);
				}
			}
		}
		for (LSCMessage message : msgsToRemove) {
			// A message can be listed twice, for example when both its execution specifications
			// lie on this lifeline; after the first removal it has no owner and is skipped. The
			// removal call stands before && so it still runs when an earlier removal returned
			// false.
			if (message!=null && message.getOwner() != null)
				removed = removeLSCMessage(message) && removed;
		}
		
		for (LSCStateInvariant stateInvariant: stateInvariantsToRemove){
			// removeLSCStateInvariant strips the invariant's covered lifelines before destroying
			// it.
			removed = removeLSCStateInvariant(stateInvariant) && removed;
		}
		
		for (LSCCombinedFragment fragment: combinedFragsToRemove){
			// removeLSCFragment also removes the fragment's operands and all nested content.
			removed = removeLSCFragment(fragment) && removed;
		}
		
		// delete covered information in all fragments (messages were removed in
		// the above loop)
		Iterator<InteractionFragment> fragments = getFragmentsRecursively().iterator();
		// Runs over every remaining fragment, including operands, the prechart, the mainchart and
		// global invariants, so no surviving fragment keeps covering the deleted lifeline.
		while (fragments.hasNext()) {
			InteractionFragment next = fragments.next();
			if (next.getCovereds().indexOf(lifeline) >= 0)
				next.getCovereds().remove(lifeline);
		}
		
		removed = getLifelines().remove(lifeline);
		
		// Destroyed only after the references above have been cleared.
		lifeline.destroy();
		return removed;
	}

	/**
	 * Creates a lifeline such to the previous

	 * @param lifeline
	 * @return the new lifeline
	 */
	@Override
	public LSCLifeline createSuch(LSCLifeline lifeline) {
		
		// A lifeline without a represented element is copied with an empty represents name.
		String represents = "";
		if (lifeline.getRepresents() != null) {
			represents = lifeline.getRepresents().getName();
		}

			// Always goes through the four-argument creator, so the copy keeps the original name
			// even for clock or environment types. It throws if a lifeline of that name already
			// exists; the callers in this class check getLSCLifeline first.
			LSCLifeline newLifeline = createLSCLifeline(lifeline.getName(), represents, lifeline.getType(), lifeline.getBinding());
			// Binding expression, polymorphic scope and head image are set after creation because
			// the creator does not take them.
			newLifeline.setBindingExpression(lifeline.getBindingExpression());
			newLifeline.setPolymorphicScope(lifeline.getPolymorphicScope());
			newLifeline.setHeadImage(lifeline.getHeadImage());
			
			// When the represented element is typed by a UML Class, each owned attribute is
			// recreated on the new lifeline from its name and the toString of its property type.
			// Every attribute is cast to LSCProperty, so any other Property implementation throws
			// ClassCastException.
			if (lifeline.getRepresents() != null && lifeline.getRepresents().getType() instanceof org.eclipse.uml2.uml.Class){
				org.eclipse.uml2.uml.Class lineClass = (org.eclipse.uml2.uml.Class) lifeline.getRepresents().getType();
				for (Property ownedAttr: lineClass.getOwnedAttributes()){
					LSCProperty attr = (LSCProperty)ownedAttr;
					String propType = null;
					propType = attr.getPropertyType().toString();
					newLifeline.createProperty(attr.getName(), propType);
				}
			}
			
			return newLifeline;

	}

	// ========
	// Messages
	// ========


	/**
	 * Create LSC message between source and target lifelines
	 * @param srcLifeline 	source lifeline
	 * @param trgLifeline 	target lifeline
	 * @param name 			message name
	 * @param temp 			message temperature
	 * @param execution 	message execution type
	 * @return new LSC message
	 */
	@Override
	public LSCMessage createLSCMessage(LSCLifeline src, LSCLifeline trg, String messageName, Temperature temperature, ExecutionKind executionKind) {
		// Short form: no parameters, no return type and no operand, so the message sits directly
		// in the interaction.
		return createLSCMessage(src, trg, messageName, null, null, temperature, executionKind);
	}
	
	/**
	 * Create LSC message between source and target lifelines
	 * @param src 					source lifeline
	 * @param trg 					target lifeline
	 * @param name 					message name
	 * @param temp 					message temperature
	 * @param execution 			message execution type
	 * @param interactionOperand 	enclosing interaction operand
	 * @return new LSC message
	 */
	@Override
	public LSCMessage createLSCMessage(LSCLifeline src, LSCLifeline trg, String messageName, Temperature temperature, ExecutionKind executionKind,
										InteractionOperand interactionOperand) {
		// Same as the short form, but the message is placed in the given operand.
		return createLSCMessage(src, trg, messageName, null, null, temperature, executionKind, interactionOperand);
	}
	
	@Override
	public LSCMessage createLSCMessage(LSCLifeline src, LSCLifeline trg, Temperature temperature, ExecutionKind executionKind,
			String messageName, String retType, MessageParameter... messageParameters) {
		// The varargs are copied into a list; with no parameters the list is empty rather than
		// null.
		List<MessageParameter> msgParams = new ArrayList<MessageParameter>();
		
		for (MessageParameter messageParameter : messageParameters) {
			msgParams.add(messageParameter);
		}
		// This overload takes temperature and execution before the name, unlike its siblings, yet
		// it ends in the same ten-argument creator as all the others.
		return createLSCMessage(src, trg, messageName, msgParams, retType, temperature, executionKind);
	}	
	

	/**
	 * Create LSC message between source and target lifelines
	 * @param src 				source lifeline
	 * @param trg 				target lifeline
	 * @param name 				message name
	 * @param message parameters 
	 * @param list of arguments
	 * @param temperature 		message temperature
	 * @param execution 		message execution type
	 * @return new LSC message
	 */
	@Override
	public LSCMessage createLSCMessage(LSCLifeline src, LSCLifeline trg, String messageName, List<MessageParameter> messageParameters,
													String retType, Temperature temperature, ExecutionKind executionKind) {
		// A null operand places the message directly in the interaction.
		return createLSCMessage (src, trg, messageName, messageParameters, retType, temperature, executionKind, null);
	}

	
	/**
	 * Create LSC message between source and target lifelines
	 * @param src 					source lifeline
	 * @param trg 					target lifeline
	 * @param name 					message name
	 * @param message parameters 
	 * @param list of arguments
	 * @param temperature 			message temperature
	 * @param execution 			message execution type
	 * @param interactionOperand 	enclosing interaction operand
	 * @return new LSC message
	 */
	@Override
	public LSCMessage createLSCMessage(LSCLifeline src, LSCLifeline trg, String messageName, List<MessageParameter> messageParameters,
													String retType, Temperature temperature, ExecutionKind executionKind,
													InteractionOperand interactionOperand) {
		// Defaults: a Regular flow type and the SPECIFIED_MESSAGE_ONLY forbidden level.
		return createLSCMessage (src, trg, messageName, messageParameters, retType, temperature, executionKind, interactionOperand, MessageFlowType.Regular, ForbiddenLevel.SPECIFIED_MESSAGE_ONLY);
	}

	@Override
	public LSCMessage createLSCMessage(LSCLifeline source, LSCLifeline target, String name, List<MessageParameter> messageParameters,
            String returnType, Temperature temperature, ExecutionKind execution, InteractionOperand operand, MessageFlowType flowType, ForbiddenLevel forbiddenLevel){
		// Coverage is extended before the message exists, so every combined fragment enclosing the
		// operand covers both ends. A null source is left out of the list. With a null target no
		// coverage is added, and a null operand makes the call a no-op.
		if (target!=null){	
			List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
			if (source != null)
				lifelines.add(source);
			lifelines.add(target);
			this.addMissingCoveredsOperand(operand, lifelines);
		}
		// The message is created with its name and an lscId; init then receives this interaction
		// and every setting, including both lifelines and the operand.
		LSCMessage message = createLSCMessage(name);
		message.init(this, source, target, name, messageParameters, returnType, temperature, execution, operand, flowType, forbiddenLevel);
		return message;
	}
	
	/**
	 * Update covered lifelines of fragments above containing interaction operand
	 * @param interactionOperand
	 * @param coveredLifelines list of updated covered lifelines
	 */
	@Override
	public void addMissingCoveredsOperand(InteractionOperand interactionOperand, List<LSCLifeline> coveredLifelines) {
		// Walks upward from the operand. Its owning combined fragment gets every listed lifeline;
		// while that fragment sits inside another operand, the next enclosing combined fragment
		// gets them too, up to the interaction level. Example: a message in loop L inside an
		// operand of alt A adds its two lifelines to L, then to A. The operand itself is not
		// updated, and a non-LSC operand is ignored.
		if (interactionOperand != null){
			if (interactionOperand instanceof LSCInteractionOperand){
				LSCInteractionOperand oper = (LSCInteractionOperand)interactionOperand;
				// An operand's owner must be an LSCCombinedFragment; anything else throws
				// ClassCastException.
				LSCCombinedFragment owner = (LSCCombinedFragment) oper.getOwner();
				while (owner != null) {
					for (LSCLifeline lifeline : coveredLifelines) {
						owner.addCoveredLifeline(lifeline);
					}
					// A combined fragment owned directly by the interaction ends the walk.
					if (owner.getOwner() instanceof LSCInteractionOperand){
						owner = (LSCCombinedFragment) ((LSCInteractionOperand) owner.getOwner()).getOwner();
					}
					else owner = null;
				}
			}
		}	
		else return;	
	}

	
	/**
	 * Create simple unintialized LSC message
	 * @param name message name
	 * @return new LSC message
	 */
	@Override
	public LSCMessage createLSCMessage(String messageName) {
		// Created through the superclass factory and given a fresh lscId. Lifelines, arguments and
		// operand are left for init in the full creator.
		LSCMessage message = (LSCMessage) createMessage(messageName);
		message.setLscId(Utils.createUniqueID());
		return message;
	}
	

	/**
	 * Creates a new LSC message, identical to the existing message
	 * @param msg 						previous message to duplicate
	 * @param currentEnclosingOperand 	interaction operand of the new message
	 * @return new LSC Message
	 */
	@Override
	public LSCMessage createSuch(LSCMessage msg, InteractionOperand currentEnclosingOperand){
		LSCMessage newMsg = null;
		
		// These settings are read up front because the creation paths below apply default flow
		// type and forbidden level, which are then overwritten with these values.
		Temperature temp = msg.getTemperature();
		ExecutionKind executionKind = msg.getExecution();
		MessageFlowType flowType = msg.getFlowType();
		ForbiddenLevel forbiddenLevel = msg.getForbiddenLevel();
		String timeTagName = msg.getTimeTagName();
		
		// A message with a source is copied with its lifelines and arguments. Its target is then
		// read without a null check, so such a message must also have a target.
		if (msg.getLSCSourceLifeline() != null) {
		
			// Lifelines are matched by name in this interaction. A missing one is copied with
			// createSuch, which also recreates the attributes of its represented class.
			LSCLifeline source = this.getLSCLifeline(msg.getLSCSourceLifeline().getName());
			if (source == null) {
				source = createSuch(msg.getLSCSourceLifeline());
			}
			
			LSCLifeline target = this.getLSCLifeline(msg.getLSCTargetLifeline().getName());
			if (target == null) {
				target = createSuch(msg.getLSCTargetLifeline());
			}
			
			ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
			EList<ValueSpecification> args = msg.getArguments();
			
			//creating parameters list and string for creating a new message
			for (ValueSpecification arg : args) {
				// Each argument becomes a MessageParameter with the same name, type name and
				// string value. Instance values are always SYMBOLIC. A literal is SYMBOLIC with a
				// non-empty constraint and EXACT otherwise. Example: an LSCLiteralInteger 5
				// without constraint gives EXACT "5"; with constraint "x>3" it gives SYMBOLIC.
				// Arguments of any other class are dropped.
				if (arg instanceof LSCInstanceValue) {
					// getType() is dereferenced for every argument, so each argument must be
					// typed.
					params.add(new MessageParameter(arg.getName(), arg.getType().getName(), ((LSCInstanceValue)arg).stringValue(), MessageArgType.SYMBOLIC,((LSCInstanceValue)arg).getConstraint()));
				} else if (arg instanceof LSCLiteralBoolean) {
					MessageArgType argType;
					String constr =((LSCLiteralBoolean)arg).getConstraint();
					if (constr != null && !constr.isEmpty())
						argType = MessageArgType.SYMBOLIC;
					else
						argType = MessageArgType.EXACT;
					params.add(new MessageParameter(arg.getName(), arg.getType().getName(), ((LSCLiteralBoolean)arg).stringValue(), argType, constr));
				} else if (arg instanceof LSCLiteralInteger) {
					MessageArgType argType;
					String constr =((LSCLiteralInteger)arg).getConstraint();
					if (constr != null && !constr.isEmpty())
						argType = MessageArgType.SYMBOLIC;
					else
						argType = MessageArgType.EXACT;
					params.add(new MessageParameter(arg.getName(), arg.getType().getName(), ((LSCLiteralInteger)arg).stringValue(), argType, constr));
				} else if (arg instanceof LSCLiteralReal) {
					MessageArgType argType;
					String constr =((LSCLiteralReal)arg).getConstraint();
					if (constr != null && !constr.isEmpty())
						argType = MessageArgType.SYMBOLIC;
					else
						argType = MessageArgType.EXACT;
					params.add(new MessageParameter(arg.getName(), arg.getType().getName(), ((LSCLiteralReal)arg).stringValue(), argType, constr));
				} else if (arg instanceof LSCLiteralString) {
					MessageArgType argType;
					String constr =((LSCLiteralString)arg).getConstraint();
					if (constr != null && !constr.isEmpty())
						argType = MessageArgType.SYMBOLIC;
					else
						argType = MessageArgType.EXACT;
					params.add(new MessageParameter(arg.getName(), arg.getType().getName(), ((LSCLiteralString)arg).stringValue(), argType, constr));
				} else if (arg instanceof LSCOpaqueExpression) {
					MessageArgType argType;
					String constr =((LSCOpaqueExpression)arg).getConstraint();
					if (constr != null && !constr.isEmpty())
						argType = MessageArgType.SYMBOLIC;
					else
						argType = MessageArgType.OPAQUE_EXPRESSION;
					params.add(new MessageParameter(arg.getName(), arg.getType().getName(), ((LSCOpaqueExpression)arg).stringValue(), argType, constr));
				}
			}// end for arguments	
							
			// With parameters the copy gets return type "void"; without them both parameter list
			// and return type are null, and the original's return type is not read. Both calls use
			// the overload that also sets action on property and changed property.
			if (params.size() > 0) {
				newMsg = createLSCMessage(source, target, msg.getName(), params, "void", 
						msg.getActionOnProperty(), msg.getChangedProperty(), temp, executionKind, currentEnclosingOperand);
			}
			else {
				newMsg = createLSCMessage(source, target, msg.getName(), null, null, 
						msg.getActionOnProperty(), msg.getChangedProperty(), temp, executionKind, currentEnclosingOperand);
			}

			// The creation path applied the default flow type and forbidden level, so the
			// original's values are put back here, together with its time tag name.
			newMsg.setFlowType(flowType);
			newMsg.setForbiddenLevel(forbiddenLevel);
			newMsg.setTimeTagName(timeTagName);
		} else {
			// A message without a source is recreated with no lifelines, arguments, action on
			// property or time tag. Its flow type and forbidden level are passed in directly.
			newMsg = createLSCMessage(null, null, msg.getName(), null, null, temp, executionKind, currentEnclosingOperand, flowType, forbiddenLevel);
		}
		// replace the "dummy" formal gate of this interaction with a fresh one
		Gate previousGate= this.getFormalGate("dummy");
		// Runs after both branches, so every message copy removes and recreates that gate.
		this.getFormalGates().remove(previousGate);
		this.createFormalGate("dummy");
		
		return newMsg;
	}
	

	/**
	 * Creates a new LSC message, identical to the existing message
	 * @param msg 						previous message to duplicate
	 * @param currentEnclosingOperand 	interaction operand of the new message
	 * @return new LSC Message
	 */
	public LSCMessage createSuchPrev(LSCMessage msg, InteractionOperand currentEnclosingOperand){
		// Copies a message like createSuch, with these differences. Lifelines are resolved only
		// when both source and target exist; otherwise both stay null. Arguments are classified by
		// UML kind alone and lose their constraints. The time tag name is not copied, and every
		// message goes through the action-on-property overload.
		LSCLifeline source = null; 
		LSCLifeline target = null;
		if (msg.getLSCSourceLifeline() != null && msg.getLSCTargetLifeline() != null){
			source = getLSCLifeline(msg.getLSCSourceLifeline().getName());
			if (source==null){
				source = this.createSuch(msg.getLSCSourceLifeline()); 
			}
			target = getLSCLifeline(msg.getLSCTargetLifeline().getName());
			if (target==null){
				target = this.createSuch(msg.getLSCTargetLifeline()); 
			}
		}
		Temperature temp = msg.getTemperature();
		ExecutionKind executionKind = msg.getExecution();
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>();
		EList<ValueSpecification> args = msg.getArguments();
		MessageParameter messagePar;
		for (ValueSpecification valueSpecification : args) {
			// Any literal kind matches here and becomes EXACT; an OpaqueExpression becomes
			// OPAQUE_EXPRESSION and an InstanceValue SYMBOLIC.
			if (valueSpecification instanceof LiteralSpecification) {//LiteralBoolean,- String,- Integer
				messagePar = new MessageParameter(
						valueSpecification.getName(),
						valueSpecification.getType().getName(),
						((LiteralSpecification)valueSpecification).stringValue(),
						MessageArgType.EXACT);
						params.add(messagePar);
			}
			else if (valueSpecification instanceof OpaqueExpression) {
				messagePar = new MessageParameter(
						valueSpecification.getName(),
						valueSpecification.getType().getName(),
						((OpaqueExpression)valueSpecification).stringValue(),
						MessageArgType.OPAQUE_EXPRESSION);
						params.add(messagePar);
			} else if (valueSpecification instanceof InstanceValue){//instance
					messagePar = new MessageParameter(
							valueSpecification.getName(),
							valueSpecification.getType().getName(),
							((InstanceValue)valueSpecification).stringValue(),
							MessageArgType.SYMBOLIC);
							params.add(messagePar);
			}
		}
		LSCMessage newMsg =null;
		// Same return type rule as createSuch: "void" with parameters, null without.
		if (params.size() > 0) {
			newMsg=this.createLSCMessage(source, target,	msg.getName(), params, "void", msg.getActionOnProperty(),
					msg.getChangedProperty(), temp, executionKind, currentEnclosingOperand);
		}else {
			newMsg = this.createLSCMessage(source, target, msg.getName(), null, null,
					msg.getActionOnProperty(), msg.getChangedProperty(), temp, executionKind, currentEnclosingOperand);
		}
		// Restores flow type and forbidden level over the defaults applied during creation.
		newMsg.setFlowType(msg.getFlowType());
		newMsg.setForbiddenLevel(msg.getForbiddenLevel());
		
		// Recreates the dummy formal gate, as createSuch does.
		Gate previousGate= this.getFormalGate("dummy");
		this.getFormalGates().remove(previousGate);
		this.createFormalGate("dummy");
		
		return newMsg;
	}

	/**
	 * Remove message from this interaction
	 * @param message to remove
	 * @return <code>true</code> if message is successfully removed <code>false</code> if it failed to remove
	 */
	@Override
	public boolean removeLSCMessage(LSCMessage msg) {
		EList<InteractionFragment> msgParentFragments = null;
		// The list searched is the one that holds the message's execution specification: the
		// enclosing operand's fragments or the interaction's top-level fragments.
		// getExecutionSpecification must therefore not return null.
		if (msg.getExecutionSpecification().getEnclosingOperand() != null) {
			msgParentFragments = msg.getExecutionSpecification().getEnclosingOperand().getFragments();
		} else {
			msgParentFragments = this.getFragments();
		}
		
		// A copy is iterated because the loop removes entries from msgParentFragments.
		EList<InteractionFragment> allFragments = new BasicEList<InteractionFragment>();
		allFragments.addAll(msgParentFragments);
		for (InteractionFragment interactionFragment : allFragments) {
			if (interactionFragment instanceof LSCBehaviorExecutionSpecification) {
				LSCBehaviorExecutionSpecification msgBES = (LSCBehaviorExecutionSpecification) interactionFragment;
				// Every execution specification of this message in that list is removed, so a
				// message with one specification per end loses both.
				if (msg.equals(msgBES.getMessage())) {
					// The start occurrence, the finish occurrence and then the execution
					// specification itself are each unhooked from the first lifeline they cover,
					// dropped from the parent list and destroyed. Start and finish must be message
					// occurrence specifications for the casts to hold.
					MessageOccurrenceSpecification start = (MessageOccurrenceSpecification) msgBES.getStart();
					if (!start.getCovereds().isEmpty()) {
						LSCLifeline lifeline = (LSCLifeline) start.getCovereds().get(0);
						lifeline.removeCoveredBy(start);
					}
					msgParentFragments.remove(start);
					start.destroy();
					
					MessageOccurrenceSpecification end = (MessageOccurrenceSpecification) msgBES.getFinish();
					if (!end.getCovereds().isEmpty()) {
						LSCLifeline lifeline = (LSCLifeline) end.getCovereds().get(0);
						lifeline.removeCoveredBy(end);
					}
					msgParentFragments.remove(end);
					end.destroy();
					
					if (!msgBES.getCovereds().isEmpty()) {
						LSCLifeline lifeline = (LSCLifeline) msgBES.getCovereds().get(0);
						lifeline.removeCoveredBy(msgBES);
					}
					msgParentFragments.remove(msgBES);
					
					// EcoreUtil.delete removes the execution specification from its container and
					// clears references to it before the UML2 destroy runs.
					EcoreUtil.delete(msgBES);
					ElementOperations.destroy(msgBES);
				}				
			}
		}
		
		// The result only reports whether the message was in the messages list; the fragments
		// above are removed regardless.
		boolean removed = this.getMessages().remove(msg);
		msg.destroy();
		return removed;
	}
	
	// =========
	// Fragments
	// =========
	
	// State Invariants
	// ================

	@Override
	public LSCStateInvariant createLSCOpaqueCondition(String name, LSCLifeline lifeline, String condition) {
		// Wraps the single lifeline in a list; the condition gets no enclosing operand.
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		return createLSCOpaqueCondition(name, list, condition);
	}
	
	@Override
	public LSCStateInvariant createLSCOpaqueCondition(String name, LSCLifeline lifeline, String condition, InteractionOperand oper) {
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		return createLSCOpaqueCondition(name, list, condition, oper);
	}

	/**
	 * Creates LSC Opaque condition, specified by a string
	 * @param name - condition name
	 * @param lifelines - list of covered lifelines
	 * @param condition - condition string
	 */
	@Override
	public LSCStateInvariant createLSCOpaqueCondition(String name, List<LSCLifeline> lifelines, String condition) {
		// A null operand makes the condition a top-level fragment.
		return createLSCOpaqueCondition(name, lifelines, condition, null);
	}

	/**
	 * Creates LSC Opaque condition, specified by a string
	 * 
	 * @param name - condition name
	 * @param lifelines - list of covered lifelines
	 * @param condition - condition string
	 * @param operand - interaction operand
	 */
	@Override
	public LSCStateInvariant createLSCOpaqueCondition(String name, List<LSCLifeline> lifelines, String condition, InteractionOperand oper) {
		
		// Coverage of enclosing combined fragments is extended before the condition exists; a null
		// operand skips this step.
		this.addMissingCoveredsOperand(oper, lifelines);
		// The condition is created in this interaction's fragment list. setEnclosingOperand below
		// re-parents it into the operand, since a fragment has a single container.
		LSCStateInvariant lscCondition = (LSCStateInvariant) super.createFragment(name, 
				UMLPackage.eINSTANCE
				.getStateInvariant());
		lscCondition.setLscId(Utils.createUniqueID());
		// initLSCOpaque receives the name, the covered lifelines and the condition string.
		lscCondition.initLSCOpaque(name, lifelines, condition);
		if (oper != null) {
			lscCondition.setEnclosingOperand(oper);
		}
		return lscCondition;
	}
	
	@Override
	public LSCStateInvariant createLSCPlaceholder(List<LSCLifeline> lifelines, LSCInteractionOperand oper){
		// Placeholders get an empty name and, unlike conditions, no lscId here.
		String phName = ""; 
		LSCStateInvariant placeholder;
		placeholder = (LSCStateInvariant) super.createFragment(phName, 
				UMLPackage.eINSTANCE.getStateInvariant());
		if (oper!=null){
			// Inside an operand, the lifelines passed in are replaced by the operand's covered
			// lifelines, so the argument only matters at the top level.
			lifelines = oper.getLSCCovereds();
			addMissingCoveredsOperand(oper, lifelines);
			placeholder.setEnclosingOperand(oper);
		}
		placeholder.initLSCPlaceholder(phName, lifelines);
		return placeholder;
	}
	
	@Override
	public LSCStateInvariant createLSCSyncConstraint(List<LSCLifeline> lifelines){
		// Delegates with a null operand; the result is an opaque condition named SYNC with
		// condition true.
		return createLSCSyncConstraint(null, lifelines);		
	}
	
	@Override
	public boolean removeLSCStateInvariant(LSCStateInvariant stateInvariant){
		// Coverage is stripped against the enclosing operand's lifelines, or the whole
		// interaction's at the top level. A covered lifeline outside that set keeps its link.
		EList<Lifeline> lifelines = null;
		if (stateInvariant.getEnclosingOperand() != null) {
			lifelines = stateInvariant.getEnclosingOperand().getCovereds();
		} else {
			lifelines = getLifelines();
		}
		for (Lifeline lifeline : lifelines) {
			stateInvariant.getCovereds().remove(lifeline);
		}
		
		// getLSCStateInvariants builds a fresh list from getFragmentsRecursively. This removal
		// therefore only tells whether the invariant was found anywhere in the interaction;
		// destroy detaches it from its container.
		boolean removed = this.getLSCStateInvariants().remove(stateInvariant);
		stateInvariant.destroy();
		return removed;
	}

	
	// Combined Fragments
	// ==================
	
	@Override
	public LSCCombinedFragment createLSCLoopFragment(String name, LSCLifeline lifeline, int numOfIterations, InteractionOperand oper){
		// Single-lifeline wrapper; every loop creator ends in the four-argument list form.
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		return createLSCLoopFragment(name, list, numOfIterations, oper);
	}
	
	@Override
	public LSCCombinedFragment createLSCLoopFragment(String name, LSCLifeline lifeline, int numOfIterations){
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		return createLSCLoopFragment(name, list, numOfIterations);
	}

	@Override
	public LSCCombinedFragment createLSCLoopFragment(String name, List<LSCLifeline> lifelines, int numOfIterations, InteractionOperand oper){
		// Coverage is extended first; the loop is then created, initialized with its iteration
		// count and given an lscId.
		this.addMissingCoveredsOperand(oper, lifelines);	
		LSCCombinedFragment fragment = (LSCCombinedFragment) super.createFragment(name, UMLPackage.eINSTANCE.getCombinedFragment());
		// createSuch reads operand 0 of a loop built here, and the guard maxint of operand 0 of
		// the original. Loops therefore need that first operand.
		fragment.initLSCLoopFragment(name, lifelines, numOfIterations);
		fragment.setLscId(Utils.createUniqueID());
		if (oper != null){
			fragment.setEnclosingOperand(oper);
		}
		return fragment;	
	}	
	
	@Override
	public LSCCombinedFragment createLSCLoopFragment(String name, List<LSCLifeline> lifelines, int numOfIterations){
		return createLSCLoopFragment(name, lifelines, numOfIterations, null);
	}	

	@Override
	public LSCCombinedFragment createLSCAltFragment(String name, LSCLifeline lifeline, int numOfOperands, InteractionOperand oper){
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		return createLSCAltFragment(name, list, numOfOperands, oper);
	}
	
	@Override
	public LSCCombinedFragment createLSCAltFragment(String name, LSCLifeline lifeline, int numOfOperands){
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		return createLSCAltFragment(name, list, numOfOperands, null);
	}	
		
	@Override
	public LSCCombinedFragment createLSCAltFragment(String name, List<LSCLifeline> lifelines, int numOfOperands, InteractionOperand oper){
		// numOfOperands goes to initLSCAltFragment. createSuch passes 0 and then adds copied
		// operands one at a time.
		this.addMissingCoveredsOperand(oper, lifelines);
		LSCCombinedFragment alt = (LSCCombinedFragment) super.createFragment(name, 
				UMLPackage.eINSTANCE.getCombinedFragment());
		alt.initLSCAltFragment(name, lifelines, numOfOperands);
		alt.setLscId(Utils.createUniqueID());
		if (oper != null){
			alt.setEnclosingOperand(oper);
		}
		return alt;
	}

	@Override
	public LSCCombinedFragment createLSCAltFragment(String name, List<LSCLifeline> lifelines, int numOfOperands){
		return createLSCAltFragment(name, lifelines, numOfOperands, null);
	}	
	
	

	@Override
	public boolean removeLSCFragment(LSCCombinedFragment fragment) {
		// The parent is read and the covered lifelines are copied before anything is removed,
		// because the steps below change both.
		boolean foundAndRemoved = false;
		
		// remove fragment from its parent
		Element parent = fragment.getOwner();
		EList<Lifeline> lifelines = new BasicEList<Lifeline>();
		lifelines.addAll(fragment.getCovereds());
		
		// remove owed operands
		EList<InteractionOperand> operands = new BasicEList<InteractionOperand>();
		// Operands are removed from a copy because removeLSCOperand deletes them from this
		// fragment's list. Each operand's content goes through removeLSCInteractionFragment and
		// may recurse back here for nested combined fragments.
		operands.addAll(fragment.getOperands());
		for (InteractionOperand operand : operands) {
			removeLSCOperand(operand);
		}
		
		// removing lifelines coverage
		for (Lifeline lifeline : lifelines) {
			lifeline.getCoveredBys().remove(fragment);
		}
		// Only an interaction or an operand is handled as parent. For any other owner the result
		// stays false, though the fragment is still destroyed.
		if (parent instanceof LSCInteraction) {
			foundAndRemoved = ((LSCInteraction)parent).getFragments().remove(fragment);
		} else if (parent instanceof LSCInteractionOperand) {
			foundAndRemoved = ((LSCInteractionOperand)parent).getFragments().remove(fragment);
		}
		
		// remove fragment from resource
		fragment.destroy();
		
		return foundAndRemoved;
	}
	
	/**
	 * Creates a new LSC Combined Fragment, identical to the previous one
	 * @param fragment
	 * @param currentEnclosingOperand
	 * @return the new combined fragment, or null for unsupported operator kinds
	 */
	@Override
	public LSCCombinedFragment createSuch(LSCCombinedFragment fragment, InteractionOperand currentEnclosingOperand){
		LSCCombinedFragment newFragment = null;

		// Tracks messages already copied in one operand. A message can be reached through more
		// than one execution specification there, and copying it once per specification would
		// duplicate it.
		HashSet<LSCMessage> handledMessages = null;
		InteractionOperatorKind fragmentKind = fragment.getInteractionOperator();
		
		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		// Covered lifelines are matched by name in this interaction, and missing ones are copied
		// first, so the new fragment covers this interaction's own lifelines.
		for (Lifeline lifeline : fragment.getCovereds()){
			LSCLifeline ll = this.getLSCLifeline(lifeline.getName());
			if (ll !=null){
				coveredLifelines.add(ll);
			}
			else{
				coveredLifelines.add(this.createSuch((LSCLifeline)lifeline));
			}	
		}
		
		LSCMessage mes = null;
		switch (fragmentKind) {
		case ALT_LITERAL:
			// The alt starts with no operands; each original operand is recreated in order below.
			newFragment = createLSCAltFragment(fragment.getName(), coveredLifelines, 0, currentEnclosingOperand);
			for (LSCInteractionOperand operand : fragment.getLSCOperands()) {
				// A new set for each operand, so a message is only deduplicated within the operand
				// where it was found.
				handledMessages = new HashSet<LSCMessage>();
				LSCInteractionOperand newOperand = null;
				// An SPO operand is rebuilt from its constraint expressions, any other from its
				// operand specification.
				if (operand.isSPO()) {
					newOperand = newFragment.createSpoOperand(operand.getName(), operand.getConstrExpressions());
				} else {
					newOperand = newFragment.createOpaqueOperand(operand.getName(), operand.getLSCOperandSpecification());
				}

				// State invariants, nested combined fragments (copied recursively into the new
				// operand) and messages are copied; any other fragment kind is skipped.
				for (InteractionFragment frag : operand.getFragments()) {
					if (frag instanceof LSCStateInvariant) {
						createSuch((LSCStateInvariant)frag, newOperand);
					}
					if (frag instanceof LSCCombinedFragment) {
						createSuch((LSCCombinedFragment)frag, newOperand);
					} else if (frag instanceof LSCBehaviorExecutionSpecification) {
						mes = ((LSCBehaviorExecutionSpecification)frag).getMessage();
						if (!handledMessages.contains(mes)) {
							createSuch(mes, newOperand);
							handledMessages.add(mes);
						}
					}					
				}
			}
			break;
		case LOOP_LITERAL:
			// The iteration count is the maxint of the first operand's guard; a loop guarded with
			// maxint 3 is recreated with 3 iterations. The original must have that operand, guard
			// and maxint.
			int numOfIterations = fragment.getOperands().get(0)
					.getGuard().getMaxint().integerValue();
			newFragment = createLSCLoopFragment(fragment.getName(), coveredLifelines, numOfIterations, currentEnclosingOperand);
			// Fills the operand that the loop creator already made rather than adding one. Only
			// the original's first operand is copied.
			InteractionOperand newOperand = newFragment.getOperands().get(0);
			handledMessages = new HashSet<LSCMessage>();
			for (InteractionFragment frag : fragment.getOperands().get(0).getFragments()) {
					if (frag instanceof LSCStateInvariant) {
						createSuch((LSCStateInvariant)frag, newOperand);
					}
					if (frag instanceof LSCCombinedFragment) {
						createSuch((LSCCombinedFragment)frag, newOperand);
					} else if (frag instanceof LSCBehaviorExecutionSpecification) {
						mes = ((LSCBehaviorExecutionSpecification)frag).getMessage();
						if (!handledMessages.contains(mes)) {
							createSuch(mes, newOperand);
							handledMessages.add(mes);
						}
					}
				};
				break;
		// Any other operator kind copies nothing and returns null, yet missing lifelines have
		// already been copied above.
		default:
			break;
		}
		return newFragment;
		
	}
	

	//Interaction Operands
	//====================
	
	/**
	 * Remove interaction operand from its parent fragment
	 * @param operand - interaction operand to remove
	 */
	@Override
	public boolean removeLSCOperand(InteractionOperand operand){
		// Content is removed from a copy because each removal takes the fragment out of this
		// operand's own list.
		EList<InteractionFragment> allFragments = new BasicEList<InteractionFragment>();
		allFragments.addAll(operand.getFragments());
		for (InteractionFragment interactionFragment : allFragments) {
			removeLSCInteractionFragment(interactionFragment);
		}
		
		EList<Lifeline> operandCovereds = new BasicEList<Lifeline>();
		// Coverage is cleared on the lifeline side, iterating a copy of the operand's covered
		// list.
		operandCovereds.addAll(operand.getCovereds());
		for (Lifeline lifeline : operandCovereds) {
			lifeline.getCoveredBys().remove(operand);
		}
		
		// The owner is cast to LSCCombinedFragment, and its removeOperand decides the result.
		LSCCombinedFragment owner = (LSCCombinedFragment) operand.getOwner();
		boolean removed = owner.removeOperand(operand);
		return removed;
	}
		

	@Override
	public boolean removeLSCInteractionFragment(InteractionFragment fragment) {
		boolean removed = false;
		// Dispatch by kind: an execution specification removes its whole message. Any other kind
		// than the three handled here returns false and is left in place.
		if (fragment instanceof LSCBehaviorExecutionSpecification) {
			LSCMessage msg = ((LSCBehaviorExecutionSpecification) fragment).getMessage();
			// A message already removed through another execution specification has no owner and
			// is skipped, so the result stays false for that one.
			if (msg != null && msg.getOwner() != null)
				removed = removeLSCMessage(msg);
		} else if (fragment instanceof LSCStateInvariant) {
			removed = removeLSCStateInvariant((LSCStateInvariant) fragment);
		} else if (fragment instanceof LSCCombinedFragment) {
			removed = removeLSCFragment((LSCCombinedFragment) fragment);
		}
		return removed;
	}
	
	@Override
	public LSCStateInvariant createLSCAssignment(String argName, String argType, String argValue, MessageArgType argValueType,
			LSCLifeline coveredLifeline, InteractionOperand interactionOperand) {
		// Each assignment overload either wraps a single lifeline in a list or converts an
		// ArgumentType with toString, and ends in the six-argument String form.
		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(coveredLifeline);
		return createLSCAssignment(argName, argType, argValue, argValueType, coveredLifelines, interactionOperand);
	}

	@Override
	public LSCStateInvariant createLSCAssignment(String argName, String argType, String argValue, MessageArgType argValueType,
												LSCLifeline coveredLifeline) {
		return createLSCAssignment(argName, argType, argValue, argValueType, coveredLifeline, null);
	}

	@Override
	public LSCStateInvariant createLSCAssignment(String argName, String argType, String argValue,
			MessageArgType argValueType, List<LSCLifeline> coveredLifelines) {
		return createLSCAssignment(argName, argType, argValue, argValueType, coveredLifelines, null);
	}
	
	@Override
	public LSCStateInvariant createLSCAssignment(String argName, ArgumentType argType, String argValue, MessageArgType argValueType,
			List<LSCLifeline> coveredLifelines) {
		return createLSCAssignment(argName, argType.toString(), argValue, argValueType, coveredLifelines, null);
	}
	
	@Override
	public LSCStateInvariant createLSCAssignment(String argName, ArgumentType argType, String argValue, MessageArgType argValueType,
											List<LSCLifeline> coveredLifelines, InteractionOperand oper) {
		return createLSCAssignment(argName, argType.toString(), argValue, argValueType, coveredLifelines, oper);
	}
	
	@Override
	public LSCStateInvariant createLSCAssignment(String argName, ArgumentType argType, String argValue, MessageArgType argValueType,
			LSCLifeline coveredLifeline) {	
		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(coveredLifeline);
		return createLSCAssignment(argName, argType.toString(), argValue, argValueType, coveredLifelines, null);
	}
	
	/**
	 * Create an assignment instance state invariant
	 * 
	 * @param argName			name of the variable
	 * @param argType			type of the variable
	 * @param argValue			value to assign
	 * @param argValueType		value type (const/OCL)
	 * @param coveredLifelines	list of covered Lifelines
	 * @param interactionOperand interaction operand, this assignment is located in
	 * 
	 * @return the new assignment
	 */
	@Override
	public LSCStateInvariant createLSCAssignment(String argName, String argType, String argValue, MessageArgType argValueType,
			List<LSCLifeline> coveredLifelines, InteractionOperand interactionOperand) {
		// Coverage is extended first. The assignment is a state invariant with an empty name,
		// initialized with variable name, type, value and value kind before its lscId is set.
		this.addMissingCoveredsOperand(interactionOperand, coveredLifelines);
		LSCStateInvariant assignment = (LSCStateInvariant) super.createFragment("", 
				UMLPackage.eINSTANCE.getStateInvariant());
		assignment.initLSCAssignment(argName, argType, argValue, argValueType, coveredLifelines);
		assignment.setLscId(Utils.createUniqueID());
		if (interactionOperand != null) {
			assignment.setEnclosingOperand(interactionOperand);
		}

		return assignment;
	}
	

	// ==================
	// InteractionUse
	// ==================
	
	@Override
	public LSCInteractionUse createLSCInteractionUse(String name, List<LSCLifeline> lifelines, String refersTo) {
		// The referenced interaction is looked up by name in this interaction's model, which must
		// be an LSCModel. The use gets no lscId, and this variant leaves enclosing fragments'
		// coverage unchanged.
		LSCInteractionUse interactionUse = (LSCInteractionUse) super.createFragment(name, UMLPackage.eINSTANCE.getInteractionUse());
		interactionUse.setRefersTo(((LSCModel)this.getModel()).getInteractionByName(refersTo));
		interactionUse.getCovereds().addAll(lifelines);
		return interactionUse;
	}
	
	@Override
	public LSCInteractionUse createLSCInteractionUse(String name, List<LSCLifeline> lifelines,
			String refersTo, InteractionOperand oper) {
		// Unlike the variant above, coverage of enclosing combined fragments is extended and the
		// use is moved into the operand.
		this.addMissingCoveredsOperand(oper, lifelines);
		LSCInteractionUse interactionUse = (LSCInteractionUse) super.createFragment(name, UMLPackage.eINSTANCE.getInteractionUse());
		interactionUse.setRefersTo(((LSCModel)this.getModel()).getInteractionByName(refersTo));
		interactionUse.getCovereds().addAll(lifelines);
		interactionUse.setEnclosingOperand(oper);
		return interactionUse;
	}
	
	@Override
	public LSCInteractionUse createLSCInteractionUse(String name, List<LSCLifeline> lifelines, LSCInteraction refersTo) {
		// Takes the referenced interaction directly, with no name lookup.
		LSCInteractionUse interactionUse = (LSCInteractionUse) super.createFragment(name, UMLPackage.eINSTANCE.getInteractionUse());
		interactionUse.setRefersTo(refersTo);
		interactionUse.getCovereds().addAll(lifelines);
		return interactionUse;
	}
	
	@Override
	public LSCInteractionUse createLSCInteractionUse(String name, List<LSCLifeline> lifelines,
			LSCInteraction refersTo, InteractionOperand oper) {
		this.addMissingCoveredsOperand(oper, lifelines);
		LSCInteractionUse interactionUse = (LSCInteractionUse) super.createFragment(name, UMLPackage.eINSTANCE.getInteractionUse());
		interactionUse.setRefersTo(refersTo);
		interactionUse.getCovereds().addAll(lifelines);
		interactionUse.setEnclosingOperand(oper);
		return interactionUse;
	}
	
	@Override
	public LSCInteractionUse createLSCInteractionUse(String name, LSCLifeline lifeline, String refersTo) {
		ArrayList<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(lifeline);
		return createLSCInteractionUse(name, lifelines, refersTo);
	}
	
	@Override
	public LSCInteractionUse createLSCInteractionUse(String name, LSCLifeline lifeline,
			LSCInteraction refersTo) {
		ArrayList<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(lifeline);
		
		return createLSCInteractionUse(name, lifelines, refersTo);
	}
	
	
	// ==========
	// Prechart
	// ==========
	
	@Override
	public LSCCombinedFragment getMainchart(){
		return getChart(CombinedFragmentType.MAINCHART);
	}
	
	@Override
	public LSCCombinedFragment getPrechart(){
		return getChart(CombinedFragmentType.PRECHART);
	}
	
	/**
	 * Only top-level fragments are searched. The first combined fragment of the given type is
	 * returned, or null when there is none, so charts nested in operands are not found.
	 */
	private LSCCombinedFragment getChart(CombinedFragmentType type) {
		Iterator<InteractionFragment> fragments =  getFragments().iterator();
		while (fragments.hasNext()) {
			InteractionFragment next = fragments.next();
			if (next instanceof LSCCombinedFragment && ((LSCCombinedFragment) next).getType().equals(type)) {
				return (LSCCombinedFragment) next;
			}				
		}			
		return null;
	}

	/**
	 * When adding a new lifelines to the main window, we need to add it to the prechart and mainchart
	 *  Precharts and mainchart have to always cover all lifelines of LSC
	 */

	@Override
	public void addToPrechartMainchart(LSCLifeline lifeline) {

		// An absent chart is skipped. The lifeline creators in this class only update global
		// invariants; adding a lifeline to the charts is this separate step.
		LSCCombinedFragment prechart = getPrechart();
		LSCCombinedFragment mainchart = getMainchart();
		
		if (prechart!=null){
			prechart.getCovereds().add(lifeline);
		}
		if (mainchart!=null){
			getMainchart().getCovereds().add(lifeline);
		}
		
	}
	
	/**
	 * Get direct fragments of a specific type
	 */
	@Override
	public List<InteractionFragment> getFragments(Class type) {
		// Only direct children are checked. isInstance also matches subtypes, so
		// getFragments(LSCStateInvariant.class) returns top-level conditions, assignments and sync
		// constraints alike.
		List<InteractionFragment> typedList = new ArrayList<InteractionFragment>();
		Iterator<InteractionFragment> fragments =  getFragments().iterator();
		while (fragments.hasNext()) {
			InteractionFragment next = fragments.next();
			if (type.isInstance(next)) {
				typedList.add(next);
			}				
		}			
		return typedList;
	}
	
	/**
	 * Gets all fragments of this interaction recursively, including the operands of combined fragments
	 * @return list of all fragments
	 */
	@Override
	public List<InteractionFragment> getFragmentsRecursively() {
		// Builds a pre-order list: each top-level fragment, then, for a combined fragment, each
		// operand followed by that operand's own recursive list. Example: a single top-level alt A
		// with operands O1 and O2 yields A, O1, O1's content, O2, O2's content. Operands are
		// entries too, so callers filter by type.
		List<InteractionFragment> allFragments = new ArrayList<InteractionFragment>();
		Iterator<InteractionFragment> directChildrenItr =  getLSCFragments().iterator();
		while (directChildrenItr.hasNext()) {
			InteractionFragment next = directChildrenItr.next();
			allFragments.add(next);
			if (next instanceof LSCCombinedFragment) {
				Iterator<InteractionOperand> operands = ((LSCCombinedFragment)next).getOperands().iterator();
				while (operands.hasNext()) {
					// Every operand is cast to LSCInteractionOperand, which supplies its own
					// recursive listing.
					LSCInteractionOperand nextOperand = (LSCInteractionOperand) operands.next();
					allFragments.add(nextOperand);
					allFragments.addAll(nextOperand.getFragmentsRecursively());
				}
			}
		}
		return allFragments;
	}	

	
	/**
	 * Checks if an object is contained inside interaction recursively (if in operand of fragment)
	 * @param child - child to be checked for
	 * @return <code>true</code> if object is contained
	 * 		   <code>false</code> otherwise
	 */
	@Override
	public boolean contains(Object child) {
		
		// Lifelines and messages are checked against this interaction's own lists. Invariants and
		// combined fragments are checked against lists rebuilt recursively, so nested ones count.
		// Any other object, including null, gives false.
		if (child instanceof LSCLifeline){
			LSCLifeline lifeline = (LSCLifeline) child;
			return this.getLSCLifelines().contains(lifeline);
		}
		else if (child instanceof LSCMessage){
			LSCMessage message = (LSCMessage) child;
			return this.getLSCMessages().contains(message);
		}
		else if (child instanceof LSCStateInvariant){
			LSCStateInvariant stateInvariant = (LSCStateInvariant) child;
			return this.getLSCStateInvariants().contains(stateInvariant);
		}
		else if (child instanceof LSCCombinedFragment){
			LSCCombinedFragment combinedFrag = (LSCCombinedFragment) child;
			return this.getLSCCombinedFragments().contains(combinedFrag);
		}
		return false;
	}
	
	/**
	 * Creates a new LSC condition fragment, identical to the existing fragment
	 * @param currentEnclosingOperand
	 * @return the new state invariant
	 */
	@Override
	public LSCStateInvariant createSuch(LSCStateInvariant stateInvariant, InteractionOperand currentEnclosingOperand){
		LSCStateInvariant newStateInvariant = null;
		// Covered lifelines are resolved by name, and missing ones are copied first; those copies
		// remain even when the invariant's type is not copied below.
		List<LSCLifeline> covereds = new ArrayList<LSCLifeline>();
		
		for (Lifeline lifeline : stateInvariant.getCovereds()){
			LSCLifeline ll = this.getLSCLifeline(lifeline.getName());
			if (ll!=null){
				covereds.add(this.getLSCLifeline(lifeline.getName()));
			}
			else{
				covereds.add(this.createSuch((LSCLifeline)lifeline)); 	
			}
		}

		ConstructType type = stateInvariant.getType();
		// Only CONDITION and ASSIGNMENT are copied. For any other type nothing is copied and null
		// is returned.
		if (type.equals(ConstructType.CONDITION)){
			if (stateInvariant.isStructuredCondition()){
				newStateInvariant = createStructuredCondition(stateInvariant.getName(), covereds, stateInvariant.getConstrExpressions(),
						currentEnclosingOperand);			
			}
			else {
				// An opaque condition is rebuilt from the string value of its invariant's
				// specification.
				String condition = stateInvariant.getInvariant().getSpecification().stringValue(); 
				newStateInvariant = createLSCOpaqueCondition(stateInvariant.getName(), covereds, condition, currentEnclosingOperand);
			}
		}
		else if (type.equals(ConstructType.ASSIGNMENT)) {
			String argName = stateInvariant.getArgumentName();
			String argType = stateInvariant.getArgumentType();
			String argValue = stateInvariant.getArgumentValue();
			MessageArgType argValueType = stateInvariant.getArgumentValueType();
			newStateInvariant = createLSCAssignment(argName, argType, argValue, argValueType, covereds, currentEnclosingOperand);
		}
		if (newStateInvariant == null) {
			return null;
		}
		
		// Temperature, execution, label and argument value type are copied after creation, for
		// conditions and assignments alike.
		newStateInvariant.setTemperature(stateInvariant.getTemperature());
		newStateInvariant.setExecution(stateInvariant.getExecution());
		newStateInvariant.setLabel(stateInvariant.getLabel());
		newStateInvariant.setArgumentValueType(stateInvariant.getArgumentValueType());
		
		return newStateInvariant;
	}	
		
	@Override
	public LSCCombinedFragment createLSCLoopFragment(String name, int numOfIterations, LSCLifeline... lifelines) {		
		// Varargs form without operand; with no lifelines, the loop covers none.
		List<LSCLifeline> lifelineList = new ArrayList<LSCLifeline>();
		for (LSCLifeline lscLifeline : lifelines) {
			lifelineList.add(lscLifeline);
		}
		return createLSCLoopFragment(name, lifelineList, numOfIterations);
	}
	
	@Override
	public LSCStateInvariant createLSCSyncConstraint(LSCLifeline... lifelines){
		List<LSCLifeline> lifelineList = new ArrayList<LSCLifeline>();
		for (LSCLifeline lscLifeline : lifelines) {
			lifelineList.add(lscLifeline);
		}
		return createLSCSyncConstraint(lifelineList);
	}
	
	@Override
	public LSCStateInvariant createLSCSyncConstraint(InteractionOperand oper, LSCLifeline... lifelines){
		List<LSCLifeline> lifelineList = new ArrayList<LSCLifeline>();
		for (LSCLifeline lscLifeline : lifelines) {
			lifelineList.add(lscLifeline);
		}
		LSCStateInvariant sync = createLSCSyncConstraint(oper, lifelineList);
		return sync;
	}
	
	@Override
	public LSCStateInvariant createLSCSyncConstraint(InteractionOperand oper, List<LSCLifeline> lifelines){
		// A sync constraint is an opaque condition named SYNC whose condition is the constant
		// true.
		return createLSCOpaqueCondition("SYNC", lifelines, "true", oper);
	}
	
	@Override
	public LSCStateInvariant createLSCAssignment(String argName, ArgumentType argType, String argValue, MessageArgType argValueType,
			LSCLifeline coveredLifeline, InteractionOperand oper) {
		// Converts the type with toString and routes through the single-lifeline String overload.
		return createLSCAssignment(argName, argType.toString(), argValue, argValueType, coveredLifeline, oper);
	}
	
	
	// ==========
	// Searching
	// ==========
	
	@Override
	public LSCLifeline getLSCLifelineById(String lscId){
		
		// Ids are compared case-insensitively, and the first match or null is returned. Lifelines
		// come from the direct lifeline list, and each one's lscId is dereferenced, so it must not
		// be null.
		for (Object lifeline : getLSCLifelines()) {
			LSCLifeline lscLifeline = (LSCLifeline)lifeline;
			if (lscLifeline.getLscId().equalsIgnoreCase(lscId)) {
				return lscLifeline;
			}
		}		
		return null;	
	}
	
	@Override
	public LSCMessage getLSCMessageById(String lscId){
		
		// Messages come from the interaction's message list, not from the fragment tree.
		for (Object message : getLSCMessages()) {
			LSCMessage lscMessage = (LSCMessage)message;
			if (lscMessage.getLscId().equalsIgnoreCase(lscId)) {
				return lscMessage;
			}
		}		
		return null;	
	}
	
	@Override
	public LSCStateInvariant getLSCStateInvariantById(String lscId){
		
		// Invariants at every depth are searched, since getLSCStateInvariants rebuilds its list
		// recursively on each call.
		for (Object stateInvariant : getLSCStateInvariants()) {
			LSCStateInvariant lscStateInvariant = (LSCStateInvariant)stateInvariant;
			if (lscStateInvariant.getLscId().equalsIgnoreCase(lscId)) {
				return lscStateInvariant;
			}
		}		
		return null;	
	}
	
	@Override
	public LSCCombinedFragment getLSCCombinedFragmentById(String lscId){
		
		for (Object combinedFrag : getLSCCombinedFragments()) {
			LSCCombinedFragment lscCombinedFrag = (LSCCombinedFragment)combinedFrag;
			if (lscCombinedFrag.getLscId().equalsIgnoreCase(lscId)) {
				return lscCombinedFrag;
			}
		}		
		return null;	
	}
		
	@Override
	public List<LSCCombinedFragment> getLSCCombinedFragments(){
		// Rebuilt on every call from a full recursive walk, so each id lookup traverses the whole
		// fragment tree. Changing the returned list does not change the model.
		List<LSCCombinedFragment> combinedFrags = new ArrayList<LSCCombinedFragment>();
		
		for (InteractionFragment fragment : getFragmentsRecursively()) {
			if (fragment instanceof LSCCombinedFragment) {
				combinedFrags.add((LSCCombinedFragment) fragment);
			}
		}
		
		return combinedFrags;
	}
	
	@Override
	public List<LSCStateInvariant> getLSCStateInvariants(){
		List<LSCStateInvariant> stateInvariants = new ArrayList<LSCStateInvariant>();
		
		for (InteractionFragment fragment : getFragmentsRecursively()) {
			if (fragment instanceof LSCStateInvariant) {
				stateInvariants.add((LSCStateInvariant) fragment);
			}
		}
		
		return stateInvariants;
	}
	
	@Override
	public LSCStateInvariant createStructuredCondition(String name, LSCLifeline lifeline,
			List<LSCConstraintExpr> condition) {
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		return createStructuredCondition(name, list, condition, null);
	}
	
	@Override
	public LSCStateInvariant createStructuredCondition(String name, LSCLifeline lifeline,
			List<LSCConstraintExpr> condition, InteractionOperand oper) {
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		return createStructuredCondition(name, list, condition, oper);
	}

	/**
	 * Creates LSC structured condition, specified by constraint expressions
	 * @param name - condition name
	 * @param lifelines - list of covered lifelines
	 * @param condition - condition expressions
	 */
	@Override
	public LSCStateInvariant createStructuredCondition(String name, List<LSCLifeline> lifelines,
			List<LSCConstraintExpr> condition) {
		return createStructuredCondition(name, lifelines, condition, null);
	}
	
	/**
	 * Creates LSC structured condition, specified by constraint expressions
	 * @param name - condition name
	 * @param lifelines - list of covered lifelines
	 * @param condition - condition expressions
	 * @param operand - interaction operand
	 */
	@Override
	public LSCStateInvariant createStructuredCondition(String name, List<LSCLifeline> lifelines,
			List<LSCConstraintExpr> condition, InteractionOperand oper) {
		// Mirrors createLSCOpaqueCondition but initializes the invariant from constraint
		// expressions; createSuch uses it for structured conditions.
		this.addMissingCoveredsOperand(oper, lifelines);
		LSCStateInvariant lscCondition = (LSCStateInvariant) super.createFragment(name,
				UMLPackage.eINSTANCE.getStateInvariant());
		lscCondition.setLscId(Utils.createUniqueID());
		lscCondition.initLSCStructuredCondition(name, lifelines, condition);
		if (oper != null) {
			lscCondition.setEnclosingOperand(oper);
		}		
		return lscCondition;
	}
	

	@Override
	public LSCMessage createLSCMessage(LSCLifeline source, LSCLifeline target, String name,
			List<MessageParameter> messageParameters, String returnType,
			LSCActionOnProperty actionOnProperty, Property changeProperty,
			Temperature temperature, ExecutionKind execution,
			InteractionOperand interactionOperand) {
		// Creates through the eight-argument overload, with its default flow type and forbidden
		// level, then sets action on property and changed property.
		LSCMessage res = createLSCMessage(source, target, name, messageParameters, returnType, temperature, execution, interactionOperand);
		res.setActionOnProperty(actionOnProperty);
		res.setChangedProperty(changeProperty);
		return res;
	}
	
	@Override
	public LSCMessage createLSCMessage(LSCLifeline source, LSCLifeline target, String name,
			List<MessageParameter> messageParameters, String returnType,
			LSCActionOnProperty actionOnProperty, Property changeProperty,
			Temperature temperature, ExecutionKind execution) {
		LSCMessage res = createLSCMessage(source, target, name, messageParameters, returnType, temperature, execution);
		res.setActionOnProperty(actionOnProperty);
		res.setChangedProperty(changeProperty);
		return res;
	}
	
	
	@Override
	public List<Object> getInteractionChildrenRecursively() {
		List<Object> children = new ArrayList<Object>();
		// get all the fragments of the interaction recursively (including fragments of combined fragments' operands)
		for (InteractionFragment fragment : getFragmentsRecursively()) {
			// An occurrence specification is replaced by its message, which is added once, at its
			// first occurrence. Execution specifications are skipped. Every other fragment,
			// operands included, is added as is.
			if (fragment instanceof MessageOccurrenceSpecification) {
				MessageOccurrenceSpecification msgFragment = (MessageOccurrenceSpecification) fragment;
				LSCMessage message = (LSCMessage) msgFragment.getMessage();
				if (message != null && !children.contains(message)) {
					children.add(message);
				}
			} else if (!(fragment instanceof LSCBehaviorExecutionSpecification)) {
				children.add(fragment);
			}
		}
		
		return children;
	}
	
	/**
	 * Gets the messages, state invariants and combined fragments that are direct children of the interaction
	 * @return list of direct children
	 */
	@Override
	public List<Object> getInteractionDirectChildren() {
		List<Object> retVal = new ArrayList<Object>();
		for (InteractionFragment fragment : getFragments()) {
			// Same message rule as the recursive variant, but only top-level fragments are read,
			// and only messages, state invariants and combined fragments are kept.
			if (fragment instanceof MessageOccurrenceSpecification) {
				MessageOccurrenceSpecification msgFragment = (MessageOccurrenceSpecification) fragment;
				LSCMessage message = (LSCMessage) msgFragment.getMessage();
				if (message != null && !retVal.contains(message)) {
					retVal.add(message);
				}
			} else if (fragment instanceof LSCStateInvariant) {
				retVal.add((LSCStateInvariant) fragment);
			}else if (fragment instanceof LSCCombinedFragment) {
				retVal.add((LSCCombinedFragment) fragment);
			}
		}
		return retVal;
	}
	
	@Override
	public ArrayList<LSCMessage> getOrderedLSCMessages(){
		
		List<InteractionFragment> fragments = getFragmentsRecursively();
		
		// An interaction with no fragments yields null, not an empty list.
		if (fragments == null || fragments.size() < 1) {
			return null;
		}
		
		ArrayList<LSCMessage> res = new ArrayList<LSCMessage>();
		
		// Messages are ordered by the first execution specification met in the pre-order walk, and
		// each is listed once.
		for(InteractionFragment fragment : fragments){			
			if (fragment instanceof LSCBehaviorExecutionSpecification){
				LSCBehaviorExecutionSpecification beh = (LSCBehaviorExecutionSpecification) fragment;
				if (!res.contains(beh.getMessage()))
					res.add(beh.getMessage());
			}
		}
		
		return res;	
	}
	
	@Override
	@NonEditable
	public String getLscId() {
		// The override only adds the NonEditable annotation; the value comes from the superclass.
		return super.getLscId();
	}
	
	
	@Override
	public LSCStateMachine createLSCStateMachine(String name, LSCLifeline lifeline, Temperature temperature) {
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		return createLSCStateMachine(name, list, temperature, null);
	}

	@Override
	public LSCStateMachine createLSCStateMachine(String name, List<LSCLifeline> lifelines, Temperature temperature, InteractionOperand oper) {
		this.addMissingCoveredsOperand(oper, lifelines);
		// Created through the interaction-use metaclass and cast to LSCStateMachine. Coverage,
		// lscId and temperature are set directly, with no init call.
		LSCStateMachine fragment = (LSCStateMachine) super.createFragment(name, UMLPackage.eINSTANCE.getInteractionUse());
		fragment.getCovereds().addAll(lifelines);
		fragment.setLscId(Utils.createUniqueID());
		fragment.setTemperature(temperature);
		if (oper != null){
			fragment.setEnclosingOperand(oper);
		}
		return fragment;
	}
	
	@Override
	public boolean removeLSCStateMachine(LSCStateMachine fragment) {
		// Same steps as removeLSCFragment without operands: coverage is cleared from the lifeline
		// side and the fragment is taken out of its interaction or operand parent. It is destroyed
		// even when neither parent kind matched.
		boolean foundAndRemoved = false;
		
		// remove fragment from its parent
		Element parent = fragment.getOwner();
		EList<Lifeline> lifelines = new BasicEList<Lifeline>();
		lifelines.addAll(fragment.getCovereds());
		
		// removing lifelines coverage
		for (Lifeline lifeline : lifelines) {
			lifeline.getCoveredBys().remove(fragment);
		}
		if (parent instanceof LSCInteraction) {
			foundAndRemoved = ((LSCInteraction)parent).getFragments().remove(fragment);
		} else if (parent instanceof LSCInteractionOperand) {
			foundAndRemoved = ((LSCInteractionOperand)parent).getFragments().remove(fragment);
		}
		
		// remove fragment from resource
		fragment.destroy();
		
		return foundAndRemoved;
	}
	
	@Override
	public LSCStateMachine createSuch(LSCStateMachine fragment) {
		LSCStateMachine newStateMachine = null;
		return newStateMachine;
	}
	
	public List<LSCStateMachine> getLSCStateMachines() {
		List<LSCStateMachine> stateMachines = new ArrayList<LSCStateMachine>();
		
		// Collected from the recursive fragment list, so state machines inside operands are
		// included.
		for (InteractionFragment fragment : getFragmentsRecursively()) {
			if (fragment instanceof LSCStateMachine) {
				stateMachines.add((LSCStateMachine) fragment);
			}
		}
		
		return stateMachines;
	}
	
	@Override
	public LSCStateMachine getLSCStateMachineById(String lscId) {
		for (Object stateMachine : getLSCStateMachines()) {
			LSCStateMachine lscStateMachine = (LSCStateMachine)stateMachine;
			if (lscStateMachine.getLscId().equalsIgnoreCase(lscId)) {
				return lscStateMachine;
			}
		}		
		return null;
	}

	@Override
	public LSCStateMachine createLSCStateMachine(String name, List<LSCLifeline> lifelines, Temperature temperature) {
		return createLSCStateMachine(name, lifelines, temperature, null);
	}
	
	@Override
	public LSCCombinedFragment createLSCSubChartFragment(String name, LSCLifeline lifeline){
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		return createLSCSubChartFragment(name, list, null);
	}
	
	@Override
	public LSCCombinedFragment createLSCSubChartFragment(String name, LSCLifeline lifeline, InteractionOperand oper){
		ArrayList<LSCLifeline> list = new ArrayList<LSCLifeline>();
		list.add(lifeline);
		
		return createLSCSubChartFragment(name, list, oper);
	}
	
	@Override
	public LSCCombinedFragment createLSCSubChartFragment(String name, List<LSCLifeline> lifelines){
		return createLSCSubChartFragment(name, lifelines, null);
	}
	
	@Override
	public LSCCombinedFragment createLSCSubChartFragment(String name, List<LSCLifeline> lifelines, InteractionOperand oper){
		// Same sequence as the loop creator: coverage first, then creation,
		// initLSCSubChartFragment, the lscId and the move into the operand.
		this.addMissingCoveredsOperand(oper, lifelines);
		LSCCombinedFragment fragment = (LSCCombinedFragment) super.createFragment(name, UMLPackage.eINSTANCE.getCombinedFragment());
		fragment.initLSCSubChartFragment(name, lifelines);
		fragment.setLscId(Utils.createUniqueID());
		if (oper != null){
			fragment.setEnclosingOperand(oper);
		}
		return fragment;
	}

}
