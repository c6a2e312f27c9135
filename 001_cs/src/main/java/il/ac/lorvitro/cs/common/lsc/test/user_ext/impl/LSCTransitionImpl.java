
package il.ac.lorvitro.cs.common.lsc.test.user_ext.impl;

import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCTransition;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.generated.LSCTransitionGenerated;


/**
 * This class was created originally by a generator but it is allowed to edit it
 * The changes will not be overridden
 * 
 */
public class LSCTransitionImpl
    extends LSCTransitionGenerated
    implements LSCTransition
{


    public LSCTransitionImpl() {
    }

}
