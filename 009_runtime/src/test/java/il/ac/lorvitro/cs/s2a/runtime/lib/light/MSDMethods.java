package il.ac.lorvitro.cs.s2a.runtime.lib.light;

/** IDs of the messages of the Light scenario. */
public class MSDMethods {
	final public static int env_LampSwitch_press = 0;
	final public static int LampSwitch_Lamp_turnOn = 1;
	final public static int Lamp_Lamp_glow = 2;
}
