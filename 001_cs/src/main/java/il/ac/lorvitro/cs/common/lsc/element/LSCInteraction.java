package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.annotations.RedirectMethod;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Property;

/**
 * an LSC chart
 * </pre>
 * The following features are supported:
 * </p>
 * <ul<li/>
 * </p>
 */
public interface LSCInteraction extends Interaction {

	public String getID();

	/**
	 * Sets the description property of the LSC Interaction.
	 */
	@Profile
	public void setDescription(String description);

	/**
	 * @return the description property of the LSC Interaction.
	 */
	@Profile
	public String getDescription();

	/**
	 * Sets the syntaxTree of the LSCInteraction.
	 * @param syntax - the tree in string form.
	 */
	@Profile
	public void setSyntaxTree(String syntax);

	/**
	 * @return the syntax tree of the LSCInteraction,
	 *         in its string form.
	 */
	@Profile
	public String getSyntaxTree();

	/**
	 * Sets the requirement mode for the LSC: Existential, Universal or Committed.
	 */
	@Profile
	public void setMode(LSCMode mode);

	/**
	 * @return the current mode given to the LSC, either Existential or Universal
	 */
	@Profile
	public LSCMode getMode();

	/**
	 * Sets the LSC description property.
	 * LSC.isTest == True means the LSC is Test-only
	 */
	@Profile
	public void setIsTest(boolean isTest);

	/**
	 * @return true if the LSC description field has the property <b>Test</b> on
	 */
	@Profile
	public boolean getIsTest();

	/**
	 * Sets the LSC description property.
	 * LSC.isReference == True means the LSC is a Reference LSC
	 */
	@Profile
	public void setIsReference(boolean isReference);

	/**
	 * @return true if the LSC description field has the property <b>Reference</b> on
	 */
	@Profile
	public boolean getIsReference();

	/**
	 * Sets the lscID of the Interaction object
	 */
	@Profile
	public void setLscId(String lscId);

	/**
	 * @return the lscID of the Interaction object
	 */
	@Profile
	public String getLscId();

	/**
	 * Sets the containing collaboration of the Interaction object
	 */
	@Profile
	public void setLSCCollaboration(LSCCollaboration collaboration);

	/**
	 * gets the LSCCollaboration object containing the Interaction object
	 */
	@Profile
	public LSCCollaboration getLSCCollaboration();

	/**
	 * The Interaction object owns a Prechart object. Creates an ALT combined fragment
	 * and sets it as the Interaction object's prechart
	 * @return the newly created CombinedFragment.
	 **/
	public LSCCombinedFragment createLSCPrechart();

	/**
	 * The Interaction object owns a Mainchart. Creates an ALT combined fragment
	 * and sets it as the Interaction object's mainchart
	 * @return the newly created CombinedFragment.
	 **/
	public LSCCombinedFragment createLSCMainchart();

	/**
	 * Initializes a new InteractionPart object with the specified name
	 * and sets it under the Interaction object's
	 * participants EList
	 * @return the new LSC Lifeline
	 **/
	@RedirectMethod(methodName = "createLifeline")
	public LSCLifeline createLSCLifeline(String name);

	/**
	 * Initializes an LSC Lifeline with the specified InteractionParameters
	 * and sets it under the Interaction's list of Lifelines (participants)
	 * @param name - the name of the lifeline to create
	 * @param lifelineType - the LifelineType of the lifeline to create. If set to PREACTIVE, this lifeline represents an external phenomenon.
	 * @param binding - the Binding of the lifeline to create. If set to Static, this lifeline is a Conflux that will be compiled as one monitored lifeline.
	 * @return - the initialized Lifeline.
	 **/
	public LSCLifeline createLSCLifeline(String name, LifelineType lifelineType, Binding binding);
	
	/**
	 * Initializes an LSC Lifeline with the specified InteractionParameters
	 * and sets it under the Interaction's list of Lifelines (participants)
	 * @param name - the name of the lifeline to create
	 * @param representedName - the name of the class this lifeline represents. In this case, the lifeline will represent the instance and be given the same name.
	 * @param lifelineType - the LifelineType of the lifeline to create. If set to PREACTIVE, this lifeline represents an external phenomenon.
	 * @param binding - the Binding of the lifeline to create. If set to Static, this lifeline is a Conflux that will be compiled as one monitored lifeline.
	 * @return - the initialized Lifeline.
	 **/
	public LSCLifeline createLSCLifeline(String name, String representedName,
			LifelineType lifelineType, Binding binding);

	/**
	 * creates an LSC lifeline as a match to an existing one.
	 * @param original - the original lifeline to create a copy of.
	 * @return the newly created LSC lifeline
	 */
	public LSCLifeline createSuch(LSCLifeline original);

	/**
	 * Creates a new LSC Message and adds it at the end of the message
	 * list (fragmentEnds). The order of messages is determined by this list.
	 * @param name - the name of the message to create
	 * @return the newly created LSC Message.
	 **/
	public LSCMessage createLSCMessage(String name);

	/**
	 * Creates a new LSCMessage under the interaction object with the specified parameters and adds it to the Interaction object&#39;s message list (fragmentEnds).
	 * The order of messages is determined by this list.
	 * @param sendLifeline - the sending lifeline of the message
	 * @param receiveLifeline - the receiving lifeline of the message
	 * @param name - the name of the message
	 * @param temperature - the temperature of the message
	 * @param executionKind - the ExecutionKind of the message
	 * @return the LSCMessage.
	 */
	public LSCMessage createLSCMessage(LSCLifeline sendLifeline,
			LSCLifeline receiveLifeline, String name, Temperature temperature,
			ExecutionKind executionKind);

	/**
	 * Creates a new LSCMessage as a parallel operand into the given Operand with the specified parameters under the Interaction.
	 * Adds the newly created LSC Message into the messages list (fragmentEnds).
	 * The order of messages is determined by this list.
	 * @param sendLifeline - the sending lifeline of the message
	 * @param receiveLifeline - the receiving lifeline of the message
	 * @param name - the name of the message
	 * @param temperature - the temperature of the message
	 * @param executionKind - the ExecutionKind of the message
	 * @param operand - the operand in which the message should be added.
	 * 
	 * @return the LSCMessage.
	 */
	public LSCMessage createLSCMessage(LSCLifeline sendLifeline,
			LSCLifeline receiveLifeline, String name, Temperature temperature,
			ExecutionKind executionKind, InteractionOperand operand);

	/**
	 * Creates a new LSCMessage under the interaction object with the specified parameters and adds it to the Interaction object&#39;s message list (fragmentEnds).
	 * The order of messages is determined by this list.
	 * @param sendLifeline - the sending lifeline of the message
	 * @param receiveLifeline - the receiving lifeline of the message
	 * @param name - the name of the message
	 * @param parameters - The parameters of the associated signature (if set)
	 * @param signature - the name of the signature
	 * @param action - the action on the property to be executed on the receiving lifeline
	 * @param property - the property to be set/increased/decreased.
	 * @param temperature - The message temperature, either hot (<b>true</b>) or cold (<b>false</b>)
	 * @param executionKind - the ExecutionKind of the message
	 * 
	 *@return the LSCMessage.
	 */
	public LSCMessage createLSCMessage(LSCLifeline sendLifeline,
			LSCLifeline receiveLifeline, String name,
			List<MessageParameter> parameters, String signature,
			LSCActionOnProperty action, Property property,
			Temperature temperature, ExecutionKind executionKind);

	/**
	 * Creates a new LSCMessage as a parallel operand into the given Operand with the specified parameters under the Interaction.
	 * Adds the newly created LSC Message into the messages list (fragmentEnds).
	 * The order of messages is determined by this list.
	 * @param sendLifeline - the sending lifeline of the message
	 * @param receiveLifeline - the receiving lifeline of the message
	 * @param name - the name of the message
	 * @param parameters - The parameters of the associated signature (if set)
	 * @param signature - the name of the signature
	 * @param action - the action on the property to be executed on the receiving lifeline
	 * @param property - the property to be set/increased/decreased.
	 * @param temperature - The message temperature, either hot (<b>true</b>) or cold (<b>false</b>)
	 * @param executionKind - the ExecutionKind of the message
	 * @param operand - the operand in which the message should be added.
	 * 
	 * @return the LSCMessage.
	 */
	public LSCMessage createLSCMessage(LSCLifeline sendLifeline,
			LSCLifeline receiveLifeline, String name,
			List<MessageParameter> parameters, String signature,
			LSCActionOnProperty action, Property property,
			Temperature temperature, ExecutionKind executionKind,
			InteractionOperand operand);

	/**
	 * Creates a new LSCMessage under the interaction object with the specified parameters and adds it to the Interaction object&#39;s message list (fragmentEnds).
	 * The order of messages is determined by this list.
	 * @param sendLifeline - the sending lifeline of the message
	 * @param receiveLifeline - the receiving lifeline of the message
	 * @param name - the name of the message
	 * @param parameters - The parameters of the associated signature (if set)
	 * @param signature - the name of the signature
	 * @param temperature - The message temperature, either hot (<b>true</b>) or cold (<b>false</b>)
	 * @param executionKind - the ExecutionKind of the message
	 * 
	 * @return the LSCMessage.
	 */
	public LSCMessage createLSCMessage(LSCLifeline sendLifeline,
			LSCLifeline receiveLifeline, String name,
			List<MessageParameter> parameters, String signature,
			Temperature temperature, ExecutionKind executionKind);

	/**
	 * Creates a new LSCMessage as a parallel operand into the given Operand with the specified parameters under the Interaction.
	 * Adds the newly created LSC Message into the messages list (fragmentEnds).
	 * The order of messages is determined by this list.
	 * @param sendLifeline - the sending lifeline of the message
	 * @param receiveLifeline - the receiving lifeline of the message
	 * @param name - the name of the message
	 * @param parameters - The parameters of the associated signature (if set)
	 * @param signature - the name of the signature
	 * @param temperature - The message temperature, either hot (<b>true</b>) or cold (<b>false</b>)
	 * @param executionKind - the ExecutionKind of the message
	 * @param operand - the operand in which the message should be added.
	 * 
	 * @return the LSCMessage.
	 */
	public LSCMessage createLSCMessage(LSCLifeline sendLifeline,
			LSCLifeline receiveLifeline, String name,
			List<MessageParameter> parameters, String signature,
			Temperature temperature, ExecutionKind executionKind,
			InteractionOperand operand);

	/**
	 * Creates a new LSCMessage under the interaction object with the specified parameters and adds it to the Interaction object&#39;s message list (fragmentEnds).
	 * The order of messages is determined by this list.
	 * @param sendLifeline - the sending lifeline of the message
	 * @param receiveLifeline - the receiving lifeline of the message
	 * @param name - the name of the message
	 * @param parameters - The parameters of the associated signature (if set)
	 * @param signature - the name of the signature
	 * @param temperature - The message temperature, either hot (<b>true</b>) or cold (<b>false</b>)
	 * @param executionKind - the ExecutionKind of the message
	 * @param flowType - the MessageFlowType of the new message
	 * @param forbiddenLevel - the ForbiddenLevel of the new message
	 * 
	 * @return the LSCMessage.
	 */
	public LSCMessage createLSCMessage(LSCLifeline sendLifeline,
			LSCLifeline receiveLifeline, String name,
			List<MessageParameter> parameters, String signature,
			Temperature temperature, ExecutionKind executionKind,
			InteractionOperand operand, MessageFlowType flowType,
			ForbiddenLevel forbiddenLevel);

	/**
	 * creates an LSCMessage with the specified message parameters.
	 * @param send - the sending lifeline of the message
	 * @param receive - the receiving lifeline of the message
	 * @param temp - the temperature of the message
	 * @param eKind - the execution kind of the message
	 * @param name - the name of the message
	 * @param signature - the name of the signature
	 * @param messageParams - The parameters of the associated signature (if set)
	 */
	public LSCMessage createLSCMessage(LSCLifeline send, LSCLifeline receive,
			Temperature temp, ExecutionKind eKind, String name, String signature, MessageParameter... messageParams);
	
	/**
	 * creates a duplicate of an existing message, as a parallel fragment of the specified operand.
	 * @param original - the existing message to create a new parallel copy of
	 * @param operand - the operand in which the new message should be placed
	 * @return the newly created message
	 */
	public LSCMessage createSuch(LSCMessage original, InteractionOperand operand);
	
	/**
	 * Initializes an LSCInteractionUse with the specified name and lifeline under the Interaction object's fragments EList.
	 * Naturally adds it to the Interaction's list of fragments at the end (ever-growing).
	 * @param name - name of the LSCInteractionUse
	 * @param lifeline - the lifeline for which the LSCInteractionUse should be added to the fragments list
	 * @param refName - the name of the corresponding reference chart
	 * @return the newly created interaction use.
	 */
	public LSCInteractionUse createLSCInteractionUse(String name,
			LSCLifeline lifeline, String refName);
	
	/**
	 * Initializes an LSCInteractionUse with the specified name and lifeline under the Interaction object's fragments EList.
	 * Naturally adds it to the Interaction's list of fragments at the end (ever-growing).
	 * @param name - name of the LSCInteractionUse
	 * @param lifeline - the lifeline for which the LSCInteractionUse should be added to the fragments list
	 * @param refChart - the Reference Chart
	 * @return the newly created interaction use.
	 */
	public LSCInteractionUse createLSCInteractionUse(String name,
			LSCLifeline lifeline, LSCInteraction refChart);
	
	/**
	 * Initializes an LSCInteractionUse with the specified name and List of Lifelines under the Interaction object's fragments EList.
	 * Naturally adds it to the Interaction's list of fragments at the end (ever-growing).
	 * @param name - name of the LSCInteractionUse
	 * @param lifelines - the List of lifelines for which the LSCInteractionUse should be added to the fragments list
	 * @param refName - the name of the corresponding reference chart
	 * @return the newly created interaction use.
	 */
	public LSCInteractionUse createLSCInteractionUse(String name,
			List<LSCLifeline> lifelines, String refName);
	
	/**
	 * Initializes an LSCInteractionUse with the specified name and List of Lifelines under the Interaction object's fragments EList.
	 * Naturally adds it to the Interaction's list of fragments at the end (ever-growing).
	 * @param name - name of the LSCInteractionUse
	 * @param lifelines - the List of lifelines for which the LSCInteractionUse should be added to the fragments list
	 * @param refChart - the LSCInteraction Reference Chart
	 * @return the newly created interaction use.
	 */
	public LSCInteractionUse createLSCInteractionUse(String name,
			List<LSCLifeline> lifelines, LSCInteraction refChart);
	
	/**
	 * Initializes an LSCInteractionUse as a parallel fragment of a given Operand with the specified
	 * name and List of Lifelines under the Interaction object.
	 * Adds it to the Interaction's list of fragments at the end (ever-growing).
	 * @param name - name of the LSCInteractionUse
	 * @param lifelines - the List of lifelines for which the LSCInteractionUse should be added to the fragments list
	 * @param refName - the name of the corresponding reference chart
	 * @param operand - the operand in which the Interaction Use should be added.
	 * @return the newly created interaction use.
	 */
	public LSCInteractionUse createLSCInteractionUse(String name,
			List<LSCLifeline> lifelines, String refName,
			InteractionOperand operand);
	
	/**
	 * Initializes an LSCInteractionUse as a parallel fragment of a given Operand with the specified
	 * name and List of Lifelines under the Interaction object.
	 * Adds it to the Interaction's list of fragments at the end (ever-growing).
	 * @param name - name of the LSCInteractionUse
	 * @param lifelines - the List of lifelines for which the LSCInteractionUse should be added to the fragments list
	 * @param refChart - the LSCInteraction Reference Chart
	 * @param operand - the operand in which the Interaction Use should be added.
	 * @return the newly created interaction use.
	 */
	public LSCInteractionUse createLSCInteractionUse(String name,
			List<LSCLifeline> lifelines, LSCInteraction refChart,
			InteractionOperand operand);

	/**
	 * Initializes an LSC Loop combined fragment with the specified iterationsCount and name and adds it under the Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC loop&#39;s name
	 * @param lifeline - the lifeline to which the loop operand should be added
	 * @param iterationsCount - the number of loop iterations
	 * @return The newly created loop fragment
	 */
	public LSCCombinedFragment createLSCLoopFragment(String name,
			LSCLifeline lifeline, int iterationsCount);
	
	/**
	 * Initializes an LSC Loop combined fragment with the specified iterationsCount and name and adds it under the specified
	 * InteractionOperand of the specified Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC loop&#39;s name
	 * @param lifeline - the lifeline to which the loop operand should be added
	 * @param iterationsCount - the number of loop iterations
	 * @param operand - the operand in which the loop fragment should be added
	 * @return The newly created loop fragment
	 */
	public LSCCombinedFragment createLSCLoopFragment(String name,
			LSCLifeline lifeline, int iterationsCount, InteractionOperand operand);
	
	/**
	 * Initializes an LSC Loop combined fragment with the specified iterationsCount and name and adds it under the Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC loop&#39;s name
	 * @param lifelines - list of the lifelines to which the loop operand should be added
	 * @param iterationsCount - the number of loop iterations
	 * @return The newly created loop fragment
	 */
	public LSCCombinedFragment createLSCLoopFragment(String name,
			List<LSCLifeline> lifelines, int iterationsCount);
	
	/**
	 * Initializes an LSC Loop combined fragment with the specified iterationsCount and name and adds it under the specified
	 * InteractionOperand of the specified Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC loop&#39;s name
	 * @param lifelines - list of the lifelines to which the loop operand should be added
	 * @param iterationsCount - the number of loop iterations
	 * @return The newly created loop fragment
	 */
	public LSCCombinedFragment createLSCLoopFragment(String name,
			List<LSCLifeline> lifelines, int iterationsCount, InteractionOperand operand);

	/**
	 * Initializes an LSC SubChart fragment with the specified iterationsCount and name and adds it under the Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC loop&#39;s name
	 * @param lifeline - the lifelines to which the subchart operand should be added
	 * @return The newly created subchart fragment
	 */
	public LSCCombinedFragment createLSCSubChartFragment(String name,
			LSCLifeline lifeline);
	
	/**
	 * Initializes an LSC SubChart fragment with the specified iterationsCount and name and adds it under the specified
	 * InteractionOperand of the Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC loop&#39;s name
	 * @param lifeline - the lifelines to which the subchart operand should be added
	 * @param operand - the operand to which the subchart fragment shall be added
	 * @return The newly created subchart fragment
	 */
	public LSCCombinedFragment createLSCSubChartFragment(String name,
			LSCLifeline lifeline, InteractionOperand operand);

	/**
	 * Initializes an LSC SubChart fragment with the specified iterationsCount and name and adds it under the Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC loop&#39;s name
	 * @param lifelines - the List of lifelines to which the subchart operand should be added
	 * @return The newly created subchart fragment
	 */
	public LSCCombinedFragment createLSCSubChartFragment(String name,
			List<LSCLifeline> lifelines);
	
	/**
	 * Initializes an LSC SubChart fragment with the specified iterationsCount and name and adds it under the specified
	 * InteractionOperand of the specified Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC loop&#39;s name
	 * @param lifelines - the List of lifelines to which the subchart operand should be added
	 * @param operand - the operand to which the subchart fragment shall be added
	 * @return The newly created subchart fragment
	 */
	public LSCCombinedFragment createLSCSubChartFragment(String name,
			List<LSCLifeline> lifelines, InteractionOperand operand);

	/**
	 * Initializes an LSC Alt combined fragment with the specified operandCount, for Condition elements and adds it under the Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC alt&#39;s name
	 * @param lifeline - the lifeline to which the Alt operator should be added
	 * @param operandCount - the number of operands to create for the Alt operator
	 * @return The newly created LSCCombinedFragment
	 */
	public LSCCombinedFragment createLSCAltFragment(String name,
			LSCLifeline lifeline, int operandCount);
	
	/**
	 * Initializes an LSC Alt combined fragment with the specified operandCount, for Condition elements and adds it under the specified InteractionOperand
	 * of the Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC alt&#39;s name
	 * @param lifeline - the lifeline to which the Alt operator should be added
	 * @param operandCount - the number of operands to create for the Alt operator
	 * @param operand - the operand to which the Alt fragment shall be added
	 * @return The newly created LSCCombinedFragment
	 */
	public LSCCombinedFragment createLSCAltFragment(String name,
			LSCLifeline lifeline, int operandCount, InteractionOperand operand);
	
	/**
	 * Initializes an LSC Alt combined fragment with the specified operandCount, for Condition elements and adds it under the Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC alt&#39;s name
	 * @param lifelines - the list of lifelines to which the Alt operator should be added
	 * @param operandCount - the number of operands to create for the Alt operator
	 * @return The newly created LSCCombinedFragment
	 */
	public LSCCombinedFragment createLSCAltFragment(String name,
			List<LSCLifeline> lifelines, int operandCount);
	
	/**
	 * Initializes an LSC Alt combined fragment with the specified operandCount, for Condition elements and adds it under the specified InteractionOperand
	 * of the specified Interaction object's fragmentEnds EList.
	 * Calls for explicit initialization, to enable later identification of the object as a loop fragment.
	 * @param name - The LSC alt&#39;s name
	 * @param lifelines - the list of lifelines to which the Alt operator should be added
	 * @param operandCount - the number of operands to create for the Alt operator
	 * @return The newly created LSCCombinedFragment
	 */
	public LSCCombinedFragment createLSCAltFragment(String name,
			List<LSCLifeline> lifelines, int operandCount, InteractionOperand operand);

	/**
	 * creates duplicate of an existing LSCCombinedFragment as a parallel to the specified operand
	 * @param original - the existing LSCCombinedFragment whose operands will be copied for the new element
	 * @param operand - the operand in which the new LSCCombinedFragment should be placed
	 * @return the new LSCCombinedFragment that matches the original
	 */
	public LSCCombinedFragment createSuch(LSCCombinedFragment original,
			InteractionOperand operand);

	/**
	 * Initializes an LSC Opaque Condition fragment with the specified opaque expression name and adds it under the Interaction object's fragmentEnds EList.
	 * A convenience method to simplify creation of a Condition under the Prechart or Mainchart of the Interaction object.
	 * @param name - The Condition element&#39;s name
	 * @param lifeline - the lifeline to which the Opaque Condition element should be added
	 * @param opaqueExpName - the name of the opaque expression this Condition element presents.
	 * @return the LSCStateInvariant created.
	 
	 */
	public LSCStateInvariant createLSCOpaqueCondition(String name,
			LSCLifeline lifeline, String opaqueExpName);
	
	/**
	 * Initializes an LSC Opaque Condition fragment with the specified opaque expression name and adds it under the specified InteractionOperand
	 * of the Interaction object's fragmentEnds EList of the specified Interaction object.
	 * A convenience method to simplify creation of a Condition under the Prechart or Mainchart of the Interaction object.
	 * @param name - The Condition element&#39;s name
	 * @param lifeline - the lifeline to which the Opaque Condition element should be added
	 * @param opaqueExpName - the name of the opaque expression this Condition element presents.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createLSCOpaqueCondition(String name,
			LSCLifeline lifeline, String opaqueExpName,
			InteractionOperand operand);
	
	/**
	 * Initializes an LSC Opaque Condition fragment with the specified opaque expression name and adds it under the Interaction object's fragmentEnds EList.
	 * A convenience method to simplify creation of a Condition under the Prechart or Mainchart of the Interaction object.
	 * @param name - The Condition element&#39;s name
	 * @param lifelines - the list of lifelines to which the Opaque Condition element should be added
	 * @param opaqueExpName - the name of the opaque expression this Condition element presents.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createLSCOpaqueCondition(String name,
			List<LSCLifeline> lifelines, String opaqueExpName);
	
	/**
	 * Initializes an LSC Opaque Condition fragment with the specified opaque expression name and adds it under the specified InteractionOperand
	 * of the Interaction object's fragmentEnds EList.
	 * A convenience method to simplify creation of a Condition under the Prechart or Mainchart of the specified Interaction object.
	 * @param name - The Condition element&#39;s name
	 * @param lifelines - the list of lifelines to which the Opaque Condition element should be added
	 * @param opaqueExpName - the name of the opaque expression this Condition element presents.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createLSCOpaqueCondition(String name,
			List<LSCLifeline> lifelines, String opaqueExpName,
			InteractionOperand operand);

	/**
	 * Initializes an LSC Structured Condition fragment with the specified name and iterationsCount and adds it under the Interaction object's fragmentEnds EList.
	 * A convenience method to simplify creation of a State Invariant under the Prechart or Mainchart of the Interaction object.
	 * @param name - The LSC Condition&#39;s name, as it would appear in the model.
	 * @param lifeline - the lifelines to which the structured Condition element should be added
	 * @param constrExpressions - a list of structured constraint expressions to add to the State Invariant.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createStructuredCondition(String name,
			LSCLifeline lifeline, List<LSCConstraintExpr> constrExpressions);
	
	/**
	 * Initializes an LSC Structured Condition fragment with the specified name and iterationsCount and adds it under the specified InteractionOperand
	 * of the Interaction object's fragmentEnds EList.
	 * A convenience method to simplify creation of a State Invariant under the Prechart or Mainchart of the Interaction object.
	 * @param name - The LSC Condition&#39;s name, as it would appear in the model.
	 * @param lifeline - the lifelines to which the structured Condition element should be added
	 * @param constrExpressions - a list of structured constraint expressions to add to the State Invariant.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createStructuredCondition(String name,
			LSCLifeline lifeline, List<LSCConstraintExpr> constrExpressions,
			InteractionOperand operand);
	
	/**
	 * Initializes an LSC Structured Condition fragment with the specified name and iterationsCount and adds it under the Interaction object's fragmentEnds EList.
	 * A convenience method to simplify creation of a State Invariant under the Prechart or Mainchart of the Interaction object.
	 * @param name - The LSC Condition&#39;s name, as it would appear in the model.
	 * @param lifelines - the list of lifelines to which the structured Condition element should be added
	 * @param constrExpressions - a list of structured constraint expressions to add to the State Invariant.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createStructuredCondition(String name,
			List<LSCLifeline> lifelines, List<LSCConstraintExpr> constrExpressions);
	
	/**
	 * Initializes an LSC Structured Condition fragment with the specified name and iterationsCount and adds it under the specified InteractionOperand
	 * of the Interaction object's fragmentEnds EList.
	 * A convenience method to simplify creation of a State Invariant under the Prechart or Mainchart of the Interaction object.
	 * @param name - The LSC Condition&#39;s name, as it would appear in the model.
	 * @param lifelines - the list of lifelines to which the structured Condition element should be added
	 * @param constrExpressions - a list of structured constraint expressions to add to the State Invariant.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createStructuredCondition(String name,
			List<LSCLifeline> lifelines, List<LSCConstraintExpr> constrExpressions,
			InteractionOperand operand);
	
	/**
	 * Initializes an LSC Sync Constraint fragment under the Interaction object using the specified List of Lifelines.
	 * A convenience method to simplify creation of a State Invariant that symbols a Syncronization Constraint.
	 * @param lifelines - the List of lifelines for which the Synchronization constraint should take affect.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createLSCSyncConstraint(List<LSCLifeline> lifelines);
	
	/**
	 * Initializes an LSC Sync Constraint fragment under the Interaction object using the specified Lifelines in the Array.
	 * A convenience method to simplify creation of a State Invariant that symbols a Syncronization Constraint.
	 * @param lifelines - array of lifelines for which the Synchronization constraint should take affect.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createLSCSyncConstraint(LSCLifeline... lifelines);
	
	/**
	 * Initializes an LSC Sync Constraint fragment under the specified InteractionOperand in the Interaction object using the specified List of Lifelines.
	 * A convenience method to simplify creation of a State Invariant that symbols a Syncronization Constraint.
	 * @param operand the operand under which the sync constraint shall be placed
	 * @param lifelines - the List of lifelines for which the Synchronization constraint should take affect.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createLSCSyncConstraint(InteractionOperand operand, List<LSCLifeline> lifelines);
	
	/**
	 * Initializes an LSC Sync Constraint fragment under the specified InteractionOperand in the Interaction object using the specified Lifelines in the array of Lifelines.
	 * A convenience method to simplify creation of a State Invariant that symbols a Syncronization Constraint.
	 * @param operand the operand under which the sync constraint shall be placed
	 * @param lifelines - array of lifelines for which the Synchronization constraint should take affect.
	 * @return the LSCStateInvariant created.
	 */
	public LSCStateInvariant createLSCSyncConstraint(InteractionOperand operand,
			LSCLifeline... lifelines);

	/**
	 * Initializes an LSC Enum Assignment fragment under the Interaction object with the specified name and adds it to the specified Lifeline.
	 * A convenience method to simplify creation of an Assignment under the Prechart or Mainchart of the Interaction object.
	 * @param name - the name of the new assignment
	 * @param argument - the argument to be assigned.
	 * @param value - the value to assign to the enumeration property.
	 * @param argType - the enumeration argument argument type: PreArgument or PostArgument. The property is of type enumeration.
	 * @param lifeline - the lifeline to which the argument property should be added
	 */
	public LSCStateInvariant createLSCAssignment(String name, String argument,
			String value, MessageArgType argType, LSCLifeline lifeline);
	
	/**
	 * Initializes an LSC Enum Assignment fragment under the Interaction object with the specified name and adds it to the specified List of Lifelines.
	 * A convenience method to simplify creation of an Assignment under the Prechart or Mainchart of the Interaction object.
	 * @param name - the name of the new assignment
	 * @param argumentType - the argument type to be assigned.
	 * @param value - the value to assign to the enumeration property.
	 * @param argType - the enumeration argument argument type: PreArgument or PostArgument. The property is of type enumeration.
	 * @param lifelines - list of lifelines to which the argument property should be added
	 * @param prechart - the operand under which the assignment should be added
	 */
	public LSCStateInvariant createLSCAssignment(String name,
			ArgumentType argumentType, String value, MessageArgType argType,
			List<LSCLifeline> lifelines, InteractionOperand prechart);

	/**
	 * Initializes an LSC Enum Assignment fragment under the Interaction object with the specified name and adds it under the Interaction object's
	 * fragmentEnds EList.
	 * A convenience method to simplify creation of an Assignment under the Prechart or Mainchart of the Interaction object.
	 * @param name - the name of the new assignment
	 * @param argument - the enumeration property to be assigned.
	 * @param value - the value to assign to the enumeration property.
	 * @param argType - the enumeration argument argument type: PreArgument or PostArgument. The property is of type enumeration.
	 */
	public LSCStateInvariant createLSCAssignment(String name, String argument,
			String value, MessageArgType argType, LSCLifeline lifeline, InteractionOperand operand);
	
	/**
	 * Initializes an LSC Enum Assignment fragment under the Interaction object with the specified name and adds it under the Interaction object's fragmentEnds EList.
	 * @param name - the name of the new assignment
	 * @param argument - the enumeration argument to be assigned.
	 * @param value - the value to assign to the enumeration property.
	 * @param argType - the enumeration argument argument type: PreArgument or PostArgument. 
	 * @param lifelines - the LSCLifelines providing scope for this assignment.
	 * The assignment contains structuredContraints in the ownedConstraints list.
	 */
	public LSCStateInvariant createLSCAssignment(String name, String argument,
			String value, MessageArgType argType, List<LSCLifeline> lifelines);
	
	/**
	 * Initializes an LSC Enum Assignment fragment under the Interaction object with the specified name and adds it under the Interaction object's fragmentEnds EList.
	 * @param name - the name of the new assignment
	 * @param argument - the enumeration argument to be assigned.
	 * @param value - the value to assign to the enumeration property.
	 * @param argType - the enumeration argument argument type: PreArgument or PostArgument. 
	 * @param lifelines - the LSCLifelines providing scope for this assignment.
	 * The assignment contains structuredContraints in the ownedConstraints list.
	 */
	public LSCStateInvariant createLSCAssignment(String name, String argument,
			String value, MessageArgType argType, List<LSCLifeline> lifelines, InteractionOperand operand);

	/**
	 * Initializes an LSC Assignment fragment under the Interaction object with the specified name and adds it under the Interaction object's fragmentEnds EList.
	 * The assignment is enumeration property assignment with PreArgument type.
	 * @param name - the name of the new assignment
	 * @param argumentType - the argument type to be assigned.
	 * @param value - the value to assign to the enumeration property.
	 * @param argType - the enumeration argument argument type: PreArgument or PostArgument. 
	 * The assignment contains structuredContraints in the ownedConstraints list.
	 */
	public LSCStateInvariant createLSCAssignment(String name,
			ArgumentType argumentType, String value, MessageArgType argType,
			List<LSCLifeline> lifelines);
	
	/**
	 * Initializes an LSC Assignment fragment under the Interaction object with the specified name and adds it under the Interaction object's fragmentEnds EList.
	 * The assignment is enumeration property assignment with PreArgument type.
	 * @param name - the name of the new assignment
	 * @param argumentType - the argument type to be assigned.
	 * @param value - the value to assign to the enumeration property.
	 * @param argType - the enumeration argument argument type: PreArgument or PostArgument. 
	 * The assignment contains structuredContraints in the ownedConstraints list.
	 */
	public LSCStateInvariant createLSCAssignment(String name,
			ArgumentType argumentType, String value, MessageArgType argType,
			LSCLifeline lifeline);
	
	
	/**
	 * Initializes an LSC Assignment fragment under the Interaction object with the specified name and adds it under the Interaction object's fragmentEnds EList.
	 * The assignment is enumeration property assignment with PreArgument type.
	 * @param name - the name of the new assignment
	 * @param argumentType - the argument type to be assigned.
	 * @param value - the value to assign to the enumeration property.
	 * @param argType - the enumeration argument argument type: PreArgument or PostArgument. 
	 * @param lifeline - the lifeline to which the assignment should belong
	 * The assignment contains structuredContraints in the ownedConstraints list.
	 */
	public LSCStateInvariant createLSCAssignment(String name, ArgumentType argumentType, String value, MessageArgType argType, LSCLifeline lifeline, InteractionOperand operand);

	/**
	 * creates a new operand and adds a matching covered lifeline for every lifeline in the specified list
	 * @param original - state invariant to mirror
	 * @param operand - operand into which the new state invariant should be inserted
	 * @return the newly created state invariant
	 */
	public LSCStateInvariant createSuch(LSCStateInvariant original,
			InteractionOperand operand);

	/**
	 * creates in interaction the functional class LSCStateMachine
	 * @param name
	 *            the name of the state machine
	 * @param lifeline
	 *            the lifeline which sending messages to the state machine
	 * @param temp
	 *            the temperature of the state machine
	 */
	public LSCStateMachine createLSCStateMachine(String name,
			LSCLifeline lifeline, Temperature temp);
	
	/**
	 * creates in interaction the functional class LSCStateMachine
	 * @param name
	 *            the name of the state machine
	 * @param lifelines
	 *            the list of lifelines which sending messages to the state machine
	 * @param temp
	 *            the temperature of the state machine
	 */
	public LSCStateMachine createLSCStateMachine(String name,
			List<LSCLifeline> lifelines, Temperature temp);
	
	/**
	 * creates in interaction the functional class LSCStateMachine under the specified operand
	 * @param name
	 *            the name of the state machine
	 * @param lifelines
	 *            the list of lifelines which sending messages to the state machine
	 * @param temp
	 *            the temperature of the state machine
	 */
	public LSCStateMachine createLSCStateMachine(String name,
			List<LSCLifeline> lifelines, Temperature temp,
			InteractionOperand operand);
	
	/**
	 * creates a new LSC state machine under the specified operand and covering the same lifeline.
	 * @param original - the existing state machine to copy.
	 * @return the newly created state machine.
	 */
	public LSCStateMachine createSuch(LSCStateMachine original);

	/**
	 * @return an EList of the LSCLifelines of this Interaction.
	 */
	@RedirectMethod(methodName = "getLifelines")
	public EList<LSCLifeline> getLSCLifelines();

	/**
	 * 
	 * @param name
	 *            - the name of the lifeline
	 * @return the LSCLifeline with the matching name, if exists
	 */
	@RedirectMethod(methodName = "getLifeline")
	public LSCLifeline getLSCLifeline(String name);

	/**
	 * @return an EList of the LSCMessages of this Interaction.
	 */
	@RedirectMethod(methodName = "getMessages")
	public EList<LSCMessage> getLSCMessages();

	/**
	 * @return an ordered list of the LSCMessages of this Interaction.
	 */
	public ArrayList<LSCMessage> getOrderedLSCMessages();

	/**
	 * 
	 * @param name
	 *            - the name of the message
	 * @return the LSCMessage with the matching name, if exists
	 */
	@RedirectMethod(methodName = "getMessage")
	public LSCMessage getLSCMessage(String name);

	/**
	 * @return an EList of the LSCCombinedFragments of this Interaction.
	 */
	@RedirectMethod(methodName = "getFragments")
	public EList<LSCCombinedFragment> getLSCFragments();

	/**
	 * 
	 * @param name
	 *            - the name of the fragment
	 * @return the LSCCombinedFragment with the matching name, if exists
	 */
	@RedirectMethod(methodName = "getFragment")
	public LSCCombinedFragment getLSCFragment(String name);

	/**
	 * 
	 * @return a list of LSCStateInvariant under interaction level.
	 */
	public List<LSCStateInvariant> getLSCStateInvariants();
	
	/**
	 * Prechart of this chart, of the kind createLSCPrechart creates.
	 */
	public LSCCombinedFragment getPrechart();

	/**
	 * Mainchart of this chart, of the kind createLSCMainchart creates. The two-argument createLSC
	 * in LSCCollaboration places a ConditionOperand under it.
	 */
	public LSCCombinedFragment getMainchart();

	/**
	 * Needs an LSCLifeline, whereas updateGlobalFragments accepts any UML Lifeline.
	 */
	public void addToPrechartMainchart(LSCLifeline lifeline);

	/**
	 * The parameter is a raw Class, so any class compiles, including ones that are not
	 * InteractionFragment subtypes. Results are typed as InteractionFragment, so callers must cast
	 * to the concrete kind.
	 */
	public List<InteractionFragment> getFragments(Class fragmentClass);

	/**
	 * 
	 * @return list of all fragments under Interaction recursively.
	 */
	public List<InteractionFragment> getFragmentsRecursively();

	/**
	 * Creates or removes (depends on isGlobalState) a global state invariant for
	 * the specified lifeline.
	 * 
	 * @param lifeline
	 *            - the Lifeline
	 * @param isGlobal
	 *            - determines if the lifeline is global or not.
	 * @return the new/removed StateInvariant, if it exists
	 */
	public List<LSCStateInvariant> updateGlobalFragments(Lifeline lifeline,
			boolean isGlobal);

	/**
	 * Searches through the Interaction Message&#39;s fragmentEnds and removes the specified message.
	 * @param message - the LSCMessage to remove.
	 * @return true if the LSCMessage was found within the fragment and removed successfully, false otherwise.
	 */
	public boolean removeLSCMessage(LSCMessage message);

	/**
	 * Searches through the Interaction Message&#39;s fragmentEnds and removes the specified StateInvariant.
	 * @param stateInv - the LSCStateInvariant to remove.
	 * @return true if the LSCMessage was found within the fragment and removed successfully, false otherwise.
	 */
	public boolean removeLSCStateInvariant(LSCStateInvariant stateInv);

	/**
	 * Searches through the Interaction Message&#39;s fragmentEnds and removes the specified fragment.
	 * @param lscFragment - the LSCCombinedFragment to remove.
	 * @return true if the LSCCombinedFragment was found within the fragment and removed successfully, false otherwise.
	 */
	public boolean removeLSCFragment(LSCCombinedFragment lscFragment);

	/**
	 * Searches through the Interaction Message&#39;s fragmentEnds and removes the specified operand.
	 * @param operand - the LSCInteractionOperand to remove from from the InteractionFragment.
	 * @return true if the LSCInteractionOperand was found within the Interaction Fragment and removed successfully, false otherwise.
	 */
	public boolean removeLSCOperand(InteractionOperand operand);

	/**
	 * Searches through the Interaction Message&#39;s fragmentEnds and removes the specified fragment.
	 * @param lscInteractionFragment - the InteractionFragment to remove.
	 * @return true if the InteractionFragment was found within the fragment and removed successfully, false otherwise.
	 */
	public boolean removeLSCInteractionFragment(
			InteractionFragment lscInteractionFragment);

	/**
	 * Searches through the Interaction Message&#39;s fragmentEnds and removes the specified state machine.
	 * @param stateMachine - the LSCStateMachine to remove.
	 * @return true if the LSCStateMachine was found within the fragment and removed successfully, false otherwise.
	 */
	public boolean removeLSCStateMachine(LSCStateMachine stateMachine);

	/**
	 * Searches through the Collaboration Object&#39;s packagedElements list and removes the specified lifeline.
	 * @param lifeline - the LSCLifeline to remove.
	 * @return true if the LSCLifeline was found within the Interaction and removed successfully, false otherwise.
	 */
	public boolean removeLSCLifeline(LSCLifeline lifeline);
	
	/**
	 * Creates a placeholder within the operand for all of the specified lifelines.
	 * @param lifelines - a list of the lifelines to place a placeholder at.
	 * @param operand - the operand to which the placeholder should be added.
	 * @return the placeholder StateInvariant created for the specified lifelines.
	 */
	public LSCStateInvariant createLSCPlaceholder(List<LSCLifeline> lifelines, LSCInteractionOperand operand);
	
	/**
	 * Creates a new LSC Loop Combined Fragment.
	 * @param name - the name of the new loop fragment.
	 * @param relativeIterationsTemp - the temperature of the new message. A relative <b>COLD</b> relativeIteration will be <b>INFINITE</b>, an <b>HOT</b> relativeIteration will be <b>EXACTLY ONCE</b>, a relativeIteration with no temperature set, will remain with a <b>null value.</b> (Note: <b>EXACTLY ONCE</b> means it's value is set to '1')
	 * @param lifelines - the list of lifelines to attach to the loop.
	 * @return the newly created LSCCombinedFragment that represents the new loop.
	 */
	public LSCCombinedFragment createLSCLoopFragment(String name, int relativeIterationsTemp, LSCLifeline... lifelines);
	
	/**
	 * Using the specified lscId, searches within the Collaboration for the LSCLifeline with the matching lscId in its data structure.
	 * @param lscId - the Id used to match the captured LSC chart.
	 * @return the captured LSC LSCLifeline that matches the specified lscId.
	 */
	public LSCLifeline getLSCLifelineById(String lscId);
	
	/**
	 * Using the specified lscId, searches within the Collaboration for the LSCMessage with the matching lscId in its data structure.
	 * @param lscId - the Id used to match the captured LSC chart.
	 * @return the captured LSCMessage that matches the specified lscId.
	 */
	public LSCMessage getLSCMessageById(String lscId);
	
	/**
	 * Using the specified lscId, searches within the Collaboration for the LSCStateInvariant with the matching lscId in its data structure.
	 * @param lscId - the Id used to match the captured LSC chart.
	 * @return the captured LSCStateInvariant that matches the specified lscId.
	 */
	public LSCStateInvariant getLSCStateInvariantById(String lscId);
	
	/**
	 * Using the specified lscId, searches within the Collaboration for the LSCStateMachine with the matching lscId in its data structure.
	 * @param lscId - the Id used to match the captured LSC chart.
	 * @return the captured LSCStateMachine that matches the specified lscId.
	 */
	public LSCStateMachine getLSCStateMachineById(String lscId);
	
	/**
	 * 
	 * @return a list of all LSCCombinedFragments belonging to this Interaction.
	 */
	public List<LSCCombinedFragment> getLSCCombinedFragments();
	
	/**
	 * Using the specified lscId, searches within the Collaboration for the LSCCombinedFragment with the matching lscId in its data structure.
	 * @param lscId - the Id used to match the captured LSC chart.
	 * @return the captured LSCCombinedFragment that matches the specified lscId.
	 */
	public LSCCombinedFragment getLSCCombinedFragmentById(String lscId);
	
	/**
	 * Typed on Object rather than a model type, so the compiler accepts any argument.
	 */
	public boolean contains(Object object);
	
	/**
	 * Entries are typed as Object, so each one must have its type checked before it is cast.
	 */
	public List<Object> getInteractionChildrenRecursively();
	
	/**
	 * Entries are typed as Object, so each one must have its type checked before it is cast, as
	 * with the recursive variant above.
	 */
	public List<Object> getInteractionDirectChildren();
	
	public void addMissingCoveredsOperand(InteractionOperand operand, List<LSCLifeline> coveredsFragment);
}
