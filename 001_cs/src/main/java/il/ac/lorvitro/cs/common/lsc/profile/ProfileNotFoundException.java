package il.ac.lorvitro.cs.common.lsc.profile;

public class ProfileNotFoundException extends RuntimeException {
	/**
	 * The message is only printed to stdout and is not passed to the superclass, so getMessage()
	 * returns null.
	 */
	ProfileNotFoundException(String msg) {
		System.out.println(msg);
	}
}
