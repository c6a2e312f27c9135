package il.ac.lorvitro.cs.s2a.runtime.lib.light;

/** Test application class: a lamp that is turned on at some brightness and then glows. */
public class Lamp {

	public static final Lamp THE_LAMP = new Lamp();

	public int brightness = 0;

	public void turnOn(int level) {
		brightness = level;
	}

	public void glow() {
	}

	public String getName() {
		return "lamp";
	}
}
