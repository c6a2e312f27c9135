/*
 * Represents a user-defined enumeration type in the system model and keeps a generated Java enum
 * source file in step with it. Incoming values are cleaned into legal identifiers, and invalid
 * ones are dropped. Construction, setValues, addValue, removeValue and generate each rewrite the
 * source through JCodeModel under src/playgo/systemmodel/types in the model's project location,
 * with dots in the type name becoming subpackages; remove deletes that file. No file is written
 * while the model has no project location. Equality compares the name and the value set, while
 * hashing uses the name alone.
 */
package il.ac.lorvitro.cs.systemmodel.impl;

import com.sun.codemodel.ClassType;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;

import il.ac.lorvitro.cs.systemmodel.SystemModel;
import il.ac.lorvitro.cs.systemmodel.SystemModelType;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

public class SystemModelTypeImpl implements SystemModelType {
    
    private String name = null;
    /**
     * Stores values already cleaned by getFixedValue, such as "_3d" for "3d"; the generated enum
     * constants are named from these strings.
     */
    private HashSet<String> values = null;
    
    private SystemModel sm = null;
    
    
    /**
     * Relative path appended to the project location in remove; it mirrors the folders JCodeModel
     * creates for the playgo.systemmodel.types package.
     */
    private final String typesLocation = "//src//playgo//systemmodel//types"; 
    
    public SystemModelTypeImpl(SystemModel systemModel, String name, HashSet<String> values){
        
        this.name = name;
        this.sm = systemModel;
        // Values are cleaned before generateJavaFile runs, because generation reads this.values
        // and sm. The constructor therefore writes the file immediately whenever a project
        // location exists.
        this.values = getFixedValues(values);
        
        generateJavaFile();
    }

    public String getName() {
        return this.name;
    }
    
    public HashSet<String> getValues(){
        return this.values;
    }
    
    public void remove(){
    	
    	String classFilePath = null;
    	try {
	    	String projectLocation = this.sm.getProjectLocation();
	    	if(projectLocation == null) return;
	    	classFilePath = projectLocation+typesLocation;
	    	
	        // Each dot-separated part of the name becomes one folder, so "a.b.Color" maps to
	        // types/a/b/Color.java under src, the same file cm.build writes.
	        StringTokenizer st = new StringTokenizer(this.name, ".");
	        String nextToken = null;
	        while(st.hasMoreTokens()){
	    	    nextToken = st.nextToken();
	    	    classFilePath += "//"+nextToken; 
	        }
	        classFilePath += ".java";
	        
	        File f = new File(classFilePath);
	        // A missing file is not treated as an error. The result of delete is only printed, and
	        // any exception is printed and swallowed.
	        if(f.exists()){
	        	boolean res = f.delete();
	        	System.out.println(res);
	        }
    	}catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    private void generateJavaFile(){

        try {
            
            String packagename = null;
            String classname = null;
            
            // index < 1 covers both a name with no dot and one whose last dot is its first
            // character, giving no subpackage. Otherwise "a.b.Color" yields the package
            // playgo.systemmodel.types.a.b. and the class Color.
            int index = this.name.lastIndexOf('.');
            if(index < 1){
                packagename = "playgo.systemmodel.types.";
                classname = this.name;
            }else{
                packagename = "playgo.systemmodel.types."+this.name.substring(0, index)+".";
                classname = this.name.substring(index+1, this.name.length());
            }
            
            JCodeModel cm = new JCodeModel();
                        
            // The dotted package prefix plus the class name form the fully qualified name that
            // JCodeModel splits into a package and an enum name.
            JDefinedClass enumCls = cm._class(packagename+classname, ClassType.ENUM);
            
            JDocComment comment = enumCls.javadoc();
            comment.add("This file was automatically generated using PlayGo system-model.");
            comment.add("\nUsage of the generated code is permitted for non-commercial research and evaluation purposes..\nThis class shouldn't be changed. Any change to this class will be overridden!!!");
            
            if(this.values != null && this.values.size() > 0){

                String enumConstnats = "";
                // Each value becomes a constant whose name carries a leading underscore and whose
                // display string is the value itself; a value that already starts with "_" is used
                // as the name unchanged. For {"red"}, this emits _red ("red") followed by a comma,
                // a newline and a tab.
                for (String enumVal : this.values) {
                    if(enumVal.startsWith("_")){
                        enumConstnats += enumVal+" (\""+enumVal+"\")"+",\n"+"	";
                    }else{
                        enumConstnats += "_"+enumVal+" (\""+enumVal+"\")"+",\n"+"	";
                    }
                }
                // Drops the last three characters, the comma, newline and tab after the final
                // constant, so _red ("red"),\n\t becomes _red ("red"). The size check above keeps
                // the string from being empty, which would make the end index negative.
                enumCls.direct(enumConstnats.substring(0, enumConstnats.length()-3));
                
            }
            // The semicolon closes the constant list and is emitted even with no values, so an
            // empty type still yields an enum containing only the members below.
            enumCls.direct(";\n\n");
            
            enumCls.direct("	private String displayString;");
            enumCls.direct("\n\n"+"	");
            enumCls.direct(classname+"(String displayString){"+"\n");
            enumCls.direct("		this.displayString = displayString;"+"\n");
            enumCls.direct("	}"+"\n");
            enumCls.direct("	public String toString(){"+"\n");
            enumCls.direct("		return this.displayString;"+"\n");
            enumCls.direct("	}");
            enumCls.direct("\n");
            // The generated equals(String) is an overload of Object.equals that compares against
            // the display string, so _red.equals("red") is true.
            enumCls.direct("	public boolean equals(String str) {"+"\n");
            enumCls.direct("		return str.equals(this.toString());"+"\n");
            enumCls.direct("	}"+"\n");
            
            // The enum is built in memory first; the source is written only when a project
            // location exists, and src is created if it is absent.
            String projectLocation = this.sm.getProjectLocation();
            if(projectLocation == null) return;
            
            File file = new File(projectLocation+"//src");
            file.mkdirs();
            
            cm.build(file);
            
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void generate(){
        
        generateJavaFile();
    }

    public void setValues(HashSet<String> values) {
        
        // The cleaned copy is built before clearing, so passing the set returned by getValues
        // still works. Any reference a caller holds to the old set is emptied by clear.
        HashSet<String> fixedValues = getFixedValues(values);
        if(this.values != null)
            this.values.clear();
        this.values = fixedValues;
        
        generate();
    }

    public void addValue(String newVal){
        
        if(this.values == null)
            this.values = new HashSet<String>();
        
        String fixedVal =  getFixedValue(newVal);
        // An invalid value is reported and skipped, but the file is regenerated either way.
        if(fixedVal == null){
            System.out.println(" >>> "+newVal+" is not a valid enum value !!");
        }else{
            this.values.add(fixedVal);
        }

        generate();
    }

    
    public void removeValue(String value) {
        
        if(this.values != null && this.values.size() > 0){
            // Removes the exact string given, so callers must pass the cleaned form, for example
            // "_3d" rather than "3d".
            this.values.remove(value);
        }
        
        generate();
    }

    /**
     * 
     * Returns only the valid enum values from the parameter values
     */
    private HashSet<String> getFixedValues(HashSet<String> values){
        
        HashSet<String> res = new HashSet<String>();
        String fixedVal =  null;
        if(values != null && values.size() > 0){
            for (String val : values) {
                fixedVal =  getFixedValue(val);
                if(fixedVal != null){
                    res.add(getFixedValue(val));
                }
            }
        }
        
        return res;
    }
    
    /**
     * 
     * Returns null if the given value is not a valid enum value.
     * Spaces become underscores and a leading digit gets an underscore prefix;
     * null or empty values are treated as invalid.
     */
    private String getFixedValue(String value){
        
        if(value == null || value.isEmpty()) {
            return null;
        }
        
        // Spaces are replaced before validation, so "my value" passes as "my_value", whereas "a-b"
        // is rejected because a hyphen is not a Java identifier part.
        String res = value.replaceAll(" ", "_");
        if(!validEnumIdentifier(res)){
            return null;            
        }
        // The test reads the raw value, whose first character matches res except when the value
        // starts with a space; in that case res already begins with an underscore.
        char firstCh = value.charAt(0);
        if(Character.isDigit(firstCh))
            res = "_"+res;
        
        return res;
    }
    
    private boolean validEnumIdentifier(String value) {
        //every char must be a Java identifier part; a leading digit is handled by getFixedValue
        
        if(value == null || value.isEmpty()) {
            return false;
        }
        
        // Applies isJavaIdentifierPart to every character, which is why digits pass here in any
        // position.
        for (Character character : value.toCharArray()) {
            if(!Character.isJavaIdentifierPart(character))
                return false;
        }
        
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the name, which is consistent with equals because equal types must share a
        // name; types that differ only in their values hash alike but remain unequal.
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
        
        SystemModelType other = (SystemModelType)obj;
        
        if(this.name == null && other.getName() != null)
            return false;
        if(this.name != null && other.getName() == null)
            return false;
        if(this.name != null && !this.name.equals(other.getName()))
            return false;
        
        if(this.values == null && other.getValues() != null)
            return false;
        if(this.values != null && other.getValues() == null)
            return false;
        
        // Sets count as equal when their sizes match and every value here is contained in the
        // other set, so order does not matter; sm is not compared.
        if(this.values != null){

            if(this.values.size() != other.getValues().size()){
                return false;
            }
            
            for (String val : this.values) {
                if(!other.getValues().contains(val)){
                    return false;
                }
            }
        }
        
        return true;
    }

    @Override
    public String toString() {
        
        StringBuffer smTypeStr = new StringBuffer();
        smTypeStr.append("	SystemModelType:\n");
        smTypeStr.append("	----------------\n");
        smTypeStr.append("	name: "+this.name +"\n");
        smTypeStr.append("	Values: ");
        
        if(this.values != null && this.values.size() > 0){
            for (String val : this.values) {
                smTypeStr.append(val+",");
            }
        }
        
        smTypeStr.append("\n");
        
        return smTypeStr.toString(); 
    }

	public void setSystemModel(SystemModel systemModel) {
		// Replaces the model that later generate and remove calls consult for the project
		// location; setting it does not regenerate the file by itself.
		this.sm = systemModel;
	}
}
