/*
 * Adds property change notification to the generated model element and hands out its
 * collaborations as visual elements. Name changes and newly created collaborations are announced
 * on this model's own listener support; the lookup methods only read the package contents and fire
 * nothing.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCCollaborationVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.LSCModelVisual;
import il.ac.lorvitro.cs.common.lsc.element.visual.generated.LSCModelVisualGenerated;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.uml2.uml.Collaboration;
import org.eclipse.uml2.uml.PackageableElement;

public class LSCModelVisualImpl extends LSCModelVisualGenerated implements LSCModelVisual {

	private PropertyChangeSupport listeners = null;

	public LSCModelVisualImpl() {
		listeners = new PropertyChangeSupport(this);
	}

	@Override
	public void setName(String newName) {
		String oldName = this.getName();
		if (oldName != newName) {
			super.setName(newName);
			listeners.firePropertyChange("Name", oldName, newName);
		}
	}

	@Override
	public LSCCollaboration createLSCCollaboration() {
		LSCCollaboration collaboration = super.createLSCCollaboration();
		// With null as old value the AddChild event is delivered for every created collaboration;
		// the overload below behaves the same.
		listeners.firePropertyChange("AddChild", null, collaboration);
		return collaboration;
	}

	@Override
	public LSCCollaboration createLSCCollaboration(String collaborationName) {
		LSCCollaboration collaboration = super.createLSCCollaboration(collaborationName);
		listeners.firePropertyChange("AddChild", null, collaboration);
		return collaboration;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// Skips a listener that is already registered, so each listener receives every event once.
		for (PropertyChangeListener curlistener : listeners.getPropertyChangeListeners()) {
			if (curlistener.equals(listener)) {
				return;
			}
		}
		listeners.addPropertyChangeListener(listener);
	}

	@Override
	public boolean contains(LSCCollaborationVisual collaboration) {
		// Rebuilds the whole child list on each call, then scans it with equals.
		return this.getChildrenArray().contains(collaboration);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	public List<LSCCollaborationVisual> getChildrenArray() {
		// Returns a new list each time. Each collaboration is cast to the visual interface, so one
		// that does not implement it throws ClassCastException.
		Iterator<LSCCollaboration> collaborations = this.getAllCollaborations().iterator();
		List<LSCCollaborationVisual> children = new ArrayList<LSCCollaborationVisual>();
		while (collaborations.hasNext()) {
			LSCCollaborationVisual collaboration = (LSCCollaborationVisual) collaborations.next();
			children.add(collaboration);
		}
		return children;
	}
	
	public LSCCollaboration getCollaborationByContainedInteraction(final String interactionName) {
		// Walks packaged elements in order and skips anything that is not a UML Collaboration. It
		// returns the first collaboration whose getInteractionByName finds the name, or null when
		// none does.
		Iterator<PackageableElement> collaborations = this.getPackagedElements().iterator();
		while (collaborations.hasNext()) {
			PackageableElement next = collaborations.next();
			if (!(next instanceof Collaboration)) {
				continue;
			}
			LSCCollaboration collaboration = (LSCCollaboration) next;
			if (collaboration.getInteractionByName(interactionName) != null) {
				return collaboration;
			}
		}
		return null;
	}

}
