/*
 * Turns the UML factory into a reflective proxy target: every call is forwarded to the inherited
 * UMLFactoryImpl method with the same signature, and the result of a create method is swapped for
 * an instance of a registered subclass. The swap table maps each UML implementation class to the
 * most derived class listed in a GeneratedClasses annotation on the package-info of each
 * configured package's "generated" subpackage. The table is built once, lazily, on the first
 * proxied call, and is read-only after that.
 */
package il.ac.lorvitro.cs.common.lsc.generic;

import il.ac.lorvitro.cs.common.lsc.LSCProperties;
import il.ac.lorvitro.cs.common.lsc.annotations.GeneratedClasses;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.uml2.uml.internal.impl.NamedElementImpl;
import org.eclipse.uml2.uml.internal.impl.UMLFactoryImpl;

public class UMLFactoryInvocationHandler extends UMLFactoryImpl implements InvocationHandler {
	
	/**
	 * Null means the table is not built yet; it is assigned only at the end of
	 * initUML2GeneratedMap, so readers never see a partly filled map.
	 */
	private static volatile Map<Class, Class> uml2GeneratedMap = null;
	
	private static synchronized void initUML2GeneratedMap() {
		// Checked again under the lock so that concurrent first callers build the table only once.
		if (uml2GeneratedMap != null) {
			return;
		}
		LSCProperties props = new LSCProperties();
		
		Map<Class, Class> map = new HashMap<Class, Class>();
		
		for (String lscPack : props.lscPackageList) {
			//
			// Fetching annotation from 'generated' subpackage of the given package.
			// Package-info.java should be placed in the package and should be annotated
			// with @GeneratedClasses annotation that specifies the class names.
			try {
				// Loading the package-info class defines the package with the class loader, so the
				// Package.getPackage call below can find it and its annotation.
				Class.forName(lscPack + ".generated.package-info");				
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("Package " + lscPack + " is valid. It supposed to contain a 'generated' subpackage which " +
						"supposed to contain package-info.java file");
			}
			
			GeneratedClasses info = Package.getPackage(lscPack + ".generated").getAnnotation(GeneratedClasses.class);

			// 
			// Building uml2GeneratedMap and assuring that if more than one generated class
			// correspond to the same UML class, than the most derived class will be used
			// to generate elements.
			for (String className : info.classNames()) {
				Class impl = null;				
				Class uml = null;
				
				try {
					impl = Class.forName(className);
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
				
				try {
					uml = getUMLClass(impl);
				} catch (Exception e) {
					throw new RuntimeException(impl + " is not a valid UML2 class. It supposed to extend a class from package " + NamedElementImpl.class.getPackage().getName());
				}
				
				// The most derived class wins whatever the order. If B extends A and both map to
				// the same UML class, then when A is stored first A.isAssignableFrom(B) holds and
				// B replaces it. When B is first, B.isAssignableFrom(A) is false and B stays. For
				// unrelated classes the first one listed is kept.
				if (!map.containsKey(uml) 
						|| map.get(uml).isAssignableFrom(impl)) {
					
					map.put(uml, impl);
				}
			}
		}
		uml2GeneratedMap = map;
	}

	/**
	 * Climbs the superclass chain until it reaches a class in the same package as
	 * NamedElementImpl. Passing the top of the hierarchy yields null and throws, which the caller
	 * reports as an invalid UML2 class.
	 */
	private static Class getUMLClass(Class impl) {
		if (impl == null) {
			throw new RuntimeException();
		}
		if (impl.getPackage().equals(NamedElementImpl.class.getPackage())) {
			return impl;
		}
		return 	getUMLClass(impl.getSuperclass());
	}
	
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if (uml2GeneratedMap == null) {
			initUML2GeneratedMap();
		}
		
		// Resolves the public method with the same name and parameter types on this handler, which
		// inherits the UMLFactory implementations, and runs it on the handler itself.
		Object obj = getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(this, args);
		if (method.getName().startsWith("create") && !method.getName().equals("createFromString")) {			
			if (NamedElementImpl.class.isInstance(obj)) {
				// The lookup uses the exact runtime class the factory produced. A replacement is
				// created through its no-argument constructor, so it is a fresh object rather than
				// the one the factory built.
				Class nc = uml2GeneratedMap.get(obj.getClass());
				
				if (nc != null) {
					try {
						obj = nc.newInstance();
					} catch (Exception e) {
					}
				}
			}
		}
		
		return obj;
	}
	

}
