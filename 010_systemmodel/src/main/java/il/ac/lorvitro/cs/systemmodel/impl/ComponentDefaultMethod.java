/*
 * Holds the default method used to drive one GUI component: its name, argument types, return type
 * and listener class name. The constructor turns a null or empty argument list into an empty list
 * and a blank return type into "void".
 */
package il.ac.lorvitro.cs.systemmodel.impl;

import java.util.ArrayList;

/**
 * Helper class
 *
 */
public class ComponentDefaultMethod  {

	private String name = null;
	private ArrayList<String> arguments = null;
	private String returnType = null;
	private boolean callSuper = false;
	private String listener = null;

	public ComponentDefaultMethod(String name, ArrayList<String> arguments, String returnType, String listener) {
		super();
		this.name = name;
		this.arguments = arguments;
		// callSuper is true only when at least one argument is given. For example, setText with
		// ["String"] gives true, while click with null gives false.
		if( this.arguments!= null && this.arguments.size()>=1 )
			this.callSuper = true;
		else {
			this.arguments = new ArrayList<String>();
			this.callSuper =false;
		}
			
		this.returnType = returnType;
		if( this.returnType== null || this.returnType.trim().length()<1)
			this.returnType = "void";
		this.listener = listener;
	}

	public String getName() {
		return name;
	}

	public ArrayList<String> getArguments() {
		return arguments;
	}

	public boolean getCallSuper() {
		return callSuper;
	}
}
