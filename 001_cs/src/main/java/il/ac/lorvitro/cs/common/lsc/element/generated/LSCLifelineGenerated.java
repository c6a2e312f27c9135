/*
 * Abstract UML2 lifeline implementation behind LSCLifeline. Type, LscId, Valid, PolymorphicScope,
 * BindingExpression, HeadImage and Binding live in the shared stereotype handler, each read and
 * written under its own name plus the element package name. The owning interaction is the
 * exception: it goes through the inherited UML2 interaction reference. Because of UML2
 * containment, setting it also moves the lifeline into that interaction's lifelines.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.uml2.uml.internal.impl.LifelineImpl;

public abstract class LSCLifelineGenerated extends LifelineImpl implements LSCLifeline {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	private ListFilter filter;
	public LifelineType getType() {
	return (LifelineType)stereotypeHandler.getValue("Type", "il.ac.lorvitro.cs.common.lsc.element");	}
	public String getLscId() {
	return (String)stereotypeHandler.getValue("LscId", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setLscId(final String lscId) {
	stereotypeHandler.setValue("LscId", lscId, "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setValid(final boolean valid) {
	stereotypeHandler.setValue("Valid", valid, "il.ac.lorvitro.cs.common.lsc.element");	}
	public boolean getValid() {
	// Unboxing throws NullPointerException if the handler returns null for Valid.
	return (Boolean)stereotypeHandler.getValue("Valid", "il.ac.lorvitro.cs.common.lsc.element");	}
	public PolymorphicScope getPolymorphicScope() {
	return (PolymorphicScope)stereotypeHandler.getValue("PolymorphicScope", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setPolymorphicScope(final PolymorphicScope polymorphicScope) {
	stereotypeHandler.setValue("PolymorphicScope", polymorphicScope, "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setBindingExpression(final String bindingExpression) {
	stereotypeHandler.setValue("BindingExpression", bindingExpression, "il.ac.lorvitro.cs.common.lsc.element");	}
	public String getBindingExpression() {
	return (String)stereotypeHandler.getValue("BindingExpression", "il.ac.lorvitro.cs.common.lsc.element");	}
	public LSCInteraction getLSCInteraction() {
	// Casts the inherited container reference. The result is null when the lifeline has no
	// interaction, and the cast throws ClassCastException if the owner is a plain UML2
	// interaction.
	return (LSCInteraction)super.getInteraction();	}
	public void setLSCInteraction(final LSCInteraction interaction) {
	// Passing null detaches the lifeline from its current interaction through the inherited UML2
	// setter.
	super.setInteraction(interaction);	}
	public void setHeadImage(final String headImage) {
	stereotypeHandler.setValue("HeadImage", headImage, "il.ac.lorvitro.cs.common.lsc.element");	}
	public Binding getBinding() {
	// Binding and BindingExpression are separate handler entries, so setting one does not change
	// the other in this class.
	return (Binding)stereotypeHandler.getValue("Binding", "il.ac.lorvitro.cs.common.lsc.element");	}
	public String getHeadImage() {
	return (String)stereotypeHandler.getValue("HeadImage", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setBinding(final Binding binding) {
	stereotypeHandler.setValue("Binding", binding, "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setType(final LifelineType type) {
	stereotypeHandler.setValue("Type", type, "il.ac.lorvitro.cs.common.lsc.element");	}
}
