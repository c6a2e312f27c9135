package il.ac.lorvitro.cs.s2a.examples.phonebook;

import il.ac.lorvitro.cs.s2a.examples.mvc.interfaces.IController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel;

/**
 * 
 * The controller of the PhoneBook application that controls the application.
 * 
 * 
 */
public class PhoneBookController implements IController {

	private PhoneBookModel pbmodel;

	/**
	 * The constructor of the phonebook controller
	 */
	public PhoneBookController(PhoneBookModel model) {
		// The model is not checked for null here; a null model only fails when start is called.
		pbmodel = model;
	}
	
	/**
	 * Starts the application.
	 */
	public void start(){
		// The controller does no work of its own here and hands start to the model.
		pbmodel.start();
	}
	
	/**
	 * Receives the input from the user. The body is empty; the input is
	 * handled by the advice on calls to this method.
	 */
	public void userHasInput(String input) {
	}
	
	/**
	 * Getter for the model of the phonebook.
	 * 
	 * @return The model of the phonebook.
	 */
	public PhoneBookModel getModel(){
		return pbmodel;
	}
	
}
