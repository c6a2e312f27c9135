package il.ac.lorvitro.cs.playgo.runtime.standin;

import il.ac.lorvitro.cs.playgo.runtime.DebugServer;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

/**
 * Stand-in for the play-out debugger of the IDE, which is not in the tree: it creates an RMI
 * registry on localhost at the port given as -Dport (default 1099), binds itself as "debugServer"
 * and prints each call it receives with its arguments, one line each.
 */
public class PrintingDebugServer implements DebugServer {

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("port", Registry.REGISTRY_PORT);
		Registry registry = LocateRegistry.createRegistry(port);
		PrintingDebugServer server = new PrintingDebugServer();
		registry.rebind("debugServer", UnicastRemoteObject.exportObject(server, 0));
		System.out.println("debugServer listening on port " + port);
	}

	private synchronized void print(String call) {
		System.out.println(call);
		System.out.flush();
	}

	public void beforeMessageExecution() throws RemoteException {
		print("beforeMessageExecution()");
	}

	public void currentCut(String cutName, long eventTime, boolean consistent, ArrayList<Integer> unitList,
			ArrayList<String> flags, String leader, String status) throws RemoteException {
		print("currentCut(" + cutName + ", " + eventTime + ", " + consistent + ", " + unitList + ", " + flags
				+ ", " + leader + ", " + status + ")");
	}

	public void currentEvent(String eventType, long eventTime, long clockValue, ArrayList<String> data)
			throws RemoteException {
		print("currentEvent(" + eventType + ", " + eventTime + ", " + clockValue + ", " + data + ")");
	}

	public void currentCompletion(long clockValue, String processId, boolean lockValue, boolean isFirst,
			String msgType) throws RemoteException {
		print("currentCompletion(" + clockValue + ", " + processId + ", " + lockValue + ", " + isFirst + ", "
				+ msgType + ")");
	}

	public void currentBinding(int superstep, long clockValue, String varName, boolean varType,
			String isConstant, String value1, String value2) throws RemoteException {
		print("currentBinding(" + superstep + ", " + clockValue + ", " + varName + ", " + varType + ", "
				+ isConstant + ", " + value1 + ", " + value2 + ")");
	}

	public void doneWithCurrentSuperstep() throws RemoteException {
		print("doneWithCurrentSuperstep()");
	}

	public void applicationIsUp() throws RemoteException {
		print("applicationIsUp()");
	}

	public void strategyInitFailed() throws RemoteException {
		print("strategyInitFailed()");
	}
}
