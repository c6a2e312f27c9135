package il.ac.lorvitro.cs.s2a.examples.phonebook.aspects;

import il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MSDAspectMVCAbstract extends MSDAspect {

	/**
	 * Instance indices run from 0 to 11 with no gaps, which numberOfInstances = 12 relies on.
	 */
	static final int ExtendedViewController_INST_extendedViewController = 0;
	static final int IView_INST_iView = 1;
	static final int PanelControl_INST_panelControl = 2;
	static final int ButtonPanel_INST_buttonPanel = 3;
	static final int JButton_INST_addButton = 4;
	static final int ExtendedInputPane_INST_extendedInputPane = 5;
	static final int MessagePane_INST_messagePane = 6;
	static final int ResultPane_INST_resultPane = 7;
	static final int PhoneBookController_INST_iController = 8;
	static final int ModelControll_INST_modelControll = 9;
	static final int PhoneBookModel_INST_iModel = 10;
	static final int DBConnector_INST_dBConnector = 11;

	/**
	 * Variable indices run from 0 to 3, matching numberOfVariables = 4.
	 */
	static final int String_arg_symbolic_input = 0;
	static final int Boolean_arg_exact_b5 = 1;
	static final int Integer_arg_symbolic_state = 2;
	static final int Boolean_arg_exact_b2 = 3;

	private static Throwable ajc$initFailureCause;
	public static MSDAspectMVCAbstract ajc$perSingletonInstance;

	static {
		// A throw escaping a static initializer would make the class fail to load with
		// ExceptionInInitializerError, so the cause is stored here instead.
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}

	MSDAspectMVCAbstract() {
		addMinimalEvent(20);
		// Register the hot cuts of the scenario, ending with the final cut
		setHotCut(2, 14, 4, 2, 3, 2, 3, 3, 9, 7);
		// Every cut has exactly ten values, one per lifeline, as numberOfLifeLines = 10 requires.
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 7, 6);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 1, 0);
		setHotCut(2, 11, 2, 1, 2, 2, 2, 3, 9, 7);
		setHotCut(2, 13, 5, 2, 3, 2, 2, 3, 9, 7);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 4, 3);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 4, 3);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 5, 4);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 3, 2);
		setHotCut(2, 15, 4, 2, 3, 3, 3, 3, 9, 7);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 2, 0, 0);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 6, 5);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 7, 6);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 3, 2);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 6, 5);
		setHotCut(1, 1, 0, 0, 0, 0, 0, 0, 0, 0);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 8, 7);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 2, 0, 0);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 4, 3);
		setHotCut(1, 2, 1, 0, 0, 0, 0, 0, 0, 0);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 8, 7);
		setHotCut(2, 9, 3, 2, 2, 2, 2, 3, 6, 5);
		setHotCut(2, 9, 3, 2, 2, 2, 2, 3, 3, 2);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 5, 4);
		setHotCut(2, 9, 3, 2, 2, 2, 2, 3, 2, 1);
		setHotCut(2, 9, 3, 2, 2, 2, 2, 3, 5, 4);
		setHotCut(2, 12, 5, 2, 2, 2, 2, 3, 9, 7);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 8, 7);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 1, 0);
		setHotCut(2, 13, 4, 2, 3, 2, 2, 3, 9, 7);
		setHotCut(2, 10, 2, 1, 2, 2, 2, 3, 9, 7);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 2, 0, 0);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 2, 0, 0);
		setHotCut(2, 7, 2, 1, 2, 1, 1, 3, 4, 3);
		setHotCut(2, 15, 5, 2, 3, 3, 3, 3, 9, 7);
		setHotCut(2, 13, 6, 3, 3, 2, 2, 3, 9, 7);
		setHotCut(2, 9, 3, 2, 2, 2, 2, 3, 8, 7);
		setHotCut(1, 5, 1, 0, 1, 0, 0, 0, 0, 0);
		setHotCut(2, 11, 3, 2, 2, 2, 2, 3, 9, 7);
		setHotCut(2, 8, 2, 1, 2, 2, 1, 3, 8, 7);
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
		setHotCut(2, 14, 5, 2, 3, 2, 3, 3, 9, 7);
		setHotCut(2, 8, 3, 2, 2, 2, 1, 3, 3, 2);
		setHotCut(2, 7, 3, 2, 2, 1, 1, 3, 6, 5);
		setHotCut(2, 9, 2, 1, 2, 2, 2, 3, 5, 4);
		setHotCut(2, 12, 6, 3, 2, 2, 2, 3, 9, 7);
		// This is registered after all hot cuts, so it is the last cut set.
		setLastCut(2, 15, 6, 3, 3, 3, 3, 3, 9, 7);
		// These counts must stay in step with the index constants and the cut width above. Adding
		// a lifeline means widening every cut tuple.
		numberOfLifeLines = 10;
		numberOfInstances = 12;
		numberOfVariables = 4;
	}

	/**
	 * Matching is by method name only, with any argument list and any declaring type. The caller
	 * and target types are checked only in the advice. Calls made from static code have no this
	 * and never match.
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
		// A null from either lookup means the call did not come from the expected pair, and no cut
		// state changes.
		DBConnector _o = (DBConnector) getUnifiable(caller, DBConnector.class);
		ModelControll _t = (ModelControll) getUnifiable(receiver, ModelControll.class);
		if (_t != null) {
			if (_o != null) {
				// The last argument is null because this pointcut binds no call arguments.
				changeCutState(0, _o, _t, null);
			}
		}
	}

	@Pointcut(
		value = "(call(void closeConnection(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$ModelControll_DBConnector_closeConnection$12ba(Object caller, Object receiver) {}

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
	 * This pointcut is identical to the ExtendedInputPane one below, so one processInput call runs
	 * both advices. Only the advice whose caller unifies reaches changeCutState, with event 16 for
	 * PanelControl or 15 for ExtendedInputPane.
	 */
	@Pointcut(
		value = "(call(void processInput(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$PanelControl_ExtendedViewController_processInput$150d(Object caller, Object receiver) {}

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

	@Pointcut(
		value = "(call(void processInput(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$ExtendedInputPane_ExtendedViewController_processInput$17ae(Object caller, Object receiver) {}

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
	 * standBy and dbStandsBy are separate events, 18 and 0, with caller and target swapped between
	 * them.
	 */
	@Pointcut(
		value = "(call(void standBy(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$ModelControll_DBConnector_standBy$1a7c(Object caller, Object receiver) {}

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

	@Pointcut(
		value = "(call(void dbIsClosed(..)) && (target(receiver) && this(caller)))",
		argNames = "caller,receiver"
	)
	void ajc$pointcut$$DBConnector_ModelControll_dbIsClosed$1caf(Object caller, Object receiver) {}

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
	 * args(symbolic_state) restricts matches to calls with exactly one argument, bound as an
	 * Integer.
	 */
	@Pointcut(
		value = "(call(void changeView(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
		argNames = "caller,receiver,symbolic_state"
	)
	void ajc$pointcut$$ExtendedViewController_MessagePane_changeView$1eee(Object caller, Object receiver, Integer symbolic_state) {}

}
