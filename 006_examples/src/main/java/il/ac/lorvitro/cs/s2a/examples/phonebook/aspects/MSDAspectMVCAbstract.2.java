package il.ac.lorvitro.cs.s2a.examples.phonebook.aspects;

import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ResultPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple.MessagePane;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;

import java.util.ArrayList;

import javax.swing.JButton;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Aspect that links the phonebook's view and model controllers. Its advice records
 * messages between the extended view, its panels, panes and controllers as cut state changes.
 */
@Aspect
public class MSDAspectMVCAbstract extends MSDAspect {
/**
     * After ExtendedViewController (caller) calls changeView on a MessagePane (receiver) with a state (symbolic_state), advances cut state 1
     */
    @After(value = "ExtendedViewController_MessagePane_changeView(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void onMessagePaneChangeView(Object caller, Object receiver, Integer symbolic_state) {

        // The arguments list is built before unification, so it is created even when the call is
        // then ignored.
        ArrayList args = this.getArgsList(symbolic_state);

        // The pointcuts name no types, so this advice sees changeView calls from any caller. The
        // cast assumes getUnifiable returns null or an instance of the class it was asked for;
        // anything else throws ClassCastException here.
        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        MessagePane messagePane = (MessagePane) this.getUnifiable(receiver, MessagePane.class);
        // The cut state changes only when both sides unify. A null from either side leaves it as
        // it was.
        if (messagePane != null && extendedViewController != null) {
            this.changeCutState(1, extendedViewController, messagePane, args);
        }
    }


    /**
     * Matches calls of arrangeEnabledButtons with the caller, the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(call(void arrangeEnabledButtons(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
            argNames = "caller,receiver,symbolic_state")
    void ExtendedViewController_PanelControl_arrangeEnabledButtons(Object caller, Object receiver, Integer symbolic_state) {
    }

    /**
     * After ExtendedViewController (caller) calls PanelControl.arrangeEnabledButtons (receiver) with a state (symbolic_state), advances cut state 21
     */
    @After(value = "ExtendedViewController_PanelControl_arrangeEnabledButtons(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void onPanelControlArrangeEnabledButtons(Object caller, Object receiver, Integer symbolic_state) {

        // @After runs whether arrangeEnabledButtons returns normally or throws, so cut state 21
        // advances in both cases.
        ArrayList args = this.getArgsList(symbolic_state);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        PanelControl panelControl = (PanelControl) this.getUnifiable(receiver, PanelControl.class);
        // The sender passed first is the calling ExtendedViewController and the receiver second.
        // Every two-party advice here keeps that sender-then-receiver order.
        if (panelControl != null && extendedViewController != null) {
            this.changeCutState(21, extendedViewController, panelControl, args);
        }
    }


    /**
     * Matches executions of actionPerformed with the executing object (receiver)
     */
    @Pointcut(value = "(execution(void actionPerformed(..)) && target(receiver))",
            argNames = "receiver")
    void env_ExtendedViewController_actionPerformed(Object receiver) {
    }

    /**
     * After an ExtendedViewController (receiver) performs an action from the environment, advances cut state 20
     */
    @After(value = "env_ExtendedViewController_actionPerformed(receiver)",
            argNames = "receiver")
            public void onExtendedViewControllerActionPerformed(Object receiver) {

        // This is matched on execution, not call, so the receiver is the object whose
        // actionPerformed runs, whatever triggered it.
        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(receiver, ExtendedViewController.class);
        if (extendedViewController != null) {
            // actionPerformed comes from the environment, so there is no caller object to record.
            // Sender and args are passed as null.
            this.changeCutState(20, null, extendedViewController, null);
        }
    }


    /**
     * Matches calls of clear with the caller and the receiver
     */
    @Pointcut(value = "(call(void clear(..)) && (target(receiver) && this(caller)))",
            argNames = "caller,receiver")
    void ExtendedViewController_MessagePane_clear(Object caller, Object receiver) {
    }

    /**
     * After ExtendedViewController (caller) clears a MessagePane (receiver), advances cut state 3
     */
    @After(value = "ExtendedViewController_MessagePane_clear(caller, receiver)",
            argNames = "caller,receiver")
            public void onMessagePaneClear(Object caller, Object receiver) {

        // Clear takes no bound argument here, so this advice passes null for args instead of
        // building a list.
        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        // The two clear pointcuts are identical, so every matched clear call runs both this advice
        // and onResultPaneClear. Only the type asked of getUnifiable for the receiver separates
        // them, so it decides whether cut state 3 or cut state 2 advances.
        MessagePane messagePane = (MessagePane) this.getUnifiable(receiver, MessagePane.class);
        if (messagePane != null && extendedViewController != null) {
            this.changeCutState(3, extendedViewController, messagePane, null);
        }
    }


    /**
     * Matches calls of clear with the caller and the receiver
     */
    @Pointcut(value = "(call(void clear(..)) && (target(receiver) && this(caller)))",
            argNames = "caller,receiver")
    void ExtendedViewController_ResultPane_clear(Object caller, Object receiver) {
    }

    /**
     * After ExtendedViewController (caller) clears a ResultPane (receiver), advances cut state 2
     */
    @After(value = "ExtendedViewController_ResultPane_clear(caller, receiver)",
            argNames = "caller,receiver")
            public void onResultPaneClear(Object caller, Object receiver) {

        // As with the other clear advice, the caller must unify to ExtendedViewController. Clear
        // calls from elsewhere change nothing.
        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        // This is the counterpart of onMessagePaneClear on the same clear call. Keep the two
        // receiver types distinct, or a single clear would advance both cut states.
        ResultPane resultPane = (ResultPane) this.getUnifiable(receiver, ResultPane.class);
        if (resultPane != null && extendedViewController != null) {
            this.changeCutState(2, extendedViewController, resultPane, null);
        }
    }


    /**
     * Matches calls of checkForEnabled with the caller, the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(call(void checkForEnabled(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
            argNames = "caller,receiver,symbolic_state")
    void ExtendedViewController_ExtendedInputPane_checkForEnabled(Object caller, Object receiver, Integer symbolic_state) {
    }

    /**
     * After ExtendedViewController (caller) calls checkForEnabled on an ExtendedInputPane (receiver) with a state (symbolic_state), advances cut state 4
     */
    @After(value = "ExtendedViewController_ExtendedInputPane_checkForEnabled(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void onExtendedInputPaneCheckForEnabled(Object caller, Object receiver, Integer symbolic_state) {

        // args(symbolic_state) limits matching to checkForEnabled calls with a single
        // Integer-compatible argument. Calls with any other argument list are not recorded.
        ArrayList args = this.getArgsList(symbolic_state);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        ExtendedInputPane extendedInputPane = (ExtendedInputPane) this.getUnifiable(receiver, ExtendedInputPane.class);
        if (extendedInputPane != null && extendedViewController != null) {
            this.changeCutState(4, extendedViewController, extendedInputPane, args);
        }
    }


    /**
     * Matches calls of setEnabled with the caller, the receiver and the boolean argument (exact_b5)
     */
    @Pointcut(value = "(call(void setEnabled(..)) && (target(receiver) && (this(caller) && args(exact_b5))))",
            argNames = "caller,receiver,exact_b5")
    void PanelControl_JButton_setEnabled(Object caller, Object receiver, Boolean exact_b5) {
    }

    /**
     * After PanelControl (caller) calls setEnabled on a JButton (receiver) with a boolean (exact_b5), advances cut state 5
     */
    @After(value = "PanelControl_JButton_setEnabled(caller, receiver, exact_b5)",
            argNames = "caller,receiver,exact_b5")
            public void onPanelControlJButtonSetEnabled(Object caller, Object receiver, Boolean exact_b5) {

        // args(exact_b5) matches only setEnabled calls with exactly one boolean argument, which is
        // boxed to Boolean for binding and for the list.
        ArrayList args = this.getArgsList(exact_b5);

        // setEnabled is called on buttons from many places. Only calls whose caller unifies to a
        // PanelControl, and whose target unifies to a JButton, advance cut state 5.
        PanelControl panelControl = (PanelControl) this.getUnifiable(caller, PanelControl.class);
        JButton jButton = (JButton) this.getUnifiable(receiver, JButton.class);
        if (jButton != null && panelControl != null) {
            this.changeCutState(5, panelControl, jButton, args);
        }
    }


    /**
     * Matches executions of setLastInput with the receiver and the input argument (symbolic_input)
     */
    @Pointcut(value = "(execution(void setLastInput(..)) && (target(receiver) && args(symbolic_input)))",
            argNames = "receiver,symbolic_input")
    void ExtendedViewController_ExtendedViewController_setLastInput(Object receiver, String symbolic_input) {
    }

    /**
     * After an ExtendedViewController (receiver) sets its last input (symbolic_input), advances cut state 6
     */
    @After(value = "ExtendedViewController_ExtendedViewController_setLastInput(receiver, symbolic_input)",
            argNames = "receiver,symbolic_input")
            public void onExtendedViewControllerSetLastInput(Object receiver, String symbolic_input) {

        // The input string is recorded only after setLastInput finishes, since this is after
        // advice.
        ArrayList args = this.getArgsList(symbolic_input);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(receiver, ExtendedViewController.class);
        if (extendedViewController != null && extendedViewController != null) {
            // setLastInput is matched on execution with only the target bound, so the same object
            // is passed as both sender and receiver.
            this.changeCutState(6, extendedViewController, extendedViewController, args);
        }
    }


    /**
     * Matches calls of userHasInput with the caller, the receiver and the input argument (symbolic_input)
     */
    @Pointcut(value = "(call(void userHasInput(..)) && (target(receiver) && (this(caller) && args(symbolic_input))))",
            argNames = "caller,receiver,symbolic_input")
    void ExtendedViewController_PhoneBookController_userHasInput(Object caller, Object receiver, String symbolic_input) {
    }

    /**
     * After ExtendedViewController (caller) passes user input (symbolic_input) to PhoneBookController (receiver), advances cut state 7
     */
    @After(value = "ExtendedViewController_PhoneBookController_userHasInput(caller, receiver, symbolic_input)",
            argNames = "caller,receiver,symbolic_input")
            public void onPhoneBookControllerUserHasInput(Object caller, Object receiver, String symbolic_input) {

        // this(caller) does not match calls made from static code, so userHasInput invoked from a
        // static method never reaches this advice.
        ArrayList args = this.getArgsList(symbolic_input);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        PhoneBookController phoneBookController = (PhoneBookController) this.getUnifiable(receiver, PhoneBookController.class);
        if (phoneBookController != null && extendedViewController != null) {
            this.changeCutState(7, extendedViewController, phoneBookController, args);
        }
    }


    /**
     * Matches executions of setAddButtonState with the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(execution(void setAddButtonState(..)) && (target(receiver) && args(symbolic_state)))",
            argNames = "receiver,symbolic_state")
    void PanelControl_PanelControl_setAddButtonState(Object receiver, Integer symbolic_state) {
    }

    /**
     * After a PanelControl (receiver) sets its add button state (symbolic_state), advances cut state 10
     */
    @After(value = "PanelControl_PanelControl_setAddButtonState(receiver, symbolic_state)",
            argNames = "receiver,symbolic_state")
            public void onPanelControlSetAddButtonState(Object receiver, Integer symbolic_state) {

        // Being an execution pointcut, this fires for every setAddButtonState run on the receiver,
        // including calls the PanelControl makes on itself.
        ArrayList args = this.getArgsList(symbolic_state);

        PanelControl panelControl = (PanelControl) this.getUnifiable(receiver, PanelControl.class);
        if (panelControl != null && panelControl != null) {
            // This is also a self-message: one PanelControl is both sender and receiver of cut
            // state 10.
            this.changeCutState(10, panelControl, panelControl, args);
        }
    }


    /**
     * Matches calls of setState with the caller, the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(call(void setState(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
            argNames = "caller,receiver,symbolic_state")
    void PhoneBookController_ModelControll_setState(Object caller, Object receiver, Integer symbolic_state) {
    }

    /**
     * After PhoneBookController (caller) calls setState on ModelControll (receiver) with a state (symbolic_state), advances cut state 11
     */
    @After(value = "PhoneBookController_ModelControll_setState(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void onModelControllSetState(Object caller, Object receiver, Integer symbolic_state) {

        // The Integer state goes into the list unchanged, so the value passed to setState is what
        // cut state 11 records.
        ArrayList args = this.getArgsList(symbolic_state);

        PhoneBookController phoneBookController = (PhoneBookController) this.getUnifiable(caller, PhoneBookController.class);
        ModelControll modelControll = (ModelControll) this.getUnifiable(receiver, ModelControll.class);
        if (modelControll != null && phoneBookController != null) {
            this.changeCutState(11, phoneBookController, modelControll, args);
        }
    }


    /**
     * Matches calls of printResults with the caller, the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(call(void printResults(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
            argNames = "caller,receiver,symbolic_state")
    void ExtendedViewController_ResultPane_printResults(Object caller, Object receiver, Integer symbolic_state) {
    }

    /**
     * After ExtendedViewController (caller) calls printResults on a ResultPane (receiver) with a state (symbolic_state), advances cut state 24
     */
    @After(value = "ExtendedViewController_ResultPane_printResults(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void onResultPanePrintResults(Object caller, Object receiver, Integer symbolic_state) {

        // This call pointcut matches any printResults taking one Integer-compatible argument.
        // Narrowing to a ResultPane happens only in the unification below.
        ArrayList args = this.getArgsList(symbolic_state);

        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(caller, ExtendedViewController.class);
        ResultPane resultPane = (ResultPane) this.getUnifiable(receiver, ResultPane.class);
        if (resultPane != null && extendedViewController != null) {
            this.changeCutState(24, extendedViewController, resultPane, args);
        }
    }


    /**
     * Matches calls of stateHasChanged with the caller, the receiver and the state argument (symbolic_state)
     */
    @Pointcut(value = "(call(void stateHasChanged(..)) && (target(receiver) && (this(caller) && args(symbolic_state))))",
            argNames = "caller,receiver,symbolic_state")
    void ModelControll_ExtendedViewController_stateHasChanged(Object caller, Object receiver, Integer symbolic_state) {
    }

    /**
     * After ModelControll (caller) notifies ExtendedViewController (receiver) of a new state (symbolic_state), advances cut state 12
     */
    @After(value = "ModelControll_ExtendedViewController_stateHasChanged(caller, receiver, symbolic_state)",
            argNames = "caller,receiver,symbolic_state")
            public void onExtendedViewControllerStateHasChanged(Object caller, Object receiver, Integer symbolic_state) {

        ArrayList args = this.getArgsList(symbolic_state);

        // The caller is unified as ModelControll, so stateHasChanged calls made by other objects
        // never advance cut state 12.
        ModelControll modelControll = (ModelControll) this.getUnifiable(caller, ModelControll.class);
        ExtendedViewController extendedViewController = (ExtendedViewController) this.getUnifiable(receiver, ExtendedViewController.class);
        if (extendedViewController != null && modelControll != null) {
            // The sender is the ModelControll and the receiver the ExtendedViewController, which
            // reverses the view-to-model direction of most advice here. Keep the argument order
            // when editing.
            this.changeCutState(12, modelControll, extendedViewController, args);
        }
    }

}
