/*
 * Keeps an MSDMethodSet whose elements are TraceVisMSDMethods, so membership uses the chart-aware
 * equality and hash.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.util.Iterator;

public class TraceVisMSDMethodSet extends MSDMethodSet {

	private static final long serialVersionUID = 1L;

	public TraceVisMSDMethodSet() {
		super();
	}
	
	public TraceVisMSDMethodSet(TraceVisMSDMethodSet set) {
		super(set);
	}
	
	@Override
	public boolean add(MSDMethod method) {
		// Plain methods are wrapped through the copy constructor and added again; the wrapped
		// value takes the first branch, so this recurses only once.
		if (method instanceof TraceVisMSDMethod) {
			return super.add(method);
		} else {
			return add(new TraceVisMSDMethod(method));
		}
	}
	
	@Override
	public String toString() {

		StringBuffer ans = new StringBuffer();

		ans.append("MSDMethodSet : {");
		
		for (Iterator<MSDMethod> iterator = iterator(); iterator.hasNext(); ) {
			// The cast holds for elements added through add, which wraps every plain method.
			TraceVisMSDMethod msdMethod = (TraceVisMSDMethod) iterator.next();
			ans.append("\n\t");
			ans.append(msdMethod.toString());
		}
		ans.append("\n}\n");
		
		return ans.toString();
	}

}
