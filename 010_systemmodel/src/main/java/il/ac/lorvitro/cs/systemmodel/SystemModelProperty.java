/*
 * Describes one property of a class: name, type, default value, extra data, a GUI flag, its owning
 * class, and separate flags for change by User, Env and the system.
 */
package il.ac.lorvitro.cs.systemmodel;

public interface SystemModelProperty {

	public String getName();
	
	public String getType();
	
	public void setType(String type);
	
	public String getDefaultValue();
	
	public void setDefaultValue(String defaultValue);

	public String getAdditionalData();
	
	public void setAdditionalData(String additionalData);
	
	/**
	 * Chaged is spelled this way in all six of these accessors, and callers must match it.
	 */
	public boolean canBeChagedByUser();
	
	public void setCanBeChagedByUser(boolean canBeChagedByUser);
	
	public boolean canBeChagedByEnv();
	
	public void setCanBeChagedByEnv(boolean canBeChagedByEnv);
	
	public boolean canBeChagedBySystem();
	
	public void setCanBeChagedBySystem(boolean canBeChagedBySystem);
	
	public void setGui(boolean gui);
	
	public boolean isGui();
	
	public SystemModelClass getSmClass();

	
}
