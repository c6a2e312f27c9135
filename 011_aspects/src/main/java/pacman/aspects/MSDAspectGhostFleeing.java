/*
 * Monitors one ordered message scenario between a GameControl and a Ghost at runtime. After-advice
 * on five join points reports each event, with its source and target, to the inherited
 * changeCutState. changeActiveMSDCutState moves a run's cut only for events between the run's
 * bound objects, taken in the expected order. The first pacmanAtePowerup binds both lifelines and
 * is admitted only when the ghost's state is nonzero; slowDown, ghostSlowedDown, stopFleeing and
 * ghostStoppedFleeing must then follow. getActiveMSDCutState reports, per cut, the next allowed
 * message and which others count as cold or hot violations.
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
    gameControl -> ghost: pacmanAtePowerup()   (only while ghost.state != 0)
    ghost -> ghost: slowDown()
    ghost -> gameControl: ghostSlowedDown()
    ghost -> ghost: stopFleeing()
    ghost -> gameControl: ghostStoppedFleeing()
*/

@Aspect 
public class MSDAspectGhostFleeing extends MSDAspect
{
  // Line aliases
  static final int GameControl_INST_gameControl = 0;
  /**
   * Indexes into an active run's lifeline slots; getLineInstance, setLineInstance and
   * instancesEquals take these indexes rather than objects.
   */
  static final int Ghost_INST_ghost = 1;

  /**
   * addMinimalEvent takes 6, the method number of pacmanAtePowerup, which is the scenario's first
   * message. The hot cuts (1,2), (1,3) and (2,5) are exactly the cuts at which
   * getActiveMSDCutState files the other messages under HV instead of CV. (3,6) is the cut reached
   * after ghostStoppedFleeing.
   */
  MSDAspectGhostFleeing() {
    addMinimalEvent(6);
    setHotCut(1, 3); 
    setHotCut(1, 2); 
    setHotCut(2, 5); 
    setLastCut(3, 6); 
    this.numberOfLifeLines = 2; 
    this.numberOfInstances = 2;
    this.numberOfVariables = 0; 
  }

  /**
   * A call join point, so this(ghost) binds the caller: only ghostSlowedDown calls made from code
   * running in a Ghost match, with the receiving GameControl as target.
   */
  @Pointcut( 
  "(  call(void pacman.classes.GameControl.ghostSlowedDown(..)) " +
  "&& (  target(gameControl) " +
  "   && this(ghost) ) ) ")
  void Ghost_GameControl_ghostSlowedDown(Ghost ghost, GameControl gameControl){}
  
  @After( 
  "Ghost_GameControl_ghostSlowedDown(ghost, gameControl)")
  public void afterGameControlGhostSlowedDown(Ghost ghost, GameControl gameControl){
    // @After is after-finally advice, so the event is reported even if the call throws; null means
    // no arguments are tracked for this message.
    changeCutState(MSDAspectGhostFleeing.GameControl_GhostSlowedDown, ghost, gameControl, null);
  }

  /**
   * An execution join point with target(ghost), so the ghost running stopFleeing is both the
   * source and the target of the reported event.
   */
  @Pointcut( 
  "(  execution(void pacman.classes.Ghost.stopFleeing(..)) " +
  "&& target(ghost) )  ")
  void Ghost_Ghost_stopFleeing(Ghost ghost){}
  
  @After( 
  "Ghost_Ghost_stopFleeing(ghost) ")
  public void afterGhostStopFleeing(Ghost ghost){
    changeCutState(MSDAspectGhostFleeing.Ghost_stopFleeing, ghost, ghost, null);
  }

  @Pointcut( 
  "(  execution(void pacman.classes.Ghost.slowDown(..))  " +
  "&& target(ghost)  )  ")
  void Ghost_Ghost_slowDown(Ghost ghost){}
  
  @After( 
  "Ghost_Ghost_slowDown(ghost) ")
  public void afterGhostSlowDown(Ghost ghost){
    changeCutState(MSDAspectGhostFleeing.Ghost_slowDown, ghost, ghost, null);
  }

  @Pointcut( 
  "(  call(void pacman.classes.GameControl.ghostStoppedFleeing(..)) " +
  "&& ( target(gameControl)      " +
  "   && this(ghost)  )  )")
  void Ghost_GameControl_ghostStoppedFleeing(Ghost ghost, GameControl gameControl){}
  
  @After( 
  "Ghost_GameControl_ghostStoppedFleeing(ghost, gameControl)")
  public void afterGameControlGhostStoppedFleeing(Ghost ghost, GameControl gameControl){
    changeCutState(MSDAspectGhostFleeing.Ghost_GameControl_StoppedFleeing, ghost, gameControl, null);
  }

  /**
   * Reverse direction to the other call pointcuts: the caller must be a GameControl and the
   * receiver a Ghost, passed on as source and target in that order.
   */
  @Pointcut( 
  " (  call(void pacman.classes.Ghost.pacmanAtePowerup(..))   " +
  "&& (  target(ghost)  " +
  "   && this(gameControl)  )  )" )
  void GameControl_Ghost_pacmanAtePowerup(GameControl gameControl, Ghost ghost){}
  
  @After( 
  "GameControl_Ghost_pacmanAtePowerup(gameControl, ghost)")
    public void afterGhostPacmanAtePowerup(GameControl gameControl, Ghost ghost){
    changeCutState(MSDAspectGhostFleeing.GameControl_Ghost_pacmanAtePowerup, gameControl, ghost, null);
  }

  /**
   * Each case first checks that the event's objects match this run's bound lifelines; if not,
   * unification stays false and the method returns with no effect. A match at the cut just before
   * this message advances the cut and returns. A match at any other cut breaks out to
   * checkViolation, whose result decides whether completion is called.
   */
  protected void changeActiveMSDCutState(
    int MSDm, Object sourceObject, Object targetObject, 
    ActiveMSDAspect activeMSD, ArrayList args) 
  {
    boolean unification = false;
    switch(MSDm) {
    case GameControl_GhostSlowedDown:
      if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceObject) && 
          activeMSD.instancesEquals(GameControl_INST_gameControl, targetObject))
      { 
        unification = true;
        // Expected only right after slowDown: from (1,3) this moves to (2,4); from any other cut
        // it drops to the violation check.
        if (activeMSD.isInCut(1, 3)) {
          activeMSD.setCut(2, 4);  
          return;
        } 
      }
      if (!unification) 
        return;
      break;
    case GameControl_Ghost_pacmanAtePowerup:
    
      // Both lifelines still unbound means this run has not started, so the first pacmanAtePowerup
      // binds the receiving ghost and the calling GameControl.
      if (activeMSD.instancesEquals(Ghost_INST_ghost, null) && 
          activeMSD.instancesEquals(GameControl_INST_gameControl, null) )
      {
        unification = true;
        if (activeMSD.isInCut(0, 0)) {
          activeMSD.setLineInstance(Ghost_INST_ghost, targetObject);
          activeMSD.setLineInstance(GameControl_INST_gameControl, sourceObject);
          activeMSD.setCut(1, 1);
          // The lines must be set first, because evaluateCondition reads the ghost from its
          // lifeline. If ghost.state is 0, the cut stays at (1,1); the objects now match, so the
          // next check sets unification and control reaches checkViolation.
          if (evaluateCondition(c5, activeMSD)) {
            activeMSD.setCut(1, 2);  
            return;
          } 
        } 
      }
      // A later pacmanAtePowerup between the already bound pair is unified but does not move the
      // cut.
      if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceObject) &&
          activeMSD.instancesEquals(Ghost_INST_ghost, targetObject))
      {
        unification = true;
      }
      if (!unification) 
        return; 
      break;
    case Ghost_stopFleeing: 
      // Both checks use the ghost line because stopFleeing is a message from the ghost to itself.
      if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceObject) && 
          activeMSD.instancesEquals(Ghost_INST_ghost, targetObject))
      {  
        unification = true;
        if (activeMSD.isInCut(2, 4)) {
          activeMSD.setCut(2, 5); 
          return;
        } 
      } 
      if (!unification) 
        return;
      break;
    case Ghost_slowDown:  
      if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceObject) && 
          activeMSD.instancesEquals(Ghost_INST_ghost, targetObject))
      { 
        unification = true;
        if (activeMSD.isInCut(1, 2)) {
          activeMSD.setCut(1, 3); 
          return;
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
        // (3,6) is the cut given to setLastCut; break instead of return so that checkViolation and
        // completion still run after this last step.
        if (activeMSD.isInCut(2, 5)) {
          activeMSD.setCut(3, 6); 
          break;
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
   * Only c5 is defined, and it is true when the bound ghost's state field is nonzero; any other
   * condition number yields false.
   */
  private boolean evaluateCondition(int conditionNumber, ActiveMSDAspect activeMSD) {
    GameControl gameControl = (GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl);
    Ghost ghost = (Ghost) activeMSD.getLineInstance(Ghost_INST_ghost);
    
    switch(conditionNumber) {
    case c5:
      if (ghost.state != 0) { return true; } else { return false; } 
    default:
      return false;
    }
  }

  /**
   * This scenario has no private variables (numberOfVariables is 0), so there is nothing to bind
   * here.
   */
  protected void doBindings(ActiveMSDAspect activeMSD) {
    GameControl gameControl = (GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl);
    Ghost ghost = (Ghost) activeMSD.getLineInstance(Ghost_INST_ghost);
  }

  /**
   * For the current cut, ME gets the single message allowed next, and every other scenario message
   * goes into CV at the cold cuts (0,0) and (2,4), or into HV at the hot cuts. At (1,1) or (3,6)
   * no branch matches and the sets are left as they are.
   */
  protected void getActiveMSDCutState(
    MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV, ActiveMSDAspect activeMSD)
  {
    GameControl gameControl = (GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl);
    Ghost ghost = (Ghost) activeMSD.getLineInstance(Ghost_INST_ghost);
    
    // These numbers must equal the method-number constants below so the entries describe the
    // messages that changeActiveMSDCutState switches on. Within this method, these locals shadow
    // those constants.
    MSDMethod Ghost_slowDown = 
      new MSDMethod(ghost, ghost, 2, null);
    MSDMethod GameControl_Ghost_pacmanAtePowerup = 
      new MSDMethod(gameControl, ghost, 6, null);
    MSDMethod Ghost_GameControl_StoppedFleeing = 
      new MSDMethod(ghost, gameControl, 3, null);
    MSDMethod Ghost_stopFleeing =
      new MSDMethod(ghost, ghost, 31, null);
    MSDMethod GameControl_GhostSlowedDown = 
      new MSDMethod(ghost, gameControl, 0, null);
    
    if (activeMSD.isInCut(0, 0)) {
      ME.add(GameControl_Ghost_pacmanAtePowerup);
      CV.add(
          GameControl_GhostSlowedDown, 
          Ghost_slowDown,  
          Ghost_GameControl_StoppedFleeing, 
          Ghost_stopFleeing); 
      return;
    } else if (activeMSD.isInCut(1, 2)) {
      ME.add(Ghost_slowDown);
      HV.add( 
          GameControl_GhostSlowedDown,
          GameControl_Ghost_pacmanAtePowerup, 
          Ghost_GameControl_StoppedFleeing, 
          Ghost_stopFleeing);
      return;
    } else if (activeMSD.isInCut(1, 3)) {
      ME.add(GameControl_GhostSlowedDown);
      HV.add(   
          GameControl_Ghost_pacmanAtePowerup, 
          Ghost_slowDown,
          Ghost_GameControl_StoppedFleeing, 
          Ghost_stopFleeing);
      return;
    } else if (activeMSD.isInCut(2, 4)) {
      ME.add(Ghost_stopFleeing);
      CV.add(
          GameControl_GhostSlowedDown,
          GameControl_Ghost_pacmanAtePowerup, 
          Ghost_slowDown, 
          Ghost_GameControl_StoppedFleeing);
      return;
    } else if (activeMSD.isInCut(2, 5)) {
      ME.add(Ghost_GameControl_StoppedFleeing);
      HV.add(    
          GameControl_GhostSlowedDown,
          GameControl_Ghost_pacmanAtePowerup,        
          Ghost_slowDown,
          Ghost_stopFleeing);
      return;
    }
  }

  // Method numbers
  public static final int Ghost_slowDown = 2;
  /**
   * These values are the switch labels in changeActiveMSDCutState and the numbers the advice
   * passes to changeCutState, so they must stay distinct.
   */
  public static final int GameControl_Ghost_pacmanAtePowerup = 6; 
  public static final int Ghost_GameControl_StoppedFleeing = 3;
  public static final int Ghost_stopFleeing = 31;
  public static final int GameControl_GhostSlowedDown = 0;
  // Condition numbers
  private static final int c5 = 5;

  /**
   * Returns the single instance, or throws NoAspectBoundException carrying the stored cause if the
   * static initializer failed.
   */
  public static MSDAspectGhostFleeing aspectOf() {
    if (ajc$perSingletonInstance == null) {
      throw new NoAspectBoundException("pacman_aspects_MSDAspectGhostFleeing", ajc$initFailureCause);
    }
    return ajc$perSingletonInstance;
  }

  public static MSDAspectGhostFleeing ajc$perSingletonInstance;
  private static Throwable ajc$initFailureCause;

  static {
    // Any Throwable from construction is kept rather than rethrown, so class loading succeeds and
    // the failure surfaces later in aspectOf.
    try {
      ajc$postClinit();
    } catch (Throwable e) {
      ajc$initFailureCause = e;
    }
  }

  private static void ajc$postClinit() {
    ajc$perSingletonInstance = new MSDAspectGhostFleeing();
  }
}
