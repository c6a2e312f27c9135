/*
 * A Swing panel holding four buttons (Add, Search, Quit, Start) whose clicks all go to the owning
 * view, told apart by their action commands "add", "search", "quit" and "start".
 * arrangeEnabledButtons maps an integer state to an enabled flag for each button. It wraps every
 * setEnabled call so that MSDAspectMVCAbstract's after advice sees the panel, the button and the
 * flag, and MSDCoordinatorAspect's after advice then gets a JoinPoint built from the matching
 * static description. Those descriptions are created once, when the class loads. The constructor
 * must have run before the panel is arranged, disabled or queried for parts.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended;

import il.ac.lorvitro.cs.s2a.examples.mvc.interfaces.IView;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDAspectMVCAbstract;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.IOwner;
import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ButtonPanel extends JPanel implements IPart, IOwner {

	private static final long serialVersionUID = 1L;

	/**
	 * The view handed to the constructor. It is returned by getOwner and is registered as the
	 * action listener of every button, which requires that view to be an ActionListener.
	 */
	private IView owner;
	
	//	Four buttons	
	JButton addButton;
	JButton searchButton;
	JButton quitButton;
	JButton startButton;
	
	/*	Create an instance of PanelControl
	 *  to control the buttons.
	 */
	private PanelControl panelControl;
	
	//	Join point descriptions of the woven setEnabled calls
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;

	static {
		try {
			// The factory is keyed by source file name and class. Each makeSJP call builds a
			// method-call description of JButton.setEnabled(boolean), one for each of the four
			// calls in arrangeEnabledButtons.
			Factory factory = new Factory("ButtonPanel.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ButtonPanel"));
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setEnabled", "javax.swing.JButton", "boolean:", "arg0:", "", "void"),
					57);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setEnabled", "javax.swing.JButton", "boolean:", "arg0:", "", "void"),
					58);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setEnabled", "javax.swing.JButton", "boolean:", "arg0:", "", "void"),
					59);
			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setEnabled", "javax.swing.JButton", "boolean:", "arg0:", "", "void"),
					63);
		} catch (Throwable undeclared$) {
			// Any failure, such as Class.forName not finding the class, is rethrown unchecked, so
			// class initialisation fails instead of leaving the final join point fields
			// unassigned.
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Constructor
	 */
	public ButtonPanel(PhoneBookExtendedGUIView owner){
		
		this.owner = owner;
		// The control receives this panel before any button field is assigned.
		panelControl = new PanelControl(this);
		
		//	Create the buttons.
		addButton = new JButton("Add");
		searchButton = new JButton("Search");
		quitButton = new JButton("Quit");
		startButton =  new JButton("Start");
		
		//	Register an action listener to these buttons
		addButton.addActionListener(owner);
		searchButton.addActionListener(owner);
		quitButton.addActionListener(owner);
		startButton.addActionListener(owner);
		
		//	Set action commands to help identifying the buttons
		addButton.setActionCommand("add");
		searchButton.setActionCommand("search");
		quitButton.setActionCommand("quit");
		startButton.setActionCommand("start");
		
		//	Add the buttons to the panel.
		this.add(addButton);
		this.add(searchButton);
		this.add(quitButton);
		this.add(startButton);
	}
	
	@Override
	public Object getOwner() {
		// The result is the view given at construction, typed as Object to satisfy IOwner.
		return owner;
	}

	/**
	 * This method arranges the buttons according to 
	 * the given state. Each setEnabled call is reported
	 * to the aspects.
	 * 
	 * @param state	The current state.
	 */
	public void arrangeEnabledButtons(int state) {
		
		//	Add is enabled only in state 4.
		JButton button = addButton;
		// Worked cases: state 4 enables Add, Search and Quit and disables Start, while state 5
		// disables Add and Search and enables Quit and Start.
		boolean enabled = state == 4;
		// The JoinPoint is built before the call, so the coordinator advice sees the same target
		// and boxed flag even if setEnabled fails.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, button, Conversions.booleanObject(enabled));
		// In the nested finally blocks, the MVC aspect's advice runs first and the coordinator's
		// advice second, and both run even when setEnabled throws.
		try {
			try {
				button.setEnabled(enabled);
			} finally {
				MSDAspectMVCAbstract.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$13$268fc6d4(this,
						button, (Boolean) Conversions.booleanObject(enabled));
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
		
		//	Search is enabled only in state 4.
		JButton button1 = searchButton;
		boolean enabled1 = state == 4;
		JoinPoint point1 = Factory.makeJP(ajc$tjp_1, this, button1, Conversions.booleanObject(enabled1));
		try {
			try {
				button1.setEnabled(enabled1);
			} finally {
				MSDAspectMVCAbstract.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$13$268fc6d4(this,
						button1, (Boolean) Conversions.booleanObject(enabled1));
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point1);
		}
		
		//	Quit is disabled in states 1, 2, 3 and 7.
		JButton button2 = quitButton;
		// Any state outside 1, 2, 3 and 7 enables Quit, including 0 or 8. For example, state 0
		// leaves Quit as the only enabled button.
		boolean enabled2 = state != 1
				&& state != 2
				&& state != 3
				&& state != 7;
		JoinPoint point2 = Factory.makeJP(ajc$tjp_2, this, button2, Conversions.booleanObject(enabled2));
		try {
			try {
				button2.setEnabled(enabled2);
			} finally {
				MSDAspectMVCAbstract.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$13$268fc6d4(this,
						button2, (Boolean) Conversions.booleanObject(enabled2));
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point2);
		}
		
		//	Start is enabled only in states 6 and 5.
		JButton button3 = startButton;
		// Start is therefore disabled in state 4, which is exactly when Add and Search are
		// enabled.
		boolean enabled3 = state == 6 || state == 5;
		JoinPoint point3 = Factory.makeJP(ajc$tjp_3, this, button3, Conversions.booleanObject(enabled3));
		try {
			try {
				button3.setEnabled(enabled3);
			} finally {
				MSDAspectMVCAbstract.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$13$268fc6d4(this,
						button3, (Boolean) Conversions.booleanObject(enabled3));
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point3);
		}
	}

	/**
	 * @param partName
	 * @return	The part with the given name.
	 */
	public Object getPart(String partName) {
		
		// A null partName throws NullPointerException here, because equals is called on it.
		if(partName.equals("PanelControl")) {
			return this.panelControl;
		}
		
		// The name "JButton" yields only the Add button; the other three are not reachable through
		// this method, and any unknown name gives null.
		if(partName.equals("JButton")) {
			return this.addButton;	
		}
		
		return null;
	}
	
	/**
	 * Disables all buttons through the panel control.
	 */
	public void disableAll(){
		// Disabling goes through PanelControl rather than through setEnabled here, so none of the
		// join points built in this class are created on this path.
		this.panelControl.disableAll();
	}

	//	Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to the type variable is unchecked and erased, so the original throwable is
		// thrown unchanged. The RuntimeException return type only lets callers write "throw
		// rethrow$(...)" so that the compiler sees the block ending.
		throw (T) thrown;
	}
}
