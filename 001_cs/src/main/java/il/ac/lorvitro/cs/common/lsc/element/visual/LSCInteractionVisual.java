/*
 * Extends LSCInteraction with what a chart view and a runtime trace need. It adds a main rectangle
 * and a second FL_ rectangle of int geometry, and a minimized state with forbid and exit flags.
 * Setters push runtime values (LSCCut, LSCCompletion, a live-copy name) onto the chart. Property
 * name constants let registered listeners tell these updates apart, and createSuch builds the
 * visual form of a lifeline.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.runtime.LSCCompletion;
import il.ac.lorvitro.cs.common.runtime.LSCCut;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public interface LSCInteractionVisual extends LSCInteraction {

    /**
     * Cut, trace cut, completion, trace completion and live-copy name each have a constant here
     * and a matching setter below, paired by name.
     */
    public static final String PROPERTY_CHANGE_CUT_STATE = "ChangeCutState";
    public static final String PROPERTY_CHANGE_TRACE_CUT_STATE = "ChangeTraceCutState";
    public static final String PROPERTY_CHANGE_COMPLETION_STATE = "ChangeCompletionState";
    public static final String PROPERTY_CHANGE_TRACE_COMPLETION_STATE = "ChangeTraceCompletionState";
    public static final String PROPERTY_CHANGE_TRACE_NAME_OF_LIVE_COPY ="ChangeTraceNameOfLiveCopy";
    public static final String PROPERTY_DESCRIPTION = "Description";
    public static final String PROPERTY_IS_MINIMIZED = "IsMinimized";

    @Profile
    public void setX(int x);
    /**
     * Only X has a flag-taking overload in this interface; Y, Width and Height are set with one
     * argument.
     */
    @Profile
    public void setX(int x, boolean shouldDoCoRegionLayout);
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
     * Minimized state has its own property name, PROPERTY_IS_MINIMIZED, for listeners that follow
     * it.
     */
    @Profile
    public void setIsMinimized(boolean isMinimized);
    @Profile
      public boolean getIsMinimized();


    @Profile
    public void setIsForbidMinimized(boolean isForbidMinimized);
    @Profile
      public boolean getIsForbidMinimized();

    @Profile
     public void setIsExitUponMinimized(boolean isExitUponMinimized);
    @Profile
      public boolean getIsExitUponMinimized();

    

    /**
     * The plain and trace variants take the same types, so a cut or completion fits either slot;
     * whether a setter fires its matching event is left to the implementing class.
     */
    public void setLSCCut(LSCCut lscCut);
    public void setLSCTraceCut(LSCCut lscTraceCut);
    public void setLSCCompletion(LSCCompletion lscCompletion);
    public void setLSCTraceCompletion(LSCCompletion lscTraceCompletion);
    /**
     * The parameter is named lscMainChartName; the value pairs by name with
     * PROPERTY_CHANGE_TRACE_NAME_OF_LIVE_COPY.
     */
    public void setLSCTraceNameOfLiveCopy(String lscMainChartName);

    public void addPropertyChangeListener(PropertyChangeListener listener);
    public void removePropertyChangeListener(PropertyChangeListener listener);
    /**
     * Hands out the support object, so callers can fire events to the registered listeners
     * directly.
     */
    public PropertyChangeSupport getListeners();

    /**
     * Takes a plain LSCLifeline and returns an LSCLifelineVisual; the effect of isAddToCollabList
     * is left to the implementing class.
     */
    public LSCLifelineVisual createSuch(LSCLifeline newLifeline, boolean isAddToCollabList);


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
