/*
 * Binds a lifeline to a UML Property in the enclosing Collaboration, typed by a Component,
 * Interface or Class fetched from the enclosing Model by name and created there when absent. It
 * keeps the lifeline's name consistent inside the expressions of the fragments it covers, and it
 * lists the lifeline's messages and covered elements. setType assigns the fixed "Env" or "Clock"
 * representation for environment, user and clock lifelines, and init then applies any explicit
 * representation before registering the lifeline with its owning interaction. A rename runs
 * through setName, then changeLifelineConditionsAndOpaqueExprs, then
 * handleOpaqueLifelineNameReplacement, which rewrites text through getStrLifelineNameReplacement.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.annotations.NonEditable;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ConstrExpressions;
import il.ac.lorvitro.cs.common.lsc.element.LSCBehaviorExecutionSpecification;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCLifelineGenerated;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Collaboration;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.InteractionConstraint;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.PartDecomposition;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * An LSCLifeline class extending the auto-generated LSCLifeline class (generated.LSCLifelineGenerated). 
 * In this class you can write any custom code that should be part of this class.
 * 
 *
 */
public class LSCLifelineImpl extends LSCLifelineGenerated implements
		LSCLifeline {

	@Override
	public void setRepresents(String className){
		// Passes isInterface as false, but environment, user and clock lifelines still end up with
		// a Component, because the type checks in the private overload come first.
		setRepresents(className, false);
	}
	
	@Override
	public void setRepresentsInterface(String interfaceName){
		setRepresents(interfaceName, true);
	}
	
	@Override
	@NonEditable
	public ConnectableElement getRepresents() {
		return super.getRepresents();
	}	
	
	/**
	 * The Model and Collaboration are found from the owner, so the lifeline must already be owned
	 * inside both. With createOnDemand true, the lookups create the classifier and the Property
	 * when they are missing. Either way the Property is named after className, and
	 * getRepresentsClass relies on that name later.
	 */
	private void setRepresents(String className, boolean isInterface) {
		Model model = (Model)Utils.getRequestedNamedElement(Model.class, (NamedElement)this.getOwner());
		Collaboration coll = (Collaboration)Utils.getRequestedNamedElement(Collaboration.class, (NamedElement)this.getOwner());
		Property property;
		// The type is tested before isInterface, so the interface flag only matters for lifelines
		// that are not environment, user or clock.
		if(this.getType() == LifelineType.ENVIRONMENT || this.getType() == LifelineType.USER){	
			Component env = (Component) model.getPackagedElement(className,
				false, UMLPackage.eINSTANCE.getComponent(), true);
			property = (Property)coll.getOwnedAttribute(className, env, false, UMLPackage.eINSTANCE.getProperty(), true);
		}
		else if (this.getType() == LifelineType.CLOCK){
			Component clock = (Component) model.getPackagedElement(className,
					false, UMLPackage.eINSTANCE.getComponent(), true);
				property = (Property)coll.getOwnedAttribute(className, clock, false, UMLPackage.eINSTANCE.getProperty(), true);
		}
		else if (isInterface){
			Interface clazz = (Interface) model.getPackagedElement(className,
					false, UMLPackage.eINSTANCE.getInterface(), true);	
			property = (Property)coll.getOwnedAttribute(className, clazz, false, UMLPackage.eINSTANCE.getProperty(), true);
		}
		else{
			org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) model.getPackagedElement(className,
				false, UMLPackage.eINSTANCE.getClass_(), true);
			property = (Property)coll.getOwnedAttribute(className, clazz, false, UMLPackage.eINSTANCE.getProperty(), true);
		}

		this.setRepresents(property);
	}

	@Override
	public void setDecomposedAs(LSCInteraction interaction) {
		// Each call builds a new PartDecomposition that refers to the given interaction and is
		// enclosed by this lifeline's own interaction.
		PartDecomposition part = UMLFactory.eINSTANCE
				.createPartDecomposition();
		part.setRefersTo(interaction);
		part.setEnclosingInteraction(this.getInteraction());
		super.setDecomposedAs(part);
	}
	
	@Override
	public void init(boolean isClass, String represents, LifelineType type, Binding binding) {
		// setType comes first, so special types already get their "Env" or "Clock" representation
		// before the explicit value below is applied.
		setType(type);
		setBinding(binding);
		setPolymorphicScope(PolymorphicScope.DEEP);		
		// User lifelines must represent "Env", compared ignoring case; any other value throws.
		// represents has to be non-null when this check runs.
		if(type.equals(LifelineType.USER)){
			if(! represents.equalsIgnoreCase("Env")){
				throw new RuntimeException("Wrong \"represents\" value. User is considered a special case of Environment, thus lifeline of type " + type.toString() + " must represent " + "Env" + ".");
			}
		}
		// A null or empty represents skips this block, so whatever setType assigned stays in
		// place.
		if(represents != null && !represents.isEmpty()){
			if(isClass){
				this.setRepresents(represents);
			}
			else {
				this.setRepresentsInterface(represents);
			}
		}
		((LSCInteraction) this.getOwner()).addToPrechartMainchart(this);
	}
	
	
	@Override
	public void setType(LifelineType type){
		// The new type is stored before setRepresents runs, so that the private overload's type
		// check sees the updated value.
		super.setType(type);
		if(type == LifelineType.ENVIRONMENT){
			this.setRepresents("Env");
		}
		else if(type == LifelineType.USER){
			this.setRepresents("Env");
		}
		else if(type == LifelineType.CLOCK){
			this.setRepresents("Clock");
		}
	}
	
	@Override
	public String toString() {
		// Ordinary lifelines render as name and type, for example "car:Car". Unrepresented and
		// special lifelines show only their name.
		if (this.getRepresents() == null) {
			return this.getName();
		}
		else if(this.getType().equals(LifelineType.USER) ||
				this.getType().equals(LifelineType.ENVIRONMENT) ||
				this.getType().equals(LifelineType.CLOCK)){
			return this.getName();
		}
		
		return this.getName() + ":" + this.getRepresents().getType().getName();
	}
	
	@Override
	public boolean removeCoveredBy(InteractionFragment coveredBy) {
		// The list is copied so that removing from the live list cannot disturb the loop. Only the
		// first equal fragment is removed, and the method then reports true.
		EList<InteractionFragment> allCoveredBys = new BasicEList<InteractionFragment>();
		allCoveredBys.addAll(this.getCoveredBys());
		for(Object object : allCoveredBys){
			if(coveredBy.equals(object)){
				this.getCoveredBys().remove(object);
				return true;
			}
		}
		return false;
	}
	
	@Override
	public org.eclipse.uml2.uml.Class getRepresentsClass(){
		// The class is looked up under the represented Property's name, with creation on demand,
		// so a missing class with that name is added to the model.
		Model model = (Model)Utils.getRequestedNamedElement(Model.class, (NamedElement)this.getOwner());
		org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class)model.getPackagedElement(
				this.getRepresents().getName(), false, UMLPackage.eINSTANCE.getClass_(), true);
		return clazz;
	}
	
	@Override
	public Property createProperty(String propName, String propType) {
		// The new attribute goes into the class returned by getRepresentsClass.
		return Utils.createUmlProperty(this.getModel(), getRepresentsClass(), this.getRepresents().getName(), propName, propType);
	}
	
	@Override
	public Property createProperty(String propName, String propType, String defaultValue) {
		// The default is applied only after the property has been created through the two-argument
		// overload.
		Property prop = createProperty(propName, propType);
		prop.setDefault(defaultValue);
		return prop;
	}

	@Override
	public Property getProperty(String propName) {
		return Utils.getUmlProperty(this.getModel(), this.getRepresents().getName(), propName);
	}

	@Override
	public void deleteProperty(String propName) {
		Property prop = getProperty(propName);
		// The lookup repeats until nothing is found, so every property with this name is
		// destroyed, not just the first.
		while(prop != null){
			prop.destroy();
			prop = getProperty(propName);
		}
	}
	
	@Override
	public void setName(String newName) {
		// The old name has to be read before super.setName replaces it, because the rewrite needs
		// both names.
		String origName = getName();
		super.setName(newName);
		changeLifelineConditionsAndOpaqueExprs(origName, newName);
	}
	
	@Override
	@NonEditable
	public String getName() {
		return super.getName();
	}
	
	/**
	 * Rewrites references to the lifeline in every covered fragment. Any exception is caught and
	 * printed, so the rename itself stands even if the rewrite stops partway.
	 */
	private void changeLifelineConditionsAndOpaqueExprs(String origName, String newName) {
		try{
			if(getCoveredBys() == null || getCoveredBys().size() < 1) {
				return;
			}
			if(newName.startsWith("_DYNAMIC_")) { //dynamic lifelines are ignored.
				return;
			}
			// Only the text after the first "_DYNAMIC_" is kept; for example, "_DYNAMIC_car"
			// becomes "car".
			if(origName.startsWith("_DYNAMIC_")) { //strip the dynamic prefix from the original name.
				origName = origName.substring(origName.indexOf("_DYNAMIC_") + "_DYNAMIC_".length());
			}
			// The comparison happens after stripping, so a rename from "_DYNAMIC_car" to "car"
			// changes nothing.
			if(origName.equals(newName)) { //same name. we don't have to deal with it.
				return;
			}					
			for(InteractionFragment covered : getCoveredBys()){
				if(covered instanceof ConstrExpressions){
					ConstrExpressions expressions = (ConstrExpressions)covered;
					if(expressions.getConstrExpressionsStr() != null && expressions.getConstrExpressionsStr().length() > 0) {
						String expressionsStr = expressions.getConstrExpressionsStr();
						// Only names with a comma on both sides are matched. For example, renaming
						// car to truck turns ",car,bus," into ",truck,bus,", but a leading "car,"
						// without a comma before it is left alone.
						if(expressionsStr.contains("," + origName + ",")) {
							expressionsStr = expressionsStr.replace("," + origName + ",", "," + newName + ",");
							expressions.setConstrExpressionsStr(expressionsStr);
						}
					}
				}
				// This is a separate if rather than else-if, so a fragment that is both a
				// ConstrExpressions and a state invariant gets both rewrites.
				if(covered instanceof LSCStateInvariant){
					LSCStateInvariant invar = (LSCStateInvariant)covered;
					//invariant case
					if(invar.getInvariant() != null && invar.getInvariant().getSpecification() instanceof OpaqueExpression) {
						handleOpaqueLifelineNameReplacement((OpaqueExpression)invar.getInvariant().getSpecification(), origName, newName);
					}
					// The invariant constraint's name is rewritten on its own, apart from its
					// opaque body.
					String replacedStr = invar.getInvariant() == null ? null : getStrLifelineNameReplacement(invar.getInvariant().getName(), origName, newName);
					if(replacedStr != null) {
						invar.getInvariant().setName(replacedStr);
					}
					//state condition has lifeline name
					replacedStr = getStrLifelineNameReplacement(invar.getName(), origName, newName);
					if(replacedStr != null){
						invar.setName(replacedStr);
						//state condition is assignment and has opaque expression which isn't null - opaque expression has lifeline name..
						if(invar.isAssignment() && invar.getArgumentValueType() == MessageArgType.OPAQUE_EXPRESSION) {
							replacedStr = getStrLifelineNameReplacement(invar.getArgumentValue(), origName, newName);
							if(replacedStr != null) {
								invar.setArgumentValue(replacedStr);
							}
						}
					}					
				}
				else if(covered instanceof LSCCombinedFragment){
					LSCCombinedFragment comb = (LSCCombinedFragment)covered;
					if(comb.getLSCOperands() != null && comb.getLSCOperands().size() > 0) {
						for(LSCInteractionOperand oper : comb.getLSCOperands()){
							InteractionConstraint guard = oper.getGuard();
							// For each operand, the operand name, the guard's opaque body and the
							// guard name are each checked separately.
							String replacedStr = getStrLifelineNameReplacement(oper.getName(), origName, newName);
							if(replacedStr != null){
								oper.setName(replacedStr);
							}
							//guard case
							if(guard != null && guard.getSpecification() instanceof OpaqueExpression) {
								handleOpaqueLifelineNameReplacement((OpaqueExpression)guard.getSpecification(), origName, newName);
							}
							replacedStr = guard == null ? null : getStrLifelineNameReplacement(guard.getName(), origName, newName);
							if(replacedStr != null) {
								guard.setName(replacedStr);
							}
						}
					}
				}
				else if(covered instanceof LSCBehaviorExecutionSpecification){
					LSCBehaviorExecutionSpecification beh = (LSCBehaviorExecutionSpecification)covered;
					// Only message arguments that are opaque expressions are rewritten. Literal
					// arguments are left as they are.
					LSCMessage mes = beh.getMessage();
					if(mes.getArguments() != null && mes.getArguments().size() > 0) {
						for(ValueSpecification arg : mes.getArguments()){
							if(arg instanceof OpaqueExpression){
								handleOpaqueLifelineNameReplacement((OpaqueExpression)arg, origName, newName);
							}
						}
					}
				}				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void handleOpaqueLifelineNameReplacement(OpaqueExpression opaque, String origName, String newName) {
		// Only the first body is inspected and replaced; any further bodies stay unchanged.
		if(opaque.getBodies() == null || opaque.getBodies().isEmpty() || opaque.getBodies().get(0) == null){
			return;
		}
		String opaqueExprStr = opaque.getBodies().get(0);
		String replacedStr = getStrLifelineNameReplacement(opaqueExprStr, origName, newName);
		if(replacedStr != null) {
			opaque.getBodies().set(0, replacedStr);
		}
	}

	/**
	 * Returns null when str is null or has no reference "origName." so callers skip the setter.
	 * For example, renaming car to truck turns "car.speed > 3" into "truck.speed > 3".
	 */
	private String getStrLifelineNameReplacement(String str, String origName, String newName) {
		String res = str;
		if(str == null) {
			return null;
		}
		String valToReplace = origName + ".";
		String replacement = newName + ".";
		if(!str.contains(valToReplace)) {
			return null;
		}
		// The lookbehind skips matches that follow an identifier character, and quoting lets names
		// containing regex symbols match literally. For example, renaming car to truck turns
		// "car.x + scar.y" into "truck.x + scar.y".
		res = res.replaceAll("(?<![\\w$])" + Pattern.quote(valToReplace), Matcher.quoteReplacement(replacement));
		// This catches the case where every "car." sat inside a longer identifier, such as
		// "scar.y": nothing changed, so null is returned.
		if(res.equals(str)) {
			return null;
		}
		return res;
	}
	
	@Override
	@NonEditable
	public String getLscId() {
		return super.getLscId();
	}
	
	@Override
	public ArrayList<LSCMessage> getOrderedMessages() {
		// Returns null rather than an empty list when there is no interaction or it has no ordered
		// messages. Otherwise the result keeps the interaction's order and holds the messages
		// where this lifeline is the source or the target; a self-message is added once.
		LSCInteraction inter = this.getLSCInteraction();
		if(inter == null){
			return null;
		}
		ArrayList<LSCMessage> res = new ArrayList<LSCMessage>();
		ArrayList<LSCMessage> interOrderedMsgs = inter.getOrderedLSCMessages();
		if(interOrderedMsgs == null || interOrderedMsgs.size() < 1){
			return null;
		}
		for(LSCMessage interMes : interOrderedMsgs){
			if(interMes.getLSCSourceLifeline() == this || interMes.getLSCTargetLifeline() == this){
				res.add(interMes);
			}
		}
		return res;
	}	
	
	@Override
	public ArrayList<NamedElement> getCoveredBysElements() {
		// Message occurrence specifications are replaced by their message, and duplicates are
		// skipped, so a message whose two ends both cover this lifeline appears once. Other
		// fragments are added as they are, without a duplicate check.
		ArrayList<NamedElement> coveredBysElements = new ArrayList<NamedElement>();
		for (InteractionFragment frag : this.getCoveredBys()) {
			if (frag instanceof MessageOccurrenceSpecification) {
				MessageOccurrenceSpecification msgFragment = (MessageOccurrenceSpecification) frag;
				LSCMessage message = (LSCMessage) msgFragment.getMessage();
				if ((message != null)
						&& (!coveredBysElements.contains(message))) {
					coveredBysElements.add(message);
				}
			} else {
				coveredBysElements.add(frag);
			}
		}
		return coveredBysElements;
	}	
}
