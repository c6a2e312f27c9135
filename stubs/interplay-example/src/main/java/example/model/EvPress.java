package example.model;

import com.telelogic.rhapsody.oxf.RiJEvent;

/** The example model's event: the lamp's button was pressed. */
public class EvPress extends RiJEvent {
}
