/*
 * Scans a fixed folder and, for each jar, prints the jar path and every entry whose name contains
 * a given text.
 */
package il.ac.lorvitro.cs.hacks;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class JarsIntrospector {

	public static void main(String[] args) throws IOException {
		for (File f : new File("C:/sdk/eclipse_3_4_2/eclipse/plugins").listFiles()) {
			if (f.getName().endsWith(".jar")) {
				JarFile jarFile = new JarFile(f);
				try {
					inrospect(jarFile);
				} finally {
					// Closes each jar even when scanning throws.
					jarFile.close();
				}
			}
		}
	}

	public static void inrospect(JarFile jarFile) throws IOException {
		Enumeration<JarEntry> entries = jarFile.entries();
		while (entries.hasMoreElements()) {
			JarEntry entry = entries.nextElement();
			// indexOf greater than 0 skips a match at position zero, so an entry name that starts
			// with the text is not printed.
			if (entry.getName().indexOf("actionSet") > 0) {
				System.out.println(jarFile.getName());
				System.out.println(entry.getName());
			}
		}
	}

}
