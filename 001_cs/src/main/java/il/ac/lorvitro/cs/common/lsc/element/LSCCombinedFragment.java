package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.annotations.RedirectMethod;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.InteractionOperand;

public interface LSCCombinedFragment extends CombinedFragment, LSCModal {

	/**
	 * Sets the CombinedFragmentType.
	 * @param type - the CombinedFragmentType which can be one of the following: PRECHART, MAINCHART, SUBCHART.
	 */
	@Profile
	public void setType(CombinedFragmentType type);
    
	/**
	 * @return the current CombinedFragmentType
	 */
	@Profile
    public CombinedFragmentType getType();
    
    /**
     * @return an EList of the LSCLifelines this LSCCombinedFragment covers.
     */
    @RedirectMethod(methodName="getCovereds")
    public EList<LSCLifeline> getLSCCovereds();
    
    /**
     * creates a new LSCInteractionOperand and adds it to the LSCCombinedFragment
     * @param name - the name for the new LSCInteractionOperand
     * @return the new LSCInteractionOperand
     */
    @RedirectMethod(methodName="createOperand")
    public LSCInteractionOperand createLSCOperand(String name);
    
    /**
     * @return an EList of the LSCInteractionOperand objects this LSCCombinedFragment covers.
     */
    @RedirectMethod(methodName="getOperands")
    public EList<LSCInteractionOperand> getLSCOperands();
	
	/**
	 * sets the lscID of the LSCCombinedFragment
	 */
	@Profile
	public void setLscId(String lscID);
	
	/**
	 * @return the lscID of the LSCCombinedFragment
	 */
	@Profile
	public String getLscId();
	
	
	/**
	 * Sets the iterationsCount property of this LSCCombinedFragment.
	 * If greater than 0, generates an InstanceValue object of a LiteralInteger with the passed value and sets it to the iterationsCount property of the 
	 * LoopBounds object which calls this function.
	 * If less than 0, generates an InstanceValue object of a LiteralUnlimitedNatural with the passed value and sets it to the iterationsCount property of the 
	 * LoopBounds object which calls this function.
	 * If equal to 0, generates an InstanceValue object of a LiteralUnlimitedNatural with a value of '*' and sets it to the iterationsCount property of the 
	 * LoopBounds object which calls this function. (Note: the passed value 0 is only a default value - will generate an '*' if provided any integer which equals 0) 
	 * 
	 * 
	 */
	public void setLoopIterations(int iterations);
	
	/**
	 * Initializes this LSCCombinedFragment as a LOOP fragment. Sets its name and the iterationsCount property.
	 * 
	 * If LOOP has no lifelines, adds the LSC's mainchart as a coveredLifeline.
	 * Else, for each entry in the lifelines list- adds it as a coveredLifeline.
	 * 
	 * If the iterations count is greater than 0, generates an InstanceValue object of a LiteralInteger with the passed value and sets it to the iterationsCount property of the 
	 * LoopBounds object which calls this function.
	 * If the iterations count is less than 0, generates an InstanceValue object of a LiteralUnlimitedNatural with the passed value and sets it to the iterationsCount property of the 
	 * LoopBounds object which calls this function.
	 * If the iterations count is equal to 0, generates an InstanceValue object of a LiteralUnlimitedNatural with a value of '*' and sets it to the iterationsCount property of the 
	 * LoopBounds object which calls this function. (Note: the passed value 0 is only a default value - will generate an '*' if provided any integer which equals 0)
	 * 
	 * @param name - the name of the LSCCombinedFragment
	 * @param lifelines - a list of the LSCLifeline objects this LSCCombinedFragment is composed of.
	 * @param loopIterations - an integer value equal to the number of times this loop will be executed.
	 * 
	 * @return the InteractionOperand provided in the list of operands returned by the CombinedFragment
	 */
	public InteractionOperand initLSCLoopFragment(String name, List<LSCLifeline> lifelines, int loopIterations);
	
	/**
	 * Initializes this LSCCombinedFragment as a SubChart fragment. Sets its name and the relativeIterationsCount property. In addition, sets its color to Turquoise.
	 * 
	 * If SubChart has no lifelines, adds the LSC's mainchart as a coveredLifeline.
	 * Else, for each entry in the lifelines list- adds it as a coveredLifeline.
	 *
	 * @param name - the name of the LSCCombinedFragment
	 * @param lifelines - a list of the LSCLifeline objects this LSCCombinedFragment is composed of.
	 * 
	 * @return template fragment is created under this LSCCombinedFragment
	 */
	public InteractionOperand initLSCSubChartFragment(String name, List<LSCLifeline> lifelines);
	
	/**
	 * @return The default name for a loop fragment's inner InteractionOperand.
	 */
	public String getLSCLoopOperandName();
	
	/**
	 * Initializes this LSCCombinedFragment as an Alt fragment with N operands where N is the operandCount.
	 * Sets its name. In addition, sets its color to Red and the default initial value of its otherwiseValue property to false.
	 * 
	 * If Alt has no lifelines, adds the LSC's mainchart as a coveredLifeline.
	 * Else, for each entry in the lifelines list- adds it as a coveredLifeline.
	 * 
	 * @param name - the name of the LSCCombinedFragment
	 * @param lifelines - a list of the LSCLifeline objects this LSCCombinedFragment is composed of.
	 * @param operandCount - an integer value equal to the number of operands this fragment contains.
	 * 
	 */
	public void initLSCAltFragment(String name, List<LSCLifeline> lifelines, int operandCount);
	
	/**
	 * creates a new LSCInteractionOperand as an operand of an LSCCombinedFragment.
	 * Initializes the new operand with an opaque constraint, for opaque expressions.
	 * @param name - the name of the new LSCInteractionOperand.
	 * @param opaqueExpName - the name of the opaque expression.
	 * @return the newly created ConditionOperand.
	 */
	public LSCInteractionOperand createOpaqueOperand(String name, String opaqueExpName);
	
	/**
	 * creates a new LSCInteractionOperand as an operand of an LSCCombinedFragment. 
	 * Initializes the new operand with structured constraint expressions, for SmartPlay conditions.
	 * @param name - the name of the new LSCInteractionOperand.
	 * @param constrExpressions - a list of structured constraint expressions to add to this operand.
	 * @return the newly created ConditionOperand.
	 */
	public LSCInteractionOperand createSpoOperand(String name, List<LSCConstraintExpr> constrExpressions);	
	
	/**
	 * creates a new LSCInteractionOperand as an operand of an LSCCombinedFragment.
	 * Initializes the new operand with an 'TRUE' string in as an opaque expression.
	 * @return the newly created ConditionOperand.
	 */
	public LSCInteractionOperand createSpoOperandTrue();
	
	/**
	 * Searches through the LSCCombinedFragment operator&#39;s operands and removes the specified operand.
	 * @param operand - the LSCInteractionOperand to remove from the LSCCombinedFragment.
	 * @return true if the LSCInteractionOperand was found within the LSCCombinedFragment and removed successfully, false otherwise.
	 */
	public boolean removeOperand(InteractionOperand operand);
	
	/**
	 * Adds the specified LSC Lifeline to the list of Lifelines this LSC fragment covers.
	 * @param lifeline - the LSCLifeline whose representing class should be added to the list of LSCFragment covereds.
	 */
	public void addCoveredLifeline(LSCLifeline lifeline);
	
	/**
	 * Removes the specified LSC Lifeline to the list of Lifelines this LSC fragment covers.
	 * @param lifeline - the LSCLifeline whose representing class should be removed to the list of LSCFragment covereds.
	 * @return true if the LSCLifeline was successfully found and removed from the list of covered objects.
	 */
	public boolean removeCoveredLifeline(LSCLifeline lifeline);
	
}
