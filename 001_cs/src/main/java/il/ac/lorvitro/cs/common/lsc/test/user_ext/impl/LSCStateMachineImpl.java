
package il.ac.lorvitro.cs.common.lsc.test.user_ext.impl;

import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCStateMachine;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.generated.LSCStateMachineGenerated;


/**
 * This class was created originally by a generator but it is allowed to edit it
 * The changes will not be overridden
 * 
 */
public class LSCStateMachineImpl
    extends LSCStateMachineGenerated
    implements LSCStateMachine
{


    public LSCStateMachineImpl() {
    }

}
