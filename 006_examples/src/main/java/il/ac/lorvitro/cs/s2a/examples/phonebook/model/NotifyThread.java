/*
 * Runs on its own thread to deliver one delayed status report to a DBConnector: after waiting
 * three seconds it calls either dbStandsBy or dbIsClosed, chosen by the flag given at
 * construction. Each of the two calls is wrapped so that MSDAspectMVCAbstract and then
 * MSDCoordinatorAspect are told about it afterwards, even when the call throws. The thread ends
 * after that single report; an interrupt during the wait prints the stack trace and sends no
 * report.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.model;

import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDAspectMVCAbstract;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * PhoneBook Model - a thread to simulate the status notifications of the
 * DB connector (standing by or closed)
 */
public class NotifyThread extends Thread {

    /**
     * Receiver of the single report; if it is null, run throws a NullPointerException from the
     * call, after which both advices still run.
     */
    DBConnector dbcon;

    /**
     * true selects dbStandsBy, false selects dbIsClosed.
     */
    boolean standsBy;

    // static join point descriptions of the monitored calls
    private static final JoinPoint.StaticPart DB_STANDS_BY_CALL;

    private static final JoinPoint.StaticPart DB_IS_CLOSED_CALL;

    static {
        try {
            Factory factory = new Factory("NotifyThread.java",
                    Class.forName("il.ac.lorvitro.cs.s2a.examples.phonebook.model.NotifyThread"));
            DB_STANDS_BY_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "dbStandsBy", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector",
                    "", "", "", "void"), 24);
            DB_IS_CLOSED_CALL = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "dbIsClosed", "il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector",
                    "", "", "", "void"), 26);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    NotifyThread(DBConnector dc, boolean stantby) {
        dbcon = dc;
        standsBy = stantby;
    }

    @Override
    public void run() {
        // delay before the DB connector reports its state
        try {
            // 3000 milliseconds; Thread.sleep is static and pauses the running thread, which is
            // this thread only when started with start rather than run.
            sleep(3000);
            if (standsBy) {
                DBConnector connector = dbcon;
                JoinPoint point = Factory.makeJP(DB_STANDS_BY_CALL, this, connector);
                try {
                    try {
                        connector.dbStandsBy();
                    } finally {
                        // Each branch calls a different after advice of MSDAspectMVCAbstract,
                        // while both share the same MSDCoordinatorAspect advice, which receives a
                        // join point built from a different static description.
                        MSDAspectMVCAbstract.aspectOf()
                                .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$1$6a763f1c(this,
                                connector);
                    }
                } finally {
                    MSDCoordinatorAspect.aspectOf()
                            .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
                }
            } else {
                DBConnector connector = dbcon;
                JoinPoint point = Factory.makeJP(DB_IS_CLOSED_CALL, this, connector);
                try {
                    try {
                        connector.dbIsClosed();
                    } finally {
                        MSDAspectMVCAbstract.aspectOf()
                                .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$6$4b1c113e(this,
                                connector);
                    }
                } finally {
                    MSDCoordinatorAspect.aspectOf()
                            .ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
                }
            }
        } catch (InterruptedException ex) {
            // Only the sleep can throw InterruptedException here, so an interrupt always means no
            // report was sent.
            ex.printStackTrace();
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
