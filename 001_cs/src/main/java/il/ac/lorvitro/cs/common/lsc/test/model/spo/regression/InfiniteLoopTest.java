/*
 * Builds and saves a model named default with three charts, each holding one ClassA lifeline. The
 * default chart is the only one entered from the user's start message, and its hot doA is what
 * first activates lsc2. After that, lsc2 answers doA with doB and lsc3 answers doB with doA again,
 * so the default chart takes no further part. The test method must assign the collaboration before
 * any create method adds a chart.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo.regression;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

/**
 * lsc2 and lsc3 trigger doA and doB from each other, forming an endless loop.
 */
public class InfiniteLoopTest extends LSCElementTest {
	
	/**
	 * Assigned in the test method; the create methods below dereference it, so calling them first
	 * fails on a null field.
	 */
	private LSCCollaboration collaboration;
	
	public void testCreatedefault() {
		model.setName("default");	
		collaboration = model.createLSCCollaboration();
		createdefault();
		createlsc2();
		createlsc3();
		save(model);
	}
	
	public void createdefault() {
		LSCInteraction lsc = collaboration.createLSC("default");
		
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "Env",
				LifelineType.USER, Binding.STATIC);
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",
				LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(userLifeline, classALifeline, "start",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		// Hot and executed, so this doA is the step that hands control from the start message to
		// lsc2.
		lsc.createLSCMessage(classALifeline, classALifeline, "doA",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createlsc2() {
		LSCInteraction lsc = collaboration.createLSC("lsc2");
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",
				LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(classALifeline, classALifeline, "doA",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		lsc.createLSCMessage(classALifeline, classALifeline, "doB",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createlsc3() {
		LSCInteraction lsc = collaboration.createLSC("lsc3");
		
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA",
				LifelineType.SYSTEM, Binding.STATIC);
		
		lsc.createLSCMessage(classALifeline, classALifeline, "doB",
				Temperature.Cold, ExecutionKind.MONITORED);
		
		lsc.createLSCMessage(classALifeline, classALifeline, "doA",
				Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	/**
	 * Runs the model generation without a test runner and ends the JVM with status 0 once save
	 * returns.
	 */
	public static void main(String[] args) {
		new InfiniteLoopTest().testCreatedefault();
		System.exit(0);
	}
}
