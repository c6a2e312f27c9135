/*
 * Holds only compile-time int constants, so no instance is needed and other code reads each ID as
 * MSDMethods.NAME. The values run from 0 to 24 with no gaps or repeats, 25 in all. That lets them
 * index an array of length 25 directly. A new ID should take 25 to keep the range dense.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.aspects;

/**
 * 
 * IDs of the methods that are being monitored
 * 
 */
public class MSDMethods {

    // method IDs
    final public static int DBConnector_ModelControll_dbStandsBy = 0;

    /**
     * Each name joins two type names and a method name with underscores, in the same order as the
     * others here; the value alone is what code compares.
     */
    final public static int ExtendedViewController_MessagePane_changeView = 1;

    final public static int ExtendedViewController_ResultPane_clear = 2;

    final public static int ExtendedViewController_MessagePane_clear = 3;

    final public static int ExtendedViewController_ExtendedInputPane_checkForEnabled = 4;

    final public static int PanelControl_JButton_setEnabled = 5;

    final public static int ExtendedViewController_ExtendedViewController_setLastInput = 6;

    final public static int ExtendedViewController_PhoneBookController_userHasInput = 7;

    final public static int IView_PhoneBookController_userHasInput = 8;

    final public static int PhoneBookController_PhoneBookModel_setState = 9;

    final public static int PanelControl_PanelControl_setAddButtonState = 10;

    final public static int PhoneBookController_ModelControll_setState = 11;

    final public static int ModelControll_ExtendedViewController_stateHasChanged = 12;

    final public static int ModelControll_DBConnector_closeConnection = 13;

    final public static int PhoneBookController_PhoneBookModel_saveAll = 14;

    final public static int ExtendedInputPane_ExtendedViewController_processInput = 15;

    final public static int PanelControl_ExtendedViewController_processInput = 16;

    final public static int DBConnector_ModelControll_dbIsClosed = 17;

    final public static int ModelControll_DBConnector_standBy = 18;

    final public static int PhoneBookController_PhoneBookModel_searchPhoneNumber = 19;

    /**
     * The only name whose first segment is lower case; it still follows the same numbering.
     */
    final public static int env_ExtendedViewController_actionPerformed = 20;

    final public static int ExtendedViewController_PanelControl_arrangeEnabledButtons = 21;

    final public static int PhoneBookController_PhoneBookModel_addAnEntry = 22;

    final public static int PhoneBookController_PhoneBookModel_setName = 23;

    /**
     * Highest ID; an array sized by ID count needs length 25.
     */
    final public static int ExtendedViewController_ResultPane_printResults = 24;
}
