/*
 * Saves a model containing only LSC1, reusing the inherited builder methods.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth;

public class LittleSmarterHotViolationLsc1 extends CreateLittleSmarterHotViolationTest{
	@Override
	public void testCreatePossibleHotViolationLSC() {

		model.setName("SimpleSynthExampleLsc1");
		// Set first, because createLSC1 adds its LSC here.
		spoCollaboration = model.createLSCCollaboration();
		createLSC1();
		save(model);
	}
}
