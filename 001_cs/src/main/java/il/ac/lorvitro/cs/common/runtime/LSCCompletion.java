package il.ac.lorvitro.cs.common.runtime;

import java.io.Serializable;

/**
 * The completion state of a live copy of an LSC. A play-out engine hands it to LSCInteractionVisual.setLSCCompletion and setLSCTraceCompletion.
 */
public class LSCCompletion implements Serializable {

	private static final long serialVersionUID = 1L;
}
