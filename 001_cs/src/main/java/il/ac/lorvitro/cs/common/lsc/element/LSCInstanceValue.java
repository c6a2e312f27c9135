package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import org.eclipse.uml2.uml.InstanceValue;

/**
 * A link to a real object.
 * </pre>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link il.ac.lorvitro.cs.common.lsc.element.LSCInstanceValue#getConstraint <em>Constraint</em>}</li>
 * </ul>
 * </p>
 */
public interface LSCInstanceValue extends InstanceValue {

    /**
     * Sets the constraint associated with the InstanceValue
     * @param constraint - the constraint associated with the InstanceValue
     */
	@Profile
	public void setConstraint(String constraint);

    /**
     * @return the constraint associated with the InstanceValue
     */
	@Profile
	public String getConstraint();
}
