/*
 * Describes an object by its name, icon path and the name of the class it represents. Answers that
 * come from that class, such as properties, methods and the GUI and imported flags, take a
 * SystemModel argument, so the caller must pass the model holding the class; the Env, User, Clock
 * and external checks need none.
 */
package il.ac.lorvitro.cs.systemmodel;

import java.util.ArrayList;

public interface SystemModelObject {
	
	public String getName();
	
	public void setName(String name);
	
	public String getIconPath();
	
	public void setIconPath(String iconPath);
	
	public SystemModelClass getRepresents(SystemModel systemModel);
	
	public String getRepresentsClassName();
	
	public ArrayList<SystemModelProperty> getProperties(SystemModel systemModel);
	
	public SystemModelProperty getPropertyByName(String propertyName, SystemModel systemModel);
	
	public ArrayList<SystemModelMethod> getMethods(boolean includeGettersAndSetters, SystemModel systemModel);
	
	public SystemModelMethod getMethodByName(String methodName, SystemModel systemModel);
	
	public ArrayList<SystemModelMethod> getMethodsByName(String methodName, SystemModel systemModel);
	
	public boolean isImportedFromApp(SystemModel systemModel);
	
	public boolean isGui(SystemModel systemModel);
	
	public boolean isEnv();
	
	public boolean isUser();
	
	public boolean isClock();
	
	public boolean isExternal();
	
	public void setExternal(boolean external);

	
}
