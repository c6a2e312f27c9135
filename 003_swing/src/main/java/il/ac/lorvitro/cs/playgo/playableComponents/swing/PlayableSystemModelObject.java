/*
 * Builds a fixed-size Swing box that shows one system-model object. It has a bold name:class
 * title, a collapse toggle, a column of playable text fields for the object's properties and a
 * column of playable buttons for its user-event methods. init places every child at an absolute
 * position and adds each block's height to a running top offset, and that offset then sets the
 * panel's height. Each field and button is passed to map with its property or method name and
 * "text" or "click". The toggle and getPlayableHeight share the collapsed flag, and
 * highlightObject and clearObject switch the border between red and blue.
 */
package il.ac.lorvitro.cs.playgo.playableComponents.swing;

import il.ac.lorvitro.cs.playgo.playableComponents.swing.container.PlayablePanel;
import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableComponent;
import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableContainer;
import il.ac.lorvitro.cs.systemmodel.MethodKind;
import il.ac.lorvitro.cs.systemmodel.SystemModel;
import il.ac.lorvitro.cs.systemmodel.SystemModelMethod;
import il.ac.lorvitro.cs.systemmodel.SystemModelObject;
import il.ac.lorvitro.cs.systemmodel.SystemModelProperty;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class PlayableSystemModelObject extends PlayablePanel implements IPlayableComponent {
	private static final long serialVersionUID = -3051680468134552561L;
	
	/**
	 * Layout sizes in pixels. The toggle's x position and the sub-panel widths come from
	 * objectPanelWidth, while WIDTH is used only as the separator length.
	 */
	private final int COLLAPSE_BUTTON_WIDTH = 15;
	private final int COLLAPSED_HEIGHT = 21;
	private final int LEFT_SPACER = 5; 
	private final int UP_SPACER = 3; 
	private final int WIDTH = 150;
	private final int objectPanelWidth = 170;
	private final Font boldLabelFont = new Font("Tahoma", Font.BOLD, 12);
	private final Font labelFont = new Font("Tahoma", Font.PLAIN, 12);
	
	/**
	 * collapsed drives getPlayableHeight, and expandedHeight holds the full height so that
	 * expanding can restore it.
	 */
	private boolean collapsed = false;
	private int expandedHeight = 0;
	
	public PlayableSystemModelObject(String name, String className, IPlayableContainer framework)
	{
		super(name, className, framework);
	}
	
	/**
	 * The constructor adds no children, so the content appears only after this call. objectTopPos
	 * is the running y offset. For an object with two editable properties and no user-event
	 * methods it goes 20 (title) + 5 (separator) + 40 (two 20-pixel rows) + 5 (separator) = 70,
	 * and the panel ends up 170 by 76 after the 6 pixels of bottom padding.
	 */
	public void init(SystemModelObject smObj, SystemModel sm)
	{
		collapsed = false;
		
		// With a null layout every child needs explicit bounds, and the getSize calls below read
		// back the heights just given by setBounds.
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.blue, 2)); 

		int objectTopPos = 0;
		
		String objLabel = smObj.getName() + ":" + smObj.getRepresentsClassName(); 
		JLabel objectNameLable = new JLabel(objLabel);
		objectNameLable.setFont(boldLabelFont);
		objectNameLable.setBounds(10, objectTopPos, 135, 20);
		add(objectNameLable);
		
		JLabel collapse = createCollapseButton(this);
		add(collapse);
		
		objectTopPos += objectNameLable.getSize().height;
		
		JSeparator separator = new JSeparator();
		int seperatorHeight = 5;
		separator.setBounds(10, objectTopPos, WIDTH, seperatorHeight);
		objectTopPos += separator.getSize().height;
		add(separator);

		ArrayList<SystemModelProperty> properties = smObj.getProperties(sm);		
		if(properties != null && properties.size() > 0) {
			JPanel propsPanel = createPropertiesPanel(smObj, properties, this);		
			// createPropertiesPanel returns null when every property is called name, so in that
			// case neither a panel nor a second separator is added.
			if(propsPanel != null) {
				propsPanel.setLocation(LEFT_SPACER, objectTopPos);
				add(propsPanel);
				objectTopPos += propsPanel.getSize().height; 
				separator = new JSeparator();
				separator.setBounds(10, objectTopPos, WIDTH, seperatorHeight);
				add(separator);
				objectTopPos += separator.getSize().height;
			}
		}
		// Only methods of kind USER_EVENT become buttons. If there are none, nothing is added and
		// the box ends after the property block.
		ArrayList<SystemModelMethod> methods = smObj.getMethods(false, sm);
		if(methods != null && methods.size() > 0) {
			JPanel methodsPanel = createMethodsPanel(methods, this);
			if(methodsPanel != null) {
				methodsPanel.setLocation(LEFT_SPACER, objectTopPos);
				add(methodsPanel);
				objectTopPos += methodsPanel.getSize().height; 
			}
		}
				
		setSize(objectPanelWidth, objectTopPos + UP_SPACER*2);
	}

	/**
	 * The toggle is a bordered label, and its text holds the state: "-" means expanded and "+"
	 * means collapsed. Its x position is 170 - 15 - 4 = 151, near the right edge.
	 */
	private JLabel createCollapseButton(final JPanel smObjectPanel) 
	{
		final JLabel collapse = new JLabel();
		collapse.setFont(new Font("Courier New", Font.PLAIN, 20));
		collapse.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		
		collapse.setText("-");
		
		collapse.setBounds(objectPanelWidth - COLLAPSE_BUTTON_WIDTH - 4, 3, COLLAPSE_BUTTON_WIDTH, 15);
				
		collapse.addMouseListener(new MouseListener() {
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
				// Collapsing records the current height first, so expanding restores whatever
				// height the panel had at that moment.
				if(collapse.getText().equals("-")) {
					expandedHeight = smObjectPanel.getHeight();
					smObjectPanel.setSize(objectPanelWidth, COLLAPSED_HEIGHT);
					collapsed = true;
					collapse.setText("+");
				}
				else {
					smObjectPanel.setSize(objectPanelWidth, expandedHeight);					
					collapsed = false;
					collapse.setText("-");
				}
			}
		});
		
		return collapse;
	}

	private JPanel createPropertiesPanel(SystemModelObject smObj, ArrayList<SystemModelProperty> properties, PlayablePanel objPanel) 
	{
		int innerTop = 0;
		
    	JPanel propsPanel = new JPanel(null);

    	boolean userPropExists = false;
        for (SystemModelProperty prop : properties) {
        	// Properties named name, in any letter case, are skipped, and the title shows the
        	// object's name.
        	if(!prop.getName().equalsIgnoreCase("name")) {
        		userPropExists = true;
        		
        		JLabel propName = new JLabel(prop.getName());
        		propName.setFont(labelFont);
        		propName.setBounds(LEFT_SPACER, innerTop, 75, 20);
        		propsPanel.add(propName);

           		// Each value field registers under the property name and the represented class
           		// name. It is passed to map with "text", and it is made read-only when the
           		// property cannot be changed by the user.
           		PlayableText propValue = new PlayableText(prop.getName(), smObj.getRepresentsClassName(), objPanel.getFramework());
        		propValue.setText(prop.getDefaultValue());
        		propValue.setFont(labelFont);
        		if(prop.canBeChagedByUser() == false)
        			propValue.setEditable(false);
        		
        		objPanel.map(prop.getName(), propValue, "text");        		
        		// Rows stack at the fixed 20-pixel height that PlayableText reports.
        		propValue.setBounds(80, innerTop, 75, propValue.getPlayableHeight());
        		
        		propsPanel.add(propValue);
        		
        		innerTop += propValue.getSize().height;
        	}
        }
        
        if(!userPropExists)
        	return null;
        
        // The width is 160, so the panel, placed 5 pixels in from the left, fits within the
        // 170-pixel object box.
        propsPanel.setSize(objectPanelWidth - 10, innerTop);
        
		return propsPanel; 
	}
	

	private JPanel createMethodsPanel(ArrayList<SystemModelMethod> methods, PlayablePanel objPanel) 
	{
		int innerTop = 0;
		
    	JPanel methodsPanel = new JPanel(null); 

    	boolean userMethExists = false;
        for (SystemModelMethod meth : methods) {
        	if(meth.getMethodKind() == MethodKind.USER_EVENT) {
        		userMethExists = true;
        		
        		// Buttons take the panel's own class name, whereas property fields take the
        		// represented class name. Each button is mapped with "click" under the method
        		// name, and its width is 20 less than its playable width.
        		PlayableButton methBtn = new PlayableButton(meth.getName(), objPanel.getClassName(), objPanel.getFramework());
				objPanel.map(meth.getName(), methBtn, "click");        		

        		methBtn.setText(meth.getName());
        		methBtn.setFont(labelFont);        		
        		methBtn.setBounds(LEFT_SPACER, innerTop, methBtn.getPlayableWidth() - 20, methBtn.getPlayableHeight());
        		
        		methodsPanel.add(methBtn);
        		
        		innerTop += methBtn.getSize().height;
        	}
        }
        
        if(!userMethExists)
        	return null;
        
        methodsPanel.setSize(objectPanelWidth - 10, innerTop);
        
		return methodsPanel; 
	}
	
	@Override
	public int getPlayableWidth()
	{
		return super.getPlayableWidth();
	}

	@Override
	public int getPlayableHeight()
	{
		// While collapsed, this reports the 21-pixel title strip instead of the full height.
		if(collapsed)
			return COLLAPSED_HEIGHT;
		else
			return super.getPlayableHeight();
	}

	/**
	 * Only whether this is null matters. clearObject uses it to restore the blue border only after
	 * a highlight has happened.
	 */
	private String highlightedObject = null;
	
	@Override
	public void highlightObject(String objectName)
	{
		setBorder(BorderFactory.createLineBorder(Color.red, 2));

		highlightedObject = objectName;
	}

	@Override
	public void clearObject()
	{
		if(highlightedObject != null)
			setBorder(BorderFactory.createLineBorder(Color.blue, 2)); 
		
		highlightedObject = null;
	}
}
