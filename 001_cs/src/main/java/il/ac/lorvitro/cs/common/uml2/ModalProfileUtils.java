package il.ac.lorvitro.cs.common.uml2;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessageOccurrenceSpecification;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;

import org.eclipse.uml2.uml.BehaviorExecutionSpecification;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;

/**
 * Reads modal values (execution, temperature, binding, lifeline kind, test flag, lscId) from
 * either of two sources. LSC element subtypes are checked first and answer from their own fields,
 * with no stereotype needed. Any other element must have the matching stereotype of the "modal"
 * profile applied, or the getters throw IllegalArgumentException. The one exception is isTest,
 * which returns false instead.
 */
public class ModalProfileUtils
{    
    /**
     * Returns the modes execution value of the given stereotype, as a boolean value.
     * If the value of is "Execute" the results is true, otherwise it is false (i.e. "Monitored").
     * Note: A given element must contain the modal stereotype in order to retrieve the execution value.
     * @param nomedElement - this is the stereotype of the given element
     * @return - the mode's execution value as a boolean
     */
    public static boolean getExecutionBooleanValue(NamedElement nomedElement)
    {
    	// If it is lsc state invariant:
        if ((nomedElement instanceof LSCStateInvariant))
        {
        	// Only ExecutionKind.EXECUTE maps to true; every other execution kind maps to false.
        	if(((LSCStateInvariant) nomedElement).getExecution() == ExecutionKind.EXECUTE)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}       	
        }
        	 
        // If it is lsc message:
        if ((nomedElement instanceof LSCMessage))
        {
        	if(((LSCMessage) nomedElement).getExecution() == ExecutionKind.EXECUTE)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}        	
        }
        	 
        // If it is lsc message occurrence specification:
        if ((nomedElement instanceof LSCMessageOccurrenceSpecification))
        {
        	if(((LSCMessageOccurrenceSpecification) nomedElement).getExecution() == ExecutionKind.EXECUTE)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}
        }

        // If it is lsc combined fragment:
        if ((nomedElement instanceof LSCCombinedFragment))
        {
        	if(((LSCCombinedFragment) nomedElement).getExecution() == ExecutionKind.EXECUTE)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}
        }

        // If it is lsc interactionoperand:
        if ((nomedElement instanceof LSCInteractionOperand))
        {
        	if(((LSCInteractionOperand) nomedElement).getExecution() == ExecutionKind.EXECUTE)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}
        }
        
        // If it is behavior execution specification:
        if (nomedElement instanceof BehaviorExecutionSpecification)
        {
        	// Behavior execution specifications and LSC interactions have no execution mode and
        	// always count as monitored. Checking them before the stereotype lookup keeps them
        	// from throwing for lack of the Modes stereotype.
        	return false;        	
        }
        
        // If it is interaction:
        if (nomedElement instanceof LSCInteraction)
        {
        	return false;        	
        }
        
        // Else... then we assume that it is a stereotype
        Stereotype stereo = null; 
        // The lookup uses the qualified name "modal::Modes". The profile attaches Modes to
        // InteractionFragment and Message, so plain UML fragments and messages are the expected
        // callers here.
        stereo = nomedElement.getAppliedStereotype(ProfileModalImp.MODAL_STEREOTYPE_FULLNAME);

        if (stereo == null) throw new IllegalArgumentException("Element Does Not Contain the " + ProfileModalImp.MODAL_STEREOTYPE_FULLNAME + " Stereotype.");
        Property executionPropery = stereo.getAttribute(ProfileModalImp.EXECUTION_PROPERTY_NAME, null);
        // The cast relies on "execution" being typed by the ExecutionKind enumeration in the
        // profile, with multiplicity 1..1.
        EnumerationLiteral el = (EnumerationLiteral) UML2ProfileOperations.getStereotypePropertyValue(nomedElement, stereo, executionPropery);
        // Literals are compared by name, so "Monitored" and any other literal give false.
        if (el.getName().equals(ProfileModalImp.EXECUTE_LITERAL_NAME))
        	 return true;
        else
        	 return false;
    }	
    
    /**
     * Returns the binding rule expression of the given stereotype, as an string value.
     * Note: A given element must contain the life line modal stereotype in order to retrieve the binding rule value.
     * @param nomedElement - this is the stereotype of the given element
     * @return - the binding rule expression value
     */
    public static String getBindingRuleExpression (Lifeline nomedElement)
    {
    	// If it is lsc life line:
    	if (nomedElement instanceof LSCLifeline) 
    	{
    		// LSC lifelines answer from their own field; the lifeline stereotype is not consulted.
    		return ((LSCLifeline) nomedElement).getBindingExpression();
    	}
    	
    	// Else... then we assume that it is a stereotype
        Stereotype stereo = null; 
        stereo = nomedElement.getAppliedStereotype(ProfileModalImp.LIFELINE_MODAL_STEREOTYPE_FULLNAME);

        // The message includes the owning interaction's name, so a non-LSC lifeline is expected to
        // belong to an interaction when this check fails.
        if (stereo == null) throw new IllegalArgumentException("Element " + nomedElement.getName() + " in interaction: " +
                nomedElement.getInteraction().getName() + " Does Not Contain the " + ProfileModalImp.LIFELINE_MODAL_STEREOTYPE_FULLNAME + " Stereotype.");
        Property bindingRuleProperty = stereo.getAttribute(ProfileModalImp.BINDING_RULE_PROPERTY_NAME, null);
        String bindingRuleExpression = (String) UML2ProfileOperations.getStereotypePropertyValue(nomedElement, stereo, bindingRuleProperty);
    	return bindingRuleExpression;  	
    }
    
    /**
     * Returns the modes temperature value of the given stereotype, as a boolean value.
     * If the value of is "Hot" the results is true, otherwise it is false (i.e. "Cold").
     * Note: A given element must contain the modal stereotype in order to retrieve the execution value.
     * @param nomedElement - this is the stereotype of the given element
     * @return - the mode's temperature value as a boolean
     */
    public static boolean getTemperatureBooleanValue (NamedElement nomedElement)
    {
    	// If it is lsc state invariant:
        if ((nomedElement instanceof LSCStateInvariant))
        {
        	// Only Temperature.Hot maps to true; every other value counts as cold.
        	if(((LSCStateInvariant) nomedElement).getTemperature() == Temperature.Hot)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}       	
        }
        	 
        // If it is lsc message:
        if ((nomedElement instanceof LSCMessage))
        {
        	if(((LSCMessage) nomedElement).getTemperature() == Temperature.Hot)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}        	
        }
        	 
        // If it is lsc message occurrence specification:
        if ((nomedElement instanceof LSCMessageOccurrenceSpecification))
        {
        	if(((LSCMessageOccurrenceSpecification) nomedElement).getTemperature() == Temperature.Hot)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}
        }

        // If it is lsc combined fragment:
        if ((nomedElement instanceof LSCCombinedFragment))
        {
        	if(((LSCCombinedFragment) nomedElement).getTemperature() == Temperature.Hot)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}
        }
        
        // If it is lsc interactionoperand:
        if ((nomedElement instanceof LSCInteractionOperand))
        {
        	if(((LSCInteractionOperand) nomedElement).getTemperature() == Temperature.Hot)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}
        	
        }
        
        // If it is behavior execution specification:
        if (nomedElement instanceof BehaviorExecutionSpecification)
        {
        	// Currently there is no such a temperature in UML Interactions
        	return false;        	
        }

        // If it is interaction:
        if (nomedElement instanceof LSCInteraction)
        {
        	// Currently there is no such a temperature in UML Interactions
        	return false;        	
        }
		
    	// Else... then we assume that it is a stereotype
        Stereotype stereo = null;
        stereo = nomedElement.getAppliedStereotype(ProfileModalImp.MODAL_STEREOTYPE_FULLNAME);
        if (stereo == null) throw new IllegalArgumentException("Element:" + nomedElement.getName() + "Does Not Contain the " + ProfileModalImp.MODAL_STEREOTYPE_FULLNAME + " Stereotype." );
        Property temperatureProperty = stereo.getAttribute(ProfileModalImp.TEMPERATURE_PROPERTY_NAME, null);
        EnumerationLiteral el = (EnumerationLiteral) UML2ProfileOperations.getStereotypePropertyValue(nomedElement, stereo, temperatureProperty);
        // Any literal other than "Hot", including the profile default "Cold", yields false.
        if (el.getName().equals(ProfileModalImp.HOT_LITERAL_NAME))
        {
        	return true;
        }
        else
        {
        	return false;
        }
    }  
    
    /**
     * Investigates whether the given stereotype is a static life line.
     * Note: A given element must contain the modal stereotype in order to retrieve the 'isSystem' value.
     * @param nomedElement - this is the stereotype of the given element
     * @return - if the given stereotype is a static life line then the result is true;
     *        if it is dynamic or if it is not a life line the result is false.  
     */
    public static boolean isStatic (Lifeline nomedElement) {
    	// If it is a lsc lifeline:
    	if (nomedElement instanceof LSCLifeline) 
    	{
    		// Only the STATIC binding gives true. DYNAMIC_UNIVERSAL and any other binding give
    		// false.
    		if(((LSCLifeline) nomedElement).getBinding() == Binding.STATIC)
    		{
    			return true;
    		}
    		else
    		{
    			return false;
    		}
    	}
    	
    	// Else... then we assume that it is a stereotype
        Stereotype stereo = null; 
        stereo = nomedElement.getAppliedStereotype(ProfileModalImp.LIFELINE_MODAL_STEREOTYPE_FULLNAME);
        if (stereo == null) throw new IllegalArgumentException("Element " + nomedElement.getName() + " in interaction: " +
                                                               nomedElement.getInteraction().getName() + " Does Not Contain the " +
                                                               ProfileModalImp.LIFELINE_MODAL_STEREOTYPE_FULLNAME + " Stereotype."); 
        Property systemProperty = stereo.getAttribute(ProfileModalImp.SYSTEM_PROPERTY_NAME, null);
        // For plain UML lifelines, "static" is read from the isSystem attribute, whose profile
        // default is false.
        Boolean b = (Boolean) UML2ProfileOperations.getStereotypePropertyValue(nomedElement, stereo, systemProperty);
        return b;        
    }
    
    /**
     * Investigates whether the given stereotype is a dynamic universal life line.
     * Note: A given element must contain the modal stereotype in order to retrieve the 'isSystem' value.
     * @param nomedElement - this is the stereotype of the given element
     * @return - if the given stereotype is a dynamic universal life line then the result is true;
     *        if it is not dynamic universal or if it is not a life line the result is false.  
     */
    public static boolean isDynamicUniversal (Lifeline nomedElement) 
    {
    	// If it is a lsc lifeline:
    	if (nomedElement instanceof LSCLifeline) 
    	{
    		// Unlike isStatic, only LSC lifelines can be dynamic universal.
    		if(((LSCLifeline) nomedElement).getBinding() == Binding.DYNAMIC_UNIVERSAL)
    		{
    			return true;
    		}
    		else
    		{
    			return false;
    		}
    	}      
        // Non-LSC lifelines always give false here, and no stereotype is read, so this never
        // throws.
        return false;
    }
    
    /**
     * Investigates whether the given stereotype is an assignment.
     * Note: The given interaction fragment can be only interaction state invariant of
     * otherwise it will throw an exception.
     * Note: This information is being induced from a modal or an lsc state invariant.
     * @param fragment - this is the interaction state invariant of the given element
     * @return - if the given state invariant is an assignment then the result is true;
     *       if it is not an assignment the result is false.  
     */
    public static boolean isAssignment (InteractionFragment fragment) {
    	// If it is an LSC state invariant:
    	if (fragment instanceof LSCStateInvariant) return ((LSCStateInvariant) fragment).isAssignment();
        else throw new IllegalArgumentException();
    }

    /**
     * Tells whether the lifeline's polymorphic scope is flat. LSC lifelines compare their scope
     * with PolymorphicScope.FLAT. Others read the "flat" attribute of the LifeLineModes stereotype
     * and throw IllegalArgumentException when that stereotype is absent.
     */
    public static boolean isFlat(Lifeline nomedElement) {
    	// If it is a lsc lifeLine:
    	if (nomedElement instanceof LSCLifeline)  {
    		return ((LSCLifeline) nomedElement).getPolymorphicScope().equals(PolymorphicScope.FLAT);
    	}
    	
        Stereotype stereo = null; 
        stereo = nomedElement.getAppliedStereotype(ProfileModalImp.LIFELINE_MODAL_STEREOTYPE_FULLNAME);

        if (stereo == null) throw new IllegalArgumentException("Element " + nomedElement.getName() + " in interaction: " +
                nomedElement.getInteraction().getName() + " Does Not Contain the " + ProfileModalImp.LIFELINE_MODAL_STEREOTYPE_FULLNAME + " Stereotype.");
        Property flatProperty = stereo.getAttribute(ProfileModalImp.FLAT_PROPERTY_NAME, null);
        Boolean b = (Boolean) UML2ProfileOperations. getStereotypePropertyValue(nomedElement, stereo, flatProperty);
        return b;   
	}
    
    /**
     * Investigates whether the given stereotype is a environment life line.
     * Note: A given element must contain the modal stereotype in order to retrieve the 'isEnvironment' value.
     * @param nomedElement - this is the stereotype of the given element
     * @return - if the given stereotype is an environment life line then the result is true;
     *        if it not an environment then the result is false.  
     */
    public static boolean isEnvironment(Lifeline nomedElement) 
    {
    	// If it is an LSC Lifeline:
    	if (nomedElement instanceof LSCLifeline) 
    	{
    		// Any type other than SYSTEM counts as environment, so a newly added LifelineType
    		// value would be reported as environment.
    		if(((LSCLifeline) nomedElement).getType() != LifelineType.SYSTEM)
    		{
    			return true;
    		}
    		else
    		{
    			return false;
    		}    		
    	}
    	
    	// Else... then we assume that it is a stereotype
        Stereotype stereo = null;
        stereo = nomedElement.getAppliedStereotype(ProfileModalImp.LIFELINE_MODAL_STEREOTYPE_FULLNAME);
        // Unlike the other lifeline checks, this message does not touch the owning interaction.
        if (stereo == null) throw new IllegalArgumentException("Element Does Not Contain the " + ProfileModalImp.LIFELINE_MODAL_STEREOTYPE_FULLNAME + " Stereotype.");
        Property envProperty = stereo.getAttribute(ProfileModalImp.ENVIRONMENT_PROPERTY_NAME, null);
        Boolean b = (Boolean) UML2ProfileOperations.getStereotypePropertyValue(nomedElement, stereo, envProperty);
        return b;
    }
    
    
    
    /**
     * Investigates whether the given stereotype is a test interaction.
     * Note: A given element must contain the test modal stereotype in order to retrieve the 'isTesting' value.
     * @param bclass - this is the stereotype of the given element
     * @return - if the given classifier is a test interaction then the result is true;
     *        otherwise, or if the test stereotype is not applied, the result is false.  
     */
    public static boolean isTest(BehavioredClassifier bclass) 
    {
    	// If it is an LSC Interaction:
    	if (bclass instanceof LSCInteraction) 
    	{
    		// LSC interactions answer from their own test flag without the TestModes stereotype.
    		return((LSCInteraction) bclass).getIsTest();    		    	
    	}
        Stereotype stereo = null; 
        stereo = bclass.getAppliedStereotype(ProfileModalImp.TESTING_STEREOTYPE_NAME_FULLNAME);
        // A missing TestModes stereotype means "not a test" rather than an error, unlike the other
        // getters in this class.
        if (stereo == null) return false; // Case modal stereotype is defined but test stereotype isn't.      
        Property testProperty = stereo.getAttribute(ProfileModalImp.TESTING_PROPERTY_NAME, null);
        Boolean b = (Boolean) UML2ProfileOperations.getStereotypePropertyValue(bclass, stereo, testProperty);
        return b;
    }
    
    /**
     * Returns the lscId string of the given element.
     * This string is used for identify between the different elements in the LSC.
     * Note: A given element, can be only interaction, must contain the modal interaction modes stereotype in order to retrieve the value.
     * @param inter - this is the stereotype of the given element
     * @return - the lscId value
     */
    public static String getLscIdValue (Interaction inter)
    {
    	// If it is lsc interaction:
    	if (inter instanceof LSCInteraction)
    	{
    		// LSC interactions carry lscId directly; InteractionModes is needed only for plain UML
    		// interactions.
    		return ((LSCInteraction) inter).getLscId();
    	}
    	
    	// Else... then we assume that it is a stereotype 
        Stereotype stereo = null; 
        stereo = inter.getAppliedStereotype(ProfileModalImp.INTERACTION_MODAL_STEREOTYPE_FULLNAME);
        if (stereo == null) throw new IllegalArgumentException("Element " + inter.getName() + " Does Not Contain the " +
                ProfileModalImp.INTERACTION_MODAL_STEREOTYPE_FULLNAME + " Stereotype.");
        // The attribute is looked up by the name "LscId", and the match is case-sensitive.
        Property lscIdProperty = stereo.getAttribute(ProfileModalImp.LSC_ID_PROPERTY_NAME, null);
        String lscId = (String) UML2ProfileOperations.getStereotypePropertyValue(inter, stereo, lscIdProperty);
        return lscId;    	
    }

}
