package app;

/** The static lifelines of the chart "Flip". */
public class MSDEnv {
	public static final Panel PANEL = new Panel();

	public static Object getLifeLineInstance(String lifeLineClass) {
		return "Panel".equals(lifeLineClass) ? PANEL : null;
	}
}
