/*
 * Abstract UML2 combined fragment implementation behind LSCCombinedFragment. Its LSC properties
 * (Type, LscId, Execution, Valid and Temperature) are not Java fields. Every getter and setter
 * passes a property name and the element package name to the shared stereotype handler, and each
 * getter casts what comes back. Operand creation and the covered and operand lists come from the
 * inherited UML2 methods, either recast or passed through ListFilter.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.CombinedFragmentType;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.internal.impl.CombinedFragmentImpl;

public abstract class LSCCombinedFragmentGenerated extends CombinedFragmentImpl implements LSCCombinedFragment {
	/**
	 * Created once per instance with this element and the same package string that every accessor
	 * below repeats.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	private ListFilter filter;
	public CombinedFragmentType getType() {
	return (CombinedFragmentType)stereotypeHandler.getValue("Type", "il.ac.lorvitro.cs.common.lsc.element");	}
	public LSCInteractionOperand createLSCOperand(final String name) {
	// The cast succeeds only if the operand created by the inherited factory implements
	// LSCInteractionOperand; otherwise it throws ClassCastException.
	return (LSCInteractionOperand)super.createOperand(name);	}
	public EList getLSCCovereds() {
	// Hands the LSCLifeline class and the live inherited covered list to ListFilter.doTypeFilter
	// and returns its result; getLSCOperands does the same with the operand list.
	return ListFilter.doTypeFilter(LSCLifeline.class, this.getCovereds());	}
	public String getLscId() {
	return (String)stereotypeHandler.getValue("LscId", "il.ac.lorvitro.cs.common.lsc.element");	}
	public EList getLSCOperands() {
	return ListFilter.doTypeFilter(LSCInteractionOperand.class, this.getOperands());	}
	public void setLscId(final String lscId) {
	stereotypeHandler.setValue("LscId", lscId, "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setType(final CombinedFragmentType type) {
	stereotypeHandler.setValue("Type", type, "il.ac.lorvitro.cs.common.lsc.element");	}
	public ExecutionKind getExecution() {
	return (ExecutionKind)stereotypeHandler.getValue("Execution", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setValid(final boolean valid) {
	stereotypeHandler.setValue("Valid", valid, "il.ac.lorvitro.cs.common.lsc.element");	}
	public boolean getValid() {
	// Casting to Boolean and unboxing to boolean throws NullPointerException if the handler
	// returns null for Valid.
	return (Boolean)stereotypeHandler.getValue("Valid", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setTemperature(final Temperature temperature) {
	stereotypeHandler.setValue("Temperature", temperature, "il.ac.lorvitro.cs.common.lsc.element");	}
	public Temperature getTemperature() {
	return (Temperature)stereotypeHandler.getValue("Temperature", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setExecution(final ExecutionKind execution) {
	stereotypeHandler.setValue("Execution", execution, "il.ac.lorvitro.cs.common.lsc.element");	}
}
