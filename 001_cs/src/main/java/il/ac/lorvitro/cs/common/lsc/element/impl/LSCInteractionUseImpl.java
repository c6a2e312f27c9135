/*
 * Concrete LSC interaction use class whose behavior all comes unchanged from its generated base.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionUse;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCInteractionUseGenerated;

public class LSCInteractionUseImpl extends LSCInteractionUseGenerated implements LSCInteractionUse
{

}
