/*
 * Holds one location per lifeline name as a value that can key hash maps. Equality and hashing go
 * by the location map, and the constructor copies its input so the key does not change afterwards.
 */
package il.ac.lorvitro.cs.s2a.compiler.lib;

import java.util.HashMap;
import java.util.Map;

/**
 * A cut: one location per lifeline, keyed by lifeline name.
 */
public class CutState {

	private final HashMap<String, Integer> locations;

	public CutState(Map<String, Integer> locations) {
		this.locations = new HashMap<String, Integer>(locations);
	}

	public int getLocation(String lifelineName) {
		Integer location = locations.get(lifelineName);
		// A lifeline not in the map is at location 0, its start.
		return location == null ? 0 : location;
	}

	HashMap<String, Integer> getLocations() {
		return locations;
	}

	/**
	 * The locations ordered by lifeline index and joined with commas, e.g. "2,5,4".
	 */
	public String getCutStateString(HashMap<String, Integer> lineToIndexes) {
		// The index values must run from 0 to size-1. For example, A->0 and B->1 with only A at 2
		// gives "2,0".
		int[] cut = new int[lineToIndexes.size()];
		for (Map.Entry<String, Integer> entry : lineToIndexes.entrySet()) {
			cut[entry.getValue()] = getLocation(entry.getKey());
		}
		StringBuilder str = new StringBuilder();
		for (int i = 0; i < cut.length; i++) {
			if (i > 0)
				str.append(',');
			str.append(cut[i]);
		}
		return str.toString();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof CutState && ((CutState) obj).locations.equals(locations);
	}

	@Override
	public int hashCode() {
		return locations.hashCode();
	}
}
