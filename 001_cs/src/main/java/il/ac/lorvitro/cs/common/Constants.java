/*
 * Holds shared string constants: lifeline names and the value each one represents for Env, User
 * and Clock, jar names with their /lib/ paths, the LSC file suffix and extension, an enum prefix,
 * and property keys. The keys cover position, size, naming, adding, removing, moving and
 * reordering children, covered lifelines, execution kind, temperature, validity and minimization
 * flags.
 */
package il.ac.lorvitro.cs.common;

public class Constants {
	
	public static final String ENV_LIFELINE_NAME = "Env";
	public static final String ENV_REPRESENTS = "Env";
	
	public static final String USER_LIFELINE_NAME = "User";
	public static final String USER_REPRESENTS = "Env";
	
	public static final String CLOCK_LIFELINE_NAME = "Clock";
	public static final String CLOCK_REPRESENTS = "Clock";
	
	//jars
	public static final String COMMON_JAR_NAME	        	 = "il.ac.lorvitro.cs.common.jar";
	/**
	 * Each jar path is the jar name under /lib/, for example "/lib/il.ac.lorvitro.cs.common.jar";
	 * both parts are constants, so Java folds the concatenation at compile time.
	 */
	public static final String COMMON_JAR_PATH	    		 = "/lib/"+COMMON_JAR_NAME;
	public static final String FORMAL_JAR_NAME	        	 = "il.ac.lorvitro.cs.formal.jar";
	public static final String FORMAL_JAR_PATH	    		 = "/lib/"+FORMAL_JAR_NAME;
	public static final String SV_JAR_NAME 					= "il.ac.tau.cs.smlab.semanticVariability.jar";
	public static final String SV_JAR_PATH 					= "/lib/"+SV_JAR_NAME;
	
	/**
	 * The suffix carries the leading dot and the extension does not, so ".lsc" fits file-name
	 * endings and "lsc" fits extension maps such as the one keyed by "lsc" in
	 * LSCAdvancedOperations.
	 */
	public static final String LSC_FILE_SUFFIX = ".lsc";
	public static final String LSC_FILE_EXTENSION = "lsc";
	
	public static final String ENUM_PREFIX = "ENUM:";
	
	public static final String PROPERTY_X 						= "X";
	public static final String PROPERTY_Y 						= "Y";
	public static final String PROPERTY_HEIGHT 					= "Height";
	public static final String PROPERTY_WIDTH 					= "Width";
	/**
	 * These FL_ keys are a second set of position and size properties alongside the plain X, Y,
	 * Height and Width keys.
	 */
	public static final String PROPERTY_FL_X 						= "FL_X";
	public static final String PROPERTY_FL_Y 						= "FL_Y";
	public static final String PROPERTY_FL_HEIGHT 					= "FL_Height";
	public static final String PROPERTY_FL_WIDTH 					= "FL_Width";
	public static final String PROPERTY_NAME 					= "Name";
	public static final String PROPERTY_ADD_CHILD 				= "AddChild";
	public static final String PROPERTY_REMOVE_CHILD 			= "RemoveChild";
	public static final String PROPERTY_CHANGE_CHILDREN_ORDER 	= "ChangeChildrenOrder";
	public static final String PROPERTY_MOVE_FROM_PARENT 		= "MoveFromParent";
	public static final String PROPERTY_MOVE_TO_PARENT 		= "MoveToParent";
	public static final String PROPERTY_LABEL 					= "Label";
	public static final String PROPERTY_ADDED_COVERED_LIFELINE = "addedCoveredLifeline";
	public static final String PROPERTY_REMOVED_COVERED_LIFELINE 			= "removedCoveredLifeline";
	public static final String PROPERTY_EXECUTION_KIND = "Execution";
	
	public static final String PROPERTY_TEMPERATURE = "Temperature";
	public static final String PROPERTY_VALID	= "Valid";
	public static final String PROPERTY_FORBIDDEN = "Forbidden";
	
	public static final String PROPERTY_IS_FORBID_MINIMIZED = "IsForbidMinimized";
	public static final String PROPERTY_IS_EXIT_UPON_MINIMIZED = "IsExitUponMinimized";
	
	public static final String DYNAMIC_PREFIX = "_DYNAMIC_";
	
	public static final String EXTERNAL_EVENT_STR = "External Event";
}
