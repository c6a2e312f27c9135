/*
 * Maps Swing component class names to the default method that drives each one, or to null for
 * labels and panels. The table is held in static fields. The private constructor builds it on the
 * first getDefaultMethod call that passes the javax.swing prefix check.
 */
package il.ac.lorvitro.cs.systemmodel.impl;

import java.util.ArrayList;
import java.util.HashMap;

public class GUIComponents   {

	private static HashMap<String, ComponentDefaultMethod> swingComponents = null;
	private static GUIComponents guiComponents = null;

	private GUIComponents() {
		swingComponents = new HashMap<String, ComponentDefaultMethod>();

		ArrayList<String> emptyArg = new ArrayList<String>();
		ArrayList<String> stringArg = new ArrayList<String>();
		// JTextField and JComboBox share this one-element list, so both entries get callSuper
		// true.
		stringArg.add("String");

		swingComponents.put("JLabel", null);
		swingComponents.put("JTextField", new ComponentDefaultMethod("setText", stringArg, "void", "il.ac.lorvitro.cs.automateplayin.DynamicActionListener"));
		// A null argument list becomes an empty list in ComponentDefaultMethod, so click, drag and
		// the other null-argument entries get callSuper false.
		swingComponents.put("JButton",new ComponentDefaultMethod("click", null, "void", "il.ac.lorvitro.cs.automateplayin.DynamicActionListener"));
		swingComponents.put("JRadioButton", new ComponentDefaultMethod("click", null, "void", "il.ac.lorvitro.cs.automateplayin.DynamicActionListener"));
		swingComponents.put("JSpinner",new ComponentDefaultMethod("click", null, "void", "il.ac.lorvitro.cs.automateplayin.DynamicMouseListener"));
		swingComponents.put("JSlider", new ComponentDefaultMethod("drag", null, "void", "il.ac.lorvitro.cs.automateplayin.DynamicMouseListener"));
		swingComponents.put("JPanel", null);
		swingComponents.put("JComboBox", new ComponentDefaultMethod("setSelectedItem", stringArg, "void", "il.ac.lorvitro.cs.automateplayin.DynamicActionListener"));
		
	}

	public static ComponentDefaultMethod getDefaultMethod(String component) {
		// A name without the javax.swing prefix returns null before the table is built. A null
		// name throws NullPointerException here.
		if (!component.startsWith("javax.swing")) {
			return null;
		}
		String shortClsName = component;

		// For example, "javax.swing.JButton" becomes "JButton" and maps to click.
		// "javax.swing.JTable" gives null because it has no entry.
		if (guiComponents == null)
			guiComponents = new GUIComponents();

		// get the short class name
		if (component.contains("."))
			shortClsName = component.substring(component.lastIndexOf(".") + 1);

		// get the component default method
		return swingComponents.get(shortClsName);
	}

}
