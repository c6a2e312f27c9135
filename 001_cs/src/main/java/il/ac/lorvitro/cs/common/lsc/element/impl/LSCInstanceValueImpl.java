/*
 * Concrete LSC instance value class that adds no behavior to its generated base.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCInstanceValue;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCInstanceValueGenerated;

public class LSCInstanceValueImpl extends LSCInstanceValueGenerated implements LSCInstanceValue
{

}
