package il.ac.lorvitro.cs.s2a.examples.phonebook.aspects;

import il.ac.lorvitro.cs.s2a.examples.mvc.interfaces.IView;
import il.ac.lorvitro.cs.s2a.runtime.lib.IPart;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;

import java.util.ArrayList;
import org.aspectj.lang.annotation.Aspect;

/**
 * AspectJ aspect holding the cut-transition table for this MSD. Each handled message id is listed
 * as a case below with the instance slots, stored variables and cut moves it needs.
 */
@Aspect
public class MSDAspectMVCAbstract extends MSDAspect {

    // Moves the cut of the active MSD forward when the message MSDm between sourceObject and
    // targetObject unifies with it; returns early when nothing unifies or the new cut is final,
    // otherwise checks for a violation.
    protected void changeActiveMSDCutState(final int MSDm, final Object sourceObject, final Object targetObject, final ActiveMSDAspect activeMSD, final ArrayList args){
        // Set by the first block whose instance and variable checks pass, even if none of the cut
        // tests then matches. That is what stops the end-of-case return, so a known sender and
        // receiver seen at an unexpected cut still reach the violation check.
        boolean unification = false;

            // Each case is one message id. Its blocks repeat the same guard and differ only in the
            // ten-value cut they expect. Every block that moves the cut ends in return or break,
            // so one call moves the cut at most once. Without that, a later block in the same case
            // could match the cut just set and advance it a second time.
            switch(MSDm){

                case 0:
                              // Slot 11 sends to slot 9. The last pair moves from (3,2) to (4,3)
                              // and the other eight values are copied unchanged.
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,3,2)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 4,3);
                                                                                     // The condition is evaluated after the cut has
                                                                                     // already moved to (4,3), so it sees the MSD at that
                                                                                     // intermediate cut. If it holds, the cut jumps to
                                                                                     // (8,7) and the call returns.
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 8,7); return;}
                                                                                     // This break leaves the whole switch, not just the
                                                                                     // block. With the condition false, the cut stays at
                                                                                     // (4,3) and the violation check runs.
                                                                                     break;
                                           }}
                              // The six blocks of case 0 differ only in the second to seventh
                              // values: 7, 8 or 9 in the second position, and (2,1) or (3,2) in
                              // the third and fourth. Other messages advance these independently,
                              // and each block keeps them as found.
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,3,3,2)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,3,2)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,3,2)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,3,2)){
                                                                                     activeMSD.setCut(2,7,2,1,2,1,1,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,3,2)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 4,3);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 8,7); return;}
                                                                                     break;
                                           }}
// A case returns here without the violation check only when no block's instance checks passed.
if (unification == false) return;
                  break;




                case 1:
                              // args.get(0) is evaluated only after both instance checks pass,
                              // since && short-circuits. At that point an empty list throws
                              // IndexOutOfBoundsException and a null list throws
                              // NullPointerException. The same holds in every case that calls
                              // variableEquals or setPrivateVariable.
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,14,6,3,3,2,3,3,9,7)){
                                                                                     // From (2,14,6,3,...) this message reaches the cut
                                                                                     // (2,15,6,3,3,3,3,3,9,7). Case 5 reaches the same
                                                                                     // cut when the two messages come in the other order.
                                                                                     // Both use break rather than return, so arriving at
                                                                                     // this cut always goes on to the violation check.
                                                                                     activeMSD.setCut(2,15,6,3,3,3,3,3,9,7);
                                                                                    break;
                                           }}
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 // Case 5 has not fired yet, because the third and
                                                 // fourth values are still (5,2) or (4,2). The move
                                                 // therefore returns without a check. The second
                                                 // value goes from 14 to 15 and the sixth from 2 to
                                                 // 3.
                                                 if (activeMSD.isInCut(2,14,5,2,3,2,3,3,9,7)){
                                                                                     activeMSD.setCut(2,15,5,2,3,3,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,14,4,2,3,2,3,3,9,7)){
                                                                                     activeMSD.setCut(2,15,4,2,3,3,3,3,9,7); return;}
                                           }
if (unification == false) return;
                  break;



                // Message 2 raises the second value from 8 to 9 and the seventh from 1 to 2,
                // keeping the rest. For example, (2,8,2,1,2,2,1,3,6,5) becomes
                // (2,9,2,1,2,2,2,3,6,5). There is a block for each position of the third and
                // fourth pair and of the last pair, since those move independently. The eighth
                // value is 2 only before case 11 has fired.
                case 2:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,6,5)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,8,7)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,8,7)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,6,5)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,5,4)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,5,4)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,2,1)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,3,2)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,3,2)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,2,1)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,1,0)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,1,0)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,2,0,0)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,2, 0,0); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,2,0,0)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,2, 0,0); return;}
                                           }
if (unification == false) return;
                  break;



                // Message 3 makes the step just before case 2: the second value goes from 7 to 8
                // and the sixth from 1 to 2. For example, (2,7,3,2,2,1,1,3,8,7) becomes
                // (2,8,3,2,2,2,1,3,8,7). Case 2 needs the 8 this produces.
                case 3:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,6,5)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,8,7)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,8,7)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,6,5)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,5,4)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,5,4)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,1,0)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,2,1)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,3,2)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,3,2)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,2,1)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,1,0)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,2,0,0)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,2, 0,0); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(6, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,2,0,0)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,2, 0,0); return;}
                                           }
if (unification == false) return;
                  break;



                // The second value goes from 12 to 13 and the fifth from 2 to 3. There is a block
                // for each of (4,2), (5,2) and (6,3) in the third and fourth values, since cases
                // 10 and 5 may already have moved them.
                case 4:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(5, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,12,6,3,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,13,6,3,3,2,2,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(5, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,12,5,2,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,13,5,2,3,2,2,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(5, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,12,4,2,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,13,4,2,3,2,2,3,9,7); return;}
                                           }
if (unification == false) return;
                  break;



                // Message 5 from slot 2 to slot 4 has two roles. Compared with variable 3, it
                // raises the third and fourth values from (2,1) to (3,2). Compared with variable
                // 1, it raises them from (5,2) to (6,3). The argument decides which blocks can
                // unify.
                case 5:
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,8,7)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(1,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,12,5,2,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,12,6,3,2,2,2,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(1,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,14,5,2,3,2,3,3,9,7)){
                                                                                     activeMSD.setCut(2,14,6,3,3,2,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(1,args.get(0))) {unification = true;
                                                 // This is the same common cut that case 1 reaches
                                                 // from (2,14,6,3,...). Here too the break, not a
                                                 // return, sends the call to the violation check.
                                                 if (activeMSD.isInCut(2,15,5,2,3,3,3,3,9,7)){
                                                                                     activeMSD.setCut(2,15,6,3,3,3,3,3,9,7);
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(1,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,13,5,2,3,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,13,6,3,3,2,2,3,9,7); return;}
                                           }
                              // This takes (2,11,2,1,...) to (2,11,3,2,...). Case 21 only moves on
                              // from second value 11 when the third and fourth values are (3,2),
                              // so this step must come first.
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,11,2,1,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,11,3,2,2,2,2,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,6,5)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,8,7)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,6,5)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,8,7)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,6,5)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,5,4)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,5,4)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,5,4)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 5,4); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,3,2)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,2,1)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,3,2)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,2,1)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,1,0)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,1,0)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,3,2)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,2,1)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 2,1); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,1,0)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,2,0,0)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,2, 0,0); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,2,0,0)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,2, 0,0); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(4, targetObject) && activeMSD.variableEquals(3,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,2,0,0)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,2, 0,0); return;}
                                           }
if (unification == false) return;
                  break;



                // Slot 0 sends to itself. The first argument is stored as variable 0 before the
                // cut moves, and case 7 requires its argument to match it.
                case 6:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(0, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(1,4,1,0,1,0,0,0,0,0)){
                                                                                     activeMSD.setPrivateVariable(0,args.get(0));
                                                                                     activeMSD.setCut(1,5,1,0,1,0,0,0, 0,0); return;}
                                           }
if (unification == false) return;
                  break;



                case 7:
                              // Variable 0 must equal the argument stored by case 6. Condition 117
                              // decides whether the first value goes from 1 to 2, landing on the
                              // cut where the later cases start. If it is false, the cut stays at
                              // (1,6,1,0,1,0,0,1,0,0) and the break leads to the violation check.
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(8, targetObject) && activeMSD.variableEquals(0,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(1,5,1,0,1,0,0,0,0,0)){
                                                                                     activeMSD.setCut(1,6,1,0,1,0,0,1, 0,0);
                                                                                     if (evaluateCondition(117,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,2, 0,0); return;}
                                                                                     break;
                                           }}
if (unification == false) return;
                  break;



                // Slot 2 sends to itself, compared with variable 2. The third and fourth values
                // move from (4,2) to (5,2) at any second value from 12 to 15, since cases 4, 24
                // and 1 raise the second value independently.
                case 10:
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(2, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,12,4,2,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,12,5,2,2,2,2,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(2, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,14,4,2,3,2,3,3,9,7)){
                                                                                     activeMSD.setCut(2,14,5,2,3,2,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(2, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,15,4,2,3,3,3,3,9,7)){
                                                                                     activeMSD.setCut(2,15,5,2,3,3,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(2, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,13,4,2,3,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,13,5,2,3,2,2,3,9,7); return;}
                                           }
if (unification == false) return;
                  break;



                // Case 11 opens the last pair at (1,0) and raises the eighth value from 2 to 3.
                // From there, condition 51 leads to (2,1), then case 18 to (3,2), then case 0 to
                // (4,3) and condition 1 to (8,7). Condition 52 leads to (5,4), then case 13 to
                // (6,5), then case 17 to (7,6) and condition 1 to (8,7). If neither holds, the
                // pair goes straight to (8,7), which case 12 waits for.
                case 11:
                              // Slot 9 must still be unbound and the receiver's owner must match
                              // slot 10; the sender is compared with slot 8. The six blocks cover
                              // the six combinations the second to seventh values can be in by
                              // now, and each keeps them unchanged.
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,2,0,0)){
                                                                                     // Slot 9 is bound and variable 2 stored before the
                                                                                     // cut moves. Everything after this point, including
                                                                                     // conditions 51 and 52 and the later guards that
                                                                                     // compare variable 2, runs with both set.
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,7,2,1,2,1,1,3, 1,0);
                                                                                     // Condition 51 is tried before 52, so when both hold
                                                                                     // the (2,1) branch wins. All three paths return, so
                                                                                     // this message never triggers the violation check.
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,2,0,0)){
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,2,0,0)){
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,2,0,0)){
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,2,0,0)){
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, null) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,2,0,0)){
                                                                                     activeMSD.setLineInstance(9, targetObject);
                                                                                     activeMSD.setPrivateVariable(2,args.get(0));
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 1,0);
                                                                                     if (evaluateCondition(51,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 2,1); return;}
                                                                                     if (evaluateCondition(52,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 5,4); return;}
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 8,7); return;}
                                           }
                              // Slot 9 is already bound to this receiver. The message unifies but
                              // tests no cut, so the call falls through to the violation check
                              // instead of returning early.
                              if ( activeMSD.instancesEquals(8, sourceObject) && activeMSD.instancesEquals(9, targetObject) && activeMSD.ownerInstanceEqual(targetObject,10)) {unification = true;
                              }
if (unification == false) return;
                  break;



                // This needs the last pair at (8,7), so one branch of the case 11 choice has
                // finished, and second value 9, so cases 3 and 2 are done. The cut moves to second
                // value 10 with last pair (9,7). Condition 144 then decides the step to 11; if it
                // is false, the break leads to the violation check.
                case 12:
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(0, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,3,8,7)){
                                                                                     activeMSD.setCut(2,10,3,2,2,2,2,3,9,7);
                                                                                     if (evaluateCondition(144,activeMSD)) {
                                                                                               activeMSD.setCut(2,11,3,2,2,2,2,3,9,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(0, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,8,7)){
                                                                                     activeMSD.setCut(2,10,2,1,2,2,2,3,9,7);
                                                                                     if (evaluateCondition(144,activeMSD)) {
                                                                                               activeMSD.setCut(2,11,2,1,2,2,2,3,9,7); return;}
                                                                                     break;
                                           }}
if (unification == false) return;
                  break;



                // Slot 9 sends to slot 11. The last pair moves from (5,4) to (6,5), the first step
                // of the condition 52 branch; case 17 continues it.
                case 13:
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,5,4)){
                                                                                     activeMSD.setCut(2,7,2,1,2,1,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,5,4)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,5,4)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,3,5,4)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,5,4)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 6,5); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,5,4)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 6,5); return;}
                                           }
if (unification == false) return;
                  break;



                // Condition 20 here is unrelated to case 20. If it holds, the cut moves from
                // (1,3,...) to (1,4,...); if not, the cut stays at (1,3,...) and the break leads
                // to the violation check.
                case 15:
                              if ( activeMSD.instancesEquals(5, sourceObject) && activeMSD.instancesEquals(0, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(1,2,1,0,0,0,0,0,0,0)){
                                                                                     activeMSD.setCut(1,3,1,0,1,0,0,0,0,0);
                                                                                     if (evaluateCondition(20,activeMSD)) {
                                                                                               activeMSD.setCut(1,4,1,0,1,0,0,0, 0,0); return;}
                                                                                     break;
                                           }}
if (unification == false) return;
                  break;



                // This moves (1,1,0,...) to (1,2,1,...), the step after case 20 binds slots 0 and
                // 1.
                case 16:
                              if ( activeMSD.instancesEquals(2, sourceObject) && activeMSD.instancesEquals(0, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(1,1,0,0,0,0,0,0,0,0)){
                                                                                     activeMSD.setCut(1,2,1,0,0,0,0,0, 0,0); return;}
                                           }
if (unification == false) return;
                  break;



                // This is the condition 52 branch counterpart of case 0. The last pair moves from
                // (6,5) to (7,6), then condition 1 leads to (8,7); if it is false, the break leads
                // to the violation check.
                case 17:
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,6,5)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,2,1,2,2,2,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,3,6,5)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,9,3,2,2,2,2,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,6,5)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,2,1,2,2,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,6,5)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,8,3,2,2,2,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,6,5)){
                                                                                     activeMSD.setCut(2,7,2,1,2,1,1,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,2,1,2,1,1,3, 8,7); return;}
                                                                                     break;
                                           }}
                              if ( activeMSD.instancesEquals(11, sourceObject) && activeMSD.instancesEquals(9, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,6,5)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 7,6);
                                                                                     if (evaluateCondition(1,activeMSD)) {
                                                                                               activeMSD.setCut(2,7,3,2,2,1,1,3, 8,7); return;}
                                                                                     break;
                                           }}
if (unification == false) return;
                  break;



                // The last pair moves from (2,1) to (3,2), the first step of the condition 51
                // branch; case 0 continues it.
                case 18:
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,2,1,2,2,2,3,2,1)){
                                                                                     activeMSD.setCut(2,9,2,1,2,2,2,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,9,3,2,2,2,2,3,2,1)){
                                                                                     activeMSD.setCut(2,9,3,2,2,2,2,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,2,1,2,2,1,3,2,1)){
                                                                                     activeMSD.setCut(2,8,2,1,2,2,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,8,3,2,2,2,1,3,2,1)){
                                                                                     activeMSD.setCut(2,8,3,2,2,2,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,2,1,2,1,1,3,2,1)){
                                                                                     activeMSD.setCut(2,7,2,1,2,1,1,3, 3,2); return;}
                                           }
                              if ( activeMSD.instancesEquals(9, sourceObject) && activeMSD.instancesEquals(11, targetObject) ) {unification = true;
                                                 if (activeMSD.isInCut(2,7,3,2,2,1,1,3,2,1)){
                                                                                     activeMSD.setCut(2,7,3,2,2,1,1,3, 3,2); return;}
                                           }
if (unification == false) return;
                  break;



                // The MSD starts with all ten values at zero. The opening steps are: case 20 to
                // (1,1,...), case 16 to (1,2,1,...), case 15 to (1,3,1,0,1,...) and then condition
                // 20 to (1,4,...). Next come case 6 to (1,5,...) and case 7 to
                // (1,6,1,0,1,0,0,1,0,0), and condition 117 then leads to (2,7,2,1,2,1,1,2,0,0).
                case 20:
                              // Slot 0 must be unbound, and the sender is not compared at all. The
                              // receiver is cast to IPart below, so a receiver that passes
                              // checkOwnerType without implementing IPart would throw
                              // ClassCastException.
                              if ( activeMSD.instancesEquals(0, null) && activeMSD.checkOwnerType(targetObject, IView.class) ) {unification = true;
                                                 if (activeMSD.isInCut(0,0,0,0,0,0,0,0,0,0)){
                                                                                     // Slot 0 is bound to the receiver and slot 1 to its
                                                                                     // owner before the cut leaves all zeros. Every later
                                                                                     // case compares senders or receivers with these
                                                                                     // slots.
                                                                                     activeMSD.setLineInstance(0,targetObject);
                                                                                     activeMSD.setLineInstance(1,((IPart)targetObject).getOwner());
                                                                                     activeMSD.setCut(1,1,0,0,0,0,0,0, 0,0); return;}
                                           }
                              // Slot 0 is already bound to this receiver. The message unifies
                              // without a cut change and falls through to the violation check.
                              if ( activeMSD.instancesEquals(0, targetObject) && activeMSD.checkOwnerType(targetObject, IView.class) ) {unification = true;
                              }
if (unification == false) return;
                  break;



                // The second value goes from 11 to 12 and the third and fourth values from (3,2)
                // to (4,2). There is no block for (2,11,2,1,...), so case 5's (2,1) to (3,2) step
                // must come first.
                case 21:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(2, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,11,3,2,2,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,12,4,2,2,2,2,3, 9,7); return;}
                                           }
if (unification == false) return;
                  break;



                // The second value goes from 13 to 14 and the seventh from 2 to 3. Blocks exist
                // for the same three third and fourth pairs as in case 4.
                case 24:
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,13,6,3,3,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,14,6,3,3,2,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,13,5,2,3,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,14,5,2,3,2,3,3,9,7); return;}
                                           }
                              if ( activeMSD.instancesEquals(0, sourceObject) && activeMSD.instancesEquals(7, targetObject) && activeMSD.variableEquals(2,args.get(0))) {unification = true;
                                                 if (activeMSD.isInCut(2,13,4,2,3,2,2,3,9,7)){
                                                                                     activeMSD.setCut(2,14,4,2,3,2,3,3,9,7); return;}
                                           }
if (unification == false) return;
                  break;



            }
        // The violation check runs after a transition that ends in break, after a message whose
        // instance checks pass but whose cut matches no block, and for any MSDm with no case here
        // (such as 8, 9, 14, 19, 22 or 23), since the switch has no default and unification is
        // never tested for those.
        if(activeMSD.checkViolation()){
            // completion runs only when checkViolation returns true. Every path that ends in
            // return skips both calls.
            activeMSD.completion();
        }
    }

}
