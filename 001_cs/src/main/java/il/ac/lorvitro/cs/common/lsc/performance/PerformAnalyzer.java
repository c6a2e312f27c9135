/*
 * Times named processes in wall-clock milliseconds, using static maps shared across the whole JVM.
 * start stores a begin time under a name; stop subtracts it from the current time, keeps the
 * difference and prints it to standard error after a fixed marker. Queries read the kept
 * differences, and reset empties both maps.
 */
package il.ac.lorvitro.cs.common.lsc.performance;

import java.util.HashMap;

public class PerformAnalyzer {

	static private HashMap<String, Long> hashProcessTimes = new HashMap<String, Long>();
	static private HashMap<String, Long> hashProcessDiffs	= new HashMap<String, Long>();
	
	private static final String TIME_ANALYSIS = "---TIME ANALYSIS---";
	
	public static String logsDirectory = "";
	public static int numRuns = 1;
	public static int thresholdMs = 500;
	/**
	 * Flag that indicates if we want to specifically do the analysis.
	 */
	public static boolean doAnalysis = false;
	
	private PerformAnalyzer()
	{}
	
	/*
	 * Setters for the LogsDirectory, the NumRuns parameter and the 
	 * ThresholdMs parameter
	 */
	public static void setLogsDirectory(String dir)
	{
		logsDirectory = dir;
	}
	
	public static void setTestsParameters(int runs, int threshold)
	{
		numRuns = runs;
		thresholdMs = threshold;
	}
	
	private static long getCurTime(){ return System.currentTimeMillis(); }
	
	public static void start(String process){
		hashProcessTimes.put(process, new Long(getCurTime()));
	}
	
	public static void stop(String process)
	{
		long endTime = getCurTime();
		// stop needs an earlier start under the same name, or unboxing the null lookup throws
		// NullPointerException; e.g. a start at 1000 and a stop at 1250 keep 250.
		long diff = endTime - hashProcessTimes.get(process).longValue();
		hashProcessDiffs.put(process, diff);
		logPerf(process, diff);
	}
	
	public static void addPerfInfo(String data)
	{
		// implement this
	}
	
	private static void logPerf(String process, long diffTime)
	{
		String sLog = process + " (sec) " + diffTime;
		System.err.println(TIME_ANALYSIS + " " + sLog);
	}
	
	public static void reset()
	{
		hashProcessDiffs.clear();
		hashProcessTimes.clear();
	}
	
	public static Long getProcessDiffTime(String process)
	{
		// A name never stopped, or cleared by reset, yields -1.
		if (hashProcessDiffs.containsKey(process))
			return hashProcessDiffs.get(process);
		else
			return new Long(-1);
	}
	
	public static Object [] getProcessesLogged()
	{
		return hashProcessDiffs.keySet().toArray();
	}
}
