/*
 * Makes a lifeline observable and placeable. Listeners register through java.beans. Geometry is a
 * single rectangle of four ints, with two-argument setter overloads that carry a layout flag. Two
 * setters record trace data: a binding and the name of a bound lifeline. String constants name the
 * properties and events that listeners can tell apart.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.runtime.LSCBinding;

import java.beans.PropertyChangeListener;

public interface LSCLifelineVisual extends LSCLifeline {

    //events
    public static final String PROPERTY_CHANGE_TRACE_BINDING_STATE = "ChangeTraceBindingState";
    public static final String PROPERTY_CHANGE_TRACE_NAME_OF_BOUNDED_LL = "ChangeTraceNameOfBoundedLL";

    /**
     * These six property names have no setter of their own in this interface, unlike the two trace
     * events above.
     */
    public static final String PROPERTY_TYPE="Type";
    public static final String PROPERTY_BINDING="Binding";
    public static final String PROPERTY_BINDING_EXPRESION="BindingExpression";
    public static final String PROPERTY_REPRESENTS="Represents";
    public static final String PROPERTY_POLYMORPHIC_SCOPE="PolymorphicScope";
    public static final String PROPERTY_HEAD_IMAGE="HeadImage";

    @Profile
    public void setX(int x);
    @Profile
    public int getX();
    @Profile
    public void setY(int y);
    @Profile
    public int getY();
    @Profile
    public void setWidth(int width);
    @Profile
    public int getWidth();
    @Profile
    public void setHeight(int height);
    @Profile
    public int getHeight();
    /**
     * Every geometry setter has a flag-taking overload here; the single-argument forms give
     * callers no way to choose shouldDoCoRegLayout.
     */
    @Profile
    public void setX(int x, boolean shouldDoCoRegLayout);
    @Profile
    public void setY(int y, boolean shouldDoCoRegLayout);
    @Profile
    public void setWidth(int width, boolean shouldDoCoRegLayout);
    @Profile
    public void setHeight(int height, boolean shouldDoCoRegLayout);
    
    /**
     * These pair by name with the two event constants: the trace binding with
     * PROPERTY_CHANGE_TRACE_BINDING_STATE, and the bound name with
     * PROPERTY_CHANGE_TRACE_NAME_OF_BOUNDED_LL.
     */
    public void setLSCTraceBinding(LSCBinding lscTraceBinding);
    public void setLSCTraceNameOfBoundedLifeline(String lscTraceNameOfBoundedLifeline);

    public void addPropertyChangeListener(PropertyChangeListener listener);
    public void removePropertyChangeListener(PropertyChangeListener listener);
}
