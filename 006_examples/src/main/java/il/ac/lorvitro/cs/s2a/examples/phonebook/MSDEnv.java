/*
 * Keeps the phonebook application's objects in static fields so that other code can look them up
 * by a lifeline name string. The setters fill the fields, and getLifeLineInstance reads them back.
 * A lookup made before its setter has run returns null. Lookups for "DBConnector", "PanelControl"
 * or "JButton" go through model or buttonPanel, so setModel or setView must run first.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook;

import il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ButtonPanel;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PhoneBookExtendedGUIView;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ResultPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple.MessagePane;

import javax.swing.JButton;

/** 
 * Holds the instances of the phonebook application, looked up by their lifeline name.
 */
public class MSDEnv {
	/**
	 * Shared static state: there is one set of instances per class loader, and each setter
	 * overwrites the previous value.
	 */
	static PhoneBookView view = null;
	static PhoneBookModel model = null;
	static PhoneBookController controller = null;
	static MessagePane messagePane = null;
	static ButtonPanel buttonPanel = null;
	static ExtendedInputPane inputPane = null;
	static ResultPane resultPane = null;
	static JButton addButton;
	static JButton quitButton;
	static JButton searchButton;
	static JButton startButton;
	
	static void setView(PhoneBookView view) {
		MSDEnv.view = view;
		// The view must be a PhoneBookExtendedGUIView, or these casts throw ClassCastException;
		// each pane is fetched by its part name.
		messagePane = ((PhoneBookExtendedGUIView) view).getMessagePane();
		buttonPanel = (ButtonPanel) ((PhoneBookExtendedGUIView) view).getPart("ButtonPanel");
		inputPane = (ExtendedInputPane) ((PhoneBookExtendedGUIView) view).getPart("ExtendedInputPane");
		resultPane = (ResultPane) ((PhoneBookExtendedGUIView) view).getPart("ResultPane");
	}

	static void setModel(PhoneBookModel model) {
		MSDEnv.model =  model;
	}
	
	static void setController(PhoneBookController controller) {
		MSDEnv.controller = controller;
	}

	/**
	 * Several names resolve to the same object, for example "PhoneBookView" and "IView" both
	 * return view. An unrecognised name returns null, and a null name throws NullPointerException.
	 */
	public static Object getLifeLineInstance(String lifelineName) {
		if (lifelineName.equals("PhoneBookView")) return view;
		else if (lifelineName.equals("PhoneBookModel")) return model;
		else if (lifelineName.equals("IView")) return view;
		else if (lifelineName.equals("PhoneBookController")) return controller;
		else if (lifelineName.equals("IController")) return controller;
		else if (lifelineName.equals("MessagePane")) return messagePane;
		else if (lifelineName.equals("IModel")) return model;
		else if (lifelineName.equals("DBConnector")) return model.getDBConnector();
		else if (lifelineName.equals("ButtonPanel")) return buttonPanel;
		else if (lifelineName.equals("ExtendedInputPane")) return inputPane;
		else if (lifelineName.equals("ResultPane")) return resultPane;
		else if (lifelineName.equals("PanelControl")) return buttonPanel.getPart("PanelControl");
		else if (lifelineName.equals("JButton")) return buttonPanel.getPart("JButton");
		else return null;
	}
}
