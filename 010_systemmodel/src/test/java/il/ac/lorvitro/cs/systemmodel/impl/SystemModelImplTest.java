/*
 * Tests SystemModelImpl through its file. A model built in memory must read back equal from the
 * same XML file. A file that cannot be parsed must keep its exact bytes when a change is
 * attempted. getObjects must include or leave out subclass objects according to its flag.
 * Generation must write Java sources under a folder named after the model file, such as
 * demo/src/playgo/systemmodel, and the enum and Clock sources must compile. The TemporaryFolder
 * rule gives each test its own empty folder.
 */
package il.ac.lorvitro.cs.systemmodel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import il.ac.lorvitro.cs.systemmodel.SystemModelClass;
import il.ac.lorvitro.cs.systemmodel.SystemModelObject;
import il.ac.lorvitro.cs.systemmodel.Utils;

public class SystemModelImplTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void savedModelLoadsBack() throws Exception {
		// No save call is made, so the second model built on the same file sees the class,
		// property, method and object only if each create call has already written the file.
		File file = new File(tmp.getRoot(), "demo.system.model.xml");
		SystemModelImpl model = new SystemModelImpl(file);
		SystemModelClass car = model.createClass("Car", null, false, false);
		car.createProperty("speed", "int", "0");
		ArrayList<String> args = new ArrayList<String>();
		args.add("int");
		car.createMethod("accelerate", args, "void");
		model.createObject("myCar", "Car");

		SystemModelImpl loaded = new SystemModelImpl(file);
		assertEquals(model, loaded);
		SystemModelClass back = loaded.getClassByName("Car");
		assertNotNull(back);
		assertEquals("int", back.getPropertyByName("speed").getType());
		// getMethod looks up a method by name and by argument type list, so the same list ["int"]
		// used at creation is passed.
		assertNotNull(back.getMethod("accelerate", args));
		SystemModelObject obj = loaded.getObjectByObjectName("myCar");
		assertNotNull(obj);
		assertEquals("Car", obj.getRepresentsClassName());
	}

	@Test
	public void aModelFileThatCannotBeReadIsLeftAsItIs() throws Exception {
		File file = new File(tmp.getRoot(), "demo.system.model.xml");
		// The XML opens classes but never closes them, so reading the file fails.
		String corrupt = "<il.ac.lorvitro.cs.systemmodel.impl.SystemModelImpl><classes>";
		Files.write(file.toPath(), corrupt.getBytes("UTF-8"));
		try {
			new SystemModelImpl(file).createClass("Door", null, false, false);
			// fail() throws an AssertionError, which is not a RuntimeException and so escapes the
			// catch. The test passes only if constructing the model or createClass throws and the
			// file still holds the written bytes.
			fail();
		} catch (RuntimeException e) {
			assertEquals(corrupt, read(file));
		}
	}

	@Test
	public void objectsOfAClassWithItsHierarchy() {
		SystemModelImpl model = new SystemModelImpl(new File(tmp.getRoot(), "kitchen.system.model.xml"));
		model.createClass("Kettle", null, false, false);
		// The second argument makes SmartKettle a subclass of Kettle. Teapot gets no objects.
		model.createClass("SmartKettle", "Kettle", false, false);
		model.createClass("Teapot", null, false, false);
		SystemModelObject kitchen = model.createObject("kitchenKettle", "Kettle");
		SystemModelObject office = model.createObject("officeKettle", "SmartKettle");

		// With true, the SmartKettle object is included after the Kettle object, in creation
		// order. With false, only the exact class's objects are returned. A class with no objects
		// gives an empty list.
		assertEquals(Arrays.asList(kitchen, office), model.getObjects("Kettle", true));
		assertEquals(Arrays.asList(kitchen), model.getObjects("Kettle", false));
		assertEquals(Arrays.asList(), model.getObjects("Teapot", true));
	}

	@Test
	public void generatesJavaUnderProjectSrc() throws Exception {
		SystemModelImpl model = new SystemModelImpl(new File(tmp.getRoot(), "demo.system.model.xml"));
		model.createType("Color", new HashSet<String>(Arrays.asList("RED", "GREEN")));
		SystemModelClass door = model.createClass("Door", null, false, false);
		door.createProperty("color", "Color", "Color.RED");
		door.createProperty("width", "double", "1.5");
		ArrayList<String> args = new ArrayList<String>();
		args.add("int");
		door.createMethod("open", args, "void");
		model.createObject("frontDoor", "Door");
		// The compile step below uses a Clock class the test never creates, so it relies on
		// initSpecialClasses or the generator to supply it.
		model.initSpecialClasses();
		Utils.createObjectsInstantiator(model);

		File src = new File(tmp.getRoot(), "demo/src/playgo/systemmodel");
		assertTrue(new File(src, "classes/Door.java").isFile());
		String doorGenerated = read(new File(src, "classes/generated/DoorGenerated.java"));
		assertTrue(doorGenerated.contains("class DoorGenerated"));
		// The default "Color.RED" must come out as the fully qualified enum constant _RED. The
		// setter's parameter is named arg0, and the double default is wrapped in parentheses.
		assertTrue(doorGenerated.contains("playgo.systemmodel.types.Color color = playgo.systemmodel.types.Color._RED;"));
		assertTrue(doorGenerated.contains("public void setColor(playgo.systemmodel.types.Color arg0)"));
		assertTrue(doorGenerated.contains("double width = (1.5);"));
		assertTrue(doorGenerated.contains("public void open(int arg0)"));
		assertTrue(read(new File(src, "generated/ObjectsInstantiatorAspect.java")).contains("new Door(\"frontDoor\")"));

		// The enum and the Clock compile against 010 and the runtime (009); the other generated
		// classes call the PlayGo host, which is not here.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		// The null streams make the compiler use System.in, out and err, and a return of 0 means
		// success. This needs a JDK, because getSystemJavaCompiler returns null when no compiler
		// is present.
		int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", tmp.newFolder("out").getPath(),
				"-cp", classPath, new File(src, "types/Color.java").getPath(),
				new File(src, "classes/Clock.java").getPath(),
				new File(src, "classes/generated/ClockGenerated.java").getPath());
		assertEquals(0, rc);
	}

	/**
	 * Reads the whole file as UTF-8.
	 */
	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}
}
