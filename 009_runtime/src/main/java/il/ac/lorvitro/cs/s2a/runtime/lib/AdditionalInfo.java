/*
 * Holds model settings in static fields that the constructor and setModelFilesPaths overwrite, so
 * the static getters report whatever the last constructed object passed in. getModelFilesPaths
 * either returns the stored paths or replaces them with a single play-out file placed beside the
 * first path.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import il.ac.lorvitro.cs.s2a.runtime.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AdditionalInfo {

	private static ArrayList<String> modelFilesPaths;
	private static HashMap<String, HashMap<Integer, String>> interactionsLifelines = null;
	private static HashMap<String, HashMap<Integer, String>> aspectsVars = null;
	private static String runtimePropertiesPath;

	private static boolean isConcrete = false;

	public static boolean isConcrete() {
		return isConcrete;
	}

	/**
	 * Every argument goes into a static field, so building a second instance replaces the settings
	 * seen by all callers.
	 */
	public AdditionalInfo(ArrayList<String> inputPaths,
			HashMap<String, HashMap<Integer, String>> inputInteractionsLifelines,
			HashMap<String, HashMap<Integer, String>> inputAspectsVars,
			String inputRuntimePropertiesPath, boolean isConcreteInput) {

		modelFilesPaths = inputPaths;
		interactionsLifelines = inputInteractionsLifelines;
		aspectsVars = inputAspectsVars;
		runtimePropertiesPath = inputRuntimePropertiesPath;
		isConcrete = isConcreteInput;
	}

	/**
	 * Concrete mode, or two or more paths, yields a one-element list naming the play-out file.
	 * Otherwise the stored list is returned as is, null included.
	 */
	public static ArrayList<String> getModelFilesPaths() {
		if (isConcrete)// concrete: we use the play-out lsc
			return playoutLscs(modelFilesPaths);

		if ((modelFilesPaths != null) && (modelFilesPaths.size() >= 2))// more
																		// than
																		// one
																		// Lsc
				return playoutLscs(modelFilesPaths);

		return modelFilesPaths;
	}

	/**
	 * Returns the path to the playout LSC model, placed in the folder of the
	 * first model file
	 */
	private static ArrayList<String> playoutLscs(
			ArrayList<String> inputPaths) {
		ArrayList<String> res = new ArrayList<String>();
		// everything but the file name
		int index = modelFilesPaths.get(0).lastIndexOf(File.separatorChar);
		String targetFolderPath = modelFilesPaths.get(0).substring(0, index);

		String fileSuffix = "";
		// ".uml" is checked first. On a '/' platform, "/m/a.uml" becomes "/m/PlayoutLSCs.uml".
		if (modelFilesPaths.get(0).contains(".uml"))
			fileSuffix = ".uml";
		else if (modelFilesPaths.get(0).contains(".lsc"))
			fileSuffix = ".lsc";
		else
			throw new RuntimeException("Unsupported type of LSC file: "
					+ modelFilesPaths.get(0));

		res.add(targetFolderPath + File.separatorChar + Constants.PLAYOUT_LSC_NAME + fileSuffix);
		return res;
	}

	public void setModelFilesPaths(ArrayList<String> inputPaths) {
		modelFilesPaths = inputPaths;
	}

	public static HashMap<String, HashMap<Integer, String>> getInteractionsLifelines() {
		return interactionsLifelines;

	}

	public static HashMap<String, HashMap<Integer, String>> getAspectsVars() {
		return aspectsVars;
	}

	public static String getRuntimePropertiesPath() {
		return runtimePropertiesPath;
	}
}
