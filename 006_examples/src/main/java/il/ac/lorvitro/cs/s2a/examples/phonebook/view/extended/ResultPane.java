package il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended;

import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

import javax.swing.JTextArea;

/**
 * Shows the result of a search below the buttons.
 */
public class ResultPane extends JTextArea implements IPart {

	private static final long serialVersionUID = 1L;

	private PhoneBookExtendedGUIView owner;

	public ResultPane(PhoneBookExtendedGUIView owner) {
		super(2, 22);
		this.owner = owner;
		setEditable(false);
	}

	public void clear() {
		setText("");
	}

	/**
	 * In the search result state (5) the model's search result is shown; otherwise the pane is
	 * emptied.
	 */
	public void printResults(int state) {
		if (state == 5) {
			setText(owner.getModel().getSearchResult());
		} else {
			clear();
		}
	}

	@Override
	public Object getOwner() {
		return owner;
	}
}
