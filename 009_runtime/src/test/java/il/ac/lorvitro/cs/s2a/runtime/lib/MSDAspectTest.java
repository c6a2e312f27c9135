/*
 * Drives the Light scenario in this JVM: calls to the woven LampSwitch and Lamp methods reach the
 * shared MSDAspectLight instance, and cutState collects its live copies' enabled and violating
 * events. The coordinator aspect's strategy decides whether enabled events run by themselves
 * (naive) or only when the test calls them (none). The aspect and Lamp.THE_LAMP are shared by all
 * tests, so each test here that starts a copy drives it to its end.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import il.ac.lorvitro.cs.s2a.runtime.lib.light.Lamp;
import il.ac.lorvitro.cs.s2a.runtime.lib.light.LampSwitch;
import il.ac.lorvitro.cs.s2a.runtime.lib.light.MSDAspectLight;
import il.ac.lorvitro.cs.s2a.runtime.lib.light.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.light.MSDMethods;

import org.aspectj.lang.Aspects;
import org.junit.Test;

/** The Light scenario run in process, through its woven aspects and coordinator. */
public class MSDAspectTest {

	private final MSDAspectLight light = Aspects.aspectOf(MSDAspectLight.class);
	private final LampSwitch sw = new LampSwitch();
	private final Lamp lamp = Lamp.THE_LAMP;
	private final MSDMethodSet ME = new MSDMethodSet(), EE = new MSDMethodSet(), CV = new MSDMethodSet(),
			HV = new MSDMethodSet();

	private void useStrategy(ICoordinatorStrategy strategy) {
		Aspects.aspectOf(MSDCoordinatorAspect.class).strategy = strategy;
	}

	private void cutState() {
		// The sets are cleared first because getCutState only adds to them.
		for (MSDMethodSet set : new MSDMethodSet[] { ME, EE, CV, HV }) {
			set.clear();
		}
		light.getCutState(ME, EE, CV, HV);
	}

	private void assertNoLiveCopy() {
		cutState();
		assertTrue(ME.isEmpty() && EE.isEmpty() && CV.isEmpty() && HV.isEmpty());
	}

	@Test
	public void pressStartsACopyTheCoordinatorRunsTurnOnAndGlowCompletesIt() {
		useStrategy(new CoordinatorStrategyNaiveImpl());
		sw.press(1000);
		// the coordinator chose the enabled turnOn(1000); the level, boxed twice, unified by value
		assertEquals(1000, lamp.brightness);
		cutState();
		assertEquals(1, ME.size());
		MSDMethod glow = ME.iterator().next();
		assertEquals(MSDMethods.Lamp_Lamp_glow, glow.messageID);
		// "Light" is the aspect's simple name without the MSDAspect prefix. The id string is the
		// constant name Lamp_Lamp_glow, split at underscores and joined with colons.
		assertEquals("Light", glow.LSCName);
		assertEquals("Lamp:Lamp:glow", glow.messageIdStr);
		assertEquals(2, CV.size());
		assertTrue(EE.isEmpty() && HV.isEmpty());
		// All violating events come from the one live copy.
		for (MSDMethod violating : CV) {
			assertEquals(glow.LSCLiveCopyID, violating.LSCLiveCopyID);
		}
		lamp.glow();
		assertNoLiveCopy();
	}

	@Test
	public void aMessageOutOfOrderIsAColdViolationAndOneThatDoesNotUnifyIsIgnored() {
		useStrategy(new CoordinatorStrategyNoneImpl());
		sw.press(5);
		// Level 6 does not unify with the copy's level 5, so the event is ignored and turnOn stays
		// enabled.
		sw.WrapperturnOn(lamp, 6);
		cutState();
		assertEquals(1, EE.size());
		MSDMethod turnOn = EE.iterator().next();
		assertSame(sw, turnOn.sourceInstance);
		assertEquals("LampSwitch:Lamp:turnOn", turnOn.messageIdStr);
		assertEquals(2, HV.size());
		// The first turnOn(5) moves the copy on. The repeat is out of order in a cut that is not
		// hot, so the copy ends with a cold violation.
		sw.WrapperturnOn(lamp, 5);
		sw.WrapperturnOn(lamp, 5);
		assertNoLiveCopy();
	}

	@Test
	public void theCallSideOfAConstructorStartsNoCopy() {
		// This call reaches only copies that are past their initial cut and never starts one, so
		// even a minimal event leaves no copy.
		light.changeCutStateConstructor(MSDMethods.env_LampSwitch_press, null, sw, light.getArgsList(1));
		assertNoLiveCopy();
	}

	@Test
	public void constantLoopRunsItsBoundThenStartsAgain() {
		// A fresh aspect, not the woven one, so the added loop leaves the shared instance
		// unchanged.
		MSDAspectLight twoTimes = new MSDAspectLight();
		twoTimes.addConstantLoop(2);
		// The copy is built after addConstantLoop because its constructor seeds a zero counter
		// only for loops already registered.
		MSDAspect.ActiveMSDAspect copy = twoTimes.new ActiveMSDAspect(3, 2, 1);
		// With bound 2, counts 1 and 2 pass. Count 3 exceeds the bound and resets the counter to
		// 0, so the fourth call counts 1 and passes again.
		assertTrue(copy.countLoop(0));
		assertTrue(copy.countLoop(0));
		assertFalse(copy.countLoop(0));
		assertTrue(copy.countLoop(0));
	}

	static class Part implements IPart {
		Object owner;

		public Object getOwner() {
			return owner;
		}
	}

	static class Owner implements IOwner {
		Part part = new Part();

		/**
		 * Only the full class name is answered, which is the key that getUnifiable asks with.
		 */
		public Object getPart(String key) {
			return key.equals(Part.class.getName()) ? part : null;
		}
	}

	@Test
	public void unifiableWalksPartsOwnersAndOwnedParts() {
		Owner owner = new Owner();
		Part part = new Part();
		part.owner = owner;
		assertSame(part, light.getUnifiable(part, Part.class));
		assertSame(owner, light.getUnifiable(part, Owner.class));
		assertSame(owner.part, light.getUnifiable(owner, Part.class));
		// Neither the part, nor its owner, nor the owner's part is a Lamp, so nothing unifies.
		assertNull(light.getUnifiable(part, Lamp.class));
		MSDAspect.ActiveMSDAspect copy = light.new ActiveMSDAspect(3, 2, 1);
		assertTrue(copy.checkOwnerType(part, Owner.class));
		// checkOwnerType only climbs toward owners, so an owner that holds a Part does not count
		// as a Part.
		assertFalse(copy.checkOwnerType(owner, Part.class));
	}
}
