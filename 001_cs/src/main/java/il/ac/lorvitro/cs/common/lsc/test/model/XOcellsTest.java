/*
 * Builds a model named XOcellsTest with three interactions on Cell lifelines, default, lsc2 and
 * lsc3, and saves it. testCreatecells creates the collaboration field first, since each builder
 * calls createLSC on it. default ends with an executed X on cell1. lsc2 monitors X on cell1 and
 * then executes O on cell2 and cell3. lsc3 monitors those two O messages and an X on cell1, each
 * followed by a condition whose body is "false". main runs the same build without a test runner
 * and exits.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;

public class XOcellsTest  extends LSCElementTest{

	private LSCCollaboration collaboration;


		public void testCreatecells() {
			model.setName("XOcellsTest");
			collaboration = model.createLSCCollaboration();
			this.createdefault();
			this.createlsc2();
			this.createlsc3();


			this.save(model);
		}

		public void createdefault() {
			LSCInteraction lsc = collaboration.createLSC("default");

			LSCLifeline userLifeline = lsc.createLSCLifeline("User", "User",LifelineType.USER, Binding.STATIC);
			LSCLifeline cell1Lifeline = lsc.createLSCLifeline("cell1", "Cell", LifelineType.SYSTEM, Binding.DYNAMIC);
			// Only cell1 gets setBindingExpression, here and in lsc3; cell2 and cell3 in lsc3 keep
			// whatever createLSCLifeline sets.
			cell1Lifeline.setBindingExpression("");
			lsc.createLSCMessage(userLifeline, cell1Lifeline, "click",Temperature.Cold, ExecutionKind.MONITORED);
			lsc.createLSCMessage(cell1Lifeline, cell1Lifeline, "X",Temperature.Hot, ExecutionKind.EXECUTE);

		}

		public void createlsc2() {
			LSCInteraction lsc = collaboration.createLSC("lsc2");

			// Unlike in default and lsc3, all three cells here use STATIC binding.
			LSCLifeline cell1Lifeline = lsc.createLSCLifeline("cell1", "Cell", LifelineType.SYSTEM, Binding.STATIC);
			LSCLifeline cell2Lifeline = lsc.createLSCLifeline("cell2", "Cell", LifelineType.SYSTEM, Binding.STATIC);
			LSCLifeline cell3Lifeline = lsc.createLSCLifeline("cell3", "Cell", LifelineType.SYSTEM, Binding.STATIC);

			lsc.createLSCMessage(cell1Lifeline, cell1Lifeline, "X",Temperature.Cold, ExecutionKind.MONITORED);
		    ArrayList coveredLifelines = new ArrayList();
		    coveredLifelines.add(cell1Lifeline);
		    coveredLifelines.add(cell2Lifeline);
		    coveredLifelines.add(cell3Lifeline);

		    // Named sync but with body "true"; it covers all three cells and sits between the
		    // monitored X and the two executed O messages.
		    LSCStateInvariant cond = lsc.createLSCOpaqueCondition("sync",coveredLifelines,"true");
		    cond.setTemperature(Temperature.Cold);
		    cond.setExecution(ExecutionKind.MONITORED);
		    lsc.createLSCMessage(cell2Lifeline, cell2Lifeline, "O",Temperature.Hot, ExecutionKind.EXECUTE);
		    lsc.createLSCMessage(cell3Lifeline, cell3Lifeline, "O",Temperature.Hot, ExecutionKind.EXECUTE);
		}

		public void createlsc3() {
			LSCInteraction lsc = collaboration.createLSC("lsc3");

			LSCLifeline cell1Lifeline = lsc.createLSCLifeline("cell1", "Cell",LifelineType.SYSTEM, Binding.DYNAMIC);
			cell1Lifeline.setBindingExpression("");
			LSCLifeline cell2Lifeline = lsc.createLSCLifeline("cell2", "Cell", LifelineType.SYSTEM, Binding.DYNAMIC);
			LSCLifeline cell3Lifeline = lsc.createLSCLifeline("cell3", "Cell", LifelineType.SYSTEM, Binding.DYNAMIC);

			lsc.createLSCMessage(cell2Lifeline, cell2Lifeline, "O",Temperature.Cold, ExecutionKind.MONITORED);
			lsc.createLSCMessage(cell3Lifeline, cell3Lifeline, "O",Temperature.Cold, ExecutionKind.MONITORED);

			ArrayList coveredLifelines = new ArrayList();
				coveredLifelines.add(cell2Lifeline);
				coveredLifelines.add(cell3Lifeline);

			// This Hot condition covers cell2 and cell3 only, and its body is "false".
			LSCStateInvariant cond = lsc.createLSCOpaqueCondition("false",coveredLifelines,"false");
			cond.setTemperature(Temperature.Hot);
			cond.setExecution(ExecutionKind.MONITORED);

			lsc.createLSCMessage(cell1Lifeline, cell1Lifeline, "X",Temperature.Cold, ExecutionKind.MONITORED);
			// A second "false" condition, Cold and on cell1 alone, follows the monitored X.
			LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false",cell1Lifeline,"false");
			con2.setTemperature(Temperature.Cold);
			con2.setExecution(ExecutionKind.MONITORED);
		}

		public static void main(String[] args) {
			// Same entry pattern as CreateWaitTest: build the model, then exit with status 0.
			new XOcellsTest().testCreatecells();
			System.exit(0);
		}


}
