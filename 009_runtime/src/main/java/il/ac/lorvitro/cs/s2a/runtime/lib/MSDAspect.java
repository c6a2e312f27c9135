package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;

/**
 * Base of every generated scenario aspect MSDAspect<InteractionName>. It keeps the live copies
 * (ActiveMSDAspect) of its scenario: a minimal event starts a copy, each event is handed to every
 * live copy through the generated changeActiveMSDCutState, and the coordinator collects the copies'
 * enabled and violating events through getCutState.
 */
public abstract class MSDAspect {

	private static final String ASPECT_NAME_PREFIX = "MSDAspect";

	private static long copiesCounter = 0;

	/**
	 * Set when a copy is violated in a hot cut. The program then ends at the next coordination
	 * round, after the monitor has written out the violating event.
	 */
	private static boolean hotViolationOccurred = false;

	// assigned by the generated constructor after super(); copies are sized from them
	protected int numberOfLifeLines;
	protected int numberOfInstances;
	protected int numberOfVariables;

	private HashSet<Integer> minimalEvents = new HashSet<Integer>();
	private HashSet<ArrayList<Integer>> hotCuts = new HashSet<ArrayList<Integer>>();
	private HashSet<ArrayList<Integer>> lastCuts = new HashSet<ArrayList<Integer>>();
	private ArrayList<Integer> constantLoopsLimits = new ArrayList<Integer>();
	private HashMap<String, String> cutsExpressions = new HashMap<String, String>();
	private ArrayList<ActiveMSDAspect> activeMSDs = new ArrayList<ActiveMSDAspect>();
	private HashMap<Integer, String> messageIdStrs;

	public MSDAspect() {
	}

	/** Registers an event that can start a new copy of the scenario. */
	protected void addMinimalEvent(int messageId) {
		minimalEvents.add(messageId);
	}

	protected void setHotCut(int... cut) {
		hotCuts.add(toList(cut));
	}

	protected void setLastCut(int... cut) {
		lastCuts.add(toList(cut));
	}

	/** Loop ids count from 0 in the order of registration; -1 means no bound. */
	protected void addConstantLoop(int maxIterations) {
		constantLoopsLimits.add(maxIterations);
	}

	public ArrayList<Integer> getConstantLoopsLimits() {
		return constantLoopsLimits;
	}

	public boolean isHotCut(ArrayList<Integer> cut) {
		return hotCuts.contains(cut);
	}

	/** Registers the display expression of a cut, such as "LOOP ID 0" for a cut inside loop 0. */
	protected void addExpressionForCut(String expression, int... cut) {
		String key = toList(cut).toString();
		cutsExpressions.put(key.substring(1, key.length() - 1), expression);
	}

	/** The display expression registered for a cut, keyed like "1, 2, 3"; null when none is. */
	public String getExpressionsForCut(String cut) {
		return cutsExpressions.get(cut);
	}

	protected ArrayList<Object> getArgsList(Object... args) {
		// a single null argument arrives as a null array
		return args == null ? new ArrayList<Object>(Arrays.asList((Object) null))
				: new ArrayList<Object>(Arrays.asList(args));
	}

	/**
	 * The candidate itself when it has the lifeline's type, else the part of that type it owns
	 * (IOwner.getPart, asked by the full class name), else the same for its owner (IPart.getOwner);
	 * null when none fits. Owners that answer simple names (the phone book's views) hand out their
	 * parts to MSDEnv, not to unification: a part reached by them would stand in for its siblings.
	 */
	protected Object getUnifiable(Object candidate, Class<?> type) {
		if (candidate == null || type.isInstance(candidate)) {
			return candidate;
		}
		if (candidate instanceof IOwner) {
			Object part = ((IOwner) candidate).getPart(type.getName());
			if (type.isInstance(part)) {
				return part;
			}
		}
		if (candidate instanceof IPart) {
			return getUnifiable(((IPart) candidate).getOwner(), type);
		}
		return null;
	}

	/**
	 * An event: every live copy takes it, and a minimal event also starts a new copy, which is kept
	 * only if the event moved it out of the initial cut.
	 */
	protected void changeCutState(int messageId, Object source, Object target, ArrayList<Object> args) {
		for (ActiveMSDAspect activeMSD : new ArrayList<ActiveMSDAspect>(activeMSDs)) {
			changeActiveMSDCutState(messageId, source, target, activeMSD, args);
		}
		if (minimalEvents.contains(messageId)) {
			ActiveMSDAspect activeMSD = new ActiveMSDAspect(numberOfLifeLines, numberOfInstances,
					numberOfVariables);
			doBindings(activeMSD);
			activeMSDs.add(activeMSD);
			changeActiveMSDCutState(messageId, source, target, activeMSD, args);
			if (activeMSD.isInInitialCut()) {
				activeMSDs.remove(activeMSD);
			}
		}
	}

	/**
	 * The caller's side of a constructor, reported after its execution side: it reaches only the
	 * copies already started and starts none.
	 */
	protected void changeCutStateConstructor(int messageId, Object source, Object target,
			ArrayList<Object> args) {
		for (ActiveMSDAspect activeMSD : new ArrayList<ActiveMSDAspect>(activeMSDs)) {
			if (!activeMSD.isInInitialCut()) {
				changeActiveMSDCutState(messageId, source, target, activeMSD, args);
			}
		}
	}

	/**
	 * Adds every live copy's monitored (ME) and executable (EE) enabled events and its cold (CV) and
	 * hot (HV) violating events, stamped with the scenario name, copy id and message id string.
	 */
	public void getCutState(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV) {
		if (hotViolationOccurred) {
			throw new HotViolationException();
		}
		for (ActiveMSDAspect activeMSD : new ArrayList<ActiveMSDAspect>(activeMSDs)) {
			MSDMethodSet[] copySets = { new MSDMethodSet(), new MSDMethodSet(), new MSDMethodSet(),
					new MSDMethodSet() };
			getActiveMSDCutState(copySets[0], copySets[1], copySets[2], copySets[3], activeMSD);
			MSDMethodSet[] sets = { ME, EE, CV, HV };
			for (int i = 0; i < sets.length; i++) {
				for (MSDMethod method : copySets[i]) {
					method.LSCName = getInteractionName();
					method.LSCLiveCopyID = activeMSD.getId();
					if (method.messageIdStr == null) {
						method.messageIdStr = getMessageIdStr(method);
					}
				}
				sets[i].addAll(copySets[i]);
			}
		}
	}

	/**
	 * The end of an event's handling, called by the coordinator before its round; the monitor
	 * writes out the event there.
	 */
	public static void handlingEvent(JoinPoint joinPoint) {
	}

	protected abstract void changeActiveMSDCutState(int messageId, Object source, Object target,
			ActiveMSDAspect activeMSD, ArrayList<Object> args);

	protected abstract void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV,
			MSDMethodSet HV, ActiveMSDAspect activeMSD);

	/** Binds the static lifelines and the exact variables of a new copy. */
	protected abstract void doBindings(ActiveMSDAspect activeMSD);

	private String getInteractionName() {
		String name = getClass().getSimpleName();
		return name.startsWith(ASPECT_NAME_PREFIX) ? name.substring(ASPECT_NAME_PREFIX.length()) : name;
	}

	/**
	 * "SourceType:TargetType:method", from the constant named Source_Target_method in the MSDMethods
	 * class beside the aspect; without one, the instances' types and the message number.
	 */
	private String getMessageIdStr(MSDMethod method) {
		if (messageIdStrs == null) {
			messageIdStrs = new HashMap<Integer, String>();
			try {
				Class<?> constants = Class.forName(getClass().getPackage().getName() + ".MSDMethods",
						true, getClass().getClassLoader());
				for (Field field : constants.getFields()) {
					messageIdStrs.put(field.getInt(null), String.join(":", field.getName().split("_", 3)));
				}
			} catch (Exception e) {
				// no MSDMethods class: the fallback below names the message
			}
		}
		String idStr = messageIdStrs.get(method.messageID);
		if (idStr != null) {
			return idStr;
		}
		return typeName(method.sourceInstance) + ":" + typeName(method.targetInstance) + ":"
				+ method.messageID;
	}

	private static String typeName(Object instance) {
		return instance == null ? "env" : instance.getClass().getSimpleName();
	}

	private static ArrayList<Integer> toList(int... cut) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int location : cut) {
			list.add(location);
		}
		return list;
	}

	/**
	 * One live copy of the scenario: its cut, the instances bound to its lifelines, its variables
	 * and loop counters.
	 */
	public class ActiveMSDAspect {

		private final long id;
		private ArrayList<Integer> cut;
		private Object[] lineInstances;
		private Object[] privateVariables;
		private HashMap<Integer, Integer> loopsCounter = new HashMap<Integer, Integer>();
		private boolean hotViolation = false;

		public ActiveMSDAspect(int numberOfLifeLines, int numberOfInstances, int numberOfVariables) {
			id = ++copiesCounter;
			cut = toList(new int[numberOfLifeLines]);
			lineInstances = new Object[numberOfInstances];
			privateVariables = new Object[numberOfVariables];
			for (int loopId = 0; loopId < constantLoopsLimits.size(); loopId++) {
				loopsCounter.put(loopId, 0);
			}
		}

		public MSDAspect getOwner() {
			return MSDAspect.this;
		}

		public long getId() {
			return id;
		}

		public String getInteractionId() {
			return getInteractionName();
		}

		/** Identity; (index, null) asks whether the lifeline is still unbound. */
		public boolean instancesEquals(int index, Object instance) {
			return lineInstances[index] == instance;
		}

		public boolean variableEquals(int index, Object value) {
			return Objects.equals(privateVariables[index], value);
		}

		public boolean ownerInstanceEqual(Object part, int ownerIndex) {
			return part instanceof IPart && ((IPart) part).getOwner() == lineInstances[ownerIndex];
		}

		/** Whether the object or an owner up its IPart chain has the given type. */
		public boolean checkOwnerType(Object obj, Class<?> type) {
			for (Object o = obj; o != null; o = o instanceof IPart ? ((IPart) o).getOwner() : null) {
				if (type.isInstance(o)) {
					return true;
				}
			}
			return false;
		}

		public boolean isInCut(int... cut) {
			return this.cut.equals(toList(cut));
		}

		public void setCut(int... cut) {
			__setCut(toList(cut));
		}

		/** Every cut change passes here, where the monitor observes it. */
		public void __setCut(ArrayList<Integer> cut) {
			this.cut = cut;
		}

		boolean isInInitialCut() {
			return isInCut(new int[cut.size()]);
		}

		public void setLineInstance(int index, Object instance) {
			lineInstances[index] = instance;
		}

		public Object getLineInstance(int index) {
			return lineInstances[index];
		}

		public Object[] getLineInstances() {
			return lineInstances;
		}

		public void setPrivateVariable(int index, Object value) {
			privateVariables[index] = value;
		}

		public Object getPrivateVariable(int index) {
			return privateVariables[index];
		}

		/**
		 * The guard of constant loop loopId: true while the loop may run once more. When the bound
		 * is reached the counter starts again from 0.
		 */
		public boolean countLoop(int loopId) {
			int limit = constantLoopsLimits.get(loopId);
			int counter = loopsCounter.get(loopId) + 1;
			if (limit != -1 && counter > limit) {
				loopsCounter.put(loopId, 0);
				return false;
			}
			loopsCounter.put(loopId, counter);
			return true;
		}

		public HashMap<Integer, Integer> getLoopsCounter() {
			return loopsCounter;
		}

		/**
		 * Called when an event unified with this copy but left it where no transition returned:
		 * the copy either reached a last cut or is violated (hot if its cut is hot). Either way it
		 * ends, unless it has not started.
		 */
		public boolean checkViolation() {
			if (isInInitialCut()) {
				return false;
			}
			if (!isCurrentCutLast() && isHotCut(cut)) {
				hotViolation = true;
				hotViolationOccurred = true;
			}
			return true;
		}

		/** Ends this copy, by completion or violation. */
		public void completion() {
			activeMSDs.remove(this);
		}

		public boolean isCurrentCutLast() {
			return lastCuts.contains(cut);
		}

		public boolean isHotViolation() {
			return hotViolation;
		}
	}
}
