package example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import example.model.Lamp;
import il.ac.lorvitro.cs.playgo.interplay.InterplayActivation;
import il.ac.lorvitro.cs.playgo.interplay.MappingReader;

/** The application and its model as the example starts them; the panel is bound to the lamp once. */
public class LampPanelTest {
	static LampPanel panel;

	@BeforeClass
	public static void startModel() throws InterruptedException {
		System.setProperty("rhapsodyMain", "example.model.Lamp");
		InterplayActivation.activate();
		for (int i = 0; i < 200 && Lamp.lamp == null; i++)
			Thread.sleep(20);
		panel = new LampPanel();
	}

	@Test
	public void mappedCallRunsTheModelMethodWithTheSameArguments() {
		panel.setLevel(7);
		assertEquals(7, Lamp.lamp.level);
	}

	@Test
	public void callMappedToAnEventMakesTheReactiveTakeIt() {
		boolean on = Lamp.lamp.on;
		panel.press();
		assertEquals(!on, Lamp.lamp.on);
	}

	@Test
	public void callWithArgumentsMappedToAnEventWithoutThemIsRefused() {
		Object setLevel = MappingReader.getMethod(LampPanel.class, "setLevel");
		Object mapped = MappingReader.mapping.put(setLevel, "Event;example.model.Lamp;example.model.EvPress");
		try {
			panel.setLevel(3);
			fail();
		} catch (RuntimeException e) {
			assertEquals("The arguments of the Event should correspond to the arguments of the mapped method", e.getMessage());
		} finally {
			MappingReader.mapping.put(setLevel, mapped);
		}
	}
}
