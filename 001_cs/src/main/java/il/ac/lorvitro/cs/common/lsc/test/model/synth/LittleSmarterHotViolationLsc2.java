/*
 * Saves a model containing only LSC2, under its own name.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth;

public class LittleSmarterHotViolationLsc2 extends CreateLittleSmarterHotViolationTest{
	/**
	 * Replacing the inherited test keeps the other LSCs out.
	 */
	@Override
	public void testCreatePossibleHotViolationLSC() {

		model.setName("SimpleSynthExampleLsc2");
		spoCollaboration = model.createLSCCollaboration();
		createLSC2();
		save(model);
	}

}
