/*
 * Declares one class of the model: its properties and methods, the name of the class it extends,
 * flags for GUI, imported, and the special Env, Clock and User roles, an icon path and a playable
 * component name. Methods are told apart by name plus argument list, so overloads of one name can
 * coexist; removeMethod, getMethod and methodAlreadyExists have forms taking that pair. Lookups
 * come in plain and recursive forms, and getSystemModel with setSystemModel link the class back to
 * its model.
 */
package il.ac.lorvitro.cs.systemmodel;

import java.util.ArrayList;

public interface SystemModelClass {

	public SystemModelProperty createProperty(String propertyName, String propertyType, String defaultVal);
	
	public SystemModelProperty createProperty(String propertyName, String propertyType, String defaultVal, boolean isGui);
	
	public void addProperty(SystemModelProperty property);
	
	public void removeProperty(String propertyName);
	
	public ArrayList<SystemModelProperty> getProperties();
		
	/**
	 * When includeGettersAndSetters is false, getters, setters and pgInit methods are left out.
	 */
	public ArrayList<SystemModelMethod> getMethods(boolean includeGettersAndSetters);
	
	public String getName();
	
	public void setExtendedClass(String extendedClass);
	
	public String getExtendedClass();	
	
	public boolean isGui();
	
	public void setGui(boolean isGui);
	
	public boolean isImportedFromApp();
	
	public void setImportedFromApp(boolean importedFromApp);
	
	public boolean isEnv();
	
	public boolean isClock();
	
	public boolean isUser();
	
	/**
	 * TODO: check if works with super classes
	 **/	
	public SystemModelProperty getPropertyByName(String name);

	public SystemModelProperty getPropertyByNameRecursively(String name);
	
	/**
	 * Each shorter overload leaves callSuper, code, the changed property and isGui
	 * unspecified.
	 */
	public SystemModelMethod createMethod(String methodName, ArrayList<String> arguments, String returnType);
	
	public SystemModelMethod createMethod(String methodName, ArrayList<String> arguments, String returnType, boolean callSuper);
	
	/**
	 * Unlike its neighbours this overload skips callSuper and code and takes the changed property
	 * and actionOnProperty directly, matching the setters of the same names on SystemModelMethod.
	 */
	public SystemModelMethod createMethod(String methodName, ArrayList<String> arguments, String returnType, SystemModelProperty property, String actionOnProperty);
	
	public SystemModelMethod createMethod(String methodName, ArrayList<String> arguments, String returnType, boolean callSuper, String code);
	
	public SystemModelMethod createMethod(String methodName, ArrayList<String> arguments, String returnType, boolean callSuper, String code, SystemModelProperty property, String actionOnProperty);

	public SystemModelMethod createMethod(String methodName, ArrayList<String> arguments, String returnType, boolean callSuper, String code, SystemModelProperty property, String actionOnProperty, boolean isGui);

	public void addMethod(SystemModelMethod method);
	
	/**
	 * The argument list is needed beside the name because one name may carry several overloads;
	 * for example, two methods named set with argument lists [v] and [v, w] are told apart only by
	 * that list.
	 */
	public void removeMethod(String methodName, ArrayList<String> arguments);
	
	public ArrayList<SystemModelMethod> getMethodsByName(String name);

	/**
	 * When recursively is true, methods of extended classes are searched too.
	 */
	public ArrayList<SystemModelMethod> getMethodsByName(String name, boolean recursively);

	/**
	 * TODO: check if works with super classes
	 **/
	public SystemModelMethod getMethod(String name, ArrayList<String> arguments);
	
	public SystemModelMethod getMethod(String name, ArrayList<String> arguments, boolean recursively);

	public void generate();
	
	public void remove();
	
	public ArrayList<SystemModelProperty> getPropertiesRecursively();
	
	/**
	 * Uses includeGettersAndSetters as getMethods does.
	 */
	public ArrayList<SystemModelMethod> getMethodsRecursively(boolean includeGettersAndSetters);
	
	/**
	 * All three overloads answer the same question for different inputs; checking with one before
	 * addMethod lets a caller avoid putting the same name and arguments in twice.
	 */
	public boolean methodAlreadyExists(SystemModelMethod method);
	
	public boolean methodAlreadyExists(String methodName, ArrayList<String> arguments);
	
	public boolean methodAlreadyExists(String methodName, ArrayList<String> arguments, boolean recursively);
	
	public String getIconPath();
	
	public void setIconPath(String iconPath);
	
	public boolean isGetter(SystemModelMethod methodToCheck);
	
	public boolean isSetter(SystemModelMethod methodToCheck);
	
	public boolean isGetterOrSetter(SystemModelMethod methodToCheck);
	
	/**
	 * Takes a class as well as the method, so the class the property name is resolved against need
	 * not be this one.
	 */
	public String getPropertyName(SystemModelMethod method, SystemModelClass smClass);
	
	public SystemModel getSystemModel();
	
	public void setSystemModel(SystemModel model);
	
	public void setPlayableComponent(String componentName);
	
	public String getPlayableComponent();
	
	public void upgrade();
}
