package il.ac.lorvitro.cs.s2a.examples.mvc.interfaces;

/**
 * An interface extracted from a view that makes accessible the views methods that clients can access.
 * 
 * 
 */
public interface IView {

	/**
	 * The observer pattern.  As the model, which is the observable, changes state the model calls this method of its
	 * registered observers.
	 *  
	 * @param state the new state of the model
	 */
	public void stateHasChanged(int state);
	
	/**
	 * Changes the view according to the given state.
	 * @param state the state to show
	 */
	public void changeView(int state);	
	
}
