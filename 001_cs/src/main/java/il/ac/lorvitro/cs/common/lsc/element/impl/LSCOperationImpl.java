/*
 * Defines operation equality from the name and the types of parameters at matching positions in
 * the members list.
 */
package il.ac.lorvitro.cs.common.lsc.element.impl;

import il.ac.lorvitro.cs.common.lsc.element.LSCOperation;
import il.ac.lorvitro.cs.common.lsc.element.generated.LSCOperationGenerated;

import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Parameter;

public class LSCOperationImpl extends LSCOperationGenerated
implements LSCOperation {
	
	/**
	 * Member counts must match; each Parameter here needs a Parameter at the same index on the
	 * other side with an equal type, while non-Parameter members here are skipped. So
	 * op(a:Integer) equals op(b:Integer), since parameter names are not compared.
	 */
	@Override
	public boolean equals(Object otherOp) {
		if(!(otherOp instanceof LSCOperation))
			return false;
		
		LSCOperation otherOperation = (LSCOperation)otherOp;
		if(!getName().equals(otherOperation.getName()))
			return false;
		
		// Check that both have same arguments
		if(getMembers().size() != otherOperation.getMembers().size())
			return false;
		
		Parameter memberP;
		Parameter otherMemberP;
		int index = -1;
		for(NamedElement member : getMembers()) {
			index++;
			memberP = null;
			// Compare the parameter; other members are not compared
			if(member instanceof Parameter) {
				memberP = (Parameter)member;
				if(otherOperation.getMembers().get(index) == null)
					return false;
				// The other operation's member at the same position
				NamedElement otherMember = otherOperation.getMembers().get(index);
				otherMemberP = null;
				
				if(otherMember instanceof Parameter) {
					otherMemberP = (Parameter)otherMember;
				}
				else
					return false;

				if(otherMemberP != null && !otherMemberP.getType().equals(memberP.getType())) {
					return false;
				}
			}
		}
		return true;
	}

}
