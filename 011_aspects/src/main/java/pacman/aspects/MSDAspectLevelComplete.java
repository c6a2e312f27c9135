/*
 * Follows a level-completion scenario made of calls from a GameControl: levelComplete, then
 * setRedraw, setVisibleThings and loadNextLevel. Each after-advice sends a fixed event id, the
 * caller, the target and any boolean argument to changeCutState. changeActiveMSDCutState matches
 * those against the run's bound instances and its required argument values, and advances a
 * three-part cut. evaluateCondition gates three steps on fields of GameModel and GameUI.
 * doBindings sets the argument values a run requires, and getActiveMSDCutState lists the next
 * expected event and the events that would break the run. A single instance is built in the static
 * initializer and returned by aspectOf.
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
import pacman.classes.GameUI;

@Aspect
public class MSDAspectLevelComplete extends MSDAspect {

  /**
   * Slot indexes for bound instances. Unlike the high-score aspect, GameModel is at 0 here.
   */
  static final int GameModel_INST_gameModel = 0;

  static final int GameControl_INST_gameControl = 1;

  static final int GameUI_INST_gameUI = 2;

  /**
   * Private-variable slots for the two boolean arguments. doBindings sets redraw to true and
   * visibility to false, and cases 29 and 16 compare each call's argument against these values
   * with variableEquals.
   */
  static final int boolean_arg_exact_redraw0 = 0;

  static final int boolean_arg_exact_vis2 = 1;

  private static Throwable initFailureCause;

  public static MSDAspectLevelComplete perSingletonInstance;

  static {
    try {
      postClinit();
    }
    catch (Throwable exc) {
      initFailureCause = exc;
    }
  }

  MSDAspectLevelComplete() {
    // Event 10, sent by afterLevelComplete, is the minimal event. Six hot cuts are declared, and
    // (5,4,2), which case 32 can reach, is the last cut.
    addMinimalEvent(10);
    setHotCut(2, 2, 1);
    setHotCut(2, 2, 2);
    setHotCut(4, 4, 2);
    setHotCut(2, 1, 0);
    setHotCut(3, 3, 2);
    setHotCut(1, 1, 0);
    setLastCut(5, 4, 2);
    numberOfLifeLines = 3;
    numberOfInstances = 3;
    numberOfVariables = 2;
  }

  @Pointcut(value = "(call(void pacman.classes.GameModel.loadNextLevel(..)) && (target(gameModel) && this(gameControl)))", argNames = "gameControl,gameModel")
  void GameControl_GameModel_loadNextLevel(GameControl gameControl, GameModel gameModel) {
  }

  @After(value = "GameControl_GameModel_loadNextLevel(gameControl, gameModel)", argNames = "gameControl,gameModel")
  public void afterLoadNextLevel(GameControl gameControl, GameModel gameModel) {
    // No argument is captured, so args is null, and case 32 does not read it.
    changeCutState(32, gameControl, gameModel, null);
  }

  @Pointcut(value = "(call(void pacman.classes.GameModel.setVisibleThings(..)) && (target(gameModel) && (this(gameControl) && args(exact_vis2))))", argNames = "gameControl,gameModel,exact_vis2")
  void GameControl_GameModel_setVisibleThings(GameControl gameControl, GameModel gameModel, boolean exact_vis2) {
  }

  @After(value = "GameControl_GameModel_setVisibleThings(gameControl, gameModel, exact_vis2)", argNames = "gameControl,gameModel,exact_vis2")
  public void afterSetVisibleThings(GameControl gameControl, GameModel gameModel, boolean exact_vis2) {
    // The argument is wrapped so that case 16 can compare args.get(0) with the stored exact_vis2.
    ArrayList args = getArgsList(exact_vis2);
    changeCutState(16, gameControl, gameModel, args);
  }

  @Pointcut(value = "(call(void pacman.classes.GameModel.levelComplete(..)) && (target(gameModel) && this(gameControl)))", argNames = "gameControl,gameModel")
  void GameControl_GameModel_levelComplete(GameControl gameControl, GameModel gameModel) {
  }

  @After(value = "GameControl_GameModel_levelComplete(gameControl, gameModel)", argNames = "gameControl,gameModel")
  public void afterLevelComplete(GameControl gameControl, GameModel gameModel) {
    changeCutState(10, gameControl, gameModel, null);
  }

  @Pointcut(value = "(call(void pacman.classes.GameUI.setRedraw(..)) && (target(gameUI) && (this(gameControl) && args(exact_redraw0))))", argNames = "gameControl,gameUI,exact_redraw0")
  void GameControl_GameUI_setRedraw(GameControl gameControl, GameUI gameUI, boolean exact_redraw0) {
  }

  @After(value = "GameControl_GameUI_setRedraw(gameControl, gameUI, exact_redraw0)", argNames = "gameControl,gameUI,exact_redraw0")
  public void afterSetRedraw(GameControl gameControl, GameUI gameUI, boolean exact_redraw0) {
    ArrayList args = getArgsList(exact_redraw0);
    changeCutState(29, gameControl, gameUI, args);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  protected void changeActiveMSDCutState(int MSDm, Object sourceObject, Object targetObject, ActiveMSDAspect activeMSD, ArrayList args) {
    // Each case checks the caller and target against the run's slots, where a null slot means not
    // yet bound. A call that matches nothing returns without a violation check.
    boolean unification = false;
    switch (MSDm) {
    case 10:
      if (activeMSD.instancesEquals(GameModel_INST_gameModel, null) && activeMSD.instancesEquals(GameControl_INST_gameControl, null)) {
        unification = true;
        if (activeMSD.isInCut(0, 0, 0)) {
          activeMSD.setLineInstance(GameModel_INST_gameModel, targetObject);
          activeMSD.setLineInstance(GameControl_INST_gameControl, sourceObject);
          activeMSD.setCut(1, 1, 0);
          // Condition 1 needs gameModel.m_state == 5. Otherwise the cut stays at hot cut (1,1,0)
          // and goes to the violation check.
          if (evaluateCondition(1, activeMSD)) {
            activeMSD.setCut(2, 1, 0);
            return;
          }
          break;
        }
      }
      if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceObject) && activeMSD.instancesEquals(GameModel_INST_gameModel, targetObject)) {
        unification = true;
      }
      if (!unification) {
        return;
      }

      break;

    case 16:
      // All three tests must pass. Once doBindings has set exact_vis2 to false, a
      // setVisibleThings(true) call does not unify and returns early.
      if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceObject) && activeMSD.instancesEquals(GameModel_INST_gameModel, targetObject)
          && activeMSD.variableEquals(boolean_arg_exact_vis2, args.get(0))) {
        unification = true;
        if (activeMSD.isInCut(2, 2, 2)) {
          activeMSD.setCut(3, 3, 2);
          return;
        }
      }
      if (!unification) {
        return;
      }

      break;

    case 29:
      // The GameUI slot must still be unbound. The call's target fills it once the cut is (2,1,0),
      // which is only reached when condition 1 passes in case 10.
      if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceObject) && activeMSD.instancesEquals(GameUI_INST_gameUI, null)
          && activeMSD.variableEquals(boolean_arg_exact_redraw0, args.get(0))) {
        unification = true;
        if (activeMSD.isInCut(2, 1, 0)) {
          activeMSD.setLineInstance(GameUI_INST_gameUI, targetObject);
          activeMSD.setCut(2, 2, 1);
          // Condition 6 reads m_bRedrawAll on the GameUI just bound. When it is false, the cut
          // stays at hot cut (2,2,1) and the violation check runs.
          if (evaluateCondition(6, activeMSD)) {
            activeMSD.setCut(2, 2, 2);
            return;
          }
          break;
        }
      }
      // A repeated setRedraw between the bound pair, with the required argument, only marks
      // unification and leaves the cut where it is.
      if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceObject) && activeMSD.instancesEquals(GameUI_INST_gameUI, targetObject)
          && activeMSD.variableEquals(boolean_arg_exact_redraw0, args.get(0))) {
        unification = true;
      }
      if (!unification) {
        return;
      }

      break;

    case 32:
      // Only a loadNextLevel that follows setVisibleThings, at cut (3,3,2), moves the cut.
      if (activeMSD.instancesEquals(GameControl_INST_gameControl, sourceObject) && activeMSD.instancesEquals(GameModel_INST_gameModel, targetObject)) {
        unification = true;
        if (activeMSD.isInCut(3, 3, 2)) {
          activeMSD.setCut(4, 4, 2);
          // Condition 4 needs gameModel.m_state == 3 to reach the last cut (5,4,2). Both outcomes
          // break, so the violation check runs either way, from (4,4,2) when the condition fails.
          if (evaluateCondition(4, activeMSD)) {
            activeMSD.setCut(5, 4, 2);
            break;
          }
          break;
        }
      }
      if (!unification) {
        return;
      }

      break;
    }
    if (activeMSD.checkViolation()) {
      activeMSD.completion();
    }
  }

  /**
   * gameUI stays null until case 29 binds it, which happens just before condition 6 is checked.
   * Cases 1 and 4 compare m_state with 5 and 3, and any other condition number returns false.
   */
  private boolean evaluateCondition(int conditionNumber, ActiveMSDAspect activeMSD) {
    GameModel gameModel = ((GameModel) activeMSD.getLineInstance(GameModel_INST_gameModel));
    GameControl gameControl = ((GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl));
    GameUI gameUI = ((GameUI) activeMSD.getLineInstance(GameUI_INST_gameUI));
    Boolean exact_vis2 = ((Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_vis2));
    Boolean exact_redraw0 = ((Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_redraw0));
    switch (conditionNumber) {
    case 1:
      if (gameModel.m_state == 5) {
        return true;
      }
      return false;

    case 4:
      if (gameModel.m_state == 3) {
        return true;
      }
      return false;

    case 6:
      return gameUI.m_bRedrawAll;

    default:
      return false;
    }
  }

  protected void doBindings(ActiveMSDAspect activeMSD) {
    // These are the argument values a run requires: setRedraw(true) and setVisibleThings(false).
    activeMSD.setPrivateVariable(boolean_arg_exact_redraw0, true);
    activeMSD.setPrivateVariable(boolean_arg_exact_vis2, false);
    GameModel gameModel = ((GameModel) activeMSD.getLineInstance(GameModel_INST_gameModel));
    GameControl gameControl = ((GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl));
    GameUI gameUI = ((GameUI) activeMSD.getLineInstance(GameUI_INST_gameUI));
    Boolean exact_vis2 = ((Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_vis2));
    Boolean exact_redraw0 = ((Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_redraw0));
  }

  /**
   * Puts the one event expected next into ME. The other three go to CV at (0,0,0) and to HV at the
   * hot cuts (2,1,0), (2,2,2) and (3,3,2). EE is never filled, and other cuts add nothing.
   */
  protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV, ActiveMSDAspect activeMSD) {
    GameModel gameModel = ((GameModel) activeMSD.getLineInstance(GameModel_INST_gameModel));
    GameControl gameControl = ((GameControl) activeMSD.getLineInstance(GameControl_INST_gameControl));
    GameUI gameUI = ((GameUI) activeMSD.getLineInstance(GameUI_INST_gameUI));
    Boolean VAR_exact_vis2 = ((Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_vis2));
    Boolean VAR_exact_redraw0 = ((Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_redraw0));
    // The expected setRedraw and setVisibleThings calls carry the stored argument values, so they
    // reflect whatever doBindings set.
    ArrayList args25 = getArgsList(VAR_exact_redraw0);
    MSDMethod MSDm25 = new MSDMethod(gameControl, gameUI, 29, args25);
    MSDMethod MSDm26 = new MSDMethod(gameControl, gameModel, 10, null);
    MSDMethod MSDm27 = new MSDMethod(gameControl, gameModel, 32, null);
    ArrayList args28 = getArgsList(VAR_exact_vis2);
    MSDMethod MSDm28 = new MSDMethod(gameControl, gameModel, 16, args28);
    if (activeMSD.isInCut(0, 0, 0)) {
      ME.add(MSDm26);
      CV.add(MSDm25, MSDm28, MSDm27);
      return;
    }
    if (activeMSD.isInCut(2, 1, 0)) {
      ME.add(MSDm25);
      HV.add(MSDm26, MSDm28, MSDm27);
      return;
    }
    if (activeMSD.isInCut(2, 2, 2)) {
      ME.add(MSDm28);
      HV.add(MSDm26, MSDm25, MSDm27);
      return;
    }
    if (activeMSD.isInCut(3, 3, 2)) {
      ME.add(MSDm27);
      HV.add(MSDm26, MSDm25, MSDm28);
      return;
    }
  }

  /**
   * Throws NoAspectBoundException, carrying the saved initFailureCause, when the singleton was not
   * built.
   */
  public static MSDAspectLevelComplete aspectOf() {
    if (perSingletonInstance == null) {
      throw new NoAspectBoundException("pacman_aspects_MSDAspectLevelComplete", initFailureCause);
    }
    return perSingletonInstance;
  }

  public static boolean hasAspect() {
    if (perSingletonInstance != null) {
      return true;
    }
    return false;
  }

  /**
   * Called from the static initializer, which catches anything the constructor throws.
   */
  private static void postClinit() {
    perSingletonInstance = new MSDAspectLevelComplete();
  }

}
