/*
 * Makes a Swing window take part in the play framework. Each constructor stores a name, a class
 * name and the container, installs a mouse listener, and then registers the window with the
 * container under that name when the container is not null. Right clicks are reported to the
 * container as the class name and the name. The method, property, highlight and lifecycle calls do
 * nothing or return null, and the playable size is the window's current size.
 */
package il.ac.lorvitro.cs.playgo.playableComponents.swing.container;

import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableComponent;
import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableContainer;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;

/**
 * Any class that represents the actual window should derive from this class.
 * This class holds the framework container that the frame is registered with
 * and reports right clicks to.
 */
public class PlayableFrame extends JFrame implements IPlayableComponent {

	private static final long serialVersionUID = 1L;

	String name;
	String className;

	/**
	 * Set by the constructor or setFramework; the click listener reads it only when a click
	 * happens, so a replacement applies to later right clicks.
	 */
	protected IPlayableContainer framework;

	public PlayableFrame(String name, String className,
			IPlayableContainer framework) {
		this.name = name;
		this.className = className;
		this.framework = framework;
		// Name and class name are assigned before registration because the container is handed
		// this.name as the key.
		addListeners();

		if (this.framework != null) {
			this.framework.add(this, this.name);
		}
	}

	public PlayableFrame(String name, IPlayableContainer framework) {
		this.name = name;
		// Falls back to the runtime subclass's simple name, so a subclass MainWindow reports its
		// right clicks as "MainWindow".
		this.className = this.getClass().getSimpleName();
		this.framework = framework;
		addListeners();

		if (this.framework != null) {
			this.framework.add(this, this.getName());
		}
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
				// Only the third mouse button is reported; other buttons and the press, release,
				// enter and exit events are ignored.
				if (e.getButton() == MouseEvent.BUTTON3) {
					framework.objectRightClicked(className, getName());
				}
			}
		});
	}

	/**
	 * Overrides the AWT component name, so the registration key and the reported name are both the
	 * field given to the constructor.
	 */
	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setFramework(IPlayableContainer framework) {
		this.framework = framework;
		
	}
	
	public IPlayableContainer getFramework() {
		return this.framework;
	}
	
	
	@Override
	public String activateMethod(String methodName, String... arguments) {
		return null;
	}

	@Override
	public void setPropertyValue(String propertyName, String value) {
		return;
	}

	@Override
	public String getPropertyValue(String propertyName) {
		return null;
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
