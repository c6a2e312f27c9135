package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class PopupListener extends MouseAdapter {
    JPopupMenu popup;

    PopupListener(JPopupMenu popupMenu) {
        popup = popupMenu;
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Opens the menu at the pointer, relative to the component that got the event, and only when
     * the platform marks this event as the popup trigger.
     */
    public void maybeShowPopup(MouseEvent e) {
        if (e.isPopupTrigger()) {
            popup.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    public void forbbiden() {
    };

    public void forbidden() {
    };

}
