/*
 * Holds three profiles in static fields and hands out their stereotypes by exact name. Callers
 * must set the matching profile before using any getter; a getter whose profile is unset
 * dereferences null. Message comes from the UML2 profile, Modes from the MSD profile, and every
 * other stereotype from the PE profile. getOwnedStereotype returns null when no stereotype has
 * that name, so the names, including spaces and case such as "LifeLineModes" or "Set Property",
 * must match the profile exactly.
 */
package il.ac.lorvitro.cs.common.lsc.impl;

import il.ac.lorvitro.cs.common.log.Logger;

import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Stereotype;

public final class UMLProfilesMgr {
	final static Logger logger = Logger.getLocalLogger(UMLProfilesMgr.class);
	/**
	 * Each field is null until its setter runs. A later setter call replaces the profile for all
	 * subsequent lookups.
	 */
	private static Profile PEProfile;
	private static Profile UML2Profile;
	private static Profile MSDProfile;

	public static void setPEProfile(Profile p) {
		PEProfile = p;
	}

	public static void setUML2Profile(Profile p) {
		UML2Profile = p;
	}

	public static void setMSDProfile(Profile p) {
		MSDProfile = p;
	}

	public static Stereotype getMessageStereotype() {
		// Reads from the UML2 profile, so setUML2Profile must have been called first.
		return UML2Profile.getOwnedStereotype("Message");
	}

	public static Stereotype getModesStereotype() {
		// Reads from the MSD profile, so setMSDProfile must have been called first.
		return MSDProfile.getOwnedStereotype("Modes");
	}

	public static Stereotype getInteractionModesStereotype() {
		return PEProfile.getOwnedStereotype("InteractionModes");
	}

	public static Stereotype getLifelineModesStereotype() {
		// The name uses a capital L in "LifeLine", unlike the method name.
		return PEProfile.getOwnedStereotype("LifeLineModes");
	}

	public static Stereotype getSetPropStereotype() {
		return PEProfile.getOwnedStereotype("Set Property");
	}

	public static Stereotype getIDStereotype() {
		return PEProfile.getOwnedStereotype("id");
	}

	public static Stereotype getSyncModeStereotype() {
		return PEProfile.getOwnedStereotype("syncMode");
	}

	public static Stereotype getSetterStereotype() {
		return PEProfile.getOwnedStereotype("Setter");
	}

	public static Stereotype getVariableStereotype() {
		return PEProfile.getOwnedStereotype("Variable");
	}

	public static Stereotype getConstraintStereotype() {
		return PEProfile.getOwnedStereotype("Constraint Expressions");

	}

	public static Stereotype getAttributeValueSectionStereotype() {
		Stereotype s = PEProfile.getOwnedStereotype("Attribute Value Section");
		// A missing stereotype is only logged; null is still returned to the caller.
		if (s == null)
			logger.info("In getAttributeValueSectionStereotype");
		return s;
	}

	public static Stereotype getVariableValueSectionStereotype() {
		return PEProfile.getOwnedStereotype("Variable Value Section");
	}

	public static Stereotype getTimeValueSectionStereotype() {
		return PEProfile.getOwnedStereotype("Time Value Section");
	}

	public static Stereotype getSubchartEndStereotype() {
		return PEProfile.getOwnedStereotype("Subchart End");
	}

	public static Stereotype getLifelineIDStereotype() {
		return PEProfile.getOwnedStereotype("Lifeline ID");
	}

	public static Stereotype getAttributeAssignmentStereotype() {
		// The assignment-action stereotypes all follow the "... Assignment Action" naming in the
		// PE profile.
		return PEProfile.getOwnedStereotype("Attribute Assignment Action");
	}

	public static Stereotype getValueAssignmentStereotype() {
		return PEProfile.getOwnedStereotype("Value Assignment Action");
	}

	public static Stereotype getTimeAssignmentStereotype() {
		return PEProfile.getOwnedStereotype("Time Assignment Action");
	}

	public static Stereotype getObjectModesStereotype() {
		return PEProfile.getOwnedStereotype("ObjectModes");
	}

	public static Stereotype getConditionModesStereotype() {
		return PEProfile.getOwnedStereotype("ConditionModes");
	}

}
