package il.ac.lorvitro.cs.common.log;

import org.apache.log4j.Level;

/**
 * Performance figures (run times), logged between WARN and ERROR so they show at the usual levels.
 */
public class PerformanceLevel extends Level {

	private static final long serialVersionUID = 1L;

	public static final PerformanceLevel PERFORMANCE = new PerformanceLevel(39990, "PERFORMANCE", 7);

	protected PerformanceLevel(int level, String levelStr, int syslogEquivalent) {
		super(level, levelStr, syslogEquivalent);
	}
}
