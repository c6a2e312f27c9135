package il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects;

import il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard;
import il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel;
import il.ac.lorvitro.cs.s2a.runtime.lib.CoordinatorStrategyNaiveImpl;
import il.ac.lorvitro.cs.s2a.runtime.lib.ICoordinatorStrategy;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDCoordinator;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.DeclarePrecedence;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Runs one coordination round after each memory game message: gathers the cut state of FlipUp,
 * Match and ReDraw, lets the strategy choose an enabled event and runs it on its objects. Taking
 * precedence over all other aspects, its after advice runs last, after the scenarios have moved.
 */
@Aspect
@DeclarePrecedence("il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDCoordinatorAspect, *")
public class MSDCoordinatorAspect {

	ICoordinatorStrategy strategy = new CoordinatorStrategyNaiveImpl();

	/** The events run so far, handed to the strategy. */
	final Vector<MSDMethod> history = new Vector<MSDMethod>();

	/**
	 * A message raised while a round runs only bumps the counter; each counted message gets one
	 * more round afterwards, so rounds never nest.
	 */
	private boolean lock = false;
	private int counter = 0;

	/**
	 * Every scenario message, with the call or execution kind the scenario aspect uses for it.
	 */
	@Pointcut(value = "execution(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.mouseClicked(..))"
			+ "||execution(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.reDraw(..))"
			+ "||call(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.flipUp(..))"
			+ "||call(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.flipDown(..))"
			+ "||execution(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel.soundBeep(..))", argNames = "")
	void MSDMessage() {}

	@After(value = "MSDMessage()", argNames = "")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDCoordinatorAspect$1$9bb3fd8a(JoinPoint thisJoinPoint) {
		MSDAspect.handlingEvent(thisJoinPoint);
		coordinate();
	}

	private void coordinate() {
		if (lock) {
			counter++;
			return;
		}
		lock = true;
		try {
			afterImpl();
		} finally {
			lock = false;
		}
		if (counter > 0) {
			counter--;
			coordinate();
		}
	}

	private void afterImpl() {
		MSDMethodSet monitoringEnabled = new MSDMethodSet();
		MSDMethodSet executingEnabled = new MSDMethodSet();
		MSDMethodSet coldViolation = new MSDMethodSet();
		MSDMethodSet hotViolation = new MSDMethodSet();

		MSDAspectFlipUp.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);
		MSDAspectMatch.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);
		MSDAspectReDraw.aspectOf().getCutState(monitoringEnabled, executingEnabled, coldViolation, hotViolation);

		ArrayList<MSDAspect> aspects = new ArrayList<MSDAspect>(Arrays.asList(MSDAspectFlipUp.aspectOf(),
				MSDAspectMatch.aspectOf(), MSDAspectReDraw.aspectOf()));
		MSDMethod chosen = strategy.chooseMethod(monitoringEnabled, executingEnabled, coldViolation, hotViolation,
				history, aspects);
		if (chosen == null) {
			return;
		}
		history.add(chosen);
		MSDCoordinator.wrapperCallPoint(chosen);
		// The message IDs are the scenarios' own: 0 reDraw, 1 flipDown, 3 soundBeep, 4 flipUp.
		switch (chosen.messageID) {
		case 0:
			((MemoryCard) chosen.targetInstance).reDraw();
			break;
		case 1:
			((MemoryPanel) chosen.sourceInstance).WrapperflipDown((MemoryCard) chosen.targetInstance);
			break;
		case 3:
			((MemoryPanel) chosen.targetInstance).soundBeep();
			break;
		case 4:
			((MemoryPanel) chosen.sourceInstance).WrapperflipUp((MemoryCard) chosen.targetInstance);
			break;
		}
		MSDCoordinator.wrapperCallPoint(null);
	}

	private static Throwable ajc$initFailureCause;

	public static MSDCoordinatorAspect ajc$perSingletonInstance;

	static {
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}

	public static MSDCoordinatorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDCoordinatorAspect",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new MSDCoordinatorAspect();
	}
}
