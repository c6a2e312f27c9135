/*
 * Builds a model with one collaboration holding an LSC named "assign" and saves it through the
 * inherited save. In that LSC a user start message leads to an SPOInt16 assignment of X to "5" on
 * classA, followed by hot setText and printText calls. The test method names the model and creates
 * the collaboration, and the helper fills it. No assertion is made, so the test passes unless a
 * call throws.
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

public class AssignmentsTest  extends LSCElementTest {
	
	/**
	 * Set by the test method before createAsgnLSC runs; the helper reads it, so calling the helper
	 * first would dereference null.
	 */
	LSCCollaboration coll;
	
	public void testCreateHotViolationLSC() {
        model.setName("AssignmentsTest");
        coll = model.createLSCCollaboration();
        createAsgnLSC();
        save(model);
    }


	void createAsgnLSC(){
		LSCInteraction lsc1 = coll.createLSC("assign");
		
		LSCLifeline userLifeline = lsc1.createLSCLifeline("User", "Env",LifelineType.USER, Binding.STATIC);
		userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);
		LSCLifeline classALifeline = lsc1.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
		// The user's trigger message is Cold and MONITORED, while the later messages are Hot and
		// EXECUTE.
		lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold,  ExecutionKind.MONITORED);
		List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classALifeline);
		// The variable name "X" matches the setText parameter below, and the value "5" lies inside
		// the 0 to 15 bounds given to the text property.
		lsc1.createLSCAssignment("X", ArgumentType.SPOInt16, "5", MessageArgType.EXACT, coveredLifelines);
		
		List<MessageParameter> params = new ArrayList<MessageParameter>();
		params.add(new MessageParameter("X", "int"));
		LSCMessage setText = lsc1.createLSCMessage(classALifeline, classALifeline, "setText", params ,"void", Temperature.Hot, ExecutionKind.EXECUTE);
		LSCProperty textProp;
		textProp = (LSCProperty) classALifeline.createProperty("text", ArgumentType.SPOInt16.toString());
		textProp.setPropertyType(ArgumentType.SPOInt16);
		textProp.setLower(0);
		textProp.setUpper(15);

		// Finds the property by the name "text" given to createProperty above, so both strings
		// must be changed together.
		setText.setChangedProperty(classALifeline.getProperty("text"));
		// Marks setText as setting that property; it only works because the property was created
		// and bounded first.
		setText.setActionOnProperty(LSCActionOnProperty.Set);
		lsc1.createLSCMessage(classALifeline, classALifeline, "printText", Temperature.Hot, ExecutionKind.EXECUTE);	
	}

}
