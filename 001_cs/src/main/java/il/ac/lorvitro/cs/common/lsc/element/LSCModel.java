/*
 * Declares a UML model that saves to a file, builds collaborations, generalizations, realizations
 * and associations by class name, applies a profile, and looks up interactions, collaborations and
 * enumerations. It also records the file path it belongs to.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import java.io.File;
import java.util.List;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Realization;

public interface LSCModel extends Model {

	void save(File file);

	LSCCollaboration createLSCCollaboration();
	LSCCollaboration createLSCCollaboration(String name);
	
	/**
	 * Builds a collaboration from an existing one passed in.
	 */
	LSCCollaboration createSuch(LSCCollaboration lscCollaboration);
	void applyProfile();
	/**
	 * Classes are given by name, not as elements.
	 */
	Generalization createGeneralization(String subClass, String superClass);
	Realization createRealization(String sourceClass, String targetInterface);
	Association createAssociation(String name, String sourceClass, String targetClass);

	LSCInteraction getInteractionByName(String name);

	List<LSCCollaboration> getAllCollaborations();
	List<LSCInteraction> getAllInteractions();
	Enumeration getModelEnum(String classType);

	String getFilePath();
	void setFilePath(String filePath);
	LSCCollaboration getLSCCollaborationById(String baseCollaborationId);
	/**
	 * Sets up the model's profile map.
	 */
	void initProfileMap();

}
