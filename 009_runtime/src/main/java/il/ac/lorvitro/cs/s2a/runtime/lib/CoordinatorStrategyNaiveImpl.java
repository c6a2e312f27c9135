package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.util.ArrayList;
import java.util.Vector;

public class CoordinatorStrategyNaiveImpl implements ICoordinatorStrategy {

	@Override
	public boolean init() {
		return true;	
	}

	@Override
	public MSDMethod chooseMethod(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV,
			Vector<MSDMethod> history, ArrayList<MSDAspect> aspects) {
		return chooseMethod(ME, EE, CV, HV);
	} 
	
	/**
	 * The first choice is an event in neither HV nor CV, then one outside HV; null when none
	 * remain. The first element in the set's iteration order is taken.
	 */
	public MSDMethod chooseMethod(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV) {
		MSDMethodSet EENV = new MSDMethodSet(EE);
		removeAllowingNullInstances(EENV, HV);
		removeAllowingNullInstances(EENV, CV);
		if (!EENV.isEmpty())
			return (MSDMethod) EENV.toArray()[0];
		EENV = new MSDMethodSet(EE);
		removeAllowingNullInstances(EENV, HV);
		if (!EENV.isEmpty())
			return (MSDMethod) EENV.toArray()[0];
		return null;
	}
	
	/**
	 * Removes every event that equals an entry of Viol or matches it under
	 * equalsIgnoresNullInstances, because a null instance in Viol matches any instance. Matches
	 * are collected during the scan and removed afterwards.
	 */
	protected void removeAllowingNullInstances(MSDMethodSet EENV, MSDMethodSet Viol) {
		// the shortest implementation (not optimal, but OK) is to remove appropriate entries in two steps
		// we need to handle it this way since some of the arguments in Viol can be nulls, which
		// means they will always match
		
		EENV.removeAll(Viol);
		
		MSDMethodSet toRemoveAdditionally = new MSDMethodSet();
		
		for(Object eeMeth : EENV.toArray()) {
			MSDMethod EEmethod = (MSDMethod) eeMeth;
			for(Object violMeth : Viol.toArray()) {
				MSDMethod ViolMethod  = (MSDMethod) violMeth;
				
				if(EEmethod.equalsIgnoresNullInstances(ViolMethod)) {
					toRemoveAdditionally.add(EEmethod);
				}
			}
		}
		
		EENV.removeAll(toRemoveAdditionally);
	}

}
