/*
 * Models a named object instance in the system model that stands for a class known only by its
 * class name. Each query about methods, properties, GUI status or app import looks that name up in
 * the SystemModel passed to the call and then delegates to the class it finds. When the name does
 * not resolve, the query prints a message and returns null, an empty list or false. Objects named
 * Env, User or Clock in any letter case are treated as special roles. Equality and hashing rest on
 * the name, the represented class name and the external flag.
 */
package il.ac.lorvitro.cs.systemmodel.impl;

import il.ac.lorvitro.cs.systemmodel.SystemModel;
import il.ac.lorvitro.cs.systemmodel.SystemModelClass;
import il.ac.lorvitro.cs.systemmodel.SystemModelMethod;
import il.ac.lorvitro.cs.systemmodel.SystemModelObject;
import il.ac.lorvitro.cs.systemmodel.SystemModelProperty;

import java.util.ArrayList;

public class SystemModelObjectImpl implements SystemModelObject {
    
    private String name = null;
    /**
     * Holds a class name rather than a class reference, so every lookup resolves it again against
     * whatever SystemModel the caller supplies; if that class is renamed or removed, the lookups
     * below report it as not found.
     */
    private String represents = null;
    private String iconPath = null;
    private boolean external = false;
    
    public SystemModelObjectImpl(
            SystemModel systemModel, 
            String objName, 
            String representsClass,
            boolean external,
            String objIconPath){
        this.name = objName;
        this.represents = representsClass;      
        this.iconPath = objIconPath;
        this.external = external;
    }

    public String getName() {
        return this.name;
    }
    
    public String getRepresentsClassName() {
        return this.represents;
    }
    
    /**
     * Collects the represented class's methods, including inherited ones, through
     * getMethodsRecursively. It returns null rather than an empty list when the class is missing,
     * so callers must check for null.
     */
    public ArrayList<SystemModelMethod> getMethods(boolean includeGettersAndSetters, SystemModel sm){
        
        SystemModelClass representedClass = this.getRepresents(sm);
        if(representedClass == null){
            System.out.println("representedClass "+this.represents+" was not found!");
            return null;
        }
        return representedClass.getMethodsRecursively(includeGettersAndSetters);
    }
    
    public SystemModelMethod getMethodByName(String methodName, SystemModel sm){
        
        // Always asks for getters and setters too, then returns the first exact name match. With
        // overloads, only the one earliest in the recursive list is found; getMethodsByName
        // returns all of them.
        ArrayList<SystemModelMethod> methods = getMethods(true, sm);
        if(methods == null)
            return null;
        for (int i = 0; i < methods.size(); i++) {
            if(methods.get(i).getName().equals(methodName)){
                return methods.get(i);
            }
        }
        return null;
    }
    
    public ArrayList<SystemModelMethod> getMethodsByName(String methodName, SystemModel sm){
        
        ArrayList<SystemModelMethod> sysModelMethods = new ArrayList<SystemModelMethod>();
        
        ArrayList<SystemModelMethod> methods = getMethods(true, sm);
        // Unlike getMethodByName, a missing class yields an empty list, so callers can iterate
        // without a null check.
        if(methods == null)
            return sysModelMethods;
        for (int i = 0; i < methods.size(); i++) {
            if(methods.get(i).getName().equals(methodName)){
                sysModelMethods.add(methods.get(i));
            }
        }
        return sysModelMethods;
    }
    
    public SystemModelProperty getPropertyByName(String propertyName, SystemModel sm){
        
        ArrayList<SystemModelProperty> properties = getProperties(sm);
        if(properties == null)
            return null;
        for (int i = 0; i < properties.size(); i++) {
            if(properties.get(i).getName().equals(propertyName)){
                return properties.get(i);
            }
        }
        return null;
    }
    
    /**
     * Returns null both for a null model and for an unknown class name; otherwise it returns the
     * properties the class gathers recursively.
     */
    public ArrayList<SystemModelProperty> getProperties(SystemModel sm){
        
        if(sm == null)
            return null;
        
        SystemModelClass representedClass = sm.getClassByName(this.represents);
        
        if(representedClass == null){
            System.out.println("representedClass "+this.represents+" was not found!");
            return null;
        }
        return representedClass.getPropertiesRecursively();
    }
    
    public boolean isImportedFromApp(SystemModel sm){
        
        // A missing class counts as not imported rather than raising an error. sm must be non-null
        // here because it is dereferenced directly.
        SystemModelClass representedClass = sm.getClassByName(this.represents);
        if(representedClass == null){
            System.out.println("representedClass "+this.represents+" was not found!");
            return false;
        }
        
        return representedClass.isImportedFromApp();
    }
    
    public boolean isGui(SystemModel sm){
        
        SystemModelClass representedClass = sm.getClassByName(this.represents);
        if(representedClass == null){
            System.out.println("representedClass "+this.represents+" was not found!");
            return false;
        }
        
        return representedClass.isGui();
        
    }
    
    public SystemModelClass getRepresents(SystemModel sm){
        
        return sm.getClassByName(this.represents);
    }
    
    public void setName(String name){
        
        this.name = name;
    }
    
    public boolean isEnv(){
    	
    	// The comparison ignores case, so "ENV" and "env" also match; name must be non-null or
    	// this throws NullPointerException.
    	return (this.name.equalsIgnoreCase("Env"))?true:false;
    }
    
    public boolean isUser(){
    	
    	return (this.name.equalsIgnoreCase("User"))?true:false;
    }
    
    public boolean isClock(){
    	
    	return (this.name.equalsIgnoreCase("Clock"))?true:false;
    }

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String objIconPath) {
		this.iconPath = objIconPath;
	}

	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean val) {
		this.external = val;
	}
	
	/**
	 * Two objects are equal only when both are exactly this class and agree on name, represented
	 * class name and external flag. iconPath is ignored, so objects that differ only in their icon
	 * are equal.
	 */
	public boolean equals(Object obj) {
		
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		
		SystemModelObject other = (SystemModelObject)obj;
		
		// These three checks form a null-safe comparison: both null counts as equal, and exactly
		// one null counts as different.
		if(this.name == null && other.getName() != null)
			return false;
		if(this.name != null && other.getName() == null)
			return false;
		if(this.name != null && !this.name.equals(other.getName()))
			return false;
		
		if(this.represents == null && other.getRepresentsClassName() != null)
			return false;
		if(this.represents != null && other.getRepresentsClassName() == null)
			return false;
		if(this.represents != null && !this.represents.equals(other.getRepresentsClassName()))
			return false;
		
		
		if(this.external != other.isExternal())
			return false;
		
		return true;
		
	}
	
	/**
	 * Combines the same three fields as equals with the usual 31 multiplier, so equal objects hash
	 * alike. For example, a null name, a null class and external true give 31*(31*0+0)+1 = 1.
	 */
	public int hashCode() {
		int result = (this.name == null) ? 0 : this.name.hashCode();
		result = 31 * result + ((this.represents == null) ? 0 : this.represents.hashCode());
		result = 31 * result + (this.external ? 1 : 0);
		return result;
	}
	
	/**
	 * Produces a tab-indented block with one labelled line per field, including iconPath even
	 * though equality ignores it.
	 */
	public String toString() {
		StringBuffer smObjectStr = new StringBuffer();
		smObjectStr.append("	SystemModelObject:\n");
		smObjectStr.append("	------------------\n");
		smObjectStr.append("	name: "+this.name +"\n");
		smObjectStr.append("	represents: "+this.represents+"\n");
		smObjectStr.append("	external: "+this.external+"\n");
		smObjectStr.append("	iconPath: "+this.iconPath+"\n");
		return smObjectStr.toString();
	}
}
