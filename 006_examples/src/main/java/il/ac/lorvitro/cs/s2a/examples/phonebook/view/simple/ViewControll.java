package il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple;

import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

import java.util.HashSet;

public class ViewControll implements IPart
{

   private PhoneBookSimpleGUIView owner;
   private MessagePane messagePane;
   private HashSet<Integer> legalStates;
   /**
    * The counter is static, so it is shared by every instance. Only the first state change in the
    * whole JVM reaches the owner.
    */
   private  static int stateChangeCount = 0;
   
   /**
    * Constructor 
    * @param owner
    */
   public ViewControll(PhoneBookSimpleGUIView owner)
   {
      this.owner = owner;
      // The owner's message pane must already exist when this runs, or the field stays null.
      this.messagePane = owner.getMessagePane();
      legalStates = buildLegalStatesSet();
   }
   
   /**
    * Change the owner's view, on the first state change only.
    * @param newState
    */
   public void stateHasChanged(int newState)
   {
   
      // The post-increment compares before counting, so only the call that sees 0 changes the
      // view.
      if (stateChangeCount++ == 0) {        
         owner.changeView(newState);
      }        
   }

   public void userHasInput(String answer)
   {
   }
   
   public boolean isLegal(int currentStage) 
   {
      return legalStates.contains(currentStage);
   }
   
   @Override
   public Object getOwner()
   {
      return owner;
   }
   public void getUserInput(String datum)
   {
      messagePane.out(datum); 
   }

   /**
    * Build a hash set of legal states of the inherited owner.
    * 
    * @return a hash set of legal states of the owner
    */
   private HashSet<Integer> buildLegalStatesSet()
   {        
      // The legal states are exactly 1 through 7; insertion order does not matter in a HashSet.
      HashSet<Integer> legalStates = new HashSet<Integer>();
      
      legalStates.add(1);
      legalStates.add(2);
      legalStates.add(6);
      legalStates.add(7);
      legalStates.add(4);
      legalStates.add(3);
      legalStates.add(5);

      return legalStates;
   }



}
