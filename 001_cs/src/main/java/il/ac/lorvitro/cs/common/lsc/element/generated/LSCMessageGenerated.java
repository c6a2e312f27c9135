/*
 * Extends the UML2 message implementation with LSC properties (Operation, LscId, TimeTagName,
 * FlowType, ForbiddenLevel, Execution, Valid, Temperature). None of them is stored in a field:
 * each is read and written through a StereotypeHandler that every instance owns. Every getter
 * calls getValue with a property key and the package name string, then casts the returned object.
 * Every setter calls setValue with the same key, so a getter and its setter must agree on the key
 * text. Only the interaction pair bypasses the handler, delegating to the inherited UML2
 * interaction reference.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.ForbiddenLevel;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperation;
import il.ac.lorvitro.cs.common.lsc.element.MessageFlowType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.MessageImpl;

public abstract class LSCMessageGenerated extends MessageImpl implements
		LSCMessage {
	/**
	 * Built once per instance in the field initializer, so it receives this after the MessageImpl
	 * constructor has run. It is protected so that subclasses use the same handler.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	public LSCOperation getOperation() {
		// The handler returns an Object that is cast here, so a stored value of another type fails
		// at this read with ClassCastException, not when setOperation stores it.
		return (LSCOperation) stereotypeHandler.getValue("Operation", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property LscId -----------------
	public String getLscId() {
		return (String) stereotypeHandler.getValue("LscId", "il.ac.lorvitro.cs.common.lsc.element");
	}

	public void setLscId(String value) {
		stereotypeHandler.setValue("LscId", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	public LSCInteraction getLSCInteraction() {
		// Narrows the inherited UML2 interaction reference. An owner that is a plain Interaction
		// rather than an LSCInteraction makes the cast throw ClassCastException; a null owner
		// comes back as null.
		return (LSCInteraction) super.getInteraction();
	}

	public void setLSCInteraction(LSCInteraction lscInteraction) {
		super.setInteraction(lscInteraction);
	}

	// ----------- Property TimeTagName -----------------
	public void setTimeTagName(String value) {
		stereotypeHandler.setValue("TimeTagName", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property FlowType -----------------
	public MessageFlowType getFlowType() {
		return (MessageFlowType) stereotypeHandler.getValue("FlowType", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Operation -----------------
	public void setOperation(LSCOperation value) {
		stereotypeHandler.setValue("Operation", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property TimeTagName -----------------
	public String getTimeTagName() {
		return (String) stereotypeHandler.getValue("TimeTagName", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property FlowType -----------------
	public void setFlowType(MessageFlowType value) {
		stereotypeHandler.setValue("FlowType", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ForbiddenLevel -----------------
	public ForbiddenLevel getForbiddenLevel() {
		return (ForbiddenLevel) stereotypeHandler.getValue("ForbiddenLevel", "il.ac.lorvitro.cs.common.lsc.element");
	}

	public void setForbiddenLevel(ForbiddenLevel value) {
		stereotypeHandler.setValue("ForbiddenLevel", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Execution -----------------
	public ExecutionKind getExecution() {
		return (ExecutionKind) stereotypeHandler.getValue("Execution", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Valid -----------------
	public void setValid(boolean value) {
		stereotypeHandler.setValue("Valid", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Valid -----------------
	public boolean getValid() {
		// The cast to Boolean is unboxed to a primitive, so the stored value must be a non-null
		// Boolean; if getValue yields null for Valid, this line throws NullPointerException.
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
