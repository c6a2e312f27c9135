/*
 * A mouse listener whose only visible action is to show a popup menu when the right button or the
 * platform's popup trigger is used, and which reports each call to mouseReleased, maybeShowPopup
 * and forbidden to two aspect singletons. Each of those three methods builds a JoinPoint from a
 * descriptor prepared once at class load and runs its work through MSDAspectShowPopup. It then
 * passes the join point to MSDCoordinatorAspect in a finally block, so the coordinator is told of
 * the call even when the earlier step throws. mouseReleased has no body of its own beyond these
 * calls. The two Wrapper methods forward to static methods of MSDCoordinatorAspect.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDAspectShowPopup;
import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects.MSDCoordinatorAspect;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PopupListener extends MouseAdapter {
    /**
     * Set once by the constructor and shown by maybeShowPopup; a null menu makes maybeShowPopup
     * throw NullPointerException on any right-button or trigger event.
     */
    JPopupMenu popup;

    // join point descriptors of mouseReleased, maybeShowPopup and forbidden
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;

    static {
        // The descriptors are built once here, so each call only binds its receiver and arguments
        // to a shared static part.
        Factory factory = new Factory("PopupListener.java", PopupListener.class);
        String type = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener";
        // A modifier string of "1" is public in java.lang.reflect.Modifier terms; parameter types
        // and names are colon-terminated lists, and the exception list is empty.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "mouseReleased", type,
                "java.awt.event.MouseEvent:", "e:", "", "void"), 18);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "maybeShowPopup", type,
                "java.awt.event.MouseEvent:", "e:", "", "void"), 28);
        // forbidden takes no arguments, so its parameter type and name lists are empty.
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "forbidden", type,
                "", "", "", "void"), 37);
    }

    PopupListener(JPopupMenu popupMenu) {
        popup = popupMenu;
    }

    /**
     * Presses do nothing in this listener.
     */
    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
        // The join point binds this as both caller and target and e as its only argument; it is
        // built before the try so the finally block can use it.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, e);
        try {
            // All handling of a release is delegated to MSDAspectShowPopup.
            MSDAspectShowPopup.aspectOf().changeEnv_PopupListener_mouseReleased(this, e);
        } finally {
            // Runs whether or not the call above returns normally; an exception from it still
            // propagates after the coordinator is notified.
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
        }
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Opens the menu at the pointer, relative to the component that got the event, when the
     * platform marks this event as the popup trigger or it is the right button's (on X11 the
     * trigger is the press, and only the release reaches here).
     */
    public void maybeShowPopup(MouseEvent e) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, e);
        try {
            try {
                // isPopupTrigger depends on the platform, so the right-button check makes a
                // right-click open the menu on every platform.
                if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
                    // The coordinates are relative to the component that got the event, so the
                    // menu opens where the pointer is.
                    popup.show(e.getComponent(), e.getX(), e.getY());
                }
            } finally {
                // The inner finally notifies MSDAspectShowPopup after the show attempt, even if
                // show throws, and always before the outer finally reaches the coordinator.
                MSDAspectShowPopup.aspectOf().changePopupListener_PopupListener_maybeShowPopup(this, e);
            }
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
        }
    }

    public void forbbiden() {
    };

    public void forbidden() {
        // No arguments are bound, only this as caller and target.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            MSDAspectShowPopup.aspectOf().changePopupListener_PopupListener_forbidden(this);
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
        }
    };

    /**
     * The lifeline name that the runtime's monitor reads from each bound instance.
     */
    public String getName() {
        // Gives "PopupListener" for this class itself and the subclass's simple name for any
        // subclass.
        return getClass().getSimpleName();
    }

    /**
     * Inter-type declarations delegating to the coordinator aspect.
     */
    @ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener", name = "WrappermaybeShowPopup", modifiers = 1)
    public void WrappermaybeShowPopup(PopupListener popupListener, MouseEvent e) {
        // Passes this as the receiver together with the given listener, and the two need not be
        // the same object.
        MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_PopupListener$WrappermaybeShowPopup(this,
                popupListener, e);
    }

    @ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener", name = "Wrapperforbidden", modifiers = 1)
    public void Wrapperforbidden(PopupListener popupListener) {
        // Like WrappermaybeShowPopup, but with no event argument.
        MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_rssnewsticker_PopupListener$Wrapperforbidden(this,
                popupListener);
    }

}
