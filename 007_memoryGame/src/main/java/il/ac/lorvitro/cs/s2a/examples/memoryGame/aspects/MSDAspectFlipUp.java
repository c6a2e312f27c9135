/*
 * Follows each click on a card and checks that the panel then calls flipUp on that card and the
 * card then runs reDraw. The advice methods send the codes 2 (mouseClicked), 4 (flipUp) and 0
 * (reDraw) to changeCutState. changeActiveMSDCutState switches on the same codes and moves a
 * three-value cut from (0,0,0) to (1,1,0), (1,2,0), (1,3,1) and the last cut (1,4,1). For the
 * current cut, getActiveMSDCutState puts these calls into the four MSDMethodSet arguments.
 * doBindings fixes the panel lifeline from MSDEnv.
 */
package il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects;

import il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MSDEnv;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MSDAspectFlipUp extends il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect {
/**
 * These are slot indexes into the active MSD's lifeline instances. There are two slots although
 * three lifelines are declared, because the mouseClicked source is passed as null and has no slot.
 */
static final int MemoryCard_INST_mc1 = 0; 
static final int MemoryPanel_INST_memoryPanel = 1; 


/**
 * The hot cuts (1,2,0) and (1,3,1) are exactly the cuts for which getActiveMSDCutState fills EE
 * and HV. The last cut (1,4,1) is reached after reDraw.
 */
MSDAspectFlipUp() {
 super();
 // Code 2 is mouseClicked, the only call put in ME at the start cut (0,0,0).
 addMinimalEvent(2);
 setHotCut(1,3,1);
 setHotCut(1,2,0);
 setLastCut(1,4,1);
 numberOfLifeLines = 3;
 numberOfInstances = 2;
 numberOfVariables = 0;
 }


/**
 * This is an execution join point, so it matches reDraw running on any card whoever called it. The
 * card is passed as both source and target.
 */
@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.reDraw(..)) && target(memoryCard))", argNames = "memoryCard")
void MemoryCard_MemoryCard_reDraw(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard) {}

@After(value = "MemoryCard_MemoryCard_reDraw(memoryCard)", argNames = "memoryCard")
public void ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectFlipUp$1$474fd447(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard){
		changeCutState(0,memoryCard,memoryCard,null);
}

@Pointcut(value = "(execution(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.mouseClicked(..)) && target(memoryCard))", argNames = "memoryCard")
void env_MemoryCard_mouseClicked(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard) {}

@After(value = "env_MemoryCard_mouseClicked(memoryCard)", argNames = "memoryCard")
public void ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectFlipUp$2$6bb6408e(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard){
		changeCutState(2,null,memoryCard,null);
}

/**
 * Because of call with this(memoryPanel), only flipUp calls made from code running in a
 * MemoryPanel instance match.
 */
@Pointcut(value = "(call(void il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.flipUp(..)) && (target(memoryCard) && this(memoryPanel)))", argNames = "memoryPanel,memoryCard")
void MemoryPanel_MemoryCard_flipUp(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel,il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard) {}

@After(value = "MemoryPanel_MemoryCard_flipUp(memoryPanel,memoryCard)", argNames = "memoryPanel,memoryCard")
public void ajc$after$il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectFlipUp$3$42d0192f(il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel,il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard memoryCard){
		changeCutState(4,memoryPanel,memoryCard,null);
}

/**
 * Example: a click on face-down card c moves the cut from (0,0,0) to (1,2,0), panel.flipUp(c)
 * gives (1,3,1), and c.reDraw() gives (1,4,1). A case returns early when the event does not
 * concern the bound instances.
 */
protected void changeActiveMSDCutState(int methodNumber, Object source, Object target, ActiveMSDAspect activeMSD,java.util.ArrayList arguments) {
boolean flag = false;
switch (methodNumber) {
 case 0://il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.reDraw
    //update cut state
		if (activeMSD.instancesEquals(MemoryCard_INST_mc1, source) && activeMSD.instancesEquals(MemoryCard_INST_mc1,target)){
			//matchingMethod 0
	 		flag=true;
			// A reDraw of mc1 moves the cut only right after flipUp. At other cuts it leaves the
			// cut as it is and goes on to the check.
			if(activeMSD.isInCut(1,3,1)){
		  	activeMSD.setCut(1,4,1);
		  }
		}
//all matching has been done
	  if (!flag) return;
	  break;
 case 2://null.mouseClicked
 //activation of MSD
	if (activeMSD.instancesEquals(MemoryCard_INST_mc1, null)){	
		flag=true;
		// Only at the start cut does a click bind the clicked card to mc1. A later click on that
		// card skips this block and is matched below.
		if(activeMSD.isInCut(0,0,0)){
 		//enverment method as first message
		activeMSD.setLineInstance(MemoryCard_INST_mc1,target);
		activeMSD.setCut(1,1,0);
		// Condition 2 reads mc1, which was bound just above. If the card is already face up, the
		// cut stays at (1,1,0) and the break leads to the check.
		if(evaluateCondition(2,activeMSD)) {
		activeMSD.setCut(1,2,0);		
		return;
		}
		break;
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
 case 4://il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard.flipUp
    //update cut state
		if (activeMSD.instancesEquals(MemoryPanel_INST_memoryPanel, source) && activeMSD.instancesEquals(MemoryCard_INST_mc1,target)){
			//matchingMethod 0
	 		flag=true;
			// Returning here skips the check after this move.
			if(activeMSD.isInCut(1,2,0)){
		  	activeMSD.setCut(1,3,1);
 				return;
		  }
		}
//all matching has been done
	  if (!flag) return;
	  break;
 }
 // check system for completion or violation
		if(activeMSD.checkViolation()) 
		activeMSD.completion();
}


private boolean evaluateCondition(int conditionNumber, ActiveMSDAspect activeMSD) {
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc1 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc1);
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel)activeMSD.getLineInstance(MemoryPanel_INST_memoryPanel);
	switch(conditionNumber) {
	case 2: return !mc1.faceUp;
	default: return false;
	}
}

/**
 * mc1 is not bound here; it is bound on the first click.
 */
protected void doBindings(ActiveMSDAspect activeMSD) {
  activeMSD.setLineInstance(MemoryPanel_INST_memoryPanel,MSDEnv.getLifeLineInstance("MemoryPanel"));
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc1 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc1);
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel)activeMSD.getLineInstance(MemoryPanel_INST_memoryPanel);
}

/**
 * For the cuts (1,1,0) and (1,4,1) no branch matches, so the sets are left as they were passed in.
 */
protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE, MSDMethodSet CV,MSDMethodSet HV,ActiveMSDAspect activeMSD) {
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard mc1 = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryCard)activeMSD.getLineInstance(MemoryCard_INST_mc1);
	il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel memoryPanel = (il.ac.lorvitro.cs.s2a.examples.memoryGame.classes.MemoryPanel)activeMSD.getLineInstance(MemoryPanel_INST_memoryPanel);
	MSDMethod flipUpCall = new il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod(memoryPanel,mc1,4,null);
	MSDMethod reDrawCall = new il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod(mc1,mc1,0,null);
	MSDMethod mouseClickCall = new il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod(null,mc1,2,null);
if(activeMSD.isInCut(0,0,0)) //non active lifeline instances have null values
{
	ME.add(mouseClickCall);
	CV.add(reDrawCall,flipUpCall);
	return;
  }

// After the click, flipUp on mc1 is the one expected call. A reDraw or another click goes to HV.
if(activeMSD.isInCut(1,2,0)) //non active lifeline instances have null values
{
	EE.add(flipUpCall);
	HV.add(reDrawCall,mouseClickCall);
	return;
  }

if(activeMSD.isInCut(1,3,1)) //non active lifeline instances have null values
{
	EE.add(reDrawCall);
	HV.add(flipUpCall,mouseClickCall);
	return;
  }

}



private static Throwable ajc$initFailureCause;

/**
 * If constructing the aspect failed, this throws NoAspectBoundException with the stored cause.
 */
public static il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDAspectFlipUp aspectOf() {
	if (ajc$perSingletonInstance == null) {
		throw new org.aspectj.lang.NoAspectBoundException("il_ac_lorvitro_cs_s2a_examples_memoryGame_aspects_MSDAspectFlipUp",ajc$initFailureCause);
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

public static MSDAspectFlipUp ajc$perSingletonInstance;

static {
	// Any Throwable from the constructor is kept here, so class loading still finishes. The
	// instance then stays null and hasAspect returns false.
	try {
		ajc$postClinit();
	} catch (Throwable e) {
		ajc$initFailureCause = e;
	}
}

private static void ajc$postClinit() {
	ajc$perSingletonInstance = new il.ac.lorvitro.cs.s2a.examples.memoryGame.aspects.MSDAspectFlipUp();
}

}
