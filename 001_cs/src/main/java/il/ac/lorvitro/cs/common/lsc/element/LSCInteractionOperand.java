package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.annotations.RedirectMethod;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;

/**
 * a common superclass for all interaction operands
 * </pre>
 * The following features are supported:
 * </p>
 * <ul<li/>
 * </p>
 */
public interface LSCInteractionOperand extends InteractionOperand, ConstrExpressions, LSCModal {
	
	@Override
	@Profile
	public void setConstrExpressionsStr(String value);

	@Override
	@Profile
	public String getConstrExpressionsStr();
	
	/**
	 * Sets the opaqueExpName
	 */
	@Profile
	public void setOpaqueExpName(String value);

	/**
	 * @return the opaqueExpName
	 */
	@Profile
	public String getOpaqueExpName();

	@Override
	public String getLabel();

	/**
	 * @return list of all fragments under operand recursively.
	 */
	public List<InteractionFragment> getFragmentsRecursively();

	/**
	 * @return an EList of the LSCLifelines this ConditionOperand covers.
	 */
	@RedirectMethod(methodName = "getCovereds")
	public EList<LSCLifeline> getLSCCovereds();
	
	/**
	 * sets the lscID of the InteractionOperand
	 */
	@Profile
	public void setLscId(String lscId);
	
	/**
	 * @return the lscID of the InteractionOperand
	 */
	@Profile
	public String getLscId();
	
	/**
	 * @return the specification of the InteractionOperand as a String
	 */
	public String getLSCOperandSpecification();
	
	/**
	 * Sets the specification constraint of the InteractionOperand using the given String
	 * @param spec
	 */
	public void setLSCOperandSpecification(String spec);
	
	/**
	 * Adds the specified LSC Lifeline to the list of Lifelines this LSC operand covers.
	 * @param lifeline - the LSCLifeline whose representing class should be added to the list of LSCOperand covereds.
	 */
	public void addCoveredLifeline(LSCLifeline lifeline);
	
	/**
	 * Removes the specified LSC Lifeline from the list of Lifelines this LSC operand covers.
	 * @param lifeline - the LSCLifeline whose representing class should be removed from the the list of LSCOperand covereds.
	 */
	public void removeCoveredLifeline(LSCLifeline lifeline);
	
	/**
	 * @return true if <code>this.opaqueExpName.equals("Structured")</code>
	 */
	public boolean isSPO();

	/**
	 * checks if the inner constraint structure contains a specific property name, type, and value
	 * @param name - the property name
	 * @param type - the property type
	 * @param value - the property value
	 * @return true if exists an identical structured constraint within the constraints structure
	 */
	public boolean conainsProperty(String name, String type, String value);
}
