/*
 * Adds listener registration and two int rectangles to a state machine. This matches the layout of
 * the state invariant interface, but there is no getListeners. The main rectangle's setters come
 * with and without a layout flag, while the FL_ setters take a single value.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateMachine;

import java.beans.PropertyChangeListener;

public interface LSCStateMachineVisual extends LSCStateMachine{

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
    * Each of the four main setters has a flag-taking overload; callers who want control of the
    * layout flag must use these.
    */
   @Profile
     public void setX(int x, boolean shouldDoCoRegLayout);
   @Profile
     public void setY(int y, boolean shouldDoCoReglayout);
   @Profile
     public void setWidth(int width , boolean shouldDoCoRegLayout);
   @Profile
     public void setHeight(int height, boolean shouldDoCoRegLayout);
   /**
    * FL_ setters have no flag-taking overload, so each FL_ value is set in a single one-argument
    * call.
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
