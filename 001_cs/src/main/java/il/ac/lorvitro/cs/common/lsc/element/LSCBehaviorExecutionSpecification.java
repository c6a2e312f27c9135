/*
 * Extends the UML behavior execution specification with access to its associated LSCMessage.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import org.eclipse.uml2.uml.BehaviorExecutionSpecification;

public interface LSCBehaviorExecutionSpecification extends
		BehaviorExecutionSpecification {
	
	public LSCMessage getMessage();
}
