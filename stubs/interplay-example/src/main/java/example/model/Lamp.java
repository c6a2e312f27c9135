package example.model;

import com.telelogic.rhapsody.oxf.RiJEvent;
import com.telelogic.rhapsody.oxf.states.RiJStateReactive;

/**
 * The example's model, as Rhapsody would generate it: a reactive lamp that EvPress switches on and
 * off, with a level operation. Its main is the -DrhapsodyMain class.
 */
public class Lamp extends RiJStateReactive {
	public static Lamp lamp;
	public boolean on;
	public int level;

	public void setLevel(int level) {
		this.level = level;
		System.out.println("MODEL Lamp level " + level);
	}

	public void takeEvent(RiJEvent event) {
		if (event instanceof EvPress)
			on = !on;
		System.out.println("MODEL Lamp took " + event.getClass().getSimpleName() + ", on=" + on);
	}

	public static void main(String[] args) {
		lamp = new Lamp();
	}
}
