// Stand-in for the IBM Rhapsody framework's state reactive (a host no registry serves): only the
// entry point that TranslatorAspect calls. The model's reactive classes say what an event does.
package com.telelogic.rhapsody.oxf.states;

import com.telelogic.rhapsody.oxf.RiJEvent;

public abstract class RiJStateReactive {

	public abstract void takeEvent(RiJEvent event);
}
