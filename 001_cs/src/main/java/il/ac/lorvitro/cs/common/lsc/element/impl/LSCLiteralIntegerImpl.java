package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralInteger;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCLiteralIntegerGenerated;

/**
 * An LSCLiteralInteger class extending the auto-generated LSCLiteralInteger class (generated.LSCLiteralIntegerGenerated).
 * In this class you can write any custom code that should be part of this class.
 *
 */
public class LSCLiteralIntegerImpl extends LSCLiteralIntegerGenerated implements
		LSCLiteralInteger {

}
