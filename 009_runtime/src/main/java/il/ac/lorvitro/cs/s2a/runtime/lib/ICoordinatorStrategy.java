package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.util.ArrayList;
import java.util.Vector;

public interface ICoordinatorStrategy {

	/**
	 * Returns the next event, or null when none is chosen. Implementations may ignore ME, history
	 * and aspects.
	 */
	public MSDMethod chooseMethod(MSDMethodSet ME, MSDMethodSet EE,
			MSDMethodSet CV, MSDMethodSet HV, Vector<MSDMethod> history, ArrayList<MSDAspect> aspects);

	/**
	 * The same choice without a history or aspects list.
	 */
	public default MSDMethod chooseMethod(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV) {
		return chooseMethod(ME, EE, CV, HV, new Vector<MSDMethod>(), new ArrayList<MSDAspect>());
	}

	/**
	 * Init method for the coordinator - called <b>once</b> before the actual
	 * strategy starts
	 * 
	 * @return a boolean - true if the initialization succeeded, false
	 *         otherwise.
	 */
	public boolean init();

}
