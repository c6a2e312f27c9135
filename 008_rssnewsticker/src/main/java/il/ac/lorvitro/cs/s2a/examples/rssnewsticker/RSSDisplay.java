/*
 * An abstract Swing panel that holds up to MAX_SIZE feed captions with their links and opens a
 * clicked link in an external browser. setCaptions fills the parallel captions and url arrays from
 * an RSSList and sums their pixel widths using an off-screen image. Every mouse handler records
 * the last pointer position in mouse_x and mouse_y, and mouseClicked launches browserPath with
 * url[selected]. Drawing and the setting of selected happen elsewhere; move only requests a
 * repaint.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSItem;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.rssutils.RSSList;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;

import javax.swing.JPanel;

@SuppressWarnings("unchecked")
abstract public class RSSDisplay extends JPanel implements MouseListener, MouseMotionListener {
    private static final long serialVersionUID = 1L;
    /**
     * Caps how many captions are kept; later items in the list are dropped.
     */
    final static int MAX_SIZE = 100;
    final static Cursor HAND = new Cursor(Cursor.HAND_CURSOR);
    final static Cursor DEFAULT = new Cursor(Cursor.DEFAULT_CURSOR);
    final static int WIDTH = 500;
    final static int HEIGHT = 25;

    /**
     * Copied once when the panel is built, so later changes to NewsTickerApp.browserPath are not
     * seen.
     */
    String browserPath = NewsTickerApp.browserPath;
    /**
     * Parallel to url: index i holds the title and link of the same item, and entries from ntext
     * onward keep values from an earlier, longer list.
     */
    String[] captions = new String[MAX_SIZE];
    String[] url = new String[MAX_SIZE];
    Font font;
    FontMetrics fm;
    Color fgcolor, bgcolor, accolor;
    Image offscrImg;
    Graphics offscr;
    int xx, ntext, text_width, fontsize;
    /**
     * selected is -1 when no caption is chosen, which mouseClicked checks; no method here assigns
     * it.
     */
    int mouse_x, mouse_y, selected;

    public RSSDisplay() {
	// fontsize comes from the panel's default font, while captions are measured with the 12-point
	// font below.
	fontsize = getFont().getSize();
	fgcolor = Color.white;
	bgcolor = Color.black;
	accolor = Color.green;
	font = new Font("Times Roman", Font.PLAIN, 12);
	addMouseListener(this);
	addMouseMotionListener(this);
    }

    /**
     * Get captions from news list
     * @param list - list of RSS items
     */
    public void setCaptions(RSSList list) {
	// createImage returns null while the panel is not displayable, so this must run after the
	// panel is shown or getGraphics fails.
	offscrImg = createImage(getWidth(), getHeight());
	offscr = offscrImg.getGraphics();
	fm = offscr.getFontMetrics(font);
	xx = 0;
	text_width = ntext = 0;
	
       	for (Iterator i = list.getIterator(); i.hasNext() && ntext < MAX_SIZE; ) {
	    RSSItem item = (RSSItem)i.next();
	    captions[ntext] = item.getTitle();
            url[ntext] = item.getLink().toString();
            // Each caption adds its pixel width plus a 20-pixel gap, so captions 80 and 120 pixels
            // wide give a text_width of 220.
            text_width += fm.stringWidth(captions[ntext]) + 20;
            ntext++;
        }

	// Parks the recorded pointer at minus the total width, far left of the panel, until a mouse
	// event sets a real position.
	mouse_x = mouse_y = -text_width;

    }

    public void update(Graphics g) {
	paint(g);
    }

    /**
     * Move caption text
     */
    public void move() {
	repaint();
    }

    /**
     * Process mouse click
     */
    public void mouseClicked(MouseEvent event) {
	// Right-button clicks never open a link.
	if (event.getButton() == MouseEvent.BUTTON3) {
	    return;
	}
	if (selected != -1 && url[selected] != null && isWebLink(url[selected])) {
	    try {
		// The array form hands the URL to the browser as a single argument with no shell parsing,
		// so spaces in it do not split it.
		String cmdarray[] = new String[2];
		cmdarray[0] = browserPath;
		cmdarray[1] = url[selected];
		Runtime.getRuntime().exec(cmdarray);
	    } catch(Exception e) {
		System.out.println(e.toString());
		System.out.println(e.getMessage());
	    }	
	}    
    }    

    /**
     * Check that a link is an http or https address
     */
    private static boolean isWebLink(String link) {
	return link.regionMatches(true, 0, "http://", 0, 7)
	    || link.regionMatches(true, 0, "https://", 0, 8);
    }

    /**
     * Process mouse enter
     */
    public void mouseEntered(MouseEvent evt) {
	// This and every mouse handler below only record the pointer position; none of them changes
	// selected.
	mouse_x = evt.getX();
	mouse_y = evt.getY();
    }

    /**
     * Process mouse move
     */
    public void mouseMoved(MouseEvent evt) {
	mouse_x = evt.getX();
	mouse_y = evt.getY();
    }

    /**
     * Process mouse exit
     */
    public void mouseExited(MouseEvent evt) {
	// On exit the recorded position may lie outside the panel's bounds.
	mouse_x = evt.getX();
	mouse_y = evt.getY();
    }

    /**
     * Process mouse press
     */
    public void mousePressed(MouseEvent event) {
	mouse_x = event.getX();
	mouse_y = event.getY();
    } 
    
    /**
     * Process mouse release
     */
    public void mouseReleased(MouseEvent event) {
	mouse_x = event.getX();
	mouse_y = event.getY();
     }    
    
    /**
     * Process mouse draging
     */
    public void mouseDragged(MouseEvent e) {
	mouse_x = e.getX();
	mouse_y = e.getY();
    }
}
