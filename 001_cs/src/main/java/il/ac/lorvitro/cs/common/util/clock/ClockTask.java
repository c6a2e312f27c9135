/*
 * Base type for work that Clock queues and runs on its thread.
 */
package il.ac.lorvitro.cs.common.util.clock;

public abstract class ClockTask implements Runnable {

	public ClockTask() {
		super();
	}

	public abstract void run();

}
