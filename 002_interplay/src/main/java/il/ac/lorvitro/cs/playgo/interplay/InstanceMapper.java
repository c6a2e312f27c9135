/*
 * Keeps a process-wide two-way association between objects: map records each pair in both
 * directions, and getMapping looks a key up forward first, then backward.
 */
package il.ac.lorvitro.cs.playgo.interplay;

import java.util.HashMap;

public class InstanceMapper {
	
	public static InstanceMapper getMapper(){
		return instanse;
	}
	
	private static InstanceMapper instanse = new InstanceMapper();
	private InstanceMapper(){}
	
	private HashMap map1 = new HashMap();
	private HashMap map2 = new HashMap();
	public void map(Object key, Object value){
		map1.put(key, value);
		map2.put(value, key);
	}
	
	public Object getMapping(Object key){
		if(map1.containsKey(key)) return map1.get(key);
		else return map2.get(key);
	}

}
