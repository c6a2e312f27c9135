package il.ac.lorvitro.cs.common.uml2;

import il.ac.lorvitro.cs.common.Constants;
import il.ac.lorvitro.cs.common.Utils;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UMLPlugin;
import org.eclipse.uml2.uml.profile.l2.L2Package;
import org.eclipse.uml2.uml.profile.l3.L3Package;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.eclipse.uml2.types.TypesPackage;

/**
 * Static UML2 helpers: resource factories and pathmaps, and loading, saving and unloading of
 * packages. All helpers share one resource set.
 */
public class UML2BasicOperations {

	/**
	 * The UML2 resources (libraries, metamodels, profiles) lie under this entry of the resources
	 * jar.
	 */
	private static final String RESOURCES_PROBE = "libraries/UMLPrimitiveTypes.library.uml";

	protected static final ResourceSet RESOURCE_SET = new ResourceSetImpl();

	/**
	 * Registers the UML packages, the standard profiles and the factory for .uml and .lsc files.
	 * It touches the EMF package registry, so a caller that wants the LSC registry sets its
	 * system property first.
	 */
	public static void registerResourceFactories() {
		EPackage.Registry.INSTANCE.put(EcorePackage.eNS_URI, EcorePackage.eINSTANCE);
		EPackage.Registry.INSTANCE.put(TypesPackage.eNS_URI, TypesPackage.eINSTANCE);
		EPackage.Registry.INSTANCE.put(UMLPackage.eNS_URI, UMLPackage.eINSTANCE);
		EPackage.Registry.INSTANCE.put(L2Package.eNS_URI, L2Package.eINSTANCE);
		EPackage.Registry.INSTANCE.put(L3Package.eNS_URI, L3Package.eINSTANCE);
		// The standard profiles' stereotypes (Metaclass among them) are found through these.
		Map<String, URI> profiles = UMLPlugin.getEPackageNsURIToProfileLocationMap();
		profiles.put(L2Package.eNS_URI, URI.createURI(UMLResource.STANDARD_L2_PROFILE_URI + "#_0"));
		profiles.put(L3Package.eNS_URI, URI.createURI(UMLResource.STANDARD_L3_PROFILE_URI + "#_0"));
		Map<String, Object> factories = Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap();
		factories.put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		factories.put(Constants.LSC_FILE_EXTENSION, UMLResource.Factory.INSTANCE);
	}

	/**
	 * Maps UML2's pathmap:// locations into the resources jar at uri (a "jar:file:...!/" base),
	 * or into the resources jar on the class path when uri is null, and maps
	 * platform:/playgoResource/ to the folder that holds resources/profiles.
	 */
	public static void registerPathmaps(URI uri) {
		if (uri == null) {
			URL url = UML2BasicOperations.class.getClassLoader().getResource(RESOURCES_PROBE);
			if (url != null) {
				String s = url.toString();
				uri = URI.createURI(s.substring(0, s.length() - RESOURCES_PROBE.length()));
			}
		}
		Map<URI, URI> map = URIConverter.URI_MAP;
		if (uri != null) {
			map.put(URI.createURI(UMLResource.LIBRARIES_PATHMAP), uri.appendSegment("libraries").appendSegment(""));
			map.put(URI.createURI(UMLResource.METAMODELS_PATHMAP), uri.appendSegment("metamodels").appendSegment(""));
			map.put(URI.createURI(UMLResource.PROFILES_PATHMAP), uri.appendSegment("profiles").appendSegment(""));
		}
		String prefix = Utils.getUmlPrefixUrl().replace('\\', '/');
		URI target = URI.createURI(prefix);
		if (target.scheme() == null) {
			target = URI.createFileURI(prefix);
		}
		map.put(URI.createURI("platform:/playgoResource/"), target);
	}

	/**
	 * Loads the resource at uri into the shared resource set and returns its package, or null
	 * when it cannot be loaded (for example when the file does not exist).
	 */
	public static org.eclipse.uml2.uml.Package load(URI uri) {
		try {
			Resource resource = RESOURCE_SET.getResource(uri, true);
			return (org.eclipse.uml2.uml.Package) EcoreUtil.getObjectByType(resource.getContents(),
					UMLPackage.Literals.PACKAGE);
		} catch (RuntimeException e) {
			Resource broken = RESOURCE_SET.getResource(uri, false);
			if (broken != null) {
				RESOURCE_SET.getResources().remove(broken);
			}
			System.err.println("Cannot load " + uri + ": " + e.getMessage());
			return null;
		}
	}

	/**
	 * Saves the package to a new resource at uri.
	 */
	public static void save(org.eclipse.uml2.uml.Package package_, URI uri) {
		Resource resource = RESOURCE_SET.createResource(uri);
		resource.getContents().add(package_);
		try {
			resource.save(null);
		} catch (IOException e) {
			throw new RuntimeException("Cannot save " + uri, e);
		}
	}

	/**
	 * Unloads the resource at uri, if loaded, and drops it from the shared resource set.
	 */
	public static void unloadResource(URI uri) {
		Resource resource = RESOURCE_SET.getResource(uri, false);
		if (resource != null) {
			resource.unload();
			RESOURCE_SET.getResources().remove(resource);
		}
	}
}
