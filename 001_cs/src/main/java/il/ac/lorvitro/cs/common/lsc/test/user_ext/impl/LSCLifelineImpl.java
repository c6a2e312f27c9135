
package il.ac.lorvitro.cs.common.lsc.test.user_ext.impl;

import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.generated.LSCLifelineGenerated;


/**
 * This class was created originally by a generator but it is allowed to edit it
 * The changes will not be overridden
 * 
 */
public class LSCLifelineImpl
    extends LSCLifelineGenerated
    implements LSCLifeline
{


    public LSCLifelineImpl() {
    }

}
