/*
 * Ticker timer for the scrolling display whose tick does no work of its own and only drives aspect
 * advice. RSSDisplayFrame builds a new instance for each orientation, with delay 25 for horizontal
 * and 35 for vertical, and stops the previous one when the display is rebuilt.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectAbstractTickerBehaviour;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectTickAndMove;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDCoordinatorAspect;

import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScrollTickerTimer extends AbstractTickerTimer {

	private static final long serialVersionUID = 1L;
	private static final JoinPoint.StaticPart ajc$tjp_0;

	// Static join point descriptor used by the woven MSD aspect advice
	static {
		try {
			Factory factory = new Factory("ScrollTickerTimer.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer"));
			ajc$tjp_0 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "tick", "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer",
							"", "", "", "void"), 13);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public ScrollTickerTimer(int delay, RSSDisplay rssDisplay){
		super(delay);
	}

	/**
	 * Runs the ticker-behaviour advice, then the tick-and-move advice even if the first throws,
	 * then the coordinator advice with this tick's join point.
	 */
	public void tick(){
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			try {
				MSDAspectAbstractTickerBehaviour.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectAbstractTickerBehaviour$1$2ae9a00f(this);
			} finally {
				MSDAspectTickAndMove.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectTickAndMove$1$5cd42024(this);
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Forwards this timer and the given display to the same-named static method of
	 * MSDCoordinatorAspect and does nothing else.
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer", name = "Wrappermove", modifiers = 1)
	public void Wrappermove(RSSDisplay rssDisplay){
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_ScrollTickerTimer$Wrappermove(this,
				rssDisplay);
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
