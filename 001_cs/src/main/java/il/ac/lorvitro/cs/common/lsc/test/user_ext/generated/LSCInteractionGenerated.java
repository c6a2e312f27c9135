/*
 * Implements the profile accessors of the user_ext LSCInteraction on top of LSCInteractionImpl by
 * handing each one to a single StereotypeHandler. Every setter passes a property name and a value.
 * Every getter reads the same name back and casts the result to the declared type. Each call also
 * repeats the package-name string the handler was built with, and a setter and its getter must use
 * the same key string or values will not round-trip.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCInteractionImpl;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;
import il.ac.lorvitro.cs.common.lsc.test.myenum;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCInteraction;

import org.eclipse.uml2.uml.Lifeline;

@SuppressWarnings("serial")
public abstract class LSCInteractionGenerated extends LSCInteractionImpl implements LSCInteraction {

    /**
     * Built once per instance at field initialization, so it exists before any accessor runs,
     * bound to this element and the package-name string.
     */
    private StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.test.user_ext");

    private ListFilter filter;

    @Override
    public void setIsTest(boolean value) {
        stereotypeHandler.setValue("IsTest", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public boolean getIsTest() {
        // The cast unboxes to boolean, so a null from the handler throws NullPointerException and
        // a non-Boolean value throws ClassCastException.
        return (Boolean)stereotypeHandler.getValue("IsTest", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public void setLL(Lifeline value) {
        stereotypeHandler.setValue("LL", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public Lifeline getLL() {
        return (Lifeline)stereotypeHandler.getValue("LL", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public void setaLL1(myenum value) {
        stereotypeHandler.setValue("aLL1", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public myenum getaLL1() {
        // As with every getter, the stored value must be a myenum or the cast throws
        // ClassCastException.
        return (myenum)stereotypeHandler.getValue("aLL1", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

}
