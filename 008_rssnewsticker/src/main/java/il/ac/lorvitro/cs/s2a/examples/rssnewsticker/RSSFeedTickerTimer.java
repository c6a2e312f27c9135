/*
 * Ticker timer whose every tick re-fetches the feed for the address currently held by one static
 * RSSDisplayFrame. That frame is shared by all instances and set through setFrame, which
 * RSSDisplayFrame.init calls; tick dereferences it, so setFrame must run before the first tick.
 * The constructor and tick pass through aspect advice the same way the frame's methods do, with
 * the coordinator advice last.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectAbstractTickerBehaviour;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectFrameInit;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDCoordinatorAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class RSSFeedTickerTimer extends AbstractTickerTimer {

	private static final long serialVersionUID = 1L;
	/**
	 * One value shared by every instance; the most recent setFrame call wins.
	 */
	static RSSDisplayFrame rssFrame;
	private static final JoinPoint.StaticPart ajc$tjp_0;

	// Static join point descriptor used by the woven MSD aspect advice
	static {
		try {
			Factory factory = new Factory("RSSFeedTickerTimer.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSFeedTickerTimer"));
			ajc$tjp_0 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "tick", "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSFeedTickerTimer",
							"", "", "", "void"), 20);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public RSSFeedTickerTimer(int delay){
		super(delay);
		// The delay is boxed into an Integer before being passed to the frame-init advice.
		MSDAspectFrameInit.aspectOf()
				.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectFrameInit$1$ebf60347(this,
						Conversions.intObject(delay));
	}
	
	public static void setFrame(RSSDisplayFrame rssFrame){
		RSSFeedTickerTimer.rssFrame = rssFrame;
	}
		
	public void tick(){
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			try {
				// The refresh starts a separate fetch thread, so tick returns without waiting for
				// the new list.
				rssFrame.updateRSSCaptions();
			} finally {
				MSDAspectAbstractTickerBehaviour.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectAbstractTickerBehaviour$1$2ae9a00f(this);
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
