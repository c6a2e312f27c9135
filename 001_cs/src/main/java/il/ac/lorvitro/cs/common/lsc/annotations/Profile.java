package il.ac.lorvitro.cs.common.lsc.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 * An annotation used to mark profiles and sub-profiles.
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Profile {

}
