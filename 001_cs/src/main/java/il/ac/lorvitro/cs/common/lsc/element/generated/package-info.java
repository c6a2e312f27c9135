/**
 * Lists twenty implementation classes in the element.impl package as fully qualified class-name
 * strings in the GeneratedClasses annotation on this package. Among them is LSCInteractionUseImpl,
 * which LSCStateMachineGenerated extends, and there is an Impl name for each generated base class
 * in this package. Because the names are plain strings, the compiler does not check them: renaming
 * or moving one of these classes leaves a stale entry unless the list is edited to match.
 */
@GeneratedClasses(classNames = {"il.ac.lorvitro.cs.common.lsc.element.impl.LSCBehaviorExecutionSpecificationImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCCollaborationImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCCombinedFragmentImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCInstanceValueImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCInteractionImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCInteractionOperandImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCInteractionUseImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCLifelineImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCLiteralBooleanImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCLiteralIntegerImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCLiteralRealImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCLiteralStringImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCMessageImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCMessageOccurrenceSpecificationImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCModelImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCOpaqueExpressionImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCOperationImpl", "il.ac.lorvitro.cs.common.lsc.element.impl.LSCPropertyImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCStateInvariantImpl",
        "il.ac.lorvitro.cs.common.lsc.element.impl.LSCStateMachineImpl"})
package il.ac.lorvitro.cs.common.lsc.element.generated;

import il.ac.lorvitro.cs.common.lsc.annotations.GeneratedClasses;
