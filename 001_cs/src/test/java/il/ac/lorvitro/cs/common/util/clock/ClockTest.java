package il.ac.lorvitro.cs.common.util.clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import junit.framework.TestCase;

/**
 * The clock runs its tasks in turn on its own thread: a blocking task delays the ones queued
 * behind it, and each task calls its method by reflection.
 */
public class ClockTest extends TestCase {

	private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	private final CountDownLatch done = new CountDownLatch(2);

	public void record(String call) {
		calls.add(call + (Thread.currentThread() == testThread ? " on the caller" : ""));
		done.countDown();
	}

	private Thread testThread;

	public void testTasksRunInTurnOnTheClockThread() throws Exception {
		testThread = Thread.currentThread();
		// lets the clock's thread, started with the class, reach its wait before tasks come
		Clock.getInstance();
		Thread.sleep(50);
		BlockingReflectionClockTask delayed = new BlockingReflectionClockTask(this, "record", "first");
		delayed.setWaitTime(100);
		long start = System.currentTimeMillis();
		Clock.getInstance().addTask(delayed);
		Clock.getInstance().addTask(new SimpleReflectionClockTask(this, "record", "second"));

		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertTrue(System.currentTimeMillis() - start >= 100);
		assertEquals(List.of("first", "second"), calls);
	}
}
