/*
 * Implements the X property of the user_ext LSCLifeline on top of LSCLifelineImpl. setX stores the
 * value and getX reads it back, both under the key X through a StereotypeHandler bound to this
 * element and the package-name string.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext.generated;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCLifelineImpl;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCLifeline;

@SuppressWarnings("serial")
public abstract class LSCLifelineGenerated extends LSCLifelineImpl implements LSCLifeline {

    private StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.test.user_ext");

    private ListFilter filter;

    @Override
    public void setX(String value) {
        stereotypeHandler.setValue("X", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public String getX() {
        // A stored value that is not a String makes this cast throw ClassCastException; a null
        // passes through as null.
        return (String)stereotypeHandler.getValue("X", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

}
