/*
 * Builds the simple phone book window: an input field above a scrollable, read-only message area,
 * laid out in one column on a GridBagLayout panel. User input and state changes are forwarded to a
 * shared ViewControll, which writes text to the message pane and changes the view only on the
 * first state change. doView constructs the view and then shows it in a frame on the Swing event
 * thread. getPart looks up the three parts by class name.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple;

import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookView;
import il.ac.lorvitro.cs.s2a.runtime.lib.IOwner;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class PhoneBookSimpleGUIView extends PhoneBookView implements IOwner
{
      InputPane inputPane;
      MessagePane messagePane;
      ViewControll viewControll;
      
      private JPanel panel = new JPanel(new GridBagLayout());

      /**
       * Constructor
       *
       * @param controller The controller for this view.
       */
      public PhoneBookSimpleGUIView(final PhoneBookController controller)
      {                     
         super(controller);

         inputPane = new InputPane(20);
         // The message pane must exist before ViewControll is built, because the ViewControll
         // constructor reads it through getMessagePane; swapping these lines would leave its pane
         // null.
         messagePane = new MessagePane(5, 22, this);
         viewControll = new ViewControll(this);
         // Wired here so InputPane can forward Enter presses, since its actionPerformed
         // dereferences this reference.
         inputPane.setViewControll(viewControll);

         messagePane.setEditable(false);

         JScrollPane scrollPane = new JScrollPane(messagePane,
               ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
               ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

         JLabel inputLabel = new JLabel(" Input:");
         inputLabel.setLabelFor(inputPane);
         JLabel outputLabel = new JLabel(" Output message:");
         outputLabel.setLabelFor(messagePane);

         GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
         // REMAINDER puts each added component on its own row, giving a single column.
         gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
         gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
         panel.add(inputLabel, gridBagConstraints);
         panel.add(inputPane, gridBagConstraints);
         // From here on, weight 1.0 and BOTH fill let the output label and scroll pane take up
         // extra space, while the input rows keep their preferred height.
         gridBagConstraints.fill = GridBagConstraints.BOTH;
         gridBagConstraints.weightx = 1.0;
         gridBagConstraints.weighty = 1.0;
         panel.add(outputLabel,gridBagConstraints);
         panel.add(scrollPane, gridBagConstraints);
      }

      /* 
       ** UI Methods 
       */
      private static void createAndShowGUI(PhoneBookSimpleGUIView view)
      {
         //Create and set up the window.
         JFrame frame = new JFrame("Phone Book MVC");
         frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
         frame.setResizable(false);

         //Create and set up the content pane.
         JPanel panel = view.getPanel();

         panel.setOpaque(true); //content panes must be opaque
         frame.setContentPane(view.getPanel());

         //Display the window.
         frame.pack();
         frame.setVisible(true);
      }

      /**
       * Run graphical demo of Phone Book.
       * 
       * @param controller the controller for this view.
       */
      public static PhoneBookSimpleGUIView doView(final PhoneBookController controller)
      {
         final PhoneBookSimpleGUIView v = new PhoneBookSimpleGUIView(controller);
         
         //Schedule a job for the event dispatch thread:
                 //creating and showing this application's GUI.
         javax.swing.SwingUtilities.invokeLater(new Runnable() 
         {
             public void run() 
             {
                createAndShowGUI(v);
             }
         });
         return v;
      }
      
      @Override
      protected void getUserInput(String dummy)
      {
         viewControll.getUserInput(dummy);
      }     
      
      // Aspects used: MSDCoordinatorAspect,MSDAspectMVCAbstract
      // Proxy method: stateHasChanged(int)
      @Override
      public void stateHasChanged(int newState)
      {
         // Only the first call changes the view, since ViewControll's counter is static and shared
         // by all instances.
         viewControll.stateHasChanged(newState);      
      }

      public JPanel getPanel()
      {
         return this.panel;
      }

      public InputPane getInputPane()
      {
         return inputPane;
      }

      public MessagePane getMessagePane()
      {
         return messagePane;
      }

      public PhoneBookController getController()
      {
         return phonebookcontroller;
      }
      @Override
      public Object getPart(String name)
      {
         // Keys are fully qualified class names; for example, the name of InputPane's class
         // returns inputPane, and any other name gives null.
         if(name.equals(inputPane.getClass().getName()))
            return inputPane;
         if(name.equals(messagePane.getClass().getName()))
            return messagePane;
         if(name.equals(viewControll.getClass().getName()))
            return viewControll;
         else
            return null;
         
      }
}
