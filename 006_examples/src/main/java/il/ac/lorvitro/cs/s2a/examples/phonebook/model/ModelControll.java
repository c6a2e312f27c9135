/*
 * Keeps the model's integer state and pushes it to the central view when started, reporting each
 * outgoing call to the monitoring aspects. The constructor sets the state to 4 and links the part
 * to its PhoneBookModel, which getOwner hands back. setView must run before start, because start
 * reads the view field and calls stateHasChanged on it. start first sets the state through a
 * monitored setState call, then reports the resulting state to the view through a second monitored
 * call. The three Wrapper methods pass this part and their arguments on to static methods of
 * MSDCoordinatorAspect.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.model;

import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookView;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDAspectMVCAbstract;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDAspectUserInput;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController;
import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 * A central part of the PhoneBookModel
 * 
 */
public class ModelControll implements IPart {

    // reference to the central view part (receiving updates)
    private PhoneBookView phonebookview;

    // local part state
    private int state;

    // the model
    private PhoneBookModel owner;

    // static join point descriptions of the monitored calls
    private static final JoinPoint.StaticPart SET_STATE_CALL;

    private static final JoinPoint.StaticPart STATE_HAS_CHANGED_CALL;

    static {
        // Builds the static call descriptions once per class load; start reuses them and only
        // creates the dynamic JoinPoint on each run.
        try {
            Factory factory = new Factory("ModelControll.java",
                    Class.forName("il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll"));
            SET_STATE_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "setState", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll",
                    "int:", "aState:", "", "void"), 45);
            STATE_HAS_CHANGED_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1000401", "stateHasChanged",
                    "il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookView", "int:", "newState:", "", "void"), 46);
        } catch (Throwable e) {
            // Any failure, such as Class.forName not finding the class, propagates unchanged and
            // aborts class initialisation; the throw keyword only satisfies the compiler, since
            // sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    ModelControll(PhoneBookModel model) {
        // getState returns 4 before any setState call, the same value start writes again.
        state = 4;
        owner = model;
    }

    /**
     * State change method.
     * 
     * @param aState
     *            New state
     */
    public void setState(int aState) {
        state = aState;
    }

    /**
     * View reference initialization.
     * 
     * @param view Central application view
     */
    public void setView(PhoneBookView view) {
        phonebookview = view;
    }

    public int getState() {
        return state;
    }

    @Override
    public Object getOwner() {
        return owner;
    }

    public void start() {
        int initialState = 4;
        // Calling through a local target mirrors an outside call, so the join point records this
        // object as both caller and callee.
        ModelControll target = this;
        JoinPoint setStatePoint = Factory.makeJP(SET_STATE_CALL, this, target, Conversions.intObject(initialState));
        // the aspects are notified after each monitored call, even if it fails
        try {
            try {
                try {
                    target.setState(initialState);
                } finally {
                    // Innermost advice runs first: MSDAspectMVCAbstract, then MSDAspectUserInput,
                    // then MSDCoordinatorAspect with the prebuilt join point; if one advice
                    // throws, the outer finally blocks still run.
                    MSDAspectMVCAbstract.aspectOf()
                            .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$17$2e6ea51d(this,
                            target, (Integer) Conversions.intObject(initialState));
                }
            } finally {
                MSDAspectUserInput.aspectOf()
                        .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$5$cc7888b3(this,
                        target, (Integer) Conversions.intObject(initialState));
            }
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(setStatePoint);
        }
        // The state is read after the monitored setState, normally 4; if setView was never called,
        // view is null and stateHasChanged throws a NullPointerException, yet the two advices
        // below still run.
        PhoneBookView view = phonebookview;
        int currentState = state;
        JoinPoint stateChangedPoint = Factory.makeJP(STATE_HAS_CHANGED_CALL, this, view,
                Conversions.intObject(currentState));
        try {
            try {
                view.stateHasChanged(currentState);
            } finally {
                // This call skips MSDAspectUserInput, so only two advices observe the view
                // notification.
                MSDAspectMVCAbstract.aspectOf()
                        .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$19$21de9f28(this,
                        view, (Integer) Conversions.intObject(currentState));
            }
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(stateChangedPoint);
        }
    }

    /**
     * Notification that the DB stands by; no local handling.
     */
    public void dbStandsBy() {

    }

    /**
     * Notification that the DB is closed; no local handling.
     */
    public void dbIsClosed() {

    }

    @ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll", name = "WrappercloseConnection", modifiers = 1)
    public void WrappercloseConnection(DBConnector connector) {
        // Delegates with this part as the first argument; nothing else happens here.
        MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_model_ModelControll$WrappercloseConnection(this,
                connector);
    }

    @ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll", name = "WrapperstandBy", modifiers = 1)
    public void WrapperstandBy(DBConnector connector) {
        MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_model_ModelControll$WrapperstandBy(this,
                connector);
    }

    @ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll", name = "WrapperstateHasChanged", modifiers = 1)
    public void WrapperstateHasChanged(ExtendedViewController controller, Integer newState) {
        MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_model_ModelControll$WrapperstateHasChanged(this,
                controller, newState);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, even a checked one, is
        // rethrown as is without wrapping; the RuntimeException return type lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
