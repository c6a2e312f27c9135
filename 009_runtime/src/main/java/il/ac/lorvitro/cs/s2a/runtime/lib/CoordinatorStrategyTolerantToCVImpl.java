/*
 * Picks the first enabled event that matches no hot violation, while allowing cold ones; the
 * inherited six-argument chooseMethod dispatches here.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

public class CoordinatorStrategyTolerantToCVImpl extends CoordinatorStrategyNaiveImpl implements ICoordinatorStrategy {

	@Override
	public MSDMethod chooseMethod(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV) {
		MSDMethodSet EENV = new MSDMethodSet(EE);
		removeAllowingNullInstances(EENV, HV);
		if (!EENV.isEmpty())
			return (MSDMethod) EENV.toArray()[0];
		return null;
	}
	
	
	
}
