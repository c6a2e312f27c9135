/*
 * Tracks, at runtime, a scenario in which Pac-Man eats a ghost, as a chain of cut states over
 * three lifelines: player, ghost and game model. AspectJ advice catches seven kinds of calls and
 * executions and reports each one to changeCutState with a fixed message number, a sender, a
 * receiver and any arguments. changeActiveMSDCutState takes the same numbers and moves an active
 * copy through this order: 26 eatenByPacman, 33 getGhostScore, 17 increaseScore, 25
 * doubleGhostScore, 8 setEyesOnly(true), 24 goToJail, 14 enteringJail, 8 setEyesOnly(false).
 * getActiveMSDCutState reports, for the current cut, the next enabled message and the messages
 * that would count as cold or hot violations. One instance is built during static initialisation
 * and is reached through aspectOf.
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

import pacman.classes.GameModel;
import pacman.classes.Ghost;
import pacman.classes.Player;

@Aspect
public class MSDAspectGhostEaten extends MSDAspect{
	/**
	 * Slot indexes for the bound objects of each lifeline. In every cut triple here, the entry for
	 * each lifeline moves forward when a message touches it. For example, message 33 from ghost to
	 * gameModel takes (1,1,0) to (1,2,1).
	 */
	static final int Player_INST_player =0;
	static final int Ghost_INST_ghost =1;
	static final int GameModel_INST_gameModel =2;

	/**
	 * Slot indexes for the two expected setEyesOnly arguments, whose values doBindings sets.
	 */
	static final int boolean_arg_exact_eyes0 =0 ;
	static final int boolean_arg_exact_eyes2 =1 ;

	/**
	 * Keeps any exception thrown while the singleton is built, so that aspectOf can pass it on as
	 * the cause.
	 */
	private static Throwable ajc$initFailureCause;

	static {
		// Builds the singleton. A failure is stored instead of thrown, so class loading still
		// succeeds and ajc$perSingletonInstance stays null.
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}

	 /**
	  * Message 26 is the minimal event, and in cut (0,0,0) it is the only enabled message. Three
	  * lifelines, three instances and two variables match the index constants above.
	  */
	 MSDAspectGhostEaten(){
		addMinimalEvent(26);
		// A hot cut puts the messages that are not enabled into HV instead of CV. These three cuts
		// come right after the messages 17, 25 and 24 that lead into them.
		setHotCut(2,4,2);
		setHotCut(2,6,2);
		setHotCut(1,2,1);
		// Cut (2,8,3) is reached only by the final setEyesOnly(false), which ends the chain.
		setLastCut(2,8,3);
		this.numberOfLifeLines = 3;
		this.numberOfInstances = 3;
		this.numberOfVariables = 2 ;
	}

    /*
	Collecting the context in which MSDs should perform actions
     */

    @Pointcut(value = "(( execution (void pacman.classes.Ghost.setEyesOnly(..)) ) && (target(ghost) && args(exact_eyes2)))", argNames = "ghost,exact_eyes2" )
    void Ghost_Ghost_setEyesOnly(Ghost ghost, boolean exact_eyes2) {}
    /**
     * This runs after the execution ends, whether it returns or throws. The boolean argument
     * becomes the first element of args, and case 8 compares it with the stored variables.
     */
    @After(value = "Ghost_Ghost_setEyesOnly(ghost, exact_eyes2)", argNames = "ghost,exact_eyes2")
	public void afterGhostSetEyesOnly(Ghost ghost, boolean exact_eyes2) {
  		ArrayList args = this.getArgsList(exact_eyes2);
      	changeCutState(8,ghost,ghost,args);

	}
    /**
     * The call pointcuts use this(ghost), so only calls made while a Ghost is the executing object
     * are seen. The same call made from elsewhere is ignored.
     */
    @Pointcut(value = "(( call (void pacman.classes.GameModel.enteringJail(..)) ) && (target(gameModel) && this(ghost)))", argNames = "ghost,gameModel" )
    void Ghost_GameModel_enteringJail(Ghost ghost, GameModel gameModel) {}
    @After(value = "Ghost_GameModel_enteringJail(ghost, gameModel)", argNames = "ghost,gameModel")
	public void afterGameModelEnteringJail(Ghost ghost, GameModel gameModel) {
      	changeCutState(14,ghost,gameModel,null);

	}
    @Pointcut(value = "(( call (int pacman.classes.GameModel.getGhostScore(..)) ) && (target(gameModel) && this(ghost)))", argNames = "ghost,gameModel" )
    void Ghost_GameModel_getGhostScore(Ghost ghost, GameModel gameModel) {}
    @After(value = "Ghost_GameModel_getGhostScore(ghost, gameModel)", argNames = "ghost,gameModel")
	public void afterGameModelGetGhostScore(Ghost ghost, GameModel gameModel) {
      	changeCutState(33,ghost,gameModel,null);

	}
    @Pointcut(value = "(( call (void pacman.classes.Player.increaseScore(..)) ) && (target(player) && this(ghost)))", argNames = "ghost,player" )
    void Ghost_Player_increaseScore(Ghost ghost, Player player) {}
    @After(value = "Ghost_Player_increaseScore(ghost, player)", argNames = "ghost,player")
	public void afterPlayerIncreaseScore(Ghost ghost, Player player) {
      	changeCutState(17,ghost,player,null);

	}
    @Pointcut(value = "(( execution (void pacman.classes.Ghost.goToJail(..)) ) && target(ghost))", argNames = "ghost" )
    void Ghost_Ghost_goToJail(Ghost ghost) {}
    @After(value = "Ghost_Ghost_goToJail(ghost)", argNames = "ghost")
	public void afterGhostGoToJail(Ghost ghost) {
      	changeCutState(24,ghost,ghost,null);

	}
    @Pointcut(value = "(( call (void pacman.classes.GameModel.doubleGhostScore(..)) ) && (target(gameModel) && this(ghost)))", argNames = "ghost,gameModel" )
    void Ghost_GameModel_doubleGhostScore(Ghost ghost, GameModel gameModel) {}
    @After(value = "Ghost_GameModel_doubleGhostScore(ghost, gameModel)", argNames = "ghost,gameModel")
	public void afterGameModelDoubleGhostScore(Ghost ghost, GameModel gameModel) {
      	changeCutState(25,ghost,gameModel,null);

	}
    @Pointcut(value = "(( call (void pacman.classes.Ghost.eatenByPacman(..)) ) && (target(ghost) && this(player)))", argNames = "player,ghost" )
    void Player_Ghost_eatenByPacman(Player player, Ghost ghost) {}
    /**
     * The player is the sender, so this is the only advice that can start a copy from cut (0,0,0).
     */
    @After(value = "Player_Ghost_eatenByPacman(player, ghost)", argNames = "player,ghost")
	public void afterGhostEatenByPacman(Player player, Ghost ghost) {
      	changeCutState(26,player,ghost,null);

	}

     /*
	Transition Algorithms
     */

    protected  void changeActiveMSDCutState( int MSDm , Object sourceObject , Object targetObject
        ,ActiveMSDAspect activeMSD , ArrayList args ) {
		// This becomes true once the message matches the copy's bound lifelines. If it never does,
		// the copy is left alone and no violation check runs.
		boolean unification = false;

		// Each case either moves the cut forward and returns, or it falls to the violation check
		// after the switch. That check is reached when a matching message arrives at a cut that
		// does not expect it, and when the final message completes the chain.
		switch (MSDm) { 
        // Message 8 is setEyesOnly, with the ghost as both sender and receiver. With doBindings, a
        // true argument matches the first step (2,4,2) to (2,5,2), and a false argument matches
        // the later step (2,7,3) to (2,8,3).
        case 8:
  			if( activeMSD.instancesEquals(Ghost_INST_ghost,sourceObject) && (activeMSD.instancesEquals(Ghost_INST_ghost,targetObject)) && (activeMSD.variableEquals(boolean_arg_exact_eyes0,args.get(0)))) {
					unification = true;
  					if (activeMSD.isInCut(2,4,2)){
						//unify
						activeMSD.setCut(2,5,2);
      					return;
    				}
  			}     			

  			if( activeMSD.instancesEquals(Ghost_INST_ghost,sourceObject) && (activeMSD.instancesEquals(Ghost_INST_ghost,targetObject)) && (activeMSD.variableEquals(boolean_arg_exact_eyes2,args.get(0)))) {
					unification = true;
  					if (activeMSD.isInCut(2,7,3)){
						//unify
						activeMSD.setCut(2,8,3);
      					// break, not return, so reaching the last cut goes on to checkViolation
      					// and completion.
      					break;
    				}
  			}     			
 			
  			// without any unification there is nothing to check
 			if (!unification)
  				return;
 		      break;
        case 14:
  			if( activeMSD.instancesEquals(Ghost_INST_ghost,sourceObject) && (activeMSD.instancesEquals(GameModel_INST_gameModel,targetObject))) {
					unification = true;
  					if (activeMSD.isInCut(2,6,2)){
						//unify
						activeMSD.setCut(2,7,3);
      					return;
    				}
  			}     			
 			
  			// without any unification there is nothing to check
 			if (!unification)
  				return;
 		      break;
        case 17:
  			if( activeMSD.instancesEquals(Ghost_INST_ghost,sourceObject) && (activeMSD.instancesEquals(Player_INST_player,targetObject))) {
					unification = true;
  					if (activeMSD.isInCut(1,2,1)){
						//unify
						activeMSD.setCut(2,3,1);
      					return;
    				}
  			}     			
 			
  			// without any unification there is nothing to check
 			if (!unification)
  				return;
 		      break;
        case 24:
  			if( activeMSD.instancesEquals(Ghost_INST_ghost,sourceObject) && (activeMSD.instancesEquals(Ghost_INST_ghost,targetObject))) {
					unification = true;
  					if (activeMSD.isInCut(2,5,2)){
						//unify
						activeMSD.setCut(2,6,2);
      					return;
    				}
  			}     			
 			
  			// without any unification there is nothing to check
 			if (!unification)
  				return;
 		      break;
        case 25:
  			if( activeMSD.instancesEquals(Ghost_INST_ghost,sourceObject) && (activeMSD.instancesEquals(GameModel_INST_gameModel,targetObject))) {
					unification = true;
  					if (activeMSD.isInCut(2,3,1)){
						//unify
						activeMSD.setCut(2,4,2);
      					return;
    				}
  			}     			
 			
  			// without any unification there is nothing to check
 			if (!unification)
  				return;
 		      break;
        case 26:
  			// A copy with no player or ghost bound yet binds both from this call, only in cut
  			// (0,0,0). The receiver becomes the ghost and the sender becomes the player.
  			if( activeMSD.instancesEquals(Ghost_INST_ghost,null) && (activeMSD.instancesEquals(Player_INST_player,null))) {
					unification = true;
  					if (activeMSD.isInCut(0,0,0)){
						//set information
						activeMSD.setLineInstance(Ghost_INST_ghost,targetObject);						activeMSD.setLineInstance(Player_INST_player,sourceObject);
						//unify
						activeMSD.setCut(1,1,0);
      					return;
    				}
  			}     			

  			// If the same player eats the same ghost again after the start, the cut does not move,
  			// but the violation check runs.
  			if( activeMSD.instancesEquals(Player_INST_player,sourceObject) && (activeMSD.instancesEquals(Ghost_INST_ghost,targetObject))) {
					unification = true;
  			}     			
 			
  			// without any unification there is nothing to check
 			if (!unification)
  				return;
 		      break;
        case 33:
  			// The game model lifeline stays unbound until the first getGhostScore, and it is bound
  			// here from that call's receiver.
  			if( activeMSD.instancesEquals(Ghost_INST_ghost,sourceObject) && (activeMSD.instancesEquals(GameModel_INST_gameModel,null))) {
					unification = true;
  					if (activeMSD.isInCut(1,1,0)){
						//set information
						activeMSD.setLineInstance(GameModel_INST_gameModel,targetObject);
						//unify
						activeMSD.setCut(1,2,1);
      					return;
    				}
  			}     			

  			if( activeMSD.instancesEquals(Ghost_INST_ghost,sourceObject) && (activeMSD.instancesEquals(GameModel_INST_gameModel,targetObject))) {
					unification = true;
  			}     			
 			
  			// without any unification there is nothing to check
 			if (!unification)
  				return;
 		      break;
        }
 		
		   // in case there was some unification, check for violation and completion
  		if (activeMSD.checkViolation())
  			activeMSD.completion();
  		return;
 
    }

    /**
     * Reads the bound instances and variables, then returns false whatever the condition number.
     */
    private boolean evaluateCondition( int conditionNumber, ActiveMSDAspect activeMSD){
		Player player = (Player) activeMSD.getLineInstance(Player_INST_player);
		Ghost ghost = (Ghost) activeMSD.getLineInstance(Ghost_INST_ghost);
		GameModel gameModel = (GameModel) activeMSD.getLineInstance(GameModel_INST_gameModel);

		Boolean exact_eyes2 = (Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_eyes2);
		Boolean exact_eyes0 = (Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_eyes0);



    	return false;
	}
    /**
     * Sets the initial values for the variables of this aspect
     */
    protected void doBindings(ActiveMSDAspect activeMSD) {
      	// A setEyesOnly(true) call matches the first eyes step, and setEyesOnly(false) matches the
      	// second.
      	activeMSD.setPrivateVariable(boolean_arg_exact_eyes0,true);
		activeMSD.setPrivateVariable(boolean_arg_exact_eyes2,false);


		Player player = (Player) activeMSD.getLineInstance(Player_INST_player);
		Ghost ghost = (Ghost) activeMSD.getLineInstance(Ghost_INST_ghost);
		GameModel gameModel = (GameModel) activeMSD.getLineInstance(GameModel_INST_gameModel);

		Boolean exact_eyes2 = (Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_eyes2);
		Boolean exact_eyes0 = (Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_eyes0);



    }
    /**
     * Propagates the current state of the cut, based on activeMSD, to ME, CV, and HV
     */
    @SuppressWarnings({ "rawtypes", "unchecked", "unused" })
    protected void getActiveMSDCutState( MSDMethodSet ME , MSDMethodSet EE
        , MSDMethodSet CV , MSDMethodSet HV ,ActiveMSDAspect activeMSD) {
		// getting MSDs instances

		Player player = (Player) activeMSD.getLineInstance(Player_INST_player);
		Ghost ghost = (Ghost) activeMSD.getLineInstance(Ghost_INST_ghost);
		GameModel gameModel = (GameModel) activeMSD.getLineInstance(GameModel_INST_gameModel);


		//getting MSDs variables

		Boolean VAR_exact_eyes2 = (Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_eyes2);
		Boolean VAR_exact_eyes0 = (Boolean) activeMSD.getPrivateVariable(boolean_arg_exact_eyes0);

		// MSDs messages (including active ones and minimal events)

		MSDMethod MSDm59 = new MSDMethod(player, ghost, 26, null);
		MSDMethod MSDm60 = new MSDMethod(ghost, player, 17, null);
		MSDMethod MSDm61 = new MSDMethod(ghost, gameModel, 25, null);
		// Messages 62 and 63 share message number 8 and differ only in their argument list. If a
		// lifeline is still unbound, the matching sender or receiver here is null.
		ArrayList args62 = getArgsList(VAR_exact_eyes0);
		MSDMethod MSDm62 = new MSDMethod(ghost, ghost, 8, args62);
		ArrayList args63 = getArgsList(VAR_exact_eyes2);
		MSDMethod MSDm63 = new MSDMethod(ghost, ghost, 8, args63);
		MSDMethod MSDm64 = new MSDMethod(ghost, gameModel, 33, null);
		MSDMethod MSDm65 = new MSDMethod(ghost, gameModel, 14, null);
		MSDMethod MSDm66 = new MSDMethod(ghost, ghost, 24, null);


		//cuts
 		
  		if(activeMSD.isInCut(0,0,0)){
   			// In each handled cut, ME gets the single enabled message, and the other messages go
   			// to CV at cold cuts or to HV at hot cuts.
   			ME.add(MSDm59);
   			CV.add(MSDm61);
			CV.add(MSDm64);
			CV.add(MSDm63);
			CV.add(MSDm62);
			CV.add(MSDm66);
			CV.add(MSDm65);
			CV.add(MSDm60);

   			return;
 
  		}
 		
  		if(activeMSD.isInCut(1,1,0)){
   			ME.add(MSDm64);
   			CV.add(MSDm61);
			CV.add(MSDm59);
			CV.add(MSDm63);
			CV.add(MSDm62);
			CV.add(MSDm66);
			CV.add(MSDm65);
			CV.add(MSDm60);

   			return;
 
  		}
 		
  		if(activeMSD.isInCut(1,2,1)){
   			ME.add(MSDm60);
   			// Cut (1,2,1) is hot, so every message other than increaseScore is a hot violation.
   			HV.add(MSDm61);
			HV.add(MSDm59);
			HV.add(MSDm64);
			HV.add(MSDm63);
			HV.add(MSDm62);
			HV.add(MSDm66);
			HV.add(MSDm65);

   			return;
 
  		}
 		
  		if(activeMSD.isInCut(2,3,1)){
   			ME.add(MSDm61);
   			CV.add(MSDm59);
			CV.add(MSDm64);
			CV.add(MSDm63);
			CV.add(MSDm62);
			CV.add(MSDm66);
			CV.add(MSDm65);
			CV.add(MSDm60);

   			return;
 
  		}
 		
  		// In this cut, neither setEyesOnly message is added to HV, and MSDm62 is the one enabled.
  		if(activeMSD.isInCut(2,4,2)){
   			ME.add(MSDm62);
   			HV.add(MSDm61);
			HV.add(MSDm59);
			HV.add(MSDm64);
			HV.add(MSDm66);
			HV.add(MSDm65);
			HV.add(MSDm60);

   			return;
 
  		}
 		
  		if(activeMSD.isInCut(2,5,2)){
   			ME.add(MSDm66);
   			CV.add(MSDm61);
			CV.add(MSDm59);
			CV.add(MSDm64);
			CV.add(MSDm63);
			CV.add(MSDm62);
			CV.add(MSDm65);
			CV.add(MSDm60);

   			return;
 
  		}
 		
  		if(activeMSD.isInCut(2,6,2)){
   			ME.add(MSDm65);
   			HV.add(MSDm61);
			HV.add(MSDm59);
			HV.add(MSDm64);
			HV.add(MSDm63);
			HV.add(MSDm62);
			HV.add(MSDm66);
			HV.add(MSDm60);

   			return;
 
  		}
 		
  		// For cut (2,8,3), or any cut not listed, none of the sets receives anything.
  		if(activeMSD.isInCut(2,7,3)){
   			ME.add(MSDm63);
   			CV.add(MSDm61);
			CV.add(MSDm59);
			CV.add(MSDm64);
			CV.add(MSDm66);
			CV.add(MSDm65);
			CV.add(MSDm60);

   			return;
 
  		}
 

    }
    /**
     * Throws NoAspectBoundException with the stored construction failure when no instance exists.
     */
    public static MSDAspectGhostEaten aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("pacman_aspects_MSDAspectGhostEaten", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	/**
	 * Runs from the static block above, so the singleton exists before advice or aspectOf can use
	 * it.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new MSDAspectGhostEaten();
	}

	public static MSDAspectGhostEaten ajc$perSingletonInstance;
}
