package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectAbstractTickerBehaviour;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDCoordinatorAspect;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract timer that listens to its own action events and reports them to the
 * aspects.
 */
public abstract class AbstractTickerTimer extends Timer implements
		ActionListener {

	// join point descriptor of actionPerformed, passed to the coordinator aspect
	private static final JoinPoint.StaticPart ajc$tjp_0;

	static {
		// If the class lookup or the signature building fails, the throwable leaves the static
		// initializer and the class cannot be initialized.
		try {
			Factory factory = new Factory("AbstractTickerTimer.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.rssnewsticker.AbstractTickerTimer"));
			ajc$tjp_0 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "actionPerformed",
							"il.ac.lorvitro.cs.s2a.examples.rssnewsticker.AbstractTickerTimer",
							"java.awt.event.ActionEvent:", "e:", "", "void"), 22);
		} catch (Throwable thrown) {
			// This is written as a throw so the compiler treats the catch as ending abruptly,
			// which keeps the final field definitely assigned.
			throw rethrow(thrown);
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// The join point is built before any advice runs, so the coordinator receives this timer
		// and the event.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, event);
		try {
			MSDAspectAbstractTickerBehaviour.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectAbstractTickerBehaviour$2$2253b6fa(this,
							event);
		} finally {
			// This runs even when the ticker behaviour advice throws, so the coordinator always
			// sees the event end.
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	public void setInterval(int interval) {
		// This changes only the spacing of later events; the initial delay stays as the
		// constructor set it.
		this.setDelay(interval);
	}

	public abstract void tick();

	/**
	 * this cannot be passed to super, so the timer starts with no listener and registers itself
	 * afterwards.
	 */
	public AbstractTickerTimer(int interval) {
		super(interval, null);
		addActionListener(this);
	}

	/**
	 * The lifeline name that the runtime's monitor reads from each bound instance.
	 */
	public String getName() {
		return getClass().getSimpleName();
	}

	/**
	 * Inter-type declaration delegating to the coordinator aspect.
	 * @param abstractTickerTimer The abstract ticker timer object
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.AbstractTickerTimer", name = "Wrappertick", modifiers = 1)
	public void Wrappertick(AbstractTickerTimer abstractTickerTimer) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_AbstractTickerTimer$Wrappertick(this,
				abstractTickerTimer);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked, so T is inferred as RuntimeException at the call sites and
		// checked throwables pass without being declared.
		throw (T) thrown;
	}

}
