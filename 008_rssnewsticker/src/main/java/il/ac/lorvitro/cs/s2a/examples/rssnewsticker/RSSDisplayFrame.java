/*
 * Shows an RSS feed as a scrolling ticker window built from one display panel, one scroll timer
 * and one blinker strip, all three rebuilt together whenever the scroll direction changes. The
 * constructor only sets the title and passes the frame, list and address to aspect advice.
 * rssDisplay, scrollingTimer and blinker are assigned only in changeOrientation, which init
 * reaches, so start, actionPerformed and updateRSSCaptions rely on init having run first. Menu
 * commands arrive in actionPerformed, and feed refreshes go through updateRSSCaptions, which
 * starts an RSSFeedThread that later calls setRSSCaptions back on this frame. Advised calls sit in
 * nested try/finally blocks, so the specific advice and then the coordinator advice run even when
 * the call throws.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectBlinking;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectFrameInit;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectchangeScrollSpeed;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSList;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RSSDisplayFrame extends JFrame implements ActionListener {

	/**
	 * The MI_ strings are the action commands set on the popup menu items and compared in
	 * actionPerformed, so each item's command and its branch there must use the same constant.
	 */
	private static final String MI_VERTICAL = "vertical";

	public static final String MI_HORIZONTAL = "horizontal";

	private static final String MI_SLOW = "slow";

	private static final String MI_FAST = "fast";

	private static final String MI_MEDIUM = "medium";

	private static final String MI_SETRSS = "setrss";

	private static final String MI_ABOUT = "about";

	/**
	 * Delay given to the ScrollTickerTimer built for the horizontal display; the vertical display
	 * gets VERTICAL_SPEED instead.
	 */
	private static final int HORIZONTAL_SPEED = 25;

	private static final int VERTICAL_SPEED = 35;

	/**
	 * HOR and VER are the only values stored in orientation; changeOrientation treats any argument
	 * other than HOR as vertical.
	 */
	public static final int HOR = 0;

	private static final int VER = 1;

	private static final long serialVersionUID = 1L;

	/**
	 * Static, so it is shared by every frame; init, updateRSSCaptions and openSetRSSFeedDialog
	 * (through updateRSSCaptions) overwrite it, and it seeds the feed dialog and the no-argument
	 * refresh.
	 */
	public static String currentAddress;

	/**
	 * Null until the first changeOrientation call, which uses that null to skip tearing down a
	 * previous display.
	 */
	private RSSDisplay rssDisplay;

	private ScrollTickerTimer scrollingTimer;

	/**
	 * Last list shown; changeOrientation reapplies it to each newly built display.
	 */
	private RSSList currentList;

	/**
	 * Created once by initPopupMenu and added both to the frame and to every display that
	 * changeOrientation builds.
	 */
	private MouseListener popupListener;

	private int orientation;

	/**
	 * Rebuilt along with the display on every orientation change, so callers must read the field
	 * each time rather than keep an old reference.
	 */
	private Blinker blinker;

	/**
	 * ajc$tjp_0 describes the execution of init, ajc$tjp_1, 3 and 4 the scroll timer start calls,
	 * ajc$tjp_2 the stop call, ajc$tjp_5 the startBlinking call and ajc$tjp_6 the execution of
	 * setScrollingSpeed; each is handed to Factory.makeJP at its matching site.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;

	private static final JoinPoint.StaticPart ajc$tjp_1;

	private static final JoinPoint.StaticPart ajc$tjp_2;

	private static final JoinPoint.StaticPart ajc$tjp_3;

	private static final JoinPoint.StaticPart ajc$tjp_4;

	private static final JoinPoint.StaticPart ajc$tjp_5;

	private static final JoinPoint.StaticPart ajc$tjp_6;

	// Static join point descriptors used by the woven MSD aspect advice
	static {
		try {
			Factory factory = new Factory("RSSDisplayFrame.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame"));
			ajc$tjp_0 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "init", "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame",
							"il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSList:java.lang.String:",
							"list:address:", "", "void"), 53);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "start", "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer",
							"", "", "", "void"), 76);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "stop", "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer",
							"", "", "", "void"), 85);
			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "start", "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer",
							"", "", "", "void"), 103);
			ajc$tjp_4 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "start", "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.ScrollTickerTimer",
							"", "", "", "void"), 110);
			ajc$tjp_5 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "startBlinking", "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.Blinker",
							"", "", "", "void"), 196);
			ajc$tjp_6 = factory.makeSJP("method-execution",
					factory.makeMethodSig("2", "setScrollingSpeed",
							"il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame", "java.lang.String:", "speed:",
							"", "void"), 199);
		} catch (Throwable thrown) {
			// Any failure while building the descriptors, checked or not, propagates unchanged, so
			// the class fails to initialise.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * rssList must be non-null, since its title is read while building the window title before
	 * anything else runs.
	 */
	public RSSDisplayFrame(RSSList rssList, String address) {

		super("NewsTicker: " + rssList.getTitle());
		MSDAspectFrameInit.aspectOf()
				.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectFrameInit$3$8c95dd38(this,
						rssList, address);
	}

	/**
	 * Order matters: initPopupMenu must run before changeOrientation, because changeOrientation
	 * attaches popupListener to the new display, and while that field is still null Swing ignores
	 * the add and the display gets no right-click menu.
	 */
	public void init(RSSList rssList, String address) {
		// Built before the body so the coordinator advice in the outer finally receives this
		// call's join point.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, rssList, address);
		try {
			try {
				// Provisional size only; changeOrientation below resizes the frame from the
				// display's own dimensions.
				setSize(502, 50);
				currentList = rssList;
				currentAddress = address;

				setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				setResizable(false);
				getContentPane().setForeground(Color.black);
				this.setVisible(true);

				initPopupMenu();
				changeOrientation(HOR);
				// Makes this frame the single static target that every RSSFeedTickerTimer tick
				// refreshes.
				RSSFeedTickerTimer.setFrame(this);
			} finally {
				// Runs even if the body throws, and always before the coordinator advice in the
				// outer finally.
				MSDAspectFrameInit.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectFrameInit$7$4f586e0(this,
								rssList, address);
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Also called by RSSFeedThread from its own thread once a fetch finishes, and by
	 * changeOrientation to fill a freshly built display.
	 */
	public void setRSSCaptions(RSSList rssList) {
		currentList = rssList;
		rssDisplay.setCaptions(rssList);
		this.setTitle(rssList.getTitle());
	}

	public void start() {
		// The field is read once so the join point, the start call and the advice all see the same
		// timer object.
		ScrollTickerTimer timer = this.scrollingTimer;
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, timer);
		try {
			try {
				timer.start();
			} finally {
				MSDAspectchangeScrollSpeed.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$2$94021213(this,
								timer);
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Commands are tested one after another; a speed command stops the timer and then runs
	 * setScrollingSpeed, while a direction command rebuilds the display and starts the new timer.
	 * For example, choosing vertical while horizontal calls changeOrientation(VER), which stops
	 * the old timer and builds one with delay 35, and that new timer is then started.
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if ((command.equals(MI_SLOW)) || (command.equals(MI_MEDIUM))
				|| (command.equals(MI_FAST))) {
			ScrollTickerTimer timer = this.scrollingTimer;
			JoinPoint point = Factory.makeJP(ajc$tjp_2, this, timer);
			try {
				try {
					timer.stop();
				} finally {
					MSDAspectchangeScrollSpeed.aspectOf()
							.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$1$5626e3f9(this,
									timer);
				}
			} finally {
				MSDCoordinatorAspect.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
			}
			// The command string itself, such as "fast", is passed on as the speed value.
			setScrollingSpeed(e.getActionCommand());
		}
		if (command.equals(MI_SETRSS)) {
			openSetRSSFeedDialog();
		}
		if (command.equals(MI_ABOUT)) {
			String msg = "RSS News Ticker\n"
					+ "Constructed using the S2A Compiler, September 2006\n"
					+ "http://s2a.example/";
			JOptionPane.showMessageDialog(this, msg, "About RSS News Ticker",
					JOptionPane.INFORMATION_MESSAGE);
		}
		if (command.equals(MI_HORIZONTAL)) {
			// Choosing the current direction returns at once, with no rebuild and no timer
			// restart.
			if (orientation == HOR) {
				return;
			}
			changeOrientation(HOR);
			ScrollTickerTimer timer = this.scrollingTimer;
			JoinPoint point = Factory.makeJP(ajc$tjp_3, this, timer);
			try {
				try {
					timer.start();
				} finally {
					MSDAspectchangeScrollSpeed.aspectOf()
							.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$2$94021213(this,
									timer);
				}
			} finally {
				MSDCoordinatorAspect.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
			}
		}
		if (command.equals(MI_VERTICAL)) {
			if (orientation == VER) {
				return;
			}
			changeOrientation(VER);
			ScrollTickerTimer timer = this.scrollingTimer;
			JoinPoint point = Factory.makeJP(ajc$tjp_4, this, timer);
			try {
				try {
					timer.start();
				} finally {
					MSDAspectchangeScrollSpeed.aspectOf()
							.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$2$94021213(this,
									timer);
				}
			} finally {
				MSDCoordinatorAspect.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
			}
		}
	}

	/**
	 * Re-fetches whatever address is current; RSSFeedTickerTimer.tick calls this.
	 */
	public void updateRSSCaptions() {
		updateRSSCaptions(currentAddress);
	}

	public void blinkingStarted() {

	}

	public void blinkingEnded() {
		blinker.setBackground(Color.green);
	}

	RSSDisplay getRSSDisplay() {
		return rssDisplay;
	}

	/**
	 * Every item reports back to this frame through its action command; the menu is shown by the
	 * PopupListener stored in popupListener.
	 */
	private JPopupMenu initPopupMenu() {
		JPopupMenu menu = new JPopupMenu();

		JMenuItem menuItem = new JMenuItem("Set RSS Feed...");
		menuItem.addActionListener(this);
		menuItem.setActionCommand(MI_SETRSS);
		menu.add(menuItem);

		menu.addSeparator();

		JMenu submenu = new JMenu("Scroll Direction");
		JMenuItem menuItemHorizontal = new JMenuItem("Horizontal");
		JMenuItem menuItemVertical = new JMenuItem("Vertical");

		menuItemHorizontal.addActionListener(this);
		menuItemVertical.addActionListener(this);
		menuItemHorizontal.setActionCommand(MI_HORIZONTAL);
		menuItemVertical.setActionCommand(MI_VERTICAL);

		submenu.add(menuItemHorizontal);
		submenu.add(menuItemVertical);

		menu.add(submenu);

		JMenu submenuScroll = new JMenu("Scroll Speed");
		JMenuItem menuItemSlow = new JMenuItem("Slow");
		JMenuItem menuItemMedium = new JMenuItem("Medium");
		JMenuItem menuItemFast = new JMenuItem("Fast");

		menuItemSlow.addActionListener(this);
		menuItemMedium.addActionListener(this);
		menuItemFast.addActionListener(this);
		menuItemSlow.setActionCommand(MI_SLOW);
		menuItemMedium.setActionCommand(MI_MEDIUM);
		menuItemFast.setActionCommand(MI_FAST);
		submenuScroll.add(menuItemSlow);
		submenuScroll.add(menuItemMedium);
		submenuScroll.add(menuItemFast);

		menu.add(submenuScroll);

		menu.addSeparator();

		JMenuItem menuItemAbout = new JMenuItem("About...");
		menuItemAbout.addActionListener(this);
		menuItemAbout.setActionCommand(MI_ABOUT);

		menu.add(menuItemAbout);

		popupListener = new PopupListener(menu);
		addMouseListener(popupListener);
		return menu;
	}

	private void openSetRSSFeedDialog() {
		Object obj = JOptionPane.showInputDialog(this, "Site: ", "Set RSS Feed",
				JOptionPane.PLAIN_MESSAGE, null, null, currentAddress);
		// Cancelling the dialog returns null and leaves the current feed unchanged.
		if (obj == null) {
			return;
		}
		String address = (String) obj;
		// An empty entry is also ignored, but whitespace-only text passes through and is fetched.
		if (address.length() <= 0) {
			return;
		}
		updateRSSCaptions(address);
	}

	/**
	 * currentAddress is set before the fetch starts, so the new address stays current even if that
	 * fetch fails; the fetch runs on its own thread, and blinking starts at once without waiting
	 * for it.
	 */
	private void updateRSSCaptions(String address) {

		currentAddress = address;
		RSSFeedThread t = new RSSFeedThread(address, this);
		t.start();

		Blinker currentBlinker = this.blinker;
		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, currentBlinker);
		try {
			try {
				currentBlinker.startBlinking();
			} finally {
				MSDAspectBlinking.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectBlinking$8$eafc1a99(this,
								currentBlinker);
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}

	}

	/**
	 * Its only work is passing the frame and the speed string to the scroll-speed advice and then
	 * to the coordinator advice.
	 */
	private void setScrollingSpeed(String scrollSpeed) {
		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, scrollSpeed);
		try {
			MSDAspectchangeScrollSpeed.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectchangeScrollSpeed$3$8ea0e876(this,
							scrollSpeed);
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}

	/**
	 * Any value other than HOR builds the vertical display; the parameter shadows the field, so
	 * the field is updated through this.orientation.
	 */
	private void changeOrientation(int orientation) {
		// A null display means this is the first call, from init, and there is nothing to remove
		// or stop.
		if (rssDisplay != null) {
			remove(rssDisplay);
			remove(blinker);
			// The field is overwritten below and this frame keeps no other reference, so the old
			// timer is stopped here; the new one is not started in this method, but by
			// actionPerformed or start().
			scrollingTimer.stop();
		}
		if (orientation == HOR) {
			rssDisplay = new HorizontalRSSDisplay();
			this.orientation = HOR;
			scrollingTimer = new ScrollTickerTimer(HORIZONTAL_SPEED, rssDisplay);
			MSDEnv.setDisplay(rssDisplay);
		} else {
			rssDisplay = new VerticalRSSDisplay();
			this.orientation = VER;
			scrollingTimer = new ScrollTickerTimer(VERTICAL_SPEED, rssDisplay);
			MSDEnv.setDisplay(rssDisplay);
		}
		getContentPane().add(rssDisplay, BorderLayout.CENTER);
		// Refills the new display with the last list and resets the window title from it.
		setRSSCaptions(currentList);
		MSDEnv.setDisplay(rssDisplay);
		blinker = new Blinker();
		getContentPane().add(blinker, BorderLayout.PAGE_END);
		blinker.setSize(rssDisplay.getWidth(), 1);
		// The frame is sized from the display plus a fixed margin: a display 500 wide and 20 high
		// gives a 502 by 62 frame.
		setSize(rssDisplay.getWidth() + 2, rssDisplay.getHeight() + 42);
		setVisible(true);
		// The display fills the centre of the frame and receives mouse events over it itself, so
		// it needs its own popup listener.
		rssDisplay.addMouseListener(popupListener);
	}

	/**
	 * Always returns true.
	 */
	public boolean isRSSFrameActivated() {
		return true;
	}

	/**
	 * Each Wrapper method forwards this frame and its arguments to the same-named static method of
	 * MSDCoordinatorAspect and does nothing else; Wrapperstart is overloaded by timer type.
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame", name = "Wrapperinit", modifiers = 1)
	public void Wrapperinit(RSSDisplayFrame frame, RSSList rssList, String address) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_RSSDisplayFrame$Wrapperinit(this,
				frame, rssList, address);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame", name = "Wrappernew", modifiers = 1)
	public void Wrappernew(RSSFeedTickerTimer timer, int interval) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_RSSDisplayFrame$Wrappernew(this,
				timer, interval);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame", name = "WrappersetInterval", modifiers = 1)
	public void WrappersetInterval(ScrollTickerTimer timer, int interval) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_RSSDisplayFrame$WrappersetInterval(this,
				timer, interval);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame", name = "Wrapperstart", modifiers = 1)
	public void Wrapperstart(RSSFeedTickerTimer timer) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_RSSDisplayFrame$Wrapperstart(this,
				timer);
	}

	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame", name = "Wrapperstart", modifiers = 1)
	public void Wrapperstart(ScrollTickerTimer timer) {
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_RSSDisplayFrame$Wrapperstart(this,
				timer);
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
