/*
 * Extends the LSC interaction-use implementation, not a UML2 class directly. It adds LscId,
 * Execution, Valid and Temperature properties held by a per-instance StereotypeHandler, plus a
 * view of the covered lifelines narrowed to LSCLifeline. Getters cast the Object from getValue
 * under their key, and setters write the same key with setValue.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateMachine;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.element.impl.LSCInteractionUseImpl;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.emf.common.util.EList;

public abstract class LSCStateMachineGenerated extends LSCInteractionUseImpl implements
		LSCStateMachine {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	

	/**
	 * Passes LSCLifeline.class and the inherited covered-lifeline list to ListFilter.doTypeFilter
	 * and returns its raw EList, so callers receive untyped elements and must cast them.
	 */
	public EList getLSCCovereds() {
		return ListFilter.doTypeFilter(LSCLifeline.class, getCovereds());
	}

	// ----------- Property LscId -----------------
	public String getLscId() {
		return (String) stereotypeHandler.getValue("LscId", "il.ac.lorvitro.cs.common.lsc.element");
	}

	public void setLscId(String value) {
		stereotypeHandler.setValue("LscId", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Execution -----------------
	public ExecutionKind getExecution() {
		// Cast to ExecutionKind; a value of another stored type throws ClassCastException.
		return (ExecutionKind) stereotypeHandler.getValue("Execution", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Valid -----------------
	public void setValid(boolean value) {
		stereotypeHandler.setValue("Valid", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Valid -----------------
	public boolean getValid() {
		// Unboxes the stored Boolean, so a null from the handler for Valid throws
		// NullPointerException.
		return (Boolean) stereotypeHandler.getValue("Valid", "il.ac.lorvitro.cs.common.lsc.element");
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
