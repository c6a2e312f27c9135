/*
 * Tracks the speed-change scenario between the display frame and its ticker timer as a chart whose
 * progress is kept in cut pairs. Four advice methods report stop, start, setScrollingSpeed and
 * setInterval to changeCutState as event ids 1, 21, 24 and 4. changeActiveMSDCutState advances a
 * chart when the objects and the cut match, and for setInterval when the delay matches too. The
 * stop call binds both lifelines, and the speed string picks one of three branches, each expecting
 * a delay set in doBindings. The start call that follows reaches the last cut.
 * getActiveMSDCutState reports, for each cut, which messages go into which set.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.util.ArrayList;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * MSD Aspect: changing the scrolling speed stops the timer, sets the
 * matching interval and restarts it.
 */

@Aspect
public class MSDAspectchangeScrollSpeed extends MSDAspect {
	
	/**
	 * Lifeline slot indexes, used with getLineInstance and setLineInstance.
	 */
	static final int RSSDisplayFrame_INST_frame = 0;
	static final int ScrollTickerTimer_INST_scrollTickerTimer = 1;
	/**
	 * Private variable slots, a separate index space from the lifeline slots, which is why both
	 * start at 0; doBindings fills the three delays and case 24 fills the speed.
	 */
	static final int int_arg_exact_delay4 = 0;
	static final int String_arg_symbolic_speed = 1;
	static final int int_arg_exact_delay2 = 2;
	static final int int_arg_exact_delay0 = 3;

	/**
	 * The hot cuts are the ones between picking a speed branch and the start that ends it; (12,11)
	 * is the final cut that the three branches and the default case lead to.
	 */
	MSDAspectchangeScrollSpeed() {
		addMinimalEvent(1);
		setHotCut(7, 6);
		setHotCut(3, 2);
		setHotCut(6, 5);
		setHotCut(9, 8);
		setHotCut(4, 3);
		setHotCut(10, 9);
		setLastCut(12, 11);
		
		numberOfLifeLines = 2;
		numberOfInstances = 2;
		numberOfVariables = 4;
		
	}
	
	
	/**
	 * Binds the calling frame and the timer for a stop call made from frame code; event id 1 opens
	 * the chart.
	 */
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer.stop(..)) && (target(scrollTickerTimer) && this(rSSDisplayFrame)))", argNames = "rSSDisplayFrame,scrollTickerTimer")
	void ajc$pointcut$$RSSDisplayFrame_ScrollTickerTimer_stop$588(final RSSDisplayFrame rSSDisplayFrame, final ScrollTickerTimer scrollTickerTimer) {
	}
	
	
	@After(value = "RSSDisplayFrame_ScrollTickerTimer_stop(rSSDisplayFrame, scrollTickerTimer)", argNames = "rSSDisplayFrame,scrollTickerTimer")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$1$5626e3f9(final RSSDisplayFrame rSSDisplayFrame, final ScrollTickerTimer scrollTickerTimer) {
		changeCutState(1, rSSDisplayFrame, scrollTickerTimer, null);
	}
	
	
	
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer.start(..)) && (target(scrollTickerTimer) && this(rSSDisplayFrame)))", argNames = "rSSDisplayFrame,scrollTickerTimer")
	void ajc$pointcut$$RSSDisplayFrame_ScrollTickerTimer_start$772(final RSSDisplayFrame rSSDisplayFrame, final ScrollTickerTimer scrollTickerTimer) {
	}
	
	
	@After(value = "RSSDisplayFrame_ScrollTickerTimer_start(rSSDisplayFrame, scrollTickerTimer)", argNames = "rSSDisplayFrame,scrollTickerTimer")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$2$94021213(final RSSDisplayFrame rSSDisplayFrame, final ScrollTickerTimer scrollTickerTimer) {
		changeCutState(21, rSSDisplayFrame, scrollTickerTimer, null);
	}
	
	
	
	/**
	 * Uses execution rather than call, so the frame is the target and is also passed as source;
	 * the speed string is wrapped in an args list for case 24.
	 */
	@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.setScrollingSpeed(..)) && (target(rSSDisplayFrame) && args(symbolic_speed)))", argNames = "rSSDisplayFrame,symbolic_speed")
	void ajc$pointcut$$RSSDisplayFrame_RSSDisplayFrame_setScrollingSpeed$960(final RSSDisplayFrame rSSDisplayFrame, final String symbolic_speed) {
	}
	
	
	@After(value = "RSSDisplayFrame_RSSDisplayFrame_setScrollingSpeed(rSSDisplayFrame, symbolic_speed)", argNames = "rSSDisplayFrame,symbolic_speed")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$3$8ea0e876(final RSSDisplayFrame rSSDisplayFrame, final String symbolic_speed) {
		ArrayList args = getArgsList(symbolic_speed);
		changeCutState(24, rSSDisplayFrame, rSSDisplayFrame, args);
	}
	
	
	
	/**
	 * The delay is bound as Object, so an int argument arrives boxed and is compared with the
	 * stored delays in case 4.
	 */
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer.setInterval(..)) && (target(scrollTickerTimer) && (this(rSSDisplayFrame) && args(exact_delay4))))", argNames = "rSSDisplayFrame,scrollTickerTimer,exact_delay4")
	void ajc$pointcut$$RSSDisplayFrame_ScrollTickerTimer_setInterval$b8f(final RSSDisplayFrame rSSDisplayFrame, final ScrollTickerTimer scrollTickerTimer, final Object exact_delay4) {
	}
	
	
	@After(value = "RSSDisplayFrame_ScrollTickerTimer_setInterval(rSSDisplayFrame, scrollTickerTimer, exact_delay4)", argNames = "rSSDisplayFrame,scrollTickerTimer,exact_delay4")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$4$8a44353(final RSSDisplayFrame rSSDisplayFrame, final ScrollTickerTimer scrollTickerTimer, final Object exact_delay4) {
		ArrayList args = getArgsList(exact_delay4);
		changeCutState(4, rSSDisplayFrame, scrollTickerTimer, args);
	}
	
	
	
	

@SuppressWarnings("null")
protected void changeActiveMSDCutState(final int MSDm, final Object sourceObject, final Object targetObject, final ActiveMSDAspect activeMSD, final ArrayList args) {
		boolean unification = false;
		
		switch (MSDm) {





case 1:
	// Match frame -> scrollTickerTimer.stop()
	if (activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, null) &&
			activeMSD.instancesEquals(RSSDisplayFrame_INST_frame, null)) {
		unification = true;
		
		// Minimal event: bind both lifelines and start the chart
		if (activeMSD.isInCut(0, 0)) {
			// The timer is the call target and the frame is the caller, so this first event fixes
			// both lifelines and moves the cut on both to (1,1).
			activeMSD.setLineInstance(ScrollTickerTimer_INST_scrollTickerTimer, targetObject);
			activeMSD.setLineInstance(RSSDisplayFrame_INST_frame, sourceObject);
			activeMSD.setCut(1, 1);
			return;
			
		}
	}
	
	// A later stop between the same bound frame and timer unifies and falls through to the
	// violation check.
	if (activeMSD.instancesEquals(RSSDisplayFrame_INST_frame, sourceObject) &&
			activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, targetObject)) {
		unification = true;

	
	
	}
	
	
	
	
	if (!unification) {
		return;
	}
	break;



// The three branches differ in which stored delay the argument must equal and which cut must be
// current: 20 at (9,8), 50 at (3,2) and 5 at (6,5). For example, setInterval(5) after the fast
// branch moves (6,5) to (7,6) and returns without the violation check.
case 4:
	// Match frame -> scrollTickerTimer.setInterval(delay)
	if (activeMSD.instancesEquals(RSSDisplayFrame_INST_frame, sourceObject) &&
			activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, targetObject) &&
			activeMSD.variableEquals(int_arg_exact_delay4, args.get(0))) {
		unification = true;
		
		if (activeMSD.isInCut(9, 8)) {
			activeMSD.setCut(10, 9);
			return;
		}
	}
	
	if (activeMSD.instancesEquals(RSSDisplayFrame_INST_frame, sourceObject) &&
			activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, targetObject) &&
			activeMSD.variableEquals(int_arg_exact_delay0, args.get(0))) {
		unification = true;
		
		if (activeMSD.isInCut(3, 2)) {
			activeMSD.setCut(4, 3);
			return;
		}
	}
	
	if (activeMSD.instancesEquals(RSSDisplayFrame_INST_frame, sourceObject) &&
			activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, targetObject) &&
			activeMSD.variableEquals(int_arg_exact_delay2, args.get(0))) {
		unification = true;
		
		if (activeMSD.isInCut(6, 5)) {
			activeMSD.setCut(7, 6);
			return;
		}
	}
	
	
	
	
	if (!unification) {
		return;
	}
	break;



// All three branches test the same objects and differ only in the cut they require, so start
// advances whichever branch followed its setInterval. Condition 2 returns true unconditionally, so
// each then jumps to (12,11); for example, (7,6) goes to (8,7) and then to (12,11).
case 21:
	// Match frame -> scrollTickerTimer.start()
	if (activeMSD.instancesEquals(RSSDisplayFrame_INST_frame, sourceObject) &&
			activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, targetObject)) {
		unification = true;
		
		if (activeMSD.isInCut(10, 9)) {
			activeMSD.setCut(11, 10);
			if (evaluateCondition(2, activeMSD)) {
				activeMSD.setCut(12, 11);
			}
			// break rather than return, so the violation check runs once the last cut is reached.
			break;
		}
	}
	
	if (activeMSD.instancesEquals(RSSDisplayFrame_INST_frame, sourceObject) &&
			activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, targetObject)) {
		unification = true;
		
		if (activeMSD.isInCut(4, 3)) {
			activeMSD.setCut(5, 4);
			if (evaluateCondition(2, activeMSD)) {
				activeMSD.setCut(12, 11);
			}
			break;
		}
	}
	
	if (activeMSD.instancesEquals(RSSDisplayFrame_INST_frame, sourceObject) &&
			activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, targetObject)) {
		unification = true;
		
		if (activeMSD.isInCut(7, 6)) {
			activeMSD.setCut(8, 7);
			if (evaluateCondition(2, activeMSD)) {
				activeMSD.setCut(12, 11);
			}
			break;
		}
	}
	
	
	
	
	if (!unification) {
		return;
	}
	break;



case 24:
	// Match frame.setScrollingSpeed(symbolic_speed)
	if (activeMSD.instancesEquals(RSSDisplayFrame_INST_frame, sourceObject) &&
			activeMSD.instancesEquals(RSSDisplayFrame_INST_frame, targetObject)) {
		unification = true;
		
		if (activeMSD.isInCut(1, 1)) {
			// Store the speed and branch on its value
			activeMSD.setPrivateVariable(String_arg_symbolic_speed, args.get(0));
			activeMSD.setCut(2, 1);
			// Trace for "fast": the slow test fails and the fast test holds, so the cut goes from
			// (2,1) to (6,5), where setInterval with delay 5 is expected. "slow" leads to (3,2)
			// and "medium" to (9,8).
			if (evaluateCondition(8, activeMSD)) {
				activeMSD.setCut(3, 2);
				return;
			}
			if (evaluateCondition(9, activeMSD)) {
				activeMSD.setCut(6, 5);
				return;
			}
			if (evaluateCondition(10, activeMSD)) {
				activeMSD.setCut(9, 8);
				return;
			}
			// Any other speed string skips setInterval and start and goes straight to the last
			// cut, then to the violation check.
			activeMSD.setCut(12, 11);
			break;
			
			
		}
	}
	
	
	
	
	if (!unification) {
		return;
	}
	break;


		}

		
		// Reached for unified events that leave the switch by break; events that advance by return
		// skip it.
		if (activeMSD.checkViolation()) {
			activeMSD.completion();			
		}
	}

	@SuppressWarnings({ "cast", "unchecked" })
	private boolean evaluateCondition(final int conditionNumber, final ActiveMSDAspect activeMSD) {
		final RSSDisplayFrame frame = (RSSDisplayFrame) activeMSD.getLineInstance(RSSDisplayFrame_INST_frame);
		final ScrollTickerTimer scrollTickerTimer = (ScrollTickerTimer) activeMSD.getLineInstance(ScrollTickerTimer_INST_scrollTickerTimer);
		final Integer exact_delay4 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_delay4);
		final Integer exact_delay2 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_delay2);
		final Integer exact_delay0 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_delay0);
		final String symbolic_speed;
		
		symbolic_speed = (String) activeMSD.getPrivateVariable(String_arg_symbolic_speed);
		
		switch(conditionNumber) {
		case 2:
			return true;
		case 8:
			return symbolic_speed.equals("slow");
		case 9:
			return symbolic_speed.equals("fast");
		case 10:
			return symbolic_speed.equals("medium");
		}
		
		return false;
	}
	
	protected void doBindings(final ActiveMSDAspect activeMSD) {
		// These are the delays each branch expects (medium 20, fast 5, slow 50), as traced through
		// the cut checks in case 4.
		activeMSD.setPrivateVariable(int_arg_exact_delay4, 20);
		activeMSD.setPrivateVariable(int_arg_exact_delay2, 5);
		activeMSD.setPrivateVariable(int_arg_exact_delay0, 50);

		final RSSDisplayFrame frame = (RSSDisplayFrame) activeMSD.getLineInstance(RSSDisplayFrame_INST_frame);
		final ScrollTickerTimer scrollTickerTimer = (ScrollTickerTimer) activeMSD.getLineInstance(ScrollTickerTimer_INST_scrollTickerTimer);
		final Integer exact_delay4 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_delay4);
		final Integer exact_delay2 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_delay2);
		final Integer exact_delay0 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_delay0);
		final String symbolic_speed;
		
		symbolic_speed = (String) activeMSD.getPrivateVariable(String_arg_symbolic_speed);
		
	}
	
	@SuppressWarnings({ "cast", "unchecked" })
protected void getActiveMSDCutState(final MSDMethodSet ME, final MSDMethodSet EE, final MSDMethodSet CV, final MSDMethodSet HV, final ActiveMSDAspect activeMSD) {
		final RSSDisplayFrame frame = (RSSDisplayFrame) activeMSD.getLineInstance(RSSDisplayFrame_INST_frame);
		final ScrollTickerTimer scrollTickerTimer = (ScrollTickerTimer) activeMSD.getLineInstance(ScrollTickerTimer_INST_scrollTickerTimer);
		final Integer VAR_exact_delay4 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_delay4);
		final Integer VAR_exact_delay2 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_delay2);
		final Integer VAR_exact_delay0 = (Integer) activeMSD.getPrivateVariable(int_arg_exact_delay0);
		final String VAR_symbolic_speed;
		
		VAR_symbolic_speed = (String) activeMSD.getPrivateVariable(String_arg_symbolic_speed);
		
		final ArrayList args26 = getArgsList(VAR_symbolic_speed);
		final MSDMethod MSDm26 = new MSDMethod(frame, frame, 24, args26);
		final ArrayList args27 = getArgsList(VAR_exact_delay4);
		final MSDMethod MSDm27 = new MSDMethod(frame, scrollTickerTimer, 4, args27);
		final ArrayList args28 = getArgsList(VAR_exact_delay0);
		final MSDMethod MSDm28 = new MSDMethod(frame, scrollTickerTimer, 4, args28);
		final ArrayList args29 = getArgsList(VAR_exact_delay2);
		final MSDMethod MSDm29 = new MSDMethod(frame, scrollTickerTimer, 4, args29);
		final MSDMethod MSDm30 = new MSDMethod(frame, scrollTickerTimer, 21, null);
		final MSDMethod MSDm33 = new MSDMethod(frame, scrollTickerTimer, 1, null);
		
		
		// Before stop, only stop goes to ME; after stop, only setScrollingSpeed does, and the
		// other messages go to CV.
		if (activeMSD.isInCut(0, 0)) {
			ME.add(MSDm33);
			CV.add(MSDm30, MSDm28, MSDm27, MSDm26, MSDm29);
			return;
		}
		
		if (activeMSD.isInCut(1, 1)) {
			ME.add(MSDm26);
			CV.add(MSDm30, MSDm28, MSDm33, MSDm27, MSDm29);
			return;
		}
		
		// In each branch cut, the expected setInterval goes to EE, or start once setInterval has
		// advanced the cut, and other messages go to HV. The cuts (2,1), (5,4), (8,7), (11,10) and
		// (12,11) add nothing.
		if (activeMSD.isInCut(3, 2)) {
			EE.add(MSDm28);
			HV.add(MSDm30, MSDm33, MSDm26);
			return;
		}
		
		if (activeMSD.isInCut(4, 3)) {
			EE.add(MSDm30);
			HV.add(MSDm28, MSDm33, MSDm27, MSDm26, MSDm29);
			return;
		}
		
		if (activeMSD.isInCut(6, 5)) {
			EE.add(MSDm29);
			HV.add(MSDm30, MSDm33, MSDm26);
			return;
		}
		
		if (activeMSD.isInCut(7, 6)) {
			EE.add(MSDm30);
			HV.add(MSDm28, MSDm33, MSDm27, MSDm26, MSDm29);
			return;
		}
		
		if (activeMSD.isInCut(9, 8)) {
			EE.add(MSDm27);
			HV.add(MSDm30, MSDm33, MSDm26);
			return;
		}
		
		if (activeMSD.isInCut(10, 9)) {
			EE.add(MSDm30);
			HV.add(MSDm28, MSDm33, MSDm27, MSDm26, MSDm29);
			return;
		}
		
		return;
	}
	
	
	/**
	 * Keeps whatever the static initializer caught while creating the singleton, so aspectOf can
	 * report it.
	 */
	private static Throwable ajc$initFailureCause;

	public static MSDAspectchangeScrollSpeed ajc$perSingletonInstance;

	static {
		try {
			ajc$postClinit();
		} catch (java.lang.Throwable throwable) {
			ajc$initFailureCause = throwable;
		}
		
	}
	
	/**
	 * Throws NoAspectBoundException, with any stored init failure as cause, when the singleton was
	 * not created.
	 */
	public static MSDAspectchangeScrollSpeed aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}
	
	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new MSDAspectchangeScrollSpeed();
		}
}
