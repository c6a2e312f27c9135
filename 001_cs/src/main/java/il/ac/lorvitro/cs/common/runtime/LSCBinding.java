package il.ac.lorvitro.cs.common.runtime;

import java.io.Serializable;

/**
 * The binding of a lifeline of a live copy of an LSC to an object. A play-out engine hands it to LSCLifelineVisual.setLSCTraceBinding.
 */
public class LSCBinding implements Serializable {

	private static final long serialVersionUID = 1L;
}
