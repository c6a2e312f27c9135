package il.ac.lorvitro.cs.common.lsc.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 * An annotation used to mark methods that should be redirected to another method.
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RedirectMethod {

	/**
	 * The name of the method to redirect to.
	 */
	String methodName();
}
