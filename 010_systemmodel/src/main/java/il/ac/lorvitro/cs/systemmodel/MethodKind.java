/*
 * Three kinds of method, each printing through toString as a readable label such as User Event.
 */
package il.ac.lorvitro.cs.systemmodel;

public enum MethodKind {

	USER_EVENT("User Event"),
	ENVIRONMENT_EVENT("Environment Event"),
	SYSTEM_CALL("System Call");
	
	private String displayString;
	
	MethodKind(String str) {
		
		this.displayString = str;
	}
	
	@Override
	public String toString() {
		return this.displayString;
	}
}
