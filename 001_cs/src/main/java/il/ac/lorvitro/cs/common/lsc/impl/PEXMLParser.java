package il.ac.lorvitro.cs.common.lsc.impl;

import java.util.Iterator;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PEXMLParser {
	/**
	 * Utility iterator for all children of a given node with a given element name element
	 *
	 */
	public static class NodeIterator implements Iterator<Node> {
		/**
		 * i is the index of the last returned child, -1 before the first. next_i is the index of
		 * the match found by the last hasNext.
		 */
		private NodeList all_children;
		private String child_name;
		private int i;
		private int next_i;
		
		public NodeIterator(Node father, String child_name) {
			all_children = father.getChildNodes();
			this.child_name = child_name;
			this.i = -1;
			this.next_i = -1;
		}
		
		/**
		 * Always rescans from i + 1 without advancing i, so repeated calls give the same answer.
		 */
		public boolean hasNext() {
			// find next matching node
			next_i = i + 1;
			while (next_i < all_children.getLength()) {
				Node cont = all_children.item(next_i);
				if (cont.getNodeType() == Node.ELEMENT_NODE) {
					if (cont.getNodeName().compareTo(child_name) == 0) {
						return true;
					}
				}
				next_i++;
			}
			// didn't find any next child
			return false;
		}

		public Node next() {
			// If hasNext was not called since the last next, next_i still equals i, so the search
			// runs here. When nothing is left it returns null instead of throwing.
			if ((next_i == i)  &&  (!hasNext())) {
				return null;
			}
			// After a failed hasNext, next_i equals the child count, and item of that index
			// returns null.
			i = next_i;
			return all_children.item(i);
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
		
	}
	
	/**
	 * Looks up a node by element name. For performance reasons, 
	 * NodeIterator should be used in case of more than one possible
	 * match for this pattern.
	 * @param node a node
	 * @param name pattern of node element name to be found
	 * @return either the first matching node's descendent or null if can't find any matching node
	 */
	public static Node findChild(Node node, String name) {
		return findChild(node, name, Node.ELEMENT_NODE);
	}

	/**
	 * Looks up a node by node type and name
	 * @param node a node
	 * @param name pattern of node name to be found
	 * @param type node type pattern
	 * @return either the first matching node's descendent or null if can't find any matching node
	 */
	public static Node findChild(Node node, String name, int type) {
		// Only direct children are scanned, and the first match in document order is returned.
		NodeList childs = node.getChildNodes();
		for (int i=0; i<childs.getLength(); i++){
			int NodeType = childs.item(i).getNodeType();
			String NodeName = childs.item(i).getNodeName();
			if(NodeType==type && NodeName.equals(name)){
				return childs.item(i);
			}
		}
		return null;
	}
	
	/**
	 * Finds a node's child element by name and return its text content
	 * (that is first TEXT_NODE child). If there is more than one child node
	 * with a given name, only text from the first child will be returned.
	 * @param node parent node
	 * @param name pattern for the name of the child node's element
	 * @return a child node's text or null if there are no matching child nodes
	 */
	public static String getChildText(Node node, String name) {
		Node child = findChild(node, name);
		if (child == null) {
			return null;
		}
		
		return getText(child);
	}
	
	/**
	 * Return a node's text. If a node has more than one TEXT_NODE child, 
	 * the first one will be returned.
	 * @param node a node from which text will be retrieved
	 * @return text from the child node of type TEXT_NODE or null if there is no such child node
	 */
	public static String getText(Node node){
		// DOM names text nodes "#text", so this returns only the first direct text child. Text
		// split over several nodes, or held in CDATA, is not joined or found.
		Node text_node = findChild(node, "#text", Node.TEXT_NODE);
		if (text_node == null) {
			return null;
		}
		return text_node.getNodeValue();
	}
		
}
