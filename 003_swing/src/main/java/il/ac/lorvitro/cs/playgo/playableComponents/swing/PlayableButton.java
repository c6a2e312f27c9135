package il.ac.lorvitro.cs.playgo.playableComponents.swing;

import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableComponent;
import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableContainer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Button that reports the user's clicks to the framework as the method "click" called by the
 * user, and right-clicks as objectRightClicked, under the name passed in.
 */
public class PlayableButton extends JButton implements IPlayableComponent {

	private static final long serialVersionUID = 1L;

	String name;
	String className;

	protected IPlayableContainer framework;

	public PlayableButton(String name, String className, IPlayableContainer framework)
	{
		this.name = name;
		this.className = className;
		this.framework = framework;

		addListeners();

		if(this.framework != null) {
			this.framework.add(this, this.name);
		}
	}

	protected void addListeners()
	{
		// Only the user's mouse clicks are reported; doClick from activateMethod sends no mouse
		// event, so play-out is not reported back as play-in.
		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				if (framework == null)
					return;
				if (event.getButton() == MouseEvent.BUTTON3)
					framework.objectRightClicked(className, PlayableButton.this.getName());
				else if (event.getButton() == MouseEvent.BUTTON1)
					framework.objectMethodCalled("Env", "User", className, PlayableButton.this.getName(), "click");
			}
		});
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setFramework(IPlayableContainer framework)
	{
		this.framework = framework;
	}

	@Override
	public String activateMethod(String methodName, String... arguments)
	{
		if(methodName.equalsIgnoreCase("click")) {
			doClick();
		}

		return null;
	}

	/**
	 * A button has no playable properties.
	 */
	@Override
	public void setPropertyValue(String propertyName, String value) {}

	@Override
	public String getPropertyValue(String propertyName) { return null; }

	@Override
	public void highlightObject(String objectName) {}

	@Override
	public void clearObject() {}

	@Override
	public String getObjectPosition() { return null; }

	@Override
	public void construct() {}

	@Override
	public void destroy() {}

	@Override
	public int getPlayableHeight() {
		return 20;
	}

	@Override
	public int getPlayableWidth() {
		return 170;
	}
}
