package il.ac.lorvitro.cs.systemmodel;

/**
 * Base class for classes in system model
 */
public abstract class SMBaseClass {
	
	/**
	 * Only the constructor here sets the name, and it stays null if null was passed. Being
	 * protected, subclasses can still reassign it.
	 */
	protected String name = null;
		
	public SMBaseClass(String name) {
		
		this.name = name;		
	}
	
	public String getName() {
		
		return this.name;
	}

}
