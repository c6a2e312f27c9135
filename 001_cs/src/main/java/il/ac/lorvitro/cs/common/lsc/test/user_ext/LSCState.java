/*
 * Extends the UML State with six profile-annotated string properties in two groups of three,
 * requested events and blocked events, numbered 1 to 3. Each is a getter/setter pair that
 * LSCStateGenerated maps to a stereotype value named after the property.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;

import org.eclipse.uml2.uml.State;

public interface LSCState extends State 
{
	@Profile
	public void setRequestedEvent1(String value);
	
	@Profile
	public String getRequestedEvent1();

	@Profile
	public void setRequestedEvent2(String value);
	
	@Profile
	public String getRequestedEvent2();
	
	@Profile
	public void setRequestedEvent3(String value);
	
	@Profile
	public String getRequestedEvent3();
	
	@Profile
	public void setBlockedEvent1(String value);
	
	@Profile
	public String getBlockedEvent1();

	@Profile
	public void setBlockedEvent2(String value);
	
	@Profile
	public String getBlockedEvent2();
	
	@Profile
	public void setBlockedEvent3(String value);
	
	@Profile
	public String getBlockedEvent3();
	
}
