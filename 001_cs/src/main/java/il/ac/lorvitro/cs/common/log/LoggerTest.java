/*
 * Checks that getting a logger loads the log configuration, and that INFO is enabled while DEBUG
 * is not.
 */
package il.ac.lorvitro.cs.common.log;

import junit.framework.TestCase;

public class LoggerTest extends TestCase {

	public void testLoadLogConfiguration() {
		Logger logger = Logger.getLocalLogger(LoggerTest.class);
		
		assertTrue(Logger.isConfigurationLoaded());
		assertTrue(logger.isInfoEnabled());
		assertTrue(!logger.isDebugEnabled());
	
	}
}
