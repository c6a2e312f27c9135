/*
 * Extends a UML message occurrence with a temperature and an execution kind, both through @Profile
 * accessors.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import org.eclipse.uml2.uml.MessageOccurrenceSpecification;

public interface LSCMessageOccurrenceSpecification extends
		MessageOccurrenceSpecification {
	
	@Profile void setTemperature(Temperature temperature);
	@Profile Temperature getTemperature();
	
	@Profile void setExecution(ExecutionKind executionKind);
	@Profile ExecutionKind getExecution();
	
}
