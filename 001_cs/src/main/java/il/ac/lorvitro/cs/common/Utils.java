/*
 * Static helpers for an LSC tool built on Eclipse UML2 and EMF. They locate resource files (the
 * common properties, the log configuration and the base path for UML profiles) through system
 * properties, the class path or the working directory. They read and set XMI IDs, create and load
 * LSC models and class properties, and reorder interaction fragments both in their container's
 * fragment list and in the coveredBy list of each lifeline they cover. The move helpers treat a
 * message as the pair of LSCBehaviorExecutionSpecification fragments reached through LSCMessage.
 * The only shared state is lastId, which createUniqueID updates on every call so that the IDs it
 * issues keep increasing.
 */
package il.ac.lorvitro.cs.common;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCBehaviorExecutionSpecification;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCModel;
import il.ac.lorvitro.cs.common.lsc.element.LSCProperty;
import il.ac.lorvitro.cs.common.uml2.UML2AdvancedOperations;
import il.ac.lorvitro.cs.common.uml2.UML2BasicOperations;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.OccurrenceSpecification;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

public class Utils {

	/**
	 * A relative path, resolved either against the class path root or against a directory built
	 * from user.dir.
	 */
	private static final String COMMON_PROPERTIES_FILE_PATH = "resources/common.properties";
	private static final String LOG_CONFIG_FILE_PATH = "resources/logConfig.xml";
	private static final String logConfigPropName = "logConfig";

	/**
	 * Holds the last ID issued by createUniqueID as a decimal string of milliseconds. Starting at
	 * "0" lets the first call return the current time unchanged.
	 */
	private static String lastId = "0";

	public static String getLogConfigPropertyName() {
		return logConfigPropName;
	}

	public static void setCommonProperties(File commonProperties) {
	}

	/**
	 * Tries three sources in order: the commonPath system property (given a trailing separator but
	 * no URL scheme), then the URL prefix in front of the LSC profile on the class path, then the
	 * working directory as a file: URL.
	 */
	public static String getUmlPrefixUrl() {

		/* Try getting path from system properties */
		String path = System.getProperty("commonPath");
		if (path != null) {
			if (!path.endsWith(File.separator))
				path += File.separator;
			return path;
		}

		/* Try getting path of the LSC profile from the system class path */
		ClassLoader cpl = Utils.class.getClassLoader();
		// getSystemResource is a static ClassLoader method, so the lookup goes through the system
		// class loader and not through cpl.
		URL propertiesURL = cpl.getSystemResource("resources/profiles/LSC.profile.uml");
		if (propertiesURL != null) {
			String propertiesStr = propertiesURL.toString();
			// Keeps everything before the profile's relative path. For example,
			// "jar:file:/a/b.jar!/resources/profiles/LSC.profile.uml" yields
			// "jar:file:/a/b.jar!/", which ends in a slash like the other branches.
			int endIndex = propertiesStr.indexOf("resources/profiles/LSC.profile.uml");
			String res = propertiesStr.substring(0, endIndex);
			return res;
		}

		path = System.getProperty("user.dir");
		if (!path.endsWith(File.separator))
			path += File.separator;
		// The scheme is added only when "file:/" appears nowhere in the path. "/home/x/" becomes
		// "file:/home/x/", and "C:\x\" becomes "file:/C:\x\".
		if (!path.contains("file:/"))
			path = (path.startsWith("/") ? "file:" : "file:/") + path;
		return path;
	}

	/*
	 * Get properties InputStream from classpath or user dir
	 */
	public static InputStream getProperties() {
		// The user directory is tried only when the class path has no such resource. If neither
		// source works, or the FileInputStream cannot open the file, null is returned.
		InputStream resultIS = getPropertiesFromClasspath();
		if (resultIS == null) {
			File result = getPropertiesFromUserDir();
			if (result != null) {
				try {
					return new FileInputStream(result);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		return resultIS;
	}

	/**
	 * Returns null both when the file is missing and when it exists but cannot be read.
	 */
	public static File getFileFromUserDir(String relativeFilePath) {
		String path = System.getProperty("user.dir");
		if (!path.endsWith(File.separator))
			path += File.separator;
		path += relativeFilePath;
		File f = new File(path);
		if (f.canRead())
			return f;

		return null;
	}

	/**
	 * First tries user.dir directly, then a workspace layout where the working directory sits
	 * inside a sibling bundle of the common bundle.
	 */
	private static File getPropertiesFromUserDir() {
		String path = System.getProperty("user.dir");
		if (!path.endsWith(File.separator))
			path += File.separator;
		path += COMMON_PROPERTIES_FILE_PATH;
		File f = new File(path);
		if (f.canRead()) {
			return f;
		}

		// if in workspace mode try getting properties from the il.ac.lorvitro.cs.common bundle
		path = System.getProperty("user.dir");
		// The rebuild is attempted only when the working directory contains a separator. Otherwise
		// the method returns null.
		if (path.indexOf(File.separatorChar) >= 0) {
			String newPath = "";
			StringTokenizer st = new StringTokenizer(path, File.separator);
			// The first path component is copied without being compared to the bundle prefix. A
			// leading separator is restored because StringTokenizer drops it.
			if (st.hasMoreElements())
				newPath = (path.startsWith(File.separator) ? File.separator : "") + st.nextToken();
			while (st.hasMoreElements()) {
				String token = st.nextToken();
				// The first later component with this prefix is replaced by the common bundle's
				// directory, and the rest is discarded. For example,
				// "/ws/il.ac.lorvitro.cs.editor/bin" becomes
				// "/ws/il.ac.lorvitro.cs.common/resources/common.properties". If no component
				// matches, the rebuilt path equals the first attempt.
				if (token.startsWith("il.ac.lorvitro.cs")) {
					newPath += File.separatorChar + "il.ac.lorvitro.cs.common";
					break;
				} else
					newPath += File.separatorChar + token;
			}
			newPath += File.separator + COMMON_PROPERTIES_FILE_PATH;
			f = new File(newPath);
			if (f.canRead()) {
				return f;
			}
		}
		return null;
	}

	private static InputStream getPropertiesFromClasspath() {
		ClassLoader cpl = Utils.class.getClassLoader();
		// Resolved from the class path root through this class's loader. Returns null when the
		// resource is absent.
		InputStream ret = cpl.getResourceAsStream(COMMON_PROPERTIES_FILE_PATH);
		return ret;
	}

	public static URL getLogConfigFromClasspath() {
		ClassLoader cpl = Utils.class.getClassLoader();
		// Returns null when the log configuration is not on the class path.
		URL url = cpl.getResource(LOG_CONFIG_FILE_PATH);
		return url;
	}

	public static File getLogConfigFromUserDir() {
		return getFileFromUserDir(LOG_CONFIG_FILE_PATH);
	}

	/**
	 * @modifies ownerInter
	 * @effects Creates a property with the given name and type in the given
	 *          interaction.
	 */
	public static void createInteractionProperty(Interaction ownerInter, String argName, String argType) {
		try {

			Model model = ownerInter.getModel();
			// Reuses a type the model already owns under this name and otherwise creates a
			// primitive type in the model, so repeated calls with the same type name share one
			// type.
			Type cType = model.getOwnedType(argType);
			if (cType == null) {
				cType = model.createOwnedPrimitiveType(argType);
			}
			Property prop = (ownerInter.createOwnedAttribute(argName, cType, UMLPackage.Literals.PROPERTY));
			// Only the two SPO integer types get bounds: SPOInt4 gets 0..3 and SPOInt16 gets
			// 0..15. Every other type keeps the default multiplicity.
			if (argType.equals(ArgumentType.SPOInt4.toString())) {
				prop.setLower(0);
				prop.setUpper(3);
			} else {
				if (argType.equals(ArgumentType.SPOInt16.toString())) {
					prop.setLower(0);
					prop.setUpper(15);
				}
			}
		} catch (Exception ex) {
			// Any failure is printed and swallowed, so the caller cannot tell whether the property
			// was created.
			ex.printStackTrace();
		}
	}

	/**
	 * Walks up the owner chain starting at the given element.
	 * 
	 * @param requestedType
	 * @param element
	 * @return The first element of the requested type, or null if there is
	 *         none.
	 */
	public static NamedElement getRequestedNamedElement(Class<?> requestedType, NamedElement element) {
		NamedElement modelElement = element;
		while (modelElement != null && modelElement instanceof NamedElement) {
			// The check uses the runtime class, so requestedType may be an interface or a
			// superclass of the implementation class. The starting element itself is checked
			// first.
			if (requestedType.isAssignableFrom(modelElement.getClass()))
				return modelElement;
			else
				modelElement = (NamedElement) modelElement.getOwner();
		}
		return null;
	}

	/**
	 * @param e
	 * @return The ID of the specified element.
	 */
	public static String getID(EObject e) {
		// The element must be held in an XMLResource; otherwise the cast throws
		// ClassCastException.
		return ((XMLResource) e.eResource()).getID(e);
	}

	/**
	 * Sets the ID of the specified element.
	 * 
	 * @param obj
	 * @param id
	 */
	public static void setID(EObject obj, String id) {
		((XMLResource) obj.eResource()).setID(obj, id);

	}

	/**
	 * Gets the element with the given ID that is contained in the given root
	 * element.
	 * 
	 * @param rootElement
	 * @param id
	 * @return The element with the given ID that is contained in the root
	 *         element.
	 */
	public static EObject getElement(EObject rootElement, String id) {
		// Iterates over the whole resource that holds rootElement, not only the subtree under
		// rootElement. It returns the first match in tree order, and id must not be null.
		TreeIterator<EObject> contents = ((XMLResource) rootElement.eResource()).getAllContents();
		EObject next;
		while (contents.hasNext()) {
			next = contents.next();
			if (id.equals(Utils.getID(next)))
				return next;
		}
		return null;
	}

	/**
	 * Finds and retrieves the LSC interaction that contains the given element
	 * 
	 * @param child
	 * @return the LSC interaction that contains the given element If the
	 *         specified element is not contained in an LSC interaction null is
	 *         returned
	 */
	public static LSCInteraction findLSC(Element child) {
		// The starting element itself is never returned, only one of its owners. The recursion
		// ends with null at the top of the owner chain.
		Element parent = child.getOwner();
		if (parent == null)
			return null;

		if (parent instanceof LSCInteraction)
			return (LSCInteraction) parent;

		return findLSC(parent);
	}

	/**
	 * Move the given InteractionFragment to the new relativeTo position
	 * 
	 * @param elementToMove
	 * @param relativeTo
	 * @param before
	 */
	public static void move(InteractionFragment elementToMove, InteractionFragment relativeTo, boolean before) {
		EList<InteractionFragment> fragments;
		EList<Lifeline> relativeToCovereds;
		int index;

		// An operand is replaced by its owner, so the move is positioned relative to the owner's
		// place in the list.
		if (relativeTo instanceof LSCInteractionOperand)
			relativeTo = (InteractionFragment) relativeTo.getOwner();

		fragments = null;
		// Uses the enclosing interaction's fragment list when there is one, and otherwise the list
		// of the enclosing operand.
		LSCInteraction lsc = (LSCInteraction) elementToMove.getEnclosingInteraction();
		if (lsc != null)
			fragments = lsc.getFragments();
		else
			fragments = elementToMove.getEnclosingOperand().getFragments();
		index = fragments.indexOf(relativeTo);
		// A message appears as two execution specifications. The index takes the earlier of the
		// pair when moving before and the later when moving after, so the moved element never
		// lands between them.
		if (relativeTo instanceof LSCBehaviorExecutionSpecification) {
			LSCMessage msg = ((LSCBehaviorExecutionSpecification) relativeTo).getMessage();
			LSCBehaviorExecutionSpecification sourceBes = msg.getInvocationSpecification();
			LSCBehaviorExecutionSpecification targetBes = msg.getExecutionSpecification();
			// For example, with the invocation at 4 and the execution at 5: moving before gives 4,
			// and moving after gives 5, which the next step bumps to 6.
			if (relativeTo.equals(sourceBes)) {
				int indexTargetBes = fragments.indexOf(targetBes);
				index = before ? Math.min(index, indexTargetBes) : Math.max(index, indexTargetBes);
			} else {
				int indexSourceBes = fragments.indexOf(sourceBes);
				index = before ? Math.min(index, indexSourceBes) : Math.max(index, indexSourceBes);
			}
		}
		// No increment is made when the index already points at the last slot. Moving to size-1
		// already places the element at the end.
		if (!before && index < fragments.size() - 1)
			index++;
		fragments.move(index, elementToMove);
		// After the container move, the lifeline orders are fixed. For a message, the element is
		// placed beside the invocation on its lifelines and beside the execution on its lifelines.
		// Each other lifeline of the moved element gets it in front of its first fragment at or
		// after relativeTo.
		if (relativeTo instanceof LSCBehaviorExecutionSpecification) {
			LSCBehaviorExecutionSpecification bes = (LSCBehaviorExecutionSpecification) relativeTo;
			LSCMessage msg = bes.getMessage();
			LSCBehaviorExecutionSpecification invBes = msg.getInvocationSpecification();
			LSCBehaviorExecutionSpecification exeBes = msg.getExecutionSpecification();
			relativeToCovereds = invBes.getCovereds();
			index = 0;
			for (Lifeline lifeline : relativeToCovereds) {
				index = lifeline.getCoveredBys().indexOf(invBes);
				if (!before)
					index++;
				// When the target index falls past the end of the lifeline's list, the move is
				// skipped, so that lifeline's order is left as it was.
				if (index <= lifeline.getCoveredBys().size() - 1)
					lifeline.getCoveredBys().move(index, elementToMove);
			}
			relativeToCovereds = exeBes.getCovereds();
			index = 0;
			for (Lifeline lifeline : relativeToCovereds) {
				index = lifeline.getCoveredBys().indexOf(exeBes);
				if (!before)
					index++;
				if (index <= lifeline.getCoveredBys().size() - 1)
					lifeline.getCoveredBys().move(index, elementToMove);
			}
			EList<Lifeline> elemenToMoveCovereds = elementToMove.getCovereds();
			for (Lifeline lifeline : elemenToMoveCovereds) {
				// Only the first covered lifeline of each specification is excluded here, because
				// those were already handled by the loops above.
				if (lifeline.equals(invBes.getCovereds().get(0)) || lifeline.equals(exeBes.getCovereds().get(0)))
					continue;
				EList<InteractionFragment> coveredBys = lifeline.getCoveredBys();
				for (InteractionFragment interactionFragment : coveredBys) {
					// The break ends the iteration right after the list being iterated has been
					// modified. If no fragment qualifies, this lifeline's order is not changed.
					if (fragments.indexOf(interactionFragment) >= fragments.indexOf(relativeTo)) {
						lifeline.getCoveredBys().move(lifeline.getCoveredBys().indexOf(interactionFragment),
								elementToMove);
						break;
					}
				}
			}
		} else {
			// For a non-message relativeTo, the element is placed directly next to relativeTo on
			// every lifeline they share. On every other lifeline it goes in front of the first
			// fragment that is not earlier than relativeTo.
			relativeToCovereds = relativeTo.getCovereds();
			index = 0;
			for (Lifeline lifeline : elementToMove.getCovereds()) {
				if (relativeToCovereds.contains(lifeline)) {
					index = lifeline.getCoveredBys().indexOf(relativeTo);
					if (!before)
						index++;
					if (index <= lifeline.getCoveredBys().size() - 1)
						lifeline.getCoveredBys().move(index, elementToMove);
				} else {
					EList<InteractionFragment> coveredBys = lifeline.getCoveredBys();
					for (InteractionFragment interactionFragment : coveredBys) {
						if (fragments.indexOf(interactionFragment) >= fragments.indexOf(relativeTo)) {
							lifeline.getCoveredBys().move(lifeline.getCoveredBys().indexOf(interactionFragment),
									elementToMove);
							break;
						}
					}
				}
			}
		}
	}

	@SuppressWarnings("restriction")
	public static LSCModel createModel(String modelName) {
		// Names the registry implementation through the EMF system property before the factory is
		// used. The cast below requires the factory to return an LSCModel instance, or it throws
		// ClassCastException.
		System.setProperty("org.eclipse.emf.ecore.EPackage.Registry.INSTANCE",
				"il.ac.lorvitro.cs.common.lsc.impl.CommonLSCUMLRegistry");
		LSCModel model = (LSCModel) UMLFactory.eINSTANCE.createModel();
		model.setName(modelName);
		model.applyProfile();
		return model;
	}

	public static LSCModel loadModel(String modelPath) {
		String fileName = new File(modelPath).getName();
		// The model name is the file name without its last extension, so "dir/traffic.uml" gives
		// "traffic". A name without a dot makes lastIndexOf return -1 and substring throw.
		String modelName = fileName.substring(0, fileName.lastIndexOf('.'));
		return loadModel(modelName, modelPath);
	}

	public static LSCModel loadModel(String modelName, String modelPath) {
		UML2AdvancedOperations.createModel(modelName);
		// Slashes are converted to the platform separator before the file URI is built.
		URI uri = URI.createFileURI(modelPath.replace('/', File.separatorChar));

		// Make sure that the model is not already loaded in memory
		UML2AdvancedOperations.unloadResource(uri);

		org.eclipse.uml2.uml.Package p = UML2AdvancedOperations.load(uri);
		// A failed load is reported as IllegalArgumentException naming the path, not as null.
		if (p == null)
			throw new IllegalArgumentException("Failed loading model: " + modelPath);

		// Returns the model that contains the loaded package, cast to LSCModel.
		LSCModel lscModel = (LSCModel) p.getModel();
		return lscModel;
	}

	/**
	 * Destroy the resource context that controls the resource loaded from the
	 * given path.
	 * 
	 * @param modelPath
	 */
	public static void unloadModel(String modelPath) {
		// Converts the path exactly as loadModel does, so the URI matches the one used at load
		// time.
		URI uri = URI.createFileURI(modelPath.replace('/', File.separatorChar));
		UML2BasicOperations.unloadResource(uri);
	}

	public static Property getUmlProperty(Model model, String umlClassName, String propName) {
		// Because the last argument asks for creation on demand, a missing class is created in the
		// model instead of being returned as null. Returns null only when no owned attribute has
		// the name.
		org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) model.getPackagedElement(umlClassName, false,
				UMLPackage.eINSTANCE.getClass_(), true);
		for (Property attr : clazz.getOwnedAttributes())
			if (attr.getName().equals(propName))
				return attr;

		return null;
	}

	public static Property createUmlProperty(Model model, org.eclipse.uml2.uml.Class clazz, String umlClassName,
			String propName, String propType, String defaultValue, List<String> enumValues) {
		// The lookup goes by umlClassName, while a new attribute is created on clazz.
		Property property = createUmlProperty(model, clazz, umlClassName, propName, propType);
		// The default is set even when an existing property was returned, overwriting its previous
		// default.
		property.setDefault(defaultValue);
		if (enumValues != null && !enumValues.isEmpty()) {
			// Literals are added only when the model has an enumeration named after propType.
			// Literals already present are skipped, so duplicates are never created.
			Enumeration umlEnum = ((LSCModel) model).getModelEnum(propType);
			if (umlEnum != null) {
				for (String enumVal : enumValues) {
					if (umlEnum.getOwnedLiteral(enumVal) == null)
						umlEnum.createOwnedLiteral(enumVal);
				}
			}
		}
		return property;
	}

	public static Property createUmlProperty(Model model, org.eclipse.uml2.uml.Class clazz, String umlClassName,
			String propName, String propType) {
		Property umlProp = getUmlProperty(model, umlClassName, propName);
		if (umlProp != null) {
			// On a type mismatch, the user is shown a modal information dialog and the existing
			// property is returned with its type unchanged.
			if (!(((LSCProperty) umlProp).getPropertyType().toString().equals(propType))) {
				JOptionPane.showMessageDialog(null,
						"A property '" + propName + "' exists in the model. "
								+ "The type of the property in the model is '"
								+ ((LSCProperty) umlProp).getPropertyType().toString()
								+ "' while the requested property type is '" + propType + "'."
								+ "\n If needed, you can change the property type manually by editing the model file.",
						"Property type mismatch", JOptionPane.INFORMATION_MESSAGE);
			}
			return umlProp;
		}
		// Created with a null UML type. The type is kept only as the string given to
		// setPropertyType.
		Property property = clazz.createOwnedAttribute(propName, null, UMLPackage.eINSTANCE.getProperty());
		((LSCProperty) property).setPropertyType(propType);
		return property;
	}

	public static String createUniqueID() {
		Date date = new Date();
		Timestamp timestamp = new Timestamp(date.getTime());
		long curTime = timestamp.getTime();
		// Makes the IDs strictly increasing. Calls at times 1000, 1000 and 999 return "1000",
		// "1001" and "1002".
		if (curTime <= Long.valueOf(lastId))
			curTime = Long.valueOf(lastId) + 1;

		String currentId = String.valueOf(curTime);
		lastId = currentId;
		return currentId;
	}

	public static boolean isPrimitive(String type) {
		// An exact, case-sensitive match against the eight Java primitive names, using a freshly
		// built list on each call. A null type throws NullPointerException.
		for (String primitive : getPrimitives()) {
			if (type.equals(primitive))
				return true;
		}
		return false;
	}

	/**
	 * Checks if the given type is a supported SPO primitive
	 * 
	 * @param type
	 * @return true if the type is SPOInt4 or SPOInt16
	 */
	public static boolean isSPOPrimitive(String type) {
		// Compares against the enum constants' toString values, so the match is exact and
		// case-sensitive.
		if ((type.equals(ArgumentType.SPOInt4.toString()) || (type.equals(ArgumentType.SPOInt16.toString()))))
			return true;
		return false;
	}

	public static ArrayList<String> getPrimitives() {
		ArrayList<String> res = new ArrayList<String>();
		res.add("byte");
		res.add("short");
		res.add("int");
		res.add("long");
		res.add("float");
		res.add("double");
		res.add("boolean");
		res.add("char");
		return res;
	}

	public static boolean isLifelineBoundByEvent(LSCLifeline lifeline) {
		ArrayList<LSCMessage> orderedMessages = lifeline.getOrderedMessages();
		// A lifeline with no ordered messages, or a null list, is never bound.
		if ((orderedMessages == null) || (orderedMessages.size() < 1))
			return false;

		LSCMessage firstMes = orderedMessages.get(0);
		// Only the first message in the lifeline's order decides: it must be monitored or a create
		// message.
		if ((firstMes.getExecution() == ExecutionKind.MONITORED)
				|| (firstMes.getMessageSort().getValue() == MessageSort.CREATE_MESSAGE)) {
			return true;
		}
		return false;
	}

	public static void moveFragment(InteractionFragment curFrag, InteractionFragment relativeTo, boolean before) {
		OccurrenceSpecification msgStart;
		EList<InteractionFragment> fragments = Utils.getAllParentFragments(curFrag);
		int index = fragments.indexOf(relativeTo);
		// A relativeTo from another container leaves everything unchanged.
		if (index == -1)// relativeTo is not in the same container
			return;
		if (Utils.isMessage(relativeTo)) {
			LSCMessage relativeMsg = ((LSCBehaviorExecutionSpecification) relativeTo).getMessage();
			// For a message, the index comes from the invocation's start occurrence and not from
			// relativeTo. Moving after adds 5 positions.
			msgStart = relativeMsg.getInvocationSpecification().getStart();
			index = fragments.indexOf(msgStart);
			if (!before) {
				index += 5;
			}
		} else if (!before && fragments.indexOf(curFrag) > index) {
			index++;
		}
		// Move on each covered lifeline
		EList<Lifeline> coveredLifelines = curFrag.getCovereds();
		// All lifeline indexes are computed from the order before any move, and they are applied
		// only after the container move.
		HashMap<LSCLifeline, Integer> lifelineNewIndexes = new HashMap<LSCLifeline, Integer>();
		for (Lifeline lifeline : coveredLifelines) {
			int indexOnLifeline = Utils.getNewIndexOnLifeline((LSCLifeline) lifeline, relativeTo, before,
					Utils.getAllParentFragments(curFrag));
			// The same correction as for the container list, applied per lifeline where relativeTo
			// is also present.
			if (!before && !Utils.isMessage(relativeTo) && lifeline.getCoveredBys().contains(relativeTo)
					&& lifeline.getCoveredBys().indexOf(curFrag) > indexOnLifeline)
				indexOnLifeline++;
			lifelineNewIndexes.put((LSCLifeline) lifeline, indexOnLifeline);
		}
		fragments.move(index, curFrag);
		for (LSCLifeline lifeline : lifelineNewIndexes.keySet()) {
			int newIndex = lifelineNewIndexes.get(lifeline);
			// A lifeline with no suitable position (-1) keeps its current order.
			if (newIndex > -1) {
				lifeline.getCoveredBys().move(newIndex, curFrag);
			}
		}
	}

	public static int getNewIndexOnLifeline(LSCLifeline coveredLifeline, InteractionFragment relativeTo, boolean before,
			EList<InteractionFragment> parentFragments) {
		int index = -1;
		OccurrenceSpecification msgInvocationStart;
		OccurrenceSpecification msgExecutionStart;
		EList<InteractionFragment> coveredBys = coveredLifeline.getCoveredBys();
		// retrieve the new index on the lifeline
		if (Utils.isMessage(relativeTo)) {
			LSCMessage relativeMsg = ((LSCBehaviorExecutionSpecification) relativeTo).getMessage();
			msgInvocationStart = relativeMsg.getInvocationSpecification().getStart();
			msgExecutionStart = relativeMsg.getExecutionSpecification().getStart();
			if (coveredBys.contains(msgInvocationStart) && coveredBys.contains(msgExecutionStart)) {// both
																									// ends
																									// are
																									// on
																									// this
																									// lifeline
				index = coveredBys.indexOf(msgInvocationStart);
				if (index > -1 && !before) {
					index += 5;
				}
			} else if (coveredBys.contains(msgInvocationStart)) {// the start is
																	// on this
																	// lifeline
				index = coveredBys.indexOf(msgInvocationStart);
				if (index > -1 && !before) {
					index += 2;
				}
			} else if (coveredBys.contains(msgExecutionStart)) {// the finish is
																// on this
																// lifeline
				index = coveredBys.indexOf(msgExecutionStart);
				if (index > -1 && !before) {
					index += 2;
				}
			}
		} else {// relativeTo is not a message
			index = coveredBys.indexOf(relativeTo);
		}
		// The fallback picks the first fragment on this lifeline whose container position is not
		// earlier than relativeTo, or the message's invocation start. If there is none, the result
		// stays -1.
		if (index == -1) {// relativeTo is not covering this lifeline
			// take the first fragment on this lifeline that is not before
			// relativeTo in the parent fragments
			int indexOfRelativeTo;
			if (Utils.isMessage(relativeTo)) {
				LSCMessage relativeMsg = ((LSCBehaviorExecutionSpecification) relativeTo).getMessage();
				msgInvocationStart = relativeMsg.getInvocationSpecification().getStart();
				indexOfRelativeTo = parentFragments.indexOf(msgInvocationStart);
			} else {
				indexOfRelativeTo = parentFragments.indexOf(relativeTo);
			}
			for (InteractionFragment interactionFragment : coveredBys) {
				if (parentFragments.indexOf(interactionFragment) >= indexOfRelativeTo) {
					index = coveredBys.indexOf(interactionFragment);
					break;
				}
			}
		}
		return index;
	}

	/**
	 * The list of the innermost container: the enclosing operand when there is one, and otherwise
	 * the enclosing interaction.
	 */
	public static EList<InteractionFragment> getAllParentFragments(InteractionFragment curFrag) {
		if (curFrag.getEnclosingOperand() == null)
			return curFrag.getEnclosingInteraction().getFragments();
		else
			return curFrag.getEnclosingOperand().getFragments();
	}

	public static boolean isMessage(InteractionFragment frag) {
		// Any LSCBehaviorExecutionSpecification counts as a message end, whichever side of the
		// message it represents.
		return frag instanceof LSCBehaviorExecutionSpecification;
	}
}
