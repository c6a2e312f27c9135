/*
 * Constants without display strings, so toString yields their declared names.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum ConstructType 
{
	CONDITION,
	
	ASSIGNMENT,
	
	SEMANTIC_ZOOM_PLACE_HOLDER;
}
