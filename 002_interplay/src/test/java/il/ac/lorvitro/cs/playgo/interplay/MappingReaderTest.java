/*
 * Checks the behaviour when interplay_mapping.properties is absent. The failure is printed to
 * System.err rather than thrown, the query answers false, and the mapping stays empty.
 */
package il.ac.lorvitro.cs.playgo.interplay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MappingReaderTest {

	/** This module's class path holds no interplay_mapping.properties. */
	@Test
	public void noMappingFileGivesTheMessage() {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			assertFalse(MappingReader.classesContainsAssignable(Object.class));
		} finally {
			// Restored in finally, so a failing call does not leave System.err redirected for the
			// tests that follow.
			System.setErr(err);
		}
		assertTrue(printed.toString(), printed.toString().contains(
				"RuntimeException: Couldn't find interplay_mapping.properties file in the classpath"));
		assertTrue(MappingReader.mapping.isEmpty());
	}
}
