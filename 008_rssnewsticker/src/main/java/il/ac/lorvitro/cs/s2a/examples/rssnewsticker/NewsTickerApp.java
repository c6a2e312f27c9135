/*
 * Starts the news ticker. main reads optional proxy, browser and feed settings from a properties
 * file and then builds the GUI on the Swing event thread. The constructor loads the feed, creates
 * the display frame while reporting to the frame-init and coordinator aspects, and finally stores
 * the frame in MSDEnv.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectFrameInit;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSList;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSParser;

import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Entry point of the RSS news ticker. Reads the optional settings file, loads
 * the initial RSS feed and creates the display frame.
 */
public class NewsTickerApp {
	/**
	 * Used when the properties file is missing or has no non-empty rssAddress.
	 */
	private static final String DEFAULT_RSS_ADDRESS = "file:///E:/workspaces/wisdomAAA/NewsTickerJava/resources/edition_travel.rss.xml";
	private static final String PROPERTIES_FILE_NAME = "newsticker.properties";
	private static final String PROXY_HOST = "http.proxyHost";
	private static final String PROXY_PORT = "http.proxyPort";
	private static final String RSS_ADDRESS = "rssAddress";
	private static final String BROWSER_PATH = "browserPath";

	// join point descriptor of the RSSDisplayFrame constructor call
	private static final JoinPoint.StaticPart ajc$tjp_0;

	static {
		try {
			Factory factory = new Factory("NewsTickerApp.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.rssnewsticker.NewsTickerApp"));
			ajc$tjp_0 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1", "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.RSSDisplayFrame",
							"il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSList:java.lang.String:",
							"list:address:", ""), 71);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static String initialRSSAddress = null;

	/**
	 * Default browser command; main replaces it only with a non-empty browserPath property.
	 */
	static String browserPath = "C:\\Program Files\\Internet Explorer\\IEXPLORE.EXE";

	public static void main(String[] args) {
		Properties props = new Properties();
		String proxyHost = null;
		String proxyPort = null;
		// This local hides the static field, which is why the assignment below names
		// NewsTickerApp.browserPath explicitly.
		String browserPath = null;
		String rssAddress = null;
		// Any failure here, such as a missing file, leaves all four settings null, so the defaults
		// apply.
		try {
			FileInputStream f = new FileInputStream(PROPERTIES_FILE_NAME);
			try {
				props.load(f);
			} finally {
				// The stream is closed in a finally block so it is released even when load throws.
				f.close();
			}
			proxyHost = props.getProperty(PROXY_HOST);
			proxyPort = props.getProperty(PROXY_PORT);
			browserPath = props.getProperty(BROWSER_PATH);
			rssAddress = props.getProperty(RSS_ADDRESS);
			Properties systemProperties = System.getProperties();
			// Proxy settings go into the JVM system properties, where later HTTP connections read
			// them. Empty values are ignored.
			if (proxyHost != null && !proxyHost.isEmpty()) {
				systemProperties.put(PROXY_HOST, proxyHost);
			}
			if (proxyPort != null && !proxyPort.isEmpty()) {
				systemProperties.put(PROXY_PORT, proxyPort);
			}
			if (browserPath != null && !browserPath.isEmpty()) {
				NewsTickerApp.browserPath = browserPath;
			}
		} catch (Exception e) {
			// no properties file: defaults are used
		}

		// A missing or empty setting falls back to the default feed.
		if (rssAddress != null && !rssAddress.isEmpty()) {
			initialRSSAddress = rssAddress;
		} else {
			initialRSSAddress = DEFAULT_RSS_ADDRESS;
		}

		// The GUI is built on the Swing event thread instead of the main thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createAndShowGUI();
			}
		});
	}

	/**
	 * Reads the whole feed synchronously, so the constructor blocks until it is loaded.
	 */
	private static RSSList readRSS(String link) {
		return RSSParser.getRSSItemList(link);
	}

	private static void createAndShowGUI() {
		new NewsTickerApp();
	}

	/**
	 * The steps run in a fixed order: read the feed, build the frame, call the frame-init advice,
	 * call the coordinator advice, then store the frame. During those aspect calls, MSDEnv still
	 * holds the previous frame, which is null on the first run.
	 */
	NewsTickerApp() {
		RSSList list = readRSS(initialRSSAddress);
		String address = initialRSSAddress;
		// This is a constructor-call join point, so its target is null. Its arguments are the list
		// and address passed to RSSDisplayFrame.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, null, list, address);
		RSSDisplayFrame rssDisplayFrame;
		try {
			try {
				rssDisplayFrame = new RSSDisplayFrame(list, address);
			} finally {
				MSDAspectFrameInit.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectFrameInit$4$ac86f63a(this);
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
		// If building the frame throws, this line is skipped and MSDEnv keeps its old value.
		MSDEnv.setDisplayFrame(rssDisplayFrame);
	}

	/**
	 * The lifeline name that the runtime's monitor reads from each bound instance.
	 */
	public String getName() {
		// Returns "NewsTickerApp", the simple class name.
		return getClass().getSimpleName();
	}

	/**
	 * Inter-type declaration delegating to the coordinator aspect.
	 * 
	 * @param rSSDisplayFrame
	 */
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.NewsTickerApp", name = "Wrapperstart", modifiers = 1)
	public void Wrapperstart(RSSDisplayFrame rSSDisplayFrame) {
		// Passes this app as the first argument so the coordinator knows which instance is
		// involved.
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_NewsTickerApp$Wrapperstart(this,
				rSSDisplayFrame);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so the original throwable is thrown as it is.
		throw (T) thrown;
	}
}
