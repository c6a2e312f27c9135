package il.ac.lorvitro.cs.s2a.examples.phonebook;

/**
 * The class is used to maintain the states and commands of the application.
 * 
 *
 */
public class PhoneBookConstants {
	
	/**
	 * Application States.
	 */
	static public final int STATE_ADD_NAME = 1;
	static public final int STATE_ADD_NUMBER = 2;
	static public final int STATE_SEARCH = 3;
	static public final int STATE_IDLE = 4;
	static public final int STATE_SEARCH_RESULT = 5;
	static public final int STATE_ERROR = 6;
	static public final int STATE_EXIT = 7;
	
	/**
	 * Application Commands.
	 */
	static public final String COMMAND_START_STRING = "start";
	static public final String COMMAND_QUIT_STRING="quit";
	static public final String COMMAND_ADD_STRING = "add";
	static public final String COMMAND_SEARCH_STRING = "search";
	
}
