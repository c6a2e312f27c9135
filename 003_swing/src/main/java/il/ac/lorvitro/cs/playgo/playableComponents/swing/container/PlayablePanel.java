/*
 * Makes a Swing panel a playable component that carries a container of its own. It registers
 * itself with the outer container, then builds a PlayableContainer with the same name, class name
 * and outer container. Method calls, property reads and writes, mappings and right clicks are
 * passed to that inner container, while highlight, position and lifecycle calls do nothing or
 * return null. getFramework hands out the inner container rather than the outer one.
 */
package il.ac.lorvitro.cs.playgo.playableComponents.swing.container;

import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableComponent;
import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableContainer;
import il.ac.lorvitro.cs.playgo.playtoolkit.container.PlayableContainer;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class PlayablePanel extends JPanel implements IPlayableComponent {

	private static final long serialVersionUID = 1L;

	String name;
	String className;

	protected IPlayableContainer framework;
	
	/**
	 * Inner container that receives every delegated call; it is created last in the constructor.
	 */
	private PlayableContainer container;
	
	public PlayablePanel(String name, IPlayableContainer framework) {
		this(name,null,framework);
	}
	
	
	public PlayablePanel(String name, String className, IPlayableContainer framework) {
		this.name = name;
		// A null class name falls back to the runtime subclass's simple name; the one-name
		// constructor passes null to take this path.
		if(className!=null)
			this.className = className;
		else
			this.className = this.getClass().getSimpleName();
		this.framework = framework;
		// The listener reads container only when a click happens, so it can be installed before
		// container is assigned.
		addListeners();

		if (this.framework != null) {
			this.framework.add(this, this.getName());
		}
		
		// The inner container gets the same name, class name and outer container as the panel's
		// own registration.
		container = new PlayableContainer(this.name,this.className,this.framework);
		
	}

    @Override
    public String getName() {
        return name;
    }

	public String getClassName() {
		return className;
	}

	protected void addListeners() {

		addMouseListener(new MouseListener() {

			@Override
			public void mouseReleased(MouseEvent e) {
			}

			@Override
			public void mousePressed(MouseEvent e) {
			}

			@Override
			public void mouseExited(MouseEvent e) {
			}

			@Override
			public void mouseEntered(MouseEvent e) {
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON3) {
					// Right clicks go through the inner container, not through the framework
					// field.
					container.objectRightClicked(className, getName());
				}
			}
		});
	}

	@Override
	public void setFramework(IPlayableContainer framework) {
		// Only the field changes; the inner container keeps the container that was given to the
		// constructor.
		this.framework = framework;
		
	}
	
	public IPlayableContainer getFramework() {
		// Returns the inner container, not the framework field set by setFramework.
		return container;
	}
	
	/**
	 * Passes straight through to the inner container, linking a name on this panel with a property
	 * or method of comp.
	 */
	public void map(String containerPropertyOrMethodName, IPlayableComponent comp, String compPropertyOrMethodName) {
		container.map(containerPropertyOrMethodName, comp, compPropertyOrMethodName);
	}
	
	@Override
	public String activateMethod(String methodName, String... arguments) {
		// The answer comes from the inner container; this panel adds no handling of its own.
		return container.activateMethod(methodName,arguments);
	}

	@Override
	public void setPropertyValue(String propertyName, String value) {
		container.setPropertyValue(propertyName, value);
	}

	@Override
	public String getPropertyValue(String propertyName) {
		return container.getPropertyValue(propertyName);
	}

	@Override
	public void highlightObject(String objectName) {
		return;
	}

	@Override
	public void clearObject() {
	}


	@Override
	public String getObjectPosition() {
		return null;
	}


	@Override
	public void construct() {
	}


	@Override
	public void destroy() {
	}

	@Override
	public int getPlayableWidth() {
		return this.getWidth();
	}

	@Override
	public int getPlayableHeight() {
		return this.getHeight();
	}
}
