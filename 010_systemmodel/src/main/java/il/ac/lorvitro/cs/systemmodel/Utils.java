/*
 * Generates Java source for a code-model project with CodeModel: it builds accessor names from
 * property names, qualifies type names against a system model, and writes raw statements into
 * JBlocks for debug output, property-change notices and remote UI calls. Remote calls return a
 * String, which is converted back to the declared return type. A separate routine builds an
 * AspectJ aspect class that registers the model's objects once. It then forwards later method,
 * constructor and setName join points to the ObjectsInstantiator singleton, and writes the source
 * under the project's src directory.
 */
package il.ac.lorvitro.cs.systemmodel;

import com.sun.codemodel.JAnnotationUse;
import com.sun.codemodel.JBlock;
import com.sun.codemodel.JCatchBlock;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JConditional;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JExpr;
import com.sun.codemodel.JFieldVar;
import com.sun.codemodel.JInvocation;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JTryBlock;
import com.sun.codemodel.JVar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Utils {

	//get getter name
	public static String getGetterName(String propName, String proprType){
		// A type of "boolean" in any case gives the "is" prefix; anything else gives "get". For
		// example ("ready","Boolean") gives "isReady" and ("count","int") gives "getCount". An
		// empty propName makes substring(0, 1) throw.
		String getterName=null;
		if(proprType.equalsIgnoreCase("boolean"))
			getterName =  new StringBuilder("is").append(propName.substring(0, 1).toUpperCase()).append(propName.substring(1)).toString();
		else
			getterName =  new StringBuilder("get").append(propName.substring(0, 1).toUpperCase()).append(propName.substring(1)).toString();
		return getterName;
	}

	//get setter name
	public static String getSetterName(String propName){
		// Capitalises the first letter after the prefix, so "speed" becomes "setSpeed"; propName
		// must not be empty.
		return new StringBuilder("set").append(propName.substring(0, 1).toUpperCase()).append(propName.substring(1)).toString();
	}

	//get pgInit name
	public static String getPgInitName(String propName){
		// Same scheme with a different prefix, so "speed" becomes "pgInitSpeed".
		return new StringBuilder("pgInit").append(propName.substring(0, 1).toUpperCase()).append(propName.substring(1)).toString();
	}

	/**
	 * Model types are searched before model classes, so a name present in both resolves to the
	 * types package. Names matching neither, such as "int", and any name when sm is null are
	 * returned unchanged.
	 */
	public static String getTypeName(SystemModel sm, String type) {
		if(sm==null)
			return type;
		for (SystemModelType typ : sm.getTypes()) {
			if (typ.getName().equals(type))
				return new StringBuilder("playgo.systemmodel.types.").append(type).toString();
		}
		for (SystemModelClass cls : sm.getClasses()) {
			if (cls.getName().equals(type))
				return new StringBuilder("playgo.systemmodel.classes.").append(type).toString();
		}
		return type;
	}

	/**
	 * The generated code checks the SYSTEM_MODEL_DEBUG property each time it runs. The message is
	 * emitted verbatim, so it must already be a complete Java statement.
	 */
	public static void debugPrint(JBlock block, String message){
		block.directStatement("if(System.getProperty(\"SYSTEM_MODEL_DEBUG\")!=null){");
		block.directStatement(new StringBuilder("	").append(message).toString());
		block.directStatement("}");
	}

	/**
	 * The generated initializer is guarded by the firstTime field, so object registration happens
	 * once. Three pointcut/after-advice pairs then delegate to ObjectsInstantiator, and the method
	 * that runs on every execution calls the initializer first.
	 */
	public static void createObjectsInstantiator(SystemModel sm) throws IOException, JClassAlreadyExistsException {
		// create object file
		JCodeModel cm = new JCodeModel();
		JDefinedClass dc;
		dc = cm._class("playgo.systemmodel.generated.ObjectsInstantiatorAspect");

		dc.annotate(org.aspectj.lang.annotation.Aspect.class);

		JDocComment comment = dc.javadoc();
		comment.add("This file was automatically generated using PlayGo system-model.");
		comment.add("\nUsage of the generated code is permitted for non-commercial research and evaluation purposes..\n"
				+ "This class shouldn't be changed. Any change to this class will be overridden!!!");

		JFieldVar firstTimeVar = dc.field(JMod.PRIVATE, boolean.class, "firstTime", JExpr.lit(true));
		dc.field(JMod.PRIVATE, String.class, "importMode");
		

		JMethod init = dc.method(JMod.PRIVATE, void.class, "instantiatorInit");
		JBlock initBlock = init.body();
		JConditional initCond = initBlock._if(firstTimeVar);
		JBlock initThenBlock = initCond._then();

		// firstTime is cleared before any object is created. Constructors and methods run during
		// registration can fire the advice again, and this makes those re-entries skip the block.
		initThenBlock.assign(firstTimeVar, JExpr.lit(false));
		JClass ObjectsInstantiator = cm.ref("il.ac.lorvitro.cs.playgo.systemmodel.impl.ObjectsInstantiator");
		initThenBlock.decl(ObjectsInstantiator, "ObjectsInstantiator", ObjectsInstantiator.staticInvoke("getInstance"));		
		// The local variable shares the class's simple name, so this raw statement calls init on
		// the instance just fetched.
		initThenBlock.directStatement("ObjectsInstantiator.init();"); //all utility methods are inside ObjectsInstantiator
		// A single variable is reassigned for each object before it is passed to
		// AppObjects.addObject.
		JVar objectVar = initThenBlock.decl(cm.ref(Object.class), "object", JExpr._null());
		
		JTryBlock tryBlock = initThenBlock._try();
		JBlock tryBody = tryBlock.body();
		
	    tryBody.directStatement("importMode = System.getProperty(\"importMode\");");
		// Registration is skipped only when the importMode system property is exactly "true"; an
		// unset or any other value registers the objects.
		JConditional ifBlock = tryBody._if(JExpr.direct("importMode==null || !(importMode.equals(\"true\"))"));
		JBlock thenBlock = ifBlock._then();
		
		JClass playInService = cm.ref("il.ac.lorvitro.cs.gwt.server.PlayInService");
		thenBlock.decl(playInService, "playInService", playInService.staticInvoke("getInstance"));
		
		JClass smObjects = cm.ref("il.ac.lorvitro.cs.playgo.playtoolkit.AppObjects");
		JInvocation newObjInv=null;
		JInvocation inv=null;

		// environment and clock objects are always registered
		newObjInv=JExpr._new(cm.ref("playgo.systemmodel.classes.Env"));
		newObjInv.arg("Env");
		thenBlock.assign(objectVar, newObjInv);
		inv=thenBlock.staticInvoke(smObjects, "addObject");
		inv.arg(objectVar);
		// The clock is taken from its getInstance singleton rather than constructed by name like
		// Env.
		thenBlock.directStatement("object = playgo.systemmodel.classes.Clock.getInstance();");
		inv=thenBlock.staticInvoke(smObjects, "addObject");
		inv.arg(objectVar);

		// Clocks, objects imported from the app and GUI objects are left out. Each remaining
		// object is built from its represented class in the generated classes package, with its
		// own name as the only constructor argument.
		for (SystemModelObject obj : sm.getAllObjects())
			if(!obj.isClock() && !obj.isImportedFromApp(sm) && !obj.isGui(sm))
			{
				newObjInv=JExpr._new(cm.ref(new StringBuilder("playgo.systemmodel.classes.").append(obj.getRepresentsClassName()).toString()));
				newObjInv.arg(obj.getName());
				thenBlock.assign(objectVar, newObjInv); 
				inv=thenBlock.staticInvoke(smObjects, "addObject");
				inv.arg(objectVar);
			}	
		
		JCatchBlock catchBlock = tryBlock._catch(cm.ref(Exception.class));
		// The raw statement refers to _x, the name CodeModel gives a catch variable when none is
		// set, so any exception during registration is printed and not rethrown.
		catchBlock.body().directStatement("_x.printStackTrace();");
		
		
		//appInit
		JMethod appInit = dc.method(0, void.class, "appInit");
		JAnnotationUse appInitAnnot = appInit.annotate(org.aspectj.lang.annotation.Pointcut.class);
		// Matches every method execution except those inside the aspect, so the aspect's own
		// methods do not trigger their own advice.
		appInitAnnot.param("value", "execution(* *.*(..)) && !within(ObjectsInstantiatorAspect)");

		//doMonitor
		JMethod doMonitor = dc.method(JMod.PUBLIC, void.class, "doMonitor");
		doMonitor.param(org.aspectj.lang.JoinPoint.class, "thisJoinPoint");
		doMonitor._throws(Throwable.class);
		// AspectJ @After advice runs after the join point whether it returns normally or throws.
		JAnnotationUse doMonitorAnnot = doMonitor.annotate(org.aspectj.lang.annotation.After.class);
		doMonitorAnnot.param("value", "appInit()");

		JBlock jBlock = doMonitor.body();
		// Initialisation runs before delegation, so the objects are registered before
		// ObjectsInstantiator sees the first monitored call.
		jBlock.invoke(init);
		jBlock.decl(ObjectsInstantiator,
				"ObjectsInstantiator",
				ObjectsInstantiator.staticInvoke("getInstance"));

		jBlock.directStatement("ObjectsInstantiator.doMonitor(thisJoinPoint);");

		
		//Constructor
		JMethod constructor = dc.method(0, void.class, "constructor");
		JAnnotationUse constructorAnnot = constructor.annotate(org.aspectj.lang.annotation.Pointcut.class);
		// Matches constructor execution in any package, again excluding the aspect itself.
		constructorAnnot.param("value", "execution(*..*.new(..)) && !within(ObjectsInstantiatorAspect)");

		//doConstructor
		JMethod doConstructor = dc.method(JMod.PUBLIC, void.class, "doConstructor");
		doConstructor.param(org.aspectj.lang.JoinPoint.class, "thisJoinPoint");
		doConstructor._throws(Throwable.class);
		JAnnotationUse doConstructorAnnot = doConstructor.annotate(org.aspectj.lang.annotation.After.class);
		doConstructorAnnot.param("value", "constructor()");


		JBlock ctorBlock = doConstructor.body();
		ctorBlock.decl(ObjectsInstantiator,
				"ObjectsInstantiator",
				ObjectsInstantiator.staticInvoke("getInstance"));

		ctorBlock.directStatement("ObjectsInstantiator.doConstructor(thisJoinPoint);");
		
		//setName
		JMethod setName = dc.method(0, void.class, "setName");
		JAnnotationUse setNameAnnot = setName.annotate(org.aspectj.lang.annotation.Pointcut.class);
		// Matches any void setName(String) method execution.
		setNameAnnot.param("value", "execution(void *.setName(String))");

		//doSetName
		JMethod doSetName = dc.method(JMod.PUBLIC, void.class, "doSetName");
		doSetName.param(org.aspectj.lang.JoinPoint.class, "thisJoinPoint");
		doSetName._throws(Throwable.class);
		JAnnotationUse doSetNameAnnot = doSetName.annotate(org.aspectj.lang.annotation.After.class);
		doSetNameAnnot.param("value", "setName()");


		JBlock setNameBlock = doSetName.body();
		setNameBlock.decl(ObjectsInstantiator,
				"ObjectsInstantiator",
				ObjectsInstantiator.staticInvoke("getInstance"));

		setNameBlock.directStatement("ObjectsInstantiator.setName(thisJoinPoint);");
		
		
		
		// The project location plus "//src" is the output root. mkdirs creates it if absent, and
		// build writes package directories beneath it.
		File file=new File(new StringBuilder().append(sm.getProjectLocation()).append("//src").toString());
		file.mkdirs();
		cm.build(file);
	}

	/**
	 * Produces the fallback return used when the remote call gives no result. Numeric types match
	 * in any case and return 0, while unlisted types such as "Date" get "return null;".
	 */
	private static String getDefaultReturnStatementAccordingToType(String type) {
		if (type.equals("void")) {
			return "return;";
		} else if (type.equals("String")) {
			return "return \"\";";
		} else if (type.equals("char")|| type.equals("Character")){
			return "return '\\0';";
		}else if (type.equalsIgnoreCase("boolean")) {
			return "return false;";
		} else if(type.equals("int") || type.equals("Integer")){
			return "return 0;";
		} else if(type.equalsIgnoreCase("float")){
			return "return 0;";
		} else if(type.equalsIgnoreCase("byte")){
			return "return 0;";
		}else if(type.equalsIgnoreCase("short")){
			return "return 0;";
		} else if(type.equalsIgnoreCase("double")){
			return "return 0;";
		} else if(type.equalsIgnoreCase("long")){
			return "return 0;";
		} else
			return "return null;";
	}

	/**
	 * Builds a statement converting the String argName to the type. For example ("double","res")
	 * gives "return Double.valueOf(res);", char takes the first character, and any unlisted type
	 * such as "Color" falls back to "return Color.valueOf(res);".
	 */
	private static String getReturnStatementAccordingToType(String type,
			String argName) {
		if (type.equals("void")) {
			return "return;";
		} else if (type.equals("String")) {
			return new StringBuilder("return ").append(argName).append(";").toString();
		}else if(type.equals("int") || type.equals("Integer")){
			return new StringBuilder("return Integer.valueOf(").append(argName).append(");").toString();
		} else if (type.equalsIgnoreCase("boolean")) {
			return new StringBuilder("return Boolean.valueOf(").append(argName).append(");").toString();
		} else if(type.equalsIgnoreCase("float")){
			return new StringBuilder("return Float.valueOf(").append(argName).append(");").toString();
		}else if (type.equals("char")|| type.equals("Character")){
			return new StringBuilder("return ").append(argName).append("!=null? ").append(argName).append(".charAt(0): null;").toString();
		}else if(type.equalsIgnoreCase("byte")){
			return new StringBuilder("return Byte.valueOf(").append(argName).append(");").toString();
		}else if(type.equalsIgnoreCase("short")){
			return new StringBuilder("return Short.valueOf(").append(argName).append(");").toString();
		} else if(type.equalsIgnoreCase("double")){
			return new StringBuilder("return Double.valueOf(").append(argName).append(");").toString();
		} else if(type.equalsIgnoreCase("long")){
			return new StringBuilder("return Long.valueOf(").append(argName).append(");").toString();
		} 
		else
			return new StringBuilder("return ").append(type).append(".valueOf(").append(argName).append(");").toString();
	}

	/**
	 * The generated statement uses arg0 and name, so the enclosing generated method must declare
	 * both. Non-String values are sent as String.valueOf(arg0).
	 */
	public static void setSystemModelAgentPropertyChangeCall(JBlock block, String className, String propertyName, String propertyType) {
		String val ="arg0";
		if(!propertyType.equals("String")){
			val = "String.valueOf(arg0)"; 
		}
		// Emits a lone space as a separator statement before the call.
		block.directStatement(" ");
		block.directStatement(new StringBuilder("playgo.systemmodel.SystemModelAgent.getInstance().setPropertyValue(\"").append(className).append("\", name, \"").append(propertyName).append("\", ").append(val).append(");").toString());
	}

	/**
	 * The call is split across statements. The first ends with "." so the next line continues the
	 * chained expression on getPlayable().
	 */
	public static void setPropertyRemoteUiCall(JBlock block, String className, String propertyName, String propertyType) {
		block.directStatement("//GUI handling");
		block.directStatement("playgo.systemmodel.SystemModelMain.getInstance().getPlayable().");
		if(propertyType.equals("String"))
			block.directStatement(new StringBuilder("	setPropertyValue(\"").append(className).append("\", name, \"").append(propertyName).append("\", arg0);").toString());
		else
			block.directStatement(new StringBuilder("	setPropertyValue(\"").append(className).append("\", name, \"").append(propertyName).append("\", String.valueOf(arg0));").toString());			
	}	

	public static void activateMethodRemoteUiCall(JBlock block,
			String className,
			String methodName,
			ArrayList<String> argNames,
			ArrayList<String> argTypes,
			String returnType) {

		block.directStatement("	//GUI handling");

		// Void methods discard the result; otherwise it is kept in a generated String local named
		// res.
		if (returnType.equals("void")) {
			block.directStatement("	playgo.systemmodel.SystemModelMain.getInstance().getPlayable().");
		} else {
			block.directStatement("	String res = playgo.systemmodel.SystemModelMain.getInstance().getPlayable().");
		}

		// Each argument goes on its own line with a leading comma after the fixed class, name and
		// method arguments. Non-String arguments are wrapped in String.valueOf, and argNames must
		// have at least as many entries as argTypes.
		if ((argTypes != null) && (argTypes.size() > 0)) {
			block.directStatement(new StringBuilder("		activateMethod").append("(\"").append(className).append("\", name, \"").append(methodName).append("\"").toString());
			for (int i = 0; i < argTypes.size(); i++) {
				String argName = argNames.get(i);
				String argType = argTypes.get(i);
				if (argType.equals("String")) {
					block.directStatement(new StringBuilder("			,").append(argName).toString());
				} else {
					block.directStatement(new StringBuilder("			, String.valueOf(").append(argName).append(")").toString());
				}
			}

			// Closes the multi-line activateMethod call opened above.
			block.directStatement("			);");
		} else {
			block.directStatement(new StringBuilder("		activateMethod(\"").append(className).append("\", name, \"").append(methodName).append("\");").toString());
		}

		// A non-null res is converted and returned. For example, with returnType "int" this emits
		// "if (res != null) return Integer.valueOf(res);".
		if (!returnType.equals("void")) {
			String returnStatement = getReturnStatementAccordingToType(
					returnType, "res");
			block.directStatement(new StringBuilder("\n			if (res != null) ").append(returnStatement).toString());
		}

		// Reached in the generated code only when res was null, returning the type's default
		// value.
		if (!returnType.equals("void")) {
			block.directStatement(getDefaultReturnStatementAccordingToType(returnType));
		}
	}

}
