/*
 * Creates one LSC in universal mode with the test flag set, inside a new collaboration, and saves
 * the model.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCMode;

public class LSCInteractionCreationTest extends LSCElementTest {

	public void testCreateInteraction() {
		LSCCollaboration coll = model.createLSCCollaboration();
		LSCInteraction lsc = coll.createLSC("LSCTestName");
		lsc.setIsTest(true);
		lsc.setMode(LSCMode.Universal);
		save(model);
	}
	
}
