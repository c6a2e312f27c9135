/*
 * Forwards chart-execution progress to a debug server reached over Java RMI, and does nothing when
 * debug mode is off. That progress covers cuts, completions, lifeline bindings, events and message
 * steps. The cut, completion, binding, event and wrapper reports first call init, which reads the
 * debug property once and looks up the server only in debug mode. The mode flag, the first-time
 * marker and the server stub are static and shared by all callers. Each report then makes one
 * remote call and prints, rather than propagates, any RemoteException.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import il.ac.lorvitro.cs.playgo.runtime.DebugServer;
import il.ac.lorvitro.cs.s2a.runtime.Constants;
import il.ac.lorvitro.cs.s2a.runtime.Utils;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;

public class MSDPlayoutView {

	/**
	 * Remote stub looked up under the name debugServer; stays null until getServerObject succeeds.
	 */
	private static DebugServer server;
	private static boolean lscDebugMode = false;
	/**
	 * Makes init read the debug property only on its first call; later calls reuse the cached
	 * lscDebugMode.
	 */
	private static boolean firstTime = true;

	// reports the updated cut of the active chart to the debug server
	static void setCut(ArrayList<Integer> setLocations, MSDAspect.ActiveMSDAspect activeMUSD) {

		init();

		if (!lscDebugMode) {
			return;
		}
		
		String name = activeMUSD.getOwner().getClass().getName();
		long id = activeMUSD.getId();
		boolean isHot = activeMUSD.getOwner().isHotCut(setLocations);

		// Turns the list into a bare comma list for the chart lookup, e.g. [2, 5] becomes "2, 5".
		String cut = setLocations.toString().replace("[", "").replace("]", "");
		String expression = activeMUSD.getOwner().getExpressionsForCut(cut);
		
		if (expression == null) {
			expression = "";
		} else if (expression.startsWith(Constants.LOOP_EXPRESSION_PREFIX)) {
			// The text after the loop prefix is the loop id; its counter and limit are read from
			// per-chart maps keyed by that id.
			int loopID = Integer.valueOf(expression
					.substring(Constants.LOOP_EXPRESSION_PREFIX.length()).trim());
			int loopCounter = activeMUSD.getLoopsCounter().get(loopID);
			int maxLoops = activeMUSD.getOwner()
					.getConstantLoopsLimits().get(loopID);
			// A limit of -1 marks an unbounded loop, shown as "loop 2 of *"; otherwise e.g.
			// counter 2 and limit 4 give "loop 2 of 4".
			if (maxLoops == -1) {
				expression = "loop " + String.valueOf(loopCounter) + " of *";
			} else {
				expression = "loop " + String.valueOf(loopCounter) + " of "
						+ String.valueOf(maxLoops);
			}
		}

		ArrayList<String> instanceNames = new ArrayList<String>();
		// Only simple class names of non-null lifeline instances are sent, so unbound slots are
		// dropped and the list can be shorter than the number of lifelines.
		if (activeMUSD.getLineInstances() != null) {
			for (Object instance : activeMUSD.getLineInstances()) {
				if (instance != null) {
					instanceNames.add(instance.getClass().getSimpleName());
				}
			}
		}
		
		String interactionID = activeMUSD.getInteractionId();
		
		try {
			server.currentCut(name, id, isHot, setLocations, instanceNames,
					expression, interactionID);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	// reports the completion of a chart to the debug server
	static void setCompletion(long id, String name, boolean isViolation,
			boolean isHot, String interactionID) {

		init();

		if (!lscDebugMode) {
			return;
		}
		
		try {
			server.currentCompletion(id, name, isViolation, isHot,
					interactionID);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}
	
	// reports a lifeline binding to the debug server
	static void setBinding(int index, long id, String name,
			boolean firstBindingFlag, String lifeline, String lifelineName,
			String interactionID) {

		init();

		if (!lscDebugMode) {
			return;
		}

		try {
			server.currentBinding(index, id, name, firstBindingFlag, lifeline,
					lifelineName, interactionID);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	// reports an event to the debug server
	static void setEvent(String eventSignature, long eventNumber,
			long timeStamp, ArrayList<String> args) {

		init();
		
		if (!lscDebugMode) {
			return;
		}
		
		try {
			server.currentEvent(eventSignature, eventNumber, timeStamp, args);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static void setStrategyInitFailed() {
		
		// This method does not call init, so lscDebugMode is true only if an earlier report
		// already ran init in debug mode; otherwise the process exits with status 1.
		if (!lscDebugMode) {
			Runtime.getRuntime().exit(1);
			
		}
		
		// Ensures a stub exists before the remote call; getServerObject ends the process if none
		// can be found.
		getServerObject();
		
		try {
			server.strategyInitFailed();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static void wrapperCalls(MSDMethod msdMethod) {

		init();
		
		if (!lscDebugMode) {
			return;
		}
		
		try {
			// A non-null method signals a message about to run; null signals the end of the
			// current superstep.
			if (msdMethod != null) {
				
				server.beforeMessageExecution();
				
			} else {
				
				server.doneWithCurrentSuperstep();
				
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	protected static void init() {
		if (firstTime) {
			firstTime = false;
			// Reading the property and the server lookup happen at most once per process, since
			// firstTime is already cleared.
			lscDebugMode = Utils.getLscDebugProperty();

			if (lscDebugMode) {
				getServerObject();
			}
		}
	}
	
	protected static void getServerObject() {

		// Skips the lookup when a stub is already cached, so repeated calls make no further
		// registry calls.
		if (server == null) {

			try {
				int registryPort = getRegistryPortProperty();
				// With no port property the port is -1, and LocateRegistry treats a port of zero
				// or less as the default registry port 1099 on the local host.
				Registry registry = LocateRegistry.getRegistry(registryPort);
				server = (DebugServer) (registry.lookup("debugServer"));

			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (NotBoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Any lookup failure leaves server null, and the process then ends with status 0 instead
		// of running without a debugger.
		if (server == null) {
			System.exit(0);
		}
	}
	
	protected static int getRegistryPortProperty() {

		String registryPortStr = System.getProperty("port");

		if (registryPortStr != null) {
			// A non-numeric port value throws NumberFormatException here; getServerObject catches
			// it as a general Exception.
			return new Integer(registryPortStr);
		}

		return -1;
	}
	
}
