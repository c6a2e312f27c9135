package il.ac.lorvitro.cs.s2a.examples.phonebook.aspects;

import il.ac.lorvitro.cs.s2a.examples.phonebook.MSDEnv;
import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ResultPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple.MessagePane;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;

import javax.swing.JButton;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class MSDAspectMVCAbstract extends MSDAspect {

    /**
     * Evaluates the numbered conditions of this aspect's charts against its current lifeline and
     * variable bindings. Any unknown number yields false. Each cast throws ClassCastException if a
     * slot holds an object of another type, so the slot-to-type mapping here must match
     * doBindings.
     */
    private boolean evaluateCondition(int conditionNumber, ActiveMSDAspect activeMSD) {
        ExtendedViewController extendedViewController = (ExtendedViewController)activeMSD.getLineInstance(0);
        PanelControl panelControl = (PanelControl) activeMSD.getLineInstance(2);
        JButton button = (JButton) activeMSD.getLineInstance(4);
        ExtendedInputPane extendedInputPane = (ExtendedInputPane) activeMSD.getLineInstance(5);
        MessagePane messagePane = (MessagePane) activeMSD.getLineInstance(6);
        ResultPane resultPane = (ResultPane) activeMSD.getLineInstance(7);
        PhoneBookController iController = (PhoneBookController) activeMSD.getLineInstance(8);
        ModelControll modelControll = (ModelControll) activeMSD.getLineInstance(9);
        DBConnector dbConnector = (DBConnector) activeMSD.getLineInstance(11);
        Boolean addButtonState = (Boolean) activeMSD.getPrivateVariable(1);
        Boolean refreshed = (Boolean) activeMSD.getPrivateVariable(3);
        String input = (String) activeMSD.getPrivateVariable(0);
        Integer state = (Integer) activeMSD.getPrivateVariable(2);
        
        switch( conditionNumber )
        {
            case 1: return true;
            case 20: return extendedViewController.validateInput();
            // Unboxing state throws NullPointerException if variable 2 has not been set before
            // conditions 51 or 52 are checked.
            case 51: if (state == 4) return true; else return false;
            case 52: if (state == 7) return true; else return false;
            // Null and empty input both count as false.
            case 117: if (input == null || input.length() == 0) return false; else return true;
            // Passes the boxed state straight to isLegal; nothing here checks it for null.
            case 144: return extendedViewController.isLegal(state);
        }

        return false;
    }

    /**
     * Fills lifeline slots 2 to 8, 10 and 11 from MSDEnv by type name, and seeds the property
     * variables. Slot 0 is read here and in evaluateCondition but not set in this method.
     */
    protected void doBindings(ActiveMSDAspect activeMSD) {
        activeMSD.setLineInstance(2, MSDEnv.getLifeLineInstance( "PanelControl"));
        activeMSD.setLineInstance(3, MSDEnv.getLifeLineInstance( "ButtonPanel"));
        activeMSD.setLineInstance(4, MSDEnv.getLifeLineInstance( "JButton"));
        activeMSD.setLineInstance(5, MSDEnv.getLifeLineInstance( "ExtendedInputPane"));
        activeMSD.setLineInstance(6, MSDEnv.getLifeLineInstance( "MessagePane"));
        activeMSD.setLineInstance(7, MSDEnv.getLifeLineInstance( "ResultPane"));
        activeMSD.setLineInstance(8, MSDEnv.getLifeLineInstance( "PhoneBookController"));
        activeMSD.setLineInstance(10, MSDEnv.getLifeLineInstance( "PhoneBookModel"));
        activeMSD.setLineInstance(11, MSDEnv.getLifeLineInstance( "DBConnector"));
        // Bind property variables
        activeMSD.setPrivateVariable(1, PanelControl.addButtonState);
        // Every binding starts with refreshed set to false.
        activeMSD.setPrivateVariable(3, false);
        // Bind vars
        ExtendedViewController extendedViewController = (ExtendedViewController)activeMSD.getLineInstance(0);
        PanelControl panelControl = (PanelControl) activeMSD.getLineInstance(2);
        JButton button = (JButton) activeMSD.getLineInstance(4);
        ExtendedInputPane extendedInputPane = (ExtendedInputPane) activeMSD.getLineInstance(5);
        MessagePane messagePane = (MessagePane) activeMSD.getLineInstance(6);
        ResultPane resultPane = (ResultPane) activeMSD.getLineInstance(7);
        PhoneBookController iController = (PhoneBookController) activeMSD.getLineInstance(8);
        ModelControll modelControll = (ModelControll) activeMSD.getLineInstance(9);
        DBConnector dbConnector = (DBConnector) activeMSD.getLineInstance(11);
        Boolean addButtonState = (Boolean) activeMSD.getPrivateVariable(1);
        Boolean refreshed = (Boolean) activeMSD.getPrivateVariable(3);
        String input = (String) activeMSD.getPrivateVariable(0);
        Integer state = (Integer) activeMSD.getPrivateVariable(2);
    }

}
