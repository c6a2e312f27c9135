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
import pacman.classes.GameModel;
import pacman.classes.Ghost;
import pacman.classes.Player;

/**
 * The <code>MSDAspectPacmanEatsGhost</code> aspect monitors an MSD scenario
 * between four lifelines - the GameControl, Ghost, Player, and GameModel
 * objects.
 * <p>
 * The scenario starts when the GameControl reports a collision to a Ghost.
 * If the ghost is eaten, the GameControl tells the Player to eat the ghost,
 * the Player tells the Ghost it was eaten, and, while the ghost is in state 0,
 * the ghost goes to jail and enters the jail at the GameModel. While the ghost
 * is in state 2, it then leaves the jail and notifies the GameModel that it
 * is leaving the jail.
 * </p>
 * 
 * @see il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect
 * @see pacman.classes.GameControl
 * @see pacman.classes.Player
 * @see pacman.classes.Ghost
 * @see pacman.classes.GameModel
 */
@Aspect
public class MSDAspectPacmanEatsGhost extends MSDAspect {

  /*
   * First pointcut in the MSDAspect.
   */
  @Pointcut(value = "(call(void pacman.classes.GameModel.enteringJail(..)) && (target(gameModel)) && (this(ghost)))", argNames = "ghost,gameModel")
  void Ghost_GameModel_enteringJail(Ghost ghost, GameModel gameModel) {
  }

  /*
   * Advice method changing cut states. Part of MSD "Ghost_GameModel_enteringJail"
   * event pointcut.
   */
  @After(value = "Ghost_GameModel_enteringJail(ghost, gameModel)", argNames = "ghost,gameModel")
  public void changeEnteringJailTransition(Ghost ghost, GameModel gameModel) {
    // @After advice runs whether enteringJail returns normally or throws, so the cut advances
    // either way.
    changeCutState(A_Ghost_GameModel_enteringJail, ghost, gameModel, null);
  }

  /*
   * Second pointcut in the MSDAspect.
   */
  @Pointcut(value = "(call(void pacman.classes.GameModel.leavingJail(..)) && (target(gameModel)) && (this(ghost)))", argNames = "ghost,gameModel")
  void Ghost_GameModel_leavingJail(Ghost ghost, GameModel gameModel) {
  }

  /*
   * Advice method changing cut states. Part of MSD "Ghost_GameModel_leavingJail"
   * event pointcut.
   */
  @After(value = "Ghost_GameModel_leavingJail(ghost, gameModel)", argNames = "ghost,gameModel")
  public void changeLeavingJailTransition(Ghost ghost, GameModel gameModel) {
    changeCutState(A_Ghost_GameModel_leavingJail, ghost, gameModel, null);
  }

  /*
   * Third pointcut in the MSDAspect.
   */
  @Pointcut(value = "(call(void pacman.classes.Ghost.collidedWithPacman(..)) && (target(ghost)) && (this(gameControl)))", argNames = "gameControl,ghost")
  void GameControl_Ghost_collidedWithPacman(GameControl gameControl, Ghost ghost) {
  }

  /*
   * Advice method changing cut states. Part of MSD "GameControl_Ghost_collidedWithPacman"
   * event pointcut.
   */
  @After(value = "GameControl_Ghost_collidedWithPacman(gameControl, ghost)", argNames = "gameControl,ghost")
  public void changeCollidedWithPacmanTransition(GameControl gameControl, Ghost ghost) {
    changeCutState(A_GameControl_Ghost_collidedWithPacman, gameControl, ghost, null);
  }

  /*
   * Fourth pointcut in the MSDAspect.
   */
  @Pointcut(value = "(call(void pacman.classes.Player.eatGhost(..)) && (target(player)) && (this(gameControl)))", argNames = "gameControl,player")
  void GameControl_Player_eatGhost(GameControl gameControl, Player player) {
  }

  /*
   * Advice method changing cut states. Part of MSD "GameControl_Player_eatGhost"
   * event pointcut.
   */
  @After(value = "GameControl_Player_eatGhost(gameControl, player)", argNames = "gameControl,player")
  public void changeEatGhostTransition(GameControl gameControl, Player player) {
    changeCutState(A_GameControl_Player_eatGhost, gameControl, player, null);
  }

  /*
   * Fifth pointcut in the MSDAspect.
   */
  @Pointcut(value = "(execution(void pacman.classes.Ghost.leaveJail(..)) && (target(ghost)))", argNames = "ghost")
  void Ghost_Ghost_leaveJail(Ghost ghost) {
  }

  /*
   * Advice method changing cut states. Part of MSD "Ghost_Ghost_leaveJail" event
   * pointcut.
   */
  @After(value = "Ghost_Ghost_leaveJail(ghost)", argNames = "ghost")
  public void changeLeaveJailTransition(Ghost ghost) {
    // The execution pointcut has no separate caller, so the ghost is passed as both source and
    // target. The leaveJail case requires both to match the Ghost lifeline.
    changeCutState(A_Ghost_Ghost_leaveJail, ghost, ghost, null);
  }

  /*
   * Sixth pointcut in the MSDAspect.
   */
  @Pointcut(value = "(execution(void pacman.classes.Ghost.goToJail(..)) && (target(ghost)))", argNames = "ghost")
  void Ghost_Ghost_goToJail(Ghost ghost) {
  }

  /*
   * Advice method changing cut states. Part of MSD "Ghost_Ghost_goToJail" event
   * pointcut.
   */
  @After(value = "Ghost_Ghost_goToJail(ghost)", argNames = "ghost")
  public void changeGoToJailTransition(Ghost ghost) {
    changeCutState(A_Ghost_Ghost_goToJail, ghost, ghost, null);
  }

  /*
   * Seventh pointcut in the MSDAspect.
   */
  @Pointcut(value = "(call(void pacman.classes.Ghost.eatenByPacman(..)) && (target(ghost)) && (this(player)))", argNames = "player,ghost")
  void Player_Ghost_eatenByPacman(Player player, Ghost ghost) {
  }

  /*
   * Advice method changing cut states. Part of MSD "Player_Ghost_eatenByPacman"
   * event pointcut.
   */
  @After(value = "Player_Ghost_eatenByPacman(player, ghost)", argNames = "player,ghost")
  public void changeEatenByPacmanTransition(Player player, Ghost ghost) {
    changeCutState(A_Player_Ghost_eatenByPacman, player, ghost, null);
  }

  // Cut entities specification
  static final int GameControl_INST_gameControl = 0;
  /**
   * These indexes, with GameControl at 0, are also the positions within the cut tuples.
   */
  static final int Ghost_INST_ghost = 1;
  static final int Player_INST_player = 2;
  static final int GameModel_INST_gameModel = 3;


  // Method entities specification
  // Event methods
  // 1. Ghost_GameModel_enteringJail
  static final int A_Ghost_GameModel_enteringJail = 14;
  
  // 2. Ghost_GameModel_leavingJail
  static final int A_Ghost_GameModel_leavingJail = 15;
  
  // 3. GameControl_Ghost_collidedWithPacman
  static final int A_GameControl_Ghost_collidedWithPacman = 36;
  
  // 4. GameControl_Player_eatGhost
  static final int A_GameControl_Player_eatGhost = 21;
  
  // Self-call methods
  // 5. Ghost_Ghost_leaveJail
  static final int A_Ghost_Ghost_leaveJail = 11;
  
  // 6. Ghost_Ghost_goToJail
  static final int A_Ghost_Ghost_goToJail = 24;

  // 7. Player_Ghost_eatenByPacman
  static final int A_Player_Ghost_eatenByPacman = 26;


  /**
   * This is set when creating the singleton fails in the static initializer, and aspectOf reports
   * it as the cause.
   */
  private static Throwable ajc$initFailureCause;
  public static MSDAspectPacmanEatsGhost ajc$perSingletonInstance;

  static {
    // A construction failure is caught so that class loading still succeeds. The instance then
    // stays null and hasAspect returns false.
    try {
      ajc$postClinit();
    } catch (Throwable e) {
      ajc$initFailureCause = e;
    }
  }


  /** Specifies an MSD scenario for the game pacman. */
  MSDAspectPacmanEatsGhost() {

    // The collision opens the scenario. Its case is the only one that advances from the initial
    // cut (0,0,0,0).
    addMinimalEvent(A_GameControl_Ghost_collidedWithPacman);

    // Each cut lists one position per lifeline, in the order of the INST indexes: GameControl,
    // Ghost, Player, GameModel. For example, eatGhost moves GameControl from 1 to 2 and Player
    // from 0 to 1, so (1,2,0,0) becomes (2,2,1,0). The cuts marked hot here are the ones
    // getActiveMSDCutState answers with HV. The cuts (0,0,0,0), (1,1,0,0), (2,4,2,0) and (2,7,2,1)
    // are not listed, so they stay cold: (1,1,0,0) waits on the cold condition ghost.isEaten().
    setHotCut(2, 6, 2, 1);
    setHotCut(2, 5, 2, 0);
    setHotCut(2, 3, 2, 0);
    setHotCut(1, 2, 0, 0);
    setHotCut(2, 8, 2, 1);
    setHotCut(2, 2, 1, 0);
    setLastCut(2, 9, 2, 2);

    // Four lifelines match the INST indexes 0 to 3. There are no variables, so doBindings only
    // reads the lifelines.
    numberOfLifeLines = 4;
    
    numberOfInstances = 4;
    
    numberOfVariables = 0;
  }

  /**
   * Advances the cut of an active MSD according to the event method that
   * occurred.
   * 
   * @param messageId Identifier of the event method that occurred.
   * @param sourceInstance Instance from which the event method was called.
   * @param targetInstance Instance on which the event method was called.
   * @param activeMSD Active aspect instance to be handled.
   * @param args Arguments passed.
   */
  @Override
  protected void changeActiveMSDCutState(
    int messageId,
    Object sourceInstance,
    Object targetInstance,
    ActiveMSDAspect activeMSD, ArrayList args) {

    boolean metCut = false;

    switch (messageId) {

      case A_Ghost_Ghost_leaveJail:
        if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceInstance) && activeMSD.instancesEquals(Ghost_INST_ghost, targetInstance)) {
          metCut = true;
          if (activeMSD.isInCut(2, 7, 2, 1)) {
            activeMSD.setCut(2, 8, 2, 1);
            // A matched step taken in the expected cut returns here and skips the checkViolation
            // call at the end. Only cases that break reach that call.
            return;
          }
        }
        // Events whose source and target are not the lifelines bound in this active MSD are
        // ignored. A matching event outside the expected cut sets metCut, breaks and reaches
        // checkViolation.
        if (!metCut)
          return;
        break;

      case A_Ghost_GameModel_enteringJail:
        // The GameModel lifeline is compared with null, so this branch applies only while it is
        // unbound. The first enteringJail from the bound ghost binds its target as the GameModel.
        if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceInstance) && activeMSD.instancesEquals(GameModel_INST_gameModel, null)) {
          metCut = true;
          if (activeMSD.isInCut(2, 5, 2, 0)) {
            activeMSD.setLineInstance(GameModel_INST_gameModel, targetInstance);

            // Ghost moves from 5 to 6 and GameModel from 0 to 1. Condition 1 then moves Ghost to 7
            // only if ghost.state is 2. Otherwise the hot (2,6,2,1) stays and the break leads to
            // checkViolation.
            activeMSD.setCut(2, 6, 2, 1);
            // cross the condition immediately if possible
            if (evaluateCondition(1, activeMSD)) {
              activeMSD.setCut(2, 7, 2, 1);
              return;
            }
            break;
          }
        }
        // Once the GameModel is bound, a matching enteringJail in any other cut only sets metCut
        // and falls through to checkViolation.
        if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceInstance) && activeMSD.instancesEquals(GameModel_INST_gameModel, targetInstance)) {
          metCut = true;
        }
        if (!metCut)
          return;
        break;

      case A_Ghost_GameModel_leavingJail:
        if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceInstance) && activeMSD.instancesEquals(GameModel_INST_gameModel, targetInstance)) {
          metCut = true;
          if (activeMSD.isInCut(2, 8, 2, 1)) {
            // Reaching the last cut (2,9,2,2) breaks rather than returns, so checkViolation and
            // completion run for it.
            activeMSD.setCut(2, 9, 2, 2);
            break;
          }
        }
        if (!metCut)
          return;
        break;

      case A_GameControl_Player_eatGhost:
        if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceInstance) && activeMSD.instancesEquals(Player_INST_player, null)) {
          metCut = true;
          if (activeMSD.isInCut(1, 2, 0, 0)) {
            activeMSD.setLineInstance(Player_INST_player, targetInstance);

            activeMSD.setCut(2, 2, 1, 0);
            return;
          }
        }
        if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceInstance) && activeMSD.instancesEquals(Player_INST_player, targetInstance)) {
          metCut = true;
        }
        if (!metCut)
          return;
        break;

      case A_Ghost_Ghost_goToJail:
        if (activeMSD.instancesEquals(Ghost_INST_ghost, sourceInstance) && activeMSD.instancesEquals(Ghost_INST_ghost, targetInstance)) {
          metCut = true;
          if (activeMSD.isInCut(2, 4, 2, 0)) {
            activeMSD.setCut(2, 5, 2, 0);
            return;
          }
        }
        if (!metCut)
          return;
        break;

      case A_Player_Ghost_eatenByPacman:
        if (activeMSD.instancesEquals(Player_INST_player, sourceInstance) && activeMSD.instancesEquals(Ghost_INST_ghost, targetInstance)) {
          metCut = true;
          if (activeMSD.isInCut(2, 2, 1, 0)) {
            // Condition 9 needs ghost.state 0 to move Ghost from 3 to 4. Otherwise the cut stays
            // at the hot (2,3,2,0).
            activeMSD.setCut(2, 3, 2, 0);
            // cross the condition immediately if possible
            if (evaluateCondition(9, activeMSD)) {
              activeMSD.setCut(2, 4, 2, 0);
              return;
            }
            break;
          }
        }
        if (!metCut)
          return;
        break;

      case A_GameControl_Ghost_collidedWithPacman:
        // Both lifelines are compared with null, so only an active MSD with nothing bound yet can
        // start here. It binds the caller as GameControl and the callee as Ghost.
        if (activeMSD.instancesEquals(Ghost_INST_ghost, null) && activeMSD.instancesEquals(GameControl_INST_gameControl, null)) {
          metCut = true;
          if (activeMSD.isInCut(0, 0, 0, 0)) {
            activeMSD.setLineInstance(Ghost_INST_ghost, targetInstance);
            activeMSD.setLineInstance(GameControl_INST_gameControl, sourceInstance);
    
            // Condition 4 is ghost.isEaten(). If it is false, the cut stays at the cold (1,1,0,0)
            // and the break reaches checkViolation, which ends the copy.
            activeMSD.setCut(1, 1, 0, 0);
            // cross the condition immediately if possible
            if (evaluateCondition(4, activeMSD)) {
              activeMSD.setCut(1, 2, 0, 0);
              return;
            }
            break;
          }
        }
        if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceInstance) && activeMSD.instancesEquals(Ghost_INST_ghost, targetInstance)) {
          metCut = true;
        }
        if (!metCut)
          return;
        break;

      default:
        break;
    }

    // This is reached after the last-cut step, after a failed condition, or after a bound event
    // arrives out of order.
    if (activeMSD.checkViolation())
      activeMSD.completion();
  }


  /**
   * Evaluating truth value of current conditions.
   * 
   * @param conditionNumber Number of condition(s) to be evaluated.
   * @return true, if condition(s) hold, false otherwise.
   */
  private boolean evaluateCondition(
    int conditionNumber,
    ActiveMSDAspect activeMSD) {

    // The conditions read only ghost, which the collision binds before any condition is evaluated.
    GameControl gameControl = (GameControl)activeMSD.getLineInstance(GameControl_INST_gameControl);
    Ghost ghost = (Ghost)activeMSD.getLineInstance(Ghost_INST_ghost);
    Player player = (Player)activeMSD.getLineInstance(Player_INST_player);
    GameModel gameModel = (GameModel)activeMSD.getLineInstance(GameModel_INST_gameModel);

    switch (conditionNumber) {

      case 1:
        if (ghost.state == 2)
          return true;
        return false;

      case 4:
        return ghost.isEaten();

      case 9:
        if (ghost.state == 0)
          return true;
        return false;
    }

    // Condition numbers other than 1, 4 and 9 evaluate to false.
    return false;
  }


  /**
   * Reads the lifeline instances of the active MSD; this scenario has no
   * variables to bind.
   * 
   * @param activeMSD Active aspect to be handled.
   */
  @Override
  protected void doBindings(ActiveMSDAspect activeMSD) {

    GameControl gameControl = (GameControl)activeMSD.getLineInstance(GameControl_INST_gameControl);
    Ghost ghost = (Ghost)activeMSD.getLineInstance(Ghost_INST_ghost);
    Player player = (Player)activeMSD.getLineInstance(Player_INST_player);
    GameModel gameModel = (GameModel)activeMSD.getLineInstance(GameModel_INST_gameModel);

  }

  /**
   * Collects the methods relevant to the current cut of the active MSD.
   * 
   * @param ME Receives the method enabled in the current cut.
   * @param EE Not used by this scenario.
   * @param CV Receives the methods that would cause a cold violation.
   * @param HV Receives the methods that would cause a hot violation.
   * @param activeMSD The active aspect whose cut is examined.
   */
  @Override
  protected void getActiveMSDCutState(
    MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV, ActiveMSDAspect activeMSD) {

    GameControl gameControl = (GameControl)activeMSD.getLineInstance(GameControl_INST_gameControl);
    Ghost ghost = (Ghost)activeMSD.getLineInstance(Ghost_INST_ghost);
    Player player = (Player)activeMSD.getLineInstance(Player_INST_player);
    GameModel gameModel = (GameModel)activeMSD.getLineInstance(GameModel_INST_gameModel);

    MSDMethod MSDm0 = new MSDMethod(gameControl, ghost, A_GameControl_Ghost_collidedWithPacman, null);
    MSDMethod MSDm1 = new MSDMethod(ghost, gameModel, A_Ghost_GameModel_leavingJail, null);
    MSDMethod MSDm2 = new MSDMethod(player, ghost, A_Player_Ghost_eatenByPacman, null);
    MSDMethod MSDm3 = new MSDMethod(ghost, ghost, A_Ghost_Ghost_leaveJail, null);
    MSDMethod MSDm4 = new MSDMethod(ghost, gameModel, A_Ghost_GameModel_enteringJail, null);
    MSDMethod MSDm5 = new MSDMethod(ghost, ghost, A_Ghost_Ghost_goToJail, null);
    MSDMethod MSDm6 = new MSDMethod(gameControl, player, A_GameControl_Player_eatGhost, null);

    // Cut 0
    if (activeMSD.isInCut(0, 0, 0, 0)) {
      // Each cut offers exactly one enabled method. Every other method of the scenario counts as a
      // cold violation in cold cuts and as a hot violation in hot ones.
      ME.add(MSDm0);
      CV.add(MSDm5, MSDm3, MSDm4, MSDm1, MSDm6, MSDm2);
    }
    // Cut 1
    else if (activeMSD.isInCut(1, 2, 0, 0)) {
      ME.add(MSDm6);
      HV.add(MSDm5, MSDm3, MSDm4, MSDm1, MSDm0, MSDm2);
    }
    // Cut 2
    else if (activeMSD.isInCut(2, 2, 1, 0)) {
      ME.add(MSDm2);
      HV.add(MSDm5, MSDm3, MSDm4, MSDm1, MSDm0, MSDm6);
    }
    // Cut 3
    else if (activeMSD.isInCut(2, 4, 2, 0)) {
      ME.add(MSDm5);
      CV.add(MSDm3, MSDm4, MSDm1, MSDm0, MSDm6, MSDm2);
    }
    // Cut 4
    else if (activeMSD.isInCut(2, 5, 2, 0)) {
      ME.add(MSDm4);
      HV.add(MSDm5, MSDm3, MSDm1, MSDm0, MSDm6, MSDm2);
    }
    // Cut 5
    else if (activeMSD.isInCut(2, 7, 2, 1)) {
      ME.add(MSDm3);
      CV.add(MSDm5, MSDm4, MSDm1, MSDm0, MSDm6, MSDm2);
    }
    // Cut 6
    else if (activeMSD.isInCut(2, 8, 2, 1)) {
      ME.add(MSDm1);
      HV.add(MSDm5, MSDm3, MSDm4, MSDm0, MSDm6, MSDm2);
    }
  }


  /**
   * Factory method.
   * 
   * @return The single instance of this aspect type in the system.
   */
  public static MSDAspectPacmanEatsGhost aspectOf() {
    // This is null only when construction in the static initializer threw.
    if (ajc$perSingletonInstance == null) {
      throw new NoAspectBoundException("pacman_aspects_MSDAspectPacmanEatsGhost", ajc$initFailureCause);
    }
    return ajc$perSingletonInstance;
  }

  public static boolean hasAspect() {
    return ajc$perSingletonInstance != null;
  }

  private static void ajc$postClinit() {
    ajc$perSingletonInstance = new MSDAspectPacmanEatsGhost();
  }
}
