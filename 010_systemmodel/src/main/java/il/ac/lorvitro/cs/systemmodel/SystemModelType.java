/*
 * Names a type whose values are a HashSet of strings, so getValues never holds a value twice.
 */
package il.ac.lorvitro.cs.systemmodel;

import java.util.HashSet;

public interface SystemModelType {

	public String getName();
	
	public HashSet<String> getValues();
	
	public void setValues(HashSet<String> values);
	
	public void addValue(String value);
	
	public void removeValue(String value);
	
	public void generate();
	
	public void remove();
	
	public void setSystemModel (SystemModel systemModel);
}
