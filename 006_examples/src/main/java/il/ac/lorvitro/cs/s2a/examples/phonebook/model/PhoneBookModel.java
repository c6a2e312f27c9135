/*
 * Acts as the front of the phone book model: it creates and owns a DBConnector and a ModelControll
 * and forwards outside requests to them. setState, addAnEntry, searchPhoneNumber, saveAll and
 * setName each build a join point and call the part inside nested try/finally blocks, so the
 * monitoring aspects hear of the call afterwards even if it throws. getSearchResult, getState,
 * setView and start forward without any aspect notification. getPart lets callers look up either
 * part by its class name.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.model;

import il.ac.lorvitro.cs.s2a.examples.mvc.interfaces.IModel;
import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookView;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDAspectMVCAbstract;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDAspectUserInput;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.IOwner;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Central part of an MVC system
 * 
 */
public class PhoneBookModel implements IModel, IOwner {

    /**
     * Main DB Controller
     */
    DBConnector dbConnector;

    /**
     * Holds the model state and the view link; created once in the constructor and never replaced
     * here.
     */
    ModelControll modelController;

    // static join point descriptions of the monitored calls
    private static final JoinPoint.StaticPart SET_STATE_CALL;

    private static final JoinPoint.StaticPart ADD_AN_ENTRY_CALL;

    private static final JoinPoint.StaticPart SEARCH_PHONE_NUMBER_CALL;

    private static final JoinPoint.StaticPart SAVE_ALL_CALL;

    private static final JoinPoint.StaticPart SET_NAME_CALL;

    static {
        // Descriptions of the five monitored calls are built once at class load; a failure is
        // rethrown unchanged and fails class initialisation.
        try {
            Factory factory = new Factory("PhoneBookModel.java",
                    Class.forName("il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel"));
            SET_STATE_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "setState", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll",
                    "int:", "aState:", "", "void"), 36);
            ADD_AN_ENTRY_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "addAnEntry", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector",
                    "java.lang.String:", "number:", "", "void"), 43);
            SEARCH_PHONE_NUMBER_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "searchPhoneNumber",
                    "il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector", "java.lang.String:", "name:", "", "void"),
                    50);
            SAVE_ALL_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "saveAll", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector", "",
                    "", "", "void"), 77);
            SET_NAME_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "setName", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector",
                    "java.lang.String:", "name:", "", "void"), 81);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Creates the model together with its parts
     */
    public PhoneBookModel() {
        // Both parts are passed this model; the forwarding methods below rely on these fields
        // being non-null, and no code here reassigns them.
        dbConnector = new DBConnector(this);
        modelController = new ModelControll(this);
    }

    /**
     * @param aState New state to be set
     */
    @Override
    public void setState(int aState) {
        // Unlike the DB calls, setState is reported to three aspects: MSDAspectMVCAbstract,
        // MSDAspectUserInput and finally MSDCoordinatorAspect, in that order.
        ModelControll target = modelController;
        JoinPoint point = Factory.makeJP(SET_STATE_CALL, this, target, Conversions.intObject(aState));
        try {
            try {
                try {
                    target.setState(aState);
                } finally {
                    MSDAspectMVCAbstract.aspectOf()
                            .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$17$2e6ea51d(this,
                            target, (Integer) Conversions.intObject(aState));
                }
            } finally {
                MSDAspectUserInput.aspectOf()
                        .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$5$cc7888b3(this,
                        target, (Integer) Conversions.intObject(aState));
            }
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
        }
    }

    public void addAnEntry(String number) {
        DBConnector connector = dbConnector;
        // The join point carries number as its only argument; a null number is passed on as well,
        // and both advices below run whatever the connector does with it.
        JoinPoint point = Factory.makeJP(ADD_AN_ENTRY_CALL, this, connector, number);
        try {
            try {
                connector.addAnEntry(number);
            } finally {
                MSDAspectUserInput.aspectOf()
                        .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$3$80a173c7(this,
                        connector, number);
            }
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
        }
    }

    public void searchPhoneNumber(String name) {
        DBConnector connector = dbConnector;
        JoinPoint point = Factory.makeJP(SEARCH_PHONE_NUMBER_CALL, this, connector, name);
        try {
            try {
                connector.searchPhoneNumber(name);
            } finally {
                MSDAspectUserInput.aspectOf()
                        .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$2$106db2d0(this,
                        connector, name);
            }
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
        }
    }

    public String getSearchResult() {
        // searchPhoneNumber is void, so the result is read here from the connector, with no aspect
        // notification.
        return dbConnector.getSearchResult();
    }

    /**
     * @return Current state of the model controller
     */
    @Override
    public int getState() {
        return modelController.getState();
    }

    public void setView(PhoneBookView view) {
        // The view is stored only in the controller part; it must be set before start, which
        // passes the state to this view.
        modelController.setView(view);
    }

    public void saveAll() {
        DBConnector connector = dbConnector;
        // saveAll takes no arguments, so the join point has none and the advice gets only the
        // caller and the connector.
        JoinPoint point = Factory.makeJP(SAVE_ALL_CALL, this, connector);
        try {
            try {
                connector.saveAll();
            } finally {
                MSDAspectUserInput.aspectOf()
                        .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$1$cb7fff6(this,
                        connector);
            }
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
        }
    }

    public void setName(String name) {
        DBConnector connector = dbConnector;
        JoinPoint point = Factory.makeJP(SET_NAME_CALL, this, connector, name);
        try {
            try {
                connector.setName(name);
            } finally {
                MSDAspectUserInput.aspectOf()
                        .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$6$53ffac8e(this,
                        connector, name);
            }
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
        }
    }

    public DBConnector getDBConnector() {
        return dbConnector;
    }

    public void start() {
        // Runs ModelControll.start on the calling thread, which sets state 4 and notifies the
        // view.
        modelController.start();
    }

    public Object getPart(String type) {
        // Matches the exact runtime class name, so
        // getPart("il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll") returns
        // modelController; a simple name such as "ModelControll" matches neither part, and a null
        // type throws a NullPointerException from equals.
        if (type.equals(modelController.getClass().getName())) {
            return modelController;
        }
        else if (type.equals(dbConnector.getClass().getName())) {
            return dbConnector;
        }
        // unknown part type
        return null;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same unchecked rethrow as in the other classes: the throwable, checked or not, escapes
        // unchanged.
        throw (T) thrown;
    }
}
