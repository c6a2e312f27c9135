/*
 * Adds chart identity to message equality: two messages match only if their live-copy id, chart
 * name, arguments, numeric and string message ids and both instances all match. hashCode mixes
 * exactly those fields, so equal objects hash alike. Sorting goes by full chart name alone, and
 * generateLSCid gives one number per chart copy that all messages of that copy share.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.util.ArrayList;

/***
 * An MSDMethod whose equality, hash and ordering also take the LSC name and
 * LSCLiveCopyID into account, for use in the Trace Vis.
 */
public class TraceVisMSDMethod extends MSDMethod implements
		Comparable<TraceVisMSDMethod> {

	public TraceVisMSDMethod(Object sourceInstance, Object targetInstance,
			int messageID, ArrayList<Object> args) {
		super(sourceInstance, targetInstance, messageID, args);
	}

	public TraceVisMSDMethod(Object sourceInstance, Object targetInstance,
			int messageID, ArrayList<Object> args, String messageIdStr) {
		super(sourceInstance, targetInstance, messageID, args, messageIdStr);
	}

	public TraceVisMSDMethod(Object sourceInstance, Object targetInstance,
			int messageID, ArrayList<Object> args, String messageIdStr,
			String LSCName, long LSCLiveCopyID) {
		super(sourceInstance, targetInstance, messageID, args, messageIdStr,
				LSCName, LSCLiveCopyID);
	}

	/**
	 * Copies field references from any MSDMethod, which lets TraceVisMSDMethodSet wrap plain
	 * methods on insertion.
	 */
	public TraceVisMSDMethod(MSDMethod original) {
		super(original.sourceInstance, original.targetInstance,
				original.messageID, original.args, original.messageIdStr,
				original.LSCName, original.LSCLiveCopyID);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TraceVisMSDMethod other = (TraceVisMSDMethod) obj;
		// The cheap primitive comparison comes first; the remaining checks treat two null fields
		// as equal and a null against a non-null as different.
		if (LSCLiveCopyID != other.LSCLiveCopyID)
			return false;
		if (LSCName == null) {
			if (other.LSCName != null)
				return false;
		} else if (!LSCName.equals(other.LSCName))
			return false;
		if (args == null) {
			if (other.args != null)
				return false;
		} else if (!args.equals(other.args))
			return false;
		if (messageID != other.messageID)
			return false;
		if (messageIdStr == null) {
			if (other.messageIdStr != null)
				return false;
		} else if (!messageIdStr.equals(other.messageIdStr))
			return false;
		if (sourceInstance == null) {
			if (other.sourceInstance != null)
				return false;
		} else if (!sourceInstance.equals(other.sourceInstance))
			return false;
		if (targetInstance == null) {
			if (other.targetInstance != null)
				return false;
		} else if (!targetInstance.equals(other.targetInstance))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit id into 32 bits by XOR of its high and low halves; each field then
		// enters as result = 31 * result + fieldHash.
		result = prime * result + (int) (LSCLiveCopyID ^ (LSCLiveCopyID >>> 32));
		result = prime * result
				+ ((LSCName == null) ? 0 : LSCName.hashCode());
		result = prime * result + ((args == null) ? 0 : args.hashCode());
		result = prime * result + messageID;
		result = prime * result
				+ ((messageIdStr == null) ? 0 : messageIdStr.hashCode());
		result = prime * result
				+ ((sourceInstance == null) ? 0 : sourceInstance.hashCode());
		result = prime * result
				+ ((targetInstance == null) ? 0 : targetInstance.hashCode());
		return result;
	}

	@Override
	public int compareTo(TraceVisMSDMethod other) {
		// A null name on either side, or a null other, compares as 0, so such elements have no
		// defined order relative to the rest.
		if (getFullLSCName() == null || other == null
				|| other.getFullLSCName() == null) {
			return 0;
		}
		return getFullLSCName().compareTo(other.getFullLSCName());
	}

	/**
	 * Same first two steps as hashCode, so the result depends only on chart name and live copy;
	 * e.g. id 5 with a null name gives 31*1+5 = 36, then 31*36+0 = 1116.
	 */
	public int generateLSCid() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (LSCLiveCopyID ^ (LSCLiveCopyID >>> 32));
		result = prime * result
				+ ((LSCName == null) ? 0 : LSCName.hashCode());
		return result;
	}

}
