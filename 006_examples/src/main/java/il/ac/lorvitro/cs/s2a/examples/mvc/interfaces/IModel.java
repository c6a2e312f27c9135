package il.ac.lorvitro.cs.s2a.examples.mvc.interfaces;

/** 
 * An interface extracted from a model that makes accessible the models methods that clients can access.
 * 
 *
 */
public interface IModel {

	/**
	 * Sets the state of the model.
	 * 
	 * @param state the new state
	 */
	void setState(int state);
	
	/**
	 * Gives clients read access to the model's current state.
	 */
	public int getState();
	
}
