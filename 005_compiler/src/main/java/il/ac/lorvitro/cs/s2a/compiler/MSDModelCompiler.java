package il.ac.lorvitro.cs.s2a.compiler;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.s2a.compiler.errors.MSDErrorHandler;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteraction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.PackageableElement;

/**
 * Compiler compiles the UML2 created interactions into Interaction aspects that
 * will enforce them.
 *
 */


public class MSDModelCompiler {

	static Logger logger = Logger.getLocalLogger(MSDModelCompiler.class);
	
	private ArrayList<MSDInteraction> interactionList;
	private ArrayList<String> toCompileInteractionNames = null;
	
	private HashMap<String, String> interactionsAspects = null;
	private String MUSDMethodsConstants;
	private String coordinator;
	private boolean compileAll = false;
	
	/**
	 * Constructs a new Compiler with a UML2Model that should be compiled,
	 * assuming that all the interactions inside the file needs to be compiled.
	 * 
	 * @param model the UML2Model that the Interactions inside belong too.
	 */
	public MSDModelCompiler(Model model) {
		this(model, null);
	}
	
	
	/**
	 * Constructs a new Compiler with a UML2Model that should be compiled, and
	 * an array of Strings with the names of interactions that should be
	 * compiled.
	 * 
	 * @param model the UML2Model that the Interactions inside belong too.
	 * @param selectedInteractions String[] with names of all the selected
	 *            interactions that should be compiled.
	 */
	public MSDModelCompiler(Model model, String[] selectedInteractions) {
		
		//Translating selectedInteractions to the toLoad arrayList
		toCompileInteractionNames = new ArrayList<String>();
		if (selectedInteractions != null) {
			for (int i = 0; i < selectedInteractions.length; i++)
				toCompileInteractionNames.add(selectedInteractions[i].trim());
		}
		else {    //if selectedInteractions is null then we want to compile all
				// the interactions
			compileAll = true;
		}

		interactionList = new ArrayList<MSDInteraction>();

		//iterating over all the packaged elements and looking for collaborations
		//in order to extract the interactions in them.
		EList<PackageableElement> ElementsList = model.getPackagedElements();

		Iterator<PackageableElement> it = ElementsList.iterator();
		while (it.hasNext()) {
			PackageableElement pe = it.next();
			if (pe instanceof BehavioredClassifier) {
				handleCollaboration((BehavioredClassifier) pe);
			}

		}
		this.validateInteractionNames();
	}
	
	private void validateInteractionNames() {
		//Create a list of the names:
		ArrayList<String> interactionsArrayList = interactionListToStringList();
		if (interactionsArrayList != null && toCompileInteractionNames!=null &&
				!toCompileInteractionNames.isEmpty()) {
			String toCompileInteractionName = null;
			Iterator<String> toCompileInteractionNamesIterator = toCompileInteractionNames.iterator();
			while (toCompileInteractionNamesIterator.hasNext()) {
				toCompileInteractionName = toCompileInteractionNamesIterator.next();
				if (!interactionsArrayList.contains(toCompileInteractionName))
					logger.warn("Model does not contain interaction " + toCompileInteractionName + 
							" check the \"interactions\" property in the model properties file.");
			}
		}
	}


	private ArrayList<String> interactionListToStringList() {
		ArrayList<String> interactionArrayList = new ArrayList<String>();
		for (int i = 0; i < interactionList.size(); i++) {
			String interactionName = interactionList.get(i).getName();
			if (interactionArrayList.contains(interactionName)) {
				logger.error("Model contains 2 or more interactions with the same name: \"" +
						interactionName + "\".");
				return null;
			}
			interactionArrayList.add(interactionName);
		}
		return interactionArrayList;
	}
	
	/**
	 * Compiles all the interactions loaded from the UML2Model.
	 * 
	 * @param implClass coordinator implementation class
	 * @param importsArray array of imports added to all the generated aspects.
	 * @param targetPackage the generated aspects target package.
	 * @param compositionSupport whether to support composition.
	 */
	public void compileModel(String implClass, String[] importsArray, 
			String targetPackage, boolean compositionSupport) {
		ArrayList<String> imports = new ArrayList<String>();
		for (int i = 0; i < importsArray.length; i++) {
			imports.add(importsArray[i]);
		}
		
		compileList(implClass, imports, targetPackage, interactionList, 
				compositionSupport);
	}
	/**
	 * @param implClass 
	 * @param imports 
	 * @param targetPackage 
	 * @param toCompileList 
	 */
	private void compileList(String implClass, ArrayList<String> imports,
			String targetPackage, ArrayList<MSDInteraction> toCompileList,
			boolean compositionSupport) {
		MUSDInteractionsCompiler compiler = new MUSDInteractionsCompiler(toCompileList, 
				compositionSupport);
		interactionsAspects = compiler.compileAspects(imports, targetPackage);
		MUSDMethodsConstants = compiler.compileMethodConstants(targetPackage);
		coordinator = compiler.compileCoordinator(implClass, imports, targetPackage);
		
	}
	
	/**
	 * @return the MUSDMethodsConstants
	 */
	public String getMUSDMethodsConstants() {
		return MUSDMethodsConstants;
	}
	
	/**
	 * returns a string that represent the coordinator.
	 * @return
	 */
	public String getCoordinator() {
		return coordinator;
	}
	
	
	
	/**
	 * @return the interactionsAspects
	 */
	public HashMap<String, String> getInteractionsAspects() {
		return interactionsAspects;
	}

	private void handleCollaboration(BehavioredClassifier col) {
		EList<Behavior> list = col.getOwnedBehaviors();
		//iterating on behaviors of the collaboration
		Iterator<Behavior> it = list.iterator();
		while (it.hasNext()) {
			//casting behavior to interaction. 
			Object obj = it.next();
			if (obj instanceof Interaction) {
				handleInteraction((Interaction) obj);
			}
		}
	}

	private void handleInteraction(Interaction inter) {
		if (toCompileInteractionNames!=null) {
			if (isInList(inter.getName())) {
				try {
					MSDInteraction musdInter = new MSDInteraction(inter);
					interactionList.add(musdInter);
				}
				catch (Exception e) {
					/*$if$ there is an error we will notify the user and we will not compile it $endif$*/
					MSDErrorHandler.printErrorInUML2MSDPhase(inter, e);
				}
			} 
		}
	}

	private boolean isInList(String name) {
		if (compileAll || toCompileInteractionNames.contains(name))
			return true;
		else
			return false;
	}	
}
