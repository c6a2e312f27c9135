/*
 * Implements the six string properties of LSCState on top of UML2's StateImpl, each as a setter
 * and getter that go through one StereotypeHandler. Every key is the accessor name without its get
 * or set prefix. For example, setBlockedEvent2 stores under BlockedEvent2, and getBlockedEvent2
 * reads that same key and casts it to String. Renaming a key on only one side breaks the pairing
 * between setter and getter.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext.generated;

import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCState;

import org.eclipse.uml2.uml.internal.impl.StateImpl;

@SuppressWarnings("serial")
public abstract class LSCStateGenerated extends StateImpl implements LSCState {

    /**
     * Bound to this state and the package-name string, which every accessor below passes again on
     * each call.
     */
    private StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.test.user_ext");

    private ListFilter filter;

    @Override
    public void setRequestedEvent1(String value) {
        // The requested-event keys are RequestedEvent1, RequestedEvent2 and RequestedEvent3. Each
        // is written only by its own setter.
        stereotypeHandler.setValue("RequestedEvent1", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public String getRequestedEvent1() {
        // A non-String stored value makes the cast throw ClassCastException; a null is returned as
        // null.
        return (String)stereotypeHandler.getValue("RequestedEvent1", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public void setRequestedEvent2(String value) {
        stereotypeHandler.setValue("RequestedEvent2", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public String getRequestedEvent2() {
        return (String)stereotypeHandler.getValue("RequestedEvent2", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public void setRequestedEvent3(String value) {
        stereotypeHandler.setValue("RequestedEvent3", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public String getRequestedEvent3() {
        return (String)stereotypeHandler.getValue("RequestedEvent3", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    /**
     * The blocked-event keys BlockedEvent1 to BlockedEvent3 are separate from the requested-event
     * keys, so setting one group never changes the other.
     */
    @Override
    public void setBlockedEvent1(String value) {
        stereotypeHandler.setValue("BlockedEvent1", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public String getBlockedEvent1() {
        // Reads the key written by setBlockedEvent1; it must stay identical to that setter's key.
        return (String)stereotypeHandler.getValue("BlockedEvent1", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public void setBlockedEvent2(String value) {
        stereotypeHandler.setValue("BlockedEvent2", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public String getBlockedEvent2() {
        return (String)stereotypeHandler.getValue("BlockedEvent2", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public void setBlockedEvent3(String value) {
        stereotypeHandler.setValue("BlockedEvent3", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public String getBlockedEvent3() {
        return (String)stereotypeHandler.getValue("BlockedEvent3", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

}
