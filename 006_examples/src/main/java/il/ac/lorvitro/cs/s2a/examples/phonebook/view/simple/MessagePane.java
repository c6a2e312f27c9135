package il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple;

import il.ac.lorvitro.cs.s2a.examples.mvc.interfaces.IView;
import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

import javax.swing.JTextArea;

public class MessagePane extends JTextArea implements IPart
{

   private static final long serialVersionUID = 1L;
   /**
    * changeView casts this to IView, so the owner passed in must implement it.
    */
   Object owner; 

   
   /**
    * Constructor 
    * @param rows 
    * @param columns
    * @param owner
    */
   public MessagePane(int rows, int columns,Object owner)
   {
      super(rows,columns);
      this.owner = owner;
      setEditable(false);
   }
   
   /**
    * Clear the line area.
    */
   public void clear()
   {
      // The visible text is reset by out, which replaces everything with the placeholder.
      super.removeAll();
      out("Pending...");
   }

   /**
    * Change view to a given state.
    * 
    * @param newState The state of the program to switch to
    */
   public void changeView(Integer newState)
   {
      ((IView)owner).changeView(newState);
   }


   @Override
   public Object getOwner()
   {
      return owner;
   }

   /**
    * Handle output from program and display it on screen.
    * 
    * @param datum The data to display on screen
    */
   public void out(String datum)
   {           
      int len = getDocument().getLength();
      
      try
      {
         // The whole document is replaced, so the pane only ever shows the latest datum and never
         // accumulates lines.
         getDocument().remove(0, len );
      }
      catch (Exception e)
      {
      }
      append(datum);
   }

}
