/*
 * Tracks a four-step scenario across GameControl, GameModel and Player calls. The steps are
 * gameOver, then checkHighScore, then getHighScore, then setHighScore. Each AspectJ after-advice
 * passes a fixed event id, the caller, the target and any argument to changeCutState.
 * changeActiveMSDCutState switches on those same ids. It matches the objects against the instances
 * the run has bound so far, moves a three-part cut forward, and then runs checkViolation.
 * evaluateCondition gates two of the steps on field checks. getActiveMSDCutState lists, for the
 * current cut, the event expected next and the events that would break the run. One instance is
 * built in the static initializer and returned by aspectOf.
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
import pacman.classes.GameModel;
import pacman.classes.Player;

@Aspect
public class MSDAspectHighScoresUpdate extends MSDAspect {

  /**
   * Slot indexes into a run's bound instances. The values 0 to 2 match numberOfInstances = 3,
   * which the constructor sets.
   */
  static final int GameControl_INST_gameControl = 0;

  static final int GameModel_INST_gameModel = 1;

  static final int Player_INST_player = 2;

  /**
   * Slot for the captured setHighScore argument. It shares the value 0 with
   * GameControl_INST_gameControl but is read through getPrivateVariable, not getLineInstance.
   */
  static final int int_arg_symbolic_score = 0;

  /**
   * If building the singleton throws, the cause is kept here so aspectOf can attach it to
   * NoAspectBoundException, and the static initializer itself completes.
   */
  private static Throwable initFailureCause;

  public static MSDAspectHighScoresUpdate perSingletonInstance;

  static {
    try {
      postClinit();
    }
    catch (Throwable exc) {
      initFailureCause = exc;
    }
  }

  MSDAspectHighScoresUpdate() {
    // Event 13, which afterGameOver sends, is registered as the minimal event. Cuts (1,1,0),
    // (2,2,1) and (2,4,3) are declared hot and (2,5,4) last, and these are the tuples
    // changeActiveMSDCutState moves through.
    addMinimalEvent(13);
    setHotCut(2, 4, 3);
    setHotCut(1, 1, 0);
    setHotCut(2, 2, 1);
    setLastCut(2, 5, 4);
    numberOfLifeLines = 3;
    numberOfInstances = 3;
    numberOfVariables = 1;
  }

  @Pointcut(value = "(call(void pacman.classes.GameModel.setHighScore(..)) && (target(gameModel) && (this(player) && args(symbolic_score))))", argNames = "player,gameModel,symbolic_score")
  void Player_GameModel_setHighScore(Player player, GameModel gameModel, Object symbolic_score) {
  }

  @After(value = "Player_GameModel_setHighScore(player, gameModel, symbolic_score)", argNames = "player,gameModel,symbolic_score")
  public void afterSetHighScore(Player player, GameModel gameModel, Object symbolic_score) {
    // The score is wrapped so that case 30 can take it back out with args.get(0).
    ArrayList args = getArgsList(symbolic_score);
    changeCutState(30, player, gameModel, args);
  }

  @Pointcut(value = "(call(void pacman.classes.GameModel.gameOver(..)) && (target(gameModel) && this(gameControl)))", argNames = "gameControl,gameModel")
  void GameControl_GameModel_gameOver(GameControl gameControl, GameModel gameModel) {
  }

  @After(value = "GameControl_GameModel_gameOver(gameControl, gameModel)", argNames = "gameControl,gameModel")
  public void afterGameOver(GameControl gameControl, GameModel gameModel) {
    // No argument is captured, so args is null, and case 13 never reads it.
    changeCutState(13, gameControl, gameModel, null);
  }

  @Pointcut(value = "(call(int pacman.classes.GameModel.getHighScore(..)) && (target(gameModel) && this(player)))", argNames = "player,gameModel")
  void Player_GameModel_getHighScore(Player player, GameModel gameModel) {
  }

  @After(value = "Player_GameModel_getHighScore(player, gameModel)", argNames = "player,gameModel")
  public void afterGetHighScore(Player player, GameModel gameModel) {
    changeCutState(4, player, gameModel, null);
  }

  @Pointcut(value = "(call(void pacman.classes.Player.checkHighScore(..)) && (target(player) && this(gameControl)))", argNames = "gameControl,player")
  void GameControl_Player_checkHighScore(GameControl gameControl, Player player) {
  }

  @After(value = "GameControl_Player_checkHighScore(gameControl, player)", argNames = "gameControl,player")
  public void afterCheckHighScore(GameControl gameControl, Player player) {
    changeCutState(28, gameControl, player, null);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  protected void changeActiveMSDCutState(int MSDm, Object sourceObject, Object targetObject, ActiveMSDAspect activeMSD, ArrayList args) {
    // Only a case that matches bound or still-unbound slots sets unification. A call that matches
    // none returns before the violation check, so calls between unrelated objects leave the run
    // unchanged.
    boolean unification = false;
    switch (MSDm) {
    case 4:
      if (activeMSD.instancesEquals(Player_INST_player, sourceObject) && activeMSD.instancesEquals(GameModel_INST_gameModel, targetObject)) {
        unification = true;
        if (activeMSD.isInCut(2, 2, 1)) {
          activeMSD.setCut(2, 3, 2);
          // Condition 4 holds when player.m_score exceeds gameModel.m_highScore. A score of 1200
          // against a high score of 1000 moves the cut to (2,4,3), where setHighScore is expected.
          // A score of 900 leaves the cut at (2,3,2) and falls through to the violation check.
          if (evaluateCondition(4, activeMSD)) {
            activeMSD.setCut(2, 4, 3);
            return;
          }
          break;
        }
      }
      if (!unification) {
        return;
      }

      break;

    case 13:
      // Both slots still null means nothing is bound yet. At (0,0,0) the call binds its target and
      // caller and moves the cut to (1,1,0).
      if (activeMSD.instancesEquals(GameModel_INST_gameModel, null) && activeMSD.instancesEquals(GameControl_INST_gameControl, null)) {
        unification = true;
        if (activeMSD.isInCut(0, 0, 0)) {
          activeMSD.setLineInstance(GameModel_INST_gameModel, targetObject);
          activeMSD.setLineInstance(GameControl_INST_gameControl, sourceObject);
          activeMSD.setCut(1, 1, 0);
          // Condition 2 needs gameModel.m_state == 2. Otherwise the cut stays at hot cut (1,1,0)
          // and the violation check runs.
          if (evaluateCondition(2, activeMSD)) {
            activeMSD.setCut(1, 2, 0);
            return;
          }
          break;
        }
      }
      // A later gameOver between the already bound pair only marks unification. The cut does not
      // move, but the violation check still runs.
      if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceObject) && activeMSD.instancesEquals(GameModel_INST_gameModel, targetObject)) {
        unification = true;
      }
      if (!unification) {
        return;
      }

      break;

    case 28:
      // The Player slot is filled from the call's target, and only once the run has reached
      // (1,2,0).
      if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceObject) && activeMSD.instancesEquals(Player_INST_player, null)) {
        unification = true;
        if (activeMSD.isInCut(1, 2, 0)) {
          activeMSD.setLineInstance(Player_INST_player, targetObject);
          activeMSD.setCut(2, 2, 1);
          return;
        }
      }
      if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceObject) && activeMSD.instancesEquals(Player_INST_player, targetObject)) {
        unification = true;
      }
      if (!unification) {
        return;
      }

      break;

    case 30:
      if (activeMSD.instancesEquals(Player_INST_player, sourceObject) && activeMSD.instancesEquals(GameModel_INST_gameModel, targetObject)) {
        unification = true;
        if (activeMSD.isInCut(2, 4, 3)) {
          // The stored score is later read back with an Integer cast. Setting it moves the run to
          // (2,5,4), the cut declared last in the constructor.
          activeMSD.setPrivateVariable(int_arg_symbolic_score, args.get(0));
          activeMSD.setCut(2, 5, 4);
          break;
        }
      }
      if (!unification) {
        return;
      }

      break;
    }
    // Runs for every matched event that did not return early, including ones that left the cut
    // unchanged.
    if (activeMSD.checkViolation()) {
      activeMSD.completion();
    }
  }

  /**
   * player is null until checkHighScore binds it. Condition 4 relies on that binding, which case 4
   * ensures by requiring cut (2,2,1).
   */
  private boolean evaluateCondition(int conditionNumber, ActiveMSDAspect activeMSD) {
    GameControl gameControl = ((GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl));
    GameModel gameModel = ((GameModel) activeMSD.getLineInstance(GameModel_INST_gameModel));
    Player player = ((Player) activeMSD.getLineInstance(Player_INST_player));
    Integer symbolic_score = ((Integer) activeMSD.getPrivateVariable(int_arg_symbolic_score));
    switch (conditionNumber) {
    case 2:
      if (gameModel.m_state == 2) {
        return true;
      }
      return false;

    case 4:
      if (player.m_score > gameModel.m_highScore) {
        return true;
      }
      return false;

    default:
      return false;
    }
  }

  protected void doBindings(ActiveMSDAspect activeMSD) {
    GameControl gameControl = ((GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl));
    GameModel gameModel = ((GameModel) activeMSD.getLineInstance(GameModel_INST_gameModel));
    Player player = ((Player) activeMSD.getLineInstance(Player_INST_player));
    Integer symbolic_score = ((Integer) activeMSD.getPrivateVariable(int_arg_symbolic_score));
  }

  /**
   * Puts the one event expected next into ME. The other three go to CV at (0,0,0) and (1,2,0), and
   * to HV at the hot cuts (2,2,1) and (2,4,3). EE is never filled, and any other cut, such as
   * (2,3,2), adds nothing.
   */
  protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV, ActiveMSDAspect activeMSD) {
    GameControl gameControl = ((GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl));
    GameModel gameModel = ((GameModel) activeMSD.getLineInstance(GameModel_INST_gameModel));
    Player player = ((Player) activeMSD.getLineInstance(Player_INST_player));
    Integer VAR_symbolic_score = ((Integer) activeMSD.getPrivateVariable(int_arg_symbolic_score));
    // Rebuilds the four expected calls from the bound instances and the stored score, each tagged
    // with the event id its advice sends.
    MSDMethod MSDm29 = new MSDMethod(player, gameModel, 4, null);
    ArrayList args30 = getArgsList(VAR_symbolic_score);
    MSDMethod MSDm30 = new MSDMethod(player, gameModel, 30, args30);
    MSDMethod MSDm31 = new MSDMethod(gameControl, player, 28, null);
    MSDMethod MSDm32 = new MSDMethod(gameControl, gameModel, 13, null);
    if (activeMSD.isInCut(0, 0, 0)) {
      ME.add(MSDm32);
      CV.add(MSDm30, MSDm29, MSDm31);
      return;
    }
    if (activeMSD.isInCut(1, 2, 0)) {
      ME.add(MSDm31);
      CV.add(MSDm32, MSDm30, MSDm29);
      return;
    }
    if (activeMSD.isInCut(2, 2, 1)) {
      ME.add(MSDm29);
      HV.add(MSDm32, MSDm30, MSDm31);
      return;
    }
    if (activeMSD.isInCut(2, 4, 3)) {
      ME.add(MSDm30);
      HV.add(MSDm32, MSDm29, MSDm31);
      return;
    }
  }

  public static MSDAspectHighScoresUpdate aspectOf() {
    if (perSingletonInstance == null) {
      // initFailureCause is non-null here only if postClinit threw during class initialization.
      throw new NoAspectBoundException("pacman_aspects_MSDAspectHighScoresUpdate", initFailureCause);
    }
    return perSingletonInstance;
  }

  public static boolean hasAspect() {
    if (perSingletonInstance != null) {
      return true;
    }
    return false;
  }

  private static void postClinit() {
    perSingletonInstance = new MSDAspectHighScoresUpdate();
  }

}
