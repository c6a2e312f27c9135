package il.ac.lorvitro.cs.s2a.compiler;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.s2a.compiler.errors.MSDErrorHandler;
import il.ac.lorvitro.cs.s2a.compiler.interaction2aspect.MUSDInteraction2Aspect;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDInteraction;
import il.ac.lorvitro.cs.s2a.compiler.lib.MSDMessage;
import il.ac.lorvitro.cs.s2a.compiler.stringutils.MUSDAspectStringGen;
import il.ac.lorvitro.cs.s2a.compiler.stringutils.MethodsConstantsStringGen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Translates interactions to aspect files
 * 
 */
public class MUSDInteractionsCompiler {

	static Logger logger = Logger.getLocalLogger(MUSDInteractionsCompiler.class);
	
	private ArrayList<MSDInteraction> interactionList;
	private HashSet<String> pointCutCore; //core of all the point cuts
	private HashSet<MSDMessage> executableMessages;
	private ArrayList<String> aspectNames;
	private HashMap<String, String> varNamesToVarTypes; //from the interaction compilations
	private boolean compositionSupport;

	/**
	 * Constructs a new Compiler for the given interactions.
	 * 
	 * @param interactionList all the interactions to compile.
	 * @param compositionSupport whether to support composition.
	 */
	public MUSDInteractionsCompiler(ArrayList<MSDInteraction> interactionList, 
			boolean compositionSupport){
		this.interactionList = interactionList;
		this.compositionSupport = compositionSupport;
		pointCutCore = new HashSet<String>();
		executableMessages = new HashSet<MSDMessage>();
		varNamesToVarTypes = new HashMap<String, String>();
		aspectNames = new ArrayList<String>();
	}

	
	public HashMap<String, String> compileAspects(ArrayList<String> imports, 
			String targetPackage) {
		
		HashMap<String, String> map = new HashMap<String, String>();
		MUSDInteraction2Aspect inter2Aspect;
		
		int range = 0;
		for (MSDInteraction inter: interactionList) {
			try {
				long startTime = System.currentTimeMillis();
				//compilation returned the range to the interaction aspect (unique for now should have the name too) 
				inter2Aspect = new MUSDInteraction2Aspect(inter, range, imports, targetPackage,
						compositionSupport);
				String aspectCode = inter2Aspect.getAspectCode();
				
				//get the pointCuts core and the executable messages 
				//of the interaction. if this is a test its name is not added.
				
				pointCutCore.addAll(inter2Aspect.getPointCutCores());
				executableMessages.addAll(inter.getExecutableMessages());
				if (!inter.isTest())
					aspectNames.add(inter2Aspect.getAspectName()); //adding the name of the compiled interaction.
				
				range = inter2Aspect.getFinalRange() + 1;
				
				//get the names to types mapping from the compilation.
				varNamesToVarTypes.putAll(inter2Aspect.getVarNamesToVarTypes());
				
				
				map.put(inter2Aspect.getAspectName(), aspectCode);
				logger.performanceInfo("Time it took to create \"" + inter.getName() + "\" aspect code: " +
						(System.currentTimeMillis() - startTime) + " milliseconds");
			}
			catch (Exception e) {
				/*$if$ there is an error we will notify the user and we will not create
				 a file for this interaction $endif$*/
				MSDErrorHandler.printErrorInMSD2Aspectphase(inter, e);
			}
		}
		return map;
	}
	
	public String compileMethodConstants(String targetPackage) {
		
		StringBuffer str = new StringBuffer(300);
		Iterator<MSDInteraction> it = interactionList.iterator();
		
		//adding licence and package
		str.append(MUSDAspectStringGen.generateMethodsLicenceWarnning());
		str.append(MUSDAspectStringGen.generatePackageDeclaration(targetPackage));
		str.append(MethodsConstantsStringGen.generateMUSDMethodsClass());
		
		//getting messages. creating a set and enter all the messages from the interaction.
		HashSet<MSDMessage> set = new HashSet<MSDMessage>();
		while (it.hasNext()) {
			set.addAll(it.next().getMessages());
		}
		
		str.append(generateMethodsConstants(set));
		
		str.append("}\n");
		return str.toString();
	}
	
	public String compileCoordinator(String implClass, 
									 ArrayList<String> imports, 
									 String targetPack) {
		return new MUSDInteractions2Coordinator(aspectNames, //not exclusive
				implClass, 
				pointCutCore, 
				executableMessages,
				imports,
				targetPack,
				varNamesToVarTypes).getCode();
	}
	
	
	private String generateMethodsConstants(HashSet<MSDMessage> messages) {
		
		//We will generate the constants names and try and find duplicates using a
		//hash set of strings (for efficiency).
		StringBuffer str = new StringBuffer(100);
		HashSet<String> constants = new HashSet<String>();
		Iterator<MSDMessage> it = messages.iterator();
        
		int number = 0;
		while (it.hasNext()) {
			MSDMessage mes = it.next();
			String senderType = mes.getSender().getRepresentsType(); 
			String receiverType = mes.getReciever().getRepresentsType();
			String methodName = mes.getName();
			String constant = MethodsConstantsStringGen.
				generateMethodConstForMethodsClass(senderType, receiverType, methodName);
			
			if (!constants.contains(constant)) {
				str.append(MethodsConstantsStringGen.
						generateMethodForMethodsClass(constant, number++));
				constants.add(constant);
			}
		}
		
		return str.toString(); 
	}
}
