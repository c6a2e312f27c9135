/*
 * Runs ProfileModalImp.main with the base URI of the jar that holds the UML2 libraries, then
 * reloads the profile file it writes in the working directory. It checks the profile's name, that
 * it is defined, its stereotypes, and the Temperature enumeration with a Hot literal. The file is
 * deleted even when a check fails.
 */
package il.ac.lorvitro.cs.common.uml2;

import java.io.File;
import java.net.URL;

import junit.framework.TestCase;

import org.eclipse.emf.common.util.URI;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Stereotype;

/**
 * ProfileModalImp.main with the UML2 resources jar's URI writes the MSD modal profile.
 */
public class ProfileModalImpTest extends TestCase {

	public void testMainWritesTheModalProfile() {
		String probe = "libraries/UMLPrimitiveTypes.library.uml";
		URL url = getClass().getClassLoader().getResource(probe);
		// Cutting the probe path off the resource URL leaves the jar's base:
		// jar:file:/x/r.jar!/libraries/UMLPrimitiveTypes.library.uml gives jar:file:/x/r.jar!/.
		String jar = url.toString().substring(0, url.toString().length() - probe.length());
		File file = new File(ProfileModalImp.PROFILE_FILE_NAME + ".profile.uml");
		try {
			ProfileModalImp.main(new String[] {jar});

			URI uri = URI.createFileURI(file.getPath());
			UML2BasicOperations.unloadResource(uri);
			Profile profile = (Profile) UML2BasicOperations.load(uri);
			assertEquals(ProfileModalImp.PROFILE_NAME, profile.getName());
			assertTrue(profile.isDefined());
			Stereotype modes = profile.getOwnedStereotype(ProfileModalImp.MODAL_STEREOTYPE_NAME);
			Enumeration temperature = (Enumeration) modes.getOwnedAttribute(ProfileModalImp.TEMPERATURE_PROPERTY_NAME, null).getType();
			assertNotNull(temperature.getOwnedLiteral(ProfileModalImp.HOT_LITERAL_NAME));
			// The modal stereotype must extend exactly two metaclasses.
			assertEquals(2, modes.getExtendedMetaclasses().size());
			assertNotNull(profile.getOwnedStereotype(ProfileModalImp.LIFELINE_MODAL_STEREOTYPE_NAME));
			assertNotNull(profile.getOwnedStereotype(ProfileModalImp.INTERACTION_MODAL_STEREOTYPE_NAME));
			assertNotNull(profile.getOwnedStereotype(ProfileModalImp.TESTING_STEREOTYPE_NAME));
		} finally {
			file.delete();
		}
	}
}
