package il.ac.lorvitro.cs.s2a.runtime;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

public class Utils {
	/**
	 * Looks for the field only on cls and its direct superclass, and returns null when neither
	 * declares it. A field of type boolean or Boolean gives an "is" name, e.g. "active" becomes
	 * "isActive"; any other type gives "getActive".
	 */
	public static String getGetterName(Class<? extends Object> cls,
			String propertyName) {

		// try to find the field:
		Field clsField = null;
		for (Field field : cls.getDeclaredFields()) {
			if (field.getName().equals(propertyName)) {
				clsField = field;
				break;
			}
		}

		// if not found, try to look in the superClass:
		if (clsField == null) {
			// Only one level up is searched; deeper ancestors are never consulted.
			for (Field field : cls.getSuperclass().getDeclaredFields()) {
				if (field.getName().equals(propertyName)) {
					clsField = field;
					break;
				}
			}
		}

		// if not found, do nothing:
		if (clsField == null) {
			return null;
		}

		// prepare the returned name by Java conventions:
		if (clsField.getType().getSimpleName().equalsIgnoreCase("boolean")) {
			return "is" + propertyName.substring(0, 1).toUpperCase()
					+ propertyName.substring(1);
		}
		return "get" + propertyName.substring(0, 1).toUpperCase()
				+ propertyName.substring(1);
	}

	/**
	 * The properties file is resolved against the working directory. Returns null if it cannot be
	 * read and an empty list if the property is absent. E.g. "a.uml;;b.uml" gives [a.uml, b.uml],
	 * since StringTokenizer drops empty entries.
	 */
	public static ArrayList<String> getModelFilesPaths() {
		Properties props = new Properties();
		try (FileInputStream in = new FileInputStream(new File(
				Constants.RUNTIME_PROPERTIES_RELATIVE_PATH))) {
			props.load(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		ArrayList<String> files = new ArrayList<String>();
		if (props.get(Constants.MODEL_FILES_PROP) == null)
			return files;

		StringTokenizer st = new StringTokenizer(
				(String) props.get(Constants.MODEL_FILES_PROP), ";");
		while (st.hasMoreTokens()) {
			files.add(st.nextToken());
		}
		return files;
	}

	/**
	 * Only resolves the path against the working directory; whether the file exists is not checked
	 * here.
	 */
	public static String getRuntimePropertiesPath() {
		try {
			return new File(Constants.RUNTIME_PROPERTIES_RELATIVE_PATH)
					.getAbsolutePath().toString();
		} catch (Exception e) {
			System.out.println(Constants.RUNTIME_PROPERTIES_RELATIVE_PATH
					+ " file does not exist");
			return null;
		}
	}

	/**
	 * An unreadable file or a missing property both count as not concrete.
	 */
	public static boolean isConcreteLSc() {
		Properties props = new Properties();
		try (FileInputStream in = new FileInputStream(new File(
				Constants.RUNTIME_PROPERTIES_RELATIVE_PATH))) {
			props.load(in);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		String concreteProp = props.getProperty(Constants.IS_CONCRETE_PROP);
		if (concreteProp == null)
			return false;

		return props.getProperty(Constants.IS_CONCRETE_PROP).equals("true");
	}

	@SuppressWarnings("rawtypes")
	public static String getObjectName(Object appObject) {
		
		String name = null;
		if (appObject == null)
			return "null";
		try {
			Class appObjClass = appObject.getClass();
			Method getNameMethod = appObjClass.getMethod("getName");
			name = (String) getNameMethod.invoke(appObject, null);

		} catch (NoSuchMethodException e) {
			return appObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}
	
	/**
	 * This method is used to register thread as BThread, 
	 * if running in BPj mode. To do this reflection is used, 
	 * as S2AEngine is only dependent on BPj interfaces
	 */
	public static void registerBThread(){
		Class bpjClass = null;
		try {
			bpjClass =  Class.forName("il.ac.lorvitro.cs.bpjs2a.RegistrateAsBThread");
			Method registerMethod = bpjClass.getMethod("registerBThread");
			// The method is static, so the target instance is null.
			registerMethod.invoke(null, null);
		} catch (Exception e) {
			//Do nothing, as we are not running in BPj mode
		}
	}
	
	/**
	 * This method is used to unregister thread as BThread, 
	 * if running in BPj mode. To do this reflection is used, 
	 * as S2AEngine is only dependent on BPj interfaces
	 */
	public static void unregisterBThread(){
		Class bpjClass = null;
		try {
			bpjClass =  Class.forName("il.ac.lorvitro.cs.bpjs2a.RegistrateAsBThread");
			Method unregisterMethod = bpjClass.getMethod("unregisterBThread");
			unregisterMethod.invoke(null, null);
		} catch (Exception e) {
			//Do nothing, as we are not running in BPj mode
		}
	}
	
	/**
	 * @return true if "lscDebug" parameter passed to JVM is set to true, otherwise false.
	 */
	public static boolean getLscDebugProperty(){
		try{
		// A missing property makes getProperty return null. The resulting exception is caught and
		// reported as false.
		return System.getProperty("lscDebug").equals("true");
		}
		catch (Exception e) {
			return false;
		}
	}

}
