/*
 * Abstract base that extends the UML2 behavior execution specification implementation and
 * implements LSCBehaviorExecutionSpecification. Its only addition is a protected stereotype
 * handler, bound to this element and the element package name, for subclasses to use.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.LSCBehaviorExecutionSpecification;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.BehaviorExecutionSpecificationImpl;

public abstract class LSCBehaviorExecutionSpecificationGenerated extends BehaviorExecutionSpecificationImpl implements LSCBehaviorExecutionSpecification {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	private ListFilter filter;
}
