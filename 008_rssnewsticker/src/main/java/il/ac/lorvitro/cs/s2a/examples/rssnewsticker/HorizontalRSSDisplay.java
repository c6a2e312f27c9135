/*
 * Paints a horizontal ticker of RSS captions that moves one pixel left on each repaint. Any
 * caption under the mouse pointer is underlined in the accent colour and recorded as selected.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import java.awt.Graphics;

public class HorizontalRSSDisplay extends RSSDisplay {

	private static final long serialVersionUID = 1L;

	public HorizontalRSSDisplay() {
		super();
		setSize(WIDTH, HEIGHT);
	}

	/**
	 * This method repaints the exact panel. It is invoked every time when the
	 * graphics context should be updated.
	 */
	public void paint(Graphics g) {
		// h is the text baseline, centred vertically; for example, HEIGHT 40 and fontsize 12 give
		// h = 26.
		int c = 0, i = xx, h = (HEIGHT + fontsize) / 2;
		selected = -1;
		boolean f = false;
		// The loop always ends: i grows by at least 20 per caption, and a null caption stops it at
		// once.
		while (captions[c] != null && i < WIDTH) {
			int w = fm.stringWidth(captions[c]);
			offscr.setColor(fgcolor);
			// The hit box spans the caption's width and runs from fontsize pixels above the
			// baseline down to it.
			if (mouse_x >= i && mouse_x <= i + w && mouse_y <= h && mouse_y >= h - fontsize) {
				offscr.setColor(accolor);
				offscr.drawLine(i, h + 2, i + w, h + 2);
				f = true;
				selected = c;
			}
			offscr.drawString(captions[c], i, h);
			i += w + 20;
			++c;
			// Wrapping c to 0 repeats the captions, so the strip is filled even when the list is
			// shorter than the panel.
			if (c >= ntext)
				c = 0;
		}
		if (f)
			setCursor(HAND);
		else
			setCursor(DEFAULT);

		// The frame drawn above is shown first; the off-screen image is then cleared so the next
		// paint starts from a blank background.
		g.drawImage(offscrImg, 0, 0, this);
		offscr.setColor(bgcolor);
		offscr.fillRect(0, 0, WIDTH, HEIGHT);
		xx--;
		// After a full text width has scrolled off to the left, the offset resets to 0.
		if (xx < -text_width)
			xx = 0;
	}
}
