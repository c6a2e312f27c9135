/*
 * Sets up the same model as LSCElementTest without JUnit, so callers must invoke setUp themselves
 * before using model. save writes either to a given file or to Name.lsc in the working directory,
 * with no numbering.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCModel;

import java.io.File;

import org.eclipse.uml2.uml.UMLFactory;

public abstract class LSCElementTestNoJunit {
	protected LSCModel model;
	/**
	 * Declared for subclasses; nothing in this class assigns it.
	 */
	protected LSCCollaboration collaboration;
	

	public void setUp() {
		System.setProperty("org.eclipse.emf.ecore.EPackage.Registry.INSTANCE", "il.ac.lorvitro.cs.common.lsc.impl.CommonLSCUMLRegistry");
		model = (LSCModel)UMLFactory.eINSTANCE.createModel();
		model.applyProfile();
	}


	// saving model in the working directory
	protected void save(LSCModel model) {
		File file = new File(model.getName() + ".lsc");
		model.save(file);
	}
	
	protected void save(LSCModel model,File file){
		model.save(file);
	}
	
	public LSCModel getModel() {
		return model;
	}
}
