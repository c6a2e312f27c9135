/*
 * Remote interface for invoking a method and fetching a property map by application and class
 * name; each call may throw RemoteException, and argument values travel as strings beside their
 * names.
 */
package il.ac.lorvitro.cs.systemmodel;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

public interface SystemModelMethodInvocation extends Remote {
	
	void invokeMethod(String appName, String className, String methodName, ArrayList<String> argumentNames, ArrayList<String> argumentValues, boolean executeSuper, boolean callSuper)  throws RemoteException;
	
	HashMap<String, String> getObjProperties(String appName, String className, HashMap<String, String> properties) throws RemoteException;

}
