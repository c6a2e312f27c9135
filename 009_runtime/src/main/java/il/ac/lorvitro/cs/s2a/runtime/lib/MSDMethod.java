/*
 * Represents one message sent from a source object to a target object: its numeric message ID, its
 * argument list, an optional "sourceType:targetType:methodName" ID string, and the LSC name and
 * live copy it belongs to. The three constructors differ only in how many of these they fill; the
 * rest keep their defaults. equals matches the message ID, the source and target by reference, and
 * the arguments element by element. hashCode uses only the message ID, so equal objects always
 * hash alike. equalsIgnoresNullInstances loosens the instance test so that a null instance on
 * either side matches any instance.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import il.ac.lorvitro.cs.s2a.runtime.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public class MSDMethod
{
	public Object sourceInstance = null; // the source instance
	public Object targetInstance = null; // the target instance
	public ArrayList<Object> args = null; // the message parameters (as list of primitives)
	public int messageID = -1; // the message ID
	/**
	 * The three type/name getters split this string on ':' and index parts 0 to 2, so it must hold
	 * at least three parts; it stays null when the four-argument constructor is used.
	 */
	public String messageIdStr = null; // message ID in the following format sourceInstanceType:targetInstanceType:MethodName
	public String LSCName = null; 
	/**
	 * Together with LSCName it forms getFullLSCName; e.g. LSCName "Foo" and copy 3 give "Foo{3}".
	 */
	public long LSCLiveCopyID = 0;
	
	public MSDMethod(Object s, Object t, int m, ArrayList<Object> arr)
	{
		sourceInstance = s ;
		targetInstance = t;
		messageID = m;
		args = arr;
		
		messageIdStr = null;
	}

	public MSDMethod(Object s, Object t, int m, ArrayList<Object> arr, String mesIdStr)
	{
		sourceInstance = s;
		targetInstance = t;
		messageID = m;
		args = arr;
		
		messageIdStr = mesIdStr;
	}
	
	
	public MSDMethod(Object s, Object t, int m, ArrayList<Object> arr, String mesIdStr, String LSCName, long LSCLiveCopyID)
	{
		sourceInstance = s;
		targetInstance = t;
		messageID = m;
		args = arr;
		
		messageIdStr = mesIdStr;
		
		this.LSCName = LSCName;
		this.LSCLiveCopyID = LSCLiveCopyID;
	}
	
	/* Getters for the message ID String - source:dst:MessageName */
	public String getSourceInstanceType()
	{
		// For "Car:Engine:start" this returns "Car"; the two getters below return "Engine" and
		// "start".
		return messageIdStr.split(":")[0];
	}
	
	public String getTargetInstanceType()
	{
		return messageIdStr.split(":")[1];
	}
	
	public String getMessageName()
	{
		return messageIdStr.split(":")[2];
	}
	
	/////////////////////////////////////////
	
	public String getSourceInstanceName()
	{
	    return Utils.getObjectName(sourceInstance);
	}

    public String getTargetInstanceName()
    {
        return Utils.getObjectName(targetInstance);
    }
	
	/**
	 * @return a string containing a message instance identifier, composed of
	 * method name, instances' names and parameters. e.g. msgName:src:dst:arg1:arg2...
	 */
	private String getMessageInstanceIdStr()
	{
		// Builds name, source name and target name joined by ':', then appends each argument's
		// toString; e.g. "start", "c1", "e1" with args [5, true] gives "start:c1:e1:5:true". A
		// null args list adds nothing.
		String msgInstanceID = getMessageName() +":"
							   + getSourceInstanceName() +":"+ getTargetInstanceName();
		if (args != null)
		{
			for (Object argument : args)
				msgInstanceID += ":" + argument.toString();
		}
		return msgInstanceID;
	}
	
	public int getMessageInstanceId()
	{
		// This is a hash of the string, so two messages with the same name, instance names and
		// argument strings get the same value.
		return getMessageInstanceIdStr().hashCode();
	}

	public String getFullLSCName()
	{
		return LSCName +"{"+LSCLiveCopyID+"}";
	}

    public String toString()
    {
        return "MSDMethod: LSC->"+ getFullLSCName()+ "||EVENT->"+messageIdStr;
    } 
	
	public boolean equals(Object o)
	{
		// The instances are compared with ==, so two messages are equal only if they refer to the
		// very same source and target objects.
		MSDMethod LSCm = (MSDMethod)o;
					
		if ( (LSCm.messageID == messageID) && 
				(LSCm.sourceInstance == sourceInstance) &&
					(LSCm.targetInstance == targetInstance) && paramsEqual(LSCm.args , args) ) // equal
			return true;
		else
			return false;
	}

    /* For collision check purposes, as null instance can be referred to several instances */
    public boolean equalsIgnoresNullInstances(Object o)
    {
        MSDMethod LSCm = (MSDMethod)o;

        // Used for collision checks: a null instance on either side matches any instance, but the
        // message ID and the arguments must still match exactly.
        if ( (LSCm.messageID == messageID) &&
                 (LSCm.sourceInstance == sourceInstance || LSCm.sourceInstance == null || sourceInstance == null) &&
                 (LSCm.targetInstance == targetInstance || LSCm.targetInstance == null || targetInstance == null) && paramsEqual(LSCm.args , args) ) // equal
            return true;
        else
            return false;
    }
	
	private boolean paramsEqual(ArrayList<Object> args,
			                    ArrayList<Object> args2)
	{
	    // same list
	    if (args == args2)
	    {
	        return true;
	    }
	    
	    if (args == null || args2 == null)
	    {
	        return false;
	    }
	    
		if (args.size() != args2.size())
		{
			return false;
		}
		
		Iterator<Object> it1 = args.iterator();
		Iterator<Object> it2 = args2.iterator();
		
		while (it1.hasNext())
		{
		    Object obj1 = it1.next();
		    Object obj2 = it2.next();
		    
		    // Null positions must line up and non-null elements must be equal; e.g. [1, null]
		    // equals [1, null] but not [1, 2]. Sizes were checked above, so it2 never runs out
		    // before it1.
		    if ( (obj2 == null && obj1 != null) ||
                     (obj1 == null && obj2 != null) )
		    {
		        return false;
		    }
		    else if ( (obj2 != null && obj1 != null) && (!obj1.equals(obj2)))
		    {
		        return false;
		    }
		}
		
		return true;
	}

    @Override
    public int hashCode()
    {
        // Consistent with both equality methods, since each requires equal message IDs.
        return messageID;
    }

}
