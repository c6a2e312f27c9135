/**
 * Marks this package with GeneratedClasses, listing six fully qualified class names in the
 * user_ext impl subpackage, one matching each abstract Generated base defined here by type name.
 */
@GeneratedClasses(classNames = {"il.ac.lorvitro.cs.common.lsc.test.user_ext.impl.LSCTransitionImpl",
        "il.ac.lorvitro.cs.common.lsc.test.user_ext.impl.LSCStateMachineImpl",
        "il.ac.lorvitro.cs.common.lsc.test.user_ext.impl.LSCStateImpl",
        "il.ac.lorvitro.cs.common.lsc.test.user_ext.impl.LSCPackageImpl",
        "il.ac.lorvitro.cs.common.lsc.test.user_ext.impl.LSCLifelineImpl",
        "il.ac.lorvitro.cs.common.lsc.test.user_ext.impl.LSCInteractionImpl"})
package il.ac.lorvitro.cs.common.lsc.test.user_ext.generated;

import il.ac.lorvitro.cs.common.lsc.annotations.GeneratedClasses;
