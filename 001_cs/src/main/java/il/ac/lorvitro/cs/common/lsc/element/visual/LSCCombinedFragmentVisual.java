/*
 * Gives a combined fragment a layout that can be observed and edited. Listeners register through
 * java.beans. Two rectangles, X/Y/Width/Height and FL_X/FL_Y/FL_Width/FL_Height, are each read and
 * written as four separate ints. The main rectangle's setters also have two-argument overloads
 * that carry a layout flag.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;

import java.beans.PropertyChangeListener;

public interface LSCCombinedFragmentVisual extends LSCCombinedFragment {


    /**
     * A property name that listeners can match against PropertyChangeEvent.getPropertyName() to
     * pick out loop iteration changes.
     */
    public final static String PROPERTY_LOOP_ITERATIONS = "LoopIterations";


    public void addPropertyChangeListener(PropertyChangeListener listener);

    public void removePropertyChangeListener(PropertyChangeListener listener);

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
     * Same as setX(int), but the caller chooses shouldDoCoRegionLayout; the single-argument
     * setters give no way to pass that flag.
     */
    @Profile
      public void setX(int x, boolean shouldDoCoRegionLayout);
    @Profile
        public void setY(int y, boolean shouldDoCoRegionLayout);

    @Profile
        public void setWidth(int width, boolean shouldDoCoRegionLayout);

    @Profile
        public void setHeight(int height, boolean shouldDoCoRegionLayout);


    /**
     * FL_ accessors form a second rectangle with its own getter and setter pairs, declared apart
     * from X/Y/Width/Height.
     */
    @Profile
     public void setFL_X(int x);
    @Profile
      public int getFL_X();
    @Profile
      public void setFL_Y(int y);
    @Profile
      public int getFL_Y();
    @Profile
      public void setFL_Width(int width);
    @Profile
      public int getFL_Width();
    @Profile
      public void setFL_Height(int height);
    @Profile
      public int getFL_Height();

}
