/*
 * Returns the live instance for a lifeline class name: only "MemoryPanel" is known, any other name
 * gives null.
 */
package il.ac.lorvitro.cs.s2a.examples.memoryGame.classes;

public class MSDEnv {
    public static Object getLifeLineInstance(String lifeLineClass) {
        Object retObj = null;
        if (lifeLineClass.equals("MemoryPanel")) {
            retObj = MemoryPanel.getMemoryPanel();
        }
        return retObj;
    }
}
