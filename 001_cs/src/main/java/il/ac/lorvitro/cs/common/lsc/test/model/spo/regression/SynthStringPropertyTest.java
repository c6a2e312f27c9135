/*
 * Builds and saves a model named SynthStringPropertyTest with one chart, "default". In it, a cold
 * monitored "start" from the user to classA is followed by two hot executed setStrProp messages.
 * They set the String property strProp to "AAA" and then to "BBB", and "done" is executed last.
 * The main method runs the same builder outside a test runner.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.regression;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

import org.eclipse.uml2.uml.Property;

public class SynthStringPropertyTest extends LSCElementTest {
	
	private LSCCollaboration collaboration;
	
	public void testCreatetest() {
		model.setName("SynthStringPropertyTest");
		
		collaboration = model.createLSCCollaboration();
		
		createdefault();
		
		save(model);
	}
	
	public void createdefault() {
		LSCInteraction lsc = collaboration.createLSC("default"); 
		LSCLifeline userLifeline = 
			lsc.createLSCLifeline("User", "Env", LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = 
			lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		// The returned Property is kept and passed straight to both set messages, so no lookup by
		// name is needed.
		Property strProp = classALifeline.createProperty("strProp", ArgumentType.String.toString());
		lsc.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		ArrayList params = new ArrayList();
        // The exact value "AAA" is what the first Set action assigns; the second message below
        // assigns "BBB" in the same way.
        MessageParameter par = new MessageParameter("arg0", "String", "AAA", MessageArgType.EXACT);
        params.add(par);		
		
		LSCMessage setStrProp = lsc.createLSCMessage(classALifeline, classALifeline, "setStrProp", params, "void", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		setStrProp.setChangedProperty(strProp);
		setStrProp.setActionOnProperty(LSCActionOnProperty.Set);
		params = new ArrayList();
        par = new MessageParameter("arg1", "String", "BBB", MessageArgType.EXACT);
        params.add(par);		
		
		// The second set on the same property comes after the first, so strProp ends at "BBB".
		LSCMessage setStrProp0 = lsc.createLSCMessage(classALifeline, classALifeline, "setStrProp", params, "void", 
				Temperature.Hot, ExecutionKind.EXECUTE);
		setStrProp0.setChangedProperty(strProp);
		setStrProp0.setActionOnProperty(LSCActionOnProperty.Set);
		
		lsc.createLSCMessage(classALifeline, classALifeline, "done", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * Builds and saves the model directly. System.exit(0) then ends the JVM even if non-daemon
	 * threads are still running.
	 */
	public static void main(String[] args) {
		new SynthStringPropertyTest().testCreatetest();
		System.exit(0);
	}
}
