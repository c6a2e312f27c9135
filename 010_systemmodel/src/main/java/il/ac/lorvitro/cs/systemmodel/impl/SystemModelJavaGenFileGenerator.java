/*
 * Generates the Java source of a "Generated" class from a system-model class description with the
 * JCodeModel library, and writes it under the project's src folder. The single entry point works
 * in a fixed order. It resolves the package and class name, picks a superclass, and emits a
 * constructor. It then emits one field per property and one method per model method. Method bodies
 * are raw statement strings, chosen by whether the model method is a getter, a setter, a pgInit
 * method or another method. For clock classes, the constructor and the special methods are
 * delegated to SystemModelClock.
 */
package il.ac.lorvitro.cs.systemmodel.impl;

import com.sun.codemodel.JBlock;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JExpr;
import com.sun.codemodel.JFieldVar;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;

import il.ac.lorvitro.cs.systemmodel.SystemModelClass;
import il.ac.lorvitro.cs.systemmodel.SystemModelGen;
import il.ac.lorvitro.cs.systemmodel.SystemModelMethod;
import il.ac.lorvitro.cs.systemmodel.SystemModelProperty;
import il.ac.lorvitro.cs.systemmodel.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class SystemModelJavaGenFileGenerator {

	private static final String ENUM_VAL_PREFIX = "_";


	/**
	 * The model name is split at its last dot. For example, "a.b.Foo" yields package
	 * "playgo.systemmodel.classes.generated.a.b" and class "FooGenerated", while a name with no
	 * dot lands directly in the prefix package.
	 */
	public static void generateSMJavaGeneratedFile(SystemModelClass smClass) throws JClassAlreadyExistsException,
			IOException {
		String PACKAGE_PREFIX = "playgo.systemmodel.classes.generated";
		String name = smClass.getName();
		String extendedClass = smClass.getExtendedClass();

		String packagename = null;
		String classname = null;
		int index = name.lastIndexOf('.');
		if (index < 1) {
			packagename = PACKAGE_PREFIX;
			classname = name;
		} else {
			packagename = PACKAGE_PREFIX+"." + name.substring(0, index);
			classname = name.substring(index + 1, name.length());
		}
		classname += "Generated";

		boolean extendsFromSM = false;

		String extendsStr = null;
		// The choice of superclass decides how the constructor passes on the name. A superclass
		// found in the model, or the default base class, receives it through super(name). A
		// superclass outside the model gets super(), and the name field is assigned locally.
		if (extendedClass != null && extendedClass.trim().length() > 0) {
			SystemModelClass extendsSMclass = smClass.getSystemModel().getClassByName(extendedClass);

			if (extendsSMclass != null) {
				extendsFromSM = true;
				extendsStr = "playgo.systemmodel.classes." + extendedClass;
			} else {
				extendsFromSM = false;
				extendsStr = extendedClass;
			}
		} else {
			extendsFromSM = true;
			// With no extended class, the superclass is the environment base class or the plain
			// base class, depending on isEnv.
			if (smClass.isEnv()) {
				extendsStr = "il.ac.lorvitro.cs.systemmodel.SMEnvBaseClass";
			} else {
				extendsStr = "il.ac.lorvitro.cs.systemmodel.SMBaseClass";
			}
		}

		JCodeModel cm = new JCodeModel();
		JDefinedClass dc = cm._class(packagename + "." + classname);
		if (extendsStr != null) {
			dc._extends(cm.ref(extendsStr));
		}
		JDocComment comment = dc.javadoc();
		comment.add("This file was automatically generated using PlayGo system-model.");
		comment.add("\nUsage of the generated code is permitted for non-commercial research and evaluation purposes..\n"
						+ "This class shouldn't be changed. Any change to this class will be overridden!!!");

		JMethod ctor = dc.constructor(JMod.PUBLIC);

		ctor.param(String.class, "name");

		if (smClass.isClock()) {
			SystemModelClock.createClockGeneratedCtor(ctor, cm, dc);
		} else {
			if (extendsFromSM) {
				ctor.body().directStatement("super(name);");
			} else {
				ctor.body().directStatement("super();");
				// The assignment only compiles because the property loop below emits a "name"
				// field whenever extendsFromSM is false.
				ctor.body().directStatement("this.name = name\t;");
			}
		}

		// add default name property
		SystemModelProperty nameProperty = smClass.getPropertyByName("name");
		// This changes the model itself, so every class owns a "name" property before fields are
		// generated.
		if (nameProperty == null) {
			smClass.createProperty("name", "String", null);
		}

		JMethod method = null;
		String typeName = null;

		// One field is emitted per property. The "name" property is skipped when the superclass
		// comes from the model, since super(name) already hands it upward.
		for (SystemModelProperty prop : smClass.getProperties()) {
			if (prop.getName().equals("name") && extendsFromSM) {
				continue;
			}

			typeName = Utils.getTypeName(smClass.getSystemModel(), prop.getType());

			JClass typeClass = cm.ref(typeName);
			JFieldVar fieldVar = null;
			if (smClass.isClock()) {
				// Clock fields are private static, matching the static clock methods generated
				// below.
				fieldVar = dc.field(JMod.PRIVATE + JMod.STATIC, typeClass, prop.getName());
			} else {
				fieldVar = dc.field(JMod.PROTECTED, typeClass, prop.getName());
			}

			// Any non-numeric default containing a dot is read as Type.VALUE and becomes a static
			// reference with the "_" prefix. For example, "Color.RED" becomes Color._RED.
			if (prop.getDefaultValue() != null && prop.getDefaultValue().contains(".")
					&& !isNumber(prop.getDefaultValue())) {
				// Only the second token is used. For "A.B.C", the value is B, with the prefix
				// added as _B.
				StringTokenizer st = new StringTokenizer(prop.getDefaultValue(), ".");
				st.nextToken(); // class name
				String enumVal = st.nextToken();
				if (!enumVal.startsWith(ENUM_VAL_PREFIX)) {
					enumVal = ENUM_VAL_PREFIX + enumVal;
				}
				fieldVar.init(typeClass.staticRef(enumVal));

				continue;
			}

			String defaultValue = prop.getDefaultValue();
			// A missing default becomes the literal null. A String default without a leading quote
			// gets wrapped, so hello becomes "hello" in source.
			if (defaultValue == null) {
				defaultValue = "null";
			} else if (prop.getType().equals("String") && !defaultValue.startsWith("\"")) {
				defaultValue = "\"" + defaultValue + "\"";
			}
			// A decimal number is written as is: JExpr.ref refuses a name that contains a dot.
			fieldVar.init(defaultValue.contains(".") ? JExpr.direct(defaultValue) : JExpr.ref(defaultValue));
		}

		int argIndex = 0;
		String defaultValue = null;

		for (SystemModelMethod meth : smClass.getMethods(true)) {
			// Clock methods that the helper fully generates are skipped here.
			if (smClass.isClock() && handleClockMethod(meth, cm, dc)) {
				continue;
			}

			String returnType = Utils.getTypeName(smClass.getSystemModel(), meth.getReturnType());

			/* create/override clock methods */
			if (smClass.isClock() && !meth.getName().equals("getName")
					&& SystemModelClock.isClockSpecialMethod(meth.getName())) {
				method = dc.method(JMod.PUBLIC + JMod.STATIC, cm.ref(returnType), meth.getName());
			} else {
				method = dc.method(JMod.PUBLIC, cm.ref(returnType), meth.getName());
			}

			method.annotate(SystemModelGen.class);

			argIndex = 0;
			String argType = null;

			// The super call is built as text and closed later with ");". For two arguments, the
			// result is "super.foo(arg0,arg1".
			String superCall = "super." + meth.getName() + "(";
			ArrayList<String> argNames = new ArrayList<String>();
			ArrayList<String> argTypes = new ArrayList<String>();
			String argName = null;

			for (String arg : meth.getArguments()) {
				argType = Utils.getTypeName(smClass.getSystemModel(), arg);
				argName = "arg" + argIndex++;
				// argIndex was already incremented, so the value 1 marks the first argument, which
				// gets no leading comma.
				if (argIndex == 1) {
					superCall += argName;
				} else {
					superCall += "," + argName;
				}
				argNames.add(argName);
				argTypes.add(argType);
				method.param(cm.ref(argType), argName);
			}

			// The fallback value depends on the return type and is used by the non-GUI
			// plain-method branch below.
			defaultValue = SystemModelPropertyImpl.getDefaultValueAccordintToPropType(returnType);
			// A getter returns the backing field. With callSuper, the field is first overwritten
			// with the superclass result.
			if (smClass.isGetter(meth)) {
				String propertyName = smClass.getPropertyName(meth, smClass);

				String retType = meth.getReturnType();
				SystemModelProperty smProp = smClass.getPropertyByName(propertyName);
				if (smProp != null && smProp.getDefaultValue() != null && smProp.getDefaultValue().contains(".")) {
					// this is an enum property we will return the related enum type
					retType = Utils.getTypeName(smClass.getSystemModel(), smProp.getType());
				}
				// handle getter called by overriding method - call super
				if (meth.callSuper()) {
					method.body()
							.directStatement(
									propertyName + " = " + superCall + ");");
				}

				method.body()._return(JExpr.ref(propertyName));
			} else {
				// A setter assigns arg0 to the field and prints a debug line. It notifies the
				// remote UI only for GUI properties, then always notifies the system-model agent.
				if (smClass.isSetter(meth)) {
					// handle setter called by overriding method - call super
					if (meth.callSuper()) {
						method.body().directStatement(superCall + ");");
					}
					String propertyName = smClass.getPropertyName(meth, smClass);

					method.body().directStatement("this." + propertyName + "=arg0;");

					Utils.debugPrint(method.body(), "System.out.println(\">>> method call: >>> " + meth.getSignature()
							+ "\");");

					if (smClass.getPropertyByName(propertyName).isGui()) {
						Utils.setPropertyRemoteUiCall(method.body(), smClass.getName(), propertyName,
								meth.getArguments().get(0));
					}
					Utils.setSystemModelAgentPropertyChangeCall(method.body(), smClass.getName(), propertyName,
							meth.getArguments().get(0));
				} else if (meth.getName().startsWith("pgInit")) {
					// handle pgInit methods called by overriding method - call super method
					if (meth.callSuper()) {
						method.body().directStatement(superCall + ");");
					}
					// A pgInit method assigns arg0 like a setter, but it has no debug print or UI
					// call, only the agent notification.
					String propertyName = smClass.getPropertyName(meth, smClass);
					method.body().directStatement("this." + propertyName + "=arg0;");

					Utils.setSystemModelAgentPropertyChangeCall(method.body(), smClass.getName(), propertyName,
							meth.getArguments().get(0));
				} else {
					// handle methods that called by overriding method - call super method back
					if (meth.callSuper()) {
						method.body().directStatement(superCall + ");");
					}
					// User code is inserted verbatim before the increment, decrement or set code
					// and the generated return.
					if (meth.getCode() != null) {
						method.body().directStatement(meth.getCode());
						method.body().directStatement(" ");
					}

					addIncDecSetCode(method.body(), meth);
					Utils.debugPrint(method.body(), "System.out.println(\">>> method call: >>> " + meth.getSignature()
							+ "\");");

					// GUI methods leave the return to the remote UI call. Other methods return the
					// type's default, and a non-null String default is quoted.
					if (meth.isGui()) {
						Utils.activateMethodRemoteUiCall(method.body(), smClass.getName(), meth.getName(), argNames,
								argTypes, meth.getReturnType());
					} else {
						// return default value according to the result type
						if (meth.getReturnType().equals("void")) {
							method.body().directStatement("return;");
						} else if (meth.getReturnType().equals("String") && !defaultValue.equals("null")) {
							method.body().directStatement("return \"" + defaultValue + "\";");
						}else {
							method.body().directStatement("return " + defaultValue + ";");
						}
					}
				}
			}
		}

		// Without a project location the built model is dropped and nothing is written.
		String projectLocation = smClass.getSystemModel().getProjectLocation();
		if (projectLocation == null) {
			return;
		}
		File file = new File(projectLocation + "//src");
		file.mkdirs();
		cm.build(file);
	}


	/**
	 * Numbers such as "1.5" are told apart from enum references such as "Color.RED", since both
	 * contain a dot.
	 */
	private static boolean isNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Returns true when the name matches, ignoring case, one of the clock methods that
	 * SystemModelClock generates in full. The caller then emits nothing more for that method.
	 */
	private static boolean handleClockMethod(SystemModelMethod meth, JCodeModel cm, JDefinedClass dc) {
		boolean clockMehodHandled = false;

		/* setTickInterval method of the clock */
		if (meth.getName().equalsIgnoreCase("setTickInterval")) {
			SystemModelClock.createClockGeneratedSetTickIntervalMethod(meth, cm, dc);
			clockMehodHandled = true;
		}

		if (meth.getName().equalsIgnoreCase("tick")) {
			SystemModelClock.createClockGeneratedTickMethod(meth, cm, dc);
			clockMehodHandled = true;
		}

		/* format the stringTime property */
		if (meth.getName().equalsIgnoreCase("formatStringTime")) {
			SystemModelClock.createClockGeneratedFormatTimeMethod(meth, cm, dc);
			clockMehodHandled = true;
		}
		/* special actions of the playGo Clock */
		else if (meth.getName().equalsIgnoreCase("start")) {
			SystemModelClock.createClockGeneratedStartMethod(meth, cm, dc);
			clockMehodHandled = true;
		} else if (meth.getName().equalsIgnoreCase("stop")) {
			SystemModelClock.createClockGeneratedStopMethod(meth, cm, dc);
			clockMehodHandled = true;
		} else if (meth.getName().equalsIgnoreCase("restart")) {
			SystemModelClock.createClockGeneratedRestartMethod(meth, cm, dc);
			clockMehodHandled = true;
		} else if (meth.getName().equalsIgnoreCase("initTimer")) {
			SystemModelClock.createClockGeneratedInitTimerMethod(meth, cm, dc);
			clockMehodHandled = true;
		} else if (meth.getName().equalsIgnoreCase("startTimer")) {
			SystemModelClock.createClockGeneratedStartTimerMethod(meth, cm, dc);
			clockMehodHandled = true;
		}

		return clockMehodHandled;
	}


	/**
	 * This method adds to the code of the method code for automatically increment/decrement/set
	 * 
	 * @param body
	 * @param meth
	 */
	private static void addIncDecSetCode(JBlock body, SystemModelMethod meth) {

		// Produces the suffix added to the current value, for example "+arg0", "-newval" or "+1".
		String incDec = "";

		// Methods that change no property get no generated code.
		if (meth.getChangedProperty() == null)
			return;

		// parse a String argument into an int step for a non-String property
		if ((meth.getActionOnProperty().equalsIgnoreCase("Increment") || meth.getActionOnProperty().equalsIgnoreCase(
				"Decrement"))
				&& meth.getArguments() != null && meth.getArguments().size() > 0
				&& meth.getArguments().get(0).endsWith("String")
				&& !meth.getChangedProperty().getType().endsWith("String")) {
			// The generated code parses the String argument, falling back to 1. For example, "3"
			// gives 3 and "x" gives 1.
			body.directStatement("Integer newval = 1;\t\t\t\t\t");
			body.directStatement("try{\t\t\t\t\t\t\t\t\t");
			body.directStatement("\tnewval = Integer.parseInt(arg0);\t");
			body.directStatement("}catch (Exception e) {\t\t\t\t");
			body.directStatement("\tnewval = 1;\t\t\t\t\t\t\t");
			body.directStatement("}\t\t\t\t\t\t\t\t\t\t");
		}
		// With no argument the step is 1. A String property parses arg0 directly, a String
		// argument uses newval, and any other argument is added as is.
		if (meth.getActionOnProperty().equalsIgnoreCase("Increment")) {
			if (meth.getArguments() != null && meth.getArguments().size() > 0) {
				if (meth.getChangedProperty().getType().endsWith("String")) {
					incDec = "+Integer.valueOf(arg0)";
				} else {
					if (meth.getArguments().get(0).endsWith("String")) {
						incDec = "+newval";
					} else {
						incDec = "+arg0";
					}
				}
			} else {
				incDec = "+1";
			}
		} else if (meth.getActionOnProperty().equalsIgnoreCase("Decrement")) {
			if (meth.getArguments() != null && meth.getArguments().size() > 0) {
				if (meth.getChangedProperty().getType().endsWith("String")) {
					incDec = "-Integer.valueOf(arg0)";
				} else {
					if (meth.getArguments().get(0).endsWith("String")) {
						incDec = "-newval";
					} else {
						incDec = "-arg0";
					}
				}
			} else {
				incDec = "-1";
			}
		} else if (meth.getActionOnProperty().equalsIgnoreCase("Set")) {
			body.directStatement("this." + meth.getChangedProperty().getName() + "=arg0;");
			return;
		} else {
			return;
		}

		String changedPropName = meth.getChangedProperty().getName();
		// The setter name comes from the property name, so "count" becomes setCount.
		String setter = "set" + changedPropName.substring(0, 1).toUpperCase() + changedPropName.substring(1);

		// A String property is parsed as an int, adjusted, and written back as text through its
		// setter. If parsing fails, a stack trace is printed and the property is left unchanged.
		if (meth.getChangedProperty().getType().endsWith("String")) {
			body.directStatement("try{");
			body.directStatement("\tint intV = Integer.valueOf(this." + meth.getChangedProperty().getName() + ");");
			body.directStatement("\tintV = intV" + incDec + ";");
			body.directStatement("\t" + setter + "(String.valueOf(intV));");
			body.directStatement("}catch (Exception e) {");
			body.directStatement("\te.printStackTrace();");
			body.directStatement("}");
		} else {
			body.directStatement(setter + "(" + changedPropName + incDec + ");");
		}
	}

}
