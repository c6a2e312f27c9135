package il.ac.lorvitro.cs.s2a.runtime.lib;

/**
 * The coordinators' call point around running a chosen event, which the monitor forwards to the
 * play-out debugger.
 */
public class MSDCoordinator {

	/**
	 * Called with the chosen event just before it runs, and with null when the round is over.
	 */
	public static void wrapperCallPoint(MSDMethod MSDm) {
	}
}
