package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCMessageOccurrenceSpecification;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCMessageOccurrenceSpecificationGenerated;

/**
 * An LSCMessageOccurrenceSpecification class extending the auto-generated LSCMessageOccurrenceSpecification class (generated.LSCMessageOccurrenceSpecificationGenerated). 
 * In this class you can write any custom code that should be part of this class.
 *
 */
public class LSCMessageOccurrenceSpecificationImpl extends LSCMessageOccurrenceSpecificationGenerated implements
		LSCMessageOccurrenceSpecification {

}
