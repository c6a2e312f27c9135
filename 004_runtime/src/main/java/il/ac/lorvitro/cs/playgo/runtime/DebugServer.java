/*
 * Declares a Java RMI remote interface whose methods all return nothing, so each call only pushes
 * data to whatever object implements it. Every method declares RemoteException, which the caller
 * gets when the remote call fails.
 */
package il.ac.lorvitro.cs.playgo.runtime;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

public interface DebugServer extends Remote {

    public void beforeMessageExecution() throws RemoteException;
    /**
     * Under RMI, the ArrayList and String arguments are serialized and sent by value, so changes
     * the server makes to these lists are not seen by the caller.
     */
    public void currentCut(String cutName, long eventTime, boolean consistent, ArrayList<Integer> unitList, ArrayList<String> flags,String leader, String status)
            throws RemoteException;

    public void currentEvent(String eventType, long eventTime, long clockValue, ArrayList<String> data)
            throws RemoteException;

    public void currentCompletion(long clockValue, String processId, boolean lockValue, boolean isFirst, String msgType)
            throws RemoteException;

    public void currentBinding(int superstep, long clockValue, String varName, boolean varType, String isConstant, String value1, String value2)
            throws RemoteException;

    /**
     * The last three methods carry no data, so the call itself is the whole message.
     */
    public void doneWithCurrentSuperstep() throws RemoteException;
    public void applicationIsUp() throws RemoteException;
    public void strategyInitFailed() throws RemoteException;
}
