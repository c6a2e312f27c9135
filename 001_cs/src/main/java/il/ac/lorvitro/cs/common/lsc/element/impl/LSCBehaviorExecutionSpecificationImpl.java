/*
 * Finds the message of a behavior execution specification through its start occurrence, and
 * returns null when no start occurrence is set.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCBehaviorExecutionSpecification;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCBehaviorExecutionSpecificationGenerated;

import org.eclipse.uml2.uml.Message;

public class LSCBehaviorExecutionSpecificationImpl extends LSCBehaviorExecutionSpecificationGenerated implements
        LSCBehaviorExecutionSpecification {

    @Override
    public LSCMessage getMessage() {
        // the message is taken from the start occurrence
        if (getStart() == null)
            return null;
        // The start must be an LSCMessageOccurrenceSpecificationImpl, because any other occurrence
        // type makes this cast throw ClassCastException.
        Message message = ((LSCMessageOccurrenceSpecificationImpl) getStart()).getMessage();
        return (LSCMessage) message;
    }
}
