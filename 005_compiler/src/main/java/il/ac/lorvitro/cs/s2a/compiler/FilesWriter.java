/*
 * Writes the compiled results of an MSDModelCompiler as source files into one folder, and deletes
 * a folder tree on request. writeAll creates the folder if needed, then writes one .aj file per
 * interaction aspect, the methods class as a .java file, and finally the coordinator .aj file. It
 * must run after compileModel, because the compiler's getters stay null until then. Any
 * IOException stops the remaining writes and is only logged. Files already written are kept.
 */
package il.ac.lorvitro.cs.s2a.compiler;

import il.ac.lorvitro.cs.common.log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FilesWriter {

	static Logger logger = Logger.getLocalLogger(FilesWriter.class);
	
	
	public static final String ASPECT_EXTENSION = ".aj";
	public static final String METHODS_FILE_NAME = "MSDMethods";
	public static final String JAVA_EXTENSION = ".java";
	public static final String COORDINATOR_NAME = "MSDCoordinatorAspect";
	
	/**
	 * Writes the interaction aspects, the methods class and the coordinator aspect.
	 * @param compiledModel The compiled Model.
	 * @param path The target folder for all the files.
	 */
	public static void writeAll(MSDModelCompiler compiledModel, String path){
		try {
			
			//Checking that the output directory is a directory..
			File file = new File(path);
			// isDirectory is also false when the path is an existing regular file; mkdirs then
			// fails and the IOException below is thrown.
			if (!file.isDirectory()) {
				boolean success = new File(path).mkdirs();
				if (!success) {
					logger.error("Could Not Create the output directory. Check privileges");
					throw new IOException("Could Not Create the output directory , check privileges");
				}
				logger.info("Output directory was created: " + path);
			}
			
			//Writing the Interaction aspects
			PrintWriter out;
			for(String aspectName : compiledModel.getInteractionsAspects().keySet()){
				String aspectCode = compiledModel.getInteractionsAspects().get(aspectName);
				// Each map key becomes the file name, so key "X" is written to "X.aj". FileWriter
				// replaces any existing file with that name.
				out = new PrintWriter(new FileWriter(new File(file, aspectName + ASPECT_EXTENSION)));
				out.println(aspectCode);
				out.flush();
				out.close();
			}
			
			

			//Printing methods file
			out = new PrintWriter(new FileWriter(new File(file, METHODS_FILE_NAME + JAVA_EXTENSION)));
			String methods = compiledModel.getMUSDMethodsConstants();
			out.println(methods);
			out.flush();
			out.close();
			
			
			//Creating coordinator. 
			out = new PrintWriter(new FileWriter(new File(file, COORDINATOR_NAME + ASPECT_EXTENSION)));
			String coordinator = compiledModel.getCoordinator();
			out.println(coordinator);
			out.flush();
			out.close();
			
		}
		catch (IOException e) {
			logger.error("Failed writting to output file: " + e.getMessage());
			e.printStackTrace(System.out);
		}
	}
	
	public static void cleanAll(String folder) {
		File dir;
		// Only one trailing backslash is removed, so "out\" becomes "out"; a trailing forward
		// slash is kept as it is.
		if (folder.endsWith("\\")) {
			dir = new File(folder.substring(0, folder.length() - 1));
		} else {
			dir = new File(folder);
		}
		// A failed delete is only logged, and compilation continues into whatever is left of the
		// folder.
		if (dir.exists() && !deleteDir(dir)) {
			logger.error("Failed to clean output directory: " + folder + ". Check privileges." );
		} 
		
	}
	
	/**
	 * Deletes depth-first, children before their parent. It stops at the first child that cannot
	 * be deleted, leaving that child's later siblings in place.
	 */
	private static boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i=0; i<children.length; i++) {
			    boolean success = deleteDir(new File(dir, children[i]));
			    if (!success) {
			        return false;
			    }
			}
		}
	
		// The directory is now empty so delete it
		return dir.delete();
	}
	
}
