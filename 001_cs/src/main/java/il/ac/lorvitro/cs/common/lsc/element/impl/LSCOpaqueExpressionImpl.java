/*
 * Marker class joining the generated opaque-expression base to the LSCOpaqueExpression interface.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCOpaqueExpression;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCOpaqueExpressionGenerated;

public class LSCOpaqueExpressionImpl extends LSCOpaqueExpressionGenerated implements
		LSCOpaqueExpression {
}
