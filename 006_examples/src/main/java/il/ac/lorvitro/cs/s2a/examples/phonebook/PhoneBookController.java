package il.ac.lorvitro.cs.s2a.examples.phonebook;

import il.ac.lorvitro.cs.s2a.examples.mvc.interfaces.IController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel;

import org.aspectj.internal.lang.annotation.ajcITD;

/**
 * 
 * The controller of the PhoneBook application that controls the application.
 * 
 * 
 */
public class PhoneBookController implements IController {

	private PhoneBookModel pbmodel;

	/**
	 * The constructor of the phonebook controller
	 */
	public PhoneBookController(PhoneBookModel model) {
		// The model is not checked for null here; a null model only fails when start is called.
		pbmodel = model;
	}
	
	/**
	 * Starts the application.
	 */
	public void start(){
		// The controller does no work of its own here and hands start to the model.
		pbmodel.start();
	}
	
	/**
	 * Receives the input from the user. The body is empty; the input is
	 * handled by the advice on calls to this method.
	 */
	public void userHasInput(String input) {
	}
	
	/**
	 * Getter for the model of the phonebook.
	 * 
	 * @return The model of the phonebook.
	 */
	public PhoneBookModel getModel(){
		return pbmodel;
	}

	//	Inter-type methods declared by the coordinator aspect
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController", name = "WrappersetState", modifiers = 1)
	public void WrappersetState(PhoneBookModel model, Integer state) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_PhoneBookController$WrappersetState(this, model, state);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController", name = "WrappersaveAll", modifiers = 1)
	public void WrappersaveAll(PhoneBookModel model) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_PhoneBookController$WrappersaveAll(this, model);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController", name = "WrappersearchPhoneNumber", modifiers = 1)
	public void WrappersearchPhoneNumber(PhoneBookModel model, String name) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_PhoneBookController$WrappersearchPhoneNumber(this, model, name);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController", name = "WrapperaddAnEntry", modifiers = 1)
	public void WrapperaddAnEntry(PhoneBookModel model, String number) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_PhoneBookController$WrapperaddAnEntry(this, model, number);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController", name = "WrappersetName", modifiers = 1)
	public void WrappersetName(PhoneBookModel model, String name) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_PhoneBookController$WrappersetName(this, model, name);
	}

}
