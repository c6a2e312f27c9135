/*
 * Runtime exception for a lifeline whose decomposition is set but whose refersTo is null; creating
 * it also logs where this happened.
 */
package il.ac.lorvitro.cs.s2a.compiler.errors;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteraction;

import org.eclipse.uml2.uml.Lifeline;

public class MSDCompilerRunTimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	static Logger logger = Logger.getLocalLogger(MSDCompilerRunTimeException.class);

	public MSDCompilerRunTimeException(String constant, MSDInteraction interaction, 
			Lifeline line) {
		super(constant);
		// The interaction and lifeline must be non-null; the logged text is fixed, while constant
		// becomes the exception's own message.
		out("In interacation: "+interaction.getName()+" when dealing with lifeline"+line.getName()+" "+
				"Lifeline's decomposition field is not null"+
		"but its refersTo field is null.");
	}
	
	private static void out(String s){
		logger.error(s);
	}
	
}
