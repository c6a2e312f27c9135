/*
 * Keeps an in-memory model of a project's classes, objects and types, and mirrors it to an XML
 * file through XStream. The built-in Env and Clock classes and the Env, User and Clock objects
 * live in their own fields, outside the user lists. Lookups check the built-in names before they
 * scan the lists. Adding or removing a class, object or type mostly saves at once by rewriting the
 * whole file, while loading copies a deserialized model's fields into this instance and points
 * every class back at it. Classes refer to their parent by name, and getExtendedClassesRecursively
 * walks that chain for getObjects and removeClass.
 */
package il.ac.lorvitro.cs.systemmodel.impl;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import il.ac.lorvitro.cs.systemmodel.SystemModel;
import il.ac.lorvitro.cs.systemmodel.SystemModelClass;
import il.ac.lorvitro.cs.systemmodel.SystemModelMethod;
import il.ac.lorvitro.cs.systemmodel.SystemModelObject;
import il.ac.lorvitro.cs.systemmodel.SystemModelProperty;
import il.ac.lorvitro.cs.systemmodel.SystemModelType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The saved file is the XML of this very object, so every non-transient field below is written to
 * it; the fixed serialVersionUID covers plain Java serialization as well.
 */
public class SystemModelImpl implements SystemModel, Serializable {
	private static final long serialVersionUID = -4166902057609089314L;

	
	
	/**
	 * User-defined classes, objects and types. init rebuilds them empty and loadFromFile replaces
	 * them wholesale; the built-ins are kept in the separate fields below.
	 */
	private ArrayList<SystemModelClass> classes = null;
	private ArrayList<SystemModelObject> objects = null;
	private ArrayList<SystemModelType> types = null;
	
	/**
	 * Built-ins created by init: the Env class with its Env and User objects, both representing
	 * Env, and the Clock class with its Clock object.
	 */
	private SystemModelClass envClass = null;
	private SystemModelClass clockClass = null;
	private SystemModelObject userObj = null;
	private SystemModelObject envObj = null;
	private SystemModelObject clockObj = null;
	
	/**
	 * Project location without the model file suffix; for a model file at
	 * /work/Shop.system.model.xml it becomes /work/Shop.
	 */
	private String projectPath = null;
	
	/**
	 * Transient, so neither is written into the saved XML; xstream is rebuilt on first use by
	 * getXStream, and smFile only comes from the constructor.
	 */
	private transient File smFile = null;
	private transient XStream xstream = null;
	
	/**
	 * A null file gives an in-memory model whose save calls do nothing, since saveToFile returns
	 * at once for null.
	 */
	public SystemModelImpl(File smFile) {
		// init runs first so the lists and built-in members exist even when there is no file.
		init();
		
		// Cuts exactly the length of ".system.model.xml" from the end, so the file name is
		// expected to end with that suffix.
		if (smFile != null)
			this.projectPath = smFile.getAbsolutePath().substring(0,smFile.getAbsolutePath().length() - ".system.model.xml".length());
		else
			this.projectPath = null;
		
		this.smFile = smFile;
		
		// loadFromFile returns null for a file that does not exist yet, which leaves the empty
		// model from init in place.
		if (this.smFile != null)
			load();
		
	}
	
	@Override
	public void init() {
		classes = new ArrayList<SystemModelClass>();
		objects = new ArrayList<SystemModelObject>();
		types = new ArrayList<SystemModelType>();
		
		envClass = new SystemModelClassImpl(this, "Env", null, false, false);
		envObj = new SystemModelObjectImpl(this, "Env", "Env", true, null);
		userObj = new SystemModelObjectImpl(this, "User", "Env", true, null);
		
		clockClass = new SystemModelClassImpl(this, "Clock", null, false, false);
		clockObj = new SystemModelObjectImpl(this, "Clock", "Clock", true, null);
		
	}

	@Override
	public void addClass(SystemModelClass newClass) {        
		// getClassByName also matches Env and Clock in any case, so a new class named "ENV" is
		// dropped silently, as is one whose exact name is already taken.
		SystemModelClass existingClass = getClassByName(newClass.getName());

		if (existingClass == null) {
            // Points the class at this model before storing it, then rewrites the whole file.
            newClass.setSystemModel(this);
			classes.add(newClass);

			save();
		}
		
	}

	@Override
	public void addType(SystemModelType newType) {
		// Names are compared exactly; a duplicate is ignored without saving.
		SystemModelType existingType = getTypeByName(newType.getName());
		
		if (existingType == null) {
			types.add(newType);

			save();
		}
		
	}

	@Override
	public SystemModelClass createClass(String name, String extendedClass, boolean importedFromApp) {
		// Passes true for the last flag.
		return createClass(name, extendedClass, importedFromApp,true);
	}
        
        @Override
	public SystemModelClass createClass(String name, String extendedClass, boolean importedFromApp, boolean gui) {
            // Env or Clock in any case returns the built-in class and ignores the other arguments.
            if (name.equalsIgnoreCase("env"))
		return envClass;

            if (name.equalsIgnoreCase("clock"))
		return clockClass;

            // Verify that a class with this name does not already exist
            
            SystemModelClass cls;
            // Exact-name duplicate check; the existing class comes back unchanged, with its own
            // parent and flags, after a console warning.
            for (Iterator<SystemModelClass> it = classes.iterator(); it.hasNext();) {

                cls = it.next();
                if (cls.getName().equals(name))
                {
                    System.out.println("WARN: A Class with the name " + name + " already exists!");
                        return cls;     
                }
            }
	

            // addClass repeats the name check before it stores and saves.
            SystemModelClass cls1 = new SystemModelClassImpl(this, name, extendedClass, importedFromApp, gui);	
            addClass(cls1);
            return cls1;
	}

	@Override
	public SystemModelObject createObject(String name, String represents) {
		return createObject(name, represents, null);
	}
	
	@Override
	public SystemModelObject createObject(String name, String represents, String objIconPath) {
		// Built-in object names win in any case and ignore represents, so createObject("user",
		// "Shop") still returns the User object that represents Env.
		if (name.equalsIgnoreCase("user"))
			return userObj;
		
		if (name.equalsIgnoreCase("env"))
			return envObj;
			
		if (name.equalsIgnoreCase("clock"))
			return clockObj;
			
		// An object is identified by its name together with represents, so the same name under
		// another class yields a second object.
		SystemModelObject obj = getObjectByNameAndRepresents(name, represents);
		
		if (obj != null)
			return obj;
		
		obj = new SystemModelObjectImpl(this, name, represents, false, objIconPath);
		
		// Only user objects go into the list, and each creation rewrites the file.
		objects.add(obj);
		
		save();
		
		return obj;
	}

	@Override
	public void createType(String typeName) {
		createType(typeName, null);
	}

	@Override
	public void createType(String typeName, HashSet<String> values) {
		// addType saves when the name is new; the save after it runs even when a duplicate name
		// made addType ignore the new type.
		SystemModelType newType = new SystemModelTypeImpl(this, typeName, values);
		
		addType(newType);
		
		save();
	}

	/**
	 * Built once per instance, since the transient field is not restored after deserializing.
	 */
	private XStream getXStream() {
		if (xstream == null) {
			xstream = new XStream(new DomDriver());
			
			//resolve model classes through this class's classloader
			xstream.setClassLoader(SystemModelImpl.class.getClassLoader());
			
			//restrict deserialization to standard types and the system model classes
			XStream.setupDefaultSecurity(xstream);
			// Apart from XStream's default allowed types, only classes under the system model
			// package and its subpackages may be read back; other class names in the XML are
			// rejected when loading.
			xstream.allowTypesByWildcard(new String[] { "il.ac.lorvitro.cs.systemmodel.**" });
			
		}
		
		return xstream;
	}

	@Override
	public void deleteAll() {
		// Each class and type removal saves on its own. Only the list returned by getMethods(true)
		// on the Env class is cleared here, and the last save runs only in that branch.
		removeAllClasses();
		
		removeAllTypes();
		
		if (envClass != null && envClass.getMethods(true) != null) {
			envClass.getMethods(true).clear();

			save();
		}
		
	}

    @Override
	public ArrayList<SystemModelObject> getAllObjects() {
		// User objects come first, then Clock, Env and User, so a scan of this list meets a user
		// object before a built-in of the same name.
		ArrayList<SystemModelObject> allObjects = new ArrayList<SystemModelObject>();
		
		allObjects.addAll(getSystemObjects());
		allObjects.addAll(getSpecialObjects());
		
		return allObjects;
	}

	@Override
	public SystemModelClass getClassByName(String className) {
            // Env and Clock match in any case, every other name only exactly, and null gives null.
            if (className == null)
                    return null;

            if (className.equalsIgnoreCase("Env"))
                    return getEnvClass();

            if (className.equalsIgnoreCase("Clock"))
                    return getClockClass();

            SystemModelClass cls;
            for (Iterator<SystemModelClass> it = classes.iterator(); it.hasNext();) {
                    cls = it.next();
                    if (cls.getName().equals(className))
                            return cls;
            }

            return null;
	}

	@Override
	public ArrayList<SystemModelClass> getClasses() {
		// Returns the live list, not a copy, so changes made through it skip save.
		return classes;
	}
	
	private ArrayList<SystemModelClass> getAllClasses() {
            // Built-ins come first, then user classes; used to point classes back at this model
            // after a load, and by toString.
            ArrayList<SystemModelClass> res = new ArrayList<SystemModelClass>();
            res.add(envClass);
            res.add(clockClass);

            res.addAll(classes);

            return res;
	}

	@Override
	public SystemModelClass getClockClass() {
		// Creates the built-in again when the field is null and keeps it without saving; the other
		// built-in getters below follow the same pattern.
		if (clockClass == null) {
			clockClass = new SystemModelClassImpl(this, "Clock", null, false, false);
		}
		
		return clockClass;
	}

	@Override
	public SystemModelObject getClockObject() {
		if (clockObj == null) {
			clockObj = new SystemModelObjectImpl(this, "Clock", "Clock", true, null);
		}
		
		return clockObj;
	}

	@Override
	public SystemModelClass getEnvClass() {
		if (envClass == null) {
			envClass = new SystemModelClassImpl(this, "Env", null, false, false);
		}
		
		return envClass;
	}

	@Override
	public SystemModelObject getEnvObject() {
		if (envObj == null) {
			envObj = new SystemModelObjectImpl(this, "Env", "Env", true, null);
		}
		
		return envObj;
	}

	@Override
	public ArrayList<String> getExtendedClassesRecursively(String extendedCls) {
		ArrayList<String> res = new ArrayList<String>();
		
		SystemModelClass extendedSMClass = getClassByName(extendedCls);
		if (extendedSMClass == null) {
			return res;
		}
		
		res.add(extendedCls);
		
		if (extendedSMClass.getExtendedClass() == null) {
			return res;
		}
		
		// A class whose chain of parents leads back into itself is rejected here.
		HashSet<String> seen = new HashSet<String>();
		// Walks the whole chain before recursing. With A extends B and B extends A, the walk adds
		// A, then B, then fails to add A again and throws; without this check the recursion would
		// never end.
		for (SystemModelClass c = extendedSMClass; c != null && c.getExtendedClass() != null; c = getClassByName(c.getExtendedClass()))
			if (!seen.add(c.getName()))
				throw new RuntimeException("A class cannot extend itself " + extendedSMClass.getName());
		
		// Recursion starts from the parent name, so each level adds one class to the front of what
		// follows.
		res.addAll(getExtendedClassesRecursively(extendedSMClass.getExtendedClass()));
		
		return res;
	}

	@Override
	public SystemModelObject getObjectByClassAndObjectName(String smClassName,
			String objName) {
		
		// Unlike createObject, built-ins match here only in exact case and only under their class:
		// User and Env under Env, Clock under Clock.
		if (objName == null || smClassName == null)
			return null;
		
		if (objName.equals("User") && smClassName.equals("Env"))
			return getUserObject();
		
		if (objName.equals("Env") && smClassName.equals("Env"))
			return getEnvObject();
		
		if (objName.equals("Clock") && smClassName.equals("Clock"))
			return getClockObject();
		
		// Any other object is searched only among those whose represents equals the class exactly;
		// objects of subclasses are left out.
		ArrayList<SystemModelObject> objects = getObjects(smClassName, false);
		for (Iterator<SystemModelObject> it = objects.iterator(); it.hasNext();) {
			SystemModelObject obj = it.next();
			if (obj.getName().equals(objName))
				return obj;
		}
		
		return null;
	}

    public SystemModelObject getObjectByNameAndRepresents(String name, String represents) {
        SystemModelObject obj;
        for (Iterator<SystemModelObject> it = objects.iterator(); it.hasNext();) {
            obj = it.next();
            // represents is compared null-safely: a null represents matches only objects whose
            // represents is also null, and a null name never matches.
            if (obj != null && obj.getName() != null 
                    && name != null
                    && obj.getName().equals(name)
                    && (obj.getRepresentsClassName() == null ? represents == null
                            : obj.getRepresentsClassName().equals(represents)))
                    return obj;
        }   
        
        return null;
    }
        
	@Override
	public SystemModelObject getObjectByObjectName(String objName) {
		// Searches user objects and then the built-ins, returning the first exact name match.
		if (objName == null)
			return null;

		ArrayList<SystemModelObject> objects = getAllObjects();
		for (Iterator<SystemModelObject> it = objects.iterator(); it.hasNext();) {
			SystemModelObject obj = it.next();
			if (obj.getName().equals(objName))
				return obj;
		}

		return null;
	}

	@Override
	public ArrayList<SystemModelObject> getObjects(String smClassName, boolean includeHierarchy) {
		ArrayList<SystemModelObject> res = new ArrayList<SystemModelObject>();
		SystemModelClass cls = null;
		ArrayList<String> extendedClasses = null;
		
		for (Iterator<SystemModelObject> it = objects.iterator(); it.hasNext();) {
			SystemModelObject obj = it.next();
			if (obj.getRepresentsClassName() == null)
				continue;
			if ( obj.getRepresentsClassName().equals(smClassName))
				res.add(obj);
			else if (includeHierarchy) {
				// With includeHierarchy, an object counts if the requested class is among its own
				// class and its ancestors. For an object of Car where Car extends Vehicle, the
				// chain is [Car, Vehicle], so asking for Vehicle adds it.
				cls = obj.getRepresents(this);

				extendedClasses = getExtendedClassesRecursively(cls.getName());
				
				if (extendedClasses != null) {
					for (Iterator<String> itExtendedCls = extendedClasses.iterator(); itExtendedCls.hasNext();) {
						String extendedClass = itExtendedCls.next();
						
						if (smClassName.equals(extendedClass)) {
							res.add(obj);
						}
					}
				}
			}
		}
		
		return res;
	}

	@Override
	public ArrayList<SystemModelObject> getObjectsByProperty(String propertyName) {
		ArrayList<SystemModelObject> res = new ArrayList<SystemModelObject>();
		// Only user objects are searched, and an object is added once for each of its properties
		// whose name matches exactly.
		for (Iterator<SystemModelObject> it = objects.iterator(); it.hasNext();) {
			SystemModelObject obj = it.next();
			
			for (Iterator<SystemModelProperty> itProp = obj.getProperties(this).iterator(); itProp.hasNext();) {
				SystemModelProperty prop = itProp.next();
		
				if (prop.getName().equals(propertyName))
					res.add(obj);	
			}	
		}
		
		return res;
	}

	@Override
	public ArrayList<SystemModelObject> getSpecialObjects() {
		// Fixed order Clock, Env, User. The raw fields are used here, so these entries do not go
		// through the lazy getters.
		ArrayList<SystemModelObject> specialObjects = new ArrayList<SystemModelObject>();
		
		specialObjects.add(clockObj);
		specialObjects.add(envObj);
		specialObjects.add(userObj);
		
		return specialObjects;
	}

	@Override
	public ArrayList<SystemModelObject> getSystemObjects() {
		// Returns the live list of user objects, without the built-ins.
		return objects;
	}

	@Override
	public SystemModelType getTypeByName(String typeName) {
		// Matches exact names and returns the first hit; a null name finds nothing.
		for (Iterator<SystemModelType> it = types.iterator(); it.hasNext();) {
			SystemModelType typ = it.next();
			if (typ.getName().equals(typeName))
				return typ;
		}
		
		return null;
	}

	@Override
	public ArrayList<SystemModelType> getTypes() {
		// Creates an empty list if none exists, so callers can iterate without a null check.
		if (types == null)
			types = new ArrayList<SystemModelType>();
		
		return types;
	}

	@Override
	public SystemModelObject getUserObject() {
		if (userObj == null) {
			userObj = new SystemModelObjectImpl(this, "User", "Env", true, null);
		}
		
		return userObj;
	}

	@Override
	public void initSpecialClasses() {
		// A Clock class with more than two methods and more than one property counts as already
		// set up, and the method returns. Otherwise each member below is added only if it is
		// missing, so repeated calls add nothing twice.
		if (clockClass != null && clockClass.getMethods(true).size() > 2
				&& clockClass.getProperties().size() > 1)
			return; //already updated
		
		// Properties are matched by name only; the third argument is the default value given to
		// createProperty.
		if (clockClass.getPropertyByName("time") == null)
			clockClass.createProperty("time", "long", "0");
		if (clockClass.getPropertyByName("stringTime") == null)
			clockClass.createProperty("stringTime", "String", "0");
		if (clockClass.getPropertyByName("timeFormat") == null)
			clockClass.createProperty("timeFormat", "String", "HH:mm:ss");
		if (clockClass.getPropertyByName("timer") == null)
			clockClass.createProperty("timer", "java.util.Timer", null);
		if (clockClass.getPropertyByName("clockRunnable") == null)
			clockClass.createProperty("clockRunnable", "Runnable", null);
		if (clockClass.getPropertyByName("tickInterval") == null)
			clockClass.createProperty("tickInterval", "int", "0");
		if (clockClass.getPropertyByName("autoTick") == null)
			clockClass.createProperty("autoTick", "boolean", "false");
		if (clockClass.getPropertyByName("startFromSysTime") == null)
			clockClass.createProperty("startFromSysTime", "boolean", "false");
		if (clockClass.getPropertyByName("stopClock") == null)
			clockClass.createProperty("stopClock", "boolean", "true");
		
		// Methods are matched by name and argument type list; setTickInterval takes one int and
		// the others take none.
		ArrayList<String> args = new ArrayList<String>();
		args.add("int");
		if (!clockClass.methodAlreadyExists("setTickInterval", args))
			clockClass.createMethod("setTickInterval", args, "void",false);
		
		if (!clockClass.methodAlreadyExists("tick", new ArrayList<String>()))
			clockClass.createMethod("tick", new ArrayList<String>(), "void",false);
		
		if (!clockClass.methodAlreadyExists("formatStringTime", new ArrayList<String>()))
			clockClass.createMethod("formatStringTime", new ArrayList<String>(), "void",false);
		
		if (!clockClass.methodAlreadyExists("start", new ArrayList<String>()))
			clockClass.createMethod("start", new ArrayList<String>(), "void",false);
		
		if (!clockClass.methodAlreadyExists("stop", new ArrayList<String>()))
			clockClass.createMethod("stop", new ArrayList<String>(), "void",false);
		
		if (!clockClass.methodAlreadyExists("restart", new ArrayList<String>()))
			clockClass.createMethod("restart", new ArrayList<String>(), "void",false);
		
		if (!clockClass.methodAlreadyExists("initTimer", new ArrayList<String>()))
			clockClass.createMethod("initTimer", new ArrayList<String>(), "void",false);
		
		if (!clockClass.methodAlreadyExists("startTimer", new ArrayList<String>()))
			clockClass.createMethod("startTimer", new ArrayList<String>(), "void",false);
		
	}

	@Override
	public SystemModel load() {
		return loadFromFile(smFile);
	}

	@Override
	public SystemModel loadFromFile(File f) {
		// Returns this on success; a null or missing file gives null and changes nothing.
		if (f == null || !f.exists())
			return null;
		
		SystemModel model = null;
		
		try {
			// A path that exists but is a directory resets the model through init instead.
			if (f.isFile()) {
				//get the xml file as a single string
				BufferedReader in = new BufferedReader(new FileReader(f));
				StringBuffer xmlSB = new StringBuffer(1000);

				for (String read = in.readLine(); read != null; read = in.readLine()) {
					// A line that contains displayName> is dropped whole before parsing, and the
					// remaining lines are joined without line breaks.
					if (!read.contains("displayName>"))
						xmlSB.append(read);			
				}
				in.close();

				// An empty or blank file resets the model through init without saving.
				if (xmlSB.toString().trim().length() < 1) {
					init();
					
					return this;
					}

				// Deserializes into a separate model and copies its fields in, so callers keep the
				// same instance, file and XStream.
				model = (SystemModel)getXStream().fromXML(xmlSB.toString());

				// A location already derived from the constructor's file wins over the one stored
				// in the XML.
				if (this.projectPath == null)
					this.projectPath = model.getProjectLocation();
				this.classes = model.getClasses();
				this.objects = model.getSystemObjects();
				this.types = model.getTypes();
				this.envClass = model.getEnvClass();
                                this.envObj = model.getEnvObject();
                                this.userObj = model.getUserObject();
                                this.clockClass = model.getClockClass();
                                this.clockObj = model.getClockObject();
				
				// Classes read from the XML still point at the deserialized model, so each one,
				// built-ins included, is pointed back at this instance.
				for (Iterator<SystemModelClass> it = getAllClasses().iterator(); it.hasNext();) {
					SystemModelClass cls = it.next();
					cls.setSystemModel(this);
				}
				
				return this;
			} else {
				init();
				
				return this;
			}
		} catch (Exception ex) {
            // Any read or parse failure is printed and rethrown unchecked with the file named,
            // whereas saveToFile only prints its failures.
            ex.printStackTrace();
            throw new RuntimeException("Failed to load system model from " + f, ex);
        }
	}

	@Override
	public void removeAllClasses() {
		// Names are collected first because removeClass removes from classes, which would break
		// this iterator if done inside the loop.
		ArrayList<String> classesToRemove = new ArrayList<String>();
		for (Iterator<SystemModelClass> it = classes.iterator(); it.hasNext();) {
			SystemModelClass cls = it.next();
			classesToRemove.add(cls.getName());
		}
		
		if (classesToRemove.size() > 0) {
			for (Iterator<String> it = classesToRemove.iterator(); it.hasNext();) {
				String toRemoveClsName = it.next();
			
				removeClass(toRemoveClsName);
			}
		}
	}

	@Override
	public boolean importedObjectsExist() {
		// True as soon as any user class is flagged as imported from the app; a null or empty list
		// gives false.
		if (classes == null || classes.size() < 1)
			return false;
		
		for (Iterator<SystemModelClass> it = classes.iterator(); it.hasNext();) {
			SystemModelClass cls = it.next();
                        if (cls.isImportedFromApp())
                            return true;
		}
                
                return false;
	}
        
        @Override
	public void removeAllGuiClasses() {
		// Collects classes flagged as imported from the app first, for the same iterator reason as
		// removeAllClasses. Each removal saves, and a last save runs even when no class matched.
		ArrayList<String> classesToRemove = new ArrayList<String>();
		for (Iterator<SystemModelClass> it = classes.iterator(); it.hasNext();) {
			SystemModelClass cls = it.next();
			if (cls.isImportedFromApp()) {
				classesToRemove.add(cls.getName());
			}
		}
		
		for (Iterator<String> it = classesToRemove.iterator(); it.hasNext();) {
			String toRemoveClsName = it.next();
			
			removeClass(toRemoveClsName);
		}       
                
                save();
	}


	@Override
	public void removeAllTypes() {
		// Collected first because removeType removes from types; a type that is still in use
		// stays, since removeType then returns false.
		ArrayList<String> typesToRemove = new ArrayList<String>();
		for (Iterator<SystemModelType> it = types.iterator(); it.hasNext();) {
			SystemModelType type = it.next();
			typesToRemove.add(type.getName());
		}
		
		if (typesToRemove.size() > 0) {
			for (Iterator<String> it = typesToRemove.iterator(); it.hasNext();) {
				String toRemoveTypName = it.next();
			
				removeType(toRemoveTypName);
			}
		}
	}

    @Override
	public void removeClass(String className) {
		SystemModelClass clsToRemove = getClassByName(className);
		
		if (clsToRemove == null) {
			return;
		}
		
        // Runs while the class is still present, because it looks the class up to read its parent.
        // With C extends B and B extends A, removing B makes C extend A; if B has no parent, C is
        // left with none.
        updateExtendingClasses(className);

		//remove objects of this class
		ArrayList<SystemModelObject> objectsToRemove = new ArrayList<SystemModelObject>();
		// Only objects of exactly this class go, not those of subclasses; they are copied out
		// first because removeObject changes objects.
		ArrayList<SystemModelObject> objects = getObjects(className, false);
                for (Iterator<SystemModelObject> it = objects.iterator(); it.hasNext();) {
			SystemModelObject obj = it.next();
				objectsToRemove.add(obj);
			}
		
		for (Iterator<SystemModelObject> itObj = objectsToRemove.iterator(); itObj.hasNext();) {
			SystemModelObject o = itObj.next();
		
			removeObject(o.getRepresentsClassName(), o.getName());
		}

		// The class's own remove runs before it leaves the list, and one final save follows the
		// saves made by removeObject.
		clsToRemove.remove();
		classes.remove(clsToRemove);
		
		save();
	}

	@Override
	public void removeObject(String smClassName, String objName) {
		// Lookup uses exact-case names. Built-ins resolve to their fields, which are not in
		// objects, so for them only the save runs.
		SystemModelObject objToRemove = getObjectByClassAndObjectName(smClassName, objName);
		
		if (objToRemove != null) {
			objects.remove(objToRemove);
		
			save();
		}
	}

	@Override
	public boolean removeType(String typeName) {
		// Returns false with a console message while any user class uses the name as a property
		// type, a method return type or an argument type; Env and Clock are not checked, and names
		// are compared exactly.
		SystemModelType typToRemove = getTypeByName(typeName);
		
		if (typToRemove == null)
			return false;

		for (Iterator<SystemModelClass> itCls = getClasses().iterator(); itCls.hasNext();) {
			SystemModelClass cls = itCls.next();
			
			for (Iterator<SystemModelProperty> itProp = cls.getProperties().iterator(); itProp.hasNext();) {
				SystemModelProperty prop = itProp.next();
				
				if (prop.getType().equals(typeName)) {
					System.out.println("Type " + typeName + " can not be removed since it is being used by property"
								+ prop.getName() + " in class " + cls.getName());
					
					return false;
				}
			}
			
			for (Iterator<SystemModelMethod> itMeth = cls.getMethods(true).iterator(); itMeth.hasNext();) {
				SystemModelMethod meth = itMeth.next();
				
				if (meth.getReturnType().equals(typeName)) {
					System.out.println("Type " + typeName + " can not be removed since it is being used by method"
								+ meth.getName() + " in class " + cls.getName());
					
					return false;
				}
				
				if (meth.getArguments() != null && meth.getArguments().size() > 0) {
					for (Iterator<String> itArg = meth.getArguments().iterator(); itArg.hasNext();) {
						String arg = itArg.next();
						
						if (arg.equals(typeName)) {
							System.out.println("Type " + typeName + " can not be removed since it is being used by method"
									+ meth.getName() + " in class " + cls.getName());
					
							return false;
						}
						
					}
				}
			}
		}
		
		typToRemove.remove();
		types.remove(typToRemove);
		
		save();
		
		return true;
	}

	@Override
	public File getFile() {
            return smFile;
	}

	@Override
	public void save() {
            // Does nothing for a model created without a file.
            saveToFile(smFile);
	}

	@Override
	public void saveToFile(File f) {
		if (f == null)
			return;
		
		try {
			// Serializes this whole instance, built-ins and lists alike, and overwrites the file.
			// An exception is printed and swallowed, so the caller is not told that the save
			// failed.
			String xml = getXStream().toXML(this);
			
			BufferedWriter out = new BufferedWriter(new FileWriter(f));
			out.write(xml);
			out.close();
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}

    /**
     * Changes only direct children of the removed class; deeper descendants keep pointing at their
     * own parent.
     */
    private void updateExtendingClasses(String className) {
        SystemModelClass extendsCalss = null;
        String newExtendsClassName = null;
            for (Iterator<SystemModelClass> it = getClasses().iterator(); it.hasNext();) {
                SystemModelClass cls = it.next();
                if (cls.getExtendedClass() != null && cls.getExtendedClass().equals(className)) {
                        //if there is a class to extend update it
                        newExtendsClassName = null;

                        extendsCalss = getClassByName(className); 

                        if (extendsCalss != null) 
                                newExtendsClassName = extendsCalss.getExtendedClass();

                        cls.setExtendedClass(newExtendsClassName);
                }
            }
    }

    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory; any failed delete stops the walk with FileNotFoundException.
     */
    void deleteRecursively(File f) throws IOException {
        if (f.isDirectory()) {
                for (File c : f.listFiles())
                    deleteRecursively(c);
        }
        if (!f.delete())
            throw new FileNotFoundException("Failed to delete file: " + f);
        System.out.println(f.getAbsoluteFile() + " deleted");
    }
	
    @Override
    public String getProjectLocation() {
            // With a file, the path is recomputed from it on each call and stored; without one,
            // the value loaded from XML, or null, is returned.
            if (smFile != null)
                    projectPath = smFile.getAbsolutePath().substring(0, smFile.getAbsolutePath().length() - ".system.model.xml".length());
            return projectPath;
    }
	
	
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        try {
            SystemModel otherSm = (SystemModel)obj;
            
            if (classes == null && otherSm.getClasses() != null)
            	return false;
                
            if (classes != null && otherSm.getClasses() == null)
            	return false;
                        
                    
            if (classes != null) {
            	// Requires equal sizes, then looks up each class here by name in the other model
            	// and requires the two to be equal.
            	if (classes.size() != otherSm.getClasses().size())
                	return false;
                
                for (Iterator<SystemModelClass> itCls = classes.iterator(); itCls.hasNext();) {
					SystemModelClass thisCls = itCls.next();
					SystemModelClass otherCls = otherSm.getClassByName(thisCls.getName());
					
					if (otherCls == null)
						return false;
					
					if (!thisCls.equals(otherCls))
						return false;
				}
                
                // Built-in classes are compared only inside this branch, so only when classes is
                // non-null.
                if (!envClass.equals(otherSm.getEnvClass()))
                	return false;
                
                if (!clockClass.equals(otherSm.getClockClass()))
                	return false;
            }
            
            
            if (objects == null && otherSm.getAllObjects() != null)
            	return false;
            
            if (objects != null && otherSm.getAllObjects() == null)
            	return false;
            
            if (objects != null) {
            	// Counts compare user objects only, but the lookup below also searches the other
            	// model's built-ins.
            	if (objects.size() != otherSm.getSystemObjects().size())
            		return false;
            	
            	for (Iterator<SystemModelObject> itObj = objects.iterator(); itObj.hasNext();) {
					SystemModelObject thisObj = itObj.next();
					SystemModelObject otherObj = otherSm.getObjectByObjectName(thisObj.getName());
					
					if (otherObj == null)
						return false;
					
					if (!thisObj.equals(otherObj))
						return false;
				}
            	
            	if (!envObj.equals(otherSm.getEnvObject()))
            		return false;
            	
            	if (!clockObj.equals(otherSm.getClockObject()))
            		return false;
            	
            	if (!userObj.equals(otherSm.getUserObject()))
            		return false;
            }
            
            if (types == null && otherSm.getTypes() != null)
            	return false;
            
            if (types != null && otherSm.getTypes() == null)
            	return false;
          
            if (types != null) {
            	// Types are paired the same way, by exact name after a size check.
            	if (types.size() != otherSm.getTypes().size())
            		return false;
            	
            	for (Iterator<SystemModelType> itTyp = types.iterator(); itTyp.hasNext();) {
					SystemModelType thisTyp = itTyp.next();
					SystemModelType otherTyp = otherSm.getTypeByName(thisTyp.getName());
					
					if (otherTyp == null)
						return false;
					
					if (!thisTyp.equals(otherTyp))
						return false;
				}
            	
            }

            return true;
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

	@Override
	public void add(SystemModel toAddSm) {
		if (toAddSm == null)
			return;
		
		SystemModelType existingType = null;
		if (toAddSm.getTypes() != null && toAddSm.getTypes().size() > 0) {
			for (Iterator<SystemModelType> itToAddTypes = toAddSm.getTypes().iterator(); itToAddTypes.hasNext();) {
				SystemModelType toAddType = itToAddTypes.next();
				
				existingType = getTypeByName(toAddType.getName());
				// A new type is pointed at this model and stored through addType, which saves.
				if (existingType == null) {
                                    //no type with this name was found, add to sm
                                    toAddType.setSystemModel(this);
                                    addType(toAddType);
				} else {
					//can use this existing type instead
					if (toAddType.getValues() != null && toAddType.getValues().size() > 0) {
						//merge the two types
						for (Iterator<String> itToAddTypeValues = toAddType.getValues().iterator(); itToAddTypeValues.hasNext();) {
							String val = itToAddTypeValues.next();
							
							// An existing type keeps its values and gains those of the incoming
							// type; nothing here saves.
							existingType.addValue(val);
						}
					}
				}
			}
		}
		
		SystemModelClass existingCls = null;
		if (toAddSm.getClasses() != null && toAddSm.getClasses().size() > 0) {
			for (Iterator<SystemModelClass> itToAddCls = toAddSm.getClasses().iterator(); itToAddCls.hasNext();) {
				SystemModelClass toAddCls = itToAddCls.next();
				
				existingCls = getClassByName(toAddCls.getName());
				if (existingCls == null) {
                                    //no class with this name was found, add to sm
                                    toAddCls.setSystemModel(this);
                                    addClass(toAddCls);
				} else {
					//can use this existing cls instead
					
					//handle methods
					for (Iterator<SystemModelMethod> itMeth = toAddCls.getMethodsRecursively(true).iterator(); itMeth.hasNext();) {
						SystemModelMethod toAddMeth = itMeth.next();
						
						existingCls.addMethod(toAddMeth);
					}
					
					//handle properties
					for (Iterator<SystemModelProperty> itProp = toAddCls.getProperties().iterator(); itProp.hasNext();) {
						SystemModelProperty toAddProp = itProp.next();
						
						existingCls.addProperty(toAddProp);
					}
				}
			}
		}
		
		if (toAddSm.getAllObjects() != null && toAddSm.getAllObjects().size() > 0) {
			for (Iterator<SystemModelObject> itToAddObj = toAddSm.getAllObjects().iterator(); itToAddObj.hasNext();) {
				SystemModelObject toAddObj = itToAddObj.next();
				
				// createObject maps built-in names to this model's built-ins and skips objects
				// already present by name and represents, so only new objects are created and
				// saved.
				createObject(toAddObj.getName(), toAddObj.getRepresentsClassName(), toAddObj.getIconPath());
			}
		}
	}
	
	@Override
	public String toString() {
		// Lists the location and the file, then classes with built-ins first, objects with
		// built-ins last, then types, each through its own toString.
		StringBuffer smStr = new StringBuffer();
		
		smStr.append("\nSystemModel:\n");
		smStr.append("============\n");
		smStr.append("projectPath: " + projectPath + "\n");
		String smFileStr = "null";
		if (smFile != null)
			smFileStr = smFile.getAbsolutePath();
		
		smStr.append("smFile: " + smFileStr + "\n");
		
		//Classes
		smStr.append("Classes:\n");
		smStr.append("--------\n");
		if (getAllClasses() != null && getAllClasses().size() > 0) {
			for (Iterator<SystemModelClass> it = getAllClasses().iterator(); it.hasNext();) {
				SystemModelClass cls = it.next();
				
				smStr.append(cls.toString());
		 	}
		}
		
		//Objects
		smStr.append("Objects:\n");
		smStr.append("--------\n");
		if (getAllObjects() != null && getAllObjects().size() > 0) {
			for (Iterator<SystemModelObject> it = getAllObjects().iterator(); it.hasNext();) {
				SystemModelObject obj = it.next();

				smStr.append(obj.toString());
			 }
		}
		
		//Types
		smStr.append("Types:\n");
		smStr.append("--------\n");
		if (getTypes() != null && getTypes().size() > 0) {
			for (Iterator<SystemModelType> it = getTypes().iterator(); it.hasNext();) {
				SystemModelType typ = it.next();
				
				smStr.append(typ.toString());
			 }
		}
		
		return smStr.toString();
	}

}
