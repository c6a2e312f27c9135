/*
 * Holds one system-model method in serializable form: its name, argument type names, return type,
 * flags, optional code body, and the property it changes along with the action on it. The
 * constructors normalize empty arguments and a blank return type. The code generator reads these
 * values to build the generated method bodies.
 */
package il.ac.lorvitro.cs.systemmodel.impl;

import il.ac.lorvitro.cs.systemmodel.MethodKind;
import il.ac.lorvitro.cs.systemmodel.SystemModelClass;
import il.ac.lorvitro.cs.systemmodel.SystemModelMethod;
import il.ac.lorvitro.cs.systemmodel.SystemModelProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class SystemModelMethodImpl implements SystemModelMethod, Serializable {
	

	private static final long serialVersionUID = -2769509687635278812L;
	private String name = null;

	private ArrayList<String> arguments = null;
	private String returnType = null;
	private boolean callSuper = false;
	private String code = null;
	private String additionalData = null;
	/**
	 * "None" means the method changes no property. The getter reports null the same way.
	 */
	private String actionOnProperty = "None";
	private SystemModelProperty changedProperty = null;
	private boolean genCorrespondingBpjEvent = false;
	private MethodKind methodKind;
	private boolean gui = false;
	private SystemModelClass smClass = null;

	/**
	 * A null or empty argument list is replaced by a fresh list, and a null or blank return type
	 * becomes "void". Later code can therefore iterate the arguments and compare the return type
	 * without null checks.
	 */
	public SystemModelMethodImpl(SystemModelClass smClass, String name, ArrayList<String> arguments,
			String returnType, boolean callSuper, MethodKind methodKind, String code, boolean gui) {
		this.name = name;
		this.smClass = smClass;
		this.arguments = arguments;
		if (this.arguments == null || this.arguments.size() < 1) {
			this.arguments = new ArrayList<>();
		}
		this.returnType = returnType;
		if (this.returnType == null || this.returnType.trim().length() < 1) {
			this.returnType = "void";
		}
		this.callSuper = callSuper;
		this.code = code;
		this.actionOnProperty = "None";
		this.methodKind = methodKind;
		this.gui = gui;
	}

	@Override
	public SystemModelClass getSystemModelClass()
	{
		return this.smClass;
	}

	/**
	 * Defaults to a system call with no code that is not a GUI method.
	 */
	public SystemModelMethodImpl(SystemModelClass smClass, String name, ArrayList<String> arguments,
			String returnType, boolean callSuper) {
		this(smClass, name, arguments, returnType, callSuper, MethodKind.SYSTEM_CALL, null, false);
	}

	public SystemModelMethodImpl(SystemModelClass smClass, String name, ArrayList<String> arguments, String returnType) {
		this(smClass, name, arguments, returnType, false);
	}

	
	@Override
	public ArrayList<String> getArguments() {
		return arguments;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getReturnType() {
		return returnType;
	}

	/**
	 * Unlike the constructor, this stores the value as given, with no normalization.
	 */
	@Override
	public void setArguments(ArrayList<String> arguments) {
		this.arguments = arguments;
	}

	@Override
	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	/**
	 * Builds "name(args) : returnType" with the trailing comma trimmed. For example, foo with int
	 * and String returning void gives "foo(int,String) : void".
	 */
	@Override
	public String getSignature() {
		StringBuffer signature = new StringBuffer(200);

		signature.append(this.name).append("(");

		if (this.arguments.size() > 0) {
			for (String arg : this.arguments) {
				signature.append(arg).append(",");
			}
			signature.setLength(signature.length() - 1);
		}

		signature.append(") : ").append(this.returnType);

		return signature.toString();
	}

	@Override
	public boolean callSuper() {
		return this.callSuper;
	}

	@Override
	public void setCallSuper(boolean callSuper) {
		this.callSuper = callSuper;
	}

	@Override
	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String getCode() {
		return this.code;
	}

	@Override
	public String getActionOnProperty()
	{
		// Null is reported as "None", so callers can compare the action with equalsIgnoreCase
		// without a null check.
		if (this.actionOnProperty == null)
		{
			return "None";
		}
		return actionOnProperty;
	}

	@Override
	public SystemModelProperty getChangedProperty()
	{
		return changedProperty;
	}

	@Override
	public void setActionOnProperty(String action)
	{
		this.actionOnProperty = action;
	}

	@Override
	public void setChangedProperty(SystemModelProperty prop)
	{
		changedProperty = prop;
	}


	@Override
	public boolean genCorrespondingBpjEvent()
	{
		return genCorrespondingBpjEvent;
	}

	@Override
	public void setGenCorrespondingBpjEvent(boolean genCorrespondingBpjEvent_)
	{
		genCorrespondingBpjEvent = genCorrespondingBpjEvent_;
	}

	@Override
	public String getAdditionalData()
	{
		return additionalData;
	}

	@Override
	public void setAdditionalData(String additionalData)
	{
		this.additionalData = additionalData;
	}

	@Override
	public MethodKind getMethodKind()
	{
		return this.methodKind;
	}

	@Override
	public void setMethodKind(MethodKind methodKind)
	{
		this.methodKind = methodKind;
	}

	@Override
	public boolean isGui()
	{
		return this.gui;
	}

	@Override
	public void setGui(boolean gui)
	{
		this.gui = gui;
	}

	@Override
	public String toString()
	{
		StringBuffer smMethStr = new StringBuffer();
		smMethStr.append("\t\tSystemModelMethod:" + "\n");
		smMethStr.append("\t\t--------------------" + "\n");
		smMethStr.append("\t\tname: " + this.name + "\n");
		smMethStr.append("\t\targuments: ");
		// Arguments are listed each followed by a comma, including the last.
		if (arguments != null && arguments.size() > 0)
		{
			for(String arg : this.arguments)
			{
				smMethStr.append((arg + ","));
			}
		}
		smMethStr.append("\n");
		smMethStr.append("\t\treturnType: " + this.returnType + "\n");
		smMethStr.append("\t\tcallSuper: " + this.callSuper + "\n");
		smMethStr.append("\t\tcode: " + this.code + "\n");
		smMethStr.append("\t\tadditionalData: " + this.additionalData + "\n");
		smMethStr.append("\t\tactionOnProperty: " + this.actionOnProperty + "\n");
		smMethStr.append("\t\tchangedProperty: " + (this.changedProperty == null ? "null" : this.changedProperty.getName()) + "\n");
		smMethStr.append("\t\tgenCorrespondingBpjEvent: " + this.genCorrespondingBpjEvent + "\n");
		smMethStr.append("\t\tgui:\t\t\t\t\t\t" + this.gui + "\n");
		return smMethStr.toString();
	}

	/**
	 * Equality uses the name, the argument types and the return type, so a method read back from
	 * the model file equals the one that was saved. SystemModelClassImpl.equals relies on it.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// Objects of another runtime class are never equal, even if they implement
		// SystemModelMethod.
		if (obj == null || getClass() != obj.getClass())
			return false;
		SystemModelMethod other = (SystemModelMethod)obj;
		// Flags, code and the changed property are ignored, so two methods with the same signature
		// but different bodies are equal.
		return java.util.Objects.equals(name, other.getName()) && java.util.Objects.equals(arguments, other.getArguments())
				&& java.util.Objects.equals(returnType, other.getReturnType());
	}

	@Override
	public int hashCode()
	{
		// Hashes exactly the fields compared in equals, keeping the two consistent.
		return java.util.Objects.hash(name, arguments, returnType);
	}
}
