/*
 * Abstract base for the profile state machine on top of UML2's StateMachineImpl. It creates a
 * StereotypeHandler bound to this element and the package-name string but defines no accessors,
 * because LSCStateMachine declares no properties.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext.generated;

import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCStateMachine;

import org.eclipse.uml2.uml.internal.impl.StateMachineImpl;

@SuppressWarnings("serial")
public abstract class LSCStateMachineGenerated extends StateMachineImpl implements LSCStateMachine {

    private StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.test.user_ext");

    private ListFilter filter;

}
