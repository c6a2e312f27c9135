/*
 * Binds the UML2 model implementation to LSCModel and gives each instance a StereotypeHandler
 * built from itself and the package name, adding no properties.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.LSCModel;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.ModelImpl;

public abstract class LSCModelGenerated extends ModelImpl implements LSCModel {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	private ListFilter filter;
}
