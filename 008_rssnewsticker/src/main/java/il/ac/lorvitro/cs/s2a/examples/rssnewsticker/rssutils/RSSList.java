package il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The items of one feed, in the feed's order, with the feed's title.
 */
public class RSSList {
	private final String title;
	private final ArrayList<RSSItem> items = new ArrayList<RSSItem>();

	public RSSList(String title) {
		this.title = title;
	}

	void add(RSSItem item) {
		items.add(item);
	}

	public String getTitle() {
		return title;
	}

	public Iterator<RSSItem> getIterator() {
		return items.iterator();
	}
}
