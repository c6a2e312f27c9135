package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCLiteralReal;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCLiteralRealGenerated;

/**
 * An LSCLiteralReal class extending the auto-generated LSCLiteralReal class (generated.LSCLiteralRealGenerated).
 * In this class you can write any custom code that should be part of this class.
 *
 */
public class LSCLiteralRealImpl extends LSCLiteralRealGenerated implements
		LSCLiteralReal {

}
