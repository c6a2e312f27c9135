package il.ac.lorvitro.cs.s2a.examples.mvc.interfaces;

/**
 * An interface extracted from a controller that makes accessible the controllers methods that clients can access.
 * 
 * 
 */


public interface IController {

	/**
	 * Receives input from a client.
	 * 
	 * @param input the input of the client
	 */
	public void userHasInput(String input);
}
