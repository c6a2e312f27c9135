/*
 * Regenerates the LSC profile from the element package's sources into a scratch root and compares
 * it with the shipped profile that LSCModelImpl.getProfile loads. It checks the root element's XMI
 * id, the stereotype names in order, and the Message stereotype's Temperature attribute, whose
 * type must be an enumeration with a Hot literal. The generated profile must also be defined, and
 * its file must appear under the scratch root's resources/profiles folder, beside java/.
 */
package il.ac.lorvitro.cs.common.lsc.generator;

import il.ac.lorvitro.cs.common.lsc.element.impl.LSCModelImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;

/**
 * The generator run on the LSC element package, writing into a scratch source root: it rebuilds the
 * shipped profile under the shipped profile's ids.
 */
public class LSCProfileGeneratorTest extends TestCase {

	public void testRegeneratedProfileMatchesTheShippedOneAndKeepsItsIds() throws Exception {
		String pack = "il.ac.lorvitro.cs.common.lsc.element";
		LSCProfileGenerator generator = new LSCProfileGenerator();
		File root = Files.createTempDirectory("lscProfile").toFile();
		File packDir = new File(root, "java/" + pack.replace('.', '/'));
		packDir.getParentFile().mkdirs();
		// The package folder under java/ is a symbolic link to the real sources, so the generator
		// reads them without a copy. Only the parent folder is made beforehand, because
		// createSymbolicLink needs the link path not to exist yet.
		Files.createSymbolicLink(packDir.toPath(),
				new File(generator.commonSourceRoot, pack.replace('.', '/')).getAbsoluteFile().toPath());
		generator.commonSourceRoot = root.getPath() + "/java";

		Profile generated = generator.generateProfile(pack, null);

		assertTrue(new File(root, "resources/profiles/LSC.profile.uml").isFile());
		Profile shipped = LSCModelImpl.getProfile(pack);
		assertEquals(((XMLResource) shipped.eResource()).getID(shipped),
				((XMLResource) generated.eResource()).getID(generated));
		assertEquals(names(shipped.getOwnedStereotypes()), names(generated.getOwnedStereotypes()));
		Property temperature = generated.getOwnedStereotype("Message").getOwnedAttribute("Temperature", null);
		// The type name is the package with its dots turned to underscores, followed by the key:
		// il.ac.lorvitro.cs.common.lsc.element gives
		// il_ac_lorvitro_cs_common_lsc_element_Temperature.
		assertEquals("il_ac_lorvitro_cs_common_lsc_element_Temperature", temperature.getType().getName());
		assertNotNull(((Enumeration) temperature.getType()).getOwnedLiteral("Hot"));
		assertTrue(generated.isDefined());
	}

	/**
	 * Names are kept in the stereotypes' own order, so the assertEquals that uses them also checks
	 * the order.
	 */
	private static List<String> names(List<Stereotype> stereotypes) {
		List<String> names = new ArrayList<String>();
		for (Stereotype stereotype : stereotypes) {
			names.add(stereotype.getName());
		}
		return names;
	}
}
