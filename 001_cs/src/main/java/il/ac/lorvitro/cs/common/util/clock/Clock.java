/*
 * Runs queued ClockTask objects one at a time, in the order added, on a background thread started
 * when the class loads. addTask appends under the instance lock and wakes that thread; run drains
 * the list, then waits while it is empty.
 */
package il.ac.lorvitro.cs.common.util.clock;

import java.util.ArrayList;

public final class Clock implements Runnable {

	private static Clock clock;
	private long tickInterval = 100;
	private boolean active = true;
	private ArrayList<ClockTask> tasks = new ArrayList<ClockTask>();

	public void stop() {
		active = false;
	}

	public void start() {
		active = true;
		new Thread(this).start();
	}

	public long getTickInterval() {
		return tickInterval;
	}

	public void setTickInterval(long sleepTime) {
		this.tickInterval = sleepTime;
	}

	public static Clock getInstance() {
		return clock;
	}

	private Clock() {
		new Thread(this).start();
	}

	public void run() {
		while (active) {
			ClockTask task = nextTask();
			while (task != null) {
				try {
					task.run();
				} catch (Throwable tr) {
					tr.printStackTrace();
				}
				task = nextTask();
			}
			synchronized (this) {
				try {
					// Checking size under the same lock as addTask ensures a task added just after
					// draining is not missed.
					if (tasks.size() == 0) this.wait(0);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void addTask(ClockTask task) {
		synchronized (this) {
			tasks.add(task);
			notifyAll();
		}
	}

	private synchronized ClockTask nextTask() {
		return tasks.size() == 0 ? null : tasks.remove(0);
	}

	static {
		clock = new Clock();
	}
}
