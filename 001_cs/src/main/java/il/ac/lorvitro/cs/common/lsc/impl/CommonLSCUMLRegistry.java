/*
 * Acts as the EMF package registry by passing every map operation and package lookup to an
 * underlying registry. The exception is getEFactory for the listed UML namespace URIs, which
 * returns one shared proxy factory driven by UMLFactoryInvocationHandler. activate sets the system
 * property that EMF reads to choose its global registry class, so it has to run before EMF reads
 * that property.
 */
package il.ac.lorvitro.cs.common.lsc.impl;

import il.ac.lorvitro.cs.common.lsc.generic.UMLFactoryInvocationHandler;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EPackageRegistryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.uml2.uml.UMLFactory;

public class CommonLSCUMLRegistry implements EPackage.Registry {

	/**
	 * Underlying registry that receives every delegated call. It is set in the constructor.
	 */
	EPackage.Registry orig = null;
	/**
	 * One proxy shared by all instances of this registry, created on the first request for a UML
	 * factory.
	 */
	private static UMLFactory factory = null;
	
	public static void activate() {
    	System.setProperty("org.eclipse.emf.ecore.EPackage.Registry.INSTANCE", CommonLSCUMLRegistry.class.getName()); 
    }
	
	public CommonLSCUMLRegistry() {
		// Prefers the registry supplied by EcorePlugin. Otherwise it builds a delegating registry
		// after a class-loader permission check.
		if (EcorePlugin.getDefaultRegistryImplementation() != null) {
			orig = EcorePlugin.getDefaultRegistryImplementation();			
		} else {
			try
			{
			  SecurityManager security = System.getSecurityManager();
			  if (security != null)
			  {
			    // Throws SecurityException when the permission is denied; the catch below prints
			    // it and rethrows it wrapped.
			    security.checkPermission(new RuntimePermission("classLoader"));
			  }
			  orig = new EPackageRegistryImpl.Delegator();
			}
			catch (Throwable exception)
			{
				exception.printStackTrace();
				throw new RuntimeException(exception);
			}
		}
	}
	
	public EFactory getEFactory(String nsURI) {
		if (nsURI.equals("http://www.eclipse.org/uml2/2.0.0/UML") ||
				nsURI.equals("http://www.eclipse.org/uml2/2.1.0/UML") ||
				nsURI.equals("http://www.eclipse.org/uml2/3.0.0/UML") ||
				nsURI.equals("http://www.eclipse.org/uml2/4.0.0/UML")
				) {
			orig.getEFactory(nsURI);
			if (factory == null) {
		    	// The proxy implements InternalEObject as well as UMLFactory, so callers that
		    	// treat the factory as an EObject still work. Every call goes through the handler.
		    	Class[] interfaces = {UMLFactory.class, InternalEObject.class};
		    	factory = (UMLFactory)Proxy.newProxyInstance(getClass().getClassLoader(), interfaces, new UMLFactoryInvocationHandler());
			}
			return factory;
		}
		
		// Every other namespace URI gets the underlying registry's factory unchanged.
		return orig.getEFactory(nsURI);
	}

	public EPackage getEPackage(String nsURI) {
		return orig.getEPackage(nsURI);
	}
	

	public void clear() {
		orig.clear();
	}

	public boolean containsKey(Object key) {
		return orig.containsKey(key);
	}

	public boolean containsValue(Object value) {
		return orig.containsValue(value);
	}

	public Set<java.util.Map.Entry<String, Object>> entrySet() {
		return orig.entrySet();
	}

	public Object get(Object key) {
		return orig.get(key);
	}

	public boolean isEmpty() {
		return orig.isEmpty();
	}

	public Set<String> keySet() {
		return orig.keySet();
	}

	public Object put(String key, Object value) {
		return orig.put(key, value);
	}

	public void putAll(Map<? extends String, ? extends Object> m) {
		orig.putAll(m);
	}

	public Object remove(Object key) {
		return orig.remove(key);
	}

	public int size() {
		return orig.size();
	}

	public Collection<Object> values() {
		return orig.values();
	}

}
