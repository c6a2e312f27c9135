package il.ac.lorvitro.cs.common.lsc.element;

import org.eclipse.uml2.uml.InteractionUse;

/**
 * An LSCInteractionUse is a kind of {@link InteractionFragment}.
 * It represents usage (ref) of an LSC as a fragment.
 * 
 */
public interface LSCInteractionUse extends InteractionUse {

}
