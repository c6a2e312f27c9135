/*
 * Wraps a line-wrapping JTextArea in a scroll pane so that the play framework can drive it by
 * name. The inner text area is fetched back from the viewport after construction and holds all the
 * content, and the listeners, getters and setters act on it rather than on the scroll pane.
 * Changes to text and font size are reported to the framework, and so is Enter, while color
 * changes are not reported. Both constructors and every report call framework without a null
 * check, so a null framework makes construction throw.
 */
package il.ac.lorvitro.cs.playgo.playableComponents.swing;

import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableComponent;
import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableContainer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PlayableTextArea extends JScrollPane implements IPlayableComponent { 		
	/**
	 * The font is static and shared by all instances. setFontSize replaces it, so text areas built
	 * later with the first constructor start at the new size.
	 */
	private static Font font = new Font("Tahoma", Font.PLAIN, 12);

	String name;
	String className;
	JTextArea textArea = null;
	
	protected IPlayableContainer framework;		

	public PlayableTextArea(String name, String className, IPlayableContainer framework) {
		super(new JTextArea());
		this.name = name;
		this.className = className;
		this.framework = framework;
		
		// Component 0 of the viewport is the JTextArea handed to super. It is recovered here
		// because it could not be stored in a field before the super call.
		textArea = (JTextArea)this.getViewport().getComponent(0);			
		textArea.setLineWrap(true);
		
		textArea.setFont(font);
				
		addListeners();		
		framework.add(this, name);
	}
	
	/**
	 * Unlike the first constructor, this one applies neither line wrapping nor the shared font.
	 */
	public PlayableTextArea(String name, String className, String propertyName, IPlayableContainer framework) {
		super(new JTextArea());
		this.name = name;
		this.className = className;
		this.framework = framework;

		textArea = (JTextArea)this.getViewport().getComponent(0);

		addListeners();		
		framework.add(this, name);
	}

    protected void addListeners()
    {
    	textArea.addMouseListener(new MouseListener() {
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
				if (event.getButton() == MouseEvent.BUTTON3)
					framework.objectRightClicked(className, PlayableTextArea.this.getName());
			}
		});
		textArea.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent event) {}
			@Override
			public void keyReleased(KeyEvent event) {}
			@Override
			public void keyPressed(KeyEvent event) {
				// Fires when Enter is pressed and reports the current text with the four-argument
				// form.
				if (event.getKeyCode() == KeyEvent.VK_ENTER)
					framework.objectPropertyChanged(className, PlayableTextArea.this.getName(), "text", textArea.getText());
			}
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
		if(methodName.equalsIgnoreCase("clear")) {
			setText("");
		} 
		
		return null;
	}
	
	@Override
	public void setPropertyValue(String propertyName, String value) 
	{
		// These are independent if checks, but the names differ, so at most one branch runs.
		if(propertyName.equalsIgnoreCase("text")) {
			setText(value);
		}
		if(propertyName.equalsIgnoreCase("fontSize")) {
			setFontSize(value);
		}
		if(propertyName.equalsIgnoreCase("backgroundcolor")) {
			setBackground(value);
		}
		if(propertyName.equalsIgnoreCase("textcolor")) {
			setTextColor(value);
		}
	}

	@Override
	public String getPropertyValue(String propertyName) 
	{
		if(propertyName.equalsIgnoreCase("text")) {
			return textArea.getText();
		} 
		else if(propertyName.equalsIgnoreCase("fontSize")) {
			return String.valueOf(textArea.getFont().getSize());
		}  
		else if(propertyName.equalsIgnoreCase("backgroundcolor")) {
			// Colors come back as Color.toString text, such as java.awt.Color[r=255,g=0,b=0] for
			// red, rather than as the names that the setters accept.
			return textArea.getBackground().toString();
		}  
		else if(propertyName.equalsIgnoreCase("textcolor")) {
			return textArea.getForeground().toString();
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
	public int getPlayableHeight() {
		return 100;
	}
	
	@Override
	public int getPlayableWidth() {
		return 170;
	}
	
	public void setText(String value)
	{
		textArea.setText(value);
		
		framework.objectPropertyChanged(className, name, "text", value);
		
	}

	private void setFontSize(String value)
	{
	    // Integer.valueOf throws NumberFormatException on a non-numeric size, before either the
	    // font or the framework is touched.
	    font = new Font("Tahoma", Font.PLAIN, Integer.valueOf(value));
	    textArea.setFont(font);
		
		framework.objectPropertyChanged(className, name, "fontSize", value);
	}

	/**
	 * These String overloads take color names. Null or empty values are ignored, and neither color
	 * change is reported to the framework.
	 */
	private void setBackground(String value)
	{
		if(value == null || value.isEmpty())
			return;
		
		Color color = getColor(value);
		
		textArea.setBackground(color);
	}

	private void setTextColor(String value)
	{
		if(value == null || value.isEmpty())
			return;
		
		Color color = getColor(value);
		
		textArea.setForeground(color);
	}

	private Color getColor(String value)
	{
		Color color = Color.WHITE;
		
		// Matching is case-insensitive, and gray maps to LIGHT_GRAY. Any other name shows a modal
		// error dialog and falls back to white, so "blue" turns the area white.
		switch(value.toLowerCase())
		{
		case "yellow": color = Color.YELLOW; break;
		case "red": color = Color.RED; break;
		case "black": color = Color.BLACK; break;
		case "gray": color = Color.LIGHT_GRAY; break;
		default:
			JOptionPane.showMessageDialog(null, "The background color " + value.toLowerCase() + " is not supported", "Play-out", JOptionPane.ERROR_MESSAGE);	
			break;
		}
		
		return color;
	}

}
