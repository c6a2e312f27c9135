package il.ac.lorvitro.cs.common.lsc.profile;

public class ProfileNotFoundException extends RuntimeException {
	/**
	 * The message is printed to stdout and passed to the superclass, so getMessage()
	 * returns it.
	 */
	ProfileNotFoundException(String msg) {
		super(msg);
		System.out.println(msg);
	}
}
