/*
 * Adds listener registration to LSCCollaboration, plus a factory that gives back the visual form
 * of an interaction.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual;

import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;

import java.beans.PropertyChangeListener;

public interface LSCCollaborationVisual extends LSCCollaboration{

    public void addPropertyChangeListener(PropertyChangeListener listener);

    public void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * Takes a plain LSCInteraction and returns an LSCInteractionVisual; the effect of
     * isAddToCollabList is left to the implementing class.
     */
    public LSCInteractionVisual createSuch(LSCInteraction newInteraction, boolean isAddToCollabList);

}
