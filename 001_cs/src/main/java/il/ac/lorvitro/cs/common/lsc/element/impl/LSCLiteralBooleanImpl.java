package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralBoolean;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCLiteralBooleanGenerated;

/**
 * An LSCLiteralBoolean class extending the auto-generated LSCLiteralBoolean class (generated.LSCLiteralBooleanGenerated).
 * In this class you can write any custom code that should be part of this class.
 *
 */
public class LSCLiteralBooleanImpl extends LSCLiteralBooleanGenerated
		implements LSCLiteralBoolean {

}
