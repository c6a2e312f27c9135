package il.ac.lorvitro.cs.s2a.examples.phonebook;

import il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PhoneBookExtendedGUIView;

import javax.swing.SwingUtilities;

/**
 * Starts the phone book with its extended GUI view.
 */
public class PhoneBookMain {

	public static void main(String[] args) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				start();
			}
		});
	}

	/**
	 * Creates the model, the controller and the view, hands them to MSDEnv and the model, and
	 * starts the controller.
	 */
	static PhoneBookExtendedGUIView start() {
		PhoneBookModel model = new PhoneBookModel();
		PhoneBookController controller = new PhoneBookController(model);
		PhoneBookExtendedGUIView view = PhoneBookExtendedGUIView.doView(controller);
		model.setView(view);
		MSDEnv.setModel(model);
		MSDEnv.setController(controller);
		MSDEnv.setView(view);
		controller.start();
		return view;
	}
}
