package il.ac.lorvitro.cs.systemmodel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import il.ac.lorvitro.cs.systemmodel.SystemModelClass;
import il.ac.lorvitro.cs.systemmodel.SystemModelObject;

public class SystemModelImplTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void savedModelLoadsBack() throws Exception {
		File file = new File(tmp.getRoot(), "demo.system.model.xml");
		SystemModelImpl model = new SystemModelImpl(file);
		SystemModelClass car = model.createClass("Car", null, false, false);
		car.createProperty("speed", "int", "0");
		ArrayList<String> args = new ArrayList<String>();
		args.add("int");
		car.createMethod("accelerate", args, "void");
		model.createObject("myCar", "Car");

		SystemModelImpl loaded = new SystemModelImpl(file);
		SystemModelClass back = loaded.getClassByName("Car");
		assertNotNull(back);
		assertEquals("int", back.getPropertyByName("speed").getType());
		assertNotNull(back.getMethod("accelerate", args));
		SystemModelObject obj = loaded.getObjectByObjectName("myCar");
		assertNotNull(obj);
		assertEquals("Car", obj.getRepresentsClassName());
	}
}
