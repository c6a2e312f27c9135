package il.ac.lorvitro.cs.common.log;

import org.apache.log4j.Level;

/**
 * Memory size figures, logged just below DEBUG so they show only when asked for.
 * A log configuration names it as "MEMORY_SIZE#il.ac.lorvitro.cs.common.log.MemorySizeLevel".
 */
public class MemorySizeLevel extends Level {

	private static final long serialVersionUID = 1L;

	public static final int MEMORY_SIZE_INT = 9990;

	public static final MemorySizeLevel MEMORY_SIZE = new MemorySizeLevel(MEMORY_SIZE_INT, "MEMORY_SIZE", 7);

	protected MemorySizeLevel(int level, String levelStr, int syslogEquivalent) {
		super(level, levelStr, syslogEquivalent);
	}

	public static Level toLevel(String sArg) {
		return toLevel(sArg, MEMORY_SIZE);
	}

	public static Level toLevel(String sArg, Level defaultLevel) {
		if (sArg != null && sArg.equalsIgnoreCase("MEMORY_SIZE")) {
			return MEMORY_SIZE;
		}
		return Level.toLevel(sArg, defaultLevel);
	}

	public static Level toLevel(int val) {
		return toLevel(val, MEMORY_SIZE);
	}

	public static Level toLevel(int val, Level defaultLevel) {
		if (val == MEMORY_SIZE_INT) {
			return MEMORY_SIZE;
		}
		return Level.toLevel(val, defaultLevel);
	}
}
