/*
 * Runs implementation generation, then profile generation, for every configured package.
 */
package il.ac.lorvitro.cs.common.lsc.generator;

public class ProfileAndImplementationGenerator {
	public static void main(String[] args) {
		LSCImplGenerator.main(args);
		LSCProfileGenerator.main(args);
	}

}
