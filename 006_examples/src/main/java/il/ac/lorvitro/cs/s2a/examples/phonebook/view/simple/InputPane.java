/*
 * Single-line Swing input field: pressing Enter empties it and passes the typed text to its
 * ViewControll. A ViewControll must be set before the first Enter press or getOwner call, as both
 * dereference it.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple;

import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController;
import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

public class InputPane extends JTextField implements ActionListener, 
          IPart
{
   
   private static final long serialVersionUID = 1L;
   private ViewControll viewControll;

   public InputPane(int columns)
   {
      super(columns);
      addActionListener(this);
      
   }
   
   public void setViewControll(ViewControll vc)
   {
      viewControll = vc;
   }
   
   public void setExtendedViewControll(ExtendedViewController extendedViewControll) {

	
}
   // Aspects used: MSDCoordinatorAspect,MSDAspectUserInput,MSDAspectMVCAbstract
   // Proxy method: userHasInput(java.lang.String)
   @Override
   public void actionPerformed(ActionEvent event)
   {
      // Read before the document is cleared, so the forwarded value is what the user typed.
      String answer = getText();
      int len = getDocument().getLength();         
      try
      {
         getDocument().remove( 0 , len );
      }
      catch (BadLocationException e1)  
      {
         e1.printStackTrace();
      }                     
      viewControll.userHasInput(answer);
   }

   @Override
   public void setEnabled(boolean b)
   {
      // The superclass is not called, so the field stays editable; disabling only stops Enter from
      // reaching userHasInput.
      if(b)
         addActionListener(this);
      else
         removeActionListener(this);
   }

   @Override
   public Object getOwner()
   {
      // Resolves through ViewControll to the owning view.
      return viewControll.getOwner();
   }   
}
