/*
 * After each Light message, the after-advice lets MSDAspect.handlingEvent see the join point and
 * then runs a coordination round. In a round, the Light aspect fills four sets from its copies'
 * cuts, the strategy picks one message, and a chosen turnOn is sent from here through the switch's
 * WrapperturnOn. Declared precedence over every other aspect makes this aspect's after advice run
 * after theirs, so the Light aspect has already moved its cuts when a round starts. lock and
 * counter stop rounds from nesting when a send made during a round triggers the advice again.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib.light;

import il.ac.lorvitro.cs.s2a.runtime.lib.CoordinatorStrategyNaiveImpl;
import il.ac.lorvitro.cs.s2a.runtime.lib.ICoordinatorStrategy;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDCoordinator;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import org.aspectj.lang.Aspects;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.DeclarePrecedence;
import org.aspectj.lang.annotation.Pointcut;

/** The Light scenario's coordinator, in the form of the generated ones: a round after each message. */
@Aspect
@DeclarePrecedence("il.ac.lorvitro.cs.s2a.runtime.lib.light.MSDCoordinatorAspect, *")
public class MSDCoordinatorAspect {

	/**
	 * LightProgram replaces this default before any step with the strategy named by
	 * runtime.properties.
	 */
	public ICoordinatorStrategy strategy = new CoordinatorStrategyNaiveImpl();
	private boolean lock = false;
	private int counter = 0;

	@Pointcut("execution(void il.ac.lorvitro.cs.s2a.runtime.lib.light.LampSwitch.press(..))"
			+ " || call(void il.ac.lorvitro.cs.s2a.runtime.lib.light.Lamp.turnOn(..))"
			+ " || execution(void il.ac.lorvitro.cs.s2a.runtime.lib.light.Lamp.glow(..))")
	void MSDMessage() {
	}

	@After("MSDMessage()")
	public void afterMSDMessage(JoinPoint thisJoinPoint) {
		MSDAspect.handlingEvent(thisJoinPoint);
		coordinate();
	}

	private void coordinate() {
		// A message that arrives during a round only raises counter. After the round, each counted
		// message gets one more round by recursion. Example: a round sends turnOn, counter becomes
		// 1, then it drops to 0 and a second round sees cut (1,2,1).
		if (lock) {
			counter++;
			return;
		}
		lock = true;
		afterImpl();
		lock = false;
		if (counter > 0) {
			counter--;
			coordinate();
		}
	}

	private void afterImpl() {
		MSDMethodSet monitoringEnabled = new MSDMethodSet();
		MSDMethodSet executingEnabled = new MSDMethodSet();
		MSDMethodSet coldViolation = new MSDMethodSet();
		MSDMethodSet hotViolation = new MSDMethodSet();
		Aspects.aspectOf(MSDAspectLight.class).getCutState(monitoringEnabled, executingEnabled,
				coldViolation, hotViolation);
		MSDMethod MSDm = strategy.chooseMethod(monitoringEnabled, executingEnabled, coldViolation,
				hotViolation);
		if (MSDm != null) {
			// The chosen message is set before it is sent. The call after the switch resets it to
			// null after every round, whether or not a message was chosen.
			MSDCoordinator.wrapperCallPoint(MSDm);
			switch (MSDm.messageID) {
			// turnOn is the only message this coordinator sends itself. args.get(0) is the level
			// the copy bound at press.
			case MSDMethods.LampSwitch_Lamp_turnOn:
				((LampSwitch) MSDm.sourceInstance).WrapperturnOn((Lamp) MSDm.targetInstance,
						(Integer) MSDm.args.get(0));
				break;
			}
		}
		MSDCoordinator.wrapperCallPoint(null);
	}
}
