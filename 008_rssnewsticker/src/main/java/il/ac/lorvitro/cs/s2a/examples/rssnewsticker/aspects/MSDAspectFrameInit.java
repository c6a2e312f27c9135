/*
 * Monitors one start-up scenario of the ticker at run time. A NewsTickerApp creates an
 * RSSDisplayFrame, and the frame runs init with the same list and address. The frame then
 * constructs an RSSFeedTickerTimer with a matching interval and starts it, and the app finally
 * starts the frame. Each advice method below turns a join point into a message number with source,
 * target and arguments, and passes it to changeCutState or changeCutStateConstructor.
 * changeActiveMSDCutState takes those same numbers for one active copy, binds lifelines and
 * variables by index and advances the copy's cut. getActiveMSDCutState reports, for the current
 * cut, which messages are expected and which would violate it.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.NewsTickerApp;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSFeedTickerTimer;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSList;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.util.ArrayList;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MSDAspectFrameInit extends MSDAspect {

	/**
	 * Registers message 14, the frame's construction, as the minimal event. It marks the four
	 * intermediate cuts as hot and (2,5,2) as the last. These are exactly the cuts
	 * changeActiveMSDCutState moves through, so adding a step means updating both places.
	 */
	MSDAspectFrameInit() {
		addMinimalEvent(14);
		setHotCut(1, 1, 0);

		setHotCut(1, 2, 0);

		setHotCut(1, 3, 1);

		setHotCut(1, 4, 2);

		setLastCut(2, 5, 2);

		// These counts match the index constants below: lifeline slots 0 to 2 and variable slots 0
		// to 2.
		numberOfLifeLines = 3;
		numberOfInstances = 3;
		numberOfVariables = 3;
	}

	// Minimal event: NewsTickerApp -> RSSDisplayFrame.new(RSSList, String)

	protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE,
			MSDMethodSet CV, MSDMethodSet HV,
			MSDAspect.ActiveMSDAspect activeMSD) {
		// Builds one MSDMethod per scenario message from the copy's current bindings so each can
		// be sorted into a set. The numbers 18, 14, 17, 15 and 8 are the same message numbers
		// switched on in changeActiveMSDCutState.
		NewsTickerApp newsTickerApp = (NewsTickerApp) activeMSD
				.getLineInstance(NewsTickerApp_INST_newsTickerApp);
		RSSDisplayFrame rSSDisplayFrame = (RSSDisplayFrame) activeMSD
				.getLineInstance(RSSDisplayFrame_INST_rSSDisplayFrame);
		RSSFeedTickerTimer rSSFeedTickerTimer = (RSSFeedTickerTimer) activeMSD
				.getLineInstance(RSSFeedTickerTimer_INST_rSSFeedTickerTimer);

		Integer VAR_exact_interval0 = (Integer) activeMSD
				.getPrivateVariable(int_arg_exact_interval0);
		RSSList VAR_symbolic_list = (RSSList) activeMSD
				.getPrivateVariable(RSSList_arg_symbolic_list);
		String VAR_symbolic_address = (String) activeMSD
				.getPrivateVariable(String_arg_symbolic_address);
		// End of var declarations

		// enumerate all possible messages in activeMSD object:
		MSDMethod MSDm0 = new MSDMethod(newsTickerApp, rSSDisplayFrame,
				18, null);
		// Messages 14 and 8 carry the bound list and address, and 15 carries the bound interval.
		// Only a call with those exact arguments matches the listed message.
		ArrayList args1 = getArgsList(VAR_symbolic_list, VAR_symbolic_address);
		MSDMethod MSDm1 = new MSDMethod(newsTickerApp, rSSDisplayFrame,
				14, args1);
		MSDMethod MSDm2 = new MSDMethod(rSSDisplayFrame, rSSFeedTickerTimer,
				17, null);
		ArrayList args3 = getArgsList(VAR_exact_interval0);
		MSDMethod MSDm3 = new MSDMethod(rSSDisplayFrame, rSSFeedTickerTimer,
				15, args3);
		ArrayList args4 = getArgsList(VAR_symbolic_list, VAR_symbolic_address);
		MSDMethod MSDm4 = new MSDMethod(rSSDisplayFrame, rSSDisplayFrame,
				8, args4);

		// identify messages which belong to specific sets in activeMSD object:
		if (activeMSD.isInCut(0, 0, 0)) {
			ME.add(MSDm1); // mandatory to complete
			CV.add(MSDm3, MSDm2, MSDm4, MSDm0); // completion violators
			return;
		}

		// hot cuts

		if (activeMSD.isInCut(1, 1, 0)) {
			EE.add(MSDm4); // expected to complete
			HV.add(MSDm3, MSDm2, MSDm1, MSDm0); // hot violators
			return;
		}

		if (activeMSD.isInCut(1, 2, 0)) {
			EE.add(MSDm3); // expected to complete
			HV.add(MSDm2, MSDm1, MSDm4, MSDm0); // hot violators
			return;
		}

		if (activeMSD.isInCut(1, 3, 1)) {
			EE.add(MSDm2); // expected to complete
			HV.add(MSDm3, MSDm1, MSDm4, MSDm0); // hot violators
			return;
		}

		// Last active MSD cut:
		if (activeMSD.isInCut(1, 4, 2)) {
			EE.add(MSDm0); // expected to complete
			HV.add(MSDm3, MSDm1, MSDm4, MSDm2); // hot violators
			return;
		}
	}

	/**
	 * Applies one observed message to one active copy. A matching message that is expected in the
	 * current cut binds any open lifeline or variable, moves the cut and returns. A message that
	 * matches the copy's bindings but arrives in another cut sets unification and breaks out to
	 * checkViolation. A message that does not concern the copy returns early and changes nothing.
	 */
	protected void changeActiveMSDCutState(int MSDm, Object sourceObject,
			Object targetObject, MSDAspect.ActiveMSDAspect activeMSD, ArrayList args) {
		boolean unification = false;
		switch (MSDm) {

		// RSSDisplayFrame.new: [NewsTickerApp, RSSDisplayFrame]
		case 14:
			// bound message:
			if (activeMSD.instancesEquals(RSSDisplayFrame_INST_rSSDisplayFrame, null)) {
				unification = true;
				if (activeMSD.isInCut(0, 0, 0)) {
					// Bind instance
					activeMSD.setLineInstance(RSSDisplayFrame_INST_rSSDisplayFrame,
							targetObject);
					// Bind variables
					activeMSD.setPrivateVariable(RSSList_arg_symbolic_list, args
							.get(0));
					activeMSD.setPrivateVariable(String_arg_symbolic_address, args
							.get(1));
					activeMSD.setCut(1, 1, 0);
					// When all instances are bound in this copy go out
					return;
				}
			}
			// Message 14 is reported twice per construction. The first report comes from the
			// constructor's execution, with source null and the frame and arguments known. The
			// second comes after the call returns in NewsTickerApp, with only the creator known.
			// The execution advice finishes first, so the caller's report finds the copy in
			// (1,1,0) and only binds the creator; setCut keeps the same cut.
			if (activeMSD.isInCut(1, 1, 0)) {
				// bind the creating instance
				activeMSD.setLineInstance(NewsTickerApp_INST_newsTickerApp,
						sourceObject);
				activeMSD.setCut(1, 1, 0);
				return;
			}

			// A construction between the already bound app and frame in any later cut counts as
			// matched and goes to the violation check.
			if (activeMSD.instancesEquals(NewsTickerApp_INST_newsTickerApp,
					sourceObject)
					&& activeMSD.instancesEquals(
							RSSDisplayFrame_INST_rSSDisplayFrame, targetObject)) {
				unification = true;

			}
			if (unification) {
				break;
			}
			return;

		// RSSDisplayFrame.init: [RSSDisplayFrame, RSSDisplayFrame]
		case 8:
			// bound message:
			if (activeMSD.instancesEquals(RSSDisplayFrame_INST_rSSDisplayFrame,
					sourceObject)
					&& activeMSD.instancesEquals(RSSDisplayFrame_INST_rSSDisplayFrame,
							targetObject)
					&& activeMSD.variableEquals(RSSList_arg_symbolic_list, args
							.get(0))
					&& activeMSD.variableEquals(String_arg_symbolic_address, args
							.get(1))) {
				unification = true;
				// init counts only on the bound frame with the same list and address recorded at
				// construction, as judged by variableEquals. It moves (1,1,0) to (1,2,0).
				if (activeMSD.isInCut(1, 1, 0)) {
					activeMSD.setCut(1, 2, 0);
					return;
				}
			}
			if (unification) {
				break;
			}
			return;

		// RSSFeedTickerTimer.new: [RSSDisplayFrame, RSSFeedTickerTimer]
		case 15:
			// bound message:
			if (activeMSD.instancesEquals(RSSFeedTickerTimer_INST_rSSFeedTickerTimer,
					null)
					&& args != null
					&& activeMSD.variableEquals(int_arg_exact_interval0, args.get(0))) {
				// args is null when message 15 comes from the caller-side advice, and the args !=
				// null guard keeps args.get(0) from being evaluated then. So only the execution
				// advice, which carries the constructor's interval, can bind the timer.
				unification = true;
				// Binding the timer moves the third cut position from 0 to 1.
				if (activeMSD.isInCut(1, 2, 0)) {
					// Bind instance
					activeMSD.setLineInstance(
							RSSFeedTickerTimer_INST_rSSFeedTickerTimer, targetObject);
					activeMSD.setCut(1, 3, 1);
					// When all instances are bound in this copy go out
					return;
				}
			}
			// bound message:
			if (activeMSD.instancesEquals(RSSDisplayFrame_INST_rSSDisplayFrame,
					sourceObject)) {
				// The caller-side report supplies the creating frame as source and no target. When
				// it matches the bound frame in (1,3,1), the cut is kept, mirroring the creator
				// binding in case 14.
				unification = true;
				if (activeMSD.isInCut(1, 3, 1)) {
					activeMSD.setCut(1, 3, 1);
					return;
				}
			}

			// Outside those two cases, a timer construction matching all bindings counts as
			// matched and goes to the violation check.
			if (activeMSD.instancesEquals(RSSDisplayFrame_INST_rSSDisplayFrame,
					sourceObject)
					&& activeMSD.instancesEquals(
							RSSFeedTickerTimer_INST_rSSFeedTickerTimer, targetObject)
					&& args != null
					&& activeMSD.variableEquals(int_arg_exact_interval0, args.get(0))) {
				unification = true;

			}
			if (unification) {
				break;
			}
			return;

		// RSSFeedTickerTimer.start: [RSSDisplayFrame, RSSFeedTickerTimer]
		case 17:
			// bound message:
			if (activeMSD.instancesEquals(RSSDisplayFrame_INST_rSSDisplayFrame,
					sourceObject)
					&& activeMSD.instancesEquals(
							RSSFeedTickerTimer_INST_rSSFeedTickerTimer, targetObject)) {
				unification = true;
				// Starting the bound timer from the bound frame advances (1,3,1) to (1,4,2).
				if (activeMSD.isInCut(1, 3, 1)) {
					activeMSD.setCut(1, 4, 2);
					return;
				}
			}

			if (unification) {
				break;
			}
			return;

		// RSSDisplayFrame.start: [NewsTickerApp, RSSDisplayFrame]
		case 18:
			// bound message:
			if (activeMSD.instancesEquals(NewsTickerApp_INST_newsTickerApp,
					sourceObject)
					&& activeMSD.instancesEquals(
							RSSDisplayFrame_INST_rSSDisplayFrame, targetObject)) {
				unification = true;
				// Starting the frame from the app reaches the last cut (2,5,2). Unlike the earlier
				// steps this one breaks instead of returning, so the copy goes straight to
				// checkViolation.
				if (activeMSD.isInCut(1, 4, 2)) {
					activeMSD.setCut(2, 5, 2);
					break;
					// accept
				}
			}

			if (unification) {
				break;
			}
			return;
		// Message numbers this scenario does not use also reach the violation check.
		default:
			break;
		}

		// Reached only by a break: the accepting step, a matched message in the wrong cut, or an
		// unused number. completion is called when checkViolation returns true.
		if (activeMSD.checkViolation()) {
			activeMSD.completion();
			return;
		}
	}

	/**
	 * Loads the copy's lifelines and variables, and returns false for every conditionNumber.
	 */
	private boolean evaluateCondition(int conditionNumber,
			MSDAspect.ActiveMSDAspect activeMSD) {
		// Get the active pre-chart instances
		NewsTickerApp newsTickerApp = (NewsTickerApp) activeMSD
				.getLineInstance(NewsTickerApp_INST_newsTickerApp);
		RSSDisplayFrame rSSDisplayFrame = (RSSDisplayFrame) activeMSD
				.getLineInstance(RSSDisplayFrame_INST_rSSDisplayFrame);
		RSSFeedTickerTimer rSSFeedTickerTimer = (RSSFeedTickerTimer) activeMSD
				.getLineInstance(RSSFeedTickerTimer_INST_rSSFeedTickerTimer);

		Integer interval0 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_interval0);
		RSSList list = (RSSList) activeMSD.getPrivateVariable(RSSList_arg_symbolic_list);
		String address = (String) activeMSD.getPrivateVariable(String_arg_symbolic_address);

		return false;
	}

	protected void doBindings(MSDAspect.ActiveMSDAspect activeMSD) { // Bindings
		// Stores 10000 as the interval variable. Case 15 compares the timer constructor's argument
		// with this value through variableEquals, so a timer built with any other interval does
		// not bind.
		activeMSD.setPrivateVariable(int_arg_exact_interval0, 10000);
		// Get the active pre-chart instances
		NewsTickerApp newsTickerApp = (NewsTickerApp) activeMSD
				.getLineInstance(NewsTickerApp_INST_newsTickerApp);
		RSSDisplayFrame rSSDisplayFrame = (RSSDisplayFrame) activeMSD
				.getLineInstance(RSSDisplayFrame_INST_rSSDisplayFrame);
		RSSFeedTickerTimer rSSFeedTickerTimer = (RSSFeedTickerTimer) activeMSD
				.getLineInstance(RSSFeedTickerTimer_INST_rSSFeedTickerTimer);

		Integer interval0 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_interval0);
		RSSList list = (RSSList) activeMSD.getPrivateVariable(RSSList_arg_symbolic_list);
		String address = (String) activeMSD.getPrivateVariable(String_arg_symbolic_address);

	}

	/**
	 * args(exact_interval0) with one binding restricts matching to one-argument RSSFeedTickerTimer
	 * constructors.
	 */
	@Pointcut("(execution(il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSFeedTickerTimer.new(..)) && "
			+ "(target(rSSFeedTickerTimer) && args(exact_interval0)))")
	void env_RSSFeedTickerTimer_new(
			RSSFeedTickerTimer rSSFeedTickerTimer, Object exact_interval0) {
	}
	;

	/**
	 * Reports message 15 after the constructor body finishes, with no source, the new timer as
	 * target and its argument in args.
	 */
	@After("env_RSSFeedTickerTimer_new (rSSFeedTickerTimer, exact_interval0)")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectFrameInit$1$ebf60347(
			RSSFeedTickerTimer rSSFeedTickerTimer, Object exact_interval0) {
		ArrayList args = getArgsList(exact_interval0);
		changeCutState(15, null, rSSFeedTickerTimer, args);
	};

	// ----------------------------------------------------
	// Map: RSSDisplayFrame_env_new -> pointcut and handler
	// Generate capture pointcut for constructor: RSSDisplayFrame_env_new
	@Pointcut("(call(il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSFeedTickerTimer.new(..)) && "
			+ "this(rSSDisplayFrame))")
	void RSSDisplayFrame_env_new(RSSDisplayFrame rSSDisplayFrame) {
	}
	;

	/**
	 * Reports message 15 from the caller's side once a constructor call made while executing in an
	 * RSSDisplayFrame returns. It supplies only that frame.
	 */
	@After("RSSDisplayFrame_env_new (rSSDisplayFrame)")
	public void changeRSSDisplayFrame_env_new(RSSDisplayFrame rSSDisplayFrame) {
		changeCutStateConstructor(15, rSSDisplayFrame, null, null);
	};

	/**
	 * Matches only RSSDisplayFrame constructors taking an RSSList and a String. It hands message
	 * 14 the new frame plus both arguments so the opening step can bind them.
	 */
	@Pointcut("(execution(il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.new(..)) && "
			+ "(target(rSSDisplayFrame) && args(symbolic_list,"
			+ " symbolic_address)))")
	void env_RSSDisplayFrame_new(
			RSSDisplayFrame rSSDisplayFrame, RSSList symbolic_list,
			String symbolic_address) {
	}
	;

	@After("env_RSSDisplayFrame_new (rSSDisplayFrame, symbolic_list, symbolic_address)")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectFrameInit$3$8c95dd38(
			RSSDisplayFrame rSSDisplayFrame, RSSList symbolic_list,
			String symbolic_address) {
		ArrayList args = getArgsList(symbolic_list, symbolic_address);
		changeCutState(14, null, rSSDisplayFrame, args);
	};

	// ----------------------------------------------------
	// Map: NewsTickerApp_env_new -> pointcut and handler
	// Generate capture pointcut for constructor: NewsTickerApp_env_new
	@Pointcut("(call(il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.new(..)) && "
			+ "this(newsTickerApp))")
	void NewsTickerApp_env_new(NewsTickerApp newsTickerApp) {
	}
	;

	/**
	 * Caller side of message 14. It fires after code running in a NewsTickerApp has created a
	 * frame, and supplies the creator for the (1,1,0) branch.
	 */
	@After("NewsTickerApp_env_new (newsTickerApp)")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectFrameInit$4$ac86f63a(NewsTickerApp newsTickerApp) {
		changeCutStateConstructor(14, newsTickerApp, null, null);
	};

	@Pointcut("(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.start(..))"
			+ " && (target(rSSDisplayFrame) && this(newsTickerApp)))")
	void NewsTickerApp_RSSDisplayFrame_start(
			NewsTickerApp newsTickerApp,
			RSSDisplayFrame rSSDisplayFrame) {
	}
	;

	/**
	 * Message 18, reported with the calling app as source and the started frame as target.
	 */
	@After("NewsTickerApp_RSSDisplayFrame_start (newsTickerApp,  rSSDisplayFrame)")
	public void changeNewsTickerApp_RSSDisplayFrame_start(
			NewsTickerApp newsTickerApp,
			RSSDisplayFrame rSSDisplayFrame) {
		changeCutState(18, newsTickerApp,
				rSSDisplayFrame, null);
	};

	@Pointcut("(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSFeedTickerTimer.start(..))"
			+ " && (target(rSSFeedTickerTimer) && this(rSSDisplayFrame)))")
	void RSSDisplayFrame_RSSFeedTickerTimer_start(
			RSSDisplayFrame rSSDisplayFrame,
			RSSFeedTickerTimer rSSFeedTickerTimer) {
	}
	;

	/**
	 * Message 17, from the frame that starts a timer. Both ends must already be bound for it to
	 * count.
	 */
	@After("RSSDisplayFrame_RSSFeedTickerTimer_start (rSSDisplayFrame,  rSSFeedTickerTimer)")
	public void changeRSSDisplayFrame_RSSFeedTickerTimer_start(
			RSSDisplayFrame rSSDisplayFrame,
			RSSFeedTickerTimer rSSFeedTickerTimer) {
		changeCutState(17, rSSDisplayFrame, rSSFeedTickerTimer, null);
	};

	@Pointcut("(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.init(..))"
			+ " && (target(rSSDisplayFrame) && args(symbolic_list,"
			+ " symbolic_address)))")
	void RSSDisplayFrame_RSSDisplayFrame_init(
			RSSDisplayFrame rSSDisplayFrame, RSSList symbolic_list, String symbolic_address) {
	}
	;

	/**
	 * init runs on the frame itself, so the frame is passed as both source and target of message
	 * 8.
	 */
	@After("RSSDisplayFrame_RSSDisplayFrame_init (rSSDisplayFrame,  symbolic_list, symbolic_address)")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectFrameInit$7$4f586e0(
			RSSDisplayFrame rSSDisplayFrame,
			RSSList symbolic_list, String symbolic_address) {
		ArrayList args = getArgsList(symbolic_list, symbolic_address);
		changeCutState(8, rSSDisplayFrame,
				rSSDisplayFrame, args);
	};

	/**
	 * Lifeline slots for getLineInstance and setLineInstance. The three cut positions advance in
	 * the same order: the first on the app's messages 14 and 18, and the third on the timer's 15
	 * and 17.
	 */
	final static int NewsTickerApp_INST_newsTickerApp = 0;
	final static int RSSDisplayFrame_INST_rSSDisplayFrame = 1;
	final static int RSSFeedTickerTimer_INST_rSSFeedTickerTimer = 2;

	/**
	 * Variable slots for getPrivateVariable and setPrivateVariable. They are numbered apart from
	 * the lifeline slots, so index 0 here and index 0 above refer to different entries.
	 */
	final static int int_arg_exact_interval0 = 0;
	final static int String_arg_symbolic_address = 1;
	final static int RSSList_arg_symbolic_list = 2;

	/**
	 * Returns the single instance created during class initialization. If that construction
	 * failed, it throws NoAspectBoundException carrying the stored cause.
	 */
	public static MSDAspectFrameInit aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectFrameInit",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	private static Throwable ajc$initFailureCause;

	public static MSDAspectFrameInit ajc$perSingletonInstance;

	static {
		// Any Throwable from building the instance is kept rather than thrown. Class loading still
		// succeeds, and the failure surfaces at the first aspectOf call.
		try {
			ajc$postClinit();
		} catch (Throwable throwable) {
			ajc$initFailureCause = throwable;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new MSDAspectFrameInit();
	}
}
