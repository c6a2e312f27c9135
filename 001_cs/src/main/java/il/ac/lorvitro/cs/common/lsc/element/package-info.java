/**
 * Tags the element package with the profile name LSC through the ProfileName annotation.
 */
@ProfileName(name = "LSC")
package il.ac.lorvitro.cs.common.lsc.element;

import il.ac.lorvitro.cs.common.lsc.annotations.ProfileName;
