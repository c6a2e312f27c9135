/*
 * Saves a model containing only LSC4, reusing the inherited builder methods.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth;

public class LittleSmarterHotViolationLsc4 extends CreateLittleSmarterHotViolationTest{
	/**
	 * Replacing the inherited test keeps LSC1 to LSC3 out.
	 */
	@Override
	public void testCreatePossibleHotViolationLSC() {

		model.setName("SimpleSynthExampleLsc4");
		spoCollaboration = model.createLSCCollaboration();
		createLSC4();
		save(model);
	}

}
