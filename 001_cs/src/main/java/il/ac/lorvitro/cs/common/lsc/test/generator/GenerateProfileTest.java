/*
 * Runs generateProfile once for each entry of lscPackageList, passing null as the second argument
 * every time, then logs completion; nothing is asserted.
 */
package il.ac.lorvitro.cs.common.lsc.test.generator;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.common.lsc.generator.LSCProfileGenerator;

import junit.framework.TestCase;

public class GenerateProfileTest extends TestCase {
	static final Logger logger = Logger.getLocalLogger(GenerateProfileTest.class);
	
	public void testGenerateProfile() {
		LSCProfileGenerator profileGenerator = new LSCProfileGenerator();
		
		for(String pack : profileGenerator.lscPackageList) {
			profileGenerator.generateProfile(pack, null);
		}
		
		logger.info("Profile Generation Complete");
		
	}

}
