package il.ac.lorvitro.cs.common.lsc.test.generator;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.common.lsc.generator.LSCImplGenerator;

import junit.framework.TestCase;

/**
 * This class is used to generate the LSC Implementation
 * 
 */
public class GenerateImplTest extends TestCase {
	static final Logger logger = Logger.getLocalLogger(GenerateImplTest.class);
	
	/**
	 * Generates code.
	 */
	public void testGenerateImpl() {
		// use the generate method of LSCImplGenerator
		LSCImplGenerator implGenerator = new LSCImplGenerator();
		// Each package is generated with the previous package's name; the first gets null, so the
		// order of lscPackageList matters.
		String last = null;
		for(String pack : implGenerator.lscPackageList) {
			implGenerator.generate(pack, last);
			last = pack;
		}
		
		logger.info("Implementation Generator Compelete");
	}
}
