/*
 * String constants shared by the system model: names of the special User, Env and Clock classes
 * and objects, the model file name, clock member names, settings keys and their defaults, Swing
 * component and action names, listener class names and text for generated code. Each is a public
 * static final String set to a literal, so it is a compile-time constant copied into every class
 * that uses it, and changing one means recompiling those classes.
 */
package il.ac.lorvitro.cs.systemmodel;

public class Constants {
	
	/**
	 * USER and USER_OBJECT hold the same text, so the class name and the object name coincide; the
	 * ENV and CLOCK pairs below do the same.
	 */
	public static final String USER = "User";
	public static final String USER_OBJECT  = "User";
	
	public static final String ENV = "Env";
	public static final String ENV_OBJECT  = "Env";


	public static final String CLOCK = "Clock";
	public static final String CLOCK_OBJECT  = "Clock";
	
	/**
	 * The leading dot makes this a hidden file on Unix-like systems.
	 */
	public static final String SYSTEM_MODEL_FILENAME = ".system.model.xml";
	
	public static final String SM_TYPES = "playgo.systemmodel.types";
	
	public static final String SM_CLASSES = "playgo.systemmodel.classes";
	
	/**
	 * CLOCK_GET_NAME_METHOD carries the same text as GET_NAME_METHOD below, and autoTick has both
	 * an is-style and a get-style name, isAutoTick and getAutoTick.
	 */
	public static final String CLOCK_TIME_PROPERTY = "time";
	public static final String CLOCK_GET_NAME_METHOD = "getName";
	public static final String CLOCK_GET_TIME_METHOD = "getTime";
	public static final String CLOCK_GET_STRING_TIME_METHOD = "getStringTime";
	public static final String CLOCK_GET_TICK_INTERVAL_METHOD = "getTickInterval";
	public static final String CLOCK_IS_AUTO_TICK_METHOD = "isAutoTick";
	public static final String CLOCK_GET_AUTO_TICK_METHOD = "getAutoTick";
	public static final String CLOCK_SET_TICK_INTERVAL_METHOD = "setTickInterval";
	public static final String CLOCK_TICK_METHOD = "tick";
	public static final String CLOCK_START_METHOD = "start";
	public static final String CLOCK_STOP_METHOD = "stop";
	public static final String CLOCK_RESTART_METHOD = "restart";

	public static final String CLOCK_START_TIMER_METHOD = "startTimer";
	public static final String CLOCK_INIT_TIMER_METHOD = "initTimer";
	
	public static final String CLOCK_FORMAT_STRING_TIME_METHOD = "formatStringTime";
	
	public static final String CLOCK_STRING_TIME_PROPERTY = "stringTime";
	public static final String CLOCK_TIME_FORMAT_PROPERTY = "timeFormat";
	public static final String CLOCK_TIMER_PROPERTY = "timer";
	public static final String CLOCK_RUNNABLE_PROPERTY = "clockRunnable";
	
	public static final String CLOCK_TICK_INTERVAL_PROPERTY = "tickInterval";
	public static final String CLOCK_AUTO_TICK_PROPERTY = "autoTick";
	public static final String CLOCK_START_FROM_SYS_TIME_PROPERTY = "startFromSysTime";
	public static final String CLOCK_STOP_CLOCK_PROPERTY = "stopClock";	
		
	
	public static final String CLOCK_ASPECT_FIRST_TIME_PROPERTY = "firstTime";
	

	/**
	 * Both COMMENT1 strings are identical, while the COMMENT2 strings differ only in their last
	 * sentence; each COMMENT2 begins with a newline and holds another, so it spans three lines
	 * when printed.
	 */
	public static final String SYSTEMMODEL_CODE_GENERATION_COMMENT1 = "This file was automatically generated using PlayGo system-model.";
	public static final String SYSTEMMODEL_CODE_GENERATION_COMMENT2 = "\nUsage of the generated code is permitted for non-commercial research and evaluation purposes..\n" +
																	"This class shouldn't be changed. Any change to this class will be overridden!!!";
	public static final String SYSTEMMODEL_CODE_IMPL_COMMENT1 = "This file was automatically generated using PlayGo system-model.";
	public static final String SYSTEMMODEL_CODE_IMPL_COMMENT2 = "\nUsage of the generated code is permitted for non-commercial research and evaluation purposes..\n" +
																"This class can be updated. Changes will not be overridden";


	public static final String SYSTEMMODEL_SYSTEM_PROPERTY_NAME = "SystemModelMain";
	
	/**
	 * These keys are not the *_PROPERTY names above: clockTickInterval here versus tickInterval
	 * there, so one set cannot stand in for the other.
	 */
	public static final String CLOCK_TICK_INTERVAL = "clockTickInterval";
	public static final String CLOCK_STRING_TIME_FORMAT = "stringTimeFormat";
	public static final String CLOCK_START_FROM_SYS_TIME = "clockStartFromSysTime";
	public static final String CLOCK_AUTO_TICKS = "clockAutoTicks";
	
	/**
	 * The interval default is text and must be parsed before any arithmetic, for example to 1000;
	 * the time pattern uses HH for the 24-hour hour, so 1:05:09 PM is shown as 13:05:09.
	 */
	public static final String CLOCK_DEFAULT_INTERVAL = "1000";
	public static final String CLOCK_STRING_TIME_DEFAULT_FORMAT = "HH:mm:ss";
	
	public static final String GET_NAME_METHOD = "getName";

	/**
	 * Simple class names without a package; joined to SWING_PREFIX with a dot they give full
	 * names, for example javax.swing.JButton.
	 */
	public static final String JLABEL = "JLabel";
	public static final String JTEXT_FIELD = "JTextField";
	public static final String JBUTTON = "JButton";
	public static final String JRADIO_BUTTON = "JRadioButton";
	public static final String JSPINNER = "JSpinner";
	public static final String JSLIDER = "JSlider";
	public static final String JPANEL = "JPanel";
	public static final String JCOMBO_BOX = "JComboBox";
	
	public static final String CLICK_ACTION = "click";
	public static final String DRAG_ACTION = "drag";
	public static final String SET_TEXT_ACTION = "setText";	
	public static final String SET_SELECTED_ITEM_ACTION = "setSelectedItem";	
	
	/**
	 * Fully qualified class names kept as text, so this module needs no compile-time dependency on
	 * those classes.
	 */
	public static final String ACTION_LISTENER = "il.ac.lorvitro.cs.automateplayin.DynamicActionListener";	
	public static final String CHANGE_LISTENER = "il.ac.lorvitro.cs.automateplayin.DynamicChangeListener";	
	public static final String DOCUMENT_LISTENER = "il.ac.lorvitro.cs.automateplayin.DynamicDocumentListener";
	public static final String MOUSE_LISTENER = "il.ac.lorvitro.cs.automateplayin.DynamicMouseListener";
	
	public static final String SYSTEMMODEL_OBJECTS_INSTANTIATOR_AJ = "playgo.systemmodel.generated.ObjectsInstantiatorAspect";	
	
	public static final String SWING_PREFIX = "javax.swing";
	
	/**
	 * pgInit is the method-name prefix that getMethods(false) in SystemModelClass is documented to
	 * leave out.
	 */
	public static final String PG_INIT_PREFIX = "pgInit";
	
}
