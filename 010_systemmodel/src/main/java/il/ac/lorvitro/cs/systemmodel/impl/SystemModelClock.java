package il.ac.lorvitro.cs.systemmodel.impl;

import com.sun.codemodel.JBlock;
import com.sun.codemodel.JCatchBlock;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JConditional;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JExpr;
import com.sun.codemodel.JExpression;
import com.sun.codemodel.JFieldVar;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JTryBlock;
import com.sun.codemodel.JType;
import com.sun.codemodel.JVar;

import il.ac.lorvitro.cs.systemmodel.SystemModelGen;
import il.ac.lorvitro.cs.systemmodel.SystemModelMethod;
import il.ac.lorvitro.cs.systemmodel.Utils;

import java.util.HashSet;

/** Class that holds the special clock functionality
 * 
 *
 */

public class SystemModelClock {
	
	 // Set of special clock methods
	private static HashSet<String> clockSpecialMethods = new HashSet<String>();
	
	static  { // note that tick is here
		clockSpecialMethods.add("getName");
		clockSpecialMethods.add("getTime");
		clockSpecialMethods.add("getStringTime");
		clockSpecialMethods.add("getTickInterval");
		clockSpecialMethods.add("isAutoTick");
		clockSpecialMethods.add("getAutoTick");
		clockSpecialMethods.add("setTickInterval");
		clockSpecialMethods.add("tick");
		clockSpecialMethods.add("formatStringTime");
		clockSpecialMethods.add("start");
		clockSpecialMethods.add("stop");
		clockSpecialMethods.add("restart");
		clockSpecialMethods.add("initTimer");
	}

	/*
	 * Create in the model clock class the method: startTimer(): void
	 * on the first call it initializes the clock timer and starts the clock when autoTick is on
	 */
	public static void createClockGeneratedStartTimerMethod(SystemModelMethod meth, JCodeModel cm, JDefinedClass dc) {
		// Added to the generated clock class and starts true. startTimer sets it to false only as
		// its last step, so the timer is set up on the first call only. If initTimer fails, the
		// flag stays true and the next call tries again.
		JFieldVar firstTimeField=dc.field(JMod.PRIVATE,cm.BOOLEAN,"firstTime",JExpr.TRUE);
		JConditional ifBlock=null;
		JBlock thenBlock=null;
		JMethod startMethod=null;
		String returnType = Utils.getTypeName( meth.getSystemModelClass().getSystemModel(), meth.getReturnType());
		
		startMethod=dc.method(JMod.PUBLIC, cm.ref(returnType), "startTimer");
		startMethod.annotate(SystemModelGen.class);
		// JExpr.direct emits raw text, so "firstTime" here must match the field name declared
		// above.
		ifBlock=startMethod.body()._if(JExpr.direct("!firstTime"));
		thenBlock=ifBlock._then();
		thenBlock._return();
		// Uses the fully qualified Clock name and the static getInstance method that
		// createClockGetInstanceMethod adds.
		startMethod.body().directStatement("playgo.systemmodel.classes.Clock clock = playgo.systemmodel.classes.Clock.getInstance();");
		startMethod.body().directStatement("clock.initTimer();");
		ifBlock=startMethod.body()._if(JExpr.direct("clock.isAutoTick()"));
		thenBlock=ifBlock._then();
		thenBlock.directStatement("clock.start();");
		startMethod.body().assign(firstTimeField,JExpr.FALSE);
	}

	public static void createClockGeneratedCtor(JMethod ctor, JCodeModel cm, JDefinedClass dc) {
		JType type = null;
		JExpression initExpression = null;
		JConditional ifBlock=null;
		JBlock thenBlock=null;
		// The statement refers to a "name" parameter, and super(...) must be the first statement.
		// So the ctor must already take name, and this must run before anything else is added to
		// its body.
		ctor.body().directStatement("super(name);");
		
		type = cm._ref(java.util.Properties.class);
		initExpression = JExpr._new(cm.ref( java.util.Properties.class ));
		ctor.body().decl(type, "properties", initExpression);
		type = cm._ref(java.lang.String.class);
		JClass utils = cm.ref("il.ac.lorvitro.cs.s2a.runtime.Utils");
		ctor.body().decl(type, "runtimePropertiesPath", utils.staticInvoke("getRuntimePropertiesPath"));
	    // If loading fails, the stack trace is printed and properties stays empty, so every
	    // default below applies.
	    ctor.body().directStatement("java.io.FileInputStream runtimePropertiesStream = null;");
	    JTryBlock tryBlock=ctor.body()._try();
	    tryBlock.body().directStatement("runtimePropertiesStream = new java.io.FileInputStream(runtimePropertiesPath);");
	    tryBlock.body().directStatement("properties.load(runtimePropertiesStream);");
	    JCatchBlock catchBlock=tryBlock._catch(cm.ref(java.io.FileNotFoundException.class));
	    // "_x" is the name CodeModel gives a catch variable when none is set.
	    catchBlock.body().directStatement("_x.printStackTrace();");
	    catchBlock=tryBlock._catch(cm.ref(java.io.IOException.class));
	    catchBlock.body().directStatement("_x.printStackTrace();");
	    tryBlock._finally().directStatement("if (runtimePropertiesStream != null) try { runtimePropertiesStream.close(); } catch (java.io.IOException closeException) { closeException.printStackTrace(); }");
	    // if clockTickInterval property exists it replaces the default tick interval
	    ctor.body().directStatement("tickInterval=1000;");
	    ifBlock=ctor.body()._if(JExpr.direct("properties.getProperty(\"clockTickInterval\") !=null"));
	    thenBlock=ifBlock._then();
	    thenBlock.directStatement("tickInterval = Integer.parseInt(properties.getProperty(\"clockTickInterval\"));");
	    // if clockAutoTicks property exists the model clock autoTick property will get this value
	    ctor.body().directStatement("autoTick=true;");
	    ifBlock=ctor.body()._if(JExpr.direct("properties.getProperty(\"clockAutoTicks\") !=null"));
	    thenBlock=ifBlock._then();
	    thenBlock.directStatement("autoTick= Boolean.parseBoolean(properties.getProperty(\"clockAutoTicks\"));");
	    // if clockStartFromSysTime property exists the model clock startFromSysTime property will get this value
	    ctor.body().directStatement("startFromSysTime= Boolean.parseBoolean(properties.getProperty(\"clockStartFromSysTime\"));");
	    // if stringTimeFormat property exists the model clock timeFormat property will get this value
	    ctor.body().directStatement("timeFormat= properties.getProperty(\"stringTimeFormat\");");
	}
	
	/*
	 * Create in the model clock class the method: tick(): void
	 *     this method increments time property by tickInterval
	 *     and activates formatStringTime()
	 */
	public static void createClockGeneratedTickMethod(SystemModelMethod meth, JCodeModel cm, JDefinedClass dc) {
		JMethod tickMethod=null;
		String returnType = Utils.getTypeName( meth.getSystemModelClass().getSystemModel(), meth.getReturnType());
		
		tickMethod=dc.method(JMod.PUBLIC, cm.ref(returnType), meth.getName());
		tickMethod.annotate(SystemModelGen.class);
		// time and tickInterval are both in milliseconds. With 1000, each tick advances time by
		// one second.
		tickMethod.body().directStatement("time = time + tickInterval;\n");
		tickMethod.body().directStatement("formatStringTime();");
		tickMethod.body().directStatement("//System.out.println(\">>> method call: >>> tick() : void, time = \" + time);");
		tickMethod.body()._return();
	}
	
	/**
	 * Create in the model clock class the method:
	 *  formatStringTime(): void
	 * The method set the value of stringTime to be formatted
	 * using custom  timeFormat property 
	 * in case timeFormat cannot be used HH:mm:ss format will be used 
	 * 
	 */
	public static void createClockGeneratedFormatTimeMethod(SystemModelMethod meth, JCodeModel cm, JDefinedClass dc) {
		JMethod formatTimeMethod=null;
		String returnType = Utils.getTypeName( meth.getSystemModelClass().getSystemModel(), meth.getReturnType());
		
		formatTimeMethod=dc.method(JMod.PRIVATE, cm.ref(returnType), meth.getName());
		formatTimeMethod.annotate(SystemModelGen.class);
		formatTimeMethod.body().directStatement("java.text.SimpleDateFormat format = null;");
		JTryBlock tryBlock=formatTimeMethod.body()._try();
		tryBlock.body().directStatement("format = new java.text.SimpleDateFormat(timeFormat);");
		JCatchBlock catchBlock=tryBlock._catch(cm.ref(Exception.class));
	    catchBlock.body().directStatement("format = new java.text.SimpleDateFormat(\"HH:mm:ss\");");
		// time is read as epoch milliseconds and formatted in the local time zone. For example,
		// time 0 in UTC shows 00:00:00.
		formatTimeMethod.body().directStatement("java.util.Date d = new java.util.Date(time);");
		formatTimeMethod.body().directStatement("stringTime = format.format(d);");
	}
	
	/**
	 * Create in the model clock class the method: start(): void
	 * time property will have value start get the system time as long (millliseconds)
	 * if startFromSysTime is true set time property to be
	 * 0 this is the behavior the will be used if startFromSysTime is false
	 * In order to format the time the method formatStringTime invoked
	 */
	public static void createClockGeneratedStartMethod(SystemModelMethod meth, JCodeModel cm, JDefinedClass dc) {
		JMethod startMethod=null;
		String returnType = Utils.getTypeName( meth.getSystemModelClass().getSystemModel(), meth.getReturnType());
		
		startMethod=dc.method(JMod.PUBLIC, cm.ref(returnType), meth.getName());
		startMethod.annotate(SystemModelGen.class);
		// Looked up by name, so the startFromSysTime and time fields must already exist on dc
		// before this runs.
		JVar field = dc.fields().get("startFromSysTime");
		JConditional ifBlock=startMethod.body()._if(field);
		JBlock thenBlock=ifBlock._then();
		field = dc.fields().get("time");
		thenBlock.assign(field,JExpr.direct("System.currentTimeMillis()"));
		JBlock elseBlock=ifBlock._else();
		elseBlock.assign(field,JExpr.direct("0"));
		startMethod.body().directStatement("formatStringTime();");
		startMethod.body().directStatement("System.out.println(\">>> starting timer >>>\");");
		// Clearing stopClock lets the timer's runnable call tick() again.
		startMethod.body().directStatement("stopClock=false;");
		startMethod.body().directStatement("System.out.println(\">>> method call: >>> start() : void\");");
		startMethod.body().directStatement("return ;");
	}
	
	/**
	 *  Create in the model clock class the method: stop(): void
	 *   stop time event generation
	 *   
	 */
	public static void createClockGeneratedStopMethod(SystemModelMethod meth, JCodeModel cm, JDefinedClass dc) {
		JMethod stopMethod=null;
		String returnType = Utils.getTypeName( meth.getSystemModelClass().getSystemModel(), meth.getReturnType());
		
		stopMethod=dc.method(JMod.PUBLIC, cm.ref(returnType), meth.getName());
		stopMethod.annotate(SystemModelGen.class);
		// Only suppresses tick(). The timer keeps firing until initTimer cancels it.
		stopMethod.body().directStatement("stopClock=true;");
		stopMethod.body().directStatement("System.out.println(\">>> method call: >>> stop() : void\");");
		stopMethod.body()._return();
	}
	
	
	/**
	 *    Create in the model clock class the method: initTimer(): void 
	 *    the method creates clockRunnable that runs
	 *    tick() using tickInterval
	 */
	public static void createClockGeneratedInitTimerMethod(SystemModelMethod meth, JCodeModel cm, JDefinedClass dc) {
		JMethod initTimerMethod=null;
		JConditional ifBlock=null;
		JBlock thenBlock=null;
		String returnType = Utils.getTypeName( meth.getSystemModelClass().getSystemModel(), meth.getReturnType());
		
		initTimerMethod=dc.method(JMod.PUBLIC, cm.ref(returnType), meth.getName());
		initTimerMethod.annotate(SystemModelGen.class);
		// clockRunnable is built once and reused by every later timer.
		ifBlock=initTimerMethod.body()._if(JExpr.direct("clockRunnable==null"));
		thenBlock=ifBlock._then();
		thenBlock.directStatement("clockRunnable = new Runnable() {");
		thenBlock.directStatement("@Override");
		thenBlock.directStatement("public void run() {");
		thenBlock.directStatement(" if(!stopClock)");
		thenBlock.directStatement("tick();");
		thenBlock.directStatement("}");
		thenBlock.directStatement("};");
		// The previous timer is cancelled first so only one timer drives ticks.
		ifBlock=initTimerMethod.body()._if(JExpr.direct("timer!=null"));
		thenBlock=ifBlock._then();
		thenBlock.directStatement("timer.cancel();");
		thenBlock.directStatement("timer.purge();");
		thenBlock.directStatement("timer = null;");
		// "Timer" is written unqualified, so the generated file must be able to resolve that name.
		initTimerMethod.body().directStatement("timer = new Timer();");
        initTimerMethod.body().directStatement("timer.scheduleAtFixedRate(new java.util.TimerTask() {");
        initTimerMethod.body().directStatement(" @Override");
        initTimerMethod.body().directStatement("public void run() { ");
        initTimerMethod.body().directStatement("clockRunnable.run(); ");
        initTimerMethod.body().directStatement("}");
        // The first tick comes after 2000 ms, then one every tickInterval ms. scheduleAtFixedRate
        // rejects a period of zero or less, so tickInterval must be positive.
        initTimerMethod.body().directStatement("},2000,tickInterval);");
	}
	
	/*
	 *  Create in the model clock class the method: restart(): void 
	 *  stop then start method is activated 
	 */
	public static void createClockGeneratedRestartMethod(SystemModelMethod meth, JCodeModel cm, JDefinedClass dc) {
		JMethod restartMethod=null;
		String returnType = Utils.getTypeName( meth.getSystemModelClass().getSystemModel(), meth.getReturnType());
		
		restartMethod=dc.method(JMod.PUBLIC, cm.ref(returnType), meth.getName());
		restartMethod.annotate(SystemModelGen.class);
		// start() resets time to 0 or to the system time and clears stopClock. A restart therefore
		// also resets the clock value.
		restartMethod.body().invoke("stop");
		restartMethod.body().invoke("start");
		restartMethod.body().directStatement("System.out.println(\">>> method call: >>> restart() : void\");");
		restartMethod.body()._return();
	}

	/**
	 * Returns null when "Clock" cannot be parsed as a type. Otherwise it returns a private
	 * constructor, making Clock a singleton reached through getInstance.
	 */
	public static JMethod createClockCtor( JCodeModel cm, JDefinedClass dc ) {
		try {
			// Create an instance field
			JType type = cm.parseType("Clock");  
			dc.field(JMod.STATIC | JMod.PRIVATE ,type,"instance",JExpr._null());
			
			// getInstance method
			createClockGetInstanceMethod( cm, dc) ;
			
			// Create constructor
			return dc.constructor(JMod.PRIVATE);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	private static void createClockGetInstanceMethod( JCodeModel cm, JDefinedClass dc ) {
		JMethod getInstanceMethod=null;
		JConditional ifBlock=null;
		JBlock thenBlock=null;
		try {
			JType type = cm.parseType("Clock");  
			getInstanceMethod=dc.method(JMod.PUBLIC | JMod.STATIC, type, "getInstance");
			ifBlock=getInstanceMethod.body()._if(JExpr.direct("instance == null"));
			thenBlock=ifBlock._then();
			// The single instance is created lazily, with the fixed name "Clock".
			thenBlock.directStatement("instance = new Clock(\"Clock\");");
			getInstanceMethod.body()._return(JExpr.direct("instance"));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * isClock is a Boolean, and a null value throws when unboxed. Names are compared ignoring
	 * case. time, autoTick, tickInterval and stringTime keep their getters but hide their setters.
	 * The internal timer fields are hidden entirely.
	 */
	public static boolean isClockHiddenProperty(Boolean isClock,String propertyName, boolean isGetter) {
		if (!isClock)
			return false;
		if( propertyName.equalsIgnoreCase("time")
				|| propertyName.equalsIgnoreCase("autoTick")
				|| propertyName.equalsIgnoreCase("tickInterval")
				|| propertyName.equalsIgnoreCase("stringTime")){
			if (isGetter)
				return false;
			else
				return true;
		}
		
		if( propertyName.equalsIgnoreCase("clockRunnable")
				|| propertyName.equalsIgnoreCase("stopClock")
				|| propertyName.equalsIgnoreCase("timer")
				|| propertyName.equalsIgnoreCase("startFromSysTime")
				|| propertyName.equalsIgnoreCase("timeFormat"))
			return true;
		
			return false;
	}

	public static boolean isClockSpecialMethod(String methodName){
		// Exact, case-sensitive match, unlike isClockHiddenMethod.
		return clockSpecialMethods.contains(methodName);
	}
	
	public static boolean isClockHiddenMethod(String methodName){
		// Only initTimer and getName are hidden, compared ignoring case.
		if(methodName.equalsIgnoreCase("initTimer") || methodName.equalsIgnoreCase("getName"))
			return true;
		else 
			return false;
	}
    /**
     * This method recreate the code of SetTickInerval
     * the method also changes tickInterval property only if new value is different that old value 
     * after the change initTimer is invoked in order to rebuild clockRunnable with new fire rate 
     */
	public static void createClockGeneratedSetTickIntervalMethod( SystemModelMethod meth, JCodeModel cm, JDefinedClass dc ) {
		JMethod setIntervalMethod=null;
		JConditional ifBlock=null;
		JBlock thenBlock=null;
		JBlock elseBlock=null;
		String returnType = Utils.getTypeName( meth.getSystemModelClass().getSystemModel(), meth.getReturnType());
		
		setIntervalMethod=dc.method(JMod.PUBLIC, cm.ref(returnType), meth.getName());
		// The parameter name arg0 must match the raw text used in the body.
		setIntervalMethod.param(int.class,"arg0");
		setIntervalMethod.annotate(SystemModelGen.class);
		ifBlock=setIntervalMethod.body()._if(JExpr.direct("tickInterval!=arg0"));
		thenBlock=ifBlock._then();
		thenBlock.directStatement("tickInterval=arg0;");
		// Runs even when the value is unchanged, so every call rebuilds the timer and delays the
		// next tick by 2000 ms again.
		setIntervalMethod.body().directStatement("initTimer();");
		setIntervalMethod.body().directStatement("System.out.println(\">>> method call: >>> setTickInterval(int) : void\");");
	}
	
}
