/*
 * Builds and saves a model named BooleanAssignmentTest whose single LSC "assign" has the same
 * shape as in AssignmentsTest. The differences are a BOOLEAN assignment of X to "true", a boolean
 * parameter on setBoolProp, a boolProp property with no bounds, and a final printBoolTestValText
 * call. The test method must create the collaboration before the helper uses it, and save runs
 * last. No assertion is made, so only a thrown exception fails the test.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCProperty;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

public class BooleanAssignmentTest  extends LSCElementTest {
	
	LSCCollaboration coll;
	
	public void testCreateHotViolationLSC() {
        model.setName("BooleanAssignmentTest");
        coll = model.createLSCCollaboration();
        createAsgnLSC();
        save(model);
    }


	void createAsgnLSC(){
		LSCInteraction lsc1 = coll.createLSC("assign");
		
		// Here the user lifeline's class is "User", where AssignmentsTest uses "Env".
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold,  ExecutionKind.MONITORED);
		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classALifeline);
		// "true" is the assigned value, and "X" has to match the parameter name used for
		// setBoolProp.
		lsc1.createLSCAssignment("X", ArgumentType.BOOLEAN, "true", MessageArgType.EXACT, coveredLifelines);
		
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("X", "boolean"));
		LSCMessage setText = lsc1.createLSCMessage(classALifeline, classALifeline, "setBoolProp", params ,"void", Temperature.Hot, ExecutionKind.EXECUTE);
		LSCProperty textProp;
		// Only a type is set on this property, with no lower or upper bound as in AssignmentsTest.
		textProp = (LSCProperty) classALifeline.createProperty("boolProp", ArgumentType.BOOLEAN.toString());
		textProp.setPropertyType(ArgumentType.BOOLEAN);

		// Uses the same name "boolProp" as createProperty above; renaming one without the other
		// breaks the link between the message and the property.
		setText.setChangedProperty(classALifeline.getProperty("boolProp"));
		setText.setActionOnProperty(LSCActionOnProperty.Set);
		lsc1.createLSCMessage(classALifeline, classALifeline, "printBoolTestValText", Temperature.Hot, ExecutionKind.EXECUTE);	
	}

}
