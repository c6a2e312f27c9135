/*
 * Extends the UML2 state invariant with stereotype-backed properties: construct type, label,
 * constraint expression text, LscId, flow type, the wait, global and forbidden flags, argument
 * name, type, value and value type, execution, validity and temperature. None is kept in a field.
 * Each getter asks the instance's StereotypeHandler for the value under its key and casts it, and
 * each setter writes the same key back. The four boolean getters unbox the stored object, so a
 * flag read before any value exists for it fails if the handler yields null.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.ConditionFlowType;
import il.ac.lorvitro.cs.common.lsc.element.ConstructType;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.StateInvariantImpl;

/**
 * Abstract, so only a concrete subclass can be instantiated. It inherits the UML2 state
 * invariant's own features unchanged and adds only handler-backed accessors.
 */
public abstract class LSCStateInvariantGenerated extends
		StateInvariantImpl implements LSCStateInvariant  {
	/**
	 * Shared with subclasses through protected access; the package string passed here is repeated
	 * on every getValue and setValue call below.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");

	// ----------- Property Type -----------------
	public ConstructType getType() {
		// Type here is a ConstructType read from the handler under the key Type; a stored value of
		// any other class makes the cast throw ClassCastException.
		return (ConstructType) stereotypeHandler.getValue("Type", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Label -----------------
	public String getLabel() {
		return (String) stereotypeHandler.getValue("Label", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ConstrExpressionsStr -----------------
	public String getConstrExpressionsStr() {
		// Returns the constraint expressions as one stored string, with no parsing here;
		// setConstrExpressionsStr replaces the whole text.
		return (String) stereotypeHandler.getValue("ConstrExpressionsStr", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ConstrExpressionsStr -----------------
	public void setConstrExpressionsStr(String value) {
		stereotypeHandler.setValue("ConstrExpressionsStr", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property LscId -----------------
	public String getLscId() {
		return (String) stereotypeHandler.getValue("LscId", "il.ac.lorvitro.cs.common.lsc.element");
	}

	public void setLscId(String value) {
		stereotypeHandler.setValue("LscId", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property FlowType -----------------
	public ConditionFlowType getFlowType() {
		// On this element FlowType holds a ConditionFlowType, while the message class stores a
		// MessageFlowType under the same key name, so a value copied across by key alone fails
		// this cast.
		return (ConditionFlowType) stereotypeHandler.getValue("FlowType", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property FlowType -----------------
	public void setFlowType(ConditionFlowType value) {
		stereotypeHandler.setValue("FlowType", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property IsWait -----------------
	public void setIsWait(boolean value) {
		stereotypeHandler.setValue("IsWait", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property IsGlobal -----------------
	public boolean getIsGlobal() {
		// Unboxes the stored Boolean. If the handler returns null for IsGlobal, this throws
		// NullPointerException, so setIsGlobal has to run before the first read.
		return (Boolean) stereotypeHandler.getValue("IsGlobal", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ArgumentType -----------------
	public void setArgumentType(String value) {
		// ArgumentType is kept as a plain String on this element. This differs from the
		// ArgumentType enum used by the property class and from the MessageArgType returned by
		// getArgumentValueType.
		stereotypeHandler.setValue("ArgumentType", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ArgumentValue -----------------
	public String getArgumentValue() {
		return (String) stereotypeHandler.getValue("ArgumentValue", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property IsGlobal -----------------
	public void setIsGlobal(boolean value) {
		stereotypeHandler.setValue("IsGlobal", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property IsWait -----------------
	public boolean getIsWait() {
		// Same unboxing rule as getIsGlobal: a null under IsWait throws NullPointerException.
		return (Boolean) stereotypeHandler.getValue("IsWait", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Label -----------------
	public void setLabel(String value) {
		stereotypeHandler.setValue("Label", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ArgumentType -----------------
	public String getArgumentType() {
		return (String) stereotypeHandler.getValue("ArgumentType", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ArgumentName -----------------
	public void setArgumentName(String value) {
		stereotypeHandler.setValue("ArgumentName", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property IsForbidden -----------------
	public void setIsForbidden(boolean value) {
		stereotypeHandler.setValue("IsForbidden", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ArgumentValue -----------------
	public void setArgumentValue(String value) {
		stereotypeHandler.setValue("ArgumentValue", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property IsForbidden -----------------
	public boolean getIsForbidden() {
		// Same unboxing rule: a null under IsForbidden throws NullPointerException.
		return (Boolean) stereotypeHandler.getValue("IsForbidden", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ArgumentName -----------------
	public String getArgumentName() {
		return (String) stereotypeHandler.getValue("ArgumentName", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ArgumentValueType -----------------
	public MessageArgType getArgumentValueType() {
		// Cast to MessageArgType; ArgumentValueType is a separate key from ArgumentType, which
		// holds free text.
		return (MessageArgType) stereotypeHandler.getValue("ArgumentValueType", "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property ArgumentValueType -----------------
	public void setArgumentValueType(MessageArgType value) {
		stereotypeHandler.setValue("ArgumentValueType", value, "il.ac.lorvitro.cs.common.lsc.element");
	}

	// ----------- Property Type -----------------
	public void setType(ConstructType value) {
		stereotypeHandler.setValue("Type", value, "il.ac.lorvitro.cs.common.lsc.element");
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
		// Same unboxing rule: a null under Valid throws NullPointerException.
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
