package il.ac.lorvitro.cs.s2a.compiler.lib;

import java.util.ArrayList;

/**
 * One element of an MSD chart that moves the cut: a message, a condition, an operand guard, or
 * a combined fragment (which moves the cut only through its guards).
 */
public abstract class MSDInteractionFragment {

	public static final int MESSAGE = 0;
	public static final int CONSTRAINT = 1;
	public static final int GUARD = 2;
	public static final int ALT = 5;
	public static final int LOOP = 6;

	protected boolean hot;
	protected boolean execute;
	/** The lifelines whose locations this fragment advances. */
	protected ArrayList<MSDLifeline> lifelines = new ArrayList<MSDLifeline>();

	public abstract int getType();

	public boolean isHot() {
		return hot;
	}

	public boolean isExecute() {
		return execute;
	}

	public ArrayList<MSDLifeline> getLifelines() {
		return lifelines;
	}
}
