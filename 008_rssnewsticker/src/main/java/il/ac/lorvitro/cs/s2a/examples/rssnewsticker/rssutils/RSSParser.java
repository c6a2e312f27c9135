package il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads an RSS 2.0 feed (channel title, item titles and links) from a file: or http: address.
 */
public class RSSParser {

	/**
	 * Never null: a feed that cannot be read or parsed gives an empty list whose title says so.
	 */
	public static RSSList getRSSItemList(String address) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document;
			InputStream in = new URL(address).openStream();
			try {
				document = factory.newDocumentBuilder().parse(in);
			} finally {
				in.close();
			}
			Element channel = (Element) document.getElementsByTagName("channel").item(0);
			RSSList list = new RSSList(childText(channel, "title"));
			NodeList items = channel.getElementsByTagName("item");
			for (int i = 0; i < items.getLength(); i++) {
				Element item = (Element) items.item(i);
				list.add(new RSSItem(childText(item, "title"), childText(item, "link")));
			}
			return list;
		} catch (Exception e) {
			return new RSSList("Cannot read the RSS feed " + address + " (" + e + ")");
		}
	}

	private static String childText(Element parent, String name) {
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (name.equals(children.item(i).getNodeName())) {
				return children.item(i).getTextContent().trim();
			}
		}
		return "";
	}
}
