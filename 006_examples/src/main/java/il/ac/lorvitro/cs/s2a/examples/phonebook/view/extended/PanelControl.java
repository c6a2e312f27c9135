/*
 * Wraps a ButtonPanel as an IPart whose reported owner is that panel, and forwards button enabling
 * to it. setAddButtonState keeps a class-wide flag of whether the last state given was 4. The
 * three wrapper methods pass this instance and their arguments on to static methods of
 * MSDCoordinatorAspect.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended;

import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

import javax.swing.JButton;

import org.aspectj.internal.lang.annotation.ajcITD;

public class PanelControl implements IPart{

	private ButtonPanel buttonPanel;
	
	public PanelControl (ButtonPanel buttonPanel) {
		this.buttonPanel = buttonPanel;
	}
	
	/**
	 * The owner seen through IPart is the wrapped ButtonPanel, not this PanelControl.
	 */
	public Object getOwner() { return buttonPanel; }
	
	
	public void arrangeEnabledButtons(int state) {
		buttonPanel.arrangeEnabledButtons(state);
	}
	
	/**
	 * Static, so one flag is shared by every PanelControl instance. It reads true before any call.
	 */
	public static boolean addButtonState = true;
	
	public void setAddButtonState (int state){
		// Only exactly 4 sets the flag. For example, 4 gives true, while 3 or 5 gives false,
		// overwriting any earlier value.
		if (state == 4){
			addButtonState = true;
		}
		else{
			addButtonState = false;
		}
		return;
	}
	
	public void disableAll() {
		return;
	}

	//	Inter-type methods declared by the coordinator aspect
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl", name = "WrapperprocessInput", modifiers = 1)
	public void WrapperprocessInput(ExtendedViewController controller) {
		// Passing this first lets the static aspect method act on this particular instance.
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_PanelControl$WrapperprocessInput(this, controller);
	}

	/**
	 * Each wrapper below follows the same pattern: it adds this as the first argument and keeps
	 * the caller's arguments in order.
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl", name = "WrappersetAddButtonState", modifiers = 1)
	public void WrappersetAddButtonState(PanelControl control, Integer state) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_PanelControl$WrappersetAddButtonState(this, control, state);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl", name = "WrappersetEnabled", modifiers = 1)
	public void WrappersetEnabled(JButton button, Boolean enabled) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_PanelControl$WrappersetEnabled(this, button, enabled);
	}

}
