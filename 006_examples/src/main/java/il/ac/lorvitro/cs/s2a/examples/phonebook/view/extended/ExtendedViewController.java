/*
 * An action listener that records where the last user input came from, keeping a button's action
 * command or, later, the input field's text in lastInput. processInput pulls pending field text
 * through ExtendedInputPane.doInput, and handleInput reports lastInput to the aspects through
 * setLastInput. stateHasChanged forwards a new state to the view's changeView, wrapped so both
 * aspects observe the call. The legal states are the integers 1 to 7. The Wrapper methods delegate
 * straight to static methods of MSDCoordinatorAspect.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended;

import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDAspectMVCAbstract;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple.MessagePane;
import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;

import javax.swing.JButton;

import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ExtendedViewController implements ActionListener, IPart {
	
	/**
	 * These three values are the only ones inputSource ever takes.
	 */
	private static final int NO_INPUT = 0;
	private static final int BUTTON_INPUT = 1;
	private static final int PANE_INPUT = 2;
	
	private PhoneBookExtendedGUIView owner;
	
	private MessagePane messagePane;
	
	private ExtendedInputPane extendedInputPane;

	private HashSet<Integer> legalStates;

	private int inputSource = NO_INPUT;		// Last active input source
	
	/**
	 * Package-private so that ExtendedInputPane.doInput can write it directly. It is also written
	 * in actionPerformed, and it stays null until either happens.
	 */
	String lastInput;

	//	Join point descriptions of the woven executions and calls
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;

	static {
		try {
			Factory factory = new Factory("ExtendedViewController.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController"));
			// The three descriptions cover the execution of actionPerformed, calls to the view's
			// changeView, and the execution of setLastInput.
			ajc$tjp_0 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "actionPerformed",
					"il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController",
					"java.awt.event.ActionEvent:", "e:", "", "void"), 41);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "changeView",
					"il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PhoneBookExtendedGUIView", "int:", "newState:",
					"", "void"), 65);
			ajc$tjp_2 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setLastInput",
					"il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", "java.lang.String:",
					"input:", "", "void"), 73);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Constructor
	 */
	public ExtendedViewController(PhoneBookExtendedGUIView owner) {
		this.owner = owner;
		// The panes are read from the owner once; if the owner has not created them yet, null is
		// kept, and later replacements are not seen.
		messagePane = owner.getMessagePane();
		extendedInputPane = owner.getInputPane();
		legalStates = buildLegalStatesSet();		
	}

	/**
	 * This method builds the set of legal states.
	 * 
	 * @return	A HashSet with all legal states.
	 */
	private HashSet<Integer> buildLegalStatesSet() {
		// The set is {1, ..., 7}, so isLegal(0) and isLegal(8) are false.
		HashSet<Integer> legalStates = new HashSet<Integer>();
		legalStates.add(1);
		legalStates.add(2);
		legalStates.add(6);
		legalStates.add(7);
		legalStates.add(4);
		legalStates.add(3);
		legalStates.add(5);
		return legalStates;
	}
	
	
	/**
	 * This method is being called from the GUI subject 
	 * in case a user typed something into the textfield
	 * or one of the buttons has been pressed.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// One JoinPoint covers this whole execution and goes to the coordinator advice in the
		// outer finally.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, e);
		try {
			try {
				// ExtendedInputPane is a JTextField, not a JButton, so at most one of these checks
				// matches, and a source of any other type leaves both fields unchanged.
				if(e.getSource() instanceof JButton) {
					// A Button has been pressed.
					inputSource = BUTTON_INPUT;
					// Store the text of the button
					lastInput = ((JButton)e.getSource()).getActionCommand();
				}
				// Only the source is recorded here; the typed text stays in the field until
				// processInput calls doInput.
				if(e.getSource() instanceof ExtendedInputPane) {
					// New input in the InputPane.
					inputSource = PANE_INPUT;
				}
			} finally {
				// This advice receives only the controller, not the event.
				MSDAspectMVCAbstract.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$9$f1b5f589(this);
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * This method is executed on each User input. Input from the
	 * InputPane is taken over, then the input source is reset.
	 */
	public void processInput() {
					
		// Traced: typing "Alice" and pressing Enter sets PANE_INPUT, so doInput moves "Alice" into
		// lastInput. After a button press, lastInput keeps the action command, such as "search".
		if((inputSource==PANE_INPUT)) {
			// Input from InputPane, like a number or name
			this.extendedInputPane.doInput();
		}
		// The reset makes a second call a no-op until the next event arrives.
		inputSource = NO_INPUT;
	}
	
	
	
	/**
	 * This method is called once the state changes.
	 * 
	 * @param newState	The new state.
	 */
	public void stateHasChanged(int newState) {
		
		PhoneBookExtendedGUIView view = owner;
		// The state is boxed so it can travel as the join point argument and as the MVC advice's
		// Integer parameter.
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, view, Conversions.intObject(newState));
		try {
			try {
				view.changeView(newState);
			} finally {
				MSDAspectMVCAbstract.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$7$994b5a5(this,
						view, (Integer) Conversions.intObject(newState));
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}
	
	/**
	 * Empty body; calls to it have no effect here.
	 */
	public void userHasInput(String userInput) {
		
	}

	/**
	 * Only reports the given input to the aspects; the field is not changed.
	 */
	public void setLastInput(String lastInput) {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, lastInput);
		try {
			// The MVC aspect's advice runs first, inside try, and the coordinator's advice runs in
			// finally even if it throws.
			MSDAspectMVCAbstract.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$14$c5bc5513(this, lastInput);
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * This method hands the last input on.
	 */
public void handleInput() {
	// The current field value is passed, which is null if no input has arrived yet.
	setLastInput(lastInput);	
}

	
	/**
	 * No input is ever rejected.
	 */
	public boolean validateInput() {
		// Every input is accepted.
		return true;
	}

	public void getUserInput(String question) {
		// This only writes the question to the message pane and does not wait for an answer.
		this.messagePane.out(question);
	}
	
	public boolean isLegal(int state) {
		// The int is autoboxed for the HashSet lookup.
		return this.legalStates.contains(state);
	}

	public String getLastInput() {
		return this.lastInput;
	}
	
	@Override
	public Object getOwner() {
		return this.owner;
	}	

	//	Inter-type methods declared by the coordinator aspect
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", name = "WrapperarrangeEnabledButtons", modifiers = 1)
	public void WrapperarrangeEnabledButtons(PanelControl control, Integer state) {
		// Each wrapper passes this controller first, followed by its own arguments; the Integer
		// state parameters can carry null through unchanged.
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$WrapperarrangeEnabledButtons(this,
				control, state);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", name = "WrapperchangeView", modifiers = 1)
	public void WrapperchangeView(MessagePane p, Integer state) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$WrapperchangeView(this,
				p, state);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", name = "WrappercheckForEnabled", modifiers = 1)
	public void WrappercheckForEnabled(ExtendedInputPane p, Integer state) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$WrappercheckForEnabled(this,
				p, state);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", name = "Wrapperclear", modifiers = 1)
	public void Wrapperclear(ResultPane p) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$Wrapperclear(this,
				p);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", name = "Wrapperclear", modifiers = 1)
	public void Wrapperclear(MessagePane p) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$Wrapperclear(this,
				p);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", name = "WrapperprintResults", modifiers = 1)
	public void WrapperprintResults(ResultPane p, Integer state) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$WrapperprintResults(this,
				p, state);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", name = "WrapperuserHasInput", modifiers = 1)
	public void WrapperuserHasInput(PhoneBookController controller, String userInput) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$WrapperuserHasInput(this,
				controller, userInput);
	}

	//	Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// Same unchecked rethrow as in the other classes, used by the static initializer.
		throw (T) thrown;
	}
}
