/*
 * Extends the element-level LSCInteraction with factory methods that create UML lifelines and
 * messages by name, plus profile-annotated accessors for IsTest, LL and aLL1, which
 * LSCInteractionGenerated stores as stereotype values under those same names.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.test.myenum;

import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;

public interface LSCInteraction extends il.ac.lorvitro.cs.common.lsc.element.LSCInteraction 
{
	public Lifeline createLifeline(String name);
	
	public Message createMessage(String name);
	
	@Profile
	public void setIsTest(boolean value);
	
	@Profile
	public boolean getIsTest();

	@Profile
    public void setLL(org.eclipse.uml2.uml.Lifeline value);
	
	@Profile
    public org.eclipse.uml2.uml.Lifeline getLL();

	@Profile
    public void setaLL1(myenum value);
	
	@Profile
    public myenum getaLL1();
}
