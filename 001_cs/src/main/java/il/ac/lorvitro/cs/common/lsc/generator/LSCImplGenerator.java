/*
 * Generates Java source with the CodeModel library for the classes found in the configured LSC
 * packages. For each package, generate loads the class behind each .java source file and orders
 * the classes by how many supertypes they have. For each class built on a UML NamedElement
 * interface it writes an abstract "<Name>Generated" class into the package's generated subpackage
 * and an editable "<Name>Impl" class into its impl subpackage. The Generated class forwards
 * profile getters and setters to a StereotypeHandler, and forwards "ForLSC" or redirected methods
 * to the UML implementation. The static generatedClasses map, keyed by UML implementation class
 * name, lets a later class over the same UML class extend the Impl produced earlier, so results
 * depend on processing order. A package-info file listing the Impl classes is written last.
 */
package il.ac.lorvitro.cs.common.lsc.generator;

import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;

import il.ac.lorvitro.cs.common.log.Logger;
import il.ac.lorvitro.cs.common.lsc.LSCProperties;
import il.ac.lorvitro.cs.common.lsc.annotations.RedirectMethod;
import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.NamedElement;

public class LSCImplGenerator extends LSCProperties {
	final static Logger logger = Logger.getLocalLogger(LSCImplGenerator.class);
	/**
	 * Holds, for each fully qualified UML implementation class name (e.g.
	 * org.eclipse.uml2.uml.internal.impl.ClassImpl), the Impl generator most recently produced for
	 * it. The next Generated class over that UML class extends this Impl instead of the UML
	 * implementation. Entries are overwritten, never removed, across all packages of one run.
	 */
	public static HashMap<String, Generator> generatedClasses = new HashMap<String, Generator>();

	public static void main(String[] args) {
		LSCImplGenerator li = new LSCImplGenerator();
		String last = null;
		// lastPackage is the previous entry of the list, null for the first package.
		for (String pack : li.lscPackageList) {
			li.generate(pack, last);
			last = pack;

		}
		logger.info("DONE");
	}

	public void generate(String currentPackage, String lastPackage) {
		List<String> classNames = new ArrayList<String>();
		List<Class> lscClasses = new ArrayList<Class>();

		// Reads source files, not class files: the package directory must exist under
		// commonSourceRoot, since listFiles returns null for a missing directory and the loop
		// would then fail.
		File dir = new File(commonSourceRoot + "/"
				+ currentPackage.replace('.', '/'));
		for (File f : dir.listFiles()) {
			try {
				if (f.isFile()
						&& f.getName().toLowerCase().endsWith(".java")) {
					// Keeps the text before the first dot, so "CPackage.java" gives "CPackage".
					String fileName = f.getName().split("\\.")[0]; // CPackage
																	// for
																	// example
					String lscClassName = currentPackage + "."
							+ fileName;
					String umlImplClassName = null;
					// A source file without a loadable class of the same name is skipped through
					// the ClassNotFoundException branch below; any other failure stops the whole
					// run.
					Class lscClass = Class.forName(lscClassName);
					lscClasses.add(lscClass);

				}
			} catch (ClassNotFoundException e) {
				continue;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		// Classes with fewer supertypes go first, so an Impl built on a UML class is registered in
		// generatedClasses before a more derived class over the same UML class looks it up.
		for (Class lscClass : sort(lscClasses)) {
			String className;
			try {
				className = handleSingalFile(lscClass, currentPackage,
						lastPackage);
				// Null means the class has no UML NamedElement interface; such classes get no
				// generated code and are left out of package-info.
				if (className == null) {
					continue;
				}
				classNames.add(className);
			} catch (ClassNotFoundException e) {
				continue;
			}
		}

		// make package file
		createPackageInfo(currentPackage, classNames);
	}

	/**
	 * Sorts the given list in place and returns that same list; ties in supertype count fall back
	 * to the fully qualified name, which makes the order repeatable.
	 */
	private List<Class> sort(List<Class> lscClasses) {
		Collections.sort(lscClasses, new Comparator<Class>() {

			public int compare(Class o1, Class o2) {
				int d = supertypeCount(o1) - supertypeCount(o2);
				if (d != 0) {
					return d;
				}
				return o1.getName().compareTo(o2.getName());
			}
		});
		return lscClasses;

	}

	/**
	 * Counts the distinct superclasses and interfaces reachable from c, walking a stack and using
	 * the seen set so a type reached by two paths counts once. Example: for interface A extends B,
	 * with B extends C, the result is 2; a plain class with no interfaces counts only Object,
	 * giving 1.
	 */
	private static int supertypeCount(Class c) {
		Set<Class> seen = new HashSet<Class>();
		List<Class> todo = new ArrayList<Class>();
		todo.add(c);
		while (!todo.isEmpty()) {
			Class t = todo.remove(todo.size() - 1);
			for (Class i : t.getInterfaces()) {
				if (seen.add(i)) {
					todo.add(i);
				}
			}
			Class s = t.getSuperclass();
			if (s != null && seen.add(s)) {
				todo.add(s);
			}
		}
		return seen.size();
	}

	private void createPackageInfo(String currentPackage,
			List<String> classNames) {
		try {
			// The generated directory is created here when no Generated class was saved into it
			// earlier.
			new File(commonSourceRoot + "/" + currentPackage.replace('.', '/')
					+ "/generated").mkdirs();
			// PrintStream replaces any existing package-info.java, so the list reflects only this
			// run's classes for the package.
			PrintStream ps = new PrintStream(commonSourceRoot + "/"
					+ currentPackage.replace('.', '/') + "/generated"
					+ "/package-info.java");
			String names = "";
			// Example: ["p.impl.AImpl","p.impl.BImpl"] gives "p.impl.AImpl","p.impl.BImpl" once
			// the trailing comma is removed; an empty list gives classNames={}.
			for (String name : classNames) {
				names += "\"" + name + "\",";
			}
			if (!names.isEmpty()) {
				names = names.substring(0, names.length() - 1); // remove "," at the
																// end
			}
			ps.println("@GeneratedClasses (classNames={" + names + "})");
			ps.println("package " + currentPackage + ".generated;");
			ps.println("import il.ac.lorvitro.cs.common.lsc.annotations.*;");
			ps.flush();
			ps.close();
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Returns the Impl class name, or null when no UML NamedElement interface is found. Throws
	 * ClassNotFoundException when the derived UML implementation class cannot be loaded, which
	 * happens before anything is saved.
	 */
	private String handleSingalFile(Class lscClass, String currentPackage,
			String lastPackage) throws ClassNotFoundException {
		// get uml from CPackage
		String umlImplClassName = null;
		// The first matching interface in getAllInterfaces order wins, so direct interfaces take
		// precedence over inherited ones; e.g. org.eclipse.uml2.uml.Class maps to
		// org.eclipse.uml2.uml.internal.impl.ClassImpl.
		for (Class inter : LSCProfileGenerator.getAllInterfaces(lscClass)) {
			if (NamedElement.class.isAssignableFrom(inter)&&inter.getPackage().getName().equals("org.eclipse.uml2.uml")) {
				umlImplClassName = "org.eclipse.uml2.uml.internal.impl."
						+ inter.getSimpleName() + "Impl";
				break;
			}
		}
		if (umlImplClassName == null) {
			return null;
		}
		String generatedLscClassName = lscClass.getSimpleName()
				+ "Generated";

		String implLscClassName = currentPackage + "." + "impl" + "."
				+ lscClass.getSimpleName() + "Impl";

		// generate UMLImpl
		File implFile = new File(commonSourceRoot);

		Class umlImplClass = null;
		Class generatedLsc = null;
		Object implInstance = null;

		umlImplClass = Class.forName(umlImplClassName);
		// generate java code
		Generator lastGen = generatedClasses.get(umlImplClassName);
		JDefinedClass last = lastGen == null ? null
				: lastGen.getJClass();
		Generator generatedGenerator = new Generator(implFile,
				generatedLscClassName, lscClass, umlImplClass, currentPackage,
				last);
		generatedGenerator.initGenerated();

		// Each method becomes at most one generated method. The profile check takes precedence
		// over the ForLSC suffix and the RedirectMethod annotation, and methods matching none of
		// them are not generated.
		for (Method method : getAllNonUML2Methods(lscClass)) {
			if (isProfile(method)) {
				generatedGenerator.handleProfile(method,
						currentPackage);

			} else if (method.getName().endsWith("ForLSC")) {
				// Strips the six-character suffix "ForLSC", so getOwnedElementsForLSC forwards to
				// getOwnedElements.
				String methodName = method.getName().substring(0,
						method.getName().length() - 6);

				generatedGenerator.handleUML(method, methodName);
			} else if (getRedirect(method) != null) {
				generatedGenerator.handleUML(method, getRedirect(method));

			}
		}
		// The Generated class is rewritten on every run, overwriting earlier output.
		generatedGenerator.save();

		// generate Impl
		Generator implGenerator = new Generator(implFile, implLscClassName,
				lscClass, generatedGenerator.getJClass());
		// Registered even when the Impl file already exists, so later classes still extend this
		// Impl.
		generatedClasses.put(umlImplClassName, implGenerator);
		// An existing Impl source file is never overwritten, which keeps hand edits; only missing
		// ones are written.
		if (!new File(implFile, implLscClassName.replace('.', '/') + ".java").exists()) {
			implGenerator.save();
		}
		return implLscClassName;
	}

	private boolean isUML(Class lscClass, Method method) {
		for (Class inter : lscClass.getInterfaces()) {
			for (Method m : inter.getDeclaredMethods()) {
				if (m.getName().equals(method.getName())
						&& m.getParameterTypes().length == method
								.getParameterTypes().length) {
					boolean allMatch = true;
					for (int i = 0; i < m.getParameterTypes().length; i++) {
						if (!m.getParameterTypes()[i]
								.isInstance(method.getParameterTypes()[i])) {
							allMatch = false;
						}
					}
					if (allMatch) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Collects the declared methods of clazz and, recursively, of its interfaces that do not
	 * themselves extend a UML2 interface. Returns an empty list for a type in an org.eclipse.uml2
	 * package.
	 */
	private List<Method> getAllNonUML2Methods(Class clazz) {
		List<Method> result = new ArrayList<Method>();
		if (clazz.getPackage().getName().startsWith("org.eclipse.uml2")) {
			return result;
		}
		for (Method method : clazz.getDeclaredMethods()) {
			result.add(method);
		}

		for (Class inter : clazz.getInterfaces()) {
			if (!LSCProfileGenerator.isUMLClass(inter)) {
				result.addAll(getAllNonUML2Methods(inter));
			}
		}
		return result;
	}

	/**
	 * Returns the methodName value of the RedirectMethod annotation, which names the UML method
	 * the generated method forwards to, or null when the annotation is absent.
	 */
	private String getRedirect(Method method) {
		RedirectMethod rm = method.getAnnotation(RedirectMethod.class);
		if (rm != null) {
			return rm.methodName();
		}
		return null;
	}

	/**
	 * Matches any annotation whose simple name is "Profile", whatever its package.
	 */
	public static boolean isProfile(Method method) {
		if (method.getAnnotations() != null && method.getAnnotations().length > 0) {
			for (Annotation anno : method.getAnnotations()) {
				if (anno.annotationType().getSimpleName().equals("Profile")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Wraps one JCodeModel holding a single class. The first constructor builds the abstract
	 * Generated class, the second builds the editable Impl class, and save writes that model's
	 * class under classFile.
	 */
	private class Generator {
		JCodeModel codeModel = new JCodeModel();
		private File classFile;
		private JDefinedClass jclass;

		// for lsc
		public Generator(File classFile, String className,
				Class implementsInterface, Class extendsClass,
				String currentPackage, JDefinedClass jextendsClass) {
			this.classFile = classFile;
			try {
				// Generated classes go in a "generated" subpackage of the LSC package, the same
				// directory createPackageInfo writes to.
				JPackage jpackage = codeModel._package(currentPackage +"."+"generated");
				jclass = jpackage._class(JMod.PUBLIC | JMod.ABSTRACT, className);
				if (jextendsClass == null) {
					jclass._extends(extendsClass);
				} else {
					jclass._extends(jextendsClass);
				}
				jclass._implements(implementsInterface);
				jclass.javadoc()
						.add("This is a generated class. This class shouldn't be changed\r\n"
								+ "Any change to this class will be overridden!!!");
				// The generated constructor creates the StereotypeHandler with this object and the
				// package name, and every profile getter and setter below calls through that
				// field.
				jclass.field(JMod.PROTECTED, StereotypeHandler.class,
						"stereotypeHandler");
				jclass.field(JMod.PRIVATE, ListFilter.class,
						"filter");
				JMethod constractor = jclass.constructor(JMod.PUBLIC);
				constractor.body().directStatement(
						"stereotypeHandler = new StereotypeHandler(this,\""+currentPackage+"\");");

			} catch (JClassAlreadyExistsException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}

		// for Impl
		public Generator(File classFile, String className,
				Class implementsInterface, JDefinedClass extendsClass) {
			this.classFile = classFile;
			try {
				// className is fully qualified here, so CodeModel places the class in the package
				// given by its prefix.
				jclass = codeModel._class(className);
				jclass._extends(extendsClass);
				jclass._implements(implementsInterface);
				jclass.javadoc()
						.add("This class was created originally by a generator but it is allowed to edit it\r\n"
								+ "The changes will not be overridden");
				jclass.constructor(JMod.PUBLIC);
			} catch (JClassAlreadyExistsException e) {
				throw new RuntimeException(e);
			}
		}

		public JDefinedClass getJClass() {
			return jclass;
		}

		public void initGenerated() {

		}

		/**
		 * Emits a method with the LSC method's signature whose body calls methodName with
		 * parameters parm0, parm1 and so on. Void methods call super.methodName. EList results
		 * pass the call through ListFilter.doTypeFilter with the element type. Other results cast
		 * the value of super.methodName to the return type's simple name.
		 */
		public void handleUML(Method method, String methodName) {
			JMethod newMethod = jclass.method(JMod.PUBLIC,
					method.getReturnType(), method.getName());
			int i = 0;
			StringBuffer args = new StringBuffer("(");
			for (Class parmClass : method.getParameterTypes()) {
				newMethod.param(parmClass, "parm" + i);
				args.append("parm" + i + ",");
				i++;
			}
			// With no parameters args is still "(", so only a non-empty list has a trailing comma
			// to delete; the result is "()" or, for example, "(parm0,parm1)".
			if (args.length() != 1) {
				args.deleteCharAt(args.length() - 1);// delete last ","
			}
			args.append(')');

			if (method.getReturnType().equals(void.class)) {
				newMethod.body().directStatement(
						"super." + methodName + args + ';');
			} else if (EList.class.isAssignableFrom(method.getReturnType())) {
				// The generic return type must be parameterized with a plain class as its first
				// argument, for example EList<Property>; a wildcard or type variable would fail
				// the Class cast.
				ParameterizedType ptype = (ParameterizedType) method
						.getGenericReturnType();
				Type type = ptype.getActualTypeArguments()[0];
				String typeName = ((Class) type).getName();
				newMethod.body().directStatement(
						"return (EList<" + typeName + ">)"
								+ "ListFilter.doTypeFilter(" + typeName
								+ ".class," + methodName + args + ");");
			} else {
				newMethod.body().directStatement(
						"return ("
								+ method.getReturnType().getSimpleName() + ")"
								+ "super." + methodName + args + ';');
			}
		}

		/**
		 * Only names starting with get or set produce a method; any other profile method is left
		 * out of the Generated class.
		 */
		public void handleProfile(Method method, String currentPackage) {
			if (method.getName().startsWith("get")) {
				handleGet(method, currentPackage);
			} else if (method.getName().startsWith("set")) {
				handleSet(method, currentPackage);
			}
		}

		/**
		 * The property name is the method name minus "get": getPriority reads "Priority" from the
		 * stereotype handler, together with the package name.
		 */
		private void handleGet(Method method, String currentPackage) {
			JMethod newMethod = jclass.method(JMod.PUBLIC,
					method.getReturnType(), method.getName());
			int i = 0;
			for (Class parmClass : method.getParameterTypes()) {
				newMethod.param(parmClass, "parm" + i);
				i++;
			}
			if (method.getReturnType().equals(void.class)) {
				newMethod.body().directStatement(
						"stereotypeHandler.getValue(\""
								+ method.getName().substring(3) + "\",\""+currentPackage+"\");");
			} else {
				// A primitive return value is cast to its wrapper type and then unboxed by the
				// return statement.
				String returnType = getReturnType(method.getReturnType());
				newMethod.body().directStatement(
						"return (" + returnType + ")"
								+ " stereotypeHandler.getValue(\""
								+ method.getName().substring(3) + "\",\""+currentPackage+"\");");
			}
		}

		/**
		 * Maps primitives to their wrapper names: int gives Integer, char gives Character, and the
		 * rest are capitalised, so boolean gives Boolean and long gives Long. Reference types
		 * return their simple name.
		 */
		private String getReturnType(Class<?> returnType) {
			if (returnType.isPrimitive()) {
				if (int.class.equals(returnType)) {
					return "Integer";
				}
				if (char.class.equals(returnType)) {
					return "Character";
				}

				String simpleName = returnType.getSimpleName();
				char c = Character.toUpperCase(simpleName.charAt(0));
				simpleName = c + simpleName.substring(1);
				return simpleName;
			} else {
				return returnType.getSimpleName();
			}
		}

		/**
		 * Passes parm0 as the value, so the set method must take at least one parameter; any
		 * further parameters are declared but not passed on.
		 */
		private void handleSet(Method method, String currentPackage) {
			JMethod newMethod = jclass.method(JMod.PUBLIC,
					method.getReturnType(), method.getName());
			int i = 0;
			for (Class parmClass : method.getParameterTypes()) {
				newMethod.param(parmClass, "parm" + i);
				i++;
			}
			newMethod.body().directStatement(
					"stereotypeHandler.setValue(\""
							+ method.getName().substring(3) + "\", parm0,\""+currentPackage+"\");");
		}

		/**
		 * Creates the output root if needed, then CodeModel writes this model's class, replacing
		 * an existing file of the same name.
		 */
		public void save() {
			try {

				classFile.mkdirs();
				codeModel.build(classFile);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

	}

}
