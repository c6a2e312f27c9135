/*
 * Loads the MemoryGame model from a .uml file and checks its shape. The model must have one
 * collaboration named MemoryGame with three owned behaviors, three interactions, and a Match
 * interaction with 3 lifelines, 5 messages and exactly one condition. testLoadModel sets a system
 * property, builds the file path and hands it to loadModel. loadModel registers resource factories
 * and pathmaps, loads the package and returns its model. The expected Match counts are the ones
 * MemoryGameModelFileC gives its Match LSC.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.common.lsc.element.ConstructType;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCModel;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;
import il.ac.lorvitro.cs.common.uml2.UML2AdvancedOperations;
import il.ac.lorvitro.cs.common.uml2.UML2ProfileOperations;

import java.io.File;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.uml2.uml.InteractionFragment;

public class LSCLoadModelTest extends LSCElementTest {
    final static Logger logger = Logger.getLocalLogger(LSCLoadModelTest.class);

    public void testLoadModel() {

        // Set before loadModel runs, so the registry class name is already among the system
        // properties when loading starts.
        System.setProperty("org.eclipse.emf.ecore.EPackage.Registry.INSTANCE", "il.ac.lorvitro.cs.common.lsc.impl.CommonLSCUMLRegistry");

        final String modelName = "MemoryGame";
        // The path has no extension yet; loadModel turns each '/' into the platform separator and
        // appends .uml, so on Windows root/../resources/test/CreateMemoryGameModel becomes
        // root\..\resources\test\CreateMemoryGameModel.uml.
        final String modelPath = new String( properties.commonSourceRoot + "/../resources/test/CreateMemoryGameModel");

        logger.info("Start LSCLoadModelTest...");

        LSCModel memoryGameModel = loadModel(modelName, modelPath);

        List<LSCInteraction> interactions = memoryGameModel.getAllInteractions();
        assertEquals(3, interactions.size());

        // Get Match LSC
        LSCInteraction matchLSC = memoryGameModel.getInteractionByName("Match");
        assertEquals(3, matchLSC.getLSCLifelines().size());
        assertEquals(5, matchLSC.getMessages().size());

        // Find condition
        EList<InteractionFragment> fragments = matchLSC.getFragments();
        int numOfConditions = 0;
        for (InteractionFragment interactionFragment : fragments) {
            // Only state invariants whose type is CONDITION are counted; any other fragment is
            // skipped.
            if( interactionFragment instanceof LSCStateInvariant &&
            ((LSCStateInvariant) interactionFragment).getType().equals(ConstructType.CONDITION))
            {
                numOfConditions++;
            }
        }
        assertEquals(1, numOfConditions);

        logger.info("Done Loading Model.");
    }

    private LSCModel loadModel(final String modelName, final String modelPath) throws IllegalArgumentException {
        // Here we register the UML library on the class path
        UML2AdvancedOperations.registerResourceFactories();
        UML2ProfileOperations.registerPathmaps(null);

        // this will create anyhow a model based on name
        UML2AdvancedOperations.createModel(modelName);

        URI uri = org.eclipse.emf.common.util.URI.createFileURI(modelPath.replace('/', File.separatorChar));
        uri = uri.appendFileExtension("uml");

        org.eclipse.uml2.uml.Package p = UML2AdvancedOperations.load(uri);
        // A null package means the load failed; the path goes into the message so the failing file
        // can be identified.
        if( p == null )
        {
            throw new IllegalArgumentException("Failed loading model: " + modelPath);
        }

        LSCModel lscModel = (LSCModel) p.getModel();

        // Assumes the collaboration is the first packaged element; any other element in that
        // position fails the cast.
        LSCCollaboration lscCollaboration = (LSCCollaboration)lscModel.getPackagedElements().get(0);
        assertEquals("MemoryGame", lscCollaboration.getName());
        assertEquals(3, lscCollaboration.getOwnedBehaviors().size());

        return lscModel;
    }
}
