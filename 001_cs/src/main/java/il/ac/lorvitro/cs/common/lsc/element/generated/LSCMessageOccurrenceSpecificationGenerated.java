/*
 * Adds Execution and Temperature properties to the UML2 message occurrence specification and
 * stores both through a per-instance StereotypeHandler rather than in fields. Each getter casts
 * the Object that getValue returns for its key. Each setter writes the same key with setValue, so
 * a getter and setter pair must agree on the key string.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessageOccurrenceSpecification;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.MessageOccurrenceSpecificationImpl;

public abstract class LSCMessageOccurrenceSpecificationGenerated extends MessageOccurrenceSpecificationImpl implements
		LSCMessageOccurrenceSpecification  {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");

	// ----------- Property Execution -----------------
	public ExecutionKind getExecution() {
		// Returns whatever the handler holds under Execution, cast; a value of another type throws
		// ClassCastException.
		return (ExecutionKind) stereotypeHandler.getValue("Execution", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Temperature -----------------
	public void setTemperature(Temperature value) {
		stereotypeHandler.setValue("Temperature", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Temperature -----------------
	public Temperature getTemperature() {
		return (Temperature) stereotypeHandler.getValue("Temperature", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Execution -----------------
	public void setExecution(ExecutionKind value) {
		stereotypeHandler.setValue("Execution", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	
	private ListFilter filter;
}
