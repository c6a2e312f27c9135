/*
 * Abstract UML2 interaction operand implementation behind LSCInteractionOperand. Its LSC
 * properties are ConstrExpressionsStr, LscId, OpaqueExpName, Execution, Valid and Temperature.
 * Each is read and written only through the shared stereotype handler under its own name and the
 * element package name, and each getter casts the returned object. getLSCCovereds is the one
 * member built on inherited UML2 state: it passes the covered lifeline list through ListFilter.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.internal.impl.InteractionOperandImpl;

public abstract class LSCInteractionOperandGenerated extends InteractionOperandImpl implements LSCInteractionOperand {
	/**
	 * One handler per operand; every accessor in this class goes through it with the same package
	 * string.
	 */
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	private ListFilter filter;
	public String getConstrExpressionsStr() {
	return (String)stereotypeHandler.getValue("ConstrExpressionsStr", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setConstrExpressionsStr(final String constrExpressionsStr) {
	stereotypeHandler.setValue("ConstrExpressionsStr", constrExpressionsStr, "il.ac.lorvitro.cs.common.lsc.element");	}
	public EList getLSCCovereds() {
	// Passes the LSCLifeline class and the inherited covereds list to ListFilter.doTypeFilter and
	// returns whatever that call produces.
	return ListFilter.doTypeFilter(LSCLifeline.class, this.getCovereds());	}
	public String getLscId() {
	return (String)stereotypeHandler.getValue("LscId", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setLscId(final String lscId) {
	stereotypeHandler.setValue("LscId", lscId, "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setOpaqueExpName(final String opaqueExpName) {
	stereotypeHandler.setValue("OpaqueExpName", opaqueExpName, "il.ac.lorvitro.cs.common.lsc.element");	}
	public String getOpaqueExpName() {
	return (String)stereotypeHandler.getValue("OpaqueExpName", "il.ac.lorvitro.cs.common.lsc.element");	}
	public ExecutionKind getExecution() {
	return (ExecutionKind)stereotypeHandler.getValue("Execution", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setValid(final boolean valid) {
	stereotypeHandler.setValue("Valid", valid, "il.ac.lorvitro.cs.common.lsc.element");	}
	public boolean getValid() {
	// Casting to Boolean and then unboxing to boolean throws NullPointerException if the handler
	// yields null for Valid.
	return (Boolean)stereotypeHandler.getValue("Valid", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setTemperature(final Temperature temperature) {
	stereotypeHandler.setValue("Temperature", temperature, "il.ac.lorvitro.cs.common.lsc.element");	}
	public Temperature getTemperature() {
	// The stored value must be a Temperature (Cold or Hot) or null; any other type makes the cast
	// throw ClassCastException.
	return (Temperature)stereotypeHandler.getValue("Temperature", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setExecution(final ExecutionKind execution) {
	stereotypeHandler.setValue("Execution", execution, "il.ac.lorvitro.cs.common.lsc.element");	}
}
