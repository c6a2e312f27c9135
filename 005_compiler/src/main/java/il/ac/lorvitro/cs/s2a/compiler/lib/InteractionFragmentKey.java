package il.ac.lorvitro.cs.s2a.compiler.lib;

/**
 * Names one fragment of an interaction on the edges of the cut graph; the interaction resolves it
 * through getInterKeyToInterFragments.
 */
public class InteractionFragmentKey {

	private final int id;
	private final boolean hot;
	private final boolean execute;

	public InteractionFragmentKey(int id, boolean hot, boolean execute) {
		this.id = id;
		this.hot = hot;
		this.execute = execute;
	}

	public boolean isHot() {
		return hot;
	}

	public boolean isExecute() {
		return execute;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof InteractionFragmentKey && ((InteractionFragmentKey) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
