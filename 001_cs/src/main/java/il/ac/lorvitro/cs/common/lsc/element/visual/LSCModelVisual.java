/*
 * Makes the model observable and exposes its collaborations in their visual form, with constants
 * naming child addition and removal.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual;

import il.ac.lorvitro.cs.common.lsc.element.LSCModel;

import java.beans.PropertyChangeListener;
import java.util.List;

public interface LSCModelVisual extends LSCModel {

    //control model changes
    public static final String PROPERTY_ADD = "AddChild";
    public static final String PROPERTY_REMOVE = "RemoveChild";

    /**
     * Returns a List of visual collaborations, not an array, whatever the name suggests.
     */
    public List<LSCCollaborationVisual> getChildrenArray();

    public boolean contains(LSCCollaborationVisual lscCollaboration);

    public void addPropertyChangeListener(PropertyChangeListener listener);
    public void removePropertyChangeListener(PropertyChangeListener listener);

}
