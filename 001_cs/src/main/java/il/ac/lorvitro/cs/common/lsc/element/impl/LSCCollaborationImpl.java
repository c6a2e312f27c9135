package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.Utils;
import il.ac.lorvitro.cs.common.lsc.annotations.NonEditable;
import il.ac.lorvitro.cs.common.lsc.element.LSCBehaviorExecutionSpecification;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCMode;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCCollaborationGenerated;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.UMLPackage;

public class LSCCollaborationImpl extends LSCCollaborationGenerated implements LSCCollaboration {

    @Override
    public LSCInteraction createLSC(final String interactionName) {
        return createLSC(interactionName, -1);
    }

    @Override
    public LSCInteraction createLSC(final String interactionName, final int index) {
        final LSCInteraction lsc = (LSCInteraction) this.create(UMLPackage.eINSTANCE.getInteraction());

        if (index >= 0) {
            this.getOwnedBehaviors().add(index, lsc);
        } else {
            this.getOwnedBehaviors().add(lsc);
        }

        lsc.setName(interactionName);
        lsc.setMode(LSCMode.Universal);
        lsc.setIsReference(false);
        lsc.setLSCCollaboration(this);
        lsc.setLscId(Utils.createUniqueID());

        return lsc;
    }

    @Override
    public void removeLSC(final LSCInteraction lsc) {
        final LSCInteraction interactionToRemove = this.getLSCInteractionById(lsc.getLscId());

        for (final Object child : interactionToRemove.getInteractionDirectChildren()) {
            if (child instanceof LSCMessage) {
                interactionToRemove.removeLSCMessage((LSCMessage) child);
            } else if (child instanceof LSCStateInvariant) {
                interactionToRemove.removeLSCStateInvariant((LSCStateInvariant) child);
            } else if (child instanceof LSCCombinedFragment) {
            	interactionToRemove.removeLSCFragment((LSCCombinedFragment) child);
            }
        }

        while (interactionToRemove.getLSCLifelines().size() > 0) {
            final LSCLifeline lifeline = interactionToRemove.getLSCLifelines().get(0);
            interactionToRemove.removeLSCLifeline(lifeline);
        }

        this.getOwnedBehaviors().remove(interactionToRemove);
        interactionToRemove.destroy();
    }

    @Override
    public LSCInteraction getInteractionByName(final String name) {
        if (name == null) {
            return null;
        }
        final Iterator<Behavior> interactions = this.getOwnedBehaviors().iterator();
        LSCInteraction interaction;
        while (interactions.hasNext()) {
            interaction = (LSCInteraction) interactions.next();
            if (name.equalsIgnoreCase(interaction.getName())) {
                return interaction;
            }
        }
        return null;
    }

    @Override
    public LSCInteraction createSuch(final LSCInteraction inputLsc) {
        final LSCInteraction lsc = this.createLSC(inputLsc.getName());
        lsc.setDescription(inputLsc.getDescription());
        lsc.setSyntaxTree(inputLsc.getSyntaxTree());

        final HashSet<LSCMessage> handledMessages = new HashSet<LSCMessage>();

        /*
         * copy lifelines
         */

        LSCLifeline lifeline = null;

        final ArrayList<LSCLifeline> lifelines = new ArrayList<>();

        for (final LSCLifeline line : inputLsc.getLSCLifelines()) {
            lifeline = lsc.createSuch(line);
            if (!lifelines.contains(lifeline)) {
                lifelines.add(lifeline);
            }
        }

        
        // add the copied lifelines to the new LSC
        for (LSCLifeline line : lifelines) {
        	lsc.getLifelines().add(line);
		}

        /*
         * copy state invariants, combined fragments and messages
         */

        for (final InteractionFragment frag : inputLsc.getFragments()) {
            if (frag instanceof LSCStateInvariant) {
                lsc.createSuch((LSCStateInvariant) frag, null);
            }

            if (frag instanceof LSCCombinedFragment) {
                lsc.createSuch((LSCCombinedFragment) frag, null);
                continue;
            }

            if (frag instanceof LSCBehaviorExecutionSpecification) {
                final LSCMessage mes = ((LSCBehaviorExecutionSpecification) frag).getMessage();
                if (!handledMessages.contains(mes)) {
                    lsc.createSuch(mes, null);
                    handledMessages.add(mes);
                }
            }
        }

        return lsc;
    }

    @Override
    public List<LSCInteraction> getAllInteractions() {
        final List<LSCInteraction> allInteractions = new ArrayList<LSCInteraction>();

        final Iterator<Behavior> interactions = this.getOwnedBehaviors().iterator();
        LSCInteraction interaction;
        while (interactions.hasNext()) {
            interaction = (LSCInteraction) interactions.next();
            allInteractions.add(interaction);
        }

        return allInteractions;
    }

    @Override
    public LSCInteraction getLSCInteractionById(final String lscId) {
        for (final LSCInteraction interaction : this.getAllInteractions()) {
            if (interaction.getLscId().equalsIgnoreCase(lscId)) {
                return interaction;
            }
        }
        return null;
    }
	
	
    /**
     * The LscId value is read only.
     * 
     * @generated NOT
     */
    @Override
    @NonEditable
    public String getLscId() {
        return super.getLscId();
    }

}
