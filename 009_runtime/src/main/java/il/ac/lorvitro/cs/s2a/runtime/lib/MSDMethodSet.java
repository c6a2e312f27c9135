/*
 * A hash set of MSDMethod objects. Membership follows MSDMethod.equals and hashCode, so messages
 * with the same ID, the same source and target objects and equal arguments collapse into one
 * element. Overloads add two to eight messages in one call, and toString prints one message per
 * line.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.util.HashSet;
import java.util.Iterator;

public class MSDMethodSet extends HashSet<MSDMethod>
{
    private static final long serialVersionUID = 1L;

	public MSDMethodSet()
	{
		super();
	}
	
	/**
	 * Copy constructor.
	 * @param set to copy
	 */
	public MSDMethodSet(MSDMethodSet set)
	{
		// The new set shares the same MSDMethod objects as the given set; later changes to a
		// message are seen through both sets.
		super(set);
	}
	
	public void add(MSDMethod me1, MSDMethod me2)
	{
		// Each call goes through HashSet.add, so a message equal to one already present is dropped
		// and the boolean result is discarded; the larger overloads behave the same.
		add(me1);
		add(me2);
	}
	
	public void add(MSDMethod me1, MSDMethod me2, MSDMethod me3)
	{
		add(me1);
		add(me2);
		add(me3);
	}
	
	public void add(MSDMethod me1, MSDMethod me2, MSDMethod me3,
	                MSDMethod me4)
	{
		add(me1);
		add(me2);
		add(me3);
		add(me4);
	}
	
	public void add(MSDMethod me1, MSDMethod me2, MSDMethod me3,
	                MSDMethod me4, MSDMethod me5)
	{
		add(me1);
		add(me2);
		add(me3);
		add(me4);
		add(me5);
	}

	public void add(MSDMethod me1, MSDMethod me2, MSDMethod me3,
	                MSDMethod me4, MSDMethod me5,
	                MSDMethod me6)
	{
		add(me1);
		add(me2);
		add(me3);
		add(me4);
		add(me5);
		add(me6);
	}

	
	public void add(MSDMethod me1, MSDMethod me2, MSDMethod me3,
	                MSDMethod me4, MSDMethod me5,
	                MSDMethod me6, MSDMethod me7)
	{
		add(me1);
		add(me2);
		add(me3);
		add(me4);
		add(me5);
		add(me6);
		add(me7);
	}
	
	public void add(MSDMethod me1, MSDMethod me2, MSDMethod me3,
	                MSDMethod me4, MSDMethod me5,
	                MSDMethod me6, MSDMethod me7,
	                MSDMethod me8)
	{
		add(me1);
		add(me2);
		add(me3);
		add(me4);
		add(me5);
		add(me6);
		add(me7);
		add(me8);
	}
	
	public String toString()
	{
		// The output is "MSDMethodSet : {", then each message on its own tab-indented line, then
		// "}"; the order is HashSet iteration order, not insertion order.
		StringBuffer ans = new StringBuffer();
		
		ans.append("MSDMethodSet : {");
		
		Iterator<MSDMethod> iterator = iterator();
		while(iterator.hasNext())
		{
			MSDMethod msdMethod = iterator.next();
			ans.append("\n\t");
			ans.append(msdMethod.toString());
		}
		
		ans.append("\n}\n");
		
		return ans.toString();
	}
	
}
