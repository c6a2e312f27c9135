/*
 * Constructing one prints an abort notice to stderr and exits the JVM with status 1.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

public class HotViolationException extends RuntimeException{
	
	private static final long serialVersionUID = 1L;

	public HotViolationException(){
		
		System.err.println("HotViolationException. Program aborts.");
		System.exit(1);
		
	}
}
