/*
 * Abstract UML2 interaction implementation behind LSCInteraction. Scalar LSC properties live in
 * the shared stereotype handler, keyed by property name and the element package name. These are
 * Mode, LscId, Description, SyntaxTree, the IsReference and IsTest flags, and the linked
 * LSCCollaboration. Lookups by name and lifeline creation delegate to the inherited UML2 methods
 * and cast the result to the LSC subtype. The plural getters pass the inherited lists through
 * ListFilter.
 */
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCMode;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.internal.impl.InteractionImpl;

public abstract class LSCInteractionGenerated extends InteractionImpl implements LSCInteraction {
	protected StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.element");
	private ListFilter filter;
	public LSCMode getMode() {
	return (LSCMode)stereotypeHandler.getValue("Mode", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setMode(final LSCMode mode) {
	stereotypeHandler.setValue("Mode", mode, "il.ac.lorvitro.cs.common.lsc.element");	}
	public String getLscId() {
	return (String)stereotypeHandler.getValue("LscId", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setLscId(final String lscId) {
	stereotypeHandler.setValue("LscId", lscId, "il.ac.lorvitro.cs.common.lsc.element");	}
	public LSCMessage getLSCMessage(final String name) {
	// A null from the inherited name lookup casts to null without error, while a found message
	// that is not an LSCMessage throws ClassCastException; getLSCLifeline and createLSCLifeline
	// follow the same rule.
	return (LSCMessage)super.getMessage(name);	}
	public LSCLifeline getLSCLifeline(final String name) {
	return (LSCLifeline)super.getLifeline(name);	}
	public void setIsReference(final boolean isReference) {
	stereotypeHandler.setValue("IsReference", isReference, "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setIsTest(final boolean isTest) {
	stereotypeHandler.setValue("IsTest", isTest, "il.ac.lorvitro.cs.common.lsc.element");	}
	public LSCCombinedFragment getLSCFragment(final String name) {
	// The inherited lookup matches by name over the whole fragment list, so a matching fragment
	// that is not an LSCCombinedFragment makes this cast throw rather than being skipped.
	return (LSCCombinedFragment)super.getFragment(name);	}
	public EList getLSCMessages() {
	return ListFilter.doTypeFilter(LSCMessage.class, this.getMessages());	}
	public String getDescription() {
	return (String)stereotypeHandler.getValue("Description", "il.ac.lorvitro.cs.common.lsc.element");	}
	public EList getLSCFragments() {
	return ListFilter.doTypeFilter(LSCCombinedFragment.class, this.getFragments());	}
	public void setSyntaxTree(final String syntaxTree) {
	stereotypeHandler.setValue("SyntaxTree", syntaxTree, "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setDescription(final String description) {
	stereotypeHandler.setValue("Description", description, "il.ac.lorvitro.cs.common.lsc.element");	}
	public EList getLSCLifelines() {
	return ListFilter.doTypeFilter(LSCLifeline.class, this.getLifelines());	}
	public boolean getIsReference() {
	// Unboxing throws NullPointerException if the handler returns null for IsReference; getIsTest
	// has the same precondition for IsTest.
	return (Boolean)stereotypeHandler.getValue("IsReference", "il.ac.lorvitro.cs.common.lsc.element");	}
	public boolean getIsTest() {
	return (Boolean)stereotypeHandler.getValue("IsTest", "il.ac.lorvitro.cs.common.lsc.element");	}
	public String getSyntaxTree() {
	return (String)stereotypeHandler.getValue("SyntaxTree", "il.ac.lorvitro.cs.common.lsc.element");	}
	public LSCLifeline createLSCLifeline(final String name) {
	return (LSCLifeline)super.createLifeline(name);	}
	public LSCCollaboration getLSCCollaboration() {
	// The collaboration is held as a handler value rather than a UML2 feature, so reading it back
	// works only if the handler returns an LSCCollaboration or null.
	return (LSCCollaboration)stereotypeHandler.getValue("LSCCollaboration", "il.ac.lorvitro.cs.common.lsc.element");	}
	public void setLSCCollaboration(final LSCCollaboration collaboration) {
	stereotypeHandler.setValue("LSCCollaboration", collaboration, "il.ac.lorvitro.cs.common.lsc.element");	}
}
