/*
 * Monitors a second Ghost/GameControl scenario at runtime. A ghost's slowDown starts a run and
 * binds that ghost, and its next ghostSlowedDown call binds the GameControl. stopFleeing, speedUp,
 * ghostStoppedFleeing and setNormalShape(true) must then follow in that order. Each after-advice
 * reports its event to the inherited changeCutState, and changeActiveMSDCutState moves a run's cut
 * only for events between its bound objects at the expected step. doBindings stores the required
 * argument true as private variable 0, and the setNormalShape case matches against it.
 */
package pacman.aspects;

import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.util.ArrayList;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import pacman.classes.GameControl;
import pacman.classes.Ghost;

/*
  Scenario monitored:
    ghost -> ghost: slowDown()
    ghost -> gameControl: ghostSlowedDown()
    ghost -> ghost: stopFleeing()
    ghost -> ghost: speedUp()
    ghost -> gameControl: ghostStoppedFleeing()
    ghost -> ghost: setNormalShape(exact_shape)   (exact_shape bound to true)
*/

@Aspect 
public class MSDAspectGhostStopsFleeing extends MSDAspect
{
  // Line aliases
  static final int GameControl_INST_gameControl = 0;
  static final int Ghost_INST_ghost = 1;
  /**
   * Index of the single private variable (numberOfVariables is 1), which holds the value the
   * setNormalShape argument must equal.
   */
  static final int boolean_arg_exact_shape0 = 0;

  /**
   * addMinimalEvent takes 2, the method number of slowDown, which starts this scenario. The hot
   * cuts (0,1), (1,3), (1,4) and (2,5) are the cuts at which getActiveMSDCutState files the other
   * messages under HV, and (2,6) is the cut reached after setNormalShape.
   */
  MSDAspectGhostStopsFleeing() {
    addMinimalEvent(2);
    setHotCut(0, 1); 
    setHotCut(1, 3); 
    setHotCut(1, 4); 
    setHotCut(2, 5); 
    setLastCut(2, 6); 
    this.numberOfLifeLines = 2; 
    this.numberOfInstances = 2;
    this.numberOfVariables = 1; 
  }

  /**
   * Only ghostSlowedDown calls made from inside a Ghost match, with the receiving GameControl as
   * target.
   */
  @Pointcut( 
  "(  call(void pacman.classes.GameControl.ghostSlowedDown(..)) " +
  "&& (  target(gameControl) " +
  "   && this(ghost) ) ) ")
  void Ghost_GameControl_ghostSlowedDown(Ghost ghost, GameControl gameControl){}
  
  @After( 
  "Ghost_GameControl_ghostSlowedDown(ghost, gameControl)")
  public void afterGameControlGhostSlowedDown(Ghost ghost, GameControl gameControl){
    changeCutState(MSDAspectGhostStopsFleeing.GameControl_GhostSlowedDown, ghost, gameControl, null);
  }

  /**
   * The executing ghost is both the source and the target of speedUp.
   */
  @Pointcut( 
  "(  execution(void pacman.classes.Ghost.speedUp(..)) " +
  "&& target(ghost) )  ")
  void Ghost_Ghost_speedUp(Ghost ghost){}
  
  @After( 
  "Ghost_Ghost_speedUp(ghost) ")
  public void afterGhostSpeedUp(Ghost ghost){
    changeCutState(MSDAspectGhostStopsFleeing.Ghost_speedUp, ghost, ghost, null);
  }

  @Pointcut( 
  "(  execution(void pacman.classes.Ghost.stopFleeing(..)) " +
  "&& target(ghost) )  ")
  void Ghost_Ghost_stopFleeing(Ghost ghost){}
  
  @After( 
  "Ghost_Ghost_stopFleeing(ghost) ")
  public void afterGhostStopFleeing(Ghost ghost){
    changeCutState(MSDAspectGhostStopsFleeing.Ghost_stopFleeing, ghost, ghost, null);
  }

  @Pointcut( 
  "(  execution(void pacman.classes.Ghost.slowDown(..))  " +
  "&& target(ghost)  )  ")
  void Ghost_Ghost_slowDown(Ghost ghost){}
  
  @After( 
  "Ghost_Ghost_slowDown(ghost) ")
  public void afterGhostSlowDown(Ghost ghost){
    changeCutState(MSDAspectGhostStopsFleeing.Ghost_slowDown, ghost, ghost, null);
  }

  @Pointcut( 
  "(  call(void pacman.classes.GameControl.ghostStoppedFleeing(..)) " +
  "&& ( target(gameControl)      " +
  "   && this(ghost)  )  )")
  void Ghost_GameControl_ghostStoppedFleeing(Ghost ghost, GameControl gameControl){}
  
  @After( 
  "Ghost_GameControl_ghostStoppedFleeing(ghost, gameControl)")
  public void afterGameControlGhostStoppedFleeing(Ghost ghost, GameControl gameControl){
    changeCutState(MSDAspectGhostStopsFleeing.Ghost_GameControl_StoppedFleeing, ghost, gameControl, null);
  }

  /**
   * args(exact_shape0) binds the single boolean parameter, so its value can be compared with the
   * stored variable.
   */
  @Pointcut( 
  "(  execution(void pacman.classes.Ghost.setNormalShape(..)) " +
  "&& (  target(ghost)  " +
  "   && args(exact_shape0) ) )  ")
  void Ghost_Ghost_setNormalShape(Ghost ghost, boolean exact_shape0){}
  
  @After( 
  "Ghost_Ghost_setNormalShape(ghost, exact_shape0)")
  public void afterGhostSetNormalShape(Ghost ghost, boolean exact_shape0){
    // The argument travels as a list, which changeActiveMSDCutState reads back with args.get(0).
    // The other advice passes null, and only the setNormalShape case reads args.
    ArrayList args = getArgsList(exact_shape0);
    changeCutState(MSDAspectGhostStopsFleeing.Ghost_setNormalShape, ghost, ghost, args);
  }

  protected void changeActiveMSDCutState(
    int MSDm, 
    Object sourceObject, 
    Object targetObject, 
    ActiveMSDAspect activeMSD, 
    ArrayList args) 
  {
    boolean unification = false;
    switch(MSDm) {
    // Requires the ghost already bound and the GameControl not yet bound. At (0,1), the first
    // ghostSlowedDown binds the receiving GameControl and moves the cut to (1,2).
    case GameControl_GhostSlowedDown:
      if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceObject) && 
          activeMSD.instancesEquals(GameControl_INST_gameControl, null))
      { 
        unification = true;
        if (activeMSD.isInCut(0, 1)) {
          activeMSD.setLineInstance(GameControl_INST_gameControl, targetObject);
          activeMSD.setCut(1, 2);  
          return;
        } 
      }
      // Later ghostSlowedDown calls between the bound pair are unified without moving the cut, so
      // they go to checkViolation.
      if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceObject) && 
          activeMSD.instancesEquals(GameControl_INST_gameControl, targetObject))
      { 
        unification = true;
      }
      if (!unification) 
        return;
      break;
    case Ghost_setNormalShape:
      if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceObject) && 
          activeMSD.instancesEquals(Ghost_INST_ghost, targetObject))
      { 
         // If variableEquals reports a mismatch, unification stays false and the method returns
         // without any violation check. Only a call whose argument matches the stored value can
         // advance the run or count as out of order.
         boolean unify0 = activeMSD.variableEquals(boolean_arg_exact_shape0, args.get(0));
         if (unify0){
           unification = true;
           // (2,6) is the last cut; break instead of return so that checkViolation and completion
           // run.
           if (activeMSD.isInCut(2, 5)) {
             activeMSD.setCut(2, 6);  
             break;
           } 
         }
      }
      if (!unification) 
        return;
      break;
    case Ghost_GameControl_StoppedFleeing: 
      if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceObject) && 
          activeMSD.instancesEquals(GameControl_INST_gameControl, targetObject))
      { 
        unification = true;
        // Accepted only once speedUp has moved the cut to (1,4).
        if (activeMSD.isInCut(1, 4)) {
          activeMSD.setCut(2, 5); 
          return;
        } 
      }
      if (!unification) 
        return; 
      break;
    case Ghost_speedUp: 
      if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceObject) && 
          activeMSD.instancesEquals(Ghost_INST_ghost, targetObject))
      { 
        unification = true;
        if (activeMSD.isInCut(1, 3)) {
          activeMSD.setCut(1, 4); 
          return;
        } 
      }
      if (!unification) 
        return; 
      break;
    case Ghost_slowDown: 
      // While the ghost line is unbound at (0,0), the first slowDown binds its ghost and moves the
      // cut to (0,1); the GameControl line stays empty until ghostSlowedDown.
      if (activeMSD.instancesEquals(Ghost_INST_ghost, null) && 
          activeMSD.instancesEquals(Ghost_INST_ghost, null))
      { 
        unification = true;
        if (activeMSD.isInCut(0, 0)) {
          activeMSD.setLineInstance(Ghost_INST_ghost, targetObject);
          activeMSD.setCut(0, 1);  
          return;
        } 
      }
      // A repeated slowDown on the bound ghost is unified but is not a step, so it goes to
      // checkViolation.
      if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceObject) && 
          activeMSD.instancesEquals(Ghost_INST_ghost, targetObject))
      { 
        unification = true;
      }
      if (!unification) 
        return; 
      break;
    case Ghost_stopFleeing:
      if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceObject) && 
          activeMSD.instancesEquals(Ghost_INST_ghost, targetObject))
      { 
        unification = true;
        // stopFleeing counts only after the GameControl has been bound and the cut is at (1,2).
        if (activeMSD.isInCut(1, 2)) {
          activeMSD.setCut(1, 3); 
          return;
        } 
      } 
      if (!unification) 
        return; 
      break;
    }
    if (activeMSD.checkViolation()) 
      activeMSD.completion();
  }

  /**
   * This scenario defines no conditions, so every condition number yields false.
   */
  private boolean evaluateCondition(int conditionNumber, ActiveMSDAspect activeMSD) {
    GameControl gameControl = (GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl);
    Ghost ghost = (Ghost) activeMSD.getLineInstance(Ghost_INST_ghost);
    Boolean shape0 = (Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_shape0);
    return false;
  }

  /**
   * Sets the value that the setNormalShape case checks with variableEquals, and that
   * getActiveMSDCutState puts into the expected setNormalShape entry.
   */
  protected void doBindings(ActiveMSDAspect activeMSD) {
    // exact_shape is bound to true
    activeMSD.setPrivateVariable(boolean_arg_exact_shape0, true);
    GameControl gameControl = (GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl);
    Ghost ghost = (Ghost) activeMSD.getLineInstance(Ghost_INST_ghost);
    Boolean shape0 = (Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_shape0);
  }

  /**
   * For each cut, ME receives the next allowed message. Each of the other five messages goes into
   * CV at the cold cuts (0,0) and (1,2), or into HV at the hot cuts. At (2,6) no branch matches
   * and nothing is added.
   */
  protected void getActiveMSDCutState(
    MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV, ActiveMSDAspect activeMSD)
  {
    GameControl gameControl = (GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl);
    Ghost ghost = (Ghost) activeMSD.getLineInstance(Ghost_INST_ghost);
    Boolean exact_shape0 = (Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_shape0);
    
    // These numbers must equal the method-number constants below (1 for speedUp, 23 for
    // setNormalShape, and so on). Within this method, these locals shadow those constants.
    MSDMethod Ghost_speedUp = 
      new MSDMethod(ghost, ghost, 1, null);
    MSDMethod Ghost_slowDown = 
      new MSDMethod(ghost, ghost, 2, null);
    MSDMethod Ghost_GameControl_StoppedFleeing = 
      new MSDMethod(ghost, gameControl, 3, null);
    MSDMethod Ghost_stopFleeing = 
      new MSDMethod(ghost, ghost, 31, null);
    // Built from the stored variable, so the expected entry is setNormalShape called with that
    // value.
    ArrayList shapeArgs = getArgsList(exact_shape0);
    MSDMethod Ghost_setNormalShape = 
      new MSDMethod(ghost, ghost, 23, shapeArgs);
    MSDMethod GameControl_GhostSlowedDown = 
      new MSDMethod(ghost, gameControl, 0, null);
    
    if (activeMSD.isInCut(0, 0)) {
      ME.add(Ghost_slowDown);
      CV.add(
          Ghost_GameControl_StoppedFleeing, 
          Ghost_speedUp, 
          Ghost_setNormalShape, 
          Ghost_stopFleeing, 
          GameControl_GhostSlowedDown);
      return;
    } else if (activeMSD.isInCut(0, 1)) {
      ME.add(GameControl_GhostSlowedDown);
      HV.add(
          Ghost_GameControl_StoppedFleeing, 
          Ghost_speedUp, 
          Ghost_slowDown, 
          Ghost_setNormalShape, 
          Ghost_stopFleeing);
      return;
    } else if (activeMSD.isInCut(1, 2)) {
      ME.add(Ghost_stopFleeing);
      CV.add(
          Ghost_GameControl_StoppedFleeing, 
          Ghost_speedUp, 
          Ghost_slowDown, 
          Ghost_setNormalShape, 
          GameControl_GhostSlowedDown);
      return;
    } else if (activeMSD.isInCut(1, 3)) {
      ME.add(Ghost_speedUp);
      HV.add(
          Ghost_GameControl_StoppedFleeing, 
          Ghost_slowDown, 
          Ghost_setNormalShape, 
          Ghost_stopFleeing, 
          GameControl_GhostSlowedDown);
      return;
    } else if (activeMSD.isInCut(1, 4)) {
      ME.add(Ghost_GameControl_StoppedFleeing);
      HV.add(
          Ghost_speedUp, 
          Ghost_slowDown, 
          Ghost_setNormalShape, 
          Ghost_stopFleeing, 
          GameControl_GhostSlowedDown);
      return;
    } else if (activeMSD.isInCut(2, 5)) {
      ME.add(Ghost_setNormalShape);
      HV.add(
          Ghost_GameControl_StoppedFleeing, 
          Ghost_speedUp, 
          Ghost_slowDown, 
          Ghost_stopFleeing, 
          GameControl_GhostSlowedDown);
      return;
    }
  }

  // Method numbers
  public static final int GameControl_GhostSlowedDown = 0;
  public static final int Ghost_speedUp = 1;
  public static final int Ghost_stopFleeing = 31;
  public static final int Ghost_slowDown = 2;
  public static final int Ghost_GameControl_StoppedFleeing = 3;
  /**
   * These values serve as the switch labels and as the numbers the advice passes to
   * changeCutState, so they must stay distinct.
   */
  public static final int Ghost_setNormalShape = 23;

  /**
   * Returns the single instance, or throws NoAspectBoundException with the stored cause if
   * construction failed.
   */
  public static MSDAspectGhostStopsFleeing aspectOf() {
    if (ajc$perSingletonInstance == null) {
      throw new NoAspectBoundException("pacman_aspects_MSDAspectGhostStopsFleeing", ajc$initFailureCause);
    }
    return ajc$perSingletonInstance;
  }

  public static MSDAspectGhostStopsFleeing ajc$perSingletonInstance;
  private static Throwable ajc$initFailureCause;

  static {
    // A construction failure is stored instead of thrown, so it surfaces only when aspectOf is
    // called.
    try {
      ajc$postClinit();
    } catch (Throwable e) {
      ajc$initFailureCause = e;
    }
  }

  private static void ajc$postClinit() {
    ajc$perSingletonInstance = new MSDAspectGhostStopsFleeing();
  }
}
