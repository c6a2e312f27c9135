/*
 * Holds the shared message text for a lifeline whose decomposition is set but whose refersTo is
 * null.
 */
package il.ac.lorvitro.cs.s2a.compiler.errors;

public class ExceptionConstants {

	public static final String REFERS_TO_NULL = "Lifeline's decomposition field is not null"+
	"but its refersTo field is null.";
}
