package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import java.util.List;

import org.eclipse.uml2.uml.Collaboration;

public interface LSCCollaboration extends Collaboration {

	/**
	 * initializes and adds a new LSCInteraction object to the Collaboration Object
	 */
	public LSCInteraction createLSC(String name);
	
	/**
	 * initializes and adds a new LSCInteraction object to the Collaboration Object.
	 * In addition, initializes a new ConditionOperand object under the LSC's mainchart with the specified iterationCount
	 */
	public LSCInteraction createLSC(String name, int iterationCount);
	
	/**
	 * @param name - name of the LSCInteraction
	 * @return the LSCInteraction with the specified name, if it belongs to this collaboration
	 */
	public LSCInteraction getInteractionByName(String name);
	
	/**
	 * creates and adds to the Collaboration object a new LSCInteraction section identical to the received argument.
	 * @param original - the LSCInteraction to be copied.
	 * @return the newly created LSCInteraction.
	 */
	public LSCInteraction createSuch(LSCInteraction original);
	
	/**
	 * 
	 * @return a list of all LSCInteractions belonging to this Collaboration
	 */
	public List<LSCInteraction> getAllInteractions();

	/**
	 * sets the lscID of the Collaboration object
	 */
	@Profile
	public void setLscId(String lscId);

	/**
	 * @return the lscID of the Collaboration object
	 */
	@Profile
	public String getLscId();
	
	/**
	 * Searches through the collaboration&#39;s interactions and removes the specified LSC.
	 * @param lsc - the LSC to remove from the collaboration.
	 */
	public void removeLSC(LSCInteraction lsc);
	
	/**
	 * Using the specified lscId, searches within the collaboration for the LSC with the matching lscId in its data structure.
	 * @param lscId - the Id used to match the captured LSC chart.
	 * @return the captured LSC chart that matches the specified lscId.
	 */
	public LSCInteraction getLSCInteractionById(String lscId);
}
