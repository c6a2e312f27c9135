/*
 * Builds one model that exercises several creation calls and saves it. It holds a test LSC with
 * class and interface lifelines, class relations declared on the model, a referenced LSC used
 * twice, and an LSC with a loop fragment, a prechart and a mainchart. The variables a and b are
 * reassigned to the lifelines of each later LSC in turn.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMode;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;

import java.util.ArrayList;
import java.util.List;

public class LSCInteractionCreationTestExtended extends LSCElementTest {

	public void testCreateInteraction() {
		LSCCollaboration coll = model.createLSCCollaboration();
		LSCInteraction lsc = coll.createLSC("LSCTestName");
		lsc.setIsTest(true);
		lsc.setMode(LSCMode.Universal);
		LSCLifeline lifelineB=(LSCLifeline)lsc.createLifeline("pannel");	
		lifelineB.setType(LifelineType.SYSTEM);
		lifelineB.setBinding(Binding.STATIC);
		lifelineB.setRepresents("Pannel");
		// This overload takes no class name; the lifeline is tied to the IButton interface through
		// setRepresentsInterface instead.
		LSCLifeline iButton=lsc.createLSCLifeline("iButton", LifelineType.SYSTEM, Binding.DYNAMIC);
		iButton.setRepresentsInterface("IButton");
		lsc.createLSCLifeline("pushButton","PushButton", LifelineType.SYSTEM, Binding.DYNAMIC);
		lsc.createLSCLifeline("toggleButton","ToggleButton", LifelineType.SYSTEM, Binding.DYNAMIC);

		// Realizations, a generalization and associations are declared between the class and
		// interface names that the lifelines represent.
		model.createRealization("PushButton", "IButton");
		model.createRealization("ToggleButton", "IButton");
		model.createGeneralization("ToggleButton", "PushButton");
		model.createAssociation("assoc1","PushButton","Pannel");
		model.createAssociation("assoc2","ToggleButton","Pannel");

		// now let's create an interaction used
		// first the referenced lsc
		LSCInteraction lsc2 = coll.createLSC("ReferencedLSC");
		lsc2.setIsReference(true);
		// The one-argument overload gives only a name, with no class, type or binding.
		LSCLifeline a = lsc2.createLSCLifeline("a");
		LSCLifeline b = lsc2.createLSCLifeline("b","classB",LifelineType.SYSTEM,Binding.DYNAMIC);
		lsc2.createLSCMessage(a,b,"log", Temperature.Hot, ExecutionKind.EXECUTE);

		// now LSC that uses iUse
		LSCInteraction lsc3 = coll.createLSC("InteractionUse");

		a = lsc3.createLSCLifeline("a");
		b = lsc3.createLSCLifeline("b","classB",LifelineType.SYSTEM,Binding.DYNAMIC);
		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add(a);
		lifelines.add(b);

		lsc3.createLSCInteractionUse("myFirstIntercationUse",lifelines,lsc2);
		// The second use names the referenced LSC by its string name, ReferencedLSC, instead of
		// passing the object; both uses cover a and b of lsc3.
		lsc3.createLSCInteractionUse("mySecondInteractionUse",lifelines,"ReferencedLSC");

		// lastly let's create an LSC with prechart and mainchart

		LSCInteraction lsc10 = coll.createLSC("LSCWithPrechartMainchart");
		a = (LSCLifeline)lsc10.createLifeline("a");
		lsc10.createLifeline("b");
		lsc10.createLifeline("c");

		lsc10.createLSCLoopFragment("MyLoop", a, 4);


		lsc10.createLSCPrechart();
		lsc10.createLSCMainchart();
		
		save(model);
	}
}
