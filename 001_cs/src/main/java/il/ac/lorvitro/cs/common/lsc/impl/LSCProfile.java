/*
 * Builds a UML profile in code. The constructor registers resource factories and pathmaps and then
 * creates an empty named profile. addProperty adds an optional attribute to a stereotype of that
 * profile, choosing the attribute type from a Java type name. save defines the profile and writes
 * it to a URI. main shows the whole sequence with pathmaps pointing at a resources jar under the
 * working directory.
 */
package il.ac.lorvitro.cs.common.lsc.impl;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.common.lsc.element.impl.LSCMessageImpl;
import il.ac.lorvitro.cs.common.uml2.UML2AdvancedOperations;
import il.ac.lorvitro.cs.common.uml2.UML2BasicOperations;
import il.ac.lorvitro.cs.common.uml2.UML2ProfileOperations;

import org.eclipse.emf.common.util.URI;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;

public class LSCProfile extends UML2ProfileOperations {

	final static Logger logger = Logger.getLocalLogger(LSCProfile.class);

	public Profile profile;

	/** Creates a new instance. */
	public LSCProfile(String name, URI puri) {
		UML2BasicOperations.registerResourceFactories();
		registerPathmaps(null);

		registerResourceFactories();

		profile = UML2ProfileOperations.createProfile(name);
	}

	/**
	 * clazz is read only to check isEnum, so it must not be null. For example, ("LSCMessage",
	 * "count", "int", null, Integer.class) resolves the UML primitive Integer. An enum class
	 * imports an enumeration named propertyType instead.
	 */
	public void addProperty(String stereotypeClass, String propertyName,
			String propertyType, Object defaultVal, Class clazz) {
		Type tType = null;
		if (clazz.isEnum()) {
			tType = importEnum(profile, propertyType, clazz);
		} else {
			if (propertyType.equals("int")) {
				tType = importPrimitiveType(profile, "Integer");
			} else if (propertyType.equals("boolean")) {
				tType = importPrimitiveType(profile, "Boolean");
			} else if (propertyType.equals("double")) {
				tType = importPrimitiveType(profile, "Double");
			} else if (propertyType.equals("EList")
					|| propertyType.equals("List")) {
				tType = importListType(profile, propertyType);
			} else if (propertyType.equals("EMap")) {
				tType = importMapType(profile, propertyType);
			} else if (propertyType.equals("String")) {
				tType = importPrimitiveType(profile, propertyType);
			} else {
				// Any name not matched above is imported as a general type under that name.
				tType = importType(profile, propertyType);
			}
		}

		logger.info(stereotypeClass);
		
		// The stereotype is looked up by name in this profile.
		Stereotype modalStereotype = getStereotype(profile, stereotypeClass);

		// Multiplicity 0..1 makes the attribute optional and single-valued.
		UML2AdvancedOperations.createAttribute(modalStereotype, propertyName, tType, 0, 1);
	}

	public void save(URI uri, String idContent, String idRoot) {
		// Defining the profile creates its Ecore definition, which has to exist before saving for
		// stereotype applications to be usable.
		profile.define();
		// The id values are passed only as a pair; if either one is null, both are sent as null.
		if (idContent != null && idRoot != null) {
			saveProfile(profile, uri, idContent, idRoot);
		} else {
			saveProfile(profile, uri, null, null);
		}
	}

	public static void main(String[] args) {

		registerResourceFactories();

		String dir = System.getProperty("user.dir");
		URI eclipseJarUri;
		// A Unix path such as /home/x already starts with a slash, giving jar:file:/home/x/... A
		// path such as C:\x gets an extra slash, giving jar:file:/C:\x/...
		if (dir.charAt(0) == '/') {
			eclipseJarUri = URI
					.createURI("jar:file:"
							+ dir
							+ "/resources/org.eclipse.uml2.uml.resources_2.2.0.v200805131030.jar!/");
		} else {
			eclipseJarUri = URI
					.createURI("jar:file:/"
							+ dir
							+ "/resources/org.eclipse.uml2.uml.resources_2.2.0.v200805131030.jar!/");
		}

		registerPathmaps(eclipseJarUri);

		LSCProfile lp = new LSCProfile("aaa", null);

		lp.addProperty(new LSCMessageImpl().eClass().getName(), "aaa", "String",
				null, String.class);


		// appendFileExtension adds "profile.uml", so the output is the relative file
		// todel.profile.uml.
		save(lp.profile, URI.createFileURI("todel").appendFileExtension(
				"profile.uml"));
	}

}
