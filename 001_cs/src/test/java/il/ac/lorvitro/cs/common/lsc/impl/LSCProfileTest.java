/*
 * Runs LSCProfile.main with no arguments, then unloads and reloads the todel.profile.uml it writes
 * in the working directory. It checks the profile's name, the type of the Message attribute, and
 * that Message extends exactly one metaclass.
 */
package il.ac.lorvitro.cs.common.lsc.impl;

import il.ac.lorvitro.cs.common.uml2.UML2BasicOperations;

import java.io.File;

import junit.framework.TestCase;

import org.eclipse.emf.common.util.URI;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Property;

/**
 * LSCProfile.main writes its demo profile: a String attribute "aaa" on the Message stereotype.
 */
public class LSCProfileTest extends TestCase {

	public void testMainWritesTheDemoProfile() {
		File file = new File("todel.profile.uml");
		try {
			LSCProfile.main(new String[0]);

			URI uri = URI.createFileURI(file.getPath());
			UML2BasicOperations.unloadResource(uri);
			Profile profile = (Profile) UML2BasicOperations.load(uri);
			assertEquals("aaa", profile.getName());
			Property aaa = profile.getOwnedStereotype("Message").getOwnedAttribute("aaa", null);
			assertEquals("String", aaa.getType().getName());
			assertEquals(1, profile.getOwnedStereotype("Message").getExtendedMetaclasses().size());
		} finally {
			// Deleted in finally, so a failed assertion leaves no file behind.
			file.delete();
		}
	}
}
