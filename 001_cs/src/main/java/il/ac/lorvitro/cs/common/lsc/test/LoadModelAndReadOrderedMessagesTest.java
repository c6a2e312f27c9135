/*
 * Loads a UML model file through the LSC registry and prints every message of every interaction in
 * order. The test method builds the path. loadModel sets up EMF registration and returns the first
 * packaged element of the loaded model as the collaboration. The loop then reads the source and
 * target lifelines of each message. Nothing is asserted, so the test passes unless loading or a
 * cast throws.
 */
package il.ac.lorvitro.cs.common.lsc.test;

import il.ac.lorvitro.cs.common.lsc.LSCProperties;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCModel;
import il.ac.lorvitro.cs.common.uml2.UML2AdvancedOperations;
import il.ac.lorvitro.cs.common.uml2.UML2ProfileOperations;

import java.io.File;

import junit.framework.TestCase;

import org.eclipse.emf.common.util.URI;

/**
 * Loads hotViolation.uml from the models folder (commonSourceRoot/../resources/test) and prints each interaction's messages in order, with
 * source and target lifeline names.
 */
public class LoadModelAndReadOrderedMessagesTest extends TestCase {

	public void testLoadModelAndReadOrderedMessagesTest() {
		String modelPath = new LSCProperties().commonSourceRoot + "/../resources/test/hotViolation.uml";
		
		LSCCollaboration col = loadModel("testModel",modelPath); 
		
		for (LSCInteraction inter : col.getAllInteractions()) {
			for (LSCMessage mes: inter.getOrderedLSCMessages()) {
				LSCLifeline source = mes.getLSCSourceLifeline();
				LSCLifeline target = mes.getLSCTargetLifeline();
				// A message may lack a source or target lifeline, so each missing end is printed
				// as "null" rather than dereferenced.
				String printMessage = "Mes: " + mes.getName() +
						" source: " + (source == null ? "null" : source.getName()) +
						" target: " + (target == null ? "null" : target.getName());
				System.out.println(printMessage);
			}
		}				
	}
	
	private LSCCollaboration loadModel(String modelName, String modelPath)
	throws IllegalArgumentException
	{
		// The registry property, resource factories and pathmaps are all set up before any model
		// is created or loaded.
		System.setProperty("org.eclipse.emf.ecore.EPackage.Registry.INSTANCE", "il.ac.lorvitro.cs.common.lsc.impl.CommonLSCUMLRegistry");
		UML2AdvancedOperations.registerResourceFactories();
		UML2ProfileOperations.registerPathmaps(null);
		
		UML2AdvancedOperations.createModel(modelName);
		// The path is written with '/' and converted to the platform separator, e.g. to '\' on
		// Windows.
		URI uri = URI.createFileURI(modelPath.replace('/', File.separatorChar));
		org.eclipse.uml2.uml.Package p = UML2AdvancedOperations.load(uri);
		
		// A null result from load becomes an IllegalArgumentException that names the path.
		if (p == null) throw new IllegalArgumentException("Failed loading model: "+modelPath);
		
		LSCModel lscModel = (LSCModel) p.getModel();
		// Takes the collaboration to be the first packaged element; another element type there
		// makes the cast throw ClassCastException, and an empty list throws
		// IndexOutOfBoundsException.
		return (LSCCollaboration) lscModel.getPackagedElements().get(0);
	}
}
