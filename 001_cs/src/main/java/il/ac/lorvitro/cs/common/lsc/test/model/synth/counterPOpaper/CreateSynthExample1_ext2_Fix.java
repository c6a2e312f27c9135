/*
 * Builds and saves a scenario model named "SynthEx1_ext2_fixed" made of seven live sequence
 * charts, each filled in by its own create method. The test method names the inherited model,
 * creates one collaboration, stores it in a field, then calls the seven create methods in a fixed
 * order, and only then saves the model. Every create method builds a fresh chart in the shared
 * collaboration and declares its own lifelines and properties; nothing passes between the methods
 * except that field. Cold, MONITORED messages are the events a chart watches for, while Hot,
 * EXECUTE messages and property actions are the steps it performs.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.synth.counterPOpaper;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentKind;
import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCLogicalOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTestNoJunit;

import java.util.ArrayList;

public class CreateSynthExample1_ext2_Fix extends LSCElementTestNoJunit{
	/**
	 * Shared by every create method; it is null until the test method assigns it, so calling any
	 * create method on its own first throws a NullPointerException.
	 */
	private LSCCollaboration collaboration;

	public void testCreateSynthEx1_ext2_fixed() {
		
		// setUp runs first, before the inherited model is named or asked for a collaboration.
		setUp();
		
			
			model.setName("SynthEx1_ext2_fixed");
			
			// The collaboration must exist before any chart is created, because each create method
			// calls createLSC on this field.
			this.collaboration = model.createLSCCollaboration();
			
		    createdefault();
			createLSC2();
			createLSC3();
			createLSC4();
			createLSC5();	
			createLSC6();
			createLSC7();			
		
			// The model is saved only after all seven charts are built, so the saved model holds
			// every one of them.
			save(this.model);
	}
	
	public void createdefault() {	
		
		// User sends eA to classA, which then increments its own PA through a self-message.
		LSCInteraction lsc = collaboration.createLSC("default");
		
		
			LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
			LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
			// The name given here is the key that getProperty uses below, so the two strings must
			// stay identical.
			classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
		
			lsc.createLSCMessage(userLifeline, classALifeline, "eA",  Temperature.Cold , ExecutionKind.MONITORED);
			LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Hot, ExecutionKind.EXECUTE);
			// The changed property and the Increment action together describe incPA's effect, here
			// PA going from n to n+1.
			incPA.setChangedProperty(classALifeline.getProperty("PA"));
			incPA.setActionOnProperty(LSCActionOnProperty.Increment);
			
			
			
		
	}
	
	public void createLSC2() {
		
		// Mirrors the default chart for classB: eB from User triggers an increment of PB.
		LSCInteraction lsc = collaboration.createLSC("LSC2");
		
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
	
		lsc.createLSCMessage(userLifeline, classBLifeline, "eB",  Temperature.Cold , ExecutionKind.MONITORED);
		LSCMessage incPB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incPB", Temperature.Hot, ExecutionKind.EXECUTE);
		incPB.setChangedProperty(classBLifeline.getProperty("PB"));
		incPB.setActionOnProperty(LSCActionOnProperty.Increment);
		
		
		
	
}
	
	
	
	public void createLSC3() {
		
		// Chains incPA, a sync point, incPB and another sync point, all Cold and MONITORED, and
		// ends with a Hot, EXECUTE decPA. So after PA and PB have each gone up once, PA is brought
		// back down by one.
		LSCInteraction lsc = collaboration.createLSC("LSC3");
		
		 
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
		
		
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
	
		
		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Cold, ExecutionKind.MONITORED);
		
		incPA.setChangedProperty(classALifeline.getProperty("PA"));
		incPA.setActionOnProperty(LSCActionOnProperty.Increment);
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		// An opaque condition whose expression is "true" never fails, so it serves only as a sync
		// point across both lifelines.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		
		LSCMessage incPB = lsc.createLSCMessage(classBLifeline, classBLifeline, "incPB", Temperature.Cold, ExecutionKind.MONITORED);
		incPB.setChangedProperty(classBLifeline.getProperty("PB"));
		incPB.setActionOnProperty(LSCActionOnProperty.Increment);
		
		// A new list is built instead of reusing the one already handed to cond, so cond's covered
		// lifelines cannot change whether or not it kept that list.
		coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
		con2.setTemperature(Temperature.Cold);
		con2.setExecution(ExecutionKind.MONITORED);
		
		LSCMessage decPA = lsc.createLSCMessage(classALifeline, classALifeline, "decPA", Temperature.Hot, ExecutionKind.EXECUTE);
		decPA.setChangedProperty(classALifeline.getProperty("PA"));
		decPA.setActionOnProperty(LSCActionOnProperty.Decrement);
		
		
	
	
}
	
public void createLSC4() {
		
		// After incPA, a condition over both lifelines requires that PA and PB are not both 6.
		LSCInteraction lsc = collaboration.createLSC("LSC4");
		
		 
		LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
		classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
		
		
		LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
		classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
	
		
		LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Cold, ExecutionKind.MONITORED);
		incPA.setChangedProperty(classALifeline.getProperty("PA"));
		incPA.setActionOnProperty(LSCActionOnProperty.Increment);
	
		
		ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
		coveredLifelines.add(classALifeline);
		coveredLifelines.add(classBLifeline);
		// The name and the expression text are the same string, and the symbolic expressions below
		// repeat the same bound, so all three must change together if the bound moves.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("PA!=6 || PB!=6", coveredLifelines, "PA!=6 || PB!=6");
		
		cond.setTemperature(Temperature.Cold);
		// Unlike the sync points, this condition is EXECUTE rather than MONITORED.
		cond.setExecution(ExecutionKind.EXECUTE);
		
		cond.setArgumentValueType(MessageArgType.SYMBOLIC);
		
		// The first constraint is PB != 6, joined by Or.
		LSCConstraintExpr expr = new LSCConstraintExpr (ArgumentKind.PROPERTY_VALUE_EXPR,"6",
				LSCOperator.NotEqual,classBLifeline,classBLifeline.getProperty("PB"), LSCLogicalOperator.Or);
		
		
		ArrayList<LSCConstraintExpr> constrExpressions = new ArrayList<LSCConstraintExpr>();
		
		constrExpressions.add(expr);

		// expr is reassigned only after the first object is in the list, so the list holds both
		// constraints, PB first and then PA. For PA=6 and PB=5 the PB test holds, so the condition
		// is true; for PA=6 and PB=6 both tests fail.
		expr = new LSCConstraintExpr (ArgumentKind.PROPERTY_VALUE_EXPR,"6",
				LSCOperator.NotEqual,classALifeline,classALifeline.getProperty("PA"), LSCLogicalOperator.Or);
		constrExpressions.add(expr);
		
		cond.setConstrExpressions(constrExpressions);
		
	
		
		
	
	
}

public void createLSC5() {
	
	LSCInteraction lsc = collaboration.createLSC("LSC5");
	
	LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
	LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
	classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
	LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
	classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());

	// eB is created twice, so the chart needs two separate eB events before the Hot eA.
	lsc.createLSCMessage(userLifeline, classBLifeline, "eB",  Temperature.Cold , ExecutionKind.MONITORED);
	lsc.createLSCMessage(userLifeline, classBLifeline, "eB",  Temperature.Cold , ExecutionKind.MONITORED);
	
	lsc.createLSCMessage(userLifeline, classALifeline, "eA",  Temperature.Hot , ExecutionKind.MONITORED);

}	

public void createLSC6() {
	
	LSCInteraction lsc = collaboration.createLSC("LSC6");
	

	
	LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.STATIC);
	classALifeline.createProperty("PA", ArgumentType.SPOInt16.toString());
	LSCLifeline classCLifeline = lsc.createLSCLifeline("classC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
	
	
	LSCLifeline classDLifeline = lsc.createLSCLifeline("classD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);
	
	// The incPA on classA is followed by a sync point over classA, classC and classD, after which
	// classC and classD each perform a Hot, EXECUTE action.
	LSCMessage incPA = lsc.createLSCMessage(classALifeline, classALifeline, "incPA", Temperature.Cold, ExecutionKind.MONITORED);
	incPA.setChangedProperty(classALifeline.getProperty("PA"));
	incPA.setActionOnProperty(LSCActionOnProperty.Increment);
	
	ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
	coveredLifelines.add(classALifeline);
	coveredLifelines.add(classCLifeline);
	coveredLifelines.add(classDLifeline);
	LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
	cond.setTemperature(Temperature.Cold);
	cond.setExecution(ExecutionKind.MONITORED);
	
	// doC and doD are self-messages on lifelines with no properties, so they change no property
	// value.
	lsc.createLSCMessage(classCLifeline, classCLifeline, "doC", Temperature.Hot, ExecutionKind.EXECUTE);
	

	
	lsc.createLSCMessage(classDLifeline, classDLifeline, "doD", Temperature.Hot, ExecutionKind.EXECUTE);

}	


public void createLSC7() {
	
	LSCInteraction lsc = collaboration.createLSC("LSC7");
	

	LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);	
	
	
	LSCLifeline classBLifeline = lsc.createLSCLifeline("classB", "ClassB", LifelineType.SYSTEM, Binding.STATIC);
	classBLifeline.createProperty("PB", ArgumentType.SPOInt16.toString());
	
	LSCLifeline classDLifeline = lsc.createLSCLifeline("classD", "ClassD", LifelineType.SYSTEM, Binding.STATIC);
	
	LSCLifeline classCLifeline = lsc.createLSCLifeline("classC", "ClassC", LifelineType.SYSTEM, Binding.STATIC);
	

	// Unlike in the other charts, incPB is sent from User to classB rather than as a self-message,
	// yet it still increments PB.
	LSCMessage incPB = lsc.createLSCMessage(userLifeline, classBLifeline, "incPB", Temperature.Cold, ExecutionKind.MONITORED);
	incPB.setChangedProperty(classBLifeline.getProperty("PB"));
	incPB.setActionOnProperty(LSCActionOnProperty.Increment);
	
	ArrayList<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
	coveredLifelines.add(classBLifeline);
	coveredLifelines.add(classDLifeline);
	coveredLifelines.add(classCLifeline);
	LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync", coveredLifelines, "true");
	// This sync point is Hot, while every other sync point in this model is Cold.
	cond.setTemperature(Temperature.Hot);
	cond.setExecution(ExecutionKind.MONITORED);
	
	lsc.createLSCMessage(classDLifeline, classDLifeline, "doD", Temperature.Hot, ExecutionKind.EXECUTE);
	

	
	lsc.createLSCMessage(classCLifeline, classCLifeline, "doC", Temperature.Hot, ExecutionKind.EXECUTE);

}
	public static void main(String[] args) {
		new CreateSynthExample1_ext2_Fix().testCreateSynthEx1_ext2_fixed();
		// Exits with status 0 once the model is saved; if the test throws, the exception escapes
		// before this line.
		System.exit(0);
	}


}
