/*
 * Fetches the list for one address on its own thread, waits two seconds, then hands the list to
 * the frame's setRSSCaptions; an interrupted wait only prints a stack trace and still delivers the
 * list.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSList;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSParser;

public class RSSFeedThread extends Thread {

	String address;

	RSSDisplayFrame rssDisplayFrame;

	public RSSFeedThread(String address, RSSDisplayFrame rssDisplayFrame) {
		this.address = address;
		this.rssDisplayFrame = rssDisplayFrame;
	}

	public void run() {
		RSSList rssList = RSSParser.getRSSItemList(address);

		try {
			sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		rssDisplayFrame.setRSSCaptions(rssList);
	}

}
