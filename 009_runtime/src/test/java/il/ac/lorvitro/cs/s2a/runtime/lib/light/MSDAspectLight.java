/*
 * Keeps the Light chart's active copies in step with the running program. Three pointcuts catch
 * the execution of press, a turnOn call made from inside a LampSwitch, and the execution of glow.
 * Each after-advice passes changeCutState the message ID, sender, receiver and argument list.
 * changeActiveMSDCutState then moves one copy's cut when the message matches that copy's bound
 * switch, lamp and level. getActiveMSDCutState reports which messages the copy's current cut
 * enables or violates. A cut is three positions in lifeline order env, switch, lamp: (1,1,0) after
 * press, (1,2,1) after turnOn and (1,2,2) after glow.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib.light;

import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.util.ArrayList;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * A scenario in the form the compiler writes: the user presses the switch at some level (monitored,
 * starts a copy), then the switch must turn the lamp on at that level (executed, hot cut), then the
 * lamp glows (monitored) and the chart completes. Lifelines: env, switch, lamp (static).
 */
@Aspect
public class MSDAspectLight extends MSDAspect {

	/**
	 * Slot indices for the copy's bound instances. int_arg_symbolic_level indexes a separate table
	 * of private variables, so its 0 does not clash with the switch's slot 0.
	 */
	static final int LampSwitch_INST_sw = 0;
	static final int Lamp_INST_lamp = 1;
	static final int int_arg_symbolic_level = 0;

	/**
	 * The hot cut is the one press reaches, so a copy is hot while its turnOn is pending. The last
	 * cut is the one glow reaches. Only two instances are counted for three lifelines because env
	 * is never bound to an object.
	 */
	public MSDAspectLight() {
		addMinimalEvent(MSDMethods.env_LampSwitch_press);
		setHotCut(1, 1, 0);
		setLastCut(1, 2, 2);
		numberOfLifeLines = 3;
		numberOfInstances = 2;
		numberOfVariables = 1;
	}

	@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.runtime.lib.light.LampSwitch.press(..)) && target(sw) && args(level))", argNames = "sw,level")
	void env_LampSwitch_press(LampSwitch sw, Object level) {
	}

	@After(value = "env_LampSwitch_press(sw, level)", argNames = "sw,level")
	public void afterPress(LampSwitch sw, Object level) {
		// A press has no sending object, so the source is null. The level reaches
		// changeActiveMSDCutState as args.get(0).
		changeCutState(MSDMethods.env_LampSwitch_press, null, sw, getArgsList(level));
	}

	/**
	 * With call rather than execution, this(sw) is the caller. Only turnOn calls made from code
	 * running in a LampSwitch match, and that switch becomes the sender.
	 */
	@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.runtime.lib.light.Lamp.turnOn(..)) && target(lamp) && this(sw) && args(level))", argNames = "sw,lamp,level")
	void LampSwitch_Lamp_turnOn(LampSwitch sw, Lamp lamp, Object level) {
	}

	@After(value = "LampSwitch_Lamp_turnOn(sw, lamp, level)", argNames = "sw,lamp,level")
	public void afterTurnOn(LampSwitch sw, Lamp lamp, Object level) {
		changeCutState(MSDMethods.LampSwitch_Lamp_turnOn, sw, lamp, getArgsList(level));
	}

	@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.runtime.lib.light.Lamp.glow(..)) && target(lamp))", argNames = "lamp")
	void Lamp_Lamp_glow(Lamp lamp) {
	}

	@After(value = "Lamp_Lamp_glow(lamp)", argNames = "lamp")
	public void afterGlow(Lamp lamp) {
		// glow is a self message: the lamp is both sender and receiver, which is what the check in
		// the Lamp_Lamp_glow case compares.
		changeCutState(MSDMethods.Lamp_Lamp_glow, lamp, lamp, null);
	}

	@SuppressWarnings("rawtypes")
	protected void changeActiveMSDCutState(int MSDm, Object sourceObject, Object targetObject,
			ActiveMSDAspect activeMSD, ArrayList args) {
		// A message that matches this copy's bindings but moves no cut falls through to the
		// violation check below. A message that does not match returns and leaves the copy
		// untouched.
		boolean unification = false;
		switch (MSDm) {
		case MSDMethods.env_LampSwitch_press:
			// A copy with no switch bound yet binds here, and only from the initial cut. For
			// example, press(5) on a fresh copy binds the switch and level 5, and the copy jumps
			// to the hot cut (1,1,0).
			if (activeMSD.instancesEquals(LampSwitch_INST_sw, null)) {
				unification = true;
				if (activeMSD.isInCut(0, 0, 0)) {
					activeMSD.setLineInstance(LampSwitch_INST_sw, targetObject);
					activeMSD.setPrivateVariable(int_arg_symbolic_level, args.get(0));
					activeMSD.setCut(1, 1, 0);
					return;
				}
			}
			// A second press on a switch the copy already holds matches but moves nothing, so it
			// goes to checkViolation.
			if (activeMSD.instancesEquals(LampSwitch_INST_sw, targetObject)) {
				unification = true;
			}
			if (!unification) {
				return;
			}
			break;
		case MSDMethods.LampSwitch_Lamp_turnOn:
			// The sender, the lamp and the level must all equal the bound ones. A copy bound with
			// level 5 ignores turnOn(THE_LAMP, 3).
			if (activeMSD.instancesEquals(LampSwitch_INST_sw, sourceObject)
					&& activeMSD.instancesEquals(Lamp_INST_lamp, targetObject)
					&& activeMSD.variableEquals(int_arg_symbolic_level, args.get(0))) {
				unification = true;
				if (activeMSD.isInCut(1, 1, 0)) {
					activeMSD.setCut(1, 2, 1);
					return;
				}
			}
			if (!unification) {
				return;
			}
			break;
		case MSDMethods.Lamp_Lamp_glow:
			if (activeMSD.instancesEquals(Lamp_INST_lamp, sourceObject)
					&& activeMSD.instancesEquals(Lamp_INST_lamp, targetObject)) {
				unification = true;
				// Unlike the other cases, reaching the last cut breaks instead of returning, so
				// the final check below runs and can call completion.
				if (activeMSD.isInCut(1, 2, 1)) {
					activeMSD.setCut(1, 2, 2);
					break;
				}
			}
			if (!unification) {
				return;
			}
			break;
		}
		if (activeMSD.checkViolation()) {
			activeMSD.completion();
		}
	}

	protected void doBindings(ActiveMSDAspect activeMSD) {
		// The lamp is bound before any message arrives, so turnOn and glow can only match calls on
		// THE_LAMP.
		activeMSD.setLineInstance(Lamp_INST_lamp, Lamp.THE_LAMP);
	}

	/**
	 * Builds the three messages from this copy's bindings and sorts them by cut. At (1,1,0),
	 * turnOn goes to EE and press and glow go to HV. At (1,2,1), glow goes to ME and press and
	 * turnOn go to CV. Any other cut, the initial and last ones included, adds nothing.
	 */
	protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV,
			MSDMethodSet HV, ActiveMSDAspect activeMSD) {
		LampSwitch sw = (LampSwitch) activeMSD.getLineInstance(LampSwitch_INST_sw);
		Lamp lamp = (Lamp) activeMSD.getLineInstance(Lamp_INST_lamp);
		Object VAR_level = activeMSD.getPrivateVariable(int_arg_symbolic_level);
		// The null sender matches the null source that afterPress passes for the same message.
		MSDMethod press = new MSDMethod(null, sw, MSDMethods.env_LampSwitch_press, getArgsList(VAR_level));
		MSDMethod turnOn = new MSDMethod(sw, lamp, MSDMethods.LampSwitch_Lamp_turnOn, getArgsList(VAR_level));
		MSDMethod glow = new MSDMethod(lamp, lamp, MSDMethods.Lamp_Lamp_glow, null);
		if (activeMSD.isInCut(1, 1, 0)) {
			EE.add(turnOn);
			HV.add(press, glow);
			return;
		}
		if (activeMSD.isInCut(1, 2, 1)) {
			ME.add(glow);
			CV.add(press, turnOn);
			return;
		}
	}
}
