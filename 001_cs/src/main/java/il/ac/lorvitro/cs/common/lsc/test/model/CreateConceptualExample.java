/*
 * Builds a model named ConceptualExample with one collaboration, whose name is never set here, and
 * two interactions, Development and Treatment, then saves it. testCreateconceptualExample must
 * assign the collaboration field before calling the two builders, because both create their
 * interactions from it. Each interaction creates its own three static system lifelines, typed
 * Doctor, Patient and Record, instead of sharing them. Each then adds Cold monitored messages
 * ahead of Hot executed ones.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

/**
 * The model presents the development of the patient's illness record and
 * the treatment LSC scenarios of a medical example.
 */
public class CreateConceptualExample  extends LSCElementTest {
	
	/**
	 * This field is set by testCreateconceptualExample and is null until then. Calling
	 * createDevelopment or createTreatment on its own would throw a NullPointerException.
	 */
	private LSCCollaboration collaboration;
	
	public void testCreateconceptualExample() {
		
		model.setName("ConceptualExample");
		collaboration = model.createLSCCollaboration();
		createDevelopment();
		createTreatment();
		save(model);
	}
	
	public void createDevelopment() {
		LSCInteraction lsc = collaboration.createLSC("Development");
		// lifelines
		LSCLifeline profHealmeLifeline = lsc.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1Lifeline = lsc.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline recordPatient1Lifeline = lsc.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		// monitored messages
		lsc.createLSCMessage(patient1Lifeline, profHealmeLifeline, "GutPains", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(profHealmeLifeline, patient1Lifeline, "Examination", Temperature.Cold, ExecutionKind.MONITORED);
		lsc.createLSCMessage(profHealmeLifeline, recordPatient1Lifeline, "Surgery", Temperature.Cold, ExecutionKind.MONITORED);
		// execute messages
		lsc.createLSCMessage(patient1Lifeline, profHealmeLifeline, "Tiredness", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(patient1Lifeline, profHealmeLifeline, "Pain", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(profHealmeLifeline, recordPatient1Lifeline, "Fatigue", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(profHealmeLifeline, recordPatient1Lifeline, "Myalgia", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(profHealmeLifeline, recordPatient1Lifeline, "CFS", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createTreatment() {
		LSCInteraction lsc = collaboration.createLSC("Treatment");
		// lifelines
		LSCLifeline profHealmeLifeline = lsc.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1Lifeline = lsc.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline recordPatient1Lifeline = lsc.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		// monitored messages
		lsc.createLSCMessage(profHealmeLifeline, recordPatient1Lifeline, "CFS", Temperature.Cold, ExecutionKind.MONITORED);
		// execute messages
		lsc.createLSCMessage(profHealmeLifeline, recordPatient1Lifeline, "DietModification", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(profHealmeLifeline, recordPatient1Lifeline, "Probiotics", Temperature.Hot, ExecutionKind.EXECUTE);
		lsc.createLSCMessage(profHealmeLifeline, patient1Lifeline, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		// condition 
		ArrayList coveredLifelines = new ArrayList();
		coveredLifelines.add(patient1Lifeline);
		coveredLifelines.add(profHealmeLifeline);
		coveredLifelines.add(recordPatient1Lifeline);
		// The opaque condition gets the same '6 Months' text as both its name and its expression.
		// Its temperature and execution kind are then set on the returned state invariant, to Cold
		// and MONITORED.
		LSCStateInvariant cond = lsc.createLSCOpaqueCondition("6 Months",coveredLifelines, "6 Months");
		cond.setTemperature(Temperature.Cold);
		cond.setExecution(ExecutionKind.MONITORED);
		// monitored messages
		lsc.createLSCMessage(patient1Lifeline, profHealmeLifeline, "Improvement", Temperature.Cold, ExecutionKind.MONITORED);
		// execute messages
		lsc.createLSCMessage(profHealmeLifeline, recordPatient1Lifeline, "Effective", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
}
