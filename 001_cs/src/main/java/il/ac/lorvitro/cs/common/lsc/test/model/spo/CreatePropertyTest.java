/*
 * Builds and saves a model with one LSC, "ReDrawA", in which a user start message on lifeline
 * classAobj is followed by hot executed inc and doit calls that classAobj sends to itself. The
 * model name "hotViolation" is the same one used by CreateHotViolationSPOtest. No property is
 * created here.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

public class CreatePropertyTest extends LSCElementTest {

	LSCCollaboration spoCollaboration;


	/**
	 * Sets spoCollaboration before the helper that reads it, then saves. There is no assertion, so
	 * the test fails only if a call throws.
	 */
	public void testCreateHotViolationLSC() {
        model.setName("hotViolation");
        spoCollaboration = model.createLSCCollaboration();
        createRedrawCardALSC();
        save(model);
    }
	
	public void createRedrawCardALSC() {
		LSCInteraction redrawLsc = spoCollaboration.createLSC("ReDrawA");
		LSCLifeline userLifeline = redrawLsc.createLSCLifeline("User", "User",
				LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classAlifeline = redrawLsc.createLSCLifeline("classAobj",
				"ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		redrawLsc.createLSCMessage(userLifeline, classAlifeline, "start",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		// inc and doit are self-messages on classAobj; they run after the cold monitored start
		// message in the order they are created.
		redrawLsc.createLSCMessage(classAlifeline, classAlifeline, "inc",
	                Temperature.Hot, ExecutionKind.EXECUTE);
		
		redrawLsc.createLSCMessage(classAlifeline, classAlifeline, "doit",
                Temperature.Hot, ExecutionKind.EXECUTE);
		
		
		
	}



}
