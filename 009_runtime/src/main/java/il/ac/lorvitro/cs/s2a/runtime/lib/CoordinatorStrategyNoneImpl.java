/*
 * Never picks an event: init always returns true and chooseMethod returns null for every input.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.util.ArrayList;
import java.util.Vector;

public class CoordinatorStrategyNoneImpl implements ICoordinatorStrategy {

	@Override
	public boolean init() {
		return true;	
	}

	@Override
	public MSDMethod chooseMethod(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV,
			Vector<MSDMethod> history, ArrayList<MSDAspect> aspects) {
		return null;
	} 
}
