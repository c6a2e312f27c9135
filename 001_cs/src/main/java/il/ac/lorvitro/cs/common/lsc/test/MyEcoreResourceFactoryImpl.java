/*
 * Makes XMI resources that keep IDs only when an ID map already exists and never generate UUIDs.
 * They save as UTF-8 with encoded attribute style, 80-column lines and platform-scheme-aware URIs.
 */
package il.ac.lorvitro.cs.common.lsc.test;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.URIHandlerImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class MyEcoreResourceFactoryImpl extends EcoreResourceFactoryImpl {
	@Override
	public Resource createResource(URI uri) {
		XMLResource result = new XMIResourceImpl(uri) {
			@Override
			protected boolean useIDs() {
				// IDs are used only if either ID map has been created, so a resource that never
				// got IDs saves without them.
				return eObjectToIDMap != null || idToEObjectMap != null;
			}

			@Override
			protected boolean useUUIDs() {
				return false;
			}
		};
		result.setEncoding("UTF-8");
		result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_LINE_WIDTH, 80);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_URI_HANDLER, new URIHandlerImpl.PlatformSchemeAware());
		return result;
	}
}
