/*
 * Checks each ticker timer against a two-step scenario. Advice runs after actionPerformed and
 * after tick on an AbstractTickerTimer and passes message 10 or 12 to changeCutState. For each
 * active scenario instance, changeActiveMSDCutState moves the cut. Message 10 binds the timer and
 * the event and steps from (0,0) through (1,1) to the hot cut (1,2). Message 12 then moves it to
 * the last cut (1,3). getActiveMSDCutState reports the expected and violating events for the
 * current cut.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.AbstractTickerTimer;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MSDAspectAbstractTickerBehaviour extends MSDAspect {

/**
 * Makes message 10 the minimal event that starts a scenario, marks (1,2) as the hot cut and (1,3)
 * as the last cut, and sets the lifeline, instance and variable slot counts.
 */
MSDAspectAbstractTickerBehaviour() {
addMinimalEvent(10);
setHotCut(1, 2);
setLastCut(1, 3);
numberOfLifeLines  = 2;
numberOfInstances = 1;
numberOfVariables = 1;
}
/**
 * Both indices are zero because the instance and variable tables each hold one entry.
 */
static final int ACTION_EVENT_ARG_SYMBOLIC_E = 0;
static final int ABSTRACT_TICKER_TIMER_INST_ABSTRACT_TICKER = 0;
@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.AbstractTickerTimer.tick(..)) && target(abstractTickerTimer))", argNames = "abstractTickerTimer")
void AbstractTickerTimer_AbstractTickerTimer_tick(AbstractTickerTimer abstractTickerTimer) {}
@After(value = "AbstractTickerTimer_AbstractTickerTimer_tick(abstractTickerTimer)", argNames = "abstractTickerTimer")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectAbstractTickerBehaviour$1$2ae9a00f(AbstractTickerTimer abstractTickerTimer) {
	// Tick is sent by the timer to itself, so the timer is passed as both source and target.
	changeCutState(12, abstractTickerTimer, abstractTickerTimer, null);

	}
@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.AbstractTickerTimer.actionPerformed(..)) && (target(abstractTickerTimer) && args(symbolic_e)))", argNames = "abstractTickerTimer,symbolic_e")
void env_AbstractTickerTimer_actionPerformed(AbstractTickerTimer abstractTickerTimer, ActionEvent symbolic_e) {}
@After(value = "env_AbstractTickerTimer_actionPerformed(abstractTickerTimer, symbolic_e)", argNames = "abstractTickerTimer,symbolic_e")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectAbstractTickerBehaviour$2$2253b6fa(AbstractTickerTimer abstractTickerTimer, ActionEvent symbolic_e) {
	// The event's arguments are kept so that message 10 can be matched with them. The source is
	// null because the call comes from outside the scenario's lifelines.
	ArrayList actionEvent_args = this.getArgsList(symbolic_e);
	changeCutState(10, null, abstractTickerTimer, actionEvent_args);

	}
/**
 * Matches one incoming message against one active scenario. A message whose instances don't match
 * this scenario's binding returns early and leaves the cut unchanged.
 */
protected void changeActiveMSDCutState(int msg_ID, Object source, Object target, MSDAspect.ActiveMSDAspect activeMSD, ArrayList args) {
boolean binded = false;
switch (msg_ID) {
case 10 :
	if (activeMSD.instancesEquals(ABSTRACT_TICKER_TIMER_INST_ABSTRACT_TICKER, null)) {
	      	  binded = true;
		if (activeMSD.isInCut(0, 0)) {
		activeMSD.setLineInstance(ABSTRACT_TICKER_TIMER_INST_ABSTRACT_TICKER, target);
		activeMSD.setPrivateVariable(ACTION_EVENT_ARG_SYMBOLIC_E, args.get(0));
		activeMSD.setCut(1, 1);
		// If the timer is not the event's source, the cut stays at (1,1) and control goes on to
		// the violation check.
		if (evaluateCondition(2, activeMSD)) {
		activeMSD.setCut(1, 2);
		return;
		}
		break;
		}
	}
	// A scenario that is already bound reacts to message 10 only when it targets the same timer.
	if (activeMSD.instancesEquals(ABSTRACT_TICKER_TIMER_INST_ABSTRACT_TICKER, target)) {
		binded = true;
	}
	if (!binded) {
		return;
	}
	break;
case 12 :
	if (activeMSD.instancesEquals(ABSTRACT_TICKER_TIMER_INST_ABSTRACT_TICKER, source) && activeMSD.instancesEquals(ABSTRACT_TICKER_TIMER_INST_ABSTRACT_TICKER, target)) {
	      	  binded = true;
		// Tick advances only a scenario waiting at the hot cut. In any other cut it just counts as
		// bound.
		if (activeMSD.isInCut(1, 2)) {
		activeMSD.setCut(1, 3);
		}
	}
	if (!binded) {
		return;
	}
	break;
}
// Reached only for messages bound to this scenario. Reaching the hot cut on message 10 returns
// before this check.
if (activeMSD.checkViolation()) {
	activeMSD.completion();
}
}

/**
 * Condition 2 holds when the bound timer equals the stored event's source. Any other condition
 * number returns false. Both slots must already be set, as they are after message 10.
 */
private boolean evaluateCondition(int conditionNumber, MSDAspect.ActiveMSDAspect activeMSD) {
	 AbstractTickerTimer abstractTicker = (AbstractTickerTimer)activeMSD.getLineInstance(ABSTRACT_TICKER_TIMER_INST_ABSTRACT_TICKER);
	 ActionEvent e = (ActionEvent)activeMSD.getPrivateVariable(ACTION_EVENT_ARG_SYMBOLIC_E);
	switch (conditionNumber) {
	case 2:
		return abstractTicker.equals(e.getSource());
	}
	return false;
}
protected void doBindings(MSDAspect.ActiveMSDAspect activeMSD) {
	 AbstractTickerTimer abstractTicker = (AbstractTickerTimer)activeMSD.getLineInstance(ABSTRACT_TICKER_TIMER_INST_ABSTRACT_TICKER);
	 ActionEvent e = (ActionEvent)activeMSD.getPrivateVariable(ACTION_EVENT_ARG_SYMBOLIC_E);
}
/**
 * At (0,0), message 10 for this timer starts the scenario and an early tick is a cold violation.
 * At the hot cut (1,2), tick is expected and a second message 10 is a hot violation. Other cuts
 * add nothing.
 */
protected void getActiveMSDCutState( MSDMethodSet minimalEvents, MSDMethodSet expectedEvents, MSDMethodSet coldViolationEvents, MSDMethodSet hotViolationEvents, MSDAspect.ActiveMSDAspect activeMSD) {

	 AbstractTickerTimer abstractTicker = (AbstractTickerTimer)activeMSD.getLineInstance(ABSTRACT_TICKER_TIMER_INST_ABSTRACT_TICKER);
	 ActionEvent actionEvent = (ActionEvent)activeMSD.getPrivateVariable(ACTION_EVENT_ARG_SYMBOLIC_E);
	// expected events
	MSDMethod e0 = new MSDMethod(abstractTicker, abstractTicker, 12, null);
	// minimal events that provoke this expected events
	ArrayList actionEventArgs = this.getArgsList(actionEvent);
	MSDMethod m0 = new MSDMethod(null, abstractTicker, 10, actionEventArgs);
	if (activeMSD.isInCut(0, 0)) {
		minimalEvents.add(m0);
		coldViolationEvents.add(e0);
	}
	else
		if (activeMSD.isInCut(1, 2)) {
			expectedEvents.add(e0);
			hotViolationEvents.add(m0);
	}
}

/**
 * Returns the single instance built when the class loads, or throws with the stored cause if
 * building it failed.
 */
public static MSDAspectAbstractTickerBehaviour aspectOf() {
	if (ajc$perSingletonInstance == null) {
		throw new NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectAbstractTickerBehaviour", ajc$initFailureCause);
	}
	return ajc$perSingletonInstance;
}
public static boolean hasAspect() {
	if (ajc$perSingletonInstance != null) {
		return true;
	}
	else {
		return false;	
	}
}
private static Throwable ajc$initFailureCause;
public static MSDAspectAbstractTickerBehaviour ajc$perSingletonInstance;

static {
 // A failure while creating the instance is stored instead of thrown, so that aspectOf can report
 // it later.
 try {
 ajc$postClinit();
} catch (Throwable thr) {
  ajc$initFailureCause = thr;}
}
private static void ajc$postClinit() {
 ajc$perSingletonInstance = new MSDAspectAbstractTickerBehaviour();

}
}
