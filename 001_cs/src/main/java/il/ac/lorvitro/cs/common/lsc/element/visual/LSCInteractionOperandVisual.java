/*
 * Adds observability and layout to an interaction operand. Listeners register through java.beans
 * or act on the PropertyChangeSupport returned by getListeners. The operand exposes a main
 * rectangle, a second FL_ rectangle and two boolean flags tied to minimizing. Unlike the fragment
 * and lifeline interfaces, its geometry setters have no layout-flag overloads.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public interface LSCInteractionOperandVisual extends LSCInteractionOperand {

    /**
     * The string value is "LSCOperandSpecification", which is not a form of the constant's name,
     * so listeners should compare against the constant rather than a typed literal.
     */
    public final static String PROPERTY_OPAQUE_EXPRESSION = "LSCOperandSpecification";
    public final static String PROPERTY_CONSTR_EXPRESSION = "ConstrExpressions";
    public final static String PROPERTY_VALID = "Valid";

    public void addPropertyChangeListener(PropertyChangeListener listener);

    public void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * Exposes the support object itself, so callers can fire events or list the registered
     * listeners without going through the add and remove methods.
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
     * The forbid and exit flags are set and read separately; nothing declared here makes one imply
     * the other.
     */
    @Profile
     public void setIsForbidMinimized(boolean isForbidMinimized);
    @Profile
      public boolean getIsForbidMinimized();

    @Profile
     public void setIsExitUponMinimized(boolean isExitUponMinimized);
    @Profile
      public boolean getIsExitUponMinimized();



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
