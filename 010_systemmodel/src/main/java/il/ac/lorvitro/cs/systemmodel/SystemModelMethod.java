/*
 * Describes one method of a model class: name, argument list, return type, body code, extra data,
 * whether super is called, the property it changes and the action on it, its MethodKind, a GUI
 * flag, a genCorrespondingBpjEvent flag and its owning class.
 */
package il.ac.lorvitro.cs.systemmodel;

import java.util.ArrayList;

public interface SystemModelMethod {

	public String getName();
	
	public ArrayList<String> getArguments();
	
	public void setArguments(ArrayList<String> arguments);
	
	public String getReturnType();
	
	public void setReturnType(String returnType);
	
	public String getCode();
	
	public void setCode(String code);
	
	public String getAdditionalData();
	
	public void setAdditionalData(String additionalData);
	
	/**
	 * The callSuper and genCorrespondingBpjEvent readers have no is or get prefix, unlike isGui.
	 */
	public boolean callSuper();
	
	public void setCallSuper(boolean callSuper);
	
	public String getSignature();
	
	public String getActionOnProperty();
	
	public void setActionOnProperty(String actionOnProperty);
	
	public SystemModelProperty getChangedProperty();
	
	public void setChangedProperty(SystemModelProperty changedProperty);
	
	public boolean genCorrespondingBpjEvent();
	
	public void setGenCorrespondingBpjEvent(boolean genEvent);
	
	public MethodKind getMethodKind();
	
	public void setMethodKind(MethodKind methodKind);
	
	public boolean isGui();
	
	public void setGui(boolean isGui);
	
	public SystemModelClass getSystemModelClass();
}
