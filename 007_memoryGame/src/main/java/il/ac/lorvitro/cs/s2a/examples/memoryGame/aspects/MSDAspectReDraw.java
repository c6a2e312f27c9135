/*
 * Follows a click on a card and that card's next reDraw, using one card lifeline and two-value
 * cuts. The mouseClicked advice sends code 2 and the reDraw advice sends code 0 to changeCutState.
 * changeActiveMSDCutState binds the clicked card to mc1 and moves the cut from (0,0) to (1,1). A
 * reDraw of that card then moves it to the last cut (1,2). getActiveMSDCutState lists the calls
 * for (0,0) and (1,1).
 */
package il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects;

import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MSDAspectReDraw extends il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect {
static final int MemoryCard_INST_mc1 = 0; 


/**
 * Only the hot cut (1,1) waits for a reDraw. Code 2 (mouseClicked) is the call in ME at the start
 * cut.
 */
MSDAspectReDraw() {
 super();
 addMinimalEvent(2);
 setHotCut(1,1);
 setLastCut(1,2);
 numberOfLifeLines = 2;
 numberOfInstances = 1;
 numberOfVariables = 0;
 }


@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.reDraw(..)) && target(memoryCard))", argNames = "memoryCard")
void MemoryCard_MemoryCard_reDraw(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard) {}

@After(value = "MemoryCard_MemoryCard_reDraw(memoryCard)", argNames = "memoryCard")
public void ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectReDraw$1$474fd447(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard){
		changeCutState(0,memoryCard,memoryCard,null);
}

@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.mouseClicked(..)) && target(memoryCard))", argNames = "memoryCard")
void env_MemoryCard_mouseClicked(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard) {}

/**
 * The source is null because the click has no modelled sender.
 */
@After(value = "env_MemoryCard_mouseClicked(memoryCard)", argNames = "memoryCard")
public void ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectReDraw$2$6bb6408e(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard){
		changeCutState(2,null,memoryCard,null);
}

protected void changeActiveMSDCutState(int methodNumber, Object source, Object target, ActiveMSDAspect activeMSD,java.util.ArrayList arguments) {
boolean flag = false;
switch (methodNumber) {
 case 0://il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.reDraw
    //update cut state
		if (activeMSD.instancesEquals(MemoryCard_INST_mc1, source) && activeMSD.instancesEquals(MemoryCard_INST_mc1,target)){
			//matchingMethod 0
	 		flag=true;
			// Example: after a click on card c, the cut is (1,1) with mc1 = c. c.reDraw() then
			// gives (1,2). At any other cut a reDraw of mc1 leaves the cut unchanged.
			if(activeMSD.isInCut(1,1)){
		  	activeMSD.setCut(1,2);
		  }
		}
//all matching has been done
	  if (!flag) return;
	  break;
 case 2://null.mouseClicked
 //activation of MSD
	if (activeMSD.instancesEquals(MemoryCard_INST_mc1, null)){	
		flag=true;
		// At (0,0) the click binds the clicked card and returns before the check.
		if(activeMSD.isInCut(0,0)){
 		//enverment method as first message
		activeMSD.setLineInstance(MemoryCard_INST_mc1,target);
		activeMSD.setCut(1,1);
		return;
	}
	}
    //update cut state
		if (activeMSD.instancesEquals(MemoryCard_INST_mc1,target)){
			//matchingMethod 0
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
 * No conditions are defined, so every number yields false.
 */
private boolean evaluateCondition(int conditionNumber, ActiveMSDAspect activeMSD) {
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc1 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc1);
	switch(conditionNumber) {
	default: return false;
	}
}

/**
 * No lifeline is bound from MSDEnv here; mc1 is bound only by the first click.
 */
protected void doBindings(ActiveMSDAspect activeMSD) {
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc1 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc1);
}

protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV,MSDMethodSet HV,ActiveMSDAspect activeMSD) {
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc1 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc1);
	MSDMethod reDrawCall = new il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod(mc1,mc1,0,null);
	MSDMethod mouseClickCall = new il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod(null,mc1,2,null);
// Before activation the click is in ME and reDraw in CV. After it, reDraw is in EE and another
// click is in HV.
if(activeMSD.isInCut(0,0)) //non active lifeline instances have null values
{
	ME.add(mouseClickCall);
	CV.add(reDrawCall);
	return;
  }

if(activeMSD.isInCut(1,1)) //non active lifeline instances have null values
{
	EE.add(reDrawCall);
	HV.add(mouseClickCall);
	return;
  }

}



private static Throwable ajc$initFailureCause;

/**
 * If constructing the aspect failed, this throws NoAspectBoundException with the stored cause.
 */
public static il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDAspectReDraw aspectOf() {
	if (ajc$perSingletonInstance == null) {
		throw new org.aspectj.lang.NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectReDraw",ajc$initFailureCause);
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

public static MSDAspectReDraw ajc$perSingletonInstance;

static {
	// A constructor failure is stored here, and the instance stays null.
	try {
		ajc$postClinit();
	} catch (Throwable e) {
		ajc$initFailureCause = e;
	}
}

private static void ajc$postClinit() {
	ajc$perSingletonInstance = new il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDAspectReDraw();
}

}
