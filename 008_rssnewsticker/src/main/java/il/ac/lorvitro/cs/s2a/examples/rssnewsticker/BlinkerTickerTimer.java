/*
 * Runs a Swing timer whose tick and start report to aspects instead of doing blinking work itself.
 * Each advised step calls the blinking aspect first; tick then calls the ticker-behaviour aspect;
 * the coordinator aspect always runs last and gets a join point built from a static descriptor.
 * The Wrapper methods pass this timer, with their arguments, to the coordinator aspect's
 * inter-type methods.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectAbstractTickerBehaviour;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectBlinking;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDCoordinatorAspect;

import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BlinkerTickerTimer extends AbstractTickerTimer {

	private static final long serialVersionUID = 1L;

	// join point descriptors of tick and start, passed to the coordinator aspect
	private static final JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Both descriptors are built once in the static block: ajc$tjp_0 describes tick and ajc$tjp_1
	 * describes start.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_1;

	static {
		// Class.forName can throw a checked exception; rethrow passes it on unchanged, so the
		// class fails to initialize instead of running with null descriptors.
		try {
			Factory factory = new Factory("BlinkerTickerTimer.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer"));
			ajc$tjp_0 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "tick",
							"il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer", "", "", "", "void"), 17);
			ajc$tjp_1 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "start",
							"il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer", "", "", "", "void"), 21);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The delay is in milliseconds. AbstractTickerTimer has already registered this timer as its
	 * own listener by the time the blinking aspect is told of the new object.
	 */
	public BlinkerTickerTimer(int delay) {
		super(delay);
		MSDAspectBlinking.aspectOf()
				.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$3$94703454(this);
	}

	/**
	 * constructor
	 */
	public BlinkerTickerTimer() {
		// The default delay is 500 ms, which gives two ticks per second.
		super(500);
		MSDAspectBlinking.aspectOf()
				.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$3$94703454(this);
	}

	@Override
	public void tick() {
		// The join point is made before any advice runs, so the coordinator still receives it if
		// an earlier aspect call throws.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			// The nested finally blocks make each aspect call run even if the one before it threw.
			// The order is blinking, then ticker behaviour, then coordinator.
			try {
				MSDAspectBlinking.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$2$26a8e3ac(this);
			} finally {
				MSDAspectAbstractTickerBehaviour.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectAbstractTickerBehaviour$1$2ae9a00f(this);
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * This method starts the timer.
	 */
	@Override
	public void start() {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
		try {
			try {
				// Starts the Swing timer. Both after-advice calls sit in finally blocks, so they
				// run even if starting fails.
				super.start();
			} finally {
				MSDAspectBlinking.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$7$c29f7031(this);
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * This method sets the blinking interval to the specified value.
	 * 
	 * @param delay
	 *            The blinking interval
	 */
	@Override
	public void setInterval(int delay) {
		// AbstractTickerTimer turns this into setDelay, so the value is the new delay in
		// milliseconds between ticks.
		super.setInterval(delay);
	}

	/**
	 * Inter-type declaration delegating to the coordinator aspect.
	 * 
	 * @param blinkerTickerTimer
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer", name = "Wrapperstart", modifiers = 1)
	public void Wrapperstart(BlinkerTickerTimer blinkerTickerTimer) {
		// Passes this timer as the first argument so the coordinator knows which instance is
		// involved.
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_BlinkerTickerTimer$Wrapperstart(this,
				blinkerTickerTimer);
	}

	/**
	 * Inter-type declaration delegating to the coordinator aspect.
	 * 
	 * @param blinker
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer", name = "WrapperswitchColor", modifiers = 1)
	public void WrapperswitchColor(Blinker blinker) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_BlinkerTickerTimer$WrapperswitchColor(this,
				blinker);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
		// RuntimeException return type lets callers write "throw rethrow(...)".
		throw (T) thrown;
	}
}
