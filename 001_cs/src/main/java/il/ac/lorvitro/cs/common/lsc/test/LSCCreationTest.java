/*
 * Builds an LSC model in memory, adds an interaction with three lifelines and two messages, sets
 * lifeline types, a lifeline reference and an enum value, logs them as read back and saves the
 * result.
 */
package il.ac.lorvitro.cs.common.lsc.test;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCModel;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCLifeline;

import java.io.File;

import org.eclipse.uml2.uml.UMLFactory;

/**
 * Standalone run that builds a model with lifelines, messages and stereotype values, then saves it
 * to myLSC.uml in the working folder.
 */
public class LSCCreationTest {

	final static Logger logger = Logger.getLocalLogger(LSCCreationTest.class);

	public static void main(String[] args) {
		// Set before the first model is created, because the casts to LSC types below rely on the
		// factory producing those types.
		System.setProperty("org.eclipse.emf.ecore.EPackage.Registry.INSTANCE", "il.ac.lorvitro.cs.common.lsc.impl.CommonLSCUMLRegistry");
		
		LSCModel model = (LSCModel) UMLFactory.eINSTANCE.createModel();
		// The profile is applied before any stereotype value is set on the model's elements.
		model.applyProfile();
		LSCCollaboration coll = model.createLSCCollaboration();
		LSCInteraction lsc = (LSCInteraction) coll.createLSC("TestLSC");
		LSCLifeline bbb = (LSCLifeline) lsc.createLifeline("bbb");
		LSCLifeline ccc = (LSCLifeline) lsc.createLifeline("ccc");
		ccc.setType(LifelineType.ENVIRONMENT);
		lsc.setLL(ccc);
		logger.info("type = " + ccc.getType());
		bbb.setType(LifelineType.ENVIRONMENT);
		LSCLifeline aaa = (LSCLifeline) lsc.createLifeline("aaa");
		aaa.setX("sdfsdf");
		ccc.setType(LifelineType.ENVIRONMENT);
		lsc.setLL(ccc);
		lsc.setaLL1(myenum.bbb);
		LSCMessage ab = (LSCMessage) lsc.createMessage("ab");
		LSCMessage bc = (LSCMessage) lsc.createMessage("bc");
		logger.info("---->" + ccc.getType());
		logger.info("*******>>>" + lsc.getLL().getName());
		logger.info("^^^^^^^^>" + lsc.getaLL1());
		// A relative path, so the file is written to the current working directory.
		model.save(new File("myLSC.uml"));
		logger.info("Done");
	}
}
