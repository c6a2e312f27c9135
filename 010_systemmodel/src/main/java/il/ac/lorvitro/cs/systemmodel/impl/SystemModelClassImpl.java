package il.ac.lorvitro.cs.systemmodel.impl;

import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;

import il.ac.lorvitro.cs.systemmodel.MethodKind;
import il.ac.lorvitro.cs.systemmodel.SystemModel;
import il.ac.lorvitro.cs.systemmodel.SystemModelClass;
import il.ac.lorvitro.cs.systemmodel.SystemModelMethod;
import il.ac.lorvitro.cs.systemmodel.SystemModelProperty;
import il.ac.lorvitro.cs.systemmodel.Utils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * A class in the system model
 *
 */
public class SystemModelClassImpl implements SystemModelClass, Serializable {
	
	/**
	 * Changing this value makes previously serialized instances of this class fail to load.
	 */
	private static final long serialVersionUID = 3394031457618990319L;
	
	public static final String SM_CLASSES_PACKAGE = "playgo.systemmodel.classes";

	private static final String BTHREADS_EVENTS_PACKAGE = "bthreads.events";
	private static final String BTHREADS_EVENTS_GENERATED_PACKAGE = "bthreads.events.generated";

	/**
	 * This path is appended to the project location, and the "//" separators are kept as written.
	 */
	private String classesLocation = "//src//playgo//systemmodel//classes";

	/**
	 * The name of the class
	 */
	private String name = null;
	
	/**
	 * The system model
	 */
	private SystemModel sm = null;

	/**
	 * The name of the class that is extended
	 * (or null if no class is extended)
	 */
	private String extendedClass = null;
	
	/**
	 * The path of the icon of the class
	 */
	private String iconPath = null;

	/**
	 * The properties of the class
	 */
	private ArrayList<SystemModelProperty> properties = null;
	
	/**
	 * The methods of the class
	 */
	private ArrayList<SystemModelMethod> methods = null;
	
	/**
	 * Whether or not the object was imported from playgo app 
	 */
	private boolean importedFromApp = false;
	
	private String playableComponent;

	/**
	 * A constructor for the System Model class
	 * @param systemModel
	 * @param name The class name
	 * @param extendedClass
	 * @param importedFromApp Whether the system model was imported from a play&go app
	 * @param gui Whether this class is part of the GUI
	 */
	public SystemModelClassImpl(SystemModel systemModel, String name, String extendedClass, boolean importedFromApp, boolean gui) {
		super();
		this.properties = new ArrayList<SystemModelProperty>();
		this.methods = new ArrayList<SystemModelMethod>();
		this.sm = systemModel;
		this.name = name;
		this.extendedClass = extendedClass;
		this.importedFromApp = importedFromApp;
		this.gui = gui;
		// The lists must exist before generation runs. Env, User and Clock get no Java files, and
		// nothing is generated until the model has a file. Because name is compared here, it must
		// be non-null whenever sm and its file are set.
		if(sm != null && sm.getFile() != null && !isUser() && !isClock() && !isEnv())
			generateJavaFile();
	}
	
	/**
	 * Gets the system model that encapsulates this class
	 * @return The system model that encapsulates this class
	 */
	@Override
	public SystemModel getSystemModel() {
		return sm;
	}
	
	/**
	 * Sets the system model that encapsulates this class
	 * @param sm The system model that encapsulates this class
	 */
	@Override
	public void setSystemModel(SystemModel sm) {
		this.sm = sm;
	}


	/**
	 * This method generates the java file (classes/xxx.java)
	 * and the matching generated file (xxxGenerated.java).
	 */
	private void generateJavaFile() {
		// Events are generated even for classes imported from an app. Only the Java class files
		// are skipped for those. Failures are printed and not propagated, so callers never see a
		// generation error.
		try{
			generateCorrespondingBpjEvents();
			if(importedFromApp) 
				return;
			SystemModelJavaGenFileGenerator.generateSMJavaGeneratedFile(this);
			// An existing implementation file is never overwritten, because it may hold edits. The
			// Generated file is rewritten on every call.
			if(!SMimplJavaFileAlreadyExists())
				SystemModelJavaFileGenerator.generateSMJavaFile(this, SM_CLASSES_PACKAGE);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	private boolean SMimplJavaFileAlreadyExists() {
		try{
			String classFilename = getSMClassFilename();
			// Without a project location the file is treated as missing, so the caller goes on to
			// generate it.
			if(classFilename == null)
				return false;
			File f = new File(classFilename);
			if(f.exists())
				return true;
			return false;
		}
		catch(Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Creates a new method for the class
	 * @param methodName The name of the method
	 * @param args The arguments of the method
	 * @param returnValue The return value of the method
	 * @param callSuper Whether to call the super method if existing
	 * @return The created method
	 */
	@Override
	public SystemModelMethod createMethod(String methodName, ArrayList<String> args, String returnValue, boolean callSuper) {
		return createMethod(methodName, args, returnValue, callSuper, null);
	}

	/**
	 * Creates a new method for the class
	 * @param methodName The name of the method
	 * @param args The arguments of the method
	 * @param returnValue The return value of the method
	 * @return The created method
	 */
	@Override
	public SystemModelMethod createMethod(String methodName, ArrayList<String> args, String returnValue) {
		return createMethod(methodName, args, returnValue, false);
	}
	
	/**
	 * Creates a new method for the class
	 * @param methodName The name of the method
	 * @param args The arguments of the method
	 * @param returnValue The return value of the method
	 * @param changeProperty The property that is changed by calling this method
	 * @param actionOnProperty The action (set/remove) that is taken on the property
	 * @return The created method
	 */
	@Override
	public SystemModelMethod createMethod(String methodName, ArrayList<String> args, String returnValue, SystemModelProperty changeProperty, String actionOnProperty) {
		return createMethod(methodName, args, returnValue, false, null, changeProperty, actionOnProperty);
	}

	/**
	 * Creates a new method for the class
	 * @param methodName The name of the method
	 * @param args The arguments of the method
	 * @param returnVal The return value of the method
	 * @param callSuper Whether to call the super method if existing
	 * @param body The body of the method
	 * @return The created method
	 */
	@Override
	public SystemModelMethod createMethod(String methodName, ArrayList<String> args, String returnVal, boolean callSuper, String body) {
		return createMethod(methodName, args, returnVal, callSuper, body, null, null);
	}
	
	/**
	 * Creates a new method for the class
	 * @param methodName The name of the method
	 * @param args The arguments of the method
	 * @param returnVal The return value of the method
	 * @param callSuper Whether to call the super method if existing
	 * @param body The body of the method
	 * @param changeProperty The property that is changed by calling this method
	 * @param actionOnProperty The action (set/remove) that is taken on the property
	 * @return The created method
	 */
	@Override
	public SystemModelMethod createMethod(String methodName, ArrayList<String> args, String returnVal, boolean callSuper, String body, SystemModelProperty changeProperty, String actionOnProperty) {
		return createMethod(methodName, args, returnVal, callSuper, body, changeProperty, actionOnProperty, false);
	}
	
	/**
	 * Creates a new method for the class
	 * @param methodName The name of the method
	 * @param args The arguments of the method
	 * @param returnVal The return value of the method
	 * @param callSuper Whether to call the super method if existing
	 * @param body The body of the method
	 * @param changeProperty The property that is changed by calling this method
	 * @param actionOnProperty The action (set/remove) that is taken on the property
	 * @param gui Whether this method is part of the GUI
	 * @return The created method
	 */
	@Override
	public SystemModelMethod createMethod(String methodName, ArrayList<String> args, String returnVal, boolean callSuper, String body, SystemModelProperty changeProperty, String actionOnProperty, boolean gui) {
		// Every method built here is a SYSTEM_CALL. If addMethod drops it as a duplicate, the
		// returned object is still handed back but is not in this class's method list.
		SystemModelMethod method = new SystemModelMethodImpl(this, methodName, args, returnVal, callSuper, MethodKind.SYSTEM_CALL, body, gui);
		if(changeProperty != null) {
			method.setChangedProperty(changeProperty);
		}
		if(actionOnProperty != null) {
			method.setActionOnProperty(actionOnProperty);
		}
		addMethod(method);
		return method;
	}
	
	/**
	 * Creates a new property for the class
	 * @param propName The name of the property
	 * @param propType The type of the property
	 * @param defaultValue The default value of the property
	 * @return The created property
	 */
	@Override
	public SystemModelProperty createProperty(String propName, String propType, String defaultValue)
	{
		// New properties inherit the class's GUI flag unless the caller gives one.
		return createProperty(propName, propType, defaultValue, isGui());
	}

	/**
	 * Creates a new property for the class
	 * @param propName The name of the property
	 * @param propType The type of the property
	 * @param defaultValue The default value of the property
	 * @param gui Whether this property is part of the GUI
	 * @return The created property
	 */
	@Override
	public SystemModelProperty createProperty(String propName, String propType, String defaultValue, boolean gui)
	{
		SystemModelProperty property = new SystemModelPropertyImpl(this, propName, propType, defaultValue);
		property.setGui(gui);
		addProperty(property);
		return property;
	}
	
	/**
	 * Creates a new getter for a property
	 * @param getterName The name of the getter method
	 * @param returnType The type of the property
	 * @param isGui Whether the getter method is part of the GUI
	 */
	private void createGetter(String getterName, String returnType,  boolean isGui)
	{
		SystemModelMethod meth = createMethod(getterName, null, returnType);
		meth.setGui(isGui);
		// An "is" getter also gets a "get" alias with the same return type. For example, isOpen
		// also creates getOpen. Removal in removeProperty deletes only the getter named by
		// Utils.getGetterName.
		if(getterName.startsWith("is")){
			//creating a second getter with "get" prefix
			String additionalGetterName = getterName.replaceFirst("is", "get");
			meth = createMethod(additionalGetterName, null, returnType);
			meth.setGui(isGui);			
		}
	}


	/**
	 * A pgInit method takes the property type as its only argument, returns void and is never part
	 * of the GUI.
	 */
	public void createPgInit(String pgInitName, String type) {
		ArrayList<String> args = new ArrayList<String>();
		args.add(type);
		SystemModelMethod meth = createMethod(pgInitName, args, "void");
		meth.setGui(false);
	}

	/**
	 * Creates a new setter for a property
	 * @param setterName The name of the setter method
	 * @param argType The type of the property
	 * @param gui Whether the setter method is part of the GUI
	 */
	private void createSetter(String setterName, String argType, boolean gui)
	{
		ArrayList<String> args = new ArrayList<String>();
		args.add(argType);
		SystemModelMethod meth = createMethod(setterName, args, "void");
		meth.setGui(gui);
	}

	/**
	 * Get the name of the class
	 * @return The name of the class
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Gets the name of the class that is extended
	 * (or null if no class is extended)
	 * @return The name of the class that is extended
	 * (or null if no class is extended)
	 */
	@Override
	public String getExtendedClass() {
		// Blank and whitespace-only names are reported as null, so callers only need to test for
		// null.
		if(extendedClass == null || extendedClass.trim().length() < 1)
			return null;
		return extendedClass;
	}

	/**
	 * Get the methods of the class
	 * @param includeGettersAndSetters Whether to include getter methods and setter methods
	 * @return The methods of the class
	 */
	@Override
	public ArrayList<SystemModelMethod> getMethods(boolean includeGettersAndSetters) {
	    ArrayList<SystemModelMethod> res;
	    
	    if (this.methods == null){
	        return null;
	    }
	    res = new ArrayList<SystemModelMethod>();
	    for (SystemModelMethod m: this.methods){
	        // skip getters, setters and pgInits unless specified otherwise
	        if (!includeGettersAndSetters && m.getName().startsWith("pgInit"))
	            continue;
	        if (!includeGettersAndSetters && isGetterOrSetter(m))
	            continue;
	        res.add(m);
	    }
	    return res;
	}
	
	/**
	 * Gets the methods of the class (and of extended classes, if exist)
	 * @param includeGettersAndSetters Whether to include getter methods and setter methods
	 * @return The methods of the class (and of extended classes, if exist)
	 */
	@Override
	public ArrayList<SystemModelMethod> getMethodsRecursively(boolean includeGettersAndSetters) {
		ArrayList<SystemModelMethod> resultMethods = new ArrayList<SystemModelMethod>();
		SystemModelClass extendedSMClass = null;
		HashSet<String> hash = new HashSet<String>();
		// The class's own methods go in first, so an inherited method with the same signature is
		// shadowed. Inherited methods follow in the order returned by
		// getExtendedClassesRecursively.
		for (SystemModelMethod clsMethod : getMethods(includeGettersAndSetters)) {
			if (hash.add(clsMethod.getSignature()))
				{resultMethods.add(clsMethod);}
		}
		
		// A blank extended class name counts as no superclass.
		if(getExtendedClass() == null || getExtendedClass().trim().length() <= 0)
			return resultMethods;
		
		ArrayList<String> extendedClasses = sm.getExtendedClassesRecursively(getExtendedClass());
		for(String extendedClass : extendedClasses) {
			//finding the methods of the extended classes
			if(extendedClass == null) {
				System.out.println("extended class " + extendedClass + " was not found!");
				continue;
			}
			extendedSMClass = sm.getClassByName(extendedClass);
			if(extendedSMClass == null)
			    continue;
			for (SystemModelMethod extMethod : extendedSMClass.getMethods(includeGettersAndSetters)) {
			
			    if (hash.add(extMethod.getSignature()))
			        {resultMethods.add(extMethod);}
			}
		}
		return resultMethods;
	}

	/**
	 * Gets the properties of the class
	 * @return The properties of the class
	 */
	@Override
	public ArrayList<SystemModelProperty> getProperties() {
		return properties;
	}
	
	/**
	 * Gets the properties of the class (and of extended classes, if exist)
	 * @return The properties of the class (and of extended classes, if exist)
	 */
	@Override
	public ArrayList<SystemModelProperty> getPropertiesRecursively() {
		ArrayList<SystemModelProperty> resultProperties = new ArrayList<SystemModelProperty>();
		SystemModelClass extendedSMClass = null;
		
		HashMap<String, SystemModelProperty> hash = new HashMap<String, SystemModelProperty>();
		// Duplicates are detected by name only, whatever the type. The first property met wins,
		// and own properties come before inherited ones.
		for (SystemModelProperty clsProp : getProperties()) {
			if (hash.get(clsProp.getName()) == null) {
				hash.put(clsProp.getName(), clsProp);
				resultProperties.add(clsProp);
			}
		}

		if(getExtendedClass() == null || getExtendedClass().trim().length() <= 0)
			return resultProperties;
		ArrayList<String> extendedClasses = sm.getExtendedClassesRecursively(getExtendedClass());
		for (String extendedClass : extendedClasses) {
			// finding the properties of the extended classes
			if (extendedClass == null) {
				System.out.println("extended class " + extendedClass + " was not found!");
				continue;
			}
			extendedSMClass = sm.getClassByName(extendedClass);
			if (extendedSMClass == null)
				continue;

			for (SystemModelProperty extProp : extendedSMClass.getProperties()) {
				if (hash.get(extProp.getName()) == null) {
					hash.put(extProp.getName(), extProp);
					resultProperties.add(extProp);
				}
			}
		}
		return resultProperties;

	}



	/**
	 * Removes a method from the class
	 * @param name The name of the method
	 * @param args The arguments of the method
	 */
	@Override
	public void removeMethod(String name, ArrayList<String> args) {
		// The lookup includes inherited methods. Only methods held in this class's own list are
		// actually removed, and each removal saves and regenerates.
		if(methodAlreadyExists(name, args)) {
			SystemModelMethod method = getMethod(name, args);
			if(method != null) {
				methods.remove(method);				
				save();
				generateJavaFile();
			}
		}
	}

	/**
	 * Removes a property from the class
	 * @param propName The name of the property
	 */
	@Override
	public void removeProperty(String propName) {
		
		SystemModelProperty property = getPropertyByName(propName);
		if(property != null) {
			getProperties().remove(property);
			String getter = Utils.getGetterName(property.getName(), property.getType());
			if(getter != null) {
				//remove the getter method
				try{
					// The getter is looked up with no arguments. The setter and pgInit methods are
					// looked up with the property type as their single argument.
					removeMethod(getter, null);
				} catch(Exception e){
					e.printStackTrace();
				}
			}
			String setter = Utils.getSetterName(property.getName());
			if(setter != null){
				try{
					ArrayList<String> args = new ArrayList<String>();
					args.add(property.getType());
					//remove the setter method
					removeMethod(setter, args);
					// remove the pgInit method, if exists
					removeMethod(setter.replaceFirst("set", "pgInit"), args);
				} catch(Exception e){
					e.printStackTrace();
				}
			}
			save();
			generateJavaFile();
		}
	}

	/**
	 * Get all methods of this class (or of extended classes)
	 * with matching name
	 * @param name The name of the method
	 * @return All methods of this class (or of extended classes)
	 * with matching name
	 */
	@Override
	public ArrayList<SystemModelMethod> getMethodsByName(String name) {
		return getMethodsByName(name, true);
	}
	
	/**
	 * Get all methods of this class (or of extended classes)
	 * with matching name
	 * @param name The name of the method
	 * @param recursively Whether to fetch methods recursively (search also in extended classes)
	 * @return All methods of this class (or of extended classes)
	 * with matching name
	 */
	@Override
	public ArrayList<SystemModelMethod> getMethodsByName(String name, boolean recursively) {
		ArrayList<SystemModelMethod> methods = new ArrayList<SystemModelMethod>();
		ArrayList<SystemModelMethod> clsMethods = null;
		if(recursively)
			clsMethods = getMethodsRecursively(true);
		else
		    clsMethods = getMethods(true);
		
		for (SystemModelMethod meth : clsMethods)
			if(meth.getName().equals(name))
				methods.add(meth);
		return methods;
	}
	
	/**
	 * Get the property having the matching name
	 * @param name The name of the property
	 * @return The property having the matching name
	 */
	@Override
	public SystemModelProperty getPropertyByName(String name) {
		for (SystemModelProperty prop : getProperties()) {
			if(prop.getName().equals(name))
				return prop;
		}
		return null;
	}
	
	/**
	 * Gets the property having the matching name (also in extended classes, if exist)
	 * @param propertyName The name of the property
	 * @return The property having this name (also in extended classes, if exist). If such property was not found - null is returned
	 */
	@Override
	public SystemModelProperty getPropertyByNameRecursively(String propertyName)
	{
		for (SystemModelProperty prop : getPropertiesRecursively())
			if(prop.getName().equals(propertyName))
				return prop;
		return null;
	}

	/**
	 * Sets the name of the class that is extended
	 * (or null if no class is extended)
	 * @param extendedClass The name of the class that is extended
	 * (or null if no class is extended)
	 */
	@Override
	public void setExtendedClass(String extendedClass) {
		// Changing the superclass saves the model and rewrites the generated files immediately.
		this.extendedClass = extendedClass;
		save();
		generateJavaFile();
	}

	
	/**
	 * Adds a method to the class
	 * @param method The method to add
	 */
	@Override
	public void addMethod(SystemModelMethod method) {
		// The duplicate check covers only this class. A method with the same name and arguments as
		// an inherited one is still added, and an exact duplicate is silently dropped.
		if(!methodAlreadyExists(method.getName(), method.getArguments(), false)) {
			methods.add(method);
			save();
			generateJavaFile();
		}
	}

	
	/**
	 * Adds a property to the class
	 * @param property The property to add
	 */
	@Override
	public void addProperty(SystemModelProperty property)
	{
		SystemModelProperty existingProperty = getPropertyByName(property.getName());
		if(existingProperty == null) {
			//property doesn't already exist
			properties.add(property);
			// The true flag asks about the getter. The setter check below passes false, so the
			// Clock may hide a getter and a setter independently.
			if(SystemModelClock.isClockHiddenProperty(isClock(), property.getName(), true)){
				// do nothing, no getter method is generated for this property
			}
			else
				createGetter(Utils.getGetterName(property.getName(), property.getType()), property.getType(), property.isGui());
			// A property named "name" gets a getter but no setter and no pgInit method.
			if(!property.getName().equals("name") && !SystemModelClock.isClockHiddenProperty(isClock(), property.getName(), false)){
				createSetter(Utils.getSetterName(property.getName()), property.getType(), property.isGui());
				createPgInit(Utils.getPgInitName(property.getName()), property.getType());
			}
			// Each createGetter, createSetter and createPgInit call above has already saved and
			// regenerated through addMethod. This final call repeats both steps once more.
			save();
			generateJavaFile();
		}
		else{
			// Re-adding a property with the same name and type is a no-op. A different type
			// throws.
			if(!property.getType().equals(existingProperty.getType()))
				throw new RuntimeException("System Model Property " + existingProperty + " exists with a different type");
		}
	}

	/**
	 * Sets whether this class was imported from a play&go app
	 * @param importedFromApp Whether this class was imported from a play&go app
	 */
	@Override
	public void setImportedFromApp(boolean importedFromApp) {
		this.importedFromApp = importedFromApp;
	}


	@Override
	public boolean isImportedFromApp() {
		return importedFromApp;
	}
	
	private boolean gui = false;

	
	@Override
	public void setGui(boolean gui) {
		this.gui = gui;
	}


	@Override
	public boolean isGui() {
		return gui;
	}
	
	/**
	 * Removes this class from System Model
	 */
	@Override
	public void remove() {
		// Only the Java files are deleted. The class's entry in the system model is not touched
		// here.
		removeExistingClassFile();
	}

	/**
	 * Gets the full path of the file that contains this class
	 * @return The file that contains this class
	 */
	private String getSMClassFilename() {
		if(sm == null || sm.getProjectLocation() == null)
			return null;
		
		String projectLocation = sm.getProjectLocation();
		// Dots in the class name become directories. For example, project "/p" with class "a.B"
		// gives "/p//src//playgo//systemmodel//classes//a//B.java".
		String classFilePath = projectLocation + classesLocation;
		StringTokenizer st = new StringTokenizer(name, ".");
		String nextToken = null;
		while(st.hasMoreTokens()) {
			nextToken = st.nextToken();
			classFilePath += "//" + nextToken;
		}
		classFilePath += ".java";
		return classFilePath;
	}
	
	/**
     * Remove existing java class file of this class from the file system
     */
    private void removeExistingClassFile() {
        try{
            //removing the class file (xxx.java)
            String javaClassFilePath = getSMClassFilename();
            // With no project location the path is null. new File(null) then throws
            // NullPointerException, which is caught below, and nothing is deleted.
            File f = new File(javaClassFilePath);
            if(f.exists())
                f.delete();
            
            // The Generated file sits under a "generated" folder below the classes folder. For
            // example, ".../systemmodel//classes//a//B.java" maps to
            // ".../systemmodel//classes//generated//a//BGenerated.java".
            String generatedClassFilePath = javaClassFilePath.replaceFirst("\\.java$", "Generated.java");
            int index = generatedClassFilePath.indexOf("systemmodel//classes");
            String filePath = generatedClassFilePath.substring(0, index + "systemmodel//classes".length());
            filePath += "//generated" + generatedClassFilePath.substring(index + "systemmodel//classes".length());
            File f2 = new File(filePath);
            if(f2.exists())
                f2.delete();
            
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    private void save(){
    	if(sm != null){
			this.sm.save();
		}
    }
    
    /**
     * This method generates the matching Play&Go event in the bthreads.
     * 
     * @param meth	The method for which we want to generate the event
     */
    private void generateCorrBpjEvent(SystemModelMethod meth){
    	
    	/*
		 * Generating the bpjs core event 
		 */
		JCodeModel cm = new JCodeModel();
		// Methods with a null or empty name produce no event.
		if(meth.getName() == null || meth.getName().length() < 1)
			return;
		// The event class name is the method name with its first letter upper-cased, so "open"
		// gives the classes OpenGenerated and Open. Names that differ only in their first letter's
		// case map to the same event class.
		String classname = meth.getName().substring(0, 1).toUpperCase();
		if(meth.getName().length() > 1)
			classname += meth.getName().substring(1);
		
		try{
			JDefinedClass dc = cm._class(BTHREADS_EVENTS_GENERATED_PACKAGE + "." + classname + "Generated");
		
			String extendsStr = "il.ac.lorvitro.cs.bpjs2a.MessageEvent";
			dc._extends(cm.ref(extendsStr));
			
			String messageName =meth.getName();
			String sourceName = "\"BPJ\"";
			String targetName = "className";
			String sourceClass = SM_CLASSES_PACKAGE + ".Env.class";
			String targetClass = SM_CLASSES_PACKAGE + "." + name + ".class";
			
			StringBuffer arguments = new StringBuffer("");
			if(meth.getArguments() != null && meth.getArguments().size() > 0){
				for(String argType : meth.getArguments()){
					arguments.append(",\n\t\t\t" + argType + ".class");
				}
			}
			
			String callSuperStr =
					"\t\tsuper(\"" + messageName + "\", " + 
							sourceName + ", " + targetName + ",\n" +
							"\t\t\t" + sourceClass + ", \n" + 
							"\t\t\t" +targetClass + arguments + ");\n";
			
			// The generated constructor forwards the message name, the source "BPJ", the caller's
			// className, Env as the source class, this class as the target class and one ".class"
			// per argument type, in declaration order. For example, open(int) in class Door yields
			// super("open", "BPJ", className, ...Env.class, ...Door.class, int.class).
			dc.direct("public " + classname + "Generated" + "(String className, Object ... args) {\n");
			dc.direct(callSuperStr);
			dc.direct("\t\tsetArgsVals(java.util.Arrays.asList(args));\n");
			dc.direct("\t}");
		} catch(JClassAlreadyExistsException e) {
			e.printStackTrace();
		}
		
		// Nothing is written to disk when the project location is unknown, but the class
		// definitions above have already been built in memory.
		String projectLocation = sm.getProjectLocation();
		if(projectLocation == null)
			return;
		// The code model writes package directories under the project's src folder, which is
		// created if missing.
		File file = new File(projectLocation + "//src");
		file.mkdirs();
		try {
			cm.build(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		/*
		 * Generating the bpjs event that extends the core event
		 */
		try{
			JDefinedClass dc = cm._class(BTHREADS_EVENTS_PACKAGE + "." + classname);
		
			String extendsStr = BTHREADS_EVENTS_GENERATED_PACKAGE + "." + classname + "Generated";
			dc._extends(cm.ref(extendsStr));
			
			dc.direct("public " + classname + "(String className, Object ... args) {\n" + "\t\t");
			dc.direct("super(className,args);\n\t");
			dc.direct("}");
		} catch(JClassAlreadyExistsException e) {
			e.printStackTrace();
		}
	
		try {
			// The same code model is built again, so this writes the Generated class a second time
			// along with the subclass.
			cm.build(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * This method generates the corresponding Play&Go events in the bthreads.
     */
    private void generateCorrespondingBpjEvents(){
    	if(methods == null || methods.size() < 1)
    		return;
    	for (SystemModelMethod meth : methods) {
    		if(meth.genCorrespondingBpjEvent()) {
	    		generateCorrBpjEvent(meth);
    		}
    	}
    }

	@Override
	public boolean isGetterOrSetter(SystemModelMethod meth) {
		if(!isGetter(meth) && !isSetter(meth))
			return false;		
		return true;
	}
	
	private boolean methodStartsWith(SystemModelMethod meth, String prefix){
		if(!meth.getName().startsWith(prefix))
			return false;
		if(meth.getName().equals(prefix))
			return false;
		// The method name must be longer than the prefix. The property name is the rest of the
		// name with its first letter lower-cased, so "getSpeed" gives "speed". The unchanged
		// "Speed" is tried next. Inherited properties count too, so a method is a getter or setter
		// only while a matching property exists.
		String propName = meth.getName().substring(prefix.length(),
				prefix.length() + 1).toLowerCase()
				+ meth.getName().substring(prefix.length() + 1);
		
		if(getPropertyByNameRecursively(propName) != null) {
			return true;
		}
		String propNameUpper = meth.getName().substring(prefix.length());
		
		if(getPropertyByNameRecursively(propNameUpper) != null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isGetter(SystemModelMethod meth) {
		if(!methodStartsWith(meth, "is") && !methodStartsWith(meth, "get"))
			return false;		
		return true;
	}

	@Override
	public boolean isSetter(SystemModelMethod meth) {
		return methodStartsWith(meth, "set");
	}

	@Override
	public void generate() {
		generateJavaFile();
	}

	@Override
	public boolean methodAlreadyExists(SystemModelMethod method) {
		return methodAlreadyExists(method.getName(), method.getArguments());
	}

	@Override
	public boolean methodAlreadyExists(String methodName,
			ArrayList<String> args) {
		return methodAlreadyExists(methodName, args, true);
	}
	
	@Override
	public boolean methodAlreadyExists(String methodName,
			ArrayList<String> args, boolean recursively) {
		if(getMethod(methodName, args, recursively) != null)
			return true;
		return false;
	}

	@Override
	public SystemModelMethod getMethod(String methodName,
			ArrayList<String> args) {
		return getMethod(methodName, args, true);
	}

	@Override
	public SystemModelMethod getMethod(String methodName,
			ArrayList<String> args, boolean recursively) {
		ArrayList<SystemModelMethod> methods = getMethodsByName(methodName, recursively);
		if(methods == null)
			return null;
		// Null args is treated as no arguments. Argument types are compared by exact string,
		// position by position. The first match wins, and with the recursive lookup this class's
		// own methods are checked first.
		if(args == null)
			args = new ArrayList<String>();
		for(SystemModelMethod meth : methods) {
			if(meth.getArguments().size() != args.size())
				continue;
			boolean found = true;
			for(int i = 0; i < args.size(); i++) {
				String argA = args.get(i);
				String argB = meth.getArguments().get(i);
				if(!argA.equals(argB))
					found = false;
			}
			if(found)
				return meth;
		}
		return null;
	}

	@Override
	public boolean isEnv() {
		return name.equals("Env");
	}

	@Override
	public boolean isClock() {
		return name.equals("Clock");
	}
	
	@Override
	public boolean isUser() {
		return name.equals("User");
	}
	
	@Override
	public String getIconPath() {
		return iconPath;
	}
	
	@Override
	public void setIconPath(String classIconPath) {
		// Only Env may have an icon. Any other class throws.
		if(isEnv()) {
			this.iconPath = classIconPath;
		}
		else {
			throw new RuntimeException("setIconPath is not supported for System Model classes.");
		}
	}
	
	@Override
	public String getPropertyName(SystemModelMethod meth, SystemModelClass smClass) {
		// The prefix length is 2 for "is", 6 for "pgInit" and 3 otherwise ("get" or "set"). The
		// name must be longer than its prefix. The lookup covers only smClass's own properties,
		// not inherited ones.
		int length = 3;
		if (meth.getName().startsWith("is"))
			length = 2;
		else if (meth.getName().startsWith("pgInit"))
			length = 6;
		
		String propName = meth.getName().substring(length,
		length + 1).toLowerCase()
		+ meth.getName().substring(length + 1);
		String propNameUpper = meth.getName().substring(length);

		SystemModelProperty prop = smClass.getPropertyByName(propName);
		if(prop == null)
			prop = smClass.getPropertyByName(propNameUpper);
		if(prop != null)
			return prop.getName();
		return null;
	}
	
	@Override
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SystemModelClassImpl other = (SystemModelClassImpl) obj;
		if (name == null && other.getName() != null)
			return false;
		if (name != null && other.getName() == null)
			return false;
		if (name != null && !name.equals(other.getName()))
			return false;
		// The other side's extended class is read through getExtendedClass, which reports a blank
		// name as null.
		if (extendedClass == null && other.getExtendedClass() != null)
			return false;
		if (extendedClass != null && other.getExtendedClass() == null)
			return false;
		if (extendedClass != null && !extendedClass.equals(other.getExtendedClass()))
			return false;
		if(importedFromApp != other.isImportedFromApp())
			return false;
		if (properties == null && other.getProperties() != null)
			return false;
		if (properties != null && other.getProperties() == null)
			return false;
		if(properties != null) {
			// Properties are matched by name and methods by name and argument types, so order does
			// not matter. gui, iconPath and playableComponent are not compared.
			if(properties.size() != other.getProperties().size()) {
				return false;
			}
			for(SystemModelProperty thisProp : properties) {
				SystemModelProperty otherProp = other.getPropertyByName(thisProp.getName());
				if(otherProp == null)
					return false;
				if(!thisProp.equals(otherProp))
					return false;
			}
		}
		if (methods == null && other.getMethods(true) != null)
			return false;
		if (methods != null && other.getMethods(true) == null)
			return false;
		if(methods != null) {
			if(methods.size() != other.getMethods(true).size()) {
				return false;
			}
			for(SystemModelMethod thisMeth : methods) {
				SystemModelMethod otherMeth = other.getMethod(thisMeth.getName(), thisMeth.getArguments(), false);
				if(otherMeth == null)
					return false;
				if(!thisMeth.equals(otherMeth))
					return false;
			}
		}
		return true;
	}
	
	@Override
	public String toString() {
		StringBuffer smClassStr = new StringBuffer();
		smClassStr.append("\tSystemModelClass:\n");
		smClassStr.append("\t----------------\n");
		smClassStr.append("\tname: " + this.name + "\n");
		smClassStr.append("\textendedClass: " + extendedClass + "\n");
		smClassStr.append("\ticonPath: " + iconPath + "\n");
		smClassStr.append("\timportedFromApp: " + importedFromApp + "\n");
		smClassStr.append("\t\tproperties:\n");
		smClassStr.append("\t\t-----------\n");
		if(properties != null && properties.size() > 0) {
			for(SystemModelProperty prop : properties) {
				smClassStr.append(prop.toString());
			}
		}
		smClassStr.append("\t\tmethods:\n");
		smClassStr.append("\t\t-----------\n");
		if(methods != null && methods.size() > 0) {
			for(SystemModelMethod meth : methods) {
				smClassStr.append(meth.toString());
			}
		}
		return smClassStr.toString();
	}
	
	@Override
	public void setPlayableComponent(String playableComponent) {
		this.playableComponent = playableComponent;
	}
	
	@Override
	public String getPlayableComponent() {
		return playableComponent;
	}

	/**
	 * Updates code files, according to the most updated architecture of the classes and properties in the system model.
	 */
	@Override
	public void upgrade() { 
		/*------ add pgInit to all relevant properties ---------*/

		ArrayList<SystemModelProperty> smProperties = getProperties();

		// Iterating the property list is safe while pgInit methods are added, because createPgInit
		// changes only the method list.
		for (SystemModelProperty systemModelProperty : smProperties) {
			if ((!systemModelProperty.getName().equals("name"))
					&& (!SystemModelClock.isClockHiddenProperty(isClock(), systemModelProperty.getName(), false))) {
				ArrayList<SystemModelMethod> pgInitMethod = getMethodsByName(
						Utils.getPgInitName(systemModelProperty.getName()));
				// The lookup by name includes inherited methods, so a pgInit method in a
				// superclass also prevents creating one here.
				if (pgInitMethod == null || pgInitMethod.isEmpty()) {
					createPgInit(Utils.getPgInitName(systemModelProperty.getName()), systemModelProperty.getType());
				}
			}

			// The model is saved and regenerated once per property, even when no pgInit method was
			// created.
			save();
			generateJavaFile();
		}
	}
}
