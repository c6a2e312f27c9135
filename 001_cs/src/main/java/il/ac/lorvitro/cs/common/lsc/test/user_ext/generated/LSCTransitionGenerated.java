/*
 * Implements the Type property of LSCTransition on top of UML2's TransitionImpl, storing an
 * EventType through a per-instance StereotypeHandler under the key Type and the package-name
 * string. The order of getter and setter in the class has no effect. Only the shared key links
 * them.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext.generated;

import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.EventType;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCTransition;

import org.eclipse.uml2.uml.internal.impl.TransitionImpl;

@SuppressWarnings("serial")
public abstract class LSCTransitionGenerated extends TransitionImpl implements LSCTransition {

    private StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.test.user_ext");

    private ListFilter filter;

    @Override
    public EventType getType() {
        // A stored value that is not an EventType throws ClassCastException; a null is returned as
        // null.
        return (EventType)stereotypeHandler.getValue("Type", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public void setType(EventType value) {
        stereotypeHandler.setValue("Type", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

}
