/*
 * Reads settings from the stream that Utils.getProperties supplies and keeps them in public
 * fields. These are the semicolon-separated extension package list, an optional
 * semicolon-separated additional profile list, and the common source root.
 */
package il.ac.lorvitro.cs.common.lsc;

import il.ac.lorvitro.cs.common.Utils;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class LSCProperties {
	private static final String lscPackageName = "extensionPackages";
	public static final String lscGeneratedImplPackageName =  "generated";
	public static final String lscImplPackageName =  "impl";
	private static final String commonSourceRootName =  "commonSourceRoot";
	private static final String additionalProfiles = "additionalProfiles";
	public String lscPackage1   = null;
	public List<String> lscPackageList = null; 
	public List<String> additionalProfilesList = null;
    
    public String lscGeneratedImplPackage1   = null;  
    public String lscImplPackage1   = null;  
    public String commonSourceRoot = null;
	public static final String umlPackage = "org.eclipse.uml2.uml";
	public static final String umlImplPackage = "org.eclipse.uml2.uml.internal.impl";
	
	public LSCProperties(){
	    try {
	    	Properties prop = new Properties();
	    	InputStream inputStream = Utils.getProperties();
	    	// With no stream, the message is printed and loading goes on with empty properties.
	    	// The extensionPackages lookup below then yields null, its split throws, and the catch
	    	// rethrows that as a RuntimeException.
	    	if (inputStream != null) {// load a properties file
	    		try {
	    			prop.load(inputStream);
	    		} finally {
	    			inputStream.close();
	    		}
	    	} else {
	    		System.out.println("Could not read properties file.\r\nIf in product environment make sure common.properties is located under the product home directory.\r\nIf in development environment set the user.dir system argument to point to the common.properties location.");
	    	}
	        
	        // get the property values
	        lscPackage1 = prop.getProperty(lscPackageName);
	        // For example "a.b;c.d" gives ["a.b", "c.d"]; the list from Arrays.asList is
	        // fixed-size.
	        lscPackageList = Arrays.asList(prop.getProperty(lscPackageName).split(";"));
	        String additionalProfiles1 = prop.getProperty(additionalProfiles);
	        // Without this key, additionalProfilesList stays null rather than empty.
	        if (additionalProfiles1 != null) {
	        	additionalProfilesList = Arrays.asList(additionalProfiles1.split(";"));
	        }
			
			// commonSourceRoot is null when its key is absent.
			commonSourceRoot = prop.getProperty(commonSourceRootName);
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	
}
