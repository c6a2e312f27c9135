/*
 * Abstract named base whose noop method only prints a trace line to standard output.
 */
package il.ac.lorvitro.cs.systemmodel;

public abstract class SMEnvBaseClass extends SMBaseClass {
	
	public SMEnvBaseClass(String name) {
		super(name);
	}
	
	public void noop() {
		System.out.println(">>> Env.noop() ");
	}
}
