package il.ac.lorvitro.cs.common.lsc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 * A package annotation that lists the names of the generated classes in the package.
 * </pre>
 */
@Target({ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
public @interface GeneratedClasses {

	// Runtime retention lets the names be read from the package's annotation by reflection.
	public String[] classNames();
}
