package il.ac.lorvitro.cs.common.runtime;

import java.io.Serializable;

/**
 * The cut of a live copy of an LSC: how far each of its lifelines has progressed. A play-out engine hands it to LSCInteractionVisual.setLSCCut and setLSCTraceCut.
 */
public class LSCCut implements Serializable {

	private static final long serialVersionUID = 1L;
}
