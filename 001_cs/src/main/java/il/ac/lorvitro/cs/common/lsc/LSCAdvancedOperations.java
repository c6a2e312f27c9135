/*
 * Creates named LSC models with their profile applied, and registers the UML resource factory for
 * the "lsc" extension so such files load as UML resources.
 */
package il.ac.lorvitro.cs.common.lsc;

import il.ac.lorvitro.cs.common.lsc.element.visual.LSCModelVisual;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.resource.UMLResource;

public class LSCAdvancedOperations{
	
	@SuppressWarnings("restriction")
	public static LSCModelVisual createLSCModel(String name)
	{
		// The cast succeeds only if createModel returns an LSCModelVisual; otherwise it throws
		// ClassCastException.
		LSCModelVisual model = (LSCModelVisual) UMLFactory.eINSTANCE
				.createModel();
		model.applyProfile();
		model.setName(name);
		return model;
	}

	public static void registerResourceFactories()
	{
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(
				"lsc", UMLResource.Factory.INSTANCE);
	}
}
