/*
 * Loads interplay_mapping.properties once, when the class initializes, and turns each key and
 * value into either a public Method found by name or an event string beginning with "event;". The
 * resulting pairs fill mapping, every class named in an entry goes into classes, and each resolved
 * method goes into methods, which the lookup helpers then query. Load failures are printed rather
 * than rethrown, which can leave the tables partly or wholly empty.
 */
package il.ac.lorvitro.cs.playgo.interplay;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;

public class MappingReader {
	
	/**
	 * Key for methods that pairs a class with a method name; equality and hash ignore parameter
	 * types, so overloads share one key.
	 */
	static class MyMethod{
		String name;
		Class clazz;
		
		public MyMethod(Class clazz, String name){
			this.clazz = clazz;
			this.name = name;
		}
		
		public int hashCode(){
			return name.hashCode()+clazz.hashCode();
		}
		
		@Override
		public boolean equals(Object mm){
			if(mm instanceof MyMethod && ((MyMethod)mm).clazz.equals(clazz) && ((MyMethod)mm).name.equals(name))
				return true;
			return false;
		}
	}
	
	public static HashMap mapping = new HashMap();
	public static HashMap<MyMethod,Method> methods = new HashMap<MyMethod, Method>();
	public static HashSet<Class> classes = new HashSet<Class>();
	
	static{
		try{
			loadProperties();
		}catch(Throwable e){
			e.printStackTrace();
		}
	}
	
	/**
	 * True when some recorded class is the given class or one of its supertypes.
	 */
	public static boolean classesContainsAssignable(Class clazz){
		for(Class c : classes){
			if(c.isAssignableFrom(clazz))
				return true;
		}
		return false;
	}
	
	public static Method getMethod(Class clazz, String name){
		return methods.get(new MyMethod(clazz,name));
	}

	private static void loadProperties() {
		Properties mappingProperties = new Properties();
		try {
			InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream("interplay_mapping.properties");
			if(in == null)
				throw new FileNotFoundException("interplay_mapping.properties");
			try {
				mappingProperties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Couldn't find interplay_mapping.properties file in the classpath");
		}
		for(Map.Entry<Object,Object> e : mappingProperties.entrySet()){
			Object key1 = getMethod(e.getKey());
			Object val = getMethod(e.getValue());
			mapping.put(key1, val);
		}
	}

	private static Object getMethod(Object value) {
		String val = (String)value;
		if(val.toLowerCase().startsWith("event;"))
			return val;
		
		// Everything before the last dot is the class name and the last part is the method name;
		// for example "a.b.C.run" gives class a.b.C and method run.
		String[] arr = val.split("\\.");
		if(arr.length<2)
			throw new RuntimeException("Each entry should contain be <ClassName>.<MethodName> found:"+value);
		String methodName = arr[arr.length-1];
		StringBuffer className = new StringBuffer();
		for(int i=0;i<arr.length-1;i++){
			className.append(arr[i]);
			if(i<arr.length-2)
				className.append(".");
		}
		Class clazz;
		try {
			clazz = Class.forName(className.toString());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("Couldn't find class "+className+". Did you spell it correctly in mapping.properties");
		}
		classes.add(clazz);
		// The first public method with a matching name is taken, including inherited ones,
		// whatever its parameters.
		for(Method m : clazz.getMethods()){
			if(methodName.equals(m.getName())){
				methods.put(new MyMethod(clazz, methodName), m);
				return m;
			}
		}
		
		throw new RuntimeException("Couldn't find method "+methodName+" in class "+className);
		
	}

	
}
