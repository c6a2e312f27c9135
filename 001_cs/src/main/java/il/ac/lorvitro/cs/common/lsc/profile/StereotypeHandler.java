package il.ac.lorvitro.cs.common.lsc.profile;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCModelImpl;
import il.ac.lorvitro.cs.common.lsc.generator.LSCProfileGenerator;

import java.util.HashMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * Reads and writes stereotype properties of one UML element, caching the matching stereotype under
 * its profile's name.
 */
public class StereotypeHandler
{
    private final Element element;
	private HashMap<String, Stereotype> stereotypes;
	private String packageName;
	
	public StereotypeHandler(final Element element, String aPackageName)
	{
		stereotypes = new HashMap<String, Stereotype>();
		this.element = element;
		packageName = aPackageName;
	}
	
	private Profile getProfile(String thePackageName) throws ProfileNotFoundException
	{
		return LSCModelImpl.getProfile(thePackageName);
	}
	
	/**
	 * The cache is filled only when nothing is stored under packageName. It is filled under
	 * profile names but read under LSCProfileGenerator.getProfileName(packageName). Only applied
	 * stereotypes whose name equals the element's EClass name are taken.
	 */
	private Stereotype getStereotype() throws ProfileNotFoundException
	{
		if (stereotypes.get(packageName) == null)
		{
			getProfile(packageName);
			for (EObject stereotypeApplication : element.getStereotypeApplications()) {
				if (UMLUtil.getStereotype(stereotypeApplication).getName().equals(element.eClass().getName())) {
					Stereotype st = UMLUtil.getStereotype(stereotypeApplication); 
					stereotypes.put(st.getProfile().getName(), st);
				}
			}
		}
		String name = LSCProfileGenerator.getProfileName(packageName); 
		Stereotype result = stereotypes.get(name);
		// No applied stereotype was found under the derived profile name.
		if (result == null)
			throw new ProfileNotFoundException("Couldn't find the Stereotype of:" + name);
		return result;
	}
	
    public Object getValue(String propertyName, String packageName) throws ProfileNotFoundException
    {
		/*
		 * A model is a container of the various elements of the UML metamodel.
		 * When performing profile and stereotype operations,
		 * the model is needed to store some information about these operations.
		 * Since, the semantics of getting attribute values and setting attribute values are similar,
		 * a single guard provides a safe execution environment for both cases.
		 */
    	if (element.getModel() == null)	throw new RuntimeException("The Element "+element+" is not connected to a Model. Profile operations are not allowed.");
    	Object result;
		result = element.getValue(getStereotype(), propertyName);
    	// Profile enumeration literals are turned back into Java enum constants. The UML
    	// enumeration name is the Java class name with '.' written as '_', e.g.
    	// "il_ac_lorvitro_cs_common_lsc_test_myenum" becomes il.ac.lorvitro.cs.common.lsc.test.myenum. A
    	// name that starts with packageName written that way keeps packageName and the class name as
    	// they are, '_' included; in any other name every '_' becomes '.'.
    	if (result instanceof EnumerationLiteral){
    		String className =((EnumerationLiteral)result).getEnumeration().getName();
    		String packagePrefix = packageName.replace('.', '_') + '_';
    		Class eclass;
			try {
				eclass = Class.forName(className.startsWith(packagePrefix)
						? packageName + '.' + className.substring(packagePrefix.length()) : className.replace('_', '.'));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
    		for (Object o: eclass.getEnumConstants()){
    			// The constant whose toString equals the literal's name wins. If none
    			// matches, the raw EnumerationLiteral is returned.
    			if (o.toString().equals(((EnumerationLiteral)result).getName())){
    				return o;
    			}
    		}
    	}
    	return result;
    }

    /**
     * Set the value of this property in the stereotype using a stringified version of this enum literal.
     * @throws ProfileNotFoundException 
     */
    public void setValue(String propertyName, Object value, String packageName) throws ProfileNotFoundException
    {
    	if (element.getModel() == null)	throw new RuntimeException("The Element "+element+" is not connected to a Model. Profile operations are not allowed.");
    	if (value!=null && value.getClass().isEnum()){
    		// The reverse of getValue's mapping: the enum's class name with '.' replaced by '_'
    		// names the Enumeration owned by the profile for the packageName argument. The literal
    		// is found by toString(). getStereotype still uses the package name given to the
    		// constructor.
    		Enumeration ee = (Enumeration)LSCModelImpl.getProfile(packageName).getOwnedType(value.getClass().getName().replace('.', '_'));
    		element.setValue(getStereotype(), propertyName, ee.getOwnedLiteral(value.toString()));
    	}
    	else
    	{
    		element.setValue(getStereotype(), propertyName, value);
    	}
    }
}
