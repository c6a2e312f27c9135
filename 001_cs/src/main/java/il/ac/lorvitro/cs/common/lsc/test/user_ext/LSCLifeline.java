/*
 * Adds a profile-annotated string property X to the element-level LSCLifeline, which
 * LSCLifelineGenerated stores as a stereotype value.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

public interface LSCLifeline extends il.ac.lorvitro.cs.common.lsc.element.LSCLifeline {

    @Profile
    public String getX();
	
	@Profile
    public void setX(String value);

}
