package il.ac.lorvitro.cs.s2a.runtime.lib.light;

import il.ac.lorvitro.cs.s2a.runtime.Utils;
import il.ac.lorvitro.cs.s2a.runtime.lib.StrategyFactory;

import org.aspectj.lang.Aspects;

/**
 * Runs the Light scenario's application from its working folder, with the strategy that
 * resources/runtime.properties names. Each argument is a step: press:N, turnOn:N or glow.
 */
public class LightProgram {

	public static void main(String[] args) {
		Aspects.aspectOf(MSDCoordinatorAspect.class).strategy = StrategyFactory
				.createStrategy(Utils.getRuntimePropertiesPath());
		LampSwitch sw = new LampSwitch();
		for (String step : args) {
			String[] parts = step.split(":");
			if (parts[0].equals("press")) {
				sw.press(Integer.parseInt(parts[1]));
			} else if (parts[0].equals("turnOn")) {
				sw.WrapperturnOn(Lamp.THE_LAMP, Integer.parseInt(parts[1]));
			} else {
				Lamp.THE_LAMP.glow();
			}
			System.out.println("did " + step);
		}
	}
}
