/*
 * Static helpers that create UML2 model elements. createModel builds a free-standing model through
 * the UML factory. The other three call the create method of the package, enumeration or class
 * passed in, so each new element is owned by that argument.
 */
package il.ac.lorvitro.cs.common.uml2;

import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;

/**
 * Static UML2 helpers that create model elements.
 */
public class UML2AdvancedOperations extends UML2BasicOperations {

	/**
	 * The new model belongs to no resource until save in UML2BasicOperations adds it to one.
	 */
	public static Model createModel(String name) {
		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName(name);
		return model;
	}

	public static Enumeration createEnumeration(org.eclipse.uml2.uml.Package package_, String name) {
		return package_.createOwnedEnumeration(name);
	}

	public static EnumerationLiteral createEnumerationLiteral(Enumeration enumeration, String name) {
		return enumeration.createOwnedLiteral(name);
	}

	public static Property createAttribute(org.eclipse.uml2.uml.Class class_, String name, Type type,
			int lowerBound, int upperBound) {
		return class_.createOwnedAttribute(name, type, lowerBound, upperBound);
	}
}
