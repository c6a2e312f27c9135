/*
 * Watches, through AspectJ advice, a scenario of six messages among a Player, a GameControl, a
 * Fruit and a GameModel, and tracks its progress as a cut of four numbers. Each after-advice
 * passes its message id, caller and callee to the inherited changeCutState.
 * changeActiveMSDCutState then binds objects to lifelines, advances the cut and tests state
 * conditions through evaluateCondition. The scenario opens with either eatFruit (38) or
 * enterScreen (39) and ends at the last cut (4,2,7,1) after increaseScore (18).
 * getActiveMSDCutState lists, per cut, which messages advance it and which count as violations,
 * and the single instance is built in the static initializer.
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

import pacman.classes.Fruit;
import pacman.classes.GameControl;
import pacman.classes.GameModel;
import pacman.classes.Player;

@Aspect
public class MSDAspectPacmanEatsFruit extends MSDAspect {
	/**
	 * Registers 38 and 39 as the opening events, declares the hot cuts and sets (4,2,7,1) as the
	 * final cut. The cold cuts (0,0,0,0), (1,1,0,0) and (0,0,2,0) are absent from the list. The
	 * four cut positions follow PLAYER_INDEX to GAME_MODEL_INDEX; for example, eatFruit from
	 * GameControl to Player moves (0,0,0,0) to (1,1,0,0), advancing only the first two.
	 */
	MSDAspectPacmanEatsFruit() {
		addMinimalEvent(38);
		addMinimalEvent(39);
		setHotCut(3, 2, 4, 0);
		setHotCut(2, 1, 5, 1);
		setHotCut(3, 2, 5, 1);
		setHotCut(0, 0, 1, 0);
		setHotCut(2, 1, 4, 0);
		setHotCut(2, 1, 3, 0);
		setHotCut(2, 1, 6, 1);
		setHotCut(1, 1, 2, 0);
		setHotCut(3, 2, 6, 1);
		setHotCut(1, 1, 1, 0);
		setLastCut(4, 2, 7, 1);
		// These counts must stay in step with the four *_INDEX constants; the scenario has no
		// variables.
		numberOfLifeLines = 4;
		numberOfInstances = 4;
		numberOfVariables = 0;
	}

	//Pointcuts & advises
	@Pointcut(value="(call(void pacman.classes.Player.increaseScore(..)) && (target(player) && this(fruit)))", argNames="fruit,player")
	void Fruit_Player_increaseScore(Fruit fruit,Player player){}

	@After(value="Fruit_Player_increaseScore(fruit, player)", argNames="fruit,player")
	public void afterFruitPlayerIncreaseScore(Fruit fruit,Player player) {
		changeCutState(18, fruit, player, null);
	}


	@Pointcut(value="(call(void pacman.classes.GameControl.fruitEaten(..)) && (target(gameControl) && this(player)))", argNames="player,gameControl")
	void Player_GameControl_fruitEaten(Player player,GameControl gameControl){}

	/**
	 * Message 9; it is seen only when a Player calls fruitEaten on a GameControl.
	 */
	@After(value="Player_GameControl_fruitEaten(player, gameControl)", argNames="player,gameControl")
	public void afterPlayerGameControlFruitEaten(Player player,GameControl gameControl) {
		changeCutState(9, player, gameControl, null);
	}


	@Pointcut(value="(call(void pacman.classes.Player.eatFruit(..)) && (target(player) && this(gameControl)))", argNames="gameControl,player")
	void GameControl_Player_eatFruit(GameControl gameControl,Player player){}

	/**
	 * Message 38, one of the two events that can open a fresh scenario copy.
	 */
	@After(value="GameControl_Player_eatFruit(gameControl, player)", argNames="gameControl,player")
	public void afterGameControlPlayerEatFruit(GameControl gameControl,Player player) {
		changeCutState(38, gameControl, player, null);
	}


	/**
	 * Uses execution rather than call, so enterScreen is seen whoever invokes it.
	 */
	@Pointcut(value="(execution(void pacman.classes.Fruit.enterScreen(..)) && target(fruit))", argNames="fruit")
	void Fruit_Fruit_enterScreen(Fruit fruit){}

	@After(value="Fruit_Fruit_enterScreen(fruit)", argNames="fruit")
	public void afterFruitFruitEnterScreen(Fruit fruit) {
		// The fruit is passed as both source and target, which makes 39 a self-message on the
		// fruit lifeline.
		changeCutState(39, fruit, fruit, null);
	}


	@Pointcut(value="(call(int pacman.classes.GameModel.getFruitScore(..)) && (target(gameModel) && this(fruit)))", argNames="fruit,gameModel")
	void Fruit_GameModel_getFruitScore(Fruit fruit,GameModel gameModel){}

	@After(value="Fruit_GameModel_getFruitScore(fruit, gameModel)", argNames="fruit,gameModel")
	public void afterFruitGameModelGetFruitScore(Fruit fruit,GameModel gameModel) {
		// Message 7 is the only one that binds the GameModel lifeline.
		changeCutState(7, fruit, gameModel, null);
	}


	@Pointcut(value="(call(void pacman.classes.Fruit.eatenByPacman(..)) && (target(fruit) && this(player)))", argNames="player,fruit")
	void Player_Fruit_eatenByPacman(Player player,Fruit fruit){}

	@After(value="Player_Fruit_eatenByPacman(player, fruit)", argNames="player,fruit")
	public void afterPlayerFruitEatenByPacman(Player player,Fruit fruit) {
		changeCutState(27, player, fruit, null);
	}

	/**
	 * Moves one active scenario copy forward for one message. Each clause first checks that source
	 * and target match the objects bound to their lifelines, or that those lines are still unbound
	 * for messages that bind them. It then checks that the copy sits at the cut this message
	 * leaves. A clause that sets a cut and returns skips the violation check. If no clause matched
	 * the objects, the message does not concern this copy and it returns untouched.
	 */
	protected void changeActiveMSDCutState(int messageId, Object sourceObject,
	                                       Object targetObject,
	                                       ActiveMSDAspect activeMSD, ArrayList args) {
boolean unification = false;
switch (messageId) {
case 7 :
                if (activeMSD.instancesEquals(FRUIT_INDEX, sourceObject) && activeMSD.instancesEquals(GAME_MODEL_INDEX, null)) { 
unification = true;
                    if (activeMSD.isInCut(3, 2, 4, 0)) {
                        activeMSD.setLineInstance(GAME_MODEL_INDEX, targetObject);
                        activeMSD.setCut(3, 2, 5, 1);
// Example: getFruitScore at (3,2,4,0) binds the GameModel and moves to (3,2,5,1). If the fruit's
// score is at most 7500 the cut moves on to (3,2,6,1) and returns; otherwise break leaves it at
// (3,2,5,1) and the violation check runs.
if (evaluateCondition(10, activeMSD)) { activeMSD.setCut(3, 2, 6, 1); return;} break;
                    }
                }
                // Same message before fruitEaten was sent, at (2,1,4,0); getFruitScore and
                // fruitEaten may arrive in either order.
                if (activeMSD.instancesEquals(FRUIT_INDEX, sourceObject) && activeMSD.instancesEquals(GAME_MODEL_INDEX, null)) { 
unification = true;
                    if (activeMSD.isInCut(2, 1, 4, 0)) {
                        activeMSD.setLineInstance(GAME_MODEL_INDEX, targetObject);
                        activeMSD.setCut(2, 1, 5, 1);
if (evaluateCondition(10, activeMSD)) { activeMSD.setCut(2, 1, 6, 1); return;} break;
                    }
                }
                // Objects already bound but no transition fits the cut: unification stays true, so
                // the violation check below still runs.
                if (activeMSD.instancesEquals(FRUIT_INDEX, sourceObject) && activeMSD.instancesEquals(GAME_MODEL_INDEX, targetObject)) { 
unification = true;
                }
if (!unification) 
	return;
break;
case 9 :
                // Message 9 advances only the player and gameControl positions, from (2,1,4,0) or
                // from (2,1,6,1).
                if (activeMSD.instancesEquals(PLAYER_INDEX, sourceObject) && activeMSD.instancesEquals(GAMECONTROL_INDEX, targetObject)) { 
unification = true;
                    if (activeMSD.isInCut(2, 1, 4, 0)) {
                        activeMSD.setCut(3, 2, 4, 0);
 return;
                    }
                }
                if (activeMSD.instancesEquals(PLAYER_INDEX, sourceObject) && activeMSD.instancesEquals(GAMECONTROL_INDEX, targetObject)) { 
unification = true;
                    if (activeMSD.isInCut(2, 1, 6, 1)) {
                        activeMSD.setCut(3, 2, 6, 1);
 return;
                    }
                }
if (!unification) 
	return;
break;
case 18 :
                if (activeMSD.instancesEquals(FRUIT_INDEX, sourceObject) && activeMSD.instancesEquals(PLAYER_INDEX, targetObject)) { 
unification = true;
                    if (activeMSD.isInCut(3, 2, 6, 1)) {
                        // Reaching the last cut; break rather than return lets checkViolation and
                        // completion run.
                        activeMSD.setCut(4, 2, 7, 1);
 break;
                    }
                }
if (!unification) 
	return;
break;
case 38 :
                // eatFruit at the start binds the GameControl as source and the Player as target.
                if (activeMSD.instancesEquals(PLAYER_INDEX, null) && activeMSD.instancesEquals(GAMECONTROL_INDEX, null)) { 
unification = true;
                    if (activeMSD.isInCut(0, 0, 0, 0)) {
                        activeMSD.setLineInstance(PLAYER_INDEX, targetObject);
                        activeMSD.setLineInstance(GAMECONTROL_INDEX, sourceObject);
                        activeMSD.setCut(1, 1, 0, 0);
 return;
                    }
                }
                // The same call can also come after enterScreen has already bound a visible fruit
                // at (0,0,2,0); both paths meet at (1,1,2,0).
                if (activeMSD.instancesEquals(PLAYER_INDEX, null) && activeMSD.instancesEquals(GAMECONTROL_INDEX, null)) { 
unification = true;
                    if (activeMSD.isInCut(0, 0, 2, 0)) {
                        activeMSD.setLineInstance(PLAYER_INDEX, targetObject);
                        activeMSD.setLineInstance(GAMECONTROL_INDEX, sourceObject);
                        activeMSD.setCut(1, 1, 2, 0);
 return;
                    }
                }
                if (activeMSD.instancesEquals(GAMECONTROL_INDEX, sourceObject) && activeMSD.instancesEquals(PLAYER_INDEX, targetObject)) { 
unification = true;
                }
if (!unification) 
	return;
break;
case 39 :
                if (activeMSD.instancesEquals(FRUIT_INDEX, null) && activeMSD.instancesEquals(FRUIT_INDEX, null)) { 
unification = true;
                    if (activeMSD.isInCut(1, 1, 0, 0)) {
                        activeMSD.setLineInstance(FRUIT_INDEX, targetObject);
                        activeMSD.setCut(1, 1, 1, 0);
// Condition 6 requires the fruit to be visible; if it is not, the cut stays at (1,1,1,0) and the
// violation check runs.
if (evaluateCondition(6, activeMSD)) { activeMSD.setCut(1, 1, 2, 0); return;} break;
                    }
                }
                if (activeMSD.instancesEquals(FRUIT_INDEX, null) && activeMSD.instancesEquals(FRUIT_INDEX, null)) { 
unification = true;
                    if (activeMSD.isInCut(0, 0, 0, 0)) {
                        activeMSD.setLineInstance(FRUIT_INDEX, targetObject);
                        activeMSD.setCut(0, 0, 1, 0);
if (evaluateCondition(6, activeMSD)) { activeMSD.setCut(0, 0, 2, 0); return;} break;
                    }
                }
                if (activeMSD.instancesEquals(FRUIT_INDEX, sourceObject) && activeMSD.instancesEquals(FRUIT_INDEX, targetObject)) { 
unification = true;
                }
if (!unification) 
	return;
break;
case 27 :
                if (activeMSD.instancesEquals(PLAYER_INDEX, sourceObject) && activeMSD.instancesEquals(FRUIT_INDEX, targetObject)) { 
unification = true;
                    // eatenByPacman moves to (2,1,3,0); condition 14 then needs the fruit no
                    // longer visible before reaching (2,1,4,0).
                    if (activeMSD.isInCut(1, 1, 2, 0)) {
                        activeMSD.setCut(2, 1, 3, 0);
if (evaluateCondition(14, activeMSD)) { activeMSD.setCut(2, 1, 4, 0); return;} break;
                    }
                }
if (!unification) 
	return;
break;
default:
	break;
}
// Reached only when a clause matched the bound objects and did not return; completion runs only if
// checkViolation returns true.
if (activeMSD.checkViolation())
	activeMSD.completion();
	}

	/**
	 * Tests a numbered condition on the bound Fruit. Condition 10 is true when its score is at
	 * most 7500, condition 6 mirrors m_bVisible and condition 14 is its negation; any other number
	 * gives false.
	 */
	private boolean evaluateCondition(int conditionNumber,ActiveMSDAspect activeMSD) {
		boolean result = false;
		Player player = (Player)activeMSD.getLineInstance(PLAYER_INDEX);
		GameControl gameControl = (GameControl)activeMSD.getLineInstance(GAMECONTROL_INDEX);
		Fruit fruit = (Fruit)activeMSD.getLineInstance(FRUIT_INDEX);
		GameModel gameModel = (GameModel)activeMSD.getLineInstance(GAME_MODEL_INDEX);
		switch(conditionNumber) {
			case 10:
			if(fruit.score <= 7500){
				result = true;
			}
			else
			{
				result = false;
			}
break;
			case 6:
			result = fruit.m_bVisible;
break;
			case 14:
			if(fruit.m_bVisible)
			{
				result = false;
			}
			else
			{
				result = true;
			}
break;
		}
		return result;
	}

	/**
	 * Casts the four bound instances to their lifeline types; with numberOfVariables at 0 there
	 * are no scenario variables to assign.
	 */
	protected void doBindings(ActiveMSDAspect activeMSD) {
		Player player = (Player)activeMSD.getLineInstance(PLAYER_INDEX);
		GameControl gameControl = (GameControl)activeMSD.getLineInstance(GAMECONTROL_INDEX);
		Fruit fruit = (Fruit)activeMSD.getLineInstance(FRUIT_INDEX);
		GameModel gameModel = (GameModel)activeMSD.getLineInstance(GAME_MODEL_INDEX);
	}
 
	/**
	 * For the copy's current cut, adds to ME the messages that move it forward. The off-path
	 * messages go to CV at cold cuts and to HV at hot cuts. Each MSDMethod pairs a message id with
	 * its bound source and target, which may still be null for lines not yet bound, such as
	 * gameModel before message 7. Cuts not listed here add nothing.
	 */
	protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE,MSDMethodSet CV, MSDMethodSet HV,ActiveMSDAspect activeMSD) {
		Player player = (Player)activeMSD.getLineInstance(PLAYER_INDEX);
		GameControl gameControl = (GameControl)activeMSD.getLineInstance(GAMECONTROL_INDEX);
		Fruit fruit = (Fruit)activeMSD.getLineInstance(FRUIT_INDEX);
		GameModel gameModel = (GameModel)activeMSD.getLineInstance(GAME_MODEL_INDEX);
		MSDMethod fruitEnterScreen= new MSDMethod(fruit, fruit, 39, null);
		MSDMethod playerFruitEaten= new MSDMethod(player, gameControl, 9, null);
		MSDMethod fruitEatenByPacman= new MSDMethod(player, fruit, 27, null);
		MSDMethod fruitIncreaseScore= new MSDMethod(fruit, player, 18, null);
		MSDMethod fruitScoreQuery= new MSDMethod(fruit, gameModel, 7, null);
		MSDMethod eatFruitCall= new MSDMethod(gameControl, player, 38, null);
		// At the start both opening events are accepted, and any other message lands only in CV.
		if (activeMSD.isInCut(0, 0, 0, 0)) {
			ME.add(eatFruitCall);
			ME.add(fruitEnterScreen);
			CV.add(fruitIncreaseScore, playerFruitEaten, fruitScoreQuery, fruitEatenByPacman);
		}
		else if (activeMSD.isInCut(1, 1, 0, 0)) {
			ME.add(fruitEnterScreen);
			CV.add(fruitIncreaseScore, playerFruitEaten, eatFruitCall, fruitScoreQuery, fruitEatenByPacman);
		}
		else if (activeMSD.isInCut(0, 0, 2, 0)) {
			ME.add(eatFruitCall);
			CV.add(fruitIncreaseScore, playerFruitEaten, fruitScoreQuery, fruitEnterScreen, fruitEatenByPacman);
		}
		else if (activeMSD.isInCut(1, 1, 2, 0)) {
			// From (1,1,2,0) onward the cuts are hot, so every message except the expected ones
			// goes to HV.
			ME.add(fruitEatenByPacman);
			HV.add(fruitIncreaseScore, playerFruitEaten, eatFruitCall, fruitScoreQuery, fruitEnterScreen);
		}
		else if (activeMSD.isInCut(2, 1, 4, 0)) {
			// Both fruitEaten and getFruitScore are accepted here because they may come in either
			// order.
			ME.add(playerFruitEaten);
			ME.add(fruitScoreQuery);
			HV.add(fruitIncreaseScore, eatFruitCall, fruitEnterScreen, fruitEatenByPacman);
		}
		else if (activeMSD.isInCut(3, 2, 4, 0)) {
			ME.add(fruitScoreQuery);
			HV.add(fruitIncreaseScore, playerFruitEaten, eatFruitCall, fruitEnterScreen, fruitEatenByPacman);
		}
		else if (activeMSD.isInCut(2, 1, 6, 1)) {
			ME.add(playerFruitEaten);
			HV.add(fruitIncreaseScore, eatFruitCall, fruitScoreQuery, fruitEnterScreen, fruitEatenByPacman);
		}
		else if (activeMSD.isInCut(3, 2, 6, 1)) {
			ME.add(fruitIncreaseScore);
			HV.add(playerFruitEaten, eatFruitCall, fruitScoreQuery, fruitEnterScreen, fruitEatenByPacman);
		}
	}
	/**
	 * Lifeline slots; their order matches the positions in the cut tuples passed to setCut and
	 * isInCut.
	 */
	static final int PLAYER_INDEX=0;
	static final int GAMECONTROL_INDEX=1;
	static final int FRUIT_INDEX=2;
	static final int GAME_MODEL_INDEX=3;
	
	private static Throwable initFailureCause;
	public static MSDAspectPacmanEatsFruit singletonInstance;

	static {
		// A failure while building the singleton is stored rather than thrown from class
		// initialization, so aspectOf can report it as the cause.
		try {
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	/**
	 * Throws NoAspectBoundException carrying the stored cause if no instance exists.
	 */
	public static MSDAspectPacmanEatsFruit aspectOf() {
		if (singletonInstance == null) {
			throw new NoAspectBoundException("pacman_aspects_MSDAspectPacmanEatsFruit",
					initFailureCause);
		}
		return singletonInstance;
	}

	public static boolean hasAspect() {
		return singletonInstance != null;
	}

	private static void postClinit() {
		singletonInstance = new MSDAspectPacmanEatsFruit();
	}
}
