/*
 * Builds a UML profile for each LSC package from the profile-annotated getters of the package's
 * classes and saves it as a .profile.uml file. generateProfile loads the class behind each .java
 * source in the package, optionally renamed through classMapping. For each Element class on a UML
 * NamedElement interface, it adds one property per profile getter to the shared profile field.
 * When a profile of the same name already exists, its IDs are reused on save. getAllInterfaces and
 * isUMLClass are also called by LSCImplGenerator.
 */
package il.ac.lorvitro.cs.common.lsc.generator;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.common.lsc.LSCProperties;
import il.ac.lorvitro.cs.common.lsc.annotations.ProfileName;
import il.ac.lorvitro.cs.common.lsc.element.impl.LSCModelImpl;
import il.ac.lorvitro.cs.common.lsc.impl.LSCProfile;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.resource.UMLResource;

public class LSCProfileGenerator extends LSCProperties {
	final static Logger logger = Logger.getLocalLogger(LSCProfileGenerator.class);

	private LSCProfile profile = null;
	private ArrayList<Method> methods = null;

	/**
	 * Loading package-info first makes the package and its annotations available. If it or the
	 * ProfileName annotation is missing, the last package segment is used, e.g. "a.b.sequence"
	 * gives "sequence".
	 */
	public static String getProfileName(String packageName) {
		try {
			Class.forName(packageName + ".package-info");
			ProfileName info = Package.getPackage(packageName).getAnnotation(
					ProfileName.class);
			return info.name();
		} catch (Exception e) {
			return packageName.split("\\.")[packageName.split("\\.").length - 1];
		}

	}

	public Profile generateProfile(String lscPackage,
			HashMap<String, String> classMapping) {
		logger.info("generating "+lscPackage);
		// methods and profile are reset on each call, so one generator can handle several packages
		// in turn.
		methods = new ArrayList<Method>();
		String name = getProfileName(lscPackage);
		profile = new LSCProfile(name, getURI(lscPackage));
		for (File f : new File(commonSourceRoot + "/"
				+ lscPackage.replace('.', '/')).listFiles()) {
			try {
				if (f.isFile()
						&& f.getName().toLowerCase().endsWith(".java")) {
					handleSingalFile(f, lscPackage, classMapping);
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);

			}
		}
		
		Profile old = null;
		// A failed lookup is treated as no existing profile.
		try{
		 old = LSCModelImpl.getProfile(name);
		}catch(Exception e){
			
		}
		
		// keep the ids of an existing profile
		if(old != null){
			// Passes the IDs of the old profile's root and of the first content of its first
			// annotation, so the saved profile keeps them.
			XMLResource r = (UMLResource) old.getEAnnotations().get(0).eContents().get(0).eResource();
			String idContent = r.getID(old.getEAnnotations().get(0).eContents().get(0));
			String idRoot = ((XMLResource) old.eResource()).getID(old);
			profile.save(getURI(name),idContent,idRoot);
		}else{
			profile.save(getURI(name),null,null);
		}
		logger.info("DONE");
		return profile.profile;
	}

	/**
	 * Example: "p.q" gives .../resources/profiles/p.q.profile.uml, resolved relative to the source
	 * root.
	 */
	public URI getURI(String lscPackage) {
		URI uri = URI.createFileURI(commonSourceRoot + "/../resources/profiles")
				.appendSegment(lscPackage).appendFileExtension("profile.uml");
		return uri;
	}

	private void handleSingalFile(File f, String lscPackage,
			HashMap<String, String> classMapping) throws Exception {
		String fileName = f.getName().split("\\.")[0];
		String lscClassName = lscPackage + "." + fileName;
		String myImplClassName = lscPackage + "." + "impl" + "."
				+ fileName + "Impl";
		// classMapping, when given, replaces the class name derived from the file name.
		if(classMapping != null && classMapping.get(lscClassName)!=null){
			lscClassName = classMapping.get(lscClassName);
		}
		Class lscClass = Class.forName(lscClassName);
		Class umlClass = null;
		if (!Element.class.isAssignableFrom(lscClass)) {
			return;
		}
		for(Class inter : getAllInterfaces(lscClass)) {
			if (NamedElement.class.isAssignableFrom(inter)&&inter.getPackage().getName().equals("org.eclipse.uml2.uml")) {
				// fileName now holds the UML metaclass simple name, which selects the UML
				// implementation class and is passed to addProperty.
				fileName = inter.getSimpleName();
				umlClass = inter;
				break;
			}
		}
		if(umlClass == null){
			return;
		}
		Class umlImplClass = Class.forName("org.eclipse.uml2.uml.internal.impl."
				+ fileName + "Impl");
		Constructor c = umlImplClass.getDeclaredConstructors()[0];
		c.setAccessible(true);
		// Only profile-annotated methods whose names start with "get" become properties; the
		// property name drops the "get".
		for (Method method : getAllRelevantMethods(lscClass)) {
			if (!LSCImplGenerator.isProfile(method)) {
				continue;
			}
			String methodName = method.getName();
			if (methodName.startsWith("get")) {

				methods.add(method);
				handleMethod(umlClass, methodName.substring(3), method
						.getReturnType(), fileName);
			}
		}
	}

	/**
	 * Direct interfaces come first, then each one's super-interfaces recursively, so the first
	 * match in the list is the nearest; an interface reached twice appears twice.
	 */
	static List<Class> getAllInterfaces(Class clazz) {
		List<Class> list = new ArrayList<Class>();
		for(Class inter : clazz.getInterfaces()){
			list.add(inter);
		}
		for(Class inter : clazz.getInterfaces()){
			list.addAll(getAllInterfaces(inter));
		}
		return list;
	}

	private void handleMethod(Class umlClass, String propertyName, Class type,
			String implInstance) throws Exception {
		String simpleType = null;
		// Enum types are recorded under the type name "Enumeration"; other types use their simple
		// name, e.g. int or String.
		if (type.isEnum()) {
			simpleType = "Enumeration";
		} else {
			simpleType = type.getSimpleName();
		}
		profile.addProperty(implInstance, propertyName, simpleType, null, type);

	}
	
	public static void main(String[] args) {
		LSCProfileGenerator g = new LSCProfileGenerator();
		for(String pack:g.lscPackageList){
			g.generateProfile(pack,null);
		}
		
	}
	/**
	 * Works like getAllNonUML2Methods in LSCImplGenerator, but does not skip a UML2 type passed in
	 * directly.
	 */
	private List<Method> getAllRelevantMethods(Class clazz) {
		ArrayList<Method> result = new ArrayList<Method>();
		Collections.addAll(result, clazz.getDeclaredMethods());
		for (Class cur : clazz.getInterfaces()) {
			if (!isUMLClass(cur)) {
				result.addAll(getAllRelevantMethods(cur));
			}
		}
		return result;
	}
	/**
	 * Checks only the interfaces of clazz, not clazz itself: the result is true when any
	 * super-interface, direct or inherited, lies in a package starting with org.eclipse.uml2.
	 */
	public static boolean isUMLClass(Class clazz) {
		boolean result = false;
		for(Class inter : clazz.getInterfaces()){
			if(inter.getPackage().getName().startsWith("org.eclipse.uml2")){
				return true;
			}
			result = result || isUMLClass(inter);
		}
		return result;
	}


}
