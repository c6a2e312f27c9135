/*
 * Calls a named public method on a target object by reflection when run. The constructors fix the
 * arguments and the parameter types used to find the method; the types are either given or taken
 * from each argument's runtime class. run logs a missing method with the toString description and
 * prints other failures, so no checked exception escapes.
 */
package il.ac.lorvitro.cs.common.util.clock;

import il.ac.lorvitro.cs.common.log.Logger;

import java.lang.reflect.Method;

public class SimpleReflectionClockTask extends ClockTask {
    
    static final Logger logger = Logger.getLocalLogger(SimpleReflectionClockTask.class);
    private Object callee;
    private String methodName;
    private Object[] parameters = new Object[0];
    private Class[] classes = new Class[0];

    public SimpleReflectionClockTask(Object callee, String methodName, Object parameter) {
        this(callee, methodName, new Object[] {parameter});
    }
    
    public SimpleReflectionClockTask(Object callee, String methodName) {
        this(callee, methodName, new Object[] {});
    }
    
    public SimpleReflectionClockTask(Object callee, String methodName, Object parameter, Class clazz) {
        this(callee, methodName, new Object[] {parameter}, new Class[] {clazz});
    }
    
    public SimpleReflectionClockTask(Object callee, String methodName, Object[] parameters) {
        super();
        this.callee = callee;
        this.methodName = methodName;
        // A null array becomes empty, so a call with no arguments needs no array.
        this.parameters = parameters == null ? new Object[0] : parameters ;
        Class[] classes = new Class[parameters == null ? 0 : parameters.length];
        int index = 0;
        for (Object parameter : this.parameters) {
            // Uses runtime classes, so an Integer argument finds m(Integer) but not m(int) or
            // m(Object); a null element throws NullPointerException here.
            classes[index++] = parameter.getClass();
        }
        this.classes = classes ;
    }

	public SimpleReflectionClockTask(Object callee, String methodName,
			Object[] parameters, Class[] classes) {
		super();
		this.callee = callee;
		this.methodName = methodName;
		// Taken as given; the classes must equal the target method's declared parameter types and
		// line up index by index with the parameters.
		this.parameters = parameters;
		this.classes = classes;
	}

	public void run() {
        try {
            if (methodName.equals("callNow")) {
                logger.info("stop");
            }
            Class c = callee.getClass();
            // getMethod finds only public methods, including inherited ones.
            Method m = c.getMethod(methodName, classes);
            m.invoke(callee, parameters);
        } catch (NoSuchMethodException me) {
            logger.error("NoSuchMethodException: " + toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Any exception while describing is swallowed, so the result holds whatever was appended
        // before it.
        try {
            buffer.append("callee = " + callee.getClass().getCanonicalName() + "\n");
            buffer.append("methodName = " + methodName + "\n");
            if (parameters != null && parameters.length > 0) {
                buffer.append("parameters:\n");
                for (Object parameter : parameters) {
                    buffer.append(parameter.toString()).append("\n");
                }
            }
            if (classes != null && classes.length > 0) {
                buffer.append("classes:\n");
                for (Class clazz : classes) {
                    buffer.append(clazz.getName()).append("\n");
                }
            }
        } catch (Exception e) {
        }
        return (buffer.toString());
    }
}
