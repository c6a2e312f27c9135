package il.ac.lorvitro.cs.playgo.playtoolkit.container;

import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableComponent;
import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * The framework of the components inside one playable object. The object's properties and methods
 * are mapped onto properties and methods of those components: play-out on the object goes to the
 * mapped component, and a component's report of a mapped member goes up to the outer framework as
 * a report on the object. Reports on members that are not mapped go up unchanged.
 */
public class PlayableContainer implements IPlayableContainer {

	private String name;
	private String className;
	private IPlayableContainer framework;

	private Map<String, IPlayableComponent> components = new HashMap<String, IPlayableComponent>();
	private Map<String, IPlayableComponent> mappedComponents = new HashMap<String, IPlayableComponent>();
	private Map<String, String> mappedNames = new HashMap<String, String>();

	public PlayableContainer(String name, String className, IPlayableContainer framework) {
		this.name = name;
		this.className = className;
		this.framework = framework;
	}

	@Override
	public void add(IPlayableComponent comp, String name) {
		components.put(name, comp);
	}

	public void map(String containerPropertyOrMethodName, IPlayableComponent comp, String compPropertyOrMethodName) {
		mappedComponents.put(containerPropertyOrMethodName, comp);
		mappedNames.put(containerPropertyOrMethodName, compPropertyOrMethodName);
	}

	public String activateMethod(String methodName, String... arguments) {
		IPlayableComponent comp = mappedComponents.get(methodName);
		return comp == null ? null : comp.activateMethod(mappedNames.get(methodName), arguments);
	}

	public void setPropertyValue(String propertyName, String value) {
		IPlayableComponent comp = mappedComponents.get(propertyName);
		if (comp != null)
			comp.setPropertyValue(mappedNames.get(propertyName), value);
	}

	public String getPropertyValue(String propertyName) {
		IPlayableComponent comp = mappedComponents.get(propertyName);
		return comp == null ? null : comp.getPropertyValue(mappedNames.get(propertyName));
	}

	/**
	 * A right click on the object or on any component inside it is a right click on the object.
	 */
	@Override
	public void objectRightClicked(String className, String objectName) {
		framework.objectRightClicked(this.className, this.name);
	}

	@Override
	public void objectPropertyChanged(String className, String objectName, String propertyName, String value) {
		String mapped = getMappedName(objectName, propertyName);
		if (mapped == null)
			framework.objectPropertyChanged(className, objectName, propertyName, value);
		else
			framework.objectPropertyChanged(this.className, this.name, mapped, value);
	}

	@Override
	public void objectPropertyChanged(String srcClassName, String srcObjectName, String className, String objectName,
			String propertyName, String value) {
		String mapped = getMappedName(objectName, propertyName);
		if (mapped == null)
			framework.objectPropertyChanged(srcClassName, srcObjectName, className, objectName, propertyName, value);
		else
			framework.objectPropertyChanged(srcClassName, srcObjectName, this.className, this.name, mapped, value);
	}

	@Override
	public void objectMethodCalled(String srcClassName, String srcObjectName, String className, String objectName,
			String methodName) {
		String mapped = getMappedName(objectName, methodName);
		if (mapped == null)
			framework.objectMethodCalled(srcClassName, srcObjectName, className, objectName, methodName);
		else
			framework.objectMethodCalled(srcClassName, srcObjectName, this.className, this.name, mapped);
	}

	/**
	 * The container's name for the member compMemberName of the component registered under
	 * compName, or null when it is not mapped.
	 */
	private String getMappedName(String compName, String compMemberName) {
		IPlayableComponent comp = components.get(compName);
		for (Map.Entry<String, IPlayableComponent> entry : mappedComponents.entrySet()) {
			if (entry.getValue() == comp && mappedNames.get(entry.getKey()).equals(compMemberName))
				return entry.getKey();
		}
		return null;
	}
}
