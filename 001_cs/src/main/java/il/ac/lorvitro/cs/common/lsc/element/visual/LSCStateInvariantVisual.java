/*
 * Adds observability and two rectangles of int geometry to a state invariant. The first,
 * X/Y/Width/Height, can be set with or without a layout flag; the second is
 * FL_X/FL_Y/FL_Width/FL_Height. Listeners register through java.beans, and getListeners hands out
 * the PropertyChangeSupport itself. No property name constants are declared here.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public interface LSCStateInvariantVisual extends LSCStateInvariant {
    public void addPropertyChangeListener(PropertyChangeListener listener);

    public void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * Callers holding the support object can fire events straight to the registered listeners.
     */
    public PropertyChangeSupport getListeners();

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
     * The two-argument forms let the caller pick shouldDoCoRegLayout; the single-argument forms
     * above offer no way to pass it.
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
     * FL_ accessors form a second rectangle, with no flag-taking overloads.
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
