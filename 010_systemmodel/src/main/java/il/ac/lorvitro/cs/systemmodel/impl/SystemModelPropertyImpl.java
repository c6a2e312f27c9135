/*
 * Holds one property of a system-model class: its name, its type name as a string, a default
 * value, free-form additional data, a GUI flag and three flags saying whether the user, the
 * environment or the system may change it. The three-argument constructor validates its input and
 * fills in a default derived from the type. The four-argument constructor then overrides that
 * default through setDefaultValue, which falls back to the type default when given a blank value.
 * Equality and hashing use only the name, type and default value.
 */
package il.ac.lorvitro.cs.systemmodel.impl;

import il.ac.lorvitro.cs.systemmodel.SystemModelClass;
import il.ac.lorvitro.cs.systemmodel.SystemModelProperty;

import java.io.Serializable;

public class SystemModelPropertyImpl implements SystemModelProperty, Serializable {
    
	private static final long serialVersionUID = -2691943597769066100L;
	
	private String name = null;
    private String type = null;
    private String defaultValue = null;
    private String additionalData = null;
    private boolean canBeChagedByUser;
	private boolean canBeChagedByEnv;
	private boolean canBeChagedBySystem;
	private boolean gui;
	/**
	 * Back-reference to the owning class, set at construction and exposed by getSmClass; it takes
	 * no part in equality.
	 */
	private SystemModelClass smClass;
    
    public SystemModelPropertyImpl(
    		SystemModelClass smClass,
    		String name, 
    		String type, 
    		String defaultValue){
        this(smClass, name, type);
        this.setDefaultValue(defaultValue);        
    }
    
    public SystemModelPropertyImpl(
    		SystemModelClass smClass,
    		String name, 
    		String type){
        
    	// Name and type are required because the default lookup below calls methods on the type
    	// string.
    	if(name == null)
            throw new RuntimeException("SystemModelProperty name can not be null");
        
        if(type == null)
            throw new RuntimeException("SystemModelProperty type can not be null");
        
        this.name = name;
        this.type = type;
        this.defaultValue = SystemModelPropertyImpl.getDefaultValueAccordintToPropType(this.type);
        
        // New properties start as changeable only by the system; gui keeps Java's default of
        // false.
        this.canBeChagedByUser = false;
        this.canBeChagedByEnv = false;
        this.canBeChagedBySystem = true;
        this.smClass = smClass;
    }
    
    public String getName(){
        return this.name;
    }
    
    public String getType(){
        return this.type;
    }
    
    public String getDefaultValue(){
        return this.defaultValue;
    }
    
    public void setDefaultValue(String defaultValue){
        this.defaultValue = defaultValue;
        // A null, empty or whitespace-only value is replaced by the type default. For example,
        // type int with "  " stores "0", while type Long with "" stores null, because Long has no
        // entry in the lookup.
        if(defaultValue == null || defaultValue.trim().length() < 1)
            this.defaultValue = getDefaultValueAccordintToPropType(this.type);
    }
    
    public void setType(String type){
        this.type = type;
    }
    
    /**
     * Maps a few primitive and wrapper type names, matched case-sensitively, to a literal default.
     * Numeric types and char give "0", boolean and Boolean give "false", and String gives the
     * empty string. void, a blank name or any other name gives null. propType must be non-null.
     */
    public static String getDefaultValueAccordintToPropType(String propType){

        if(propType.equals("byte") ||
            propType.equals("short") || 
            propType.equals("int") ||
            propType.equals("Integer")||
            propType.equals("long")||
            propType.equals("float")||
            propType.equals("double")){
                return "0";
        }else if(propType.equals("char")){
                return "0";
        }else if(propType.equals("boolean") || 
                propType.equals("Boolean")){
            return "false";
        }else if(propType.equals("String")){
            return "";
        }else if(propType.equals("void") || 
                propType.trim().length() < 1){
            return null;
        }
        
        return null;
    }

    public String getAdditionalData() {
        return this.additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }
    
    public boolean canBeChagedByUser(){
		return this.canBeChagedByUser;
	}
	
	public void setCanBeChagedByUser(boolean val){
		this.canBeChagedByUser = val;
	}
	
	public boolean canBeChagedByEnv(){
		return this.canBeChagedByEnv;
	}
	
	public void setCanBeChagedByEnv(boolean val){
		this.canBeChagedByEnv = val;
	}
	
	public boolean canBeChagedBySystem(){
		return this.canBeChagedBySystem;
	}
	
	public void setCanBeChagedBySystem(boolean val){
		this.canBeChagedBySystem = val;
	}
	
	public void setGui(boolean gui){
		this.gui = gui;
	}
	
	public boolean isGui(){
		return this.gui;
	}
	
	public String toString(){
		
		StringBuffer smPropStr = new StringBuffer();
        smPropStr.append("		SystemModelProperty:\n");
        smPropStr.append("		--------------------\n");
        smPropStr.append("		name: "+this.name +"\n");
        smPropStr.append("		type: "+this.type+"\n");
        smPropStr.append("		defaultValue: "+this.defaultValue+"\n");
        smPropStr.append("		gui: 			"+this.gui+"\n");
        smPropStr.append("		additionalData: "+this.additionalData+"\n");
        
        return smPropStr.toString(); 
	}

	public SystemModelClass getSmClass() {
		return smClass;
	}

	/**
	 * Equality uses the name, the type and the default value, so a property read back from the
	 * model file equals the one that was saved. SystemModelClassImpl.equals relies on it.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SystemModelProperty other = (SystemModelProperty)obj;
		return java.util.Objects.equals(name, other.getName()) && java.util.Objects.equals(type, other.getType())
				&& java.util.Objects.equals(defaultValue, other.getDefaultValue());
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal properties share a hash
		// code. Changing the name, type or default after inserting the property into a hashed
		// collection changes its hash.
		return java.util.Objects.hash(name, type, defaultValue);
	}
}
