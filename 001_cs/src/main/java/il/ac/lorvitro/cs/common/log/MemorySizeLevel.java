package il.ac.lorvitro.cs.common.log;

import org.apache.log4j.Level;

/**
 * Memory size figures, logged just below DEBUG so they show only when asked for.
 */
public class MemorySizeLevel extends Level {

	private static final long serialVersionUID = 1L;

	public static final MemorySizeLevel MEMORY_SIZE = new MemorySizeLevel(9990, "MEMORY_SIZE", 7);

	protected MemorySizeLevel(int level, String levelStr, int syslogEquivalent) {
		super(level, levelStr, syslogEquivalent);
	}
}
