/*
 * Coordinates the news ticker's scenario aspects: after each MSDMessage event, it collects every
 * scenario's cut state into four shared method sets and lets a strategy pick at most one method to
 * run next. The chosen method is selected by its messageID and passed to a dispatch method, which
 * calls the sender's Wrapper method so the message leaves from the sender. That Wrapper body makes
 * the call through an impl method and, where the message is a call join point, uses weave to run
 * the scenario advice and then this aspect's own after advice. Because that advice calls back into
 * coordinate, the lock and counter fields turn events raised during a round into later rounds
 * rather than nested ones. A single instance, created in the static initializer and reached
 * through aspectOf, holds the strategy, lock and counter.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.AbstractTickerTimer;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.NewsTickerApp;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplay;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSFeedTickerTimer;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSList;
import il.ac.lorvitro.cs.s2a.runtime.lib.CoordinatorStrategyNaiveImpl;
import il.ac.lorvitro.cs.s2a.runtime.lib.ICoordinatorStrategy;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDCoordinator;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.awt.event.MouseEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.DeclarePrecedence;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * This aspect is given precedence over every other aspect. For after advice at a shared join
 * point, AspectJ runs the higher-precedence advice last, so the coordinator's round begins only
 * after the scenario aspects have reacted to the same message.
 */
@Aspect
@DeclarePrecedence("il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDCoordinatorAspect, *")
public class MSDCoordinatorAspect {

	/**
	 * Picks one method from the four sets gathered in afterImpl, or returns null when nothing
	 * should run; the naive implementation is set once here and shared by every round.
	 */
	ICoordinatorStrategy strategy = new CoordinatorStrategyNaiveImpl();
	
	/**
	 * True while afterImpl is running; events that reach coordinate during that time are only
	 * counted, so a round never starts inside another round.
	 */
	private boolean lock = false;
	/**
	 * Number of coordination rounds deferred while lock was held; coordinate works them off one at
	 * a time after the current round ends, and it is back to zero once no round is pending.
	 */
	private int counter = 0;
	
	/*************************************************************************
	 * InterTypeDeclarations
	 *************************************************************************/
	public static void implPopupListenerMaybeShowPopup(PopupListener pl, PopupListener t, java.awt.event.MouseEvent e){
		// Each impl method makes the plain call on the target and adds nothing else; the Wrapper
		// bodies below call these as their call step.
		t.maybeShowPopup(e);
	}
	
	/**
	 * Each dispatch method routes its call through the sender: pl.WrappermaybeShowPopup(t, e)
	 * lands in the matching ajc$interMethod body with pl as ajc$this, which then calls the impl
	 * method, so the message comes from the sender the strategy chose.
	 */
	public static void dispatchPopupListenerMaybeShowPopup(PopupListener pl, PopupListener t, java.awt.event.MouseEvent e){
		pl.WrappermaybeShowPopup(t, e);
	}
	
	public static void implBlinkerStop(Blinker b, BlinkerTickerTimer t){
		t.stop();
	}
	
	public static void dispatchBlinkerStop(Blinker b, BlinkerTickerTimer t){
		b.Wrapperstop(t);
	}
	
	public static void implBlinkerBlinkingEnded(Blinker b, RSSDisplayFrame t){
		t.blinkingEnded();
	}
	
	public static void dispatchBlinkerBlinkingEnded(Blinker b, RSSDisplayFrame t){
		b.WrapperblinkingEnded(t);
	}
	
	public static void implBlinkerBlinkingStarted(Blinker b, RSSDisplayFrame t){
		t.blinkingStarted();
	}
	
	public static void dispatchBlinkerBlinkingStarted(Blinker b, RSSDisplayFrame t){
		b.WrapperblinkingStarted(t);
	}
	
	public static void implRSSDisplayFrameInit(RSSDisplayFrame fr, RSSDisplayFrame t, RSSList sites, java.lang.String address){
		t.init(sites,address);
	}
	
	public static void dispatchRSSDisplayFrameInit(RSSDisplayFrame fr, RSSDisplayFrame t, RSSList sites, java.lang.String address){
		fr.Wrapperinit(t, sites, address);
	}
	
	public static void implBlinkerTickerTimerSwitchColor(BlinkerTickerTimer btt, Blinker t){
		t.switchColor();
	}
	
	/**
	 * Here the timer is the sender and the blinker the target, so the Wrapper body reports
	 * switchColor with the timer as this and then runs MSDAspectBlinking's afterSwitchColor.
	 */
	public static void dispatchBlinkerTickerTimerSwitchColor(BlinkerTickerTimer btt, Blinker t){
		btt.WrapperswitchColor(t);
	}
	
	public static void implAbstractTickerTimerTick(AbstractTickerTimer att, AbstractTickerTimer t){
		t.tick();
	}
	
	public static void dispatchAbstractTickerTimerTick(AbstractTickerTimer att, AbstractTickerTimer t){
		att.Wrappertick(t);
	}
	
	/**
	 * Runs the RSSFeedTickerTimer constructor call with the chosen interval, which is the
	 * constructor-call join point that ajc$tjp_7 describes.
	 */
	public static void implRSSDisplayFrameNew(RSSDisplayFrame fr, RSSFeedTickerTimer t, int timerInterval){
		new RSSFeedTickerTimer(timerInterval);
	}
	
	/**
	 * Reached from case 15 in afterImpl, with the interval unboxed from the first entry of the
	 * chosen method's args.
	 */
	public static void dispatchRSSDisplayFrameNew(RSSDisplayFrame fr, RSSFeedTickerTimer t, int timerInterval){
		fr.Wrappernew(t, timerInterval);
	}
	
	/**
	 * Runs the no-argument BlinkerTickerTimer constructor call that ajc$tjp_2 describes.
	 */
	public static void implBlinkerNew(Blinker b, BlinkerTickerTimer t){
		new BlinkerTickerTimer();
	}
	
	public static void dispatchBlinkerNew(Blinker b, BlinkerTickerTimer t){
		b.Wrappernew(t);
	}
	
	public static void implRSSDisplayFrameStartScroll(RSSDisplayFrame fr, ScrollTickerTimer t){
		t.start();
	}
	
	/**
	 * Both this method and dispatchRSSDisplayFrameStartFeed call fr.Wrapperstart, and Java picks
	 * the overload from the static type of t. A ScrollTickerTimer goes to the Wrapperstart body
	 * that runs MSDAspectchangeScrollSpeed's advice, and an RSSFeedTickerTimer goes to the one
	 * that runs MSDAspectFrameInit's advice.
	 */
	public static void dispatchRSSDisplayFrameStartScroll(RSSDisplayFrame fr, ScrollTickerTimer t){
		fr.Wrapperstart(t);
	}
	
	public static void implNewsTickerAppStart(NewsTickerApp n, RSSDisplayFrame t){
		t.start();
	}
	
	/**
	 * Sends start to the frame from the app; the Wrapper body makes the call and then runs
	 * MSDAspectFrameInit's advice for it, before the coordinator's advice.
	 */
	public static void dispatchNewsTickerAppStart(NewsTickerApp n, RSSDisplayFrame t){
		n.Wrapperstart(t);
	}
	
	public static void implRSSDisplayFrameStartFeed(RSSDisplayFrame fr, RSSFeedTickerTimer t){
		t.start();
	}
	
	public static void dispatchRSSDisplayFrameStartFeed(RSSDisplayFrame fr, RSSFeedTickerTimer t){
		fr.Wrapperstart(t);
	}
	
	public static void implBlinkerTickerTimerStart(BlinkerTickerTimer btt, BlinkerTickerTimer t){
		t.start();
	}
	
	public static void dispatchBlinkerTickerTimerStart(BlinkerTickerTimer btt, BlinkerTickerTimer t){
		btt.Wrapperstart(t);
	}
	
	public static void implBlinkerSetBlinking(Blinker b, Blinker t){
		t.setBlinking();
	}
	
	/**
	 * MSDMessage matches setBlinking on execution, so its Wrapper body only calls impl, and the
	 * coordinator's advice fires from inside t.setBlinking() itself.
	 */
	public static void dispatchBlinkerSetBlinking(Blinker b, Blinker t){
		b.WrappersetBlinking(t);
	}
	
	public static void implScrollTickerTimerMove(ScrollTickerTimer st, RSSDisplay t){
		t.move();
	}
	
	public static void dispatchScrollTickerTimerMove(ScrollTickerTimer st, RSSDisplay t){
		st.Wrappermove(t);
	}
	
	public static void implPopupListenerForbidden(PopupListener pl, PopupListener t){
		t.forbidden();
	}
	
	public static void dispatchPopupListenerForbidden(PopupListener pl, PopupListener t){
		pl.Wrapperforbidden(t);
	}
	
	public static void implRSSDisplayFrameSetInterval(RSSDisplayFrame fr, ScrollTickerTimer st, int scrollDelay){
		st.setInterval(scrollDelay);
	}
	
	/**
	 * Reached from case 4 of afterImpl; scrollDelay becomes the interval argument of the
	 * ScrollTickerTimer.setInterval call join point built in the Wrapper body.
	 */
	public static void dispatchRSSDisplayFrameSetInterval(RSSDisplayFrame fr, ScrollTickerTimer st, int scrollDelay){
		fr.WrappersetInterval(st, scrollDelay);
	}
	
	public static void implBlinkerSetInterval(Blinker b, BlinkerTickerTimer btt, int delay){
		btt.setInterval(delay);
	}
	
	/**
	 * Reached from case 5; the Wrapper body boxes the delay again for the join point and for the
	 * afterSetInterval advice.
	 */
	public static void dispatchBlinkerSetInterval(Blinker b, BlinkerTickerTimer btt, int delay){
		b.WrappersetInterval(btt, delay);
	}
	
	
	
	/*************************************************************************
	 * Bodies of the Wrapper methods that the hosts declare. Each makes its call as the host
	 * (the sender) would, followed by the advice of the call join point that the hosts'
	 * woven code does not hold: the scenario aspects' call advice, then this aspect's. Calls
	 * whose join points are only advised on execution need nothing more than the call.
	 *************************************************************************/
	private static final String PKG = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.";
	/**
	 * One Factory, named for this source file and class, builds every static join point part below
	 * once, when the class loads. It must stay declared above them, because static fields
	 * initialise in textual order and methodCall reads it. Factory.makeJP later pairs a part with
	 * the actual this, target and arguments of each call.
	 */
	private static final Factory ajc$factory = new Factory("MSDCoordinatorAspect.java", MSDCoordinatorAspect.class);
	/**
	 * Each ajc$tjp field describes one call join point that a Wrapper body below reports; tjp_0
	 * and tjp_1 are the no-argument calls to the frame's blinkingEnded and blinkingStarted.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0 = methodCall("blinkingEnded", "RSSDisplayFrame", "", "");
	private static final JoinPoint.StaticPart ajc$tjp_1 = methodCall("blinkingStarted", "RSSDisplayFrame", "", "");
	/**
	 * Constructor-call parts are built with makeConstructorSig on the declaring type; this one has
	 * empty parameter lists, matching new BlinkerTickerTimer().
	 */
	private static final JoinPoint.StaticPart ajc$tjp_2 = ajc$factory.makeSJP("constructor-call",
			ajc$factory.makeConstructorSig("1", PKG + "BlinkerTickerTimer", "", "", ""), 0);
	/**
	 * Parameter types and names are colon-terminated lists with one entry per parameter, so "int:"
	 * together with "interval:" describes a single int parameter named interval.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_3 = methodCall("setInterval", "BlinkerTickerTimer", "int:", "interval:");
	private static final JoinPoint.StaticPart ajc$tjp_4 = methodCall("stop", "BlinkerTickerTimer", "", "");
	private static final JoinPoint.StaticPart ajc$tjp_5 = methodCall("switchColor", "Blinker", "", "");
	private static final JoinPoint.StaticPart ajc$tjp_6 = methodCall("start", "RSSDisplayFrame", "", "");
	private static final JoinPoint.StaticPart ajc$tjp_7 = ajc$factory.makeSJP("constructor-call",
			ajc$factory.makeConstructorSig("1", PKG + "RSSFeedTickerTimer", "int:", "delay:", ""), 0);
	private static final JoinPoint.StaticPart ajc$tjp_8 = methodCall("setInterval", "ScrollTickerTimer", "int:", "interval:");
	/**
	 * The two start parts, tjp_9 and tjp_10, keep the feed timer and the scroll timer apart, so
	 * anything that reads the signature can tell which timer was started.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_9 = methodCall("start", "RSSFeedTickerTimer", "", "");
	private static final JoinPoint.StaticPart ajc$tjp_10 = methodCall("start", "ScrollTickerTimer", "", "");
	private static final JoinPoint.StaticPart ajc$tjp_11 = methodCall("move", "RSSDisplay", "", "");

	/**
	 * Builds the static part of a method-call join point on PKG + type. Every signature made here
	 * has a void return type and an empty exception list, which matches the void patterns that
	 * MSDMessage uses for these methods.
	 */
	private static JoinPoint.StaticPart methodCall(String name, String type, String paramTypes, String paramNames) {
		return ajc$factory.makeSJP("method-call",
				ajc$factory.makeMethodSig("1", name, PKG + type, paramTypes, paramNames, "", "void"), 0);
	}

	/**
	 * The call, then the scenario advice, then the coordinator's advice, each running even if the
	 * one before it throws.
	 */
	private static void weave(JoinPoint point, Runnable call, Runnable advice) {
		// The inner finally runs the scenario advice after the call, and the outer finally runs
		// the coordinator's advice after both. If an earlier step throws, its exception propagates
		// once the later steps finish, unless a later step throws and replaces it.
		try {
			try {
				call.run();
			} finally {
				advice.run();
			}
		} finally {
			// Calls the same after advice that MSDMessage join points receive, passing the join
			// point built for this call, so the event goes through MSDAspect.handlingEvent and
			// coordinate. When reached from a dispatch in afterImpl, lock is set, so coordinate
			// only counts it.
			aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * MSDMessage matches AbstractTickerTimer.tick on execution, so the t.tick() call made inside
	 * impl triggers the coordinator's advice by itself.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_AbstractTickerTimer$Wrappertick(AbstractTickerTimer ajc$this, AbstractTickerTimer t) {
		implAbstractTickerTimerTick(ajc$this, t);
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$WrapperblinkingEnded(Blinker ajc$this, RSSDisplayFrame t) {
		// The join point carries the blinker as this and the frame as target; MSDAspectBlinking's
		// afterBlinkingEnded runs second and the coordinator's advice runs last.
		weave(Factory.makeJP(ajc$tjp_0, ajc$this, t), () -> implBlinkerBlinkingEnded(ajc$this, t),
				() -> MSDAspectBlinking.aspectOf().afterBlinkingEnded(ajc$this, t));
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$WrapperblinkingStarted(Blinker ajc$this, RSSDisplayFrame t) {
		weave(Factory.makeJP(ajc$tjp_1, ajc$this, t), () -> implBlinkerBlinkingStarted(ajc$this, t),
				() -> MSDAspectBlinking.aspectOf().afterBlinkingStarted(ajc$this, t));
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$Wrappernew(Blinker ajc$this, BlinkerTickerTimer t) {
		// A constructor call has no target object yet, so the join point is made with a null
		// target, and the scenario advice receives only the blinker.
		weave(Factory.makeJP(ajc$tjp_2, ajc$this, null), () -> implBlinkerNew(ajc$this, t),
				() -> MSDAspectBlinking.aspectOf().afterBlinkerConstructor(ajc$this));
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$WrappersetBlinking(Blinker ajc$this, Blinker t) {
		implBlinkerSetBlinking(ajc$this, t);
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$WrappersetInterval(Blinker ajc$this, BlinkerTickerTimer t, int interval) {
		// Conversions.intObject boxes the interval for the join point's argument array, and the
		// advice receives the same value boxed again; for example, 500 is reported as Integer 500
		// in both places.
		weave(Factory.makeJP(ajc$tjp_3, ajc$this, t, Conversions.intObject(interval)), () -> implBlinkerSetInterval(ajc$this, t, interval),
				() -> MSDAspectBlinking.aspectOf().afterSetInterval(ajc$this, t, Conversions.intObject(interval)));
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_Blinker$Wrapperstop(Blinker ajc$this, BlinkerTickerTimer t) {
		weave(Factory.makeJP(ajc$tjp_4, ajc$this, t), () -> implBlinkerStop(ajc$this, t),
				() -> MSDAspectBlinking.aspectOf().afterBlinkerTickerTimerStop(ajc$this, t));
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_BlinkerTickerTimer$Wrapperstart(BlinkerTickerTimer ajc$this, BlinkerTickerTimer t) {
		// MSDMessage matches BlinkerTickerTimer.start on execution, so the plain call is enough
		// for the coordinator to learn of it.
		implBlinkerTickerTimerStart(ajc$this, t);
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_BlinkerTickerTimer$WrapperswitchColor(BlinkerTickerTimer ajc$this, Blinker t) {
		weave(Factory.makeJP(ajc$tjp_5, ajc$this, t), () -> implBlinkerTickerTimerSwitchColor(ajc$this, t),
				() -> MSDAspectBlinking.aspectOf().afterSwitchColor(ajc$this, t));
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_NewsTickerApp$Wrapperstart(NewsTickerApp ajc$this, RSSDisplayFrame t) {
		weave(Factory.makeJP(ajc$tjp_6, ajc$this, t), () -> implNewsTickerAppStart(ajc$this, t),
				() -> MSDAspectFrameInit.aspectOf().changeNewsTickerApp_RSSDisplayFrame_start(ajc$this, t));
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_PopupListener$WrappermaybeShowPopup(PopupListener ajc$this, PopupListener t, MouseEvent e) {
		implPopupListenerMaybeShowPopup(ajc$this, t, e);
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_PopupListener$Wrapperforbidden(PopupListener ajc$this, PopupListener t) {
		implPopupListenerForbidden(ajc$this, t);
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_RSSDisplayFrame$Wrapperinit(RSSDisplayFrame ajc$this, RSSDisplayFrame t, RSSList list, String address) {
		// MSDMessage advises init on execution, so the site list and address pass straight through
		// to t.init.
		implRSSDisplayFrameInit(ajc$this, t, list, address);
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_RSSDisplayFrame$Wrappernew(RSSDisplayFrame ajc$this, RSSFeedTickerTimer t, int interval) {
		// Same shape as the blinker constructor: the target is null, the interval is boxed as the
		// only argument, and MSDAspectFrameInit is told of the new timer with just the frame.
		weave(Factory.makeJP(ajc$tjp_7, ajc$this, null, Conversions.intObject(interval)), () -> implRSSDisplayFrameNew(ajc$this, t, interval),
				() -> MSDAspectFrameInit.aspectOf().changeRSSDisplayFrame_env_new(ajc$this));
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_RSSDisplayFrame$WrappersetInterval(RSSDisplayFrame ajc$this, ScrollTickerTimer t, int interval) {
		// The scroll-speed aspect's advice is invoked by its ajc$after method name, with the
		// interval boxed as in the other setInterval call.
		weave(Factory.makeJP(ajc$tjp_8, ajc$this, t, Conversions.intObject(interval)), () -> implRSSDisplayFrameSetInterval(ajc$this, t, interval),
				() -> MSDAspectchangeScrollSpeed.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$4$8a44353(ajc$this, t, Conversions.intObject(interval)));
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_RSSDisplayFrame$Wrapperstart(RSSDisplayFrame ajc$this, RSSFeedTickerTimer t) {
		weave(Factory.makeJP(ajc$tjp_9, ajc$this, t), () -> implRSSDisplayFrameStartFeed(ajc$this, t),
				() -> MSDAspectFrameInit.aspectOf().changeRSSDisplayFrame_RSSFeedTickerTimer_start(ajc$this, t));
	}

	/**
	 * This is the ScrollTickerTimer overload, chosen by the static type of the target in
	 * dispatchRSSDisplayFrameStartScroll.
	 */
	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_RSSDisplayFrame$Wrapperstart(RSSDisplayFrame ajc$this, ScrollTickerTimer t) {
		weave(Factory.makeJP(ajc$tjp_10, ajc$this, t), () -> implRSSDisplayFrameStartScroll(ajc$this, t),
				() -> MSDAspectchangeScrollSpeed.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$2$94021213(ajc$this, t));
	}

	public static void ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_ScrollTickerTimer$Wrappermove(ScrollTickerTimer ajc$this, RSSDisplay t) {
		// MSDMessage matches move as a call join point, so the scroll timer's move message gets
		// MSDAspectTickAndMove's after advice first and then the coordinator's.
		weave(Factory.makeJP(ajc$tjp_11, ajc$this, t), () -> implScrollTickerTimerMove(ajc$this, t),
				() -> MSDAspectTickAndMove.aspectOf().ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectTickAndMove$2$eacf6470(ajc$this, t));
	}

	// all public msd messages
	@Pointcut(value =
		"execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.AbstractTickerTimer.tick(..))" + 
		"||execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener.mouseReleased(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSFeedTickerTimer.start(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.blinkingEnded(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.setInterval(..))" + 
		"||execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer.tick(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.stop(..))" + 
		"||call(il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.new(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer.start(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer.stop(..))" + 
		"||execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.tick(..))" + 
		"||call(il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSFeedTickerTimer.new(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker.switchColor(..))" + 
		"||execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker.setBlinking(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplay.move(..))" + 
		"||execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.init(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer.setInterval(..))" + 
		"||execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener.maybeShowPopup(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker.startBlinking(..))" + 
		"||execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.AbstractTickerTimer.actionPerformed(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.blinkingStarted(..))" + 
		"||execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener.forbidden(..))" + 
		"||execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.BlinkerTickerTimer.start(..))" + 
		"||execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.setScrollingSpeed(..))" + 
		"||call(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.start(..))" + 
		"||call(il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame.new(..))",
		argNames = "")
	void MSDMessage(){}

	/**
	 * Runs after every MSDMessage join point, whether it returns or throws, and also when weave
	 * calls it directly for calls made from the Wrapper bodies.
	 */
	@After(value = "MSDMessage()", argNames = "")
    public void ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(JoinPoint thisJoinPoint) {
        // The event is handed to MSDAspect before coordinate, so any round started here begins
        // only once handlingEvent has returned.
        MSDAspect.handlingEvent(thisJoinPoint);
        coordinate();
    }
    
    /**
     * Runs at most one round at a time. Example: a round's dispatch triggers two further events,
     * each calling coordinate while lock is set, so counter goes from 0 to 2. After that round,
     * counter drops to 1 and a second round runs, then it drops to 0 and a third round runs.
     */
    private void coordinate(){
        if(lock){
        	counter++;
        }else{
        	// Set before afterImpl, so that advice reached from dispatched calls is counted
        	// instead of starting a nested round.
        	lock = true;
        	try {
        		afterImpl();
        	} finally {
        		// Cleared in finally so that an exception from a dispatched call does not leave
        		// lock set, which would turn every later event into a mere counter increment.
        		lock = false;
        	}
        	// Deferred rounds run only after lock is cleared, one per counted event; the recursive
        	// call takes the lock again and may add to counter through its own dispatch.
        	if(counter > 0){
        		counter--;
        		coordinate();
        	}
        }
    }
    
    /**
     * One coordination round: gathers the cut state of every scenario aspect, asks the strategy
     * for one method, and runs it through its dispatch method.
     */
    private void afterImpl(){
    	// Four new sets are made for each round, so nothing reported in an earlier round carries
    	// over.
    	MSDMethodSet monitoringEnabled = new MSDMethodSet();
        MSDMethodSet executingEnabled = new MSDMethodSet();
        MSDMethodSet coldViolation = new MSDMethodSet();
        MSDMethodSet hotViolation = new MSDMethodSet();
        
    	// The same four sets are passed to each scenario aspect in turn, so whatever each one adds
    	// accumulates before the strategy sees them; the order of these calls is the order in
    	// which the sets are filled.
    	MSDAspectFrameInit.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);
    	MSDAspectAbstractTickerBehaviour.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);
    	MSDAspectTickAndMove.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);
    	MSDAspectShowPopup.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);
    	MSDAspectBlinking.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);
    	MSDAspectchangeScrollSpeed.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);
    	
    	// May return null, in which case the round ends without running anything and without
    	// notifying MSDCoordinator.
    	MSDMethod MSDm = strategy.chooseMethod(monitoringEnabled, executingEnabled, coldViolation, hotViolation);
    	if(MSDm != null){
    		// The play-out debugger hears of the event before it runs and of the round's end after.
    		MSDCoordinator.wrapperCallPoint(MSDm);
    		// Selects the dispatch method by messageID; an ID with no case here runs nothing, but
    		// wrapperCallPoint is still called with the method and then with null.
    		switch(MSDm.messageID){
    			case 0: //dispatchBlinkerStop
    				// The casts assume the strategy supplies a source and target of these types; a
    				// mismatch ends the round with a ClassCastException, which coordinate lets
    				// through after clearing lock.
    				dispatchBlinkerStop((Blinker)MSDm.sourceInstance, (BlinkerTickerTimer)MSDm.targetInstance);
    				break;
    			case 2: //dispatchBlinkerBlinkingStarted
    				dispatchBlinkerBlinkingStarted((Blinker)MSDm.sourceInstance, (RSSDisplayFrame)MSDm.targetInstance);
    				break;
    			case 3: //dispatchScrollTickerTimerMove
    				dispatchScrollTickerTimerMove((ScrollTickerTimer)MSDm.sourceInstance, (RSSDisplay)MSDm.targetInstance);
    				break;
    			case 4: //dispatchRSSDisplayFrameSetInterval
    				// The first argument is cast to Integer and unboxed to the int parameter, so a
    				// null there would throw NullPointerException.
    				dispatchRSSDisplayFrameSetInterval((RSSDisplayFrame)MSDm.sourceInstance, (ScrollTickerTimer)MSDm.targetInstance, (Integer)MSDm.args.get(0));
    				break;
    			case 5: //dispatchBlinkerSetInterval
    				dispatchBlinkerSetInterval((Blinker)MSDm.sourceInstance, (BlinkerTickerTimer)MSDm.targetInstance, (Integer)MSDm.args.get(0));
    				break;
    			case 6: //dispatchPopupListenerMaybeShowPopup
    				dispatchPopupListenerMaybeShowPopup((PopupListener)MSDm.sourceInstance, (PopupListener)MSDm.targetInstance, (MouseEvent)MSDm.args.get(0));
    				break;
    			case 7: //dispatchBlinkerBlinkingEnded
    				dispatchBlinkerBlinkingEnded((Blinker)MSDm.sourceInstance, (RSSDisplayFrame)MSDm.targetInstance);
    				break;
    			case 8: //dispatchRSSDisplayFrameInit
    				// The arguments are read by position: index 0 is the site list and index 1 is
    				// the address, the same order as init(sites, address).
    				dispatchRSSDisplayFrameInit((RSSDisplayFrame)MSDm.sourceInstance, (RSSDisplayFrame)MSDm.targetInstance, (RSSList) MSDm.args.get(0), (String) MSDm.args.get(1));
    				break;
    			case 9: //dispatchBlinkerTickerTimerSwitchColor
    				dispatchBlinkerTickerTimerSwitchColor((BlinkerTickerTimer)MSDm.sourceInstance, (Blinker)MSDm.targetInstance);
    				break;
    			case 12: //dispatchAbstractTickerTimerTick
    				dispatchAbstractTickerTimerTick((AbstractTickerTimer)MSDm.sourceInstance, (AbstractTickerTimer) MSDm.targetInstance);
    				break;
    			case 15: //dispatchRSSDisplayFrameNew
    				dispatchRSSDisplayFrameNew((RSSDisplayFrame)MSDm.sourceInstance, (RSSFeedTickerTimer)MSDm.targetInstance, (Integer) MSDm.args.get(0));
    				break;
    			case 16: //dispatchBlinkerNew
    				dispatchBlinkerNew((Blinker)MSDm.sourceInstance, (BlinkerTickerTimer)MSDm.targetInstance);
    				break;
    			case 17: //dispatchRSSDisplayFrameStartFeed
    				dispatchRSSDisplayFrameStartFeed((RSSDisplayFrame)MSDm.sourceInstance, (RSSFeedTickerTimer)MSDm.targetInstance);
    				break;
    			case 18: //dispatchNewsTickerAppStart
    				dispatchNewsTickerAppStart((NewsTickerApp)MSDm.sourceInstance, (RSSDisplayFrame)MSDm.targetInstance);
    				break;
    			case 19:  //dispatchBlinkerTickerTimerStart
    				dispatchBlinkerTickerTimerStart((BlinkerTickerTimer)MSDm.sourceInstance, (BlinkerTickerTimer)MSDm.targetInstance);
    				break;
    			case 21: //dispatchRSSDisplayFrameStartScroll
    				dispatchRSSDisplayFrameStartScroll((RSSDisplayFrame)MSDm.sourceInstance, (ScrollTickerTimer)MSDm.targetInstance);
    				break;
    			case 23: //dispatchBlinkerSetBlinking
    				dispatchBlinkerSetBlinking((Blinker)MSDm.sourceInstance, (Blinker)MSDm.targetInstance);
    				break;
    			case 25: //dispatchPopupListenerForbidden
    				dispatchPopupListenerForbidden((PopupListener)MSDm.sourceInstance, (PopupListener)MSDm.targetInstance);
    				break;
    		}
    		MSDCoordinator.wrapperCallPoint(null);
    		
    	}
    }

	/**
	 * Returns the single instance made when the class was initialised; if that failed, the stored
	 * cause is attached to the NoAspectBoundException instead.
	 */
	public static MSDCoordinatorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Holds the Throwable caught while creating the instance; only aspectOf reads it.
	 */
	private static Throwable ajc$initFailureCause;

	/**
	 * Set once by ajc$postClinit, and stays null when construction failed.
	 */
	public static MSDCoordinatorAspect ajc$perSingletonInstance;

	static {
		// Any Throwable from creating the instance is kept rather than rethrown, so the class
		// still loads and the failure surfaces at the first aspectOf call.
		try {
			ajc$postClinit();
		} catch (Throwable throwable) {
			ajc$initFailureCause = throwable;
		}
	}

	/**
	 * Creating the instance also runs the field initialisers, which set strategy to a new
	 * CoordinatorStrategyNaiveImpl, lock to false and counter to 0.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new MSDCoordinatorAspect();
	}
}
