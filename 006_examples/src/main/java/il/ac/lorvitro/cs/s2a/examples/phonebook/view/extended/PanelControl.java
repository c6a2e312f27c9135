package il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended;

import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

public class PanelControl implements IPart{

	private ButtonPanel buttonPanel;
	
	public PanelControl (ButtonPanel buttonPanel) {
		this.buttonPanel = buttonPanel;
	}
	
	public Object getOwner() { return buttonPanel; }
	
	
	public void arrangeEnabledButtons(int state) {
		buttonPanel.arrangeEnabledButtons(state);
	}
	
	public static boolean addButtonState = true;
	
	/**
	 * Only state 4 sets addButtonState to true; any other state clears it. The field is static, so
	 * every instance shares it.
	 */
	public void setAddButtonState (int state){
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

}
