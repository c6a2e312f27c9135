/*
 * Each new instance overwrites a static field that getDefault returns, which is null until one is
 * built.
 */
package il.ac.lorvitro.cs.s2a.runtime;

import org.eclipse.core.runtime.Plugin;

public class S2ARuntimePlugin extends Plugin {

    private static S2ARuntimePlugin me = null;

    public S2ARuntimePlugin() {
        me = this;
    }
    
    public static S2ARuntimePlugin getDefault() {
        return me;
    }   
    
}
