/*
 * A text field that collects the user's typed input for the extended phone book view. Its
 * setEnabled is overridden to switch editability and to attach or detach the view as action
 * listener, so Enter reaches the view only while the field is enabled. The field starts disabled,
 * and checkForEnabled enables it only in states 1 to 3. Each of these setEnabled calls is reported
 * to MSDAspectMVCAbstract and then to MSDCoordinatorAspect through a prebuilt join point
 * description. setViewControll has to be called before doInput, which writes the field's text into
 * the controller's lastInput.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended;

import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDAspectMVCAbstract;
import il.ac.lorvitro.cs.s2a.examples.phonebook.aspects.MSDCoordinatorAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ExtendedInputPane extends JTextField implements IPart {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Set only by setViewControll; doInput dereferences it, so it is null until then.
	 */
	private ExtendedViewController viewControll;
	private PhoneBookExtendedGUIView view;
	
	/**
	 * Holds the last value passed to setEnabled, so repeated enabling adds the view as listener
	 * only once.
	 */
	private boolean enab = false;
	
	//	Join point descriptions of the woven setEnabled calls
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;

	static {
		try {
			// Three call-site descriptions of this class's own setEnabled(boolean): one for the
			// constructor and one for each branch of checkForEnabled.
			Factory factory = new Factory("ExtendedInputPane.java",
					Class.forName("il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane"));
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setEnabled",
					"il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane", "boolean:", "enabled:", "",
					"void"), 27);
			ajc$tjp_1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setEnabled",
					"il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane", "boolean:", "enabled:", "",
					"void"), 68);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1", "setEnabled",
					"il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane", "boolean:", "enabled:", "",
					"void"), 70);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Constructor
	 * @param width	Width of the text pane.
	 */
	public ExtendedInputPane(int width) {
		// The argument is the column count JTextField uses to size its preferred width.
		super(width);
		boolean enabled = false;
		ExtendedInputPane pane = this;
		// The field starts disabled, and this call is reported to both aspects like the later
		// ones. It runs before setViewControll, so view is still null at this point.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, pane, Conversions.booleanObject(enabled));
		try {
			try {
				pane.setEnabled(enabled);
			} finally {
				MSDAspectMVCAbstract.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$13$268fc6d4(this,
						pane, (Boolean) Conversions.booleanObject(enabled));
			}
		} finally {
			MSDCoordinatorAspect.aspectOf()
					.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
		}
	}
	
	
	public void setViewControll(PhoneBookExtendedGUIView view) {
		this.view = view;
		// The controller is read from the view's extendedViewControll field once, so the view must
		// have assigned it before this call.
		this.viewControll = view.extendedViewControll;
	}
	

	@Override
	public void setEnabled(boolean enabled) {
		// Only editability changes; the JComponent enabled flag is left untouched because
		// super.setEnabled is never called.
		setEditable(enabled);
		// Traced: false to true adds the view as listener, true to true changes nothing, and any
		// false removes the view.
		if (enabled && (!enab)) {
			addActionListener(this.view);
		} else if (!enabled) {
			removeActionListener(this.view);
		}
		enab = enabled;
	}	
	
	@Override
	public Object getOwner() {
		return this.view;
	}
	
	public void doInput() {
		// The text is captured first, then the whole document is cleared. For "Alice", lastInput
		// becomes "Alice" and the field is left empty; an empty field gives "" through remove(0,
		// 0).
		String answer = this.getText();
		int len = this.getDocument().getLength();
		try {
			getDocument().remove(0, len);
		} catch (BadLocationException e) {
			// A failed remove is only printed, and lastInput is still set to the captured text.
			e.printStackTrace();
		}
		this.viewControll.lastInput = answer;
	}
	
	/**
	 * This method arranges the textfield for editing if
	 * the user has to enter his input there.
	 * 
	 * @param state	The current state.
	 */
	public void checkForEnabled(int state) {

		// States 1, 2 and 3 enable typing; every other value, including 0 and negatives, falls to
		// default and disables it.
		switch(state) { 
		case 1: case 2:
		case 3: {
			
			// Set the text pane to be writable
			boolean enabled = true;
			ExtendedInputPane pane = this;
			// Each branch uses its own static description so the advice can tell the two call
			// sites apart.
			JoinPoint point = Factory.makeJP(ajc$tjp_1, this, pane, Conversions.booleanObject(enabled));
			try {
				try {
					pane.setEnabled(enabled);
				} finally {
					MSDAspectMVCAbstract.aspectOf()
							.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$13$268fc6d4(this,
							pane, (Boolean) Conversions.booleanObject(enabled));
				}
			} finally {
				MSDCoordinatorAspect.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
			}
			break;
		}
		default: {
			// Set the text pane to be not-writable
			boolean enabled = false;
			ExtendedInputPane pane = this;
			JoinPoint point = Factory.makeJP(ajc$tjp_2, this, pane, Conversions.booleanObject(enabled));
			try {
				try {
					pane.setEnabled(enabled);
				} finally {
					MSDAspectMVCAbstract.aspectOf()
							.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectMVCAbstract$13$268fc6d4(this,
							pane, (Boolean) Conversions.booleanObject(enabled));
				}
			} finally {
				MSDCoordinatorAspect.aspectOf()
						.ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$1$9bb3fd8a(point);
			}
		}
		}
	}

	//	Inter-type method declared by the coordinator aspect
	@ajcITD(targetType = "il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane", name = "WrapperprocessInput", modifiers = 1)
	public void WrapperprocessInput(ExtendedViewController controller) {
		// The body lives in MSDCoordinatorAspect as a static method that receives this pane and
		// the controller.
		MSDCoordinatorAspect.ajc$interMethod$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDCoordinatorAspect$il_ac_lorvitro_cs_s2a_examples_phonebook_view_extended_ExtendedInputPane$WrapperprocessInput(this,
				controller);
	}

	//	Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
