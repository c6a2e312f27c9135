/*
 * Drives the phone book's scenarios by choosing and executing the next event after each monitored
 * message. Each MSDMessage join point reaches the synchronized after advice, which reports it to
 * MSDAspect and calls coordinate, and coordinate keeps rounds from nesting. A round merges the cut
 * states of MSDAspectMVCAbstract and MSDAspectUserInput, asks the strategy for one MSDMethod,
 * records it in history and dispatches it by messageID to its sender's Wrapper method. Each
 * Wrapper body below calls the target, reports the call to the scenario aspects and then passes it
 * back into the after advice.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.aspects;

import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ResultPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple.MessagePane;
import il.ac.lorvitro.cs.s2a.runtime.lib.CoordinatorStrategyNaiveImpl;
import il.ac.lorvitro.cs.s2a.runtime.lib.ICoordinatorStrategy;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDCoordinator;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;

import org.aspectj.internal.lang.annotation.ajcDeclarePrecedence;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.reflect.Factory;

/**
 * Coordinates the phone book's scenarios: after each scenario message it gathers the cut state of
 * MSDAspectMVCAbstract and MSDAspectUserInput, lets the strategy choose an enabled event and has
 * its sender execute it through a Wrapper method. The bodies of those Wrapper methods are the
 * static ajc$interMethod$ methods below: each makes the call and reports it to the scenario
 * aspects and then to this aspect, as the woven classes do.
 */
@Aspect
public class MSDCoordinatorAspect {

	/**
	 * Naming this aspect first in the precedence list ranks it above every other aspect, and for
	 * after advice the higher-ranked one runs last. This matches the outermost finally that calls
	 * this aspect in each Wrapper body below.
	 */
	@ajcDeclarePrecedence("(il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect, *)")
	void declarePrecedence() {}

	/**
	 * Picks the next event in afterImpl from the four cut-state sets, the history and both
	 * scenario aspects; a null result ends the round with nothing run.
	 */
	ICoordinatorStrategy strategy = new CoordinatorStrategyNaiveImpl();

	/** The events run so far, handed to the strategy. */
	final Vector<MSDMethod> history = new Vector<MSDMethod>();

	/**
	 * True while a round runs in coordinate. A monitored message raised by that round on the same
	 * thread re-enters the synchronized advice and is only counted, not run as a nested round.
	 */
	private boolean lock = false;
	/**
	 * Rounds still owed, one per event that arrived while lock was held.
	 */
	private int counter = 0;
	/**
	 * Set only when ajc$postClinit throws in the second static initializer; aspectOf passes it as
	 * the cause of NoAspectBoundException.
	 */
	private static Throwable ajc$initFailureCause;
	/**
	 * The one instance of this aspect, created by ajc$postClinit; it stays null if that creation
	 * failed, and then aspectOf throws.
	 */
	public static MSDCoordinatorAspect ajc$perSingletonInstance;

	//	Join point descriptions of the calls made by the Wrapper methods
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;
	private static final JoinPoint.StaticPart ajc$tjp_14;
	private static final JoinPoint.StaticPart ajc$tjp_15;
	private static final JoinPoint.StaticPart ajc$tjp_16;
	private static final JoinPoint.StaticPart ajc$tjp_17;
	private static final JoinPoint.StaticPart ajc$tjp_18;

	static {
		try {
			// Class.forName throws a checked exception, so the whole setup sits in a try whose
			// catch rethrows through rethrow$. Every static part is assigned here, before the
			// second static block creates the instance.
			Factory factory = new Factory("MSDCoordinatorAspect.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect"));
			// Each static part pairs the join point kind with a method signature given as
			// modifiers, name, declaring type, parameter types, parameter names, exceptions and
			// return type; the trailing argument is the source line stored in the part.
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "closeConnection", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector", "", "", "", "void"), 0);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "standBy", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector", "", "", "", "void"), 0);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "stateHasChanged", "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", "int:", "newState:", "", "void"), 0);
			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "processInput", "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", "", "", "", "void"), 0);
			ajc$tjp_4 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "arrangeEnabledButtons", "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl", "int:", "state:", "", "void"), 0);
			ajc$tjp_5 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "changeView", "il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple.MessagePane", "java.lang.Integer:", "state:", "", "void"), 0);
			ajc$tjp_6 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "checkForEnabled", "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane", "int:", "state:", "", "void"), 0);
			ajc$tjp_7 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "clear", "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ResultPane", "", "", "", "void"), 0);
			ajc$tjp_8 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "clear", "il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple.MessagePane", "", "", "", "void"), 0);
			ajc$tjp_9 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "printResults", "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ResultPane", "int:", "state:", "", "void"), 0);
			ajc$tjp_10 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "userHasInput", "il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController", "java.lang.String:", "userInput:", "", "void"), 0);
			// ajc$tjp_3 and ajc$tjp_11 carry the same signature; WrapperprocessInput of
			// ExtendedInputPane uses ajc$tjp_3, and that of PanelControl uses ajc$tjp_11.
			ajc$tjp_11 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "processInput", "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController", "", "", "", "void"), 0);
			ajc$tjp_12 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setAddButtonState", "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl", "int:", "state:", "", "void"), 0);
			// The only part whose declaring type is a Swing class; WrappersetEnabled uses it when
			// a PanelControl enables or disables a JButton.
			ajc$tjp_13 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setEnabled", "javax.swing.JButton", "boolean:", "enabled:", "", "void"), 0);
			ajc$tjp_14 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setState", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel", "int:", "state:", "", "void"), 0);
			ajc$tjp_15 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "saveAll", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel", "", "", "", "void"), 0);
			ajc$tjp_16 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "searchPhoneNumber", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel", "java.lang.String:", "name:", "", "void"), 0);
			ajc$tjp_17 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "addAnEntry", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel", "java.lang.String:", "number:", "", "void"), 0);
			ajc$tjp_18 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setName", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel", "java.lang.String:", "name:", "", "void"), 0);
		} catch (Throwable undeclared$) {
			// rethrow$ never returns; the throw only tells Java that the block ends here, so the
			// static finals need no assignment on this path.
			throw rethrow$(undeclared$);
		}
	}

	static {
		// Runs after the first static block, so every ajc$tjp part exists before the instance is
		// created.
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			// The failure is kept instead of thrown, so the class still loads; each later aspectOf
			// call then throws NoAspectBoundException carrying this cause.
			ajc$initFailureCause = e;
		}
	}

	// all public msd messages
	@Pointcut(value = "call(void dbStandsBy(..)) || call(void changeView(..)) || call(void clear(..))"
			+ " || call(void checkForEnabled(..)) || call(void setEnabled(..)) || execution(void setLastInput(..))"
			+ " || call(void userHasInput(..)) || call(void setState(..)) || execution(void setAddButtonState(..))"
			+ " || call(void stateHasChanged(..)) || call(void closeConnection(..)) || call(void saveAll(..))"
			+ " || call(void processInput(..)) || call(void dbIsClosed(..)) || call(void standBy(..))"
			+ " || call(void searchPhoneNumber(..)) || execution(void actionPerformed(..))"
			+ " || call(void arrangeEnabledButtons(..)) || call(void addAnEntry(..)) || call(void setName(..))"
			+ " || call(void printResults(..))", argNames = "")
	void MSDMessage() {}

	/**
	 * Synchronized because the database's notifications arrive on a NotifyThread while the user's
	 * arrive on the Swing thread.
	 */
	@After(value = "MSDMessage()", argNames = "")
	public synchronized void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(JoinPoint thisJoinPoint) {
		// The report comes before coordinate, so any round this message starts runs after
		// MSDAspect has handled the event.
		MSDAspect.handlingEvent(thisJoinPoint);
		coordinate();
	}

	// Events arriving while a coordination round runs are counted and handled one round each afterwards.
	private void coordinate() {
		// Only the round's own thread can find lock set: the Wrapper call inside afterImpl, and
		// any monitored message its target sends, come back here. Another thread, such as
		// DBConnector's notify thread, blocks on the synchronized advice until the running round
		// ends.
		if (lock) {
			counter++;
			return;
		}
		// Set before afterImpl and cleared in finally, so a round that throws does not keep later
		// messages from starting rounds.
		lock = true;
		try {
			afterImpl();
		} finally {
			lock = false;
		}
		// Example: a round whose Wrapper call raises two monitored messages leaves counter at 2.
		// The first extra round brings it to 1 before it runs and the second brings it to 0, while
		// any messages those rounds raise add to it again.
		if (counter > 0) {
			counter--;
			coordinate();
		}
	}

	/**
	 * One coordination round: gather, choose, record, execute. Its only caller is coordinate,
	 * which holds lock for its whole run.
	 */
	private void afterImpl() {
		// Fresh, empty sets each round, so no state carries over from earlier rounds.
		MSDMethodSet monitoringEnabled = new MSDMethodSet();
		MSDMethodSet executingEnabled = new MSDMethodSet();
		MSDMethodSet coldViolation = new MSDMethodSet();
		MSDMethodSet hotViolation = new MSDMethodSet();

		// Both aspects fill the same four sets, MSDAspectMVCAbstract first, so the strategy
		// receives their merged contents rather than one set per aspect.
		MSDAspectMVCAbstract.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);
		MSDAspectUserInput.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);

		// The list holds the same two aspects, in the same order, that filled the sets.
		ArrayList<MSDAspect> aspects = new ArrayList<MSDAspect>(Arrays.asList(MSDAspectMVCAbstract.aspectOf(),
				MSDAspectUserInput.aspectOf()));
		// history gives the strategy every event chosen in earlier rounds, oldest first.
		MSDMethod MSDm = strategy.chooseMethod(monitoringEnabled, executingEnabled, coldViolation, hotViolation,
				history, aspects);
		// No event chosen: the round ends without touching history or the wrapper call point.
		if (MSDm == null) {
			return;
		}
		// Recorded before execution, so the event stays in history even if its Wrapper call fails.
		history.add(MSDm);
		// Marks the chosen MSDMethod as the current wrapper call for MSDCoordinator while its
		// Wrapper runs; the call after the switch resets it to null.
		MSDCoordinator.wrapperCallPoint(MSDm);
		// The sender executes the chosen event through its Wrapper method. The casts follow the
		// source, target and argument types of each message in MSDMethods.
		switch (MSDm.messageID) {
			// Each case casts sourceInstance to the sender, targetInstance to the receiver and,
			// where the message has one, args.get(0) to its parameter type. A messageID with no
			// case leaves the event recorded in history but not executed.
			case MSDMethods.ExtendedViewController_MessagePane_changeView:
				((ExtendedViewController) MSDm.sourceInstance).WrapperchangeView((MessagePane) MSDm.targetInstance, (Integer) MSDm.args.get(0));
				break;
			// The two clear messages differ only by target type; the cast selects the Wrapperclear
			// overload for ResultPane or for MessagePane.
			case MSDMethods.ExtendedViewController_ResultPane_clear:
				((ExtendedViewController) MSDm.sourceInstance).Wrapperclear((ResultPane) MSDm.targetInstance);
				break;
			case MSDMethods.ExtendedViewController_MessagePane_clear:
				((ExtendedViewController) MSDm.sourceInstance).Wrapperclear((MessagePane) MSDm.targetInstance);
				break;
			case MSDMethods.ExtendedViewController_ExtendedInputPane_checkForEnabled:
				((ExtendedViewController) MSDm.sourceInstance).WrappercheckForEnabled((ExtendedInputPane) MSDm.targetInstance, (Integer) MSDm.args.get(0));
				break;
			case MSDMethods.PanelControl_JButton_setEnabled:
				((PanelControl) MSDm.sourceInstance).WrappersetEnabled((JButton) MSDm.targetInstance, (Boolean) MSDm.args.get(0));
				break;
			case MSDMethods.ExtendedViewController_PhoneBookController_userHasInput:
				((ExtendedViewController) MSDm.sourceInstance).WrapperuserHasInput((PhoneBookController) MSDm.targetInstance, (String) MSDm.args.get(0));
				break;
			case MSDMethods.PhoneBookController_PhoneBookModel_setState:
				((PhoneBookController) MSDm.sourceInstance).WrappersetState((PhoneBookModel) MSDm.targetInstance, (Integer) MSDm.args.get(0));
				break;
			case MSDMethods.PanelControl_PanelControl_setAddButtonState:
				((PanelControl) MSDm.sourceInstance).WrappersetAddButtonState((PanelControl) MSDm.targetInstance, (Integer) MSDm.args.get(0));
				break;
			// Messages whose sender is a ModelControll: stateHasChanged, closeConnection and
			// standBy.
			case MSDMethods.ModelControll_ExtendedViewController_stateHasChanged:
				((ModelControll) MSDm.sourceInstance).WrapperstateHasChanged((ExtendedViewController) MSDm.targetInstance, (Integer) MSDm.args.get(0));
				break;
			case MSDMethods.ModelControll_DBConnector_closeConnection:
				((ModelControll) MSDm.sourceInstance).WrappercloseConnection((DBConnector) MSDm.targetInstance);
				break;
			case MSDMethods.PhoneBookController_PhoneBookModel_saveAll:
				((PhoneBookController) MSDm.sourceInstance).WrappersaveAll((PhoneBookModel) MSDm.targetInstance);
				break;
			case MSDMethods.ExtendedInputPane_ExtendedViewController_processInput:
				((ExtendedInputPane) MSDm.sourceInstance).WrapperprocessInput((ExtendedViewController) MSDm.targetInstance);
				break;
			case MSDMethods.PanelControl_ExtendedViewController_processInput:
				((PanelControl) MSDm.sourceInstance).WrapperprocessInput((ExtendedViewController) MSDm.targetInstance);
				break;
			// standBy and closeConnection only start DBConnector's notify thread. The reply
			// arrives later on that thread, and its report to this aspect waits on the
			// synchronized advice until this round ends.
			case MSDMethods.ModelControll_DBConnector_standBy:
				((ModelControll) MSDm.sourceInstance).WrapperstandBy((DBConnector) MSDm.targetInstance);
				break;
			case MSDMethods.PhoneBookController_PhoneBookModel_searchPhoneNumber:
				((PhoneBookController) MSDm.sourceInstance).WrappersearchPhoneNumber((PhoneBookModel) MSDm.targetInstance, (String) MSDm.args.get(0));
				break;
			case MSDMethods.ExtendedViewController_PanelControl_arrangeEnabledButtons:
				((ExtendedViewController) MSDm.sourceInstance).WrapperarrangeEnabledButtons((PanelControl) MSDm.targetInstance, (Integer) MSDm.args.get(0));
				break;
			case MSDMethods.PhoneBookController_PhoneBookModel_addAnEntry:
				((PhoneBookController) MSDm.sourceInstance).WrapperaddAnEntry((PhoneBookModel) MSDm.targetInstance, (String) MSDm.args.get(0));
				break;
			case MSDMethods.PhoneBookController_PhoneBookModel_setName:
				((PhoneBookController) MSDm.sourceInstance).WrappersetName((PhoneBookModel) MSDm.targetInstance, (String) MSDm.args.get(0));
				break;
			case MSDMethods.ExtendedViewController_ResultPane_printResults:
				((ExtendedViewController) MSDm.sourceInstance).WrapperprintResults((ResultPane) MSDm.targetInstance, (Integer) MSDm.args.get(0));
				break;
		}
		// Clears the wrapper call point once the chosen event has run.
		MSDCoordinator.wrapperCallPoint(null);
	}

	/*************************************************************************
	 * InterTypeDeclarations: the bodies of the Wrapper methods
	 *************************************************************************/
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_model_ModelControll$WrappercloseConnection(ModelControll self, DBConnector target) {
		// Shape shared by every Wrapper body: the join point is built before the call, then the
		// target method runs. The scenario aspect's after advice runs in a finally even if the
		// call throws, and this aspect's after advice runs in the outermost finally. Because
		// afterImpl calls it with lock held, that last step only increments counter, which earns
		// one more round.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, self, target);
		try {
			try {
				// Only starts DBConnector's notify thread; dbIsClosed follows later on that
				// thread.
				target.closeConnection();
			} finally {
				MSDAspectMVCAbstract.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$2$1948f112(self, target);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Reports standBy to MSDAspectMVCAbstract only; DBConnector's dbStandsBy reply comes later
	 * from its notify thread and is reported there.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_model_ModelControll$WrapperstandBy(ModelControll self, DBConnector target) {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, self, target);
		try {
			try {
				target.standBy();
			} finally {
				MSDAspectMVCAbstract.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$5$389b6e29(self, target);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Passes to MSDAspectMVCAbstract the same sender, receiver and new state that were given to
	 * stateHasChanged.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_model_ModelControll$WrapperstateHasChanged(ModelControll self, ExtendedViewController target, Integer newState) {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, self, target, newState);
		try {
			try {
				target.stateHasChanged(newState);
			} finally {
				MSDAspectMVCAbstract.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$19$21de9f28(self, target, newState);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Reports processInput to two MSDAspectMVCAbstract advices, the one in the inner finally
	 * first; WrapperprocessInput of PanelControl below does the same for its own sender.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedInputPane$WrapperprocessInput(ExtendedInputPane self, ExtendedViewController target) {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, self, target);
		try {
			try {
				try {
					target.processInput();
				} finally {
					MSDAspectMVCAbstract.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$3$ce23c18d(self, target);
				}
			} finally {
				MSDAspectMVCAbstract.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$4$23a02bad(self, target);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Reports through onPanelControlArrangeEnabledButtons with sender, panel and state, then to
	 * this aspect.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$WrapperarrangeEnabledButtons(ExtendedViewController self, PanelControl target, Integer state) {
		JoinPoint point = Factory.makeJP(ajc$tjp_4, self, target, state);
		try {
			try {
				target.arrangeEnabledButtons(state);
			} finally {
				MSDAspectMVCAbstract.aspectOf().onPanelControlArrangeEnabledButtons(self, target, state);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Only MSDAspectMVCAbstract is told of changeView before this aspect is.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$WrapperchangeView(ExtendedViewController self, MessagePane target, Integer state) {
		JoinPoint point = Factory.makeJP(ajc$tjp_5, self, target, state);
		try {
			try {
				target.changeView(state);
			} finally {
				MSDAspectMVCAbstract.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$7$994b5a5(self, target, state);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Reports through onExtendedInputPaneCheckForEnabled, then to this aspect.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$WrappercheckForEnabled(ExtendedViewController self, ExtendedInputPane target, Integer state) {
		JoinPoint point = Factory.makeJP(ajc$tjp_6, self, target, state);
		try {
			try {
				target.checkForEnabled(state);
			} finally {
				MSDAspectMVCAbstract.aspectOf().onExtendedInputPaneCheckForEnabled(self, target, state);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * With a ResultPane target, onMessagePaneClear runs in the inner finally and onResultPaneClear
	 * in the outer one, each given the same sender and target.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$Wrapperclear(ExtendedViewController self, ResultPane target) {
		JoinPoint point = Factory.makeJP(ajc$tjp_7, self, target);
		try {
			try {
				try {
					target.clear();
				} finally {
					MSDAspectMVCAbstract.aspectOf().onMessagePaneClear(self, target);
				}
			} finally {
				MSDAspectMVCAbstract.aspectOf().onResultPaneClear(self, target);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * The MessagePane overload runs the same two handlers in the same order as the ResultPane one
	 * above; only its static part, ajc$tjp_8, differs.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$Wrapperclear(ExtendedViewController self, MessagePane target) {
		JoinPoint point = Factory.makeJP(ajc$tjp_8, self, target);
		try {
			try {
				try {
					target.clear();
				} finally {
					MSDAspectMVCAbstract.aspectOf().onMessagePaneClear(self, target);
				}
			} finally {
				MSDAspectMVCAbstract.aspectOf().onResultPaneClear(self, target);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * printResults is reported through onResultPanePrintResults with the state, then to this
	 * aspect.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$WrapperprintResults(ExtendedViewController self, ResultPane target, Integer state) {
		JoinPoint point = Factory.makeJP(ajc$tjp_9, self, target, state);
		try {
			try {
				target.printResults(state);
			} finally {
				MSDAspectMVCAbstract.aspectOf().onResultPanePrintResults(self, target, state);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * userHasInput concerns both scenario aspects: MSDAspectMVCAbstract is told in the inner
	 * finally, MSDAspectUserInput in the middle one, and this aspect last.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedViewController$WrapperuserHasInput(ExtendedViewController self, PhoneBookController target, String userInput) {
		JoinPoint point = Factory.makeJP(ajc$tjp_10, self, target, userInput);
		try {
			try {
				try {
					target.userHasInput(userInput);
				} finally {
					MSDAspectMVCAbstract.aspectOf().onPhoneBookControllerUserHasInput(self, target, userInput);
				}
			} finally {
				MSDAspectUserInput.aspectOf().afterUserHasInput(self, target, userInput);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Same nesting as the ExtendedInputPane version, but built on ajc$tjp_11 and with a
	 * PanelControl as sender.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_PanelControl$WrapperprocessInput(PanelControl self, ExtendedViewController target) {
		JoinPoint point = Factory.makeJP(ajc$tjp_11, self, target);
		try {
			try {
				try {
					target.processInput();
				} finally {
					MSDAspectMVCAbstract.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$3$ce23c18d(self, target);
				}
			} finally {
				MSDAspectMVCAbstract.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$4$23a02bad(self, target);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Unlike the other handlers, onPanelControlSetAddButtonState is given only the target and the
	 * state, not the sending PanelControl.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_PanelControl$WrappersetAddButtonState(PanelControl self, PanelControl target, Integer state) {
		JoinPoint point = Factory.makeJP(ajc$tjp_12, self, target, state);
		try {
			try {
				target.setAddButtonState(state);
			} finally {
				MSDAspectMVCAbstract.aspectOf().onPanelControlSetAddButtonState(target, state);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * JButton.setEnabled takes a boolean, so the Boolean is unboxed. A null argument throws
	 * NullPointerException from the call, and both finally blocks still report it.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_PanelControl$WrappersetEnabled(PanelControl self, JButton target, Boolean enabled) {
		JoinPoint point = Factory.makeJP(ajc$tjp_13, self, target, enabled);
		try {
			try {
				target.setEnabled(enabled);
			} finally {
				MSDAspectMVCAbstract.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$13$268fc6d4(self, target, enabled);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * setState is reported to both scenario aspects, MSDAspectMVCAbstract before
	 * MSDAspectUserInput, and then to this aspect.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_PhoneBookController$WrappersetState(PhoneBookController self, PhoneBookModel target, Integer state) {
		JoinPoint point = Factory.makeJP(ajc$tjp_14, self, target, state);
		try {
			try {
				try {
					target.setState(state);
				} finally {
					MSDAspectMVCAbstract.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$17$2e6ea51d(self, target, state);
				}
			} finally {
				MSDAspectUserInput.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$5$cc7888b3(self, target, state);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * saveAll, searchPhoneNumber, addAnEntry and setName are reported only to MSDAspectUserInput
	 * before this aspect.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_PhoneBookController$WrappersaveAll(PhoneBookController self, PhoneBookModel target) {
		JoinPoint point = Factory.makeJP(ajc$tjp_15, self, target);
		try {
			try {
				target.saveAll();
			} finally {
				MSDAspectUserInput.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$1$cb7fff6(self, target);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * The name given here is passed unchanged to the target and to the MSDAspectUserInput advice.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_PhoneBookController$WrappersearchPhoneNumber(PhoneBookController self, PhoneBookModel target, String name) {
		JoinPoint point = Factory.makeJP(ajc$tjp_16, self, target, name);
		try {
			try {
				target.searchPhoneNumber(name);
			} finally {
				MSDAspectUserInput.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$2$106db2d0(self, target, name);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * The number goes to the model and to MSDAspectUserInput as is, with no checks in between.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_PhoneBookController$WrapperaddAnEntry(PhoneBookController self, PhoneBookModel target, String number) {
		JoinPoint point = Factory.makeJP(ajc$tjp_17, self, target, number);
		try {
			try {
				target.addAnEntry(number);
			} finally {
				MSDAspectUserInput.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$3$80a173c7(self, target, number);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Passes the name to the model and to MSDAspectUserInput, then reports the call to this
	 * aspect.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_PhoneBookController$WrappersetName(PhoneBookController self, PhoneBookModel target, String name) {
		JoinPoint point = Factory.makeJP(ajc$tjp_18, self, target, name);
		try {
			try {
				target.setName(name);
			} finally {
				MSDAspectUserInput.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$6$53ffac8e(self, target, name);
			}
		} finally {
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Throws NoAspectBoundException, with ajc$initFailureCause as its cause, when the instance was
	 * never created. Every Wrapper body and DBConnector's notifications reach the advice through
	 * this method.
	 */
	public static MSDCoordinatorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Lets callers test for the instance without catching the exception that aspectOf throws.
	 */
	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	/**
	 * Called once, from the second static block, which stores any exception the constructor
	 * throws.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new MSDCoordinatorAspect();
	}

	//	Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, and the unchecked cast is erased, so
		// a checked Throwable leaves without a throws clause and without a ClassCastException.
		throw (T) thrown;
	}
}
