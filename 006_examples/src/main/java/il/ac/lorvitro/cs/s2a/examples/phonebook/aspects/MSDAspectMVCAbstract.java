/*
 * Tracks at run time how far a phone-book application has got through one scenario of messages
 * among its view, controller, model and database objects. Each @After advice runs after a matching
 * call or execution. It checks the caller and receiver with getUnifiable and passes a message
 * number, the two objects and any argument list to changeCutState. changeActiveMSDCutState then
 * compares these with the objects and values bound in an active scenario and moves its cut, a
 * ten-place tuple, onward, using evaluateCondition where the path branches. Objects are bound by
 * doBindings from MSDEnv and by messages 20 and 11. getActiveMSDCutState sorts message descriptors
 * into four sets according to the current cut.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.aspects;

import il.ac.lorvitro.cs.s2a.examples.mvc.interfaces.IView;
import il.ac.lorvitro.cs.s2a.examples.phonebook.MSDEnv;
import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ResultPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple.MessagePane;
import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.util.ArrayList;

import javax.swing.JButton;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Extends MSDAspect, which provides changeCutState, getUnifiable, getArgsList, the cut
 * registration calls and the nested ActiveMSDAspect type used below. This class adds what is
 * specific to this one scenario: the registered cuts, the transition table keyed by message
 * number, the numbered guards, the environment bindings and the per-cut message sets. The message
 * numbers sent by the advices here are the same numbers that changeActiveMSDCutState switches on
 * and that the MSDMethod descriptors carry, so the three must be kept in step.
 */
@Aspect
public class MSDAspectMVCAbstract extends MSDAspect {

	/**
	 * Slot numbers for the objects an active scenario binds, as taken by getLineInstance,
	 * setLineInstance and instancesEquals. The transition code writes the same numbers as literals
	 * instead of these names, so renumbering a slot means changing those literals as well. For
	 * example, 11 is the DBConnector in cases 0, 13, 17 and 18, and 9 is the ModelControll on the
	 * other end of those messages.
	 */
	static final int ExtendedViewController_INST_extendedViewController = 0;
	/**
	 * Slot 1 is filled in case 20 with the owner of the object that ran actionPerformed, obtained
	 * through IPart.getOwner. doBindings does not set it, and no transition uses it as a source or
	 * a target.
	 */
	static final int IView_INST_iView = 1;
	/**
	 * Slot 2 comes from MSDEnv in doBindings. It is the source of setEnabled (5), the self-message
	 * setAddButtonState (10) and PanelControl's processInput (16), and the target of
	 * arrangeEnabledButtons (21).
	 */
	static final int PanelControl_INST_panelControl = 2;
	/**
	 * Slot 3 is bound in doBindings from MSDEnv under the name ButtonPanel. None of the
	 * transitions or conditions compares against it.
	 */
	static final int ButtonPanel_INST_buttonPanel = 3;
	/**
	 * Slot 4 is the receiver of setEnabled (5). evaluateCondition and getActiveMSDCutState cast it
	 * to JButton, so whatever MSDEnv supplies under that name must be a JButton or null.
	 */
	static final int JButton_INST_addButton = 4;
	/**
	 * Slot 5 is the source of the processInput call counted as message 15 and the target of
	 * checkForEnabled (4).
	 */
	static final int ExtendedInputPane_INST_extendedInputPane = 5;
	/**
	 * Slot 6 is the target of clear (3) and changeView (1), both sent from slot 0.
	 */
	static final int MessagePane_INST_messagePane = 6;
	/**
	 * Slot 7 is the target of clear (2) and printResults (24), both sent from slot 0.
	 */
	static final int ResultPane_INST_resultPane = 7;
	/**
	 * Slot 8 is the receiver of userHasInput (7) and the source of setState (11). Case 11 checks
	 * the setState caller against it before binding slot 9.
	 */
	static final int PhoneBookController_INST_iController = 8;
	/**
	 * Slot 9 is the only object slot bound by a message rather than by doBindings or the starting
	 * event. Case 11 fills it with the setState receiver, provided ownerInstanceEqual ties that
	 * receiver to slot 10.
	 */
	static final int ModelControll_INST_modelControll = 9;
	/**
	 * Slot 10 never appears as a source or target. Case 11 uses it only through
	 * ownerInstanceEqual, to decide which ModelControll may fill slot 9.
	 */
	static final int PhoneBookModel_INST_iModel = 10;
	/**
	 * Slot 11 is one end of all four database messages: standBy (18) and closeConnection (13) go
	 * to it, while dbStandsBy (0) and dbIsClosed (17) come from it.
	 */
	static final int DBConnector_INST_dBConnector = 11;

	/**
	 * Indices for the values an active scenario stores, read with getPrivateVariable and compared
	 * with variableEquals. Variable 0 holds the string passed to setLastInput. Case 6 stores it,
	 * and case 7 then requires userHasInput to carry the same string.
	 */
	static final int String_arg_symbolic_input = 0;
	/**
	 * Variable 1 copies PanelControl.addButtonState. doBindings copies it once, and case 10 copies
	 * it again each time the PanelControl runs setAddButtonState. The later group of setEnabled
	 * clauses in case 5 requires the flag to equal it.
	 */
	static final int Boolean_arg_exact_b5 = 1;
	/**
	 * Variable 2 receives the Integer argument of setState in case 11. After that,
	 * stateHasChanged, arrangeEnabledButtons, setAddButtonState, checkForEnabled, printResults and
	 * changeView must carry the same value. Conditions 51, 52 and 144 read it to choose or allow
	 * the next step.
	 */
	static final int Integer_arg_symbolic_state = 2;
	/**
	 * Variable 3 is set to false in doBindings, and no other code in this class writes it. The
	 * early setEnabled clauses of case 5, and the B2 descriptors in getActiveMSDCutState, compare
	 * against it.
	 */
	static final int Boolean_arg_exact_b2 = 3;

	/**
	 * Keeps whatever the constructor threw during static initialization, so that aspectOf can pass
	 * it along as the cause when no instance exists.
	 */
	private static Throwable ajc$initFailureCause;
	/**
	 * The one instance of this class, created in ajc$postClinit. It stays null if that
	 * construction threw, which is the condition both hasAspect and aspectOf test.
	 */
	public static MSDAspectMVCAbstract ajc$perSingletonInstance;

	static {
		// Catching Throwable keeps a constructor failure from aborting class initialization. The
		// error is kept and surfaces later, from aspectOf, instead of at class loading.
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}

	/**
	 * Runs once, from ajc$postClinit. It declares message 20 as the minimal event, the registered
	 * cuts, the final cut, and the counts of lifelines, instances and variables that the base
	 * class works with. Every tuple here must keep the same place order as the tuples tested and
	 * set in changeActiveMSDCutState and getActiveMSDCutState, or registered cuts will never
	 * match.
	 */
	MSDAspectMVCAbstract() {
		// Message 20 is what the actionPerformed advice sends, and case 20 is the only transition
		// out of the all-zero cut. This event is therefore what starts the scenario for an
		// instance.
		addMinimalEvent(20);
		// Register the hot cuts of the scenario, ending with the final cut
		setHotCut(2, 14, 4, 2, 3, 2, 3, 3, 9, 7);
		// Reached by closeConnection (13) from the matching cut ending 5,4. From here dbIsClosed
		// (17), MessagePane clear (3) and setEnabled (5) each have a clause.
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 7, 6);
		// A cut ending 1,0 is set by case 11, or carried over by cases 2, 3 and 5, just before
		// conditions 51 and 52 replace its last two places with 2,1, 5,4 or 8,7.
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 1, 0);
		setHotCut(2, 11, 2, 1, 2, 2, 2, 3, 9, 7);
		setHotCut(2, 13, 5, 2, 3, 2, 2, 3, 9, 7);
		// Case 0 writes this cut just before condition 1, which always returns true. The same call
		// therefore moves it on to the cut ending 8,7.
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 4, 3);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 4, 3);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 5, 4);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 3, 2);
		// Reached by changeView (1) from (2,14,4,...). The button steps are still open here, and
		// setAddButtonState (10) is next.
		setHotCut(2, 15, 4, 2, 3, 3, 3, 3, 9, 7);
		// Set by case 7 when condition 117 accepts the stored input. The first place jumps from 1
		// to 2 and five other places change in the same step. From here setState, MessagePane
		// clear and setEnabled may arrive in any order.
		setHotCut(2, 7, 2, 1, 2, 1, 1, 2, 0, 0);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 6, 5);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 7, 6);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 3, 2);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 6, 5);
		// Set by case 20 after it binds slots 0 and 1. The next accepted message is PanelControl's
		// processInput (16).
		setHotCut(1, 1, 0, 0, 0, 0, 0, 0, 0, 0);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 8, 7);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 2, 0, 0);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 4, 3);
		// Set by case 16. Case 15 then waits here for the ExtendedInputPane's processInput.
		setHotCut(1, 2, 1, 0, 0, 0, 0, 0, 0, 0);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 8, 7);
		setHotCut(2, 9, 3, 2, 2, 2, 2, 3, 6, 5);
		setHotCut(2, 9, 3, 2, 2, 2, 2, 3, 3, 2);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 5, 4);
		setHotCut(2, 9, 3, 2, 2, 2, 2, 3, 2, 1);
		setHotCut(2, 9, 3, 2, 2, 2, 2, 3, 5, 4);
		// Reached from (2,12,4,...) by setAddButtonState (10). Case 5 can then take it to
		// (2,12,6,3,...), or checkForEnabled (4) can take it to (2,13,5,...).
		setHotCut(2, 12, 5, 2, 2, 2, 2, 3, 9, 7);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 8, 7);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 1, 0);
		setHotCut(2, 13, 4, 2, 3, 2, 2, 3, 9, 7);
		// Case 12 sets this cut before it asks condition 144. When isLegal accepts the stored
		// state, the same call moves on to (2,11,2,1,...).
		setHotCut(2, 10, 2, 1, 2, 2, 2, 3, 9, 7);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 2, 0, 0);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 2, 0, 0);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 4, 3);
		// Reached by changeView from (2,14,5,...) or by setAddButtonState from (2,15,4,...). The
		// setEnabled call case 5 accepts here leads to the final cut.
		setHotCut(2, 15, 5, 2, 3, 3, 3, 3, 9, 7);
		// Reached by checkForEnabled from (2,12,6,...) or by setEnabled from (2,13,5,...).
		// printResults (24) is next.
		setHotCut(2, 13, 6, 3, 3, 2, 2, 3, 9, 7);
		setHotCut(2, 9, 3, 2, 2, 2, 2, 3, 8, 7);
		// Set by case 6 after it stores the setLastInput string as variable 0. userHasInput (7) is
		// next.
		setHotCut(1, 5, 1, 0, 1, 0, 0, 0, 0, 0);
		// Reached two ways. One is stateHasChanged passing condition 144 after setEnabled. The
		// other is setEnabled after stateHasChanged, via (2,11,2,1,...). arrangeEnabledButtons
		// (21) follows.
		setHotCut(2, 11, 3, 2, 2, 2, 2, 3, 9, 7);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 8, 7);
		// Set by arrangeEnabledButtons (21). setAddButtonState (10) and checkForEnabled (4) both
		// have clauses here.
		setHotCut(2, 12, 4, 2, 2, 2, 2, 3, 9, 7);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 1, 0);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 5, 4);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 2, 1);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 3, 2);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 1, 0);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 4, 3);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 7, 6);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 6, 5);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 2, 0, 0);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 8, 7);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 3, 2);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 2, 1);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 5, 4);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 1, 0);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 7, 6);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 2, 1);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 6, 5);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 7, 6);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 2, 1);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 2, 1);
		// Reached by printResults from (2,13,5,...) or by setAddButtonState from (2,14,4,...).
		// setEnabled or changeView may follow.
		setHotCut(2, 14, 5, 2, 3, 2, 3, 3, 9, 7);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 3, 2);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 6, 5);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 5, 4);
		// Set by the variable-1 setEnabled clause of case 5 from (2,12,5,...). checkForEnabled (4)
		// then moves it to (2,13,6,...).
		setHotCut(2, 12, 6, 3, 2, 2, 2, 3, 9, 7);
		// Reached by changeView (1) from (2,14,6,...) or by setEnabled (5) from (2,15,5,...).
		// Unlike most clauses, both of these break rather than return, so checkViolation runs and
		// may call completion.
		setLastCut(2, 15, 6, 3, 3, 3, 3, 3, 9, 7);
		// Ten is the length of every cut tuple used here.
		numberOfLifeLines = 10;
		// Twelve covers the slot constants 0 to 11, which is more than the ten cut places.
		numberOfInstances = 12;
		// Four covers variables 0 to 3: input, the two button flags and state.
		numberOfVariables = 4;
	}

	/**
	 * Matches every call of a void method named dbStandsBy, whatever its declaring type or
	 * arguments. The call must be made from an object, because this() does not match calls from
	 * static code, and must be on an object target. No types are checked here; the advice does
	 * that.
	 */
	@Pointcut(
		value = "(call(void dbStandsBy(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$DBConnector_ModelControll_dbStandsBy$107b(Object caller, Object receiver) {}

	@After(
		value = "DBConnector_ModelControll_dbStandsBy(caller, receiver)",
		argNames = "caller,receiver"
	)
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$1$6a763f1c(Object caller, Object receiver) {
		// A null result means no match and is checked below. A non-null result of another class
		// would make this cast throw.
		DBConnector _o = (DBConnector) getUnifiable(caller, DBConnector.class);
		ModelControll _t = (ModelControll) getUnifiable(receiver, ModelControll.class);
		if (_t != null) {
			if (_o != null) {
				changeCutState(0, _o, _t, null);
			}
		}
	}

	/**
	 * Same shape as the dbStandsBy pointcut, for void closeConnection calls.
	 */
	@Pointcut(
		value = "(call(void closeConnection(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$ModelControll_DBConnector_closeConnection$12ba(Object caller, Object receiver) {}

	/**
	 * Sends message 13 with the ModelControll as source and the DBConnector as target. Case 13
	 * accepts it only at cuts ending 5,4, which exist only on the path where setState stored 7.
	 */
	@After(
		value = "ModelControll_DBConnector_closeConnection(caller, receiver)",
		argNames = "caller,receiver"
	)
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$2$1948f112(Object caller, Object receiver) {
		ModelControll _o = (ModelControll) getUnifiable(caller, ModelControll.class);
		DBConnector _t = (DBConnector) getUnifiable(receiver, DBConnector.class);
		if (_t != null) {
			if (_o != null) {
				changeCutState(13, _o, _t, null);
			}
		}
	}

	/**
	 * This expression is identical to that of the next processInput pointcut, so a processInput
	 * call from an object triggers both advices. Only the classes they pass to getUnifiable, and
	 * the message numbers 16 and 15, tell them apart.
	 */
	@Pointcut(
		value = "(call(void processInput(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$PanelControl_ExtendedViewController_processInput$150d(Object caller, Object receiver) {}

	/**
	 * Sends 16 for a PanelControl caller. Case 16 accepts it only at (1,1,0,...), directly after
	 * the starting event.
	 */
	@After(
		value = "PanelControl_ExtendedViewController_processInput(caller, receiver)",
		argNames = "caller,receiver"
	)
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$3$ce23c18d(Object caller, Object receiver) {
		PanelControl _o = (PanelControl) getUnifiable(caller, PanelControl.class);
		ExtendedViewController _t = (ExtendedViewController) getUnifiable(receiver, ExtendedViewController.class);
		if (_t != null) {
			if (_o != null) {
				changeCutState(16, _o, _t, null);
			}
		}
	}

	/**
	 * Matches the same join points as the previous processInput pointcut. Its advice expects an
	 * ExtendedInputPane caller instead.
	 */
	@Pointcut(
		value = "(call(void processInput(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$ExtendedInputPane_ExtendedViewController_processInput$17ae(Object caller, Object receiver) {}

	/**
	 * Sends 15. Case 15 accepts it only at (1,2,1,0,...), so PanelControl's processInput must come
	 * first. Case 15 then consults validateInput through condition 20.
	 */
	@After(
		value = "ExtendedInputPane_ExtendedViewController_processInput(caller, receiver)",
		argNames = "caller,receiver"
	)
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$4$23a02bad(Object caller, Object receiver) {
		ExtendedInputPane _o = (ExtendedInputPane) getUnifiable(caller, ExtendedInputPane.class);
		ExtendedViewController _t = (ExtendedViewController) getUnifiable(receiver, ExtendedViewController.class);
		if (_t != null) {
			if (_o != null) {
				changeCutState(15, _o, _t, null);
			}
		}
	}

	/**
	 * Same shape as the other two-party pointcuts, for void standBy calls.
	 */
	@Pointcut(
		value = "(call(void standBy(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$ModelControll_DBConnector_standBy$1a7c(Object caller, Object receiver) {}

	/**
	 * Message 18 reaches case 18, which moves a cut ending 2,1 to 3,2. Only the state-4 path
	 * produces a cut ending 2,1.
	 */
	@After(
		value = "ModelControll_DBConnector_standBy(caller, receiver)",
		argNames = "caller,receiver"
	)
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$5$389b6e29(Object caller, Object receiver) {
		ModelControll _o = (ModelControll) getUnifiable(caller, ModelControll.class);
		DBConnector _t = (DBConnector) getUnifiable(receiver, DBConnector.class);
		if (_t != null) {
			if (_o != null) {
				changeCutState(18, _o, _t, null);
			}
		}
	}

	/**
	 * Same shape again, for void dbIsClosed calls.
	 */
	@Pointcut(
		value = "(call(void dbIsClosed(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$DBConnector_ModelControll_dbIsClosed$1caf(Object caller, Object receiver) {}

	/**
	 * Sends message 17 with the DBConnector as source. Case 17 moves a cut ending 6,5 to 7,6 and
	 * then, since condition 1 holds, to 8,7.
	 */
	@After(
		value = "DBConnector_ModelControll_dbIsClosed(caller, receiver)",
		argNames = "caller,receiver"
	)
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$6$4b1c113e(Object caller, Object receiver) {
		DBConnector _o = (DBConnector) getUnifiable(caller, DBConnector.class);
		ModelControll _t = (ModelControll) getUnifiable(receiver, ModelControll.class);
		if (_t != null) {
			if (_o != null) {
				changeCutState(17, _o, _t, null);
			}
		}
	}

	/**
	 * args(symbolic_state) with an Integer parameter limits matches to calls with exactly one
	 * argument that can be bound as an Integer; an int argument is boxed. That value becomes
	 * element 0 of the list case 1 compares with variable 2.
	 */
	@Pointcut(
		value = "(call(void changeView(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
		argNames = "caller,receiver,symbolic_state"
	)
	void ajc$pointcut$$ExtendedViewController_MessagePane_changeView$1eee(Object caller, Object receiver, Integer symbolic_state) {}

/**
     * After ExtendedViewController (caller) calls changeView on a MessagePane (receiver) with a state (symbolic_state), advances cut state 1
     */
    @After(value = "ExtendedViewController_MessagePane_changeView(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$7$994b5a5(Object caller, Object receiver, Integer symbolic_state) {

        // The list is built before caller and receiver are checked. Case 1 reads its element 0 and
        // compares it with variable 2.
        ArrayList args = this.getArgsList(symbolic_state);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        MessagePane messagePane = (MessagePane) this.getUnifiable(receiver, MessagePane.class);
        // Both lookups must succeed, or the call does not count as message 1.
        if (messagePane != null && extendedViewController != null) {
            this.changeCutState(1, extendedViewController, messagePane, args);
        }
    }


    /**
     * Matches calls of arrangeEnabledButtons with the caller, the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(call(void arrangeEnabledButtons(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
            argNames = "caller,receiver,symbolic_state")
    void ExtendedViewController_PanelControl_arrangeEnabledButtons(Object caller, Object receiver, Integer symbolic_state) {
    }

    /**
     * After ExtendedViewController (caller) calls PanelControl.arrangeEnabledButtons (receiver) with a state (symbolic_state), advances cut state 21
     */
    @After(value = "ExtendedViewController_PanelControl_arrangeEnabledButtons(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void onPanelControlArrangeEnabledButtons(Object caller, Object receiver, Integer symbolic_state) {

        // Element 0 of this list must equal variable 2 for case 21 to unify.
        ArrayList args = this.getArgsList(symbolic_state);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        PanelControl panelControl = (PanelControl) this.getUnifiable(receiver, PanelControl.class);
        if (panelControl != null && extendedViewController != null) {
            // Case 21 accepts message 21 only at (2,11,3,2,...). That cut requires stateHasChanged
            // to have passed condition 144 and setEnabled to have moved the third place to 3.
            this.changeCutState(21, extendedViewController, panelControl, args);
        }
    }


    /**
     * Matches executions of actionPerformed with the executing object (receiver)
     */
    @Pointcut(value = "(execution(void actionPerformed(..)) && target(receiver))",
            argNames = "receiver")
    void env_ExtendedViewController_actionPerformed(Object receiver) {
    }

    /**
     * After an ExtendedViewController (receiver) performs an action from the environment, advances cut state 20
     */
    @After(value = "env_ExtendedViewController_actionPerformed(receiver)",
            argNames = "receiver")
            public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$9$f1b5f589(Object receiver) {

        // An execution join point has no separate caller, so only the object running
        // actionPerformed is checked. actionPerformed executions of other woven classes reach this
        // advice too, and they change nothing when getUnifiable returns null.
        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(receiver, ExtendedViewController.class);
        if (extendedViewController != null) {
            // The source is null because message 20 has no sender among the slots. Case 20 tests
            // only the target and whether slot 0 is still empty.
            this.changeCutState(20, null, extendedViewController, null);
        }
    }


    /**
     * Matches calls of clear with the caller and the receiver
     */
    @Pointcut(value = "(call(void clear(..)) && (target(receiver) && this(caller)))",
            argNames = "caller,receiver")
    void ExtendedViewController_MessagePane_clear(Object caller, Object receiver) {
    }

    /**
     * After ExtendedViewController (caller) clears a MessagePane (receiver), advances cut state 3
     */
    @After(value = "ExtendedViewController_MessagePane_clear(caller, receiver)",
            argNames = "caller,receiver")
            public void onMessagePaneClear(Object caller, Object receiver) {

        // The clear pointcuts for MessagePane and ResultPane share one expression, so a clear call
        // from an object runs both advices. The receiver class given to getUnifiable decides
        // whether it counts as message 3 or 2.
        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        MessagePane messagePane = (MessagePane) this.getUnifiable(receiver, MessagePane.class);
        if (messagePane != null && extendedViewController != null) {
            // Case 3 accepts this only at cuts whose second place is 7. It moves that place to 8
            // and the sixth place from 1 to 2.
            this.changeCutState(3, extendedViewController, messagePane, null);
        }
    }


    /**
     * Matches calls of clear with the caller and the receiver
     */
    @Pointcut(value = "(call(void clear(..)) && (target(receiver) && this(caller)))",
            argNames = "caller,receiver")
    void ExtendedViewController_ResultPane_clear(Object caller, Object receiver) {
    }

    /**
     * After ExtendedViewController (caller) clears a ResultPane (receiver), advances cut state 2
     */
    @After(value = "ExtendedViewController_ResultPane_clear(caller, receiver)",
            argNames = "caller,receiver")
            public void onResultPaneClear(Object caller, Object receiver) {

        // Same filtering as the MessagePane clear advice, with ResultPane as the receiver class.
        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        ResultPane resultPane = (ResultPane) this.getUnifiable(receiver, ResultPane.class);
        if (resultPane != null && extendedViewController != null) {
            // Case 2 accepts this only at cuts whose second place is 8. The MessagePane must
            // therefore be cleared before the ResultPane.
            this.changeCutState(2, extendedViewController, resultPane, null);
        }
    }


    /**
     * Matches calls of checkForEnabled with the caller, the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(call(void checkForEnabled(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
            argNames = "caller,receiver,symbolic_state")
    void ExtendedViewController_ExtendedInputPane_checkForEnabled(Object caller, Object receiver, Integer symbolic_state) {
    }

    /**
     * After ExtendedViewController (caller) calls checkForEnabled on an ExtendedInputPane (receiver) with a state (symbolic_state), advances cut state 4
     */
    @After(value = "ExtendedViewController_ExtendedInputPane_checkForEnabled(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void onExtendedInputPaneCheckForEnabled(Object caller, Object receiver, Integer symbolic_state) {

        // Element 0 must match variable 2 for case 4 to unify.
        ArrayList args = this.getArgsList(symbolic_state);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        ExtendedInputPane extendedInputPane = (ExtendedInputPane) this.getUnifiable(receiver, ExtendedInputPane.class);
        if (extendedInputPane != null && extendedViewController != null) {
            // Case 4 needs a cut (2,12,x,...). It moves the second place to 13 and the fifth from
            // 2 to 3.
            this.changeCutState(4, extendedViewController, extendedInputPane, args);
        }
    }


    /**
     * Matches calls of setEnabled with the caller, the receiver and the boolean argument (exact_b5)
     */
    @Pointcut(value = "(call(void setEnabled(..)) && (target(receiver) && (this(caller) && args(exact_b5))))",
            argNames = "caller,receiver,exact_b5")
    void PanelControl_JButton_setEnabled(Object caller, Object receiver, Boolean exact_b5) {
    }

    /**
     * After PanelControl (caller) calls setEnabled on a JButton (receiver) with a boolean (exact_b5), advances cut state 5
     */
    @After(value = "PanelControl_JButton_setEnabled(caller, receiver, exact_b5)",
            argNames = "caller,receiver,exact_b5")
            public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$13$268fc6d4(Object caller, Object receiver, Boolean exact_b5) {

        // Every setEnabled call from an object, with one argument bindable as a Boolean, reaches
        // this advice. Only a PanelControl caller and a JButton receiver make it message 5.
        ArrayList args = this.getArgsList(exact_b5);

        PanelControl panelControl = (PanelControl) this.getUnifiable(caller, PanelControl.class);
        JButton jButton = (JButton) this.getUnifiable(receiver, JButton.class);
        if (jButton != null && panelControl != null) {
            // Case 5 compares the flag with variable 3 at cuts whose third place is 2, and with
            // variable 1 at cuts whose third place is 5.
            this.changeCutState(5, panelControl, jButton, args);
        }
    }


    /**
     * Matches executions of setLastInput with the receiver and the input argument (symbolic_input)
     */
    @Pointcut(value = "(execution(void setLastInput(..)) && (target(receiver) && args(symbolic_input)))",
            argNames = "receiver,symbolic_input")
    void ExtendedViewController_ExtendedViewController_setLastInput(Object receiver, String symbolic_input) {
    }

    /**
     * After an ExtendedViewController (receiver) sets its last input (symbolic_input), advances cut state 6
     */
    @After(value = "ExtendedViewController_ExtendedViewController_setLastInput(receiver, symbolic_input)",
            argNames = "receiver,symbolic_input")
            public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$14$c5bc5513(Object receiver, String symbolic_input) {

        // For an execution join point the target is the object whose setLastInput runs. The same
        // instance is therefore passed below as both source and target.
        ArrayList args = this.getArgsList(symbolic_input);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(receiver, ExtendedViewController.class);
        if (extendedViewController != null && extendedViewController != null) {
            // Case 6 then needs slot 0 to hold this object and the cut to be (1,4,1,0,1,...).
            this.changeCutState(6, extendedViewController, extendedViewController, args);
        }
    }


    /**
     * Matches calls of userHasInput with the caller, the receiver and the input argument (symbolic_input)
     */
    @Pointcut(value = "(call(void userHasInput(..)) && (target(receiver) && (this(caller) && args(symbolic_input))))",
            argNames = "caller,receiver,symbolic_input")
    void ExtendedViewController_PhoneBookController_userHasInput(Object caller, Object receiver, String symbolic_input) {
    }

    /**
     * After ExtendedViewController (caller) passes user input (symbolic_input) to PhoneBookController (receiver), advances cut state 7
     */
    @After(value = "ExtendedViewController_PhoneBookController_userHasInput(caller, receiver, symbolic_input)",
            argNames = "caller,receiver,symbolic_input")
            public void onPhoneBookControllerUserHasInput(Object caller, Object receiver, String symbolic_input) {

        // The string becomes element 0, which case 7 compares with the input stored by
        // setLastInput.
        ArrayList args = this.getArgsList(symbolic_input);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        PhoneBookController phoneBookController = (PhoneBookController) this.getUnifiable(receiver, PhoneBookController.class);
        if (phoneBookController != null && extendedViewController != null) {
            // Only the cut (1,5,...) has a clause for this message, so setLastInput must have come
            // first.
            this.changeCutState(7, extendedViewController, phoneBookController, args);
        }
    }


    /**
     * Matches executions of setAddButtonState with the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(execution(void setAddButtonState(..)) && (target(receiver) && args(symbolic_state)))",
            argNames = "receiver,symbolic_state")
    void PanelControl_PanelControl_setAddButtonState(Object receiver, Integer symbolic_state) {
    }

    /**
     * After a PanelControl (receiver) sets its add button state (symbolic_state), advances cut state 10
     */
    @After(value = "PanelControl_PanelControl_setAddButtonState(receiver, symbolic_state)",
            argNames = "receiver,symbolic_state")
            public void onPanelControlSetAddButtonState(Object receiver, Integer symbolic_state) {

        // Element 0 must equal variable 2 in case 10.
        ArrayList args = this.getArgsList(symbolic_state);

        PanelControl panelControl = (PanelControl) this.getUnifiable(receiver, PanelControl.class);
        if (panelControl != null && panelControl != null) {
            // Self-message on the PanelControl. Case 10 refreshes variable 1 from
            // PanelControl.addButtonState before it checks the state and the cut.
            this.changeCutState(10, panelControl, panelControl, args);
        }
    }


    /**
     * Matches calls of setState with the caller, the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(call(void setState(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
            argNames = "caller,receiver,symbolic_state")
    void PhoneBookController_ModelControll_setState(Object caller, Object receiver, Integer symbolic_state) {
    }

    /**
     * After PhoneBookController (caller) calls setState on ModelControll (receiver) with a state (symbolic_state), advances cut state 11
     */
    @After(value = "PhoneBookController_ModelControll_setState(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$17$2e6ea51d(Object caller, Object receiver, Integer symbolic_state) {

        // The Integer becomes variable 2 in case 11, which every later state-carrying message must
        // repeat.
        ArrayList args = this.getArgsList(symbolic_state);

        PhoneBookController phoneBookController = (PhoneBookController) this.getUnifiable(caller, PhoneBookController.class);
        // The receiver need not be bound yet. Case 11 binds slot 9 to it if its owner matches slot
        // 10.
        ModelControll modelControll = (ModelControll) this.getUnifiable(receiver, ModelControll.class);
        if (modelControll != null && phoneBookController != null) {
            this.changeCutState(11, phoneBookController, modelControll, args);
        }
    }


    /**
     * Matches calls of printResults with the caller, the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(call(void printResults(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
            argNames = "caller,receiver,symbolic_state")
    void ExtendedViewController_ResultPane_printResults(Object caller, Object receiver, Integer symbolic_state) {
    }

    /**
     * After ExtendedViewController (caller) calls printResults on a ResultPane (receiver) with a state (symbolic_state), advances cut state 24
     */
    @After(value = "ExtendedViewController_ResultPane_printResults(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void onResultPanePrintResults(Object caller, Object receiver, Integer symbolic_state) {

        ArrayList args = this.getArgsList(symbolic_state);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        ResultPane resultPane = (ResultPane) this.getUnifiable(receiver, ResultPane.class);
        if (resultPane != null && extendedViewController != null) {
            // Case 24 moves (2,13,x,...) to (2,14,x,...) and keeps the third place. printResults
            // can therefore come before, between or after setAddButtonState and setEnabled.
            this.changeCutState(24, extendedViewController, resultPane, args);
        }
    }


    /**
     * Matches calls of stateHasChanged with the caller, the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(call(void stateHasChanged(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
            argNames = "caller,receiver,symbolic_state")
    void ModelControll_ExtendedViewController_stateHasChanged(Object caller, Object receiver, Integer symbolic_state) {
    }

    /**
     * After ModelControll (caller) notifies ExtendedViewController (receiver) of a new state (symbolic_state), advances cut state 12
     */
    @After(value = "ModelControll_ExtendedViewController_stateHasChanged(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$19$21de9f28(Object caller, Object receiver, Integer symbolic_state) {

        ArrayList args = this.getArgsList(symbolic_state);

        ModelControll modelControll = (ModelControll) this.getUnifiable(caller, ModelControll.class);
        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(receiver, ExtendedViewController.class);
        if (extendedViewController != null && modelControll != null) {
            // Case 12 needs the argument to equal the setState value and a cut with second place 9
            // ending 8,7. Both clears and the database exchange must be finished.
            this.changeCutState(12, modelControll, extendedViewController, args);
        }
    }


    // Moves the cut of the active MSD forward when the message MSDm between sourceObject and
    // targetObject unifies with it; returns early when nothing unifies or the new cut is final,
    // otherwise checks for a violation.
    protected void changeActiveMSDCutState(final int MSDm, final Object sourceObject, final Object targetObject, final ActiveMSDAspect activeMSD, final ArrayList args){
        // Becomes true once the message matches the bound objects, and the stored value where
        // there is one, in any clause of its case, even if that clause's cut does not fit. If it
        // is still false at the end of the case, the method returns without checkViolation, so an
        // unrelated message leaves the instance untouched.
        boolean unification = false;

            // Most clauses set a successor cut and return at once. A clause breaks instead when a
            // guard fails after an intermediate cut, or when it reaches the final cut (cases 1 and
            // 5). Those paths, and unified messages whose cut fits no clause, continue to
            // checkViolation. A message number with no case, such as 8, skips the switch and
            // reaches checkViolation directly.
            switch(MSDm){

                // Case 0, dbStandsBy from slot 11 to slot 9, fits only cuts ending 3,2, reached on
                // the state-4 path after standBy. Example: (2,9,2,1,2,2,2,3,3,2) becomes
                // (2,9,2,1,2,2,2,3,4,3). Since condition 1 always returns true, it then becomes
                // (2,9,2,1,2,2,2,3,8,7), where stateHasChanged or setEnabled is awaited.
                case 0:
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,3,2)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 8,7); return;}
                                                                                     break;
                                           }}
                              // The six clauses repeat the same object test and differ only in the
                              // first eight places they accept. Those places record how far the
                              // two clears and setEnabled have got; each clause keeps them and
                              // rewrites only the last two.
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,3,3,2)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,3,2)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,3,2)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,3,2)){
                                                                                     activeMSD.setCut(2,7,2,1,2,1,1,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,3,2)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 8,7); return;}
                                                                                     break;
                                           }}
// Reached when no clause's object test held: the message concerned other objects, so it is ignored
// without a violation check.
if (unification == false) return;
                  break;




                // Case 1, changeView from slot 0 to slot 6 carrying the stored state, moves the
                // second place from 14 to 15 and the sixth from 2 to 3, keeping the third place.
                case 1:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 // With third place 6, setEnabled has already
                                                 // happened, so the new cut is the final one. break
                                                 // instead of return sends it on to checkViolation,
                                                 // which may lead to completion.
                                                 if (activeMSD.isInCut(2,14,6,3,3,2,3,3,9,7)){
                                                                                     activeMSD.setCut(2,15,6,3,3,3,3,3,9,7);
                                                                                    break;
                                           }}
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 // Third place 5: setAddButtonState is done but
                                                 // setEnabled is still pending. The new cut
                                                 // (2,15,5,...) waits for case 5.
                                                 if (activeMSD.isInCut(2,14,5,2,3,2,3,3,9,7)){
                                                                                     activeMSD.setCut(2,15,5,2,3,3,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 // Third place 4: neither button step has happened
                                                 // yet. The new cut (2,15,4,...) waits for
                                                 // setAddButtonState (10).
                                                 if (activeMSD.isInCut(2,14,4,2,3,2,3,3,9,7)){
                                                                                     activeMSD.setCut(2,15,4,2,3,3,3,3,9,7); return;}
                                           }
// Not unified: the objects differ or the argument differs from variable 2.
if (unification == false) return;
                  break;



                // Case 2, ResultPane clear from slot 0 to slot 7, moves the second place from 8 to
                // 9 and the seventh from 1 to 2. Its fourteen clauses cover both button positions,
                // 2,1 and 3,2, each paired with every database stage the last two places can rest
                // in: 0,0, 1,0, 2,1, 3,2, 5,4, 6,5 and 8,7.
                case 2:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,6,5)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,8,7)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,8,7)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,6,5)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,5,4)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,5,4)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,2,1)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,3,2)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,3,2)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,2,1)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 // At a cut ending 1,0 the state path is not yet
                                                 // chosen, so after the move conditions 51 and 52
                                                 // choose it. With state 4, (2,8,2,1,2,2,1,3,1,0)
                                                 // becomes (2,9,2,1,2,2,2,3,2,1). With 7 it ends 5,4,
                                                 // and with any other value it ends 8,7.
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,1,0)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,1,0)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                           }
                              // An eighth place of 2 with ending 0,0 means setState has not
                              // arrived yet. The clear is still allowed before it.
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,2,0,0)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,2, 0,0); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,2,0,0)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,2, 0,0); return;}
                                           }
// Not unified: the caller is not slot 0 or the receiver is not slot 7.
if (unification == false) return;
                  break;



                // Case 3, MessagePane clear from slot 0 to slot 6, moves the second place from 7
                // to 8 and the sixth from 1 to 2. Its fourteen clauses mirror those of case 2, one
                // stage earlier.
                case 3:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,6,5)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,8,7)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,8,7)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,6,5)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,5,4)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,5,4)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 // Same three-way choice on state as in case 2. For
                                                 // example, a state of 7 turns (2,7,2,1,2,1,1,3,1,0)
                                                 // into (2,8,2,1,2,2,1,3,5,4), where closeConnection
                                                 // is awaited.
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,1,0)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,2,1)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,3,2)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,3,2)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,2,1)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,1,0)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                           }
                              // Clear before setState: the eighth place stays 2 and the ending
                              // stays 0,0.
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,2,0,0)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,2, 0,0); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,2,0,0)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,2, 0,0); return;}
                                           }
// Not unified: the objects are not slots 0 and 6.
if (unification == false) return;
                  break;



                // Case 4, checkForEnabled from slot 0 to slot 5 with the stored state, moves
                // (2,12,x,...) to (2,13,x,...) and the fifth place from 2 to 3. The three clauses
                // differ only in the third and fourth places, which track the button steps.
                case 4:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(5, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,12,6,3,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,13,6,3,3,2,2,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(5, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,12,5,2,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,13,5,2,3,2,2,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(5, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,12,4,2,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,13,4,2,3,2,2,3,9,7); return;}
                                           }
// Not unified: wrong objects, or the state differs from variable 2.
if (unification == false) return;
                  break;



                // Case 5, setEnabled from slot 2 to slot 4, has two groups. At cuts whose third
                // place is 2, the flag must equal variable 3, and the third and fourth places go
                // from 2,1 to 3,2. At cuts whose third place is 5, it must equal variable 1, which
                // case 10 refreshed, and they go from 5,2 to 6,3.
                case 5:
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,8,7)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                           }
                              // First clause of the variable-1 group: (2,12,5,...) becomes
                              // (2,12,6,3,...), after which checkForEnabled (4) is due.
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(1,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,12,5,2,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,12,6,3,2,2,2,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(1,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,14,5,2,3,2,3,3,9,7)){
                                                                                     activeMSD.setCut(2,14,6,3,3,2,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(1,args.get(0))) {unification = true;
                                                 // From (2,15,5,...) this is the last step of the
                                                 // scenario, so the clause breaks to checkViolation
                                                 // instead of returning.
                                                 if (activeMSD.isInCut(2,15,5,2,3,3,3,3,9,7)){
                                                                                     activeMSD.setCut(2,15,6,3,3,3,3,3,9,7);
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(1,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,13,5,2,3,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,13,6,3,3,2,2,3,9,7); return;}
                                           }
                              // (2,11,2,1,...) arises when stateHasChanged came before setEnabled.
                              // This clause gives (2,11,3,2,...), where arrangeEnabledButtons (21)
                              // can follow.
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,11,2,1,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,11,3,2,2,2,2,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,6,5)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,8,7)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,6,5)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,8,7)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,6,5)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,5,4)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,5,4)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,5,4)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,3,2)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,2,1)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,3,2)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,2,1)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 // The move keeps the ending 1,0, so the state path
                                                 // is chosen here with conditions 51 and 52, as in
                                                 // case 2.
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,1,0)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,1,0)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,3,2)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,2,1)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,1,0)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 8,7); return;}
                                           }
                              // setEnabled before setState: only the third and fourth places
                              // change, and the ending stays 0,0.
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,2,0,0)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,2, 0,0); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,2,0,0)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,2, 0,0); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,2,0,0)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,2, 0,0); return;}
                                           }
// Not unified: wrong objects, or the flag differs from the variable its clause checks.
if (unification == false) return;
                  break;



                // Case 6, setLastInput running on slot 0 itself, fits only (1,4,1,0,1,...). That
                // cut is reached once validateInput has accepted the input in case 15.
                case 6:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(0, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(1,4,1,0,1,0,0,0,0,0)){
                                                                                     // Storing the string before the cut moves lets case
                                                                                     // 7 require userHasInput to pass exactly this input.
                                                                                     activeMSD.setPrivateVariable(0,args.get(0));
                                                                                     activeMSD.setCut(1,5,1,0,1,0,0,0, 0,0); return;}
                                           }
// Not unified: setLastInput ran on an object other than slot 0.
if (unification == false) return;
                  break;



                // Case 7, userHasInput from slot 0 to slot 8 with the stored input, moves
                // (1,5,...) to (1,6,1,0,1,0,0,1,0,0) and tests condition 117.
                case 7:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(8, targetObject) && activeMSD.variableEquals(0,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(1,5,1,0,1,0,0,0,0,0)){
                                                                                     activeMSD.setCut(1,6,1,0,1,0,0,1, 0,0);
                                                                                     // A null or zero-length input fails condition 117,
                                                                                     // so the clause breaks with the cut left at
                                                                                     // (1,6,...) and checkViolation runs.
                                                                                     if (evaluateCondition(117,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,2, 0,0); return;}
                                                                                     break;
                                           }}
// Not unified: wrong objects, or a string different from variable 0.
if (unification == false) return;
                  break;



                // Case 10, setAddButtonState running on slot 2 with the stored state, moves the
                // third place from 4 to 5 when the second place is 12, 13, 14 or 15.
                case 10:
                              // Variable 1 is the property PanelControl.addButtonState, which this
                              // message has just set: the later setEnabled (5) carries its new value.
                              if ( activeMSD.instancesEquals(2, sourceObject) ) activeMSD.setPrivateVariable(1, PanelControl.addButtonState);
                              // The refresh of variable 1 runs before this test. It therefore
                              // happens even when the state differs or no clause's cut fits: a
                              // call at a (2,9,...) cut still updates variable 1 and then returns
                              // without a violation check.
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(2, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,12,4,2,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,12,5,2,2,2,2,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(2, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,14,4,2,3,2,3,3,9,7)){
                                                                                     activeMSD.setCut(2,14,5,2,3,2,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(2, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,15,4,2,3,3,3,3,9,7)){
                                                                                     activeMSD.setCut(2,15,5,2,3,3,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(2, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,13,4,2,3,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,13,5,2,3,2,2,3,9,7); return;}
                                           }
// Not unified: wrong object, or a state different from variable 2.
if (unification == false) return;
                  break;



                // Case 11, setState from slot 8, needs slot 9 empty and a receiver whose owner
                // matches slot 10. It stores the receiver in slot 9 and the argument in variable
                // 2, sets the ending to 1,0, then chooses the path. It accepts all six cuts ending
                // 0,0, so setState may come before, between or after the two clears and
                // setEnabled.
                case 11:
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,2,0,0)){
                                                                                     // Binding first makes later database messages (0,
                                                                                     // 13, 17, 18) and stateHasChanged compare against
                                                                                     // this receiver.
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     // Worked case: from (2,7,2,1,2,1,1,2,0,0) with state
                                                                                     // 4, the cut becomes (2,7,2,1,2,1,1,3,1,0) and then
                                                                                     // (2,7,2,1,2,1,1,3,2,1), where standBy (18) is
                                                                                     // awaited.
                                                                                     activeMSD.setCut(2,7,2,1,2,1,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,3, 5,4); return;}
                                                                                               // Any state other than 4 or 7 skips the database
                                                                                               // exchange and lands on the cut ending 8,7.
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,2,0,0)){
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,2,0,0)){
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,2,0,0)){
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,2,0,0)){
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,2,0,0)){
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 8,7); return;}
                                           }
                              // Once slot 9 holds this receiver, a further setState to it fits no
                              // cut clause. It only sets unification, so checkViolation runs with
                              // the cut unchanged.
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, targetObject) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                              }
// Not unified: the caller is not slot 8, or the receiver fails both the binding test and the
// already-bound test.
if (unification == false) return;
                  break;



                // Case 12, stateHasChanged from slot 9 to slot 0 with the stored state, fits only
                // cuts (2,9,x,...,3,8,7). Both clears and the database stage must be finished.
                case 12:
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(0, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,3,8,7)){
                                                                                     // If condition 144, isLegal on the stored state,
                                                                                     // rejects it, the intermediate (2,10,...) cut stays
                                                                                     // in place and the clause breaks to checkViolation.
                                                                                     activeMSD.setCut(2,10,3,2,2,2,2,3,9,7);
                                                                                     if (evaluateCondition(144,activeMSD)) {
                                                                                               activeMSD.setCut(2,11,3,2,2,2,2,3,9,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(0, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,8,7)){
                                                                                     activeMSD.setCut(2,10,2,1,2,2,2,3,9,7);
                                                                                     if (evaluateCondition(144,activeMSD)) {
                                                                                               activeMSD.setCut(2,11,2,1,2,2,2,3,9,7); return;}
                                                                                     break;
                                           }}
// Not unified: wrong objects, or a state different from variable 2.
if (unification == false) return;
                  break;



                // Case 13, closeConnection from slot 9 to slot 11, moves a cut ending 5,4 on the
                // state-7 path to one ending 6,5.
                case 13:
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,5,4)){
                                                                                     activeMSD.setCut(2,7,2,1,2,1,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,5,4)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,5,4)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,3,5,4)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,5,4)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,5,4)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 6,5); return;}
                                           }
// Not unified: the objects are not slots 9 and 11.
if (unification == false) return;
                  break;



                // Case 15, processInput from slot 5 to slot 0, fits only (1,2,1,...). The cut
                // becomes (1,3,1,0,1,...) and condition 20 asks the bound object's validateInput.
                // On true the cut moves to (1,4,...); on false the clause breaks and
                // checkViolation runs at (1,3,...).
                case 15:
                              if ( activeMSD.instancesEquals(5, sourceObject) && activeMSD.instancesEquals(0, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(1,2,1,0,0,0,0,0,0,0)){
                                                                                     activeMSD.setCut(1,3,1,0,1,0,0,0,0,0);
                                                                                     if (evaluateCondition(20,activeMSD)) {
                                                                                               activeMSD.setCut(1,4,1,0,1,0,0,0, 0,0); return;}
                                                                                     break;
                                           }}
// Not unified: the processInput caller or receiver is not slot 5 or slot 0.
if (unification == false) return;
                  break;



                // Case 16, processInput from slot 2 to slot 0, is the first step after the
                // starting event: (1,1,0,...) becomes (1,2,1,0,...).
                case 16:
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(0, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(1,1,0,0,0,0,0,0,0,0)){
                                                                                     activeMSD.setCut(1,2,1,0,0,0,0,0, 0,0); return;}
                                           }
// Not unified: the objects are not slots 2 and 0.
if (unification == false) return;
                  break;



                // Case 17, dbIsClosed from slot 11 to slot 9, ends the state-7 path: 6,5 becomes
                // 7,6, then 8,7 because condition 1 is always true.
                case 17:
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,6,5)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,3,6,5)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,6,5)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,6,5)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,6,5)){
                                                                                     activeMSD.setCut(2,7,2,1,2,1,1,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,6,5)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 8,7); return;}
                                                                                     break;
                                           }}
// Not unified: the objects are not slots 11 and 9.
if (unification == false) return;
                  break;



                // Case 18, standBy from slot 9 to slot 11, moves a cut ending 2,1 (state 4) to
                // 3,2, where dbStandsBy (0) is expected.
                case 18:
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,2,1)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,3,2,1)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,2,1)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,2,1)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,2,1)){
                                                                                     activeMSD.setCut(2,7,2,1,2,1,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,2,1)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 3,2); return;}
                                           }
// Not unified: the objects are not slots 9 and 11.
if (unification == false) return;
                  break;



                // Case 20 starts the scenario. When instancesEquals(0, null) holds and
                // checkOwnerType accepts the target with IView.class, the target fills slot 0 and
                // its owner fills slot 1.
                case 20:
                              if ( activeMSD.instancesEquals(0, null) && activeMSD.checkOwnerType(targetObject, IView.class) ) {unification = true;
                                                 if (activeMSD.isInCut(0,0,0,0,0,0,0,0,0,0)){
                                                                                     activeMSD.setLineInstance(0,targetObject);
                                                                                     // The cast requires the target to implement IPart;
                                                                                     // otherwise it throws before the cut moves.
                                                                                     activeMSD.setLineInstance(1,((IPart)targetObject).getOwner());
                                                                                     activeMSD.setCut(1,1,0,0,0,0,0,0, 0,0); return;}
                                           }
                              // An actionPerformed on the object already in slot 0 only sets
                              // unification, so checkViolation runs without a cut change.
                              if ( activeMSD.instancesEquals(0, targetObject) && activeMSD.checkOwnerType(targetObject, IView.class) ) {unification = true;
                              }
// Not unified: a different object ran actionPerformed, or checkOwnerType rejected it.
if (unification == false) return;
                  break;



                // Case 21, arrangeEnabledButtons from slot 0 to slot 2 with the stored state,
                // takes (2,11,3,2,...) to (2,12,4,2,...). Its single clause needs third place 3,
                // so the first setEnabled must already have happened.
                case 21:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(2, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,11,3,2,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,12,4,2,2,2,2,3, 9,7); return;}
                                           }
// Not unified: wrong objects, or a state different from variable 2.
if (unification == false) return;
                  break;



                // Case 24, printResults from slot 0 to slot 7 with the stored state, moves
                // (2,13,x,...) to (2,14,x,...) and the seventh place from 2 to 3.
                case 24:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,13,6,3,3,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,14,6,3,3,2,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,13,5,2,3,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,14,5,2,3,2,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,13,4,2,3,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,14,4,2,3,2,3,3,9,7); return;}
                                           }
// Not unified: wrong objects, or a state different from variable 2.
if (unification == false) return;
                  break;



            }
        // Reached after a unified message that did not return, or for a message number with no
        // case. The result of checkViolation decides whether completion is called.
        if(activeMSD.checkViolation()){
            activeMSD.completion();
        }
    }


    /**
     * Answers one numbered guard for changeActiveMSDCutState from the instance's slots and
     * variables. Guard 1 is always true; 20 and 144 ask the bound ExtendedViewController; 51 and
     * 52 test the stored state for 4 and 7; 117 tests the stored input. Any other number yields
     * false.
     */
    private boolean evaluateCondition(int conditionNumber, ActiveMSDAspect activeMSD) {
        // Every slot is cast to its type, even though each guard uses at most one value. A slot
        // holding an object of another class would make a cast throw before the switch runs.
        ExtendedViewController extendedViewController = (ExtendedViewController)activeMSD.getLineInstance(0);
        PanelControl panelControl = (PanelControl) activeMSD.getLineInstance(2);
        JButton button = (JButton) activeMSD.getLineInstance(4);
        ExtendedInputPane extendedInputPane = (ExtendedInputPane) activeMSD.getLineInstance(5);
        MessagePane messagePane = (MessagePane) activeMSD.getLineInstance(6);
        ResultPane resultPane = (ResultPane) activeMSD.getLineInstance(7);
        PhoneBookController iController = (PhoneBookController) activeMSD.getLineInstance(8);
        ModelControll modelControll = (ModelControll) activeMSD.getLineInstance(9);
        DBConnector dbConnector = (DBConnector) activeMSD.getLineInstance(11);
        // Variable 1 is cast to Boolean. The value doBindings and case 10 copy from
        // PanelControl.addButtonState must therefore be a Boolean or null.
        Boolean addButtonState = (Boolean) activeMSD.getPrivateVariable(1);
        Boolean refreshed = (Boolean) activeMSD.getPrivateVariable(3);
        String input = (String) activeMSD.getPrivateVariable(0);
        Integer state = (Integer) activeMSD.getPrivateVariable(2);
        
        switch( conditionNumber )
        {
            // Used after intermediate cuts in cases 0 and 17, so those steps always continue to
            // the cut ending 8,7.
            case 1: return true;
            // Only evaluated in case 15, which can be reached only after case 20 has filled slot
            // 0.
            case 20: return extendedViewController.validateInput();
            // state is unboxed in the comparison. Guards 51 and 52 run only right after a cut
            // ending 1,0 is set, and such cuts start in case 11, which stores variable 2 first.
            // Example: state 4 gives true here and false for guard 52.
            case 51: if (state == 4) return true; else return false;
            case 52: if (state == 7) return true; else return false;
            // A null or zero-length stored input gives false, so case 7 does not leave phase 1;
            // any non-empty string gives true.
            case 117: if (input == null || input.length() == 0) return false; else return true;
            // Used in case 12 with the Integer taken from setState. The result decides whether
            // (2,10,...) advances to (2,11,...).
            case 144: return extendedViewController.isLegal(state);
        }

        // Unknown guard numbers are treated as failed.
        return false;
    }

    /**
     * Fills the slots that come from the environment, looking each one up in MSDEnv by type name,
     * and seeds variables 1 and 3. Slots 0, 1 and 9 are left to cases 20 and 11, which bind them
     * from the messages themselves.
     */
    protected void doBindings(ActiveMSDAspect activeMSD) {
        activeMSD.setLineInstance(2, MSDEnv.getLifeLineInstance( "PanelControl"));
        activeMSD.setLineInstance(3, MSDEnv.getLifeLineInstance( "ButtonPanel"));
        activeMSD.setLineInstance(4, MSDEnv.getLifeLineInstance( "JButton"));
        activeMSD.setLineInstance(5, MSDEnv.getLifeLineInstance( "ExtendedInputPane"));
        activeMSD.setLineInstance(6, MSDEnv.getLifeLineInstance( "MessagePane"));
        activeMSD.setLineInstance(7, MSDEnv.getLifeLineInstance( "ResultPane"));
        activeMSD.setLineInstance(8, MSDEnv.getLifeLineInstance( "PhoneBookController"));
        // Slot 10 is needed for the owner test in case 11 before slot 9 can be bound.
        activeMSD.setLineInstance(10, MSDEnv.getLifeLineInstance( "PhoneBookModel"));
        activeMSD.setLineInstance(11, MSDEnv.getLifeLineInstance( "DBConnector"));
        // Bind property variables
        activeMSD.setPrivateVariable(1, PanelControl.addButtonState);
        // False is the value that the variable-3 clauses of case 5, and the B2 descriptors in
        // getActiveMSDCutState, compare the setEnabled flag against.
        activeMSD.setPrivateVariable(3, false);
        // Bind vars
        ExtendedViewController extendedViewController = (ExtendedViewController)activeMSD.getLineInstance(0);
        PanelControl panelControl = (PanelControl) activeMSD.getLineInstance(2);
        JButton button = (JButton) activeMSD.getLineInstance(4);
        ExtendedInputPane extendedInputPane = (ExtendedInputPane) activeMSD.getLineInstance(5);
        MessagePane messagePane = (MessagePane) activeMSD.getLineInstance(6);
        ResultPane resultPane = (ResultPane) activeMSD.getLineInstance(7);
        PhoneBookController iController = (PhoneBookController) activeMSD.getLineInstance(8);
        ModelControll modelControll = (ModelControll) activeMSD.getLineInstance(9);
        DBConnector dbConnector = (DBConnector) activeMSD.getLineInstance(11);
        Boolean addButtonState = (Boolean) activeMSD.getPrivateVariable(1);
        Boolean refreshed = (Boolean) activeMSD.getPrivateVariable(3);
        String input = (String) activeMSD.getPrivateVariable(0);
        Integer state = (Integer) activeMSD.getPrivateVariable(2);
    }


	/**
	 * Fills the four sets passed in with MSDMethod descriptors for the current cut. Each
	 * descriptor has a source, a target, a message number as sent to changeCutState and, for some,
	 * an argument list built from a stored variable. The first matching branch adds entries and
	 * returns. The final cut and cuts such as (1,3,...), (1,6,...) and (2,10,...) have no branch
	 * and add nothing.
	 */
	protected void getActiveMSDCutState(MSDMethodSet MspecME, MSDMethodSet MspecEE, MSDMethodSet MspecCV, MSDMethodSet MspecHV, MSDAspect.ActiveMSDAspect MSDAspect) {
		// controller, E, EPB, F, H, G, S, C and W are the objects in slots 0, 2, 4, 5, 6, 7, 8, 9
		// and 11. Before case 20 or case 11 has run, controller or C may still be unset.
		ExtendedViewController controller = (ExtendedViewController) MSDAspect.getLineInstance(0);
		PanelControl E = (PanelControl) MSDAspect.getLineInstance(2);
		JButton EPB = (JButton) MSDAspect.getLineInstance(4);
		ExtendedInputPane F = (ExtendedInputPane) MSDAspect.getLineInstance(5);
		MessagePane H = (MessagePane) MSDAspect.getLineInstance(6);
		ResultPane G = (ResultPane) MSDAspect.getLineInstance(7);
		PhoneBookController S = (PhoneBookController) MSDAspect.getLineInstance(8);
		ModelControll C = (ModelControll) MSDAspect.getLineInstance(9);

		DBConnector W = (DBConnector) MSDAspect.getLineInstance(11);
		//Call the getPrivateVariables
		Boolean B5 = (Boolean) MSDAspect.getPrivateVariable(1);
		// B5 and B2 are variables 1 and 3, the two values a setEnabled flag may be checked
		// against.
		Boolean B2 = (Boolean) MSDAspect.getPrivateVariable(3);

		// input is carried only by methodsForAspect6 and methodsForAspect16. state is
		// carried by the controller, C, E, F, H and G descriptors that take arguments. Changing
		// the index read here changes the argument of all of them together.
		String input = (String) MSDAspect.getPrivateVariable(0);
		Integer state = (Integer) MSDAspect.getPrivateVariable(2);
		// standBy (18) from C to W. It is in MspecEE at the branches whose cut ends 2,1.
		MSDMethod methodsForAspect0 = new MSDMethod(C, W, 18, null);
		// userHasInput (7) carrying the stored input. It is in MspecEE only at (1,5,...).
		MSDMethod methodsForAspect6 = new MSDMethod(controller, S, 7, getArgsList(input));
		// Three printResults (24) descriptors with the same fields. The (2,13,6,...), (2,13,5,...)
		// and (2,13,4,...) branches put 7, 8 and 9 respectively into MspecEE.
		MSDMethod methodsForAspect7 = new MSDMethod(controller, G, 24, getArgsList(state));
		MSDMethod methodsForAspect8 = new MSDMethod(controller, G, 24, getArgsList(state));
		MSDMethod methodsForAspect9 = new MSDMethod(controller, G, 24, getArgsList(state));
		// stateHasChanged (12): 10 goes into MspecEE at (2,9,3,2,...,8,7) and 11 at
		// (2,9,2,1,...,8,7), the two cuts case 12 accepts.
		MSDMethod methodsForAspect10 = new MSDMethod(C, controller, 12, getArgsList(state));
		MSDMethod methodsForAspect11 = new MSDMethod(C, controller, 12, getArgsList(state));
		// setAddButtonState (10) as a self-message of E: 12, 15, 13 and 14 are expected with third
		// place 4 at second place 12, 13, 14 and 15 respectively.
		MSDMethod methodsForAspect12 = new MSDMethod(E, E, 10, getArgsList(state));
		MSDMethod methodsForAspect13 = new MSDMethod(E, E, 10, getArgsList(state));
		MSDMethod methodsForAspect14 = new MSDMethod(E, E, 10, getArgsList(state));
		MSDMethod methodsForAspect15 = new MSDMethod(E, E, 10, getArgsList(state));
		// The only descriptor that combines input with controller in both of the first two places.
		// It goes into MspecME at the (1, 4, 1, 0, 1, ...) cut.
		MSDMethod methodsForAspect16 = new MSDMethod(controller, controller, 6, getArgsList(input));
		// dbIsClosed (17) from W to C. It goes into MspecME, not MspecEE, at the branches whose
		// cut ends 6,5.
		MSDMethod methodsForAspect17 = new MSDMethod(W, C, 17, null);
		// arrangeEnabledButtons (21), expected only at (2,11,3,2,...).
		MSDMethod methodsForAspect23 = new MSDMethod(controller, E, 21, getArgsList(state));
		// ResultPane clear (2), with no arguments. It is in MspecEE at each branch whose second
		// place is 8.
		MSDMethod methodsForAspect24 = new MSDMethod(controller, G, 2, null);
		// checkForEnabled (4): 38 at (2,12,6,...), 39 at (2,12,5,...) and 40 at (2,12,4,...).
		MSDMethod methodsForAspect38 = new MSDMethod(controller, F, 4, getArgsList(state));
		MSDMethod methodsForAspect39 = new MSDMethod(controller, F, 4, getArgsList(state));
		MSDMethod methodsForAspect40 = new MSDMethod(controller, F, 4, getArgsList(state));
		// changeView (1): 41 at (2,14,6,...), 42 at (2,14,5,...) and 43 at (2,14,4,...).
		MSDMethod methodsForAspect41 = new MSDMethod(controller, H, 1, getArgsList(state));
		MSDMethod methodsForAspect42 = new MSDMethod(controller, H, 1, getArgsList(state));
		MSDMethod methodsForAspect43 = new MSDMethod(controller, H, 1, getArgsList(state));
		// Six setState (11) descriptors, one for each of the six cuts ending 0,0 that case 11
		// accepts. Each of those branches puts its own descriptor into MspecME.
		MSDMethod methodsForAspect44 = new MSDMethod(S, C, 11, getArgsList(state));
		MSDMethod methodsForAspect45 = new MSDMethod(S, C, 11, getArgsList(state));
		MSDMethod methodsForAspect46 = new MSDMethod(S, C, 11, getArgsList(state));
		MSDMethod methodsForAspect47 = new MSDMethod(S, C, 11, getArgsList(state));
		MSDMethod methodsForAspect48 = new MSDMethod(S, C, 11, getArgsList(state));
		MSDMethod methodsForAspect49 = new MSDMethod(S, C, 11, getArgsList(state));
		// The starting event 20 with a null source, as the actionPerformed advice sends it.
		// MspecME holds it only at the all-zero cut.
		MSDMethod methodsForAspect50 = new MSDMethod(null, controller, 20, null);
		// dbStandsBy (0) from W to C. It goes into MspecME at the branches whose cut ends 3,2.
		MSDMethod methodsForAspect51 = new MSDMethod(W, C, 0, null);
		// MessagePane clear (3). It is in MspecEE at each branch whose second place is 7.
		MSDMethod methodsForAspect57 = new MSDMethod(controller, H, 3, null);
		// closeConnection (13) from C to W. It is in MspecEE at the branches whose cut ends 5,4.
		MSDMethod methodsForAspect71 = new MSDMethod(C, W, 13, null);
		// setEnabled (5) descriptors: 77 and 82 to 102 carry B2, and 78 to 81 carry B5, matching
		// the two groups of case 5. Each is placed in MspecEE at a single cut, for example 77 at
		// (2,9,2,1,...,8,7) and 82 at (2,11,2,1,...).
		MSDMethod methodsForAspect77 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect78 = new MSDMethod(E, EPB, 5, getArgsList(B5));
		MSDMethod methodsForAspect79 = new MSDMethod(E, EPB, 5, getArgsList(B5));
		MSDMethod methodsForAspect80 = new MSDMethod(E, EPB, 5, getArgsList(B5));
		MSDMethod methodsForAspect81 = new MSDMethod(E, EPB, 5, getArgsList(B5));
		MSDMethod methodsForAspect82 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect83 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect84 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect85 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect86 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect87 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect88 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect89 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect90 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect91 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect92 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect93 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect94 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect95 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect96 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect97 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect98 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect99 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect100 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect101 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect102 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		// PanelControl's processInput (16), in MspecEE at (1,1,0,...).
		MSDMethod methodsForAspect103 = new MSDMethod(E, controller, 16, null);
		// ExtendedInputPane's processInput (15), in MspecEE at (1,2,1,0,...).
		MSDMethod methodsForAspect104 = new MSDMethod(F, controller, 15, null);

		//Sort the methods into the sets that belong to the current cut of the active MSD
		if (MSDAspect.isInCut(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)) {
			// At the all-zero cut only message 20 is accepted. The cut is not registered through
			// setHotCut, so the other descriptors go to MspecCV. The same holds for (1,4,...),
			// (2,9,3,2,2,2,2,2,0,0) and (2,14,6,...). Every other branch here tests a registered
			// cut and fills MspecHV instead.
			MspecME.add(methodsForAspect50);
			MspecCV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecCV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecCV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42);
			MspecCV.add(methodsForAspect41, methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91);
			MspecCV.add(methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49);
			MspecCV.add(methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99);
			MspecCV.add(methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecCV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// After the starting event, only PanelControl's processInput has a clause.
		if (MSDAspect.isInCut(1, 1, 0, 0, 0, 0, 0, 0, 0, 0)) {
			MspecEE.add(methodsForAspect103);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// The input is stored, and userHasInput carrying it is the only next step.
		if (MSDAspect.isInCut(1, 5, 1, 0, 1, 0, 0, 0, 0, 0)) {
			MspecEE.add(methodsForAspect6);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42);
			MspecHV.add(methodsForAspect41, methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91);
			MspecHV.add(methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49);
			MspecHV.add(methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// The ExtendedInputPane's processInput is the only next step.
		if (MSDAspect.isInCut(1, 2, 1, 0, 0, 0, 0, 0, 0, 0)) {
			MspecEE.add(methodsForAspect104);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// The awaited step is setLastInput, in MspecME. This cut is unregistered, so the rest go
		// to MspecCV.
		if (MSDAspect.isInCut(1, 4, 1, 0, 1, 0, 0, 0, 0, 0)) {
			MspecME.add(methodsForAspect16);
			MspecCV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecCV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecCV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect42, methodsForAspect41);
			MspecCV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecCV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecCV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecCV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecCV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// Cases 11, 3 and 5 each have a clause for this cut. setState therefore goes into MspecME,
		// and MessagePane clear and setEnabled with B2 go into MspecEE.
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 2, 0, 0)) {
			MspecME.add(methodsForAspect44);
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect102);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12, methodsForAspect23);
			MspecHV.add(methodsForAspect38, methodsForAspect13, methodsForAspect10, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// The button is already set (third place 3), so only setState and MessagePane clear
		// remain.
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 2, 0, 0)) {
			MspecME.add(methodsForAspect49);
			MspecEE.add(methodsForAspect57);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect104, methodsForAspect71, methodsForAspect80);
			MspecHV.add(methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102);
			MspecHV.add(methodsForAspect92, methodsForAspect13, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect14, methodsForAspect82);
			MspecHV.add(methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93);
			MspecHV.add(methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// Ending 1,0 with the button set: only MessagePane clear has a clause here.
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 1, 0)) {
			MspecEE.add(methodsForAspect57);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecHV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// Ending 1,0 with the button unset: MessagePane clear and setEnabled (99) are accepted.
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 1, 0)) {
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect99);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// State-4 path at 2,1 with the button set: MessagePane clear and standBy (0) are expected.
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 2, 1)) {
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect0);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect81, methodsForAspect86, methodsForAspect9, methodsForAspect39);
			MspecHV.add(methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// Same stage with the button unset, so setEnabled (98) joins MspecEE.
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 2, 1)) {
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect0);
			MspecEE.add(methodsForAspect98);
			MspecHV.add(methodsForAspect11, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// At 3,2, dbStandsBy (51) from the DBConnector goes into MspecME, while MessagePane clear
		// and setEnabled (97) go into MspecEE.
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect97);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// As at the previous branch, but with the button set, so no setEnabled.
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecEE.add(methodsForAspect57);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// State-7 path at 5,4: closeConnection (71) and MessagePane clear are expected.
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecEE.add(methodsForAspect57);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// Adds setEnabled (90) for the unset button.
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect90);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// At 6,5, dbIsClosed goes into MspecME, and MessagePane clear and setEnabled (87) into
		// MspecEE.
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 6, 5)) {
			MspecEE.add(methodsForAspect57);
			MspecME.add(methodsForAspect17);
			MspecEE.add(methodsForAspect87);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// As at the previous branch, but with the button set.
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 6, 5)) {
			MspecEE.add(methodsForAspect57);
			MspecME.add(methodsForAspect17);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// Database stage done and button set: MessagePane clear is the only step. stateHasChanged
		// needs second place 9, so it is not listed.
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 8, 7)) {
			MspecEE.add(methodsForAspect57);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecHV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// Same, with the button unset, so setEnabled (86) is added.
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 8, 7)) {
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect86);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// MessagePane cleared, button set, no setState yet: setState (48) in MspecME and
		// ResultPane clear in MspecEE.
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 2, 0, 0)) {
			MspecME.add(methodsForAspect48);
			MspecEE.add(methodsForAspect24);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect104, methodsForAspect71, methodsForAspect80);
			MspecHV.add(methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102);
			MspecHV.add(methodsForAspect92, methodsForAspect13, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect14, methodsForAspect82);
			MspecHV.add(methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93);
			MspecHV.add(methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// Both clears done, button unset, setState pending: setState (46) in MspecME and
		// setEnabled (100) in MspecEE.
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 2, 0, 0)) {
			MspecME.add(methodsForAspect46);
			MspecEE.add(methodsForAspect100);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect57, methodsForAspect40, methodsForAspect17);
			MspecHV.add(methodsForAspect51, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect13, methodsForAspect10, methodsForAspect14, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// MessagePane cleared only: setState (45), ResultPane clear, and setEnabled (101).
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 2, 0, 0)) {
			MspecME.add(methodsForAspect45);
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect101);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12, methodsForAspect23);
			MspecHV.add(methodsForAspect38, methodsForAspect13, methodsForAspect10, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// Everything before the database stage is done except setState (47). This cut is
		// unregistered, so the rest go to MspecCV.
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 2, 0, 0)) {
			MspecME.add(methodsForAspect47);
			MspecCV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecCV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect104);
			MspecCV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecCV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecCV.add(methodsForAspect90, methodsForAspect102, methodsForAspect92, methodsForAspect13, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10);
			MspecCV.add(methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect89, methodsForAspect50);
			MspecCV.add(methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// Ending 1,0 after the first clear: ResultPane clear and setEnabled (96).
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 1, 0)) {
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect96);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// Ending 1,0 with the button set: only ResultPane clear.
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 1, 0)) {
			MspecEE.add(methodsForAspect24);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecHV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// Ending 1,0 with both clears done: only setEnabled (95) has a clause.
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 1, 0)) {
			MspecEE.add(methodsForAspect95);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42);
			MspecHV.add(methodsForAspect41, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// State-4 path at 2,1: ResultPane clear, standBy (0) and setEnabled (94).
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 2, 1)) {
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect0);
			MspecEE.add(methodsForAspect94);
			MspecHV.add(methodsForAspect11, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// Both clears and the button done: standBy (0) alone.
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 3, 2, 1)) {
			MspecEE.add(methodsForAspect0);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// ResultPane clear or standBy.
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 2, 1)) {
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect0);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect81, methodsForAspect86, methodsForAspect9, methodsForAspect39);
			MspecHV.add(methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// standBy or setEnabled (92).
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 2, 1)) {
			MspecEE.add(methodsForAspect0);
			MspecEE.add(methodsForAspect92);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17);
			MspecHV.add(methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10);
			MspecHV.add(methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// dbStandsBy in MspecME; ResultPane clear in MspecEE.
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecEE.add(methodsForAspect24);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// dbStandsBy in MspecME; setEnabled (91) in MspecEE.
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecEE.add(methodsForAspect91);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10);
			MspecHV.add(methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// dbStandsBy in MspecME; ResultPane clear and setEnabled (93) in MspecEE.
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect93);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// Only dbStandsBy remains, in MspecME, and MspecEE gets nothing.
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// State-7 path at 5,4: closeConnection, ResultPane clear and setEnabled (89).
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect89);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// closeConnection alone.
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// closeConnection or ResultPane clear.
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecEE.add(methodsForAspect24);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// closeConnection or setEnabled (88).
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecEE.add(methodsForAspect88);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10);
			MspecHV.add(methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// dbIsClosed in MspecME; ResultPane clear in MspecEE.
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 6, 5)) {
			MspecEE.add(methodsForAspect24);
			MspecME.add(methodsForAspect17);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// dbIsClosed in MspecME; setEnabled (83) in MspecEE.
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 6, 5)) {
			MspecME.add(methodsForAspect17);
			MspecEE.add(methodsForAspect83);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10);
			MspecHV.add(methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// dbIsClosed in MspecME; ResultPane clear and setEnabled (85) in MspecEE.
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 6, 5)) {
			MspecEE.add(methodsForAspect24);
			MspecME.add(methodsForAspect17);
			MspecEE.add(methodsForAspect85);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// Only dbIsClosed remains, in MspecME.
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 3, 6, 5)) {
			MspecME.add(methodsForAspect17);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// Database stage finished: ResultPane clear and setEnabled (84).
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 8, 7)) {
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect84);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// Everything up to stateHasChanged is done, so descriptor 10 is the only entry in MspecEE.
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 3, 8, 7)) {
			MspecEE.add(methodsForAspect10);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// ResultPane clear alone.
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 8, 7)) {
			MspecEE.add(methodsForAspect24);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecHV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// Button unset: setEnabled (77) or stateHasChanged (11) may come first, matching clauses
		// in cases 5 and 12.
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 8, 7)) {
			MspecEE.add(methodsForAspect77);
			MspecEE.add(methodsForAspect11);
			MspecHV.add(methodsForAspect24, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17);
			MspecHV.add(methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// Only arrangeEnabledButtons (23) is accepted.
		if (MSDAspect.isInCut(2, 11, 3, 2, 2, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect23);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42);
			MspecHV.add(methodsForAspect41, methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// setEnabled with B5 (78) or checkForEnabled (39).
		if (MSDAspect.isInCut(2, 12, 5, 2, 2, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect78);
			MspecEE.add(methodsForAspect39);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect46, methodsForAspect57, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// printResults (9) or setAddButtonState (15).
		if (MSDAspect.isInCut(2, 13, 4, 2, 3, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect9);
			MspecEE.add(methodsForAspect15);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102);
			MspecHV.add(methodsForAspect44, methodsForAspect92, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect82, methodsForAspect99, methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// printResults (7) alone.
		if (MSDAspect.isInCut(2, 13, 6, 3, 3, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect7);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecHV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// setEnabled with B5 (79) or changeView (42).
		if (MSDAspect.isInCut(2, 14, 5, 2, 3, 2, 3, 3, 9, 7)) {
			MspecEE.add(methodsForAspect79);
			MspecEE.add(methodsForAspect42);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6);
			return;
		}
		// setEnabled with B2 (82) must come before arrangeEnabledButtons can.
		if (MSDAspect.isInCut(2, 11, 2, 1, 2, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect82);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42);
			MspecHV.add(methodsForAspect41, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// setAddButtonState (12) or checkForEnabled (40).
		if (MSDAspect.isInCut(2, 12, 4, 2, 2, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect12);
			MspecEE.add(methodsForAspect40);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect23, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44);
			MspecHV.add(methodsForAspect92, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect82);
			MspecHV.add(methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// checkForEnabled (38) alone.
		if (MSDAspect.isInCut(2, 12, 6, 3, 2, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect38);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// printResults (8) or setEnabled with B5 (81).
		if (MSDAspect.isInCut(2, 13, 5, 2, 3, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect8);
			MspecEE.add(methodsForAspect81);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17);
			MspecHV.add(methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// setAddButtonState (13) or changeView (43).
		if (MSDAspect.isInCut(2, 14, 4, 2, 3, 2, 3, 3, 9, 7)) {
			MspecEE.add(methodsForAspect13);
			MspecEE.add(methodsForAspect43);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect101, methodsForAspect16, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102);
			MspecHV.add(methodsForAspect44, methodsForAspect92, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50);
			MspecHV.add(methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			return;
		}
		// changeView (41) leads to the final cut from here. This cut is unregistered, so the rest
		// go to MspecCV.
		if (MSDAspect.isInCut(2, 14, 6, 3, 3, 2, 3, 3, 9, 7)) {
			MspecEE.add(methodsForAspect41);
			MspecCV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecCV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecCV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect78);
			MspecCV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecCV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecCV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecCV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			return;
		}
		// setAddButtonState (14) alone.
		if (MSDAspect.isInCut(2, 15, 4, 2, 3, 3, 3, 3, 9, 7)) {
			MspecEE.add(methodsForAspect14);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect48);
			MspecHV.add(methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// setEnabled with B5 (80), the step that leads to the final cut.
		if (MSDAspect.isInCut(2, 15, 5, 2, 3, 3, 3, 3, 9, 7)) {
			MspecEE.add(methodsForAspect80);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42);
			MspecHV.add(methodsForAspect41, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect43);
			return;
		}
	}

	/**
	 * Returns the instance created during class initialization. If that construction failed, it
	 * throws NoAspectBoundException carrying the stored cause instead of returning null.
	 */
	public static MSDAspectMVCAbstract aspectOf() {
		if (ajc$perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException(
					"il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract", ajc$initFailureCause);
		return ajc$perSingletonInstance;
	}

	/**
	 * True only if the static initializer's construction succeeded.
	 */
	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	/**
	 * Called once from the static initializer. Any Throwable from the constructor propagates to
	 * the catch there and is kept in ajc$initFailureCause.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new MSDAspectMVCAbstract();
	}
}
