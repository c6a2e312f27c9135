/*
 * Intercepts method executions and constructors outside il.ac.lorvitro and relays them according
 * to the table built by MappingReader. Constructors record reactive objects and mapped-class
 * objects. Before each intercepted method, doMonitor looks for a target: an event entry matched by
 * the received event or the declaring class, or else a Method mapped from the executing method. An
 * event target is built and delivered through takeEvent, and a Method target is invoked on a
 * recorded instance; InstanceMapper pairs each source object with its first free receiver.
 */
package il.ac.lorvitro.cs.playgo.interplay;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect()
public class TranslatorAspect {
	/**
	 * Constructed objects of mapped classes, grouped by their exact runtime class and filled by
	 * doConstructor.
	 */
	static HashMap<Class, List> instances = new HashMap<Class, List>();
	/**
	 * Every constructed reactive object in construction order, which decides which free reactive
	 * handleEvent picks first.
	 */
	static List riJStateConcepts = new ArrayList();
	static Class riJStateReactive = null;
	static Class riEventClass = null;
	static {
		try {
			riJStateReactive = Class.forName("com.telelogic.rhapsody.oxf.states.RiJStateReactive");
			riEventClass = Class.forName("com.telelogic.rhapsody.oxf.RiJEvent");
		} catch (Exception e) {
			throw new RuntimeException("Can't find Rhapsody jars in the classpath. Please check PlayGo->InterPlay configuration",e);
		}
	}

	/**
	 * Every method execution outside il.ac.lorvitro packages, which keeps the aspect's own calls from
	 * being intercepted.
	 */
	@Pointcut("execution(* **(..) ) && !within(il.ac.lorvitro..*.*)")
	void translate() {
	}
	
	@Pointcut("execution(*..*.new(..)) && !within(il.ac.lorvitro..*.*) ")
    void constructor() {}

	@Before("translate()")
	public void doMonitor(JoinPoint thisJoinPoint) throws Throwable {
		// Ignores methods whose declaring type is neither a subtype of a mapped class nor a
		// reactive type.
		if (!MappingReader.classesContainsAssignable(thisJoinPoint.getSignature().getDeclaringType())&& 
				!riJStateReactive.isAssignableFrom(thisJoinPoint.getSignature().getDeclaringType()))
			return;
		// An event mapping is preferred; only when none matches is the executing method's own
		// mapping consulted.
		Object targetObject = getEventTargetObject(thisJoinPoint);
		if (targetObject == null) { // if no event returned, check in
									// interplay_mapping for a method call

			targetObject = MappingReader.mapping.get(MappingReader.getMethod(thisJoinPoint.getSignature().getDeclaringType(),thisJoinPoint.getSignature().getName()));
		}
		if (targetObject == null){
			return;
		}
		if (targetObject instanceof Method) {
			Method toCall = (Method) targetObject;
			handleMethod(thisJoinPoint, toCall);

		} else {
			handleEvent(thisJoinPoint, (String) targetObject);
		}

	}
	
	/**
	 * Returns the list for the first recorded runtime class that is the given class or a subtype
	 * of it; with several such classes, HashMap order decides.
	 */
	private static List getAssignableInstance(Class clazz){
		for(Class c : instances.keySet()){
			if(clazz.isAssignableFrom(c)){
				return instances.get(c);
			}
		}
		return null;
	}

	private Object getEventTargetObject(JoinPoint thisJoinPoint) {
		Object mappingKey = null;
		// Only a one-argument takeEvent on a reactive object receiving an event yields a key, the
		// event's class name; otherwise the key stays null.
		if (thisJoinPoint.getSignature().getName().equals("takeEvent") && riJStateReactive.isAssignableFrom(thisJoinPoint.getThis().getClass()) && 
				thisJoinPoint.getArgs().length == 1 && riEventClass.isAssignableFrom(thisJoinPoint.getArgs()[0].getClass())) {
			
			mappingKey = thisJoinPoint.getArgs()[0].getClass().getName();

		}
		 
		
		return getEventMapping(mappingKey,thisJoinPoint);
	}

	/**
	 * Compares three candidate keys to every mapping key, ignoring case: for event e.E on class
	 * a.B with instance i they are Event;e.E, Event;a.B;e.E and Event;a.B;i;e.E. The first match
	 * in HashMap order wins.
	 */
	private Object getEventMapping(Object mappingKey,JoinPoint thisJoinPoint) {
		String eventOnly = "Event;"+mappingKey;
		String eventAndClass = "Event;"+thisJoinPoint.getSignature().getDeclaringType().getName()+";"+mappingKey;
		String instanceName = null;
		try{
			// The instance name comes from a public no-argument getInstance on the executing
			// object; any failure leaves it null, so only the first two keys can match.
			Method getInstance = thisJoinPoint.getThis().getClass().getMethod("getInstance", null);
			if(getInstance!=null)
				instanceName = (String)getInstance.invoke(thisJoinPoint.getThis(), null);
		}catch(Exception e){
		}
		
		String eventAndClassAndInstance = "Event;"+thisJoinPoint.getSignature().getDeclaringType().getName()+";"+instanceName+";"+mappingKey;
		for(Object key : MappingReader.mapping.keySet()){
			if(eventOnly.toLowerCase().equals(key.toString().toLowerCase()) ||
					eventAndClass.toLowerCase().equals(key.toString().toLowerCase()))
				return MappingReader.mapping.get(key);
			if(eventAndClassAndInstance.toLowerCase().equals(key.toString().toLowerCase())) return MappingReader.mapping.get(key);
		}
		return null;
	}

	private void handleEvent(JoinPoint thisJoinPoint, String obj)
			throws Throwable {
		String className = null;
		String eventClassName = null;
		String instanceName = null;
		// Splits the event string on semicolons: two parts give the event class, three add the
		// receiving class, and four add the instance name between them.
		if(obj.split(";").length==4){
			className = obj.split(";")[1];
			instanceName = obj.split(";")[2];
			eventClassName =obj.split(";")[3];
		}else if(obj.split(";").length==3){
			className = obj.split(";")[1];
			eventClassName = obj.split(";")[2];
		}else if(obj.split(";").length==2){
			eventClassName =obj.split(";")[1];
		}
		Class eventClass = Class.forName(eventClassName);
		Object event = null;
		// Without arguments the public no-argument constructor is used. Otherwise the last public
		// constructor with parameters is used, and it is given the intercepted arguments
		// unchanged; an event with no such constructor does not correspond to the method.
		if (thisJoinPoint.getArgs() == null || thisJoinPoint.getArgs().length==0 ){
			event = eventClass.getConstructor(null).newInstance();
		}else{
			Constructor constructor = null;
			for(Constructor c : eventClass.getConstructors()){
				if(c.getParameterTypes().length>0)
					constructor = c;
			}
			try{
				if(constructor==null)
					throw new IllegalArgumentException(eventClassName+" has no constructor with arguments");
				event = constructor.newInstance(thisJoinPoint.getArgs());
			}catch(IllegalArgumentException e){
				throw new RuntimeException("The arguments of the Event should correspond to the arguments of the mapped method" , e);
			}
		}
		// An already paired source sends the event straight to its receiver; otherwise the first
		// unpaired reactive of the right class and instance receives it and is then paired with
		// the source.
		Object mapping = InstanceMapper.getMapper().getMapping(thisJoinPoint.getThis());
		if(mapping==null){
			
			for(Object reactive : riJStateConcepts){
				if(className==null || reactive.getClass().getName().equals(className)) {
					//check that instance is right instance of class
					if(!isRightInstance(reactive,instanceName))
						continue;
					try{
						if(InstanceMapper.getMapper().getMapping(reactive)==null){
							Method takeEvent = reactive.getClass().getMethod("takeEvent", riEventClass);
							takeEvent.invoke(reactive, event);
							InstanceMapper.getMapper().map(reactive, thisJoinPoint.getThis());
							return;
						}
					}catch(Exception e){
						e.printStackTrace();
						System.out.println("Can't send event "+event + " to "+reactive);
					}
				}
			}
		}else{
			Method takeEvent = mapping.getClass().getMethod("takeEvent", riEventClass);
			takeEvent.invoke(mapping, event);
		}
	}

	/**
	 * With no instance name any reactive qualifies; otherwise its getInstanceName result must
	 * equal the name, and a missing method becomes a RuntimeException.
	 */
	private boolean isRightInstance(Object reactive, String instanceName) {
		if(instanceName==null) return true;
		try{
		Method getInstance = reactive.getClass().getMethod("getInstanceName",null);
		return getInstance.invoke(reactive,null).equals(instanceName);
		}catch(Exception e){
			throw new RuntimeException("If you want to mapp instances, you need to have a method 'getInstanceName' with no arguments in class "+reactive.getClass());
		}
	}

	private void handleMethod(JoinPoint thisJoinPoint, Method toCall)
			throws IllegalAccessException, InvocationTargetException {
		// Skips the call when the stack text already contains the target's class and method name,
		// so a target that calls back into mapped code is not invoked again.
		if(getStackTrace().contains(toCall.getDeclaringClass().getName()+"."+toCall.getName()))return;
		try{
			Object mappedInst = InstanceMapper.getMapper().getMapping(thisJoinPoint.getThis());
			List instList = getAssignableInstance(toCall.getDeclaringClass());
			// An unpaired source is mapped to the first unpaired instance of the target's class
			// and the call goes there; if every instance is taken, nothing is called.
			if(mappedInst==null && instList!=null){
				for(Object inst : instList){
					try{
					if(InstanceMapper.getMapper().getMapping(inst) == null){
						InstanceMapper.getMapper().map(inst,thisJoinPoint.getThis());
						toCall.invoke(inst,(toCall.getParameterTypes().length==0)?null:thisJoinPoint.getArgs());
						return;
					}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				return;
			}
			try{
				toCall.invoke(mappedInst,(toCall.getParameterTypes().length==0)?null:thisJoinPoint.getArgs());
			}catch(Exception e){
				e.printStackTrace();
			}
			return;
			
		}catch(NullPointerException e){
			return;
		}
	}
	
	/**
	 * Renders the current call stack as text by printing a fresh exception into a string.
	 */
	public static String getStackTrace() {
	  final Writer result = new StringWriter();
	  final PrintWriter printWriter = new PrintWriter(result);
	  new Exception().printStackTrace(printWriter);
	  return result.toString();
	}
	 
	 /**
	  * After each constructor outside il.ac.lorvitro, records the new object as a reactive, as a
	  * mapped-class instance, or as both.
	  */
	 @After("constructor()")
     public void  doConstructor(JoinPoint thisJoinPoint) throws Throwable{
	    	// Here this is the newly built object, so a class that is both reactive and mapped is
	    	// added to both collections.
	    	if(riJStateReactive.isAssignableFrom(thisJoinPoint.getThis().getClass())){
	    		riJStateConcepts.add(thisJoinPoint.getThis());
	    	}
	    	if(MappingReader.classesContainsAssignable(thisJoinPoint.getThis().getClass())){
		    	List list = instances.get(thisJoinPoint.getThis().getClass());
		    	if(list == null){
		    		list = new ArrayList();
		    		instances.put(thisJoinPoint.getThis().getClass(), list);
		    	}
		    	list.add(thisJoinPoint.getThis());
	    	}
	 }

	// Aspect part
	public static TranslatorAspect ajc$perSingletonInstance;
	private static Throwable ajc$initFailureCause;

	/**
	 * Returns the single aspect instance created when the class initializes; if that creation
	 * failed, the cause is carried in a NoAspectBoundException.
	 */
	public static TranslatorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
					"il.ac.lorvitro.cs.playgo.interplay.TranslatorAspect",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new TranslatorAspect();
	}

	static {
		try {
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}

}
