/*
 * Provides a single-line text field that takes part in the play framework. It registers itself
 * under its name, reports text changes and right-clicks to the framework, and answers the
 * framework's generic calls for a "text" property and a "clear" method. Every setText call
 * notifies the framework, whether it comes from code, setPropertyValue or clear. Pressing Enter
 * separately reports the typed text as a change made by the user.
 */
package il.ac.lorvitro.cs.playgo.playableComponents.swing;

import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableComponent;
import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableContainer;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextField;

public class PlayableText extends JTextField implements IPlayableComponent {
	
	private static final long serialVersionUID = 1L;


	/**
	 * getName is overridden to return this field, so the listeners report this name rather than
	 * the Swing component name.
	 */
	String name;
	String className;
	
	protected IPlayableContainer framework;		

	
	public PlayableText(String name, String className, IPlayableContainer framework) 
	{
		// Listeners are attached before registration. When framework is null, registration is
		// skipped, and so are all later notifications.
		super(8);
		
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
		this.addMouseListener(new MouseListener() {
			@Override
			public void mouseReleased(MouseEvent event) {}
			@Override
			public void mousePressed(MouseEvent event) {}
			@Override
			public void mouseExited(MouseEvent event) {}
			@Override
			public void mouseEntered(MouseEvent event) {}
			@Override
			public void mouseClicked(MouseEvent event) {
				if (event.getButton() == MouseEvent.BUTTON3 && framework != null)
					framework.objectRightClicked(className, PlayableText.this.getName());
			}
		});
		
		this.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent event) {}
			@Override
			public void keyReleased(KeyEvent event) {
				// Fires when Enter is released and uses the six-argument report tagged Env and
				// User, unlike the four-argument report sent by setText.
				if(event.getKeyCode() == KeyEvent.VK_ENTER && framework != null) 
					framework.objectPropertyChanged("Env", "User", className, PlayableText.this.getName(), "text", PlayableText.this.getText());
			}
			@Override
			public void keyPressed(KeyEvent event) {}
		});
	}
	
	@Override
	public String getName() 
	{
		return name;
	}
    
	public void setFramework(IPlayableContainer framework) 
	{
		this.framework = framework;
	}
	
	public IPlayableContainer getFramework() 
	{
		return framework;
	}
	
	@Override
	public String activateMethod(String methodName, String... arguments) 
	{
		// Only clear is handled, matched case-insensitively. Any other name is ignored, and the
		// result is always null.
		if(methodName.equalsIgnoreCase("clear")) {
			setText("");
		} 
		
		return null;
	}
	
	@Override
	public void setPropertyValue(String propertyName, String value) 
	{
		if(propertyName.equalsIgnoreCase("text")) {
			setText(value);
		}
	}

	@Override
	public String getPropertyValue(String propertyName) 
	{
		if(propertyName.equalsIgnoreCase("text")) {
			return getText();
		} 

		return null;
	}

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
	public void setText(String arg0) {
		super.setText(arg0);

		if(framework != null)
			framework.objectPropertyChanged(className, name, "text", arg0);
	}
	
	/**
	 * This fixed row height is what PlayableSystemModelObject uses to stack its property fields.
	 */
	@Override
	public int getPlayableHeight() {
		return 20;
	}
	
	@Override
	public int getPlayableWidth() {
		return 170;
	}
}
