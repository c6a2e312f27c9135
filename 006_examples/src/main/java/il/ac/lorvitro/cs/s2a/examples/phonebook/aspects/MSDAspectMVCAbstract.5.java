package il.ac.lorvitro.cs.s2a.examples.phonebook.aspects;
import il.ac.lorvitro.cs.s2a.examples.phonebook.PhoneBookController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.DBConnector;
import il.ac.lorvitro.cs.s2a.examples.phonebook.model.ModelControll;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedInputPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ExtendedViewController;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.PanelControl;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.extended.ResultPane;
import il.ac.lorvitro.cs.s2a.examples.phonebook.view.simple.MessagePane;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDAspect;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethod;
import il.ac.lorvitro.cs.s2a.runtime.lib.MSDMethodSet;

import javax.swing.JButton;

import org.aspectj.lang.annotation.Aspect;

/**
 * Aspect whose only shown job is to sort a fixed pool of MSDMethod descriptors into four
 * caller-supplied sets, according to which cut the active MSD is in. The class keeps no state of
 * its own. Everything it reads comes from the ActiveMSDAspect passed to getActiveMSDCutState, and
 * everything it produces goes into the sets passed with it.
 */
@Aspect
public class MSDAspectMVCAbstract extends MSDAspect {

	/**
	 * Fills MspecME, MspecEE, MspecCV and MspecHV for the current cut of the given active MSD.
	 * Inside this method the simple name MSDAspect refers to the parameter, not to the base class,
	 * because a variable name obscures a type name. Every MSDAspect.x call below is therefore an
	 * instance call on the active MSD. The sets are only added to, never cleared, so the caller
	 * owns their starting contents. If no tested tuple matches, the method returns with all four
	 * sets as they were passed in. At most one branch runs, because each one ends in return.
	 */
	protected void getActiveMSDCutState(MSDMethodSet MspecME, MSDMethodSet MspecEE, MSDMethodSet MspecCV, MSDMethodSet MspecHV, MSDAspect.ActiveMSDAspect MSDAspect) {
		// All line instances and private variables are read and cast before any set is touched. A
		// value of the wrong type throws ClassCastException here, so a failing call leaves every
		// set unchanged. A null instance passes the cast and reaches the MSDMethod constructors as
		// null.
		ExtendedViewController controller = (ExtendedViewController) MSDAspect.getLineInstance(0);
		PanelControl E = (PanelControl) MSDAspect.getLineInstance(2);
		JButton EPB = (JButton) MSDAspect.getLineInstance(4);
		ExtendedInputPane F = (ExtendedInputPane) MSDAspect.getLineInstance(5);
		MessagePane H = (MessagePane) MSDAspect.getLineInstance(6);
		ResultPane G = (ResultPane) MSDAspect.getLineInstance(7);
		PhoneBookController S = (PhoneBookController) MSDAspect.getLineInstance(8);
		ModelControll C = (ModelControll) MSDAspect.getLineInstance(9);

		// This index is read straight after 9, so the line instances are not fetched at
		// consecutive indices. Each cast must match whatever the active MSD stores at that exact
		// index.
		DBConnector W = (DBConnector) MSDAspect.getLineInstance(11);
		//Call the getPrivateVariables
		Boolean B5 = (Boolean) MSDAspect.getPrivateVariable(1);
		// These are cast to Boolean objects, not unboxed. A null private variable therefore stays
		// null here rather than throwing, and is handed to getArgsList as it is.
		Boolean B2 = (Boolean) MSDAspect.getPrivateVariable(3);

		// num1 is carried only by methodsForAspect6 and methodsForAspect16. rowsEffected is
		// carried by the controller, C, E, F, H and G descriptors that take arguments. Changing
		// the index read here changes the argument of all of them together.
		String num1 = (String) MSDAspect.getPrivateVariable(0);
		Integer rowsEffected = (Integer) MSDAspect.getPrivateVariable(2);
		// The whole pool is built on every call, whichever cut matches, and each branch then picks
		// from it by variable. A descriptor built here but never added by the matching branch is
		// simply dropped when the method returns. Descriptors passed null instead of
		// getArgsList(...) carry no argument list.
		MSDMethod methodsForAspect0 = new MSDMethod(C, W, 18, null);
		MSDMethod methodsForAspect6 = new MSDMethod(controller, S, 7, getArgsList(num1));
		// methodsForAspect7, 8 and 9 are built with identical arguments but are three separate
		// objects, since each comes from its own new. Branches name them individually, for example
		// 7 in MspecEE at the (2, 13, 6, 3, ...) cut and 9 in MspecEE at the (2, 13, 4, 2, ...)
		// cut. Merging them would change which cuts list which object.
		MSDMethod methodsForAspect7 = new MSDMethod(controller, G, 24, getArgsList(rowsEffected));
		MSDMethod methodsForAspect8 = new MSDMethod(controller, G, 24, getArgsList(rowsEffected));
		MSDMethod methodsForAspect9 = new MSDMethod(controller, G, 24, getArgsList(rowsEffected));
		MSDMethod methodsForAspect10 = new MSDMethod(C, controller, 12, getArgsList(rowsEffected));
		MSDMethod methodsForAspect11 = new MSDMethod(C, controller, 12, getArgsList(rowsEffected));
		// methodsForAspect12 to 15 share the same constructor arguments, with E in both of the
		// first two places. Like 7 to 9, they are separate objects that different cuts route to
		// different sets.
		MSDMethod methodsForAspect12 = new MSDMethod(E, E, 10, getArgsList(rowsEffected));
		MSDMethod methodsForAspect13 = new MSDMethod(E, E, 10, getArgsList(rowsEffected));
		MSDMethod methodsForAspect14 = new MSDMethod(E, E, 10, getArgsList(rowsEffected));
		MSDMethod methodsForAspect15 = new MSDMethod(E, E, 10, getArgsList(rowsEffected));
		// The only descriptor that combines num1 with controller in both of the first two places.
		// It goes into MspecME at the (1, 4, 1, 0, 1, ...) cut.
		MSDMethod methodsForAspect16 = new MSDMethod(controller, controller, 6, getArgsList(num1));
		MSDMethod methodsForAspect17 = new MSDMethod(W, C, 17, null);
		MSDMethod methodsForAspect23 = new MSDMethod(controller, E, 21, getArgsList(rowsEffected));
		MSDMethod methodsForAspect24 = new MSDMethod(controller, G, 2, null);
		MSDMethod methodsForAspect38 = new MSDMethod(controller, F, 4, getArgsList(rowsEffected));
		MSDMethod methodsForAspect39 = new MSDMethod(controller, F, 4, getArgsList(rowsEffected));
		MSDMethod methodsForAspect40 = new MSDMethod(controller, F, 4, getArgsList(rowsEffected));
		MSDMethod methodsForAspect41 = new MSDMethod(controller, H, 1, getArgsList(rowsEffected));
		MSDMethod methodsForAspect42 = new MSDMethod(controller, H, 1, getArgsList(rowsEffected));
		MSDMethod methodsForAspect43 = new MSDMethod(controller, H, 1, getArgsList(rowsEffected));
		// methodsForAspect44 to 49 are six separate objects with the same arguments. The (2, 7,
		// ...), (2, 8, ...) and (2, 9, ...) cuts each put a different one of them into MspecME.
		MSDMethod methodsForAspect44 = new MSDMethod(S, C, 11, getArgsList(rowsEffected));
		MSDMethod methodsForAspect45 = new MSDMethod(S, C, 11, getArgsList(rowsEffected));
		MSDMethod methodsForAspect46 = new MSDMethod(S, C, 11, getArgsList(rowsEffected));
		MSDMethod methodsForAspect47 = new MSDMethod(S, C, 11, getArgsList(rowsEffected));
		MSDMethod methodsForAspect48 = new MSDMethod(S, C, 11, getArgsList(rowsEffected));
		MSDMethod methodsForAspect49 = new MSDMethod(S, C, 11, getArgsList(rowsEffected));
		// The only descriptor built with null as its first argument. It is the one placed in
		// MspecME at the all-zero cut, which is the first tuple tested.
		MSDMethod methodsForAspect50 = new MSDMethod(null, controller, 20, null);
		MSDMethod methodsForAspect51 = new MSDMethod(W, C, 0, null);
		MSDMethod methodsForAspect57 = new MSDMethod(controller, H, 3, null);
		MSDMethod methodsForAspect71 = new MSDMethod(C, W, 13, null);
		// methodsForAspect77 to 102 differ only in the Boolean they carry. 78, 79, 80 and 81 take
		// B5, and every other one takes B2. Swapping the index behind B2 or B5 changes that whole
		// group at once.
		MSDMethod methodsForAspect77 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect78 = new MSDMethod(E, EPB, 5, getArgsList(B5));
		MSDMethod methodsForAspect79 = new MSDMethod(E, EPB, 5, getArgsList(B5));
		MSDMethod methodsForAspect80 = new MSDMethod(E, EPB, 5, getArgsList(B5));
		MSDMethod methodsForAspect81 = new MSDMethod(E, EPB, 5, getArgsList(B5));
		MSDMethod methodsForAspect82 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect83 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect84 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect85 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect86 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect87 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect88 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect89 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect90 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect91 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect92 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect93 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect94 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect95 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect96 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect97 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect98 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect99 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect100 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect101 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		MSDMethod methodsForAspect102 = new MSDMethod(E, EPB, 5, getArgsList(B2));
		// methodsForAspect103 and 104 take no argument list. They are the descriptors placed in
		// MspecEE at the (1, 1, ...) and (1, 2, 1, 0, 0, ...) cuts respectively.
		MSDMethod methodsForAspect103 = new MSDMethod(E, controller, 16, null);
		MSDMethod methodsForAspect104 = new MSDMethod(F, controller, 15, null);

		//Sort the methods into the sets that belong to the current cut of the active MSD
		if (MSDAspect.isInCut(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)) {
			// A branch lists each descriptor it routes in one place only. Here methodsForAspect50
			// goes to MspecME and is left out of the MspecCV list below. The same split appears in
			// the later branches, so when a descriptor moves into MspecME or MspecEE it is also
			// removed from that cut's MspecCV or MspecHV list.
			MspecME.add(methodsForAspect50);
			// The bulk list is split across several add calls of at most eight descriptors each.
			MspecCV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecCV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecCV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42);
			MspecCV.add(methodsForAspect41, methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91);
			MspecCV.add(methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49);
			MspecCV.add(methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99);
			MspecCV.add(methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecCV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// First of the tuples whose leading value is 1. Neither methodsForAspect103 nor
		// methodsForAspect104 appears in this cut's MspecHV list. 103 is in MspecEE instead.
		if (MSDAspect.isInCut(1, 1, 0, 0, 0, 0, 0, 0, 0, 0)) {
			MspecEE.add(methodsForAspect103);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// This tuple and the two below share a leading 1 but differ in the second, third and fifth
		// values, for example (1, 5, 1, 0, 1) against (1, 2, 1, 0, 0). Because each branch
		// returns, a state that isInCut accepts for two tuples is handled only by whichever is
		// tested first.
		if (MSDAspect.isInCut(1, 5, 1, 0, 1, 0, 0, 0, 0, 0)) {
			MspecEE.add(methodsForAspect6);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42);
			MspecHV.add(methodsForAspect41, methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91);
			MspecHV.add(methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49);
			MspecHV.add(methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// As at the (1, 1, ...) cut, neither methodsForAspect103 nor methodsForAspect104 is in the
		// MspecHV list here. 104 is in MspecEE.
		if (MSDAspect.isInCut(1, 2, 1, 0, 0, 0, 0, 0, 0, 0)) {
			MspecEE.add(methodsForAspect104);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// One of the four cuts that fill MspecCV rather than MspecHV. The others are the all-zero
		// cut, (2, 9, 3, 2, 2, 2, 2, 2, 0, 0) and (2, 14, 6, 3, 3, 2, 3, 3, 9, 7). No branch fills
		// both.
		if (MSDAspect.isInCut(1, 4, 1, 0, 1, 0, 0, 0, 0, 0)) {
			MspecME.add(methodsForAspect16);
			MspecCV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecCV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecCV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect42, methodsForAspect41);
			MspecCV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecCV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecCV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecCV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecCV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// This cut and the next differ only in the third and fourth values, (2, 1) here against
		// (3, 2) below. That small change moves methodsForAspect44 out of MspecME for
		// methodsForAspect49. It also swaps methodsForAspect102 in MspecEE for a much longer
		// MspecHV list. The same (2, 1) against (3, 2) pairing repeats for most tuples up to the
		// (2, 9, ...) group.
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 2, 0, 0)) {
			MspecME.add(methodsForAspect44);
			// From here through the (2, 7, ...) tuples, every branch puts methodsForAspect57 into
			// MspecEE.
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect102);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12, methodsForAspect23);
			MspecHV.add(methodsForAspect38, methodsForAspect13, methodsForAspect10, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 2, 0, 0)) {
			MspecME.add(methodsForAspect49);
			MspecEE.add(methodsForAspect57);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect104, methodsForAspect71, methodsForAspect80);
			MspecHV.add(methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102);
			MspecHV.add(methodsForAspect92, methodsForAspect13, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect14, methodsForAspect82);
			MspecHV.add(methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93);
			MspecHV.add(methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// This tuple's first eight values do not match any earlier tuple, so its position in the
		// chain does not change the result for states that match these values exactly.
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 1, 0)) {
			MspecEE.add(methodsForAspect57);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecHV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 1, 0)) {
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect99);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// Together with the next branch, these are the first cuts that put methodsForAspect0 into
		// MspecEE. The ninth and tenth values (2, 1) mark them apart from the neighbouring cuts.
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 2, 1)) {
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect0);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect81, methodsForAspect86, methodsForAspect9, methodsForAspect39);
			MspecHV.add(methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 2, 1)) {
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect0);
			MspecEE.add(methodsForAspect98);
			MspecHV.add(methodsForAspect11, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// This cut and the next both put methodsForAspect51 into MspecME. They differ in the third
		// and fourth values, and only this one also puts methodsForAspect97 into MspecEE.
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect97);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecEE.add(methodsForAspect57);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecEE.add(methodsForAspect57);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect90);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// This cut and the next put methodsForAspect17 into MspecME, so 17 is absent from both
		// MspecHV lists.
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 6, 5)) {
			MspecEE.add(methodsForAspect57);
			MspecME.add(methodsForAspect17);
			MspecEE.add(methodsForAspect87);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 6, 5)) {
			MspecEE.add(methodsForAspect57);
			MspecME.add(methodsForAspect17);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 7, 3, 2, 2, 1, 1, 3, 8, 7)) {
			MspecEE.add(methodsForAspect57);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecHV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 7, 2, 1, 2, 1, 1, 3, 8, 7)) {
			MspecEE.add(methodsForAspect57);
			MspecEE.add(methodsForAspect86);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// From here the (2, 8, ...) tuples put methodsForAspect24 into MspecEE, in the same way
		// that the (2, 7, ...) tuples used methodsForAspect57.
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 2, 0, 0)) {
			MspecME.add(methodsForAspect48);
			MspecEE.add(methodsForAspect24);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect104, methodsForAspect71, methodsForAspect80);
			MspecHV.add(methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102);
			MspecHV.add(methodsForAspect92, methodsForAspect13, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect14, methodsForAspect82);
			MspecHV.add(methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93);
			MspecHV.add(methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// The (2, 9, ...) tuples put neither 24 nor 57 into MspecEE. Both appear in their MspecHV
		// or MspecCV lists instead.
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 2, 0, 0)) {
			MspecME.add(methodsForAspect46);
			MspecEE.add(methodsForAspect100);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect57, methodsForAspect40, methodsForAspect17);
			MspecHV.add(methodsForAspect51, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect13, methodsForAspect10, methodsForAspect14, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 2, 0, 0)) {
			MspecME.add(methodsForAspect45);
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect101);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12, methodsForAspect23);
			MspecHV.add(methodsForAspect38, methodsForAspect13, methodsForAspect10, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect43);
			return;
		}
		// Fills MspecCV rather than MspecHV. methodsForAspect47 goes into MspecME and is the only
		// one of 44 to 49 absent from the MspecCV list.
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 2, 0, 0)) {
			MspecME.add(methodsForAspect47);
			MspecCV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecCV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect104);
			MspecCV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecCV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecCV.add(methodsForAspect90, methodsForAspect102, methodsForAspect92, methodsForAspect13, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10);
			MspecCV.add(methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect89, methodsForAspect50);
			MspecCV.add(methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 1, 0)) {
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect96);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 1, 0)) {
			MspecEE.add(methodsForAspect24);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecHV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 1, 0)) {
			MspecEE.add(methodsForAspect95);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42);
			MspecHV.add(methodsForAspect41, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 2, 1)) {
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect0);
			MspecEE.add(methodsForAspect94);
			MspecHV.add(methodsForAspect11, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 3, 2, 1)) {
			MspecEE.add(methodsForAspect0);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 2, 1)) {
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect0);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect81, methodsForAspect86, methodsForAspect9, methodsForAspect39);
			MspecHV.add(methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 2, 1)) {
			MspecEE.add(methodsForAspect0);
			MspecEE.add(methodsForAspect92);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17);
			MspecHV.add(methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10);
			MspecHV.add(methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecEE.add(methodsForAspect24);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecEE.add(methodsForAspect91);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10);
			MspecHV.add(methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect93);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 3, 3, 2)) {
			MspecME.add(methodsForAspect51);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect89);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecEE.add(methodsForAspect24);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 5, 4)) {
			MspecEE.add(methodsForAspect71);
			MspecEE.add(methodsForAspect88);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10);
			MspecHV.add(methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 6, 5)) {
			MspecEE.add(methodsForAspect24);
			MspecME.add(methodsForAspect17);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71);
			MspecHV.add(methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 6, 5)) {
			MspecME.add(methodsForAspect17);
			MspecEE.add(methodsForAspect83);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10);
			MspecHV.add(methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 6, 5)) {
			MspecEE.add(methodsForAspect24);
			MspecME.add(methodsForAspect17);
			MspecEE.add(methodsForAspect85);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8, methodsForAspect12);
			MspecHV.add(methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 3, 6, 5)) {
			MspecME.add(methodsForAspect17);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 2, 1, 2, 2, 1, 3, 8, 7)) {
			MspecEE.add(methodsForAspect24);
			MspecEE.add(methodsForAspect84);
			MspecHV.add(methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// Here methodsForAspect10 goes into MspecEE and is left out of the MspecHV list, which
		// still holds 11.
		if (MSDAspect.isInCut(2, 9, 3, 2, 2, 2, 2, 3, 8, 7)) {
			MspecEE.add(methodsForAspect10);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 8, 3, 2, 2, 2, 1, 3, 8, 7)) {
			MspecEE.add(methodsForAspect24);
			MspecHV.add(methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86, methodsForAspect9);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecHV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecHV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			MspecHV.add(methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 9, 2, 1, 2, 2, 2, 3, 8, 7)) {
			MspecEE.add(methodsForAspect77);
			MspecEE.add(methodsForAspect11);
			MspecHV.add(methodsForAspect24, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17);
			MspecHV.add(methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// First tuple with 11 as its second value and the (9, 7) tail. From here on the cuts put
		// no descriptor into MspecME.
		if (MSDAspect.isInCut(2, 11, 3, 2, 2, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect23);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42);
			MspecHV.add(methodsForAspect41, methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect38, methodsForAspect91, methodsForAspect100);
			MspecHV.add(methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77);
			MspecHV.add(methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7);
			MspecHV.add(methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84);
			MspecHV.add(methodsForAspect87, methodsForAspect43);
			return;
		}
		// methodsForAspect78 carries B5, not B2, so the value read from private variable 1 is the
		// one placed in MspecEE at this cut.
		if (MSDAspect.isInCut(2, 12, 5, 2, 2, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect78);
			MspecEE.add(methodsForAspect39);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect46, methodsForAspect57, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47, methodsForAspect14);
			MspecHV.add(methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 13, 4, 2, 3, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect9);
			MspecEE.add(methodsForAspect15);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102);
			MspecHV.add(methodsForAspect44, methodsForAspect92, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect82, methodsForAspect99, methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 13, 6, 3, 3, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect7);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51, methodsForAspect45);
			MspecHV.add(methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecHV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// This cut's MspecHV list ends without methodsForAspect43, and 43 is not in MspecEE
		// either. So this branch does not route 43 anywhere.
		if (MSDAspect.isInCut(2, 14, 5, 2, 3, 2, 3, 3, 9, 7)) {
			MspecEE.add(methodsForAspect79);
			MspecEE.add(methodsForAspect42);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect8);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6);
			return;
		}
		if (MSDAspect.isInCut(2, 11, 2, 1, 2, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect82);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42);
			MspecHV.add(methodsForAspect41, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 12, 4, 2, 2, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect12);
			MspecEE.add(methodsForAspect40);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect23, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102, methodsForAspect44);
			MspecHV.add(methodsForAspect92, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect82);
			MspecHV.add(methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 12, 6, 3, 2, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect38);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104);
			MspecHV.add(methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41, methodsForAspect78);
			MspecHV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90);
			MspecHV.add(methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95);
			MspecHV.add(methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		if (MSDAspect.isInCut(2, 13, 5, 2, 3, 2, 2, 3, 9, 7)) {
			MspecEE.add(methodsForAspect8);
			MspecEE.add(methodsForAspect81);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17);
			MspecHV.add(methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect14, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6, methodsForAspect43);
			return;
		}
		// methodsForAspect43 goes into MspecEE here and is left out of the MspecHV list, unlike
		// most cuts where it closes that list.
		if (MSDAspect.isInCut(2, 14, 4, 2, 3, 2, 3, 3, 9, 7)) {
			MspecEE.add(methodsForAspect13);
			MspecEE.add(methodsForAspect43);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect101, methodsForAspect16, methodsForAspect78, methodsForAspect79);
			MspecHV.add(methodsForAspect8, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96, methodsForAspect90, methodsForAspect102);
			MspecHV.add(methodsForAspect44, methodsForAspect92, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85, methodsForAspect10, methodsForAspect47);
			MspecHV.add(methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50);
			MspecHV.add(methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			return;
		}
		// Last of the four cuts that fill MspecCV. The list includes neither methodsForAspect42
		// nor 43, and 41 goes into MspecEE.
		if (MSDAspect.isInCut(2, 14, 6, 3, 3, 2, 3, 3, 9, 7)) {
			MspecEE.add(methodsForAspect41);
			MspecCV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecCV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecCV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect15, methodsForAspect101, methodsForAspect16, methodsForAspect78);
			MspecCV.add(methodsForAspect79, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecCV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect13, methodsForAspect49, methodsForAspect77, methodsForAspect94);
			MspecCV.add(methodsForAspect85, methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103);
			MspecCV.add(methodsForAspect95, methodsForAspect48, methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87);
			return;
		}
		// This cut and the last one share every value except the third, 4 here against 5 below.
		// That switches MspecEE from methodsForAspect14 to methodsForAspect80.
		if (MSDAspect.isInCut(2, 15, 4, 2, 3, 3, 3, 3, 9, 7)) {
			MspecEE.add(methodsForAspect14);
			MspecHV.add(methodsForAspect24, methodsForAspect98, methodsForAspect97, methodsForAspect88, methodsForAspect11, methodsForAspect0, methodsForAspect81, methodsForAspect86);
			MspecHV.add(methodsForAspect9, methodsForAspect39, methodsForAspect83, methodsForAspect46, methodsForAspect57, methodsForAspect40, methodsForAspect17, methodsForAspect51);
			MspecHV.add(methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect80, methodsForAspect101, methodsForAspect16, methodsForAspect42, methodsForAspect41);
			MspecHV.add(methodsForAspect78, methodsForAspect79, methodsForAspect8, methodsForAspect23, methodsForAspect38, methodsForAspect91, methodsForAspect100, methodsForAspect96);
			MspecHV.add(methodsForAspect90, methodsForAspect102, methodsForAspect44, methodsForAspect92, methodsForAspect49, methodsForAspect77, methodsForAspect94, methodsForAspect85);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect82, methodsForAspect99, methodsForAspect7, methodsForAspect103, methodsForAspect95, methodsForAspect48);
			MspecHV.add(methodsForAspect89, methodsForAspect50, methodsForAspect6, methodsForAspect93, methodsForAspect84, methodsForAspect87, methodsForAspect43);
			return;
		}
		// Last tuple tested. A state that matches none of the tuples falls through to the end of
		// the method and adds nothing to any set.
		if (MSDAspect.isInCut(2, 15, 5, 2, 3, 3, 3, 3, 9, 7)) {
			MspecEE.add(methodsForAspect80);
			MspecHV.add(methodsForAspect24, methodsForAspect11, methodsForAspect0, methodsForAspect9, methodsForAspect39, methodsForAspect46, methodsForAspect57, methodsForAspect40);
			MspecHV.add(methodsForAspect17, methodsForAspect51, methodsForAspect45, methodsForAspect104, methodsForAspect71, methodsForAspect15, methodsForAspect16, methodsForAspect42);
			MspecHV.add(methodsForAspect41, methodsForAspect8, methodsForAspect12, methodsForAspect23, methodsForAspect38, methodsForAspect44, methodsForAspect13, methodsForAspect49);
			MspecHV.add(methodsForAspect10, methodsForAspect47, methodsForAspect14, methodsForAspect7, methodsForAspect103, methodsForAspect48, methodsForAspect50, methodsForAspect6);
			MspecHV.add(methodsForAspect43);
			return;
		}
	}
}
