/*
 * Builds a model named CFSPatientReport from LSC element calls: one collaboration holding thirteen
 * charts, each created by one builder method and then saved once by the inherited save. The
 * collaboration field is the only state the builders share, and testCreateCFSModel sets it before
 * calling any of them. Most charts use the same three lifelines: a statically bound Doctor named
 * ProfHealme, a dynamically bound Patient named Patient1 and a statically bound Record named
 * RecordPatient1. Each chart opens with one Cold MONITORED message, and most of its later steps
 * are Hot EXECUTE. The charts are tied together only by message names: DoctorInquiry and
 * MedicalHistory send, as hot steps, messages whose names equal the opening messages of other
 * charts.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

/**
 * Gets model and save from LSCElementTest. Every builder here is an instance method that adds one
 * LSCInteraction to the single collaboration held in the field below.
 */
public class CreateCFSModel extends LSCElementTest {
	/**
	 * Stays null until testCreateCFSModel assigns it. Any builder called before that assignment
	 * throws NullPointerException at collaboration.createLSC.
	 */
	LSCCollaboration collaboration;
	
	
	/**
	 * Names the model, creates the collaboration, builds the thirteen charts in a fixed order,
	 * then saves. Because save runs only after the last builder returns, an exception in any
	 * builder means nothing is saved.
	 */
	public void testCreateCFSModel() {
		model.setName("CFSPatientReport");
		
		collaboration = model.createLSCCollaboration();
		
		// DoctorInquiry sends the opening messages of GeneralPersonalBackground, FatigueHistory
		// and MedicalHistory. It also sends the CFS message that opens the four treatment charts.
		createDoctorInquiryLSC();
		createGeneralPersonalBackgroundLSC();
		createMedicalHistoryLSC();
		createFatigueHistoryLSC();
		createPastTreatmentIneffectiveLSC();
		createPastTreatmentNegativeEffectLSC();
		createPastTreatmentAbnormalEffectLSC();
		createMentalHistoryLSC();
		createInjuriesLSC();
		createDiseasesLSC();
		createSurgeriesLSC();
		createPresentTreatmentLSC();
		createSuggetedTreatmentLSC();
		
		// Called once, after all thirteen charts have been added to the collaboration.
		save(model);
	}

	/**
	 * After the CFS opening, writes Tramadol to the record and sends Prescription to the patient.
	 * It then waits on a cold report from the patient and records two NegativeEffect entries.
	 */
	private void createPastTreatmentNegativeEffectLSC() {
		LSCInteraction LSC = collaboration.createLSC("PastTreatmentNegativeEffect");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		// Only the four charts that open with CFS set a binding expression for patient1. In the
		// other charts patient1 is DYNAMIC and no expression is set here.
		patient1.setBindingExpression("Patient.getByName(\"Patient1\")");
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// CFS2
		LSC.createLSCMessage(prof, record1, "CFS", Temperature.Cold, ExecutionKind.MONITORED);

		
		// 		 ---- -1- ->       
		// 		(CFS)  (Tramadol)	       
		// 
        //      <------ +1 ------ 
        //            prescription   
		//
		//                -------------------- n1 ----- >
		//			- - - -   NegativeEffect   - - - -
		
		LSC.createLSCMessage(prof, record1, "Tramadol", Temperature.Hot, ExecutionKind.EXECUTE);
		// Sends Prescription to patient1 right after the drug is written to record1, the same
		// record-then-patient pattern used in the other treatment charts.
		LSC.createLSCMessage(prof, patient1, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		// Unlike the hot steps around it, this message is Cold and MONITORED and goes from
		// patient1 back to prof. This and NoChange in PastTreatmentIneffective are the only cold
		// messages that are not a chart's first message.
		LSC.createLSCMessage(patient1, prof, "ReportNegativeEffect", Temperature.Cold, ExecutionKind.MONITORED);
		// Uses the overload that takes temperature and kind before the method name, then a return
		// type string and a varargs list of MessageParameter. Each parameter gives a name, a type
		// name, its value as text and the EXACT match kind, so int values such as -1 are passed as
		// the string "-1".
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "NegativeEffect", "void", 
				new MessageParameter("effect1", "String", "Excessive Shaking", MessageArgType.EXACT),
				new MessageParameter("duration1", "int", "-1", MessageArgType.EXACT));


		// Repeats the same NegativeEffect method. The suffix 2 keeps these parameter names
		// distinct from effect1 and duration1 in the call above.
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "NegativeEffect", "void", 
				new MessageParameter("effect2", "String", "Sweating", MessageArgType.EXACT),
				new MessageParameter("duration2", "int", "-1", MessageArgType.EXACT));
	}

	/**
	 * After the CFS opening, writes three parameterless entries to the record (Cymbalta, Aciphex,
	 * PhysicalTherapy), each followed by one hot message to patient1.
	 */
	private void createSuggetedTreatmentLSC() {
		LSCInteraction LSC = collaboration.createLSC("SuggetedTreatment");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		patient1.setBindingExpression("Patient.getByName(\"Patient1\")");
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// CFS2
		LSC.createLSCMessage(prof, record1, "CFS", Temperature.Cold, ExecutionKind.MONITORED);
		
		LSC.createLSCMessage(prof, record1, "Cymbalta", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, patient1, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		// The first record entry is answered by Prescription; this one and the next are each
		// answered by PatientConsideration.
		LSC.createLSCMessage(prof, record1, "Aciphex", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, patient1, "PatientConsideration", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, record1, "PhysicalTherapy", Temperature.Hot, ExecutionKind.EXECUTE);
		// PatientConsideration is sent a second time; each send follows its own record entry.
		LSC.createLSCMessage(prof, patient1, "PatientConsideration", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * Writes seven drug entries, each with one since parameter and each followed by Prescription.
	 * With the CFS opening the chart holds 1 + 7 × 2 = 15 messages.
	 */
	private void createPresentTreatmentLSC() {
		LSCInteraction LSC = collaboration.createLSC("PresentTreatment");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		patient1.setBindingExpression("Patient.getByName(\"Patient1\")");
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// CFS2
		LSC.createLSCMessage(prof, record1, "CFS", Temperature.Cold, ExecutionKind.MONITORED);
		
		//                     ---- +1 ----> 
        //    (CFS)              (Advair)	
        //      
        //     <----- +1  ----              -----+1 ---> 
        //     prescription                   (zyrtec)
        //      
        //      <----------------- +1 ---------------------
        //               prescription          (cont'd)

		
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "Advair", "void", 
				new MessageParameter("since1", "int", "1903", MessageArgType.EXACT));
		// Each drug entry is followed by one Prescription to patient1; the diagram above draws
		// this only for the first two drugs.
		LSC.createLSCMessage(prof, patient1, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		// Parameter names run since1 to since7 in call order, so each one is unique within this
		// chart.
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "Zyrtec", "void", 
				new MessageParameter("since2", "int", "1905", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, patient1, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "Ambien", "void", 
				new MessageParameter("since3", "int", "1907", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, patient1, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		// Zonisamide, Hydrocodone, Lexapro and Zelnorm all carry the since value "1908"; only the
		// parameter names differ.
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "Zonisamide", "void", 
				new MessageParameter("since4", "int", "1908", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, patient1, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "Hydrocodone", "void", 
				new MessageParameter("since5", "int", "1908", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, patient1, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "Lexapro", "void", 
				new MessageParameter("since6", "int", "1908", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, patient1, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "Zelnorm", "void", 
				new MessageParameter("since7", "int", "1908", MessageArgType.EXACT));
		// This last Prescription closes the chart. A new drug added here needs both its record
		// message and its own Prescription to keep the pairing.
		LSC.createLSCMessage(prof, patient1, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		
	}

	/**
	 * After the CFS opening, writes Aleve to the record and sends Prescription. It then waits on a
	 * cold NoChange from the patient and records Ineffective.
	 */
	private void createPastTreatmentIneffectiveLSC() {
		LSCInteraction LSC = collaboration.createLSC("PastTreatmentIneffective");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		patient1.setBindingExpression("Patient.getByName(\"Patient1\")");
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// CFS2
		LSC.createLSCMessage(prof, record1, "CFS", Temperature.Cold, ExecutionKind.MONITORED);
		
        // TODO - One of the messages preceding the hot one in the structure
        // should be cold!
		
		LSC.createLSCMessage(prof, record1, "Aleve", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, patient1, "Prescription", Temperature.Hot, ExecutionKind.EXECUTE);
		// Goes from patient1 to prof as a Cold MONITORED step placed between hot steps.
		LSC.createLSCMessage(patient1, prof, "NoChange", Temperature.Cold, ExecutionKind.MONITORED);
		// A parameterless message, unlike the NegativeEffect entries in the other past-treatment
		// chart.
		LSC.createLSCMessage(prof, record1, "Ineffective", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	/**
	 * Opens with the Surgeries message, which MedicalHistory sends as one of its hot steps. The
	 * patient then reports and two ReportSurgery entries are written to the record.
	 */
	private void createSurgeriesLSC() {
		LSCInteraction LSC = collaboration.createLSC("Surgeries");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// Surgeries
		LSC.createLSCMessage(prof, patient1, "Surgeries", Temperature.Cold, ExecutionKind.MONITORED);

		// PatientReport from patient1 to prof follows the opening message in every chart that both
		// asks the patient a question and has a record lifeline. MedicalHistory, which has no
		// record lifeline, has no such step.
		LSC.createLSCMessage(patient1, prof, "PatientReport", Temperature.Hot, ExecutionKind.EXECUTE);
		// Suffixes 2 and 4 pair each surgery type with its year and keep all four parameter names
		// distinct.
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportSurgery", "void", 
				new MessageParameter("type2", "String", "Appendix Removal", MessageArgType.EXACT),
				new MessageParameter("year2", "int", "1897", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportSurgery", "void", 
				new MessageParameter("type4", "String", "Hemorrhoids", MessageArgType.EXACT),
				new MessageParameter("year4", "int", "1905", MessageArgType.EXACT));

		
	}

	/**
	 * Each Disease entry carries three exact parameters: type, age and durationInWeeks, with
	 * matching suffixes.
	 */
	private void createDiseasesLSC() {
		LSCInteraction LSC = collaboration.createLSC("Diseases");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// Diseases
		LSC.createLSCMessage(prof, patient1, "Diseases", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(patient1, prof, "PatientReport", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "Disease", "void", 
				new MessageParameter("type2", "String", "Rinderpest", MessageArgType.EXACT),
				new MessageParameter("age2", "int", "5", MessageArgType.EXACT),
				new MessageParameter("durationInWeeks2", "int", "3", MessageArgType.EXACT));
		// durationInWeeks4 is "-1", sent as text like every other int value here.
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "Disease", "void", 
				new MessageParameter("type4", "String", "Alergy", MessageArgType.EXACT),
				new MessageParameter("age4", "int", "6", MessageArgType.EXACT),
				new MessageParameter("durationInWeeks4", "int", "-1", MessageArgType.EXACT));

		
	}

	/**
	 * Writes three ReportMentalCondition entries. The value "Nervous Breakdown" appears twice, but
	 * the parameter names condition2 and condition6 differ.
	 */
	private void createMentalHistoryLSC() {
		LSCInteraction LSC = collaboration.createLSC("MentalHistory");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// MentalHistory
		LSC.createLSCMessage(prof, patient1, "MentalHistory", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(patient1, prof, "PatientReport", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportMentalCondition", "void", 
				new MessageParameter("condition2", "String", "Nervous Breakdown", MessageArgType.EXACT),
				new MessageParameter("year2", "int", "1897", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportMentalCondition", "void", 
				new MessageParameter("condition4", "String", "Depression", MessageArgType.EXACT),
				new MessageParameter("year4", "int", "1885", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportMentalCondition", "void", 
				new MessageParameter("condition6", "String", "Nervous Breakdown", MessageArgType.EXACT),
				new MessageParameter("year6", "int", "1903", MessageArgType.EXACT));
		
	}

	/**
	 * Calls in order: ReportInjury injury2, two NegativeEffect, ReportInjury injury4, ReportInjury
	 * injury6, then two more NegativeEffect. Every parameter name has its own suffix, so none
	 * repeats within the chart.
	 */
	private void createInjuriesLSC() {
		LSCInteraction LSC = collaboration.createLSC("Injuries");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// Injuries
		LSC.createLSCMessage(prof, patient1, "Injuries", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(patient1, prof, "PatientReport", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportInjury", "void", 
				new MessageParameter("injury2", "String", "Fall of Bike", MessageArgType.EXACT),
				new MessageParameter("age2", "int", "2", MessageArgType.EXACT));
		// NegativeEffect here names its second parameter durationInWeeks, while the NegativeEffect
		// calls in PastTreatmentNegativeEffect name it duration; the method name is the same in
		// both.
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "NegativeEffect", "void", 
				new MessageParameter("effect2", "String", "Lump on Knee", MessageArgType.EXACT),
				new MessageParameter("durationInWeeks2", "int", "0", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "NegativeEffect", "void", 
				new MessageParameter("effect4", "String", "Spoiled", MessageArgType.EXACT),
				new MessageParameter("durationInWeeks4", "int", "-1", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportInjury", "void", 
				new MessageParameter("injury4", "String", "Glenohumeral Dislocation", MessageArgType.EXACT),
				new MessageParameter("age4", "int", "9", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportInjury", "void", 
				new MessageParameter("injury6", "String", "Concussion", MessageArgType.EXACT),
				new MessageParameter("age6", "int", "24", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "NegativeEffect", "void", 
				new MessageParameter("effect6", "String", "Headache", MessageArgType.EXACT),
				new MessageParameter("durationInWeeks6", "int", "2", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "NegativeEffect", "void", 
				new MessageParameter("effect8", "String", "Fatigue", MessageArgType.EXACT),
				new MessageParameter("durationInWeeks8", "int", "-1", MessageArgType.EXACT));


		
	}

	/**
	 * Opens with AbnormalResponses, the name MedicalHistory sends, not with the chart's own name.
	 * It then writes one three-parameter ReportEvent followed by three single-parameter
	 * ReportResponse entries.
	 */
	private void createPastTreatmentAbnormalEffectLSC() {
		LSCInteraction LSC = collaboration.createLSC("PastTreatmentAbnormalEffect");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// AbnormalResponses
		LSC.createLSCMessage(prof, patient1, "AbnormalResponses", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(patient1, prof, "PatientReport", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportEvent", "void", 
				new MessageParameter("medicine1", "String", "Prostate", MessageArgType.EXACT),
				new MessageParameter("procedure1", "String", "biopsy", MessageArgType.EXACT),
				new MessageParameter("year1", "int", "1907", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportResponse", "void", 
				new MessageParameter("response1", "String", "Severe Shaking", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportResponse", "void", 
				new MessageParameter("response2", "String", "Teeth Chattering", MessageArgType.EXACT));
		// Like the other responses, this value is a plain String parameter matched exactly.
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportResponse", "void", 
				new MessageParameter("response3", "String", "Temperature 39 Degrees", MessageArgType.EXACT));

		
	}

	/**
	 * Writes three pairs of ReportFatigueReason and ReportFatigueState. Each pair shares a year
	 * value (1887, 1898, 1904), while the year parameter names run from year1 to year6 across both
	 * methods.
	 */
	private void createFatigueHistoryLSC() {
		LSCInteraction LSC = collaboration.createLSC("FatigueHistory");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// FatigueHistory - First In-Order State: Standard Universal Message
		LSC.createLSCMessage(prof, patient1, "FatigueHistory", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(patient1, prof, "PatientReport", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportFatigueReason", "void", 
				new MessageParameter("reason1", "String", "Depression", MessageArgType.EXACT),
				new MessageParameter("year1", "int", "1887", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportFatigueState", "void", 
				new MessageParameter("state1", "String", "Apparent Limitation", MessageArgType.EXACT),
				new MessageParameter("year2", "int", "1887", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportFatigueReason", "void", 
				new MessageParameter("reason2", "String", "Injury", MessageArgType.EXACT),
				new MessageParameter("year3", "int", "1898", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportFatigueState", "void", 
				new MessageParameter("state2", "String", "More Fatigue", MessageArgType.EXACT),
				new MessageParameter("year4", "int", "1898", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportFatigueReason", "void", 
				new MessageParameter("reason3", "String", "Surgery", MessageArgType.EXACT),
				new MessageParameter("year5", "int", "1904", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "ReportFatigueState", "void", 
				new MessageParameter("state3", "String", "Worsened", MessageArgType.EXACT),
				new MessageParameter("year6", "int", "1904", MessageArgType.EXACT));
	}

	/**
	 * Has only prof and patient1, with no record lifeline. After the cold opening, its five hot
	 * messages each carry the opening message name of another chart.
	 */
	private void createMedicalHistoryLSC() {
		LSCInteraction LSC = collaboration.createLSC("MedicalHistory");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		// MedicalHistory - First In-Order State: Standard Universal Message
		LSC.createLSCMessage(prof, patient1, "MedicalHistory", Temperature.Cold, ExecutionKind.MONITORED);

		// MedicalHistory - Second and Further In-Order States
		LSC.createLSCMessage(prof, patient1, "AbnormalResponses", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, patient1, "Diseases", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, patient1, "Injuries", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, patient1, "Surgeries", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, patient1, "MentalHistory", Temperature.Hot, ExecutionKind.EXECUTE);
		
	}

	/**
	 * After the opening question and PatientReport, calls five setters on the record, each with
	 * one exact parameter.
	 */
	private void createGeneralPersonalBackgroundLSC() {
		LSCInteraction LSC = collaboration.createLSC("GeneralPersonalBackground");
		
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		
		// GeneralPersonalBackground - First In-Order State: Standard Universal Message
		LSC.createLSCMessage(prof, patient1, "GeneralPersonalBackground", Temperature.Cold, ExecutionKind.MONITORED);

		LSC.createLSCMessage(patient1, prof, "PatientReport", Temperature.Hot, ExecutionKind.EXECUTE);
		// age is the only int parameter in this chart; the other four setters take Strings.
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "setAge", "void", 
				new MessageParameter("age", "int", "36", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "setBirthCountry", "void", 
				new MessageParameter("birthCountry", "String", "USA", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "setMaritalStatus", "void", 
				new MessageParameter("status", "String", "Single", MessageArgType.EXACT));
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "setEducation", "void", 
				new MessageParameter("education", "String", "High School", MessageArgType.EXACT));
		// children is declared as a String with the value "None", not as a count.
		LSC.createLSCMessage(prof, record1, Temperature.Hot, ExecutionKind.EXECUTE, "setChildren", "void", 
				new MessageParameter("children", "String", "None", MessageArgType.EXACT));

	}

	/**
	 * Package-private, unlike the other builders. It is the only chart with a USER lifeline, and
	 * it has four lifelines in total.
	 */
	void createDoctorInquiryLSC() {
		LSCInteraction LSC = collaboration.createLSC("DoctorInquiry");
		
		LSCLifeline user = LSC.createLSCLifeline("User", "User", LifelineType.USER, Binding.STATIC);
		LSCLifeline prof = LSC.createLSCLifeline("ProfHealme", "Doctor", LifelineType.SYSTEM, Binding.STATIC);
		LSCLifeline patient1 = LSC.createLSCLifeline("Patient1", "Patient", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline record1 = LSC.createLSCLifeline("RecordPatient1", "Record", LifelineType.SYSTEM, Binding.STATIC);
		// The only message in the file sent from a user lifeline; it is cold and monitored and
		// opens this chart.
		LSC.createLSCMessage(user, patient1, "ReportCase", Temperature.Cold, ExecutionKind.MONITORED);
		// DoctorVisit goes from patient1 to prof as the first hot step.
		LSC.createLSCMessage(patient1, prof, "DoctorVisit", Temperature.Hot, ExecutionKind.EXECUTE);
		// These three hot messages to patient1 carry the opening message names of
		// GeneralPersonalBackground, FatigueHistory and MedicalHistory, in that order.
		LSC.createLSCMessage(prof, patient1, "GeneralPersonalBackground", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, patient1, "FatigueHistory", Temperature.Hot, ExecutionKind.EXECUTE);
		LSC.createLSCMessage(prof, patient1, "MedicalHistory", Temperature.Hot, ExecutionKind.EXECUTE);
		
		// Hot here, while the same CFS name is the cold opening message of the four treatment
		// charts.
		LSC.createLSCMessage(prof, record1, "CFS", Temperature.Hot, ExecutionKind.EXECUTE);		
	}
}
