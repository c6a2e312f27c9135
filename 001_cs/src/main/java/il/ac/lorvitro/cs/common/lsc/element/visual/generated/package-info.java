/**
 * Lists, as fully qualified name strings, the nine visual implementation classes tied to the
 * generated bases in this package. Because the names are plain strings, renaming or moving one of
 * those classes is not checked by the compiler, and the entry must be edited by hand.
 */
@GeneratedClasses(classNames = {"il.ac.lorvitro.cs.common.lsc.element.visual.impl.LSCCollaborationVisualImpl",
        "il.ac.lorvitro.cs.common.lsc.element.visual.impl.LSCCombinedFragmentVisualImpl",
        "il.ac.lorvitro.cs.common.lsc.element.visual.impl.LSCInteractionOperandVisualImpl",
        "il.ac.lorvitro.cs.common.lsc.element.visual.impl.LSCInteractionVisualImpl",
        "il.ac.lorvitro.cs.common.lsc.element.visual.impl.LSCLifelineVisualImpl",
        "il.ac.lorvitro.cs.common.lsc.element.visual.impl.LSCMessageVisualImpl",
        "il.ac.lorvitro.cs.common.lsc.element.visual.impl.LSCModelVisualImpl",
        "il.ac.lorvitro.cs.common.lsc.element.visual.impl.LSCStateInvariantVisualImpl",
        "il.ac.lorvitro.cs.common.lsc.element.visual.impl.LSCStateMachineVisualImpl"})
package il.ac.lorvitro.cs.common.lsc.element.visual.generated;

import il.ac.lorvitro.cs.common.lsc.annotations.GeneratedClasses;
