package il.ac.lorvitro.cs.common.log;

import org.apache.log4j.Level;

/**
 * Performance figures (run times), logged between WARN and ERROR so they show at the usual levels.
 * A log configuration names it as "PERFORMANCE#il.ac.lorvitro.cs.common.log.PerformanceLevel".
 */
public class PerformanceLevel extends Level {

	private static final long serialVersionUID = 1L;

	public static final int PERFORMANCE_INT = 39990;

	public static final PerformanceLevel PERFORMANCE = new PerformanceLevel(PERFORMANCE_INT, "PERFORMANCE", 7);

	protected PerformanceLevel(int level, String levelStr, int syslogEquivalent) {
		super(level, levelStr, syslogEquivalent);
	}

	public static Level toLevel(String sArg) {
		return toLevel(sArg, PERFORMANCE);
	}

	public static Level toLevel(String sArg, Level defaultLevel) {
		if (sArg != null && sArg.equalsIgnoreCase("PERFORMANCE")) {
			return PERFORMANCE;
		}
		return Level.toLevel(sArg, defaultLevel);
	}

	public static Level toLevel(int val) {
		return toLevel(val, PERFORMANCE);
	}

	public static Level toLevel(int val, Level defaultLevel) {
		if (val == PERFORMANCE_INT) {
			return PERFORMANCE;
		}
		return Level.toLevel(val, defaultLevel);
	}
}
