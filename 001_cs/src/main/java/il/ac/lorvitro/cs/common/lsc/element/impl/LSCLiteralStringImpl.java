package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralString;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCLiteralStringGenerated;

/**
 * An LSCLiteralString class extending the auto-generated LSCLiteralString class (generated.LSCLiteralStringGenerated).
 * In this class you can write any custom code that should be part of this class.
 *
 */
public class LSCLiteralStringImpl extends LSCLiteralStringGenerated implements
		LSCLiteralString {

}
