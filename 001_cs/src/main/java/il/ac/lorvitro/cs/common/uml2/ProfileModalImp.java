package il.ac.lorvitro.cs.common.uml2;

import il.ac.lorvitro.cs.common.log.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * This class provides the <em> implementation-dependent </em> part
 * of the MSD UML Profile.
 *
 */
public class ProfileModalImp extends UML2ProfileOperations
{
	/**
	 * Used only by main to report progress.
	 */
	static final Logger logger = Logger.getLocalLogger(ProfileModalImp.class);

    /**
     * The MSD Profile name
     */
    public static final String PROFILE_NAME = "modal";
	
	/**
	 * The MSD stereotype name
	 */
	public static final String MODAL_STEREOTYPE_NAME = "Modes";
	
	
	/**
	 * The MSD LifeLine stereotype name
	 */
	public static final String LIFELINE_MODAL_STEREOTYPE_NAME = "LifeLineModes";
	
	/**
	 * The MSD Interaction stereotype name
	 */
	public static final String INTERACTION_MODAL_STEREOTYPE_NAME = "InteractionModes";
	
	/**
	 * The MSD Testing stereotype name
	 */
	public static final String TESTING_STEREOTYPE_NAME = "TestModes";
	
	/**
	 * Modal stereotype's full name
	 */
	public static final String MODAL_STEREOTYPE_FULLNAME = "modal::Modes";
	
	
	/**
	 * Lifeline Modal stereotype's full name
	 */
	public static final String LIFELINE_MODAL_STEREOTYPE_FULLNAME = "modal::LifeLineModes";
	
	/**
	 * Interaction Modal stereotype's full name
	 */
	public static final String INTERACTION_MODAL_STEREOTYPE_FULLNAME = 
		"modal::InteractionModes";
	
	/**
	 * Testing stereotype's full name
	 */
	public static final String TESTING_STEREOTYPE_NAME_FULLNAME = 
		"modal::TestModes";
	
	/**
	 * Temperature (enumeration) name
	 */
	public static final String TEMERATURE_ENUMERATION_NAME = "TemperatureKind";
	
	/**
	 * Execution (enumeration) name
	 */
	public static final String EXECUTION_ENUMERATION_NAME = "ExecutionKind";
	
	/**
	 * Cold literal name
	 */
	public static final String COLD_LITERAL_NAME = "Cold";
	
	/**
	 * Hot literal name
	 */
	public static final String HOT_LITERAL_NAME = "Hot";
	
	/**
	 * Monitored literal name
	 */
	public static final String MONITORED_LITERAL_NAME = "Monitored";
	
	/**
	 * Execute literal name
	 */
	public static final String EXECUTE_LITERAL_NAME = "Execute";
	
	/**
	 * Temperature property name
	 */
	public static final String TEMPERATURE_PROPERTY_NAME = "temperature";
	
	/**
	 * <code>Execution</code> property name
	 */	
	public static final String EXECUTION_PROPERTY_NAME = "execution";
	
	/**
	 * Environment property name
	 */	
	public static final String ENVIRONMENT_PROPERTY_NAME = "isEnvironment";
	
	/**
	 * System property name
	 */	
	public static final String SYSTEM_PROPERTY_NAME = "isSystem";
	
	/**
	 * Binding property name
	 */
	public static final String BINDING_RULE_PROPERTY_NAME = "bindingRuleExpression";
	
	/**
	 * Testing property name
	 */
	public static final String TESTING_PROPERTY_NAME = "isTesting";

	
	/**
	 * Used in generating the MSD modal profile xmi file.
	 */
	public static final String PROFILE_FILE_NAME = "msdprofileV4.0";
	
	/**
	 * Flat property name
	 */	
	public static final String FLAT_PROPERTY_NAME = "flat";
	
	/**
	 * LSC ID property name
	 */	
	public static final String LSC_ID_PROPERTY_NAME = "LscId";
	
    /**
     * This method creates and defines the MSD profile.
     * @return the defined MSD profile
     */
    public static Profile createMUSDProfile()
    {
        // Create an empty Profile named PROFILE_NAME
        Profile modalProfile = createProfile(PROFILE_NAME);      
        
        // Import required primitives from UML Resource
        PrimitiveType booleanPrimitiveType = importPrimitiveType(modalProfile, "Boolean");
        importPrimitiveType(modalProfile, "String");
        
        // Define the 'Temperature' and 'Execution' enumerations
        Enumeration temperatureEnumeration = 
        		UML2AdvancedOperations.createEnumeration(modalProfile, TEMERATURE_ENUMERATION_NAME);
        // Enumerations are created inside the profile, so each stereotype attribute typed by them
        // belongs to the same profile.
        Enumeration monitorEnumeration = 
        		UML2AdvancedOperations.createEnumeration(modalProfile, EXECUTION_ENUMERATION_NAME);        
        
        // Define the literals
        EnumerationLiteral cold = UML2AdvancedOperations.createEnumerationLiteral(temperatureEnumeration, COLD_LITERAL_NAME);
        // Cold and Monitored are kept in variables because they become the attribute defaults
        // below. Hot and Execute are referred to only by name.
        UML2AdvancedOperations.createEnumerationLiteral(temperatureEnumeration, HOT_LITERAL_NAME);
        EnumerationLiteral monitored = UML2AdvancedOperations.createEnumerationLiteral(monitorEnumeration, MONITORED_LITERAL_NAME);
        UML2AdvancedOperations.createEnumerationLiteral(monitorEnumeration, EXECUTE_LITERAL_NAME);
 
        // Define the modal and lifeLine MSD stereotypes
        Stereotype modalStereotype = createStereotype(modalProfile, MODAL_STEREOTYPE_NAME, false);
        Stereotype lifeLineStereotype = createStereotype(modalProfile, LIFELINE_MODAL_STEREOTYPE_NAME, false);   
    
        // Define the Interaction stereotype
        createStereotype(modalProfile, INTERACTION_MODAL_STEREOTYPE_NAME, false);
        
        // Define the Testing stereotype
        Stereotype testingStereotype = createStereotype(modalProfile, TESTING_STEREOTYPE_NAME, false);
        
        // Create the modal stereotyle properties
        Property temperatureProperty = UML2AdvancedOperations.
        		createAttribute(modalStereotype, TEMPERATURE_PROPERTY_NAME, temperatureEnumeration, 1, 1);
        // Both attributes have multiplicity 1..1, so every Modes application carries exactly one
        // temperature and one execution value.
        Property monitoredProperty = UML2AdvancedOperations.
        		createAttribute(modalStereotype, EXECUTION_PROPERTY_NAME, monitorEnumeration, 1, 1);
        // With these defaults, a freshly applied Modes reads as cold and monitored.
        // getTemperatureBooleanValue and getExecutionBooleanValue then both return false.
        temperatureProperty.setDefaultValue(cold.getSpecification());
        monitoredProperty.setDefaultValue(monitored.getSpecification());
     
        // Create the Lifeline stereotype properties
        Property environmentProperty = UML2AdvancedOperations.createAttribute(lifeLineStereotype, ENVIRONMENT_PROPERTY_NAME, booleanPrimitiveType, 1, 1);
        Property systemProperty = UML2AdvancedOperations.createAttribute(lifeLineStereotype, SYSTEM_PROPERTY_NAME, booleanPrimitiveType, 1, 1);             
        // A freshly applied LifeLineModes reads as neither environment nor system, so
        // isEnvironment and isStatic return false for it.
        environmentProperty.setBooleanDefaultValue(false);
        systemProperty.setBooleanDefaultValue(false);
          
        // Create the testing stereotype properties
        Property testingProperty = UML2AdvancedOperations.createAttribute(testingStereotype, TESTING_PROPERTY_NAME, booleanPrimitiveType, 1, 1);
        // A freshly applied TestModes reads as not a test.
        testingProperty.setBooleanDefaultValue(false);

  
        // Here, we reference the metaclasses extended by the profile's stereotypes:    	    	
        org.eclipse.uml2.uml.Class interactionFragmentMetaclass = referenceMetaclass(modalProfile, UMLPackage.Literals.INTERACTION_FRAGMENT.getName());
    	// Metaclasses are referenced by their UMLPackage names, so the names always match the UML
    	// metamodel.
    	org.eclipse.uml2.uml.Class messageMetaClass = referenceMetaclass(modalProfile, UMLPackage.Literals.MESSAGE.getName()); 
    	org.eclipse.uml2.uml.Class lifeLineMetaClass = referenceMetaclass(modalProfile, UMLPackage.Literals.LIFELINE.getName());
    	org.eclipse.uml2.uml.Class interactionMetaClass = referenceMetaclass(modalProfile, UMLPackage.Literals.INTERACTION.getName());
    	org.eclipse.uml2.uml.Class behavioredClassifierMetaClass = referenceMetaclass(modalProfile, UMLPackage.Literals.BEHAVIORED_CLASSIFIER.getName());
    	
    	// Here, we extend the Modes stereotype, by adding extensions between the Modes stereotype and the classes:
    	createExtension(interactionFragmentMetaclass, modalStereotype, true);    	
    	// Modes extends both InteractionFragment and Message. This is what lets the stereotype
    	// lookups in ModalProfileUtils work on plain UML fragments and messages.
    	createExtension(messageMetaClass, modalStereotype, true);
    	
    	// Here, we extend the 'LifeLineModes' stereotype, by adding an extension between the 'LifeLineModes'
    	// stereotype and the class 'Lifeline':
    	createExtension(lifeLineMetaClass, lifeLineStereotype, true);
    	
    	// Next, we extend the 'TestModes' stereotype, by adding an extension between the 'TestModes' stereotype and the class 'Interaction':
    	createExtension(interactionMetaClass, testingStereotype, true);
    	
    	// The 'TestModes' stereotype also extends the 'BehavioredClassifier' metaclass
    	createExtension(behavioredClassifierMetaClass, testingStereotype, true);
        // defineProfile must come after every stereotype, attribute and extension has been added.
        // The profile definition is built from its contents at this point, and later additions
        // would be missing from it.
        defineProfile(modalProfile);
        return modalProfile;
    }  
    
    /**
     * Creates and saves an on disk a profile of the MSD extension to UML.
     * @param argv argv[0] is the URI used to register the pathmaps
     */
    public static void main(String[] argv)
    {
    	
        // Registration has to come first. The profile imports primitive types from the UML library
        // resource, which is located through these factories and pathmaps.
        registerResourceFactories();
    	// At least one argument is required; with no arguments, argv[0] throws
    	// ArrayIndexOutOfBoundsException.
    	registerPathmaps(URI.createURI(argv[0]));
    	logger.info("Creating profile...");
         
        Profile modalProfile = createMUSDProfile();
         
        logger.info("Saving profile...");
         
        // The file is written relative to the working directory. The name "msdprofileV4.0" plus
        // the extension "profile.uml" gives "msdprofileV4.0.profile.uml".
        save(modalProfile, URI.createFileURI(PROFILE_FILE_NAME).appendFileExtension("profile.uml"));
    }   
}
