/*
 * Declares a UML lifeline with extra attributes: polymorphic scope, lifeline type, binding,
 * binding expression, validity flag, head image and an id, each a getter and setter pair marked
 * @Profile. Further operations initialize the lifeline, link it to an interaction, drop covered
 * fragments, and manage the properties of its represented class.
 */
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.annotations.RedirectMethod;

import java.util.ArrayList;

import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;

public interface LSCLifeline extends Lifeline {
	@Profile PolymorphicScope getPolymorphicScope();
	@Profile void setPolymorphicScope(PolymorphicScope polymorphicScope);
	
	@Profile void setType(LifelineType type);
	@Profile LifelineType getType();
	@Profile void setBinding(Binding binding);
	@Profile Binding getBinding();
	
	@Profile void setBindingExpression(String bindingExpression);
	@Profile String getBindingExpression();
	
	@Profile void setValid(boolean valid);
	@Profile boolean getValid();
	
	@Profile void setHeadImage(String headImage);
	@Profile String getHeadImage();
	@Profile void setLscId(String id);
	@Profile String getLscId();
	
	// Own methods
	
	void setRepresents(String represents);
	void setRepresentsInterface(String representsInterface);
	
	void setDecomposedAs(LSCInteraction lscInteraction);
	/**
	 * Sets the represented element, lifeline type and binding in one call; isClass tells whether
	 * represents names a class.
	 */
	void init(boolean isClass, String represents, LifelineType type, Binding binding);
	
	/**
	 * Tagged with RedirectMethod naming getInteraction, the inherited accessor this typed getter
	 * pairs with.
	 */
	@RedirectMethod(methodName="getInteraction")
	LSCInteraction getLSCInteraction();
	
	@RedirectMethod(methodName="setInteraction")
	void setLSCInteraction(LSCInteraction interaction);
	
	boolean removeCoveredBy(InteractionFragment iFragment);
	
	/**
	 * Returns the selected class (Class element from UML model)
	 * @return class
	 */
	org.eclipse.uml2.uml.Class getRepresentsClass();
	
	/**
	 * The second overload also takes an initial value as text.
	 */
	Property createProperty(String name, String type);
	Property createProperty(String name, String type, String val);
	void deleteProperty(String name);
	
	Property getProperty(String name);
	ArrayList<LSCMessage> getOrderedMessages();
	ArrayList<NamedElement> getCoveredBysElements();
}
