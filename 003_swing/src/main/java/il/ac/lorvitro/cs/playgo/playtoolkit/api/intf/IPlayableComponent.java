package il.ac.lorvitro.cs.playgo.playtoolkit.api.intf;

/**
 * A control that the play toolkit drives in play-out: it registers with an IPlayableContainer,
 * reports play-in to it, and takes property values and method calls by name.
 */
public interface IPlayableComponent {

	String activateMethod(String methodName, String... arguments);

	void setPropertyValue(String propertyName, String value);

	String getPropertyValue(String propertyName);

	void highlightObject(String objectName);

	void clearObject();

	String getObjectPosition();

	void construct();

	void destroy();

	int getPlayableWidth();

	int getPlayableHeight();

	void setFramework(IPlayableContainer framework);
}
