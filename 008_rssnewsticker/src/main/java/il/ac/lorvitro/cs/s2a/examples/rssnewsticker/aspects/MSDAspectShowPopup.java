/*
 * Monitors a popup scenario on a PopupListener. A mouse release delivered to the listener opens a
 * copy, and maybeShowPopup must then run on the same listener with the same MouseEvent. A
 * following call to forbidden moves the copy to the last cut. The advice methods at the end turn
 * each join point into message 22, 6 or 25 and call changeCutState. changeActiveMSDCutState binds
 * the listener and event and steps the cut through (1,1), (1,2) and (1,3), while
 * getActiveMSDCutState lists the expected and violating messages for each cut.
 */
package il.ac.lorvitro.cs.s2a.examples.rssnewsticker.aspects;

import il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MSDAspectShowPopup extends MSDAspect {



/**
 * Message 22, the release, is the minimal event; only (1,1) is hot and (1,3) is last. There is one
 * instance slot because message 22's source is passed as null, so only the listener is ever bound.
 */
MSDAspectShowPopup() {
  addMinimalEvent(22);
  setHotCut(1,1);


  setLastCut(1,3);

numberOfLifeLines = 2;
numberOfInstances = 1;
numberOfVariables = 1;
}


/**
 * Sorts the three messages into the four sets according to the copy's current cut, using the bound
 * listener and MouseEvent as the expected objects.
 */
protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE,
MSDMethodSet CV, MSDMethodSet HV, MSDAspect.ActiveMSDAspect activeMSD) {
  PopupListener popupListener = (PopupListener)activeMSD.getLineInstance(PopupListener_INST_popupListener);

  MouseEvent VAR_symbolic_e = (MouseEvent) activeMSD.getPrivateVariable(MouseEvent_arg_symbolic_e);
  // End of var declarations

  // enumerate all possible messages in activeMSD object:

  ArrayList args9 = getArgsList(VAR_symbolic_e);
  MSDMethod MSDm9 = new MSDMethod(popupListener, popupListener, 6, args9);
  MSDMethod MSDm10 = new MSDMethod(popupListener, popupListener, 25, null);
  ArrayList args11 = getArgsList(VAR_symbolic_e);
  MSDMethod MSDm11 = new MSDMethod(null, popupListener, 22, args11);
  // identify messages which belong to specific sets in activeMSD object:
  if (activeMSD.isInCut(0,0)) {
    ME.add(MSDm11); // mandatory to complete
    CV.add(MSDm9, MSDm10); // completion violators
  return;
  }

  // hot cut

  if (activeMSD.isInCut(1,1)) {
    // From hot cut (1,1), maybeShowPopup with the bound event is expected, and a second release or
    // forbidden is a hot violation.
    EE.add(MSDm9); // expected to complete
    HV.add(MSDm11, MSDm10); // hot violators
  return;
  }


  // Last active MSD cut:
  if (activeMSD.isInCut(1,2)) {
    EE.add(MSDm10); // expected to complete
    CV.add(MSDm11, MSDm9); // completion violators
  return;
  }
}


/**
 * Matches one message against one copy. Expected matches bind or advance and return, matched
 * messages in the wrong cut break to checkViolation, and unrelated ones return untouched.
 */
protected void changeActiveMSDCutState(int MSDm, Object sourceObject, Object targetObject,  MSDAspect.ActiveMSDAspect activeMSD, ArrayList args) {
  boolean unification = false;
  switch (MSDm) {

// PopupListener.maybeShowPopup: [PopupListener, PopupListener]
case 6: 
// bound message:
  if (activeMSD.instancesEquals(PopupListener_INST_popupListener,sourceObject) 
    && activeMSD.instancesEquals(PopupListener_INST_popupListener,targetObject)) {
    // The event must be the same one recorded at the release, as judged by variableEquals.
    // maybeShowPopup for any other MouseEvent is ignored by this copy.
    if (activeMSD.variableEquals(MouseEvent_arg_symbolic_e, args.get(0))) {
      unification = true;
      if (activeMSD.isInCut(1,1)) {
        activeMSD.setCut(1,2);
        return;
      }
    }
  }
  if (unification) break;
  return;

// PopupListener.forbidden: [PopupListener, PopupListener]
case 25: 
// bound message:
  if (activeMSD.instancesEquals(PopupListener_INST_popupListener,sourceObject) 
    && activeMSD.instancesEquals(PopupListener_INST_popupListener,targetObject)) {
    unification = true;
    // forbidden from (1,2) reaches the last cut and breaks, so the copy continues to
    // checkViolation.
    if (activeMSD.isInCut(1,2)) {
      activeMSD.setCut(1,3);
      break; // accept
    }
  }
  if (unification) break;
  return;

// PopupListener.mouseReleased: [-, PopupListener]
case 22: 
// bound message:
  if (activeMSD.instancesEquals(PopupListener_INST_popupListener,null)) {
    unification = true;
    if (activeMSD.isInCut(0,0)) {
      // Bind instance
      activeMSD.setLineInstance(PopupListener_INST_popupListener, targetObject);
      // Bind variables
      activeMSD.setPrivateVariable(MouseEvent_arg_symbolic_e, args.get(0));
      activeMSD.setCut(1,1);
      //When all instances are bound in this copy go out
      return;
    }
  }
  // A later release on the already bound listener counts as matched and goes to the violation
  // check.
  if (activeMSD.instancesEquals(PopupListener_INST_popupListener,targetObject)) {
    unification = true;
  }
  if (unification) break;
  return;

 default:
  break;
}
// Reached after the accepting forbidden step, a matched message in the wrong cut, or an unused
// number. completion runs when checkViolation returns true.
if (activeMSD.checkViolation()) {
  activeMSD.completion();
  return;
}
}


  /**
   * Returns false for every conditionNumber.
   */
  private boolean evaluateCondition(int conditionNumber, MSDAspect.ActiveMSDAspect activeMSD){
    //Get the active pre-chart instances
    PopupListener popupListener = (PopupListener)activeMSD.getLineInstance(PopupListener_INST_popupListener);

    MouseEvent symbolic_e = (MouseEvent)activeMSD.getPrivateVariable(MouseEvent_arg_symbolic_e);

    return false;
  }

  protected void doBindings(MSDAspect.ActiveMSDAspect activeMSD) { // Bindings
		//Get the active pre-chart instances
    PopupListener popupListener = (PopupListener)activeMSD.getLineInstance(PopupListener_INST_popupListener);

    MouseEvent symbolic_e = (MouseEvent)activeMSD.getPrivateVariable(MouseEvent_arg_symbolic_e);

  }
  // -----------------------------------------------------------------
  // Map: PopupListener_PopupListener_maybeShowPopup -> pointcut and handler

  @Pointcut("(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener.maybeShowPopup(..)) && " +
    "(target(popupListener) && args(symbolic_e)))")
  void PopupListener_PopupListener_maybeShowPopup(PopupListener popupListener, MouseEvent symbolic_e){};


  /**
   * Reports message 6 after maybeShowPopup returns, with the listener as both ends and its
   * MouseEvent as the only argument.
   */
  @After("PopupListener_PopupListener_maybeShowPopup (popupListener, symbolic_e)")
  public void changePopupListener_PopupListener_maybeShowPopup(PopupListener popupListener, MouseEvent symbolic_e){
    ArrayList args = getArgsList(symbolic_e);
    changeCutState(6, popupListener, popupListener, args);
  };

  
  // ----------------------------------------------------
  // Map: env_PopupListener_mouseReleased -> pointcut and handler
  
  @Pointcut("(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener.mouseReleased(..)) && " +
    "(target(popupListener) && args(symbolic_e)))")
  void env_PopupListener_mouseReleased(PopupListener popupListener, MouseEvent symbolic_e){};
  
  /**
   * The release has no sending object, so source is null and the listener is the target.
   */
  @After("env_PopupListener_mouseReleased (popupListener, symbolic_e)")
  public void changeEnv_PopupListener_mouseReleased(PopupListener popupListener, MouseEvent symbolic_e){
    ArrayList args = getArgsList(symbolic_e);
    changeCutState(22, null, popupListener, args);
  };
  
  // ----------------------------------------------------
    // Map: PopupListener_PopupListener_forbidden -> pointcut and handler
  
  @Pointcut("(execution(void il.ac.lorvitro.cs.s2a.examples.rssnewsticker.PopupListener.forbidden(..)) && " +
    "target(popupListener))")
  void PopupListener_PopupListener_forbidden(PopupListener popupListener){};
  
  /**
   * forbidden carries no arguments, so args is null, and case 25 checks only the listener.
   */
  @After("PopupListener_PopupListener_forbidden (popupListener)")
  public void changePopupListener_PopupListener_forbidden(PopupListener popupListener){
    changeCutState(25, popupListener, popupListener, null);
  };
  
  
  /**
   * Listener slot 0 and event slot 0 index separate tables, one for lifelines and one for
   * variables.
   */
  final static int PopupListener_INST_popupListener = 0;
  
  final static int MouseEvent_arg_symbolic_e = 0;

	/**
	 * Returns the instance created at class load, or throws with the saved initialization failure.
	 */
	public static MSDAspectShowPopup aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_rssnewsticker_aspects_MSDAspectShowPopup",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	private static Throwable ajc$initFailureCause;

	public static MSDAspectShowPopup ajc$perSingletonInstance;

	static {
		// Any Throwable from construction is stored rather than thrown, so it surfaces only when
		// aspectOf is first called.
		try {
			ajc$postClinit();
		} catch (Throwable throwable) {
			ajc$initFailureCause = throwable;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new MSDAspectShowPopup();
	}
}
