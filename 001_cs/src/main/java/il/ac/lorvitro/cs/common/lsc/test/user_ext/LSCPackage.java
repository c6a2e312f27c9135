/*
 * Extends the UML Package with applyProfile and a profile-annotated boolean IsBPJ, which
 * LSCPackageGenerated keeps as a stereotype value.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

public interface LSCPackage extends org.eclipse.uml2.uml.Package {
	public void applyProfile();
	
	@Profile
	public void setIsBPJ(boolean value);
	
	@Profile
	public boolean getIsBPJ();
}
