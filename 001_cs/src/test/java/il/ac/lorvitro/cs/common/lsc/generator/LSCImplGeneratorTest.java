package il.ac.lorvitro.cs.common.lsc.generator;

import java.io.File;
import java.nio.file.Files;

import junit.framework.TestCase;

/**
 * The generator run on the LSC element package's interfaces, writing into a scratch source root:
 * a Generated class per LSC element over its profile's keys, a missing Impl skeleton, and the
 * package-info that names the Impl classes for the LSC factory.
 */
public class LSCImplGeneratorTest extends TestCase {

	public void testGeneratesClassesAndPackageInfoForThePackage() throws Exception {
		String pack = "il.ac.lorvitro.cs.common.lsc.element";
		LSCImplGenerator generator = new LSCImplGenerator();
		File sources = new File(generator.commonSourceRoot, pack.replace('.', '/'));
		File root = Files.createTempDirectory("lscImpl").toFile();
		File packDir = new File(root, pack.replace('.', '/'));
		packDir.mkdirs();
		for (File source : sources.listFiles()) {
			if (source.isFile()) {
				Files.copy(source.toPath(), new File(packDir, source.getName()).toPath());
			}
		}
		generator.commonSourceRoot = root.getPath();

		generator.generate(pack, null);

		String messageGenerated = read(new File(packDir, "generated/LSCMessageGenerated.java"));
		assertTrue(messageGenerated.contains("class LSCMessageGenerated"));
		assertTrue(messageGenerated.contains("\"Temperature\""));
		assertTrue(new File(packDir, "impl/LSCMessageImpl.java").isFile());
		String packageInfo = read(new File(packDir, "generated/package-info.java"));
		for (String shipped : new String[] {"LSCMessageImpl", "LSCLifelineImpl", "LSCInteractionImpl", "LSCModelImpl"}) {
			assertTrue(shipped, packageInfo.contains("\"" + pack + ".impl." + shipped + "\""));
		}
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
