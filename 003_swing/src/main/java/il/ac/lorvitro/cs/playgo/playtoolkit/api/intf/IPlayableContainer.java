package il.ac.lorvitro.cs.playgo.playtoolkit.api.intf;

/**
 * What a playable component reports to: the play toolkit, or a container that maps its own
 * properties and methods onto its child components.
 */
public interface IPlayableContainer {

	void add(IPlayableComponent comp, String name);

	void objectRightClicked(String className, String objectName);

	void objectPropertyChanged(String className, String objectName, String propertyName, String value);

	/**
	 * A change made by a source object, such as ("Env", "User", ...) for the user's typing.
	 */
	void objectPropertyChanged(String srcClassName, String srcObjectName, String className, String objectName,
			String propertyName, String value);

	/**
	 * A method called on an object by a source object, such as ("Env", "User", ...) for a click.
	 */
	void objectMethodCalled(String srcClassName, String srcObjectName, String className, String objectName,
			String methodName);
}
