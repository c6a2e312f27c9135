/*
 * A UML StateMachine subtype for this package that declares no members of its own.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext;

import org.eclipse.uml2.uml.StateMachine;

public interface LSCStateMachine extends StateMachine {

}
