package il.ac.lorvitro.cs.s2a.runtime.lib.light;

/** Test application class: a switch that the user presses, and that turns the lamp on. */
public class LampSwitch {

	public void press(int level) {
	}

	/** What the coordinator calls to run LampSwitch -> Lamp.turnOn. */
	public void WrapperturnOn(Lamp lamp, int level) {
		lamp.turnOn(level);
	}

	public String getName() {
		return "switch";
	}
}
