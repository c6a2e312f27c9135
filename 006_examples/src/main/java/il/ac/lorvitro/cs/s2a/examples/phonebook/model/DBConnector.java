package il.ac.lorvitro.cs.s2a.examples.phonebook.model;

import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDAspectMVCAbstract;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The data layer of the PhoneBookModel: an in-memory store of names and phone numbers. Its status
 * notifications (standing by, closed) arrive later on a NotifyThread, as from a real database.
 */
public class DBConnector implements IPart {

    // the model owning this part
    private PhoneBookModel owner;

    // name -> phone number
    private HashMap<String, String> entries = new HashMap<String, String>();

    // the name given before its number (state 1, then 2)
    private String pendingName;

    private String searchResult = "";

    // static join point descriptions of the monitored calls
    private static final JoinPoint.StaticPart DB_STANDS_BY_CALL;

    private static final JoinPoint.StaticPart DB_IS_CLOSED_CALL;

    static {
        try {
            Factory factory = new Factory("DBConnector.java",
                    Class.forName("il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector"));
            DB_STANDS_BY_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "dbStandsBy", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll",
                    "", "", "", "void"), 80);
            DB_IS_CLOSED_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "dbIsClosed", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll",
                    "", "", "", "void"), 98);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    DBConnector(PhoneBookModel model) {
        owner = model;
    }

    public void setName(String name) {
        pendingName = name;
    }

    /**
     * Stores the number under the name given last by setName.
     */
    public void addAnEntry(String number) {
        entries.put(pendingName, number);
    }

    public void searchPhoneNumber(String name) {
        String number = entries.get(name);
        if (number == null) {
            searchResult = "No phone number found for " + name + ".";
        } else {
            searchResult = name + ": " + number;
        }
    }

    public String getSearchResult() {
        return searchResult;
    }

    /**
     * The entries live in memory only, so there is nothing to write.
     */
    public void saveAll() {
    }

    /**
     * Answers later, on a NotifyThread, with dbStandsBy.
     */
    public void standBy() {
        new NotifyThread(this, true).start();
    }

    /**
     * Answers later, on a NotifyThread, with dbIsClosed.
     */
    public void closeConnection() {
        new NotifyThread(this, false).start();
    }

    /**
     * Tells the model's controller that the DB stands by.
     */
    public void dbStandsBy() {
        ModelControll target = owner.modelController;
        JoinPoint point = Factory.makeJP(DB_STANDS_BY_CALL, this, target);
        try {
            try {
                target.dbStandsBy();
            } finally {
                MSDAspectMVCAbstract.aspectOf()
                        .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$1$6a763f1c(this,
                        target);
            }
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
        }
    }

    /**
     * Tells the model's controller that the DB is closed.
     */
    public void dbIsClosed() {
        ModelControll target = owner.modelController;
        JoinPoint point = Factory.makeJP(DB_IS_CLOSED_CALL, this, target);
        try {
            try {
                target.dbIsClosed();
            } finally {
                MSDAspectMVCAbstract.aspectOf()
                        .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$6$4b1c113e(this,
                        target);
            }
        } finally {
            MSDCoordinatorAspect.aspectOf()
                    .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
        }
    }

    @Override
    public Object getOwner() {
        return owner;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
