/*
 * Groups the modal attributes, temperature, execution kind and validity, shared by messages, state
 * invariants and state machine uses.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

public interface LSCModal {
    @Profile void setTemperature(Temperature temperature);
    @Profile Temperature getTemperature();
    @Profile void setExecution(ExecutionKind executionKind);
    @Profile ExecutionKind getExecution();
    @Profile void setValid(boolean valid);
    @Profile boolean getValid();
}
