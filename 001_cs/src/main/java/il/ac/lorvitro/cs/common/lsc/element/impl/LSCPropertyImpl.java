/*
 * Gives properties name-only equality and maps a type name to an ArgumentType with bounds and a
 * default literal; any unrecognised name becomes an enumeration type found or created in the
 * owning model.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.LSCModel;
import il.ac.lorvitro.cs.common.lsc.element.LSCProperty;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCPropertyGenerated;

import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.internal.impl.UMLFactoryImpl;

public class LSCPropertyImpl extends LSCPropertyGenerated implements LSCProperty
{

	@Override
	public boolean equals(Object o) {
		// Two properties with the same name are equal even if owned by different classes.
		if(!(o instanceof LSCProperty))
			return false;
		LSCProperty lscP = (LSCProperty)o;
		return getName().equals(lscP.getName());
	}
	
	public void setPropertyType(String propType) {
		
		// Names compare to each ArgumentType constant's toString case-sensitively; a null propType
		// throws here.
		if (propType.equals(ArgumentType.BOOLEAN.toString())) {
			// Among the named kinds only BOOLEAN calls setType; the others keep whatever UML type
			// was already set.
			setType(UMLFactoryImpl.eINSTANCE.createLiteralBoolean().getType());
			setPropertyType(ArgumentType.BOOLEAN);
			setLower(0);
			setUpper(1);
			setDefault("false");
		}else if (propType.equals(ArgumentType.SPOInt4.toString())) {
			// SPOInt4 gets bounds 0 and 3, SPOInt16 gets 0 and 15, BOOLEAN 0 and 1; other kinds
			// leave bounds unchanged.
			setPropertyType(ArgumentType.SPOInt4);
			setLower(0);
			setUpper(3);
			setDefault("0");
		}else if (propType.equals(ArgumentType.SPOInt16.toString())) {
			setPropertyType(ArgumentType.SPOInt16);
			setLower(0);
			setUpper(15);
			setDefault("0");
		}else if (propType.equals(ArgumentType.Float.toString())) {
			setPropertyType(ArgumentType.Float);
			setDefault("0");
		}else if (propType.equals(ArgumentType.Integer.toString())) {
			setPropertyType(ArgumentType.Integer);
			setDefault("0");
		}else if (propType.equals(ArgumentType.String.toString())) {
			setPropertyType(ArgumentType.String);
			setDefault("");
		}else if (propType.equals(ArgumentType.Int.toString())) {
			setPropertyType(ArgumentType.Int);
			setDefault("0");
		}else if(propType.equals(ArgumentType.Long.toString())) {
			setPropertyType(ArgumentType.Long);
			setDefault("0");
		}else { //any other type name is treated as an enumeration
			// ENUM is set before the lookup, so if the lookup throws, the kind stays ENUM while
			// the UML type is unchanged and the error is only printed.
			try {
				Enumeration umlEnum = null;
				setPropertyType(ArgumentType.ENUM); //for now we support tagged enum types
				
				/*
				 * find if the enum exists on the model and if not create a new enum on the model
				 */
				umlEnum = ((LSCModel)getModel()).getModelEnum(propType);
				if (umlEnum == null) {
					umlEnum = (Enumeration) getModel().createOwnedType(propType, UMLFactoryImpl.eINSTANCE.createEnumeration().eClass());	
				}
				setType(umlEnum);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
