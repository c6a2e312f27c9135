/*
 * Lists the two LSC modes, existential and universal.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum LSCMode {
	Existential, Universal
}
