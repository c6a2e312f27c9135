/*
 * Follows the panel flipping up two cards, then a beep, and, if the cards do not match, the panel
 * flipping the first card down and then the second. Advice on flipUp calls (code 4), soundBeep
 * executions (code 3) and flipDown calls (code 1) feeds changeCutState. changeActiveMSDCutState
 * binds mc1 and mc2 from the first two flipUp targets. It moves the cut through (0,0,0), (1,0,1),
 * (1,1,2), (1,1,3), (2,2,4) and (3,2,5) to the last cut (3,3,6). getActiveMSDCutState fills the
 * four sets for each cut, and doBindings fixes the panel lifeline from MSDEnv.
 */
package il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects;

import il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MSDEnv;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MSDAspectMatch extends il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect {
/**
 * mc1 and mc2 are bound in that order from flipUp targets, while memoryPanel is bound in
 * doBindings.
 */
static final int MemoryCard_INST_mc1 = 0; 
static final int MemoryCard_INST_mc2 = 1; 
static final int MemoryPanel_INST_memoryPanel = 2; 


/**
 * The hot cuts (1,1,2), (2,2,4) and (3,2,5) are exactly the cuts for which getActiveMSDCutState
 * fills EE and HV. Code 4 is flipUp, the call in ME at the two opening cuts.
 */
MSDAspectMatch() {
 super();
 addMinimalEvent(4);
 setHotCut(2,2,4);
 setHotCut(3,2,5);
 setHotCut(1,1,2);
 setLastCut(3,3,6);
 numberOfLifeLines = 3;
 numberOfInstances = 3;
 numberOfVariables = 0;
 }


/**
 * Only flipDown calls made from code running in a MemoryPanel instance match.
 */
@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.flipDown(..)) && (target(memoryCard) && this(memoryPanel)))", argNames = "memoryPanel,memoryCard")
void MemoryPanel_MemoryCard_flipDown(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel,il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard) {}

@After(value = "MemoryPanel_MemoryCard_flipDown(memoryPanel,memoryCard)", argNames = "memoryPanel,memoryCard")
public void ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectMatch$1$9bee3cc8(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel,il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard){
		changeCutState(1,memoryPanel,memoryCard,null);
}

/**
 * This is an execution join point, so the panel is both source and target.
 */
@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel.soundBeep(..)) && target(memoryPanel))", argNames = "memoryPanel")
void MemoryPanel_MemoryPanel_soundBeep(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel) {}

@After(value = "MemoryPanel_MemoryPanel_soundBeep(memoryPanel)", argNames = "memoryPanel")
public void ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectMatch$2$2bfe3729(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel){
		changeCutState(3,memoryPanel,memoryPanel,null);
}

@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.flipUp(..)) && (target(memoryCard) && this(memoryPanel)))", argNames = "memoryPanel,memoryCard")
void MemoryPanel_MemoryCard_flipUp(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel,il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard) {}

@After(value = "MemoryPanel_MemoryCard_flipUp(memoryPanel,memoryCard)", argNames = "memoryPanel,memoryCard")
public void ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectMatch$3$42d0192f(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel,il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard){
		changeCutState(4,memoryPanel,memoryCard,null);
}

/**
 * Example: the panel flips card a, then card b. a becomes mc1 with cut (1,0,1), and b becomes mc2
 * with (1,1,2). The beep gives (1,1,3), and if a does not match b, (2,2,4). flipDown(a) then gives
 * (3,2,5), and flipDown(b) gives (3,3,6).
 */
protected void changeActiveMSDCutState(int methodNumber, Object source, Object target, ActiveMSDAspect activeMSD,java.util.ArrayList arguments) {
boolean flag = false;
switch (methodNumber) {
 case 1://il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.flipDown
    //update cut state
		if (activeMSD.instancesEquals(MemoryPanel_INST_memoryPanel, source) && activeMSD.instancesEquals(MemoryCard_INST_mc1,target)){
			//matchingMethod 0
	 		flag=true;
			// The first flipDown must be on mc1. Returning after the move keeps this event from
			// also being tested against mc2 below.
			if(activeMSD.isInCut(2,2,4)){
		  	activeMSD.setCut(3,2,5);
 				return;
		  }
		}
    //update cut state
		if (activeMSD.instancesEquals(MemoryPanel_INST_memoryPanel, source) && activeMSD.instancesEquals(MemoryCard_INST_mc2,target)){
			//matchingMethod 1
	 		flag=true;
			// Reaching (3,3,6) does not return, so the check at the end runs.
			if(activeMSD.isInCut(3,2,5)){
		  	activeMSD.setCut(3,3,6);
		  }
		}
//all matching has been done
	  if (!flag) return;
	  break;
 case 3://il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel.soundBeep
    //update cut state
		if (activeMSD.instancesEquals(MemoryPanel_INST_memoryPanel, source) && activeMSD.instancesEquals(MemoryPanel_INST_memoryPanel,target)){
			//matchingMethod 0
	 		flag=true;
			// The beep first moves the cut to (1,1,3) and only then tests the condition. If the
			// cards match, the break leaves the cut at (1,1,3) and goes to the check.
			if(activeMSD.isInCut(1,1,2)){
		  	activeMSD.setCut(1,1,3);
		  if(evaluateCondition(3,activeMSD)) {
		  activeMSD.setCut(2,2,4);
 				return;
		  }
		  break;
		  }
		}
//all matching has been done
	  if (!flag) return;
	  break;
 case 4://il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.flipUp
 //activation of MSD
	if (activeMSD.instancesEquals(MemoryPanel_INST_memoryPanel, source) && activeMSD.instancesEquals(MemoryCard_INST_mc1, null)){	
		flag=true;
		if(activeMSD.isInCut(0,0,0)){
 		//enverment method as first message
		activeMSD.setLineInstance(MemoryCard_INST_mc1,target);
		activeMSD.setCut(1,0,1);
		return;
	}
	}
 //activation of MSD
	if (activeMSD.instancesEquals(MemoryPanel_INST_memoryPanel, source) && activeMSD.instancesEquals(MemoryCard_INST_mc2, null)){	
		flag=true;
		if(activeMSD.isInCut(1,0,1)){
 		//enverment method as first message
		activeMSD.setLineInstance(MemoryCard_INST_mc2,target);
		activeMSD.setCut(1,1,2);
		return;
	}
	}
    //update cut state
		if (activeMSD.instancesEquals(MemoryPanel_INST_memoryPanel, source) && activeMSD.instancesEquals(MemoryCard_INST_mc1,target)){
			//matchingMethod 0
	 		flag=true;
		}
    //update cut state
		if (activeMSD.instancesEquals(MemoryPanel_INST_memoryPanel, source) && activeMSD.instancesEquals(MemoryCard_INST_mc2,target)){
			//matchingMethod 1
	 		flag=true;
		}
//all matching has been done
	  if (!flag) return;
	  break;
 }
 // check system for completion or violation
		if(activeMSD.checkViolation()) 
		activeMSD.completion();
}


/**
 * Condition 3 is true when mc1.match(mc2) is false. Both cards are bound before the beep can test
 * it.
 */
private boolean evaluateCondition(int conditionNumber, ActiveMSDAspect activeMSD) {
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc1 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc1);
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc2 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc2);
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel)activeMSD.getLineInstance(MemoryPanel_INST_memoryPanel);
	switch(conditionNumber) {
	case 3: return !mc1.match(mc2);
	default: return false;
	}
}

/**
 * Only the panel is bound here; the card lifelines come from flipUp targets.
 */
protected void doBindings(ActiveMSDAspect activeMSD) {
  activeMSD.setLineInstance(MemoryPanel_INST_memoryPanel,MSDEnv.getLifeLineInstance("MemoryPanel"));
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc1 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc1);
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc2 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc2);
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel)activeMSD.getLineInstance(MemoryPanel_INST_memoryPanel);
}

/**
 * Before binding, mc1 and mc2 are null, so the calls built for them carry null targets. For the
 * cuts (1,1,3) and (3,3,6) no branch matches, and the sets stay as they were passed in.
 */
protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV,MSDMethodSet HV,ActiveMSDAspect activeMSD) {
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc1 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc1);
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc2 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc2);
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel)activeMSD.getLineInstance(MemoryPanel_INST_memoryPanel);
	MSDMethod soundBeepCall = new il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod(memoryPanel,memoryPanel,3,null);
	MSDMethod flipUpMc1Call = new il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod(memoryPanel,mc1,4,null);
	MSDMethod flipUpMc2Call = new il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod(memoryPanel,mc2,4,null);
	MSDMethod flipDownMc1Call = new il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod(memoryPanel,mc1,1,null);
	MSDMethod flipDownMc2Call = new il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod(memoryPanel,mc2,1,null);
// In both opening cuts only the next flipUp is in ME, and the flipDowns and the beep go to CV.
if(activeMSD.isInCut(0,0,0)) //non active lifeline instances have null values
{
	ME.add(flipUpMc1Call);
	CV.add(flipDownMc1Call,flipDownMc2Call,soundBeepCall);
	return;
  }

if(activeMSD.isInCut(1,0,1)) //non active lifeline instances have null values
{
	ME.add(flipUpMc2Call);
	CV.add(flipDownMc1Call,flipDownMc2Call,soundBeepCall);
	return;
  }

// Once both cards are up, the beep is the one expected call, and any flip of either card goes to
// HV.
if(activeMSD.isInCut(1,1,2)) //non active lifeline instances have null values
{
	EE.add(soundBeepCall);
	HV.add(flipDownMc1Call,flipUpMc1Call,flipUpMc2Call,flipDownMc2Call);
	return;
  }

// flipDownMc2Call is in neither set at this cut. Only flipDown of mc1 is expected first.
if(activeMSD.isInCut(2,2,4)) //non active lifeline instances have null values
{
	EE.add(flipDownMc1Call);
	HV.add(flipUpMc1Call,flipUpMc2Call,soundBeepCall);
	return;
  }

if(activeMSD.isInCut(3,2,5)) //non active lifeline instances have null values
{
	EE.add(flipDownMc2Call);
	HV.add(flipUpMc1Call,flipUpMc2Call,soundBeepCall);
	return;
  }

}



private static Throwable ajc$initFailureCause;

/**
 * If constructing the aspect failed, this throws NoAspectBoundException with the stored cause.
 */
public static il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDAspectMatch aspectOf() {
	if (ajc$perSingletonInstance == null) {
		throw new org.aspectj.lang.NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectMatch",ajc$initFailureCause);
	}
	return ajc$perSingletonInstance;
}

public static boolean hasAspect() {
	if (ajc$perSingletonInstance != null) {
		return true;
	} else {
		return false;
	}
}

public static MSDAspectMatch ajc$perSingletonInstance;

static {
	// A constructor failure is stored rather than thrown, which leaves the instance null.
	try {
		ajc$postClinit();
	} catch (Throwable e) {
		ajc$initFailureCause = e;
	}
}

private static void ajc$postClinit() {
	ajc$perSingletonInstance = new il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDAspectMatch();
}

}
