/*
 * Watches the messages a display frame, a blinker and the blinker's ticker timer exchange, and
 * drives a cut-based monitor from them. Each AspectJ advice below gives one intercepted call or
 * execution a fixed message number and passes it to changeCutState with the source, the target and
 * any arguments. changeActiveMSDCutState then matches that message against the objects bound to
 * the three lifelines of an active monitor and moves its cut, a triple of integers, along the
 * scenario. getActiveMSDCutState reports, for the current cut, which messages are expected next
 * and which are not. A single instance is created in the static initializer and returned by
 * aspectOf.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.util.ArrayList;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MSDAspectBlinking extends MSDAspect {

	/**
	 * Lifeline indexes used with getLineInstance, setLineInstance and instancesEquals; the three
	 * of them match numberOfLifeLines and numberOfInstances set in the constructor.
	 */
	static final int FRAME_INSTANCE = 0;
	static final int BLINKER_INSTANCE = 1;
	static final int BLINKER_TICKER_TIMER_INSTANCE = 2;

	// Indexes for activeMSD local private variables
	static final int EXACT_DELAY0_ARG = 0;

	/**
	 * Holds any Throwable raised while creating the singleton, so aspectOf can attach it to the
	 * NoAspectBoundException it throws.
	 */
	private static Throwable ajc$initFailureCause;
	/**
	 * Stays null if ajc$postClinit failed; aspectOf and hasAspect both test this field.
	 */
	public static MSDAspectBlinking ajc$perSingletonInstance;

	static {
		// Creation failures are caught rather than rethrown, so class loading still succeeds and
		// the failure only shows when aspectOf is called.
		try {
			ajc$postClinit();
		} catch (Throwable throwable) {
			ajc$initFailureCause = throwable;
		}
	}

	/**
	 * Registers the scenario's cut layout with the base class; the triples here must match the
	 * ones tested and set in changeActiveMSDCutState and getActiveMSDCutState.
	 */
	MSDAspectBlinking() {
		// Message 20 is startBlinking, the only message that case 20 accepts from the starting cut
		// (0,0,0).
		addMinimalEvent(20);

		// Hot cuts
		setHotCut(1, 3, 3);
		// Exactly these nine cuts are the branches of getActiveMSDCutState that fill hotMethodSet;
		// the cuts (0,0,0), (2,6,4) and (2,9,7) are not listed and fill cutMethodSet instead.
		setHotCut(2, 10, 8);
		setHotCut(2, 5, 2);
		setHotCut(1, 2, 1);
		setHotCut(1, 4, 3);
		setHotCut(1, 3, 2);
		setHotCut(2, 6, 5);
		setHotCut(1, 1, 0);
		setHotCut(1, 4, 2);

		// Final cut
		setLastCut(3, 11, 8);

		// The loop registered here is the one evaluateCondition queries through countLoop(0) for
		// condition 6.
		addConstantLoop(5);

		// Three lifelines bound to three objects, plus the one private variable at
		// EXACT_DELAY0_ARG that holds the expected setInterval delay.
		numberOfLifeLines = 3;
		numberOfInstances = 3;
		numberOfVariables = 1;
	}

	/**
	 * A call pointcut, so this() binds the calling Blinker and target() binds the timer; calls
	 * made from objects that are not a Blinker do not match.
	 */
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.stop(..))"
			+ " && (target(blinkerTickerTimer) && this(blinker)))", argNames = "blinker,blinkerTickerTimer")
	void Blinker_BlinkerTickerTimer_stop(Blinker blinker,
			BlinkerTickerTimer blinkerTickerTimer) {
	}

	@After(value = "Blinker_BlinkerTickerTimer_stop(blinker, blinkerTickerTimer)", argNames = "blinker,blinkerTickerTimer")
	public void afterBlinkerTickerTimerStop(Blinker blinker,
			BlinkerTickerTimer blinkerTickerTimer) {
		// Mark MSD cut
		changeCutState(0, blinker, blinkerTickerTimer, null);
	}

	/**
	 * An execution pointcut binds only the executing timer, which is why its advice passes the
	 * same object as both source and target.
	 */
	@Pointcut(value =
	"(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.tick(..))"
		+ " && target(blinkerTickerTimer))", argNames = "blinkerTickerTimer")
		void BlinkerTickerTimer_BlinkerTickerTimer_tick(BlinkerTickerTimer blinkerTickerTimer) {}

	/**
	 * Reports message 13 (tick) as a self-message of the timer.
	 */
	@After(value = "BlinkerTickerTimer_BlinkerTickerTimer_tick(blinkerTickerTimer)", argNames = "blinkerTickerTimer")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$2$26a8e3ac(BlinkerTickerTimer blinkerTickerTimer) {
		// Mark MSD cut
		changeCutState(13, blinkerTickerTimer, blinkerTickerTimer, null);
	}

	/**
	 * Matches the body of the timer constructor, so the new timer is available as target while no
	 * caller is bound.
	 */
	@Pointcut(value = "(execution(il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.new(..))"
			+ " && target(blinkerTickerTimer))", argNames = "blinkerTickerTimer")
	void env_BlinkerTickerTimer_new(
			BlinkerTickerTimer blinkerTickerTimer) {
	}

	/**
	 * Passes a null source because the execution join point has no caller; case 16 uses the null
	 * to bind the still unbound timer lifeline.
	 */
	@After(value = "env_BlinkerTickerTimer_new(blinkerTickerTimer)", argNames = "blinkerTickerTimer")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$3$94703454(
			BlinkerTickerTimer blinkerTickerTimer) {
		// Mark MSD cut
		changeCutState(16, null, blinkerTickerTimer, null);
	}

	/**
	 * The matching call side of the constructor: this() binds the Blinker that creates the timer,
	 * and no target is bound.
	 */
	@Pointcut(value = "(call(il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.new(..))"
			+ " && this(blinker))", argNames = "blinker")
	void Blinker_env_new(Blinker blinker) {
	}

	/**
	 * This after-call advice runs after the nested execution advice above has already reported
	 * message 16, and it goes through changeCutStateConstructor with only the blinker as source.
	 */
	@After(value = "Blinker_env_new(blinker)", argNames = "blinker")
	public void afterBlinkerConstructor(Blinker blinker) {
		// Mark MSD cut
		changeCutStateConstructor(16, blinker, null, null);
	}

	/**
	 * Caller must be a Blinker and callee an RSSDisplayFrame; the advice reports this as message
	 * 7.
	 */
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.blinkingEnded(..))"
			+ " && (target(rSSDisplayFrame) && this(blinker)))", argNames = "blinker,rSSDisplayFrame")
	void Blinker_RSSDisplayFrame_blinkingEnded(Blinker blinker, RSSDisplayFrame rSSDisplayFrame) {
	}

	/**
	 * Message 7 is the one that moves the cut from (2,10,8) to the final cut (3,11,8).
	 */
	@After(value = "Blinker_RSSDisplayFrame_blinkingEnded(blinker, rSSDisplayFrame)", argNames = "blinker,rSSDisplayFrame")
	public void afterBlinkingEnded(Blinker blinker,
			RSSDisplayFrame rSSDisplayFrame) {
		// Mark MSD cut
		changeCutState(7, blinker, rSSDisplayFrame, null);
	}

	/**
	 * Same binding shape as blinkingEnded; reported as message 2.
	 */
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.blinkingStarted(..))"
			+ " && (target(rSSDisplayFrame) && this(blinker)))", argNames = "blinker,rSSDisplayFrame")
	void Blinker_RSSDisplayFrame_blinkingStarted(Blinker blinker,
			RSSDisplayFrame rSSDisplayFrame) {
	}

	@After(value = "Blinker_RSSDisplayFrame_blinkingStarted(blinker, rSSDisplayFrame)", argNames = "blinker,rSSDisplayFrame")
	public void afterBlinkingStarted(Blinker blinker,
			RSSDisplayFrame rSSDisplayFrame) {
		// Mark MSD cut
		changeCutState(2, blinker, rSSDisplayFrame, null);
	}

	/**
	 * Execution pointcut, so the timer is both source and target of message 19.
	 */
	@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.start(..))"
			+ " && target(blinkerTickerTimer))", argNames = "blinkerTickerTimer")
	void BlinkerTickerTimer_BlinkerTickerTimer_start(BlinkerTickerTimer blinkerTickerTimer) {
	}

	@After(value = "BlinkerTickerTimer_BlinkerTickerTimer_start(blinkerTickerTimer)", argNames = "blinkerTickerTimer")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$7$c29f7031(
			BlinkerTickerTimer blinkerTickerTimer) {
		// Mark MSD cut
		changeCutState(19, blinkerTickerTimer, blinkerTickerTimer, null);
	}

	/**
	 * Here the frame is the caller and the blinker the callee, the reverse of the blinkingStarted
	 * and blinkingEnded messages.
	 */
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker.startBlinking(..))"
			+ " && (target(blinker) && this(rSSDisplayFrame)))", argNames = "rSSDisplayFrame,blinker")
	void RSSDisplayFrame_Blinker_startBlinking(RSSDisplayFrame rSSDisplayFrame, Blinker blinker) {
	}

	/**
	 * Message 20 is the scenario's first message; case 20 binds both frame and blinker from these
	 * two objects.
	 */
	@After(value = "RSSDisplayFrame_Blinker_startBlinking(rSSDisplayFrame, blinker)", argNames = "rSSDisplayFrame,blinker")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$8$eafc1a99(RSSDisplayFrame rSSDisplayFrame,
			Blinker blinker) {
		// Mark MSD cut
		changeCutState(20, rSSDisplayFrame, blinker, null);
	}

	/**
	 * Caller is the timer and callee the blinker; reported as message 9, which drives the loop
	 * body in case 9.
	 */
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker.switchColor(..))"
			+ " && (target(blinker) && this(blinkerTickerTimer)))", argNames = "blinkerTickerTimer,blinker")
	void BlinkerTickerTimer_Blinker_switchColor(BlinkerTickerTimer blinkerTickerTimer, Blinker blinker) {
	}

	@After(value = "BlinkerTickerTimer_Blinker_switchColor(blinkerTickerTimer, blinker)", argNames = "blinkerTickerTimer,blinker")
	public void afterSwitchColor(BlinkerTickerTimer blinkerTickerTimer, Blinker blinker) {
		// Mark MSD cut
		changeCutState(9, blinkerTickerTimer, blinker, null);
	}

	/**
	 * Execution pointcut on setBlinking, reported as a blinker self-message 23.
	 */
	@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker.setBlinking(..))"
			+ " && target(blinker))", argNames = "blinker")
	void Blinker_Blinker_setBlinking(Blinker blinker) {
	}

	@After(value = "Blinker_Blinker_setBlinking(blinker)", argNames = "blinker")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$10$8712010c(Blinker blinker) {
		// Mark MSD cut
		changeCutState(23, blinker, blinker, null);
	}

	/**
	 * args() binds the first argument as Object, so a primitive delay reaches the advice boxed.
	 */
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.setInterval(..))"
			+ " && (target(blinkerTickerTimer) && (this(blinker) && args(exact_delay0))))", argNames = "blinker,blinkerTickerTimer,exact_delay0")
	void Blinker_BlinkerTickerTimer_setInterval(Blinker blinker, BlinkerTickerTimer blinkerTickerTimer, Object exact_delay0) {
	}

	@After(value = "Blinker_BlinkerTickerTimer_setInterval(blinker, blinkerTickerTimer, exact_delay0)", argNames = "blinker,blinkerTickerTimer,exact_delay0")
	public void afterSetInterval(Blinker blinker, BlinkerTickerTimer blinkerTickerTimer, Object exact_delay0) {
		// The argument list is compared in case 5 against the private variable set to 500 in
		// doBindings; a setInterval with another delay does not match.
		ArrayList args = getArgsList(exact_delay0);
		// Mark MSD cut
		changeCutState(5, blinker, blinkerTickerTimer, args);
	}

	/**
	 * Applies one message to one active monitor. Each case first checks that source and target
	 * equal the bound lifeline objects, then moves the cut only from the cut it expects. Example
	 * trace: 20 at (0,0,0) gives (1,1,0); 16 gives (1,2,1); 5 gives (1,3,2); 23 and 19 in either
	 * order give (1,4,3); 2 gives (2,5,3) and then enters the loop.
	 */
	protected void changeActiveMSDCutState(int messageWrapperIndex, Object source, Object target,
			ActiveMSDAspect activeMSD, ArrayList args) {
		// Set when a block's objects match; a matched message that finds no expected cut falls
		// through to the violation check, while an unmatched one returns without it.
		boolean hit_block = false; // Set when the message unifies with the lifeline instances
		switch (messageWrapperIndex) {
		// stop from blinker to timer is accepted only after the loop has exited at (2,9,7).
		case 0: {
			if (activeMSD.instancesEquals(BLINKER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_TICKER_TIMER_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(2, 9, 7)) {
					activeMSD.setCut(2, 10, 8);
					return;
				}
			}

			if (!hit_block) {
				return;
			}
			break;
		}
		// Two blocks with the same object test: from (1,4,2) blinkingStarted came before timer
		// start, and from (1,4,3) it came after, which leads straight into the loop condition.
		case 2: {
			if (activeMSD.instancesEquals(BLINKER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							FRAME_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(1, 4, 2)) {
					activeMSD.setCut(2, 5, 2);
					return;
				}
			}

			if (activeMSD.instancesEquals(BLINKER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							FRAME_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(1, 4, 3)) {
					activeMSD.setCut(2, 5, 3);
					// Loop condition satisfied
					if (evaluateCondition(6, activeMSD)) {
						activeMSD.setCut(2, 6, 4);
						return;
					}
					// Loop condition not satisfied
					activeMSD.setCut(2, 9, 7);
					return;
				}
			}

			if (!hit_block) {
				return;
			}
			break;
		}
		// Besides the three objects, the first argument must equal the stored delay, so
		// setInterval(500) matches and any other value leaves hit_block false and returns.
		case 5: {
			if (activeMSD.instancesEquals(BLINKER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_TICKER_TIMER_INSTANCE, target)
					&& activeMSD.variableEquals(EXACT_DELAY0_ARG, args.get(0))) {
				hit_block = true;
				if (activeMSD.isInCut(1, 2, 1)) {
					activeMSD.setCut(1, 3, 2);
					return;
				}
			}

			if (!hit_block) {
				return;
			}
			break;
		}
		// Unlike the other cases this one breaks instead of returning after setting the final cut,
		// so the violation check and completion below run once the scenario ends.
		case 7: {
			if (activeMSD.instancesEquals(BLINKER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							FRAME_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(2, 10, 8)) {
					activeMSD.setCut(3, 11, 8);
					break;
				}
			}

			if (!hit_block) {
				return;
			}
			break;
		}
		// One loop iteration: switchColor at (2,6,5) gives (2,7,6); if the blinker's blinking
		// field is true, the cut passes (2,8,6) and (2,9,7) and re-tests the loop condition to
		// return to (2,6,4) or stay at (2,9,7).
		case 9: {
			if (activeMSD.instancesEquals(BLINKER_TICKER_TIMER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(2, 6, 5)) {
					activeMSD.setCut(2, 7, 6);
					if (evaluateCondition(13, activeMSD)) {
						activeMSD.setCut(2, 8, 6);
						activeMSD.setCut(2, 8, 6);
						if (evaluateCondition(14, activeMSD)) {
							activeMSD.setCut(2, 9, 7);
							activeMSD.setCut(2, 9, 7);
							// Loop condition satisfied
							if (evaluateCondition(6, activeMSD)) {
								activeMSD.setCut(2, 6, 4);
								return;
							}
							activeMSD.setCut(2, 9, 7);
							return;
						}
					}
					// When blinking is false the cut is left at (2,7,6) and control reaches the
					// violation check.
					break;
				}
			}

			if (!hit_block) {
				return;
			}
			break;
		}
		// A tick is accepted only at (2,6,4), the loop's waiting cut; it moves to (2,6,5), where
		// switchColor is expected next.
		case 13: {
			if (activeMSD.instancesEquals(BLINKER_TICKER_TIMER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_TICKER_TIMER_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(2, 6, 4)) {
					activeMSD.setCut(2, 6, 5);
					return;
				}
			}

			if (!hit_block) {
				return;
			}
			break;
		}
		// The first block binds the new timer from the execution advice, which passes a null
		// source, and works only while the timer lifeline is still unbound and the cut is (1,1,0).
		case 16: {
			if (activeMSD.instancesEquals(BLINKER_TICKER_TIMER_INSTANCE, null)) {
				hit_block = true;
				// Bind the newly created timer to its lifeline
				if (activeMSD.isInCut(1, 1, 0)) {
					activeMSD.setLineInstance(
							BLINKER_TICKER_TIMER_INSTANCE, target);
					activeMSD.setCut(1, 2, 1);
					return;
				}
			}

			// The blinker-side report of the same construction, arriving at (1,2,1), leaves the
			// cut unchanged and returns without a violation check.
			if (activeMSD.instancesEquals(BLINKER_INSTANCE, source)) {
				hit_block = true;
				if (activeMSD.isInCut(1, 2, 1)) {
					activeMSD.setCut(1, 2, 1);
					return;
				}
			}

			// Matches a report whose source is the bound blinker and whose target is the bound
			// timer; it sets no cut and goes to the violation check.
			if (activeMSD.instancesEquals(BLINKER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_TICKER_TIMER_INSTANCE, target)) {
				hit_block = true;
			}

			if (!hit_block) {
				return;
			}
			break;
		}
		// Timer start has three accepting cuts: (2,5,2) continues into the loop condition, while
		// (1,4,2) and (1,3,2) are the orders where start arrives before or after setBlinking.
		case 19: {
			if (activeMSD.instancesEquals(BLINKER_TICKER_TIMER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_TICKER_TIMER_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(2, 5, 2)) {
					activeMSD.setCut(2, 5, 3);
					// Loop condition satisfied
					if (evaluateCondition(6, activeMSD)) {
						activeMSD.setCut(2, 6, 4);
						return;
					}
					activeMSD.setCut(2, 9, 7);
					return;
				}
			}

			if (activeMSD.instancesEquals(BLINKER_TICKER_TIMER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_TICKER_TIMER_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(1, 4, 2)) {
					activeMSD.setCut(1, 4, 3);
					return;
				}
			}

			if (activeMSD.instancesEquals(BLINKER_TICKER_TIMER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_TICKER_TIMER_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(1, 3, 2)) {
					activeMSD.setCut(1, 3, 3);
					return;
				}
			}

			if (!hit_block) {
				return;
			}
			break;
		}
		// Both lifelines must still be unbound, so only the first startBlinking for a monitor
		// performs the binding; the frame is the caller, so it becomes FRAME_INSTANCE.
		case 20: {
			if (activeMSD.instancesEquals(BLINKER_INSTANCE, null)
					&& activeMSD.instancesEquals(
							FRAME_INSTANCE, null)) {
				hit_block = true;
				// Bind the frame and blinker lifelines on the first message
				if (activeMSD.isInCut(0, 0, 0)) {
					activeMSD.setLineInstance(
							BLINKER_INSTANCE, target);
					activeMSD.setLineInstance(
							FRAME_INSTANCE, source);
					activeMSD.setCut(1, 1, 0);
					return;
				}
			}

			// A later startBlinking between the same bound pair sets no cut and goes to the
			// violation check.
			if (activeMSD.instancesEquals(FRAME_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_INSTANCE, target)) {
				hit_block = true;
			}

			if (!hit_block) {
				return;
			}
			break;
		}
		// setBlinking is accepted at (1,3,2) or (1,3,3), so timer start may come before or after
		// it; both paths meet at (1,4,3).
		case 23: {
			if (activeMSD.instancesEquals(BLINKER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(1, 3, 2)) {
					activeMSD.setCut(1, 4, 2);
					return;
				}
			}

			if (activeMSD.instancesEquals(BLINKER_INSTANCE, source)
					&& activeMSD.instancesEquals(
							BLINKER_INSTANCE, target)) {
				hit_block = true;
				if (activeMSD.isInCut(1, 3, 3)) {
					activeMSD.setCut(1, 4, 3);
					return;
				}
			}

			if (!hit_block) {
				return;
			}
			break;
		}
		// Message numbers with no case fall through to the violation check.
		default: {
			break;
		}
		} // End block switch
		// Reached only by paths that break out of the switch; the branches that return skip it.
		if (activeMSD.checkViolation()) {
			activeMSD.completion();
		}
	} // end of changeActiveMSDCutState function

	/**
	 * Answers the numbered conditions used in changeActiveMSDCutState and returns false for any
	 * other number. The casts require the bound lifeline objects and the private variable to have
	 * the listed types.
	 */
	private boolean evaluateCondition(int conditionNumber,
			ActiveMSDAspect activeMSD) {
		RSSDisplayFrame VAR_rSSDisplayFrame_instance = (RSSDisplayFrame) activeMSD
				.getLineInstance(FRAME_INSTANCE);
		Blinker ATTR_Blinker_blinking_instance = (Blinker) activeMSD
				.getLineInstance(BLINKER_INSTANCE);
		BlinkerTickerTimer VAR_blinkerTickerTimer_instance = (BlinkerTickerTimer) activeMSD
				.getLineInstance(BLINKER_TICKER_TIMER_INSTANCE);
		Integer VAR_exact_delay0 = (Integer) activeMSD
				.getPrivateVariable(EXACT_DELAY0_ARG);

		switch (conditionNumber) {
		// Loop
		case 6:
			// Condition 6 is the loop guard; the result comes from the base class loop counter for
			// loop 0.
			return activeMSD.countLoop(0);
		// blinking
		case 13:
			// Reads the blinker's blinking field directly; it is asked only from (2,6,5), which
			// can be reached only after case 20 has bound the blinker.
			return ATTR_Blinker_blinking_instance.blinking;
		// true
		case 14:
			return true;
		}
		return false;
	}

	/**
	 * Seeds the private variable with 500; case 5 compares the setInterval argument against it,
	 * and getActiveMSDCutState builds the expected setInterval message from it.
	 */
	protected void doBindings(ActiveMSDAspect activeMSD) {
		activeMSD.setPrivateVariable(EXACT_DELAY0_ARG, 500);

		RSSDisplayFrame VAR_rSSDisplayFrame_instance = (RSSDisplayFrame) activeMSD
		.getLineInstance(FRAME_INSTANCE);
		Blinker ATTR_Blinker_blinking_instance = (Blinker) activeMSD
				.getLineInstance(BLINKER_INSTANCE);
		BlinkerTickerTimer VAR_blinkerTickerTimer_instance = (BlinkerTickerTimer) activeMSD
				.getLineInstance(BLINKER_TICKER_TIMER_INSTANCE);
		Integer VAR_exact_delay0 = (Integer) activeMSD
				.getPrivateVariable(EXACT_DELAY0_ARG);
	}

	/**
	 * Builds one MSDMethod per message from the bound objects and the same numbers the advice
	 * uses, then, depending on the cut, sorts all ten into the given sets. Each branch puts every
	 * message in exactly one set. Hot cuts put the rest in hotMethodSet, and the other cuts put
	 * them in cutMethodSet. At the final cut (3,11,8) no branch matches and the sets stay
	 * untouched.
	 */
	protected void getActiveMSDCutState(MSDMethodSet endEventMethodSet,
			MSDMethodSet bigStartMethodSet,
			MSDMethodSet cutMethodSet,
			MSDMethodSet hotMethodSet,
			ActiveMSDAspect activeMSD) {
		RSSDisplayFrame VAR_rSSDisplayFrame_instance = (RSSDisplayFrame) activeMSD
		.getLineInstance(FRAME_INSTANCE);
		Blinker ATTR_Blinker_blinking_instance = (Blinker) activeMSD
				.getLineInstance(BLINKER_INSTANCE);
		BlinkerTickerTimer VAR_blinkerTickerTimer_instance = (BlinkerTickerTimer) activeMSD
				.getLineInstance(BLINKER_TICKER_TIMER_INSTANCE);
		Integer VAR_exact_delay0 = (Integer) activeMSD
				.getPrivateVariable(EXACT_DELAY0_ARG);
		// Create message classes
		MSDMethod MSDMethodBlinkerGetBlinkingEnded = new MSDMethod(
				ATTR_Blinker_blinking_instance, VAR_rSSDisplayFrame_instance,
				7, null);
		MSDMethod MSDMethodBlinkerGetSwitchColor = new MSDMethod(
				VAR_blinkerTickerTimer_instance,
				ATTR_Blinker_blinking_instance, 9, null);
		MSDMethod MSDMethodBlinkerTickerTimerGetTick = new MSDMethod(
				VAR_blinkerTickerTimer_instance,
				VAR_blinkerTickerTimer_instance, 13, null);
		MSDMethod MSDMethodBlinkerGetStartBlinking = new MSDMethod(
				VAR_rSSDisplayFrame_instance,
				ATTR_Blinker_blinking_instance, 20, null);
		MSDMethod MSDMethodBlinkerTickerTimerGetStart = new MSDMethod(
				VAR_blinkerTickerTimer_instance,
				VAR_blinkerTickerTimer_instance, 19, null);
		MSDMethod MSDMethodBlinkerTickerTimerGetStop = new MSDMethod(
				ATTR_Blinker_blinking_instance,
				VAR_blinkerTickerTimer_instance, 0, null);
		// Wraps the stored delay the same way afterSetInterval wraps the observed argument, so the
		// expected and observed setInterval messages carry comparable argument lists.
		ArrayList args = getArgsList(VAR_exact_delay0);
		MSDMethod MSDMethodBlinkerGetSetIntervalExactDelay = new MSDMethod(
				ATTR_Blinker_blinking_instance,
					VAR_blinkerTickerTimer_instance, 5, args);
		MSDMethod MSDMethodBlinkerGetBlinkingStarted = new MSDMethod(
				ATTR_Blinker_blinking_instance, VAR_rSSDisplayFrame_instance,
				2, null);
		MSDMethod MSDMethodBlinkerGetSetBlinking0 = new MSDMethod(
				ATTR_Blinker_blinking_instance, ATTR_Blinker_blinking_instance,
				23, null);
		MSDMethod MSDMethodBlinkerTickerTimerGetConstructor = new MSDMethod(
				ATTR_Blinker_blinking_instance,
				VAR_blinkerTickerTimer_instance, 16, null);

		// From the starting cut only startBlinking goes to the end-event set; the other nine
		// messages go to cutMethodSet.
		if (activeMSD.isInCut(0, 0, 0)) {
			endEventMethodSet.add(MSDMethodBlinkerGetStartBlinking);
			cutMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSwitchColor,
							MSDMethodBlinkerGetSetIntervalExactDelay, MSDMethodBlinkerGetBlinkingStarted,
							MSDMethodBlinkerGetSetBlinking0, MSDMethodBlinkerTickerTimerGetStart,
							MSDMethodBlinkerTickerTimerGetTick, MSDMethodBlinkerTickerTimerGetStop);
			cutMethodSet.add(MSDMethodBlinkerTickerTimerGetConstructor);
		} else if (activeMSD.isInCut(1, 1, 0)) {
			// After binding, the timer constructor is the expected message, matching case 16's
			// move from (1,1,0).
			bigStartMethodSet.add(MSDMethodBlinkerTickerTimerGetConstructor);
			hotMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSwitchColor,
							MSDMethodBlinkerGetSetIntervalExactDelay, MSDMethodBlinkerGetBlinkingStarted,
							MSDMethodBlinkerGetStartBlinking, MSDMethodBlinkerGetSetBlinking0,
							MSDMethodBlinkerTickerTimerGetStart, MSDMethodBlinkerTickerTimerGetTick);
			hotMethodSet.add(MSDMethodBlinkerTickerTimerGetStop);
		} else if (activeMSD.isInCut(1, 2, 1)) {
			bigStartMethodSet.add(MSDMethodBlinkerGetSetIntervalExactDelay);
			hotMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSwitchColor,
							MSDMethodBlinkerGetBlinkingStarted, MSDMethodBlinkerGetStartBlinking,
							MSDMethodBlinkerGetSetBlinking0, MSDMethodBlinkerTickerTimerGetStart,
							MSDMethodBlinkerTickerTimerGetTick, MSDMethodBlinkerTickerTimerGetStop);
			hotMethodSet.add(MSDMethodBlinkerTickerTimerGetConstructor);
		} else if (activeMSD.isInCut(1, 3, 2)) {
			bigStartMethodSet.add(MSDMethodBlinkerGetSetBlinking0);
			bigStartMethodSet.add(MSDMethodBlinkerTickerTimerGetStart);
			hotMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSwitchColor,
							MSDMethodBlinkerGetSetIntervalExactDelay, MSDMethodBlinkerGetBlinkingStarted,
							MSDMethodBlinkerGetStartBlinking, MSDMethodBlinkerTickerTimerGetTick,
							MSDMethodBlinkerTickerTimerGetStop, MSDMethodBlinkerTickerTimerGetConstructor);
		} else if (activeMSD.isInCut(1, 3, 3)) {
			bigStartMethodSet.add(MSDMethodBlinkerGetSetBlinking0);
			hotMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSwitchColor,
							MSDMethodBlinkerGetSetIntervalExactDelay, MSDMethodBlinkerGetBlinkingStarted,
							MSDMethodBlinkerGetStartBlinking, MSDMethodBlinkerTickerTimerGetStart,
							MSDMethodBlinkerTickerTimerGetTick, MSDMethodBlinkerTickerTimerGetStop);
			hotMethodSet.add(MSDMethodBlinkerTickerTimerGetConstructor);
		} else if (activeMSD.isInCut(1, 4, 2)) {
			bigStartMethodSet.add(MSDMethodBlinkerGetBlinkingStarted);
			bigStartMethodSet.add(MSDMethodBlinkerTickerTimerGetStart);
			hotMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSwitchColor,
							MSDMethodBlinkerGetSetIntervalExactDelay, MSDMethodBlinkerGetStartBlinking,
							MSDMethodBlinkerGetSetBlinking0, MSDMethodBlinkerTickerTimerGetTick,
							MSDMethodBlinkerTickerTimerGetStop, MSDMethodBlinkerTickerTimerGetConstructor);
		} else if (activeMSD.isInCut(1, 4, 3)) {
			bigStartMethodSet.add(MSDMethodBlinkerGetBlinkingStarted);
			hotMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSwitchColor,
							MSDMethodBlinkerGetSetIntervalExactDelay, MSDMethodBlinkerGetStartBlinking,
							MSDMethodBlinkerGetSetBlinking0, MSDMethodBlinkerTickerTimerGetStart,
							MSDMethodBlinkerTickerTimerGetTick, MSDMethodBlinkerTickerTimerGetStop);
			hotMethodSet.add(MSDMethodBlinkerTickerTimerGetConstructor);
		} else if (activeMSD.isInCut(2, 5, 2)) {
			bigStartMethodSet.add(MSDMethodBlinkerTickerTimerGetStart);
			hotMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSwitchColor,
							MSDMethodBlinkerGetSetIntervalExactDelay, MSDMethodBlinkerGetBlinkingStarted,
							MSDMethodBlinkerGetStartBlinking, MSDMethodBlinkerGetSetBlinking0,
							MSDMethodBlinkerTickerTimerGetTick, MSDMethodBlinkerTickerTimerGetStop);
			hotMethodSet.add(MSDMethodBlinkerTickerTimerGetConstructor);
		} else if (activeMSD.isInCut(2, 6, 4)) {
			// While waiting in the loop, tick goes to the end-event set and the rest go to
			// cutMethodSet, since (2,6,4) is not a hot cut.
			endEventMethodSet.add(MSDMethodBlinkerTickerTimerGetTick);
			cutMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSwitchColor,
							MSDMethodBlinkerGetSetIntervalExactDelay, MSDMethodBlinkerGetBlinkingStarted,
							MSDMethodBlinkerGetStartBlinking, MSDMethodBlinkerGetSetBlinking0,
							MSDMethodBlinkerTickerTimerGetStart, MSDMethodBlinkerTickerTimerGetStop);
			cutMethodSet.add(MSDMethodBlinkerTickerTimerGetConstructor);
		} else if (activeMSD.isInCut(2, 6, 5)) {
			bigStartMethodSet.add(MSDMethodBlinkerGetSwitchColor);
			hotMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSetIntervalExactDelay,
							MSDMethodBlinkerGetBlinkingStarted, MSDMethodBlinkerGetStartBlinking,
							MSDMethodBlinkerGetSetBlinking0, MSDMethodBlinkerTickerTimerGetStart,
							MSDMethodBlinkerTickerTimerGetTick, MSDMethodBlinkerTickerTimerGetStop);
			hotMethodSet.add(MSDMethodBlinkerTickerTimerGetConstructor);
		} else if (activeMSD.isInCut(2, 9, 7)) {
			// After the loop, stop is expected, and the rest go to cutMethodSet because (2,9,7) is
			// not registered as hot.
			bigStartMethodSet.add(MSDMethodBlinkerTickerTimerGetStop);
			cutMethodSet.add(MSDMethodBlinkerGetBlinkingEnded, MSDMethodBlinkerGetSwitchColor,
							MSDMethodBlinkerGetSetIntervalExactDelay, MSDMethodBlinkerGetBlinkingStarted,
							MSDMethodBlinkerGetStartBlinking, MSDMethodBlinkerGetSetBlinking0,
							MSDMethodBlinkerTickerTimerGetStart, MSDMethodBlinkerTickerTimerGetTick);
			cutMethodSet.add(MSDMethodBlinkerTickerTimerGetConstructor);
		} else if (activeMSD.isInCut(2, 10, 8)) {
			// blinkingEnded is the last expected message, the one case 7 uses to reach the final
			// cut.
			bigStartMethodSet.add(MSDMethodBlinkerGetBlinkingEnded);
			hotMethodSet.add(MSDMethodBlinkerGetSwitchColor, MSDMethodBlinkerGetSetIntervalExactDelay,
					MSDMethodBlinkerGetBlinkingStarted, MSDMethodBlinkerGetStartBlinking,
					MSDMethodBlinkerGetSetBlinking0, MSDMethodBlinkerTickerTimerGetStart,
					MSDMethodBlinkerTickerTimerGetTick, MSDMethodBlinkerTickerTimerGetStop);
			hotMethodSet.add(MSDMethodBlinkerTickerTimerGetConstructor);
		}
	} // end of getActiveMSDCutState function

	/**
	 * Aspect factory methods
	 */
	public static MSDAspectBlinking aspectOf() {
		// A null instance means the static initializer's creation failed, and its stored cause is
		// reported with the exception.
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
					"il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;

	}

	/**
	 * True exactly when the singleton was created by ajc$postClinit.
	 */
	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null)
			return true;
		else
			return false;
	}

	/**
	 * Runs the constructor above, which registers the cut layout before any advice can use the
	 * instance.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new MSDAspectBlinking();
	}

}
