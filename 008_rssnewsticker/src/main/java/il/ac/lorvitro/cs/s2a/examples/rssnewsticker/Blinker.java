package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectBlinking;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDCoordinatorAspect;

import java.awt.Color;

import javax.swing.JPanel;

import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Displays a colored square that can blink.
 */
public class Blinker extends JPanel {
	private static final long serialVersionUID = 1L;

	// Current color of the square
	private String color = "green";

	// a flag indicating if blinking is active
	public boolean blinking;

	// join point descriptor of setBlinking, passed to the coordinator aspect
	private static final JoinPoint.StaticPart ajc$tjp_0;

	static {
		try {
			Factory factory = new Factory("Blinker.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker"));
			ajc$tjp_0 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setBlinking",
							"il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker", "", "", "", "void"), 19);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The background starts green to match the initial value of color.
	 */
	public Blinker() {
		this.setBackground(Color.green);
	}

	public void setBlinking() {
		// The join point is built before the flag changes, with this blinker as both this and
		// target.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			try {
				// The flag is set before the blinking advice runs, so the advice already sees it
				// as true; the color itself is not changed here.
				blinking = true;
			} finally {
				// This runs even if setting the flag failed, and the coordinator advice below runs
				// after it in either case.
				MSDAspectBlinking.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$10$8712010c(this);
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Unlike setBlinking, no advice is called here; the background is forced back to green.
	 */
	public void setNotBlinking() {
		blinking = false;
		this.setBackground(Color.green);
	}

	/**
	 * Switches color between green and red.
	 */
	public void switchColor() {
		// Any value other than "green" switches to green, so two calls bring the square back to
		// its starting color.
		if (this.color.equals("green")) {
			this.color = "red";
			this.setBackground(Color.red);
		} else {
			this.color = "green";
			this.setBackground(Color.green);
		}
	}

	public void startBlinking() {
	}

	/**
	 * Inter-type declaration delegating to the coordinator aspect.
	 * 
	 * @param rssDisplayFrame
	 *            The RSS Display frame
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker", name = "WrapperblinkingEnded", modifiers = 1)
	public void WrapperblinkingEnded(RSSDisplayFrame rssDisplayFrame) {
		// Each wrapper passes this as the blinker, followed by its own arguments, to the
		// coordinator's inter-type method.
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$WrapperblinkingEnded(this,
				rssDisplayFrame);
	}

	/**
	 * Inter-type declaration delegating to the coordinator aspect.
	 * 
	 * @param rssDisplayFrame
	 *            The RSS Display frame
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker", name = "WrapperblinkingStarted", modifiers = 1)
	public void WrapperblinkingStarted(RSSDisplayFrame rssDisplayFrame) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$WrapperblinkingStarted(this,
				rssDisplayFrame);
	}

	/**
	 * Inter-type declaration delegating to the coordinator aspect.
	 * 
	 * @param blinkerTickerTimer
	 *            The blinker ticker timer
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker", name = "Wrappernew", modifiers = 1)
	public void Wrappernew(BlinkerTickerTimer blinkerTickerTimer) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$Wrappernew(this,
				blinkerTickerTimer);
	}

	/**
	 * Inter-type declaration delegating to the coordinator aspect.
	 * 
	 * @param aBlinker
	 *            The blinker
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker", name = "WrappersetBlinking", modifiers = 1)
	public void WrappersetBlinking(Blinker aBlinker) {
		// aBlinker is passed along with this; nothing here requires them to be the same object.
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$WrappersetBlinking(this,
				aBlinker);
	}

	/**
	 * Inter-type declaration delegating to the coordinator aspect.
	 * 
	 * @param myBlinkerTickerTimer
	 *            The blinker timer object
	 * @param interval
	 *            The blinking interval
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker", name = "WrappersetInterval", modifiers = 1)
	public void WrappersetInterval(BlinkerTickerTimer myBlinkerTickerTimer,
			int interval) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$WrappersetInterval(this,
				myBlinkerTickerTimer, interval);
	}

	/**
	 * Inter-type declaration delegating to the coordinator aspect.
	 * 
	 * @param localTicker
	 *            The affected blinker ticker timer
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker", name = "Wrapperstop", modifiers = 1)
	public void Wrapperstop(BlinkerTickerTimer localTicker) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$Wrapperstop(this,
				localTicker);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
