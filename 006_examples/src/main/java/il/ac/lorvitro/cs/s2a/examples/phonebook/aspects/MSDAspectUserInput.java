/*
 * Tracks calls among a phone-book view, controller and model with AspectJ advice, moving a cut
 * across three lifelines as each call is seen. Each advice method resolves its caller and receiver
 * through getUnifiable and, only when both resolve, passes a fixed method number and the call's
 * arguments to changeCutState. changeActiveMSDCutState matches that number and its argument
 * against the bound lifeline objects and private variables. It picks branches with
 * evaluateCondition, which reads the user's input string and the model's state.
 * getActiveMSDCutState sorts the possible calls into the four sets for the current cut, and
 * doBindings seeds the model lifeline and the integer variables the checks compare against.
 */
package il.ac.lorvitro.cs.s2a.examples.phonebook.aspects;

import il.ac.lorvitro.cs.s2a.examples.mvc.interfaces.IView;
import il.ac.lorvitro.cs.s2a.examples.phonebook.MSDEnv;
import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.PhoneBookModel;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import java.util.ArrayList;

@org.aspectj.lang.annotation.Aspect
public class MSDAspectUserInput extends MSDAspect {

	/**
	 * Lifeline indices, matching the casts in evaluateCondition: 0 holds the IView caller, 1 the
	 * controller and 2 the model.
	 */
	final static int VIEW_LINE = 0;
	final static int CONTROLLER_LINE = 1;
	final static int MODEL_LINE = 2;

	/**
	 * Indices into the private variables, where evaluateCondition loads variable 0 into THIRD_ARG,
	 * variable 1 into SYMBOLIC_INPUT_ARG and so on. Variable 1 is the only String and holds the
	 * user's input; the rest are integers set in doBindings.
	 */
	final static int THIRD_ARG = 0;
	final static int SYMBOLIC_INPUT_ARG = 1;
	final static int EIGHTH_ARG = 2;
	final static int SIXTH_ARG = 3;
	final static int SEVENTH_ARG = 4;
	final static int FIRST_ARG = 5;
	final static int FOURTH_ARG = 6;
	final static int SECOND_ARG = 7;
	final static int NINTH_ARG = 8;
	final static int LAST_ARG = 9;
	final static int FIFTH_ARG = 10;

	/**
	 * Holds any exception thrown while the singleton is created, so aspectOf can report it as the
	 * cause.
	 */
	private static Throwable initFailureCause;
	static {
		try {
			ajc$postClinit();
		} catch (Throwable t) {
			// The failure is caught so class initialization still completes; hasAspect then
			// returns false and aspectOf throws.
			initFailureCause = t;
		}
	}

	/**
	 * Registers method number 8, the number passed by the userHasInput advice, with
	 * addMinimalEvent. Thirteen cuts go to setHotCut, and (1, 32, 30) is the last cut, which every
	 * terminal branch of changeActiveMSDCutState reaches. The counts fit the indices used
	 * elsewhere: lifelines 0 to 2 and private variables 0 to 10.
	 */
	MSDAspectUserInput() {
		addMinimalEvent(8);
		setHotCut(1, 17, 15);
		setHotCut(1, 11, 9);
		setHotCut(1, 4, 2);
		setHotCut(1, 24, 22);
		setHotCut(1, 21, 19);
		setHotCut(1, 6, 4);
		setHotCut(1, 27, 25);
		setHotCut(1, 29, 27);
		setHotCut(1, 18, 16);
		setHotCut(1, 7, 5);
		setHotCut(1, 14, 12);
		setHotCut(1, 9, 7);
		setHotCut(1, 20, 18);
		setLastCut(1, 32, 30);
		numberOfLifeLines = 3;
		numberOfInstances = 3;
		numberOfVariables = 11;

	}

	// <pointcut method="PhoneBookController_PhoneBookModel_saveAll"
	// callee="PhoneBookModel" caller="PhoneBookController"/>
	@org.aspectj.lang.annotation.Pointcut(value = "(call(void saveAll(..)) && (target(receiver) && this(caller)))", argNames = "caller,receiver")
	void PhoneBookController_PhoneBookModel_saveAll(Object caller, Object receiver) {
	}

	/**
	 * After a controller calls saveAll on a model, reports method number 14 with no argument list.
	 * The cases in changeActiveMSDCutState that use number 14 never read args, so null is enough
	 * here.
	 */
	@org.aspectj.lang.annotation.After(value = "PhoneBookController_PhoneBookModel_saveAll(caller, receiver)", argNames = "caller,receiver")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$1$cb7fff6(Object caller, Object receiver) {
		PhoneBookController phoneBookController = (PhoneBookController) getUnifiable(
				caller, PhoneBookController.class);
		PhoneBookModel phoneBookModel = (PhoneBookModel) getUnifiable(
				receiver, PhoneBookModel.class);

		if (phoneBookModel != null && phoneBookController != null) {
			{
				changeCutState(14, phoneBookController, phoneBookModel,
						null);
			}
		}
	}

	// <pointcut method="PhoneBookController_PhoneBookModel_searchPhoneNumber"
	// callee="PhoneBookModel" caller="PhoneBookController" LastArgument="String"/>
	@org.aspectj.lang.annotation.Pointcut(value = "(call(void searchPhoneNumber(..)) && (target(receiver) && (this(caller) && args(symbolic_input))))", argNames = "caller,receiver,symbolic_input")
	void PhoneBookController_PhoneBookModel_searchPhoneNumber(Object caller, Object receiver,
			String symbolic_input) {
	}

	/**
	 * Reports searchPhoneNumber as method number 19. Its String argument becomes the list whose
	 * first element case 19 compares with variable 1, the input stored by case 8.
	 */
	@org.aspectj.lang.annotation.After(value = "PhoneBookController_PhoneBookModel_searchPhoneNumber(caller, receiver, symbolic_input)", argNames = "caller,receiver,symbolic_input")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$2$106db2d0(Object caller, Object receiver,
			String symbolic_input) {
		ArrayList args = getArgsList(symbolic_input);
		PhoneBookController phoneBookController = (PhoneBookController) getUnifiable(
				caller, PhoneBookController.class);
		PhoneBookModel phoneBookModel = (PhoneBookModel) getUnifiable(
				receiver, PhoneBookModel.class);

		if (phoneBookModel != null && phoneBookController != null) {
			{
				changeCutState(19, phoneBookController, phoneBookModel,
						args);
			}
		}
	}

	// <pointcut method="PhoneBookController_PhoneBookModel_addAnEntry"
	// callee="PhoneBookModel" caller="PhoneBookController" LastArgument="String"/>
	@org.aspectj.lang.annotation.Pointcut(value = "(call(void addAnEntry(..)) && (target(receiver) && (this(caller) && args(symbolic_input))))", argNames = "caller,receiver,symbolic_input")
	void PhoneBookController_PhoneBookModel_addAnEntry(Object caller, Object receiver,
			String symbolic_input) {
	}

	/**
	 * Reports addAnEntry as method number 22, again comparing its String argument with the stored
	 * input.
	 */
	@org.aspectj.lang.annotation.After(value = "PhoneBookController_PhoneBookModel_addAnEntry(caller, receiver, symbolic_input)", argNames = "caller,receiver,symbolic_input")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$3$80a173c7(Object caller, Object receiver,
			String symbolic_input) {
		ArrayList args = getArgsList(symbolic_input);
		PhoneBookController phoneBookController = (PhoneBookController) getUnifiable(
				caller, PhoneBookController.class);
		PhoneBookModel phoneBookModel = (PhoneBookModel) getUnifiable(
				receiver, PhoneBookModel.class);

		if (phoneBookModel != null && phoneBookController != null) {
			{
				changeCutState(22, phoneBookController, phoneBookModel,
						args);
			}
		}
	}

	// <pointcut method="IView_PhoneBookController_userHasInput"
	// callee="PhoneBookController" caller="IView" LastArgument="String"/>
	@org.aspectj.lang.annotation.Pointcut(value = "(call(void userHasInput(..)) && (target(receiver) && (this(caller) && args(symbolic_input))))", argNames = "caller,receiver,symbolic_input")
	void IView_PhoneBookController_userHasInput(Object caller, Object receiver,
			String symbolic_input) {
	}

	/**
	 * Reports userHasInput as method number 8. Here the view is the caller and the controller is
	 * the receiver, so the cast order is the reverse of the other advice methods.
	 */
	@org.aspectj.lang.annotation.After(value = "IView_PhoneBookController_userHasInput(caller, receiver, symbolic_input)", argNames = "caller,receiver,symbolic_input")
	public void afterUserHasInput(Object caller, Object receiver,
			String symbolic_input) {
		ArrayList args = getArgsList(symbolic_input);
		IView iView = (IView) getUnifiable(caller, IView.class);
		PhoneBookController phoneBookController = (PhoneBookController) getUnifiable(
				receiver, PhoneBookController.class);

		if (phoneBookController != null && iView != null) {
			{
				changeCutState(8, iView, phoneBookController, args);
			}
		}
	}

	// <pointcut method="PhoneBookController_PhoneBookModel_setState"
	// callee="PhoneBookModel" caller="PhoneBookController" LastArgument="int"/>
	@org.aspectj.lang.annotation.Pointcut(value = "(call(void setState(..)) && (target(receiver) && (this(caller) && args(exact_sLast18))))", argNames = "caller,receiver,exact_sLast18")
	void PhoneBookController_PhoneBookModel_setState(Object caller, Object receiver, Integer exact_sLast18) {
	}

	/**
	 * Reports setState as method number 9. The boxed int becomes the argument that case 9 compares
	 * with one of the integer private variables.
	 */
	@org.aspectj.lang.annotation.After(value = "PhoneBookController_PhoneBookModel_setState(caller, receiver, exact_sLast18)", argNames = "caller,receiver,exact_sLast18")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$5$cc7888b3(Object caller, Object receiver,
			Integer exact_sLast18) {
		ArrayList args = getArgsList(exact_sLast18);
		PhoneBookController phoneBookController = (PhoneBookController) getUnifiable(
				caller, PhoneBookController.class);
		PhoneBookModel phoneBookModel = (PhoneBookModel) getUnifiable(
				receiver, PhoneBookModel.class);

		if (phoneBookModel != null && phoneBookController != null) {
			{
				changeCutState(9, phoneBookController, phoneBookModel,
						args);
			}
		}
	}

	// <pointcut method="PhoneBookController_PhoneBookModel_setName"
	// callee="PhoneBookModel" caller="PhoneBookController" LastArgument="String"/>
	@org.aspectj.lang.annotation.Pointcut(value = "(call(void setName(..)) && (target(receiver) && (this(caller) && args(symbolic_input))))", argNames = "caller,receiver,symbolic_input")
	void PhoneBookController_PhoneBookModel_setName(Object caller, Object receiver, String symbolic_input) {
	}

	/**
	 * Reports setName as method number 23, comparing its String argument with the stored input.
	 */
	@org.aspectj.lang.annotation.After(value = "PhoneBookController_PhoneBookModel_setName(caller, receiver, symbolic_input)", argNames = "caller,receiver,symbolic_input")
	public void ajc$after$il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput$6$53ffac8e(Object caller, Object receiver,
			String symbolic_input) {
		ArrayList args = getArgsList(symbolic_input);
		PhoneBookController phoneBookController = (PhoneBookController) getUnifiable(
				caller, PhoneBookController.class);
		PhoneBookModel phoneBookModel = (PhoneBookModel) getUnifiable(
				receiver, PhoneBookModel.class);

		if (phoneBookModel != null && phoneBookController != null) {
			{
				changeCutState(23, phoneBookController, phoneBookModel,
						args);
			}
		}
	}

	/**
	 * Advances one active instance for an observed call. Every case first checks that the source
	 * and target are the objects bound to the expected lifelines, and that any argument equals the
	 * expected variable. If nothing unifies, the method returns with no violation check. The
	 * returns below also skip that check, while each break reaches checkViolation.
	 */
	protected void changeActiveMSDCutState(int methodNumber,
			Object sourceObject, Object targetObject, ActiveMSDAspect activeMSD, ArrayList args) {

		boolean unification = false;

		switch (methodNumber) {

		// userHasInput starts the run: with lifelines 0 and 1 still unbound and the cut at (0, 0,
		// 0), it binds the view and controller and stores the input in variable 1. Cases 19, 22
		// and 23 later require that same string.
		case 8:
			if ((activeMSD.instancesEquals(1, null))
					&& (activeMSD.instancesEquals(0, null))) {
				unification = true;
				if (activeMSD.isInCut(0, 0, 0)) {
					activeMSD.setLineInstance(1, targetObject);
					activeMSD.setLineInstance(0, sourceObject);
					activeMSD.setPrivateVariable(1, args.get(0));
					activeMSD.setCut(1, 1, 0);
					// Null or empty input fails condition 5 and takes the break below, so the
					// violation check runs with the cut left at (1, 2, 0).
					if (evaluateCondition(5, activeMSD)) {
						activeMSD.setCut(1, 2, 0);
						activeMSD.setCut(1, 2, 0);
						// Example: input "add" while the model state is 4 passes conditions 5, 6
						// and 7 and stops at (1, 4, 2). getActiveMSDCutState then expects
						// setState(1), since variable 5 holds 1.
						if (evaluateCondition(6, activeMSD)) {
							activeMSD.setCut(1, 3, 1);
							activeMSD.setCut(1, 3, 1);
							if (evaluateCondition(7, activeMSD)) {
								activeMSD.setCut(1, 4, 2);
								return;
							} else {
								if (evaluateCondition(8, activeMSD)) {
									activeMSD.setCut(1, 6, 4);
									return;
								} else {
									if (evaluateCondition(9, activeMSD)) {
										activeMSD.setCut(1, 9, 7);
										return;
									} else {
										// Condition 10 returns true, so any other input in state 4
										// stops at (1, 11, 9). There the expected call is setState
										// with variable 6, which is 6.
										if (evaluateCondition(10, activeMSD)) {
											activeMSD.setCut(1, 11, 9);
											return;
										} else {
											activeMSD.setCut(1, 13, 11);
											if (evaluateCondition(10, activeMSD)) {
												activeMSD.setCut(1, 32, 30);
											}
											break;
										}
									}
								}
							}
						} else {
							// When the state is not 4, the model state picks the branch: 1 waits
							// for setName, 2 for addAnEntry, 3 for searchPhoneNumber, and 5 or 6
							// test the input again.
							if (evaluateCondition(12, activeMSD)) {
								activeMSD.setCut(1, 14, 12);
								return;
							} else {
								if (evaluateCondition(13, activeMSD)) {
									activeMSD.setCut(1, 17, 15);
									return;
								} else {
									if (evaluateCondition(14, activeMSD)) {
										activeMSD.setCut(1, 20, 18);
										return;
									} else {
										if (evaluateCondition(15, activeMSD)) {
											activeMSD.setCut(1, 23, 21);
											activeMSD.setCut(1, 23, 21);
											// In state 5 or 6, "start" stops at (1, 24, 22) and
											// "quit" at (1, 26, 24). Any other input reaches (1,
											// 29, 27) because condition 10 holds.
											if (evaluateCondition(16, activeMSD)) {
												activeMSD.setCut(1, 24, 22);
												return;
											} else {
												if (evaluateCondition(8, activeMSD)) {
													activeMSD.setCut(1, 26, 24);
													return;
												} else {
													if (evaluateCondition(10, activeMSD)) {
														activeMSD.setCut(1, 29, 27);
														return;
													} else {
														activeMSD.setCut(1, 31, 29);
														if (evaluateCondition(10, activeMSD)) {
															activeMSD.setCut(1, 32, 30);
														}
														break;
													}
												}
											}
										} else {
											// A state outside 1 to 6 jumps straight to the last
											// cut and then runs the violation check.
											activeMSD.setCut(1, 32, 30);
											break;
										}
									}
								}
							}
						}
					} else {
						break;
					}
				}
			}
			// A later userHasInput from the already bound view and controller still counts as
			// unified. The violation check then runs even though the cut does not move.
			if ((activeMSD.instancesEquals(0, sourceObject))
					&& (activeMSD.instancesEquals(1, targetObject))) {
				unification = true;
			}
			if (!unification) {
				return;
			}

			break;
		// setState blocks are tried in order, each pairing one variable with one cut. Several
		// variables share a value, so a block may match the argument but not the cut; that marks
		// the call unified and moves on. Example: setState(4) at (1, 24, 22) matches variable 3
		// first, fails its cut (1, 18, 16), and then matches variable 2 at (1, 24, 22). It passes
		// through (1, 25, 23) and (1, 31, 29) to the last cut.
		case 9:
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(4, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 21, 19)) {
					activeMSD.setCut(1, 22, 20);
					if (evaluateCondition(10, activeMSD)) {
						activeMSD.setCut(1, 32, 30);
					}
					break;
				}
			}
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(3, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 18, 16)) {
					activeMSD.setCut(1, 19, 17);
					if (evaluateCondition(10, activeMSD)) {
						activeMSD.setCut(1, 32, 30);
					}
					break;
				}
			}
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(0, args.get(0)))) {
				unification = true;
				// From (1, 9, 7), reached by "search" in state 4, setState(3) moves through (1,
				// 10, 8) and (1, 13, 11) to the last cut because condition 10 holds.
				if (activeMSD.isInCut(1, 9, 7)) {
					activeMSD.setCut(1, 10, 8);
					if (evaluateCondition(10, activeMSD)) {
						activeMSD.setCut(1, 13, 11);
						activeMSD.setCut(1, 13, 11);
						if (evaluateCondition(10, activeMSD)) {
							activeMSD.setCut(1, 32, 30);
						}
					}
					break;
				}
			}
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(7, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 7, 5)) {
					activeMSD.setCut(1, 8, 6);
					if (evaluateCondition(10, activeMSD)) {
						activeMSD.setCut(1, 13, 11);
						activeMSD.setCut(1, 13, 11);
						if (evaluateCondition(10, activeMSD)) {
							activeMSD.setCut(1, 32, 30);
						}
					}
					break;
				}
			}
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(5, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 4, 2)) {
					activeMSD.setCut(1, 5, 3);
					if (evaluateCondition(10, activeMSD)) {
						activeMSD.setCut(1, 13, 11);
						activeMSD.setCut(1, 13, 11);
						if (evaluateCondition(10, activeMSD)) {
							activeMSD.setCut(1, 32, 30);
						}
					}
					break;
				}
			}
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(6, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 11, 9)) {
					activeMSD.setCut(1, 12, 10);
					if (evaluateCondition(10, activeMSD)) {
						activeMSD.setCut(1, 13, 11);
						activeMSD.setCut(1, 13, 11);
						if (evaluateCondition(10, activeMSD)) {
							activeMSD.setCut(1, 32, 30);
						}
					}
					break;
				}
			}
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(10, args.get(0)))) {
				unification = true;
				// After setName at (1, 15, 13), setState(2) from variable 10 finishes at the last
				// cut.
				if (activeMSD.isInCut(1, 15, 13)) {
					activeMSD.setCut(1, 16, 14);
					if (evaluateCondition(10, activeMSD)) {
						activeMSD.setCut(1, 32, 30);
					}
					break;
				}
			}
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(9, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 29, 27)) {
					activeMSD.setCut(1, 30, 28);
					if (evaluateCondition(10, activeMSD)) {
						activeMSD.setCut(1, 31, 29);
						activeMSD.setCut(1, 31, 29);
						if (evaluateCondition(10, activeMSD)) {
							activeMSD.setCut(1, 32, 30);
						}
					}
					break;
				}
			}
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(8, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 27, 25)) {
					activeMSD.setCut(1, 28, 26);
					if (evaluateCondition(10, activeMSD)) {
						activeMSD.setCut(1, 31, 29);
						activeMSD.setCut(1, 31, 29);
						if (evaluateCondition(10, activeMSD)) {
							activeMSD.setCut(1, 32, 30);
						}
					}
					break;
				}
			}
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(2, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 24, 22)) {
					activeMSD.setCut(1, 25, 23);
					if (evaluateCondition(10, activeMSD)) {
						activeMSD.setCut(1, 31, 29);
						activeMSD.setCut(1, 31, 29);
						if (evaluateCondition(10, activeMSD)) {
							activeMSD.setCut(1, 32, 30);
						}
					}
					break;
				}
			}
			// A setState whose value matched no variable, or that came from other objects, is
			// ignored with no violation check.
			if (!unification) {
				return;
			}

			break;
		// saveAll is accepted at (1, 6, 4), reached by "quit" in state 4, or at (1, 26, 24),
		// reached by "quit" in state 5 or 6. The next cut then expects setState(7), from variable
		// 7 or variable 8 respectively.
		case 14:
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))) {
				unification = true;
				if (activeMSD.isInCut(1, 6, 4)) {
					activeMSD.setCut(1, 7, 5);
					return;
				}
			}
			// A saveAll between the bound objects at any other cut stays unified and falls through
			// to the violation check.
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))) {
				unification = true;
				if (activeMSD.isInCut(1, 26, 24)) {
					activeMSD.setCut(1, 27, 25);
					return;
				}
			}
			if (!unification) {
				return;
			}

			break;
		// searchPhoneNumber with the stored input at (1, 20, 18), reached in state 3, moves to (1,
		// 21, 19), which expects setState(5) from variable 4.
		case 19:
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(1, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 20, 18)) {
					activeMSD.setCut(1, 21, 19);
					return;
				}
			}
			if (!unification) {
				return;
			}

			break;
		// addAnEntry with the stored input at (1, 17, 15), reached in state 2, moves to (1, 18,
		// 16), which expects setState(4) from variable 3.
		case 22:
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(1, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 17, 15)) {
					activeMSD.setCut(1, 18, 16);
					return;
				}
			}
			if (!unification) {
				return;
			}

			break;
		// setName with the stored input at (1, 14, 12), reached in state 1, moves to (1, 15, 13),
		// which expects setState(2) from variable 10.
		case 23:
			if ((activeMSD.instancesEquals(1, sourceObject))
					&& (activeMSD.instancesEquals(2, targetObject))
					&& (activeMSD.variableEquals(1, args.get(0)))) {
				unification = true;
				if (activeMSD.isInCut(1, 14, 12)) {
					activeMSD.setCut(1, 15, 13);
					return;
				}
			}

			if (!unification) {
				return;
			}

			break;
		}

		// reached when the event unified without moving to a hot cut
		if (activeMSD.checkViolation()) {
			activeMSD.completion();
		}
	}

	/**
	 * Evaluates numbered guard conditions against the instance's bound lifelines and variables.
	 * Conditions 6 and 12 to 15 read the state of the model on lifeline 2, and any number without
	 * a case returns false.
	 */
	private boolean evaluateCondition(int i, ActiveMSDAspect activeMSD) {
        IView view = (IView)(activeMSD.getLineInstance(0));
        PhoneBookController controller = (PhoneBookController)(activeMSD.getLineInstance(1));
        PhoneBookModel model = (PhoneBookModel)(activeMSD.getLineInstance(2));

        Integer EIGHTH_ARG = (Integer)activeMSD.getPrivateVariable(2);
        Integer LAST_ARG = (Integer)activeMSD.getPrivateVariable(9);
        Integer FIFTH_ARG = (Integer)activeMSD.getPrivateVariable(10);
        Integer SIXTH_ARG = (Integer)activeMSD.getPrivateVariable(3);
        Integer SECOND_ARG = (Integer)activeMSD.getPrivateVariable(7);
        Integer THIRD_ARG = (Integer)activeMSD.getPrivateVariable(0);
        Integer FOURTH_ARG = (Integer)activeMSD.getPrivateVariable(6);
        String SYMBOLIC_INPUT_ARG = (String)activeMSD.getPrivateVariable(1);
        Integer FIRST_ARG = (Integer)activeMSD.getPrivateVariable(5);
        Integer NINTH_ARG = (Integer)activeMSD.getPrivateVariable(8);
        Integer SEVENTH_ARG = (Integer)activeMSD.getPrivateVariable(4);


		switch (i) {
		
			// This is the only null-safe input test. Conditions 7, 8, 9 and 16 are reached only
			// inside branches where condition 5 already held, so the input is non-null there.
			case 5: return (SYMBOLIC_INPUT_ARG != null && SYMBOLIC_INPUT_ARG.length() != 0);

			case 6: return (model.getState() == 4);

			case 7: return SYMBOLIC_INPUT_ARG.equals("add");

			case 8: return SYMBOLIC_INPUT_ARG.equals("quit");

			case 9: return SYMBOLIC_INPUT_ARG.equals("search");

			// Condition 10 holds unconditionally, so each branch guarded by it is taken whenever
			// it is reached.
			case 10: 	return true;

			case 12: return (model.getState() == 1);

			case 13: return (model.getState() == 2);

			case 14: return (model.getState() == 3);

			case 15: return (model.getState() == 5 || model.getState() == 6);

			case 16: return (SYMBOLIC_INPUT_ARG.equals("start"));
		}
		return false;
	}

	/**
	 * Binds lifeline 2 to the model registered in MSDEnv under "PhoneBookModel". Lifelines 0 and 1
	 * are bound later, by case 8 of changeActiveMSDCutState.
	 */
	protected void doBindings(ActiveMSDAspect activeMSD) {
        activeMSD.setLineInstance(2, MSDEnv.getLifeLineInstance("PhoneBookModel"));

        // These values are the setState arguments each branch expects: 1 after "add", 3 after
        // "search" and 6 after other input in state 4, and 7 after saveAll. They also give 2 after
        // setName, 4 after addAnEntry, 5 after searchPhoneNumber, and 4 after "start" or 6 after
        // other input in state 5 or 6. Variable 1 is left for the input.
        activeMSD.setPrivateVariable(0, 3);
        activeMSD.setPrivateVariable(2, 4);
        activeMSD.setPrivateVariable(3, 4);
        activeMSD.setPrivateVariable(4, 5);
        activeMSD.setPrivateVariable(5, 1);
        activeMSD.setPrivateVariable(6, 6);
        activeMSD.setPrivateVariable(7, 7);
        activeMSD.setPrivateVariable(8, 7);
        activeMSD.setPrivateVariable(9, 6);
        activeMSD.setPrivateVariable(10, 2);

        IView view = (IView)(activeMSD.getLineInstance(0));
        PhoneBookController controller = (PhoneBookController)(activeMSD.getLineInstance(1));
        PhoneBookModel model = (PhoneBookModel)(activeMSD.getLineInstance(2));

        Integer EIGHTH_ARG = (Integer)activeMSD.getPrivateVariable(2);
        Integer LAST_ARG = (Integer)activeMSD.getPrivateVariable(9);
        Integer FIFTH_ARG = (Integer)activeMSD.getPrivateVariable(10);
        Integer SIXTH_ARG = (Integer)activeMSD.getPrivateVariable(3);
        Integer SECOND_ARG = (Integer)activeMSD.getPrivateVariable(7);
        Integer THIRD_ARG = (Integer)activeMSD.getPrivateVariable(0);
        Integer FOURTH_ARG = (Integer)activeMSD.getPrivateVariable(6);
        String SYMBOLIC_INPUT_ARG = (String)activeMSD.getPrivateVariable(1);
        Integer FIRST_ARG = (Integer)activeMSD.getPrivateVariable(5);
        Integer NINTH_ARG = (Integer)activeMSD.getPrivateVariable(8);
        Integer SEVENTH_ARG = (Integer)activeMSD.getPrivateVariable(4);
	}

	/**
	 * Builds one MSDMethod for each message the instance knows, using its current lifeline objects
	 * and variables. The first cut test that matches then fills the sets, and a cut not tested
	 * here adds nothing.
	 */
	protected void getActiveMSDCutState(MSDMethodSet ME, MSDMethodSet EE,
			MSDMethodSet CV, MSDMethodSet HV,
			ActiveMSDAspect activeMSD) {
        IView view = (IView)(activeMSD.getLineInstance(0));
        PhoneBookController controller = (PhoneBookController)(activeMSD.getLineInstance(1));
        PhoneBookModel model = (PhoneBookModel)(activeMSD.getLineInstance(2));

        Integer EIGHTH_ARG = (Integer)activeMSD.getPrivateVariable(2);
        Integer LAST_ARG = (Integer)activeMSD.getPrivateVariable(9);
        Integer FIFTH_ARG = (Integer)activeMSD.getPrivateVariable(10);
        Integer SIXTH_ARG = (Integer)activeMSD.getPrivateVariable(3);
        Integer SECOND_ARG = (Integer)activeMSD.getPrivateVariable(7);
        Integer THIRD_ARG = (Integer)activeMSD.getPrivateVariable(0);
        Integer FOURTH_ARG = (Integer)activeMSD.getPrivateVariable(6);
        String SYMBOLIC_INPUT_ARG = (String)activeMSD.getPrivateVariable(1);
        Integer FIRST_ARG = (Integer)activeMSD.getPrivateVariable(5);
        Integer NINTH_ARG = (Integer)activeMSD.getPrivateVariable(8);
        Integer SEVENTH_ARG = (Integer)activeMSD.getPrivateVariable(4);

        // Calls 105 to 120 cover userHasInput (105), setName (106) and addAnEntry (107), which
        // carry the stored input, and two identical saveAll entries (108, 109). They also cover
        // ten setState entries (110 to 119), one per integer variable, and searchPhoneNumber
        // (120).
        ArrayList args105 =getArgsList(SYMBOLIC_INPUT_ARG);
		MSDMethod method105 = new MSDMethod(view,
				controller, 8, args105);
        ArrayList args106 =getArgsList(SYMBOLIC_INPUT_ARG);
		MSDMethod method106 = new MSDMethod(controller,
				model, 23, args106);
        ArrayList args107 =getArgsList(SYMBOLIC_INPUT_ARG);
		MSDMethod method107 = new MSDMethod(controller,
				model, 22, args107);
       MSDMethod method108 = new MSDMethod(controller,
				model, 14, null);
        MSDMethod method109 = new MSDMethod(controller,
				model, 14, null);
        ArrayList args110 =getArgsList(SEVENTH_ARG);
		MSDMethod method110 = new MSDMethod(controller,
				model, 9, args110);
        ArrayList args111 =getArgsList(SIXTH_ARG);
		MSDMethod method111 = new MSDMethod(controller,
				model, 9, args111);
        ArrayList args112 =getArgsList(THIRD_ARG);
		MSDMethod method112 = new MSDMethod(controller,
				model, 9, args112);
        ArrayList args113 =getArgsList(SECOND_ARG);
		MSDMethod method113 = new MSDMethod(controller,
				model, 9, args113);
        ArrayList args114 =getArgsList(FIRST_ARG);
		MSDMethod method114 = new MSDMethod(controller,
				model, 9, args114);
        ArrayList args115 =getArgsList(FOURTH_ARG);
		MSDMethod method115 = new MSDMethod(controller,
				model, 9, args115);
        ArrayList args116 =getArgsList(FIFTH_ARG);
		MSDMethod method116 = new MSDMethod(controller,
				model, 9, args116);
        ArrayList args117 =getArgsList(LAST_ARG);
		MSDMethod method117 = new MSDMethod(controller,
				model, 9, args117);
        ArrayList args118 =getArgsList(NINTH_ARG);
		MSDMethod method118 = new MSDMethod(controller,
				model, 9, args118);
        ArrayList args119 =getArgsList(EIGHTH_ARG);
		MSDMethod method119 = new MSDMethod(controller,
				model, 9, args119);
        ArrayList args120 =getArgsList(SYMBOLIC_INPUT_ARG);
		MSDMethod method120 = new MSDMethod(controller,
				model, 19, args120);

  		// At the starting cut only userHasInput is placed in ME; every other call goes to CV.
  		if (activeMSD.isInCut(0, 0, 0)) {
			ME.add(method105);
			CV.add(method115, method110, method106, method112, method114,
					method111, method117, method113);
			CV.add(method120, method108, method119, method116, method118,
					method107, method109);
			return;
		}

		// For each cut registered with setHotCut, EE receives the one call that advances it and
		// the others go to HV. The cuts (0, 0, 0), (1, 15, 13) and (1, 26, 24) use CV instead. At
		// setState cuts like this one, the other setState entries are placed in neither set.
		if (activeMSD.isInCut(1, 4, 2)) {
			EE.add(method114);
			HV.add(method106, method105, method120, method108, method107,
					method109);
			return;
		}

		// Here the expected call is saveAll, so every setState entry joins HV, and its identical
		// twin 109 is left out.
		if (activeMSD.isInCut(1, 6, 4)) {
			EE.add(method108);
			HV.add(method115, method110, method106, method112, method114,
					method111, method117, method105);
			HV.add(method113, method120, method119, method116, method118,
					method107);
			return;
		}

		if (activeMSD.isInCut(1, 7, 5)) {
			EE.add(method113);
			HV.add(method106, method105, method120, method108, method107,
					method109);
			return;
		}

		if (activeMSD.isInCut(1, 9, 7)) {
			EE.add(method112);
			HV.add(method106, method105, method120, method108, method107,
					method109);
			return;
		}

		if (activeMSD.isInCut(1, 11, 9)) {
			EE.add(method115);
			HV.add(method106, method105, method120, method108, method107,
					method109);
			return;
		}

		if (activeMSD.isInCut(1, 14, 12)) {
			EE.add(method106);
			HV.add(method115, method110, method112, method114, method111,
					method117, method105, method113);
			HV.add(method120, method108, method119, method116, method118,
					method107, method109);
			return;
		}

		// After setName the cut is not hot, so the other calls go to CV while setState(2) is
		// expected.
		if (activeMSD.isInCut(1, 15, 13)) {
			EE.add(method116);
			CV.add(method106, method105, method120, method108, method107,
					method109);
			return;
		}

		if (activeMSD.isInCut(1, 17, 15)) {
			EE.add(method107);
			HV.add(method115, method110, method106, method112, method114,
					method111, method117, method105);
			HV.add(method113, method120, method108, method119, method116,
					method118, method109);
			return;
		}

		if (activeMSD.isInCut(1, 18, 16)) {
			EE.add(method111);
			HV.add(method106, method105, method120, method108, method107,
					method109);
			return;
		}

		if (activeMSD.isInCut(1, 20, 18)) {
			EE.add(method120);
			HV.add(method115, method110, method106, method112, method114,
					method111, method117, method105);
			HV.add(method113, method108, method119, method116, method118,
					method107, method109);
			return;
		}

		if (activeMSD.isInCut(1, 21, 19)) {
			EE.add(method110);
			HV.add(method106, method105, method120, method108, method107,
					method109);
			return;
		}

		if (activeMSD.isInCut(1, 24, 22)) {
			EE.add(method119);
			HV.add(method106, method105, method120, method108, method107,
					method109);
			return;
		}

		// The second saveAll entry is the expected one here, and the rest go to CV because (1, 26,
		// 24) is not a hot cut.
		if (activeMSD.isInCut(1, 26, 24)) {
			EE.add(method109);
			CV.add(method115, method110, method106, method112, method114,
					method111, method117, method105);
			CV.add(method113, method120, method119, method116, method118,
					method107);
			return;
		}

		if (activeMSD.isInCut(1, 27, 25)) {
			EE.add(method118);
			HV.add(method106, method105, method120, method108, method107,
					method109);
			return;
		}

		// This is the final test; cuts such as (1, 2, 0) or the last cut (1, 32, 30) return with
		// all four sets untouched.
		if (activeMSD.isInCut(1, 29, 27)) {
			EE.add(method117);
			HV.add(method106, method105, method120, method108, method107,
					method109);
			return;
		}
	}

	/**
	 * The single instance, assigned only by ajc$postClinit during static initialization.
	 */
	public static MSDAspectUserInput ajc$perSingletonInstance;

	/**
	 * Throws NoAspectBoundException, carrying initFailureCause, when creation of the instance
	 * failed.
	 */
	public static MSDAspectUserInput aspectOf() {
		if (ajc$perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException(
					"il_ac_lorvitro_cs_s2a_examples_phonebook_aspects_MSDAspectUserInput", initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null)
			return true;
		return false;
	}

	// END OF AspectJ declarations
	private static void ajc$postClinit() {
		// Runs the constructor, so the cut layout above is registered once, during class
		// initialization.
		ajc$perSingletonInstance = new MSDAspectUserInput();
	}

}
