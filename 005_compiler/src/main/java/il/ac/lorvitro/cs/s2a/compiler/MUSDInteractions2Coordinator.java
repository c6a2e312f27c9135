/*
 * Builds the source text of the coordinator aspect in one buffer, appending its sections in a
 * fixed order from the constructor. The header holds the licence text, the package, the imports
 * and the declaration. Then comes one wrapper per distinct message, and a pointcut that joins all
 * pointcut cores with "||". Next is an after advice that reads each listed aspect's cut state and
 * switches over one case per distinct message, then the closer. getCode returns the finished text.
 */
package il.ac.lorvitro.cs.s2a.compiler;

import il.ac.lorvitro.cs.s2a.compiler.lib.MSDMessage;
import il.ac.lorvitro.cs.s2a.compiler.lib.MUSDArgument;
import il.ac.lorvitro.cs.s2a.compiler.stringutils.CoordinatorStringGen;
import il.ac.lorvitro.cs.s2a.compiler.stringutils.MUSDAspectStringGen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * this class generates the coordinator aspect code
 */
public class MUSDInteractions2Coordinator {

	/**
	 * Receives every section in order; 3000 is only the initial capacity and the buffer grows as
	 * needed.
	 */
	private StringBuffer code;
	
	private ArrayList<String> interactionAspectsNames; // names of all the interactions.
	private HashSet<String> pointCutCores;
	private HashSet<MSDMessage> executableMessages;
	private HashMap<String, String> varNamesToVarTypes;
	
	//TODO: change to ArrayList<CompiledInteraction>
	public MUSDInteractions2Coordinator(ArrayList<String> AspectNames, 
			String coordinatoImplClass, 	
			HashSet<String> pointCutsCore, HashSet<MSDMessage> exeMes,
			ArrayList<String> imports, String targetPack, 
			HashMap<String, String> varNamesToVarTypes) {
		//TODO: change interaction Activation to use pointcut
		this.executableMessages = exeMes;
		this.interactionAspectsNames = AspectNames;
		this.varNamesToVarTypes = varNamesToVarTypes;
		code = new StringBuffer(3000);
		this.pointCutCores = pointCutsCore;
		// The fields above must be set before these calls, which read them. The call order is the
		// order of the sections in the output.
		addDeclerationAndImports(coordinatoImplClass, imports, targetPack);
		addWrappers();
		addPointCuts();
		addAfter(coordinatoImplClass);
		addCloser();
	}

	private void addDeclerationAndImports(String coordinatoImplClass, ArrayList<String> imports, String targetPack) {
		code.append(MUSDAspectStringGen.generateCoordinatorLicenceWarnning());
		code.append(MUSDAspectStringGen.generatePackageDeclaration(targetPack));
		Iterator<String> it = imports.iterator();
		while (it.hasNext())
			code.append(MUSDAspectStringGen.generateImport(it.next()));
		code.append(CoordinatorStringGen.generateDeclaration(coordinatoImplClass));
	}
	
	/**
	 * Messages are de-duplicated by coded name, not by object. Two distinct messages with the same
	 * coded name get one wrapper, from whichever the HashSet yields first.
	 */
	private void addWrappers() {
		Iterator<MSDMessage> it = executableMessages.iterator();
		//keeps all the wrappers that we have created
		HashSet<String> wrapperNames = new HashSet<String>();
		ArrayList<String> argsNames = new ArrayList<String>();
		ArrayList<String> argsTypes = new ArrayList<String>();
		while (it.hasNext()) {
			// The two lists are reused for every message, so they are emptied first, including
			// when the message is then skipped.
			argsNames.clear();
			argsTypes.clear();
			MSDMessage mes = it.next();
			//don't re create wrappers
			String name = MUSDAspectStringGen.getMessageCoddedName(mes);
			if (wrapperNames.contains(name))
				continue;
			
			wrapperNames.add(name);
			String targetType = mes.getReciever().getRepresentsType();
			// A message sent from the environment uses the literal type "env" instead of a
			// represented type.
			String thisType = mes.getSender().isEnv() ? "env" : mes.getSender().getRepresentsType();
			String methodName = mes.getName();
			String returnType = mes.getReturnType();
			
			//get arguments names and types
			Iterator<MUSDArgument> it2 = mes.getArguments().iterator();
			while (it2.hasNext()) {
				String argName = it2.next().getName();
				// Types are looked up by argument name alone, so arguments with the same name
				// share one type.
				argsTypes.add(varNamesToVarTypes.get(argName));
				argsNames.add(argName);
			}
			
			//generate the code.
			if (mes.isConstructor())
				code.append(CoordinatorStringGen.
						generateConstructorWrapper(thisType, 
												   targetType, 
												   methodName, 
												   argsNames, 
												   argsTypes));
			
			else
				code.append(CoordinatorStringGen.
						generateWrapper(thisType, 
										targetType, 
										methodName, 
										argsNames, 
										argsTypes, returnType));
			
		}
	}
	
	private void addPointCuts() {
		code.append(CoordinatorStringGen.generateCoordinatorPointCutDecleration());
		Iterator<String> it = pointCutCores.iterator();
		// Marks whether a core has been written yet. Cores A, B and C give "A", "|| B" and "|| C"
		// on separate lines, then ";". With no cores, only ";" follows the declaration.
		boolean b = false;
		while (it.hasNext()) {
			code.append("\n\t");
			if (b)
				code.append("|| ");
			b = true;
			code.append(it.next());
		}
		code.append(";\n\n\n");
	} 
	
	/**
	 * Each aspect name gets one cut-state read before the switch. Cases are de-duplicated by the
	 * same coded name as the wrappers, so each wrapper gets a matching case.
	 */
	private void addAfter(String coordinatoImplClass) {
		code.append(CoordinatorStringGen.generateCoordinatorAfter());
		// adding code that is running on all the interactions 
		Iterator<String> it = interactionAspectsNames.iterator();
		while (it.hasNext())
			code.append(CoordinatorStringGen.generateCoordinatorGetCutState(it.next()));
		//    switch
		code.append(CoordinatorStringGen.generateCoordinatorAfterSwitch(coordinatoImplClass));
		
		//adding all the Cases
		Iterator<MSDMessage> it2 = executableMessages.iterator();
		
		//Hashset for keeping all the cases names added.
		HashSet<String> casesNames = new HashSet<String>();
		// Reused and cleared only for messages that are not skipped as duplicates.
		ArrayList<String> argsType = new ArrayList<String>();
		while (it2.hasNext()) {
			MSDMessage mes = it2.next();
			//don't re-create cases
			String caseName = MUSDAspectStringGen.getMessageCoddedName(mes);
			if (casesNames.contains(caseName))
				continue;
			
			casesNames.add(caseName);
			argsType.clear();
			String thisType = mes.getSender().isEnv() ? "env" : mes.getSender().getRepresentsType();
			String targetType = mes.getReciever().getRepresentsType();
			String methodName = mes.getName();
			//create argument types.
			Iterator<MUSDArgument> itType = mes.getArguments().iterator();
			while (itType.hasNext())
				argsType.add(varNamesToVarTypes.get(itType.next().getName()));
			
			//note that return type is not relevant
			code.append(CoordinatorStringGen.
					generateCoordinatorCase(thisType, targetType, methodName, argsType));
		}
		
	}
	
	private void addCloser() {
		code.append(CoordinatorStringGen.generateCoordinatorCloser());
	} 
	
	/**
	 * Returns the text as it is at this point; the constructor has already appended all sections.
	 */
	public String getCode() {
		return code.toString();
	}
}
