/*
 * Runs a coordination round after every monitored game call, across nine scenario aspects.
 * afterMSDMessage passes the join point to MSDAspect.handlingEvent and then calls coordinate,
 * which keeps rounds from nesting. afterImpl gathers each scenario's cut state into four shared
 * sets and lets the strategy pick one message from them. lock and counter are the only state kept
 * between rounds, and the single instance is built during class initialization.
 */
package pacman.aspects;

import il.ac.lorvitro.cs.s2a.runtime.lib.CoordinatorStrategyNaiveImpl;
import il.ac.lorvitro.cs.s2a.runtime.lib.ICoordinatorStrategy;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.DeclarePrecedence;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Runs one coordination round after each scenario message, gathering every scenario's cut state.
 * It has precedence over all other aspects: in AspectJ, higher-precedence after advice runs last,
 * so each scenario aspect has updated its cut before the round reads it.
 */
@Aspect
@DeclarePrecedence("pacman.aspects.MSDCoordinatorAspect, *")
public class MSDCoordinatorAspect {

	/**
	 * Picks one MSDMethod from the four merged sets in each round.
	 */
	ICoordinatorStrategy strategy = new CoordinatorStrategyNaiveImpl();
	/**
	 * lock is true only while afterImpl runs, and counter holds how many events arrived during
	 * that time.
	 */
	private boolean lock = false;
	private int counter = 0;
	private static Throwable ajc$initFailureCause;
	public static MSDCoordinatorAspect ajc$perSingletonInstance;

	static {
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}

	/**
	 * Lists every scenario message. For the four PowerUpEaten messages it uses the same call or
	 * execution kind as that aspect, so both pieces of advice share the join points and the
	 * declared precedence orders them.
	 */
	@Pointcut(value = "(call(void pacman.classes.GameControl.playerEaten(..)) || (call(void pacman.classes.GameModel.setHighScore(..)) || (call(void pacman.classes.GameModel.setVisibleThings(..)) || (call(void pacman.classes.GameModel.doubleGhostScore(..)) || (call(void pacman.classes.GameControl.ghostSlowedDown(..)) || (execution(void pacman.classes.Ghost.speedUp(..)) || (call(void pacman.classes.Player.decreaseLivesNumber(..)) || (call(void pacman.classes.GameModel.leavingJail(..)) || (call(void pacman.classes.GameControl.fruitEaten(..)) || (call(void pacman.classes.GameModel.enteringJail(..)) || (call(void pacman.classes.Player.eatFruit(..)) || (execution(void pacman.classes.Ghost.setNormalShape(..)) || (execution(void pacman.classes.Fruit.enterScreen(..)) || (call(int pacman.classes.GameModel.getFruitScore(..)) || (call(void pacman.classes.Ghost.pacmanAtePowerup(..)) || (call(void pacman.classes.GameModel.levelComplete(..)) || (call(void pacman.classes.Player.eatGhost(..)) || (execution(void pacman.classes.Ghost.stopFleeing(..)) || (call(void pacman.classes.GameModel.pacmanWasEaten(..)) || (call(void pacman.classes.GameModel.gameOver(..)) || (call(void pacman.classes.GameModel.setPausedGame(..)) || (call(void pacman.classes.Player.checkHighScore(..)) || (call(void pacman.classes.Fruit.eatenByPacman(..)) || (call(void pacman.classes.GameModel.pacmanAtePowerup(..)) || (call(void pacman.classes.Ghost.collidedWithPacman(..)) || (call(void pacman.classes.Ghost.eatenByPacman(..)) || (call(void pacman.classes.GameUI.setRedraw(..)) || (call(void pacman.classes.GameModel.restartGame(..)) || (execution(void pacman.classes.Ghost.slowDown(..)) || (execution(void pacman.classes.Ghost.goToJail(..)) || (call(void pacman.classes.Player.increaseScore(..)) || (call(void pacman.classes.GameControl.ghostStoppedFleeing(..)) || (execution(void pacman.classes.GameModel.resetGhostPoints(..)) || (execution(void pacman.classes.Ghost.leaveJail(..)) || (call(void pacman.classes.GameControl.powerUpEaten(..)) || (call(void pacman.classes.Player.eatenByGhost(..)) || (call(void pacman.classes.GameModel.loadNextLevel(..)) || (call(int pacman.classes.GameModel.getGhostScore(..)) || (execution(void pacman.classes.Ghost.setEyesOnly(..)) || (call(void pacman.classes.Ghost.eatPacman(..)) || call(int pacman.classes.GameModel.getHighScore(..))))))))))))))))))))))))))))))))))))))))))", argNames = "")
	void MSDMessage() {}

	@After(value = "MSDMessage()", argNames = "")
	public void afterMSDMessage(JoinPoint thisJoinPoint) {
		MSDAspect.handlingEvent(thisJoinPoint);
		coordinate();
	}

	// Events arriving while a coordination round runs are counted and handled one round each afterwards.
	private void coordinate() {
		// For example, if two events arrive during a round, counter becomes 2. Afterwards the
		// method recurses twice, taking one off each time, so three rounds run in all.
		if (lock) {
			counter++;
			return;
		}
		lock = true;
		try {
			afterImpl();
		} finally {
			// The lock is cleared even when afterImpl throws. The exception then skips the counter
			// step, so any pending counts wait for the next event.
			lock = false;
		}
		if (counter > 0) {
			counter--;
			coordinate();
		}
	}

	private void afterImpl() {
		// The sets are fresh each round, so nothing from one round carries into the next. All nine
		// aspects receive these same four sets in turn, so the strategy sees everything they added
		// together.
		MSDMethodSet monitoringEnabled = new MSDMethodSet();
		MSDMethodSet executingEnabled = new MSDMethodSet();
		MSDMethodSet coldViolation = new MSDMethodSet();
		MSDMethodSet hotViolation = new MSDMethodSet();

		MSDAspectPacmanEatsGhost.aspectOf().getCutState(monitoringEnabled,
				executingEnabled, coldViolation, hotViolation);
		MSDAspectGhostEatsPacman.aspectOf().getCutState(monitoringEnabled,
				executingEnabled, coldViolation, hotViolation);
		MSDAspectPacmanEatsFruit.aspectOf().getCutState(monitoringEnabled,
				executingEnabled, coldViolation, hotViolation);
		MSDAspectLevelComplete.aspectOf().getCutState(monitoringEnabled,
				executingEnabled, coldViolation, hotViolation);
		MSDAspectHighScoresUpdate.aspectOf().getCutState(
				monitoringEnabled, executingEnabled, coldViolation, hotViolation);

		MSDAspectPowerUpEaten.aspectOf().getCutState(monitoringEnabled,
				executingEnabled, coldViolation, hotViolation);
		MSDAspectGhostFleeing.aspectOf().getCutState(monitoringEnabled,
				executingEnabled, coldViolation, hotViolation);
		MSDAspectGhostStopsFleeing.aspectOf().getCutState(monitoringEnabled,
				executingEnabled, coldViolation, hotViolation);
		MSDAspectGhostEaten.aspectOf().getCutState(monitoringEnabled,
				executingEnabled, coldViolation, hotViolation);

		MSDMethod chosenMethod = strategy.chooseMethod(monitoringEnabled,
				executingEnabled, coldViolation, hotViolation);
		if (chosenMethod != null) {
			int messageID = chosenMethod.messageID;
		}
	}

	/**
	 * Returns the single instance built in the static initializer, or throws
	 * NoAspectBoundException with the stored cause if that construction failed.
	 */
	public static MSDCoordinatorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("pacman_aspects_MSDCoordinatorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	/**
	 * Called from the static block. The instance initializers for strategy, lock and counter run
	 * here, and any throw is stored in ajc$initFailureCause.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new MSDCoordinatorAspect();
	}
}
