/*
 * Runs one round of the Light scenario by hand with XML tracing turned on, then checks the trace
 * file. The test passes AdditionalInfo a properties file that names the trace file. It then
 * collects the cut state after a press and hands the four sets and the chosen event to
 * TraceVisHandler.notify. Finally it runs turnOn and the closing glow and reads the XML with
 * XPath.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import static org.junit.Assert.assertEquals;

import il.ac.lorvitro.cs.s2a.runtime.lib.light.Lamp;
import il.ac.lorvitro.cs.s2a.runtime.lib.light.LampSwitch;
import il.ac.lorvitro.cs.s2a.runtime.lib.light.MSDAspectLight;
import il.ac.lorvitro.cs.s2a.runtime.lib.light.MSDCoordinatorAspect;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.aspectj.lang.Aspects;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/** The XML trace of a round of the Light scenario, as the runtime properties turn it on. */
public class TraceVisHandlerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aChosenEventIsWrittenWithTheCopiesThatRequestAndBlockIt() throws Exception {
		File trace = new File(folder.getRoot(), "trace.xml");
		File properties = folder.newFile();
		Files.write(properties.toPath(),
				Arrays.asList("runtimeTraceVisEnabled=true", "runtimeTraceVisXMLFile=" + trace.getPath()));
		new AdditionalInfo(null, null, null, properties.getPath(), false);

		// With the none strategy nothing runs by itself; the test reports the round through notify
		// instead of a coordinator.
		Aspects.aspectOf(MSDCoordinatorAspect.class).strategy = new CoordinatorStrategyNoneImpl();
		LampSwitch sw = new LampSwitch();
		sw.press(9);
		MSDMethodSet ME = new MSDMethodSet(), EE = new MSDMethodSet(), CV = new MSDMethodSet(),
				HV = new MSDMethodSet();
		Aspects.aspectOf(MSDAspectLight.class).getCutState(ME, EE, CV, HV);
		// The first executable event is taken as the chosen one; the assertions below expect it to
		// be turnOn(9).
		MSDMethod chosen = EE.iterator().next();
		TraceVisHandler.getSingleton().notify(ME, EE, CV, HV, chosen, null);
		// Running turnOn and glow completes the copy, so the shared aspect keeps no copy.
		sw.WrapperturnOn(Lamp.THE_LAMP, 9);
		Lamp.THE_LAMP.glow();

		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(trace);
		XPath xpath = XPathFactory.newInstance().newXPath();
		// A copy is named by its scenario name followed by its live copy id in braces.
		String copy = "Light{" + chosen.LSCLiveCopyID + "}";
		assertEquals("turnOn(9)", xpath.evaluate("/EventTrace/syncpoint[@number='1']/event/@name", doc));
		// "switch" is what LampSwitch.getName returns.
		assertEquals("switch", xpath.evaluate("//syncpoint/event/@sourceInstanceName", doc));
		assertEquals(copy, xpath.evaluate("//dependencyTbl/request/bthread/@name", doc));
		assertEquals("turnOn(9)", xpath.evaluate("//dependencyTbl/request/event/@name", doc));
		assertEquals(copy, xpath.evaluate("//hierarchyTbl/bthread/@name", doc));
		// The copy is listed as blocking press(9) and then glow().
		assertEquals("press(9) glow()", xpath.evaluate("//hierarchyTbl/bthread/blocked/sub-filter[1]/@name", doc) + " "
				+ xpath.evaluate("//hierarchyTbl/bthread/blocked/sub-filter[2]/@name", doc));
	}
}
