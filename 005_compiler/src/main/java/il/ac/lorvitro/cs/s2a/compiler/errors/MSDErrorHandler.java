/*
 * Logs diagnostics for failures in the UML-to-MSDInteraction and MSDInteraction-to-aspect phases,
 * then prints the exception's stack trace. When a conversion failure was thrown from
 * InteractionGraph, it adds a hint about null lifeline names.
 */
package il.ac.lorvitro.cs.s2a.compiler.errors;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.s2a.compiler.lib.InteractionGraph;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteraction;

import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;

public class MSDErrorHandler {
	static Logger logger = Logger.getLocalLogger(MSDErrorHandler.class);
	public static void printErrorInUML2MSDPhase(Interaction inter,
			Exception e) {
		logger.error("Exception Occured while trying to convert UML interaction:\""+
				inter.getName()+"\" to MSDInteraction");
		logger.error("ExceptionDetails: "+e.getMessage());	
		StackTraceElement[] ste = e.getStackTrace();
		// Requires a non-empty stack trace; the top frame tells which class threw the exception.
		if(ste[0].getClassName().equals(InteractionGraph.class.getName())) {
			printInteractionGraphError(e);
		}
		e.printStackTrace();
	}
	
	private static void printInteractionGraphError(Exception e) {
		// The hint is added only for a NullPointerException thrown directly inside getNewCutState;
		// any other exception from InteractionGraph adds nothing.
		if(!( e instanceof NullPointerException && e.getStackTrace()[0]
		   .getMethodName().equals("getNewCutState"))) return;
		logger.error("Some lifeline's name seems to be null.");
	}
	
	public static void printErrorInAddingFragment(MSDInteraction inter,
			InteractionFragment fragment, Exception e) {
		logger.error("Exception Occured while trying to convert UML interaction:\""+
				inter.getName()+"\" to MSDInteraction");
		logger.error("Dealing with the fragment:"+fragment.getName());
		if(fragment instanceof MessageOccurrenceSpecification) {
			MessageOccurrenceSpecification mos  = (MessageOccurrenceSpecification) fragment;	
			// A message occurrence without a message logs only the fragment name.
			if(mos.getMessage()!=null)
				logger.error("of type message. Message name was: "+mos.getMessage().getName());
		}
		// Unlike the other lines, these details go to the standard error stream instead of the
		// logger.
		System.err.println("ExceptionDetails: "+e.getMessage());	
		e.printStackTrace();
	}

	public static void printErrorInMSD2Aspectphase(MSDInteraction inter,
			Exception e) {
		logger.error("Exception Occured while trying to create Aspect for UML interaction:\""+
				inter.getName());
		logger.error("ExceptionDetails: "+e.getMessage());	
		e.printStackTrace();
	}

}
