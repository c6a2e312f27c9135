/*
 * Tracks one scenario across seven lifelines: a player calls powerUpEaten on the game control, the
 * control calls pacmanAtePowerup on the game model and then on four ghosts in turn, and the model
 * runs resetGhostPoints at any point after it has been notified. Each of the four advice methods
 * turns an observed call into a numeric message ID (20, 5, 6 or 12) and hands it to changeCutState
 * together with the caller and the callee. changeActiveMSDCutState then binds unbound lifelines to
 * those objects and moves the cut. The cut is a seven-entry vector holding each lifeline's
 * position, in the order of the index fields below. getActiveMSDCutState reads the same cut to
 * report which messages may come next and which would break the scenario.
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
import pacman.classes.Ghost;
import pacman.classes.Player;

@Aspect
public class MSDAspectPowerUpEaten extends MSDAspect {

	/**
	 * Lifeline positions. The code below writes them as the literal indices 0 to 6, so every cut
	 * vector must keep its entries in this order.
	 */
	static final int Player_INST_player = 0;
	static final int GameModel_INST_gameModel = 1;
	static final int GameControl_INST_gameControl = 2;
	static final int Ghost_INST_ghost = 3;
	static final int Ghost_INST_ghost2 = 4;
	static final int Ghost_INST_ghost3 = 5;
	static final int Ghost_INST_ghost4 = 6;
	/**
	 * Registers message 20 (powerUpEaten) through addMinimalEvent. Of the eleven cuts that can be
	 * reached after the initial one, ten are marked hot. The eleventh, (1,2,6,1,1,1,1), is set as
	 * the last cut; there the model has run resetGhostPoints and the control has notified all four
	 * ghosts.
	 */
	MSDAspectPowerUpEaten(){
		addMinimalEvent(20);
		setHotCut(1,0,1,0,0,0,0);
		setHotCut(1,1,5,1,1,1,0);
		setHotCut(1,1,2,0,0,0,0);
		setHotCut(1,1,6,1,1,1,1);
		setHotCut(1,1,4,1,1,0,0);
		setHotCut(1,2,5,1,1,1,0);
		setHotCut(1,2,3,1,0,0,0);
		setHotCut(1,2,2,0,0,0,0);
		setHotCut(1,2,4,1,1,0,0);
		setHotCut(1,1,3,1,0,0,0);
		setLastCut(1,2,6,1,1,1,1);
		numberOfLifeLines = 7;
		numberOfInstances = 7;
		numberOfVariables = 0;
	}

	
	//interface
		
	@Pointcut(value = "(call(void pacman.classes.GameControl.powerUpEaten(..)) && (target(gameControl) && this(player)))", argNames = "player,gameControl")
	void Player_GameControl_powerUpEaten(Player player, GameControl gameControl){}
	
	@After(value = "Player_GameControl_powerUpEaten(player, gameControl)", argNames = "player,gameControl")
	public void afterPlayerPowerUpEaten(Player player, GameControl gameControl){
		// ID 20 is the same number that case 20 of changeActiveMSDCutState and the powerUpEaten
		// MSDMethod use. The player is the source (lifeline 0) and the control is the target
		// (lifeline 2).
		changeCutState(20, player, gameControl, null);
	}
	
	@Pointcut(value = "(call(void pacman.classes.Ghost.pacmanAtePowerup(..)) && (target(ghost) && this(gameControl)))", argNames = "gameControl,ghost")
	void GameControl_Ghost_pacmanAtePowerup(GameControl gameControl, Ghost ghost){}
	
	@After(value = "GameControl_Ghost_pacmanAtePowerup(gameControl, ghost)", argNames = "gameControl,ghost")
	public void afterGhostPacmanAtePowerup(GameControl gameControl, Ghost ghost){
		// All four ghosts arrive through this one advice with ID 6. Which ghost lifeline the
		// target lands on is decided only by arrival order in changeActiveMSDCutState.
		changeCutState(6, gameControl, ghost, null);
	}
	
	@Pointcut(value = "(call(void pacman.classes.GameModel.pacmanAtePowerup(..)) && (target(gameModel) && this(gameControl)))", argNames = "gameControl,gameModel")
	void GameControl_GameModel_pacmanAtePowerup(GameControl gameControl, GameModel gameModel){}
	
	@After(value = "GameControl_GameModel_pacmanAtePowerup(gameControl, gameModel)", argNames = "gameControl,gameModel")
	public void afterGameModelPacmanAtePowerup(GameControl gameControl, GameModel gameModel){
		// The cut moves only if the caller is the GameControl already bound on lifeline 2.
		changeCutState(5, gameControl, gameModel, null);
	}
	
	/**
	 * This uses execution, not call, so the advice fires on every run of resetGhostPoints whoever
	 * the caller is, and target is the executing model itself.
	 */
	@Pointcut(value = "(execution(void pacman.classes.GameModel.resetGhostPoints(..)) && target(gameModel))", argNames = "gameModel")
	void GameModel_GameModel_resetGhostPoints(GameModel gameModel){}
	
	@After(value = "GameModel_GameModel_resetGhostPoints(gameModel)", argNames = "gameModel")
	public void afterGameModelResetGhostPoints(GameModel gameModel){
		// The model is passed twice because case 12 checks lifeline 1 against both the source and
		// the target.
		changeCutState(12, gameModel, gameModel, null);
	}

	// Advances the cut on a matching message; a plain advance returns at once, reaching the last cut or a unified message checks for completion.
	protected   void changeActiveMSDCutState(int MSDm,Object sourceObject,Object targetObject, MSDAspect.ActiveMSDAspect activeMSD, ArrayList args){
		// A message that fits the bound objects but not the current cut still reaches
		// checkViolation. A message that fits neither returns with no effect.
		boolean unification = false;
		switch (MSDm){
			case 20:
		// When both ends are still unbound, only the initial cut binds the player and the control
		// and moves to (1,0,1,0,0,0,0).
		if (activeMSD.instancesEquals(2,null) && activeMSD.instancesEquals(0,null)){
			unification = true;
			if (activeMSD.isInCut(0,0,0,0,0,0,0)){
				activeMSD.setLineInstance(2,targetObject);
				activeMSD.setLineInstance(0,sourceObject);
				activeMSD.setCut(1,0,1,0,0,0,0);
				return;
			}
		}
		// A repeat powerUpEaten between the same two objects counts as a match but moves nothing,
		// so it falls through to checkViolation.
		if (activeMSD.instancesEquals(0,sourceObject) && activeMSD.instancesEquals(2,targetObject)){
			unification = true;
		}
		if (!unification)
			return;
		break;
		
			case 5:
		// The model lifeline binds on the first pacmanAtePowerup sent by the bound control,
		// turning (1,0,1,0,0,0,0) into (1,1,2,0,0,0,0).
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(1,null)){
			unification = true;
			if (activeMSD.isInCut(1,0,1,0,0,0,0)){
				activeMSD.setLineInstance(1,targetObject);
				activeMSD.setCut(1,1,2,0,0,0,0);
				return;
			}
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(1,targetObject)){
			unification = true;
		}
		if (!unification)
			return;
		break;
		
			case 12:
		// resetGhostPoints may come at any point once the model has been notified. Each of the
		// five branches shares this condition, tests a different cut, and raises the model entry
		// from 1 to 2 while keeping the rest; for example (1,1,4,1,1,0,0) becomes (1,2,4,1,1,0,0).
		if (activeMSD.instancesEquals(1,sourceObject) && activeMSD.instancesEquals(1,targetObject)){
			unification = true;
			if (activeMSD.isInCut(1,1,3,1,0,0,0)){
				activeMSD.setCut(1,2,3,1,0,0,0);
				return;
			}
		}
		if (activeMSD.instancesEquals(1,sourceObject) && activeMSD.instancesEquals(1,targetObject)){
			unification = true;
			if (activeMSD.isInCut(1,1,5,1,1,1,0)){
				activeMSD.setCut(1,2,5,1,1,1,0);
				return;
			}
		}
		if (activeMSD.instancesEquals(1,sourceObject) && activeMSD.instancesEquals(1,targetObject)){
			unification = true;
			if (activeMSD.isInCut(1,1,6,1,1,1,1)){
				activeMSD.setCut(1,2,6,1,1,1,1);
				break;
			}
		}
		if (activeMSD.instancesEquals(1,sourceObject) && activeMSD.instancesEquals(1,targetObject)){
			unification = true;
			if (activeMSD.isInCut(1,1,4,1,1,0,0)){
				activeMSD.setCut(1,2,4,1,1,0,0);
				return;
			}
		}
		if (activeMSD.instancesEquals(1,sourceObject) && activeMSD.instancesEquals(1,targetObject)){
			unification = true;
			if (activeMSD.isInCut(1,1,2,0,0,0,0)){
				activeMSD.setCut(1,2,2,0,0,0,0);
				return;
			}
		}
		if (!unification)
			return;
		break;
		
			case 6:
		// Ghost calls fill lifelines 3 to 6 in arrival order, and the control's position in the
		// cut picks the slot. For example, in (1,2,3,1,0,0,0) the next ghost call binds lifeline 4
		// and gives (1,2,4,1,1,0,0). A slot test checks only that the slot is empty, so the same
		// ghost object called twice fills two slots.
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(3,null)){
			unification = true;
			if (activeMSD.isInCut(1,1,2,0,0,0,0)){
				activeMSD.setLineInstance(3,targetObject);
				activeMSD.setCut(1,1,3,1,0,0,0);
				return;
			}
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(4,null)){
			unification = true;
			if (activeMSD.isInCut(1,2,3,1,0,0,0)){
				activeMSD.setLineInstance(4,targetObject);
				activeMSD.setCut(1,2,4,1,1,0,0);
				return;
			}
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(5,null)){
			unification = true;
			if (activeMSD.isInCut(1,2,4,1,1,0,0)){
				activeMSD.setLineInstance(5,targetObject);
				activeMSD.setCut(1,2,5,1,1,1,0);
				return;
			}
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(6,null)){
			unification = true;
			if (activeMSD.isInCut(1,2,5,1,1,1,0)){
				activeMSD.setLineInstance(6,targetObject);
				activeMSD.setCut(1,2,6,1,1,1,1);
				break;
			}
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(4,null)){
			unification = true;
			if (activeMSD.isInCut(1,1,3,1,0,0,0)){
				activeMSD.setLineInstance(4,targetObject);
				activeMSD.setCut(1,1,4,1,1,0,0);
				return;
			}
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(5,null)){
			unification = true;
			if (activeMSD.isInCut(1,1,4,1,1,0,0)){
				activeMSD.setLineInstance(5,targetObject);
				activeMSD.setCut(1,1,5,1,1,1,0);
				return;
			}
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(6,null)){
			unification = true;
			if (activeMSD.isInCut(1,1,5,1,1,1,0)){
				activeMSD.setLineInstance(6,targetObject);
				activeMSD.setCut(1,1,6,1,1,1,1);
				return;
			}
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(3,null)){
			unification = true;
			if (activeMSD.isInCut(1,2,2,0,0,0,0)){
				activeMSD.setLineInstance(3,targetObject);
				activeMSD.setCut(1,2,3,1,0,0,0);
				return;
			}
		}
		// This is reached only when no slot branch above moved the cut. A target equal to any
		// bound ghost still counts as a match and goes on to checkViolation.
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(6,targetObject)){
			unification = true;
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(5,targetObject)){
			unification = true;
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(4,targetObject)){
			unification = true;
		}
		if (activeMSD.instancesEquals(2,sourceObject) && activeMSD.instancesEquals(3,targetObject)){
			unification = true;
		}
		if (!unification)
			return;
		break;
		
		}
		// Matched messages get here only when they reached the last cut or fit the bound objects
		// without fitting the current cut.
		if (activeMSD.checkViolation())
			activeMSD.completion();
	}	
	private boolean evaluateCondition(int conditionNumber, MSDAspect.ActiveMSDAspect activeMSD){
		Player player = (Player) activeMSD.getLineInstance(0);
		GameModel gameModel = (GameModel) activeMSD.getLineInstance(1);
		GameControl gameControl = (GameControl) activeMSD.getLineInstance(2);
		Ghost ghost = (Ghost) activeMSD.getLineInstance(3);
		Ghost ghost2 = (Ghost) activeMSD.getLineInstance(4);
		Ghost ghost3 = (Ghost) activeMSD.getLineInstance(5);
		Ghost ghost4 = (Ghost) activeMSD.getLineInstance(6);
		return false;
	}
	protected   void doBindings(MSDAspect.ActiveMSDAspect activeMSD){
		Player player = (Player) activeMSD.getLineInstance(0);
		GameModel gameModel = (GameModel) activeMSD.getLineInstance(1);
		GameControl gameControl = (GameControl) activeMSD.getLineInstance(2);
		Ghost ghost = (Ghost) activeMSD.getLineInstance(3);
		Ghost ghost2 = (Ghost) activeMSD.getLineInstance(4);
		Ghost ghost3 = (Ghost) activeMSD.getLineInstance(5);
		Ghost ghost4 = (Ghost) activeMSD.getLineInstance(6);
	}
	/**
	 * The seven messages are rebuilt from whatever objects the lifelines hold now, with null for
	 * any lifeline still unbound. The sets are then filled by the single branch that matches the
	 * current cut.
	 */
	protected   void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV, MSDMethodSet HV, MSDAspect.ActiveMSDAspect activeMSD){
		Player player = (Player) activeMSD.getLineInstance(0);
		GameModel gameModel = (GameModel) activeMSD.getLineInstance(1);
		GameControl gameControl = (GameControl) activeMSD.getLineInstance(2);
		Ghost ghost = (Ghost) activeMSD.getLineInstance(3);
		Ghost ghost2 = (Ghost) activeMSD.getLineInstance(4);
		Ghost ghost3 = (Ghost) activeMSD.getLineInstance(5);
		Ghost ghost4 = (Ghost) activeMSD.getLineInstance(6);
		MSDMethod gameModelPacmanAtePowerup = new MSDMethod(gameControl,gameModel,5,null);
		MSDMethod ghostPacmanAtePowerup = new MSDMethod(gameControl,ghost,6,null);
		MSDMethod ghost2PacmanAtePowerup = new MSDMethod(gameControl,ghost2,6,null);
		MSDMethod ghost3PacmanAtePowerup = new MSDMethod(gameControl,ghost3,6,null);
		MSDMethod ghost4PacmanAtePowerup = new MSDMethod(gameControl,ghost4,6,null);
		MSDMethod resetGhostPoints = new MSDMethod(gameModel,gameModel,12,null);
		MSDMethod powerUpEaten = new MSDMethod(player,gameControl,20,null);
		// Before powerUpEaten, only that message goes to ME and the other six go to CV.
		if (activeMSD.isInCut(0,0,0,0,0,0,0)){
			ME.add(powerUpEaten);
			CV.add(ghost3PacmanAtePowerup, resetGhostPoints, ghost2PacmanAtePowerup, ghostPacmanAtePowerup, ghost4PacmanAtePowerup, gameModelPacmanAtePowerup);
			return;
		}
		// From here on, powerUpEaten is always in HV. resetGhostPoints goes into ME while the
		// model entry is 1 and into HV while it is 0 or 2.
		if (activeMSD.isInCut(1,0,1,0,0,0,0)){
			ME.add(gameModelPacmanAtePowerup);
			HV.add(resetGhostPoints, powerUpEaten);
			return;
		}
		if (activeMSD.isInCut(1,1,3,1,0,0,0)){
			ME.add(resetGhostPoints);
			ME.add(ghost2PacmanAtePowerup);
			HV.add(powerUpEaten);
			return;
		}
		if (activeMSD.isInCut(1,2,2,0,0,0,0)){
			ME.add(ghostPacmanAtePowerup);
			HV.add(resetGhostPoints, powerUpEaten);
			return;
		}
		// The first ghost lifeline is still unbound here, so ghostPacmanAtePowerup carries a null
		// target. Only the next free ghost slot is ever listed in ME.
		if (activeMSD.isInCut(1,1,2,0,0,0,0)){
			ME.add(ghostPacmanAtePowerup);
			ME.add(resetGhostPoints);
			HV.add(powerUpEaten);
			return;
		}
		if (activeMSD.isInCut(1,2,3,1,0,0,0)){
			ME.add(ghost2PacmanAtePowerup);
			HV.add(resetGhostPoints, powerUpEaten);
			return;
		}
		if (activeMSD.isInCut(1,1,4,1,1,0,0)){
			ME.add(ghost3PacmanAtePowerup);
			ME.add(resetGhostPoints);
			HV.add(powerUpEaten);
			return;
		}
		if (activeMSD.isInCut(1,2,4,1,1,0,0)){
			ME.add(ghost3PacmanAtePowerup);
			HV.add(resetGhostPoints, powerUpEaten);
			return;
		}
		if (activeMSD.isInCut(1,1,5,1,1,1,0)){
			ME.add(resetGhostPoints);
			ME.add(ghost4PacmanAtePowerup);
			HV.add(powerUpEaten);
			return;
		}
		if (activeMSD.isInCut(1,2,5,1,1,1,0)){
			ME.add(ghost4PacmanAtePowerup);
			HV.add(resetGhostPoints, powerUpEaten);
			return;
		}
		// With all four ghosts notified, only resetGhostPoints remains and every other message is
		// in HV. No branch covers the last cut (1,2,6,1,1,1,1), so there this method adds nothing
		// to any set.
		if (activeMSD.isInCut(1,1,6,1,1,1,1)){
			ME.add(resetGhostPoints);
			HV.add(ghost3PacmanAtePowerup, ghost2PacmanAtePowerup, ghostPacmanAtePowerup, ghost4PacmanAtePowerup, powerUpEaten, gameModelPacmanAtePowerup);
			return;
		}
	}
	
/**
 * Returns the single instance built in the static initializer. If that construction threw, every
 * call throws NoAspectBoundException carrying the stored cause.
 */
static public MSDAspectPowerUpEaten aspectOf () {
      if (MSDAspectPowerUpEaten.ajc$perSingletonInstance == null)
        throw new NoAspectBoundException ("pacman_aspects_MSDAspectPowerUpEaten",ajc$initFailureCause);
      return MSDAspectPowerUpEaten.ajc$perSingletonInstance;
  }
  static public boolean hasAspect () {
      return MSDAspectPowerUpEaten.ajc$perSingletonInstance != null;
  }
  static {
    // A constructor failure is caught and kept rather than rethrown, so class loading still
    // succeeds and the error surfaces through aspectOf.
    try {
      ajc$postClinit();              
    } catch (Throwable __ajc_initFailureCause) {
      ajc$initFailureCause = __ajc_initFailureCause;
    }                               
  }

/**
 * These fields are declared after the static block but have no initializers, so the value assigned
 * there is not overwritten later in class initialization.
 */
public static MSDAspectPowerUpEaten ajc$perSingletonInstance;
private static Throwable ajc$initFailureCause;

private static void ajc$postClinit() {
        MSDAspectPowerUpEaten.ajc$perSingletonInstance = new MSDAspectPowerUpEaten();
    }
}
