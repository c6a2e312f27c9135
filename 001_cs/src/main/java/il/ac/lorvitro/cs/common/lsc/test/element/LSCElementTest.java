/*
 * Base JUnit 3 test case that gives each test a fresh LSCModel with the profile applied, plus
 * helpers to save the model and to build single-argument messages. setUp points the EMF package
 * registry system property at CommonLSCUMLRegistry before creating the model, then applies the
 * profile. save writes into the resources/test folder next to properties.commonSourceRoot and
 * numbers the files through a static counter.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.LSCProperties;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCModel;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.eclipse.uml2.uml.UMLFactory;

public abstract class LSCElementTest extends TestCase {
	protected LSCModel model;
	protected LSCProperties properties;
	/**
	 * Because this is static, it counts saves across all test instances in the same JVM. The first
	 * save writes Name.lsc and later ones Name1.lsc, Name2.lsc and so on; for example,
	 * zdefault.lsc then IfElseTest1.lsc if those two saves run in that order.
	 */
	static int fileNum = 0;
	private final String playgoProjectDir = "il.ac.lorvitro.cs.playgo";
	private final String commonProjectDir = "il.ac.lorvitro.cs.common";
	@Override
	public void setUp() throws Exception {
		System.setProperty("org.eclipse.emf.ecore.EPackage.Registry.INSTANCE", "il.ac.lorvitro.cs.common.lsc.impl.CommonLSCUMLRegistry");
		// The cast throws ClassCastException if createModel does not return an LSCModel, which
		// depends on the registry property set above.
		model = (LSCModel)UMLFactory.eINSTANCE.createModel();
		model.applyProfile();
		properties = new LSCProperties();
		super.setUp();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	//save the model in common resources folder
	protected void save(LSCModel model) {
		
		File file = null;
		if(fileNum == 0){
			file = new File(properties.commonSourceRoot +  "/../resources/test/" + model.getName()+ ".lsc");
		}else{
			file = new File(properties.commonSourceRoot +  "/../resources/test/" + model.getName()+ fileNum+ ".lsc");
		}
		
		String absPath = file.getAbsolutePath();
        // When the resolved path contains the playgo project directory name, it is replaced with
        // the common project directory so the file is written into the common project.
        if(absPath.contains(playgoProjectDir)){
        	absPath = absPath.replace(playgoProjectDir, commonProjectDir);
        }

        File f = new File(absPath);
        model.save(f);
		// Incremented only after model.save returns, so a save that throws leaves the counter
		// unchanged.
		fileNum++;
	}
	
	public String getUmlFilePathByName(String umlFileName) {
		File f = new File(properties.commonSourceRoot
				+ "/../resources/test/" + umlFileName);
		return f.getAbsolutePath();
	}
	
	private void createMessageWithSingleArg(LSCInteraction interaction ,LSCLifeline source , LSCLifeline target , String msgName , String argName ,String argType ,Temperature temp ,ExecutionKind kind){
		
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		// Uses the two-argument MessageParameter constructor, without the value and MessageArgType
		// the test classes pass; the return type slot gets null.
		messageParamList.add(new MessageParameter(argName, argType));
		interaction.createLSCMessage(source, target, msgName, messageParamList, null , temp ,kind );
		
	}

	protected void createMessageSingleArgMonitored(LSCInteraction interaction ,LSCLifeline source , LSCLifeline target , String msgName , String argName ,String argType ,Temperature temp){
		createMessageWithSingleArg(interaction, source, target, msgName, argName, argType, temp, ExecutionKind.MONITORED);
	}
	
	protected void createMessageSingleArgExecute(LSCInteraction interaction ,LSCLifeline source , LSCLifeline target , String msgName , String argName ,String argType ,Temperature temp){
		createMessageWithSingleArg(interaction, source, target, msgName, argName, argType, temp, ExecutionKind.EXECUTE);
	}

	public LSCModel getModel() {
		return model;
	}
	
}
