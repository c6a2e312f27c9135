/*
 * Monitors, as an AspectJ singleton aspect over the game classes, a fixed sequence of calls that
 * runs from a ghost colliding with Pac-Man to the player losing a life. Each after-advice turns
 * one intercepted call into a numbered event and passes it to changeCutState from MSDAspect,
 * together with the calling and called objects. For one active MSD, changeActiveMSDCutState
 * matches those objects against the bound lifelines, binds any lifelines still unbound, moves the
 * cut along a fixed chain and checks conditions through evaluateCondition. getActiveMSDCutState
 * reports, for the current cut, the single expected next event and the other seven as violating.
 * The one instance is created during static initialization and handed out by aspectOf.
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
public class MSDAspectGhostEatsPacman extends MSDAspect {

	//MSD lifeline and variable indices
	final static int GAME_MODEL_INDEX = 0;
	final static int GAME_CONTROL_INDEX = 1;
	final static int GHOST_INDEX = 2;
	final static int PLAYER_INDEX = 3;
	/**
	 * PAUSED_ARG_INDEX indexes private variables, a separate table from the lifelines, which is
	 * why it can also be 0.
	 */
	final static int PAUSED_ARG_INDEX = 0;

	/**
	 * Set once by postClinit during class initialization; it stays null if the constructor threw,
	 * and aspectOf and hasAspect then report that.
	 */
	public static MSDAspectGhostEatsPacman perSingletonInstance = null;


	MSDAspectGhostEatsPacman() {
		// Event 36 (collidedWithPacman) is also the only event whose case can start from the
		// initial cut (0,0,0,0) and bind lifelines there.
		addMinimalEvent(36);
		// In every step of changeActiveMSDCutState, the entries that advance are those of the
		// event's source and target, in the index order of the constants above. For example,
		// collidedWithPacman moves (0,0,0,0) to (0,1,1,0), changing only the GameControl and Ghost
		// entries. The initial cut and the condition cuts (0,1,1,0) and (3,5,4,3) are not hot.
		setHotCut(1, 4, 4, 3);
		setHotCut(0, 2, 3, 0);
		setHotCut(0, 3, 4, 3);
		setHotCut(0, 2, 4, 2);
		setHotCut(0, 2, 4, 1);
		setHotCut(5, 7, 4, 4);
		setHotCut(4, 6, 4, 4);
		setHotCut(0, 1, 2, 0);
		setHotCut(2, 4, 4, 3);
		// The last cut is reached only by decreaseLivesNumber from (5,7,4,4).
		setLastCut(5, 8, 4, 5);
		// Four lifelines match the four index constants and the four entries of every cut, and one
		// variable matches PAUSED_ARG_INDEX.
		numberOfLifeLines = 4 ;
		numberOfInstances = 4; 
		numberOfVariables = 1;
		
	}

	/**
	 * this(gameControl) matches only calls made from code running in a GameControl instance, so
	 * calls from static code do not match. argNames supplies the parameter names that the
	 * annotation-style pointcut binds.
	 */
	@Pointcut(value= "(call(void pacman.classes.GameModel.restartGame(..)) && (target(gameModel) &&  this(gameControl)))", argNames="gameControl,gameModel")
		void restartGamePointcut(GameControl gameControl, GameModel gameModel) {}
	@After(value="restartGamePointcut(gameControl, gameModel)", argNames="gameControl,gameModel")
	public void onRestartGame
			(GameControl gameControl, 
			 GameModel gameModel) {
		// 34 is the event id shared with case 34 below and with the restartGame MSDMethod; null
		// means no argument values take part in matching.
		changeCutState(34, gameControl, gameModel, null);
	} 

			/**
			 * Here a Ghost is the caller and a Player the callee, the source and target order that
			 * case 35 checks.
			 */
			@Pointcut(value= "(call(void pacman.classes.Player.eatenByGhost(..)) && (target(player) &&  this(ghost)))", argNames="ghost,player")
		void eatenByGhostPointcut(Ghost ghost, Player player) {}
	@After(value="eatenByGhostPointcut(ghost, player)", argNames="ghost,player")
	public void onEatenByGhost
			(Ghost ghost, 
			 Player player) {
		changeCutState(35, ghost, player, null);
	} 

			@Pointcut(value= "(call(void pacman.classes.GameModel.pacmanWasEaten(..)) && (target(gameModel) &&  this(gameControl)))", argNames="gameControl,gameModel")
		void pacmanWasEatenPointcut(GameControl gameControl, GameModel gameModel) {}
	@After(value="pacmanWasEatenPointcut(gameControl, gameModel)", argNames="gameControl,gameModel")
	public void onPacmanWasEaten
			(GameControl gameControl, 
			 GameModel gameModel) {
		changeCutState(19, gameControl, gameModel, null);
	} 

			@Pointcut(value= "(call(void pacman.classes.Ghost.collidedWithPacman(..)) && (target(ghost) &&  this(gameControl)))", argNames="gameControl,ghost")
		void collidedWithPacmanPointcut(GameControl gameControl, Ghost ghost) {}
	@After(value="collidedWithPacmanPointcut(gameControl, ghost)", argNames="gameControl,ghost")
	public void onCollidedWithPacman
			(GameControl gameControl, 
			 Ghost ghost) {
		changeCutState(36, gameControl, ghost, null);
	} 

			/**
			 * The Player is the caller and GameControl the callee, the reverse of the other
			 * GameControl events, so case 37 checks PLAYER_INDEX against the source.
			 */
			@Pointcut(value= "(call(void pacman.classes.GameControl.playerEaten(..)) && (target(gameControl) &&  this(player)))", argNames="player,gameControl")
		void playerEatenPointcut(Player player, GameControl gameControl) {}
	@After(value="playerEatenPointcut(player, gameControl)", argNames="player,gameControl")
	public void onPlayerEaten
			(Player player, GameControl gameControl) {
		changeCutState(37, player, gameControl, null);
	} 

			@Pointcut(value= "(call(void pacman.classes.Ghost.eatPacman(..)) && (target(ghost) &&  this(gameControl)))", argNames="gameControl,ghost")
		void eatPacmanPointcut(GameControl gameControl, Ghost ghost) {}
	@After(value="eatPacmanPointcut(gameControl, ghost)", argNames="gameControl,ghost")
	public void onEatPacman
			(GameControl gameControl, 
			 Ghost ghost) {
		changeCutState(22, gameControl, ghost, null);
	} 

			@Pointcut(value= "(call(void pacman.classes.Player.decreaseLivesNumber(..)) && (target(player) &&  this(gameControl)))", argNames="gameControl,player")
		void decreaseLivesPointcut(GameControl gameControl, Player player) {}
	@After(value="decreaseLivesPointcut(gameControl, player)", argNames="gameControl,player")
	public void onDecreaseLives
			(GameControl gameControl, 
			 Player player) {
		changeCutState(40, gameControl, player, null);
	} 

								/**
								 * args(paused) also captures the boolean argument, making this the
								 * only event that carries an argument value.
								 */
								@Pointcut(value= "(call(void pacman.classes.GameModel.setPausedGame(..)) && (target(gameModel) && (this(gameControl) && args(paused))))", argNames="gameControl,gameModel,paused")
		void setPausedGamePointcut(GameControl gameControl, GameModel gameModel, boolean paused) {}
	@After(value="setPausedGamePointcut(gameControl, gameModel, paused)", argNames="gameControl,gameModel,paused")
	public void onSetPausedGame
			(GameControl gameControl, 
			 GameModel gameModel, 
			 boolean paused) {
		// Event 41 is the only case that reads args, as args.get(0); every other advice passes
		// null.
		ArrayList args = getArgsList(paused);
		changeCutState(41, gameControl, gameModel, args);
	} 

	/**
	 * Applies one event to one active MSD. When the objects match the bound lifelines and the cut
	 * is the one the event expects, it advances the cut and returns. When they match in any other
	 * cut, or a condition fails, it breaks to the violation check. When they do not match, it
	 * returns untouched.
	 */
	protected void changeActiveMSDCutState(int MSDm, Object sourceObject, Object targetObject,
			MSDAspect.ActiveMSDAspect activeMSD, ArrayList args) {

		// Becomes true once the source and target fit the bound lifelines; only then can the event
		// count against this MSD.
		boolean unification = false;

		switch (MSDm) {

		case 34: {
			if (activeMSD.instancesEquals(GAME_CONTROL_INDEX, sourceObject) && activeMSD.instancesEquals(GAME_MODEL_INDEX, targetObject)) { 
				unification = true;
				if (activeMSD.isInCut(4, 6, 4, 4)) {
					activeMSD.setCut(5, 7, 4, 4);
					return; //MSD: restartGame FLUSH without changing private variables
				}
			}
			// Objects that do not match belong to another MSD instance, so the event is dropped
			// without a violation check.
			if (!unification) return; 
			break; //MSD: restartGame IGNORE
		}
		case 22: {
			if (activeMSD.instancesEquals(GAME_CONTROL_INDEX, sourceObject) && activeMSD.instancesEquals(GHOST_INDEX, targetObject)) { 
				unification = true;
				if (activeMSD.isInCut(0, 1, 2, 0)) {
					activeMSD.setCut(0, 2, 3, 0);
					return; //MSD: eatPacman FLUSH without changing private variables
				}
			}
			if (!unification) return; 
			break; //MSD: eatPacman IGNORE
		}
		case 35: {
			// This check matches only while the player lifeline still compares equal to null, so
			// the first eatenByGhost binds the player from the call's target.
			if (activeMSD.instancesEquals(GHOST_INDEX, sourceObject) && activeMSD.instancesEquals(PLAYER_INDEX, null)) { 
				unification = true;
				if (activeMSD.isInCut(0, 2, 3, 0)) {
					// The player must be bound before evaluateCondition(2), which reads
					// player.m_direction through getLineInstance(PLAYER_INDEX); reversing the order would
					// dereference null.
					activeMSD.setLineInstance(PLAYER_INDEX, targetObject);
					activeMSD.setCut(0, 2, 4, 1);
					//MSD: eatenByGhost FLUSH without changing private variables
					if (evaluateCondition(2, activeMSD)) {
						activeMSD.setCut(0, 2, 4, 2);
						return;
					} 
					// A failed condition leaves the cut at (0,2,4,1), for example when
					// player.m_direction is 1, and falls through to checkViolation.
					break;
				}
			}
			// This check covers a later eatenByGhost after the player is bound, so that the call
			// still unifies and reaches the violation check.
			if (activeMSD.instancesEquals(GHOST_INDEX, sourceObject) && activeMSD.instancesEquals(PLAYER_INDEX, targetObject)) { 
				unification = true;
			}
			if (!unification) return; 
			break; //MSD: eatenByGhost IGNORE
		}
		case 19: {
			// Event 19 binds the game model on first sight in the same way, from the call's
			// target.
			if (activeMSD.instancesEquals(GAME_CONTROL_INDEX, sourceObject) && activeMSD.instancesEquals(GAME_MODEL_INDEX, null)) { 
				unification = true;
				if (activeMSD.isInCut(0, 3, 4, 3)) {
					activeMSD.setLineInstance(GAME_MODEL_INDEX, targetObject);
					activeMSD.setCut(1, 4, 4, 3);
					//MSD: pacmanWasEaten FLUSH without changing private variables
					if (evaluateCondition(4, activeMSD)) {
						activeMSD.setCut(2, 4, 4, 3);
						return;
					} 
					break;
				}
			}
			if (activeMSD.instancesEquals(GAME_CONTROL_INDEX, sourceObject) && activeMSD.instancesEquals(GAME_MODEL_INDEX, targetObject)) { 
				unification = true;
			}
			if (!unification) return; 
			break; //MSD: pacmanWasEaten IGNORE
		}
		case 36: {
			// Both lifelines must still compare equal to null and the cut must be initial, so only
			// a fresh MSD binds here: the ghost from the target and the controller from the
			// source.
			if (activeMSD.instancesEquals(GHOST_INDEX, null) && activeMSD.instancesEquals(GAME_CONTROL_INDEX, null)) { 
				unification = true;
				if (activeMSD.isInCut(0, 0, 0, 0)) {
					activeMSD.setLineInstance(GHOST_INDEX, targetObject);
					activeMSD.setLineInstance(GAME_CONTROL_INDEX, sourceObject);
					activeMSD.setCut(0, 1, 1, 0);
					// Condition 6 asks ghost.isEatingPacman(); when it is false, the cut stays at
					// (0,1,1,0).
					if (evaluateCondition(6, activeMSD)) {
						activeMSD.setCut(0, 1, 2, 0);
						return;
					} 
					break;
				}
			}
			if (activeMSD.instancesEquals(GAME_CONTROL_INDEX, sourceObject) && activeMSD.instancesEquals(GHOST_INDEX, targetObject)) { 
				unification = true;
			}
			if (!unification) return; 
			break;
		}
		case 37: {
			if (activeMSD.instancesEquals(PLAYER_INDEX, sourceObject) && activeMSD.instancesEquals(GAME_CONTROL_INDEX, targetObject)) { 
				unification = true;
				if (activeMSD.isInCut(0, 2, 4, 2)) {
					activeMSD.setCut(0, 3, 4, 3);
					return; //MSD: playerEaten FLUSH without changing private variables
				}
			}
			if (!unification) return; 
			break; //MSD: playerEaten IGNORE
		}
		case 40: {
			if (activeMSD.instancesEquals(GAME_CONTROL_INDEX, sourceObject) && activeMSD.instancesEquals(PLAYER_INDEX, targetObject)) { 
				unification = true;
				if (activeMSD.isInCut(5, 7, 4, 4)) {
					// Unlike the other steps, reaching the last cut does not return; it drops
					// through to checkViolation and completion.
					activeMSD.setCut(5, 8, 4, 5);
					//MSD: decreaseLives FLUSH without changing private variables
				}
			}
			if (!unification) return; 
		break;
		}
		case 41: {
			// The paused argument must also equal the bound private variable, which doBindings
			// sets to true.
			if (activeMSD.instancesEquals(GAME_CONTROL_INDEX, sourceObject) && activeMSD.instancesEquals(GAME_MODEL_INDEX, targetObject) && activeMSD.variableEquals(PAUSED_ARG_INDEX, args.get(0))) { 
				unification = true;
				if (activeMSD.isInCut(2, 4, 4, 3)) {
					activeMSD.setCut(3, 5, 4, 3);
					//MSD: setPausedGame FLUSH without changing private variables
					if (evaluateCondition(11, activeMSD)) {
					activeMSD.setCut(4, 6, 4, 4);
					return;
					} 
					break;
				}
			}
			if (!unification) return; 
		break;
		}
		// Unknown event ids leave unification false, yet they still reach the violation check
		// below.
		default: {
		}

		}
		// Reached after a failed condition, after a matching event in an unexpected cut, or after
		// the last cut is entered.
		if (activeMSD.checkViolation()) {
			activeMSD.completion();
		}
	}

	/**
	 * Reads every lifeline up front, but each case dereferences only a lifeline that an earlier
	 * step has already bound. Unknown condition numbers yield false, which leaves the cut at its
	 * intermediate value.
	 */
	private boolean evaluateCondition(int conditionNumber, MSDAspect.ActiveMSDAspect activeMSD) {
		GameModel gameModel = (GameModel) activeMSD.getLineInstance(GAME_MODEL_INDEX);
		GameControl gameControl = (GameControl) activeMSD.getLineInstance(GAME_CONTROL_INDEX);
		Ghost ghost = (Ghost) activeMSD.getLineInstance(GHOST_INDEX);
		Player player = (Player) activeMSD.getLineInstance(PLAYER_INDEX);
		Boolean paused = (Boolean) activeMSD.getPrivateVariable(PAUSED_ARG_INDEX);

		switch (conditionNumber) {
		case 11: { // MSD: scope=gameControl.setPausedGame(paused)--array(gameControl, gameModel); MC: (player.livesNumber > 0)
			// The player was bound back at (0,2,4,1), long before (3,5,4,3) is reached.
			if (player.livesNumber > 0) {  
				return true;
			}
			return false;
		}
		case 4: { // MSD: scope=gameControl.pacmanWasEaten()--array(gameControl, gameModel); MC: (gameModel.m_state == 6)
			// The game model was bound in case 19 just before this condition is evaluated.
			if (gameModel.m_state == 6) {  
				return true;
			}
			return false;
		}
		case 6: { // MSD: scope=gameControl.collidedWithPacman()--array(gameControl, ghost); MC: ghost.isEatingPacman()
			return (ghost.isEatingPacman()); 
		}
		case 2: { // MSD: scope=ghost.eatenByGhost()--array(ghost, player); MC: (player.m_direction == 0)
			if (player.m_direction == 0) {  
				return true;
			}
			return false;
		}
		default: {
			return false;
		}
		}
	}

	/**
	 * Binds the paused private variable to true, boxed as a Boolean, so that the casts elsewhere
	 * read Boolean.TRUE.
	 */
	protected void doBindings(MSDAspect.ActiveMSDAspect activeMSD) {
		activeMSD.setPrivateVariable(PAUSED_ARG_INDEX, true);

		GameModel gameModel = (GameModel) activeMSD.getLineInstance(GAME_MODEL_INDEX);
		GameControl gameControl = (GameControl) activeMSD.getLineInstance(GAME_CONTROL_INDEX);
		Ghost ghost = (Ghost) activeMSD.getLineInstance(GHOST_INDEX);
		Player player = (Player) activeMSD.getLineInstance(PLAYER_INDEX);
		Boolean paused = (Boolean) activeMSD.getPrivateVariable(PAUSED_ARG_INDEX);
	}

	/**
	 * Builds a descriptor for each of the eight events from the current bindings. The one event
	 * the current cut expects goes into ME and the other seven go into CV at the initial cut, or
	 * into HV at a hot cut. EE is never filled here.
	 */
	protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE,
			MSDMethodSet CV, MSDMethodSet HV, MSDAspect.ActiveMSDAspect activeMSD) {
		GameModel gameModel = (GameModel) activeMSD.getLineInstance(GAME_MODEL_INDEX);
		GameControl gameControl = (GameControl) activeMSD.getLineInstance(GAME_CONTROL_INDEX);
		Ghost ghost = (Ghost) activeMSD.getLineInstance(GHOST_INDEX);
		Player player = (Player) activeMSD.getLineInstance(PLAYER_INDEX);
		Boolean paused_0 = (Boolean) activeMSD.getPrivateVariable(PAUSED_ARG_INDEX);

		//initialize the method states
		MSDMethod call_gameControl_collidedWithPacman_enabled = new MSDMethod
				(gameControl, ghost, 36, null);
		MSDMethod call_player_playerEaten_violating = new MSDMethod
				(player, gameControl, 37, null);
		MSDMethod call_ghost_eatenByGhost_hot = new MSDMethod
				(ghost, player, 35, null);
		MSDMethod call_gameControl_eatPacman_enabled = new MSDMethod
				(gameControl, ghost, 22, null);
		MSDMethod call_gameControl_pacmanWasEaten_violating = new MSDMethod
				(gameControl, gameModel, 19, null);
		MSDMethod call_gameControl_restartGame_violating = new MSDMethod
				(gameControl, gameModel, 34, null);
		MSDMethod call_gameControl_decreaseLives_violating = new MSDMethod
				(gameControl, player, 40, null);
		// Only the setPausedGame descriptor carries an argument list, built from the bound paused
		// variable in the same way as onSetPausedGame.
		MSDMethod call_gameControl_setPausedGame_violating = new MSDMethod
				(gameControl, gameModel, 41, getArgsList(paused_0));

		// In the initial cut, violations go to CV rather than HV, since this cut is not set as
		// hot.
		if (activeMSD.isInCut(0, 0, 0, 0)){
			ME.add(call_gameControl_collidedWithPacman_enabled);
			CV.add
				(call_gameControl_restartGame_violating,
				 call_gameControl_pacmanWasEaten_violating,
				 call_gameControl_decreaseLives_violating,
				 call_ghost_eatenByGhost_hot,
				 call_player_playerEaten_violating,
				 call_gameControl_setPausedGame_violating,
				 call_gameControl_eatPacman_enabled);
			return;
		}

		if (activeMSD.isInCut(0, 1, 2, 0)){
			ME.add(call_gameControl_eatPacman_enabled);
			HV.add
				(call_gameControl_restartGame_violating,
				 call_gameControl_pacmanWasEaten_violating,
				 call_gameControl_decreaseLives_violating,
				 call_ghost_eatenByGhost_hot,
				 call_player_playerEaten_violating,
				 call_gameControl_collidedWithPacman_enabled,
				 call_gameControl_setPausedGame_violating);
			return;
		}

		if (activeMSD.isInCut(0, 2, 3, 0)){
			ME.add(call_ghost_eatenByGhost_hot);
			HV.add
				(call_gameControl_restartGame_violating,
				 call_gameControl_pacmanWasEaten_violating,
				 call_gameControl_decreaseLives_violating,
				 call_player_playerEaten_violating,
				 call_gameControl_collidedWithPacman_enabled,
				 call_gameControl_setPausedGame_violating,
				 call_gameControl_eatPacman_enabled);
			return;
		}

		if (activeMSD.isInCut(0, 2, 4, 2)){
			ME.add(call_player_playerEaten_violating);
			HV.add
				(call_gameControl_restartGame_violating,
				 call_gameControl_pacmanWasEaten_violating,
				 call_gameControl_decreaseLives_violating,
				 call_ghost_eatenByGhost_hot,
				 call_gameControl_collidedWithPacman_enabled,
				 call_gameControl_setPausedGame_violating,
				 call_gameControl_eatPacman_enabled);
			return;
		}

		if (activeMSD.isInCut(0, 3, 4, 3)){
			ME.add(call_gameControl_pacmanWasEaten_violating);
			HV.add
				(call_gameControl_restartGame_violating,
				 call_gameControl_decreaseLives_violating,
				 call_ghost_eatenByGhost_hot,
				 call_player_playerEaten_violating,
				 call_gameControl_collidedWithPacman_enabled,
				 call_gameControl_setPausedGame_violating,
				 call_gameControl_eatPacman_enabled);
			return;
		}

		if (activeMSD.isInCut(2, 4, 4, 3)){
			ME.add(call_gameControl_setPausedGame_violating);
			HV.add
				(call_gameControl_restartGame_violating,
				 call_gameControl_pacmanWasEaten_violating,
				 call_gameControl_decreaseLives_violating,
				 call_ghost_eatenByGhost_hot,
				 call_player_playerEaten_violating,
				 call_gameControl_collidedWithPacman_enabled,
				 call_gameControl_eatPacman_enabled);
			return;
		}

		if (activeMSD.isInCut(4, 6, 4, 4)){
			ME.add(call_gameControl_restartGame_violating);
			HV.add
				(call_gameControl_pacmanWasEaten_violating,
				 call_gameControl_decreaseLives_violating,
				 call_ghost_eatenByGhost_hot,
				 call_player_playerEaten_violating,
				 call_gameControl_collidedWithPacman_enabled,
				 call_gameControl_setPausedGame_violating,
				 call_gameControl_eatPacman_enabled);
			return;
		}

		// The cuts without a branch here are (0,1,1,0), (0,2,4,1), (1,4,4,3), (3,5,4,3) and the
		// last cut (5,8,4,5); for these, the method returns with every set untouched.
		if (activeMSD.isInCut(5, 7, 4, 4)){
			ME.add(call_gameControl_decreaseLives_violating);
			HV.add
				(call_gameControl_restartGame_violating,
				 call_gameControl_pacmanWasEaten_violating,
				 call_ghost_eatenByGhost_hot,
				 call_player_playerEaten_violating,
				 call_gameControl_collidedWithPacman_enabled,
				 call_gameControl_setPausedGame_violating,
				 call_gameControl_eatPacman_enabled);
			return;
		}
	}

	/**
	 * Returns the instance built during class initialization. If construction failed, it throws
	 * NoAspectBoundException carrying the cause recorded by the static block.
	 */
	public static MSDAspectGhostEatsPacman aspectOf() {
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("pacman_aspects_MSDAspectGhostEatsPacman",initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}

	//The following logic is necessary to create the singleton instance of the aspect in order for AspectJ to run the aspect 
	private static Throwable initFailureCause;
	static {
		// Catching Throwable keeps a failing constructor from aborting class loading; the cause is
		// kept for aspectOf to report.
		try {
			postClinit();
		} catch (Throwable thr) {
			initFailureCause = thr;
		}
	}
	private static void postClinit() {
		perSingletonInstance = new MSDAspectGhostEatsPacman();
	}
}
