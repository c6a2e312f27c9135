package il.ac.lorvitro.cs.common.uml2;

import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.Extension;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.resource.UMLResource;

/**
 * Static UML2 helpers that build, define and save profiles and read stereotype values.
 */
public class UML2ProfileOperations extends UML2AdvancedOperations {

	public static Profile createProfile(String name) {
		Profile profile = UMLFactory.eINSTANCE.createProfile();
		profile.setName(name);
		return profile;
	}

	public static void defineProfile(Profile profile) {
		profile.define();
	}

	public static Stereotype createStereotype(Profile profile, String name, boolean isAbstract) {
		return profile.createOwnedStereotype(name, isAbstract);
	}

	public static Extension createExtension(org.eclipse.uml2.uml.Class metaclass, Stereotype stereotype,
			boolean required) {
		return stereotype.createExtension(metaclass, required);
	}

	/**
	 * Returns the UML metaclass of the given name and makes the profile reference it.
	 */
	public static org.eclipse.uml2.uml.Class referenceMetaclass(Profile profile, String name) {
		org.eclipse.uml2.uml.Class metaclass = getMetaclass(name);
		if (!profile.getReferencedMetaclasses().contains(metaclass)) {
			profile.createMetaclassReference(metaclass);
		}
		return metaclass;
	}

	private static org.eclipse.uml2.uml.Class getMetaclass(String name) {
		org.eclipse.uml2.uml.Package metamodel = load(URI.createURI(UMLResource.UML_METAMODEL_URI));
		return (org.eclipse.uml2.uml.Class) metamodel.getOwnedType(name);
	}

	/**
	 * Imports the primitive type of that name from UML's primitive types library; a name the
	 * library lacks (such as Double) becomes a primitive type owned by the package.
	 */
	public static PrimitiveType importPrimitiveType(org.eclipse.uml2.uml.Package package_, String name) {
		org.eclipse.uml2.uml.Package library = load(URI.createURI(UMLResource.UML_PRIMITIVE_TYPES_LIBRARY_URI));
		PrimitiveType primitiveType = (PrimitiveType) library.getOwnedType(name);
		if (primitiveType == null) {
			return (PrimitiveType) getOrCreateOwnedType(package_, name);
		}
		if (!package_.getImportedElements().contains(primitiveType)) {
			package_.createElementImport(primitiveType);
		}
		return primitiveType;
	}

	/**
	 * The enumeration is named after the Java enum with '.' as '_', and has one literal per
	 * constant, named by its toString().
	 */
	public static Type importEnum(Profile profile, String propertyType, Class clazz) {
		String name = clazz.getName().replace('.', '_');
		Enumeration enumeration = (Enumeration) profile.getOwnedType(name);
		if (enumeration == null) {
			enumeration = createEnumeration(profile, name);
			for (Object constant : clazz.getEnumConstants()) {
				createEnumerationLiteral(enumeration, constant.toString());
			}
		}
		return enumeration;
	}

	/**
	 * A type named after an LSC element (LSCOperation) or a UML one (Property) is the UML
	 * metaclass, so the attribute holds model elements; other names become owned types.
	 */
	public static Type importType(Profile profile, String name) {
		String umlName = name.startsWith("LSC") ? name.substring(3) : name;
		org.eclipse.uml2.uml.Class metaclass = getMetaclass(umlName);
		if (metaclass != null) {
			return referenceMetaclass(profile, umlName);
		}
		return getOrCreateOwnedType(profile, name);
	}

	public static Type importListType(Profile profile, String name) {
		return getOrCreateOwnedType(profile, name);
	}

	public static Type importMapType(Profile profile, String name) {
		return getOrCreateOwnedType(profile, name);
	}

	private static Type getOrCreateOwnedType(org.eclipse.uml2.uml.Package package_, String name) {
		Type type = package_.getOwnedType(name);
		return type != null ? type : package_.createOwnedPrimitiveType(name);
	}

	/**
	 * Returns the stereotype of that name, creating it with a required extension of the UML
	 * metaclass of the same name, so it applies to every such element of a model using the
	 * profile.
	 */
	public static Stereotype getStereotype(Profile profile, String name) {
		Stereotype stereotype = profile.getOwnedStereotype(name);
		if (stereotype == null) {
			stereotype = createStereotype(profile, name, false);
			createExtension(referenceMetaclass(profile, name), stereotype, true);
		}
		return stereotype;
	}

	/**
	 * Saves the profile at uri. The ids, when given, are kept for the profile (idRoot) and for
	 * its definition (idContent), so models that use an older version still resolve.
	 */
	public static void saveProfile(Profile profile, URI uri, String idContent, String idRoot) {
		unloadResource(uri);
		XMLResource xmlResource = (XMLResource) RESOURCE_SET.createResource(uri);
		xmlResource.getContents().add(profile);
		if (idRoot != null) {
			xmlResource.setID(profile, idRoot);
		}
		if (idContent != null) {
			xmlResource.setID(profile.getEAnnotations().get(0).getContents().get(0), idContent);
		}
		try {
			xmlResource.save(null);
		} catch (IOException e) {
			throw new RuntimeException("Cannot save " + uri, e);
		}
	}

	public static Object getStereotypePropertyValue(NamedElement namedElement, Stereotype stereotype,
			Property property) {
		return namedElement.getValue(stereotype, property.getName());
	}
}
