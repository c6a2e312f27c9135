/*
 * Holds shared settings as public static fields: the layout of the enabled-events table, the
 * property keys and relative path that Utils reads from runtime.properties, and the base name that
 * AdditionalInfo gives to the play-out model file.
 */
package il.ac.lorvitro.cs.s2a.runtime;

public class Constants {
	// //////////////////////////////////////////////////////////////////////////////////////////////
	// ////// Coordinator panel und Coordinator window config. params //////////////////////
	// //////////////////////////////////////////////////////////////////////////////////////////////

	public static int COULMN_COUNT = 5;

	/**
	 * EnabledEventsTable writes the row index into this column instead of the event's own first
	 * value.
	 */
	public static int EVENT_KEY_COULMN_INDEX = 0;

	// //////////////////////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////// runtime.properties /////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////////

	public static String RUNTIME_PROPERTIES_RELATIVE_PATH = "resources/runtime.properties";

	/**
	 * Utils splits this key's value on ';' into model file paths.
	 */
	public static String MODEL_FILES_PROP = "modelFiles";

	/**
	 * This key counts as concrete only when its value is exactly "true".
	 */
	public static String IS_CONCRETE_PROP = "ConcreteLSC";
	
	/**
	 * AdditionalInfo appends ".uml" or ".lsc" to this base name.
	 */
	public static final String PLAYOUT_LSC_NAME = "PlayoutLSCs";

	public static final String LOOP_EXPRESSION_PREFIX = "LOOP ID";

}
