/*
 * Builds a Swing phone-book view over a PhoneBookController. The constructor takes the model from
 * the controller, creates the input, message, button and result panes plus an
 * ExtendedViewController, then lays them out in a single column. State changes and input requests
 * are handed to the ExtendedViewController. Button actions go to that controller, then disable the
 * button panel, then trigger input handling. doView returns the view at once and schedules the
 * window to appear on the Swing event thread.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended;

import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookView;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple.MessagePane;
import il.ac.lorvitro.cs.s2a.runtime.lib.IOwner;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * s2a mvc mode Example : Phone Book
 * 
 * Extended GUI PhoneBook View 
 */

public class PhoneBookExtendedGUIView extends PhoneBookView implements IOwner, ActionListener{

	private static final String INPUT_LABEL = " Input Line:";
	private static final String INSTRUCTION_LABLEL = " Instructions:";

	PhoneBookModel model;
	
	ExtendedInputPane inputPane;
	MessagePane messagePane;
	ButtonPanel buttonPanel;
	ResultPane resultPanel;

	ExtendedViewController extendedViewControll;
	
	private JPanel panel;
	
	/**
	 * buildGui runs last because it adds each pane field to the panel, so every one must already
	 * be assigned.
	 */
	public PhoneBookExtendedGUIView(PhoneBookController controller) {
		
		super(controller);
		model = controller.getModel();
		
		panel = new JPanel(new GridBagLayout());
		
		inputPane = new ExtendedInputPane(20);	
		
		messagePane = new MessagePane(4, 22, this);
		
		extendedViewControll = new ExtendedViewController(this);
		
		inputPane.setViewControll(this);
		
		buttonPanel = new ButtonPanel(this);
		
		resultPanel = new ResultPane(this);
		
		buildGui();
	}
	
	private void buildGui() {
		GridBagConstraints c = new GridBagConstraints();
		// REMAINDER ends a row after each component, so the six components stack in one column in
		// the order they are added. Reusing c is fine because GridBagLayout copies the constraints
		// on each add.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.BOTH;
		panel.add(new JLabel(INSTRUCTION_LABLEL),c);
		panel.add(messagePane,c);
		panel.add(new JLabel(INPUT_LABEL), c);
		panel.add(inputPane, c);
		panel.add(buttonPanel, c);
		panel.add(resultPanel, c);
	}
	
	public void stateHasChanged(int newState) {
		extendedViewControll.stateHasChanged(newState);
	}
	
	protected void getUserInput(String question) {
		extendedViewControll.getUserInput(question);
	}

	
	public JPanel getPanel() { return panel; }
	
	public ExtendedInputPane getInputPane() { return inputPane; }
	
	public MessagePane getMessagePane() { return messagePane; }

	public PhoneBookController getController() { return phonebookcontroller; }
	
	
	private static void createAndShowGUI(PhoneBookExtendedGUIView v) {
        //Create and set up the window.
        JFrame frame = new JFrame("Phone Book MVC Extended GUI");
        // Closing this window ends the whole application.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        
        v.getPanel().setOpaque(true); //content panes must be opaque
        frame.setContentPane(v.getPanel());

        //Display the window.
        frame.pack();
        frame.setVisible(true);
    }
	
	/**
	 * The view is built on the calling thread, but the frame is shown later on the event dispatch
	 * thread, so the returned view may not be visible yet.
	 */
	public static PhoneBookExtendedGUIView doView(PhoneBookController c) {
		
		final PhoneBookExtendedGUIView v = new PhoneBookExtendedGUIView(c);
		
		SwingUtilities.invokeLater(new Runnable() {
        	public void run() {
        		createAndShowGUI(v);
        	}
		});
		
		return v;
	}

	/**
	 * Names are matched exactly and are case-sensitive. For example, "buttonPanel" returns null. A
	 * null name throws NullPointerException from equals.
	 */
	public Object getPart(String partName) {
		
		if (partName.equals("ButtonPanel"))
			return buttonPanel;
		
		if (partName.equals("ExtendedInputPane"))
			return inputPane;
		
		if (partName.equals("ResultPane"))
			return resultPanel;
		
		else return null;
	}

	/**
	 * The controller sees the event first, then the buttons are disabled, and only then is the
	 * input handled.
	 */
	public void actionPerformed(ActionEvent e) {
		
		extendedViewControll.actionPerformed(e);
		buttonPanel.disableAll();
		extendedViewControll.handleInput();
		
	}
	
	public PhoneBookModel getModel() { return model; }
	
}
