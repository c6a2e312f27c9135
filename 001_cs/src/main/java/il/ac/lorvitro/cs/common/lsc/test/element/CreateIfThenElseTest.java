/*
 * Builds and saves a model named IfElseTest with one LSC that expresses an if-then-else as an alt
 * fragment with two opaque operands. A deep-polymorphic user lifeline sends start to a dynamic
 * ClassA lifeline, which then executes doA. After that come two guarded self messages: doB under
 * the operand with guard "1!=1", which evaluates to false, and doC under the operand named Else
 * with guard "true".
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;

public class CreateIfThenElseTest extends LSCElementTest {
	/**
	 * Assigned in testIfThenElse before createLSC1 reads it.
	 */
	LSCCollaboration collaboration;
	
	public void testIfThenElse(){
		model.setName("IfElseTest");
		collaboration=model.createLSCCollaboration();
		createLSC1();
		save(model);
	}
	
	public void createLSC1(){
		LSCInteraction lsc1 = collaboration.createLSC("LSC1");
		
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "Env",
				LifelineType.USER, Binding.STATIC);
		//make user lifeline polymorphic
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA",
				LifelineType.SYSTEM, Binding.DYNAMIC); 
		
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		lsc1.createLSCMessage(classALifeline, classALifeline, "doA", Temperature.Hot, ExecutionKind.EXECUTE);
		
		LSCCombinedFragment alt = lsc1.createLSCAltFragment("altFrag", classALifeline, 0);
		
		LSCInteractionOperand oper1 = alt.createOpaqueOperand("1!=1", "1!=1");
		lsc1.createLSCMessage(classALifeline, classALifeline, "doB", Temperature.Hot, ExecutionKind.EXECUTE,oper1);
		// Operands are created in order, so the Else operand with the constant true guard comes
		// second, after the first guard that can never hold.
		LSCInteractionOperand oper2 = alt.createOpaqueOperand("Else", "true");
		lsc1.createLSCMessage(classALifeline, classALifeline, "doC", Temperature.Hot, ExecutionKind.EXECUTE,oper2);
		
	}
	

}
