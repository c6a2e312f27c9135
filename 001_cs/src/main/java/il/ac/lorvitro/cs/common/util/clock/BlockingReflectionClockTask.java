/*
 * Delays a reflective method call: run first sleeps for a set wait time, then performs the
 * inherited reflective invocation. Each constructor only forwards to the matching
 * SimpleReflectionClockTask constructor, so argument and type handling is the same as there.
 */
package il.ac.lorvitro.cs.common.util.clock;

public class BlockingReflectionClockTask extends SimpleReflectionClockTask {
    
    /**
     * Delay in milliseconds before the call; the default of 3000 means the call starts about three
     * seconds after run begins.
     */
    private long waitTime = 3000;

    public long getWaitTime() {
        return waitTime;
    }

    /**
     * run reads the field each time, so a new value applies from the next run on.
     */
    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    /**
     * @see il.ac.lorvitro.cs.common.util.clock.SimpleReflectionClockTask#SimpleReflectionClockTask(java.lang.Object, java.lang.String, java.lang.Object)
     */

    public BlockingReflectionClockTask(Object callee, String methodName,
            Object parameter) {
        super(callee, methodName, parameter);
    }

    /**
     * @see il.ac.lorvitro.cs.common.util.clock.SimpleReflectionClockTask#SimpleReflectionClockTask(java.lang.Object, java.lang.String)
     */

    public BlockingReflectionClockTask(Object callee, String methodName) {
        super(callee, methodName);
    }

    /**
     * @see il.ac.lorvitro.cs.common.util.clock.SimpleReflectionClockTask#SimpleReflectionClockTask(java.lang.Object, java.lang.String, java.lang.Object, java.lang.Class)
     */

    public BlockingReflectionClockTask(Object callee, String methodName,
            Object parameter, Class clazz) {
        super(callee, methodName, parameter, clazz);
    }

    /**
     * @see il.ac.lorvitro.cs.common.util.clock.SimpleReflectionClockTask#SimpleReflectionClockTask(java.lang.Object, java.lang.String, java.lang.Object[])
     */

    public BlockingReflectionClockTask(Object callee, String methodName,
            Object[] parameters) {
        super(callee, methodName, parameters);
    }

    /**
     * @see il.ac.lorvitro.cs.common.util.clock.SimpleReflectionClockTask#SimpleReflectionClockTask(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Class[])
     */

    public BlockingReflectionClockTask(Object callee, String methodName,
            Object[] parameters, Class[] classes) {
        super(callee, methodName, parameters, classes);
    }
    
    
    /* (non-Javadoc)
     * @see il.ac.lorvitro.cs.common.util.clock.SimpleReflectionClockTask#run()
     */
    public void run() {
        try {
            // Blocks the calling thread; when the task is queued on Clock, every later task in
            // that queue waits for the whole delay too.
            Thread.sleep(waitTime);
        } catch (InterruptedException e) {
            // An interrupt cuts the wait short but does not cancel the call; control still falls
            // through to super.run.
            e.printStackTrace();
        }
        super.run();
    }

}
