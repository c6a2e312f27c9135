/*
 * Tests for the project Logger. The first test checks that performanceInfo and memorySizeInfo
 * events carry the PERFORMANCE and MEMORY_SIZE levels, and that the default threshold passes only
 * the first until the logger is opened to ALL. The second checks that a logger named in an XML
 * configuration file gets that file's level.
 */
package il.ac.lorvitro.cs.common.log;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;

/**
 * performanceInfo and memorySizeInfo log at their own levels: under the shipped configuration
 * (INFO) performance figures show and memory sizes don't.
 */
public class LoggerLevelsTest extends TestCase {

	public void testPerformanceAndMemorySizeLogAtTheirOwnLevels() {
		final List<LoggingEvent> events = new ArrayList<LoggingEvent>();
		Logger logger = Logger.getLocalLogger(LoggerLevelsTest.class);
		// The appender stores each event, so the test can check its level and message rather than
		// any formatted output.
		logger.addAppender(new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				events.add(event);
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		});

		logger.performanceInfo("took 5 ms");
		logger.memorySizeInfo("holds 3 MB");
		// One event: PERFORMANCE at 39990 is above INFO (20000), while MEMORY_SIZE at 9990 is
		// below DEBUG (10000) and is dropped.
		assertEquals(1, events.size());
		assertSame(PerformanceLevel.PERFORMANCE, events.get(0).getLevel());
		assertEquals("took 5 ms", events.get(0).getMessage());

		// ALL is the lowest level, so the 9990 event now passes.
		logger.setLevel(Level.ALL);
		logger.memorySizeInfo("holds 3 MB");
		assertEquals(2, events.size());
		assertSame(MemorySizeLevel.MEMORY_SIZE, events.get(1).getLevel());
	}

	public void testClassDeclaredInTheConfigurationGetsItsLogger() throws Exception {
		File config = File.createTempFile("logConfig", ".xml");
		// The logger is named the way Class.toString() prints a class, "class " plus its full
		// name, and the assertion expects getLocalLogger to find the logger under that string.
		Files.writeString(config.toPath(), "<log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\">"
				+ "<logger name=\"class java.lang.StringBuilder\"><level value=\"debug\"/></logger></log4j:configuration>");
		Logger.setConfiguration(config.getPath());
		assertTrue(Logger.getLocalLogger(StringBuilder.class).isDebugEnabled());
	}
}
