/*
 * main builds a one-class system model on the calling thread, then on the Swing event thread
 * builds a frame and a PlayableSystemModelObject panel, each given this toolkit as its container.
 * The components report play-in by calling the container's methods, and each method here turns its
 * arguments into one printed line, writing objects as object:class. For example,
 * objectMethodCalled("Env", "User", "Door", "frontDoor", "open") prints User:Env calls
 * frontDoor:Door.open(). No report is stored or answered.
 */
package il.ac.lorvitro.cs.playgo.playableComponents.swing.example;

import il.ac.lorvitro.cs.playgo.playableComponents.swing.PlayableSystemModelObject;
import il.ac.lorvitro.cs.playgo.playableComponents.swing.container.PlayableFrame;
import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableComponent;
import il.ac.lorvitro.cs.playgo.playtoolkit.api.intf.IPlayableContainer;
import il.ac.lorvitro.cs.systemmodel.MethodKind;
import il.ac.lorvitro.cs.systemmodel.SystemModelClass;
import il.ac.lorvitro.cs.systemmodel.SystemModelObject;
import il.ac.lorvitro.cs.systemmodel.impl.SystemModelImpl;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Example: does the play toolkit's part by printing every report it receives from the playable
 * components, and shows a window with one system-model object, frontDoor:Door, whose properties
 * color and width are fields and whose user event open is a button.
 */
public class PrintingPlayToolkit implements IPlayableContainer {

	@Override
	public void add(IPlayableComponent comp, String name) {
		// Only the name is printed; the component itself is not kept, so nothing in this class can
		// drive it later.
		System.out.println("add " + name);
	}

	@Override
	public void objectRightClicked(String className, String objectName) {
		System.out.println("right click " + objectName + ":" + className);
	}

	@Override
	public void objectPropertyChanged(String className, String objectName, String propertyName, String value) {
		System.out.println("property " + objectName + ":" + className + "." + propertyName + " = " + value);
	}

	@Override
	public void objectPropertyChanged(String srcClassName, String srcObjectName, String className, String objectName,
			String propertyName, String value) {
		// This overload also carries the source object, which is printed as the one doing the
		// setting.
		System.out.println(srcObjectName + ":" + srcClassName + " sets " + objectName + ":" + className + "."
				+ propertyName + " = " + value);
	}

	@Override
	public void objectMethodCalled(String srcClassName, String srcObjectName, String className, String objectName,
			String methodName) {
		System.out.println(srcObjectName + ":" + srcClassName + " calls " + objectName + ":" + className + "."
				+ methodName + "()");
	}

	public static void main(String[] args) {
		final SystemModelImpl sm = new SystemModelImpl(null);
		SystemModelClass door = sm.createClass("Door", null, false, false);
		door.createProperty("color", "String", "brown").setCanBeChagedByUser(true);
		door.createProperty("width", "int", "80").setCanBeChagedByUser(true);
		door.createMethod("open", new ArrayList<String>(), "void").setMethodKind(MethodKind.USER_EVENT);
		final SystemModelObject frontDoor = sm.createObject("frontDoor", "Door");

		final PrintingPlayToolkit toolkit = new PrintingPlayToolkit();
		// The Swing components are created inside invokeLater so that they are built on the event
		// thread, not on the main thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				PlayableFrame frame = new PlayableFrame("window", toolkit);
				PlayableSystemModelObject panel = new PlayableSystemModelObject(frontDoor.getName(),
						frontDoor.getRepresentsClassName(), toolkit);
				panel.init(frontDoor, sm);
				panel.setLocation(10, 10);
				// With no layout manager, the panel keeps the location set above and its own size.
				// The frame's height is then taken from that size plus 60.
				frame.getContentPane().setLayout(null);
				frame.getContentPane().add(panel);
				frame.setSize(210, panel.getHeight() + 60);
				// Closing the window ends the program.
				frame.setDefaultCloseOperation(PlayableFrame.EXIT_ON_CLOSE);
				frame.setVisible(true);
			}
		});
	}
}
