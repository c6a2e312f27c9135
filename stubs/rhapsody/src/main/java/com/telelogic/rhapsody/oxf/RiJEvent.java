// Stand-in for the IBM Rhapsody framework's event base class (a host no registry serves): a plain
// class, as TranslatorAspect only checks that an event is one and hands it to a reactive.
package com.telelogic.rhapsody.oxf;

public class RiJEvent {
}
