package il.ac.lorvitro.cs.s2a.examples.phonebook;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** 
 * The view of the application without the extended modifications using the aspects.
 * The view prints the request to the system output and waits for the user input in the console.
 * 
 *
 */
public class PhoneBookDefaultView extends PhoneBookView {

	private static final BufferedReader CONSOLE = new BufferedReader(new InputStreamReader(System.in));

	
	/**
	 * The constructor of the default phonebook view.
	 * @param pbcontroller the PhoneBookController of 
	 * the phonebook application observed by this view.
	 * 
	 */
	public PhoneBookDefaultView(PhoneBookController pbcontroller) {
		super(pbcontroller);
	}
	
	/**
	 * The observer pattern.  As the model, which is the observable, changes state the model calls this method of its
	 * registered observers.
	 * @param state 
	 */
	public void stateHasChanged(int state) {
		// The order matters: changeView prompts and stores the reply in answer, then sendUserInput
		// forwards it. Reversed, the previous answer would be sent, which is null on the first
		// call.
		changeView(state);
		sendUserInput();
	}

	/**
	 * Method is responsible for realising the users input from the console. 
	 */
	@Override
	protected void getUserInput(String request) {
		out(request);
		try {
			// At end of input readLine returns null, so trim throws NullPointerException. It is
			// caught and printed, and answer keeps its previous value.
			answer = CONSOLE.readLine().trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The method send the input from the user to the phonebook controller.
	 */
	protected void sendUserInput(){
		phonebookcontroller.userHasInput(answer);
	}
}
