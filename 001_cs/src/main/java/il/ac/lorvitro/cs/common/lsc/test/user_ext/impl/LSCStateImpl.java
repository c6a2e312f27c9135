
package il.ac.lorvitro.cs.common.lsc.test.user_ext.impl;

import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCState;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.generated.LSCStateGenerated;


/**
 * This class was created originally by a generator but it is allowed to edit it
 * The changes will not be overridden
 * 
 */
public class LSCStateImpl
    extends LSCStateGenerated
    implements LSCState
{


    public LSCStateImpl() {
    }

}
