package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import java.awt.Graphics;

/**
 * A vertical news ticker (where news stories are on top of each other and not side-by-side).
 * 
 */
public class VerticalRSSDisplay extends RSSDisplay {
	private static final long serialVersionUID = 1L;

	public VerticalRSSDisplay() {
		setSize(300, 80);
	}
	
	/**
	 * Draw all captions into the offscreen image, copy the offscreen 
	 * image to the onscreen image, then erase the offscreen image for 
	 * the next frame. The offscreen image is used as a drawing buffer.
	 */
	@Override
	public void paint(Graphics g) {
		int i = 0, y = xx, sl;
		selected = -1;
		boolean sel = false;
        int th = (fm != null) ? fm.getHeight() : 0;
        int yh = (th + 5) * ntext;   /* Height of all displayable news items */
        while (captions[i] != null && y < getHeight()) {
            sl = fm.stringWidth(captions[i]);

            offscr.setColor(fgcolor);
            if (mouse_y >= y && mouse_y <= y + th && mouse_x <= 20 + sl && mouse_x >= 20) {
                offscr.setColor(accolor);
                offscr.drawLine(20, y + 2, 20 + sl, y + 2);
                sel = true;
                selected = i;
            }
            offscr.drawString(captions[i], 20, y);
            // Rows are one font height plus a 5 pixel gap apart, so a 15 pixel font gives 20
            // pixels per row.
            y += th + 5;
            // Wrapping the index repeats the captions from the first one until the rows pass the
            // bottom edge.
            if (++i >= ntext) i = 0;
        }

        if (sel) {
            setCursor(RSSDisplay.HAND);
        } else {
            setCursor(RSSDisplay.DEFAULT);
        }
        g.drawImage(offscrImg, 0, 0, this);
        // Clearing happens after the copy so the next frame starts from the background color.
        offscr.setColor(bgcolor);
        offscr.fillRect(0, 0, getWidth(), getHeight());

        xx--;
        if (xx < -yh) xx = 0;	
	}
}
