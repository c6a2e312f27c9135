/*
 * Reads each entry named like plugin.xml in every jar of a fixed folder, counts them, and prints
 * the full text of those that mention a given package name.
 */
package il.ac.lorvitro.cs.hacks;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class PluginIntrospector {

	private static FileWriter writer;
	/**
	 * Running total of matching entries across all jars, printed at the end.
	 */
	private static int count = 0;

	public static void main(String[] args) throws IOException {
		writer = new FileWriter("c:/dump.plug.txt");
		for (File f : new File("e:/sdk/eclipse_3_5_0/plugins").listFiles()) {
			try (JarFile jar = new JarFile(f)) {
				inrospect(jar);
			} catch (Exception e) {
				// Files that are not jars, or that fail while being scanned, are skipped.
				continue;
			}
		}
		writer.close();
		System.out.println("dumped " + count + " files");
	}

	public static void inrospect(JarFile jarFile) throws IOException {
		Enumeration<JarEntry> entries = jarFile.entries();
		while (entries.hasMoreElements()) {
			JarEntry entry = entries.nextElement();
			// contains also matches names that hold plugin.xml within a longer path or name.
			if (entry.getName().contains("plugin.xml")) {
				dumpEntry(jarFile, entry);
				count++;
			}
		}
	}

	public static void dumpEntry(JarFile file, JarEntry entry)
			throws IOException {
		char[] c = new char[1024];
		int i = 0;
		StringBuffer buf = new StringBuffer();
		try (InputStreamReader reader = new InputStreamReader(file
				.getInputStream(entry))) {
			// read returns -1 at end of stream; only the i chars actually read are appended.
			while ((i = reader.read(c)) > -1) {
				buf.append(new String(c, 0, i));
			}
		}
		if (buf.toString().contains("org.eclipse.compare"))
			System.out.println(buf);
	}
}
