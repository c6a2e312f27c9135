/*
 * Saves a model containing only LSC3, under its own name.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth;

public class LittleSmarterHotViolationLsc3 extends CreateLittleSmarterHotViolationTest{
	@Override
	public void testCreatePossibleHotViolationLSC() {

		model.setName("SimpleSynthExampleLsc3");
		// createLSC3 adds its LSC to this collaboration.
		spoCollaboration = model.createLSCCollaboration();
		createLSC3();
		save(model);
	}

}
