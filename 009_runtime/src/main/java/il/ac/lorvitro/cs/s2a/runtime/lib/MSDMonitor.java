/*
 * AspectJ aspect that watches the MSD runtime: cut changes, completions or violations of active
 * copies, lifeline bindings, and messages passed to the coordinator. In LSC debug mode it forwards
 * these to MSDPlayoutView. When monitorLevel from the properties file is positive and the
 * interaction is listed, it also buffers trace lines. Cut ("C:") and completion ("F:") lines go to
 * cutStrings and binding ("B:") lines to bindingStrings. After MSDAspect.handlingEvent returns,
 * afterHandlingEvent writes an "E:" line with the timestamp, event number and arguments, then the
 * buffered lines, and clears the buffers and flags. The single instance is built in the static
 * initializer.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import il.ac.lorvitro.cs.s2a.runtime.Utils;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect.ActiveMSDAspect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MSDMonitor
{
	/**
	 * A system property with this name overrides the default relative properties path.
	 */
	public static final String PROPERTIES_FILE_ATTR = "musdmonitor.properties.file";

	private static final String PROPERTIES_FILE_NAME = "resources/musdmonitor.properties";

	private static final String MONITOR_LEVEL = "monitorLevel";

	private static final String MONITOR_OUTPUT = "monitorOutput";

	private static final String TO_MONITOR_INTERACTIONS = "interactions";

	private static final String APPEND = "append";

	private static final String HOT = "Hot";

	private static final String COLD = "Cold";

	private static final String VIOLATION = "Violation";

	private static final String COMPLETION = "Completion";

	/**
	 * Zero or below disables trace output. It stays 0 when the properties file is missing, and is
	 * reset to 0 when loading fails.
	 */
	private static int monitorLevel = 0;

	/**
	 * Counts handled events that buffered at least one logged cut or completion line;
	 * eventNumberForPlayoutView does the same for playout notifications, without the log filter.
	 */
	private static long eventNumberForTracer = 0;

	private static long eventNumberForPlayoutView = 0;

	private static String monitorOutput;

	private static PrintWriter out;

	private static String[] toMonitorInterations;

	private static boolean append = true;

	/**
	 * Set when the first trace line of the current event is buffered, so the event number rises
	 * once per event however many cuts change; afterHandlingEvent clears it.
	 */
	private static boolean eventFlag = false;

	private static boolean playoutEventFlag = false;

	/**
	 * Cut and completion lines keep their order; binding lines are sorted and deduplicated by the
	 * TreeSet.
	 */
	private static ArrayList<String> cutStrings = new ArrayList<String>();

	private static Set<String> bindingStrings = new TreeSet<String>();

	private static boolean lscDebugMode = false;

	/**
	 * Carries the result of the check made in beforeBinding over to afterBinding for the same
	 * setLineInstance call.
	 */
	private static boolean firstBinding = false;

	/**
	 * Loads the monitor configuration from the properties file
	 */
	MSDMonitor()
	{
		lscDebugMode = Utils.getLscDebugProperty();
		String propetiesFileName = System.getProperty(PROPERTIES_FILE_ATTR) == null ? PROPERTIES_FILE_NAME
				: System.getProperty(PROPERTIES_FILE_ATTR);

		File file = new File(propetiesFileName);
		// With no properties file, monitorLevel stays 0 and out stays null, so no trace line is
		// ever written.
		if (!file.isFile())
		{
			return;
		}
		Properties properties = new Properties();
		try
		{
			FileInputStream in = new FileInputStream(file);

			try
			{
				properties.load(in);
			}
			finally
			{
				in.close();
			}

			// A missing monitorLevel key makes parseInt(null) throw NumberFormatException, which
			// sets the level to 0.
			monitorLevel = Integer.parseInt(properties
					.getProperty(MONITOR_LEVEL));
			monitorOutput = properties.getProperty(MONITOR_OUTPUT);
			// Entries are separated by ';', e.g. "*" or "p.A;p.B"; a missing key throws, is caught
			// below, and disables tracing.
			toMonitorInterations = properties.getProperty(
					TO_MONITOR_INTERACTIONS).split(";");
			String appendString = properties.getProperty(APPEND);
			// Only the trimmed text "false" turns appending off; any other value, or no value,
			// keeps appending to an existing log.
			if (appendString != null && appendString.trim().equals("false"))
			{
				append = false;
			}
			try
			{
				// If the configured path cannot be opened, the log falls back to tracer.log in the
				// working directory. If that also fails, the generic catch sets monitorLevel to 0,
				// so a positive level always means out was opened.
				out = new PrintWriter(new FileWriter(monitorOutput, append));
			}
			catch (FileNotFoundException notFound)
			{
				properties.setProperty(MONITOR_OUTPUT, "tracer.log");
				monitorOutput = properties.getProperty(MONITOR_OUTPUT);
				out = new PrintWriter(new FileWriter(monitorOutput, append));
				System.out
						.println("Wrong path was specified for tracer log file, path was changed to project's folder");
			}
		}
		catch (NumberFormatException e)
		{
			monitorLevel = 0;
		}
		catch (Exception e)
		{
			monitorLevel = 0;
			e.printStackTrace();
		}
	}

	private boolean isInteractionLogged(String interName)
	{
		if (toMonitorInterations == null || toMonitorInterations.length == 0)
		{
			return false;
		}
		// A "*" as the first entry logs every interaction; otherwise each trimmed entry is
		// compared with the name derived by getInteractionName.
		if (toMonitorInterations[0].equals("*"))
		{
			return true;
		}
		String s = getInteractionName(interName);
		for (int i = 0; i < toMonitorInterations.length; i++)
		{
			if (toMonitorInterations[i].trim().equals(s))
			{
				return true;
			}
		}
		return false;
	}

	private String getInteractionName(String name)
	{
		int last = name.lastIndexOf(".");
		if (last == -1)
		{
			return name;
		}
		return name.substring(last + ".MUSDAspect".length() - 1);
	}

	////////////////////////////////////////////////////////////
	//////////////////// Output Monitoring /////////////////////
	////////////////////////////////////////////////////////////

	/**
	 * Logging static creation of MSDAspect (basic MSD)
	 * 
	 * @param musdAspect
	 *            object
	 */
	@Pointcut(value = "(execution(il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect.new(..)) && target(musdAspect))", argNames = "musdAspect")
	void aspectStaticCreation(MSDAspect musdAspect)
	{
	}

	@After(value = "aspectStaticCreation(musdAspect)", argNames = "musdAspect")
	public void afterAspectStaticCreation(MSDAspect musdAspect)
	{
		if (monitorLevel <= 0)
		{
			return;
		}
		String name = musdAspect.getClass().getName();
		if (isInteractionLogged(name))
		{
		}
	}

	@Pointcut(value = "(execution(il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect$ActiveMSDAspect.new(..)) && target(activeMUSD))", argNames = "activeMUSD")
	void activeAspectCreation(ActiveMSDAspect activeMUSD)
	{
	}

	@After(value = "activeAspectCreation(activeMUSD)", argNames = "activeMUSD")
	public void afterActiveAspectCreation(ActiveMSDAspect activeMUSD,
			JoinPoint thisJoinPoint)
	{
		if (monitorLevel <= 0)
		{
			return;
		}
		String name = activeMUSD.getOwner().getClass().getName();
		if (isInteractionLogged(name))
		{
			// get the number of lifelines
			Integer num = (Integer) thisJoinPoint.getArgs()[1];
			long id = activeMUSD.getId();
			StringBuffer str = new StringBuffer();
			str.append(name).append("[").append(id).append("] (");
			str.append("0");
			for (int i = 1; i < num.intValue(); i++)
			{
				str.append(",0");
			}
			str.append(")");
		}
	}

	@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect$ActiveMSDAspect.__setCut(..)) && (args(setLocations) && target(activeMUSD)))", argNames = "setLocations,activeMUSD")
	void setCut(ArrayList<Integer> setLocations, ActiveMSDAspect activeMUSD)
	{
	}

	@After(value = "setCut(setLocations, activeMUSD)", argNames = "setLocations,activeMUSD")
	public void afterSetCut(ArrayList<Integer> setLocations,
			ActiveMSDAspect activeMUSD)
	{

		// The playout view is updated in debug mode regardless of monitorLevel or the interaction
		// filter.
		if (lscDebugMode)
			MSDPlayoutView.setCut(setLocations, activeMUSD);

		// Only the first cut change or completion of an event increases the playout event number;
		// afterHandlingEvent clears the flag.
		if (!playoutEventFlag)
		{
			eventNumberForPlayoutView++;
			playoutEventFlag = true;
		}

		boolean isHot = activeMUSD.getOwner().isHotCut(setLocations);
		String name = activeMUSD.getOwner().getClass().getName();
		if (monitorLevel <= 0)
		{
			return;
		}
		if (isInteractionLogged(name))
		{
			if (!eventFlag)
			{
				eventNumberForTracer++;
				eventFlag = true;
			}
			long id = activeMUSD.getId();
			StringBuffer str = new StringBuffer();
			// E.g. class p.Foo, copy 2, locations [1, 0, 3] and a hot cut give "p.Foo[2] (1,0,3)
			// Hot", buffered as "C: p.Foo[2] (1,0,3) Hot".
			Iterator it = setLocations.iterator();
			str.append(name).append("[").append(id).append("] (");
			boolean first = true;
			while (it.hasNext())
			{
				if (first)
				{
					str.append(it.next());
				}
				else
				{
					str.append(",").append(it.next());
				}
				first = false;
			}
			String mode = isHot ? HOT : COLD;
			str.append(") ").append(mode);
			outChangeCut(str.toString());
		}
	}

	/**
	 * Completion (or violation) of an active MSD copy
	 * 
	 * @param activeMUSD
	 */
	@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect$ActiveMSDAspect.completion()) && target(activeMUSD))", argNames = "activeMUSD")
	void activeCompleted(ActiveMSDAspect activeMUSD)
	{
	}

	@After(value = "activeCompleted(activeMUSD)", argNames = "activeMUSD")
	public void afterActiveCompleted(ActiveMSDAspect activeMUSD)
	{
		String name = activeMUSD.getOwner().getClass().getName();
		long id = activeMUSD.getId();
		// A copy that ends at any cut other than its last counts as a violation, and only then is
		// it marked hot or cold; e.g. "p.Foo[2] Violation Cold" versus "p.Foo[2] Completion".
		boolean isViolation = !activeMUSD.isCurrentCutLast();
		boolean isHotViolation = false;
		if (isViolation)
		{
			if (activeMUSD.isHotViolation())
			{
				isHotViolation = true;
			}
			else
			{
				isHotViolation = false;
			}
		}

		String interactionId = activeMUSD.getInteractionId();

		if (lscDebugMode)
			MSDPlayoutView.setCompletion(id, name, isViolation, isHotViolation,
					interactionId);

		if (!playoutEventFlag)
		{
			eventNumberForPlayoutView++;
			playoutEventFlag = true;
		}

		if (monitorLevel <= 0)
		{
			return;
		}
		if (isInteractionLogged(name))
		{
			if (!eventFlag)
			{
				eventNumberForTracer++;
				eventFlag = true;
			}
			StringBuffer str = new StringBuffer();
			String exitMode = isViolation ? VIOLATION : COMPLETION;
			str.append(name).append("[").append(id).append("] ").append(
					exitMode);
			if (isViolation)
			{
				if (isHotViolation)
				{
					str.append(" ").append(HOT);
				}
				else
				{
					str.append(" ").append(COLD);
				}
			}
			// Completions go into the same list as cut changes, so both are printed in the order
			// they happened.
			outCompletion(str.toString());
		}
	}

	////////////////////////////////////////////////////////////
	//////////////////// Tracer Output /////////////////////////
	////////////////////////////////////////////////////////////

	/**
	 * The message has as follows - Timestamp:
	 * <package>.<LSC_Name>->messageName:arg- C/F: <caused by cuts or if
	 * completed> <package>.<LSC_name>status cut numbers (length doesn't matter)
	 * B: <all bindings in this transaction>
	 * 
	 * The message will read as follows <LSC_Name>->message:and_args <Cut_status>
	 * <completed> <violated & hot/cold/waiting>
	 */

	@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect.handlingEvent(..)) && args(joinPoint))", argNames = "joinPoint")
	void eventFlag(JoinPoint joinPoint)
	{
	}

	@After(value = "eventFlag(joinPoint)", argNames = "joinPoint")
	public void afterHandlingEvent(JoinPoint joinPoint)
	{
		// The same timestamp is used for the playout event and the trace line.
		long timestamp = System.currentTimeMillis();
		ArrayList argsList = new ArrayList();

		for (Object obj : joinPoint.getArgs())
		{
			if (obj != null)
			{
				argsList.add(obj.toString());
			}
			else
			{
				argsList.add("null");
			}
		}

		// The playout view receives the event only if a cut change or completion happened while it
		// was handled.
		if (playoutEventFlag)
		{
			if (lscDebugMode)
				MSDPlayoutView.setEvent(joinPoint.getSignature().toString(),
						eventNumberForPlayoutView, timestamp, argsList);

			playoutEventFlag = false;
		}

		// eventFlag is set only when monitorLevel is positive, so out has been opened here.
		// Binding lines alone do not set the flag; they stay buffered until a later event prints
		// them.
		if (eventFlag)
		{
			out.print("E: " + timestamp + " " + eventNumberForTracer + ": "
					+ joinPoint.getSignature().toString() + " ");
			for (Object obj : joinPoint.getArgs())
			{
				out.print(obj + " ");
			}
			out.println();
			// Sorted binding lines are printed first, then the cut and completion lines in order.
			for (String str : bindingStrings)
			{
				out.println(str);
			}
			for (String str : cutStrings)
			{
				out.println(str);
			}
			out.flush();
			// Resetting the flag and both buffers here keeps the lines of one event from appearing
			// under the next.
			eventFlag = false;
			cutStrings.clear();
			bindingStrings.clear();
		}
	}

	@Pointcut(value = "(execution(void setLineInstance(..)) && (args(index, lifeline) && target(activeMSD)))", argNames = "index,lifeline,activeMSD")
	void binding(Object index, Object lifeline, ActiveMSDAspect activeMSD)
	{
	}

	@Before(value = "binding(indexObj, lifeline, activeMSD)", argNames = "indexObj,lifeline,activeMSD")
	public void beforeBinding(Object indexObj, Object lifeline,
			ActiveMSDAspect activeMSD)
	{
		/* copy of index */
		int index = (Integer) indexObj;
		String name = activeMSD.getOwner().getClass().getName();
		long id = activeMSD.getId();
		// Compares lifeline slot index of this copy with null before the new instance is set;
		// afterBinding reads the saved result, because after the call the slot already holds the
		// new instance.
		boolean firstBindingFlag = activeMSD.instancesEquals(index, null);
		firstBinding = firstBindingFlag;

		/* Collect all the attributes of current lifeline binding */
		String lifelineText = "";
		String lifelineName = "";
		if (lifeline != null)
		{
			try
			{
				// getName is looked up reflectively. A lifeline object without a public
				// no-argument getName prints a stack trace and keeps an empty name.
				Method getNameMethod = lifeline.getClass().getMethod("getName",
						null);

				lifelineName = (String) getNameMethod.invoke(lifeline, null);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			lifelineText = lifeline.toString();
		}

		String interactionId = activeMSD.getInteractionId();

		// The playout view hears only of the first non-null binding of a slot, and only in debug
		// mode.
		if (firstBindingFlag && lifeline != null)
			if (lscDebugMode)
			{
				MSDPlayoutView.setBinding(index, id, name, firstBindingFlag,
						lifelineText, lifelineName, interactionId);

			}
	}

	@After(value = "binding(indexObj, lifeline, activeMSD)", argNames = "indexObj,lifeline,activeMSD")
	public void afterBinding(Object indexObj, Object lifeline,
			ActiveMSDAspect activeMSD)
	{

		/* copy of index */
		int index = (Integer) indexObj;
		String name = activeMSD.getOwner().getClass().getName();
		long id = activeMSD.getId();
		// Whether the slot was unbound, as beforeBinding found it.
		boolean firstBindingFlag = firstBinding;

		/* Collect all the attributes of current lifeline binding */
		String lifelineName = "";
		if (lifeline != null)
		{
			try
			{
				Method getNameMethod = lifeline.getClass().getMethod("getName",
						null);
				lifelineName = (String) getNameMethod.invoke(lifeline, null);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// E.g. "B: p.Foo[2] lifeline 1 <- car1 name = car1" is buffered for a first non-null
		// binding; monitorLevel is not checked here.
		if (isInteractionLogged(name) && firstBindingFlag && lifeline != null)
		{

			StringBuffer str = new StringBuffer();
			index = ((Integer) indexObj).intValue();
			str.append(name).append("[").append(id).append("] ");
			str.append("lifeline ").append(index).append(" <- ").append(
					lifeline);
			outBindings(str.toString() + " name = " + lifelineName);
		}
	}

	@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.runtime.lib.MSDCoordinator.wrapperCallPoint(..)) && args(MSDm))", argNames = "MSDm")
	void wrapperCalls(MSDMethod MSDm)
	{
	}

	@Before(value = "wrapperCalls(MSDm)", argNames = "MSDm")
	public void beforeWrapperCalls(MSDMethod MSDm)
	{
		// Each message passed to MSDCoordinator.wrapperCallPoint reaches the playout view before
		// the call runs, only in debug mode.
		if (lscDebugMode)
			MSDPlayoutView.wrapperCalls(MSDm);
	}

	private void outChangeCut(String s)
	{
		StringBuffer str = new StringBuffer();
		str.append("C: ").append(s);
		cutStrings.add(str.toString());
	}

	private void outCompletion(String s)
	{
		StringBuffer str = new StringBuffer();
		str.append("F: ").append(s);
		cutStrings.add(str.toString());
	}

	/**
	 * Identical binding lines within one event are stored once by the TreeSet.
	 */
	private void outBindings(String s)
	{
		StringBuffer str = new StringBuffer();
		str.append("B: ").append(s);
		bindingStrings.add(str.toString());
	}

	public static MSDMonitor perSingletonInstance;

	private static Throwable initFailureCause;

	/**
	 * Throws, carrying the recorded cause, if construction failed during class initialization.
	 */
	public static MSDMonitor aspectOf()
	{
		if (perSingletonInstance == null)
		{
			throw new NoAspectBoundException(
					"il_ac_lorvitro_cs_s2a_runtime_lib_MSDMonitor",
					initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect()
	{
		if (perSingletonInstance != null)
			return true;
		else
			return false;
	}

	/**
	 * Any Throwable from construction is recorded rather than rethrown, so loading the class does
	 * not fail; perSingletonInstance stays null and hasAspect returns false.
	 */
	static
	{
		try
		{
			postClinit();
		}
		catch (Throwable e)
		{
			initFailureCause = e;
		}
	}

	private static void postClinit()
	{
		perSingletonInstance = new MSDMonitor();
	}
}
