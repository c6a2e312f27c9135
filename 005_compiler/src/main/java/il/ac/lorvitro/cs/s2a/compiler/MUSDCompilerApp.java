/*
 * Command-line entry point that reads the settings, loads a UML model, compiles its interactions
 * and writes the generated files. readProperties must run first because it fills the static fields
 * that loadModel and main read. main then builds an MSDModelCompiler for either all interactions
 * or the listed ones. Next it empties the output folder if asked, compiles with the configured
 * strategy, imports and package, and passes the result to FilesWriter. Loading time and
 * compilation time are logged separately.
 */
package il.ac.lorvitro.cs.s2a.compiler;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.common.uml2.UML2AdvancedOperations;
import il.ac.lorvitro.cs.common.uml2.UML2ProfileOperations;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.eclipse.emf.common.util.URI;
import org.eclipse.uml2.uml.Model;

public class MUSDCompilerApp {

	static Logger logger = Logger.getLocalLogger(MUSDCompilerApp.class);
	
	/*****************************************************************************
	 *************************Propeties File loading values*****************************
	 ****************************************************************************/
	
	private static final String MODEL_PATH = "model";						//Model Path
	/**
	 * This key and the ones below, up to strategy, are looked up after the model properties file
	 * has been loaded.
	 */
	private static final String OUTPUT_FOLDER = "output";					//output FOLDER
	private static final String OUTPUT_PACKAGE = "output.package";			//output package
	private static final String IMPORTS = "imports";						//coordinator imports
	private static final String STRATEGY = "strategy";						//strategy
	/**
	 * This key and model are read from s2aCompiler.properties in the working directory.
	 */
	private static final String PROFILES_REASOURCE_JAR = "resourcesJar";	//MSD Profiles resources Jar location.
	private static final String PROPERTIES_FILE_NAME = "s2aCompiler.properties";
	private static final String MODEL_PROPERTIES_FILE_NAME = "musdmodel.properties";

	private static final String TO_COMPILE_INTERACTIONS = "interactions";  	//Interactions to compile.
	/**
	 * Counts only as the first entry of the interactions list; "*;A" compiles all interactions,
	 * while "A;*" treats "*" as an interaction name.
	 */
	private static final String COMPILE_ALL = "*";							//all interaction for the parameter 
																			// TO_COMPILE_INTERACTIONS
	
	private static final String CLEAN = "clean";							//whither to clean before compilation.
	/**
	 * Compared case-sensitively, so only the exact text "true" triggers cleaning.
	 */
	private static final String TRUE = "true";								// to check clean variable
	private static final String COMPOSITION = "composition";				//whether to support composition.
	
	
	
	/******************************************************************************
	 **************************** Values loaded from Properties File **************
	 *****************************************************************************/
	
	
	private static String jar;
	/**
	 * Holds the strategy value, which compileModel uses as the coordinator implementation class.
	 */
	private static String impl;
	private static String targetPackage;
	private static String outputPath;
	private static String modelPath;
	private static  String clean;
	private static  String composition;
	
	/**
	 * Filled by splitting the imports value on ";", so "a.*;b.C" gives two imports.
	 */
	private static String[] imports = null;
	private static String[] toCompileInteractions = null;
	

	
	/**
	 * @param args
	 */
	public static void main(String[] args) {
		//loading configuration from file.
		readProperties();
		
		//loading a Model from file
		logger.info("Start loading the model " + modelPath);
		// Covers model loading only; compilation is timed separately from t below.
		long startTime = System.currentTimeMillis();
		Model model = null;
		try {
			model = loadModel();
		} catch (Throwable e) {
			logger.fatal("loadModel failed.", e);
			return;
		}
		
		logger.performanceInfo("Total model loading time: " + 
				(System.currentTimeMillis() - startTime) + " milliseconds");
		
		//Creating a new Compiler with the Model.
		long t = System.currentTimeMillis();
		logger.info("Starting compilation of: " + model.getName());
		MSDModelCompiler comp;
		// Names in the list are trimmed later by the MSDModelCompiler constructor, so "A; B"
		// selects A and B.
		if (toCompileInteractions[0].equals(COMPILE_ALL))
			comp = new MSDModelCompiler(model);
		else
			comp = new MSDModelCompiler(model, toCompileInteractions);

		//cleaning the output directory on request.
		if (TRUE.equals(clean)) {
			// Runs before compileModel and writeAll, so the folder is emptied before new files are
			// written into it.
			FilesWriter.cleanAll(outputPath);
		}
		//compiling all the interactions inside the model. (or sub set based on
		// the settings of the propertiesFile).
		boolean compositionSupport = ((composition == null) ? false : Boolean.valueOf(composition).booleanValue());
		// A missing composition value means false. Boolean.valueOf ignores case, so "TRUE" enables
		// it, unlike the clean check.
		comp.compileModel(impl, imports, targetPackage, compositionSupport);
		
		//creating all the interaction aspects (one aspect for each interaction).
		FilesWriter.writeAll(comp, outputPath);
		
		// Includes building the compiler, cleaning, compiling and writing. For example, 2345 ms is
		// logged as "2 seconds and 345 milliseconds".
		t = System.currentTimeMillis() - t ;
		logger.performanceInfo("Total compilation time: " + 
				(t/1000) + 
				" seconds and " + (t%1000) + " milliseconds");
	}
	


	public static String getPropertiesFilePath() {
		return PROPERTIES_FILE_NAME;
	}
	
	private static Model loadModel() {
		// Garbage is collected and the thread pauses briefly, so the "before" memory sample counts
		// less unrelated garbage.
		System.gc(); 
		
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// Used heap is total minus free. The difference after loading is only an estimate, since
		// other allocations also count.
		long usedMemSizeBeforeModelLoad = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		
		//Registering all the Resources needed by the UML2 Framework
		UML2AdvancedOperations.registerResourceFactories();
		
		//register pathmaps from the resources jar
		UML2ProfileOperations.registerPathmaps(URI.createURI(jar));
		
		//Creating a Model
		UML2AdvancedOperations.createModel(getModelName(modelPath));
		
		// The .uml extension is appended here, so the model property names the file without it.
		URI uri = URI.createURI("").appendSegment(modelPath).
							appendFileExtension("uml"); 
		if (uri == null) {
			logger.error("Failed creating URI from modelPath. modelPath is: " +
					modelPath);
		}
		
		//loading the model from the file.
		org.eclipse.uml2.uml.Package p = UML2AdvancedOperations.load(uri);
		long usedMemSizeAfterModelLoad = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		
		File modelFile = new File(uri.path());
		// Integer division, so a file under 1024 bytes is reported as 0KB.
		logger.performanceInfo("model file size is: " + (modelFile.length()/1024) + "KB");
		logger.performanceInfo("Estimated Size of the model object in memory is: " + 
				((usedMemSizeAfterModelLoad - usedMemSizeBeforeModelLoad)/1024) +  "KB");
		
		
		
		return p.getModel();
	}
	
	/**
	 * @param modelPath
	 * @return
	 */
	private static String getModelName(String modelPath) {
		// Otherwise returns the last path element, e.g. "models/Bank" gives "Bank".
		if (modelPath == null || "".equals(modelPath)) {
			return "";
		}
		return new File(modelPath).getName();
	}
	
		/**
		 * A missing or unreadable file ends the process with status 1. An empty model or
		 * resourcesJar value is only logged, and loading continues.
		 */
		private static void readProperties() {
			logger.info("Loading properties file " + PROPERTIES_FILE_NAME);
			
			modelPath = null;
			outputPath = null;
			clean = null;
			targetPackage = null;
			impl = null;
			jar = null;

			try {
				Properties properties = new Properties();
				
				FileInputStream in = new FileInputStream (PROPERTIES_FILE_NAME);
				properties.load(in);
				in.close();
				
				//reading keys and values
				modelPath = properties.getProperty(MODEL_PATH);
				if (modelPath == null || "".equals(modelPath)) {
					logger.error("\"" + MODEL_PATH +  "\" property must exist in " + 
							PROPERTIES_FILE_NAME + " file and point to a valid model location"); 
				}
				jar = properties.getProperty(PROFILES_REASOURCE_JAR);
				if (jar == null || "".equals(jar)) {
					logger.error("\"" + PROFILES_REASOURCE_JAR +  "\" property must exist in " + 
							PROPERTIES_FILE_NAME + " file and point to a valid jar location"); 
				}
				impl = properties.getProperty(STRATEGY);
				// Replaces the model path's last segment, so model "models/Bank" reads
				// "models/musdmodel.properties".
				String modelFile = URI.createFileURI(modelPath).trimSegments(1).
					appendSegment(MODEL_PROPERTIES_FILE_NAME).toFileString();
				in = new FileInputStream (modelFile);
				// Loads into the same Properties object, so keys from the first file stay visible
				// and equal keys are overwritten.
				properties.load(in);
				
				//reading values from the model properties file.
				targetPackage  = properties.getProperty(OUTPUT_PACKAGE);
				outputPath = properties.getProperty(OUTPUT_FOLDER);
				clean = properties.getProperty(CLEAN);
				imports = properties.getProperty(IMPORTS).split(";");
				composition = properties.getProperty(COMPOSITION);
				toCompileInteractions = properties.getProperty(TO_COMPILE_INTERACTIONS).split(";");
					if ( toCompileInteractions.length < 1 ) {
						logger.error("There should be at least one interaction to compile, (or *).");
					}
					
					in.close();
	        }
			catch(FileNotFoundException e){
				logger.fatal("File was not found: " + e.getMessage());
				System.exit(1);
			}
			catch(IOException e){
				logger.fatal("Invalid properties file. Make sure there is a proper properties" +
				            "file in the working directory.");
				System.exit(1);
			}
		}
}
