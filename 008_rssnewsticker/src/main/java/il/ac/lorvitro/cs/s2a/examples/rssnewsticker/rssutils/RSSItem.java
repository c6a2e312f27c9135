package il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils;

/**
 * One news item of a feed: its headline and the address it links to.
 */
public class RSSItem {
	private final String title;
	private final String link;

	public RSSItem(String title, String link) {
		this.title = title;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public Object getLink() {
		return link;
	}
}
