/*
 * Writes the editable source for one system-model class: a subclass of its generated base class,
 * with a javadoc header and a constructor that takes a name and calls super(name). Environment
 * classes also get a noop method. Clock classes get a private constructor, plus the static
 * instance field and getInstance from SystemModelClock. Nothing is written when the project
 * location is null.
 */
package il.ac.lorvitro.cs.systemmodel.impl;

import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;

import il.ac.lorvitro.cs.systemmodel.SystemModelGen;
import il.ac.lorvitro.cs.systemmodel.Utils;

import java.io.File;
import java.io.IOException;

public class SystemModelJavaFileGenerator {
	
	
	
	
	
	

	public static void generateSMJavaFile(SystemModelClassImpl smClass, String SM_CLASSES_PACKAGE)
			throws JClassAlreadyExistsException, IOException {
		String packagename = null;
		String classname = null;
		String extendsStr = null;
		
		// For example, "a.B" has index 1, giving package SM_CLASSES_PACKAGE.a and class B. "Foo"
		// has index -1, giving package SM_CLASSES_PACKAGE and class Foo. An index of 0 also keeps
		// the whole name.
		int index = smClass.getName().lastIndexOf('.');
		if (index < 1) {
			packagename = SM_CLASSES_PACKAGE ;
			classname = smClass.getName();
		} else {
			packagename = SM_CLASSES_PACKAGE + "." +  smClass.getName().substring(0, index);
			classname = smClass.getName().substring(index + 1, smClass.getName().length());
		}
		
		// The base name keeps the full dotted name, e.g.
		// SM_CLASSES_PACKAGE.generated.a.BGenerated.
		extendsStr = SM_CLASSES_PACKAGE + ".generated." + smClass.getName() + "Generated";
		JCodeModel cm = new JCodeModel();
		JDefinedClass dc = cm._class(packagename + "." + classname);
		dc._extends(cm.ref(extendsStr));
		JDocComment comment = dc.javadoc();
		comment.add("This file was automatically generated using PlayGo system-model.");
		comment.add("\n" +
				"Usage of the generated code is permitted for non-commercial research and evaluation purposes..\n" +
				"This class can be updated. Changes will not be overridden");
		JMethod ctor = null ;
		if (smClass.isClock()) {
			ctor = SystemModelClock.createClockCtor( cm, dc );
		} else {
			ctor = dc.constructor(JMod.PUBLIC);
		}
		// The name parameter and super(name) are added to the constructor in both branches.
		ctor.param(String.class, "name");
		ctor.body().directStatement("super(name);");
		
		if (smClass.isEnv()) {
			JMethod m = dc.method(JMod.PUBLIC, cm.ref("void"), "noop");
			m.annotate(SystemModelGen.class);
			Utils.debugPrint(m.body(), "System.out.println(\">>> method call: >>> noop \");");
			m.body()._return();
		}
		
		String projectLocation = smClass.getSystemModel().getProjectLocation(); 
		if (projectLocation == null)
			return ;
		// build writes one source file per class under src, following the package path, and mkdirs
		// creates src if it is missing.
		File file = new File(projectLocation + "//src");
		file.mkdirs();
		cm.build(file);
	}
}
