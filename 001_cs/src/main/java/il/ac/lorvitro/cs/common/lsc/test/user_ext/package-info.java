/**
 * Gives this package the profile name TEST through the ProfileName annotation.
 */
@ProfileName(name = "TEST")
package il.ac.lorvitro.cs.common.lsc.test.user_ext;

import il.ac.lorvitro.cs.common.lsc.annotations.ProfileName;
