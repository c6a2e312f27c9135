/*
 * Tracks the scenario in which a ticker timer's tick must be followed by that timer calling move
 * on the display, as a chart whose progress is held in cut pairs. Two advice methods report the
 * tick execution as event id 11 and the move call as id 3 to changeCutState.
 * changeActiveMSDCutState advances an active chart when the bound objects and the current cut
 * match. The tick binds the timer lifeline, while the display comes from the name lookup in
 * doBindings. getActiveMSDCutState tells callers which messages belong in which set at each cut.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.MSDEnv;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplay;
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
 * MSD Aspect: a timer tick is followed by a move of the display.
 */

@Aspect
public class MSDAspectTickAndMove extends MSDAspect {
	
	/**
	 * Slot indexes into the active chart's lifeline instances, used with getLineInstance and
	 * setLineInstance; there are two slots, matching numberOfInstances.
	 */
	static final int ScrollTickerTimer_INST_scrollTickerTimer = 0;
	static final int RSSDisplay_INST_rSSDisplay = 1;

	/**
	 * Registers event id 11, the tick, as the event that opens a chart, marks (1,0) through
	 * setHotCut and makes (2,1) the last cut; these are the same pairs the cut checks below use.
	 */
	MSDAspectTickAndMove() {
		addMinimalEvent(11);
		setHotCut(1, 0);
		setLastCut(2, 1);
		
		numberOfLifeLines = 2;
		numberOfInstances = 2;
		numberOfVariables = 0;
		
	}
	
	
	/**
	 * Matches the execution of tick on any ScrollTickerTimer and binds the executing timer.
	 */
	@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer.tick(..)) && target(scrollTickerTimer))", argNames = "scrollTickerTimer")
	void ajc$pointcut$$ScrollTickerTimer_ScrollTickerTimer_tick$466(final ScrollTickerTimer scrollTickerTimer) {
	}
	
	
	@After(value = "ScrollTickerTimer_ScrollTickerTimer_tick(scrollTickerTimer)", argNames = "scrollTickerTimer")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectTickAndMove$1$5cd42024(final ScrollTickerTimer scrollTickerTimer) {
		// A tick is both sent and received by the timer, so the same object is passed as source
		// and target.
		changeCutState(11, scrollTickerTimer, scrollTickerTimer, null);
	}
	
	
	
	/**
	 * Matches a call to RSSDisplay.move made from code running in a ScrollTickerTimer, binding
	 * both the caller and the display.
	 */
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplay.move(..)) && (target(rSSDisplay) && this(scrollTickerTimer)))", argNames = "scrollTickerTimer,rSSDisplay")
	void ajc$pointcut$$ScrollTickerTimer_RSSDisplay_move$5f3(final ScrollTickerTimer scrollTickerTimer, final RSSDisplay rSSDisplay) {
	}
	
	
	@After(value = "ScrollTickerTimer_RSSDisplay_move(scrollTickerTimer, rSSDisplay)", argNames = "scrollTickerTimer,rSSDisplay")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectTickAndMove$2$eacf6470(final ScrollTickerTimer scrollTickerTimer, final RSSDisplay rSSDisplay) {
		// Reported as event id 3 with the timer as source and the display as target, after move
		// has returned or thrown.
		changeCutState(3, scrollTickerTimer, rSSDisplay, null);
	}
	
	
	
	

@SuppressWarnings("null")
protected void changeActiveMSDCutState(final int MSDm, final Object sourceObject, final Object targetObject, final ActiveMSDAspect activeMSD, final ArrayList args) {
		boolean unification = false;
		
		switch (MSDm) {





// A match here moves (1,0) to the last cut (2,1) and breaks to the violation check; a match in any
// other cut also reaches that check, while a mismatch returns before it.
case 3:
	// Match scrollTickerTimer -> rSSDisplay.move()
	if (activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, sourceObject) &&
			activeMSD.instancesEquals(RSSDisplay_INST_rSSDisplay, targetObject)) {
		unification = true;
		
		if (activeMSD.isInCut(1, 0)) {
			activeMSD.setCut(2, 1);
			break;
		}
	}
	
	
	if (!unification) {
		return;
	}
	break;



case 11:
	// Match scrollTickerTimer.tick()
	if (activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, null) &&
			activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, null)) {
		unification = true;
		
		// Minimal event: bind the timer lifeline and start the chart
		if (activeMSD.isInCut(0, 0)) {
			// For a tick, source and target are the same timer, so targetObject is the one to
			// bind.
			activeMSD.setLineInstance(ScrollTickerTimer_INST_scrollTickerTimer, targetObject);
			activeMSD.setCut(1, 0);
			// Returning here skips checkViolation for the event that opened the chart.
			return;
			
		}
	}
	
	// Once the timer is bound, a later tick from that same timer unifies and falls through to the
	// violation check.
	if (activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, sourceObject) &&
			activeMSD.instancesEquals(ScrollTickerTimer_INST_scrollTickerTimer, targetObject)) {
		unification = true;

	
	
	}
	
	
	
	
	if (!unification) {
		return;
	}
	break;


		}

		
		// Only events that unified and did not return early get here.
		if (activeMSD.checkViolation()) {
			activeMSD.completion();			
		}
	}

	@SuppressWarnings({ "cast", "unchecked" })
	private boolean evaluateCondition(final int conditionNumber, final ActiveMSDAspect activeMSD) {
		final ScrollTickerTimer scrollTickerTimer = (ScrollTickerTimer) activeMSD.getLineInstance(ScrollTickerTimer_INST_scrollTickerTimer);
		final RSSDisplay rSSDisplay = (RSSDisplay) activeMSD.getLineInstance(RSSDisplay_INST_rSSDisplay);
		
		return false;
	}
	
	protected void doBindings(final ActiveMSDAspect activeMSD) {
		// No event in this aspect binds the display lifeline; it is filled from the MSDEnv lookup
		// by the name RSSDisplay.
		activeMSD.setLineInstance(RSSDisplay_INST_rSSDisplay, MSDEnv.getLifeLineInstance("RSSDisplay"));

		final ScrollTickerTimer scrollTickerTimer = (ScrollTickerTimer) activeMSD.getLineInstance(ScrollTickerTimer_INST_scrollTickerTimer);
		final RSSDisplay rSSDisplay = (RSSDisplay) activeMSD.getLineInstance(RSSDisplay_INST_rSSDisplay);

		
	}
	
	@SuppressWarnings({ "cast", "unchecked" })
protected void getActiveMSDCutState(final MSDMethodSet ME, final MSDMethodSet EE, final MSDMethodSet CV, final MSDMethodSet HV, final ActiveMSDAspect activeMSD) {
		final ScrollTickerTimer scrollTickerTimer = (ScrollTickerTimer) activeMSD.getLineInstance(ScrollTickerTimer_INST_scrollTickerTimer);
		final RSSDisplay rSSDisplay = (RSSDisplay) activeMSD.getLineInstance(RSSDisplay_INST_rSSDisplay);

		final MSDMethod MSDm7 = new MSDMethod(scrollTickerTimer, scrollTickerTimer, 11, null);
		final MSDMethod MSDm8 = new MSDMethod(scrollTickerTimer, rSSDisplay, 3, null);
		
		
		if (activeMSD.isInCut(0, 0)) {
			ME.add(MSDm7);
			CV.add(MSDm8);
			return;
		}
		
		if (activeMSD.isInCut(1, 0)) {
			EE.add(MSDm8);
			HV.add(MSDm7);
			return;
		}
		
		return;
	}
	
	
	/**
	 * Keeps whatever the static initializer caught while creating the singleton, so aspectOf can
	 * report it as the cause.
	 */
	private static Throwable ajc$initFailureCause;

	public static MSDAspectTickAndMove ajc$perSingletonInstance;

	static {
		try {
			ajc$postClinit();
		} catch (java.lang.Throwable throwable) {
			ajc$initFailureCause = throwable;
		}
		
	}
	
	/**
	 * Throws NoAspectBoundException, carrying any stored init failure, when the singleton was not
	 * created.
	 */
	public static MSDAspectTickAndMove aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectTickAndMove",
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
		ajc$perSingletonInstance = new MSDAspectTickAndMove();
		}
}
