
package il.ac.lorvitro.cs.common.lsc.test.user_ext.impl;

import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.generated.LSCInteractionGenerated;


/**
 * This class was created originally by a generator but it is allowed to edit it
 * The changes will not be overridden
 * 
 */
public class LSCInteractionImpl
    extends LSCInteractionGenerated
    implements LSCInteraction
{


    public LSCInteractionImpl() {
    }

}
