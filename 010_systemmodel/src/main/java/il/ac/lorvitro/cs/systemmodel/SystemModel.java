/*
 * Declares the whole model: its classes, the objects made from them, value types, and the special
 * Env, Clock and User entries, along with saving and loading. Lookups go by name; objects are
 * found by object name alone or together with class name, and getExtendedClassesRecursively and
 * getObjects with includeHierarchy follow extended-class names. Only signatures are fixed here, so
 * any call order, such as running init or initSpecialClasses before lookups, is left to
 * implementations.
 */
package il.ac.lorvitro.cs.systemmodel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public interface SystemModel {
	
	/**
	 * Creating a class is separate from addClass, which takes a ready SystemModelClass; these
	 * signatures do not say whether createClass also adds its result to the model.
	 */
	SystemModelClass createClass(String className, String extendedClass, boolean importedFromApp);
	
	/**
	 * The three-argument overload makes a GUI class (isGui true).
	 */
	SystemModelClass createClass(String className, String extendedClass, boolean importedFromApp, boolean isGui);
		
	void addClass(SystemModelClass smClass);
	
	public void removeClass(String className);
	
	public boolean importedObjectsExist();
	
	public void removeAllGuiClasses();
	
	public void removeAllClasses();
	
	public ArrayList<SystemModelClass> getClasses();
	
	public SystemModelClass getClassByName(String className);
	
	public SystemModelObject createObject(String className, String objectName);
	
	public SystemModelObject createObject(String className, String objectName, String iconPath);
	
	public void removeObject(String className, String objectName);
	
	public ArrayList<SystemModelObject> getSystemObjects();
	
	public ArrayList<SystemModelObject> getSpecialObjects();
	
	public ArrayList<SystemModelObject> getAllObjects();
	
	public ArrayList<SystemModelObject> getObjectsByProperty(String propertyName);
	
	public SystemModelObject getObjectByObjectName(String name);
	
	public SystemModelObject getObjectByClassAndObjectName(String className, String objectName);
	
	/**
	 * includeHierarchy set to true also returns the objects of classes that extend className.
	 */
	public ArrayList<SystemModelObject> getObjects(String className, boolean includeHierarchy);
	
	public void addType(SystemModelType type);
	
	public void createType(String name);
	
	public void createType(String name, HashSet<String> values);
	
	public boolean removeType(String name);
	
	public ArrayList<SystemModelType> getTypes();
	
	public ArrayList<String> getExtendedClassesRecursively(String className);
	
	public void save();
	
	/**
	 * load and loadFromFile return a SystemModel rather than void, so a caller should use the
	 * returned instance, which may or may not be this one.
	 */
	public SystemModel load();
	
	public SystemModelType getTypeByName(String typeName);
	
	public SystemModelClass getEnvClass();
	
	public SystemModelObject getEnvObject();
	
	public void removeAllTypes();
	
	public SystemModelClass getClockClass();
	
	public SystemModelObject getClockObject();
	
	public void init();
	
	public void initSpecialClasses();
	
	public void deleteAll();
	
	public SystemModelObject getUserObject();
	
	public void saveToFile(File systemModelFile);
	
	public SystemModel loadFromFile(File systemModelFile);
	
	public String getProjectLocation();
	
	public void add(SystemModel otherSm);
	
	public File getFile();
}
