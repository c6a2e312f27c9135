/*
 * Lets the user pick the next event in a modal dialog. History and aspects are ignored, and init
 * always succeeds.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.util.ArrayList;
import java.util.Vector;

public class CoordinatorStrategyInteractiveImpl implements ICoordinatorStrategy{

	@Override
	public MSDMethod chooseMethod(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV,
			Vector<MSDMethod> history, ArrayList<MSDAspect> aspects) {
		return chooseMethod(ME, EE, CV, HV);
	}

	/**
	 * The dialog opens when events remain after removing hot and cold violations. Failing that, it
	 * opens when events remain after removing hot ones only. Both times it lists all of EE.
	 * Returns null if neither set has events.
	 */
	public MSDMethod chooseMethod(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV) {
		MSDMethodSet EENV = new MSDMethodSet(EE);
		EENV.removeAll(HV);
		EENV.removeAll(CV);
		if (!EENV.isEmpty()) {
			EnabledEventsDialog eventsWindow = new EnabledEventsDialog(EE);
			return eventsWindow.getSelectedEvent();
		}
		EENV = new MSDMethodSet(EE);
		EENV.removeAll(HV);
		if (!EENV.isEmpty()) {
			EnabledEventsDialog eventsWindow = new EnabledEventsDialog(EE);
			return eventsWindow.getSelectedEvent();
		}
		return null;
	}

	@Override
	public boolean init() {
		return true;
	}

}
