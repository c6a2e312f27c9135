package il.ac.lorvitro.cs.s2a.examples.phonebook;

import il.ac.lorvitro.cs.s2a.examples.mvc.interfaces.IView;

/**
 * The View of the PhoneBook application.
 * The view is responsible for the output of the application.
 * 
 * 
 */
public abstract class PhoneBookView implements IView {

	/**
	 * Strings that appear in the output of the application.
	 */
	private static final String ADD_NAME_Q = "Please enter the exact person name";
	private static final String ADD_NUMBER_Q = "Please enter the phone number";
	private static final String SEARCH_Q = "Please enter the exact person name.";
	/**
	 * The double backslash prints as a single one. The listed words match the COMMAND_ strings in
	 * PhoneBookConstants.
	 */
	private static final String IDLE_Q = "Please type\\press your choice of action:\n\"add\" to add a phone entry \n\"search\" to search for a phone number \n\"quit\" to exit.";
	private static final String SEARCH_RESULT_Q = "Click \"start\" to do more with the application.\nClick \"quit\" to exit.";
	private static final String ERROR_Q = "You've entered an invalid choice.\nEnter \"start\" to do more with the application.\nEnter \"quit\" to exit.";
	private static final String EXIT = "Thanks for using the application.";
	
	/** The phonebook controller observed by the phone book view */
	protected PhoneBookController phonebookcontroller;
	
	/** The input string that the user writes in the system console.*/
	protected String answer;

	/**
	 * The constructor of the PhoneBookView
	 * @param pbcontroller the phone book controller that is observed by 
	 * the phonebook view.
	 */
	public PhoneBookView(PhoneBookController pbcontroller) {
		// Subclasses forward the user's answers to this controller.
		phonebookcontroller = pbcontroller;
	}

	/**
	 * The method for printing messages to the console (system output).
	 * @param msg The message to print.
	 */
	protected void out(String msg) {
		// println ends every message with a newline, so multi-line prompts end with a blank line
		// break.
		System.out.println(msg);
	}

	/**
	 * Method that is responsible for realising the users input.
	 * @param request The message that the user gets when asked for an input. 
	 */
	protected abstract void getUserInput(String request);

	
	/**
	 * Called when the model has changed its state.
	 *@param newState An integer representing the newState the model has been changed to.
	 */
	@Override
	public abstract void stateHasChanged(final int newState);

	/**
	 * Change the current text in the output of the application.
	 * @param newState The state that the application has changed to.
	 */
	@Override
	public void changeView(int newState) {
		// Every branch, including exit, asks for input. Any other value prompts for nothing and
		// leaves answer unchanged.
		if (newState == PhoneBookConstants.STATE_IDLE) {
			getUserInput(IDLE_Q);
		}
		else if (newState == PhoneBookConstants.STATE_ADD_NAME){
			getUserInput(ADD_NAME_Q);
		}
		else if (newState == PhoneBookConstants.STATE_ADD_NUMBER){
			getUserInput(ADD_NUMBER_Q);
		}
		else if (newState == PhoneBookConstants.STATE_SEARCH){
			getUserInput(SEARCH_Q);
		}
		else if (newState == PhoneBookConstants.STATE_SEARCH_RESULT){
			getUserInput(SEARCH_RESULT_Q);
		}
		else if (newState == PhoneBookConstants.STATE_ERROR){
			getUserInput(ERROR_Q);
		}
		else if (newState == PhoneBookConstants.STATE_EXIT){
			getUserInput(EXIT);
		}
	}
}
