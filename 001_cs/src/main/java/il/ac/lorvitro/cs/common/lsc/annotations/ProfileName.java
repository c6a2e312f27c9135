package il.ac.lorvitro.cs.common.lsc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Simple package annotation that carries a profile 'name', readable at runtime.
 */
@Target({ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ProfileName {
	
	// Read at runtime from the package annotation.
	public String name();
}
